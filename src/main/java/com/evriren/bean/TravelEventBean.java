/*
 * Pairs a trip event's address with its remark text, both set by the constructor.
 */
package com.evriren.bean;

/**
 * 行程事件
 */
public class TravelEventBean {
    public String travelAddress;
    public String travelRemake;

    public TravelEventBean(String travelAddress, String travelRemake) {
        this.travelAddress = travelAddress;
        this.travelRemake = travelRemake;
    }
}
