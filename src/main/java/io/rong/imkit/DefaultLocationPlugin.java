/*
 * Extension-panel plugin for sending a location. On tap it checks the location and network-state
 * permissions, and once they are granted it calls userCardJumper(3) on the host activity.
 */
package io.rong.imkit;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.utilities.PermissionCheckUtil;

public class DefaultLocationPlugin implements IPluginModule {


    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.rc_ext_plugin_location_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_plugin_location);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        String [] per = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_NETWORK_STATE};
        boolean isGranted = PermissionCheckUtil.checkPermissions(currentFragment.getActivity(), per);
        // When any of the three permissions is missing, the tap only requests them and nothing
        // opens, so the user must tap again after granting.
        if (!isGranted){
            PermissionCheckUtil.requestPermissions(currentFragment, per);
        }else {
            // Unlike the collection plugin, this one checks the activity type before the cast, so
            // a host without MsgInterface ignores the tap.
            if (currentFragment.getActivity() != null && currentFragment.getActivity() instanceof MsgInterface){
                ((MsgInterface) currentFragment.getActivity()).userCardJumper(3);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
