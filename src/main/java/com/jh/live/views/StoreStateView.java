/*
 * Adapts the library's PbStateView to the component's own IOnStateViewRefresh and adds shorthand
 * calls that show the no-network or no-data state.
 */
package com.jh.live.views;

import android.content.Context;
import android.util.AttributeSet;

import com.jh.live.interfaces.IOnStateViewRefresh;
import com.jh.publicintelligentsupersion.views.PbStateView;

/**
 * The stores component's state view: shows itself with the no-network or no-data message, and
 * retries through IOnStateViewRefresh.
 */
public class StoreStateView extends PbStateView {
    public StoreStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each retry from the base view is forwarded to the matching method of refresh. A null refresh
     * is accepted here, and the NullPointerException comes only when a retry happens.
     */
    public void setOnStateViewRefresh(final IOnStateViewRefresh refresh) {
        setOnStateViewRefresh(new com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh() {
            @Override
            public void refreshForNoNetWork() {
                refresh.refreshForNoNetWork();
            }

            @Override
            public void refreshForNoData() {
                refresh.refreshForNoData();
            }
        });
    }

    public void setNoNetWorkShow() {
        setNoNetWorkShow(true);
    }

    public void setNoDataShow() {
        setNoDataShow(true);
    }

    /**
     * Hides by making the view GONE, so it also stops taking up layout space.
     */
    public void hideAllView() {
        setVisibility(GONE);
    }
}
