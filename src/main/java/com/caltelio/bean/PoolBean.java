/*
 * Holds a list of expert entries in Serializable inner classes. Each inner instance keeps a hidden
 * reference to its outer instance, so serializing an ExpertInfosBean also writes its ReValueBean
 * and PoolBean.
 */
package com.caltelio.bean;

import java.io.Serializable;
import java.util.List;

public class PoolBean implements Serializable {

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public class ReValueBean implements Serializable {

        public List<ExpertInfosBean> expertInfos;

        public class ExpertInfosBean implements Serializable {

            public String expertName;
            /**
             * Starts as "1" on every new instance, while the other strings start null.
             */
            public String isBanXuan = "1";
            public String expertId;
            public int memberCount;
            public String projectSelectedType;
            public String projectId;
            /**
             * Starts false, and memberCount starts at 0.
             */
            public boolean isFlag;
        }
    }
}
