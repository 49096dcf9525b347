/*
 * Holds four string fields of an order detail row, set once by the constructor and public
 * afterwards.
 */
package com.evriren.bean;

public class OrderDetailBean {
    public String custOrderName;
    public String actionClassCd;
    public String specName;
    public String boId;

    public OrderDetailBean(String custOrderName, String actionClassCd, String specName, String boId) {
        this.custOrderName = custOrderName;
        this.actionClassCd = actionClassCd;
        this.specName = specName;
        this.boId = boId;
    }
}
