/*
 * Lets a merchant view and edit a store's extra details: take-out and distribution switches,
 * restaurant size, category tags, a licensed-items text, and an operation mode with its chosen
 * partner units. onCreate builds a StoreExInfoPresenter, binds the views, and copies the Intent
 * extras into the presenter. It then asks the presenter to load the data, and the result comes
 * back through successed or failed, which fill the views. Most edits go straight to the presenter
 * through setters. operationMode and distrStoreIds stay in the activity until save or a picker
 * result pushes them across. Save validates the form and calls submitExInfo, and submitSuccessed
 * closes the screen with the store id as its result.
 */
package com.jh.live.storeenter.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.live.activitys.SelectDistrictActivity;
import com.jh.live.activitys.StroreApplyBaseActivity;
import com.jh.live.interfaces.IOnStateViewRefresh;
import com.jh.live.storeenter.dto.resp.ResBusinessCategory;
import com.jh.live.storeenter.dto.resp.ResBusniessExInfo;
import com.jh.live.storeenter.dto.resp.StoreExInfoRes;
import com.jh.live.storeenter.interfaces.IStoreExInfoViewCallback;
import com.jh.live.storeenter.presenter.StoreExInfoPresenter;
import com.jh.live.storeenter.utils.StoreAuditType;
import com.jh.live.storeenter.utils.StoreType;
import com.jh.live.views.FlowLinearLayout;
import com.jh.live.views.JHSwitch;
import com.jh.live.views.SelectOperateModelDialog;
import com.jh.live.views.SelectorDialog;
import com.jh.live.views.StoreStateView;
import com.jh.live.views.dtos.DataModel;
import com.jh.publicintelligentsupersion.utils.EditTextFilterUtils;
import com.jh.publicintelligentsupersion.views.pickview.view.OptionsPickerView;
import com.jinher.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class StoreExInfoActivity extends StroreApplyBaseActivity implements View.OnClickListener, IStoreExInfoViewCallback,
        IOnStateViewRefresh {

    private ImageView iv_return;
    private View store_save_btn_ll;
    private TextView store_save_btn;
    private TextView tv_title,store_category_label_tv,store_size_tv;
    private JHSwitch jhs_take_out;
    private StoreStateView sv_state;
    private JHSwitch jhs_distribution;
    private String storeId;
    private StoreExInfoPresenter mPresenter;
    private TextView store_size;
    private FlowLinearLayout store_category_label;
    private SelectorDialog storeSizeDialog;
    private ScrollView store_exinfo_sv;
    private int storeAuditType;//商家审核状态（申请中不能编辑）
    private LinearLayout store_distribution_ll;
    /**
     * Request codes for the two unit pickers, so onActivityResult can tell which count label to
     * update.
     */
    private static final int REQUEST_SELECT_STORE_DISTRIBUTION_CODE = 200;
    private static final int REQUEST_SELECT_STORE_ENTRUST_CODE = 201;
    private TextView store_num_tv;
    /**
     * Selected unit ids shared by the distribution mode and the entrust mode; it is replaced by
     * loaded data or a picker result, then passed to the presenter with setBindStoreId.
     */
    private List<String> distrStoreIds = new ArrayList<>();
    /**
     * Set only when a submit succeeds; finish reads it to choose RESULT_OK or RESULT_CANCELED.
     */
    private boolean isSubmitSuccess;
    private EditText etLicenseProject;

    private TextView operate_mode_tip;
    private LinearLayout store_entrust_ll;
    private TextView store_entrust_distribution_tv;
    private TextView store_entrust_num_tv;

    private int operationMode=0;//运营方式0:未设置,1:集配单位,2:委托经营，3：自主经营

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView must run before getIntentData, because getIntentData writes the title and may
        // disable views; listeners are attached last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_exinfo);
        mPresenter = new StoreExInfoPresenter(this, this);
        initView();
        getIntentData();
        initListener();
    }

    /**
     * 获取Intent中的参数.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if(intent != null){
            //商家信息完善状态
            int storeType = getIntent().getExtras().getInt("storeType");

            //商家认领审核状态
            storeAuditType = getIntent().getExtras().getInt("storeAuditType");

             // 待认领 / 待完善 / 已被认领
            if (storeType == StoreType.CLAIM.getState()) {
                storeType = StoreType.AUDIT.getState();
            } else if (storeType == StoreType.PERFECTED.getState()) {
                storeType = StoreType.AUDIT.getState();
            } else if (storeType == StoreType.CLAIMED.getState()) {
                storeType = StoreType.AUDIT.getState();
            }

            storeId = intent.getStringExtra("storeId");
            String cooperlayOutId = intent.getStringExtra("cooperlayOutId");
            String moduleId = intent.getStringExtra("moduleId");
            String moduleName = intent.getStringExtra("moduleName");
            // With no module name the screen falls back to the fixed title.
            if (TextUtils.isEmpty(moduleName)) {
                tv_title.setText("门店归类");
            } else {
                tv_title.setText(moduleName);
            }
            // The presenter gets the state, store, module and organisation ids before initdata, so
            // the load request can use them.
            mPresenter.setStoreState(storeType);
            mPresenter.setStoreId(storeId);
            mPresenter.setModuleId(moduleId);
            mPresenter.setCooperlayOutId(cooperlayOutId);
            initdata();
            // While the claim is under review, the save button, switches and size field are
            // disabled; category tags are made read-only separately in setCategoryTags.
            if (storeAuditType == StoreAuditType.AUDITING.getState()) {//申请中限制编辑
                forbidAllView();
            }
        }
    }

    /**
     * 加载数据
     */
    private void initdata() {
        // The loading indicator shown here is dismissed in successed or failed.
        showLoading();
        mPresenter.getBusinessExInfo();
    }

    /**
     * 设置view可见
     */
    private void setViewVisible() {
        // The form and save bar become visible only once a load response arrives.
        store_exinfo_sv.setVisibility(View.VISIBLE);
        store_save_btn_ll.setVisibility(View.VISIBLE);
    }

    /**
     * 界面所有点击事件屏蔽
     */
    private void forbidAllView() {
        store_save_btn.setEnabled(false);
        jhs_distribution.setEnabled(false);
        jhs_take_out.setEnabled(false);
        store_size.setEnabled(false);
        store_category_label.setEnabled(false);
    }

    private void initView() {
        store_distribution_ll = findViewById(R.id.store_distribution_ll);
        store_save_btn = findViewById(R.id.tv_save);
        store_num_tv= findViewById(R.id.store_num_tv);
        tv_title = findViewById(R.id.tv_title);
        store_category_label_tv = findViewById(R.id.store_category_label_tv);
        jhs_take_out = findViewById(R.id.jhs_take_out);
        jhs_distribution = findViewById(R.id.jhs_distribution);
        store_size = findViewById(R.id.store_size);
        store_size_tv = findViewById(R.id.store_size_tv);
        iv_return = findViewById(R.id.iv_return);
        store_category_label = findViewById(R.id.store_category_label);
        store_exinfo_sv = findViewById(R.id.store_exinfo_sv);
        store_save_btn_ll = findViewById(R.id.store_save_btn_ll);

        sv_state = findViewById(R.id.sv_state);
        etLicenseProject = findViewById(R.id.et_license_project);
        operate_mode_tip= findViewById(R.id.operate_mode_tip);
        store_entrust_ll= findViewById(R.id.store_entrust_ll);
        store_entrust_distribution_tv= findViewById(R.id.store_entrust_distribution_tv);
        store_entrust_num_tv= findViewById(R.id.store_entrust_num_tv);

        // Sets up the licensed-items field through the shared filter helper, passing a limit of
        // 1000.
        EditTextFilterUtils.setFilters(etLicenseProject,1000);

        // Lets the multi-line field scroll inside the outer ScrollView: while the field can still
        // scroll, the parent is asked not to steal the touch, and that request is released on
        // ACTION_UP. Returning false keeps the EditText's own touch handling.
        etLicenseProject.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if ((v.getId() == R.id.et_license_project)) {
                    if (canVerticalScroll(etLicenseProject)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
    }

    private void initListener() {
        sv_state.setOnStateViewRefresh(StoreExInfoActivity.this);
        store_save_btn.setOnClickListener(this);
        iv_return.setOnClickListener(this);
        store_size.setOnClickListener(this);
        store_distribution_ll.setOnClickListener(this);
        store_entrust_ll.setOnClickListener(this);
        operate_mode_tip.setOnClickListener(this);

        // Switch changes go straight to the presenter; the activity keeps no copy of them.
        jhs_take_out.setOnCheckChangeListener(new JHSwitch.OnCheckChangeListener() {
            @Override
            public void onCheckChanged(View view, boolean isChecked) {
                mPresenter.setBusNet(isChecked);
            }
        });

        jhs_distribution.setOnCheckChangeListener(new JHSwitch.OnCheckChangeListener() {
            @Override
            public void onCheckChanged(View view, boolean isChecked) {
                mPresenter.setCollDistr(isChecked);
            }
        });
    }

    @Override
    public void onClick(View v) {

        // Named ids are checked first; category tags have ids equal to their list index, so they
        // are caught by the search inside the tag container.
        if(R.id.store_distribution_ll == v.getId()){
            // The current selection is handed to the picker so it can show it; the result returns
            // through onActivityResult with code 200, or 201 for the entrust picker.
            StoreDistributionListActivity.startStoreDistributionList(StoreExInfoActivity.this,storeId, distrStoreIds,REQUEST_SELECT_STORE_DISTRIBUTION_CODE);
        }else if(R.id.store_entrust_ll == v.getId()){
            StoreEntrustListActivity.startStoreEntrustListActivity(StoreExInfoActivity.this,storeId,distrStoreIds,REQUEST_SELECT_STORE_ENTRUST_CODE);
        }else if (R.id.iv_return == v.getId()) {
            finish();

        } else if (R.id.tv_save == v.getId()) {
            // Label colours are reset before validation, so a red mark from an earlier attempt is
            // cleared.
            setTvState();
            String message = "";
            String storesize = store_size.getText().toString().trim();
            String licenseProject = etLicenseProject.getText().toString();

            // Both checks run, so both labels can turn red at once; a non-empty message marks the
            // form as invalid.
            if (TextUtils.isEmpty(storesize)) {
                message = getString(R.string.no_attr_error);
                setErrorState(store_size_tv);
            }

            // The licensed-items text is passed untrimmed; an empty field sends an empty string.
            if (TextUtils.isEmpty(licenseProject)){
                mPresenter.setOperItem("");
            }else{
                mPresenter.setOperItem(licenseProject);
            }

            if (mPresenter.getCategoryIds().size() <= 0) {
                message = getString(R.string.no_attr_error);
                setErrorState(store_category_label_tv);
            }

            if (TextUtils.isEmpty(message)) {

                // Modes 1 and 2 need at least one chosen unit, otherwise only a toast is shown.
                // For example, mode 2 with an empty list shows the entrust prompt and does not
                // submit. Modes 0 and 3 submit without units.
                if((operationMode==1||operationMode==2)&&(distrStoreIds==null||distrStoreIds.size()==0)) {
                    if(1==operationMode){
                        BaseToastV.getInstance(StoreExInfoActivity.this).showToastShort("请选择集配单位");
                    } else if(2==operationMode){
                        BaseToastV.getInstance(StoreExInfoActivity.this).showToastShort("请选择委托经营单位");
                    }
                }else {
                    // The operation mode reaches the presenter only at this point, unlike the
                    // switches and size.
                    mPresenter.setOperationMode(operationMode);
                    showLoading();
                    mPresenter.submitExInfo();
                }
            } else {
                BaseToastV.getInstance(StoreExInfoActivity.this).showToastShort(message);
            }

        } else if (store_category_label.findViewById(v.getId()) != null) {
            List<ResBusinessCategory> categoryTags = mPresenter.getCategoryTags();
            ResBusinessCategory category = categoryTags.get(v.getId());

            // Deselecting clears the container's selected id and removes the code; selecting marks
            // this tag and adds the code.
            if (v.isSelected()){
                store_category_label.setSelectId(-1);
                mPresenter.removeCategory(category.getCategoryCode());
            } else {
                store_category_label.setSelectId(v.getId());
                mPresenter.addCategory(category.getCategoryCode());
            }
            // isSelected is read here after the branch, so the view's selected state ends up
            // flipped.
            v.setSelected(!v.isSelected());
        } else if (R.id.store_district_name == v.getId()) {//选择行政区域
            SelectDistrictActivity.startActivityForResult(StoreExInfoActivity.this);
        } else if (R.id.store_size == v.getId()) {//选择规模
            showStoreSizeDialog();
        }else if(R.id.operate_mode_tip==v.getId()){
            initOptionPicker();
        }
    }

    private void setTvState(){
        int color = getResources().getColor(R.color.base_gray);
        store_category_label_tv.setTextColor(color);
        store_size_tv.setTextColor(color);
    }


    private void setErrorState(TextView tv){
        tv.setTextColor(getResources().getColor(R.color.color_FF3B2F));
    }

    @SuppressLint("NewApi")
    private void showStoreSizeDialog() {
        // The dialog is built once and reused, so its initial wheel position comes from the size
        // text at the time of the first tap.
        if (storeSizeDialog == null) {
            storeSizeDialog = new SelectorDialog(this);
            storeSizeDialog.setTitle("餐厅规模");
            Point size = new Point();
            getWindowManager().getDefaultDisplay().getSize(size);
            storeSizeDialog.setDisplayWidth(size.x);
            storeSizeDialog.setCls(1);
            storeSizeDialog.setFristWheelData(mPresenter.getRestaurSizeDatas(), store_size.getText().toString());

            storeSizeDialog.setOnAddressChangedListener(new SelectorDialog.OnAddressChangedListener() {

                @Override
                public void onCanceled() {
                    storeSizeDialog.dismiss();
                }

                @Override
                public void onConfirmed(DataModel currentFrist, DataModel currentSecond, DataModel currentThreet) {
                    storeSizeDialog.dismiss();
                    if (currentFrist != null) {
                        // Only the first wheel is used; the size code from it is stored in the
                        // presenter.
                        setStoreSizeInfo(currentFrist.getName(), currentFrist.getCode());
                    }
                }
            });
        }
        storeSizeDialog.show();
    }

    private void setStoreSizeInfo(String name, String code) {
        store_size.setText(name);
        // The code must be a numeric string, because Integer.valueOf throws NumberFormatException
        // otherwise.
        mPresenter.setRestaurSize(Integer.valueOf(code));
    }

    private void setViewsData(ResBusniessExInfo data) {
        // A value of 1 means on; any other value leaves the switch off.
        jhs_take_out.setChecked(data.getBusNet()==1);
        jhs_distribution.setChecked(data.getCollDistr()==1);
        store_size.setText(data.getRestaurSizeString());
        if(data.getOperItem() != null) {
            etLicenseProject.setText(data.getOperItem());
        }
        // Mode 1 shows the distribution row, 2 shows the entrust row, 3 shows neither, and any
        // other value blanks the label and hides both.
        operationMode=data.getOperationMode();
        if(1==data.getOperationMode()){
            store_distribution_ll.setVisibility(View.VISIBLE);
            store_entrust_ll.setVisibility(View.GONE);
            operate_mode_tip.setText("集配单位");
        }else if(2==data.getOperationMode()){
            store_distribution_ll.setVisibility(View.GONE);
            store_entrust_ll.setVisibility(View.VISIBLE);
            operate_mode_tip.setText("委托经营");
        }else if(3==data.getOperationMode()) {
            store_distribution_ll.setVisibility(View.GONE);
            store_entrust_ll.setVisibility(View.GONE);
            operate_mode_tip.setText("自主经营");
        }else{
            operate_mode_tip.setText("");
            store_distribution_ll.setVisibility(View.GONE);
            store_entrust_ll.setVisibility(View.GONE);
        }
        setCategoryTags(data.getCategories());
        // A null list from the server becomes an empty list, so later size checks and the picker
        // call do not receive null.
        distrStoreIds = data.getDistrStoreIds()==null ? new ArrayList<>() : data.getDistrStoreIds();
        // Only the row for the current mode gets a count. For example, 3 ids in mode 1 show "已选3家"
        // on store_num_tv.
        if( 1 == data.getOperationMode()){
            if(distrStoreIds.size() > 0){
                store_num_tv.setText("已选"+distrStoreIds.size()+"家");
                store_num_tv.setVisibility(View.VISIBLE);
            }else{
                store_num_tv.setVisibility(View.GONE);
            }
        }else if( 2 == data.getOperationMode()){
            if(distrStoreIds.size() > 0){
                store_entrust_num_tv.setText("已选"+distrStoreIds.size()+"家");
                store_entrust_num_tv.setVisibility(View.VISIBLE);
            }else{
                store_entrust_num_tv.setVisibility(View.GONE);
            }
        }
        // The presenter receives this same list reference.
        mPresenter.setBindStoreId(distrStoreIds);
    }

    /**
     * Rebuilds every tag view from the presenter's category list.
     */
    private void setCategoryTags(List<ResBusinessCategory> categoryTags) {
        List<ResBusinessCategory> tags = mPresenter.getCategoryTags();
        if (tags != null) {
            store_category_label.removeAllViews();

            for (int i = 0; i < tags.size(); i++) {
                ResBusinessCategory category = tags.get(i);
                View view = LayoutInflater.from(StoreExInfoActivity.this).inflate(R.layout.apply_label_tv, null);
                TextView tv = view.findViewById(R.id.lsdc_label);
                tv.setText(category.getCategoryName());
                // The view id is set to the list index; onClick relies on this to look up the
                // category with categoryTags.get(id).
                view.setId(i);
                // Categories whose isChecked is 1 start selected.
                if (category.getIsChecked() == 1) {
                    view.setSelected(true);
                    store_category_label.setSelectId(i);
                }
                // Under review, the tags get no click listener and so cannot be toggled.
                if (storeAuditType != StoreAuditType.AUDITING.getState()) {
                    view.setOnClickListener(StoreExInfoActivity.this);
                }
                store_category_label.addView(view);
            }
            // measure(0, 0) asks for an unspecified-size measure pass after the children are
            // replaced.
            store_category_label.measure(0, 0);
        }
    }

    @Override
    public void failed(String msg, boolean isNoNetWork) {
        dismissLoading();
        if(isNoNetWork) {
            sv_state.setNoNetWorkShow();
        } else {
            sv_state.setNoDataShow();
        }
    }

    @Override
    public void successed(ResBusniessExInfo data) {
        dismissLoading();
        setViewVisible();
        setViewsData(data);
        if(!data.isIsSuccess()) {
            sv_state.setNoDataShow();
            BaseToastV.getInstance(StoreExInfoActivity.this).showToastShort(data.getMessage());
        }
    }

    @Override
    public void submitSuccessed(StoreExInfoRes data) {
        dismissLoading();
        String messge = "保存成功";
        if (data.isIsSuccess()) {
            isSubmitSuccess = true;
            storeId=data.getStoreId();
            finish();
        } else {
            messge = data.getMessage();
        }
        BaseToastV.getInstance(StoreExInfoActivity.this).showToastShort(messge);
    }

    @Override
    public void submitFailed(String msg, boolean isNoNetWork) {
        dismissLoading();
        BaseToastV.getInstance(StoreExInfoActivity.this).showToastShort(msg);
    }

    @Override
    public void finish() {
        if (isSubmitSuccess) {
            Intent intent = new Intent(this, StoreEnterStepActivity.class);
            intent.putExtra("store_id", storeId);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED);
        }
        super.finish();
    }

    /**
     * 用于启动
     * @param cxt
     * @param storeId 商家id
     * @param storeType 商家信息完善状态
     * @param auditType 商家审核状态
     * @param moduleId 平台id
     * @param cooperlayOutId 机构id
     */
    public static void startActiviy(Context cxt,String storeId, StoreType storeType, StoreAuditType auditType, String moduleId,String cooperlayOutId,int requestCode,String moduleName){
        Intent intent = new Intent(cxt,StoreExInfoActivity.class);
        intent.putExtra("storeType", storeType.getState());
        intent.putExtra("storeAuditType", auditType.getState());
        intent.putExtra("storeId", storeId);
        intent.putExtra("moduleId", moduleId);
        intent.putExtra("cooperlayOutId", cooperlayOutId);
        intent.putExtra("moduleName", moduleName);
        ((Activity)cxt).startActivityForResult(intent, requestCode);
    }


    @Override
    public void refreshForNoData() {
        refreshData();
    }

    @Override
    public void refreshForNoNetWork() {
        refreshData();
    }

    /**
     * 刷新数据
     */
    private void refreshData(){
        // The state overlays are hidden first, so the loading indicator and the new result can
        // replace them.
        sv_state.hideAllView();
        initdata();
    }

    /**
     * Compares the text layout height with the visible height and reports whether the field can
     * still scroll. Example: a layout height of 200 in a 300 view with 20 padding top and bottom
     * gives 200 - 260 = -60. With scrollY 0, both 0 > 0 and 0 < -61 are false, so the result is
     * false.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // When the content exactly fits, there is nothing to scroll.
        if(scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only OK results with a known code are handled; any other result keeps the previous
        // selection. The new list comes from the "distrStoreIds" extra, updates the count label
        // and is pushed to the presenter.
        if(requestCode == REQUEST_SELECT_STORE_DISTRIBUTION_CODE && resultCode == RESULT_OK){
            distrStoreIds.clear();
            distrStoreIds = (List<String>)data.getSerializableExtra("distrStoreIds");
            if(distrStoreIds.size() > 0){
                store_num_tv.setText("已选"+distrStoreIds.size()+"家");
                store_num_tv.setVisibility(View.VISIBLE);
            }else{
                store_num_tv.setVisibility(View.GONE);
            }
            mPresenter.setBindStoreId(distrStoreIds);
        }else if(requestCode == REQUEST_SELECT_STORE_ENTRUST_CODE && resultCode == RESULT_OK){
            // The entrust result goes through the same steps but updates the entrust count label.
            distrStoreIds = (List<String>)data.getSerializableExtra("distrStoreIds");
            if(distrStoreIds.size() > 0){
                store_entrust_num_tv.setText("已选"+distrStoreIds.size()+"家");
                store_entrust_num_tv.setVisibility(View.VISIBLE);
            }else{
                store_entrust_num_tv.setVisibility(View.GONE);
            }
            mPresenter.setBindStoreId(distrStoreIds);
        }
    }

    OptionsPickerView pvOptions;
    SelectOperateModelDialog selectOperateModelDialog;
    /**
     * A new mode dialog is created on each tap; its callback passes the chosen mode number and its
     * label text to operatingMode.
     */
    private void initOptionPicker() {
        selectOperateModelDialog = new SelectOperateModelDialog(this, new SelectOperateModelDialog.OnShareItemClickListener() {
            @Override
            public void onShareItemClick(int type,String des) {
                operatingMode(type,des);
            }
        });
        selectOperateModelDialog.show();
    }

    /**
     * Only the label, the mode and the row visibility change here; distrStoreIds and the count
     * labels stay as they were. A mode outside 1 to 3 leaves the row visibility untouched.
     */
    private void operatingMode(int mode,String des){
        operate_mode_tip.setText(des);
        operationMode=mode;
        if(3==mode){
            store_distribution_ll.setVisibility(View.GONE);
            store_entrust_ll.setVisibility(View.GONE);
        }else if(2==mode){
            store_distribution_ll.setVisibility(View.GONE);
            store_entrust_ll.setVisibility(View.VISIBLE);
        }else if(1==mode){
            store_distribution_ll.setVisibility(View.VISIBLE);
            store_entrust_ll.setVisibility(View.GONE);
        }
    }

}
