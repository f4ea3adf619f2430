/*
 * Opens a store detail screen after the user picks a store. It first checks the network and the
 * login, then looks up a store-picker implementation by name and opens the picker. When the picker
 * returns a store, the detail screen starts from a store saved in shared preferences if one is
 * saved, and from the picked store otherwise. Each failure shows a short toast.
 */
package com.jh.live.DependencyManage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.live.activitys.LiveStoreDetailActivity;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.IGetStoreList;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.net.NetStatus;

public class StartStoreDetailActivity {
	private Context context;
	public void viewActivity(final Context mContext){
		// The Context is kept in a field so the anonymous callback's toasts can use it; a null
		// Context makes the call return with no feedback.
		context=mContext;
		if(context == null){
			return;
		}
		if(!NetStatus.hasNet(context)){
			BaseToastV.getInstance(context).showToastShort(
					"无网络连接，请检查网络！");
			return;
		}
		// When the user is not logged in, only the login screen opens; the store flow is not
		// resumed afterwards here.
		if(!ILoginService.getIntance().isUserLogin()){
			Intent intent = new Intent(context, LoginActivity.class);
			context.startActivity(intent);

		}else{
			// A null result means no implementation is registered under this component and name,
			// which is reported as "not enabled".
			ISelectStoreCallback inter = (ISelectStoreCallback) ImplerControl
					.getInstance().getImpl(LiveContants.LIVECOMCONTANTS,
							"ISelectStoreCallback", null);
			
			if (null == inter) {
				BaseToastV.getInstance(context).showToastShort("未开通此业务");
			} else {
				// The title and the flag and number arguments go to the picker unchanged; the
				// result arrives later through the callback.
				inter.startNetStoreListActivity(mContext, "选择门店", false, false, 13, new IGetStoreList() {
					
					@Override
					public void getStoreListSuccess(StoreBaseInfo infos) {
						if(infos!=null){
							SharedPreferences sharedPreferences = mContext.getApplicationContext().getSharedPreferences("share_temporary_store_info", Context.MODE_PRIVATE);
							// A saved store whose storeAppId is non-empty takes priority over the
							// picked one, and its app id comes from AppSystem instead.
							if (!TextUtils.isEmpty(sharedPreferences.getString("storeAppId", ""))) {
								String storeAppId = sharedPreferences.getString("storeAppId", "");
								String storeId = sharedPreferences.getString("storeId", "");
								String storeName = sharedPreferences.getString("storeName", "");
								String storeUrl = sharedPreferences.getString("storeUrl", "");
								// The default of "0" keeps parseInt from failing when no status is
								// saved.
								String storeStatus = sharedPreferences.getString("storeStatus", "0");
								LiveStoreDetailActivity.startActivity(AppSystem.getInstance().getAppId(), storeId, storeAppId, "", "", storeUrl,
										Integer.parseInt(storeStatus), storeName, 0);
							}else{
								// The status must be numeric text, because Integer.parseInt throws
								// otherwise.
								LiveStoreDetailActivity.startActivity(infos.getAppId(), infos.getStoreId(), infos.getShopAppId(),
										"", "", infos.getStoreUrl(),
										Integer.parseInt(infos.getStoreStatus()), infos.getStoreName(), 0);
							}
						}else{
							BaseToastV.getInstance(context).showToastShort("没有权限进入");
						}
					
					}
					
					@Override
					public void getStoreListFail(String errMsg, boolean isNoNetWork) {
						// Every failure shows the no-network toast, whatever errMsg and
						// isNoNetWork hold.
						BaseToastV.getInstance(context).showToastShort("无网络连接，请检查网络！");
					}
				});

			}
		}
	
	}

}
