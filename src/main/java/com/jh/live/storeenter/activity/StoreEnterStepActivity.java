package com.jh.live.storeenter.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 门店入驻: the step screen of a store's application, opened with "store_id".
 */
public class StoreEnterStepActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setPadding(32, 32, 32, 32);
        textView.setText("门店入驻：" + getIntent().getStringExtra("store_id"));
        setContentView(textView);
    }
}
