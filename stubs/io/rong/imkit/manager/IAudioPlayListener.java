// Stand-in for the RongCloud kit (io.rong.imkit.manager): hears a voice clip start, stop and finish.
package io.rong.imkit.manager;

import android.net.Uri;

public interface IAudioPlayListener {
    void onStart(Uri uri);

    void onStop(Uri uri);

    void onComplete(Uri uri);
}
