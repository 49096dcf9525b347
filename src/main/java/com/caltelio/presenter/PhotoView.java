/*
 * Contract for starting an upload of user-selected image paths.
 */
package com.caltelio.presenter;

import java.util.List;

public interface PhotoView {

    void requestPhoto(List<String> selectPathList);

}
