package com.caltelio.selectphoto.bean;

import java.io.Serializable;

/**
 * A picture picked in PhotoSelectActivity: the absolute path of its file.
 */
public class PhotoInfo implements Serializable {
    private String photoPath;

    public PhotoInfo(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
