/*
 * Holds fixed values shared across the app: a device type, colour-mode flags, request codes, a
 * download folder, a cache key, and the status codes used to report client, server and socket
 * errors.
 */
package com.fentaza.dm.common;

/**
 * Constant word description
 */

public class Constant {
    public static final String DEVICE_TYPE =  "android";
    public static final int ANIM_SPIT_TIME = 10000;
    /**
     * Kept distinct from COLOR_RED_UP so the two modes can be told apart; DMConfig.COLOR_STATUS
     * starts at 1, the same as this value.
     */
    public static final int COLOR_GREEN_UP=1;
    public static final int COLOR_RED_UP=2;

    public static final int REQUSET_CODE_TEMP = 0;
    public final static int REQUSET_GO_VERIFY = 301;

    /**
     * Ends with a slash, so a file name can be appended directly to form a full path.
     */
    public static final String DOWNLOAD_DIR = "/storage/emulated/0/okHttp_download/";


    public static final String ACACHE_PRODUCTION_LIST = "acache_production_list";


    //客户端应用曾出现错误的情况标码
    public final static String WS_MSG_ERROR="F0001";
    public final static String WS_LOGIN_ERROR="F0002";
    public final static String WS_GTS2_ERROR="F0003";

    //服务器错误情况的标码
    public final static String WS_SERVER_ERROR="D0001";
    public final static String WS_DATA_ERROR="D0002";
    public final static String WS_FORMAT_ERROR="D0003";
    public final static String WS_PARAM_ERROR="D0004";
    public final static String WS_ERROR_MSGCODE="D0005";
    public final static String WS_ERROR_USERTYPE = "D0006";



    /**
     * Differs from D0001 only by its prefix, so codes must be compared as whole strings.
     */
    public static final String WS_ERROR_CODE = "0001";
    //服务器处理成功的标码
    public final static String WS_SUCCESS_CODE="0000";

    //socket超时
    public final static String ERROR_TIME_OUT="9002";
    //JSON解析异常
    public final static String WS_JSON_EXCEPTION="9000";
    /**
     * http访问错误
     */
    public final static String WS_DATA_EXCEPTION="9001";
    //websocket初始化失败
    public final static String WS_INIT_ERROR ="9003";
}
