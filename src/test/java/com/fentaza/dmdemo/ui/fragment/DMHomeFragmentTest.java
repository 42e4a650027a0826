/*
 * Checks the home page's web content and its two header buttons, once for a demo user and once for
 * a visitor. The service link carries the account number only when someone is logged in. The
 * messages button opens the push list for a user; a visitor gets a dialog instead, which leads to
 * registering when no login is saved and to the login screen when one is.
 */
package com.fentaza.dmdemo.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.fentaza.dm.utils.SpUtils;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.DMTestSupport;
import com.fentaza.dmdemo.ui.activity.DMLoginActivity;
import com.fentaza.dmdemo.ui.activity.DMPushListActivity;
import com.fentaza.dmdemo.ui.activity.DMWebPageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class DMHomeFragmentTest extends DMTestSupport {

    @Test
    public void aUserSeesTheCmsPageAndReachesServiceAndMessages() throws Exception {
        openMain("60010001", "demo");
        DMHomeFragment home = page(DMHomeFragment.class);
        WebView web = (WebView) ((ViewGroup) home.getView().findViewById(R.id.web_content)).getChildAt(0);
        assertEquals("https://h5.broker.example/dz/home", shadowOf(web).getLastLoadedUrl());

        tap(home, R.id.iv_home_cs);
        Intent cs = started(main, DMWebPageActivity.class);
        // A logged-in user's service link carries the account number after the language; a
        // visitor's link, checked below, has only the language.
        assertEquals("https://h5.broker.example/dz/cs?lang=zh-CN&account_no=60010001", cs.getStringExtra("webUrl"));
        assertEquals(1, cs.getIntExtra("back_action", 0));

        // The red dot is shown by hand so that the messages tap can be seen to hide it.
        home.showRedDot();
        tap(home, R.id.iv_home_msg);
        Intent messages = started(main, DMPushListActivity.class);
        assertEquals("https://h5.broker.example/dz/msgbox", messages.getStringExtra("webUrl"));
        assertEquals(View.GONE, home.getView().findViewById(R.id.iv_red_dot).getVisibility());
    }

    @Test
    public void aGuestIsAskedToRegisterOrWithSavedLoginsToLogIn() throws Exception {
        openMain(null, "visitor");
        DMHomeFragment home = page(DMHomeFragment.class);
        tap(home, R.id.iv_home_cs);
        assertEquals("https://h5.broker.example/dz/cs?lang=zh-CN", started(main).getStringExtra("webUrl"));

        tap(home, R.id.iv_home_msg);
        assertEquals("请先注册", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("https://h5.broker.example/dz/register/openRealAccount", started(main).getStringExtra("webUrl"));

        // Only the saved login changes between the two taps, and it turns the register prompt into
        // a login prompt.
        SpUtils.getInstance().saveLogin("60010001", "abc123", "demo");
        tap(home, R.id.iv_home_msg);
        assertEquals("请先登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        started(main, DMLoginActivity.class);
    }
}
