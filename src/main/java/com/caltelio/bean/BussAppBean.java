/*
 * Holds business application figures. re_value has a cardPd block and a grouped target list.
 * cardPd gives a maxY float and paired xTitle labels and xValue floats. Each ListBean groups
 * ListBeans rows of id, name and string value under a description. All nested types are static.
 */
package com.caltelio.bean;

import java.util.List;

/**
 * 业务应用
 */
public class BussAppBean {

    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"cardPd":{"id":"1","targetDesc":"校园及泛校园","maxY":1200,"targetUnit":"千户","xTitle":["2021","2022"],"xValue":[1200,500]},
                "list":[{"targetDesc":"终端安全","list":[{"id":"1","targetName":"入网客户数","targetVal":"15W"}]}]
                }
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public static class ReValueBean {
        /**
         * cardPd : {"id":"1","targetDesc":"校园及泛校园","maxY":1200,"targetUnit":"千户","xTitle":["2021","2022"],"xValue":[1200,500]}
         * list : [{"targetDesc":"终端安全","list":[{"id":"1","targetName":"入网客户数","targetVal":"15W"}]}]
         */

        public CardPdBean cardPd;
        public List<ListBean> list;

        public static class CardPdBean {
            /**
             * id : 1
             * targetDesc : 校园及泛校园
             * maxY : 1200
             * targetUnit : 千户
             * xTitle : ["2021","2022"]
             * xValue : [1200,500]
             */

            public String id;
            public String targetDesc;
            /**
             * A float, 1200 in the sample, which equals the larger of the two xValue entries there
             * (1200 and 500).
             */
            public float maxY;
            public String targetUnit;
            public List<String> xTitle;
            /**
             * Read with xTitle by index: in the sample the first title goes with 1200 and the
             * second with 500.
             */
            public List<Float> xValue;
        }

        public static class ListBean {
            /**
             * targetDesc : 终端安全
             * list : [{"id":"1","targetName":"入网客户数","targetVal":"15W"}]
             */

            public String targetDesc;
            /**
             * Inner list named list again, holding ListBeans rows one level below the outer list
             * of ListBean.
             */
            public List<ListBeans> list;

            public static class ListBeans {
                /**
                 * id : 1
                 * targetName : 入网客户数
                 * targetVal : 15W
                 */

                public String id;
                public String targetName;
                public String targetVal;
            }
        }
    }
}
