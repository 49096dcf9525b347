/*
 * Holds a reply of code, message and a list of entries, each with an id, file name and download
 * and view counts kept as strings.
 */
package com.caltelio.repository.bean;

public class ZskTjBeans {

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;


    public class ReValueBean {
        public java.util.List<RecommandListBean> recommandList;

        public class RecommandListBean {

            public String id;
            public String fileName;
            public String fileDownloadCount;
            public String fileViewCount;
        }
    }
}
