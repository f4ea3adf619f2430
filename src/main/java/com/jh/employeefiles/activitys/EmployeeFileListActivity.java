/*
 * Lists employee files for one organization and store, with pull-down refresh and retry from an
 * error state. initView reads the OrgId, storeId and whereFrom extras that startActivity writes.
 * initViewOper then picks the title from whereFrom, and initData builds the adapter and the
 * EmployeeFileListPresent before the first load, so the three must run in that order. The
 * presenter answers through setState and refrushData. A child screen that returns result code 2
 * triggers a silent reload.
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
import com.jh.employeefiles.adapter.FileListAdapter;
import com.jh.employeefiles.inter.IEmployeeFileListView;
import com.jh.employeefiles.model.EmployeeStoreListModel;
import com.jh.employeefiles.model.FileListModel;
import com.jh.employeefiles.presenter.EmployeeFileListPresent;
import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;
import com.jh.publicintelligentsupersion.utils.ActivityUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.publicintelligentsupersion.views.TitleBar;
import com.jinher.umeng.UmengConstant;
import com.jinher.umeng.UmengUtils;

import java.util.List;

public class EmployeeFileListActivity extends BaseActivity implements IEmployeeFileListView {

    private PullToRefreshViewH pullToRefreshViewH;
    private PbStateView viewState;
    private TitleBar titleBar;
    private ListView list;
    private EmployeeFileListPresent present;
    private FileListAdapter adapter;
    private ProgressDialog progressDialog;
    private String orgId;
    private String storeId;

    /**
     * 1 selects the "食安管理员" title, 3 loads with list type 2, and any other value is sent to the
     * presenter unchanged.
     */
    private int whereFrom = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_list);
        initView();
        initViewOper();
        initData();
        // Logs an analytics event each time the screen is created.
        UmengUtils.onEvent(this, UmengConstant.hdygcy_task, UmengConstant.hdygcy_health_certificate_manager);
    }

    private void initViewOper() {
        // Loading more is switched off in initView, so the footer listener does nothing.
        pullToRefreshViewH.setOnFooterRefreshListener(new PullToRefreshViewH.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshViewH view) {
            }
        });
        pullToRefreshViewH.setOnHeaderRefreshListener(new PullToRefreshViewH.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshViewH view) {
                // A pull-down reload skips the dialog. setState ends the pull animation.
                getListData(false);
            }
        });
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

        // Depends on whereFrom, which initView must already have read.
        if(whereFrom == 1){
            titleBar.setTitle("食安管理员");
        }else{
            titleBar.setTitle("员工档案列表");
        }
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

    private void initData() {
        adapter = new FileListAdapter(this,false, whereFrom);
        list.setAdapter(adapter);
        present = new EmployeeFileListPresent(this, this);

        getListData(true);
    }

    public void getListData(boolean isShowProgress){

        if (isShowProgress) {
            showDialogProgress();
        }

        // Callers with whereFrom 3 request list type 2, so they see the same list as type 2, while
        // the adapter still receives 3.
        if(3 == whereFrom){
            present.getFileListData(orgId,storeId,2);
        }else{
            present.getFileListData(orgId,storeId,whereFrom);
        }

    }

    private void initView() {
        orgId = getIntent().getStringExtra("OrgId");
        storeId = getIntent().getStringExtra("storeId");
        whereFrom = getIntent().getIntExtra("whereFrom", 0);

        titleBar = findViewById(R.id.titlebar_file);
        pullToRefreshViewH = findViewById(R.id.refresh_choose_people);
        pullToRefreshViewH.setNoRefresh(false);
        pullToRefreshViewH.setNoAddMore(true);
        viewState = findViewById(R.id.view_state);
        list = findViewById(R.id.list_file);
    }

    @Override
    public void setState(boolean isShow, boolean isNet) {
        disMissDialog();
        // Ends any running pull-down refresh before the content or error view is shown, whatever
        // the outcome.
        pullToRefreshViewH.onHeaderRefreshComplete();
        if(isShow){
            pullToRefreshViewH.setVisibility(View.GONE);
            viewState.setVisibility(View.VISIBLE);
            if(isNet)
                viewState.setNoNetWorkShow(true);
            else
                viewState.setNoDataShow(true);
        }else{
            viewState.setVisibility(View.GONE);
            pullToRefreshViewH.setVisibility(View.VISIBLE);
        }
    }

    public void showDialogProgress() {
        if (progressDialog == null) {
            progressDialog = ProgressDialogUtils.getDialog(this,"加载中...");
        }
        progressDialog.show();
    }

    public void disMissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void refrushData(List<FileListModel> models,boolean isrole) {
        // A null list, or a call made before initData has built the adapter, leaves the shown list
        // unchanged.
        if(adapter != null && models != null){
            adapter.setData(models);
            adapter.setRole(isrole);
        }
    }

    /**
     * The extra keys here must match the keys read in initView.
     */
    public static void startActivity(Context context, EmployeeStoreListModel model){
        Intent intent = new Intent(context, EmployeeFileListActivity.class);
        intent.putExtra("OrgId", model.getOrgId());
        intent.putExtra("storeId", model.getStoreId());
        intent.putExtra("whereFrom", model.getWhereFrome());
        ActivityUtils.startActWithAnim(context, intent, -1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EmployeeFileDetailActivity returns code 2 when one of its child screens reported a
        // change, and this screen then reloads without the dialog.
        if(resultCode == 2){
            getListData(false);
        }
    }
}
