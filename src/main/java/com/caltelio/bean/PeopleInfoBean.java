/*
 * Holds one person's profile as the re_value of the re_code/re_msg envelope: contact details,
 * department, expertise and image URL.
 */
package com.caltelio.bean;

public class PeopleInfoBean {


    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing PeopleInfoBean.
     */
    public class ReValueBean {

        public String ProvCity;
        public String beGoodAt;
        public String department;
        public String email;
        public String accName;
        public String expertName;
        public String fxPhone;
        public String imgUrl;
        public String phoneNum;
    }
}
