/*
 * Starts the splash screen against the local broker that the BrokerFixture rule runs, and checks
 * what its loading leaves behind: the websocket address from the config, the login's account
 * status, and the CMS action chosen when the splash picture is tapped before the main screen
 * opens. Without a saved login the visitor status "G" is used, and a saved demo account gives "D".
 * A config address with nothing listening gives a toast and no navigation.
 */
package com.fentaza.dmdemo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fentaza.dm.BrokerFixture;
import com.fentaza.dm.common.DMConfig;
import com.fentaza.dm.manager.DMLoginManager;
import com.fentaza.dm.utils.SpUtils;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ScreenSupport;
import com.fentaza.dmdemo.manager.DMCmsManager;

import org.junit.Rule;
import org.junit.Test;

import java.net.ServerSocket;

public class DMSplashActivityTest extends ScreenSupport {
    @Rule
    public final BrokerFixture broker = new BrokerFixture();

    @Test
    public void startReadsConfigAndCmsLogsInAndOpensMainFromTheSplashPicture() throws Exception {
        // Both are cleared first, so the later checks prove that the splash fetched the config and
        // the CMS anew.
        DMConfig.WS_URL = "";
        DMCmsManager.getInstance().cmsConfigBean = null;

        DMSplashActivity splash = start(DMSplashActivity.class, null);
        View picture = splash.findViewById(R.id.iv_splash);
        // The picture gets its listener only once loading is done, so waiting for it is the sign
        // that login has finished.
        BrokerFixture.waitFor(picture::hasOnClickListeners);
        assertTrue(DMConfig.WS_URL.startsWith("ws://127.0.0.1:"));
        assertEquals("G", DMLoginManager.getInstance().getAccountStatus());

        // The hidden and the expired items are passed over; the visitor gets the third's link.
        picture.performClick();
        assertEquals("gotoRegist,", DMCmsManager.getInstance().splashAction);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DMMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSavedAccountLogsInWithItsOwnType() throws Exception {
        SpUtils.getInstance().saveLogin("60010001", "abc123", "demo");

        DMSplashActivity splash = start(DMSplashActivity.class, null);
        View picture = splash.findViewById(R.id.iv_splash);
        BrokerFixture.waitFor(picture::hasOnClickListeners);
        assertEquals("D", DMLoginManager.getInstance().getAccountStatus());
        picture.performClick();
        assertEquals("appGoDeposit,", DMCmsManager.getInstance().splashAction);
    }

    @Test
    public void withTheServerDownItToastsAndStays() throws Exception {
        // Port 0 picks a free port, and the socket closes when the block ends, so nothing should
        // be listening at the address the config fetch uses.
        try (ServerSocket closed = new ServerSocket(0)) {
            DMConfig.CHECK_CONFIG_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/api/getConfig";
        }
        DMSplashActivity splash = start(DMSplashActivity.class, null);
        BrokerFixture.waitFor(() -> toast() != null);
        assertEquals("网络连接失败", toast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
