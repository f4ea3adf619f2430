/*
 * Reuses the whole distribution-unit screen and changes only the title and the URL the units come
 * from. Ticking, the "distrStoreIds" result and the launch all run through the parent's code.
 */
package com.jh.live.storeenter.activity;

import android.content.Context;

import com.jh.live.utils.HttpUtils;

import java.util.List;

/**
 * 委托经营单位: as the distribution units, from the entrust list.
 */
public class StoreEntrustListActivity extends StoreDistributionListActivity {
    @Override
    protected String getTitleText() {
        return "委托经营单位";
    }

    @Override
    protected String getUrl() {
        return HttpUtils.getEntrustListUrl();
    }

    /**
     * Passes its own class to the parent's start(), so the same extras and request code reach this
     * subclass.
     */
    public static void startStoreEntrustListActivity(Context context, String storeId, List<String> distrStoreIds, int requestCode) {
        start(context, StoreEntrustListActivity.class, storeId, distrStoreIds, requestCode);
    }
}
