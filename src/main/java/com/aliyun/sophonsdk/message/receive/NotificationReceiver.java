package com.aliyun.sophonsdk.message.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.aliyun.sophonsdk.activities.AliRtcChatActivity;
import com.jh.publicintelligentsupersion.utils.PBSharedUtils;

/**
 * Tap on a call notification: brings the call screen forward, or starts it from the call data that
 * MessageOperateHandler saved.
 */
public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"PatrolComInspectMessage".equals(intent.getStringExtra("flag"))) {
            return;
        }
        PBSharedUtils sharedUtils = PBSharedUtils.getInstance();
        Bundle bundle = new Bundle();
        bundle.putString("channel", sharedUtils.getObject("channel", "", String.class));
        bundle.putString("userid", sharedUtils.getObject("userid", "", String.class));
        AliRtcChatActivity.toActivityALiRtc(context, bundle);
    }
}
