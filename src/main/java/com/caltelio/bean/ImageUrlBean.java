/*
 * Pairs an image address string with a file id string.
 */
package com.caltelio.bean;

public class ImageUrlBean {
    public String imageUrl;
    public String file_id;
}
