package com.jh.employeefiles.tasks.req;

/**
 * The health, entry and exam data of one employee.
 */
public class EmployeeDetailReq {
    private final String UserId;
    private final String OrgId;
    private final String StoreId;

    public EmployeeDetailReq(String userId, String orgId, String storeId) {
        UserId = userId;
        OrgId = orgId;
        StoreId = storeId;
    }
}
