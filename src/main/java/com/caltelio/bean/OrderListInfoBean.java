/*
 * Holds customer order rows inside the re_code/re_msg/re_value envelope.
 */
package com.caltelio.bean;

import java.util.List;

public class OrderListInfoBean {


    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    /**
     * This is a non-static inner class, so each ReValueBean keeps a hidden reference to an
     * OrderListInfoBean. CustOrderListBean likewise refers to its ReValueBean, so creating either
     * directly needs an outer instance.
     */
    public class ReValueBean {
        public List<CustOrderListBean> custOrderList;

        public class CustOrderListBean {

            public String acceptTime;
            public String staffName;
            public String channelName;
            public String statusName;
            public String custOrderId;
            public String custSoNumber;
            public String custName;
        }
    }
}
