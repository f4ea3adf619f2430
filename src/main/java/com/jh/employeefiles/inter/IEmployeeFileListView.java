package com.jh.employeefiles.inter;

import com.jh.employeefiles.model.FileListModel;

import java.util.List;

/**
 * The file list screen as EmployeeFileListPresent sees it.
 */
public interface IEmployeeFileListView {
    /**
     * isShow: show the state view instead of the list; isNet: the cause was the network.
     */
    void setState(boolean isShow, boolean isNet);

    /**
     * isrole: the signed-in user may edit the files.
     */
    void refrushData(List<FileListModel> models, boolean isrole);
}
