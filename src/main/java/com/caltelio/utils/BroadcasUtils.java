/*
 * String constants, each formed by appending a short suffix to the BROAD prefix, giving distinct
 * values within one shared namespace.
 */
package com.caltelio.utils;

public class BroadcasUtils {
    /**
     * Ends in a slash so each suffix joins on directly, e.g. PROJECT is this prefix followed by
     * project.
     */
    public static final String BROAD = "com.evriren.frame.zswlinternal/";

    /**
     * @describe 常量
     */
    public static String PROJECT = BROAD + "project";
    /**
     * Non-final fields computed by concatenation when the class initialises; NEWS_COUNT and its
     * three longer variants share a stem, so matching must compare whole strings, not prefixes.
     */
    public static String SHARE = BROAD + "share";
    public static String XM = BROAD + "xm";
    public static String MY_SP = BROAD +"shenpi";
    public static String MY_SP_LCB = BROAD +"shenpilichengbei";
    public static String MY_PREPAY = BROAD +"prepaymentrecharge";
    public static String MY_PREPAY_SP = BROAD +"yf_sp";
    public static String MY_CMP_SP = BROAD +"cmp_sp";
    public static String MY_CMP_fq = BROAD + "cmp_fq";
    public static String ALTER_PROJECT_DETAILS = BROAD + "project_details"; // 修改项目详情
    public static String PROJECT_DETAILS = BROAD + "project_de";
    public static String Fk = BROAD + "FK";// 反馈
    public static String PL = BROAD + "PL";
    public static String NEWS_COUNT = BROAD + "newscount";
    public static String NEWS_COUNT_FRONT = BROAD + "newscountfront";
    public static String NEWS_COUNT_NOTIFY = BROAD + "newscountnotify";
    public static String NEWS_COUNT_REFRESH = BROAD + "newscountrefresh";
    public static String RECEIEVE_NOTIFY = BROAD + "receieve_notify";
}
