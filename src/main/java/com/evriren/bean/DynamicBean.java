/*
 * Holds six strings for one list item: creation time, title, zhaiyName, user, id and listType, all
 * set together by the constructor in that order.
 */
package com.evriren.bean;

public class DynamicBean {
	public String createTime;
	public String dynamicTitle;
	public String zhaiyName;
	public String dynamicUser;
	public String dynamicId;
	public String listType;
	public DynamicBean(String createTime, String dynamicTitle, String zhaiyName, String dynamicUser, String dynamicId, String listType) {
		this.createTime = createTime;
		this.dynamicTitle = dynamicTitle;
		this.zhaiyName = zhaiyName;
		this.dynamicUser = dynamicUser;
		this.dynamicId = dynamicId;
		this.listType = listType;
	}
}
