package com.tordero.grj.sosoliuda.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.tordero.grj.sosoliuda.R;

/**
 * description 搜索结果里把关键字标成高亮色
 */
public class StringFormatUtil {

    private final Context context;
    private final String text;
    private final String key;
    private SpannableStringBuilder result;

    public StringFormatUtil(Context context, String text, String key) {
        this.context = context;
        this.text = text;
        this.key = key;
    }

    /**
     * Colours every occurrence of the key. Returns null when the text or key is empty or the key
     * does not occur, so callers fall back to the plain text.
     */
    public StringFormatUtil fillColor() {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(key) || !text.contains(key)) {
            return null;
        }
        result = new SpannableStringBuilder(text);
        int color = context.getResources().getColor(R.color.cfd621e);
        int index = text.indexOf(key);
        while (index >= 0) {
            result.setSpan(new ForegroundColorSpan(color), index, index + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = text.indexOf(key, index + key.length());
        }
        return this;
    }

    public SpannableStringBuilder getResult() {
        return result;
    }
}
