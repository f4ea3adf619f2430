package com.jh.employeefiles.tasks.req;

/**
 * The health check of one employee: date and result.
 */
public class EmployeeHealthSaveReq {
    private final String UserId;
    private final String HealthDate;
    private final String HealthResult;

    public EmployeeHealthSaveReq(String userId, String healthDate, String healthResult) {
        UserId = userId;
        HealthDate = healthDate;
        HealthResult = healthResult;
    }
}
