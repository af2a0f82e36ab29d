// Stand-in for the RongCloud IM client library (io.rong.imlib.TypingMessage): what kind of message the other side types.
package io.rong.imlib.TypingMessage;

public class TypingStatus {
    private final String typingContentType;

    public TypingStatus(String typingContentType) {
        this.typingContentType = typingContentType;
    }

    public String getTypingContentType() {
        return typingContentType;
    }
}
