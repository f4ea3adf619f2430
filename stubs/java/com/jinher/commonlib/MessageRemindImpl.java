/*
 * Uses the AppSystem context; on API 26+ creates a high-importance channel named by channelId
 * first. Tapping sends broadcastIntent immutably and cancels; vibration is one pulse of
 * vibrateMillis.
 */
package com.jinher.commonlib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import com.jh.common.app.application.AppSystem;

/**
 * Stand-in for the message reminder component: posts a platform notification.
 */
public class MessageRemindImpl implements IMessageNotify {
    @Override
    public void messageNotifyBroadcastReceiver(String channelId, String ticker, int smallIcon, String title, String content,
                                               Intent broadcastIntent, int requestCode, Bitmap largeIcon, int notifyId, int vibrateMillis) {
        Context context = AppSystem.getInstance().getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH));
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(smallIcon).setTicker(ticker).setContentTitle(title).setContentText(content)
                .setAutoCancel(true).setVibrate(new long[]{0, vibrateMillis})
                .setContentIntent(PendingIntent.getBroadcast(context, requestCode, broadcastIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        manager.notify(notifyId, builder.build());
    }
}
