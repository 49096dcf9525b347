/*
 * Holds title, value, comparison and id strings. Three constructors set none of them, id and value
 * only, or all four; unset fields stay null.
 */
package com.caltelio.bean;

public class EnterpriseTopBean {

    /**
     * custTitleName : 行业排名
     * value : 5
     * custTitleComp : ↑3
     * id : 1
     */

    public String custTitleName;
    public String value;
    /**
     * A string such as ↑3 in the field comment, mixing an arrow with a number.
     */
    public String custTitleComp;
    public String id;

    public EnterpriseTopBean() {
        super();
    }

    public EnterpriseTopBean(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public EnterpriseTopBean(String id, String value, String custTitleName, String custTitleComp) {
        this.id = id;
        this.value = value;
        this.custTitleName = custTitleName;
        this.custTitleComp = custTitleComp;
    }
}
