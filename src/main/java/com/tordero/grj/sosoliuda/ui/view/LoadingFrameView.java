/*
 * Switches a frame between its inflated content and built-in progress, message and custom pages,
 * and records the current page as a status code. onFinishInflate captures the children present
 * after inflation as the content, then adds the progress and message layouts, hidden, above them.
 * show sets the status and makes only the views for that code visible. Codes 2 and 4 share the
 * message layout and differ in the icon, text and button filled in before show runs. Hiding calls
 * such as setProgressShown(false) hide only their own layout and leave the status as it was, so
 * isStatus can report a page that is no longer visible.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * description 页面加载状态：内容(0)、加载中(1)、出错可重试(2)、自定义(3)、无数据(4)，
 * 布局里包在它里面的控件就是内容
 */
public class LoadingFrameView extends FrameLayout {

    /**
     * Milliseconds delayShowContainer waits before acting.
     */
    private static final int DELAY = 300;

    /**
     * Filled once in onFinishInflate. Views added later are not toggled by show as content.
     */
    private final List<View> container = new ArrayList<>();
    private final LinearLayout progressLayout;
    private final TextView progressInfo;
    private final LinearLayout stateLayout;
    private final ImageView stateIcon;
    private final TextView stateInfo;
    private final Button repeatButton;
    private View customView;

    /**
     * Current page: 0 content, 1 progress, 2 error, 3 custom, 4 no data, -1 none.
     */
    private int status = -1;
    private int noIcon;
    private CharSequence noInfo = "";
    private int repeatIcon;
    private CharSequence repeatInfo = "";
    private CharSequence repeatBt = "";

    public LoadingFrameView(Context context) {
        this(context, null);
    }

    public LoadingFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressLayout = new LinearLayout(context);
        progressLayout.setOrientation(LinearLayout.VERTICAL);
        progressLayout.setGravity(Gravity.CENTER);
        progressLayout.addView(new ProgressBar(context));
        progressInfo = new TextView(context);
        progressLayout.addView(progressInfo);

        stateLayout = new LinearLayout(context);
        stateLayout.setOrientation(LinearLayout.VERTICAL);
        stateLayout.setGravity(Gravity.CENTER);
        stateIcon = new ImageView(context);
        stateInfo = new TextView(context);
        repeatButton = new Button(context);
        stateLayout.addView(stateIcon);
        stateLayout.addView(stateInfo);
        stateLayout.addView(repeatButton);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            container.add(getChildAt(i));
        }
        // Added after the content is captured so these two stay out of container. Being added last
        // also draws them over it.
        addView(progressLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(stateLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressLayout.setVisibility(GONE);
        stateLayout.setVisibility(GONE);
    }

    public boolean isStatus(int status) {
        return this.status == status;
    }

    private void show(int status) {
        this.status = status;
        for (View view : container) {
            view.setVisibility(status == 0 ? VISIBLE : GONE);
        }
        progressLayout.setVisibility(status == 1 ? VISIBLE : GONE);
        // Codes 2 and 4 share this layout. Its contents come from whichever setter called show.
        stateLayout.setVisibility(status == 2 || status == 4 ? VISIBLE : GONE);
        if (customView != null) {
            customView.setVisibility(status == 3 ? VISIBLE : GONE);
        }
    }

    public void setProgressShown(boolean shown) {
        if (shown) {
            show(1);
        } else {
            // Hiding here leaves status at 1.
            progressLayout.setVisibility(GONE);
        }
    }

    /** The text shown under the progress. */
    public void setEmptyInfo(CharSequence info) {
        progressInfo.setText(info);
    }

    /** Shows the error page; its button (and the page) calls listener. */
    public void setErrorShown(boolean shown, OnClickListener listener) {
        if (!shown) {
            stateLayout.setVisibility(GONE);
            return;
        }
        // Icon, text and label are read from the setRepeat fields at call time. Changing those
        // fields afterwards does not update a page already shown.
        stateIcon.setImageResource(repeatIcon);
        stateInfo.setText(repeatInfo);
        repeatButton.setText(repeatBt);
        // An empty label hides the button, so the listener is reached by tapping the page itself.
        repeatButton.setVisibility(repeatBt.length() > 0 ? VISIBLE : GONE);
        repeatButton.setOnClickListener(listener);
        stateLayout.setOnClickListener(listener);
        show(2);
    }

    public void setNoShown(boolean shown) {
        if (!shown) {
            stateLayout.setVisibility(GONE);
            return;
        }
        stateIcon.setImageResource(noIcon);
        stateInfo.setText(noInfo);
        repeatButton.setVisibility(GONE);
        // Clears the listener the error page may have left, so tapping the no-data page does
        // nothing.
        stateLayout.setOnClickListener(null);
        show(4);
    }

    public void setCustomView(View view) {
        if (customView != null) {
            // Only one custom view is kept. The previous one is removed from the frame.
            removeView(customView);
        }
        customView = view;
        addView(view);
        // Shown at once if the custom page is already current.
        view.setVisibility(status == 3 ? VISIBLE : GONE);
    }

    public void setCustomShown(boolean shown) {
        if (shown) {
            show(3);
        } else if (customView != null) {
            customView.setVisibility(GONE);
        }
    }

    /** Shows the content (shown) or hides all, after delay milliseconds. */
    public void setContainerShown(final boolean shown, int delay) {
        // Each call posts its own runnable and none is cancelled, so after several calls the one
        // that runs last decides.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (shown) {
                    show(0);
                } else {
                    // Hiding the content resets status to -1 but leaves the progress, message and
                    // custom pages as they are.
                    status = -1;
                    for (View view : container) {
                        view.setVisibility(GONE);
                    }
                }
            }
        }, delay);
    }

    /** Shows the content after a short delay. */
    public void delayShowContainer(boolean shown) {
        setContainerShown(shown, DELAY);
    }

    public void setNoIcon(int resId) {
        noIcon = resId;
    }

    public void setNoInfo(int resId) {
        // getString drops styling, unlike the getText used by setRepeatInfo(int).
        setNoInfo(getContext().getString(resId));
    }

    public void setNoInfo(CharSequence info) {
        // Null is stored as empty text so setNoShown can pass it straight to the TextView.
        noInfo = info == null ? "" : info;
    }

    public void setRepeatIcon(int resId) {
        repeatIcon = resId;
    }

    public void setRepeatInfo(CharSequence info) {
        repeatInfo = info == null ? "" : info;
    }

    public void setRepeatInfo(int resId) {
        setRepeatInfo(getContext().getText(resId));
    }

    /** The retry button of the error page. */
    public Button getTvTry() {
        return repeatButton;
    }

    public void setRepeatBt(CharSequence text) {
        // Empty text makes setErrorShown hide the button.
        repeatBt = text == null ? "" : text;
    }
}
