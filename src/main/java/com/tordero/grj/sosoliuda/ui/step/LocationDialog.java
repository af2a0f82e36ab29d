/*
 * Shows a full-screen dialog that swallows keys, plays an animated three-image sequence, then
 * dismisses itself. init sizes the window, sets the first image and starts the animation. Each
 * time the animation ends, a 500 ms delay passes before the next image is set and the same
 * animation is restarted, with index counting the steps. When the third image's animation ends,
 * the dialog closes.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.BaseDialog;
import com.tordero.grj.sosoliuda.utils.LogUtils;

public class LocationDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.dialog_step1_iv)
    ImageView dialogStep1Iv;

    public LocationDialog(Context context) {
        super(context, R.style.dialog2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_location;
    }

    @Override
    protected void init() {
        // Because onKey returns true, every key, back included, is consumed, so the user cannot
        // close the dialog before the sequence ends.
        setOnKeyListener(this);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialogStep1Iv.setImageResource(R.drawable.step1_three);

        final Animation manimation = AnimationUtils.loadAnimation(getContext(), R.anim.photo_dialog_in_anim);
        // Reset here so that each init starts the sequence from step1_three.
        index = 0;
        manimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                LogUtils.e("onAnimationEnd", "onAnimationEnd" + index);
                // new Handler() uses the looper of the thread running this callback, and the
                // posted run touches views on it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // index 0 shows step1_tow and becomes 1; index 1 shows step1_one and
                        // becomes 2; index 2 dismisses. Three images therefore play, with 500 ms
                        // gaps between them.
                        if (index == 0) {
                            dialogStep1Iv.setImageResource(R.drawable.step1_tow);
                            dialogStep1Iv.startAnimation(manimation);
                        } else if (index == 1) {
                            dialogStep1Iv.setImageResource(R.drawable.step1_one);
                            dialogStep1Iv.startAnimation(manimation);
                        } else {
                            dismiss();
                        }
                        index++;
                    }
                }, 500);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        dialogStep1Iv.startAnimation(manimation);
    }

    private int index;

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
