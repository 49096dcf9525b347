/*
 * Holds one certification search result: card number, user name, id card number, certification
 * source and time, a card state, a certifId and an access number. All fields default to empty
 * strings; the six-argument constructor fills the first six and leaves certifId and access_num
 * empty.
 */
package com.evriren.bean;

public class CerSearchBean {
	private String iccid_num = "";//卡号
	private String user_name = "";//用户名称
	private String idcard_num = "";//身份证号
	private String cer_from = "";//认证来源
	private String cer_time = "";//认证时间

	/**
	 * Filled by the constructor's State argument or by setIccid_State; otherwise it stays empty.
	 */
	private String iccid_State = "";
	private String certifId = "";

	private String access_num = "";//接入号

	/**
	 * Leaves every field empty, to be filled through setters.
	 */
	public CerSearchBean() {
	}

	/**
	 * All six parameters are strings, so swapping two still compiles but stores the values in the
	 * wrong fields.
	 */
	public CerSearchBean(String iccid_num, String user_name, String idcard_num, String cer_from, String cer_time, String State) {
		this.iccid_num = iccid_num;
		this.user_name = user_name;
		this.idcard_num = idcard_num;
		this.cer_from = cer_from;
		this.cer_time = cer_time;
		iccid_State = State;
	}

	public String getIccid_State() {
		return iccid_State;
	}

	public void setIccid_State(String iccid_State) {
		this.iccid_State = iccid_State;
	}

	public String getIccid_num() {
		return iccid_num;
	}

	public void setIccid_num(String iccid_num) {
		this.iccid_num = iccid_num;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getIdcard_num() {
		return idcard_num;
	}

	public void setIdcard_num(String idcard_num) {
		this.idcard_num = idcard_num;
	}

	public String getCer_from() {
		return cer_from;
	}

	public void setCer_from(String cer_from) {
		this.cer_from = cer_from;
	}

	public String getCer_time() {
		return cer_time;
	}

	public void setCer_time(String cer_time) {
		this.cer_time = cer_time;
	}

	public String getCertifId() {
		return certifId;
	}

	public void setCertifId(String certifId) {
		this.certifId = certifId;
	}

	public String getAccess_num() {
		return access_num;
	}

	public void setAccess_num(String access_num) {
		this.access_num = access_num;
	}
}
