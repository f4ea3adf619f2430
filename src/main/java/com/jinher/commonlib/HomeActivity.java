/*
 * Builds the home screen in code: a line with the cached area's name, then four buttons that each
 * open another component's screen. Each click looks up an implementation by component and
 * interface name through ImplerControl. The store-classification button first looks up the user's
 * store and only then opens its extra-info screen, while the area button opens the area chooser
 * for a result. onActivityResult rereads the cached area after a successful change and toasts
 * after a saved classification.
 */
package com.jinher.commonlib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.component.getImpl.ImplerControl;
import com.jh.employeefilesinterface.interfaces.IEmployeeFileInterface;
import com.jh.live.DependencyManage.StartStoreDetailActivity;
import com.jh.live.storeenter.activity.StoreExInfoActivity;
import com.jh.live.storeenter.utils.StoreAuditType;
import com.jh.live.storeenter.utils.StoreType;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.AreaDto;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.IGetStoreList;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.liveinterface.interfaces.IStartChangeAreaInterface;

/**
 * 首页: the entry points of the app's components (registered in impl.properties).
 */
public class HomeActivity extends Activity implements View.OnClickListener {
    /**
     * The two request codes are told apart in onActivityResult. Each launch passes its own code,
     * so the two screens' results never mix.
     */
    private static final int REQUEST_CHANGE_AREA = 1;
    private static final int REQUEST_STORE_EXINFO = 2;
    private TextView tvArea;
    /**
     * This is the area last read from the cache. The change-area button sends its code as the
     * current one, so showArea must have run before any click.
     */
    private AreaDto area;
    private Button btnEmployeeFiles;
    private Button btnStoreDetail;
    private Button btnStoreExInfo;
    private Button btnChangeArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is built without XML. Tests reach the buttons by child index (employee files
        // at 1, after tvArea at 0), so the order of the addView calls must stay as it is.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        tvArea = new TextView(this);
        layout.addView(tvArea);
        btnEmployeeFiles = addButton(layout, "员工档案");
        btnStoreDetail = addButton(layout, "门店详情");
        btnStoreExInfo = addButton(layout, "门店归类");
        btnChangeArea = addButton(layout, "切换区域");
        setContentView(layout);
        showArea();
    }

    /**
     * Every button shares this activity as its listener; onClick tells them apart by identity
     * against the saved fields.
     */
    private Button addButton(LinearLayout layout, String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(this);
        layout.addView(button);
        return button;
    }

    /**
     * Returns whatever ImplerControl registered for that component and interface name. Each caller
     * casts the result to the interface it expects.
     */
    private Object getImpl(String component, String interfaceName) {
        return ImplerControl.getInstance().getImpl(component, interfaceName, null);
    }

    /**
     * Rereads the cache on every call, so after the chooser updates the cached area a second call
     * shows the new name. It needs a cached area: with none, area.getName() throws.
     */
    private void showArea() {
        area = ((IStartChangeAreaInterface) getImpl(LiveContants.LIVECOMCONTANTS, "IStartChangeAreaInterface"))
                .getCacheAreaLocation().getmCacheArea();
        tvArea.setText("当前区域：" + area.getName());
    }

    @Override
    public void onClick(View v) {
        if (v == btnEmployeeFiles) {
            ((IEmployeeFileInterface) getImpl("EmployeeFiles", IEmployeeFileInterface.INTERFACENAME)).startEmployeeStoreListActivity(this);
        } else if (v == btnStoreDetail) {
            new StartStoreDetailActivity().viewActivity(this);
        } else if (v == btnStoreExInfo) {
            ISelectStoreCallback stores = (ISelectStoreCallback) getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback");
            // Asks the stores component for the user's store. The answer arrives through the
            // callback, not as a return value, so nothing after this call may depend on the store.
            stores.startNetStoreListActivity(this, "选择门店", false, false, 13, new IGetStoreList() {
                @Override
                public void getStoreListSuccess(StoreBaseInfo infos) {
                    // Opens the extra-info screen for the found store as perfected and passed,
                    // with its org id, and asks for a REQUEST_STORE_EXINFO result.
                    StoreExInfoActivity.startActiviy(HomeActivity.this, infos.getStoreId(), StoreType.PERFECTED,
                            StoreAuditType.PASS, "", infos.getOrgId(), REQUEST_STORE_EXINFO, null);
                }

                @Override
                public void getStoreListFail(String errMsg, boolean isNoNetWork) {
                    // A failed lookup, including one without network, only shows the error text
                    // and opens nothing.
                    BaseToastV.getInstance(HomeActivity.this).showToastShort(errMsg);
                }
            });
        } else if (v == btnChangeArea) {
            ((IStartChangeAreaInterface) getImpl(LiveContants.LIVECOMCONTANTS, "IStartChangeAreaInterface"))
                    .startChangeAreaActivity(this, REQUEST_CHANGE_AREA, area.getCode(), false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK counts here; a cancelled chooser leaves the shown area unchanged.
        if (requestCode == REQUEST_CHANGE_AREA && resultCode == RESULT_OK) {
            showArea();
        } else if (requestCode == REQUEST_STORE_EXINFO && resultCode == RESULT_OK) {
            BaseToastV.getInstance(this).showToastShort("门店归类已保存");
        }
    }
}
