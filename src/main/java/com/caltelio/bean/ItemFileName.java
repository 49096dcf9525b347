/*
 * Wraps one private file name string, set only through the constructor.
 */
package com.caltelio.bean;

public class ItemFileName {
    private String fileName;

    public ItemFileName(String fileName) {
        this.fileName = fileName;
    }
}
