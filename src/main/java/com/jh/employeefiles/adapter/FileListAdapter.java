package com.jh.employeefiles.adapter;

import android.content.Context;
import android.widget.TextView;

import com.jh.employeefiles.activitys.EmployeeFileDetailActivity;
import com.jh.employeefiles.model.FileListModel;

/**
 * The employees of a file list. A tap opens the employee's file for a result; only a user with the
 * role gets the list's whereFrom (3 allows editing), the others open it read-only.
 */
public class FileListAdapter extends TwoLineAdapter<FileListModel> {
    private boolean isRole;
    private final int whereFrom;

    public FileListAdapter(Context mContext, boolean isRole, int whereFrom) {
        super(mContext);
        this.isRole = isRole;
        this.whereFrom = whereFrom;
    }

    public void setRole(boolean isRole) {
        this.isRole = isRole;
    }

    @Override
    protected void bind(FileListModel item, TextView first, TextView second) {
        first.setText(item.getName());
        second.setText(item.getPost() + "  健康证：" + item.getHealthResult());
    }

    @Override
    protected void onItemClick(FileListModel item) {
        EmployeeFileDetailActivity.startActivityForResult(mContext, whereFrom, item.getUserId(), item.getOrgId(), item.getName(),
                item.getStoreId(), isRole ? whereFrom : 0);
    }
}
