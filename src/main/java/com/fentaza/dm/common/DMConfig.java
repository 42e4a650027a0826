/*
 * Holds the app's runtime settings as mutable static fields shared by every class that reads them.
 * Most start empty or zero and only become meaningful once they are set elsewhere. Because they
 * are not final, readers see the current value instead of a copy made at compile time.
 */
package com.fentaza.dm.common;

import java.util.LinkedList;

public class DMConfig {
    public static int COMPANY_ID = 0; //公司标识
    public static String PLATFORM = ""; //用户类型
    public static String HTTP_APPKEY = "";
    public static String APPLICATION_ID = "";
    public static String APP_NAME = "";
    public static int VERSION_CODE = 0; //版本号
    public static String HTTP_URL = ""; //http请求链接
    public static String WS_URL = "";
    public static String WEB_URL = "";
    public static String DOMAIN_LIST = "";
    public static String REPLACE_LIST = "";
    public static String BEST_DOMAIN = "";
    public static String WEB_URL2 = "";
    public static String WEB_URL3 = "";
    /**
     * A single list shared by every user of the class, so a change made through it is seen
     * everywhere.
     */
    public static LinkedList<String> WEB_ARR = new LinkedList<String>();
    public static String UTM_SOURCE = "";
    public static int COLOR_STATUS = 1;
    public static String CHECK_UPDATE_URL = "https://appapi.service.example/api/app";
    public static String CHECK_CONFIG_URL = "https://appapi.service.example/api/getConfig";
    public static String APP_NO = "DZCollege";
    public static long USD_CNY_CODE = 0;
    public static long USD_HKD_CODE = 0;
    public static int MAX_NOTICE_PIP = 5;
    public static int FONT_PAGE_VERSION = 0;
    public static int DEFAULT_STEP_PIP = 10;
    public static String SWITCHER_URL = "https://m.markets.example/androidApp/au22a/appconfig/conf_dzc1.json";
    public static int defalut_validity = 1;
    /**
     * The only field without an initializer, so it stays null rather than empty until it is
     * assigned.
     */
    public static String CMS_URL;
}
