/*
 * Holds a startTime/endTime pair and a list of patch card records inside re_value.
 */
package com.caltelio.bean;

import java.util.List;

public class PunchTheClockBean {


    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public class ReValueBean {
        public String endTime;
        public String startTime;
        public List<PatchCardListBean> patchCardList;

        /**
         * Has the same fields as PatchCardDetailsBeans.PatchInfoBean but is a separate inner
         * class. Values must be copied field by field to move between the two.
         */
        public class PatchCardListBean {

            public String latitude;
            public String updateTime;
            public String type;
            public String userName;
            public String patchCardRemake;
            public String status;
            public String id;
            public String longitude;
            public String patchCardType;
            public String phoneNum;
        }
    }
}
