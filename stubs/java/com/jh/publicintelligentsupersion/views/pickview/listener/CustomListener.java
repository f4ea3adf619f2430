package com.jh.publicintelligentsupersion.views.pickview.listener;

import android.view.View;

/**
 * Stand-in for the picker library of the platform: hands the custom layout to the caller.
 */
public interface CustomListener {
    void customLayout(View v);
}
