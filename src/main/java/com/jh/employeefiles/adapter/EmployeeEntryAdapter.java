/*
 * Shows each entry record in a two-line row: the company on the first line, then the post and the
 * start date after 入职 on the second.
 */
package com.jh.employeefiles.adapter;

import android.content.Context;
import android.widget.TextView;

import com.jh.employeefiles.model.EmployeeEntryModel;

/**
 * The entry (work) records of an employee.
 */
public class EmployeeEntryAdapter extends TwoLineAdapter<EmployeeEntryModel> {
    public EmployeeEntryAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void bind(EmployeeEntryModel item, TextView first, TextView second) {
        first.setText(item.getCompany());
        second.setText(item.getPost() + "  入职：" + item.getStartDate());
    }
}
