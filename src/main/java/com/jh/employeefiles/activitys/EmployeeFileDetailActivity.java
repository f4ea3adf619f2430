/*
 * Shows one employee's file: health check result and photo, entry and exam records, and the first
 * of their certificates, with links to edit screens and image viewers. Data arrives by two paths:
 * EmployeeDetailPresent fills the health, entry and exam parts through the IEmployeeDetailView
 * callbacks, and a direct request in getHttpData fills the certificate card through
 * showCertificateInfo. The intent extras read in initView must be set before the presenter is
 * built in initData, which runs on every onResume. Child screens report back through
 * onActivityResult, which reloads the data and may arm isRefrushFirst so that finishThisAct
 * returns result code 2 to the caller.
 */
package com.jh.employeefiles.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jh.common.dialog.ProgressDialog;
import com.jh.employeefiles.R;
import com.jh.employeefiles.adapter.EmployeeEntryAdapter;
import com.jh.employeefiles.adapter.FileExamAdapter;
import com.jh.employeefiles.inter.IEmployeeDetailView;
import com.jh.employeefiles.model.EmployeeEntryModel;
import com.jh.employeefiles.model.EmployeeStoreListModel;
import com.jh.employeefiles.model.FileExamModel;
import com.jh.employeefiles.presenter.EmployeeDetailPresent;
import com.jh.employeefiles.tasks.req.EmployeeCertificateListReq;
import com.jh.employeefiles.tasks.res.EmployeeCertificateListRes;
import com.jh.employeefiles.utils.HttpUtils;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;
import com.jh.publicintelligentsupersion.utils.ActivityUtils;
import com.jh.publicintelligentsupersion.utils.FrescoUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.publicintelligentsupersion.views.TitleBar;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;

import java.util.List;

public class EmployeeFileDetailActivity extends BaseActivity implements View.OnClickListener, IEmployeeDetailView {

    private ImageView iv_cer;
    private TitleBar titleBar;
    private ScrollView sclContent;
    private TextView textEdit;
    private TextView textHealthDate;
    private TextView textHealthRes;
    private SimpleDraweeView imgHeath;
    private TextView textWorkEdit;
    private ListView entryList;
    private TextView textMore;
    private ListView examList;
    private EmployeeDetailPresent present;
    /**
     * Health photo URL from setHealthData; the health image click opens it only when it is
     * non-empty.
     */
    private String detaiUrl;
    private String name;
    /**
     * Read with a default of -1 when the extra is absent, and passed on to the entry edit screen.
     */
    private int where;
    private PbStateView viewState;
    public static final String NAME_FLAG = "name_flag";
    public static final String WHERE_FLAG = "from_where";
    public static final String USERID_FLAG = "userid_flag";
    public static final String ORGID_FLAG = "orgid_flag";
    private String useId;        //判断是谁的档案
    private String orgId;
    private FileExamAdapter examAdpater;
    private EmployeeEntryAdapter entryAdapter;
    private TextView tv_option,tv_name,tv_cer_kind,tv_cer_num,tv_cer_date;
    private String webMore;
    private TextView text_person_id_result;
    /**
     * Set only when the certificate list is non-empty, so a non-null value guarantees that
     * getData().get(0) exists for the certificate image click.
     */
    private EmployeeCertificateListRes mInfo;
    private String workCompany;
    public static final String STOREID_FLAG = "storeId";
    private String storeId;
    /**
     * Read with a default of -1. Only the value 3 shows the edit links and the certificate edit
     * option.
     */
    private int whereFrom;
    public static final String WHEREFROM_FLAG = "whereFrom";
    private ProgressDialog progressDialog;
    /**
     * Armed when a child screen returns result code 1, and consumed by finishThisAct.
     */
    private boolean isRefrushFirst = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_detail);
        initView();
        initViewOper();
    }

    private void initData(){
        // A new presenter is built on each resume from the ids read in initView, so those extras
        // must already be loaded.
        present = new EmployeeDetailPresent(this, this, useId,orgId,storeId);
        // Because this runs from onResume, the first load happens there and not in onCreate, and
        // every return to this screen reloads with the dialog shown.
        getHttpData(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Starts both loads in parallel: the presenter's view data and the certificate list for useId.
     * The dialog is closed in setState, and a failed certificate request is ignored, so the
     * certificate card keeps whatever it last showed.
     */
    public void getHttpData(boolean isShow){
        if (isShow) {
            showDialogProgress();
        }
        present.getViewData();
        EmployeeCertificateListReq employeeCertificateListReq = new EmployeeCertificateListReq();
        employeeCertificateListReq.setUserId(useId);
        HttpRequestUtils.postHttpData(employeeCertificateListReq, HttpUtils.getCertificateListUrl(), new ICallBack<EmployeeCertificateListRes>() {
            @Override
            public void success(EmployeeCertificateListRes employeeCertificateListRes) {
                showCertificateInfo(employeeCertificateListRes);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
            }
        }, EmployeeCertificateListRes.class);
    }

    private void initViewOper() {
        textEdit.setOnClickListener(this);
        textMore.setOnClickListener(this);
        textWorkEdit.setOnClickListener(this);
        imgHeath.setOnClickListener(this);
        iv_cer.setOnClickListener(this);
        tv_option.setOnClickListener(this);
        entryAdapter = new EmployeeEntryAdapter(this);
        examAdpater = new FileExamAdapter(this);
        entryList.setAdapter(entryAdapter);
        examList.setAdapter(examAdpater);
        // Both retry paths hide the state view and reload with the dialog, whether the failure was
        // no network or no data.
        viewState.setOnStateViewRefresh(new IOnStateViewRefresh() {
            @Override
            public void refreshForNoNetWork() {
                viewState.setVisibility(View.GONE);
                getHttpData(true);
            }

            @Override
            public void refreshForNoData() {
                viewState.setVisibility(View.GONE);
                getHttpData(true);
            }
        });
        titleBar.setOnViewClick(new TitleBar.OnViewClickListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finishThisAct();
            }

            @Override
            public void onCenterClick() {

            }
        });
    }

    private void initView() {

        storeId = getIntent().getStringExtra(STOREID_FLAG);
        orgId = getIntent().getStringExtra(ORGID_FLAG);
        name = getIntent().getStringExtra(NAME_FLAG);
        where = getIntent().getIntExtra(WHERE_FLAG, -1);
        useId = getIntent().getStringExtra(USERID_FLAG);
        whereFrom = getIntent().getIntExtra(WHEREFROM_FLAG, -1);

        titleBar = findViewById(R.id.titlebar_file);
        titleBar.setTitle("员工信息");
        sclContent = findViewById(R.id.scl_content);
        textEdit = findViewById(R.id.text_edit);
        textHealthDate = findViewById(R.id.text_health_date);
        textHealthRes = findViewById(R.id.text_health_result);
        imgHeath = findViewById(R.id.simple_head);
        textWorkEdit = findViewById(R.id.text_work_edit);
        entryList = findViewById(R.id.list_entry);
        textMore = findViewById(R.id.text_more);
        examList = findViewById(R.id.list_exam);

        tv_option = findViewById(R.id.tv_option);
        tv_name = findViewById(R.id.tv_name);
        tv_cer_kind = findViewById(R.id.tv_cer_kind);
        tv_cer_num = findViewById(R.id.tv_cer_num);
        tv_cer_date = findViewById(R.id.tv_cer_date);
        iv_cer = findViewById(R.id.iv_cer);

        text_person_id_result = findViewById(R.id.text_person_id_result);

        viewState = findViewById(R.id.view_state);
        if(where==0){
            textWorkEdit.setVisibility(View.GONE);
            textEdit.setVisibility(View.GONE);
        }
        // This runs after the where check and sets both edit links either way, so only whereFrom
        // decides them. For example, whereFrom 3 shows them even when where is 0.
        if(3 == whereFrom){
            textWorkEdit.setVisibility(View.VISIBLE);
            textEdit.setVisibility(View.VISIBLE);
        }else{
            textWorkEdit.setVisibility(View.GONE);
            textEdit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.text_edit){
            EmployeeHealthEditActivity.startActivityForResult(this, useId,workCompany,name);
        } else if(v.getId() == R.id.text_work_edit){
            EmployeeEntryEditActivity.startActivityForResult(this,useId,workCompany,orgId,name,storeId,where);
        }
        else if(v.getId() == R.id.text_more){
            if(!TextUtils.isEmpty(webMore)){
                JHWebViewData data = new JHWebViewData();
                data.setUrl(webMore);
                JHWebReflection.startJHWebview(this, data);
            }
        }else if(v.getId()==R.id.simple_head){
            if(!TextUtils.isEmpty(detaiUrl))
                ImgActivity.startImgAct(this,detaiUrl);
        } else if(v.getId() == R.id.iv_cer){
            // mInfo is non-null only after a non-empty certificate list was shown, so the first
            // item is present here.
            if(mInfo!=null && !TextUtils.isEmpty(mInfo.getData().get(0).getPicture())){
                ImgActivity.startImgAct(this,mInfo.getData().get(0).getPicture());
            }
        }else if(v.getId() == R.id.tv_option){
            // The tag comes from showCertificateInfo. "0" opens the certificate editor with no
            // existing certificate, and any other tag opens the full certificate list for this
            // user.
            if("0".equals(v.getTag())){
                EmployeeEditeCertificateActivity.startActivityForResult(this, null,useId,3);
            }else{
                EmployeeStoreListModel model = new EmployeeStoreListModel();
                model.setWhereFrome(whereFrom);
                model.setCurrentUseId(useId);
                EmployeeFileCertificateListActivity.startActivity(this,model);
            }
        }
    }

    @Override
    public void setState(boolean isShow, boolean isNet) {
        // Closes the loading dialog on every outcome, then shows either the content or a
        // no-network or no-data state.
        disMissDialog();
        if(isShow){
            sclContent.setVisibility(View.GONE);
            viewState.setVisibility(View.VISIBLE);
            if(isNet)
                viewState.setNoNetWorkShow(true);
            else
                viewState.setNoDataShow(true);
        }else{
            viewState.setVisibility(View.GONE);
            sclContent.setVisibility(View.VISIBLE);
        }
    }

    public void showDialogProgress() {
        // The dialog is created once and reused for later loads.
        if (progressDialog == null) {
            progressDialog = ProgressDialogUtils.getDialog(this,
                    "加载中...");
        }
        progressDialog.show();
    }

    public void disMissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
    @Override
    public void refreshExamData(List<FileExamModel> models) {
        if(models != null){
            examAdpater.setData(models);
        }
    }

    @Override
    public void refreshEntryData(List<EmployeeEntryModel> models) {
        if(models != null){
            entryAdapter.setData(models);
        }
    }

    //获取证书详情
    private void showCertificateInfo(EmployeeCertificateListRes info) {
        // When the list is null or empty, mInfo and the certificate views are cleared. Only the
        // option link is set, and only for whereFrom 3.
        List<EmployeeCertificateListRes.DataBean> data = info.getData();
        // A null list and an empty list are handled alike.
        if (data == null || data.size() == 0) {
            mInfo = null;
            tv_option.setVisibility(View.GONE);
            tv_name.setText(null);
            tv_cer_kind.setText(null);
            tv_cer_num.setText(null);
            tv_cer_date.setText(null);
            iv_cer.setImageDrawable(null);
            if(3 == whereFrom){
                tv_option.setVisibility(View.VISIBLE);
                tv_option.setText("编辑");
                tv_option.setTag("0");
            }
            return;
        }
        mInfo = info;
        EmployeeCertificateListRes.DataBean dataBean = data.get(0);
        tv_option.setVisibility(View.VISIBLE);
        // With certificates present, a total count of at least 1 shows "更多" with tag "1". Below 1,
        // whereFrom 3 offers "编辑" with tag "0", and other callers hide the option.
        if(3 == whereFrom){
            if (info.getTotalCount() >= 1) {
                tv_option.setText("更多");
                tv_option.setTag("1");
            } else {
                tv_option.setText("编辑");
                tv_option.setTag("0");
            }
        }else{
            if (info.getTotalCount() >= 1) {
                tv_option.setText("更多");
                tv_option.setTag("1");
            } else {
                tv_option.setVisibility(View.GONE);
            }
        }



        tv_name.setText(dataBean.getUserName());
        tv_cer_kind.setText(dataBean.getCertificateType());
        // Concatenation yields a String whatever type the code has.
        tv_cer_num.setText(dataBean.getCertificateCode() + "");
        tv_cer_date.setText(dataBean.getIssueDate());
        JHImageLoader.with(this)
                .url(dataBean.getPicture())
                .placeHolder(R.drawable.emp_cer_ph)
                .error(R.drawable.emp_cer_ph)
                .into(iv_cer);
    }
    @Override
    public void setHealthData(String healthDate, String result, String img,String webMore,String workCompany,String personIdCompany) {
        this.workCompany = workCompany;
        this.webMore = webMore;
        textHealthDate.setText(healthDate);
        // An empty result leaves the previous text and color in place. "合格" is shown green, "无"
        // dark, and any other value red.
        if(!TextUtils.isEmpty(result)){
            textHealthRes.setText(result);
            if(result.equalsIgnoreCase("合格")){
                textHealthRes.setTextColor(Color.parseColor("#0DCC62"));
            }else if(result.equalsIgnoreCase("无")){
                textHealthRes.setTextColor(Color.parseColor("#2F3856"));
            }else{
                textHealthRes.setTextColor(Color.parseColor("#FF6969"));
            }
        }

        text_person_id_result.setText(personIdCompany);
        detaiUrl = img;
        if(TextUtils.isEmpty(img)){
            imgHeath.setImageResource(R.drawable.icon_health_no);
            imgHeath.setClickable(false);
        }else{
            int screenW = this.getResources().getDisplayMetrics().widthPixels;
            // The photo is sized to the full screen width with a 16:9 height. For example, width
            // 1080 gives 1080*9/16 = 607 after integer division.
            FrescoUtils.setSimpleUrl(this, imgHeath, img, screenW,screenW*9/16);
            imgHeath.setClickable(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through finishThisAct so that the pending result is still set.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishThisAct();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void finishThisAct() {
        // Returns result code 2 only if a child screen reported code 1 since the flag was last
        // cleared. EmployeeFileListActivity reloads its list on code 2.
        if(isRefrushFirst){
            isRefrushFirst = false;
            setResult(2);
        }
        finish();
    }

    /**
     * Sets no storeId or whereFrom, so whereFrom defaults to -1 and both edit links stay hidden.
     */
    public static void startActivity(Context context, int where, String useId, String orgId, String name){
        Intent intent = new Intent(context, EmployeeFileDetailActivity.class);
        intent.putExtra(WHERE_FLAG, where);
        intent.putExtra(USERID_FLAG, useId);
        intent.putExtra(ORGID_FLAG, orgId);
        intent.putExtra(NAME_FLAG, name);
        ActivityUtils.startActWithAnim(context, intent, -1);
    }

    public static void startActivityForResult(Context context, int where, String useId, String orgId, String name, String storeId, int whereFrom){
        Intent intent = new Intent(context, EmployeeFileDetailActivity.class);
        intent.putExtra(WHERE_FLAG, where);
        intent.putExtra(USERID_FLAG, useId);
        intent.putExtra(ORGID_FLAG, orgId);
        intent.putExtra(NAME_FLAG, name);
        intent.putExtra(STOREID_FLAG, storeId);
        intent.putExtra(WHEREFROM_FLAG, whereFrom);
        ActivityUtils.startActWithAnim(context, intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 1, 2 and 3 each trigger a silent reload. Only code 1 is passed on to the
        // caller when this screen closes.
        if (resultCode==1 || resultCode==2 || resultCode==3) {
            getHttpData(false);
        }
        if(resultCode==1){
            isRefrushFirst = true;
        }
    }
}
