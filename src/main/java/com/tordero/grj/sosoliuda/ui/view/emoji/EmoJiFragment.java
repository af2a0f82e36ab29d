/*
 * A grid of emoji cells followed by one delete cell, usable as a fragment or, through createGrid,
 * inside other views. Each tap asks an InputTarget for the EditText to act on: the fragment uses
 * the activity's currently focused view, while RichTextEditor supplies its last-focused part. A
 * symbol replaces the target's current selection, and the delete cell sends a delete key down and
 * up, like a keyboard backspace.
 */
package com.tordero.grj.sosoliuda.ui.view.emoji;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * description 表情面板（参数"EmoJiType"，0是默认表情）：点表情插入到页面上正在输入的输入框的光标处，
 * 最后一格是删除键
 */
public class EmoJiFragment extends Fragment {

    private static final String DELETE = "⌫";
    private static final int[] EMOJI = {0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609,
            0x1F60A, 0x1F60B, 0x1F60D, 0x1F60E, 0x1F618, 0x1F61C, 0x1F61D, 0x1F622, 0x1F62D, 0x1F620,
            0x1F621, 0x1F631, 0x1F633, 0x1F634, 0x1F637, 0x1F44D, 0x1F44E, 0x1F44F, 0x1F64F, 0x1F4AA,
            0x1F389, 0x1F339, 0x2764};

    /** Says which input the grid types into. */
    public interface InputTarget {
        /**
         * Called on every tap rather than once, so the target can change while the grid stays
         * shown. Returning null makes the tap do nothing.
         */
        EditText getInput();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createGrid(getContext(), new InputTarget() {
            @Override
            public EditText getInput() {
                // A focused view that is not an EditText, or a fragment without an activity,
                // yields null, and the tap is then ignored.
                View focus = getActivity() == null ? null : getActivity().getCurrentFocus();
                return focus instanceof EditText ? (EditText) focus : null;
            }
        });
    }

    /** The emoji grid; a tap types into target's input at its cursor, the last cell deletes. */
    public static GridView createGrid(Context context, final InputTarget target) {
        final List<String> items = new ArrayList<>();
        for (int codePoint : EMOJI) {
            // Character.toChars gives two chars for code points above 0xFFFF, so each cell's
            // string may be a surrogate pair.
            items.add(new String(Character.toChars(codePoint)));
        }
        // The delete mark goes last, so its position equals the EMOJI length; taps recognise it by
        // its text, not by its position.
        items.add(DELETE);
        GridView grid = new GridView(context);
        // The 32 cells fill four rows of seven and four cells of a fifth row.
        grid.setNumColumns(7);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EditText editText = target.getInput();
                if (editText == null) {
                    return;
                }
                if (DELETE.equals(items.get(position))) {
                    // Sending both down and up lets the EditText's own key handling delete one
                    // character or the selection, as backspace does.
                    editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                } else {
                    // Negative selection values (no cursor) become 0, and min and max order a
                    // backward selection; for example, start 5 and end 2 replace 2..5 with the
                    // symbol.
                    int start = Math.max(editText.getSelectionStart(), 0);
                    int end = Math.max(editText.getSelectionEnd(), 0);
                    editText.getText().replace(Math.min(start, end), Math.max(start, end), items.get(position));
                }
            }
        });
        return grid;
    }
}
