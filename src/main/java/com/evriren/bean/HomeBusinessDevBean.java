/*
 * Groups eight business metrics, all kept as strings. Any arithmetic or ordering by value needs a
 * parse, which can fail on blank or non-numeric text.
 */
package com.evriren.bean;

//添加业务拓展信息
public class HomeBusinessDevBean {
    //用户到达数
    public String userArrive;
    //网络环比增长
    public String netgrowthSeque;
    //排名
    public String sortId;
    //网络增长
    public String netgrowthYear;
    //网络同比
    public String netgrowthComrate;
    //市排名环比增长率
    public String growthRate;
    //环比增减
    public String addSub;
    //出账用户数
    public String activeArrive;

    /**
     * Parameter order matches field declaration order. All eight parameters are String, so a
     * swapped pair compiles silently.
     */
    public HomeBusinessDevBean(String userArrive, String netgrowthSeque, String sortId, String netgrowthYear, String netgrowthComrate, String growthRate, String addSub, String activeArrive) {
        this.userArrive = userArrive;
        this.netgrowthSeque = netgrowthSeque;
        this.sortId = sortId;
        this.netgrowthYear = netgrowthYear;
        this.netgrowthComrate = netgrowthComrate;
        this.growthRate = growthRate;
        this.addSub = addSub;
        this.activeArrive = activeArrive;
    }
}
