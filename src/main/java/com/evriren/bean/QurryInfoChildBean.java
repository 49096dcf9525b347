/*
 * Holds one row in one of two forms: a title and value form, optionally with a type, or a product
 * form with a name, dates and a status.
 */
package com.evriren.bean;

public class QurryInfoChildBean {

    public String title;
    public String value;
    public String type;
    public String prodOfferName; // 产品名称
    public String startDt;
    public String endDt;
    public String statusName;

    public QurryInfoChildBean(String title, String value) {
        this.title = title;
        this.value = value;
    }

    /**
     * Same as the two-argument form, plus type.
     */
    public QurryInfoChildBean(String title, String value, String type) {
        this.title = title;
        this.value = value;
        this.type = type;
    }

    /**
     * Product form: title and value stay null, so readers of those fields get null for rows built
     * here.
     */
    public QurryInfoChildBean(String type, String prodOfferName, String startDt, String endDt,String statusName) {
        this.type = type;
        this.prodOfferName = prodOfferName;
        this.startDt = startDt;
        this.endDt = endDt;
        this.statusName = statusName;
    }
}
