/*
 * Holds member entries and an int pageCount inside the envelope. Each entry carries contact fields
 * plus a boolean isCheakFlag and an int number.
 */
package com.caltelio.bean;

import java.util.List;

public class PoolListBean {


    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public class ReValueBean {
        public int pageCount;
        public List<MemberInfosBean> memberInfos;

        public class MemberInfosBean {

            public boolean isCheakFlag;
            public String memberDepartment;
            /**
             * The initializer sets this to 1 whenever an instance is constructed. isCheakFlag
             * starts false and memberProjectType starts at 0.
             */
            public int number = 1;
            public String memberEmail;
            public String memberFxPhone;
            public String memberImgUrl;
            public String memberName;
            public int memberProjectType;
            public String memberPhoneNum;
        }
    }
}
