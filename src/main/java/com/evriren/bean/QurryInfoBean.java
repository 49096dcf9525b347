/*
 * Groups a headline with its list of child rows, keeping the caller's list by reference.
 */
package com.evriren.bean;

import java.util.List;

public class QurryInfoBean {

    public String headLine;
    public List<QurryInfoChildBean> childBeanList;

    public QurryInfoBean(String headLine, List<QurryInfoChildBean> childBeanList) {
        this.headLine = headLine;
        this.childBeanList = childBeanList;
    }
}
