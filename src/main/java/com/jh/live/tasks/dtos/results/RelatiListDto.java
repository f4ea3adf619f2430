/*
 * One store from a ResBusStoreRelatDto list. It has only getters, so every field stays exactly as
 * it arrived in the answer.
 */
package com.jh.live.tasks.dtos.results;

/**
 * One store found for a user. IsFormal and Status are integer text; Latitude and Longitude
 * decimal text.
 */
public class RelatiListDto {
    private String StoreId;
    private String StoreName;
    /**
     * Converting with Integer.parseInt throws NumberFormatException on null or non-numeric text,
     * so check the value first.
     */
    private String IsFormal;
    /**
     * Like IsFormal, this value needs parsing before any numeric comparison.
     */
    private String Status;
    private String OrgId;
    private String AppId;
    private String ShopAppId;
    private String StoreAppId;
    private String StoreUrl;
    /**
     * Double.parseDouble throws NullPointerException on null and NumberFormatException on other
     * bad text. The same holds for Longitude.
     */
    private String Latitude;
    private String Longitude;

    public String getStoreId() {
        return StoreId;
    }

    public String getStoreName() {
        return StoreName;
    }

    public String getIsFormal() {
        return IsFormal;
    }

    public String getStatus() {
        return Status;
    }

    public String getOrgId() {
        return OrgId;
    }

    public String getAppId() {
        return AppId;
    }

    public String getShopAppId() {
        return ShopAppId;
    }

    public String getStoreAppId() {
        return StoreAppId;
    }

    public String getStoreUrl() {
        return StoreUrl;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }
}
