/*
 * Lets the user type a detailed address for an area chosen elsewhere. The caller's AreaSelectDto
 * comes in as an extra and is shown with the "usage" label and its current address. On confirm, it
 * gets the trimmed address set and is sent back whole under the same key.
 */
package com.jh.live.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.liveinterface.dto.AreaSelectDto;
import com.jh.publicintelligentsupersion.utils.ActivityUtils;

/**
 * 门店地址: the address within the given area; the dto comes back with it as "areaSelectDto".
 */
public class SelectStoreAddressActivity extends Activity {
    private static final int REQUEST_CODE = 301;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This same object is later given the address and returned, so the result carries every
        // other field of the incoming dto unchanged.
        final AreaSelectDto dto = (AreaSelectDto) getIntent().getSerializableExtra("areaSelectDto");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        TextView tvArea = new TextView(this);
        // Joins the "usage" extra and the area name with a full-width colon; for example, usage
        // 门店地址 and area 朝阳区 give "门店地址：朝阳区".
        tvArea.setText(getIntent().getStringExtra("usage") + "：" + dto.getAreaName());
        layout.addView(tvArea);
        final EditText edtAddress = new EditText(this);
        edtAddress.setHint("详细地址");
        // Prefills any address the dto already holds, so it opens ready for editing instead of
        // blank.
        edtAddress.setText(dto.getAddress());
        layout.addView(edtAddress);
        Button btnOk = new Button(this);
        btnOk.setText("确定");
        // The listener uses dto and edtAddress from onCreate, which is why both are declared
        // final.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so input of only spaces counts as empty; it is
                // refused with a toast and the screen stays open.
                String address = edtAddress.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    BaseToastV.getInstance(SelectStoreAddressActivity.this).showToastShort("请输入详细地址");
                    return;
                }
                dto.setAddress(address);
                setResult(RESULT_OK, new Intent().putExtra("areaSelectDto", dto));
                finish();
            }
        });
        layout.addView(btnOk);
        setContentView(layout);
    }

    /**
     * isPriceShow belongs to the caller's screen; this one has no price.
     */
    public static void startActivityForResult(Context context, AreaSelectDto dto, String usage, boolean isPriceShow) {
        Intent intent = new Intent(context, SelectStoreAddressActivity.class);
        intent.putExtra("areaSelectDto", dto);
        intent.putExtra("usage", usage);
        ActivityUtils.startActWithAnim(context, intent, REQUEST_CODE);
    }
}
