/*
 * Filters incoming message packets: those of product type "25" with second type "1", "2" or "3"
 * are passed to a MessageOperateHandler first, and then every packet, matched or not, goes on to
 * the parent class's default handling.
 */
package com.aliyun.sophonsdk.message.message;

import com.jh.common.messagecenter.DefaultMessageHandler;
import com.jh.common.messagecenter.MessagePacket;

public class AliRtcMessageHandler extends DefaultMessageHandler {
    public static String MES_ALIRTCTYPE = "25";
    MessageOperateHandler messageOperateHandler = new MessageOperateHandler();
    @Override
    public void handleMessage(MessagePacket messagePacket) {
        if(messagePacket != null && MES_ALIRTCTYPE.equals(messagePacket.getProductType()) &&
                (messagePacket.getProductSecondType().equals("1") || messagePacket.getProductSecondType().equals("2") ||
                        messagePacket.getProductSecondType().equals("3"))){ //阿里音视频消息
            messageOperateHandler.handleMessage(messagePacket);
        }
        super.handleMessage(messagePacket);
    }

}
