/*
 * Groups file rows under titled sections: each ResListBean has an id, a titleName and a dataList
 * of DataListBean rows. The rows mix upper-case field names with camel-case fileViewCount and
 * fileDownloadCount.
 */
package com.caltelio.bean;

import java.util.List;

public class Zsk_Tj_Beans {

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public class ReValueBean {

        public List<ResListBean> resList;

        public class ResListBean {

            public String id;
            public String titleName;
            public List<DataListBean> dataList;

            public class DataListBean {

                public String FILE_DOWNLOAD_NUM;
                public String FILE_LABEL;
                public String PARENT_ID;
                public String CREATE_TIME;
                public String FILE_NAME;
                public String CREATE_USER;
                public String EXTEND1;
                /**
                 * The only int in the row, 0 when unset.
                 */
                public int ROW_ID;
                public String FILE_TYPE;
                public String FILE_SIZE;
                public String FILE_IMG;
                public String FILE_ADDRESS;
                public String ID;
                public String FILE_DESC;
                /**
                 * FILE_DOWNLOAD_NUM and fileDownloadCount are separate fields, and nothing ties
                 * their values together.
                 */
                public String fileViewCount;
                public String fileDownloadCount;
            }
        }
    }
}
