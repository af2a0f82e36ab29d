/*
 * Auto-link text view whose setText switches off the built-in auto-link mask and then adds links
 * itself through RongNoLinkify.
 */
package io.rong.imkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import io.rong.imkit.widget.AutoLinkTextView;

public class NomalTextView extends AutoLinkTextView {
    public NomalTextView(Context context) {
        super(context);
    }

    public NomalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NomalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NomalTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setText(final CharSequence text, final TextView.BufferType type) {
        super.setText(text, type);
        // Android applies the auto-link mask inside setText, so clearing it here only affects
        // later calls, not the text just set.
        this.setAutoLinkMask(0);
        // Runs after super.setText so the links are added to the text just stored.
        RongNoLinkify.addLinks(this, 4);
    }
}
