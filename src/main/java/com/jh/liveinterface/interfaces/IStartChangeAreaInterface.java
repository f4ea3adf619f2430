/*
 * Declares what callers get from the stores component for areas: an area chooser started for a
 * result, the cached area and location with their updates, area and parent lookups by code, and
 * the address screen.
 */
package com.jh.liveinterface.interfaces;

import android.app.Activity;
import android.content.Context;

import com.jh.liveinterface.dto.AreaDto;
import com.jh.liveinterface.dto.AreaSelectDto;
import com.jh.liveinterface.dto.CacheAreaLocation;
import com.jh.liveinterface.dto.LocationDto;

/**
 * The stores component's areas: the area screens and the cached area and location.
 */
public interface IStartChangeAreaInterface {
    /**
     * HomeActivity passes its own request code and its current area code here, and rereads the
     * cache when the chooser returns RESULT_OK.
     */
    void startChangeAreaActivity(Activity activity, int requestCode, String currentAreaCode, boolean isShowAllArea);

    CacheAreaLocation getCacheAreaLocation();

    AreaDto getAreaByCode(String code);

    void updateCacheArea(AreaDto dto);

    void updateCacheLocation(LocationDto dto);

    AreaDto getParentArea(String code);

    void startSelectAddressActivity(Context context, AreaSelectDto dto, String usage, boolean isPriceShow);
}
