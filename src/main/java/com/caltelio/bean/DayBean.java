/*
 * A name paired with a boolean flag, both set by the constructor.
 */
package com.caltelio.bean;

public class DayBean {
    public boolean isFlag;

    public String name;

       public DayBean(String s, boolean isFlag) {
        this.name = s;
        this.isFlag = isFlag;
    }
}
