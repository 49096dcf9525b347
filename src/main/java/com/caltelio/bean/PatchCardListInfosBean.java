/*
 * Holds a list of patch card rows and an int maxPage inside the re_code/re_msg/re_value envelope.
 * The nested types are static.
 */
package com.caltelio.bean;

import java.util.List;

public class PatchCardListInfosBean {


    public String re_code;
    public String re_msg;
    public ReValueBean re_value;


    public static class ReValueBean {

        /**
         * Stays 0, and patchCardList stays null, when the payload lacks them, so readers of the
         * list must allow for null.
         */
        public int maxPage;
        public List<PatchCardListBean> patchCardList;


        public static class PatchCardListBean {

            public String latitude;
            public String patchCardType;
            public String overTimeTitle;
            public String imgPath;
            public String longitude;
            public String patchCardId;
            public String remake;
            public String patchTime;
            public String userName;

        }
    }
}
