package com.jh.publicintelligentsupersion.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the platform's title bar: back on the left, the title, a text on the right.
 */
public class TitleBar extends LinearLayout {
    private final TextView left;
    private final TextView title;
    private final TextView right;
    private OnViewClickListener listener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        left = addText("返回", 0);
        title = addText("", 1);
        title.setGravity(Gravity.CENTER);
        right = addText("", 0);
        left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onLeftClick();
            }
        });
        title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onCenterClick();
            }
        });
        right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onRightClick();
            }
        });
    }

    private TextView addText(String text, float weight) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(17);
        view.setPadding(24, 24, 24, 24);
        addView(view, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setRightText(String text, int color) {
        right.setText(text);
        right.setTextColor(color);
    }

    public void setOnViewClick(OnViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener {
        void onRightClick();

        void onLeftClick();

        void onCenterClick();
    }
}
