package com.fentaza.dmdemo.mj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the college program at MJMainActivity, as its launcher does, and plays the user's taps.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MJTestSupport {
    MJMainActivity main;

    @Before
    public void startMain() {
        main = Robolectric.buildActivity(MJMainActivity.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View view(Object screen, int id) {
        View root = screen instanceof Fragment ? ((Fragment) screen).getView()
                : ((Activity) screen).getWindow().getDecorView();
        return root.findViewById(id);
    }

    /** Taps the view with this id on a screen or tab page, then lets the main thread run. */
    static void tap(Object screen, int id) {
        view(screen, id).performClick();
        idle();
    }

    static String text(Object screen, int id) {
        return ((TextView) view(screen, id)).getText().toString();
    }

    static void type(Object screen, int id, String text) {
        ((EditText) view(screen, id)).setText(text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The intent of the screen the last tap on this activity asked for, checked for its class. */
    static Intent next(Activity from, Class<? extends Activity> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen the last tap asked for. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, next(from, cls)).setup().get();
    }

    /** Opens a tab of the main screen, then one of its buttons' screens. */
    <T extends Activity> T open(int tab, Fragment page, int button, Class<T> cls) {
        tap(main, tab);
        tap(page, button);
        return follow(main, cls);
    }
}
