package com.jh.publicintelligentsupersion.interfaces;

/**
 * Stand-in for the platform's state view retry callback.
 */
public interface IOnStateViewRefresh {
    void refreshForNoNetWork();

    void refreshForNoData();
}
