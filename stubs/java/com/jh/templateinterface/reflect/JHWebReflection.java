package com.jh.templateinterface.reflect;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.jh.webviewinterface.dto.JHWebViewData;

/**
 * Stand-in for the web view component: opens the page with the device's browser (ACTION_VIEW).
 */
public class JHWebReflection {
    public static void startJHWebview(Context context, JHWebViewData data) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getUrl())));
        } catch (ActivityNotFoundException e) {
            Log.e("JHWebReflection", "no browser for " + data.getUrl());
        }
    }
}
