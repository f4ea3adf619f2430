/*
 * Builds each employee file endpoint by appending a fixed path to one base URL, so every method
 * shares the same server setting and the "employee/" prefix.
 */
package com.jh.employeefiles.utils;

import com.jh.common.app.application.AppSystem;

/**
 * URLs of the employee file requests, on the server of the setting serverUrl (storeConfigure.xml).
 */
public class HttpUtils {
    private static String getBaseUrl() {
        // Read from the assets on every call, not cached. No slash is added before "employee/", so
        // serverUrl must end with one; a serverUrl ending in "/" then gives serverUrl +
        // "employee/fileList" for the file list.
        return AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "serverUrl") + "employee/";
    }

    public static String getFileListUrl() {
        return getBaseUrl() + "fileList";
    }

    public static String getFileDetailUrl() {
        return getBaseUrl() + "detail";
    }

    public static String getSaveHealthUrl() {
        return getBaseUrl() + "healthSave";
    }

    public static String getAddEntryUrl() {
        return getBaseUrl() + "entryAdd";
    }

    public static String getCertificateListUrl() {
        return getBaseUrl() + "certificateList";
    }

    public static String getSubmitEmployeeCertificateUrl() {
        return getBaseUrl() + "certificateSubmit";
    }

    public static String getCertificateKindUrl() {
        return getBaseUrl() + "certificateKinds";
    }
}
