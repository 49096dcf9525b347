/*
 * Paged list of account records. re_value holds maxPage, maxCount and cmpaccountList, whose
 * entries are all strings such as ids, times, names and status. The envelope and both nested
 * classes implement Serializable. Because the nested classes are non-static inner classes,
 * serializing one also writes its enclosing instance, so every enclosing class has to be
 * Serializable as well.
 */
package com.caltelio.bean;

import java.io.Serializable;
import java.util.List;

public class CmpListBean implements Serializable {


    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"maxPage":10,"cmpaccountList":[{"possId":1,"launchTime":"发起时间","cusName":"客户名称","possStatusName":"项目名称","possStatusId":"状态","comanyJieRu":"公司方向","ptzh":"接入平台","cusManagerName":"客户经理","cusProCity":"省市"}]}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public class ReValueBean implements Serializable {
        /**
         * maxPage : 10
         * cmpaccountList : [{"possId":1,"launchTime":"发起时间","cusName":"客户名称","possStatusName":"项目名称","possStatusId":"状态","comanyJieRu":"公司方向","ptzh":"接入平台","cusManagerName":"客户经理","cusProCity":"省市"}]
         */

        public int maxPage;
        /**
         * Not among the sample keys; as an int it is 0 until set.
         */
        public int maxCount;
        public List<CmpaccountListBean> cmpaccountList;

        public class CmpaccountListBean implements Serializable {
            /**
             * possId : 1
             * launchTime : 发起时间
             * cusName : 客户名称
             * possStatusName : 项目名称
             * possStatusId : 状态
             * comanyJieRu : 公司方向
             * ptzh : 接入平台
             * cusManagerName : 客户经理
             * cusProCity : 省市
             */

            public String possId;
            public String launchTime;
            public String cusName;
            public String possStatusName;
            public String possStatusId;
            public String comanyJieRu;
            public String ptzh;
            public String cusManagerName;
            public String cusProCity;
        }
    }
}
