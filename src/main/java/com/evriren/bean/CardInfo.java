/*
 * Describes one card record: business type, iccid number, document type and number, a message,
 * certification flag and time, customer name, bindId and access number. Every field starts as an
 * empty string, so a field a constructor skips reads back as empty rather than null. The getters
 * and setters are plain reads and writes with no checks.
 */
package com.evriren.bean;

public class CardInfo {
    private String type = "";//业务类型
    private String iccid_num = "";//卡号
    private String document_type = "";//证件类型
    private String document_card_num = "";//证件号
    private String news = "";//信息
    private String t_ifCertify = "";//是否认证
    private String t_ifCertify_time = "";//认证时间

    private String custom_name = "";//用户名称
    private String bindId = "";
    private String access_num = "";//接入号

    /**
     * Leaves every field at its empty-string default, for callers that fill values through
     * setters.
     */
    public CardInfo() {
    }

    /**
     * Sets only the card number and the two certification fields; the rest keep their empty
     * defaults.
     */
    public CardInfo(String iccid_num, String t_ifCertify, String t_ifCertify_time) {
        this.iccid_num = iccid_num;
        this.t_ifCertify = t_ifCertify;
        this.t_ifCertify_time = t_ifCertify_time;
    }

    /**
     * The fourth argument fills document_card_num; news, certification, name, bindId and
     * access_num stay empty.
     */
    public CardInfo(String type, String iccid_num, String document_type, String document_num) {
        this.type = type;
        this.iccid_num = iccid_num;
        this.document_type = document_type;
        document_card_num = document_num;
    }

    /**
     * Same as the four-argument constructor, with news also set.
     */
    public CardInfo(String type, String iccid_num, String document_type, String document_num, String news) {
        this.type = type;
        this.iccid_num = iccid_num;
        this.document_type = document_type;
        document_card_num = document_num;
        this.news = news;
    }

    public String getNews() {
        return news;
    }

    /**
     * A null passed to this or any setter replaces the empty default, so the matching getter can
     * then return null.
     */
    public void setNews(String news) {
        this.news = news;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIccid_num() {
        return iccid_num;
    }

    public void setIccid_num(String iccid_num) {
        this.iccid_num = iccid_num;
    }

    public String getDocument_type() {
        return document_type;
    }

    public void setDocument_type(String document_type) {
        this.document_type = document_type;
    }

    public String getDocument_card_num() {
        return document_card_num;
    }

    /**
     * The parameter is named document_num but writes document_card_num, the same field the
     * constructors fill.
     */
    public void setDocument_card_num(String document_num) {
        this.document_card_num = document_num;
    }

    public String getT_ifCertify() {
        return t_ifCertify;
    }

    public void setT_ifCertify(String t_ifCertify) {
        this.t_ifCertify = t_ifCertify;
    }

    public String getT_ifCertify_time() {
        return t_ifCertify_time;
    }

    public void setT_ifCertify_time(String t_ifCertify_time) {
        this.t_ifCertify_time = t_ifCertify_time;
    }

    public String getCustom_name() {
        return custom_name;
    }

    public void setCustom_name(String custom_name) {
        this.custom_name = custom_name;
    }

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public String getAccess_num() {
        return access_num;
    }

    public void setAccess_num(String access_num) {
        this.access_num = access_num;
    }
}
