/*
 * Holds the app's server endpoint addresses as public static final strings, each built by joining
 * one base address with a service path. Host serves the paths under "uappapi/" (reslib, project,
 * prerech, prolog, bussApp, lindanaly, enterview, busposture). Host2 serves the paths under
 * "uapi/api/", which are grouped by a leading service segment such as UappFirstLineSupport,
 * lorestoresservice, UAppApiService, UappAttendanceReport or UappCEOViewService. The class has no
 * methods or mutable state, so callers read the fields directly and pass them to their own request
 * code. Each field is a compile-time constant, so its value is inlined into every class that reads
 * it, and changing a base means recompiling those callers as well. Some fields resolve to the same
 * URL, so editing one path does not change the others that share it.
 */
package com.caltelio.utils;

/**
 * 网络请求地址配置
 */
public class HttpUtils {
    /**
     * Base for the "uappapi/" endpoints below. It ends in a slash and the appended paths start
     * without one, so each joined URL has exactly one separator; dropping this trailing slash
     * would merge the segments, for example into "uappapireslib/...".
     */
    public static final String Host = "http://app-gateway.example:9090/uappapi/";
    /**
     * Base for every constant in this class whose path begins with a service name
     * (UappFirstLineSupport, lorestoresservice, UAppApiService, UappAttendanceReport,
     * UappCEOViewService). It ends with "uapi/api/" and, like Host, relies on its trailing slash
     * to separate the joined path. It is reached both as Host2 and as HttpUtils.Host2, which mean
     * the same field inside this class.
     */
    public static final String Host2 = "http://app-gateway.example:9090/uapi/api/";
    /**
     * A third base on a different host, ending in the same "uapi/api/" path as Host2. No constant
     * in this class is built from it, so changing it moves none of the URLs here.
     */
    public static final String Host33 = "http://ops-portal.example/uapi/api/";


    /**
     * 项目池
     */
    public static final String STAR_URL_POOL = Host + "reslib/getExpertNameAndMemberCountApi";
    /**
     * Belongs to the project pool group but takes Host2 and the UappFirstLineSupport service path
     * rather than Host. Its response can therefore come from a different backend than
     * STAR_URL_POOL above, even though the two names match.
     */
    public static final String STAR_URL_POOL_1 = Host2 + "UappFirstLineSupport/project/getSupportUserList";
    /**
     * 项目池 项目列表
     */
    public static final String STAR_URL_LIST_POOL = Host + "reslib/getExpertMemberInfoByIdAndPageApi";

    /**
     * 按类型获取项目
     */
    public static final String STAR_URL_PROJECT_BRACE = Host + "project/getProjectInfoByTypeApi";
    /**
     * 员工信息
     */
    public static final String STAR_URL_PEOPLE_POOL = Host + "reslib/getExpertInfoByPhoneApi";

    /**
     * 员工信息-电话和短信
     */
    public static final String STAR_URL_PHONE_SMS_POOL = Host + "reslib/getExpertProjectInfoByPhoneApi";

    /**
     * 员工信息列表
     */
    public static final String STAR_URL_PEOPLE_LIST_POOL = Host + "reslib/getExpertProjectInfoByPhoneApi";

    /**
     * 通讯录-组织列表
     */
    public static final String STAR_ADDRESS_BOOK = Host + "reslib/getEmpAddressBookDepmentListApi";

    /**
     * 通讯录-人员列表
     */
    public static final String STAR_ADDRESS_BOOK_LIST = Host + "reslib/getEmpAddressBookListApi";
    /**
     * 通讯录-人员详情
     */
    public static final String STAR_BOOK_DETAILS = Host + "reslib/getEmpEmpAddressBookInfoApi";
    /**
     * 通讯录-负责人列表
     */
    public static final String STAR_LEADER_LIST = Host + "reslib/getExpertLeaderByExpertIdApi";

    /**
     * 项目池-项目详情
     */
    public static final String STAR_URL_PROJECT_DETAILS = Host + "project/getProjectDetailsApi";
    /**
     * 项目池-保存项目
     */
    public static final String STAR_URL_RELEASE = Host + "project/projectReleaseApi";
    /**
     * 保存项目
     */
    public static final String STAR_URL_RELEASE_API = Host + "project/projectReleaseApi";
    /**
     * 修改项目
     */
    public static final String STAR_URL_RELEASE_API_2 = Host + "project/projectReleaseApi";
    /**
     * 发布成员
     */
    public static final String STAR_RELESEADDMEMBER = Host + "project/projectReleaseAddMemberApi";
    /**
     * 删除发布成员
     */
    public static final String STAR_DELECT_PROJECT = Host + "project/projectReleaseDelMemberApi";

    /**
     * 项目-点赞
     */
    public static final String STAR_URL_LIKE = Host + "project/projectLikeApi";
    /**
     * 项目成员列表
     */
    public static final String STAR_URL_CHECK_MORD = Host + "project/getProjectMemeberApi";
    /**
     * 项目池-领取项目
     */
    public static final String STAR_URL_ADD_MEMBER = Host + "project/projectAddMemberApi";
    /**
     * 项目池-添加里程碑-场景列表
     */
    public static final String STAR_URL_SCENE_TYPE = Host + "project/getSceneTypeListApi";
    /**
     * 项目池-添加里程碑-标准列表
     */
    public static final String STAR_URL_STANDAR_TYPE = Host + "project/getNetStandardTypeListApi";
    /**
     * 项目池-添加里程碑-完成要求
     */
    public static final String STAR_URL_SCREEN_RIGHT = Host + "project/getMilestoneListApi";

    /**
     * 项目池-上传文件
     */
    public static final String STAR_URL_UPLOAD = Host + "project/uploadProjectFileApi";

    /**
     * 项目池-上传多个文件
     */
    public static final String STAR_URL_UPLOAD_LIST = Host + "project/uploadProjectFilesApi";

    /**
     * 里程碑发布
     */
    public static final String STAR_LANDMARK_LAUCH = Host + "project/releaseMilestoneApi";
    /**
     * 里程碑列表
     */
    public static final String STAR_LANDMARK_LIST = Host + "project/getMilestoneInfoListByProjectApi";
    /**
     * 里程碑-详情
     */
    public static final String STAR_LANDMARK_LAUCH_DETAILS = Host + "project/getMilestoneDetailsApi";
    /**
     * 审批列表-里程碑审批列表
     */
    public static final String STAR_EXMINE_LIST = Host + "project/getApprovalListByTypeApi";
    /**
     * 审批列表-里程碑详情
     */
    public static final String STAR_EXMINE_DETAILS = Host + "project/projectMildstoneApprovalDetilsApi";
    /**
     * 关注项目
     */
    public static final String STAR_FOLOW = Host + "project/followProjectInfoApi";
    /**
     * 审批-人员选择列表
     */
    public static final String STAR_SHARE_PEOPLE_LIST = Host + "project/getShareMemberListApi";
    /**
     * 审批-人员分享
     */
    public static final String STAR_ADD_SHARE_PEOPLE = Host + "project/shareProjectInfoApi";
    /**
     * 评论列表
     */
    public static final String STAR_COMMENT_LIST = Host + "project/getProjectCommentListApi";
    /**
     * 评论项目
     */
    public static final String STAR_COMMENT = Host + "project/commentProjectApi";
    /**
     * 项目审批
     */
    public static final String STAR_EXMINE_SP = Host + "project/projectApprovalApi";


    /**
     * 项目支撑
     */
    public static final String STAR_RELESA_LIST_ZC = Host + "project/getProjectSupportListApi";

    /**
     * 项目端-发布支撑
     */
    public static final String STAR_RELESA_SUPPOR = Host + "project/releaseSupportInfoApi";
    /**
     * 项目端-发布支撑详情
     */
    public static final String STAR_BRACE_COORD = Host + "project/getProjectSupportDetailsApi";
    /**
     * 项目端-发布支撑-审批
     */
    public static final String STAR_ZC_DETAILS = Host + "project/projectSupportApprovalDetilsApi";
    /**
     * 获取项目反馈列表
     */
    public static final String STAR_FEEDBACK_URL = Host + "project/getFeedbackListByProjectIdApi";
    /**
     * 反馈支撑列表
     */
    public static final String STAR_SUPPORT_LIST_URL = Host + "project/getSupportListByFeedbackApi";
    /**
     * 我点赞的项目
     */
    public static final String STAR_LIKELIST_URL = Host + "project/getLikeListApi";

    /**
     * 项目反馈
     */
    public static final String STAR_FEED_COMMENT_URL = Host + "project/feedbackProjectApi";


    //****************************************************************//

    //***************************缴费信息******************************//
    /**
     * 缴费界面
     */
    public static final String STAR_PAY_LIST_URL = Host + "prerech/getPrepaidRechargeInfoListApi";
    /**
     * 发起预充值
     */
    public static final String STAR_COMMINT_URL = Host + "prerech/initiatePrepaidRechargeInfoApi";
    /**
     * 预充值详情
     */
    public static final String STAR_PAYDETAILS_URL = Host + "prerech/getPrepaidRechargeDetailsApi";
    /**
     * 缴费停机审批重开
     */
    public static final String STAR_STOP_URL = Host + "prerech/updatePrepaidRechargShopAndSendSmsApi";
    //****************************************************************//
    /**
     * *************************公司账户接口
     */
    //获取账户信息
    public static final String STAR_CMPACCOUNT_URL = HttpUtils.Host2 + "UappFirstLineSupport/cmpaccount/initiatePrepaidRechargeInfo";
    //停用账户
    public static final String STAR_CMPACCOUNT_STOP_URL = HttpUtils.Host2 + "UappFirstLineSupport/cmpaccount/stopCmpInfo";
    //获取公司列表
    public static final String STAR_CMP_LIST_URL = HttpUtils.Host2 + "UappFirstLineSupport/cmpaccount/getCmpAccountInitList";
    //获取公司详情
    public static final String STAR_CMP_DETAILS_URL = HttpUtils.Host2 + "UappFirstLineSupport/cmpaccount/getAccountDetails";
    //审批
    public static final String STAR_CMP_APPROVE_URL = HttpUtils.Host2 + "UappFirstLineSupport/cmpaccount/approveCmpAccount";
    //删除公司信息
    public static final String STAR_CMP_DELECT_URL = HttpUtils.Host2 + "UappFirstLineSupport/cmpaccount/deleteCmpInfo";

    //获取账户类型信息
    public static final String STAR_CMP_getProvinceCityInfo_URL = HttpUtils.Host2 + "UappFirstLineSupport/cmpaccount/getCmpAccountTypeInfo";
    /**
     * ***********************项目管理************************************
     */
    public static final String STAR_ProvinceCity_URL = HttpUtils.Host2 + "UappFirstLineSupport/project/getProvinceCityInfo";
    //审批模板
    public static final String STAR_UappFirst_URL = HttpUtils.Host2 + "UappFirstLineSupport/project/addApprovalTemplate";
    /**
     * Reads approval templates from the same UappFirstLineSupport project path used to add one in
     * STAR_UappFirst_URL just above.
     */
    public static final String STAR_getApprovalTemplate_URL = HttpUtils.Host2 + "UappFirstLineSupport/project/getApprovalTemplate";
    /**
     * Deletes an approval template. Together with the add and get constants above it, this
     * completes the template create, read and delete calls on one service path.
     */
    public static final String STAR_delApprovalTemplate_URL = HttpUtils.Host2 + "UappFirstLineSupport/project/delApprovalTemplate";


    /**
     * ********************************销售看板******************************************
     */
    //查询虚机/我的线索/我的业绩/我的审批
    public static final String STAR_QUERYHEADER_URL = Host + "bussApp/queryHeaderScreenApi";
    //经营分析-市场详情
    public static final String STAR_LINDANALY_URL = Host + "lindanaly/getLndustryAnalysisTwoApi";
    //经营分析-市场分析
    public static final String STAR_LINDANALY_TOP_URL = Host + "lindanaly/getLndustryAnalysisTop10MoreApi";
    /**
     * Shares the bussApp prefix with STAR_QUERYHEADER_URL but targets the risk prevention query
     * ("queryRiskPreventionTwoApi"). It sits under the sales dashboard block without a label of
     * its own.
     */
    public static final String STAR_BUSS_APP_URL = Host + "bussApp/queryRiskPreventionTwoApi";
    //企业视图
    public static final String STAR_BUSS_VIEW_CUS_DEV_URL = Host + "enterview/getEnterpriseViewByTwoTopApi";
    //企业视图
    public static final String STAR_BUSS_VIEW_URL = Host + "enterview/getEnterpriseViewByTwoApi";
    //业务态势
    public static final String STAR_BUSPOSTURE_URL = Host + "busposture/getBusPostureByNetworkTypeTwoApi";


    /**
     * 项目日志列表
     */
    public static final String STAR_LOG_LIST = Host + "prolog/getProjectLogListApi";
    /**
     * 保存项目日志
     */
    public static final String STAR_SAVA_NEW = Host + "prolog/saveNewProjectLogApi";

    /**
     * 获取项目日志
     */
    public static final String STAR_GET_PROJECT_LOG = Host + "prolog/getProjectLogApi";
    /**
     * 项目日志详情
     */
    public static final String STAR_GET_LOG_DETAILS = Host + "prolog/getProjectLogDetailsApi";

    /**
     * **************************业务管理**************************************
     */
    //业务办理
    public static final String STAR_BUSINESS_HANDLE_URL = Host + "prerech/getBusinessHandleInfoApi";
    //接收/退回
    public static final String STAR_RECHAR_URL = Host + "prerech/approvalPrepaidRechargApi";
    //上传凭证
    public static final String STAR_IMAGE_URL = Host + "prerech/uploadPzApi";
    //获取下一环节处理人
    public static final String STAR_HJ_URL = Host + "prerech/getNextUserInfoApi";
    //资金使用
    public static final String STAR_DK_URL = Host + "prerech/useOfMoneyApi";
    //充值信息
    public static final String STAR_RECHARGEAPI_URL = Host + "prerech/rechargeReceiptApi";

    /**
     * ***************************知识库************************************
     */
    //项目列表
    public static final String STAR_ZSK_LIST_URL = HttpUtils.Host2 + "lorestoresservice/lorestore/getLoreStoreInfoListByTwo";
    //项目标题
    public static final String STAR_ZSK_TITLE_URL = HttpUtils.Host2 + "lorestoresservice/lorestore/getLoreStoreInfoListByOne";
    //项目详情
    public static final String STAR_ZSK_DETAILS_URL = HttpUtils.Host2 + "lorestoresservice/lorestore/getLoreStoreDetail";
    //点赞
    public static final String STAR_ZSK_DZ_URL = HttpUtils.Host2 + "lorestoresservice/lorestore/lorestoreLike";
    //搜索
    public static final String STAR_ZSK_SERCH_URL = HttpUtils.Host2 + "lorestoresservice/lorestore/searchLoreStore";
    //反馈历史列表
    public static final String STAR_LS_URL = HttpUtils.Host2 + "UAppApiService/feedbApp/qyFbkHistoryListApi";
    //推荐
    public static final String STAR_ZSK_TJ_URL = HttpUtils.Host2 + "lorestoresservice/lorestore/getLoreStoreRecommand";
    //频道
    public static final String STAR_ZSK_PD_URL = HttpUtils.Host2 + "lorestoresservice/lorestore/getLoreStoreChannel";
    //浏览量和下载量
    public static final String STAR_ZSK_YL_URL = HttpUtils.Host2 + "lorestoresservice/lorestore/editBrowseAndDownload";
    //添加/删除频道
    public static final String STAR_ZSK_ADDANDDELECT_URL = HttpUtils.Host2 + "lorestoresservice/lorestore/updateChannelInfo";

    /**
     * ****************************社交中心********************************
     */
    public static final String STAR_getNoticeList_URL = HttpUtils.Host2 + "UappFirstLineSupport/notice/getNoticeList";
    /**
     * Notice index endpoint in the same UappFirstLineSupport notice path as the list above.
     */
    public static final String STAR_getNoticeIndex_URL = HttpUtils.Host2 + "UappFirstLineSupport/notice/getNoticeIndex";
    /**
     * Fetches a single notice's detail from the notice service path.
     */
    public static final String STAR_getNoticeDetail_URL = HttpUtils.Host2 + "UappFirstLineSupport/notice/getNoticeDetail";
    /**
     * Marks a notice as read ("clickNoticeRead"). This is the only write call among the four
     * notice constants.
     */
    public static final String STAR_clickNoticeRead_URL = HttpUtils.Host2 + "UappFirstLineSupport/notice/clickNoticeRead";

    //排行榜
    public static final String STAR_DF_URL = HttpUtils.Host2 + "UappFirstLineSupport/project/getProjectScore";

    /**
     * Targets the UAppApiService "eaesys" path ("cancellStaffApi"), a different service segment
     * from the ranking entry directly above it, which uses UappFirstLineSupport.
     */
    public static final String STAR_ZX_URL = HttpUtils.Host2 + "UAppApiService/eaesys/cancellStaffApi";


    //项目视图元素
    public static final String STAR_getViewElementInfoByProjectId_URL = HttpUtils.Host2 + "UappFirstLineSupport/project/getViewElementInfoByProjectId";
    /**
     * Despite the "2" suffix on a getter-style name, this points to "editViewAndElement", which is
     * an edit call and not a second read of the view elements.
     */
    public static final String STAR_getViewElementInfoByProjectId2_URL = HttpUtils.Host2 + "UappFirstLineSupport/project/editViewAndElement";
    //项目
    public static final String STAR_UpdateProjectInfo_URL = HttpUtils.Host2 + "UappFirstLineSupport/project/getUpdateProjectInfo";
    /**
     * Submits project changes to "updateProjectInfo". It is the write counterpart of
     * "getUpdateProjectInfo" on the line above, which reads the same project data.
     */
    public static final String STAR_UpdateProjectInfo2_URL = HttpUtils.Host2 + "UappFirstLineSupport/project/updateProjectInfo";

    //考勤-加班
    public static final String STAR_getOverTimeCalculateType_URL = HttpUtils.Host2 + "UappAttendanceReport/overtime/getOverTimeCalculateType";
    /**
     * Adds an overtime record. Its companion "getOverTimeCalculateType" on the line above returns
     * the calculation types, and all of these calls use the UappAttendanceReport overtime path.
     */
    public static final String STAR_addOverTimeInfo_URL = HttpUtils.Host2 + "UappAttendanceReport/overtime/addOverTimeInfo";
    /**
     * Lists overtime records under the same overtime path.
     */
    public static final String STAR_getOverTimeInfoList_URL = HttpUtils.Host2 + "UappAttendanceReport/overtime/getOverTimeInfoList";
    /**
     * Reads overtime data arranged as a monthly calendar.
     */
    public static final String STAR_getOverTimeMonthlyCalendar_URL = HttpUtils.Host2 + "UappAttendanceReport/overtime/getOverTimeMonthlyCalendar";
    /**
     * Reads the detail of one overtime record. This is the last of the five overtime endpoints,
     * which all sit under UappAttendanceReport/overtime.
     */
    public static final String STAR_getOverTimeDetail_URL = HttpUtils.Host2 + "UappAttendanceReport/overtime/getOverTimeDetail";


    /**
     * Begins a group of six endpoints under UappAttendanceReport/patchcd, a separate path from the
     * overtime group above. This first one returns type and remark information
     * ("patchTypeAndRemakeInfo").
     */
    public static final String STAR_patchTypeAndRemakeInfo_URL = HttpUtils.Host2 + "UappAttendanceReport/patchcd/patchTypeAndRemakeInfo";
    /**
     * Adds a record on the patchcd path ("addPatchCardInfo").
     */
    public static final String STAR_addPatchCardInfo_URL = HttpUtils.Host2 + "UappAttendanceReport/patchcd/addPatchCardInfo";
    /**
     * Reads patchcd data arranged as a monthly calendar, matching the calendar call in the
     * overtime group.
     */
    public static final String STAR_getPatchCardMonthlyCalendar_URL = HttpUtils.Host2 + "UappAttendanceReport/patchcd/getPatchCardMonthlyCalendar";
    /**
     * Lists patchcd records.
     */
    public static final String STAR_getPatchCardList_URL = HttpUtils.Host2 + "UappAttendanceReport/patchcd/getPatchCardList";
    /**
     * Reads the detail of one patchcd record.
     */
    public static final String STAR_getPatchCardDetail_URL = HttpUtils.Host2 + "UappAttendanceReport/patchcd/getPatchCardDetail";
    /**
     * Reads the patchcd data for the current day ("getPatchCardToDay").
     */
    public static final String STAR_getPatchCardToDay_URL = HttpUtils.Host2 + "UappAttendanceReport/patchcd/getPatchCardToDay";


    /**
     * 试卷系统
     */
    public static final String STAR_getPaperInfo_URL = HttpUtils.Host2 + "UAppApiService/paper/getPaperInfo";
    /**
     * Submits a paper on the UAppApiService paper path. getPaperInfo above reads the paper from
     * the same path.
     */
    public static final String STAR_submitPaper_URL = HttpUtils.Host2 + "UAppApiService/paper/submitPaper";
    /**
     * Calls "skipPaperApi" on the same paper path. It is the third of the three paper endpoints.
     */
    public static final String STAR_skipPaperApi_URL = HttpUtils.Host2 + "UAppApiService/paper/skipPaperApi";

    /**
     * ***************
     * 项目成员 用于增加和删除项目成员
     */
    // 查询项目成员
    public static final String STAR_PROJET_ROLENAMELIST_URL = HttpUtils.Host2 + "UappFirstLineSupport/project/getProjectUserRoleNameList";
    //项目增加成员
    public static final String STAR_PROJET_ADD_ROLENAME_URL = HttpUtils.Host2 + "UappFirstLineSupport/project/projectReleaseAddExternalMember";
    //项目添加外部成员
    public static final String STAR_PROJET_ADD_ROLENAME2_URL = HttpUtils.Host2 + "UappFirstLineSupport/project/projectAddExternalMember";

    //收藏
    public static final String STAR_addCollectionInfo_URL = HttpUtils.Host2 + "UAppApiService/collect/addCollectionInfo";


    //SIM卡信息
    public static final String STAR_TC_URL = HttpUtils.Host2 + "UappCEOViewService/product/getSIMCardInfoByIccId";
    /**
     * Queries a list of SIM cards under the simcard path. STAR_TC_URL above instead looks up one
     * card by ICCID under the product path of the same UappCEOViewService.
     */
    public static final String STAR_UAPP_CEO_VIEW_URL = HttpUtils.Host2 + "UappCEOViewService/simcard/querySimCardInfoList";
    //产品首页
    public static final String STAR_UAPP_CEO_URL = HttpUtils.Host2 + "UappCEOViewService/product/getProductHomePage";
    //订单跟踪
    public static final String STAR_ORDER_URL = HttpUtils.Host2 + "UappCEOViewService/product/getOrderTrackingList";
    /**
     * Reads the detail of a single tracked order. It pairs with STAR_ORDER_URL above, which
     * returns the tracking list.
     */
    public static final String STAR_ORDER_DETAILS_URL = HttpUtils.Host2 + "UappCEOViewService/product/getOrderTrackDetails";

}
