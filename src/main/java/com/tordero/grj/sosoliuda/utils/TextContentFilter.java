/*
 * Limits input to maxLength characters and, when onlyAscii is set, to printable ASCII (above
 * space, below 127). The single-argument constructors leave the other limit off.
 */
package com.tordero.grj.sosoliuda.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * description 输入过滤：最多maxLength个字符；onlyAscii时只能输入字母、数字和英文符号（不含空格、中文）
 */
public class TextContentFilter implements InputFilter {

    private final int maxLength;
    private final boolean onlyAscii;

    public TextContentFilter(int maxLength) {
        this(maxLength, false);
    }

    public TextContentFilter(boolean onlyAscii) {
        this(Integer.MAX_VALUE, onlyAscii);
    }

    public TextContentFilter(int maxLength, boolean onlyAscii) {
        this.maxLength = maxLength;
        this.onlyAscii = onlyAscii;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            // Drops rejected characters first, so the length limit applies only to what survives.
            if (!onlyAscii || (c > ' ' && c < 127)) {
                kept.append(c);
            }
        }
        // room is maxLength minus the text that stays after the replaced range is removed. For
        // example, with maxLength 5, four characters present and "xyz" typed at the end, room is 1
        // and only "x" is kept.
        int room = maxLength - (dest.length() - (dend - dstart));
        if (room <= 0) {
            // With no room, the insert is rejected entirely.
            return "";
        }
        if (kept.length() > room) {
            kept.setLength(room);
        }
        // Returning null tells the view to accept the source unchanged. Otherwise the trimmed text
        // replaces it.
        if (kept.length() == end - start) {
            return null;
        }
        return kept;
    }
}
