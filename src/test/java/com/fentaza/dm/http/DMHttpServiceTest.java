/*
 * Checks the account HTTP calls against the broker that BrokerFixture runs for each test, after a
 * good login through it. Every call answers into its own Result. The test fires all six calls
 * first and awaits each one only afterwards, so the requests run side by side and each await
 * returns once its data or failure code is in.
 */
package com.fentaza.dm.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fentaza.dm.BrokerFixture;
import com.fentaza.dm.common.Constant;
import com.fentaza.dm.common.DMConfig;
import com.fentaza.dm.http.bean.ApprovalStatus;
import com.fentaza.dm.http.bean.CurrencyConvertResp;
import com.fentaza.dm.http.bean.Deal;
import com.fentaza.dm.http.bean.PayMethodResp;
import com.fentaza.dm.http.bean.UrlInfo;
import com.fentaza.dm.manager.DMManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DMHttpServiceTest {
    @Rule
    public final BrokerFixture broker = new BrokerFixture();

    @Test
    public void accountCallsAnswerForTheLoggedInAccount() {
        assertNull(BrokerFixture.loginAs("80010001", "abc123", "real"));
        // The empty body makes an anonymous subclass, whose generic superclass keeps the type
        // argument readable at run time; every Result here is built that way.
        BrokerFixture.Result<UrlInfo> deposit = new BrokerFixture.Result<UrlInfo>() {
        };
        BrokerFixture.Result<UrlInfo> withdraw = new BrokerFixture.Result<UrlInfo>() {
        };
        BrokerFixture.Result<UrlInfo> info = new BrokerFixture.Result<UrlInfo>() {
        };
        BrokerFixture.Result<CurrencyConvertResp> convert = new BrokerFixture.Result<CurrencyConvertResp>() {
        };
        BrokerFixture.Result<ArrayList<PayMethodResp>> methods = new BrokerFixture.Result<ArrayList<PayMethodResp>>() {
        };
        BrokerFixture.Result<ApprovalStatus> status = new BrokerFixture.Result<ApprovalStatus>() {
        };
        DMHttpService.getDepositInfo(deposit);
        DMHttpService.getWithdrawInfo(withdraw);
        DMHttpService.getAccountSelfInfo(info);
        DMHttpService.currencyConvert("100.5", convert);
        DMHttpService.getPayMethod(methods);
        DMHttpService.getAccountStatus(status);

        // Each address is DMConfig.WEB_URL plus the logged-in account number, so a call that
        // answers for another account fails here.
        assertEquals(DMConfig.WEB_URL + "/deposit?account=80010001", deposit.await().data.getUrl());
        assertEquals(DMConfig.WEB_URL + "/withdraw?account=80010001", withdraw.await().data.getUrl());
        assertEquals(DMConfig.WEB_URL + "/userinfo?account=80010001", info.await().data.getUrl());
        // 100.5 at a rate of 7.2 gives 723.6; the tolerance only absorbs floating-point rounding.
        assertEquals(723.6, convert.await().data.getFinal_amount(), 1e-9);
        assertEquals(3, methods.await().data.size());
        // methods.data was already filled by the await on the line above, so no second await is
        // needed.
        assertEquals("alipay", methods.data.get(1).getPay_method());
        assertEquals("1", status.await().data.getBankInfoStatus());
        assertEquals("1", status.data.getIdDocumentStatus());

        // Deals closed now, 72 h and 480 h ago: the week's two.
        BrokerFixture.Result<ArrayList<Deal>> deals = new BrokerFixture.Result<ArrayList<Deal>>() {
        };
        // 7 * 24 * 3600000 ms is 604800000 ms, one week. The deal closed 72 h ago falls inside it,
        // and the one closed 480 h (20 days) ago falls outside.
        DMHttpService.getAccountDeals(System.currentTimeMillis() - 7 * 24 * 3600000L, deals);
        ArrayList<Deal> week = deals.await().data;
        assertEquals(2, week.size());
        assertEquals(3L, week.get(1).getSymbolId());
    }

    @Test
    public void withoutLoginOrServerTheCallFails() throws Exception {
        assertNull(BrokerFixture.loginAs("80010001", "abc123", "real"));
        // The login succeeds first, so the 401 below comes only from the cleared session and not
        // from a bad account.
        DMManager.getInstance().userLoginInfo = null;
        BrokerFixture.Result<UrlInfo> noLogin = new BrokerFixture.Result<UrlInfo>() {
        };
        DMHttpService.getDepositInfo(noLogin);
        assertEquals("401", noLogin.await().code);

        // With the broker stopped, the call cannot connect, and the await still returns, carrying
        // Constant.WS_DATA_EXCEPTION as its code.
        BrokerFixture.stop();
        BrokerFixture.Result<UrlInfo> noServer = new BrokerFixture.Result<UrlInfo>() {
        };
        DMHttpService.getDepositInfo(noServer);
        assertEquals(Constant.WS_DATA_EXCEPTION, noServer.await().code);
    }
}
