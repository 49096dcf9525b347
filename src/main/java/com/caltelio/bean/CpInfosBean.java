/*
 * Holds three parts under re_value. deveList holds target rows, each with x titles and head
 * entries carrying float series. cruxPd holds a help text and title triples. tbInfo holds ratio
 * series. The sample in the class comment lists only tbInfo.
 */
package com.caltelio.bean;

import java.util.List;

public class CpInfosBean {


    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"tbInfo":[{"ratioInfo":{"value":[20,50],"x":["一月","二月"]},"ratioMaxCount":"540","id":"1"}]}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public static class ReValueBean {
        public List<DeveListBean> deveList;
        public CruxPdBean cruxPd;
        public List<TbInfoBean> tbInfo;

        public static class DeveListBean {
            public String id;
            public String targetDesc;
            public String modelCompany;
            public List<String> xTitle;
            public List<HeadListBean> headList;

            public static class HeadListBean {
                public String targetName;
                public String targetUnit;
                public String targetValue;
                /**
                 * Color is kept as a plain string.
                 */
                public String color;
                public String indexType;
                public List<Float> XValue;
            }
        }

        public static class CruxPdBean {
            public String help;
            public List<TitleListBean> titleList;

            public static class TitleListBean {
                public String custTitleValue;
                public String custTitleName;
                public String custTitleComp;
            }
        }

        public static class TbInfoBean {
            /**
             * ratioName : 500M专线
             * ratioMaxCount : 540
             * id : 1
             * ratioInfo : {"value":[20,50],"x":["一月","二月"]}
             */

            public String ratioName;
            /**
             * A string, 540 in the sample. ratioUnit beside it is not among the sample keys.
             */
            public String ratioMaxCount;
            public String id;
            public String ratioUnit;
            public RatioInfoBean ratioInfo;

            public static class RatioInfoBean {
                /**
                 * Matched to x by index: in the sample 20 goes with the first label and 50 with
                 * the second.
                 */
                public List<Float> value;
                public List<String> x;
            }
        }
    }
}
