/*
 * Carries one store's ids, name, status, link, admin flag and coordinates between the stores
 * component and its callers. It arrives through IGetStoreList.getStoreListSuccess and is saved or
 * read through ISelectStoreCallback, optionally under a type key. HomeActivity takes the store id
 * and org id from it to open a store's extra-info screen.
 */
package com.jh.liveinterface.dto;

/**
 * A store as the stores component hands it on and caches it. storeStatus is integer text.
 */
public class StoreBaseInfo {
    /**
     * Sent on as the store to edit when HomeActivity opens StoreExInfoActivity, together with
     * orgId.
     */
    private String storeId;
    private String storeName;
    private String storeStatus;
    private String orgId;
    private String appId;
    private String shopAppId;
    private String storeUrl;
    private boolean isAdmin;
    /**
     * Boxed, so a store without coordinates can hold null rather than 0.0; unboxing getLatitude()
     * on such a store throws.
     */
    private Double latitude;
    private Double longitude;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(String storeStatus) {
        this.storeStatus = storeStatus;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getShopAppId() {
        return shopAppId;
    }

    public void setShopAppId(String shopAppId) {
        this.shopAppId = shopAppId;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    /**
     * Uses the bean-style name for a boolean field called isAdmin, so reflective mappers pair it
     * with the property admin.
     */
    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
