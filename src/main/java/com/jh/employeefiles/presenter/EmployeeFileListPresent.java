/*
 * Loads one file list and reports the outcome to IEmployeeFileListView. getFileListData posts the
 * org, store, list type and the signed-in user's id to the file list URL. The view then shows
 * either the state view, or the rows together with whether the user may edit.
 */
package com.jh.employeefiles.presenter;

import android.content.Context;

import com.jh.common.bean.ContextDTO;
import com.jh.employeefiles.inter.IEmployeeFileListView;
import com.jh.employeefiles.tasks.req.EmployeeFileListReq;
import com.jh.employeefiles.tasks.res.EmployeeFileListRes;
import com.jh.employeefiles.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

/**
 * Loads a file list from the server and answers through IEmployeeFileListView.
 */
public class EmployeeFileListPresent {
    private final Context mContext;
    private final IEmployeeFileListView view;

    public EmployeeFileListPresent(Context mContext, IEmployeeFileListView view) {
        this.mContext = mContext;
        this.view = view;
    }

    /**
     * An empty list shows the no-data state; a failure the no-network or no-data state.
     */
    public void getFileListData(String orgId, String storeId, int type) {
        // The user id is read from ContextDTO at call time, so each load uses whoever is signed in
        // at that moment.
        HttpRequestUtils.postHttpData(new EmployeeFileListReq(orgId, storeId, type, ContextDTO.getCurrentUserId()), HttpUtils.getFileListUrl(), new ICallBack<EmployeeFileListRes>() {
            @Override
            public void success(EmployeeFileListRes res) {
                // A null reply, null data and an empty list all lead to the no-data state.
                if (res == null || res.getData() == null || res.getData().isEmpty()) {
                    view.setState(true, false);
                } else {
                    view.setState(false, false);
                    // The role flag comes with each reply, so every load refreshes it along with
                    // the rows.
                    view.refrushData(res.getData(), res.isIsRole());
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                view.setState(true, isNoNetWork);
            }
        }, EmployeeFileListRes.class);
    }
}
