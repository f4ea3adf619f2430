/*
 * Launch points of the employee file component. The three list entries go through
 * startStoreFileList. It opens the live component's store picker and, once a store is chosen,
 * opens EmployeeFileListActivity with that store's org and store ids. Each entry passes its own
 * whereFrom: 0, 3 or 1. The detail entries open EmployeeFileDetailActivity directly with whereFrom
 * 0. One uses the signed-in user from ILoginService, the other uses the user the caller passes in.
 */
package com.jh.employeefiles.impl;

import android.content.Context;

import com.jh.app.util.BaseToastV;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.employeefiles.activitys.EmployeeFileDetailActivity;
import com.jh.employeefiles.activitys.EmployeeFileListActivity;
import com.jh.employeefiles.model.EmployeeStoreListModel;
import com.jh.employeefilesinterface.interfaces.IEmployeeFileInterface;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.IGetStoreList;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;

/**
 * The employee file component's entry points, registered with ImplerControl. The file lists are
 * those of the signed-in user's store, which the stores component finds.
 */
public class EmployeeFileInterfaceImpl implements IEmployeeFileInterface {

    @Override
    public void startEmployeeGoverListActivity(Context context) {
        startStoreFileList(context, 0);
    }

    @Override
    public void startEmployeeStoreListActivity(Context context) {
        startStoreFileList(context, 3);
    }

    @Override
    public void startFileDetatilActivity(Context context) {
        ILoginService loginService = ILoginService.getIntance();
        // The org id is null, and the account is passed in the name position.
        EmployeeFileDetailActivity.startActivity(context, 0, loginService.getLastUserId(), null, loginService.getAccount());
    }

    /**
     * 食安管理员 list.
     */
    @Override
    public void startFileListActivity(Context context) {
        startStoreFileList(context, 1);
    }

    /**
     * The file of the given user.
     */
    @Override
    public void startFileListActivity(Context context, String appId, String userId, String userName, int sex) {
        EmployeeFileDetailActivity.startActivity(context, 0, userId, null, userName);
    }

    private void startStoreFileList(final Context context, final int whereFrom) {
        ISelectStoreCallback stores = (ISelectStoreCallback) ImplerControl.getInstance()
                .getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
        // If getImpl returns null, the user sees the toast 未开通此业务 and no screen opens.
        if (stores == null) {
            BaseToastV.getInstance(context).showToastShort("未开通此业务");
            return;
        }
        stores.startNetStoreListActivity(context, "选择门店", false, false, 13, new IGetStoreList() {
            @Override
            public void getStoreListSuccess(StoreBaseInfo infos) {
                // whereFrom is captured from the enclosing call, so each entry point's value
                // reaches the list screen; currentUseId is left unset.
                EmployeeStoreListModel model = new EmployeeStoreListModel();
                model.setOrgId(infos.getOrgId());
                model.setStoreId(infos.getStoreId());
                model.setWhereFrome(whereFrom);
                EmployeeFileListActivity.startActivity(context, model);
            }

            @Override
            public void getStoreListFail(String errMsg, boolean isNoNetWork) {
                // A failure in the picker shows its message, and no list screen opens.
                BaseToastV.getInstance(context).showToastShort(errMsg);
            }
        });
    }
}
