/*
 * Holds three option lists: network types, areas and dates. All three share the SORT_NAME,
 * AREA_LEVEL, SORT_ID, SORT_TYPE and DEF_SHOW strings, and each adds its own boolean flag. Areas
 * nest a second level of ListBean entries under list. The flags day_Flag, isFlag, qg_isFlag and
 * right_isFlag start false, and all nested classes are inner, so each instance needs its enclosing
 * one.
 */
package com.caltelio.bean;

import java.util.List;

public class QueryHeaderBean {


    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public class ReValueBean {
        public List<NetworklistBean> networklist;//网络类型
        public List<ArealistBean> arealist;//地区接口
        public List<DatelistBean> datelist;//日期停留时间

        public class DatelistBean {

            public String SORT_NAME;
            public String AREA_LEVEL;
            public String SORT_ID;
            public String SORT_TYPE;
            public String DEF_SHOW;

            /**
             * Each list type names its flag differently, so code that toggles selection must use
             * the field that matches the type.
             */
            public boolean day_Flag;
        }

        public class NetworklistBean {

            public String SORT_NAME;
            public String AREA_LEVEL;
            public String SORT_ID;
            public String SORT_TYPE;
            public String DEF_SHOW;
            public boolean isFlag;
        }

        public class ArealistBean {

            public String SORT_NAME;
            public String AREA_LEVEL;
            public String SORT_ID;
            public String SORT_TYPE;
            public String DEF_SHOW;
            public List<ListBean> list;
            /**
             * Belongs to the area itself and is separate from right_isFlag on each of its
             * sub-entries.
             */
            public boolean qg_isFlag;

            public class ListBean {


                public String SORT_NAME;
                public String AREA_LEVEL;
                public String SORT_ID;
                public String SORT_TYPE;
                public String DEF_SHOW;
                public boolean right_isFlag;

                /**
                 * Prints every field, with strings in single quotes and the flag bare, e.g.
                 * ListBean{SORT_TYPE='a', SORT_NAME='b', SORT_ID='c', DEF_SHOW='d',
                 * AREA_LEVEL='e', right_isFlag=false}. A null string prints as 'null'.
                 */
                @Override
                public String toString() {
                    return "ListBean{" +
                            "SORT_TYPE='" + SORT_TYPE + '\'' +
                            ", SORT_NAME='" + SORT_NAME + '\'' +
                            ", SORT_ID='" + SORT_ID + '\'' +
                            ", DEF_SHOW='" + DEF_SHOW + '\'' +
                            ", AREA_LEVEL='" + AREA_LEVEL + '\'' +
                            ", right_isFlag=" + right_isFlag +
                            '}';
                }
            }
        }
    }
}
