package com.aliyun.sophonsdk.even;

/**
 * Event posted when a second type "2" (refusal) message arrives; isFinish closes the call screen.
 */
public class RtcNotityEven {
    private final boolean isFinish;
    private final int type;

    public RtcNotityEven(boolean isFinish, int type) {
        this.isFinish = isFinish;
        this.type = type;
    }

    public boolean isFinish() {
        return isFinish;
    }
}
