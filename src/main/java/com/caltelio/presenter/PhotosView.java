/*
 * Contract for uploading several user-selected image paths in one call.
 */
package com.caltelio.presenter;

import java.util.List;

public interface PhotosView {

    void requestPhotos( List<String> selectPathList);

}
