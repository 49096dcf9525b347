/*
 * Describes one support request in detail. re_value holds a project id, a title and
 * supportInfoList. Each support entry carries a type name, remake text, attached files and a list
 * of state steps. A state step may nest a SonInfo with four text fields. Every nested type is a
 * non-static inner class, so creating one directly needs an instance of its enclosing class. All
 * ids in the sample, including fileId and typeId, are strings.
 */
package com.caltelio.bean;

import java.util.List;

public class B_Details_Bean {


    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"projectId":"1",
     * "supportTitle":"申请阅读AI交换机方案",
     * "supportInfoList":[{"supportTypeName":"阅读方案",
     * "remake":"申请阅读",
     * "fileList":[{"fileId":"1",
     * "fileName":"abc.png",
     * "fileUrl":"/uploads/img1.png"}],
     * "supportStateList":[{"typeId":"1",
     * "typeName":"发起审批",
     * "userName":"发起人（无则空）",
     * "createTime":"发起时间（无则空）",
     * "sonInfo":{"sonApprovalText":"子项审批内容",
     * "sonTitleText":"子项标题",
     * "sonSupportUserName":"子项内容提供人",
     * "sonSupDetails":"子项内容详情"}}]}]}
     */

    public String re_code;
    public String re_msg;
    /**
     * A reference field, so it is null until a value object is assigned; check it before reading
     * projectId or supportInfoList.
     */
    public ReValueBean re_value;

    public class ReValueBean {
        /**
         * projectId : 1
         * supportTitle : 申请阅读AI交换机方案
         * supportInfoList : [{"supportTypeName":"阅读方案","remake":"申请阅读","fileList":[{"fileId":"1","fileName":"abc.png","fileUrl":"/uploads/img1.png"}],"supportStateList":[{"typeId":"1","typeName":"发起审批","userName":"发起人（无则空）","createTime":"发起时间（无则空）","sonInfo":{"sonApprovalText":"子项审批内容","sonTitleText":"子项标题","sonSupportUserName":"子项内容提供人","sonSupDetails":"子项内容详情"}}]}]
         */

        public String projectId;
        public String supportTitle;
        public List<SupportInfoListBean> supportInfoList;

        public class SupportInfoListBean {
            /**
             * supportTypeName : 阅读方案
             * remake : 申请阅读
             * fileList : [{"fileId":"1","fileName":"abc.png","fileUrl":"/uploads/img1.png"}]
             * supportStateList : [{"typeId":"1","typeName":"发起审批","userName":"发起人（无则空）","createTime":"发起时间（无则空）","sonInfo":{"sonApprovalText":"子项审批内容","sonTitleText":"子项标题","sonSupportUserName":"子项内容提供人","sonSupDetails":"子项内容详情"}}]
             */

            public String supportTypeName;
            public String remake;
            public List<FileListBean> fileList;
            /**
             * One entry per step of the support flow. The sample marks userName and createTime as
             * left empty when there is none.
             */
            public List<SupportStateListBean> supportStateList;

            /**
             * Has the same three string fields as the file entries in other response models, but
             * it is a separate type, so lists of it cannot be assigned to theirs.
             */
            public class FileListBean {
                /**
                 * fileId : 1
                 * fileName : abc.png
                 * fileUrl : /uploads/img1.png
                 */

                public String fileId;
                public String fileName;
                public String fileUrl;
            }

            public class SupportStateListBean {
                /**
                 * typeId : 1
                 * typeName : 发起审批
                 * userName : 发起人（无则空）
                 * createTime : 发起时间（无则空）
                 * sonInfo : {"sonApprovalText":"子项审批内容","sonTitleText":"子项标题","sonSupportUserName":"子项内容提供人","sonSupDetails":"子项内容详情"}
                 */

                public String typeId;
                public String typeName;
                public String userName;
                public String createTime;
                /**
                 * Nested step detail; a reference that is null by default.
                 */
                public SonInfo sonInfo;

                public class SonInfo {
                    /**
                     * sonApprovalText : 子项审批内容
                     * sonTitleText : 子项标题
                     * sonSupportUserName : 子项内容提供人
                     * sonSupDetails : 子项内容详情
                     */

                    public String sonApprovalText;
                    public String sonTitleText;
                    public String sonSupportUserName;
                    public String sonSupDetails;
                }
            }
        }
    }
}
