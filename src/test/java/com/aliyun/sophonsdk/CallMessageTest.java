/*
 * Robolectric tests of video-call messages. Each test dispatches a product type 25 packet through
 * the message center, with a second type and a send time. The tests then check the call screen it
 * starts, the values it saves, and the notification it posts. They also check which second types
 * close the screen, the refusal and completed-call reports that reach the server, and the
 * presenter's ringtone, screen and wake-lock handling. Helpers build the packet, open the call
 * screen from the intent the dispatch started, and find its buttons by position.
 */
package com.aliyun.sophonsdk;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.aliyun.sophonsdk.activities.AliRtcChatActivity;
import com.aliyun.sophonsdk.presenter.SelectChatPresenter;
import com.google.gson.JsonObject;
import com.jh.common.messagecenter.JHMessage;
import com.jh.common.messagecenter.MessageCenter;
import com.jh.common.messagecenter.MessagePacket;
import com.jh.publicintelligentsupersion.utils.PBSharedUtils;
import com.jinher.commonlib.AppTest;
import com.jinher.commonlib.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class CallMessageTest extends AppTest {
    /**
     * This is the call data inside the message body: call type 0, channel, user id, call id, and
     * under turn the caller's display name and admin id. The tests expect these values back as
     * intent extras and saved values.
     */
    private static final String BODY = "{\"callType\":0,\"channelid\":\"ch1\",\"userid\":\"u1\",\"callid\":\"call1\","
            + "\"turn\":{\"username\":\"王经理\",\"adminid\":\"a1\"}}";

    /**
     * subTime carries the send time to the second, which lets a test age a message by passing an
     * earlier sentAt.
     */
    private static void dispatch(String secondType, long sentAt) {
        JsonObject content = new JsonObject();
        content.addProperty("subTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(sentAt)));
        content.addProperty("title", "王经理");
        content.addProperty("tip", "来电");
        content.addProperty("body", BODY);
        // Second type 1 starts a call, 2 and 3 close an open call screen, and 4 leaves it open, as
        // the tests below expect.
        MessageCenter.getInstance().dispatch(new MessagePacket("25", secondType,
                Collections.singletonList(new JHMessage(content.toString()))));
    }

    private static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The call screen as the incoming call of BODY starts it. */
    private static ActivityController<AliRtcChatActivity> openCall() {
        dispatch("1", System.currentTimeMillis());
        // setup() takes the screen through create, start and resume with the very intent the
        // dispatch started, so it sees the same extras.
        return Robolectric.buildActivity(AliRtcChatActivity.class, awaitStarted()).setup();
    }

    /**
     * Buttons are found by position in the screen's first layout. Index 3 refuses the call, and
     * index 2 is clicked twice before a completed call is reported.
     */
    private static Button button(AliRtcChatActivity activity, int index) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (Button) ((LinearLayout) content.getChildAt(0)).getChildAt(index);
    }

    @Test
    public void incomingCallOpensCallScreenSavesCallDataAndNotifiesInBackground() {
        dispatch("1", System.currentTimeMillis());
        Intent started = awaitStarted();
        // The caller's admin id, a1, comes back as the userid extra, while the saved userid below
        // is u1 from the body.
        assertEquals(AliRtcChatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("王经理", started.getStringExtra("username"));
        assertEquals("ch1", started.getStringExtra("channel"));
        assertEquals("a1", started.getStringExtra("userid"));
        // Only the presence of the serializable auth info is checked, not its fields.
        assertNotNull(started.getSerializableExtra("rtcAuthInfo"));
        PBSharedUtils shared = PBSharedUtils.getInstance();
        assertEquals("ch1", shared.getObject("channel", null, String.class));
        assertEquals("u1", shared.getObject("userid", null, String.class));
        assertEquals("call1", shared.getObject("callid", null, String.class));
        assertEquals(Integer.valueOf(0), shared.getObject("callType", null, Integer.class));
        // No activity is in the foreground during this test, so a notification is expected. The
        // next test shows that none appears while a screen is resumed.
        Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("视频通知", shadowOf(notification).getContentText());
    }

    @Test
    public void staleCallIsDroppedAndNoNotificationWhileInForeground() {
        // A message sent 21000 ms ago is old enough to be dropped: no screen starts.
        dispatch("1", System.currentTimeMillis() - 21000);
        assertNull(shadowOf(app()).getNextStartedActivity());
        // Resuming HomeActivity puts the app in the foreground. Clearing the started list then
        // leaves only what the next dispatch starts.
        Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(app()).clearNextStartedActivities();
        dispatch("1", System.currentTimeMillis());
        assertNotNull(shadowOf(app()).getNextStartedActivity());
        // In the foreground the call screen starts directly, and no notification is posted.
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    @Test
    public void refusalAndKickoutCloseTheCallScreenOtherTypesDoNot() {
        AliRtcChatActivity call = openCall().get();
        dispatch("4", System.currentTimeMillis());
        // Running all posted work first means a close, if type 4 caused one, would already show.
        ShadowLooper.idleMainLooper();
        assertFalse(call.isFinishing());
        dispatch("2", System.currentTimeMillis());
        // Closing happens asynchronously, so the test waits for it instead of asserting at once.
        await(call::isFinishing);
        // The first screen has finished, so type 3 is tried on a freshly opened one.
        AliRtcChatActivity second = openCall().get();
        dispatch("3", System.currentTimeMillis());
        await(second::isFinishing);
    }

    @Test
    public void refusingSendsTheRefusalToTheServer() {
        AliRtcChatActivity call = openCall().get();
        button(call, 3).performClick();
        // Refusing finishes the screen at once, while the report reaches the server later, hence
        // the wait below.
        assertTrue(call.isFinishing());
        await(() -> data().getAsJsonArray("Refusals").size() == 1);
        JsonObject refusal = data().getAsJsonArray("Refusals").get(0).getAsJsonObject();
        // UserIds is a JSON array sent as text, holding the caller's admin id. The refusal also
        // goes out under product 25, second type 2, the same type that closes a call screen.
        assertEquals("[\"a1\"]", refusal.get("UserIds").getAsString());
        assertEquals(25, refusal.get("ProductType").getAsInt());
        assertEquals(2, refusal.get("ProductSecondType").getAsInt());
    }

    @Test
    public void hangingUpReportsTheScreensOwnCall() {
        AliRtcChatActivity call = openCall().get();
        // Overwriting the saved call id must not change the report. The screen has to keep its own
        // call id rather than read the shared one when hanging up.
        PBSharedUtils.getInstance().saveObject("callid", "call2"); // a later call's data
        button(call, 2).performClick();
        button(call, 2).performClick();
        await(() -> data().getAsJsonArray("CompletedCalls").size() == 1);
        JsonObject completed = data().getAsJsonArray("CompletedCalls").get(0).getAsJsonObject();
        assertEquals("ch1", completed.get("ChannelId").getAsString());
        assertEquals("call1", completed.getAsJsonArray("CallInfo").get(0).getAsJsonObject().get("CallId").getAsString());
    }

    @Test
    public void callTimeThatIsNoNumberIsSentAsZero() {
        // Passes a call time that is not a number. The completed call is still sent, with
        // CallTotal 0.
        new SelectChatPresenter(app()).requestCompleteCall("u1", "call1", "ch1", 1, "abc", "", 0);
        await(() -> data().getAsJsonArray("CompletedCalls").size() == 1);
        assertEquals(0f, data().getAsJsonArray("CompletedCalls").get(0).getAsJsonObject().get("CallTotal").getAsFloat(), 0f);
    }

    @Test
    public void ringtoneScreenOffAndWakeLock() throws Exception {
        // Registers a ringtone URI in the system settings and gives the shadow player media info
        // for it (1000 ms long, no preparation delay); without this info the shadow player cannot
        // prepare that source.
        Uri ringtone = Uri.parse("content://media/internal/audio/media/1");
        Settings.System.putString(app().getContentResolver(), Settings.System.RINGTONE, ringtone.toString());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), ringtone), new ShadowMediaPlayer.MediaInfo(1000, 0));
        SelectChatPresenter presenter = new SelectChatPresenter(app());
        presenter.startAlarm();
        // The player is private, so reflection reads it to check that startAlarm made it play and
        // loop.
        Field field = SelectChatPresenter.class.getDeclaredField("mMediaPlayer");
        field.setAccessible(true);
        MediaPlayer player = (MediaPlayer) field.get(presenter);
        assertTrue(player.isPlaying() && player.isLooping());
        presenter.stopAlarm();
        assertFalse(player.isPlaying());
        presenter.clickViewVoice();

        // With the keyguard in restricted input mode, isScreenOff reports true.
        shadowOf((KeyguardManager) app().getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
        assertTrue(presenter.isScreenOff());
        // true acquires a wake lock and false releases it, checked through the latest lock the
        // shadow power manager saw.
        presenter.wakeAndUnlock(true);
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        presenter.wakeAndUnlock(false);
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void notificationTapBringsTheOpenCallScreenOnly() throws Exception {
        ActivityController<AliRtcChatActivity> call = openCall();
        Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
        // Tapping the notification while the call screen is open starts the call screen again.
        notification.contentIntent.send();
        assertEquals(AliRtcChatActivity.class.getName(), awaitStarted().getComponent().getClassName());
        dispatch("2", System.currentTimeMillis());
        await(call.get()::isFinishing);
        // Once the screen has finished and been destroyed, the same tap starts nothing.
        call.pause().stop().destroy();
        notification.contentIntent.send();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
