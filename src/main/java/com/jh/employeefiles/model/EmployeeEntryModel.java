/*
 * Read-only holder for one entry record from the detail reply. EmployeeEntryAdapter shows its
 * three values in a row.
 */
package com.jh.employeefiles.model;

/**
 * One entry (work) record of an employee.
 */
public class EmployeeEntryModel {
    private String Company;
    private String Post;
    private String StartDate;

    public String getCompany() {
        return Company;
    }

    public String getPost() {
        return Post;
    }

    public String getStartDate() {
        return StartDate;
    }
}
