/*
 * Declares the calls another module implements to open employee file screens: the home screens for
 * government and store users, a government detail screen, and a file list, opened with only a
 * Context or also with app, user and sex values.
 */
package com.jh.employeefilesinterface.interfaces;

import android.content.Context;

public interface IEmployeeFileInterface {

	public final static String INTERFACENAME = "IEmployeeFileInterface";
	/**
	 * 打开员工档案首页（政府）
	 */
	public void startEmployeeGoverListActivity(Context context);
	/**
	 * 打开员工档案首页（商户）
	 */
	public void startEmployeeStoreListActivity(Context context);
	/**
	 * 打开员工档案详情界面（政府）
	 */
	public void startFileDetatilActivity(Context context);
	/**
	 * 打开档案列表
	 */
	public void startFileListActivity(Context context);
	/**
	 * 打开档案列表
	 */
	public void startFileListActivity(Context context,String appId,String userId,String userName,int sex) ;
}
