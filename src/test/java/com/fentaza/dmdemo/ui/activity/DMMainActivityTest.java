/*
 * Checks the trading demo's main screen: which of its four pages shows for each tab, and how a
 * pending splash action and the result codes of screens it opened move it between tabs. It also
 * covers how a logout continues with and without the guest flag. assertShowing is the shared
 * check: after idle, only the expected page is unhidden and its tab is selected. Result codes are
 * delivered with receiveResult against the Intent started by the assets row, so the main screen
 * handles them as if that screen had returned.
 */
package com.fentaza.dmdemo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentaza.dm.BrokerFixture;
import com.fentaza.dm.common.DMConfig;
import com.fentaza.dm.manager.DMLoginManager;
import com.fentaza.dm.manager.DMManager;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.manager.DMCmsManager;
import com.fentaza.dmdemo.ui.DMTestSupport;
import com.fentaza.dmdemo.ui.base.DMBaseFragment;
import com.fentaza.dmdemo.ui.fragment.DMChooseFragment;
import com.fentaza.dmdemo.ui.fragment.DMClosedFragment;
import com.fentaza.dmdemo.ui.fragment.DMHomeFragment;
import com.fentaza.dmdemo.ui.fragment.DMMarketFragment;
import com.fentaza.dmdemo.ui.fragment.DMMineFragment;

import okhttp3.Dispatcher;

import org.junit.Test;

import java.time.Duration;

public class DMMainActivityTest extends DMTestSupport {

    @Test
    public void fourTabsTheSplashActionAndTheResults() throws Exception {
        // The splash action is set before the screen starts, so the new main screen reads it and
        // clears it while opening.
        DMCmsManager.getInstance().splashAction = "gotoH5Trade,";
        openMain("60010001", "demo");
        // The splash picture's action ran once: the trade tab is showing.
        assertNull(DMCmsManager.getInstance().splashAction);
        assertShowing(DMClosedFragment.class, R.id.ll_tabbar_trade);

        main.findViewById(R.id.ll_tabbar_market).performClick();
        assertShowing(DMMarketFragment.class, R.id.ll_tabbar_market);
        main.findViewById(R.id.ll_tabbar_home).performClick();
        assertShowing(DMHomeFragment.class, R.id.ll_tabbar_home);

        // Selecting the mine tab shows a demo account the switch-to-real guide from the CMS.
        main.findViewById(R.id.ll_tabbar_mine).performClick();
        assertShowing(DMMineFragment.class, R.id.ll_tabbar_mine);
        // The guide lies outside the page, so after idling 200 ms the test looks it up in the
        // window's decor view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        TextView guide = main.getWindow().getDecorView().findViewById(R.id.tv_introduce);
        assertEquals("切换说明", guide.getText().toString());

        // A screen opened from here that returns 505 switches to trade; 508 redraws the quote rows
        // in the new colours.
        page(DMMineFragment.class).getView().findViewById(R.id.rl_assets).performClick();
        Intent assets = shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(assets, 505, null);
        assertShowing(DMClosedFragment.class, R.id.ll_tabbar_trade);

        main.setTab(DMMainActivity.TAB_MARKET);
        View rows = marketPage(DMChooseFragment.class).getView().findViewById(R.id.recycler);
        // riseColor returns 0 until the first row is laid out, so this wait also covers the list
        // loading.
        BrokerFixture.waitFor(() -> riseColor(rows) == 0xFF43A047);
        // COLOR_STATUS is 2 only while the 508 result is handled and is set back to 1 before the
        // check, so the colour asserted is the one drawn during that redraw.
        DMConfig.COLOR_STATUS = 2;
        shadowOf(main).receiveResult(assets, 508, null);
        idle();
        DMConfig.COLOR_STATUS = 1;
        assertEquals(0xFFE53935, riseColor(rows));

        // Recreated, as on a rotation, while the answers to the mine and trade pages' requests
        // wait to run: they reach the old pages, whose views are gone. The four pages once, the
        // home page shown.
        main.setTab(DMMainActivity.TAB_MINE);
        main.setTab(DMMainActivity.TAB_TRADE);
        Dispatcher calls = BrokerFixture.httpClient().dispatcher();
        // Polls OkHttp's dispatcher until no call is running or queued, so the answers are already
        // waiting when recreate runs.
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
            Thread.sleep(10);
        }
        main = recreate(main);
        // Counting only DMBaseFragment instances, the recreated screen must hold each of its four
        // pages once, not a restored set plus a new one.
        assertEquals(4, main.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof DMBaseFragment).count());
        assertShowing(DMHomeFragment.class, R.id.ll_tabbar_home);
    }

    @Test
    public void afterALogoutASignOutGoesOnAsVisitorAndASwitchOpensLogin() throws Exception {
        openMain("60010001", "demo");
        WebView home = (WebView) ((ViewGroup) page(DMHomeFragment.class).getView().findViewById(R.id.web_content)).getChildAt(0);
        // Blanking the home web view first means the last-loaded URL checked later proves that the
        // visitor login reloaded it.
        home.loadUrl("about:blank");
        // With the guest flag set, the logout is followed by a visitor login, and the flag is
        // cleared afterwards, as asserted below.
        DMMainActivity.isGuestLogin = true;
        DMManager.getInstance().sendLogout();
        // The visitor's login rebuilds the pages and reloads the home page.
        View marketGuestZone = page(DMMarketFragment.class).getView().findViewById(R.id.ll_guest_zone);
        BrokerFixture.waitFor(() -> marketGuestZone.getVisibility() == View.VISIBLE);
        assertEquals("G", DMLoginManager.getInstance().getAccountStatus());
        assertEquals(View.VISIBLE, page(DMMineFragment.class).getView().findViewById(R.id.ll_guest_zone).getVisibility());
        assertFalse(DMMainActivity.isGuestLogin);
        assertEquals("https://h5.broker.example/dz/home", shadowOf(home).getLastLoadedUrl());

        // A second logout, now without the guest flag, starts the login screen instead.
        DMManager.getInstance().sendLogout();
        started(main, DMLoginActivity.class);
    }

    private void assertShowing(Class<?> type, int tab) {
        idle();
        for (Class<?> page : new Class<?>[]{DMHomeFragment.class, DMClosedFragment.class, DMMarketFragment.class, DMMineFragment.class}) {
            // A page's hidden state must be true exactly when it is not the expected page; the
            // class name serves as the failure message.
            assertEquals(page.getSimpleName(), page != type, page(page.asSubclass(Fragment.class)).isHidden());
        }
        assertTrue(main.findViewById(tab).isSelected());
    }

    /** The colour of the first row's rise/fall text. */
    private static int riseColor(View recycler) {
        View row = ((RecyclerView) recycler).getChildAt(0);
        // A null first row gives 0, a value no real text colour in these tests takes, so waits
        // keep polling.
        return row == null ? 0 : ((TextView) row.findViewById(R.id.tv_rise_fall)).getCurrentTextColor();
    }
}
