/*
 * Holds one customer order's header in custOrderInfo and its line items in orderDetailList. Each
 * line item gives a name, a spec, an action class code and a boId.
 */
package com.caltelio.bean;

import java.util.List;

public class ProdectOrdeterDetailsBean {


    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    /**
     * These are inner classes, so each nested instance refers to its enclosing object.
     */
    public class ReValueBean {
        public CustOrderInfoBean custOrderInfo;
        public List<OrderDetailListBean> orderDetailList;

        public class OrderDetailListBean {

            public String custOrderName;
            public String specName;
            public String actionClassCd;
            public String boId;
        }

        /**
         * Repeats the order fields of OrderListInfoBean's rows and adds statusDt. Being a separate
         * type, its values must be copied field by field to move between the two.
         */
        public class CustOrderInfoBean {

            public String statusDt;
            public String custName;
            public String custSoNumber;
            public String channelName;
            public String custOrderId;
            public String statusName;
            public String staffName;
            public String acceptTime;
        }
    }
}
