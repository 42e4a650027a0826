package com.fentaza.dm.http;

import com.fentaza.dm.common.AppUrl;
import com.fentaza.dm.http.bean.AccountProperties;
import com.fentaza.dm.http.bean.ApprovalStatus;
import com.fentaza.dm.http.bean.CurrencyConvertResp;
import com.fentaza.dm.http.bean.Deal;
import com.fentaza.dm.http.bean.PayMethodResp;
import com.fentaza.dm.http.bean.UrlInfo;
import com.fentaza.dm.http.callback.HttpCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The account's HTTP calls, one per AppUrl path. Every call needs a valid login.
 */
public class DMHttpService {
    /**
     * Closed deals since a time; AppUrl has no path for it.
     */
    public static final String GET_ACCOUNT_DEALS = "/account/api/deals";

    public static void currencyConvert(String amount, HttpCallBack<CurrencyConvertResp> callBack) {
        HttpUtils.post(AppUrl.DEPOSIT_CURRENCY_CONVERT, params("amount", amount), callBack);
    }

    /**
     * 获取渠道信息
     */
    public static void getPayMethod(HttpCallBack<ArrayList<PayMethodResp>> callBack) {
        HttpUtils.post(AppUrl.DEPOSIT_CHANNEL_LIST, params(), callBack);
    }

    public static void getAccountStatus(HttpCallBack<ApprovalStatus> callBack) {
        HttpUtils.post(AppUrl.GET_ACCOUNT_STATUS, params(), callBack);
    }

    public static void getAccountSelfInfo(HttpCallBack<UrlInfo> callBack) {
        HttpUtils.post(AppUrl.GET_ACCOUNT_SELFINFO, params(), callBack);
    }

    /**
     * Deals closed since the start of the day (local time) that startTime (epoch milliseconds)
     * falls in.
     */
    public static void getAccountDeals(long startTime, HttpCallBack<ArrayList<Deal>> callBack) {
        HttpUtils.post(GET_ACCOUNT_DEALS, params("startTime", startTime), callBack);
    }

    public static void getDepositInfo(HttpCallBack<UrlInfo> callBack) {
        HttpUtils.post(AppUrl.GET_DEPOSIT, params(), callBack);
    }

    public static void getWithdrawInfo(HttpCallBack<UrlInfo> callBack) {
        HttpUtils.post(AppUrl.GET_WITHDRAW, params(), callBack);
    }

    public static void getAccountProperties(HttpCallBack<AccountProperties> callBack) {
        HttpUtils.post(AppUrl.GET_ACCOUNT_PROPERTIES, params(), callBack);
    }

    /**
     * Adds a symbol to the account's self symbols; the answer is the new list of symbol ids.
     */
    public static void addSelfSymbol(long symbolId, HttpCallBack<ArrayList<Long>> callBack) {
        HttpUtils.post(AppUrl.ADD_SELFINFO, params("symbolId", symbolId), callBack);
    }

    private static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}
