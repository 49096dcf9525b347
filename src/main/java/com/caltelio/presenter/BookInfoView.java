/*
 * Contract for starting a book-info request by phone number.
 */
package com.caltelio.presenter;

public interface BookInfoView {
	void requestBookInfoData(String phoneNum);
}
