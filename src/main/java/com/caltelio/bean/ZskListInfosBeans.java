/*
 * Holds file entries with an id, a name and view and download counts in re_value. The nested types
 * are static.
 */
package com.caltelio.bean;

import java.util.List;

public class ZskListInfosBeans {

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public static class ReValueBean {
        public List<ResListBean> resList;

        public static class ResListBean {


            /**
             * The counts are strings, so they must be parsed before any arithmetic.
             */
            public String fileViewCount;
            public String id;
            public String fileDownloadCount;
            public String fileName;
        }
    }
}
