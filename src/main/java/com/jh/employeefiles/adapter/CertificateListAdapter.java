/*
 * Lists certificates in two-line rows: type and holder on the first line, number and issue date on
 * the second. The whereFrom given at construction decides whether a tap does anything.
 */
package com.jh.employeefiles.adapter;

import android.content.Context;
import android.widget.TextView;

import com.jh.employeefiles.activitys.EmployeeEditeCertificateActivity;
import com.jh.employeefiles.tasks.res.EmployeeCertificateListRes;

/**
 * The certificates of a user. For whereFrom 3 a tap edits the certificate (result 3); isRole is
 * not used by these rows.
 */
public class CertificateListAdapter extends TwoLineAdapter<EmployeeCertificateListRes.DataBean> {
    private final int whereFrom;

    public CertificateListAdapter(Context mContext, boolean isRole, int whereFrom) {
        super(mContext);
        this.whereFrom = whereFrom;
    }

    @Override
    protected void bind(EmployeeCertificateListRes.DataBean item, TextView first, TextView second) {
        first.setText(item.getCertificateType() + "  " + item.getUserName());
        second.setText("编号：" + item.getCertificateCode() + "  发证日期：" + item.getIssueDate());
    }

    @Override
    protected void onItemClick(EmployeeCertificateListRes.DataBean item) {
        // With any other whereFrom the tap has no effect, so the list is read-only there.
        if (3 == whereFrom) {
            EmployeeEditeCertificateActivity.startActivityForResult(mContext, item, item.getUserId(), 3);
        }
    }
}
