/*
 * Wraps a single int index, which is 0 until it is set.
 */
package com.caltelio.bean;

public class P_index_bean {

    public int index;
}
