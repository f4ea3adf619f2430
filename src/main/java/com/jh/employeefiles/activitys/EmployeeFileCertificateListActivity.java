/*
 * Lists one user's certificates and lets the user add one. The launcher's model supplies whereFrom
 * and the user id. onCreate reads them before setting up views, because whereFrom decides whether
 * the title bar shows the add text and is passed to the adapter. getListData posts the user id and
 * either fills the adapter or, through setState, replaces the list with a no-data or no-network
 * view whose retry reloads. The add button opens the edit screen in add mode with code 4, and
 * onActivityResult reloads when code 3 or 4 comes back.
 */
package com.jh.employeefiles.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jh.common.about.view.PullToRefreshViewH;
import com.jh.common.dialog.ProgressDialog;
import com.jh.employeefiles.R;
import com.jh.employeefiles.adapter.CertificateListAdapter;
import com.jh.employeefiles.model.EmployeeStoreListModel;
import com.jh.employeefiles.presenter.EmployeeFileListPresent;
import com.jh.employeefiles.tasks.req.EmployeeCertificateListReq;
import com.jh.employeefiles.tasks.res.EmployeeCertificateListRes;
import com.jh.employeefiles.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;
import com.jh.publicintelligentsupersion.utils.ActivityUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.publicintelligentsupersion.views.TitleBar;

/**
 * describe: 证书列表
 */
public class EmployeeFileCertificateListActivity extends BaseActivity {
    private TitleBar titleBar;
    private ListView list;
    private CertificateListAdapter adapter;
    private PullToRefreshViewH pullToRefreshViewH;
    private PbStateView viewState;
    /**
     * Launch source taken from the model; a value of 3 keeps the add text, and the value is also
     * handed to the adapter.
     */
    private int whereFrom;
    private String orgId;
    private String storeId;
    private String currentUserId;
    private EmployeeFileListPresent present;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_list);

        getIntentData();
        initView();
        initViewOper();
        initData();
    }

    private void getIntentData() {
        if (getIntent() != null) {
            whereFrom = getIntent().getIntExtra("whereFrom", -1);
            currentUserId = getIntent().getStringExtra("currentUserId");
        }
    }

    private void initViewOper() {
        // The footer listener is empty, so there is no paging; the whole list comes from one
        // request.
        pullToRefreshViewH.setOnFooterRefreshListener(new PullToRefreshViewH.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshViewH view) {
                //加载更多
            }
        });

        // Pull-down reloads without the progress dialog; setState ends the header animation when
        // the reply arrives.
        pullToRefreshViewH.setOnHeaderRefreshListener(new PullToRefreshViewH.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshViewH view) {
                //刷新
                getListData(false);
            }
        });

        // Both retry paths hide the state view and reload with the progress dialog; setState shows
        // the list again on success.
        viewState.setOnStateViewRefresh(new IOnStateViewRefresh() {
            @Override
            public void refreshForNoNetWork() {
                viewState.setVisibility(View.GONE);
                getListData(true);
            }

            @Override
            public void refreshForNoData() {
                viewState.setVisibility(View.GONE);
                getListData(true);
            }
        });

        titleBar.setTitle("员工消息");
        titleBar.setRightText("添加", getResources().getColor(R.color.ef_color_428BFE));
        // Overrides the text set just above: the add text stays only when whereFrom is 3,
        // otherwise it is cleared.
        if (3 == whereFrom) {
            titleBar.setRightText("添加", getResources().getColor(R.color.ef_color_428BFE));
        } else {
            titleBar.setRightText("", getResources().getColor(R.color.ef_color_428BFE));
        }
        titleBar.setOnViewClick(new TitleBar.OnViewClickListener() {
            @Override
            public void onRightClick() {
                // A null bean puts the edit screen in add mode; 4 is one of the codes
                // onActivityResult reloads on.
                EmployeeEditeCertificateActivity.startActivityForResult(
                        EmployeeFileCertificateListActivity.this,
                        null,
                        currentUserId,
                        4);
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


    private void initData() {
        // The adapter starts empty and is filled only when the first reply arrives.
        adapter = new CertificateListAdapter(this, false, whereFrom);
        list.setAdapter(adapter);
        getListData(true);
    }

    /**
     * 获取列表数据
     */
    public void getListData(boolean isShowProgress) {
        if (isShowProgress) {
            showDialogProgress();
        }
        EmployeeCertificateListReq employeeCertificateListReq = new EmployeeCertificateListReq();
        // Only the user id is sent, with no paging fields.
        employeeCertificateListReq.setUserId(currentUserId);
        HttpRequestUtils.postHttpData(employeeCertificateListReq, HttpUtils.getCertificateListUrl(), new ICallBack<EmployeeCertificateListRes>() {
            @Override
            public void success(EmployeeCertificateListRes obj) {
                disMissDialog();
                // A null body, or null or empty data, shows the no-data view instead of an empty
                // list.
                if (obj == null || obj.getData() == null || obj.getData().size() == 0) {
                    setState(true, false);
                } else {
                    setState(false, false);
                    adapter.setData(obj.getData());
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                disMissDialog();
                // On failure, the no-network view is shown when isNoNetWork is true; otherwise the
                // no-data view is shown.
                setState(true, isNoNetWork);
            }
        }, EmployeeCertificateListRes.class);
    }

    private void initView() {
        titleBar = findViewById(R.id.titlebar_file);
        pullToRefreshViewH = findViewById(R.id.refresh_choose_people);
        pullToRefreshViewH.setNoRefresh(true);
        pullToRefreshViewH.setNoAddMore(true);
        viewState = findViewById(R.id.view_state);
        list = findViewById(R.id.list_file);
    }

    /**
     * Dismisses the dialog and ends the header refresh in both branches, so no indicator keeps
     * spinning. isShow swaps the list for the state view, and isNet picks which message that view
     * shows.
     */
    public void setState(boolean isShow, boolean isNet) {
        disMissDialog();
        pullToRefreshViewH.onHeaderRefreshComplete();
        if (isShow) {
            pullToRefreshViewH.setVisibility(View.GONE);
            viewState.setVisibility(View.VISIBLE);
            if (isNet) {
                viewState.setNoNetWorkShow(true);
            } else {
                viewState.setNoDataShow(true);
            }
        } else {
            viewState.setVisibility(View.GONE);
            pullToRefreshViewH.setVisibility(View.VISIBLE);
        }
    }

    public void showDialogProgress() {
        if (null == progressDialog) {
            progressDialog = ProgressDialogUtils.getDialog(this, "加载中...");
        }
        progressDialog.show();
    }

    public void disMissDialog() {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
    }

    public static void startActivity(Context context, EmployeeStoreListModel info) {
        Intent intent = new Intent(context, EmployeeFileCertificateListActivity.class);
        // Reads whereFrom and the user id from the model, so info must not be null.
        intent.putExtra("whereFrom", info.getWhereFrome());
        intent.putExtra("currentUserId", info.getCurrentUseId());
        ActivityUtils.startActWithAnim(context, intent, -1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 3 and 4 trigger a reload without the dialog; 4 comes back from this screen's own
        // add flow.
        if (resultCode == 3 || resultCode == 4) {
            getListData(false);
        }
    }

}
