/*
 * Builds Umeng analytics event IDs from a module name and an action name and reports them through
 * MobclickAgent. The event method prefixes each ID with the login manager's account status, while
 * eventNoAccount leaves it out; both remove every space and swallow any exception.
 */
package com.fentaza.dmdemo.utils;

import android.content.Context;
import android.text.TextUtils;

import com.fentaza.dm.common.Logger;
import com.fentaza.dm.manager.DMLoginManager;
import com.umeng.analytics.MobclickAgent;

public class UmengUtils {

    //模块
    public static final String MODULE_SPLASH = "SplashScreen";
    public static final String MODULE_LOGIN = "Login";
    public static final String MODULE_MARKET = "Market";

    public static final String MODULE_TRADE = "Trade";
    public static final String MODULE_DEAL = "Deal";

    public static final String MODULE_NEWS = "News";
    public static final String MODULE_MINE = "Mine";
    public static final String MODULE_SETTING = "Mine_Setting";
    public static final String MODULE_SELECTED = "Market_Selected";


    public static final String MODULE_ORDER = "Order";
    public static final String MODULE_POSITIONDETAIL = "PositionDetail";
    public static final String MODULE_CLOSE = "Close";
    public static final String MODULE_CLOSESUCCESS = "CloseSuccess";

    public static final String MODULE_PENDINGDETAIL = "PendingDetail";
    public static final String MODULE_PENDINGCANCEL = "PendingCancel";
    public static final String MODULE_PENDINGSUCCESS = "PendingSuccess";
    public static final String MODULE_ORDERSUCCESS = "OrderSuccess";


    public static final String MODULE_HOME = "Home";
    public static final String MODULE_MESSAGE = "MessageSelected";
    public static final String MODULE_SEARCH = "Search";
    public static final String MODULE_MENUTAB = "MenuTab";
    public static final String MODULE_TAKESTOP = "TakeStop";

    /**
     * Joins status, module and method with underscores, so module "Trade" and method "Buy" give
     * "<status>_Trade_Buy"; a null or empty module drops its part, giving "<status>_Buy".
     */
    public static void event(Context context, String module, String method) {
        try {
            String mob;
            if (TextUtils.isEmpty(module)) {
                mob = DMLoginManager.getInstance().getAccountStatus() + "_" + method;
            } else {

                mob = DMLoginManager.getInstance().getAccountStatus() + "_" + module + "_" + method;
            }
            // The logged ID is exactly the one sent, spaces removed from status, module and method
            // alike.
            Logger.d(mob.replace(" ", ""));
            MobclickAgent.onEvent(context, mob.replace(" ", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void eventNoAccount(Context context, String module, String method) {
        try {
            // With no emptiness check, a null module becomes the text "null", giving
            // "null_method".
            String mob = module + "_" + method;
            MobclickAgent.onEvent(context, mob.replace(" ", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
