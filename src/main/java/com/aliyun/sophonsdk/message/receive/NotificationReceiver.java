package com.aliyun.sophonsdk.message.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.aliyun.sophonsdk.activities.AliRtcChatActivity;

/**
 * Tap on a call notification: brings the open call screen forward; once it has closed, opens nothing.
 */
public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"PatrolComInspectMessage".equals(intent.getStringExtra("flag")) || !AliRtcChatActivity.isOpen) {
            return;
        }
        AliRtcChatActivity.toActivityALiRtc(context, new Bundle());
    }
}
