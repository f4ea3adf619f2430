package com.jh.employeefiles.tasks.req;

/**
 * The employee files of an org and store; Type is the list's kind (whereFrom, 3 sent as 2). UserId,
 * the signed-in user, decides IsRole.
 */
public class EmployeeFileListReq {
    private final String OrgId;
    private final String StoreId;
    private final int Type;
    private final String UserId;

    public EmployeeFileListReq(String orgId, String storeId, int type, String userId) {
        OrgId = orgId;
        StoreId = storeId;
        Type = type;
        UserId = userId;
    }
}
