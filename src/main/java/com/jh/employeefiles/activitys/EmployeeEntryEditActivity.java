/*
 * Adds an entry record for one employee. The name and a prefilled company come from the launch
 * extras; the user types the company, post and start date. OK validates the input and hands an
 * EmployeeEntryAddReq to BaseActivity.saveAndFinish, which closes the screen only after the server
 * accepts it.
 */
package com.jh.employeefiles.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.employeefiles.R;
import com.jh.employeefiles.tasks.req.EmployeeEntryAddReq;
import com.jh.employeefiles.utils.HttpUtils;

/**
 * 入职记录: adds one entry (work) record to an employee's file; saved, it returns result 2.
 */
public class EmployeeEntryEditActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The caller gets the result under this request code; the health editor uses 101, so one
     * caller can tell the two screens apart.
     */
    private static final int REQUEST_CODE = 102;
    private EditText edtCompany;
    private EditText edtPost;
    private EditText edtStartDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_edit);
        initTitle("入职记录");
        TextView tvName = findViewById(R.id.tv_name);
        tvName.setText(getIntent().getStringExtra("name"));
        edtCompany = findViewById(R.id.edt_company);
        // The company starts with the workCompany extra but stays editable.
        edtCompany.setText(getIntent().getStringExtra("workCompany"));
        edtPost = findViewById(R.id.edt_post);
        edtStartDate = findViewById(R.id.edt_start_date);
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String company = edtCompany.getText().toString().trim();
        String startDate = edtStartDate.getText().toString().trim();
        // Company and start date are required and are checked in that order, so only the first
        // missing one is reported; the post may stay empty.
        if (TextUtils.isEmpty(company)) {
            BaseToastV.getInstance(this).showToastShort("请输入单位");
        } else if (TextUtils.isEmpty(startDate)) {
            BaseToastV.getInstance(this).showToastShort("请输入入职日期");
        } else {
            Intent intent = getIntent();
            // The ids come from the useId, orgId and storeId extras that startActivityForResult
            // below puts in.
            saveAndFinish(new EmployeeEntryAddReq(intent.getStringExtra("useId"), intent.getStringExtra("orgId"),
                    intent.getStringExtra("storeId"), company, edtPost.getText().toString().trim(), startDate),
                    HttpUtils.getAddEntryUrl(), 2);
        }
    }

    /**
     * where is the detail screen's own launch value; it is passed on, not used here.
     */
    public static void startActivityForResult(Context context, String useId, String workCompany, String orgId, String name, String storeId, int where) {
        // The context must be an Activity, because of the cast at the end; the result returns to
        // that activity's onActivityResult with request code 102.
        Intent intent = new Intent(context, EmployeeEntryEditActivity.class);
        intent.putExtra("useId", useId);
        intent.putExtra("workCompany", workCompany);
        intent.putExtra("orgId", orgId);
        intent.putExtra("name", name);
        intent.putExtra("storeId", storeId);
        intent.putExtra("where", where);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }
}
