/*
 * Shows a store's name, status and address, read from the Intent extras, as three text views in a
 * vertical layout built in code. Both startActivity methods launch it from the application
 * context, so callers need no Activity of their own.
 */
package com.jh.live.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;

/**
 * 门店详情: the store's name, status and address it was opened with.
 */
public class LiveStoreDetailActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // setPadding takes raw pixels, not dp.
        layout.setPadding(32, 32, 32, 32);
        TextView tvName = new TextView(this);
        // setTextSize with one argument is in sp.
        tvName.setTextSize(22);
        tvName.setText(intent.getStringExtra("storeName"));
        layout.addView(tvName);
        TextView tvStatus = new TextView(this);
        // The status is shown as its raw number, and as 0 when the extra is missing.
        tvStatus.setText("门店状态：" + intent.getIntExtra("storeStatus", 0));
        layout.addView(tvStatus);
        TextView tvUrl = new TextView(this);
        tvUrl.setText("门店地址：" + intent.getStringExtra("storeUrl"));
        layout.addView(tvUrl);
        setContentView(layout);
    }

    /**
     * Note the order: the store's own app id first, the platform app id third. The screen shows
     * the name, status and address only.
     */
    public static void startActivity(String shopAppId, String storeId, String appId, String orgId, String orgName,
                                     String storeUrl, int storeStatus, String storeName) {
        // Forwards to the nine-argument version with fromType fixed at 0.
        startActivity(appId, storeId, shopAppId, orgId, orgName, storeUrl, storeStatus, storeName, 0);
    }

    public static void startActivity(String appId, String storeId, String shopAppId, String orgId, String orgName,
                                     String storeUrl, int storeStatus, String storeName, int fromType) {
        // The application context is not an Activity, so the FLAG_ACTIVITY_NEW_TASK added below is
        // needed for the start to go through.
        Context context = AppSystem.getInstance().getContext();
        Intent intent = new Intent(context, LiveStoreDetailActivity.class);
        // The keys must match those onCreate reads, which are storeName, storeStatus and storeUrl.
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeUrl", storeUrl);
        intent.putExtra("storeStatus", storeStatus);
        intent.putExtra("storeName", storeName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
