// Stand-in for the RongCloud kit (io.rong.imkit.emoticon): emoji text. The system font draws the emoji,
// so ensure() only makes the text spannable.
package io.rong.imkit.emoticon;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;

public class AndroidEmoji {
    /** The emoji panel's emoji: the faces block U+1F600..U+1F64F. */
    static final int FIRST = 0x1F600;
    static final int LAST = 0x1F64F;

    /** True when the text is made of emoji only. */
    public static boolean isEmoji(String text) {
        if (text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i += Character.charCount(text.codePointAt(i))) {
            int codePoint = text.codePointAt(i);
            if (!(codePoint >= 0x1F000 && codePoint <= 0x1FAFF) && !(codePoint >= 0x2600 && codePoint <= 0x27BF) && codePoint != 0xFE0F) {
                return false;
            }
        }
        return true;
    }

    public static CharSequence ensure(String text) {
        return new SpannableString(text);
    }

    public static SpannableStringBuilder ensure(SpannableStringBuilder text) {
        return text;
    }
}
