/*
 * Models a detail response: a code and a message plus a payload holding three parts. The payload
 * has an info block, a person's score record and a list of questions, each with its options. Every
 * nested level implements Serializable, so the whole tree can go into an Intent extra or Bundle as
 * one object. Any new nested class or field type must also be Serializable, or writing it fails
 * with NotSerializableException.
 */
package com.evriren.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 获取考试信息详情
 */
public class ExamDetailBean implements Serializable {

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public static class ReValueBean implements Serializable {

        public List<ExamAnswerListBean> examAnswerList;
        public ExamInfoBean examInfo;
        public ExamPersonInfoBean examPersonInfo;

        public static class ExamPersonInfoBean implements Serializable {

            public String pageScoreTimeFormat;
            public String pageScoreUser;
            public String personStartEndForamt;
            public String pageScore;
            public String personName;
        }

        public static class ExamInfoBean implements Serializable {

            public String pageCode;
            public String examName;
            public String examStateName;
            public String examStartEndFormat;
            public String examPageNum;
            public String examIsopen;
            public String examDesc;
            public String examState;
            public String examIsmulti;
            public String examLast;
            public String examCode;
        }

        /**
         * Each entry keeps the title, type, answer, explanation and the person's answer as plain
         * strings, plus its option list.
         */
        public static class ExamAnswerListBean implements Serializable {
            public String quesAnswer;
            public String quesId;
            public String quesType;
            public String quesTitle;
            public String quesAnswerDesc;
            public String quesPersonAnswer;
            public List<QuesOptionBean> quesOption;

            public static class QuesOptionBean implements Serializable {

                /**
                 * selected is a String here, unlike the boolean flags on the option class in
                 * EaxmInfoBean.
                 */
                public String selected;
                public String listKey;
                public String optionKey;
                public int id;
            }
        }
    }
}
