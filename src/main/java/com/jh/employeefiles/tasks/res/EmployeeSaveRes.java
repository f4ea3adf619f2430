/*
 * Result of a save request: a success flag plus an accompanying message.
 */
package com.jh.employeefiles.tasks.res;

/**
 * Answer to a save.
 */
public class EmployeeSaveRes {
    private boolean IsSuccess;
    private String Message;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }
}
