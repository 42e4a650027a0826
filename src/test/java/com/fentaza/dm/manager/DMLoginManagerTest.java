/*
 * Logs in through BrokerFixture as real, demo and visitor accounts and checks what DMLoginManager
 * keeps after each: the status letter, account type, real account number, guest flag and saved
 * login name. It then logs out and checks that the session is gone on both client and server. The
 * logins run in order within one test, so each check sees the state the previous login left.
 */
package com.fentaza.dm.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fentaza.dm.BrokerFixture;
import com.fentaza.dm.http.DMHttpService;
import com.fentaza.dm.http.bean.UrlInfo;
import com.fentaza.dm.rxbus.RxBus;
import com.fentaza.dm.utils.SpUtils;
import com.fentaza.dm.websocket.bean.UserLoginInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DMLoginManagerTest {
    @Rule
    public final BrokerFixture broker = new BrokerFixture();
    private final DMLoginManager login = DMLoginManager.getInstance();

    @Test
    public void loginFillsTheAccountByTypeAndRefusesAWrongPassword() {
        // loginAs returns null on success and the server's message on failure.
        assertEquals("账号或密码错误", BrokerFixture.loginAs("80010001", "wrong", "real"));
        // A demo account is no real account, whatever its password.
        assertEquals("账号或密码错误", BrokerFixture.loginAs("60010001", "abc123", "real"));

        // The logins in this test follow one another with no logout in between; each one replaces
        // the last.
        assertNull(BrokerFixture.loginAs("80010001", "abc123", "real"));
        assertEquals("A", login.getAccountStatus());
        assertEquals("real", login.accountType);
        assertEquals("80010001", login.realAccountNo);
        assertEquals("60010001", login.accountProperties.getToKenCompanyInfoVo().getAccountDemoNo());
        assertFalse(login.hasGuest());
        assertEquals("80010001", SpUtils.getInstance().getLoginName());

        assertNull(BrokerFixture.loginAs("80010002", "abc123", "real"));
        assertEquals("N", login.getAccountStatus());

        // The demo login leaves realAccountNo at the real number that the earlier logins set.
        assertNull(BrokerFixture.loginAs("60010001", "abc123", "demo"));
        assertEquals("D", login.getAccountStatus());
        assertEquals("demo", login.accountType);
        assertEquals("80010001", login.realAccountNo);
        assertEquals("demo", SpUtils.getInstance().getLoginType("60010001"));

        // A visitor login needs no name or password. It leaves the saved login name as it was,
        // which here is the demo number from the previous login.
        assertNull(BrokerFixture.loginAs(null, null, "visitor"));
        assertEquals("G", login.getAccountStatus());
        assertTrue(login.hasGuest());
        assertEquals("60010001", SpUtils.getInstance().getLoginName());
    }

    @Test
    public void logoutEndsTheSession() {
        assertNull(BrokerFixture.loginAs("80010001", "abc123", "real"));
        // The session is kept aside so that it can be put back after logout.
        UserLoginInfo session = DMManager.getInstance().userLoginInfo;
        List<String> logouts = new ArrayList<>();
        broker.subs.add(RxBus.getInstance().register("UserLogoutRet", String.class).subscribe(logouts::add));

        DMManager.getInstance().sendLogout();
        // Logout completes asynchronously, so the test waits for the single UserLogoutRet post
        // before checking the cleared state.
        BrokerFixture.waitFor(() -> logouts.size() == 1);
        assertNull(DMManager.getInstance().userLoginInfo);
        assertNull(login.accountProperties);
        assertTrue(login.hasGuest());

        // The server no longer knows the old token.
        DMManager.getInstance().userLoginInfo = session;
        BrokerFixture.Result<UrlInfo> info = new BrokerFixture.Result<UrlInfo>() {
        };
        DMHttpService.getAccountSelfInfo(info);
        // Even with the old session restored on the client, the call is refused with "401", so
        // logout also ended the token on the broker.
        assertEquals("401", info.await().code);
    }
}
