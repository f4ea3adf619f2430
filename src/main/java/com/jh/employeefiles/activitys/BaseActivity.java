/*
 * Two helpers for the employee file screens. initTitle wires the layout's title bar so that its
 * left button closes the screen. saveAndFinish posts a request behind a progress dialog and closes
 * the screen with a result code once the server reports success.
 */
package com.jh.employeefiles.activitys;

import android.app.Activity;

import com.jh.app.util.BaseToastV;
import com.jh.common.dialog.ProgressDialog;
import com.jh.employeefiles.R;
import com.jh.employeefiles.tasks.res.EmployeeSaveRes;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.TitleBar;

/**
 * Base of the employee file screens.
 */
public class BaseActivity extends Activity {

    /**
     * The title bar of the layout: its title, back closes the screen.
     */
    protected void initTitle(String title) {
        // The content view must contain a view with id titlebar_file, so call this after
        // setContentView.
        TitleBar titleBar = findViewById(R.id.titlebar_file);
        titleBar.setTitle(title);
        titleBar.setOnViewClick(new TitleBar.OnViewClickListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onCenterClick() {
            }
        });
    }

    /**
     * Sends req to url; when saved the screen closes with resultCode, otherwise the message shows.
     */
    protected void saveAndFinish(Object req, String url, final int resultCode) {
        // The dialog is dismissed first in both the success and the failure callback.
        final ProgressDialog dialog = ProgressDialogUtils.getDialog(this, "保存中...");
        dialog.show();
        HttpRequestUtils.postHttpData(req, url, new ICallBack<EmployeeSaveRes>() {
            @Override
            public void success(EmployeeSaveRes res) {
                dialog.dismiss();
                // A null reply shows the fixed text 保存失败. A reply with IsSuccess false shows the
                // server's message. In both cases the screen stays open so the user can retry.
                if (res != null && res.isIsSuccess()) {
                    setResult(resultCode);
                    finish();
                } else {
                    BaseToastV.getInstance(BaseActivity.this).showToastShort(res == null ? "保存失败" : res.getMessage());
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                dialog.dismiss();
                BaseToastV.getInstance(BaseActivity.this).showToastShort(errMsg);
            }
        }, EmployeeSaveRes.class);
    }
}
