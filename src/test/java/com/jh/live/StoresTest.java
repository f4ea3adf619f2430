/*
 * Drives the live component's store lookup, store detail, store list and area screens in the
 * running app against the test server, which AppTest resets to its seed before each test. Each
 * test opens a fresh HomeActivity and clicks children of its root layout by index. It then checks
 * the intents started, the toasts shown, the result intents, or the answer handed to the shared
 * IGetStoreList listener. Network state and ImplerControl's registry are changed in some steps and
 * put back later in the same test, so the later steps see the normal app.
 */
package com.jh.live;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.live.DependencyManage.StartStoreDetailActivity;
import com.jh.live.activitys.ChangeAreaActivity;
import com.jh.live.activitys.LiveStoreDetailActivity;
import com.jh.live.activitys.SelectStoreAddressActivity;
import com.jh.live.activitys.StoreEditListActivity;
import com.jh.live.db.DBHelper;
import com.jh.live.impl.StartChangeAreaImpl;
import com.jh.liveinterface.dto.AreaSelectDto;
import com.jh.liveinterface.dto.CacheAreaLocation;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.IGetStoreList;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jinher.commonlib.AppTest;
import com.jinher.commonlib.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class StoresTest extends AppTest {
    private HomeActivity home;
    /**
     * Looked up by component name and interface name in ImplerControl's registry. JUnit makes a
     * new test instance for each test method, so this field, answer and listener are fresh in each
     * test.
     */
    private final ISelectStoreCallback stores = (ISelectStoreCallback) ImplerControl.getInstance().getImpl("LiveComponent", "ISelectStoreCallback", null);
    /**
     * A one-slot array, so that the anonymous listener can write it and the lambdas given to await
     * can read it. It starts null in each test, and tests set it back to null before a call whose
     * answer they wait for.
     */
    private final Object[] answer = new Object[1];
    private final IGetStoreList listener = new IGetStoreList() {
        public void getStoreListSuccess(StoreBaseInfo infos) {
            answer[0] = infos;
        }

        public void getStoreListFail(String errMsg, boolean isNoNetWork) {
            // A failure stores the Boolean no-network flag and drops the message. Waiting on
            // Boolean.TRUE.equals therefore tells an offline failure apart from a success, which
            // stores a StoreBaseInfo.
            answer[0] = isNoNetWork;
        }
    };

    @Before
    public void openHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Clicks the child at this index in the home screen's first layout. In these tests, index 2
     * leads to store detail (or login, or a toast), and index 4 starts ChangeAreaActivity for a
     * result.
     */
    private void clickHome(int index) {
        ((ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index).performClick();
    }

    /**
     * Sets what the shadow ConnectivityManager reports as the active network. Null makes the app
     * see no connection. Passing back a NetworkInfo saved earlier restores the connection.
     */
    private static void network(NetworkInfo info) {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    @Test
    public void storeDetailOpensTheSignedInUsersStore() {
        login("u1");
        clickHome(2);
        // Waits for a start from anywhere in the app, because the detail screen is started only
        // after a background request answers.
        Intent started = awaitStarted();
        assertEquals("和平路店", started.getStringExtra("storeName"));
        LiveStoreDetailActivity detail = Robolectric.buildActivity(LiveStoreDetailActivity.class, started).setup().get();
        assertTrue(text(detail, android.R.id.content).contains("天津市和平路1号"));
    }

    @Test
    public void storeDetailBranches() throws Exception {
        new StartStoreDetailActivity().viewActivity(null);
        clickHome(2);
        // The click is expected to start LoginActivity. Its intent is built into a real activity
        // so that the form can be filled in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, awaitStarted()).setup().get();
        // In the login form, child 0 is the account field and child 1 is the button that signs in.
        ViewGroup form = (ViewGroup) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("u3");
        form.getChildAt(1).performClick();
        assertTrue(ILoginService.getIntance().isUserLogin());

        // Kept so that the connection can be restored after the offline check below.
        NetworkInfo online = ((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        network(null);
        clickHome(2);
        assertEquals("无网络连接，请检查网络！", ShadowToast.getTextOfLatestToast());
        network(online);

        // Reaches ImplerControl's private map, which is keyed as "component/interface". Putting
        // null under the key makes the lookup find no implementation, so the click toasts 未开通此业务.
        // put returns the old implementation, and that value is put back afterwards.
        Field impls = ImplerControl.class.getDeclaredField("impls");
        impls.setAccessible(true);
        Map<String, Object> registered = (Map<String, Object>) impls.get(ImplerControl.getInstance());
        Object impl = registered.put("LiveComponent/ISelectStoreCallback", null);
        clickHome(2);
        assertEquals("未开通此业务", ShadowToast.getTextOfLatestToast());
        registered.put("LiveComponent/ISelectStoreCallback", impl);

        // With this temporary store saved in shared preferences, the next click opens detail with
        // the saved name 临时店.
        app().getSharedPreferences("share_temporary_store_info", 0).edit().putString("storeAppId", "tmp")
                .putString("storeName", "临时店").putString("storeStatus", "2").apply();
        clickHome(2);
        assertEquals("临时店", awaitStarted().getStringExtra("storeName"));

        login("u2");
        // Stopping the server makes the request fail, which gives the same no-network toast as
        // being offline. Setting server to null makes AppTest start a new server before the next
        // test. The toast is awaited because the request runs on a background thread.
        server.stop();
        server = null;
        clickHome(2);
        awaitToast("无网络连接，请检查网络！");
    }

    @Test
    public void storeLookupStagesAndItsCache() {
        login("u2");
        // For u2 the lookup answers with a store (latitude 39.1172), yet getStoreInfo stays null,
        // so this answer is not kept as the cached store.
        stores.startNetStoreListActivity(home, "", false, false, 13, listener);
        await(() -> answer[0] != null);
        assertEquals(39.1172, ((StoreBaseInfo) answer[0]).getLatitude(), 0);
        assertNull(stores.getStoreInfo());

        login("u3");
        stores.startNetStoreListActivity(home, "", false, false, 13, listener);
        // u3 gets the toast 未找到门店. answer still holds u2's store, which is why it is cleared
        // before the next lookup.
        awaitToast("未找到门店");

        login("u1");
        answer[0] = null;
        stores.startNetStoreListActivity(home, "", false, false, 13, listener);
        await(() -> answer[0] != null);
        assertEquals("s1", stores.getStoreInfo().getStoreId());
        network(null);
        answer[0] = null;
        stores.startNetStoreListActivity(home, "", false, false, 13, listener);
        // No await is needed here: while offline, the cached store s1 is delivered within the call
        // itself.
        assertEquals("s1", ((StoreBaseInfo) answer[0]).getStoreId());
        // Stores kept by type are separate: type "2" now gives s1, while type "3" has nothing.
        stores.saveStoreInfoByType((StoreBaseInfo) answer[0], "2");
        assertEquals("s1", stores.getStoreInfoByType("2").getStoreId());
        assertNull(stores.getStoreInfoByType("3"));

        login("u2");
        // The cached store follows the signed-in user, so after signing in as u2 there is none.
        assertNull(stores.getStoreInfo());
        stores.startNetStoreListActivity(home, "", false, false, 13, listener);
        // The network is still unset from above, so with no cached store the lookup fails with the
        // no-network flag true.
        await(() -> Boolean.TRUE.equals(answer[0]));
    }

    @Test
    public void storeListReturnsOrOpensTheStorePicked() {
        login("u1");
        // Started from home, which is why the intent is taken from home's shadow rather than from
        // the application.
        stores.startStoreListActivityForResult("shop-app", 13, 5);
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        StoreEditListActivity list = Robolectric.buildActivity(StoreEditListActivity.class, intent).setup().get();
        // With a calling activity set, picking a store sets a result carrying its storeId. The
        // plain start further down has no caller, and picking there opens the store detail
        // instead.
        shadowOf(list).setCallingActivity(home.getComponentName());
        ListView listView = (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        // The list fills only after its background request; u1 has exactly one store.
        await(() -> listView.getAdapter() != null && listView.getAdapter().getCount() == 1);
        shadowOf(listView).performItemClick(0);
        assertEquals("s1", shadowOf(list).getResultIntent().getStringExtra("storeId"));

        stores.startStoreListActivity(13);
        StoreEditListActivity open = Robolectric.buildActivity(StoreEditListActivity.class, awaitStarted()).setup().get();
        ListView openList = (ListView) ((ViewGroup) open.findViewById(android.R.id.content)).getChildAt(0);
        await(() -> openList.getAdapter() != null);
        shadowOf(openList).performItemClick(0);
        assertEquals("和平路店", awaitStarted().getStringExtra("storeName"));
    }

    @Test
    public void cachedAreaFallbacksAlertAndAreaScreens() {
        StartChangeAreaImpl areas = new StartChangeAreaImpl();
        CacheAreaLocation cached = areas.getCacheAreaLocation();
        // The seeded cache gives area 120100, latitude 39.1256, and no alert.
        assertEquals("120100", cached.getmCacheArea().getCode());
        assertEquals(39.1256, cached.getmCacheLocation().getmCacheLat(), 0);
        assertFalse(cached.ismIsAlert());
        // Moving every history time back by 86400000 ms (24 hours) is enough for
        // getCacheAreaLocation to raise the alert.
        new DBHelper(app()).getWritableDatabase().execSQL("UPDATE history_area SET time = ?", new Object[]{System.currentTimeMillis() - 86400000L});
        assertTrue(areas.getCacheAreaLocation().ismIsAlert());
        assertNull(areas.getAreaByCode(""));
        assertEquals("110100", areas.getParentArea("110105").getCode());

        clickHome(4);
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        // The area screen is given the cached area code, marks that area with （当前）, and returns
        // the picked item's code. Picking also updates the cached area, here to 110100.
        assertEquals("120100", intent.getStringExtra("currentAreaCode"));
        ChangeAreaActivity change = Robolectric.buildActivity(ChangeAreaActivity.class, intent).setup().get();
        ListView cities = (ListView) ((ViewGroup) change.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("天津市（当前）", cities.getAdapter().getItem(4));
        shadowOf(cities).performItemClick(0);
        assertEquals("110100", shadowOf(change).getResultIntent().getStringExtra("areaCode"));
        assertEquals("110100", areas.getCacheAreaLocation().getmCacheArea().getCode());

        new DBHelper(app()).getWritableDatabase().execSQL("DELETE FROM history_area");
        new DBHelper(app()).getWritableDatabase().execSQL("DELETE FROM last_location");
        new DBHelper(app()).getWritableDatabase().execSQL("DELETE FROM area WHERE code = ?", new Object[]{"120100"});
        // With history and last location emptied and the old area row deleted, the cache falls
        // back to area 110100 with latitude 39.9042.
        cached = areas.getCacheAreaLocation();
        assertEquals("110100", cached.getmCacheArea().getCode());
        assertEquals(39.9042, cached.getmCacheLocation().getmCacheLat(), 0);

        AreaSelectDto dto = new AreaSelectDto();
        dto.setAreaName("北京市");
        areas.startSelectAddressActivity(home, dto, "门店地址", false);
        SelectStoreAddressActivity address = Robolectric.buildActivity(SelectStoreAddressActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        // In the address form, child 1 is the address field and child 2 confirms. The typed
        // address comes back inside the AreaSelectDto result.
        ViewGroup form = (ViewGroup) ((ViewGroup) address.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText("朝阳路2号");
        form.getChildAt(2).performClick();
        assertEquals("朝阳路2号", ((AreaSelectDto) shadowOf(address).getResultIntent().getSerializableExtra("areaSelectDto")).getAddress());
    }
}
