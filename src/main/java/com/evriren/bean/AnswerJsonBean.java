/*
 * Holds one questionnaire submission: exam and page codes, the respondent's name, province, city
 * and start time, and a list of answers, each pairing a question id with an option key.
 */
package com.evriren.bean;

import java.util.List;

public class AnswerJsonBean {
    public String examCode;
    public String pageCode;
    public String personName;//被调查人名称
    public String personProvince;//被调查人归属省
    public String personCity;//被调查人归属市
    public String personStartTime;//问卷开始时间

    public List<ExamPersonContentBean> examPersonContent;

    /**
     * A null field prints as null inside quotes, and the answer list prints through each element's
     * own toString.
     */
    @Override
    public String toString() {
        return "{examCode:'" + examCode
                + "', pageCode:'" + pageCode
                + "', personName:'" + personName
                + "', personProvince:'" + personProvince
                + "', personCity:'" + personCity
                + "', personStartTime:'" + personStartTime
                + "', examPersonConte:" + examPersonContent + "}";
    }

    public static class ExamPersonContentBean {
        public String optionKey;
        public String quesId;

        @Override
        public String toString() {
            return "{optionKey:'" + optionKey + "', quesId:'" + quesId + "'}";
        }
    }

}
