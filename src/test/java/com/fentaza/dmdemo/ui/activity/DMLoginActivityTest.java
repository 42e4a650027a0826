package com.fentaza.dmdemo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.fentaza.dm.BrokerFixture;
import com.fentaza.dm.manager.DMLoginManager;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.DMTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class DMLoginActivityTest extends DMTestSupport {

    /** Logs in on the login screen, once the old session's calls are answered (see loginAs). */
    private void logIn(DMLoginActivity login, int typeId, String account, String password) {
        BrokerFixture.settle();
        tap(login, typeId);
        type(login, R.id.et_account, account);
        type(login, R.id.et_password, password);
        int toasts = ShadowToast.shownToastCount();
        tap(login, R.id.btn_login);
        BrokerFixture.waitFor(() -> login.isFinishing() || ShadowToast.shownToastCount() > toasts);
    }

    @Test
    public void loginAsRealOrDemoShowsTheServersRefusalAndLinksToOpenAccount() {
        openMain(null, "visitor");
        tap(main, R.id.ll_tabbar_mine);
        tap(main, R.id.tv_go_login);
        ActivityController<DMLoginActivity> first = Robolectric.buildActivity(DMLoginActivity.class, started(main)).setup();
        DMLoginActivity login = first.get();

        logIn(login, R.id.rb_real, "80010001", "wrong");
        assertEquals("账号或密码错误", toast());
        // The type chosen is the type asked for: a real account is no demo account.
        logIn(login, R.id.rb_demo, "80010001", "abc123");
        assertFalse(login.isFinishing());
        assertEquals("G", DMLoginManager.getInstance().getAccountStatus());

        // Open account: the real register page first, the demo one on its tab.
        tap(login, R.id.tv_open_account);
        DMOpenAccountActivity open = follow(login, DMOpenAccountActivity.class);
        assertTrue(view(open, R.id.tv_real_view).isSelected());
        assertFalse(open.webRealFragment.isHidden());
        assertTrue(open.webDemoFragment.isHidden());
        assertTrue(shadowOf((WebView) open.webRealFragment.getView()).getLastLoadedUrl().endsWith("/register/openRealAccount"));
        tap(open, R.id.tv_demo_view);
        assertTrue(view(open, R.id.tv_demo_view).isSelected());
        assertFalse(view(open, R.id.tv_real_view).isSelected());
        assertTrue(open.webRealFragment.isHidden());
        assertFalse(open.webDemoFragment.isHidden());
        assertTrue(shadowOf((WebView) open.webDemoFragment.getView()).getLastLoadedUrl().endsWith("/register/openDemoAccount"));
        // Recreated, as on a rotation: one pair of pages, the real one shown as its tab is.
        DMOpenAccountActivity reopened = recreate(open);
        assertEquals(2, reopened.getSupportFragmentManager().getFragments().size());
        assertTrue(view(reopened, R.id.tv_real_view).isSelected());
        assertTrue(reopened.webRealFragment.isVisible() && !reopened.webDemoFragment.isVisible());

        logIn(login, R.id.rb_demo, "60010001", "abc123");
        assertTrue(login.isFinishing());
        assertEquals("D", DMLoginManager.getInstance().getAccountStatus());
        assertEquals("demo", DMLoginManager.getInstance().accountType);

        // The demo page's switch to real logs out and opens the login page again.
        first.destroy();
        tap(main, R.id.btn_switch_real);
        DMLoginActivity real = follow(main, DMLoginActivity.class);
        logIn(real, R.id.rb_real, "80010001", "abc123");
        assertTrue(real.isFinishing());
        assertEquals("A", DMLoginManager.getInstance().getAccountStatus());
    }
}
