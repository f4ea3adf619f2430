/*
 * StoreExInfoPresenter.submitExInfo passes this object straight to the view's submitSuccessed. The
 * presenter checks neither IsSuccess nor Message.
 */
package com.jh.live.storeenter.dto.resp;

/**
 * Answer to saving a store's extra info.
 */
public class StoreExInfoRes {
    private boolean IsSuccess;
    private String Message;
    private String StoreId;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public String getStoreId() {
        return StoreId;
    }
}
