/*
 * Drop-down menu with share, delete, edit and settings entries. The constructor inflates the menu
 * layout, wraps it in a PopupWindow, and then shows or hides entries according to isMySelf. show()
 * drops the window below an anchor view. Each entry's click calls the matching listener method and
 * closes the window.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.utils.UiUtil;

public class CircleSpacePopWindow implements View.OnClickListener{
    private String TAG="TestPopWindow==";
    private Context context;
    private PopupWindow popupWindow;
    private View view;
    private OnPopWindowListener onPopWindowListener;
    private boolean isMySelf;
    public CircleSpacePopWindow( Context context,boolean isMySelf, OnPopWindowListener onPopWindowListener){
        view=View.inflate(context, R.layout.view_pop_circlespace,null);
        this.onPopWindowListener=onPopWindowListener;
        this.isMySelf=isMySelf;
        this.context=context;
        // Must come after the inflate above, since createPopWindow makes view the window's
        // content.
        createPopWindow();
        initView();
    }

    private void initView(){
        TextView tvShare=(TextView)view.findViewById(R.id.circle_share);
        TextView tvDelete=(TextView)view.findViewById(R.id.circle_delete);
        TextView tvEdit=(TextView)view.findViewById(R.id.circle_edit);
        TextView tvSetting=(TextView)view.findViewById(R.id.circle_setting);
        View view1=view.findViewById(R.id.view1);
        View view2=view.findViewById(R.id.view2);
        View view3=view.findViewById(R.id.view3);
        // For the owner, delete, settings and the three dividers are forced visible. The edit
        // entry keeps its layout visibility. Other users see only the share entry.
        if(isMySelf){
            tvDelete.setVisibility(View.VISIBLE);
            tvSetting.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.VISIBLE);
        }else{
            tvDelete.setVisibility(View.GONE);
            tvSetting.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
        }
        tvShare.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        tvSetting.setOnClickListener(this);
    }
    private void createPopWindow(){
        popupWindow=new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        // 设置点击窗口外边窗口消失
        popupWindow.setOutsideTouchable(true);
        // 设置背景，否则点击外部无法关闭
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // A focusable popup receives key events, so the back key can close it.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.WindowStyle);
    }

    public void show(View view) {
        if(popupWindow ==null){
            createPopWindow();
        }
        // Shifts the window left of the anchor by half of 100 dp in pixels plus 20 px. At density
        // 2 that is 200 / 2 + 20 = 120 px to the left.
        popupWindow.showAsDropDown(view,-UiUtil.dip2px(context,100)/2-20,0);
    }

    @Override
    public void onClick(View view) {
        // Each branch needs a listener. With a null listener a tap does nothing and the window
        // stays open.
        switch(view.getId()) {
            case R.id.circle_share:
                if(onPopWindowListener!=null&& popupWindow !=null){
                    onPopWindowListener.onShare();
                    popupWindow.dismiss();
                }
                break;
            case R.id.circle_delete:
                if(onPopWindowListener!=null&& popupWindow !=null){
                    onPopWindowListener.onDelete();
                    popupWindow.dismiss();
                }
                break;
            case R.id.circle_edit:
                if(onPopWindowListener!=null&& popupWindow !=null){
                    onPopWindowListener.onEdit();
                    popupWindow.dismiss();
                }
                break;
            case R.id.circle_setting:
                if(onPopWindowListener!=null&& popupWindow !=null){
                    onPopWindowListener.onSetting();
                    popupWindow.dismiss();
                }
                break;
        }
    }


    /**
     * Callbacks for the four menu entries. Each one runs just before the window is dismissed.
     */
    public interface OnPopWindowListener{
        void onShare();
        void onDelete();
        void onEdit();
        void onSetting();
    }
}
