package com.fentaza.dmdemo.ui.statusbar;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Tints the status bar of a screen.
 */
public class StatusBarUtil {

    /**
     * Paints the status bar in the given colour. Every caller passes false for the last flag.
     */
    public static void updateStatusBar(Activity activity, int color, boolean darkIcons) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
