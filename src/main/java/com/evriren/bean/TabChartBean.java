/*
 * Bundles one chart's data: a label string, the XTitle list, a detail list and the list of series
 * beans, each list stored by reference as passed in.
 */
package com.evriren.bean;

import java.util.List;

public class TabChartBean {
    public String modelCompany;
    public List<String> XTitle;
    public List<String> modelDetails;
    public List<TabChartIndexTitleBean> indexTitleBeanList;

    public TabChartBean(String modelCompany, List<String> XTitle, List<String> modelDetails, List<TabChartIndexTitleBean> indexTitleBeanList) {
        this.modelCompany = modelCompany;
        this.XTitle = XTitle;
        this.modelDetails = modelDetails;
        this.indexTitleBeanList = indexTitleBeanList;
    }
}
