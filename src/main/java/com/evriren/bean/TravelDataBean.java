/*
 * Holds one trip record of seven public strings. The no-argument constructor leaves every field
 * null so callers can fill them one at a time; the seven-argument constructor sets them all at
 * once.
 */
package com.evriren.bean;

/**
 * 行程数据
 */

public class TravelDataBean {
    public String travelType;
    public String travelAddress;
    public String startTime;
    public String endTime;
    public String peerUserName;
    public String travelRemake;
    public String strokeId;

    public TravelDataBean() {
    }

    public TravelDataBean(String travelType, String travelAddress, String startTime, String endTime, String peerUserName, String travelRemake, String strokeId) {
        this.travelType = travelType;
        this.travelAddress = travelAddress;
        this.startTime = startTime;
        this.endTime = endTime;
        this.peerUserName = peerUserName;
        this.travelRemake = travelRemake;
        this.strokeId = strokeId;
    }
}
