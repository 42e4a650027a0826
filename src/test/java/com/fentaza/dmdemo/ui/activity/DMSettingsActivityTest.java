/*
 * Drives the settings screen as a user reaches it, in one running session: a seeded cache file is
 * cleared, the rise/fall colour is switched through the colour page's result, and the
 * close-settings and password rows open their pages. Sign-out is then confirmed in a dialog, after
 * which the app goes on as a visitor. Each step relies on the state the earlier ones leave, so the
 * guest checks at the end hold only after the sign-out above them.
 */
package com.fentaza.dmdemo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.fentaza.dm.BrokerFixture;
import com.fentaza.dm.common.DMConfig;
import com.fentaza.dm.manager.DMLoginManager;
import com.fentaza.dm.manager.DMManager;
import com.fentaza.dm.utils.SpUtils;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.DMTestSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

public class DMSettingsActivityTest extends DMTestSupport {

    /** Mine tab, then the CMS "设置" item, as the user reaches the settings. */
    private DMSettingsActivity openSettings() {
        tap(main, R.id.ll_tabbar_mine);
        tapText(main, "设置");
        return follow(main, DMSettingsActivity.class);
    }

    @Test
    public void settingsChangeColourClearCacheAndSignOutToVisitor() throws Exception {
        openMain("80010001", "real");
        // 1536 zero bytes give the cache a size above zero, so the drop to 0.00B after clearing
        // can be seen.
        File cached = new File(main.getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[1536]);
        }
        cached.setLastModified(System.currentTimeMillis() - 60000);
        DMSettingsActivity settings = openSettings();
        assertEquals("V 1.0.0", text(settings, R.id.tv_version));
        assertNotEquals("0.00B", text(settings, R.id.tv_cache_size));
        tap(settings, R.id.ll_clear_cache);
        // Clearing ends asynchronously; waiting for its toast keeps the label and file checks from
        // running too early.
        BrokerFixture.waitFor(() -> "缓存清除完毕".equals(toast()));
        assertEquals("0.00B", text(settings, R.id.tv_cache_size));
        assertFalse(cached.exists());

        // The colour page returns 508 and the label follows.
        assertEquals("绿涨红跌", text(settings, R.id.tv_color_status));
        tap(settings, R.id.ll_change_color);
        // Peeked, not taken, so follow below still finds it; the same Intent goes back into
        // receiveResult, which pairs a result with the request that started it.
        Intent request = shadowOf(settings).peekNextStartedActivity();
        DMChangeColorActivity color = follow(settings, DMChangeColorActivity.class);
        assertTrue(view(color, R.id.tv_green_rise).isSelected());
        tap(color, R.id.tv_red_rise);
        assertTrue(color.isFinishing());
        assertEquals(508, shadowOf(color).getResultCode());
        // Robolectric does not carry the colour page's result back by itself, so its code 508 is
        // delivered here by hand.
        shadowOf(settings).receiveResult(request, 508, null);
        assertEquals("红涨绿跌", text(settings, R.id.tv_color_status));
        // A static field, so the value set here holds for the rest of this test.
        DMConfig.COLOR_STATUS = 1;

        tap(settings, R.id.ll_close_setting);
        assertEquals("平仓设置", follow(settings, DMCloseSettingsActivity.class).getTitle().toString());
        tap(settings, R.id.ll_update_password);
        assertEquals("修改密码", follow(settings, DMUpdatePasswordActivity.class).getTitle().toString());
        // By now the first settings screen has finished, which is why sign-out below opens a fresh
        // one.
        assertTrue(settings.isFinishing());

        // Sign out asks first, then blanks the saved password and goes on as a visitor.
        DMSettingsActivity again = openSettings();
        tap(again, R.id.tv_sign_out);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确定要退出登录？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The visitor login after sign-out ends asynchronously, so all three conditions are polled
        // together rather than checked once.
        BrokerFixture.waitFor(() -> again.isFinishing()
                && DMManager.getInstance().userLoginInfo != null && DMLoginManager.getInstance().hasGuest());
        assertEquals("", SpUtils.getInstance().getLoginPassword("80010001"));

        // Guests get neither the password row nor sign-out.
        DMSettingsActivity guest = openSettings();
        assertEquals(View.GONE, view(guest, R.id.ll_update_password).getVisibility());
        assertEquals(View.GONE, view(guest, R.id.tv_sign_out).getVisibility());
    }
}
