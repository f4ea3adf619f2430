/*
 * Shows a form for adding or editing one employee certificate and posts it to the server. The
 * launcher passes an existing record as the cerInfo extra for edit mode, or none for add mode,
 * plus the user id and a result code; onCreate reads these and fills the form. Tapping the type
 * field fetches the certificate types and opens a single-column picker, and the date field opens a
 * year-month-day picker. The picture area opens the album component, whose result arrives in
 * choosePhotoFinished. Confirm validates the fields, builds an EmployeeCommitEditeReq from them,
 * and on success returns resCode as the result and closes.
 */
package com.jh.employeefiles.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.albumsinterface.interfaces.IStartAlbumsInterface;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.employeefiles.R;
import com.jh.employeefiles.tasks.req.EmployeeCerKindReq;
import com.jh.employeefiles.tasks.req.EmployeeCommitEditeReq;
import com.jh.employeefiles.tasks.res.EmployeeCerKindRes;
import com.jh.employeefiles.tasks.res.EmployeeCertificateListRes;
import com.jh.employeefiles.utils.HttpUtils;
import com.jh.employeefiles.utils.TextEmployeeUtil;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.ActivityUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.TitleBar;
import com.jh.publicintelligentsupersion.views.pickview.builder.OptionsPickerBuilder;
import com.jh.publicintelligentsupersion.views.pickview.builder.TimePickerBuilder;
import com.jh.publicintelligentsupersion.views.pickview.listener.CustomListener;
import com.jh.publicintelligentsupersion.views.pickview.listener.OnOptionsSelectChangeListener;
import com.jh.publicintelligentsupersion.views.pickview.listener.OnOptionsSelectListener;
import com.jh.publicintelligentsupersion.views.pickview.listener.OnTimeSelectListener;
import com.jh.publicintelligentsupersion.views.pickview.view.OptionsPickerView;
import com.jh.publicintelligentsupersion.views.pickview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 *  file describe: 证书编辑或添加
 */
public class EmployeeEditeCertificateActivity extends BaseActivity implements View.OnClickListener, IOnChoosePhotoFinishedListener {
    private TitleBar titleBar;

    private TextView tv_date;
    private ImageView iv_cer;
    private ImageView iv_add_pic;
    private TextView tv_cancle;
    private TextView tv_ok;
    private TextView tv_kind;
    private EditText edt_num;
    private RelativeLayout rl_add_pic;

    /**
     * Record being edited, or null when adding; commitEdite uses it to choose between edit and
     * add, and it supplies the fallback picture.
     */
    private EmployeeCertificateListRes.DataBean certInfoBean;
    private IStartAlbumsInterface iStartAlbumsInterface;

    private ProgressDialog progressDialog;
    /**
     * Certificate types from the last fetch; each response replaces it, and the picker's
     * first-column position indexes into it.
     */
    private ArrayList<EmployeeCerKindRes.DataBean> kindList = new ArrayList<>();
    private EditText edt_name;
    /**
     * Web path of the last photo picked; if it is still empty at commit, the existing record's
     * picture is sent instead.
     */
    private String picUrl;
    /**
     * Type whose id is sent as certificateTypeId: seeded from the record being edited and replaced
     * whenever the user picks in the type picker.
     */
    private EmployeeCerKindRes.DataBean tmpDataBean;
    /**
     * The request code that startActivityForResult put in the intent (0 for startActivity);
     * commitEdite sets it as the result code.
     */
    private int resCode;
    /**
     * User id for a new record; an existing record sends its own userId instead.
     */
    private String currentUserId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edite_certificate);

        // getIntentData must run before showCerInfo, which needs certInfoBean to fill the form.
        initView();
        initViewOper();
        getIntentData();
        showCerInfo();
    }

    private void initView() {
        titleBar = findViewById(R.id.titlebar_file);

        tv_date = findViewById(R.id.tv_date);
        iv_cer = findViewById(R.id.iv_cer);
        iv_add_pic = findViewById(R.id.iv_add_pic);
        tv_cancle = findViewById(R.id.tv_cancle);
        tv_ok = findViewById(R.id.tv_ok);
        tv_kind = findViewById(R.id.tv_kind);
        rl_add_pic = findViewById(R.id.rl_add_pic);
        edt_num = findViewById(R.id.edt_num);
        edt_name = findViewById(R.id.edt_name);
    }

    private void initViewOper() {
        tv_date.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        tv_kind.setOnClickListener(this);
        rl_add_pic.setOnClickListener(this);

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
     * The title is set in both modes, but fields are filled only in edit mode, so the add form
     * starts empty.
     */
    private void showCerInfo() {
        titleBar.setTitle("编辑");
        if (null != certInfoBean) {
            JHImageLoader.with(this).url(certInfoBean.getPicture()).into(iv_cer);
            edt_name.setText(certInfoBean.getUserName());
            tv_kind.setText(certInfoBean.getCertificateType());
            edt_num.setText(certInfoBean.getCertificateCode());
            tv_date.setText(certInfoBean.getIssueDate());
        }
    }

    private void getIntentData() {
        if (null != getIntent()) {
            certInfoBean = getIntent().getParcelableExtra("cerInfo");
            if (certInfoBean != null) {
                // Mirrors the record's current type as a DataBean, so a commit without reopening
                // the type picker still sends the original type id.
                tmpDataBean = new EmployeeCerKindRes.DataBean();
                tmpDataBean.setId(certInfoBean.getCertificateTypeId());
                tmpDataBean.setName(certInfoBean.getCertificateType());
            }
            currentUserId = getIntent().getStringExtra("currentUserId");
            resCode = getIntent().getIntExtra("resCode", 0);
        }
    }

    /**
     * Passes no user id or result code, so currentUserId stays null and resCode stays 0.
     */
    public static void startActivity(Context context, EmployeeCertificateListRes.DataBean bean) {
        Intent intent = new Intent(context, EmployeeEditeCertificateActivity.class);
        intent.putExtra("cerInfo", bean);
        ActivityUtils.startActWithAnim(context, intent, -1);
    }

    /**
     * resCode is the request code and, through the intent, the result code on success. The list
     * screen passes 4 when adding.
     */
    public static void startActivityForResult(Context context, EmployeeCertificateListRes.DataBean bean, String currentUserId, int resCode) {
        Intent intent = new Intent(context, EmployeeEditeCertificateActivity.class);
        intent.putExtra("cerInfo", bean);
        intent.putExtra("currentUserId", currentUserId);
        intent.putExtra("resCode", resCode);
        ActivityUtils.startActWithAnim(context, intent, resCode);
    }

    @Override
    public void onClick(View v) {
        if (v == tv_date) {
            showSelectedTimeDialog();
        } else if (v == rl_add_pic) {
            selectUpload();
        } else if (v == tv_ok) {
            commitEdite();
        } else if (v == tv_cancle) {
            finish();
        } else if (v == tv_kind) {
            showCerKind();
        }
    }

    private void commitEdite() {
        // Nothing is sent when checkParams fails; it has already shown a toast.
        if (checkParams()) {
            showDialogProgress();
            EmployeeCommitEditeReq employeeCommitEditeReq = new EmployeeCommitEditeReq();
            EmployeeCommitEditeReq.CertificateBean reqBean = new EmployeeCommitEditeReq.CertificateBean();
            reqBean.setAppId(AppSystem.getInstance().getAppId());
            reqBean.setCertificateCode(edt_num.getText().toString().trim());
            reqBean.setCertificateType(tv_kind.getText().toString().trim());
            if (null != tmpDataBean) {
                reqBean.setCertificateTypeId(tmpDataBean.getId());
            }
            reqBean.setIssueDate(tv_date.getText().toString().trim());
            // In edit mode with no new photo, the existing picture is kept; in add mode with no
            // photo, picUrl stays null and the picture is sent as null.
            if (TextUtils.isEmpty(picUrl)) {
                if (null != certInfoBean) {
                    picUrl = certInfoBean.getPicture();
                }
            }
            reqBean.setPicture(picUrl);
            reqBean.setUserName(edt_name.getText().toString().trim());
            // subId is the logged-in user's id from the login service, separate from the
            // certificate owner's userId.
            reqBean.setSubId(ILoginService.getIntance().getLastUserId());
            // An existing record sends its userId and id. A new one sets no id and takes the user
            // from the intent.
            if (null != certInfoBean) {
                reqBean.setUserId(certInfoBean.getUserId());
                reqBean.setId(certInfoBean.getId());
            } else {
                reqBean.setUserId(currentUserId);
            }
            employeeCommitEditeReq.setCertificate(reqBean);

            // Both callbacks dismiss the progress dialog, but only success closes the screen; the
            // returned body is not read.
            HttpRequestUtils.postHttpData(employeeCommitEditeReq, HttpUtils.getSubmitEmployeeCertificateUrl(), new ICallBack<EmployeeCertificateListRes>() {
                @Override
                public void success(EmployeeCertificateListRes obj) {
                    disMissDialog();
                    // Hands the caller its own code back as the result code, for example 4 from
                    // the list screen, which makes that screen reload.
                    setResult(resCode);
                    finish();
                }

                @Override
                public void fail(String errMsg, boolean isNoNetWork) {
                    disMissDialog();
                    BaseToastV.getInstance(EmployeeEditeCertificateActivity.this).showToastShort(errMsg);
                }
            }, EmployeeCertificateListRes.class);
        }
    }

    /**
     * Checks name, then type, then date, stopping at the first failure with a toast. The
     * certificate number is not checked, so it may be empty.
     */
    private boolean checkParams() {
        boolean isOk = false;
        String name = edt_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            BaseToastV.getInstance(this).showToastShort("请输入名称");
        } else if (!TextEmployeeUtil.isChineseByReg(name)) {
            BaseToastV.getInstance(this).showToastShort("名称只能为中文");
        } else {
            String kindStr = tv_kind.getText().toString().trim();
            if (TextUtils.isEmpty(kindStr)) {
                BaseToastV.getInstance(this).showToastShort("请选择证件类型");
            } else {
                String date = tv_date.getText().toString().trim();
                if (TextUtils.isEmpty(date)) {
                    BaseToastV.getInstance(this).showToastShort("选择发证日期");
                } else {
                    isOk = true;
                }
            }
        }

        return isOk;
    }

    /**
     * Looks up the album component by name on each tap; if the lookup returns null, the tap does
     * nothing.
     */
    private void selectUpload() {
        //选择照片
        iStartAlbumsInterface = (IStartAlbumsInterface) ImplerControl.getInstance().getImpl("jhalbums", "IStartAlbumsInterface", null);
        if (null != iStartAlbumsInterface) {
            AlbumsAttrs attrs = new AlbumsAttrs();
            // Allows one photo, uploaded by the component, so choosePhotoFinished can use its web
            // path as the picture.
            attrs.isAutoUpload = true;
            attrs.isSingleChoose = true;
            attrs.isPhotoZoom = true;
            attrs.max_choose_count = 1;
            // This activity is the listener, so the choice comes back through choosePhotoFinished.
            iStartAlbumsInterface.showAlbumsDialog(this, attrs, this);
        }
    }

    /**
     * Kept in a field because the custom layout's buttons, wired during build, call it once it is
     * assigned.
     */
    TimePickerView pvCustomTime;


    private void showSelectedTimeDialog() {
        // A new picker is built on each tap and opens at the current date, not at the date already
        // shown.
        Calendar selectedDate = Calendar.getInstance();
        pvCustomTime= new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tv_date.setText(getTime(date));
            }
        })
                .setTitleText("选择时间")
                .setTitleColor(Color.BLACK)
                .setDate(selectedDate)
                .setLayoutRes(R.layout.em_pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel's date to the OnTimeSelectListener
                                // above, which writes it to tv_date; cancel only dismisses.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(23)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("","","","时","分","秒")
                .setLineSpacingMultiplier(1.5f)
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.ef_color_CDCDCD))
                .build();
        pvCustomTime.show();
    }

    OptionsPickerView pvOptions;


    /**
     * Fetches the type list from the server on every tap and shows the progress dialog until the
     * reply arrives.
     */
    private void showCerKind() {
        showDialogProgress();
        EmployeeCerKindReq employeeCerKindReq = new EmployeeCerKindReq();
        EmployeeCerKindReq.CertificateSearchDtoBean reqBean = new EmployeeCerKindReq.CertificateSearchDtoBean();
        reqBean.setAppId(AppSystem.getInstance().getAppId());
        employeeCerKindReq.setCertificateSearchDto(reqBean);

        HttpRequestUtils.postHttpData(employeeCerKindReq, HttpUtils.getCertificateKindUrl(), new ICallBack<EmployeeCerKindRes>() {
            @Override
            public void success(EmployeeCerKindRes obj) {
                disMissDialog();
                kindList = obj.getData();
                // A missing or empty list shows a toast instead of opening the picker.
                if (kindList == null || kindList.size() <= 0) {
                    BaseToastV.getInstance(EmployeeEditeCertificateActivity.this).showToastShort("暂无数据");
                } else {
                    initOptionPicker();
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                disMissDialog();
                BaseToastV.getInstance(EmployeeEditeCertificateActivity.this).showToastShort(errMsg);
            }
        }, EmployeeCerKindRes.class);

    }

    /**
     * Builds a single-column picker over kindList; getPickerViewText supplies each row's text.
     */
    private void initOptionPicker() {//条件选择器初始化
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tv_kind.setText(kindList.get(options1).getPickerViewText());
                // Stores the picked type so commitEdite sends its id alongside the name shown in
                // tv_kind.
                tmpDataBean = kindList.get(options1);
            }
        }).setTitleText("选择类型")
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0, 1)//默认选中项
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(Color.TRANSPARENT) //设置外部遮罩颜色
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();

        pvOptions.setPicker(kindList);//一级选择器
        pvOptions.show();
    }

    /**
     * Formats as year-month-day without zero padding. Calendar months start at 0, hence the +1: a
     * month index of 2 prints as 3, and day 5 prints as 5.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Calendar pre = Calendar.getInstance();
        pre.setTime(date);
        return pre.get(Calendar.YEAR) + "-" +
                (pre.get(Calendar.MONTH) + 1) +
                "-" + pre.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void choosePhotoFinished(AlbumsAttrs albumsAttrs) {
        List<PhotoModel> models = albumsAttrs.selectedPhoto;
        // A null or empty selection is ignored, leaving the previous picture in place.
        if (null != models && models.size() > 0) {
            // Hides the add icon so the chosen picture shows.
            iv_add_pic.setVisibility(View.GONE);
            // With single choice, one photo is expected; if several arrive, the last one's path is
            // kept.
            for (PhotoModel model : models) {
                JHImageLoader.with(this).url(model.getWebPath()).into(iv_cer);
                picUrl = model.getWebPath();
            }
        }
    }

    /**
     * Cancel and camera failure do nothing, keeping any earlier choice.
     */
    @Override
    public void choosePhotoCanceled() {

    }

    @Override
    public void cantTakePhoto(String reason) {

    }

    /**
     * Creates the dialog once and reuses it for every request on this screen.
     */
    public void showDialogProgress() {
        if (null == progressDialog) {
            progressDialog = ProgressDialogUtils.getDialog(this, "加载中...");
        }
        progressDialog.show();
    }

    /**
     * Does nothing if no dialog was ever created.
     */
    public void disMissDialog() {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
    }

}
