package com.jinher.commonlib;

import android.content.Intent;
import android.graphics.Bitmap;

/**
 * Stand-in for the message reminder component's interface ("MessageRemind"): shows a notification
 * whose tap sends the given broadcast intent.
 */
public interface IMessageNotify {
    void messageNotifyBroadcastReceiver(String channelId, String ticker, int smallIcon, String title, String content,
                                        Intent broadcastIntent, int requestCode, Bitmap largeIcon, int notifyId, int vibrateMillis);
}
