/*
 * Holds a list of network standard name/value string pairs in re_value. Both nested classes are
 * inner.
 */
package com.caltelio.bean;

import java.util.List;

public class WlBean {

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public class ReValueBean {


        public List<NetStandardTypeListBean> netStandardTypeList;

        public class NetStandardTypeListBean {

            public String netStandardName;
            public String netStandardValue;
        }
    }
}
