/*
 * Builds styled text for TextViews in two ways: by wrapping text in an HTML font tag that
 * Html.fromHtml parses, or by putting one span (color, relative or absolute size, underline,
 * strikethrough) over a character range of a SpannableString. Each span setter builds a new
 * SpannableString from the plain text and replaces the view's text, so calling two of them in a
 * row keeps only the last style. The two setName methods map integer type codes to fixed label
 * strings for the income and spending sides.
 */
package com.tordero.grj.sosoliuda.utils;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

public class FontUtils {

    /**
     * The template string goes through String.format, so its first %s receives the font-wrapped
     * text; for example template "got %s", first "5", second "'#FF0000'" yields got <font
     * color='#FF0000'>5</font> before HTML parsing.
     */
    public static void setFontColorRED(TextView textView,String string,String first,String second){
        textView.setText(Html.fromHtml(String.format(string,setFontColorRED(first,second))));
    }

    /**
     * The color value is inserted exactly as given, so the caller supplies any quoting, as
     * setFontColorRed does with a quoted hex string.
     */
    public static String setFontColorRED(String first,String second){
        return "<font color="+ second + ">" +  first + "</font>";
    }

    public static String setFontColorRed(String first){
        return setFontColorRED(first,"'#FF0000'");
    }

    public static void setFontColor(TextView textview, String orginaltext,int slocation, int elocation, int color) {
        // The span covers slocation inclusive to elocation exclusive; SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps text later inserted at either edge out of it, and a range outside the string makes
        // setSpan throw IndexOutOfBoundsException.
        SpannableString spannableString = new SpannableString(orginaltext);//不可变的字符序列，用来构建SpannableSting
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);//需要变化的文字的颜色
        /**
         *
         * setSpan(Object what, int start, int end, int flags)
         *      what 可以是ForegroundColorSpan，前景色
         *               BackgroundColorSpan，背景色
         *               StyleSpan，字体样式
         *               SuperscriptSpan，上标
         *               SubscriptSpan，下标
         *               UnderlineSpan，下划线
         *      start 字符起始位置
         *      end 字符结束位置
         *      flags 作用范围：
         *              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE    Spand前后都不包括
         *              Spannable.SPAN_EXCLUSIVE_INCLUSIVE    Spand后面包括
         *              Spannable.SPAN_INCLUSIVE_EXCLUSIVE    spand前面包括
         *              Spannable.SPAN_INCLUSIVE_INCLUSIVE    spand前后都包括
         */
        spannableString.setSpan(foregroundColorSpan, slocation, elocation, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//关联
        textview.setText(spannableString);
    }

    public static void setFontSize(TextView textView, String orginaltext,float rate, int slocation, int elocation) {
        SpannableString spannableString = new SpannableString(orginaltext);
        // RelativeSizeSpan scales the view's current text size, so a rate of 1.5f draws the range
        // half again as large.
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(rate);
        spannableString.setSpan(relativeSizeSpan, slocation, elocation, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//关联
        textView.setText(spannableString);
    }

    public static void setFontSize(TextView textView, String orginaltext, int fontSize,int slocation, int elocation) {
        SpannableString spannableString = new SpannableString(orginaltext);
        // AbsoluteSizeSpan built from a single int takes the size in pixels, not dp or sp.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(fontSize);
        spannableString.setSpan(absoluteSizeSpan, slocation, elocation, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//关联
        textView.setText(spannableString);
    }

    public static void setUnderLineSpan(TextView textView, String orginaltext,int slocation, int elocation) {
        SpannableString spannableString = new SpannableString(orginaltext);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, slocation, elocation, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//关联
        textView.setText(spannableString);
    }

    public static void setStrikeSpan(TextView textView, String orginaltext,int slocation, int elocation) {
        SpannableString spannableString = new SpannableString(orginaltext);
        StrikethroughSpan strikethroughSpan  = new StrikethroughSpan ();
        spannableString.setSpan(strikethroughSpan, slocation, elocation, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//关联
        textView.setText(spannableString);
    }


    /**
     * Codes 0 through 9 each map to one label; any other code returns the empty string.
     */
    public static String setName(int type){
        String name="";
        if (type==0){
            name="计步奖励";
        }else if (type==1){
            name="签到奖励";
        }else if (type==2){
            name="邀请奖励";
        }else if (type==3){
            name="朋友打赏";
        }else if (type==4){
            name="目标排行榜";
        }else if (type==5){
            name="活动排行榜";
        }else if (type==6){
            name="商城抵扣";
        }else if (type==7){
            name="打赏朋友";
        }else if (type==8){
            name="通兑";
        }else if (type==9){
            name="返余";
        }
        return name;
    }
    /**
     * Spending-side counterpart of setName with the same 0 to 9 range and empty-string fallback;
     * codes 4, 5 and 6 return the same labels as setName, and codes 3 and 7 return the same label
     * here.
     */
    public static String setName2(int type){
        String name="";
        if (type==0){
            name="计步支出";
        }else if (type==1){
            name="签到支出";
        }else if (type==2){
            name="邀请支出";
        }else if (type==3){
            name="打赏支出";
        }else if (type==4){
            name="目标排行榜";
        }else if (type==5){
            name="活动排行榜";
        }else if (type==6){
            name="商城抵扣";
        }else if (type==7){
            name="打赏支出";
        }else if (type==8){
            name="通兑支出";
        }else if (type==9){
            name="返余支出";
        }
        return name;
    }

}
