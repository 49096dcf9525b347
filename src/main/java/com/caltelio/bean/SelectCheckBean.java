/*
 * Holds a title, a leader name and phone, a remark, an id, a load flag and image URL entries.
 * ld_name starts with a preset label.
 */
package com.caltelio.bean;

import java.util.ArrayList;
import java.util.List;

public class SelectCheckBean {
    public boolean isLoadFlag;
    public String titleName;
    public String ld_name = "部门领导用户";
    public String ld_phone;
    public String bz_infos;
    public String id;

    /**
     * Built empty on every new instance, so adds need no null check.
     */
    public List<ImageUrlBean> imageurlBeanList = new ArrayList<>();
}
