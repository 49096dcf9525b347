/*
 * Holds title entries under listPd inside re_value, each a titleName and id pair. The nested types
 * are inner.
 */
package com.caltelio.bean;

import java.util.List;

public class ZskTitleBean {


    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public class ReValueBean {

        public List<ListPdBean> listPd;

        public class ListPdBean {

            public String titleName;
            public String id;
        }
    }
}
