package com.jh.component.getImpl;

import android.util.Log;

import com.jh.common.app.application.AppSystem;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the platform's component locator. The registrations are the app's own asset
 * impl.properties ("component/interface=class"); each implementation is created once.
 */
public class ImplerControl {
    private static final ImplerControl instance = new ImplerControl();
    private final Map<String, Object> impls = new HashMap<>();
    private Properties registrations;

    public static ImplerControl getInstance() {
        return instance;
    }

    /**
     * The implementation registered for the component and interface, or null when none is.
     */
    public synchronized Object getImpl(String component, String interfaceName, Object params) {
        String key = component + "/" + interfaceName;
        if (!impls.containsKey(key)) {
            Object impl = null;
            String className = registrations().getProperty(key);
            if (className != null) {
                try {
                    impl = Class.forName(className).getDeclaredConstructor().newInstance();
                } catch (Exception e) {
                    Log.e("ImplerControl", "cannot create " + className, e);
                }
            }
            impls.put(key, impl);
        }
        return impls.get(key);
    }

    private Properties registrations() {
        if (registrations == null) {
            registrations = new Properties();
            try (InputStream in = AppSystem.getInstance().getContext().getAssets().open("impl.properties")) {
                registrations.load(in);
            } catch (Exception e) {
                Log.e("ImplerControl", "no impl.properties", e);
            }
        }
        return registrations;
    }
}
