/*
 * Supplies the icon, title and tap action of a short video entry in the chat extension panel. The
 * tap is forwarded to the activity that hosts the conversation fragment, through MsgInterface.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import io.rong.imkit.plugin.IPluginModule;

/**
 * Chat extension plugin; a tap hands control to the host activity through userCardJumper(8).
 */
public class SnapVideoPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.ic_ss_video);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getResources().getString(R.string.rc_plugin_snap_video);
    }

    /**
     * The host activity must implement MsgInterface, or the cast throws ClassCastException.
     */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        ((MsgInterface) currentFragment.getActivity()).userCardJumper(8);
    }

    /**
     * Left empty because onClick starts no activity for a result here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
