/*
 * Every getter reads serverUrl from storeConfigure.xml again on each call and appends "store/"
 * plus a fixed path. For a serverUrl value S, getRelatStoreListUrl returns S + "store/relatList".
 */
package com.jh.live.utils;

import com.jh.common.app.application.AppSystem;

/**
 * URLs of the stores requests, on the server of the setting serverUrl (storeConfigure.xml).
 */
public class HttpUtils {
    private static String getBaseUrl() {
        // No separator is added before "store/", so the configured serverUrl has to end with one
        // for the paths to join correctly.
        return AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "serverUrl") + "store/";
    }

    public static String getRelatStoreListUrl() {
        return getBaseUrl() + "relatList";
    }

    public static String getNewStoreListUrl() {
        return getBaseUrl() + "newList";
    }

    public static String getStoreExInfoUrl() {
        return getBaseUrl() + "exInfo";
    }

    public static String getSubmitStoreExInfoUrl() {
        return getBaseUrl() + "exInfoSave";
    }

    public static String getDistributionListUrl() {
        return getBaseUrl() + "distributionList";
    }

    public static String getEntrustListUrl() {
        return getBaseUrl() + "entrustList";
    }
}
