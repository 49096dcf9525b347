/*
 * Holds six totals as strings: netgrowth, active and del for the day, then the same three for the
 * month, all set by the one constructor in that order.
 */
package com.evriren.bean;

public class BuinessDevelopBean {
	public String netgrowth_day_total;
	public String active_day_total;
	public String del_day_total;
	public String netgrowth_month_total;
	public String active_month_total;
	public String del_month_total;

	public BuinessDevelopBean(String netgrowth_day_total, String active_day_total,String del_day_total
			,String netgrowth_month_total, String active_month_total,String del_month_total) {
		this.netgrowth_day_total = netgrowth_day_total;
		this.active_day_total = active_day_total;
		this.del_day_total = del_day_total;
		this.netgrowth_month_total = netgrowth_month_total;
		this.active_month_total = active_month_total;
		this.del_month_total = del_month_total;
	}
}
