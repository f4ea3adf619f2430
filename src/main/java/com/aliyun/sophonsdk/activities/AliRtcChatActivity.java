/*
 * An incoming-call screen built in code. It shows the caller's name and channel from the launch
 * extras, rings through SelectChatPresenter, and wakes the screen first if it was off. The answer
 * button has two states, told apart by answerTime: the first tap stops the ring and starts timing,
 * and the second reports the finished call with its length and closes the screen. Refusing sends a
 * refusal message and closes. EventControler events can also close the screen from outside.
 * onDestroy undoes the registration, the ringing and any wake-up that onCreate took.
 */
package com.aliyun.sophonsdk.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.sophonsdk.even.KickoutNotityEven;
import com.aliyun.sophonsdk.even.RtcNotityEven;
import com.aliyun.sophonsdk.presenter.SelectChatPresenter;
import com.jh.alirtc.interfaces.bean.RTCAuthInfo;
import com.jh.app.util.BaseToastV;
import com.jh.eventControler.EventControler;

/**
 * 音视频通话界面: who calls and on which channel, ringing until answered or refused. The RTC media
 * service itself is not part of this app. Closes when the other side refuses or the user is
 * kicked out.
 */
public class AliRtcChatActivity extends Activity implements View.OnClickListener {
    /** True from the screen's creation until it is destroyed. */
    public static boolean isOpen;
    private SelectChatPresenter presenter;
    private Button btnRefuse;
    private Button btnAnswer;
    private String userId;
    private String channel;
    private long answerTime;
    /**
     * Set only when onCreate woke the screen, so onDestroy releases the wake-up only in that case.
     */
    private boolean isWakeLock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to an empty Bundle, so the reads below give null instead of
        // throwing; only the name line has an empty-string default.
        Bundle bundle = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        userId = bundle.getString("userid");
        channel = bundle.getString("channel");

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView tvName = new TextView(this);
        tvName.setTextSize(22);
        tvName.setText(bundle.getString("username", ""));
        layout.addView(tvName);
        TextView tvChannel = new TextView(this);
        tvChannel.setText("频道：" + channel);
        layout.addView(tvChannel);
        btnAnswer = new Button(this);
        btnAnswer.setText("接听");
        btnAnswer.setOnClickListener(this);
        layout.addView(btnAnswer);
        btnRefuse = new Button(this);
        btnRefuse.setText("拒绝");
        btnRefuse.setOnClickListener(this);
        layout.addView(btnRefuse);
        setContentView(layout);
        isOpen = true;

        EventControler.getDefault().register(this);
        presenter = new SelectChatPresenter(this);
        if (presenter.isScreenOff()) {
            presenter.wakeAndUnlock(true);
            isWakeLock = true;
        }
        presenter.startAlarm();
    }

    @Override
    public void onClick(View v) {
        presenter.clickViewVoice();
        if (v == btnRefuse) {
            presenter.toSendRefuseMsg(userId, "对方拒绝了通话");
            finish();
        } else if (answerTime == 0) {
            presenter.stopAlarm();
            answerTime = SystemClock.elapsedRealtime();
            btnAnswer.setText("挂断");
            btnRefuse.setVisibility(View.GONE);
        } else {
            RTCAuthInfo.RTCAuthInfo_Data call = ((RTCAuthInfo) getIntent().getSerializableExtra("rtcAuthInfo")).getData();
            // The call length is counted in whole seconds and truncated. For example, answering at
            // 10000 ms and hanging up at 73500 ms gives (73500 - 10000) / 1000 = 63.
            // elapsedRealtime is not moved by wall-clock changes.
            String callTime = String.valueOf((SystemClock.elapsedRealtime() - answerTime) / 1000);
            presenter.requestCompleteCall(call.getUserid(), call.getCallid(), channel, 1, callTime, "", call.getCallType());
            finish();
        }
    }

    public void onEventMainThread(RtcNotityEven even) {
        if (even.isFinish()) {
            BaseToastV.getInstance(this).showToastShort("对方已挂断");
            finish();
        }
    }

    public void onEventMainThread(KickoutNotityEven even) {
        finish();
    }

    @Override
    protected void onDestroy() {
        isOpen = false;
        EventControler.getDefault().unregister(this);
        presenter.stopAlarm();
        if (isWakeLock) {
            presenter.wakeAndUnlock(false);
        }
        super.onDestroy();
    }

    public static void toActivityALiRtc(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AliRtcChatActivity.class);
        intent.putExtras(bundle);
        // NEW_TASK lets a non-activity context, such as a broadcast receiver, start the screen;
        // REORDER_TO_FRONT brings a running instance forward instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }
}
