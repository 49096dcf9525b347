/*
 * Contract for the parameterless request handled by CJPresenter.
 */
package com.caltelio.presenter;

public interface CJView {
	void requestCJ();
}
