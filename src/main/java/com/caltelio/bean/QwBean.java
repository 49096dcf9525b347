/*
 * Pairs a name with a boolean flag, both given to the sole constructor, so the class has no
 * no-argument constructor.
 */
package com.caltelio.bean;

public class QwBean {

    public String name;
    public boolean isFlag;

   public QwBean(String name,boolean isFlag){
       this.name = name;
       this.isFlag = isFlag;
   }
}
