/*
 * Manages the current area and location cache on top of DBHelper, and starts the area and address
 * picker screens. getCacheAreaLocation resolves the area and the location separately. Each one
 * tries the stored history first, then the area configured in storeConfigure.xml, then the fixed
 * code "110100". Every fallback that finds an area writes it back, so later calls hit the first
 * lookup. Each call opens a new DBHelper on the application context.
 */
package com.jh.live.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.live.activitys.ChangeAreaActivity;
import com.jh.live.activitys.SelectStoreAddressActivity;
import com.jh.live.db.DBHelper;
import com.jh.live.utils.DateHelper;
import com.jh.liveinterface.dto.AreaDto;
import com.jh.liveinterface.dto.AreaSelectDto;
import com.jh.liveinterface.dto.CacheAreaLocation;
import com.jh.liveinterface.dto.LocationDto;
import com.jh.liveinterface.interfaces.IStartChangeAreaInterface;

public class StartChangeAreaImpl implements IStartChangeAreaInterface {


    @Override
    public void startChangeAreaActivity(final Activity activity, final int requestCode, String currentAreaCode, boolean isShowAllArea) {
        Intent intent = new Intent(activity, ChangeAreaActivity.class);
        intent.putExtra("currentAreaCode", currentAreaCode);
        // The chosen result returns to the given activity under requestCode.
        intent.putExtra("isShowAllArea", isShowAllArea);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public CacheAreaLocation getCacheAreaLocation() {

        // The most recent history entry takes priority over every fallback.
        AreaDto areaDto = new DBHelper(AppSystem.getInstance().getContext()).selectLastHistoryArea();

        //获取默认区域
        if(areaDto == null){

            // The configured store area is used only when the history is empty. A match is
            // inserted into the history so later calls return it directly.
            String storeArea = getStoreArea();
            if(!TextUtils.isEmpty(storeArea)){
                areaDto= new DBHelper(AppSystem.getInstance().getContext()).getAreaByCode(storeArea);
                if(areaDto != null){
                    new DBHelper(AppSystem.getInstance().getContext()).insertHistoryArea(areaDto.getCode(),areaDto.getName(),areaDto.getSpellCode(),areaDto.getLevel(),areaDto.getGroupIndex(),areaDto.getLat(),areaDto.getLng(),areaDto.getNelat(),areaDto.getNelng(),areaDto.getSwlat(),areaDto.getSwlng());
                }
            }
        }

        //获取默认北京区域
        if (areaDto == null) {
            // This is the last resort. If "110100" is also missing from the database, the area
            // stays null in the result.
            areaDto = new DBHelper(AppSystem.getInstance().getContext()).getAreaByCode("110100");
            if(areaDto != null){
                new DBHelper(AppSystem.getInstance().getContext()).insertHistoryArea(areaDto.getCode(),areaDto.getName(),areaDto.getSpellCode(),areaDto.getLevel(),areaDto.getGroupIndex(),areaDto.getLat(),areaDto.getLng(),areaDto.getNelat(),areaDto.getNelng(),areaDto.getSwlat(),areaDto.getSwlng());
            }
        }



        // The location is resolved independently of the area, with the same fallback order, and
        // found values are persisted through updateLastLocation.
        LocationDto locationDto = new DBHelper(AppSystem.getInstance().getContext())
                .selectLastLocation();
        if(locationDto == null){

            String storeArea = getStoreArea();
            if(!TextUtils.isEmpty(storeArea)){
                AreaDto areaByCode = new DBHelper(AppSystem.getInstance().getContext()).getAreaByCode(storeArea);
                if(areaByCode != null){
                    locationDto = new LocationDto();
                    locationDto.setmCacheLat(areaByCode.getLat());
                    locationDto.setmCacheLng(areaByCode.getLng());
                    new DBHelper(AppSystem.getInstance().getContext()).updateLastLocation(areaByCode.getLat(), areaByCode.getLng());
                }
            }
        }

        if(locationDto == null){
            AreaDto areaByCode = new DBHelper(AppSystem.getInstance().getContext()).getAreaByCode("110100");
            if(areaByCode != null ){
                locationDto = new LocationDto();
                locationDto.setmCacheLat(areaByCode.getLat());
                locationDto.setmCacheLng(areaByCode.getLng());
                new DBHelper(AppSystem.getInstance().getContext()).updateLastLocation(areaByCode.getLat(), areaByCode.getLng());
            }

        }

        boolean isAlert = false;

        if (areaDto != null) {
             // isAlert is true only when an area exists and DateHelper.isAfterDay holds for its
             // stored time. Otherwise it stays false.
             isAlert = DateHelper.isAfterDay(areaDto.getTime());
        }

        CacheAreaLocation cal = new CacheAreaLocation();
        cal.setmCacheArea(areaDto);
        cal.setmCacheLocation(locationDto);
        cal.setmIsAlert(isAlert);
        return cal;


    }

    public String getStoreArea() {
        final String storeArea = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml","storeArea");

        // A code ending in "0000" is rewritten, for example "320000" becomes "320100". Other codes
        // are returned unchanged.
        if (storeArea.endsWith("0000")) {
            return storeArea.replaceAll("0000", "0100");
        } else {
            return storeArea;
        }
    }


    @Override
    public AreaDto getAreaByCode(String code) {

        AreaDto areaDto = null;
        // A null or empty code skips the database and returns null.
        if (!TextUtils.isEmpty(code)) {
            areaDto = new DBHelper(AppSystem.getInstance().getContext()).getAreaByCode(code);
        }
        return areaDto;
    }

    @Override
    public void updateCacheArea(AreaDto dto) {

        // A null dto is ignored. Otherwise it is inserted into the history and becomes the area
        // that getCacheAreaLocation reads first.
        if (dto != null) {
            new DBHelper(AppSystem.getInstance().getContext()).insertHistoryArea(dto.getCode(),dto.getName(),dto.getSpellCode(),dto.getLevel(),dto.getGroupIndex(),dto.getLat(),dto.getLng(),dto.getNelat(),dto.getNelng(),dto.getSwlat(),dto.getSwlng());
        }

    }

    @Override
    public void updateCacheLocation(LocationDto dto) {

        if (dto != null) {
            // A null dto is ignored. Otherwise its coordinates replace the stored last location.
            new DBHelper(AppSystem.getInstance().getContext()).updateLastLocation(dto.getmCacheLat(), dto.getmCacheLng());
        }
    }

    @Override
    public AreaDto getParentArea(String code) {
        AreaDto areaDto = null;
        if (!TextUtils.isEmpty(code)) {
            areaDto = new DBHelper(AppSystem.getInstance().getContext()).selectParentArea(code);
        }

        return areaDto;
    }

    @Override
    public void startSelectAddressActivity(Context context,AreaSelectDto dto, String usage, boolean isPriceShow) {
        SelectStoreAddressActivity.startActivityForResult(context, dto, usage, isPriceShow);
    }


}
