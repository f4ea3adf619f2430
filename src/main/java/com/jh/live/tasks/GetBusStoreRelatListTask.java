/*
 * Subclasses supply the request through initRequest() and may override getUrl(). run() builds the
 * request, posts it, and forwards the answer or the failure, unchanged, to the component's own
 * ICallBack. This class adapts the library callback type to that interface.
 */
package com.jh.live.tasks;

import android.content.Context;

import com.jh.live.tasks.callbacks.ICallBack;
import com.jh.live.tasks.dtos.requests.ReqStoreListDto;
import com.jh.live.tasks.dtos.results.ResBusStoreRelatDto;
import com.jh.live.utils.HttpUtils;
import com.jh.publicintelligentsupersion.utils.HttpUtil;

/**
 * The stores related to a user: posts what initRequest() builds and answers the callback on the
 * main thread. Run through JHTaskExecutor.
 */
public abstract class GetBusStoreRelatListTask implements Runnable {
    protected final Context mContext;
    private final ICallBack<ResBusStoreRelatDto> callBack;

    public GetBusStoreRelatListTask(Context mContext, ICallBack<ResBusStoreRelatDto> callBack) {
        this.mContext = mContext;
        this.callBack = callBack;
    }

    /**
     * Called on each run(), so every execution builds and sends a new request.
     */
    public abstract ReqStoreListDto initRequest();

    /**
     * Defaults to the relatList path. GetBusStoreNewListTask overrides this to use newList.
     */
    protected String getUrl() {
        return HttpUtils.getRelatStoreListUrl();
    }

    @Override
    public void run() {
        // The fully qualified library ICallBack is needed because the imported ICallBack name
        // already refers to the component's interface.
        HttpUtil.getHttpData(initRequest(), getUrl(), new com.jh.publicintelligentsupersion.task.callbacks.ICallBack<ResBusStoreRelatDto>() {
            @Override
            public void success(ResBusStoreRelatDto dto) {
                callBack.success(dto);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                callBack.fail(errMsg, isNoNetWork);
            }
        }, ResBusStoreRelatDto.class);
    }
}
