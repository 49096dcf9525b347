/*
 * Pairs a title with a color string, both set by the constructor.
 */
package com.evriren.bean;

public class TabLengendBean {
    public String indexTitle;
    public String color;

    public TabLengendBean(String indexTitle, String color) {
        this.indexTitle = indexTitle;
        this.color = color;
    }
}
