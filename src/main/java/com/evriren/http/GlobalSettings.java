package com.evriren.http;

/**
 * 接口地址，不要随意改动
 */
public class GlobalSettings {

	/**
	 * 各种查询
	 */
	public static String serachDetail = "http://192.168.2.218:9004/LoginServlet4ChongQingCommon?epg_info=<oss_user_id>3</oss_user_id><oss_user_token>YOUR_OSS_USER_TOKEN</oss_user_token><partner>HUAWEI</partner><page_url>/main/chongqing/unifiedorder/testInput.jsp</page_url>&returnurl=http://192.168.2.219:9005/main/chongqing/unifiedorder/testInput.jsp";
}
