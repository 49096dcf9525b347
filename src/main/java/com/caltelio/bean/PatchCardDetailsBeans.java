/*
 * Holds the details of one patch card record under re_value.patchInfo: coordinates, update time,
 * user, remark, status, type and phone.
 */
package com.caltelio.bean;

public class PatchCardDetailsBeans {


    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public static class ReValueBean {
        public PatchInfoBean patchInfo;


        public static class PatchInfoBean {

            /**
             * Latitude and longitude are strings like every other field, so any numeric use must
             * parse them first.
             */
            public String latitude;
            public String updateTime;
            public String userName;
            public String patchCardRemake;
            public String status;
            public String id;
            public String longitude;
            public String patchCardType;
            public String type;
            public String phoneNum;
        }
    }
}
