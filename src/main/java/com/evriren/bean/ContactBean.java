/*
 * Holds a contact's name with either one number and a contactUrl, one number and a bitmap, or a
 * bitmap and several numbers, depending on which constructor is used; fields left unset stay null.
 */
package com.evriren.bean;

import android.graphics.Bitmap;

import java.util.List;

/**
 * 联系人对象
 */
public class ContactBean {
	public String contactNum;
	public String contactName;
	public String contactUrl;
	/**
	 * No constructor sets email, so it must be assigned directly.
	 */
	public String email;
	public Bitmap contactBitmap;
	public List<String> contactNums;

	public ContactBean(String contactName, String contactNum, String contactUrl) {
		this.contactNum = contactNum;
		this.contactName = contactName;
		this.contactUrl = contactUrl;
	}

	public ContactBean(String contactName, String contactNum, Bitmap contactBitmap) {
		this.contactNum = contactNum;
		this.contactName = contactName;
		this.contactBitmap = contactBitmap;
	}

	public ContactBean(String contactName, Bitmap contactBitmap, List<String> contactNums) {
		this.contactBitmap = contactBitmap;
		this.contactName = contactName;
		this.contactNums = contactNums;
	}
}
