/*
 * Holds five metrics for a horizontal progress bar, all as strings. Turning one into a bar length
 * needs a parse, which can fail on blank or non-numeric text.
 */
package com.evriren.bean;

//添加横向滚动条所需的参数
public class ProgressBean {
    //环比增长率
    public String netgrowth_comrate;
    //环比进度
    public String seque_schedule;
    //用户到达数
    public String user_arrive;
    //出账用户到达数
    public String active_arrive;
    //出账收入占比
    public String out_acc_num;

    /**
     * Parameter order matches the field declarations.
     */
    public ProgressBean(String netgrowth_comrate, String seque_schedule, String user_arrive, String active_arrive, String out_acc_num) {
        this.netgrowth_comrate = netgrowth_comrate;
        this.seque_schedule = seque_schedule;
        this.user_arrive = user_arrive;
        this.active_arrive = active_arrive;
        this.out_acc_num = out_acc_num;
    }
}
