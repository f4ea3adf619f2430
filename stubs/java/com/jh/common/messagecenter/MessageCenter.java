package com.jh.common.messagecenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the message center: the registry of handlers by product type that the push service
 * (not rebuilt) dispatches its packets to.
 */
public class MessageCenter {
    private static final MessageCenter instance = new MessageCenter();
    private final Map<String, DefaultMessageHandler> handlers = new HashMap<>();

    public static MessageCenter getInstance() {
        return instance;
    }

    public void register(String productType, DefaultMessageHandler handler) {
        handlers.put(productType, handler);
    }

    public void dispatch(MessagePacket packet) {
        DefaultMessageHandler handler = handlers.get(packet.getProductType());
        (handler != null ? handler : new DefaultMessageHandler()).handleMessage(packet);
    }
}
