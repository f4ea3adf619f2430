package com.jh.publicintelligentsupersion.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jh.common.app.application.AppSystem;
import com.jh.util.GsonUtil;

/**
 * Stand-in for the platform's key-value store: values are kept as JSON in SharedPreferences.
 */
public class PBSharedUtils {
    private static final PBSharedUtils instance = new PBSharedUtils();

    public static PBSharedUtils getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        return AppSystem.getInstance().getContext().getSharedPreferences("pb_shared", Context.MODE_PRIVATE);
    }

    public void saveObject(String key, Object value) {
        preferences().edit().putString(key, GsonUtil.toJson(value)).apply();
    }

    public <T> T getObject(String key, T defaultValue, Class<T> cls) {
        String json = preferences().getString(key, null);
        return json == null ? defaultValue : GsonUtil.fromJson(json, cls);
    }
}
