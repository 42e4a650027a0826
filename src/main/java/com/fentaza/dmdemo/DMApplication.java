/*
 * At process start, initializes the SDK manager with this application. It then registers lifecycle
 * callbacks that add each created activity to the AppActivities singleton and remove it when
 * destroyed; the other five callbacks do nothing.
 */
package com.fentaza.dmdemo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.fentaza.dm.base.AppActivities;
import com.fentaza.dm.manager.DMManager;

/**
 * Hands the application's context to the SDK and keeps AppActivities' stack of living activities.
 */
public class DMApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Init runs right after super.onCreate, so the SDK is set up before any activity of this
        // process is created and tracked.
        DMManager.getInstance().init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppActivities.getSingleton().addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removal on destroy keeps the stack from holding activities that have already
                // finished.
                AppActivities.getSingleton().removeActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
