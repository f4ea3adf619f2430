package com.jh.publicintelligentsupersion.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;

/**
 * Stand-in for the platform's state view: a no-network or no-data message with a retry button
 * that calls IOnStateViewRefresh.
 */
public class PbStateView extends LinearLayout {
    private final TextView message;
    private final Button retry;
    private IOnStateViewRefresh refresh;
    private boolean noNetWork;

    public PbStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        message = new TextView(context);
        addView(message);
        retry = new Button(context);
        retry.setText("重新加载");
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refresh == null) return;
                if (noNetWork) refresh.refreshForNoNetWork();
                else refresh.refreshForNoData();
            }
        });
        addView(retry);
    }

    public void setOnStateViewRefresh(IOnStateViewRefresh refresh) {
        this.refresh = refresh;
    }

    public void setNoNetWorkShow(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
        noNetWork = true;
        message.setText("网络不给力，请检查网络");
    }

    public void setNoDataShow(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
        noNetWork = false;
        message.setText("暂无数据");
    }
}
