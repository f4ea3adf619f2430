/*
 * Holds the request data sent when a call ends: app and channel identifiers, client and device
 * details, call flags and type, the call length as a float, and a list of per-participant entries.
 * SelectChatPresenter.requestCompleteCall fills every field through the setters and passes the
 * object to HttpUtil.getHttpData, while this class only stores values and checks nothing.
 */
package com.aliyun.sophonsdk.dto.req;

import java.util.List;

public class ReqCompleteCall {

    private String AppCode;
    private String ChannelId;
    private String ClinetType;
    private String Terminal;
    private int Flag;
    private boolean Dissolve;
    private String PixelSize;
    /**
     * Call length, which the presenter fills with Float.parseFloat on its callTime string, so it
     * stays at the float default 0.0 when that string can't be parsed.
     */
    private float CallTotal;
    private int CallType;
    /**
     * Per-participant entries, null until setCallInfo runs; the presenter always sends a list of
     * exactly one entry, for the user whose call ended.
     */
    private List<CallInfoBean> CallInfo;

    public String getAppCode() {
        return AppCode;
    }

    public void setAppCode(String appCode) {
        AppCode = appCode;
    }

    public String getChannelId() {
        return ChannelId;
    }

    public void setChannelId(String channelId) {
        ChannelId = channelId;
    }

    public String getClinetType() {
        return ClinetType;
    }

    public void setClinetType(String clinetType) {
        ClinetType = clinetType;
    }

    public String getTerminal() {
        return Terminal;
    }

    public void setTerminal(String terminal) {
        Terminal = terminal;
    }

    public int getFlag() {
        return Flag;
    }

    public void setFlag(int flag) {
        Flag = flag;
    }

    public boolean isDissolve() {
        return Dissolve;
    }

    public void setDissolve(boolean dissolve) {
        Dissolve = dissolve;
    }

    public float getCallTotal() {
        return CallTotal;
    }

    public void setCallTotal(float callTotal) {
        CallTotal = callTotal;
    }

    public String getPixelSize() {
        return PixelSize;
    }

    public void setPixelSize(String pixelSize) {
        PixelSize = pixelSize;
    }

    public int getCallType() {
        return CallType;
    }

    public void setCallType(int callType) {
        CallType = callType;
    }

    public List<CallInfoBean> getCallInfo() {
        return CallInfo;
    }

    public void setCallInfo(List<CallInfoBean> CallInfo) {
        this.CallInfo = CallInfo;
    }

    /**
     * One participant of the call: user id, call id and an admin flag, which the presenter always
     * sets to false.
     */
    public static class CallInfoBean {

        private String UserId;
        private String CallId;
        private boolean IsAdmin;

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getCallId() {
            return CallId;
        }

        public void setCallId(String CallId) {
            this.CallId = CallId;
        }

        public boolean isIsAdmin() {
            return IsAdmin;
        }

        public void setIsAdmin(boolean IsAdmin) {
            this.IsAdmin = IsAdmin;
        }
    }
}
