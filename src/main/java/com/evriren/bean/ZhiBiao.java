/*
 * Holds an image URL plus day and month name and date strings behind getters and setters. Every
 * field starts as an empty string, so the no-argument constructor yields a bean whose getters
 * return empty text rather than null.
 */
package com.evriren.bean;

public class ZhiBiao {
    private String imgUrl = "";
    private String dayName = "";
    private String dayDate = "";
    private String MonthName = "";
    private String MonthDate = "";

    public ZhiBiao() {
        super();
    }

    /**
     * Arguments are stored as passed, so a null argument replaces the empty-string default and the
     * matching getter then returns null.
     */
    public ZhiBiao(String imgUrl, String dayName, String dayDate,
                   String monthName, String monthDate) {
        super();
        this.imgUrl = imgUrl;
        this.dayName = dayName;
        this.dayDate = dayDate;
        // MonthName and MonthDate are capitalized fields, so they are assigned without this. and
        // do not clash with the lowercase parameters.
        MonthName = monthName;
        MonthDate = monthDate;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDayName() {
        return dayName;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public String getDayDate() {
        return dayDate;
    }

    public void setDayDate(String dayDate) {
        this.dayDate = dayDate;
    }

    public String getMonthName() {
        return MonthName;
    }

    public void setMonthName(String monthName) {
        MonthName = monthName;
    }

    public String getMonthDate() {
        return MonthDate;
    }

    public void setMonthDate(String monthDate) {
        MonthDate = monthDate;
    }

}
