/*
 * Response for scene choices. re_value holds sceneTypeList, a two-level list in which each
 * top-level sceneValue string owns a list of child strings.
 */
package com.caltelio.bean;

import java.util.List;

public class ChangJBean {

    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"sceneTypeList":[{"sceneValue":"政务","sceneChildren":["应用类未定","基础类未定","云类未定","网络类未定","安全类未定","行业类未定","多媒体类未定"]},{"sceneValue":"企业","sceneChildren":["应用类未定","基础类未定","云类未定","网络类未定","安全类未定","行业类未定","多媒体类未定"]}]}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public static class ReValueBean {
        public List<SceneTypeListBean> sceneTypeList;

        public static class SceneTypeListBean {
            /**
             * sceneValue : 政务
             * sceneChildren : ["应用类未定","基础类未定","云类未定","网络类未定","安全类未定","行业类未定","多媒体类未定"]
             */

            public String sceneValue;
            /**
             * Children of this parent only; the sample gives each parent seven.
             */
            public List<String> sceneChildren;
        }
    }
}
