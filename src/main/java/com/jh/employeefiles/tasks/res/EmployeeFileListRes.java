package com.jh.employeefiles.tasks.res;

import com.jh.employeefiles.model.FileListModel;

import java.util.List;

/**
 * The employees of a file list, and whether the signed-in user may edit their files.
 */
public class EmployeeFileListRes {
    private boolean IsRole;
    private List<FileListModel> Data;

    public boolean isIsRole() {
        return IsRole;
    }

    public List<FileListModel> getData() {
        return Data;
    }
}
