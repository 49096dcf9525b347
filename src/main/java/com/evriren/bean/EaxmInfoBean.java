/*
 * Holds a response split into a code string, a message string and a payload. The payload carries a
 * list of questions, each with its options, plus one summary block with counts and codes. Every
 * field is public and mutable with no logic, so whatever fills or reads the tree works on the
 * fields directly.
 */
package com.evriren.bean;

import java.util.List;

public class EaxmInfoBean {

    public String re_code;
    public ReValueBean re_value;
    public String re_msg;

    public static class ReValueBean {

        public List<ExamQuesListBean> examQuesList;

        public ExamInfoBean examInfo;

        public static class ExamQuesListBean {
            public String quesId;
            public String quesTitle;
            public String quesType;
            public List<QuesOptionBean> quesOption;

            public static class QuesOptionBean {

                public String listKey;
                public String optionKey;
                /**
                 * Numeric id of the option. The two boolean flags below start false.
                 */
                public int id;
                public boolean isChecked;//是否选中
                public boolean isSelectChecked;//是否点击选中
            }
        }

         public static class ExamInfoBean {
            public int totalQuesNum;
            public String pageCode;
            public String examTimeRemain;
            public String examCode;
        }
    }
}
