/*
 * A bare View subclass with only the inflation constructor; it draws nothing of its own.
 */
package com.tordero.grj.sosoliuda.ui.view.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * description 滚轮选择控件（滚轮监听接口里用到的类型；应用里没有调用它的成员）
 */
public class WheelView extends View {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
