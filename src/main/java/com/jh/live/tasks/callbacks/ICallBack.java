package com.jh.live.tasks.callbacks;

/**
 * Answer of a stores task, on the main thread.
 */
public interface ICallBack<T> {
    void success(T t);

    void fail(String errMsg, boolean isNoNetWork);
}
