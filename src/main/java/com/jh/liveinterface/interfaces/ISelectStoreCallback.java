package com.jh.liveinterface.interfaces;

import android.content.Context;

import com.jh.liveinterface.dto.StoreBaseInfo;

/**
 * The stores component's store lookup, store lists and store cache.
 */
public interface ISelectStoreCallback {
    /**
     * Finds the signed-in user's store (cached, or from the server) and answers getStoreList.
     */
    void startNetStoreListActivity(Context context, String storeId, boolean isVerify, boolean netToLocal, int httpState, IGetStoreList getStoreList);

    void startStoreListActivity(int storeType);

    void saveStoreInfo(StoreBaseInfo storeInfoBase);

    StoreBaseInfo getStoreInfo();

    void saveStoreInfoByType(StoreBaseInfo infos, String type);

    StoreBaseInfo getStoreInfoByType(String type);

    void startStoreListActivityForResult(String appId, int position, int requestCode);
}
