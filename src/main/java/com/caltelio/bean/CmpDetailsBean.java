package com.caltelio.bean;

import java.util.List;

public class CmpDetailsBean {


    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"id":"1","desc":"描述客户基本信息：客户公司名称、类别、主营业务、机构职能及图谱、主要负责人等","cusName":"公司名称","cusProCity":"省市",
     * "companyJieRu":"非专有云带宽接入","ptzh":"平台账号",
     * "cusManagerName":"CRM客户经理","cusManagerMobile":"CRM客户经理手机",
     * "cusManagerEmail":"CRM客户经理邮箱",
     * "apiAccountName":"API账号名称",
     * "xlsFileInfo":{"fileName":"文件.xls","fileUrl":"/uploads/文件.xls"},
     * "processTypeName":"流程类型为专有性能码值",
     * "problemDesc":"问题描述",
     * "processType":"专有性能码值",
     * "taskList":[
        {"taskTime":"操作时间","taskComment":"操作内容","taskUserName":"工号","taskStatusName":"发起主形成方案"}]}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    /**
     * The classes nested here are non-static, so an instance of one cannot be created without an
     * enclosing ReValueBean.
     */
    public class ReValueBean {
        /**
         * id : 1
         * desc : 描述客户基本信息：客户公司名称、类别、主营业务、机构职能及图谱、主要负责人等
         * cusName : 公司名称
         * cusProCity : 省市
         * companyJieRu : 非专有云带宽接入
         * ptzh : 平台账号
         * cusManagerName : CRM客户经理
         * cusManagerMobile : CRM客户经理手机
         * cusManagerEmail : CRM客户经理邮箱
         * apiAccountName : API账号名称
         * xlsFileInfo : {"fileName":"文件.xls","fileUrl":"/uploads/文件.xls"}
         * processTypeName : 流程类型为专有性能码值
         * problemDesc : 问题描述
         * processType : 专有性能码值
         * taskList : [{"taskTime":"操作时间","taskComment":"操作内容","taskUserName":"工号","taskStatusName":"发起主形成方案"}]
         */

        public String id;
        public String desc;
        public String cusName;
        public String cusProCity;
        /**
         * Spelled companyJieRu to match this key. CmpListBean list rows use comanyJieRu instead.
         */
        public String companyJieRu;
        public String ptzh;
        public String cusManagerName;
        public String cusManagerMobile;
        public String cusManagerEmail;
        public String apiAccountName;
        /**
         * A single attached spreadsheet with its fileName and a relative fileUrl under /uploads/.
         */
        public XlsFileInfoBean xlsFileInfo;
        /**
         * processTypeName is the display text for the processType code below it.
         */
        public String processTypeName;
        public String problemDesc;
        public String processType;
        /**
         * Operation history, kept in the order sent. Each entry has a time, a comment, a
         * taskUserName that holds a staff number (工号), and a status name.
         */
        public List<TaskListBean> taskList;

        public class XlsFileInfoBean {
            /**
             * fileName : 文件.xls
             * fileUrl : /uploads/文件.xls
             */

            public String fileName;
            public String fileUrl;
        }

        public class TaskListBean {
            /**
             * taskTime : 操作时间
             * taskComment : 操作内容
             * taskUserName : 工号
             * taskStatusName : 发起主形成方案
             */

            public String taskTime;
            public String taskComment;
            public String taskUserName;
            public String taskStatusName;
        }
    }
}
