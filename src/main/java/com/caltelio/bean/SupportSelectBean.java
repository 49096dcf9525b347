/*
 * Pairs two id strings, is Serializable and has no nested types.
 */
package com.caltelio.bean;

import java.io.Serializable;

/**
 * 申请-发起支撑申请页面（精准匹配专家）选中的专家列表
 */
public class SupportSelectBean implements Serializable {

    public String supportId;//支撑申请id
    public String supportExpert;//专家id
}
