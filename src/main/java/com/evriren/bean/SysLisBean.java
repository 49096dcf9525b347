/*
 * Describes one system entry, with two constructors: the five-argument form leaves userCode,
 * password and bindId null, while the eight-argument form fills every field. Each field has a
 * getter and setter, and getId/setId and getSysId/setSysId both reach sysId, so either pair
 * changes the same value.
 */
package com.evriren.bean;

/**
 * Fields are package-private, so classes in com.evriren.bean can read and write them without the
 * accessors.
 */
public class SysLisBean {
    String imgurl;
    String sysTypeName;
    String sysUserName;
    String sysRole;
    String userCode;
    String password;
    String sysId;
    String bindId;

    /**
     * Short form; the three fields it skips stay null until a setter supplies them.
     */
    public SysLisBean(String imgurl, String sysTypeName, String sysUserName, String sysRole, String sysId) {
        this.imgurl = imgurl;
        this.sysTypeName = sysTypeName;
        this.sysUserName = sysUserName;
        this.sysRole = sysRole;
        this.sysId = sysId;
    }

    public SysLisBean(String imgurl, String sysTypeName, String sysUserName, String sysRole, String userCode, String password, String sysId, String bindId) {
        this.imgurl = imgurl;
        this.sysTypeName = sysTypeName;
        this.sysUserName = sysUserName;
        this.sysRole = sysRole;
        this.userCode = userCode;
        this.password = password;
        this.sysId = sysId;
        this.bindId = bindId;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getSysTypeName() {
        return sysTypeName;
    }

    public void setSysTypeName(String sysTypeName) {
        this.sysTypeName = sysTypeName;
    }

    public String getSysUserName() {
        return sysUserName;
    }

    public void setSysUserName(String sysUserName) {
        this.sysUserName = sysUserName;
    }

    public String getSysRole() {
        return sysRole;
    }

    public void setSysRole(String sysRole) {
        this.sysRole = sysRole;
    }

    /**
     * Alias of getSysId; both return sysId, so the two always agree.
     */
    public String getId() {
        return sysId;
    }

    /**
     * Writes sysId, the same field setSysId writes, so calls to the two setters overwrite each
     * other.
     */
    public void setId(String id) {
        this.sysId = id;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
