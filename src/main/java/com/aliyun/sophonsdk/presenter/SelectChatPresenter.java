/*
 * Backs the call screen's actions: reporting a refusal or a finished call over HTTP, looping the
 * default ringtone, playing a key-click sound, checking the lock screen and holding the screen
 * awake. It keeps the constructor's Context plus a MediaPlayer and a wake lock as state.
 * startAlarm and stopAlarm share the player, and wakeAndUnlock(true) must run before
 * wakeAndUnlock(false). Neither HTTP call acts on its response.
 */
package com.aliyun.sophonsdk.presenter;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import com.aliyun.sophonsdk.dto.req.ReqCompleteCall;
import com.aliyun.sophonsdk.dto.req.ReqRefuseMsg;
import com.aliyun.sophonsdk.dto.resp.RespRefuseMsg;
import com.aliyun.sophonsdk.utils.HttpUtils;
import com.jh.common.app.application.AppSystem;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.HttpUtil;
import com.jh.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectChatPresenter {
    private Context mContext;
    private MediaPlayer mMediaPlayer;

    public SelectChatPresenter(Context mContext){
        this.mContext = mContext;
    }
    /**
     * Sends the refusal text as a message to one receiver; userIds is the JSON array text of a
     * one-element list, for example ["abc"].
     */
    public void toSendRefuseMsg(String channelGroupId, String refuseMsg) {
        List<String> mList = new ArrayList<>();
        mList.add(channelGroupId);
        ReqRefuseMsg reqRefuseMsg = new ReqRefuseMsg();
        reqRefuseMsg.setContent(refuseMsg);
        reqRefuseMsg.setAppId(AppSystem.getInstance().getAppId());
        reqRefuseMsg.setMessageType(0);
        reqRefuseMsg.setProductSecondType(2);
        reqRefuseMsg.setProductType(25);
        reqRefuseMsg.setUserIds(GsonUtil.toJson(mList));
        // Success and failure are both ignored, so the caller gets no sign of whether the refusal
        // arrived.
        HttpUtil.getHttpData(reqRefuseMsg, HttpUtils.sendRefuseMsg(), new ICallBack<RespRefuseMsg>() {
            @Override
            public void success(RespRefuseMsg obj) {
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {

            }
        }, RespRefuseMsg.class);
    }

    /**
     * Builds a ReqCompleteCall for a single participant, never marked admin, with client type
     * "android", the device model as terminal and Dissolve false, then posts it.
     */
    public void requestCompleteCall(String userId, String callId, String channelId, int flag, String callTime, String pixelSize, int callType) {
        ReqCompleteCall reqCompleteCall = new ReqCompleteCall();
        List<ReqCompleteCall.CallInfoBean> mList= new ArrayList<>();
        ReqCompleteCall.CallInfoBean callInfoBean = new ReqCompleteCall.CallInfoBean();
        callInfoBean.setUserId(userId);
        callInfoBean.setCallId(callId);
        callInfoBean.setIsAdmin(false);
        mList.add(callInfoBean);
        reqCompleteCall.setCallInfo(mList);
        reqCompleteCall.setAppCode("YOUR_APP_CODE");
        reqCompleteCall.setChannelId(channelId);
        reqCompleteCall.setClinetType("android");
        reqCompleteCall.setTerminal(Build.MODEL);
        reqCompleteCall.setFlag(flag);
        reqCompleteCall.setPixelSize(pixelSize);
        reqCompleteCall.setCallType(callType);
        reqCompleteCall.setDissolve(false);
        // A callTime that is null or not a number leaves CallTotal at 0.0, while "12.5", for
        // example, gives 12.5.
        try {
            //记录通话时长
            reqCompleteCall.setCallTotal(Float.parseFloat(callTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtil.getHttpData(reqCompleteCall, HttpUtils.requestCompleteCall(), new ICallBack<RespRefuseMsg>() {
            @Override
            public void success(RespRefuseMsg obj) {

            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {

            }
        }, RespRefuseMsg.class);
    }

    public void startAlarm(){
        // Stopping first releases any player left by an earlier call, so repeated calls never
        // leave two ringtones looping.
        stopAlarm();
        try {
            mMediaPlayer = MediaPlayer.create(mContext, getSystemDefultRingtoneUri());
            // MediaPlayer.create returns null when it can't prepare the ringtone, and then nothing
            // plays.
            if (mMediaPlayer != null) {
                mMediaPlayer.setLooping(true);
                mMediaPlayer.start();
            }
        } catch (IllegalStateException e) {
            Log.e("rtc","----IllegalStateException:"+e.toString());
        }
    }

    /**
     * Stops and releases the player. Does nothing if startAlarm never created one.
     */
    public void stopAlarm() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
    private Uri getSystemDefultRingtoneUri(){
        return RingtoneManager.getActualDefaultRingtoneUri(mContext,
                RingtoneManager.TYPE_RINGTONE);
    }
    public void clickViewVoice() {
        AudioManager mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, 1.0f);
    }


    public boolean isScreenOff(){
        KeyguardManager manager = (KeyguardManager)mContext.getSystemService(Context.KEYGUARD_SERVICE);
        // True while the keyguard restricts input, that is while the lock screen is showing,
        // whether or not the display is lit.
        return manager.inKeyguardRestrictedInputMode();
    }
    KeyguardManager km;
    KeyguardManager.KeyguardLock kl;

    PowerManager pm;
    PowerManager.WakeLock wl;

    @SuppressLint({"MissingPermission", "InvalidWakeLockTag"})
    public  void wakeAndUnlock(boolean isWake) {
        if (isWake) {


            //获取电源管理器对象
            pm = (PowerManager)mContext.getSystemService(Context.POWER_SERVICE);

            wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
            //点亮屏幕
            wl.acquire();
        } else {
            wl.release();
        }
    }
}
