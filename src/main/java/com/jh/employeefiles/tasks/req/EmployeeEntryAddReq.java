/*
 * Immutable request body for adding one work record: the employee with their org and store, plus
 * company, post and start date, all fixed at construction since every field is final and has no
 * setter.
 */
package com.jh.employeefiles.tasks.req;

/**
 * A new entry (work) record of one employee.
 */
public class EmployeeEntryAddReq {
    private final String UserId;
    private final String OrgId;
    private final String StoreId;
    private final String Company;
    private final String Post;
    private final String StartDate;

    public EmployeeEntryAddReq(String userId, String orgId, String storeId, String company, String post, String startDate) {
        UserId = userId;
        OrgId = orgId;
        StoreId = storeId;
        Company = company;
        Post = post;
        StartDate = startDate;
    }
}
