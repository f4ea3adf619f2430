package com.jh.employeefiles.model;

/**
 * One employee of a file list: id, name, post, the result of the last health check, and the org
 * and store the employee works for.
 */
public class FileListModel {
    private String UserId;
    private String Name;
    private String Post;
    private String HealthResult;
    private String OrgId;
    private String StoreId;

    public String getUserId() {
        return UserId;
    }

    public String getName() {
        return Name;
    }

    public String getPost() {
        return Post;
    }

    public String getHealthResult() {
        return HealthResult;
    }

    public String getOrgId() {
        return OrgId;
    }

    public String getStoreId() {
        return StoreId;
    }
}
