/*
 * Holds one pending work-order row for display, with every field a string.
 */
package com.evriren.bean;

//添加待流转流程
public class HomeProcessBean {
    //状态
    public String status_name;
    //更新时间
    public String operateTime;
    //优先级颜色
    public String tag_id;
    //优先级
    public String col_tag;
    //工单号
    public String title;
    //工单名称
    public String userName;
    //工单ID
    public String id;

    /**
     * All seven parameters are String, so the compiler cannot catch swapped arguments, such as
     * tag_id and col_tag crossed.
     */
    public HomeProcessBean(String status_name,String operateTime, String tag_id, String col_tag, String title, String userName, String id) {
        this.status_name = status_name;
        this.operateTime = operateTime;
        this.tag_id = tag_id;
        this.col_tag = col_tag;
        this.title = title;
        this.userName = userName;
        this.id = id;
    }
}
