// Stand-in for the RongCloud kit (io.rong.imkit.manager): sends picked images, one image message each.
package io.rong.imkit.manager;

import android.net.Uri;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class SendImageManager {
    private static final SendImageManager INSTANCE = new SendImageManager();

    public static SendImageManager getInstance() {
        return INSTANCE;
    }

    public void sendImages(Conversation.ConversationType type, String targetId, List<Uri> images, boolean isFull) {
        for (Uri image : images) {
            // This stub sends every image at once and ignores all callbacks. The kit's manager
            // queues the images and sends each one after the previous one finishes.
            Message message = Message.obtain(targetId, type, ImageMessage.obtain(image, image, isFull));
            RongIM.getInstance().sendImageMessage(message, null, null, new RongIMClient.SendImageMessageCallback() {
                @Override
                public void onAttached(Message message) {
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                }

                @Override
                public void onSuccess(Message message) {
                }

                @Override
                public void onProgress(Message message, int progress) {
                }
            });
        }
    }
}
