/*
 * Response for one employee's detail page: a success flag, the health check fields, a few loose
 * text fields, and two lists of entry records and exams. It has getters only, so the values are
 * whatever the response filled in.
 */
package com.jh.employeefiles.tasks.res;

import com.jh.employeefiles.model.EmployeeEntryModel;
import com.jh.employeefiles.model.FileExamModel;

import java.util.List;

/**
 * One employee's health check, entry records and exams.
 */
public class EmployeeDetailRes {
    private boolean IsSuccess;
    private String HealthDate;
    private String HealthResult;
    private String HealthImg;
    private String WebMore;
    private String WorkCompany;
    private String PersonIdResult;
    private List<EmployeeEntryModel> Entrys;
    private List<FileExamModel> Exams;

    /**
     * Named after the field IsSuccess as it stands, which gives the doubled prefix.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getHealthDate() {
        return HealthDate;
    }

    public String getHealthResult() {
        return HealthResult;
    }

    public String getHealthImg() {
        return HealthImg;
    }

    public String getWebMore() {
        return WebMore;
    }

    public String getWorkCompany() {
        return WorkCompany;
    }

    public String getPersonIdResult() {
        return PersonIdResult;
    }

    /**
     * Either list may be null when the response did not fill it; nothing here defaults it to an
     * empty list.
     */
    public List<EmployeeEntryModel> getEntrys() {
        return Entrys;
    }

    public List<FileExamModel> getExams() {
        return Exams;
    }
}
