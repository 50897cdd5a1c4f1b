/*
 * Collects app-wide constants: folder names, result and status codes, layout weight percentages,
 * operation and bill type codes, EventBus event ids and the update-check URL. Values are strings,
 * ints, floats and one boolean, all compared by value. Several share a value across different
 * meanings, so code that receives one cannot always tell which constant produced it.
 */
package com.lorritra.bsfCoatDealer.data;

public class Constant {
    public static final String ROOTFOLDER="basifu";//程序主目录
    public static final String IMPORTFOLDER="Import";//导入文件目录
    public static final String BACKUPFOLDER="Backup";//备份文件目录
    public static final String UPLOADBACKUPFOLDER="UploadBackup";//上传后备份文件目录
    /**
     * These are the same values, 2 and 3, as MAKE_FILE_SUCCESS and MAKE_FILE_FAILURE, so a
     * receiver that may get both kinds cannot tell them apart by value alone.
     */
    public static final  int LOAD_LOGDETAILS_SUCCESS=2;//加载日志文件详细成功
    public static final  int LOAD_LOGDETAILS_FAILURE=3;//加载日志文件详细失败
    /**
     * Upload and download results both use 1 for success and 0 for failure.
     */
    public static final  int UPLOADFILE_SUCCESS=1;//上传文件成功
    public static final  int UPLOADFILE_FAILURE=0;//上传文件失败
    public static final  int DOWNLOAD_SUCCESS=1;//下载成功
    public static final  int DOWNLOAD_FAILURE=0;//下载失败
    /**
     * Not final, so any code can switch record saving off at runtime; it starts true.
     */
    public static  boolean isSaveLog=true;//保存检查记录
    /**
     * The three weights add up to 100: 25 + 11 + 64.
     */
    public static final float TITLE_WEIGHT=25;//标题部分整个宽度的百分比
    public static final float DROPDOWN_WEIGHT=11;//下拉列表部分整个宽度百分比
    public static final float CONTENT_WEIGHT=64;//光标部分整个宽度百分比
    public static final  int MAKE_FILE_SUCCESS=2;//文件生成成功
    public static final  int MAKE_FILE_FAILURE=3;//文件生成失败
    public static final String OPERATE_SGBZ="1";//施工标准
    public static final String OPERATE_SGGZ="3";//施工故障
    public static final String OPERATE_FGTH="4";//辅助功能退货
    /**
     * OPERATE_MORE below has the same value, "10", so a check against either one matches both.
     */
    public static final String OPERATE_LXCL="10";//辅助功能处理
    public static final String OPERATE_LOG="13";//辅助功能日志查询
    public static final String OPERATE_MORE="10";//辅助功能更多
    public static final String OPERATE_IN="51";//更多出入库
    public static final String OPERATE_CHECK="7";//更多出入库
    public static final String OPERATE_TRACE_CHECK="9";//有线追溯查询
    public static final String OPERATE_TRACE_CHECK_RESULT="12";//有线追溯查询记录
    /**
     * "12" is also the value of OPERATE_TRACE_CHECK_RESULT and OPERATE_IN_BILL.
     */
    public static final String OPERATE_OUT="12";//总部出库类型
    public static final String OPERATE_RETURN_OUT="14";//退货出库类型
    public static final String OPERATE_INVENTORY="4";//盘点入库类型
    public static final String OPERATE_IN_BILL = "12";//有单出库
    public static final String OPERATE_RETURN_IN="16";//退货入库类型
    public static final String OPERATE_TRANSREGIONAL_CHECK="8";//无线调拨查询
    public static final String OPERATE_TRANSREGIONAL_CHECK_RESULT="11";//无线调拨查询记录
    public static final String OPERATE_TRANSREGIONAL_CHECK_HISTORY="18";//无线调拨查询历史
    public static final String OPERATE_WAREHOUSE_STOCK="6";//辅助功能库存查询
    /**
     * Unlike the codes around them, these two hold field names rather than numeric codes.
     */
    public static final String OPERATE_TYPE="operate_type";
    public static final String OPERATE_SUBTYPE="operate_subType";
    /**
     * Organ codes and warehouse codes use the same "0" and "1" pair.
     */
    public static final String ORGAN_GX="0";//工信单位收象限独立自涂
    public static final String ORGAN_YWWL="1";//业务网点独立自涂
    public static final String WAREHOUSE_GX="0";//工信单位仓库
    public static final String WAREHOUSE_YWWL="1";//业务网点仓库
    public static final String SHARED_NAME="dealer";

    /**
     * Bill types come in SERVER and UPLOAD pairs whose values can differ. Outbound with a bill is
     * "1" from the server but "4" when uploaded, while inbound with a bill is "0" and
     * self-purchase is "5" on both sides.
     */
    public static final String UPLOAD_RK_BILL="0";//有单入库
    public static final String SERVER_RK_BILL="0";//有单入库
    public static final String UPLOAD_ZC_BILL="5";//有单自采入库
    public static final String SERVER_CK_BILL="1";//有单出库
    public static final String UPLOAD_CK_BILL="4";//有单出库出库
    public static final String SERVER_TH_BILL="3";//有单退货
    public static final String UPLOAD_TH_BILL="8";//有单退货
    public static final String SERVER_ZC_BILL="5";//有单自采入库
    public static final String UPLOAD_CK_NOBILL="17";//无单出库
    public static final String SERVER_NOT_CK_BILL="17";//无单出库
    public static final String SERVER_RK_NOBILL="4";//无单入库
    public static final String UPLOAD_TH_NOBILL="19";//无单退货
    public static final String SERVER_NOT_TH_BILL="19";//无单退货
    public static final String UPLOAD_ZC_NOBILL="18";//无单自采
    
    /**
     * Holds {0}, {1} and {2} placeholders for action, appName and appVer, filled by index in that
     * order, for example with MessageFormat.format.
     */
    public static final String CHECK_VERSION_URL = "https://update.example/apk/UpdateService.ashx?action={0}&appName={1}&appVer={2}&appType=android";
    public static final String APK_NAME="BASFCoatDealerCollector";      //APK的名称
    public static final String APPID="YOUR_APP_ID";


    /**
     * Login uses -1, outside the 20 to 33 range of the EventBus ids below.
     */
    public static final int EVENTID_LOGIN = -1;   // login

    //下面是关于扫码的相关码值
    public static final String SCAN_TYPE_ONE = "1";   //码表类型，唯一码
    public static final String SCAN_TYPE_REPEAT = "0";   //码表类型，通用码，重复使用

    //条形码处理相关
    public static final int STATE_RIGHT = 200; //成功
    /**
     * Error statuses are negative, which keeps them apart from the 200 success state.
     */
    public static final int ERROR_STATUS1 = -1;//该条码没有关联产品，请联系管理员进行审核
    public static final int ERROR_STATUS2 = -2; //该条码已输出，不能再输出
    public static final int ERROR_STATUS9 = -9; //扫码信息有误

    //eventbus事件
    public static final int EVENTID_MENU = 20;// 个人中心
    /**
     * Ids run from 20 to 33 with no constant at 26, so a new event can take 26 or 34 without
     * clashing.
     */
    public static final int EVENTID_SCAN_BACK = 21;// 扫码返回按钮
    public static final int EVENTID_SCAN_BILL = 22; //订单页扫码按钮
    public static final int EVENTID_IN_BILL_DETAIL = 23; // 入库订单详情
    public static final int EVENTID_IN_BILL_SCAN_DETAIL = 24; // 入库订单扫描详情
    public static final int EVENTID_OUT_BILL_SCAN_DETAIL = 25; // 出库订单详情
    public static final int EVENTID_MORE_MENU_TO_HOME = 27; // 更多菜单返回首页
    public static final int EVENTID_BILL_HISTORY = 28; // 订单历史记录
    public static final int EVENTID_INVENTORY_HISTORY = 29; // 盘库历史记录
    public static final int EVENTID_MAIN_NOHANDLER_COUNT = 30; // 首页部分未处理数据返回计数
    public static final int EVENTID_SELECT_PRODUCT = 31; // 扫码页面缺货产品选择
    public static final int EVENTID_SCAN_RECORD = 32; // 扫码页面记录事件
    public static final int EVENTID_SCAN_DELETE = 33; // 扫码页面右滑事件

    /** 创建订单 */
    public static final String OPERATE_ORDER_CREAT = "101";
    /** 创建模板 */
    public static final String OPERATE_ORDER_TEMPLATE = "102";
    /** 订单列表 */
    public static final String OPERATE_ORDER_LIST = "103";
    /** 车辆信息 */
    public static final String OPERATE_ORDER_REGISTER = "104";
    /** 订单查询 */
    public static final String OPERATE_ORDER_QUERY = "105";
    /** 工单查询 */
    public static final String OPERATE_REPORT_DETAIL = "106";

    /** 用户姓名 */
    public static final String OPERATE_MY_NAME = "111";
    /** 用户密码 */
    public static final String OPERATE_MY_PASSWORD = "112";
    /** 配送地址 */
    public static final String OPERATE_MY_ADDRESS = "113";
    /** 联系方式 */
    public static final String OPERATE_MY_LINK = "114";
    /** 隐私协议*/
    public static final String OPERATE_MY_PRIVICY = "115";
}
