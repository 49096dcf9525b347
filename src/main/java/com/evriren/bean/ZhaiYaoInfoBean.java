/*
 * Three public strings, value, title and name, set together by the constructor.
 */
package com.evriren.bean;

public class ZhaiYaoInfoBean {
    public String value;
    public String title;
    public String name;

    public ZhaiYaoInfoBean(String value, String title, String name) {
        this.value = value;
        this.title = title;
        this.name = name;
    }
}
