package com.jh.live.tasks;

import android.content.Context;

import com.jh.live.tasks.callbacks.ICallBack;
import com.jh.live.tasks.dtos.results.ResBusStoreRelatDto;
import com.jh.live.utils.HttpUtils;

/**
 * The stores of a type for a user's account (安厨 type 32); answers in Data.
 */
public abstract class GetBusStoreNewListTask extends GetBusStoreRelatListTask {
    public GetBusStoreNewListTask(Context mContext, ICallBack<ResBusStoreRelatDto> callBack) {
        super(mContext, callBack);
    }

    @Override
    protected String getUrl() {
        return HttpUtils.getNewStoreListUrl();
    }
}
