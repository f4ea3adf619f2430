/*
 * Shows each exam in a two-line row, its name on top and the date and result below, separated by
 * two spaces; taps do nothing.
 */
package com.jh.employeefiles.adapter;

import android.content.Context;
import android.widget.TextView;

import com.jh.employeefiles.model.FileExamModel;

/**
 * The exams of an employee.
 */
public class FileExamAdapter extends TwoLineAdapter<FileExamModel> {
    public FileExamAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void bind(FileExamModel item, TextView first, TextView second) {
        first.setText(item.getExamName());
        second.setText(item.getExamDate() + "  " + item.getResult());
    }
}
