/*
 * Holds one key indicator row as strings: category, name, unit, a sign value, the value, a percent
 * and an optional id. Nothing converts or checks these strings.
 */
package com.evriren.bean;

/**
 * 关键指标实体
 */

public class KeyIndicatorBean {

    public String targetTypeMc; // 分类名称
    public String targetName; // 任务名称
    public String targetUnit; // 任务单位
    public String sign;    // 标识
    public String targetValue;  // 数值
    public String id;
    public String percent;



    /**
     * The six-argument form leaves id null. Use the seven-argument form when an id is needed.
     */
    public KeyIndicatorBean(String targetTypeMc, String targetName, String targetUnit, String sign, String targetValue, String percent) {
        this.targetTypeMc = targetTypeMc;
        this.targetName = targetName;
        this.targetUnit = targetUnit;
        this.sign = sign;
        this.targetValue = targetValue;
        this.percent = percent;
    }

    /**
     * id sits between targetValue and percent. Moving a call from the six-argument form means
     * inserting it before the last argument.
     */
    public KeyIndicatorBean(String targetTypeMc, String targetName, String targetUnit, String sign, String targetValue, String id,String percent) {
        this.targetTypeMc = targetTypeMc;
        this.targetName = targetName;
        this.targetUnit = targetUnit;
        this.sign = sign;
        this.targetValue = targetValue;
        this.id = id;
        this.percent = percent;
    }

    /**
     * The output leaves out id, so two rows that differ only in id print the same.
     */
    @Override
    public String toString() {
        return "KeyIndicatorBean{" +
                "targetTypeMc='" + targetTypeMc + '\'' +
                ", targetName='" + targetName + '\'' +
                ", targetUnit='" + targetUnit + '\'' +
                ", sign='" + sign + '\'' +
                ", targetValue='" + targetValue + '\'' +
                ", percent='" + percent + '\'' +
                '}';
    }
}
