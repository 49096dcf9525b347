/*
 * Holds one product's detail in four parts. prodBaseInfo carries identifiers, status, payment and
 * dates. tablist entries carry a title and id, funProdInfoList entries a product number and name,
 * and prodOfferInfoList entries an offer name, status and start and end dates. All nested classes
 * are inner and Serializable, so serializing any part also writes its ReValueBean and ZTG_Bean.
 * Every value, dates included, is a string.
 */
package com.caltelio.bean;

import java.io.Serializable;
import java.util.List;

//自由购产品明细
public class ZTG_Bean implements Serializable {


    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public class ReValueBean implements Serializable {


        public ProdBaseInfoBean prodBaseInfo;
        public List<TablistBean> tablist;
        public List<FunProdInfoListBean> funProdInfoList;
        public List<ProdOfferInfoListBean> prodOfferInfoList;

        public class ProdOfferInfoListBean implements Serializable {

            public String prodOfferName;
            public String statusName;
            public String startDt;
            public String endDt;
        }

        public class FunProdInfoListBean implements Serializable {

            public String productNbr;
            public String productName;
        }

        public class TablistBean implements Serializable {

            public String title;
            public String id;
        }

        /**
         * productName and productNbr appear both here and in FunProdInfoListBean. Nothing links
         * the two copies.
         */
        public class ProdBaseInfoBean implements Serializable {

            public String iccid;
            public String phoneNum;
            public String paymentModeCdName;
            public String mktResourceName;
            public String prodStatusName;
            public String stopflagName;
            public String prodInstId;
            public String productName;
            public String prodStartDt;
            public String custName;
            public String productNbr;
            public String mktResourceTypeName;
            public String userCustName;
            /**
             * activeTime, openTime and prodStartDt are separate strings with no link kept between
             * them.
             */
            public String activeTime;
            public String commonRegionName;
            public String custNumber;
            public String openTime;
        }
    }
}
