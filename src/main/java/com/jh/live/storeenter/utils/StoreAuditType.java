package com.jh.live.storeenter.utils;

/**
 * 商家审核状态: AUDITING 申请中 (not editable), PASS 已通过.
 */
public enum StoreAuditType {
    AUDITING(1), PASS(2);

    private final int state;

    StoreAuditType(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
