/*
 * Response for region choices. re_value holds cityTypeList, where each entry pairs a top-level
 * cityValue with its list of child name strings.
 */
package com.caltelio.bean;

import java.util.List;

public class CityDataBean {


    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"cityTypeList":[{"cityValue":"四川","cityChildren":["成都市","广元市","遂宁市","内江市","泸州市","南充市","眉山市","宜宾市","广安市","乐山市","雅安市","绵阳市","德阳市","广安市","乐山市","雅安市","绵阳市","德阳市"]},{"cityValue":"广东","cityChildren":["广州市","珠海市","佛山市","中山市","深圳市","惠州市","韶关市","汕头市","湛江市","梅州市"]}]}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public static class ReValueBean {

     //城市类型数组

        public List<CityTypeListBean> cityTypeList;

        public static class CityTypeListBean {
            /**
             * cityValue : 四川
             * cityChildren : ["成都市","广元市","遂宁市","内江市","泸州市","南充市","眉山市","宜宾市","广安市","乐山市","雅安市","绵阳市","德阳市","广安市","乐山市","雅安市","绵阳市","德阳市"]
             */

            public String cityValue;
            /**
             * A plain list with no deduplication: the sample's first entry repeats several names,
             * and those repeats carry through as they are.
             */
            public List<String> cityChildren;
        }
    }
}
