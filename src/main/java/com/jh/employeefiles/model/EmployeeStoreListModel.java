package com.jh.employeefiles.model;

/**
 * What a list screen is opened with: where it is opened from, the org and store, and the user.
 */
public class EmployeeStoreListModel {
    private int whereFrome;
    private String currentUseId;
    private String orgId;
    private String storeId;

    public int getWhereFrome() {
        return whereFrome;
    }

    public void setWhereFrome(int whereFrome) {
        this.whereFrome = whereFrome;
    }

    public String getCurrentUseId() {
        return currentUseId;
    }

    public void setCurrentUseId(String currentUseId) {
        this.currentUseId = currentUseId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
