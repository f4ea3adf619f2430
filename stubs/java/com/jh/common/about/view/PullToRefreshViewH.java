/*
 * Intercepts a downward move of more than 10 px when the last child cannot scroll up. A release
 * more than 120 px below the down point shows the header and calls the listener, and
 * onHeaderRefreshComplete hides the header.
 */
package com.jh.common.about.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the platform's pull-to-refresh container: a pull down while its content is at the
 * top calls the header listener, unless setNoRefresh(true). Load-more (the footer) is off in
 * every caller here, so setNoAddMore and the footer listener are taken and not used.
 */
public class PullToRefreshViewH extends LinearLayout {
    private static final int PULL_DISTANCE = 120;
    private final TextView header;
    private boolean noRefresh;
    private float downY;
    private OnHeaderRefreshListener headerListener;

    public PullToRefreshViewH(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new TextView(context);
        header.setText("正在刷新...");
        header.setVisibility(GONE);
        addView(header);
    }

    public void setNoRefresh(boolean noRefresh) {
        this.noRefresh = noRefresh;
    }

    public void setNoAddMore(boolean noAddMore) {
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        headerListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
    }

    public void onHeaderRefreshComplete() {
        header.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return event.getY() - downY > 10 && !noRefresh && !getChildAt(getChildCount() - 1).canScrollVertically(-1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && event.getY() - downY > PULL_DISTANCE && !noRefresh && headerListener != null) {
            header.setVisibility(VISIBLE);
            headerListener.onHeaderRefresh(this);
        }
        return true;
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshViewH view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshViewH view);
    }
}
