package com.jh.publicintelligentsupersion.views.pickview.listener;

import android.view.View;

/**
 * Stand-in for the picker library of the platform: the picked option's positions.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
