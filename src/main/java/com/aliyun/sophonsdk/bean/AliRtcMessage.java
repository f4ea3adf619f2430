package com.aliyun.sophonsdk.bean;

/**
 * One call message's JSON content: when it was sent and the call data (body, itself JSON text).
 */
public class AliRtcMessage {
    private String subTime;
    private String body;

    public String getSubTime() {
        return subTime;
    }

    public String getBody() {
        return body;
    }
}
