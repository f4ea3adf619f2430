package com.jh.alirtc.interfaces.bean;

import java.io.Serializable;

/**
 * The call's authorisation data handed to the call screen.
 */
public class RTCAuthInfo implements Serializable {
    private RTCAuthInfo_Data data;

    public void setData(RTCAuthInfo_Data data) {
        this.data = data;
    }

    public RTCAuthInfo_Data getData() {
        return data;
    }

    /**
     * The call data of a message body: call type (0 video, otherwise audio), channel, callee,
     * call id and the caller (turn).
     */
    public static class RTCAuthInfo_Data implements Serializable {
        private int callType;
        private String channelid;
        private String userid;
        private String callid;
        private RTCAuthInfo_Turn turn;

        public int getCallType() {
            return callType;
        }

        public String getChannelid() {
            return channelid;
        }

        public String getUserid() {
            return userid;
        }

        public String getCallid() {
            return callid;
        }

        public RTCAuthInfo_Turn getTurn() {
            return turn;
        }
    }

    /**
     * The caller: name and user id.
     */
    public static class RTCAuthInfo_Turn implements Serializable {
        private String username;
        private String adminid;

        public String getUsername() {
            return username;
        }

        public String getAdminid() {
            return adminid;
        }
    }
}
