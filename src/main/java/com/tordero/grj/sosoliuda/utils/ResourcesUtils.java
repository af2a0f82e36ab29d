/*
 * Reads strings, colors and drawables from the application instance's Resources, so no Context
 * needs passing, and attaches one compound drawable to a TextView on a chosen side.
 */
package com.tordero.grj.sosoliuda.utils;

import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.SosoliudaApp;

public class ResourcesUtils {

    public static String getString(@StringRes int integerId, Object... obj) {
        String string = SosoliudaApp.getInstance().getResources().getString(integerId);
        // With no format arguments the raw string is returned unformatted, so a literal % in it is
        // not parsed; with arguments, a resource "%d steps" and obj 5 give "5 steps".
        if (obj == null || obj.length <= 0) {
            return string;
        }
        return String.format(string, obj);
    }

    public static int getColor(@ColorRes int colorId) {
        return SosoliudaApp.getInstance().getResources().getColor(colorId);
    }

    public static Drawable getDrawable(@DrawableRes int drawableId) {
        return SosoliudaApp.getInstance().getResources().getDrawable(drawableId);
    }

    /**
     * 给TextView左、上、右、下添加图标
     *
     * @param string       图标后面跟着的文字
     * @param drawableResId 图标
     * @param index        在文字的什么位置显示：1-->左；2-->上；3-->右；4-->下
     * @param padding      图标距离文字的距离
     */
    public static void setTvaddDrawable(TextView textView, String string, @DrawableRes int drawableResId, int index, int padding) {
        //动态引入图标时，图标和文字需要用下面的代码把它分开来
        textView.setText(string);
        //设置左右上下四个位置的图标，其中之一或者多个。必须调用setCompoundDrawables才会显示
        if (drawableResId == -1) {
            // Passing -1 as the resource id clears all four drawables and leaves the padding
            // unchanged.
            textView.setCompoundDrawables(null, null, null, null);
        } else {
            // setCompoundDrawables draws each drawable with the bounds it already has, so the
            // bounds are set to the drawable's minimum size first or it would not show.
            Drawable drawable = getDrawable(drawableResId);
            //此处需要根据位置设定好图标的大小，最好放在xml中设置，方便以后修改
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            Drawable left = null ;
            Drawable top = null ;
            Drawable right = null;
            Drawable bottom=null;
            // An index outside 1 to 4 leaves all four null, which clears the drawables while the
            // padding below is still applied.
            if (index == 1) {
                //图标在左边
                left=drawable;
            } else if (index == 2) {
                //图标在上边
                top= drawable;
            } else if (index == 3) {
                //图标在右边
                right= drawable;
            }else if (index == 4) {
                //图标在下边
                bottom= drawable;
            }
            textView.setCompoundDrawables(left, top, right,bottom);


            //设置文字和图标之间的距离，若这里要根据文字大小计算dp值的话，可以更改为传入具体dp值得int
            textView.setCompoundDrawablePadding(padding);
        }
    }
}
