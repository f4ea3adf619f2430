package com.jh.live.interfaces;

/**
 * Retry from the stores component's state view.
 */
public interface IOnStateViewRefresh {
    void refreshForNoData();

    void refreshForNoNetWork();
}
