// Stand-in for the RongCloud kit's photo viewer (io.rong.imkit.PhotoFragment): shows an image message's
// picture, its local copy first, and tells the listener whether it could be shown.
package io.rong.imkit;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.rong.imageloader.core.ImageLoader;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class PhotoFragment extends Fragment {
    private ImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        imageView = new ImageView(getActivity());
        return imageView;
    }

    public void initPhoto(Message message, PhotoDownloadListener listener) {
        ImageMessage image = (ImageMessage) message.getContent();
        Uri uri = image.getLocalUri() == null ? image.getRemoteUri() : image.getLocalUri();
        if (uri == null || imageView == null) {
            listener.onDownloadError();
            return;
        }
        ImageLoader.getInstance().displayImage(uri.toString(), imageView);
        listener.onDownloaded(uri);
    }

    public interface PhotoDownloadListener {
        void onDownloaded(Uri uri);

        void onDownloadError();
    }
}
