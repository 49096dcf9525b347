/*
 * Name, int number and float yValues, all three set by the constructor.
 */
package com.caltelio.bean;

public class LabelBean {


    public int number;
    public String name;


    public float yValues;

    public LabelBean(String name, int number, float yValues) {
        this.name = name;
        this.number = number;
        this.yValues = yValues;
    }
}
