/*
 * Holds a public title and a boolean flag, both given to the constructor.
 */
package com.caltelio.repository.bean;

public class DemoBean {

    public DemoBean(String title, boolean isFlag) {
        this.title = title;
        this.isFlag = isFlag;
    }

    public String title;
    public boolean isFlag;

}
