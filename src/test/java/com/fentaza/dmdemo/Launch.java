/*
 * Runs one of two apps end to end and leaves a text dump and a PNG of the screen the user ends on.
 * settle moves time forward and tracks the screen stack in top and below, so every later step acts
 * on whatever screen is current. Typing is retried before each tap and once more at the end, so a
 * field that only appears on a later screen still gets its text.
 */
package com.fentaza.dmdemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fentaza.dm.common.DMConfig;
import com.fentaza.dmdemo.mj.MJMainActivity;
import com.fentaza.dmdemo.ui.activity.DMSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The host's part: starts the program named by -Dlaunch=college|trading as a launcher would, plays
 * -Dtype=id=text,... and -Dtaps=id,... on the screens it reaches, then prints the texts of the top
 * screen and saves it as target/screen.png. Run with `mvn -B test -Dtest=Launch -Dlaunch=...`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    /**
     * The screen that taps, typing and printing act on; settle replaces it as screens start and
     * finish.
     */
    private Activity top;
    /**
     * Screens covered by top, most recent first; when top finishes, the one pushed last becomes
     * top again.
     */
    private final Deque<Activity> below = new ArrayDeque<>();

    @Test
    public void launch() throws Exception {
        // Any value other than "trading", including no value at all, launches the college app.
        boolean trading = "trading".equals(System.getProperty("launch", "college"));
        if (trading) {
            // Only the trading app takes a config address, which -Dconfig.url may override.
            DMConfig.CHECK_CONFIG_URL = System.getProperty("config.url", DMConfig.CHECK_CONFIG_URL);
        }
        Class<? extends Activity> start = trading ? DMSplashActivity.class : MJMainActivity.class;
        top = Robolectric.buildActivity(start).setup().get();
        // The trading app gets 8 s (160 steps of 50 ms) to get past its splash and load; the other
        // app gets 1 s.
        settle(trading ? 8000 : 1000);
        Map<String, String> typing = new LinkedHashMap<>();
        for (String pair : System.getProperty("type", "").split(",")) {
            if (pair.contains("=")) {
                // The pair is split at its first '=', so a text may itself contain '='. Pairs with
                // no '=', including the single empty string from an unset property, are skipped.
                typing.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        // An empty -Dtaps gives one empty tap, which only types.
        for (String tap : System.getProperty("taps", "").split(",")) {
            type(typing);
            if (!tap.isEmpty()) {
                find(tap).performClick();
                // Each tap gets 2 s so that the screen it opens can load before the next id is
                // looked up.
                settle(2000);
            }
        }
        type(typing);
        System.out.println("== " + top.getClass().getSimpleName() + ": " + top.getTitle());
        print(root());
        // The bitmap takes the root's laid-out size.
        View root = root();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Lets the main looper and the network run for a while, following every screen that opens or closes. */
    private void settle(long millis) throws Exception {
        // Each step idles the main looper for 50 ms of virtual time, then sleeps 50 ms of real
        // time so that network threads can answer.
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The started intent is read from the screen that was top when the step began, before
            // a finishing top is popped.
            Intent next = shadowOf(top).getNextStartedActivity();
            if (top.isFinishing() && !below.isEmpty()) {
                top = below.pop();
            }
            if (next != null) {
                // A finishing screen is not pushed, so going back never returns to it.
                if (!top.isFinishing()) {
                    below.push(top);
                }
                top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            Thread.sleep(50);
        }
    }

    /** The showing dialog's window if there is one, else the top screen's. */
    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return top.getWindow().getDecorView();
    }

    /** The shown view with that id name: hidden pages keep their views too. */
    private View find(String idName) {
        // Only shown views are searched, which skips fragments and pages that are hidden but still
        // attached.
        View view = shown(root(), top.getResources().getIdentifier(idName, "id", top.getPackageName()));
        if (view == null) {
            throw new IllegalArgumentException("No view " + idName + " on " + top.getClass().getSimpleName());
        }
        return view;
    }

    private View shown(View view, int id) {
        // An invisible view hides its whole subtree, so the search stops there.
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types each text once its field is on screen. */
    private void type(Map<String, String> typing) {
        // The loop runs over a copy of the keys so that entries can be removed inside it. Each
        // text is removed once typed, so it is typed only once.
        for (String id : typing.keySet().toArray(new String[0])) {
            View view = shown(root(), top.getResources().getIdentifier(id, "id", top.getPackageName()));
            // Ids not yet on screen, or on views that are not EditText, stay in the map for a
            // later call.
            if (view instanceof EditText) {
                ((EditText) view).setText(typing.remove(id));
            }
        }
    }

    /** Prints the text of every visible TextView, depth first. */
    private void print(View view) {
        if (!view.isShown()) {
            return;
        }
        // Empty TextViews are skipped, so the dump holds only text that is actually shown.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
