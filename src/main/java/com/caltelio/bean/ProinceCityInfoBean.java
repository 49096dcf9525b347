/*
 * Holds a list of name/value pairs in cmpAccTypeList, each kept as two strings. The nested types
 * are static.
 */
package com.caltelio.bean;

import java.util.List;

public class ProinceCityInfoBean {


    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public static class ReValueBean {
        public List<CmpAccTypeListBean> cmpAccTypeList;

        public static class CmpAccTypeListBean {

            public String cmpAccTypeName;
            public String cmpAccTypeValue;
        }
    }
}
