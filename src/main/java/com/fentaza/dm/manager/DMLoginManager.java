package com.fentaza.dm.manager;

import android.app.Activity;

import com.fentaza.dm.common.DMConfig;
import com.fentaza.dm.http.DMHttpService;
import com.fentaza.dm.http.bean.AccountProperties;
import com.fentaza.dm.http.callback.HttpCallBack;
import com.fentaza.dm.rxbus.RxBus;
import com.fentaza.dm.utils.SpUtils;
import com.fentaza.dm.websocket.bean.UserLoginInfo;

/**
 * The login and the logged-in account: its type ("real", "demo", "visitor"), status ("A" real
 * funded, "N" real not funded, "D" demo, "G" visitor) and properties.
 */
public class DMLoginManager {
    private static DMLoginManager mInstance;
    public AccountProperties accountProperties;
    public String accountType;
    public String realAccountNo;

    public static synchronized DMLoginManager getInstance() {
        if (mInstance == null) {
            mInstance = new DMLoginManager();
        }
        return mInstance;
    }

    /**
     * Logs in over DMManager's socket, then loads the account properties, saves a non-visitor
     * login in SpUtils, posts "event_refresh_list_mine_page" and calls back (callBack may be
     * null). A visitor passes null account and password.
     */
    public void login(Activity activity, final String account, final String password,
                      final HttpCallBack<UserLoginInfo> callBack, final String accountType) {
        DMManager.getInstance().sendLogin(account, password, accountType, new HttpCallBack<UserLoginInfo>() {
            @Override
            public void onSuccess(final UserLoginInfo info) {
                DMLoginManager.this.accountType = info.getAccount_type();
                realAccountNo = info.getReal_account_no();
                DMHttpService.getAccountProperties(new HttpCallBack<AccountProperties>() {
                    @Override
                    public void onSuccess(AccountProperties data) {
                        accountProperties = data;
                        if (!"visitor".equals(accountType)) {
                            SpUtils.getInstance().saveLogin(account, password, accountType);
                        }
                        RxBus.getInstance().post("event_refresh_list_mine_page", true);
                        if (callBack != null) {
                            callBack.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        if (callBack != null) {
                            callBack.onFailure(errorCode, errorMsg);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * "G", as for a visitor, while nobody is logged in.
     */
    public String getAccountStatus() {
        UserLoginInfo info = DMManager.getInstance().userLoginInfo;
        return info == null ? "G" : info.getAccount_status();
    }

    /**
     * True for a visitor, and while nobody is logged in.
     */
    public boolean hasGuest() {
        return "G".equals(getAccountStatus());
    }

    /**
     * The sign of the account's currency, e.g. "$" for USD.
     */
    public String getAccountSign() {
        UserLoginInfo info = DMManager.getInstance().userLoginInfo;
        String currency = info == null ? null : info.getCurrency();
        if (currency == null) {
            return "";
        }
        switch (currency) {
            case "USD":
                return "$";
            case "CNY":
                return "¥";
            case "HKD":
                return "HK$";
            case "EUR":
                return "€";
            default:
                return currency;
        }
    }

    /**
     * A page of the register site, e.g. "openRealAccount".
     */
    public String getWebUrl(String page) {
        return DMConfig.WEB_URL + "/" + DMConfig.HTTP_APPKEY + "/register/" + page;
    }

    /**
     * After a logout nobody is logged in, which counts as a visitor, as in getAccountStatus.
     */
    void clearAccount() {
        accountProperties = null;
        accountType = "visitor";
        realAccountNo = null;
    }
}
