/*
 * Holds a page of prepaid records with int maxPage and maxCount. Each record carries process,
 * audit and node identifiers, amounts and dates as strings. Every nested class is Serializable and
 * inner, so serializing one record also writes its enclosing ReValueBean and PrepayListBean.
 */
package com.caltelio.bean;

import java.io.Serializable;
import java.util.List;

 /**
 * 预存流水单列表
 *
 */
public class PrepayListBean  implements Serializable{


    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public class ReValueBean implements Serializable {

        public int maxPage;
        /**
         * Both counts stay 0 if they are never set, and the list stays null.
         */
        public int maxCount;
        public List<PrepaidRechargeList> prepaidRechargeList;

        public class PrepaidRechargeList implements Serializable {

            public String itemType;
            public String approvalType;
            public String processId;
            public String sumMoney;
            public String processInstanceId;
            public String currentAuditId;
            public String dateDeposit;
            public String createTime;
            public String nodeType;
            public String custName;
            public String amountOfUse;
            public String nameParty;
            public String nodeTypeId;
        }
    }
}
