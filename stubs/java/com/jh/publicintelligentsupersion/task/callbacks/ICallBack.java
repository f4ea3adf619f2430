package com.jh.publicintelligentsupersion.task.callbacks;

/**
 * Stand-in for the platform's request callback; both methods run on the main thread.
 */
public interface ICallBack<T> {
    void success(T t);

    void fail(String errMsg, boolean isNoNetWork);
}
