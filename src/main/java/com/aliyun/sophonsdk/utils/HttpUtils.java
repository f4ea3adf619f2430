package com.aliyun.sophonsdk.utils;

import com.jh.common.app.application.AppSystem;

/**
 * URLs of the call-message requests, on the server of the setting serverUrl (storeConfigure.xml).
 */
public class HttpUtils {
    private static String getBaseUrl() {
        return AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "serverUrl");
    }

    public static String sendRefuseMsg() {
        return getBaseUrl() + "rtc/refuseMsg";
    }

    public static String requestCompleteCall() {
        return getBaseUrl() + "rtc/completeCall";
    }
}
