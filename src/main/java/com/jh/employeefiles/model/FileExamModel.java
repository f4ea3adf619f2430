/*
 * Read-only holder for one exam's name, date and result from the detail reply. FileExamAdapter
 * displays these values in a row.
 */
package com.jh.employeefiles.model;

/**
 * One exam record of an employee.
 */
public class FileExamModel {
    private String ExamName;
    private String ExamDate;
    private String Result;

    public String getExamName() {
        return ExamName;
    }

    public String getExamDate() {
        return ExamDate;
    }

    public String getResult() {
        return Result;
    }
}
