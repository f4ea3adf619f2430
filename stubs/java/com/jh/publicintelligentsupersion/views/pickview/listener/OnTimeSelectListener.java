package com.jh.publicintelligentsupersion.views.pickview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for the picker library of the platform: the picked date.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
