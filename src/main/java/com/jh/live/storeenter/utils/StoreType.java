/*
 * Pairs each completion state with its integer code, 1 to 4, read through getState().
 */
package com.jh.live.storeenter.utils;

/**
 * 商家信息完善状态.
 */
public enum StoreType {
    CLAIM(1), AUDIT(2), PERFECTED(3), CLAIMED(4);

    private final int state;

    StoreType(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
