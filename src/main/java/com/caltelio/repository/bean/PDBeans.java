/*
 * Holds a reply of code, message and value; the value carries two lists of entries with ID and
 * FILE_NAME, where entries of the second list also carry a boolean flag.
 */
package com.caltelio.repository.bean;

import java.util.List;

public class PDBeans {

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;


    public class ReValueBean {
        public java.util.List<AllChannelInfoBean> allChannelInfo;
        public List<MyChannelInfoBean> myChannelInfo;

        public class AllChannelInfoBean {

            public String ID;
            public String FILE_NAME;

        }

        public class MyChannelInfoBean {

            public String ID;
            public String FILE_NAME;
            public boolean isMyLag;
        }
    }
}
