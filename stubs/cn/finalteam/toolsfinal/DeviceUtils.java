// Replaces toolsfinal (cn.finalteam.toolsfinal), which no registry serves: the device's screen size.
package cn.finalteam.toolsfinal;

import android.app.Activity;
import android.util.DisplayMetrics;

public class DeviceUtils {
    public static DisplayMetrics getScreenPix(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
