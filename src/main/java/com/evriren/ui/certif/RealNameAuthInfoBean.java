/*
 * Plain data holder: each field is a String that starts null and is read and written only through
 * its own getter and setter, with no checks, conversion or derived values, so null or empty input
 * is kept exactly as given.
 */
package com.evriren.ui.certif;

public class RealNameAuthInfoBean {

    private String img;
    private String pprwrkNbr;
    /**
     * 联系人名字
     */
    private String contactName;
    /**
     * 证件号码
     */
    private String companyPpNbr;
    /**
     * 证件的坐标
     */
    private String imgPosStr;
    /**
     * 证件类型
     */
    private String certiferType;
    /**
     * 认证渠道
     */
    private String channelLId;
    /**
     * 实际联系人
     */
    private String realContactName;
    /**
     * 实际联系人号码
     */
    private String realContactPhoneNum;
    /**
     * 归属地市的名称
     */
    private String saleCityName;
    private String iccId;
    /**
     * 联系人号码
     */
    private String contactPhoneNum;
    /**
     * 用户名称
     */
    private String name;
    private String  certifId;
    /**
     * 号码
     */
    private String accNbr;
    /**
     * Held apart from saleCityName; neither setter touches the other, so callers must set both to
     * keep the id and the name in step.
     */
    private String saleCityId;

    /**
     * 证件类型
     */
    private String companyPpType;
    /**
     * 证件类型名称
     */
    private String companyPpTypeName;

    /**
     * The type name is stored apart from companyPpType; setting either one leaves the other
     * unchanged, so both must be set together to stay consistent.
     */
    public String getCompanyPpTypeName() {
        return companyPpTypeName;
    }

    public void setCompanyPpTypeName(String companyPpTypeName) {
        this.companyPpTypeName = companyPpTypeName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPprwrkNbr() {
        return pprwrkNbr;
    }

    public void setPprwrkNbr(String pprwrkNbr) {
        this.pprwrkNbr = pprwrkNbr;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getCompanyPpNbr() {
        return companyPpNbr;
    }

    public void setCompanyPpNbr(String companyPpNbr) {
        this.companyPpNbr = companyPpNbr;
    }

    public String getImgPosStr() {
        return imgPosStr;
    }

    public void setImgPosStr(String imgPosStr) {
        this.imgPosStr = imgPosStr;
    }

    /**
     * certiferType and companyPpType carry the same doc comment but are separate fields, each with
     * its own value and setter.
     */
    public String getCertiferType() {
        return certiferType;
    }

    public void setCertiferType(String certiferType) {
        this.certiferType = certiferType;
    }

    /**
     * Accessor names copy the field spelling exactly, capital L included, so callers must use this
     * spelling.
     */
    public String getChannelLId() {
        return channelLId;
    }

    public void setChannelLId(String channelLId) {
        this.channelLId = channelLId;
    }

    /**
     * Distinct from contactName; both values are kept side by side and neither setter changes the
     * other.
     */
    public String getRealContactName() {
        return realContactName;
    }

    public void setRealContactName(String realContactName) {
        this.realContactName = realContactName;
    }

    public String getRealContactPhoneNum() {
        return realContactPhoneNum;
    }

    public void setRealContactPhoneNum(String realContactPhoneNum) {
        this.realContactPhoneNum = realContactPhoneNum;
    }

    public String getSaleCityName() {
        return saleCityName;
    }

    public void setSaleCityName(String saleCityName) {
        this.saleCityName = saleCityName;
    }

    public String getIccId() {
        return iccId;
    }

    public void setIccId(String iccId) {
        this.iccId = iccId;
    }

    /**
     * Distinct from realContactPhoneNum; the two numbers are stored and set independently.
     */
    public String getContactPhoneNum() {
        return contactPhoneNum;
    }

    public void setContactPhoneNum(String contactPhoneNum) {
        this.contactPhoneNum = contactPhoneNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCertifId() {
        return certifId;
    }

    public void setCertifId(String certifId) {
        this.certifId = certifId;
    }

    public String getAccNbr() {
        return accNbr;
    }

    public void setAccNbr(String accNbr) {
        this.accNbr = accNbr;
    }

    public String getCompanyPpType() {
        return companyPpType;
    }

    public void setCompanyPpType(String companyPpType) {
        this.companyPpType = companyPpType;
    }

    public String getSaleCityId() {
        return saleCityId;
    }

    public void setSaleCityId(String saleCityId) {
        this.saleCityId = saleCityId;
    }
}
