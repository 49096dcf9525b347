/*
 * One chart series: type, title and color strings plus the YValue list of boxed floats, stored as
 * given with no length check.
 */
package com.evriren.bean;

import java.util.List;

/**
 * 图表实体类
 */

public class TabChartIndexTitleBean {
    public String indexType;
    public String indexTitle;
    public String color;
    public List<Float> YValue;

    public TabChartIndexTitleBean(String indexType, String indexTitle, String color, List<Float> YValue) {
        this.indexType = indexType;
        this.indexTitle = indexTitle;
        this.color = color;
        this.YValue = YValue;
    }
}
