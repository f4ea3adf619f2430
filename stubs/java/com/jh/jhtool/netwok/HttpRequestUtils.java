package com.jh.jhtool.netwok;

import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.HttpUtil;

/**
 * Stand-in for the network tool's request helper: the same JSON POST as HttpUtil.
 */
public class HttpRequestUtils {
    public static <T> void postHttpData(Object req, String url, final ICallBack<T> callBack, Class<T> cls) {
        HttpUtil.getHttpData(req, url, new com.jh.publicintelligentsupersion.task.callbacks.ICallBack<T>() {
            @Override
            public void success(T t) {
                callBack.success(t);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                callBack.fail(errMsg, isNoNetWork);
            }
        }, cls);
    }
}
