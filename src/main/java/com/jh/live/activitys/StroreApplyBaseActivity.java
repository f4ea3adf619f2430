/*
 * Base class that gives its subclasses one loading dialog, made on demand, to show and hide.
 */
package com.jh.live.activitys;

import android.app.Activity;

import com.jh.common.dialog.ProgressDialog;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;

/**
 * Base of the store application screens: the loading dialog.
 */
public class StroreApplyBaseActivity extends Activity {
    private ProgressDialog loadingDialog;

    public void showLoading() {
        // The dialog is made on the first show and reused after that; calling dismissLoading
        // before any show does nothing.
        if (loadingDialog == null) {
            loadingDialog = ProgressDialogUtils.getDialog(this, "加载中...");
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
