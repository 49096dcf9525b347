package com.evriren.bean;

//业务风险指标: one risk-indicator row of the target-achievement screen
public class BusinessRiskBean {
    //指标名称
    public String title;
    public String name;
    //指标值
    public String value;

    public BusinessRiskBean(String title, String name, String value) {
        this.title = title;
        this.name = name;
        this.value = value;
    }
}
