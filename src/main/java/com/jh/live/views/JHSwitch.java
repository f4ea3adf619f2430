/*
 * Wraps the platform's checked-change listener so callers receive the switch as a View together
 * with its new state. Changes made through setChecked reach the listener as well as taps do.
 */
package com.jh.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * A switch whose listener hears every change of its state.
 */
public class JHSwitch extends Switch {
    public JHSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A CompoundButton holds one checked-change listener, so this replaces any listener set
     * earlier, through either method.
     */
    public void setOnCheckChangeListener(final OnCheckChangeListener listener) {
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheckChanged(buttonView, isChecked);
            }
        });
    }

    public interface OnCheckChangeListener {
        void onCheckChanged(View view, boolean isChecked);
    }
}
