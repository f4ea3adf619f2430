package com.jh.common.about.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the platform's pull-to-refresh container: a pull down while its content is at the
 * top calls the header listener (unless setNoRefresh(true)), a pull up at the bottom the footer
 * listener (unless setNoAddMore(true)).
 */
public class PullToRefreshViewH extends LinearLayout {
    private static final int PULL_DISTANCE = 120;
    private final TextView header;
    private boolean noRefresh;
    private boolean noAddMore;
    private float downY;
    private OnHeaderRefreshListener headerListener;
    private OnFooterRefreshListener footerListener;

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
        this.noAddMore = noAddMore;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        headerListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        footerListener = listener;
    }

    public void onHeaderRefreshComplete() {
        header.setVisibility(GONE);
    }

    private View content() {
        return getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - downY;
            return (dy > 10 && !noRefresh && !content().canScrollVertically(-1))
                    || (dy < -10 && !noAddMore && !content().canScrollVertically(1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            if (dy > PULL_DISTANCE && !noRefresh && headerListener != null) {
                header.setVisibility(VISIBLE);
                headerListener.onHeaderRefresh(this);
            } else if (dy < -PULL_DISTANCE && !noAddMore && footerListener != null) {
                footerListener.onFooterRefresh(this);
            }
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
