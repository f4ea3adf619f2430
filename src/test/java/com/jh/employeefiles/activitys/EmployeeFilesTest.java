/*
 * Robolectric tests of the employee-files screens, run signed in as user u1. They cover the file
 * list by store and whereFrom, the file detail and its edit screens, the certificate list and
 * editor, and the component interface reached from HomeActivity. Helpers open a screen with a
 * given intent, build list rows through the adapter, and follow the screen a click started for a
 * result. Each test walks the screens as a user would, checking titles, request and result codes,
 * toasts and the data saved on the server.
 */
package com.jh.employeefiles.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.component.getImpl.ImplerControl;
import com.jh.employeefiles.R;
import com.jh.employeefilesinterface.interfaces.IEmployeeFileInterface;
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
    @Before
    public void signIn() {
        // Runs before every test; a test needing another user signs in again itself, as the
        // whereFrom test does with u3.
        login("u1");
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setClass changes the given intent itself, so an intent captured from a started activity
        // can be replayed as is. setup() runs create, start and resume.
        return Robolectric.buildActivity(cls, intent.setClass(app(), cls)).setup().get();
    }

    private static Intent list(String storeId, int whereFrom) {
        // The list reads the org, the store and whereFrom; whereFrom chooses the title and what a
        // row click passes on.
        return new Intent().putExtra("OrgId", "org1").putExtra("storeId", storeId).putExtra("whereFrom", whereFrom);
    }

    private static Intent detail(String userId, int whereFrom) {
        // The detail reads the employee id under userid_flag. With whereFrom 3 the edit links
        // show, and with -1 they are hidden.
        return new Intent().putExtra("userid_flag", userId).putExtra("storeId", "s1").putExtra("whereFrom", whereFrom);
    }

    private static ListView listOf(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static View row(ListView list, int position) {
        // Builds the row view fresh from the adapter, so it reflects the adapter's current data
        // rather than a view on screen.
        return list.getAdapter().getView(position, null, list);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static TextView titleChild(Activity activity, int index) {
        // In the title bar, child 1 is the title text and child 2 the right-hand action, which is
        // empty on some screens.
        return (TextView) ((ViewGroup) activity.findViewById(R.id.titlebar_file)).getChildAt(index);
    }

    /**
     * The screen a click started for a result, built with the intent it was given.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls, int requestCode) {
        // Pops the oldest start-for-result, so call it right after the click that caused it.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return open(cls, started.intent);
    }

    @Test
    public void fileListRowOpensDetailWhoseHealthEditReloadsTheList() {
        EmployeeFileListActivity activity = open(EmployeeFileListActivity.class, list("s1", 3));
        ListView list = listOf(activity, R.id.list_file);
        // Loading is asynchronous; store s1 has two employees.
        await(() -> list.getAdapter().getCount() == 2);
        assertEquals("员工档案列表", titleChild(activity, 1).getText().toString());
        row(list, 1).performClick();
        // A row click opens the detail with request code 0.
        EmployeeFileDetailActivity detail = next(activity, EmployeeFileDetailActivity.class, 0);
        await(() -> "不合格".equals(text(detail, R.id.text_health_result)));

        click(detail, R.id.text_edit);
        EmployeeHealthEditActivity health = next(detail, EmployeeHealthEditActivity.class, 101);
        click(health, R.id.tv_ok);
        // Saving without an exam date is refused with a toast, and the editor stays open.
        awaitToast("请输入体检日期");
        type(health, R.id.edt_health_date, "2026-12-01");
        click(health, R.id.rb_health_ok);
        click(health, R.id.tv_ok);
        await(health::isFinishing);
        // The editor's result is handed to the detail by calling onActivityResult directly, with
        // the code the editor set.
        detail.onActivityResult(101, shadowOf(health).getResultCode(), null);
        await(() -> "合格".equals(text(detail, R.id.text_health_result)));
        // After an edit, Back makes the detail finish with result 2. Passing that 2 to the list
        // reloads it, so row 1 ends with the new health result.
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(2, shadowOf(detail).getResultCode());
        activity.onActivityResult(0, 2, null);
        await(() -> text(row(list, 1).findViewById(android.R.id.text2)).endsWith(" 健康证：合格"));
    }

    @Test
    public void fileListByWhereFromRoleAndStates() {
        // Signs in as u3 in place of u1, the user the whereFrom 1 list is checked for.
        login("u3");
        EmployeeFileListActivity admins = open(EmployeeFileListActivity.class, list("s1", 1));
        await(() -> listOf(admins, R.id.list_file).getAdapter().getCount() == 1);
        // whereFrom 1 shows one row under this title. Its row click passes whereFrom 0 on to the
        // detail.
        assertEquals("食安管理员", titleChild(admins, 1).getText().toString());
        row(listOf(admins, R.id.list_file), 0).performClick();
        assertEquals(0, shadowOf(admins).getNextStartedActivityForResult().intent.getIntExtra("whereFrom", -1));
        View refresh = admins.findViewById(R.id.refresh_choose_people);
        View header = ((ViewGroup) refresh).getChildAt(0);
        // Dragging 290 px down shows the pull-refresh header, which hides again once the reload
        // ends.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 10, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, 10, 300, 0));
        assertEquals(View.VISIBLE, header.getVisibility());
        await(() -> header.getVisibility() == View.GONE);

        // Store s2 has no employees: the state view says so and the list container is hidden.
        EmployeeFileListActivity empty = open(EmployeeFileListActivity.class, list("s2", 0));
        await(() -> shown(empty, R.id.view_state));
        assertFalse(shown(empty, R.id.refresh_choose_people));
        assertTrue(text(empty, R.id.view_state).contains("暂无数据"));

        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Without an active network the list shows a network error. After the network is restored,
        // the state view's second child retries and the two rows appear.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        EmployeeFileListActivity offline = open(EmployeeFileListActivity.class, list("s1", 3));
        await(() -> text(offline, R.id.view_state).contains("网络"));
        shadowOf(connectivity).setActiveNetworkInfo(online);
        ((ViewGroup) offline.findViewById(R.id.view_state)).getChildAt(1).performClick();
        await(() -> shown(offline, R.id.refresh_choose_people) && listOf(offline, R.id.list_file).getAdapter().getCount() == 2);
    }

    @Test
    public void detailShowsAllSectionsAndOpensWhatItLinks() {
        EmployeeFileDetailActivity activity = open(EmployeeFileDetailActivity.class, detail("e1", 3));
        await(() -> "张三".equals(text(activity, R.id.tv_name)));
        assertEquals("2026-03-01", text(activity, R.id.text_health_date));
        // A passing health result is drawn green, while e2's failing one below is red.
        assertEquals(Color.parseColor("#0DCC62"), ((TextView) activity.findViewById(R.id.text_health_result)).getCurrentTextColor());
        assertEquals("身份核验通过", text(activity, R.id.text_person_id_result));
        assertFalse(activity.findViewById(R.id.simple_head).isClickable());
        assertEquals(1, listOf(activity, R.id.list_entry).getAdapter().getCount());
        assertEquals(1, listOf(activity, R.id.list_exam).getAdapter().getCount());
        assertEquals("JK2026001", text(activity, R.id.tv_cer_num));
        // With a certificate on file, the option reads 更多 and opens the certificate list, passing
        // the same whereFrom and the employee id.
        assertEquals("更多", text(activity, R.id.tv_option));
        assertTrue(shown(activity, R.id.text_edit) && shown(activity, R.id.text_work_edit));

        click(activity, R.id.text_more);
        // text_more starts an activity whose data is the employee's health page.
        assertEquals("http://127.0.0.1:18731/health/e1", shadowOf(activity).getNextStartedActivity().getDataString());
        click(activity, R.id.iv_cer);
        // The certificate image opens ImgActivity with its URL, which shows an ImageView as its
        // only content.
        ImgActivity img = open(ImgActivity.class, shadowOf(activity).getNextStartedActivity());
        assertEquals("http://127.0.0.1:18731/img/c1.png", img.getIntent().getStringExtra("url"));
        assertTrue(((ViewGroup) img.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageView);
        click(activity, R.id.tv_option);
        Intent certificates = shadowOf(activity).getNextStartedActivity();
        assertEquals(3, certificates.getIntExtra("whereFrom", -1));
        assertEquals("e1", certificates.getStringExtra("currentUserId"));

        click(activity, R.id.text_work_edit);
        // The work-entry editor opens with request code 102 and is prefilled. Saving finishes with
        // result 2 and adds a second entry to the employee's data.
        EmployeeEntryEditActivity entry = next(activity, EmployeeEntryEditActivity.class, 102);
        assertEquals("和平路店", text(entry, R.id.edt_company));
        type(entry, R.id.edt_start_date, "2026-12-01");
        click(entry, R.id.tv_ok);
        await(entry::isFinishing);
        assertEquals(2, shadowOf(entry).getResultCode());
        assertEquals(2, data().getAsJsonArray("Employees").get(0).getAsJsonObject().getAsJsonArray("Entrys").size());
    }

    @Test
    public void detailRulesByWhereFromAndData() {
        EmployeeFileDetailActivity readOnly = open(EmployeeFileDetailActivity.class, detail("e1", -1));
        await(() -> "更多".equals(text(readOnly, R.id.tv_option)));
        // whereFrom -1 is read only: both edit links are hidden.
        assertFalse(shown(readOnly, R.id.text_edit) || shown(readOnly, R.id.text_work_edit));

        EmployeeFileDetailActivity noCertificate = open(EmployeeFileDetailActivity.class, detail("e2", 3));
        // e2 has no certificate, so the option reads 编辑 and opens the certificate editor with
        // request code 3.
        await(() -> "编辑".equals(text(noCertificate, R.id.tv_option)));
        assertEquals(Color.parseColor("#FF6969"), ((TextView) noCertificate.findViewById(R.id.text_health_result)).getCurrentTextColor());
        click(noCertificate, R.id.tv_option);
        assertEquals(3, shadowOf(noCertificate).getNextStartedActivityForResult().requestCode);

        EmployeeFileDetailActivity unknown = open(EmployeeFileDetailActivity.class, detail("e9", 3));
        await(() -> shown(unknown, R.id.view_state));
        // An unknown employee id shows the state view and hides the content.
        assertFalse(shown(unknown, R.id.scl_content));
    }

    @Test
    public void certificateAddedThroughTheEditorsChecksAppearsInTheList() {
        Intent intent = new Intent().putExtra("whereFrom", 3).putExtra("currentUserId", "e1");
        EmployeeFileCertificateListActivity activity = open(EmployeeFileCertificateListActivity.class, intent);
        ListView list = listOf(activity, R.id.list_file);
        await(() -> list.getAdapter().getCount() == 1);
        // With whereFrom 3 the title action reads 添加 and opens an empty editor with request code
        // 4.
        assertEquals("添加", titleChild(activity, 2).getText().toString());
        titleChild(activity, 2).performClick();
        EmployeeEditeCertificateActivity editor = next(activity, EmployeeEditeCertificateActivity.class, 4);
        // Checks run in order and the first failing one is toasted: empty name, non-Chinese name,
        // no type, then no issue date.
        click(editor, R.id.tv_ok);
        awaitToast("请输入名称");
        type(editor, R.id.edt_name, "Zhang San");
        click(editor, R.id.tv_ok);
        awaitToast("名称只能为中文");
        type(editor, R.id.edt_name, "张三");
        click(editor, R.id.tv_ok);
        awaitToast("请选择证件类型");
        click(editor, R.id.tv_kind);
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Item 1 of the type dialog is saved as type id k2.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals("厨师证", text(editor, R.id.tv_kind));
        click(editor, R.id.tv_ok);
        awaitToast("选择发证日期");
        // A refused save writes nothing: the server still holds its one certificate.
        assertEquals(1, data().getAsJsonArray("Certificates").size());

        click(editor, R.id.tv_date);
        // Finishing the picker without scrolling keeps today's date, written unpadded with
        // Calendar's 0-based month plus one (Calendar month 2 shows as 3).
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH), text(editor, R.id.tv_date));
        // The picture dialog takes a typed URL; once it is accepted, the add-picture icon hides.
        click(editor, R.id.rl_add_pic);
        AlertDialog albums = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(albums).getView()).setText("http://127.0.0.1:18731/img/new.png");
        albums.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> !shown(editor, R.id.iv_add_pic));
        click(editor, R.id.tv_ok);
        await(editor::isFinishing);
        assertEquals(4, shadowOf(editor).getResultCode());
        // The new certificate is stored first, with the chosen type, the picture and an id of its
        // own.
        JsonObject added = data().getAsJsonArray("Certificates").get(0).getAsJsonObject();
        assertEquals("k2", added.get("CertificateTypeId").getAsString());
        assertEquals("http://127.0.0.1:18731/img/new.png", added.get("Picture").getAsString());
        assertNotEquals("c1", added.get("Id").getAsString());
        // Passing result 4 back reloads the list, which then holds two certificates.
        activity.onActivityResult(4, 4, null);
        await(() -> list.getAdapter().getCount() == 2);

        // putExtra changes the same intent. With whereFrom 0 the title action is empty.
        EmployeeFileCertificateListActivity other = open(EmployeeFileCertificateListActivity.class, intent.putExtra("whereFrom", 0));
        assertEquals("", titleChild(other, 2).getText().toString());
    }

    @Test
    public void editingACertificateKeepsItsIds() {
        EmployeeFileCertificateListActivity activity = open(EmployeeFileCertificateListActivity.class,
                new Intent().putExtra("whereFrom", 3).putExtra("currentUserId", "e1"));
        ListView list = listOf(activity, R.id.list_file);
        await(() -> list.getAdapter().getCount() == 1);
        row(list, 0).performClick();
        // A row click edits the existing certificate under request code 3.
        EmployeeEditeCertificateActivity editor = next(activity, EmployeeEditeCertificateActivity.class, 3);
        titleChild(activity, 2).performClick(); // another editor opened since must not change this one
        type(editor, R.id.edt_num, "JK2026999");
        click(editor, R.id.tv_ok);
        await(editor::isFinishing);
        assertEquals(3, shadowOf(editor).getResultCode());
        JsonObject edited = data().getAsJsonArray("Certificates").get(0).getAsJsonObject();
        // Editing leaves a single certificate, changes its code and keeps its type k1.
        assertEquals(1, data().getAsJsonArray("Certificates").size());
        assertEquals("JK2026999", edited.get("CertificateCode").getAsString());
        assertEquals("k1", edited.get("CertificateTypeId").getAsString());
    }

    @Test
    public void employeeFileInterfaceOpensTheUsersStoreListAndAGivenFile() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        Intent started = awaitStarted();
        assertEquals(EmployeeFileListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("s1", started.getStringExtra("storeId"));
        assertEquals(3, started.getIntExtra("whereFrom", 0));

        IEmployeeFileInterface files = (IEmployeeFileInterface) ImplerControl.getInstance().getImpl("EmployeeFiles", "IEmployeeFileInterface", null);
        // Opening a given file starts a screen carrying e2 under userid_flag, the key the detail
        // screen reads.
        files.startFileListActivity(home, "shop-app", "e2", "李四", 0);
        assertEquals("e2", shadowOf(home).getNextStartedActivity().getStringExtra("userid_flag"));
    }
}
