/*
 * Stacks the caller's inflated layout above a DatePicker set to date, passing the layout to
 * customLayout; returnData sends the picked day at local midnight, since clear() zeroes the time.
 */
package com.jh.publicintelligentsupersion.views.pickview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.jh.publicintelligentsupersion.views.pickview.listener.CustomListener;
import com.jh.publicintelligentsupersion.views.pickview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for the picker library of the platform: a dialog with the caller's layout over
 * a platform DatePicker.
 */
public class TimePickerView {
    private final Dialog dialog;
    private final DatePicker picker;
    private final View layout;
    private final OnTimeSelectListener listener;

    public TimePickerView(Context context, Calendar date, int layoutRes, CustomListener customListener, OnTimeSelectListener listener) {
        this.listener = listener;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        layout = LayoutInflater.from(context).inflate(layoutRes, content, false);
        content.addView(layout);
        picker = new DatePicker(context);
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        content.addView(picker);
        if (customListener != null) customListener.customLayout(layout);
        dialog = new Dialog(context);
        dialog.setContentView(content);
    }

    /**
     * Hands the picked date to the OnTimeSelectListener.
     */
    public void returnData() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        listener.onTimeSelect(picked.getTime(), layout);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
