/*
 * Extension-panel plugin that shows a collection button and, on tap, calls userCardJumper(4) on
 * the host activity.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import io.rong.imkit.plugin.IPluginModule;

public class CollectionPlugin implements IPluginModule {

    private Context mContext;
    @Override
    public Drawable obtainDrawable(Context context) {
        mContext = context;
        return context.getResources().getDrawable(R.drawable.rc_cs_evaluate_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getResources().getString(R.string.rc_plugin_collection);
    }

    /**
     * The host activity must implement MsgInterface, since it is cast without a check; 4 is the
     * code this plugin passes.
     */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        ((MsgInterface) currentFragment.getActivity()).userCardJumper(4);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
