/*
 * Models a response whose payload holds two strings, a final discount and a billing value, both
 * kept as text.
 */
package com.evriren.bean;

/**
 * 优惠详情
 */

public class FinalDiscountBean {

    public String re_code;
    public ReValueBean re_value;
    public String re_msg;

    public static class ReValueBean {
        public String finalDiscount;
        public String billFunc;
    }
}
