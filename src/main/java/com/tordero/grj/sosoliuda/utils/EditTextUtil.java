/*
 * Shows and hides the soft keyboard, and decides when a touch should hide it. isShouldHideKeyboard
 * compares the touch point with the focused view in screen coordinates through isTouchPointInView,
 * and hideKeyboard takes that view's window token. openKeyboard2 and showKeyBoarda focus the field
 * before asking for the keyboard.
 */
package com.tordero.grj.sosoliuda.utils;

import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * description 软键盘的打开和隐藏
 */
public class EditTextUtil {

    /**
     * True when the focused view is an EditText and the touch falls outside it.
     */
    public static boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            // Raw coordinates are relative to the screen, matching getLocationOnScreen below, so
            // both sides of the comparison use the same frame.
            return !isTouchPointInView(v, (int) event.getRawX(), (int) event.getRawY());
        }
        return false;
    }

    /** Whether the screen point (x, y) lies on view. */
    public static boolean isTouchPointInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        // Edges count as inside. A view at (100, 200) that is 50 wide and 40 tall covers x from
        // 100 to 150 and y from 200 to 240.
        return x >= left && x <= left + view.getWidth() && y >= top && y <= top + view.getHeight();
    }

    public static void hideKeyboard(Context context, IBinder token) {
        // A view that is not attached to a window has a null token, and the call then does
        // nothing.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void openKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Focuses the field first, then opens the keyboard on it. */
    public static void openKeyboard2(Context context, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        openKeyboard(context, editText);
    }

    public static void showKeyBoarda(EditText editText) {
        openKeyboard2(editText.getContext(), editText);
    }
}
