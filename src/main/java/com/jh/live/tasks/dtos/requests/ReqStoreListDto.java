package com.jh.live.tasks.dtos.requests;

/**
 * The stores of a user of one type (13 related stores, 32 stores by account).
 */
public class ReqStoreListDto {
    private String AppId;
    private String UserId;
    private String UserName;
    private String UserAccount;
    private int Type;

    public void setAppId(String appId) {
        AppId = appId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setUserAccount(String userAccount) {
        UserAccount = userAccount;
    }

    public void setType(int type) {
        Type = type;
    }
}
