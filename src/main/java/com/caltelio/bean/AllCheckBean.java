/*
 * Holds a single public string id, AllCheckId, with no behavior.
 */
package com.caltelio.bean;

public class AllCheckBean {

    public String AllCheckId;
      //当前选中的一级标签


}
