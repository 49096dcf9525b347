/*
 * Contract for a presenter that looks up an expert's leader data.
 */
package com.caltelio.presenter;

/**
 * 资源专家view
 */

public interface TitleView {
    void requestCallAndSMS(String expertId);
}
