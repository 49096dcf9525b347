/*
 * Models a response whose payload is a list of records, each made of plain string fields. Unlike
 * ExamDetailBean, none of these classes is Serializable or Parcelable, so they cannot go into a
 * Bundle as they are.
 */
package com.evriren.bean;

import java.util.List;

/**
 * 获取考试历史信息
 */
public class ExamHistoryBean {


    public String re_code;
    public ReValueBean re_value;
    public String re_msg;

    public static class ReValueBean {

        public List<RetListBean> retList;

        public static class RetListBean {

            public String examName;
            public String examState;
            public String pageScoreTimeFormat;
            public String pageScoreUser;
            public String personStartEndForamt;
            public String personPageId;
            public String examStateName;
            public String pageScore;
            public String personName;

        }
    }
}
