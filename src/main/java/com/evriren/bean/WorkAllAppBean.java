/*
 * Groups a module's name with its FeatureBean list; the list is kept by reference, so edits by the
 * caller show through.
 */
package com.evriren.bean;

import java.util.List;

/**
 * 首页工作台应用实体类
 */

public class WorkAllAppBean {
    public String moduleName;
    public List<FeatureBean> featureBeanList;

    public WorkAllAppBean(String moduleName, List<FeatureBean> featureBeanList) {
        this.moduleName = moduleName;//模块名称
        this.featureBeanList = featureBeanList;//模块下功能列表
    }
}
