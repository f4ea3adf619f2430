/*
 * Resolves the current user's store for the ISelectStoreCallback contract and opens the store
 * screens. A store already cached for the last logged-in user is returned at once; otherwise a
 * progress dialog is shown and a related-store query runs on JHTaskExecutor. When that query
 * returns no stores, a second query with type 32 runs, and its callbacks close the dialog handed
 * to them. Results reach the caller through IGetStoreList. Cached entries are JSON strings in
 * PBSharedUtils, keyed by user id and optionally by a type suffix.
 */
package com.jh.live.impl;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.live.activitys.LiveStoreDetailActivity;
import com.jh.live.activitys.StoreEditListActivity;
import com.jh.live.tasks.GetBusStoreNewListTask;
import com.jh.live.tasks.GetBusStoreRelatListTask;
import com.jh.live.tasks.callbacks.ICallBack;
import com.jh.live.tasks.dtos.requests.ReqStoreListDto;
import com.jh.live.tasks.dtos.results.RelatiListDto;
import com.jh.live.tasks.dtos.results.ResBusStoreRelatDto;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.IGetStoreList;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.publicintelligentsupersion.utils.PBSharedUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.util.GsonUtil;

import java.util.List;

public class GotoStoreEditListActivity implements ISelectStoreCallback {
    @Override
    public void startNetStoreListActivity(final Context context, String storeId, boolean isVerify, boolean netToLocal, int httpState, IGetStoreList getStoreList) {
        // On a cache hit the caller is answered synchronously, with no dialog and no network
        // request.
        StoreBaseInfo storeInfo = getStoreInfo();
        if (storeInfo != null) {
            getStoreList.getStoreListSuccess(storeInfo);
        } else {
            // The dialog shown here is owned by the doTask callbacks. They dismiss it on both
            // success and fail.
            ProgressDialog progressDialog = ProgressDialogUtils.getDialog(context, "加载中...");
            progressDialog.show();
            doTask(context, storeId, isVerify, netToLocal, httpState, getStoreList, progressDialog);
        }
    }
    private void doTask(final Context context, String storeId, final boolean isVerify, final boolean netToLocal, final int httpState, final IGetStoreList getStoreList, final ProgressDialog progressDialog) {
        // The task itself gets the application context. The passed context is used only for
        // dialogs, toasts, the activity-state check and preferences.
        GetBusStoreRelatListTask getBusStoreRelatListTask = new GetBusStoreRelatListTask(AppSystem.getInstance().getContext(), new ICallBack<ResBusStoreRelatDto>() {


            @Override
            public void success(ResBusStoreRelatDto resBusStoreRelatDto) {
                progressDialog.dismiss();
                // Only an Activity context is checked for being alive. Any other kind of context
                // always lets the result be processed.
                if (context instanceof Activity){
                    Activity activity = (Activity) context;
                    boolean destroyed = false;
                    if (activity == null || activity.isFinishing()) {
                        destroyed = true;
                    }
                    // Returns when the activity is finishing or destroyed. In that case
                    // getStoreList gets neither success nor fail.
                    if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 && destroyed) || destroyed || activity.isDestroyed()) {
                        return;
                    }
                }

                // A temporary store in these preferences overrides the server response. When
                // storeAppId is non-empty, the detail screen opens directly and getStoreList is
                // never called.
                SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("share_temporary_store_info", Context.MODE_PRIVATE);
                if (!TextUtils.isEmpty(sharedPreferences.getString("storeAppId",""))){
                    String storeAppId = sharedPreferences.getString("storeAppId", "");
                    String storeId = sharedPreferences.getString("storeId", "");
                    String storeName = sharedPreferences.getString("storeName", "");
                    String storeUrl = sharedPreferences.getString("storeUrl", "");
                    // The status defaults to "0" so Integer.valueOf gets a number when the key is
                    // missing. A stored non-numeric value would throw NumberFormatException.
                    String storeStatus = sharedPreferences.getString("storeStatus", "0");
                    LiveStoreDetailActivity.startActivity(storeAppId, storeId, AppSystem.getInstance().getAppId(), "", "", storeUrl, Integer.valueOf(storeStatus), storeName);
                }else {
                    if (resBusStoreRelatDto != null) {
                        if (resBusStoreRelatDto.isIsSuccess()) {
                            List<RelatiListDto> dataes = resBusStoreRelatDto.getDatas();
                            // Only the first related store is used. For example, with three
                            // entries, entry 0 is mapped and marked as admin.
                            if (dataes != null && dataes.size() > 0) {

                                StoreBaseInfo baseInfo = new StoreBaseInfo();
                                baseInfo.setStoreId(dataes.get(0).getStoreId());
                                baseInfo.setStoreName(dataes.get(0).getStoreName());
                                baseInfo.setStoreStatus(dataes.get(0).getIsFormal());
                                baseInfo.setOrgId(dataes.get(0).getOrgId());
                                baseInfo.setAppId(dataes.get(0).getAppId());
                                baseInfo.setShopAppId(dataes.get(0).getShopAppId());
                                baseInfo.setStoreUrl(dataes.get(0).getStoreUrl());
                                baseInfo.setAdmin(true);
                                // The store is cached before the caller is notified, so the next
                                // startNetStoreListActivity returns it from the cache check.
                                saveStoreInfo(baseInfo);
                                getStoreList.getStoreListSuccess(baseInfo);

                            } else {
                                // An empty list falls through to the second query. This new dialog
                                // shadows the dismissed one, and the callbacks of
                                // getSafeFoodStoreList close it.
                                ProgressDialog progressDialog = ProgressDialogUtils.getDialog(context, "加载中...");
                                progressDialog.show();
                                getSafeFoodStoreList(context, 32, getStoreList, progressDialog);
                            }
                        } else {
                            // A null or unsuccessful response only shows a toast. The caller gets
                            // no callback.
                            BaseToastV.getInstance(context).showToastShort("未找到门店");
                        }
                    } else {
                        BaseToastV.getInstance(context).showToastShort("未找到门店");
                    }
                }

            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                progressDialog.dismiss();
                // The error text and the no-network flag are forwarded unchanged.
                getStoreList.getStoreListFail(errMsg, isNoNetWork);

            }
        }) {
            @Override
            public ReqStoreListDto initRequest() {

                // The request passes httpState through as the type and takes the user identity
                // from ContextDTO.
                ReqStoreListDto reqDto = new ReqStoreListDto();
                reqDto.setAppId(AppSystem.getInstance().getAppId());
                reqDto.setUserId(ContextDTO.getCurrentUserId());
                reqDto.setUserName(ContextDTO.getUserName());
                reqDto.setType(httpState);
                return reqDto;
            }
        };
        JHTaskExecutor.getInstance().addTask(getBusStoreRelatListTask);
    }

    @Override
    public void startStoreListActivity(int storeType) {
         StoreEditListActivity.startActivity(AppSystem.getInstance().getAppId(), storeType);
    }
    /**
     * 方法描述：缓存当前用户的门店信息
     * @param storeInfoBase 门店信息
     */
    @Override
    public void saveStoreInfo(StoreBaseInfo storeInfoBase) {
        PBSharedUtils sharedUtils = PBSharedUtils.getInstance();
        // The key is "store_cache_" plus the last user id, so each user keeps a separate entry,
        // stored as Gson JSON.
        sharedUtils.saveObject("store_cache_" + ILoginService.getIntance().getLastUserId(), GsonUtil.format(storeInfoBase));
    }

    @Override
    public StoreBaseInfo getStoreInfo() {
        PBSharedUtils sharedUtils = PBSharedUtils.getInstance();
        // A missing key yields null. Both null and an empty string make this method return null.
        String store_cache = sharedUtils.getObject("store_cache_" + ILoginService.getIntance().getLastUserId(), null, String.class);
        if (!TextUtils.isEmpty(store_cache)){
            return GsonUtil.fromJson(store_cache, StoreBaseInfo.class);
        }else {
            return null;
        }
    }

    @Override
    public void saveStoreInfoByType(StoreBaseInfo infos, String type) {
        PBSharedUtils sharedUtils = PBSharedUtils.getInstance();
        // The type suffix keeps these entries apart from the untyped one. For example, user "u1"
        // with type "2" uses the key "store_cache_u1_2".
        sharedUtils.saveObject("store_cache_" + ILoginService.getIntance().getLastUserId() + "_" + type, GsonUtil.format(infos));
    }

    @Override
    public StoreBaseInfo getStoreInfoByType(String type) {
        PBSharedUtils sharedUtils = PBSharedUtils.getInstance();
        String storeInfo = sharedUtils.getObject("store_cache_" + ILoginService.getIntance().getLastUserId() + "_" + type, null, String.class);
        if (!TextUtils.isEmpty(storeInfo)) {
            return GsonUtil.fromJson(storeInfo, StoreBaseInfo.class);
        } else {
            return null;
        }
    }

    /**
     * 方法描述：跳转至对应的门店列表界面
     * @param appId 应用ID
     * @param position 门店类型
     * @param requestCode 请求码
     */
    @Override
    public void startStoreListActivityForResult(String appId, int position, int requestCode) {
        StoreEditListActivity.startActivityForResult(appId, position, requestCode);
    }


    /**
     * 方法描述：获取安厨的门店信息
     */
    private void getSafeFoodStoreList(final Context context, int type, final IGetStoreList getStoreList, final ProgressDialog progressDialog) {

        // This query reads getData rather than getDatas, and it maps status, app id and
        // coordinates differently from doTask.
        GetBusStoreNewListTask getBusStoreListTask = new GetBusStoreNewListTask(AppSystem.getInstance().getContext(), new ICallBack<ResBusStoreRelatDto>() {

            @Override
            public void success(ResBusStoreRelatDto resBusStoreRelatDto) {
                progressDialog.dismiss();
                if (context instanceof Activity){
                    Activity activity = (Activity) context;
                    boolean destroyed = false;
                    if (activity == null || activity.isFinishing()) {
                        destroyed = true;
                    }
                    if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 && destroyed) || destroyed || activity.isDestroyed()) {
                        return;
                    }
                }
                if (resBusStoreRelatDto != null) {
                    if (resBusStoreRelatDto.isIsSuccess()) {
                        List<RelatiListDto> dataes = resBusStoreRelatDto.getData();
                        if (dataes != null && dataes.size() > 0) {

                            StoreBaseInfo baseInfo = new StoreBaseInfo();

                            baseInfo.setStoreId(dataes.get(0).getStoreId());
                            baseInfo.setStoreName(dataes.get(0).getStoreName());
                            baseInfo.setStoreStatus(dataes.get(0).getStatus());
                            baseInfo.setOrgId(dataes.get(0).getOrgId());
                            // The app id comes from the running app, not from the response, and
                            // the shop app id comes from the store's storeAppId.
                            baseInfo.setAppId(AppSystem.getInstance().getAppId());
                            baseInfo.setShopAppId(dataes.get(0).getStoreAppId());
                            baseInfo.setStoreUrl(dataes.get(0).getStoreUrl());
                            baseInfo.setLatitude(Double.valueOf(dataes.get(0).getLatitude()));
                            baseInfo.setLongitude(Double.valueOf(dataes.get(0).getLongitude()));
                            baseInfo.setAdmin(true);
                            // This result is not passed to saveStoreInfo, so the next call repeats
                            // both queries.
                            getStoreList.getStoreListSuccess(baseInfo);

                        } else {
                            BaseToastV.getInstance(context).showToastShort("未找到门店");
                        }
                    } else {
                        BaseToastV.getInstance(context).showToastShort("未找到门店");
                    }
                } else {
                    BaseToastV.getInstance(context).showToastShort("未找到门店");
                }

            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                progressDialog.dismiss();
                getStoreList.getStoreListFail(errMsg, isNoNetWork);

            }
        }) {
            @Override
            public ReqStoreListDto initRequest() {

                // Unlike doTask, this request carries the login account and no user name, and the
                // type comes from the caller.
                ReqStoreListDto reqDto = new ReqStoreListDto();
                reqDto.setAppId(AppSystem.getInstance().getAppId());
                reqDto.setUserId(ContextDTO.getCurrentUserId());

                reqDto.setType(type);
                String account = ILoginService.getIntance().getAccount();
                reqDto.setUserAccount(account);
                return reqDto;
            }
        };
        JHTaskExecutor.getInstance().addTask(getBusStoreListTask);

    }
}
