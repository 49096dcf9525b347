/*
 * Declares the like request for one project and phone number.
 */
package com.caltelio.presenter;

public interface LikeView {
    void requestLike(String projectId, String currentPhone);
}
