/*
 * Switches a chat input between the soft keyboard and an emotion panel. An instance is built with
 * with(activity), and then the bind and set calls wire up the edit view, the panel, the content
 * area and the toggle button. The button's click flips between showEmotionLayout and
 * hideEmotionLayout. Around each switch the content area's height is pinned to its current pixels
 * and then released to MATCH_PARENT 200 ms later, so the window resize caused by the keyboard does
 * not make the content jump while the panel takes the keyboard's place.
 */
package com.tordero.grj.sosoliuda.ui.view.emoji;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * description 表情面板和软键盘的切换：点表情按钮打开面板、收起键盘（切换时固定内容区高度），
 * 再点一次收起面板、打开键盘
 */
public class EmotionInputDetector {

    public interface OnEmotionStateChangedListner {
        void onEmotionStateChanged(boolean isShown);
    }

    private final Activity activity;
    private final InputMethodManager imm;
    private View editView;
    private View emotionView;
    private View content;
    private OnEmotionStateChangedListner listener;

    private EmotionInputDetector(Activity activity) {
        this.activity = activity;
        imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With SOFT_INPUT_STATE_HIDDEN the keyboard stays closed when the activity opens. With
        // ADJUST_RESIZE the keyboard, when shown, shrinks the window instead of panning it, and
        // lockContent guards against that resize.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public static EmotionInputDetector with(Activity activity) {
        return new EmotionInputDetector(activity);
    }

    public EmotionInputDetector bindToEditText(View editView) {
        this.editView = editView;
        return this;
    }

    public EmotionInputDetector setEmotionView(View emotionView) {
        this.emotionView = emotionView;
        return this;
    }

    public EmotionInputDetector bindToContent(View content) {
        this.content = content;
        return this;
    }

    public EmotionInputDetector bindToEmotionButton(View button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel's visibility is the toggle's only state. setEmotionView must have been
                // called before the first click, because emotionView is read here without a null
                // check.
                if (emotionView.getVisibility() == View.VISIBLE) {
                    hideEmotionLayout(true);
                } else {
                    showEmotionLayout();
                }
            }
        });
        return this;
    }

    public void setOnonEmotionStateChangedListner(OnEmotionStateChangedListner listener) {
        this.listener = listener;
    }

    private void showEmotionLayout() {
        // The content is pinned before the keyboard is hidden, so it keeps its height while the
        // window grows back and the panel fills the freed space.
        lockContent();
        hideSoftInput();
        emotionView.setVisibility(View.VISIBLE);
        unlockContent();
        notifyState(true);
    }

    /** Closes the emotion panel; with showSoftInput the keyboard opens in its place. */
    public void hideEmotionLayout(boolean showSoftInput) {
        // When the panel is already hidden nothing happens, and the listener is not called.
        if (emotionView.getVisibility() == View.VISIBLE) {
            lockContent();
            emotionView.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
            unlockContent();
            notifyState(false);
        }
    }

    public void hideSoftInput() {
        // Without a bound edit view the keyboard is closed through whichever view has focus; with
        // neither, nothing is done.
        View focus = editView != null ? editView : activity.getCurrentFocus();
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    private void showSoftInput() {
        if (editView != null) {
            editView.requestFocus();
            imm.showSoftInput(editView, 0);
        }
    }

    private void notifyState(boolean shown) {
        if (listener != null) {
            listener.onEmotionStateChanged(shown);
        }
    }

    private void lockContent() {
        if (content != null) {
            ViewGroup.LayoutParams params = content.getLayoutParams();
            // Copies the measured pixel height into the layout params, replacing MATCH_PARENT
            // until unlockContent runs; before the first layout getHeight is 0.
            params.height = content.getHeight();
            content.setLayoutParams(params);
        }
    }

    private void unlockContent() {
        if (content != null) {
            // The 200 ms delay lets the keyboard or panel change settle before the content may
            // resize again.
            content.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams params = content.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    content.setLayoutParams(params);
                }
            }, 200);
        }
    }
}
