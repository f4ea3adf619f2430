package com.jh.live.storeenter.interfaces;

import com.jh.live.storeenter.dto.resp.ResBusniessExInfo;
import com.jh.live.storeenter.dto.resp.StoreExInfoRes;

/**
 * The store extra info screen as StoreExInfoPresenter sees it.
 */
public interface IStoreExInfoViewCallback {
    void failed(String msg, boolean isNoNetWork);

    void successed(ResBusniessExInfo data);

    void submitSuccessed(StoreExInfoRes data);

    void submitFailed(String msg, boolean isNoNetWork);
}
