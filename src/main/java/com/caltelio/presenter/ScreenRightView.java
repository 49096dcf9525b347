/*
 * Contract for a presenter that loads the right-side screen data.
 */
package com.caltelio.presenter;

/**
 * 右侧View
 */

public interface ScreenRightView {

    void requestScreeRight();
}
