/*
 * Contract for requesting support details by phone and support id.
 */
package com.caltelio.presenter;

public interface Brace_Coord_View {
	void requestBraceCoordData(String currentPhone,String supportId);
}
