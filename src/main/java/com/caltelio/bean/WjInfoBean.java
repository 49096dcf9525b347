/*
 * Holds a paper with an id, a title and a question list, where each question lists its options in
 * scontentList. Questions and options also carry boolean fields, and all of them start false on
 * construction.
 */
package com.caltelio.bean;

import java.util.List;

public class WjInfoBean {


    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public class ReValueBean {

        public String paperId;
        public String paperTitle;
        public List<QuestionListBean> questionList;


        public class QuestionListBean {

            public boolean isAnswer_select;
            public boolean isShowTextTrue;
            public String allRamake;
            public String topicId;
            public String questionId;
            public String questionTitle;
            public List<ScontentListBean> scontentList;
            /**
             * A string, distinct from the boolean isAnswer_select.
             */
            public String isAnswer;

            public class ScontentListBean {

                public boolean isSelect_Flag;
                public boolean isVisibility;
                public boolean isCheck_Flag;
                public boolean isShowTetxTrues;
                public boolean isCheckVisibility;
                /**
                 * A string, whereas isShowTetxTrues is a boolean. The names are used as written.
                 */
                public String isShowText;
                public String scontentText;
                public String scontentId;
                public String ramake;
            }
        }
    }
}
