/*
 * Switches between the soft keyboard and a set of panels shown below an input field. Each bound
 * trigger toggles its panel. Opening goes through show, which hides the keyboard and every bound
 * panel before making its own visible. Tapping the trigger of an open panel closes all panels and
 * raises the keyboard on the bound EditText. When lock is on and a content view is bound, content
 * height is pinned to its current pixels during the switch and set back to MATCH_PARENT 200 ms
 * later. Switches end with notifyState, which tells the listener whether any panel is visible.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * description 输入框下的面板（表情、录音等）和软键盘的切换：点一个面板的按钮打开该面板并收起键盘和
 * 其他面板，再点一次收起面板、打开键盘。setLock时切换期间固定内容区高度，避免跳动。
 */
public class KeyBoardDetector {

    /**
     * type fires only from show. onEmotionStateChanged fires after each switch made by this class.
     */
    public interface OnEmotionStateChangedListner {
        /** The type of the panel just shown. */
        void type(int type);

        /** Whether any panel is open now. */
        void onEmotionStateChanged(boolean isShown);
    }

    /** A panel, the button that opens it, and its type (0 when not given). */
    public static class DetectorViewsBean {
        final View panel;
        final View trigger;
        final int type;

        public DetectorViewsBean(View panel, View trigger) {
            this(panel, trigger, 0);
        }

        public DetectorViewsBean(View panel, View trigger, int type) {
            this.panel = panel;
            this.trigger = trigger;
            this.type = type;
        }
    }

    private final Activity activity;
    private final InputMethodManager imm;
    /**
     * Panels in bind order. showLayoutByType opens the first one whose type matches, so a later
     * bean with a duplicate type cannot be reached through it.
     */
    private final List<DetectorViewsBean> beans = new ArrayList<>();
    private EditText editText;
    private View content;
    private boolean lock;
    private OnEmotionStateChangedListner listener;

    private KeyBoardDetector(Activity activity) {
        this.activity = activity;
        imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // ADJUST_RESIZE makes the window shrink while the keyboard is up, and that resize is what
        // lockContent holds the content against. STATE_HIDDEN keeps the keyboard down when the
        // activity opens.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public static KeyBoardDetector with(Activity activity) {
        return new KeyBoardDetector(activity);
    }

    /**
     * Builds the same detector as with.
     */
    public static KeyBoardDetector with2(Activity activity) {
        return new KeyBoardDetector(activity);
    }

    /**
     * Replaces any click listener already on the EditText. A tap closes the panels and raises the
     * keyboard.
     */
    public KeyBoardDetector bindToEditText(EditText editText) {
        this.editText = editText;
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePanels();
                showSoftInput();
                notifyState();
            }
        });
        return this;
    }

    public KeyBoardDetector bindToContent(View content) {
        this.content = content;
        return this;
    }

    public KeyBoardDetector setLock(boolean lock) {
        this.lock = lock;
        return this;
    }

    /**
     * Adds the bean and sets its trigger's click listener, replacing any earlier listener on that
     * view.
     */
    public KeyBoardDetector bindViews(final DetectorViewsBean bean) {
        beans.add(bean);
        bean.trigger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.panel.getVisibility() == View.VISIBLE) {
                    // Pinning first keeps the content at its current height while the panel goes
                    // and the keyboard comes up.
                    lockContent();
                    hidePanels();
                    showSoftInput();
                    unlockContent();
                    notifyState();
                } else {
                    show(bean);
                }
            }
        });
        return this;
    }

    public void setOnonEmotionStateChangedListner(OnEmotionStateChangedListner listener) {
        this.listener = listener;
    }

    /** Opens the panel of that type. */
    public void showLayoutByType(int type) {
        // Does nothing when no bean has that type. Beans built with the two-argument constructor
        // have type 0.
        for (DetectorViewsBean bean : beans) {
            if (bean.type == type) {
                show(bean);
                return;
            }
        }
    }

    /** Closes every panel and the keyboard. */
    public void hideAllViews() {
        hidePanels();
        hideSoftInput();
        notifyState();
    }

    private void show(DetectorViewsBean bean) {
        lockContent();
        // The keyboard is hidden before the panel shows. Content is pinned before both steps so
        // the window resize does not change its height partway through.
        hideSoftInput();
        hidePanels();
        bean.panel.setVisibility(View.VISIBLE);
        // A CompoundButton trigger mirrors its panel: it is checked here when the panel opens and
        // unchecked in hidePanels.
        if (bean.trigger instanceof CompoundButton) {
            ((CompoundButton) bean.trigger).setChecked(true);
        }
        unlockContent();
        if (listener != null) {
            listener.type(bean.type);
        }
        notifyState();
    }

    private void hidePanels() {
        for (DetectorViewsBean bean : beans) {
            bean.panel.setVisibility(View.GONE);
            if (bean.trigger instanceof CompoundButton) {
                ((CompoundButton) bean.trigger).setChecked(false);
            }
        }
    }

    private void notifyState() {
        if (listener == null) {
            return;
        }
        // Any visible bound panel counts, including one made visible outside this class.
        boolean shown = false;
        for (DetectorViewsBean bean : beans) {
            shown |= bean.panel.getVisibility() == View.VISIBLE;
        }
        listener.onEmotionStateChanged(shown);
    }

    private void showSoftInput() {
        if (editText != null) {
            editText.requestFocus();
            imm.showSoftInput(editText, 0);
        }
    }

    private void hideSoftInput() {
        // Falls back to the focused view when no EditText is bound. With neither there is no
        // window token, and nothing is hidden.
        View focus = editText != null ? editText : activity.getCurrentFocus();
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    private void lockContent() {
        if (lock && content != null) {
            ViewGroup.LayoutParams params = content.getLayoutParams();
            // Sets the layout height to the current pixel height, replacing MATCH_PARENT or
            // whatever value was there.
            params.height = content.getHeight();
            content.setLayoutParams(params);
        }
    }

    private void unlockContent() {
        if (lock && content != null) {
            // The delay gives the keyboard and panel time to settle before the height goes back.
            // The restore sets MATCH_PARENT whatever height was in place before lockContent.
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
