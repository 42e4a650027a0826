/*
 * Collects the request addresses used by the app as compile-time string constants, with no logic
 * of its own. Most values are paths beginning with a slash, which only name an endpoint and need a
 * host placed in front before a request can be made. A few are complete addresses with their own
 * scheme and host. Two of them contain #...# tokens that must be replaced before the address is
 * usable. Every field is static final and set from a literal, so the compiler copies each value
 * into the classes that use it, and editing one means recompiling those classes.
 */
package com.fentaza.dm.common;

/**
 * Http URL Interface description
 */

public class AppUrl {
    //上传文件
    public static final String UPLOAD = "/api/base/upload";

    //发送验证码接口
    public static final String SEND_VERIFY_CODE = "/account/open/sendVerifyRealCode";
    //实盘账号手机号是否存
    public static final String CHECKMOBILE_EXIT = "/account/open/checkRealMobileIsExit";
    //重置密码
    public static final String RESET_PWD = "/account/open/resetPwd";

    //验证邮箱是否已注册
    public static final String CHECK_EMAIL_EXIT = "/account/open/checkEmail";

    //重置密码短信验证码校验
    public static final String CHECK_LOGIN_VERIFY_CODE = "/account/open/checkLoginVerifyCode";
    /**
     * Has no description of its own; it sits beside the verify-code check above and shares its
     * /account/open prefix.
     */
    public static final String CHECK_RESET_PWD = "/account/open/checkResetPwd";
    //添加自选品种
    public static final String ADD_SELFINFO = "/account/selfSymbol/addSelfSymbol";
    //获取自选品种列表
    public static final String GET_ACCOUNT_SELFSYMBOL = "/account/selfSymbol/list";
    //删除自选品种
    public static final String DEL_SELFINFO = "/account/selfSymbol/deleteSelfSymbol";
    //信息修改页面信息
    public static final String ACCOUNT_INFO = "/account/front/user/info";
    //搜索品种
    public static final String SEARCH_SYMBOL = "/account/front/productSearch";
    //获取支持银行信息列表
    public static final String DEPOSIT_CHANNEL_LIST = "/account/front/channel/list";

    //获取账户信息
    public static final String GET_ACCOUNT_SELFINFO = "/pay/user/userSelfInfo/v2";
    //在线提现
    public static final String GET_WITHDRAW = "/pay/fundDrawings/v2";
    //在线充值
    public static final String GET_DEPOSIT = "/pay/fundDepositOnline/v2";
    //提交充值申请
    public static final String DEPOSIT_APPLY = "/account/front/deposit/apply";
    //充值记录
    public static final String DEPOSIT_DEPOSIT_RECORD = "/account/front/deposit/list";
    //查询用户状态
    public static final String GET_ACCOUNT_STATUS = "/account/front/userStatus";
    //修改个人信息
    public static final String DEPOSIT_UPDATE_USER_INFO = "/account/front/modifyUserInfo";
    //币种转换
    public static final String DEPOSIT_CURRENCY_CONVERT = "/account/front/deposit_currency_convert";

    //获取消息类型
    public static final String GET_MESSAGE_TYPE = "/account/message/type";
    //获取所有未读消息数量
    public static final String GET_MESSAGE_SEARCH_TOTAL = "/account/message/total";
    //根据类型分页查询消息
    public static final String GET_MESSAGE_DETAIL_BY_PAGE = "/account/message/page";
    //消息详情
    public static final String GET_MESSAGE_DETAIL = "/account/message/get";
    //规定消息是否已读
    public static final String UPDATE_MESSAGE_ALREADY_READ = "/account/message/sign";
    //删除消息
    public static final String DEL_MESSAGE_INFO = "/account/message/del";
    //获取代理信息
    public static final String GET_FIND_AGENT = "/account/third/agent/user/find";

    //修改密码
    public static final String UPDATE_PASSWD = "/account/api/updatePassword";

    //新闻列表
    public static final String NEWS_LIST = "https://news.portal.example/api/article/newsListByTypeByPage";

    //日历列表
    public static final String CALENDAR_DATA_LIST = "https://news.portal.example/api/canlendar/listByDate";

    //新闻详情
    public static final String NEWS_DETAIL = "https://news.portal.example/article?id=#id#&orgid=9&lang=zh-CN";

    //快讯
    public static final String PUSH_LIST = "https://m.markets.example/androidApp/en02/news_msg.html";
    /**
     * Matches PUSH_LIST character for character, so choosing between the two gives the same page
     * unless one literal is edited.
     */
    public static final String DEFAULT_PUSH_LIST = "https://m.markets.example/androidApp/en02/news_msg.html";

    //获取用户配置列表
    public static final String GET_USER_CONFIINFO = "/account/appProperties/getUserConfiInfo";
    //更新或者新增用户配置
    public static final String UPDATE_USER_CONFIINFO = "/account/appProperties/saveOrUpdateUserConfiInfo";

    //获取账户配置
    public static final String GET_ACCOUNT_PROPERTIES = "/account/appProperties/getAccountProperties";

    //获取交易信息
    public static final String GET_ACCOUNT_TRADEINFO = "/account/api/tradeInfo";

    /**
     * A relative path like the /account ones above, so it cannot be requested until a host is put
     * in front of it.
     */
    public static final String GET_MOBILE_IMEI = "/account/open/mobile/imei";



    /**
     * A template: #country# must be replaced before the image can be fetched, and unlike the
     * relative paths it already carries its own scheme and host.
     */
    public static final String IMG_COUNTRY_ICON = "http://cdn.jin10.com/assets/img/commons/flag/flash/#country#.png";

}
