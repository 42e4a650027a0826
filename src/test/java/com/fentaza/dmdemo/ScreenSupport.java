package com.fentaza.dmdemo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fentaza.dm.BrokerFixture;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the screens of a test, plays the user's taps on them (a screen is an activity or a
 * fragment) and follows the screens they start; closes every screen it opened after the test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenSupport {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Opens a screen with this intent (null: as its launcher starts it). */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Recreates an opened screen, as a rotation does, and returns the new one. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T recreate(T screen) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == screen) {
                return (T) controller.recreate().get();
            }
        }
        throw new IllegalArgumentException("not opened here: " + screen);
    }

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    /** Opens the screen `from` started next, which must be of this type. */
    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        return start(type, started(from, type));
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

    /** As started(from), the screen being of this type. */
    public static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs the main looper a little past its due tasks, so that pending frames lay views out. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static View root(Object screen) {
        return screen instanceof Fragment ? ((Fragment) screen).getView()
                : ((Activity) screen).getWindow().getDecorView();
    }

    public static View view(Object screen, int id) {
        return root(screen).findViewById(id);
    }

    /** Taps the view with this id, then lets the main thread run. */
    public static void tap(Object screen, int id) {
        view(screen, id).performClick();
        idle();
    }

    /** Taps the row showing this text (its nearest clickable parent). */
    public static void tapText(Object screen, String text) {
        View view = find(root(screen), text);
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

    /** The texts of the rows' views with this id (View.NO_ID: of the rows themselves). */
    public static List<String> column(View rows, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) rows).getChildCount(); i++) {
            View row = ((ViewGroup) rows).getChildAt(i);
            texts.add(((TextView) (id == View.NO_ID ? row : row.findViewById(id))).getText().toString());
        }
        return texts;
    }

    public static String text(Object screen, int id) {
        return ((TextView) view(screen, id)).getText().toString();
    }

    public static void type(Object screen, int id, String text) {
        ((EditText) view(screen, id)).setText(text);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
