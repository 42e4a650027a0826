/*
 * Feeds CMS links of the form "action,argument" to DMCmsManager.handleAction on the main screen of
 * a logged-in account. It checks which screen each link starts and with what extras. route waits
 * for the started intent and asserts its class, so a link that opens the wrong screen fails there.
 */
package com.fentaza.dmdemo.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.DMTestSupport;
import com.fentaza.dmdemo.ui.activity.DMAssetsActivity;
import com.fentaza.dmdemo.ui.activity.DMLoginActivity;
import com.fentaza.dmdemo.ui.activity.DMSymbolDetailActivity;
import com.fentaza.dmdemo.ui.activity.DMWebPageActivity;

import org.junit.Test;

public class DMCmsManagerTest extends DMTestSupport {
    private final DMCmsManager cms = DMCmsManager.getInstance();

    /** Runs a CMS link on the main screen and returns the screen it starts. */
    private Intent route(String href, Class<? extends Activity> page) {
        cms.handleAction(main, href);
        return started(main, page);
    }

    @Test
    public void handleActionRoutesEachCmsLink() {
        openMain("80010001", "real");
        assertTrue(route("appGoDeposit,", DMWebPageActivity.class).getStringExtra("webUrl")
                .endsWith("/h5/deposit?account=80010001"));
        route("gotoLogin,", DMLoginActivity.class);
        // getLongExtra returns the default 0 when the extra is missing, which fails against 1.
        assertEquals(1L, route("gotoProduct,1", DMSymbolDetailActivity.class).getLongExtra("symbolId", 0));
        // A symbol the account cannot see leads to login.
        route("gotoProduct,99", DMLoginActivity.class);
        assertEquals("https://h5.broker.example/dz/register/openRealAccount",
                route("gotoRegist,", DMWebPageActivity.class).getStringExtra("webUrl"));
        assertEquals("https://h5.broker.example/dz/other",
                route("gotoOther,https://h5.broker.example/dz/other", DMWebPageActivity.class).getStringExtra("webUrl"));
        // gotoOther with no address and an unknown action both start nothing; idle lets any
        // pending start land before the empty check.
        cms.handleAction(main, "gotoOther,");
        cms.handleAction(main, "gotoNowhere,1");
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());

        // Trade outside the main screen closes it with 505 (on the main screen it shows the trade
        // tab: DMMainActivityTest's splash action).
        tap(main, R.id.ll_tabbar_mine);
        tap(main, R.id.rl_assets);
        DMAssetsActivity assets = follow(main, DMAssetsActivity.class);
        cms.handleAction(assets, "gotoH5Trade,");
        assertTrue(assets.isFinishing());
        assertEquals(505, shadowOf(assets).getResultCode());
    }
}
