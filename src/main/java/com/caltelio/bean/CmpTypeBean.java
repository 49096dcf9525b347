package com.caltelio.bean;

public class CmpTypeBean {
    public String id;
    public String name;
    public boolean isFlag;

    /**
     * Only id and name come from the constructor. isFlag starts false.
     */
    public CmpTypeBean(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
