/*
 * Holds a list of files inside the re_code/re_msg/re_value envelope, each a fileUrl and fileId
 * pair. The nested types are static.
 */
package com.caltelio.bean;

import java.util.List;

public class PhotoListBean {


    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public static class ReValueBean {
        public List<FilesBean> files;


        public static class FilesBean {

            public String fileUrl;
            public String fileId;
        }
    }
}
