// Stand-in for the RongCloud kit (io.rong.imkit.widget): an image view showing an avatar from a url,
// with a placeholder until it is loaded.
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import io.rong.imageloader.core.ImageLoader;

public class AsyncImageView extends ImageView {
    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAvatar(String url, int defaultResId) {
        setImageResource(defaultResId);
        if (url != null && !url.isEmpty()) {
            ImageLoader.getInstance().displayImage(url, this);
        }
    }
}
