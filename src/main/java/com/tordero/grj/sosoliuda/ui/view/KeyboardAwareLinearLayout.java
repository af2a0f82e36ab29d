/*
 * Checks for the soft keyboard after every layout pass by comparing the window's visible bottom
 * with the root view's height. The listener is called only when that detected state flips.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * description 根布局：窗口可见高度少了超过四分之一屏时认为软键盘弹出，变化时回调
 */
public class KeyboardAwareLinearLayout extends LinearLayout {

    public interface OnKeyBoardStateChangedListner {
        void onKeyBoardStateChanged(boolean isShown);
    }

    private OnKeyBoardStateChangedListner listener;
    /**
     * Last reported state. It starts false, so a first layout with no keyboard calls nothing.
     */
    private boolean keyboardShown;

    public KeyboardAwareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyBoardStateChangedListner(OnKeyBoardStateChangedListner listener) {
        this.listener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        Rect visible = new Rect();
        getWindowVisibleDisplayFrame(visible);
        int screenHeight = getRootView().getHeight();
        // The keyboard counts as shown when more than a quarter of the root height lies below the
        // visible frame. Example: root 2000, visible bottom 1200: 800 > 500, so it is shown.
        boolean shown = screenHeight - visible.bottom > screenHeight / 4;
        if (shown != keyboardShown) {
            keyboardShown = shown;
            if (listener != null) {
                listener.onKeyBoardStateChanged(shown);
            }
        }
    }
}
