/*
 * Edits one employee's health check. The header shows the name and company from the extras. The
 * date is typed in and the result is picked from a radio group. OK validates both and sends an
 * EmployeeHealthSaveReq through BaseActivity.saveAndFinish, which closes the screen once the
 * server accepts it.
 */
package com.jh.employeefiles.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.employeefiles.R;
import com.jh.employeefiles.tasks.req.EmployeeHealthSaveReq;
import com.jh.employeefiles.utils.HttpUtils;

/**
 * 健康证编辑: the health check date and result of one employee; saved, it returns result 1.
 */
public class EmployeeHealthEditActivity extends BaseActivity implements View.OnClickListener {
    private static final int REQUEST_CODE = 101;
    private String useId;
    private EditText edtHealthDate;
    private RadioGroup rgHealthResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_edit);
        // Kept in a field because the request in onClick needs it after creation.
        useId = getIntent().getStringExtra("useId");
        initTitle("健康证");
        TextView tvName = findViewById(R.id.tv_name);
        tvName.setText(getIntent().getStringExtra("name") + "  " + getIntent().getStringExtra("workCompany"));
        edtHealthDate = findViewById(R.id.edt_health_date);
        rgHealthResult = findViewById(R.id.rg_health_result);
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String date = edtHealthDate.getText().toString().trim();
        // getCheckedRadioButtonId returns -1 while nothing is selected, which the check below
        // relies on.
        int checked = rgHealthResult.getCheckedRadioButtonId();
        if (TextUtils.isEmpty(date)) {
            BaseToastV.getInstance(this).showToastShort("请输入体检日期");
        } else if (checked == -1) {
            BaseToastV.getInstance(this).showToastShort("请选择体检结果");
        } else {
            // The result sent is the text of the checked button, not an index, so renaming a radio
            // label in the layout changes the value stored on the server.
            String result = ((RadioButton) findViewById(checked)).getText().toString();
            saveAndFinish(new EmployeeHealthSaveReq(useId, date, result), HttpUtils.getSaveHealthUrl(), 1);
        }
    }

    /**
     * The context must be an Activity because of the cast; the result comes back with request code
     * 101.
     */
    public static void startActivityForResult(Context context, String useId, String workCompany, String name) {
        Intent intent = new Intent(context, EmployeeHealthEditActivity.class);
        intent.putExtra("useId", useId);
        intent.putExtra("workCompany", workCompany);
        intent.putExtra("name", name);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }
}
