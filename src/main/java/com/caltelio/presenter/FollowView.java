/*
 * Declares the follow request by project id and phone, implemented by FollowPresenter.
 */
package com.caltelio.presenter;

public interface FollowView {
    void requestLike(String projectId, String followPhone);
}
