package com.jh.employeefiles.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.component.getImpl.ImplerControl;
import com.jh.employeefiles.R;
import com.jh.employeefiles.tasks.req.EmployeeHealthSaveReq;
import com.jh.employeefiles.tasks.res.EmployeeSaveRes;
import com.jh.employeefiles.utils.HttpUtils;
import com.jh.employeefilesinterface.interfaces.IEmployeeFileInterface;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.HttpUtil;
import com.jinher.commonlib.AppTest;
import com.jinher.commonlib.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class EmployeeFilesTest extends AppTest {
    private Activity host;

    @Before
    public void signIn() {
        login("u1");
        host = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(app(), cls)).setup().get();
    }

    private static Intent list(String storeId, int whereFrom) {
        return new Intent().putExtra("OrgId", "org1").putExtra("storeId", storeId).putExtra("whereFrom", whereFrom);
    }

    private static Intent detail(String userId, int whereFrom) {
        return new Intent().putExtra("userid_flag", userId).putExtra("orgid_flag", "org1").putExtra("storeId", "s1")
                .putExtra("from_where", 3).putExtra("whereFrom", whereFrom);
    }

    private static String title(Activity activity) {
        return ((TextView) ((ViewGroup) activity.findViewById(R.id.titlebar_file)).getChildAt(1)).getText().toString();
    }

    private static ListView listOf(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String rowText(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(android.R.id.text2)).getText().toString();
    }

    /**
     * The edit screen a click started, built with the intent it was given.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        return open(cls, started.intent);
    }

    private static void saveHealth(String userId, String result) {
        boolean[] done = new boolean[1];
        HttpUtil.getHttpData(new EmployeeHealthSaveReq(userId, "2026-12-01", result), HttpUtils.getSaveHealthUrl(), new ICallBack<EmployeeSaveRes>() {
            public void success(EmployeeSaveRes res) {
                done[0] = true;
            }

            public void fail(String errMsg, boolean isNoNetWork) {
            }
        }, EmployeeSaveRes.class);
        await(() -> done[0]);
    }

    @Test
    public void fileListShowsTheStoreAndReloadsOnPullAndOnResultTwo() {
        EmployeeFileListActivity activity = open(EmployeeFileListActivity.class, list("s1", 3));
        ListView list = listOf(activity, R.id.list_file);
        await(() -> list.getAdapter().getCount() == 2);
        assertEquals("员工档案列表", title(activity));
        row(list, 0).performClick();
        EmployeeFileDetailActivity detail = next(activity, EmployeeFileDetailActivity.class, 0);
        assertTrue(shown(detail, R.id.text_edit));

        saveHealth("e2", "合格");
        View refresh = activity.findViewById(R.id.refresh_choose_people);
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 10, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, 10, 300, 0));
        await(() -> rowText(list, 1).endsWith("合格") && !rowText(list, 1).endsWith("不合格"));

        saveHealth("e2", "不合格");
        activity.onActivityResult(0, 2, null);
        await(() -> rowText(list, 1).endsWith("不合格"));
    }

    @Test
    public void fileListByWhereFromAndItsStates() {
        login("u3");
        EmployeeFileListActivity admins = open(EmployeeFileListActivity.class, list("s1", 1));
        await(() -> listOf(admins, R.id.list_file).getAdapter().getCount() == 1);
        assertEquals("食安管理员", title(admins));
        row(listOf(admins, R.id.list_file), 0).performClick();
        assertEquals(0, shadowOf(admins).getNextStartedActivityForResult().intent.getIntExtra("whereFrom", -1));

        EmployeeFileListActivity empty = open(EmployeeFileListActivity.class, list("s2", 0));
        await(() -> shown(empty, R.id.view_state));
        assertFalse(shown(empty, R.id.refresh_choose_people));
        assertTrue(text(empty, R.id.view_state).contains("暂无数据"));

        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        EmployeeFileListActivity offline = open(EmployeeFileListActivity.class, list("s1", 3));
        await(() -> text(offline, R.id.view_state).contains("网络"));
        shadowOf(connectivity).setActiveNetworkInfo(online);
        clickRetry(offline.findViewById(R.id.view_state));
        await(() -> shown(offline, R.id.refresh_choose_people) && listOf(offline, R.id.list_file).getAdapter().getCount() == 2);
    }

    private static void clickRetry(View stateView) {
        ((ViewGroup) stateView).getChildAt(1).performClick();
    }

    @Test
    public void detailShowsAllSectionsAndOpensWhatItLinks() {
        EmployeeFileDetailActivity activity = open(EmployeeFileDetailActivity.class, detail("e1", 3));
        await(() -> "张三".equals(text(activity, R.id.tv_name)));
        assertEquals("2026-03-01", text(activity, R.id.text_health_date));
        assertEquals(Color.parseColor("#0DCC62"), ((TextView) activity.findViewById(R.id.text_health_result)).getCurrentTextColor());
        assertEquals("身份核验通过", text(activity, R.id.text_person_id_result));
        assertFalse(activity.findViewById(R.id.simple_head).isClickable());
        assertEquals(1, listOf(activity, R.id.list_entry).getAdapter().getCount());
        assertEquals(1, listOf(activity, R.id.list_exam).getAdapter().getCount());
        assertEquals("JK2026001", text(activity, R.id.tv_cer_num));
        assertEquals("更多", text(activity, R.id.tv_option));
        assertTrue(shown(activity, R.id.text_edit) && shown(activity, R.id.text_work_edit));

        activity.findViewById(R.id.text_more).performClick();
        assertEquals("http://127.0.0.1:18731/health/e1", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.iv_cer).performClick();
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://127.0.0.1:18731/img/c1.png", image.getStringExtra("url"));
        ImgActivity img = open(ImgActivity.class, image);
        assertTrue(((ViewGroup) img.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageView);
        activity.findViewById(R.id.tv_option).performClick();
        Intent certificates = shadowOf(activity).getNextStartedActivity();
        assertEquals(3, certificates.getIntExtra("whereFrom", -1));
        assertEquals("e1", certificates.getStringExtra("currentUserId"));
    }

    @Test
    public void detailRulesByWhereFromResultAndColour() {
        EmployeeFileDetailActivity readOnly = open(EmployeeFileDetailActivity.class, detail("e1", -1));
        await(() -> "更多".equals(text(readOnly, R.id.tv_option)));
        assertFalse(shown(readOnly, R.id.text_edit) || shown(readOnly, R.id.text_work_edit));

        EmployeeFileDetailActivity noCertificate = open(EmployeeFileDetailActivity.class, detail("e2", 3));
        await(() -> "编辑".equals(text(noCertificate, R.id.tv_option)));
        assertEquals(Color.parseColor("#FF6969"), ((TextView) noCertificate.findViewById(R.id.text_health_result)).getCurrentTextColor());
        noCertificate.findViewById(R.id.tv_option).performClick();
        assertEquals(3, shadowOf(noCertificate).getNextStartedActivityForResult().requestCode);

        EmployeeFileDetailActivity hidden = open(EmployeeFileDetailActivity.class, detail("e2", 0));
        await(() -> "不合格".equals(text(hidden, R.id.text_health_result)));
        assertFalse(shown(hidden, R.id.tv_option));

        hidden.onActivityResult(0, 1, null);
        hidden.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(2, shadowOf(hidden).getResultCode());

        EmployeeFileDetailActivity unknown = open(EmployeeFileDetailActivity.class, detail("e9", 3));
        await(() -> shown(unknown, R.id.view_state));
    }

    @Test
    public void certificateListAddsForWhereFromThreeAndReloads() {
        Intent intent = new Intent().putExtra("whereFrom", 3).putExtra("currentUserId", "e1");
        EmployeeFileCertificateListActivity activity = open(EmployeeFileCertificateListActivity.class, intent);
        ListView list = listOf(activity, R.id.list_file);
        await(() -> list.getAdapter().getCount() == 1);
        row(list, 0).performClick();
        assertEquals(3, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        TextView right = (TextView) ((ViewGroup) activity.findViewById(R.id.titlebar_file)).getChildAt(2);
        assertEquals("添加", right.getText().toString());
        right.performClick();
        EmployeeEditeCertificateActivity editor = next(activity, EmployeeEditeCertificateActivity.class, 4);
        fillAndSubmit(editor);
        assertEquals(4, shadowOf(editor).getResultCode());
        activity.onActivityResult(4, 4, null);
        await(() -> list.getAdapter().getCount() == 2);

        EmployeeFileCertificateListActivity other = open(EmployeeFileCertificateListActivity.class, intent.putExtra("whereFrom", 0));
        assertEquals("", ((TextView) ((ViewGroup) other.findViewById(R.id.titlebar_file)).getChildAt(2)).getText().toString());
    }

    private static void fillAndSubmit(EmployeeEditeCertificateActivity editor) {
        ((EditText) editor.findViewById(R.id.edt_name)).setText("张三");
        editor.findViewById(R.id.tv_kind).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        editor.findViewById(R.id.tv_date).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.tv_finish).performClick();
        editor.findViewById(R.id.tv_ok).performClick();
        await(editor::isFinishing);
    }

    @Test
    public void certificateEditorChecksInOrderAndSendsNothingTillValid() {
        EmployeeEditeCertificateActivity.startActivityForResult(host, null, "e2", 4);
        EmployeeEditeCertificateActivity editor = next(host, EmployeeEditeCertificateActivity.class, 4);
        EditText name = editor.findViewById(R.id.edt_name);
        editor.findViewById(R.id.tv_ok).performClick();
        awaitToast("请输入名称");
        name.setText("Li Si");
        editor.findViewById(R.id.tv_ok).performClick();
        awaitToast("名称只能为中文");
        name.setText("李四");
        editor.findViewById(R.id.tv_ok).performClick();
        awaitToast("请选择证件类型");
        editor.findViewById(R.id.tv_kind).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals("厨师证", text(editor, R.id.tv_kind));
        editor.findViewById(R.id.tv_ok).performClick();
        awaitToast("选择发证日期");
        assertEquals(1, data().getAsJsonArray("Certificates").size());

        editor.findViewById(R.id.tv_date).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH), text(editor, R.id.tv_date));
        editor.findViewById(R.id.rl_add_pic).performClick();
        AlertDialog albums = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(albums).getView()).setText("http://127.0.0.1:18731/img/new.png");
        albums.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> !shown(editor, R.id.iv_add_pic));
        editor.findViewById(R.id.tv_ok).performClick();
        await(editor::isFinishing);
        JsonObject added = data().getAsJsonArray("Certificates").get(0).getAsJsonObject();
        assertEquals("e2", added.get("UserId").getAsString());
        assertEquals("k2", added.get("CertificateTypeId").getAsString());
        assertEquals("http://127.0.0.1:18731/img/new.png", added.get("Picture").getAsString());
        assertFalse(added.has("Id") && added.get("Id").getAsString().equals("c1"));
    }

    @Test
    public void editingFromTheDetailKeepsTheCertificatesIds() {
        EmployeeFileCertificateListActivity activity = open(EmployeeFileCertificateListActivity.class,
                new Intent().putExtra("whereFrom", 3).putExtra("currentUserId", "e1"));
        ListView list = listOf(activity, R.id.list_file);
        await(() -> list.getAdapter().getCount() == 1);
        row(list, 0).performClick();
        EmployeeEditeCertificateActivity editor = next(activity, EmployeeEditeCertificateActivity.class, 3);
        assertEquals("健康证", text(editor, R.id.tv_kind));
        ((EditText) editor.findViewById(R.id.edt_num)).setText("JK2026999");
        editor.findViewById(R.id.tv_ok).performClick();
        await(editor::isFinishing);
        assertEquals(3, shadowOf(editor).getResultCode());
        JsonObject edited = data().getAsJsonArray("Certificates").get(0).getAsJsonObject();
        assertEquals(1, data().getAsJsonArray("Certificates").size());
        assertEquals("JK2026999", edited.get("CertificateCode").getAsString());
        assertEquals("k1", edited.get("CertificateTypeId").getAsString());
    }

    @Test
    public void healthAndEntryEditsSaveAndReturnTheirResults() {
        EmployeeFileDetailActivity detail = open(EmployeeFileDetailActivity.class, detail("e1", 3));
        await(() -> "张三".equals(text(detail, R.id.tv_name)));
        detail.findViewById(R.id.text_edit).performClick();
        EmployeeHealthEditActivity health = next(detail, EmployeeHealthEditActivity.class, 101);
        health.findViewById(R.id.tv_ok).performClick();
        awaitToast("请输入体检日期");
        ((EditText) health.findViewById(R.id.edt_health_date)).setText("2026-12-01");
        health.findViewById(R.id.rb_health_no).performClick();
        health.findViewById(R.id.tv_ok).performClick();
        await(health::isFinishing);
        assertEquals(1, shadowOf(health).getResultCode());
        assertEquals("不合格", employee("e1").get("HealthResult").getAsString());

        detail.findViewById(R.id.text_work_edit).performClick();
        EmployeeEntryEditActivity entry = next(detail, EmployeeEntryEditActivity.class, 102);
        assertEquals("和平路店", text(entry, R.id.edt_company));
        ((EditText) entry.findViewById(R.id.edt_post)).setText("厨师长");
        ((EditText) entry.findViewById(R.id.edt_start_date)).setText("2026-12-01");
        entry.findViewById(R.id.tv_ok).performClick();
        await(entry::isFinishing);
        assertEquals(2, shadowOf(entry).getResultCode());
        assertEquals(2, employee("e1").getAsJsonArray("Entrys").size());
    }

    private static JsonObject employee(String userId) {
        for (com.google.gson.JsonElement e : data().getAsJsonArray("Employees")) {
            if (e.getAsJsonObject().get("UserId").getAsString().equals(userId)) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void employeeFileInterfaceOpensTheUsersStoreListAndAGivenFile() {
        Button button = (Button) ((ViewGroup) ((ViewGroup) host.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertEquals("员工档案", button.getText().toString());
        button.performClick();
        Intent started = awaitStarted();
        assertEquals(EmployeeFileListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("s1", started.getStringExtra("storeId"));
        assertEquals(3, started.getIntExtra("whereFrom", 0));

        IEmployeeFileInterface files = (IEmployeeFileInterface) ImplerControl.getInstance().getImpl("EmployeeFiles", "IEmployeeFileInterface", null);
        files.startFileListActivity(host, "shop-app", "e2", "李四", 0);
        assertEquals("e2", shadowOf(host).getNextStartedActivity().getStringExtra("userid_flag"));
    }
}
