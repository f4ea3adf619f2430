/*
 * Shows the units a store may bind as a multi-choice list and returns the ticked ones to the
 * caller. onCreate builds a title bar and a ListView in code, then fetches the units for the
 * intent's "storeId" from getUrl(). When the answer arrives, it ticks each unit whose id is in the
 * incoming "distrStoreIds". Subclasses change only getTitleText() and getUrl(), and start() is the
 * shared launcher. The units field is written by the fetch callback and read by the confirm
 * handler, and list row i is always units index i, so confirming before the answer arrives returns
 * an empty list.
 */
package com.jh.live.storeenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jh.app.util.BaseToastV;
import com.jh.live.storeenter.dto.resp.ResStoreUnitList;
import com.jh.live.utils.HttpUtils;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.HttpUtil;
import com.jh.publicintelligentsupersion.views.TitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 集配单位: the units of the store from the server, the given ones ticked; 确定 returns the ticked
 * ids as "distrStoreIds".
 */
public class StoreDistributionListActivity extends Activity {
    private ListView listView;
    /**
     * Replaced as a whole by the fetch callback. Its order is the row order of the adapter, which
     * onRightClick relies on when it maps checked positions back to ids.
     */
    private List<ResStoreUnitList.Unit> units = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TitleBar titleBar = new TitleBar(this, null);
        titleBar.setTitle(getTitleText());
        titleBar.setRightText("确定", 0xFF428BFE);
        titleBar.setOnViewClick(new TitleBar.OnViewClickListener() {
            @Override
            public void onRightClick() {
                // Checked state is read from the ListView, not from the adapter, so row i is
                // mapped to units.get(i). For example, rows 0 and 2 ticked over three units
                // returns the ids of units 0 and 2, in that order.
                ArrayList<String> ids = new ArrayList<>();
                for (int i = 0; i < units.size(); i++) {
                    if (listView.isItemChecked(i)) ids.add(units.get(i).getId());
                }
                // Uses the same extra name that start() sends, so the caller reads the result
                // under the key it passed in.
                setResult(RESULT_OK, new Intent().putExtra("distrStoreIds", ids));
                finish();
            }

            @Override
            public void onLeftClick() {
                // Finishing without setResult leaves the platform's default result,
                // RESULT_CANCELED, so the caller keeps its previous selection.
                finish();
            }

            @Override
            public void onCenterClick() {
            }
        });
        layout.addView(titleBar);
        listView = new ListView(this);
        // Multiple choice mode is what lets isItemChecked and setItemChecked keep a separate state
        // for each row.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        layout.addView(listView);
        setContentView(layout);

        // Read before the request so the callback can capture it. It is null when the caller sent
        // no such extra, and the tick loop handles that case.
        final List<String> selected = getIntent().getStringArrayListExtra("distrStoreIds");
        // The body is a single StoreId entry taken from the intent. getUrl() is resolved on the
        // runtime class, so StoreEntrustListActivity fetches from its own list URL.
        HttpUtil.getHttpData(Collections.singletonMap("StoreId", getIntent().getStringExtra("storeId")), getUrl(),
                new ICallBack<ResStoreUnitList>() {
                    @Override
                    public void success(ResStoreUnitList res) {
                        // A null answer or null Data becomes an empty list, so the screen shows no
                        // rows and confirming returns an empty id list.
                        units = res == null || res.getData() == null ? new ArrayList<ResStoreUnitList.Unit>() : res.getData();
                        List<String> names = new ArrayList<>();
                        for (ResStoreUnitList.Unit unit : units) {
                            names.add(unit.getName());
                        }
                        listView.setAdapter(new ArrayAdapter<>(StoreDistributionListActivity.this,
                                android.R.layout.simple_list_item_multiple_choice, names));
                        // Every row is set explicitly after the adapter is attached. Ids in
                        // selected that match no unit are dropped: selected ["a","x"] over unit
                        // ids ["a","b"] ticks only row 0, and confirming returns ["a"].
                        for (int i = 0; i < units.size(); i++) {
                            listView.setItemChecked(i, selected != null && selected.contains(units.get(i).getId()));
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        // A failure only shows a toast. The list stays empty and the screen stays
                        // open.
                        BaseToastV.getInstance(StoreDistributionListActivity.this).showToastShort(errMsg);
                    }
                }, ResStoreUnitList.class);
    }

    protected String getTitleText() {
        return "集配单位";
    }

    protected String getUrl() {
        return HttpUtils.getDistributionListUrl();
    }

    /**
     * context is cast to Activity, so it must be one, and the result returns to that Activity's
     * onActivityResult with requestCode. distrStoreIds must not be null, because it is copied into
     * a new ArrayList.
     */
    protected static void start(Context context, Class<?> cls, String storeId, List<String> distrStoreIds, int requestCode) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("storeId", storeId);
        intent.putStringArrayListExtra("distrStoreIds", new ArrayList<>(distrStoreIds));
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void startStoreDistributionList(Context context, String storeId, List<String> distrStoreIds, int requestCode) {
        start(context, StoreDistributionListActivity.class, storeId, distrStoreIds, requestCode);
    }
}
