/*
 * Acts on audio and video call messages already filtered by AliRtcMessageHandler, choosing by
 * second type: "1" is an incoming call invitation, while "2" and "3" become events posted on
 * EventControler. For an invitation it parses each JSON message into call credentials and drops it
 * when it is more than 20 seconds old. It shows a system notification only while no activity is
 * running, saves channel, user, call id and call type to PBSharedUtils, and opens
 * AliRtcChatActivity with a Bundle. Invitations are ignored while AliRtcChatActivity is already
 * the top activity.
 */
package com.aliyun.sophonsdk.message.message;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.aliyun.sophonsdk.R;
import com.aliyun.sophonsdk.activities.AliRtcChatActivity;
import com.aliyun.sophonsdk.bean.AliRtcMessage;
import com.aliyun.sophonsdk.even.KickoutNotityEven;
import com.aliyun.sophonsdk.even.RtcNotityEven;
import com.aliyun.sophonsdk.message.receive.NotificationReceiver;
import com.google.gson.Gson;
import com.jh.alirtc.interfaces.bean.RTCAuthInfo;
import com.jh.callback.PublicActivityLifeCycleCallback;
import com.jh.common.app.application.AppSystem;
import com.jh.common.messagecenter.JHMessage;
import com.jh.common.messagecenter.MessagePacket;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.publicintelligentsupersion.utils.PBSharedUtils;
import com.jh.util.GsonUtil;
import com.jinher.commonlib.IMessageNotify;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

/**
 * 功能：消息类型处理
 */

public class MessageOperateHandler {

    public static final String MESSAGE_ID = "msg_alirtc_msg_id";
    /**
     * Running notification id: each notification takes the current value and increments it, and
     * being static it is shared by all instances.
     */
    private static int queue = 0;


    /**
     * 应用是否在前台
     * @param context
     * @return
     */
    public static boolean isForeground(Context context) {
        // Foreground here means PublicActivityLifeCycleCallback currently reports a running
        // activity; the context argument is not read.
        return PublicActivityLifeCycleCallback.isRunningActivity() != null;
    }
    public static String getTopActivity(Context context){
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks only at the first running task and returns the class name of its top activity, or
        // "" when the app has no task in the list.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks.isEmpty())
            return "";
        ActivityManager.RunningTaskInfo runningTaskInfo = tasks.get(0);
        ComponentName cn = runningTaskInfo.topActivity;
        return cn.getClassName();
    }

    public void handleMessage(MessagePacket messagePacket) {
        if(messagePacket.getProductSecondType().equals("1")){
            parseMessage(messagePacket);
        }else if(messagePacket.getProductSecondType().equals("2")){
            // These are the same values SelectChatPresenter.toSendRefuseMsg sends (product type
            // 25, second type 2), so a refusal reaches listeners as an RtcNotityEven(true, 1).
            EventControler.getDefault().post(new RtcNotityEven(true, 1));
        }else if(messagePacket.getProductSecondType().equals("3")){
            EventControler.getDefault().post(new KickoutNotityEven());
        }
    }

    private void parseMessage(MessagePacket messagePacket) {
        String topActivity = getTopActivity(AppSystem.getInstance().getContext());
        // When the call screen is already on top, the whole packet is ignored: no notification, no
        // saved values and no new activity start.
        if(AliRtcChatActivity.class.getName().equals(topActivity))
            return;
        List<JHMessage> jhMessages = messagePacket.getMessages();
        for (JHMessage jhMessage : jhMessages) {
            String content = jhMessage.getContent();
            AliRtcMessage aliRtcMessage = new Gson().fromJson(content,
                    AliRtcMessage.class);
            // A stale message ends the method with return, so any messages after it in the same
            // packet are not handled either.
            if(isAlertRtc(aliRtcMessage.getSubTime()))
              return;

            RTCAuthInfo rtcAuthInfo = new RTCAuthInfo();

            RTCAuthInfo.RTCAuthInfo_Data data = GsonUtil.parseMessage(aliRtcMessage.getBody(), RTCAuthInfo.RTCAuthInfo_Data.class);
            rtcAuthInfo.setData(data);

            // The notification is shown before the activity starts, and only when the app has no
            // running activity.
            showNotificationIntent(content, data.getCallType());


            Bundle bundle = new Bundle();
            bundle.putSerializable("rtcAuthInfo",rtcAuthInfo);
            // The bundle's userid is the turn's admin id, while the saved userid below is the
            // data's own userid, so the two can hold different values.
            bundle.putString("username",data.getTurn().getUsername());
            bundle.putString("channel",data.getChannelid());
            bundle.putString("userid",data.getTurn().getAdminid());//聊天的userid
            PBSharedUtils pbSharedUtils = PBSharedUtils.getInstance();
            // Each invitation overwrites the channel, user, call id and call type saved by the
            // previous one.
            pbSharedUtils.saveObject("channel",data.getChannelid());
            pbSharedUtils.saveObject("userid",data.getUserid());
            pbSharedUtils.saveObject("callid",data.getCallid());
            pbSharedUtils.saveObject("callType",data.getCallType());
            AliRtcChatActivity.toActivityALiRtc(AppSystem.getInstance().getContext(),bundle);

        }
    }

    private boolean isAlertRtc(String subTime) {

        boolean isAllert = false;
        try{
            // The pattern is read in the device's default time zone.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date now = new Date();
            Date sent = format.parse(subTime);
            // Example: a subTime 25 seconds before now gives diff 25000 ms and seconds 25, which
            // is over 20, so the message is stale; exactly 20 s, or a time in the future (negative
            // diff), counts as fresh.
            long diff = now.getTime() - sent.getTime();
            long seconds = diff / 1000;
            if(seconds > 20){
                isAllert = true;
            }
        } catch(ParseException e){
            e.printStackTrace();
        }
        return isAllert;
    }

    /**
     * 通知点击处理
     * （通过启动广播方式）
     */
    private void showNotificationIntent(String messageContent,int callType) {
        if(isForeground(AppSystem.getInstance().getContext()))
            return;
        String title = getValue(messageContent,"title");
        String tip = getValue(messageContent,"tip");
        String content = "";
        // callType 0 labels the notification as video and any other value as audio, so content is
        // never empty and only a missing title or notifier stops the notification.
        if(callType==0)
            content = "视频通知";
        else
            content = "音频通知";

        // The notifier is looked up by name at run time and may be absent, in which case no
        // notification is shown.
        IMessageNotify iMessageNotify = (IMessageNotify) ImplerControl
                .getInstance()
                .getImpl("MessageRemind", "IMessageNotify", null);

        if(TextUtils.isEmpty(title) || TextUtils.isEmpty(content) || iMessageNotify==  null)
            return;

        // The intent targets NotificationReceiver, so a tap on the notification goes through a
        // broadcast.
        Intent intent = new Intent(AppSystem.getInstance().getContext(),
                NotificationReceiver.class);
        intent.putExtra("flag", "PatrolComInspectMessage");
        // The trailing arguments are the incrementing queue id, a random value from 300 to 1299
        // (nextInt(1000) gives 0 to 999, plus 300) and 2000.
        iMessageNotify.messageNotifyBroadcastReceiver("PatrolComInspectMessage", tip,
                R.drawable.icon, title, content, intent, queue++, null, new Random().nextInt(1000)+300, 2000);

    }

    /**
     * Returns "" when messageContent is not JSON or lacks the key.
     */
    public String getValue(String messageContent,String key){
        String values = "";
        try {
            JSONObject jsonResult = new JSONObject(messageContent);
            values = jsonResult.getString(key);
        } catch (Exception e) {

        }
        return values;
    }

}
