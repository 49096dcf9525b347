/*
 * Holds a trip's detail: the strokeList of strings plus id, phone, image path, user name and
 * title, all set by one constructor; the list is kept by reference, so later changes to it show
 * through.
 */
package com.evriren.bean;

import java.util.List;

public class TravelDetailBean {
    public List<String> strokeList;
    public String travelId;
    public String userPhone;
    public String imgPath;
    public String userName;
    public String travelTitle;

    public TravelDetailBean(List<String> strokeList, String travelId, String userPhone, String imgPath, String userName, String travelTitle) {
        this.strokeList = strokeList;
        this.travelId = travelId;
        this.userPhone = userPhone;
        this.imgPath = imgPath;
        this.userName = userName;
        this.travelTitle = travelTitle;
    }
}
