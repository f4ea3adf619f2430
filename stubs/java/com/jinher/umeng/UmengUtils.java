package com.jinher.umeng;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service (not rebuilt): logs the event.
 */
public class UmengUtils {
    public static void onEvent(Context context, String eventId, String label) {
        Log.i("Umeng", eventId + " " + label);
    }
}
