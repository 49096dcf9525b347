/*
 * Contract for uploading user-selected image paths for a prepaid recharge in one call.
 */
package com.caltelio.presenter;

import java.util.List;

public interface PrepayImageView {
    void requestPhotos( List<String> selectPathList);

}
