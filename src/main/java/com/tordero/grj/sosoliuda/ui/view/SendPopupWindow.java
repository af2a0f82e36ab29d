/*
 * Shows a centered popup sized from the screen, inflated from friends_send_popupwindow, with a
 * close button that dismisses it. The constructor builds the inner PopupWindow and dims the
 * activity window straight away. open() displays that inner window, and its dismiss listener
 * restores full opacity.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.utils.UiUtil;

public class SendPopupWindow extends PopupWindow {
    private Activity mContext;
    private PopupWindow mPopupWindow;
    private LinearLayout rootView;
    private ImageView closeBtn;

    public SendPopupWindow(Activity context){
        super(context);
        this.mContext = context;
        init();
    }

    private void init(){
        View popuwindow = LayoutInflater.from(mContext).inflate(R.layout.friends_send_popupwindow,null);
        rootView = (LinearLayout) popuwindow.findViewById(R.id.rootview);
        closeBtn = (ImageView) popuwindow.findViewById(R.id.close);
        closeBtn.setOnClickListener(onclicklistener);
        // The size is a fraction of the display, so a 1080x1920 screen gives 972x1152. The final
        // true makes the window focusable.
        mPopupWindow = new PopupWindow(popuwindow, UiUtil.getDisplayWidth(mContext) * 9 / 10, UiUtil.getDisplayHeight(mContext) * 6 /10, true);
        // Dimming happens at construction, not in open(); PopupDismissListener sets alpha back to
        // 1.
        backgroundAlpha(0.1f);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // A non-null background lets touches outside the popup and the back key dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOnDismissListener(new PopupDismissListener());
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
    }

    public void open() {
        // The popup is anchored to the decor view, centered horizontally, with zero offsets.
        mPopupWindow.showAtLocation(mContext.getWindow().getDecorView(),Gravity.CENTER_HORIZONTAL,0,0);
    }

    /**
     * Sets the alpha of the whole activity window, where 1 is opaque and smaller values make the
     * window more translucent.
     */
    public void backgroundAlpha(float bgAlpha){
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }

    public class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1);
        }
    }

    private View.OnClickListener onclicklistener = new View.OnClickListener(){

        @Override
        public void onClick(View view) {
            int id = view.getId();
            switch (id){
                // Only the close button is given this listener; any other id does nothing.
                case R.id.close:
                    mPopupWindow.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

}
