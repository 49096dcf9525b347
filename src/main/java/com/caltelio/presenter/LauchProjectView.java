/*
 * Declares the argument-free request LauchProjectPresenter uses to load standard types.
 */
package com.caltelio.presenter;

public interface LauchProjectView {
    void requestLauchProject();
}
