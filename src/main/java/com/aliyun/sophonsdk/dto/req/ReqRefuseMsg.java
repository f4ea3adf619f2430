package com.aliyun.sophonsdk.dto.req;

/**
 * Request body of a refusal message. The capitalised field names are the JSON keys.
 */
public class ReqRefuseMsg {
    private String Content;
    private String AppId;
    private int MessageType;
    private int ProductSecondType;
    private int ProductType;
    /**
     * The receivers as JSON array text, e.g. ["abc"].
     */
    private String UserIds;

    public void setContent(String content) {
        Content = content;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public void setMessageType(int messageType) {
        MessageType = messageType;
    }

    public void setProductSecondType(int productSecondType) {
        ProductSecondType = productSecondType;
    }

    public void setProductType(int productType) {
        ProductType = productType;
    }

    public void setUserIds(String userIds) {
        UserIds = userIds;
    }
}
