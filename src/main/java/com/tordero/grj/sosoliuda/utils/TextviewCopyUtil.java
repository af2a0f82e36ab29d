/*
 * Shows a small copy popup under a TextView and copies the view's text to the clipboard when it is
 * tapped. setCopy2 builds the popup through initPopupWindow with a click handler and then shows it
 * as a drop-down. The shared instance holds the popup and its shown flag, and the dismiss listener
 * resets both.
 */
package com.tordero.grj.sosoliuda.utils;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Single shared instance, so only one popup is tracked at a time; it keeps no Activity once that
 * popup is dismissed.
 */
public class TextviewCopyUtil {
	static TextviewCopyUtil util=new TextviewCopyUtil();
	private PopupWindow mPopupWindow;
	private boolean isPopShow;
	private long lasttime;
	private boolean isMove;
	
	private TextviewCopyUtil(){
		
	}
	public static TextviewCopyUtil getInstance(){
		return util;
	}
	
	private void initPopupWindow(OnClickListener listener,Activity context){
		View popView = context.getLayoutInflater().inflate(R.layout.copy_pop, null);
		AutoLinearLayout ll_copy = (AutoLinearLayout) popView.findViewById(R.id.ll_copy);
		ll_copy.setOnClickListener(listener);
		// The popup is focusable (fourth argument true), takes outside touches and has a non-null
		// background, so a tap outside it or the back key dismisses it.
		mPopupWindow = new PopupWindow(popView,  LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		
		mPopupWindow.setTouchable(true);
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
		mPopupWindow.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss() {
				isPopShow = false;
				// The field is null after any dismissal, so each setCopy2 call rebuilds the popup
				// before showing it.
				mPopupWindow = null;
			}
		});
	}
	
	/**
	 * Shows no popup and keeps no reference to the activity.
	 */
	public void setCopy(final TextView tv,final Activity activity){
	}
	
	public void setCopy2(final TextView tv,final Activity activity){
		initPopupWindow(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissing runs the listener, which nulls mPopupWindow, so the field must not be
				// used after this line in the handler.
				mPopupWindow.dismiss();
				//将文本复制到剪贴板
				ClipboardManager cm=(ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE); 
				cm.setText(tv.getText());
				ToastUtils.toastShort("复制成功");
			}
		}, activity);
		// Shown 80 px to the right of the TextView's bottom-left corner, with no vertical offset.
		mPopupWindow.showAsDropDown(tv, 80, 0);
	}
}
