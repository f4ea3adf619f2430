package com.jh.common.app.application;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

/**
 * Stand-in for the platform's AppSystem: the application context (set at start), the app id
 * (setting appId) and the settings in the assets' XML files.
 */
public class AppSystem {
    private static final AppSystem instance = new AppSystem();
    private Context context;

    public static AppSystem getInstance() {
        return instance;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return readXMLFromAssets("storeConfigure.xml", "appId");
    }

    /**
     * Text of the element named key in the assets' XML file; null when missing.
     */
    public String readXMLFromAssets(String fileName, String key) {
        try (InputStream in = context.getAssets().open(fileName)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && key.equals(parser.getName())) {
                    return parser.nextText().trim();
                }
            }
        } catch (Exception e) {
            Log.e("AppSystem", "readXMLFromAssets " + fileName, e);
        }
        return null;
    }
}
