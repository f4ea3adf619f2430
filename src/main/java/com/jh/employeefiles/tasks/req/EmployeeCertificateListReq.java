/*
 * Request body holding only the id of the user whose certificates are listed.
 */
package com.jh.employeefiles.tasks.req;

/**
 * Certificates of one user.
 */
public class EmployeeCertificateListReq {
    private String UserId;

    public void setUserId(String userId) {
        UserId = userId;
    }
}
