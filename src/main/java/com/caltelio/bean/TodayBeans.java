/*
 * Groups overtime records by date: re_value holds timeInfo2 entries, each a date string with an
 * overtimeInfo list. Each record carries start, end and day times plus location, type and status.
 * There are three levels of inner classes, so each record refers to its date entry, which refers
 * to ReValueBean.
 */
package com.caltelio.bean;

import java.util.List;

public class TodayBeans {


    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public class ReValueBean {
        public List<TimeInfo2Bean> timeInfo2;

        public class TimeInfo2Bean {
            public String date;
            public List<OvertimeInfoBean> overtimeInfo;

            /**
             * Adds startTime, endTime and dayTime to the fields of PunchTheClockBean's
             * PatchCardListBean.
             */
            public class OvertimeInfoBean {

                public String latitude;
                public String updateTime;
                public String type;
                public String userName;
                public String patchCardRemake;
                public String status;
                public String id;
                public String longitude;
                public String startTime;
                public String endTime;
                public String dayTime;
                public String patchCardType;
                public String phoneNum;
            }
        }
    }
}
