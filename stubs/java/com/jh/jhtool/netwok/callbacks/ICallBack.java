package com.jh.jhtool.netwok.callbacks;

/**
 * Stand-in for the network tool's request callback; both methods run on the main thread.
 */
public interface ICallBack<T> {
    void success(T t);

    void fail(String errMsg, boolean isNoNetWork);
}
