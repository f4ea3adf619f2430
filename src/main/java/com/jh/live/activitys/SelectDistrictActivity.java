package com.jh.live.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jh.liveinterface.dto.AreaDto;

/**
 * 选择行政区域: the areas of every level; the one picked is returned, the cached area stays.
 */
public class SelectDistrictActivity extends ChangeAreaActivity {
    private static final int REQUEST_CODE = 300;

    @Override
    protected void onAreaPicked(AreaDto area) {
    }

    public static void startActivityForResult(Context context) {
        Intent intent = new Intent(context, SelectDistrictActivity.class);
        intent.putExtra("isShowAllArea", true);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }
}
