package com.jh.common.messagecenter;

import android.util.Log;

/**
 * Stand-in for the message center's base handler: the platform's default handling of a packet
 * (here it is logged).
 */
public class DefaultMessageHandler {
    public void handleMessage(MessagePacket messagePacket) {
        Log.d("MessageCenter", "packet " + messagePacket.getProductType() + "/" + messagePacket.getProductSecondType());
    }
}
