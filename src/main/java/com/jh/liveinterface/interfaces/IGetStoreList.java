package com.jh.liveinterface.interfaces;

import com.jh.liveinterface.dto.StoreBaseInfo;

/**
 * Answer of a store lookup.
 */
public interface IGetStoreList {
    void getStoreListSuccess(StoreBaseInfo infos);

    void getStoreListFail(String errMsg, boolean isNoNetWork);
}
