package com.fentaza.dmdemo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fentaza.dm.BrokerFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the broker stand-in, logs in and opens the trading demo's main screen as the splash
 * leaves it, then plays the user's taps on the screens that open.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TradingSupport {
    protected DMMainActivity main;

    @Before
    public void startBroker() throws Exception {
        BrokerFixture.start();
    }

    @After
    public void stopBroker() throws Exception {
        BrokerFixture.stop();
    }

    /** Logs in with the stand-in's password (a null account: visitor) and opens the main screen. */
    protected DMMainActivity openMain(String account, String type) {
        assertNull(BrokerFixture.loginAs(account, account == null ? null : "abc123", type));
        return main = Robolectric.buildActivity(DMMainActivity.class).setup().get();
    }

    /** Waits for the screen `from` starts next and returns its intent, as Android passes it on. */
    public static Intent started(Activity from) {
        BrokerFixture.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }

    /** Opens the screen `from` started next, which must be of this type. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static View view(Activity screen, int id) {
        return screen.getWindow().getDecorView().findViewById(id);
    }

    public static void tap(Activity screen, int id) {
        view(screen, id).performClick();
        idle();
    }

    /** Taps the row showing this text (its nearest clickable parent). */
    public static void tapText(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String text(Activity screen, int id) {
        return ((TextView) view(screen, id)).getText().toString();
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) view(screen, id)).setText(text);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
