/*
 * Wraps an Android Dialog that shows a loading layout with an optional frame animation. The
 * constructor builds a dialog that neither the back key nor an outside touch can close, so callers
 * end it with dismiss. show restarts the dialog and starts its animation, and setDialogFull sizes
 * the content to the display.
 */
package com.tordero.grj.sosoliuda.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tordero.grj.sosoliuda.R;

public class LoadingDialog {

    Context context;
    Dialog dialog;
    View view;
    ImageView loadInfoPic;

    public LoadingDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The title feature must be requested before setContentView below; the window rejects
        // feature requests once content is added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        view = View.inflate(context, R.layout.loading_dialog,null);
        loadInfoPic = (ImageView) view.findViewById(R.id.load_info_pic);
        dialog.setContentView(view);
    }

    public void show(){
        // A repeated call closes the showing dialog before showing it again.
        if(dialog.isShowing()){
            dialog.dismiss();
        }
        // The animation starts only when the image holds an AnimationDrawable that is not already
        // running.
        if ((loadInfoPic.getDrawable() != null)&&((loadInfoPic.getDrawable()) instanceof AnimationDrawable)) {
            AnimationDrawable drawable = (AnimationDrawable) loadInfoPic.getDrawable();
            if(!drawable.isRunning()){
                drawable.start();
            }
        }
        dialog.show();
    }

    public void setDialogFull(Activity activity){
        int disPlayHeight   = activity.getWindowManager().getDefaultDisplay().getHeight();
        int disPlayWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        // The decor view gets 100 pixels of top padding, and the content view is sized to the full
        // display width and height.
        dialog.getWindow().getDecorView().setPadding(0,100, 0,0);
        view.setLayoutParams(new FrameLayout.LayoutParams(disPlayWidth,disPlayHeight));
    }

    public void dismiss(){
        dialog.dismiss();
    }
    public Dialog getDialog(){
        return dialog;
    }
}
