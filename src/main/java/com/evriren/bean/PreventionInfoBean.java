/*
 * Holds the top and bottom names, counts, values and ids of a triangle display, every one as a
 * string.
 */
package com.evriren.bean;

/**
 * 反陷阱三角bean
 */

public class PreventionInfoBean {

    /**
     * 反陷阱顶角名称
     */
    public String topName;

    public String topNameValue;

    public String topNameCount;

    /**
     * 反陷阱底角名称
     */
    public String botName;

    public String id;

    public String id2;

    /**
     * 反陷阱底角数值
     */
    public String botValue;
    public String botValue2;



    /**
     * Parameters follow neither field order nor top-then-bottom order: topNameValue comes first,
     * while topName and id come last. All eight are String, so a call that mixes up this sequence
     * compiles and stores values in the wrong fields.
     */
    public PreventionInfoBean(String topNameValue, String topNameCount, String botName, String id2, String botValue, String botValue2, String topName, String id) {
        this.topNameValue = topNameValue;
        this.topNameCount = topNameCount;
        this.botName = botName;
        this.id2 = id2;
        this.botValue = botValue;
        this.botValue2 = botValue2;
        this.topName = topName;
        this.id = id;
    }


}
