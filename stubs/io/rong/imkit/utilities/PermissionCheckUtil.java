// Stand-in for the RongCloud kit (io.rong.imkit.utilities): checks and asks for runtime permissions.
package io.rong.imkit.utilities;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

public class PermissionCheckUtil {
    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True when all are granted already; otherwise asks the fragment's user for them and returns false. */
    public static boolean requestPermissions(Fragment fragment, String[] permissions) {
        if (checkPermissions(fragment.getActivity(), permissions)) {
            return true;
        }
        fragment.requestPermissions(permissions, 100);
        return false;
    }
}
