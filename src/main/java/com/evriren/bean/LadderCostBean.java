/*
 * Models a tiered cost response. It holds a list of name and value explanation pairs, and a list
 * of tiers, each with start and end bounds, a unit, a unit price, a total and a level. All of
 * these are strings.
 */
package com.evriren.bean;

import java.util.List;

/**
 * 阶梯话费
 */

public class LadderCostBean {

    public String re_code;
    public ReValueBean re_value;
    public String re_msg;

    public static class ReValueBean {

        public List<ExplainListBean> explainList;

        public List<CostListBean> costList;

        public static class ExplainListBean {
            public String name;
            public String value;
        }

        /**
         * The bounds are text, so comparing tiers numerically needs a parse first.
         */
        public static class CostListBean {
            public String endParam;
            public String priceTotal;
            public String ladderLevel;
            public String unitPrice;
            public String startParam;
            public String unit;
        }
    }
}
