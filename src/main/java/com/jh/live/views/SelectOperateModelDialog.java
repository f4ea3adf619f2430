/*
 * Builds one tappable text row per MODES entry, in order. A tap closes the dialog and reports the
 * row's mode code and its text to the listener.
 */
package com.jh.live.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 运营方式: 1 集配单位, 2 委托经营, 3 自主经营; a tap hands the mode and its text on.
 */
public class SelectOperateModelDialog extends Dialog {
    private static final String[] MODES = {"集配单位", "委托经营", "自主经营"};

    public SelectOperateModelDialog(Context context, final OnShareItemClickListener listener) {
        super(context);
        setTitle("运营方式");
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < MODES.length; i++) {
            // The code is the index plus one and is captured per row, so tapping "委托经营" at index 1
            // reports 2.
            final int type = i + 1;
            final TextView item = new TextView(context);
            item.setText(MODES[i]);
            item.setTextSize(17);
            item.setPadding(40, 30, 40, 30);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs after dismiss() has been called. The text it receives is
                    // the row's own, so it always equals MODES[type - 1].
                    dismiss();
                    listener.onShareItemClick(type, item.getText().toString());
                }
            });
            layout.addView(item);
        }
        setContentView(layout);
    }

    public interface OnShareItemClickListener {
        void onShareItemClick(int type, String des);
    }
}
