package com.fentaza.dm.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * The stack of the app's living activities, fed by the application's lifecycle callbacks; the
 * last created one is the current one.
 */
public class AppActivities {
    private static final AppActivities SINGLETON = new AppActivities();
    private final LinkedList<Activity> activities = new LinkedList<>();

    public static AppActivities getSingleton() {
        return SINGLETON;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.getLast();
    }

    public void finishAllActivities() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    public static boolean isTopActivity(Activity activity) {
        return getSingleton().currentActivity() == activity;
    }
}
