package com.jh.publicintelligentsupersion.views.pickview.listener;

/**
 * Stand-in for the picker library of the platform: the option under the cursor changed.
 */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
