/*
 * Holds one support record's detail strings plus a fileList.
 */
package com.caltelio.bean;

import java.util.List;

public class ZcDetailsBean {

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public class ReValueBean {

        public String createTime;
        public String projectId;
        public String expertId;
        public String supportTitle;
        public String remake;
        /**
         * The element type is a wildcard, so items come out as Object and need a cast to be used.
         */
        public List<?> fileList;
    }
}
