package com.caltelio.bean;

public class KhThreeBean {


    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"sebsitiveText":"汽车行业请输入汽车行业","painText":"本地请用本地名字","demandText":"定制类请输入具体产品名称","viewProjectText":"环比、同比填入图标、数据图片","viewKeyPersonText":"参加客户签单等重要环节","viewPathText":"依照对方公司的预算及采购方式"}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    /**
     * Each field is a guidance string for one input. For example, demandText asks for the specific
     * product name for custom types.
     */
    public static class ReValueBean {
        /**
         * sebsitiveText : 汽车行业请输入汽车行业
         * painText : 本地请用本地名字
         * demandText : 定制类请输入具体产品名称
         * viewProjectText : 环比、同比填入图标、数据图片
         * viewKeyPersonText : 参加客户签单等重要环节
         * viewPathText : 依照对方公司的预算及采购方式
         */

        public String sebsitiveText;
        public String painText;
        public String demandText;
        public String viewProjectText;
        public String viewKeyPersonText;
        public String viewPathText;
    }
}
