package com.jh.liveinterface.contants;

public class LiveContants {
    /**
     * The stores component's name for ImplerControl.getImpl.
     */
    public static final String LIVECOMCONTANTS = "LiveComponent";
}
