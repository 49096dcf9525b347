/*
 * Carries business figures. re_value holds a help string, a rate block with two rate entries, and
 * a list of ratio series. ActiveRateBean and OutaccRateBean have identical fields, a double value
 * plus three string params, yet they are separate types, so code handling both must treat them
 * apart. Each TbInfoBean pairs a ratioMaxCount string with a RatioInfoBean whose x labels and
 * float values are read together by index. All nested classes are static, so they can be created
 * without an outer instance.
 */
package com.caltelio.bean;

import java.util.List;

public class BusinessBean {


    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"tabHelp":"环比和增速",
     * "busPosReteInfo":{"topHelp":"证券行业中市场占有率排名第3",
     * "activeRate":{"id":"1","name":"全量产品渗透","value":62.29,"param1":"24W","param2":"45W","param3":"81W"},
     * "outaccRate":{"id":"1","name":"创新产品渗透","value":32.62,"param1":"25W","param2":"12W","param3":"2W"}},
     * "tbInfo":[{"ratioName":"V口产品","id":"1","ratioMaxCount":"240","ratioInfo":{"x":["一月","二月"],"value":[20,60]}}]}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public static class ReValueBean {
        /**
         * tabHelp : 环比和增速
         * busPosReteInfo : {"topHelp":"证券行业中市场占有率排名第3","activeRate":{"id":"1","name":"全量产品渗透","value":62.29,"param1":"24W","param2":"45W","param3":"81W"},"outaccRate":{"id":"1","name":"创新产品渗透","value":32.62,"param1":"25W","param2":"12W","param3":"2W"}}
         * tbInfo : [{"ratioName":"V口产品","id":"1","ratioMaxCount":"240","ratioInfo":{"x":["一月","二月"],"value":[20,60]}}]
         */

        public String tabHelp;
        public BusPosReteInfoBean busPosReteInfo;
        public List<TbInfoBean> tbInfo;

        public static class BusPosReteInfoBean {
            /**
             * topHelp : 证券行业中市场占有率排名第3
             * activeRate : {"id":"1","name":"全量产品渗透","value":62.29,"param1":"24W","param2":"45W","param3":"81W"}
             * outaccRate : {"id":"1","name":"创新产品渗透","value":32.62,"param1":"25W","param2":"12W","param3":"2W"}
             */

            public String topHelp;
            public ActiveRateBean activeRate;
            public OutaccRateBean outaccRate;

            public static class ActiveRateBean {
                /**
                 * id : 1
                 * name : 全量产品渗透
                 * value : 62.29
                 * param1 : 24W
                 * param2 : 45W
                 * param3 : 81W
                 */

                public String id;
                public String name;
                /**
                 * Parsed as a double, 62.29 in the sample. The param fields beside it are strings
                 * such as 24W that carry a unit letter, so they cannot be used as numbers
                 * directly.
                 */
                public double value;
                public String param1;
                public String param2;
                public String param3;
            }

            public static class OutaccRateBean {
                /**
                 * id : 1
                 * name : 创新产品渗透
                 * value : 32.62
                 * param1 : 25W
                 * param2 : 12W
                 * param3 : 2W
                 */

                public String id;
                public String name;
                public double value;
                public String param1;
                public String param2;
                public String param3;
            }
        }

        public static class TbInfoBean {
            /**
             * ratioName : V口产品
             * id : 1
             * ratioMaxCount : 240
             * ratioInfo : {"x":["一月","二月"],"value":[20,60]}
             */

            public String ratioName;
            public String id;
            /**
             * Kept as a string, 240 in the sample, so numeric use needs parsing. The values in
             * ratioInfo are already floats.
             */
            public String ratioMaxCount;
            public RatioInfoBean ratioInfo;

            public static class RatioInfoBean {
                public List<String> x;
                /**
                 * Read alongside x by index: in the sample the first x label goes with 20 and the
                 * second with 60.
                 */
                public List<Float> value;
            }
        }
    }
}
