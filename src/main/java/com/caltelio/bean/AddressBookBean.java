/*
 * Wraps a per-department count list in a response envelope. re_code and re_msg carry the status,
 * and re_value holds empList. Each empList entry pairs a department string with an int count and a
 * local checked flag.
 */
package com.caltelio.bean;

import java.util.List;

public class AddressBookBean {


    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"empList":[{"DEPARMENT":"集团信管部","DECOUNT":2},{"DEPARMENT":"产品研发部","DECOUNT":1},{"DEPARMENT":"市场管理部","DECOUNT":5},{"DEPARMENT":"政企家客部","DECOUNT":2},{"DEPARMENT":"互联网数据部","DECOUNT":3},{"DEPARMENT":"数智创新部","DECOUNT":2},{"DEPARMENT":"政企渠道部","DECOUNT":2},{"DEPARMENT":"集团管理部","DECOUNT":3}]}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;


    public class ReValueBean {
        public List<EmpListBean> empList;

        public class EmpListBean {
            /**
             * DEPARMENT : 集团信管部
             * DECOUNT : 2
             */

            public String DEPARMENT;
            public int DECOUNT;
            /**
             * Not one of the sample's keys. As a primitive boolean it starts false on each new
             * entry.
             */
            public boolean isCheakFlag;
        }
    }
}
