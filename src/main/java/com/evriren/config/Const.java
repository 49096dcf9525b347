/*
 * Holds compile-time constants shared across the app: key strings for stored values and
 * parameters, numeric request and type codes, login and certification type codes, and service
 * endpoint URLs. Each endpoint URL is built by appending a relative path to one of several base
 * host strings. Every operand is itself a constant, so each concatenation is done at compile time
 * and the finished string is copied into every class that reads it. Classes that use these
 * constants must be recompiled after a base host or path changes, or they keep the old value. The
 * class holds no state and has no methods, and every member is public static final.
 */
package com.evriren.config;

/**
 * No private constructor is declared, so the class can be instantiated, but every member is static
 * and an instance carries nothing.
 */
public class Const {

    /**
     * An int constant, so it can be used directly as a case label when matching a returned request
     * code; its value must not clash with other request codes the same screen handles.
     */
    public static final int ACTIVITY_REQUEST_SELECT_PHOTO=100;

    /**
     * Key strings: the constant holds the key under which a value is stored or passed, not the
     * value itself.
     */
    public static final String AUTHORITY = "authority";
    public static final String LOGIN_PWD = "LOGIN_PWD";
    public static final String PHONE = "PHONE";
    /**
     * Holds the same string as STAR_CUST_TYPE further down, so both constants address the same
     * entry wherever they are used as keys and are interchangeable.
     */
    public static final String CUST_TYPE = "CUST_TYPE";
    public static final String ROLE_CODES = "ROLE_CODES";
    public static final String ACCOUNT = "ACCOUNT";
    public static final String ORG_LEVEL = "ORG_LEVEL";


    //is read and agree policy
    public static final String IS_READ_AND_AGREE_POLICY = "IS_READ_AND_AGREE_POLICY";

    //判断登录方式
    public static final String PERSONAL_LOGIN = "1001";
    /**
     * The login type codes are the strings 1001 to 1004, not ints, so they must be compared with
     * equals rather than ==; all four values are distinct.
     */
    public static final String COMPANY_LOGIN = "1002";
    public static final String OPERATOR_LOGIN = "1003";
    public static final String TOURIST_LOGIN = "1004";
    /**
     * Holds the key under which one of the login codes above is kept, not a login code itself; do
     * not compare a login code against this constant.
     */
    public static final String STAR_LOGIN_TYPE = "LOGIN_TYPE";


    //代表接入Host
    public static final String Host = "http://iotapp.example:9090/uapp/";
    /**
     * Host2 and Host3 hold identical strings, as do Host and Host_clone, so endpoints built on
     * either member of a pair resolve to the same base; changing one member alone splits them.
     */
    public static final String Host2 = "http://iotapp.example:9090/uappapi/";
    public static final String Host3 = "http://iotapp.example:9090/uappapi/";
    public static final String Host5 = "http://iotapp.example:9090/uappnetapi/";
    /**
     * Every base ends with a slash, which is why each relative path below starts without one;
     * adding a leading slash to a path would produce a double slash.
     */
    public static final String Host4 = "http://iotapp.example:9090/uapi/api/";
    public static final String HostLocal = "http://local-dev.example/uappapi/";//本地
    public static final String Host_clone = "http://iotapp.example:9090/uapp/";

    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    //手势解锁
    public static final String IS_OPEN_FINGER_LOCK = "IS_OPEN_FINGER_LOCK";
    /**
     * IS_OPEN_FINGER_LOCK and OPEN_FINGER_LOCK differ only by the IS_ prefix, so they address
     * separate entries and must not be swapped.
     */
    public static final String OPEN_FINGER_LOCK = "OPEN_FINGER_LOCK";

    /**
     * Three independent keys; the two SECOND keys differ only in their CMP and DCP suffix.
     */
    public static final String RESPONSIBLE_OPEN_FIRST = "RESPONSIBLE_OPEN_FIRST";
    public static final String RESPONSIBLE_OPEN_SECOND_CMP = "RESPONSIBLE_OPEN_SECOND_CMP";
    public static final String RESPONSIBLE_OPEN_SECOND_DCP = "RESPONSIBLE_OPEN_SECOND_DCP";

    /**
     * TYPE_TITLE through TYPE_TITLE_HOME take the distinct values 0 to 3, so they can serve as
     * switch labels without clashing; note the home item is 2 while the home title is 3, the
     * reverse of the plain pair.
     */
    public static final int TYPE_TITLE = 0;

    public static final int TYPE_ITEM = 1;

    public static final int TYPE_ITEM_HOME = 2;

    public static final int TYPE_TITLE_HOME = 3;

    public static final String VERSION_CODE = "VERSION_CODE";
    public static final String IS_VERSION_UPDATE = "IS_VERSION_UPDATE";

    /**
     * Single-letter codes C, T, H and F held as one-character strings, so matching must use
     * equals; a char literal such as 'C' will never equal these String constants.
     */
    public static final String RCV_MOUDL_TYPE_1 = "C";
    public static final String RCV_MOUDL_TYPE_2 = "T";
    public static final String RCV_MOUDL_TYPE_3 = "H";

    public static final String RCV_MOUDL_TYPE_4 = "F";
    //上传身份证接口返回字段
    public static final String STAR_OPERATE_ID = "STAR_OPERATE_ID"; //保存渠道工号
    public static final String STAR_REALENAME = "STAR_REALENAME";//保存真实姓名
    public static final String STAR_IDCARD = "STAR_IDCARD";//保存身份证号

    /**
     * 程序升级API链接
     */
    public static final String STAR_DOWNAPK_URL = Host + "verApp/IGetVersion.action";
    /**
     * 实名认证步骤链接,step=1(实名认证步骤1，接收证件正反面图片)
     */
    public static final String STAR_URL_OPERATOR_FirstStepCertif = Host + "certifApp/IrealFirstStepCertif.action";

    /**
     * 运营商登陆(获取verifyCode);
     */
    public static final String STAR_URL_GET_VERIFY = Host + "loginApp/IGetPublicRISCValidCode.action";
    /**
     * 查询用户手机号，证件号，实名名字
     */
    public static final String STAR_URL_VALID_VERIFY = Host + "loginApp/IValidPublicRISCValidCode.action";

    /**
     * 运营商实名认证页面地址
     */
    public static final String STAR_HTML5APP_CERTIF_URL = Host + "html5app_certif/certifInfo.html?";
    /**
     * 运营商用户信息页面地址
     */
    public static final String STAR_HTML5APP_CERTIF_PERSONINFO_URL = Host + "html5app_bindInfo/personInfo.html?";
    /**
     * 用户实名信息，用户信息，验证码跳转页面
     */
    public static final String STAR_URL_MODIFY_PWD = Host + "loginApp/forgotPassword.action";
    /**
     * 解绑定用户实名认证接口
     */
    public static final String STAR_IPERSONUNBIND_URL = Host + "certifApp/IPersonUnBind.action";


    /**
     * 绑定实名认证接口
     */
    public static final String STAR_IPERSONBIND_URL = Host + "certifApp/IPersonBind.action";

    /**
     * 查询个人获取绑定信息
     */
    public static final String STAR_QUERYIPERSONBINDDATA_URL = Host + "certifApp/queryIPersonBindData.action";
    /**
     * 查询实名认证列表
     */
    public static final String STAR_CERTIFLIST_URL = Host + "certifApp/IQueryRealNameCertifList.action";

    /**
     * These three endpoints share the certifApp path under Host and differ only in their action
     * name.
     */
    public static final String STAR_ILVNGOCRCHECK_URL = Host + "certifApp/ILvngOcrCheck.action";
    public static final String STAR_ILvngOcrCheckResult_URL = Host + "certifApp/ILvngOcrCheckResult.action";
    public static final String STAR_OCRUPDATENAME_URL = Host + "certifApp/ILvngOcrUpdateName.action";

    /**
     * 获取员工所属地市信息
     */
    public static final String STAR_IGETAREA_URL = Host + "staffApp/IgetArea.action";

    /**
     * 获取用户信息接口
     */
    public static final String STAR_IGETSTAFFINFO_URL = Host + "staffApp/IgetStaffInfo.action";
    /**
     * 对获取的当前位置的(省，市，区域名称)查询码值;
     */
    public static final String STAR_QUERYCUSINFODMBYCTYPE = Host + "sysApp/queryCusInfoDMByCType.action";
    /**
     * 修改员工用户信息接口
     */
    public static final String STAR_IUPDATESTAFFINFO_URL = Host + "staffApp/IUpdateStaffInfo.action";
    /**
     * OBVIMGID-参数保存的本地文件名称的KEY
     */
    public static final String STAR_OBVIMGID = "OBVIMGID";
    /**
     * POSIMGID-参数保存的本地文件名称的KEY
     */
    public static final String STAR_POSIMGID = "POSIMGID";
    /**
     * NAME=参数保存的本地文件名称的KEY
     */
    public static final String STAR_NAME = "STAR_NAME";
    /**
     * STAR_DOCUMENT_TYPE-参数保存的本地文件名称的KEY
     */
    public static final String STAR_DOCUMENT_TYPE = "STAR_DOCUMENT_TYPE";

    /**
     * The key value is STARCER_TYPE, without the underscore after STAR that the constant name has,
     * so lookups must go through this constant rather than a hand-typed string.
     */
    public static final String STAR_CER_TYPE = "STARCER_TYPE";

    public static final String STAR_CER_SOURRCE = "STAR_CER_SOURRCE";

    public static final String STAR_IMGPOSITIV = "STAR_IMGPOSITIV";

    public static final String STAR_ICCID = "STAR_ICCID";

    public static final String STAR_APPDATAJSON = "STAR_APPDATAJSON";
    /**
     * VCODE-参数保存的本地文件名称的KEY
     */
    public static final String STAR_VCODE = "VCODE";
    /**
     * CONNECTNAME-参数保存的本地文件名称的KEY
     */
    public static final String STAR_CONNECTNAME = "CONNECTNAME";
    /**
     * ADREES-参数保存的本地文件名称的KEY
     */
    public static final String STAR_ADREES = "STAR_ADREES";
    /**
     * 是否是首次安装-参数的KEY
     */
    public static final String STAR_ISFIRSTINSTALL = "ISFIRSTINSTALL";
    /**
     * IS_LOGIN本地文件名称的KEY
     */
    public static final String STAR_ISLOGIN = "ISLOGIN";
    /**
     * Key strings kept next to the login key; the stored values themselves are not defined here.
     */
    public static final String STAR_REALEPASSWORD = "STAR_REALEPASSWORD";
    public static final String STAR_NINELOCKPASSWORD = "NINELOCKPASSWORD";
    /**
     * 登录用户名称
     */
    public static final String STAR_LOGIN_NAME = "STAR_LOGIN_NAME";
    /**
     * 个人号码
     */
    public static final String STAR_PHONE_NUM = "PHONE_NUM";
    /**
     * A separate key from STAR_PHONE_NUM; the two values differ only by the leading O, so they
     * address different entries.
     */
    public static final String STAR_OPHONE_NUM = "OPHONE_NUM";
    /**
     * 机构ID
     */
    public static final String STAR_OPRATER_ORGID = "OPRATER_ORGID";
    /**
     * 机构NAME
     */
    public static final String STAR_OPRATER_ORGNAME = "OPRATER_ORGNAME";
    /**
     * ORGID is a different key from OPRATER_ORGID above, so values stored under the two are kept
     * apart.
     */
    public static final String STAR_ORGID = "ORGID";
    /**
     * 地市公司
     */
    public static final String STAR_BELONGTO_COM = "STAR_BELONGTO_COM";
    /**
     * 大区
     */
    public static final String STAR_BELONGTO_AREA = "STAR_BELONGTO_AREA";
    /**
     * 业务系统
     */
    public static final String STAR_BELONGTO_SYS = "STAR_BELONGTO_SYS";
    /**
     * 员工ID
     */
    public static final String STAR_USER_ID = "STAR_USER_ID";
    /**
     * Separate key from STAR_USER_ID, so an ID and a name are stored under different entries.
     */
    public static final String STAR_USER_NAME = "STAR_USER_NAME";
    /**
     * 渠道ID
     */
    public static final String STAR_CHANNELL_ID = "STAR_CHANNELL_ID";
    /**
     * 图片上传服务器地址
     */
    public static final String STAR_FILE_URL = "STAR_FILE_URL";
    /**
     * 省市区文件名称
     **/
    public static final String STAR_PROVINCEDATA_PATH = "province_data.json";
    /**
     * 默认一页显示15条数据
     */
    public static final int STAR_PAGESIZE = 15;
    /**
     * 认证类型
     */
    public static final String STAR_NOMAL_CER_TYPE = "1";
    /**
     * The three certification type codes are the strings 1, 2 and 3; any other value matches none
     * of them, and comparison must use equals.
     */
    public static final String STAR_RESPOSNE_CER_TYPE = "2";
    public static final String STAR_HANDLE_CER_TYPE = "3";
    /**
     * TOKENID在本地偏好设置的KEY
     */
    public static final String STAR_TOKENID = "STAR_TOKENID";
    /**
     * 查询模块的权限
     */
    public static final String STAR_QUERYSHOWMODULEAPP = Host + "sysApp/queryShowModuleApp.action";
    /**
     * 员工登陆配置功能权限查询
     */
    public static final String STAR_SHOWSTAFFMODULEAPP = Host + "sysApp/showStaffModuleApp.action";
    /**
     * A key string, not a URL, even though it sits among the endpoint constants; it is not
     * prefixed with any host.
     */
    public static final String STAR_SYSLIST = "STAR_SYSLIST";
    /**
     * 查询员工登陆的多系统列表
     */
    public static final String STAR_IQUERYMODULEBYSTAFFIDAPP = Host + "sysApp/IqueryModuleByStaffIdApp.action";
    /**
     * validCodeTrnsId-参数的KEY
     */
    public static final String STAR_VALIDCODETRNSID = "validCodeTrnsId";
    /**
     * CERTIFERTYPE-参数的KEY
     */
    public static final String STAR_CERTIFERTYPE = "CERTIFERTYPE";
    /**
     * CERTIFID-注册的CERTIFID
     */
    public static final String STAR_CERTIFID = "STAR_CERTIFID";
    /**
     * CUST_TYPE-注册返回的CUST_TYPE的参数key ---CUSTTPYE-CUSTTPYEVALUE
     */
    public static final String STAR_CUST_TYPE = "CUST_TYPE";

    /**
     * isHavePwd-是否设置密码
     */
    public static final String STAR_isHavePwd = "isHavePwd";
    /**
     * 登入的开机密码
     */
    public static final String STAR_SERVER_PASSWORD = "SERVER_PASSWORD";
    /**
     * 超时标记
     */
    public static final String STAR_TIMEOUT = "TIMEOUT";
    /**
     * 超时标记
     */
    public static final String STAR_TIMEOUT_YES = "YES";
    /**
     * 超时标记
     */
    public static final String STAR_TIMEOUT_NO = "NO";
    /**
     * Plain key strings without the STAR_ prefix in their values, unlike the constant names.
     */
    public static final String STAR_MP4STRING = "MP4STRING";
    public static final String STAR_HEAD_URL = "HEAD_URL";
    /**
     * STAFF_FROM-参数保存员工来源KEY
     */
    public static final String STAR_STAFF_FROM = "STAFF_FROM";
    /**
     * 手机号码登陆(获取verifyCode);
     */
    public static final String STAR_URL_LOGIN_GET_VERIFY_CODE = Host2 + "staffApp/IGetVerifCodeApi";


    /**
     * From here endpoints mix bases: paths under Host2 end in Api with no extension, while paths
     * under Host end in .action, so the base chosen decides which path style applies.
     */
    public static final String STAR_URL_EDIT_USER_INFO = Host2 + "staffApp/editStaffInfoApi";
    public static final String STAR_URL_NEW_LOGIN = Host2 + "staffApp/staffLoginAppApi";
    public static final String STAR_URL_NEW_HOME_BANNER = Host2 + "bussApp/queryFirstLevelPageApi";
    public static final String STAR_URL_BUSINESS_DEVELOP = Host2 + "homeApp/queryBusinessDevelopApi";//首页
    public static final String STAR_URL_COMMEN_HORIZONTAL_URL = Host2 + "ceobase/getBaseServiceByTypeApi";
    public static final String STAR_URL_MORE_ROUTE_PROCESS =Host2 + "homeApp/queryFlowProcessMoreListApi";
    public static final String STAR_URL_HOME_ROUTE_PROCESS = Host2 + "homeApp/queryFlowProcessApi";
    public static final String STAR_URL_TARGET_ACHIEVE = Host2 + "homeApp/queryTargetArrivalApi";
    public static final String STAR_URL_HOME_PENDDING_MATTER = Host2 + "homeApp/queryPendingProcessApi";
    public static final String STAR_URL_MORE_PENDDING_MATTER = Host2 + "homeApp/queryPendingProcessMoreListApi";
    public static final String STAR_URL_PRODUCT_QURRY = Host + "searchApp/queryProductInfoApp.action"; //通过产品编码获取产品信息接口
    public static final String STAR_URL_CUSTOM_QURRY = Host + "searchApp/queryCustInfoApp.action";//查询客户信息
    public static final String STAR_URL_NEW_REGISTER = Host2 + "staffApp/staffRegistAppApi";//注册
    public static final String STAR_URL_GET_SALE_UNITS = Host + "certifApp/IqueryOrgTreeListBygrade.action";
    /**
     * The only endpoint in this class built on Host5; every other upload and recognition path uses
     * Host.
     */
    public static final String STAR_URL_NEW_UPLOAD_IDCARD_POSITIVE = Host5 + "certifApp/accessCardIdInfoApi";
    public static final String STAR_URL_UPLOAD_POSITIVE_IDCARD = Host + "certifApp/recognPosIdCard.action";
    public static final String STAR_URL_UPLOAD_OPPSITE_IDCARD = Host + "certifApp/recognObvIdCard.action";
    /**
     * Endpoints under Host4 put a service name before the resource path, for example
     * UappCEOViewService followed by custmanager; the four custom manage endpoints share that
     * service prefix.
     */
    public static final String STAR_URL_CUSTOM_MANAGE_TOP = Host4 + "UappCEOViewService/custmanager/getCustManagerTitle";
    public static final String STAR_URL_CUSTOM_MANAGE_OVERVIEW = Host4 + "UappCEOViewService/custmanager/custManagerOverview";
    public static final String STAR_URL_CUSTOM_MANAGE_SEARCH = Host4 + "UappCEOViewService/custmanager/searchCustListByCusInfoPage";
    public static final String STAR_URL_CUSTOM_MANAGE_SIMCARD = Host4 + "UappCEOViewService/simcard/querySimCardInfoList";
    /**
     * Further Host2 endpoints; each adds a module segment such as syslog or project before the
     * action name.
     */
    public static final String STAR_URL_CLICK_LOG = Host2 + "syslog/insertClickLog";
    public static final String STAR_URL_USER_INFO = Host2 + "project/getEmpInfoByPhoneApi";
    public static final String STAR_URL_UPLOAD_FILES = Host2 + "project/uploadProjectFilesApi";
    public static final String STAR_URL_EDIT_ADDR = Host + "certifApp/updateIdCardAddress.action";
    public static final String STAR_URL_QURRY_REALNAME_INFO = Host + "certifApp/IFindCertifInfoByCertifId.action";
    public static final String STAR_URL_QURRY_CUSTOM_NAME = Host + "certifApp/IqueryCustListBySysType.action";
    public static final String STAR_URL_CARD_TYPE = Host + "loginApp/IqueryDimSelect.action";
    public static final String STAR_URL_SET_PASSWORD = Host2 + "staffApp/editStaffPasswordApi";
    public static final String STAR_URL_NEWS_URL = Host2 + "searchApp/queryReadPushMsgDataApi";
    public static final String STAR_URL_EDIT_NEWS_URL = Host2 + "searchApp/editPushMsgStateApi";
    public static final String STAR_URL_PUSH_MSG = Host + "sysApp/sysReadPushMsg.action";
    public static final String STAR_URL_EDIT_PUSH_MSG = Host + "sysApp/sysEditPushMsgState.action";
    public static final String STAR_URL_CUSTOM_MANAGE_ORDER_LIST = Host4 + "UappCEOViewService/product/getOrderTrackingList";
    public static final String STAR_URL_APPROVAL_DETAIL = Host + "productApp/IquerySupportApproval.action";
    public static final String STAR_URL_APPROVAL_SUBMIT = Host + "productApp/IsubmitApprovalIdeaApp.action";
    public static final String STAR_URL_ZHAIYAO_INFO = Host + "productApp/IqueryAbstractInfoApp.action";
    public static final String STAR_URL_CUSTOM_MANAGE_ORDER_DETAIL = Host4 + "UappCEOViewService/product/getOrderTrackDetails";
    public static final String STAR_URL_PROJECT_LIST = Host + "productApp/IqueryProjectDataApp.action";
    public static final String STAR_URL_PROJECT_DETAIL = Host + "productApp/IqueryProjectInfosApp.action";
    /**
     * The path follows Host2's trailing slash directly with no module segment, unlike the other
     * Host2 endpoints.
     */
    public static final String STAR_URL_SAVE_APP_VERSION = Host2 + "IsaveVersionUpdInfo";

    /**
     * The exam endpoints all share the lorestoresservice/exam prefix under Host4 and differ only
     * in their final action name.
     */
    public static final String STAR_URL_EXAM_DETAIL = Host4 + "lorestoresservice/exam/getHistoryExamDetailApi";
    public static final String STAR_URL_HISTORY_EXAM = Host4 + "lorestoresservice/exam/getHistoryExamApi";
    public static final String STAR_URL_GET_BEING_EXAM = Host4 + "lorestoresservice/exam/getWaitExamListApi";
    public static final String STAR_URL_GET_AREA = Host4 + "lorestoresservice/exam/getOrgListApi";
    public static final String STAR_URL_GET_EXAM = Host4 + "lorestoresservice/exam/getExamPaperApi";
    public static final String STAR_URL_SUBMIT_EXAM = Host4 + "lorestoresservice/exam/submitExamPaperApi";

    /**
     * Attendance endpoints under Host4 split into leave and travel subpaths of
     * UappAttendanceReport; the travel calendar below sits among the leave entries but uses the
     * travel subpath.
     */
    public static final String STAR_URL_APPLY_LEAVE = Host4 + "UappAttendanceReport/leave/addLeaveInfo";
    public static final String STAR_URL_GET_LEAVE_TYPE = Host4 + "UappAttendanceReport/leave/getLeaveType";
    public static final String STAR_URL_LEAVE_DETAIL = Host4 + "UappAttendanceReport/leave/getLeaveInfoDetail";
    public static final String STAR_URL_GET_MONTH_CALANDER = Host4 + "UappAttendanceReport/travel/getTravelMonthlyCalendar";//出差考勤日历
    public static final String STAR_URL_LEAVE_CALENDAR_DATA = Host4 + "UappAttendanceReport/leave/getLeaveMonthlyCalendar";
    public static final String STAR_URL_TRAVEL_DETAIL = Host4 + "UappAttendanceReport/travel/getTravelInfoDetail";


    /**
     * The remaining list, type and submit endpoints for leave and travel, on the same Host4 base
     * and UappAttendanceReport prefix as the group above.
     */
    public static final String STAR_URL_LEAVE_LIST = Host4 + "UappAttendanceReport/leave/getLeaveInfoList";
    public static final String STAR_URL_GET_TRAVEL_INFO_LIST = Host4 + "UappAttendanceReport/travel/getTravelInfoList";
    public static final String STAR_URL_GET_TRAVEL_TYPE = Host4 + "UappAttendanceReport/travel/getTravelTypeList";
    public static final String STAR_URL_SUBMIT_TRAVEL = Host4 + "UappAttendanceReport/travel/addTravelInfo";


    //意见反馈
    public static final String STAR_URL_NEW_FEED_BACK = Host2 + "feedbApp/editFeedBackApi";

    /**
     * Mixes bases: the project major edit uses Host with .action, while the cost calculation uses
     * Host4 under UAppApiService/calcul.
     */
    public static final String STAR_URL_PROJECT_MAJOR = Host + "productApp/IeditProjectMajor.action";
    public static final String STAR_URL_COST_CACULATE = Host4 + "UAppApiService/calcul/finalCostQuery";

    /**
     * Static HTML pages served from the Host base rather than action endpoints, so they return
     * page content.
     */
    public static final String STAR_URL_POLICY = Host+"privacy/YqwlPrivacy_policy.html";

    /**
     * The agreement page sits in the same privacy folder on the Host base as the policy page
     * above.
     */
    public static final String STAR_URL_AGGREEMENT = Host+"privacy/YqwlUser_agree.html";


    /**
     * These three share the UAppApiService/calcul prefix under Host4 with STAR_URL_COST_CACULATE,
     * so a change to that service path affects all four.
     */
    public static final String STAR_URL_AUTH_DISCOUNT = Host4+"UAppApiService/calcul/finalProDiscountQuery";
    public static final String STAR_URL_DALIANG_DISCOUNT = Host4+"UAppApiService/calcul/finalRchDiscountQuery";
    public static final String STAR_URL_LADDER_COST_DETAIL = Host4+"UAppApiService/calcul/ladderCostExplain";

    //业务发展
    public static final String STAR_URL_BUS_DEV_TOP_SEVEN = Host2+"bussApp/queryProvinceTopSevenApi";//省份前七
    public static final String STAR_URL_BUS_DEV_KEY_INDICATOR = Host2+"bussApp/queryKeyIndicatorsApi";//关键指标趋势


    /**
     * Built on Host2 under bussApp like the two endpoints before it, ending in Api with no
     * extension.
     */
    public static final String STAR_URL_BUS_DEV_TREND = Host2+"bussApp/queryDevelopTrendApi";//专题关键指标








}
