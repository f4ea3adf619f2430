package com.jh.common.messagecenter;

/**
 * Stand-in for the message center's message: its JSON content.
 */
public class JHMessage {
    private final String content;

    public JHMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
