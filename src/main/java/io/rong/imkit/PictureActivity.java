/*
 * Takes the Message passed under the "message" intent extra and hands it to the PhotoFragment
 * declared in the layout, once it has found an image URI to show.
 */
package io.rong.imkit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class PictureActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rc_ac_picture);

        PhotoFragment photoFragment = (PhotoFragment) getSupportFragmentManager().findFragmentById(R.id.rc_pager_fragment);
        Intent intent = getIntent();
        // The caller must put a Message whose content is an ImageMessage under this key, or the
        // cast below fails.
        Message message = intent.getParcelableExtra("message");

        ImageMessage imageMessage = (ImageMessage) message.getContent();

        if (imageMessage == null) {
            return;
        }
        // The local copy is preferred, and the remote URI is used only when there is no local one.
        // With neither, the method returns before the fragment is set up.
        final Uri imageUri = imageMessage.getLocalUri() == null ? imageMessage.getRemoteUri() : imageMessage.getLocalUri();



        if (imageUri == null) {
            return;
        }
        photoFragment.initPhoto(message, new PhotoFragment.PhotoDownloadListener() {
            @Override
            public void onDownloaded(Uri uri) {
                if (uri != null) {
                    Log.e("onDownloaded","uri"+uri);
                }
            }

            @Override
            public void onDownloadError() {

            }
        });
    }
}
