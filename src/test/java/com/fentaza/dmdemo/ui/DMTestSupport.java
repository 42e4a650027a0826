package com.fentaza.dmdemo.ui;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fentaza.dm.BrokerFixture;
import com.fentaza.dmdemo.ui.activity.DMMainActivity;
import com.fentaza.dmdemo.ui.fragment.DMMarketFragment;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Opens DMMainActivity after a login against the broker stand-in, and reads its pages.
 */
public abstract class DMTestSupport {
    protected ActivityController<DMMainActivity> controller;
    protected DMMainActivity main;

    /**
     * Starts the stand-in, logs the account in (a null account as visitor) and opens the main
     * screen.
     */
    protected DMMainActivity open(String account, String type) throws Exception {
        BrokerFixture.start();
        assertNull(BrokerFixture.loginAs(account, account == null ? null : "abc123", type));
        controller = Robolectric.buildActivity(DMMainActivity.class).setup();
        main = controller.get();
        idle();
        return main;
    }

    @After
    public void closeAll() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        BrokerFixture.stop();
    }

    /**
     * Runs the main looper a little past its due tasks, so that pending frames lay views out.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * The main screen's page of that class.
     */
    protected <T extends Fragment> T page(Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * The market's page of that class (the self symbols page is exactly DMChooseFragment).
     */
    protected <T extends Fragment> T marketPage(Class<T> type) {
        for (Fragment fragment : page(DMMarketFragment.class).getChildFragmentManager().getFragments()) {
            if (fragment.getClass() == type) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    protected static View click(Fragment page, int id) {
        View view = page.getView().findViewById(id);
        view.performClick();
        idle();
        return view;
    }

    protected static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    /**
     * The next screen the main screen starts, waiting for the network up to 5 s.
     */
    protected Intent next() {
        final Intent[] next = new Intent[1];
        BrokerFixture.waitFor(() -> next[0] != null || (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static String screen(Intent intent) {
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }
}
