/*
 * The calls EmployeeDetailPresent makes on the detail screen. setState always comes first. Only
 * after a successful reply come the health fields, then the entry list, then the exam list, in
 * that order.
 */
package com.jh.employeefiles.inter;

import com.jh.employeefiles.model.EmployeeEntryModel;
import com.jh.employeefiles.model.FileExamModel;

import java.util.List;

/**
 * The file detail screen as EmployeeDetailPresent sees it.
 */
public interface IEmployeeDetailView {
    void setState(boolean isShow, boolean isNet);

    void refreshExamData(List<FileExamModel> models);

    void refreshEntryData(List<EmployeeEntryModel> models);

    void setHealthData(String healthDate, String result, String img, String webMore, String workCompany, String personIdCompany);
}
