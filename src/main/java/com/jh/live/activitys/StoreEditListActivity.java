/*
 * Lists the stores tied to the signed-in user for one app and store type, fetched from the server
 * when the screen opens. A tap returns the store to the caller when the screen was started for a
 * result, or else opens its detail screen; either way this screen then closes. Both static
 * starters build the same Intent.
 */
package com.jh.live.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jh.app.util.BaseToastV;
import com.jh.callback.PublicActivityLifeCycleCallback;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.live.tasks.dtos.requests.ReqStoreListDto;
import com.jh.live.tasks.dtos.results.RelatiListDto;
import com.jh.live.tasks.dtos.results.ResBusStoreRelatDto;
import com.jh.live.utils.HttpUtils;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.HttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店列表: the signed-in user's stores of one type. A store picked is returned to the caller
 * (extras storeId, storeName, orgId) or, when no result is awaited, opened.
 */
public class StoreEditListActivity extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Starts empty and is replaced by the response list; the rows are built from it in the same
     * order, so a row's position indexes it directly.
     */
    private List<RelatiListDto> stores = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        listView.setOnItemClickListener(this);
        setContentView(listView);
        ReqStoreListDto req = new ReqStoreListDto();
        req.setAppId(getIntent().getStringExtra("appId"));
        req.setUserId(ContextDTO.getCurrentUserId());
        req.setType(getIntent().getIntExtra("storeType", 0));
        // The call is asynchronous, so the list stays blank until success sets the adapter. A null
        // or empty result only shows a toast and leaves the screen open and empty.
        HttpUtil.getHttpData(req, HttpUtils.getRelatStoreListUrl(), new ICallBack<ResBusStoreRelatDto>() {
            @Override
            public void success(ResBusStoreRelatDto dto) {
                if (dto == null || dto.getDatas() == null || dto.getDatas().isEmpty()) {
                    BaseToastV.getInstance(StoreEditListActivity.this).showToastShort("未找到门店");
                    return;
                }
                stores = dto.getDatas();
                List<String> names = new ArrayList<>();
                for (RelatiListDto store : stores) {
                    names.add(store.getStoreName());
                }
                listView.setAdapter(new ArrayAdapter<>(StoreEditListActivity.this, android.R.layout.simple_list_item_1, names));
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // Shows the failure text as given, and the screen stays open.
                BaseToastV.getInstance(StoreEditListActivity.this).showToastShort(errMsg);
            }
        }, ResBusStoreRelatDto.class);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RelatiListDto store = stores.get(position);
        // getCallingActivity is non-null only when this screen was started for a result, and that
        // choice decides between returning the store and opening it.
        if (getCallingActivity() != null) {
            setResult(RESULT_OK, new Intent().putExtra("storeId", store.getStoreId())
                    .putExtra("storeName", store.getStoreName()).putExtra("orgId", store.getOrgId()));
        } else {
            // Uses the nine-argument starter with this screen's appId first, the store's own app
            // id third and an empty org name; the status is converted with Integer.valueOf.
            LiveStoreDetailActivity.startActivity(getIntent().getStringExtra("appId"), store.getStoreId(), store.getStoreAppId(),
                    store.getOrgId(), "", store.getStoreUrl(), Integer.valueOf(store.getStatus()), store.getStoreName(), 0);
        }
        // Finishes on both paths, so after opening a detail screen this list is gone from the back
        // stack.
        finish();
    }

    private static Intent newIntent(String appId, int storeType) {
        // Built on the application context, so startActivity adds FLAG_ACTIVITY_NEW_TASK; a start
        // for result from an Activity needs no such flag.
        Intent intent = new Intent(AppSystem.getInstance().getContext(), StoreEditListActivity.class);
        intent.putExtra("appId", appId);
        intent.putExtra("storeType", storeType);
        return intent;
    }

    public static void startActivity(String appId, int storeType) {
        AppSystem.getInstance().getContext().startActivity(newIntent(appId, storeType).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * The result goes to the activity in the foreground; with none, the list only opens.
     */
    public static void startActivityForResult(String appId, int position, int requestCode) {
        Activity activity = PublicActivityLifeCycleCallback.isRunningActivity();
        if (activity == null) {
            // The value named position is sent as the storeType extra. In this fallback the
            // request code is dropped and no result comes back, so a tap then opens the store
            // detail instead.
            startActivity(appId, position);
        } else {
            activity.startActivityForResult(newIntent(appId, position), requestCode);
        }
    }
}
