/*
 * Tests the store extra-info screen: opening it, loading it from the test server, editing category
 * tags, size, operation mode and units, saving, and the read-only and error states. open() calls
 * startActiviy from a new HomeActivity with the CLAIM type and a given audit state, and loaded()
 * waits for the start-for-result and builds the screen from that intent. Loading and saving run on
 * background threads, so checks go through AppTest's await, which idles the main looper. exInfo()
 * reads the server's data to check what a save sent.
 */
package com.jh.live.storeenter.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.live.storeenter.utils.StoreAuditType;
import com.jh.live.storeenter.utils.StoreType;
import com.jinher.commonlib.AppTest;
import com.jinher.commonlib.HomeActivity;
import com.jinher.commonlib.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class StoreExInfoTest extends AppTest {
    private static StoreExInfoActivity open(String storeId, StoreAuditType audit) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StoreExInfoActivity.startActiviy(home, storeId, StoreType.CLAIM, audit, "m1", "org1", 7, null);
        return loaded(home);
    }

    private static StoreExInfoActivity loaded(Activity home) {
        // A one-slot array, so that the lambda can keep the intent it finds. The start is awaited
        // because it may come only after a background step.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        await(() -> (started[0] = shadowOf(home).getNextStartedActivityForResult()) != null);
        return Robolectric.buildActivity(StoreExInfoActivity.class, started[0].intent).setup().get();
    }

    private static ViewGroup child(Dialog dialog) {
        // The dialog's own layout, which is the first child of its content view.
        return (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static JsonObject exInfo() {
        // Reads ExInfo of the first store in the server's Stores array. The assertions treat that
        // store as s1, the one saved here.
        return data().getAsJsonArray("Stores").get(0).getAsJsonObject().getAsJsonObject("ExInfo");
    }

    @Test
    public void classificationSavedReturnsTheStoreAndComesBackOnReload() {
        login("u1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(3).performClick();
        StoreExInfoActivity activity = loaded(home);
        await(() -> shown(activity, R.id.store_exinfo_sv));
        assertEquals("门店归类", text(activity, R.id.tv_title));
        ViewGroup tags = activity.findViewById(R.id.store_category_label);
        // Tag 0 is already selected from the seed. Clicking tag 1 adds it, so the save sends two
        // CategoryCodes.
        assertTrue(tags.getChildAt(0).isSelected());
        tags.getChildAt(1).performClick();
        activity.findViewById(R.id.store_size).performClick();
        // In the size dialog, child 0 is the list and child 1 is the button bar, whose child 1
        // confirms. Item 2 is the size shown as 大型（150-500㎡）.
        ViewGroup sizes = child(ShadowDialog.getLatestDialog());
        ((ListView) sizes.getChildAt(0)).setItemChecked(2, true);
        ((ViewGroup) sizes.getChildAt(1)).getChildAt(1).performClick();
        assertEquals("大型（150-500㎡）", text(activity, R.id.store_size));
        activity.findViewById(R.id.tv_save).performClick();
        // A successful save finishes the screen with RESULT_OK and the store id.
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("s1", shadowOf(activity).getResultIntent().getStringExtra("store_id"));
        assertEquals(2, exInfo().getAsJsonArray("CategoryCodes").size());

        StoreExInfoActivity reloaded = open("s1", StoreAuditType.PASS);
        // Reopened, the screen shows the saved choices once its three tags have loaded.
        await(() -> ((ViewGroup) reloaded.findViewById(R.id.store_category_label)).getChildCount() == 3);
        assertTrue(((ViewGroup) reloaded.findViewById(R.id.store_category_label)).getChildAt(1).isSelected());
        assertEquals("大型（150-500㎡）", text(reloaded, R.id.store_size));
    }

    @Test
    public void saveChecksMarkLabelsAndNeedUnitsForModesOneAndTwo() {
        StoreExInfoActivity empty = open("s2", StoreAuditType.PASS);
        await(() -> shown(empty, R.id.store_exinfo_sv));
        empty.findViewById(R.id.tv_save).performClick();
        // Store s2 has no attributes, so a save is refused with no_attr_error and both the size
        // label and the category label turn color_FF3B2F.
        awaitToast(empty.getString(R.string.no_attr_error));
        int red = empty.getResources().getColor(R.color.color_FF3B2F);
        assertEquals(red, ((TextView) empty.findViewById(R.id.store_size_tv)).getCurrentTextColor());
        assertEquals(red, ((TextView) empty.findViewById(R.id.store_category_label_tv)).getCurrentTextColor());

        StoreExInfoActivity activity = open("s1", StoreAuditType.PASS);
        await(() -> shown(activity, R.id.store_num_tv));
        // Handing back an empty distrStoreIds list under request code 200 clears the chosen units
        // and hides their count, so the save asks for 集配单位.
        activity.onActivityResult(200, Activity.RESULT_OK, new Intent().putExtra("distrStoreIds", new ArrayList<String>()));
        assertFalse(shown(activity, R.id.store_num_tv));
        activity.findViewById(R.id.tv_save).performClick();
        awaitToast("请选择集配单位");
        activity.findViewById(R.id.operate_mode_tip).performClick();
        // Child 1 of the operation-mode dialog switches to entrust mode, which shows the entrust
        // row and hides the distribution row. The save then asks for 委托经营单位.
        child(ShadowDialog.getLatestDialog()).getChildAt(1).performClick();
        assertTrue(shown(activity, R.id.store_entrust_ll) && !shown(activity, R.id.store_distribution_ll));
        activity.findViewById(R.id.tv_save).performClick();
        awaitToast("请选择委托经营单位");
        // After both refused saves, the server still holds OperationMode 1.
        assertEquals(1, exInfo().get("OperationMode").getAsInt());
    }

    @Test
    public void unitListReturnsTheTickedUnits() {
        StoreExInfoActivity activity = open("s1", StoreAuditType.PASS);
        await(() -> shown(activity, R.id.store_distribution_ll));
        activity.findViewById(R.id.store_distribution_ll).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(200, started.requestCode);
        Activity units = Robolectric.buildActivity(StoreDistributionListActivity.class, started.intent).setup().get();
        // In the unit list, child 0 is a bar whose child 2 confirms, and child 1 is the list. Unit
        // 0 is ticked already, so ticking unit 1 returns two units, shown as 已选2家.
        ViewGroup layout = (ViewGroup) ((ViewGroup) units.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) layout.getChildAt(1);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertTrue(list.isItemChecked(0));
        list.setItemChecked(1, true);
        ((ViewGroup) layout.getChildAt(0)).getChildAt(2).performClick();
        // The result is handed to the screen by calling onActivityResult directly, since the two
        // activities are built separately here.
        activity.onActivityResult(200, Activity.RESULT_OK, shadowOf(units).getResultIntent());
        assertEquals("已选2家", text(activity, R.id.store_num_tv));
    }

    @Test
    public void auditingStoreIsReadOnlyAndStateViewRetries() {
        StoreExInfoActivity auditing = open("s1", StoreAuditType.AUDITING);
        await(() -> ((ViewGroup) auditing.findViewById(R.id.store_category_label)).getChildCount() == 3);
        // While the store is being audited, the tags still load, but save and jhs_take_out are
        // disabled and the tags have no click listeners.
        assertFalse(auditing.findViewById(R.id.tv_save).isEnabled() || auditing.findViewById(R.id.jhs_take_out).isEnabled());
        assertFalse(((ViewGroup) auditing.findViewById(R.id.store_category_label)).getChildAt(0).hasOnClickListeners());

        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no network the screen shows sv_state with a message about 网络. After the connection
        // is restored, its child 1 retries the load, which shows the content and hides the state
        // view.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        StoreExInfoActivity offline = open("s1", StoreAuditType.PASS);
        await(() -> shown(offline, R.id.sv_state) && text(offline, R.id.sv_state).contains("网络"));
        shadowOf(connectivity).setActiveNetworkInfo(online);
        ((ViewGroup) offline.findViewById(R.id.sv_state)).getChildAt(1).performClick();
        await(() -> shown(offline, R.id.store_exinfo_sv) && !shown(offline, R.id.sv_state));
    }
}
