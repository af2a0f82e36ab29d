/*
 * Holds the string constants the app shares: the server endpoints built from two base hosts, the
 * name of the SharedPreferences file and the keys stored in it, and the form-field names used when
 * posting requests. Each endpoint is joined to its host once, when the class loads. HttpService
 * reads several of these both as request fields and as preference keys, so one value can name a
 * stored setting and an uploaded parameter at once.
 */
package com.tordero.grj.sosoliuda;

/**
 * 常量
 */
public class Constants {
    /**
     * API host; the upload, ranking, wallet, user-account and login endpoints and the monthly and
     * daily detail pages below are all built by appending a path to it.
     */
    public static final String URL_SITE = "https://api.walkapp.example";
    /**
     * Web host for the browsable pages; the exchange, invite and ticket URLs end in an open query
     * parameter, so callers append the account or user id directly after them.
     */
    public static final String URL_WEB = "https://www.walkapp.example";
    /* 上传数据的接口 */
    public static final String URL_STEP_UPDATE = URL_SITE + "/stepcount/opr";
    /* 获取日排行的接口 */
    public static final String URL_RANK_LIST = URL_SITE + "/app/mytop/getMyLastDayTopList.mobile";
    /* 获取积分排行的接口 */
    public static final String URL_RANK_LIST_TOTAL = URL_SITE + "/app/mytop/getMyLastCountTopList.mobile";
    /* 获取钱包列表的接口 */
    public static final String URL_PURSE_LIST = URL_SITE + "/app/mypurse/getMyPurseList.mobile";
    /* 退出登录的接口 */
    public static final String URL_LOGIN_OUT = URL_SITE + "/app/userinfo/loginOut.mobile";
    /* 修改个人信息的接口 */
    public static final String URL_USER_INFO = URL_SITE + "/app/userinfo/updateUserInfo.mobile";
    /* 获取手机验证码 */
    public static final String URL_CODE = URL_SITE + "/app/userinfo/getPhoneCode.mobile";
    /* 登录的接口 */
    public static final String URL_CODE_LOGIN = URL_SITE + "/app/userinfo/login.mobile";
    /* 修改密码的接口 */
    public static final String URL_UPDATE_PASSWORD = URL_SITE + "/app/userinfo/updatePassword.mobile";
    /* 修改手机号的接口 */
    public static final String URL_UPDATE_TELEPHONE = URL_SITE + "/app/userinfo/updateTelephone.mobile";
    /* 月详情页面 */
    public static final String URL_MONTHLY_DETAIL = URL_SITE + "/stepcount/monthly";
    /* 日详情页面 */
    public static final String URL_DAILY_DETAIL = URL_SITE + "/stepcount/daily";
    /* 兑换页面 */
    public static final String URL_EXCHANGE = URL_WEB + "/coupon/tolistindex?account=";
    /* 邀请好友页面 */
    public static final String URL_INVITE = URL_WEB + "/user/toregisterindex?user_id=";
    /* 我的票券页面 */
    public static final String URL_FORM = URL_WEB + "/coupon/toownerindex?e_account=";
    /* 赚取积分规则页面 */
    public static final String URL_RULE_ACTIVITY = URL_WEB + "/activityrule/toindex";
    /* 关于我们页面 */
    public static final String URL_ABOUT_US = URL_WEB + "/aboutus/toindex";
    /* SharedPreferences 存储用名字 */
    public static final String DATA_STORE = "data_stored";
    public static final String USER_INFO = "user_info";
    /* 总的步数 */
    public static final String TOTAL_STEP = "totalStep";
    public static final String MENU_NUM = "menu_number";

    public static final String IS_LOGIN = "isLogin";

    /* 单次走路步数 */
    public static final String STEP_TIMES = "stepTimes";

    /* 手机号码 */
    public static final String PHONE_NUM = "phoneNum";
    /* 昵称 */
    public static final String NICKNAME = "nickName";
    /* 出生日期 */
    public static final String BORN_DATA = "born_date";
    /* 个人身高 */
    public static final String HEIGHT = "height";
    /* 家庭住址 */
    public static final String ADDRESS = "address";
    /* 男 女 */
    public static final String SEX = "sex";
    /* 体重 */
    public static final String WEIGHT = "weight";
    /* 判断是不是第一次进入主页 */
    public static final String TAG_FIRST = "isFirstMain";
    /* 界面跳转的标题设置 */
    public static final String INTENT_TITLE = "select";
    /* 网络通信所用的参数名 */
    // 公共
    public static final String PARAM_PAGE_INDEX = "pageIndex";
    public static final String PARAM_TYPE = "type";
    // step
    public static final String PARAM_ACCOUNT = "account";
    /**
     * HttpService sends the step count under this name, taken from the STEP_TIMES preference or
     * from MainActivity.step_times.
     */
    public static final String PARAM_STEP_COUNT = "stepCount";
    /**
     * HttpService also uses this name as the preference key for the start of the current upload
     * period, and rewrites it with the current time after a successful upload.
     */
    public static final String PARAM_START_DATE = "startDate";
    /**
     * Sent with the time from GetTimeUtils.getTimeSecond at upload, closing the period opened by
     * PARAM_START_DATE.
     */
    public static final String PARAM_END_DATE = "endDate";
    /**
     * Carries the day string from GetTimeUtils.getTimeDay with each step upload.
     */
    public static final String PARAM_SDATE = "sdate";
    //login
    public static final String PARAM_PHONE = "telephone";
    public static final String PARAM_PASSWORD = "password";
    public static final String PARAM_CODE = "code";
    // user info
    public static final String PARAM_V_ACCOUNT = "v_account";
    public static final String PARAM_U_ACCOUNT = "u_account";
    public static final String PARAM_U_SEX = "u_sex";
    public static final String PARAM_U_WEIGHT = "u_weight";
    public static final String PARAM_U_HEIGHT = "u_height";
    public static final String PARAM_U_NICKNAME = "u_nickName";
    public static final String PARAM_U_BIRTHDAY = "u_birthDay";
    // update
    public static final String PARAM_U_PASSWORD = "u_password";
    public static final String PARAM_U_TELEPHONE = "u_telephone";
    // token
    public static final String PARAM_U_TOKEN = "u_token";
    // address
    public static final String PARAM_U_ADDRESS = "u_address";
    // p_account
    public static final String PARAM_P_ACCOUNT = "p_Account";
    // uaccount
    public static final String PARAM_UACCOUNT = "uaccount";
    // p_status
    public static final String PARAM_P_STATUS = "p_status";
}
