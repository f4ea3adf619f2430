package com.jh.employeefiles.tasks.req;

/**
 * The employee files of an org and store; Type is the list's kind (whereFrom, 3 sent as 2).
 */
public class EmployeeFileListReq {
    private final String OrgId;
    private final String StoreId;
    private final int Type;

    public EmployeeFileListReq(String orgId, String storeId, int type) {
        OrgId = orgId;
        StoreId = storeId;
        Type = type;
    }
}
