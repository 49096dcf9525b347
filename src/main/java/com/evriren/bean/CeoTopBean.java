/*
 * Holds a re_code, a re_msg and a re_value object; the value holds maxCount and a list named top10
 * of customer entries, each with custId, custName and an int value. All fields are private with
 * plain getters and setters, and no constructors are declared, so strings and lists start null and
 * ints start at zero until a setter runs.
 */
package com.evriren.bean;

import java.util.List;

public class CeoTopBean {

    private String re_code;
    private String re_msg;
    private ReValueBean re_value;

    public String getRe_code() {
        return re_code;
    }

    public void setRe_code(String re_code) {
        this.re_code = re_code;
    }

    public String getRe_msg() {
        return re_msg;
    }

    public void setRe_msg(String re_msg) {
        this.re_msg = re_msg;
    }

    public ReValueBean getRe_value() {
        return re_value;
    }

    public void setRe_value(ReValueBean re_value) {
        this.re_value = re_value;
    }

    public static class ReValueBean {

        /**
         * maxCount is stored on its own and is not computed from the top10 entries here.
         */
        private int maxCount;
        private List<Top10Bean> top10;

        public int getMaxCount() {
            return maxCount;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        public List<Top10Bean> getTop10() {
            return top10;
        }

        public void setTop10(List<Top10Bean> top10) {
            this.top10 = top10;
        }

        public static class Top10Bean {

            private String custId;
            private String custName;
            /**
             * An int, so an unset value reads as 0 rather than null.
             */
            private int value;

            public String getCustId() {
                return custId;
            }

            public void setCustId(String custId) {
                this.custId = custId;
            }

            public String getCustName() {
                return custName;
            }

            public void setCustName(String custName) {
                this.custName = custName;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }
}
