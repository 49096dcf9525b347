/*
 * Describes one tile: an image and name, jump settings (module id and type, jump type, two URLs),
 * an indicator variant with an icon and a rate name and value, and display flags. Fields are
 * package-private and reached through getters and setters. Each of the four argument-taking
 * constructors fills a different subset of fields, and unset fields keep their initializers. Every
 * one of those constructors assigns moduleType, so the "C" default survives only for the
 * no-argument constructor.
 */
package com.evriren.bean;

public class FeatureBean {

    String featureImg;//特征图片
    String featureName;//特征名称
    /**
     * No constructor fills title; it is set only through setTitle.
     */
    String title;
    String iconUrl;
    String rateName;//环比指标名称
    String rateValue;//环比数值
    String moduleType = "C";
    String moduleId;
    /**
     * Starts empty rather than null. getJumpType returns "" for a bean built by the no-argument,
     * four-argument or three-argument constructor, because only the two long constructors assign
     * it.
     */
    String jumpType = "";
    String android_url;
    String module_url;

    String userId;
    String alert_content;

    /**
     * No constructor fills featureUrl; it is set only through setFeatureUrl.
     */
    String featureUrl;

    /**
     * This flag and isAddImage both start false and change only through their setters.
     */
    boolean dottedRcg= false;
    /**
     * Starts at 1 and is read and written only by getImgState and setImgState.
     */
    int ImgState = 1;

    boolean isAddImage = false;

    public String getAlert_content() {
        return alert_content;
    }

    public void setAlert_content(String alert_content) {
        this.alert_content = alert_content;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public FeatureBean() {
    }

    /**
     * Argument order differs from field order: module_url comes before android_url here. Swapping
     * the two at a call site compiles and silently crosses the URLs.
     */
    public FeatureBean(String featureImg,String featureName,String module_url,String android_url,String moduleId,String moduleType,String jumpType) {
        super();
        this.featureImg = featureImg;
        this.featureName = featureName;
        this.android_url = android_url;
        this.module_url = module_url;
        this.moduleId = moduleId;
        this.moduleType = moduleType;
        this.jumpType = jumpType;
    }

    /**
     * Repeats the seven-argument assignments and adds userId and alert_content. The two
     * constructors do not chain, so a new shared field must be assigned in both.
     */
    public FeatureBean(String featureImg,String featureName,String module_url,String android_url,String moduleId,String moduleType,String jumpType, String userId, String alert_content) {
        super();
        this.featureImg = featureImg;
        this.featureName = featureName;
        this.android_url = android_url;
        this.module_url = module_url;
        this.moduleId = moduleId;
        this.moduleType = moduleType;
        this.jumpType = jumpType;
        this.userId = userId;
        this.alert_content = alert_content;
    }

    /**
     * Indicator variant: the image, the name and both URLs stay null, and jumpType keeps "".
     */
    public FeatureBean(String moduleType, String iconUrl, String rateName, String rateValue) {
        super();
        this.moduleType = moduleType;
        this.iconUrl = iconUrl;
        this.rateName = rateName;
        this.rateValue = rateValue;
    }

    /**
     * Name-only variant: images, URLs and rate fields stay null, and jumpType keeps "".
     */
    public FeatureBean(String featureName, String moduleType, String moduleId) {
        super();
        this.featureName = featureName;
        this.moduleType = moduleType;
        this.moduleId = moduleId;
    }

    public String getFeatureImg() {
        return featureImg;
    }

    public void setFeatureImg(String featureImg) {
        this.featureImg = featureImg;
    }

    public String getFeatureName() {
        return featureName;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFeatureUrl() {
        return featureUrl;
    }

    public void setFeatureUrl(String featureUrl) {
        this.featureUrl = featureUrl;
    }

    public int getImgState() {
        return ImgState;
    }

    public void setImgState(int imgState) {
        ImgState = imgState;
    }

    public boolean isDottedRcg() {
        return dottedRcg;
    }

    public void setDottedRcg(boolean dottedRcg) {
        this.dottedRcg = dottedRcg;
    }

    public boolean isAddImage() { return isAddImage; }

    public void setAddImage(boolean addImage) { isAddImage = addImage; }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getJumpType() {
        return jumpType;
    }

    /**
     * The parameter is named flag, but it simply replaces jumpType.
     */
    public void setJumpType(String flag) {
        jumpType = flag;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getModule_url() {
        return module_url;
    }

    /**
     * The parameter name web_url differs from the field; its value is stored into module_url.
     */
    public void setModule_url(String web_url) {
        this.module_url = web_url;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getRateName() {
        return rateName;
    }

    public void setRateName(String rateName) {
        this.rateName = rateName;
    }

    public String getRateValue() {
        return rateValue;
    }

    public void setRateValue(String rateValue) {
        this.rateValue = rateValue;
    }
}
