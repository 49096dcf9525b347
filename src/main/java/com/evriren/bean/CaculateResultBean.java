/*
 * Holds a result code, a message and a nested value object whose five string fields carry the
 * tax-calculation figures; no constructor is declared.
 */
package com.evriren.bean;

public class CaculateResultBean {
    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public static class ReValueBean {
        public String billFunc;//起征点
        public String intervalLevel;//税率
        public String funcCostTotal;//减除费用
        public String ratableTotal;//计税基数
        public String finalCost;//实际费用
    }
}
