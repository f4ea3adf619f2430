/*
 * Holds one employee's user, org and store ids, fixed at construction. getViewData posts them as
 * an EmployeeDetailReq to the file detail URL and reports the outcome to the view. The view first
 * learns whether to show the state view. Only after a successful reply does it get the health
 * fields, the entry records and the exam records.
 */
package com.jh.employeefiles.presenter;

import android.content.Context;

import com.jh.employeefiles.inter.IEmployeeDetailView;
import com.jh.employeefiles.tasks.req.EmployeeDetailReq;
import com.jh.employeefiles.tasks.res.EmployeeDetailRes;
import com.jh.employeefiles.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

/**
 * Loads one employee's health, entry and exam data and answers through IEmployeeDetailView.
 */
public class EmployeeDetailPresent {
    private final Context mContext;
    private final IEmployeeDetailView view;
    private final String useId;
    private final String orgId;
    private final String storeId;

    public EmployeeDetailPresent(Context mContext, IEmployeeDetailView view, String useId, String orgId, String storeId) {
        this.mContext = mContext;
        this.view = view;
        this.useId = useId;
        this.orgId = orgId;
        this.storeId = storeId;
    }

    /**
     * An unknown employee shows the no-data state; a failure the no-network or no-data state.
     */
    public void getViewData() {
        HttpRequestUtils.postHttpData(new EmployeeDetailReq(useId, orgId, storeId), HttpUtils.getFileDetailUrl(), new ICallBack<EmployeeDetailRes>() {
            @Override
            public void success(EmployeeDetailRes res) {
                // A null reply and a reply with IsSuccess false are treated alike: the state view
                // is shown with the no-data cause, and nothing else is filled in.
                if (res == null || !res.isIsSuccess()) {
                    view.setState(true, false);
                    return;
                }
                // The state view is hidden before any data is set, so the filled content becomes
                // visible.
                view.setState(false, false);
                view.setHealthData(res.getHealthDate(), res.getHealthResult(), res.getHealthImg(), res.getWebMore(),
                        res.getWorkCompany(), res.getPersonIdResult());
                view.refreshEntryData(res.getEntrys());
                view.refreshExamData(res.getExams());
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // isNoNetWork chooses which failure state the view shows. For example, a reply
                // that never reached the server gives setState(true, true).
                view.setState(true, isNoNetWork);
            }
        }, EmployeeDetailRes.class);
    }
}
