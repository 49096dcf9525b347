/*
 * Serializable holder of six strings: three plain slots and three with a b_ prefix.
 */
package com.caltelio.bean;

import java.io.Serializable;

public class KhtypeBean implements Serializable {
    public String one;
    public String b_two;

    public String b_one;

    public String b_three;
    public String two;
    public String three;
}
