/*
 * Plain holder of four public fields: two id strings, a boolean flag and the ramake text.
 */
package com.caltelio.bean;

public class AnswerBean {

    public String questionId;
    public boolean isFlag;
    public String ramake;
    public String scontentId;

}
