package com.fentaza.dmdemo.ui;

import static org.junit.Assert.assertNull;

import androidx.fragment.app.Fragment;

import com.fentaza.dm.BrokerFixture;
import com.fentaza.dmdemo.ScreenSupport;
import com.fentaza.dmdemo.ui.activity.DMMainActivity;
import com.fentaza.dmdemo.ui.fragment.DMMarketFragment;

import org.junit.Rule;

/**
 * Starts the broker stand-in and opens the trading demo's main screen after a login, as the
 * splash leaves it, and reads its pages.
 */
public abstract class DMTestSupport extends ScreenSupport {
    @Rule
    public final BrokerFixture broker = new BrokerFixture();
    protected DMMainActivity main;

    /** Logs in with the stand-in's password (a null account: visitor) and opens the main screen. */
    protected DMMainActivity openMain(String account, String type) {
        assertNull(BrokerFixture.loginAs(account, account == null ? null : "abc123", type));
        main = start(DMMainActivity.class, null);
        idle();
        return main;
    }

    /** The main screen's page of that class. */
    protected <T extends Fragment> T page(Class<T> type) {
        return find(main.getSupportFragmentManager().getFragments(), type);
    }

    /** The market's page of that class (the self symbols page is exactly DMChooseFragment). */
    protected <T extends Fragment> T marketPage(Class<T> type) {
        return find(page(DMMarketFragment.class).getChildFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(Iterable<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (fragment.getClass() == type) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
