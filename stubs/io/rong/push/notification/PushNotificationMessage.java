// Stand-in for the RongCloud push library (io.rong.push.notification): a push notice of a chat message.
package io.rong.push.notification;

public class PushNotificationMessage {
    private final String targetUserName;

    public PushNotificationMessage(String targetUserName) {
        this.targetUserName = targetUserName;
    }

    public String getTargetUserName() {
        return targetUserName;
    }
}
