/*
 * Holds two public static int constants, each 600, for shared use.
 */
package com.caltelio.pipview;

public class Constant {
    //默认宽高
    public static final int DEFAULT_WIDTH = 600;
    public static final int DEFAULT_HEIGHT = 600;
}
