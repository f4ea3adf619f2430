package com.jh.callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Stand-in for the platform's activity lifecycle callback: knows the activity in the foreground.
 */
public class PublicActivityLifeCycleCallback implements Application.ActivityLifecycleCallbacks {
    private static Activity runningActivity;

    /**
     * Made once per application start, when no activity runs yet.
     */
    public PublicActivityLifeCycleCallback() {
        runningActivity = null;
    }

    /**
     * The resumed activity of this app, or null while the app is in the background.
     */
    public static Activity isRunningActivity() {
        return runningActivity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        runningActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (runningActivity == activity) {
            runningActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
