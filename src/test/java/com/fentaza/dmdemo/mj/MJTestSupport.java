package com.fentaza.dmdemo.mj;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.fentaza.dmdemo.ScreenSupport;

import org.junit.Before;

/**
 * Starts the college program at MJMainActivity, as its launcher does.
 */
public abstract class MJTestSupport extends ScreenSupport {
    MJMainActivity main;

    @Before
    public void startMain() {
        main = start(MJMainActivity.class, null);
    }

    /** Opens a tab of the main screen, then one of its buttons' screens. */
    <T extends Activity> T open(int tab, Fragment page, int button, Class<T> cls) {
        tap(main, tab);
        tap(page, button);
        return follow(main, cls);
    }
}
