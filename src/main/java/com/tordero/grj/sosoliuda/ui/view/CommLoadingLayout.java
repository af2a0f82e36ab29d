/*
 * Loading overlay that inflates comm_layout_loading into itself and consumes every touch, so views
 * beneath it cannot be tapped while it is shown.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tordero.grj.sosoliuda.R;

public class CommLoadingLayout extends RelativeLayout {

    private ImageView mImageView;

    public CommLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.comm_layout_loading, this);



    }

    /**
     * Callers show and hide the overlay through this. While it is GONE or INVISIBLE it receives no
     * touches, so the views beneath respond again.
     */
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }
    // 拦截所有触摸事件，加载中时下层不可点击
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
