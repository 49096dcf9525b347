/*
 * Serializable holder for member selection state: ids, a name, counts, an added phone number and
 * an all-checked flag.
 */
package com.caltelio.bean;

import java.io.Serializable;

public class CheckMemberBean implements Serializable {
    public String expertId;//用来判断传的具体id

    public int number;
    public String memberName;
    public String selectNumber;
    public String addPhoneNum;
    public boolean isAllChecked;//是否全部选中
}
