/*
 * Tests the mine tab for a funded real account, then across a switch to a demo account, a logout
 * and a visitor login. openMine logs in, shows the tab and waits for the account status text.
 * assertZones checks which of the four zones are visible, row picks a child view of a list, and
 * assertServerPage taps a view and checks the web page it starts. The second test keeps one
 * fragment through every login, so each later assertion reads the same page after the account
 * behind it has changed.
 */
package com.fentaza.dmdemo.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentaza.dm.BrokerFixture;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.DMTestSupport;
import com.fentaza.dmdemo.ui.activity.DMLoginActivity;
import com.fentaza.dmdemo.ui.activity.DMMainActivity;
import com.fentaza.dmdemo.ui.activity.DMMessageCenterActivity;
import com.fentaza.dmdemo.ui.activity.DMPushListActivity;
import com.fentaza.dmdemo.ui.activity.DMWebPageActivity;

import org.junit.Test;

import java.util.Arrays;

public class DMMineFragmentTest extends DMTestSupport {
    /**
     * Set by openMine; assertZones, row and assertServerPage all read it, so each test calls
     * openMine first.
     */
    private DMMineFragment mine;

    /** Logs the real account in and shows its mine page once its status has come. */
    private void openMine(String account, String status) {
        // The login type is always real; the expected status text is what tells the accounts
        // apart.
        openMain(account, "real");
        main.setTab(DMMainActivity.TAB_MINE);
        mine = page(DMMineFragment.class);
        // The status comes in after the page is shown, so the helper waits for the expected text.
        BrokerFixture.waitFor(() -> status.equals(text(mine, R.id.tv_status)));
    }

    @Test
    public void aFundedAccountSeesItsAssetsStatusMenusAndServerPages() throws Exception {
        openMine("80010001", "已认证");
        idle();
        assertEquals("80010001", text(mine, R.id.tv_account_name));
        assertEquals("账户余额($)", text(mine, R.id.tv_text1));
        assertEquals("10000.00", text(mine, R.id.tv_balance));
        assertTrue(text(mine, R.id.tv_margin_available).matches("\\d+\\.\\d\\d"));
        assertZones(R.id.ll_real_zone, R.id.ll_account_zone);

        // The CMS menus for status "A"; the download item and the hidden item never show.
        assertEquals(Arrays.asList("设置", "在线客服", "快讯"), column(view(mine, R.id.ll_hot_zone), R.id.tv_item_name));
        assertEquals(Arrays.asList("账户认证", "资金明细", "消息中心", "去交易"), column(view(mine, R.id.recycler_list), R.id.tv_name));
        assertEquals("已认证", ((TextView) row(R.id.recycler_list, 0).findViewById(R.id.tv_status)).getText().toString());

        row(R.id.ll_hot_zone, 2).performClick();
        Intent messages = started(main, DMPushListActivity.class);
        assertEquals("快讯", messages.getStringExtra("mTitle"));
        row(R.id.recycler_list, 2).performClick();
        assertEquals("消息中心", follow(main, DMMessageCenterActivity.class).getTitle().toString());
        // 去交易 switches the main screen to the trade tab, where the closed-deals page is then no
        // longer hidden.
        row(R.id.recycler_list, 3).performClick();
        assertFalse(page(DMClosedFragment.class).isHidden());

        assertServerPage(R.id.tv_deposit, "/h5/deposit?account=80010001", "存款");
        assertServerPage(R.id.tv_draw, "/h5/withdraw?account=80010001", "取款");
        Thread.sleep(2000);
        assertServerPage(R.id.tv_account_name, "/h5/userinfo?account=80010001", "个人资料");
    }

    @Test
    public void statusZonesAndMenusFollowTheAccountAcrossLogins() throws Exception {
        openMine("80010002", "未认证");

        // The same fragment now shows the demo account: demo and account zones, and a menu with
        // 开立真实账户 where the real account had 账户认证.
        assertNull(BrokerFixture.loginAs("60010001", "abc123", "demo"));
        idle();
        assertEquals("60010001", text(mine, R.id.tv_account_name));
        assertZones(R.id.ll_demo_zone, R.id.ll_account_zone);
        assertEquals(Arrays.asList("资金明细", "消息中心", "开立真实账户", "去交易"), column(view(mine, R.id.recycler_list), R.id.tv_name));

        // Switching to a real account logs out and opens login; back out of it, nobody is logged
        // in and the mine tab, shown again, has the guest zone; the home page's service link
        // opens the CMS one.
        tap(mine, R.id.btn_switch_real);
        started(main, DMLoginActivity.class);
        tap(main, R.id.ll_tabbar_home);
        tap(page(DMHomeFragment.class), R.id.iv_home_cs);
        assertEquals("https://h5.broker.example/dz/cs?lang=zh-CN", started(main).getStringExtra("webUrl"));
        tap(main, R.id.ll_tabbar_mine);
        BrokerFixture.settle();
        assertZones(R.id.ll_guest_zone);
        assertFalse(main.isFinishing());

        // A visitor login keeps the guest zone, hides the assets block and leaves two menu rows.
        assertNull(BrokerFixture.loginAs(null, null, "visitor"));
        idle();
        assertZones(R.id.ll_guest_zone);
        assertEquals(View.GONE, mine.getView().findViewById(R.id.rl_assets).getVisibility());
        assertEquals(Arrays.asList("消息中心", "开立真实账户"), column(view(mine, R.id.recycler_list), R.id.tv_name));
        tap(mine, R.id.tv_go_login);
        started(main, DMLoginActivity.class);
        tap(mine, R.id.tv_go_register);
        assertEquals("https://h5.broker.example/dz/register/openRealAccount", started(main).getStringExtra("webUrl"));
    }

    /**
     * Only the end of the address is compared, since the broker builds these pages from its base
     * address, whose host and port come before the path.
     */
    private void assertServerPage(int id, String address, String title) {
        tap(mine, id);
        Intent page = started(main, DMWebPageActivity.class);
        assertTrue(page.getStringExtra("webUrl").endsWith(address));
        assertEquals(title, page.getStringExtra("mTitle"));
    }

    /** Only these of the four zones show. */
    private void assertZones(Integer... shown) {
        // shown is Integer... rather than int... so that Arrays.asList gives a list of boxed ids
        // that contains can match; from an int array it would hold the array itself and find
        // nothing.
        for (int zone : new int[]{R.id.ll_real_zone, R.id.ll_demo_zone, R.id.ll_account_zone, R.id.ll_guest_zone}) {
            int visibility = Arrays.asList(shown).contains(zone) ? View.VISIBLE : View.GONE;
            assertEquals(visibility, mine.getView().findViewById(zone).getVisibility());
        }
    }

    /**
     * Returns null when the list has fewer children than index.
     */
    private View row(int list, int index) {
        return ((ViewGroup) mine.getView().findViewById(list)).getChildAt(index);
    }
}
