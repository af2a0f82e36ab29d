/*
 * A vertical editor made of EditText parts and TextView topic lines, where each topic line carries
 * its topic bean as its tag. insertImage splits the part that last had focus at its cursor and
 * puts a topic between the halves. buildEditData reads the children back in order, and
 * createEditData and createTextData both rebuild the children through fill, as editable or not.
 * fill always ends with a text part, and lastFocused is what topic insertion, the emoji grid and
 * the keyboard act on.
 */
package com.tordero.grj.sosoliuda.ui.view.editortext;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.model.bean.CircleSpaceBean;
import com.tordero.grj.sosoliuda.ui.view.emoji.EmoJiFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * description 发帖正文：文字段和引用的话题（显示为一行"#标题"）竖排。insertImage在光标处插入话题，
 * buildEditData按顺序取出各段，createEditData按各段重建，createTextData只读显示并给出纯文字。
 */
public class RichTextEditor extends LinearLayout {

    /** One part: text (inputStr), or a topic reference (bean, or topicId and title when parsed). */
    public static class EditData {
        public String inputStr;
        public CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean bean;
        public String topicId;
        public String title;
    }

    public interface TextChangeListener {
        void onTextChange(Editable s);

        void onFocusChange(boolean hasFocus);
    }

    private TextChangeListener textChangeListener;
    /**
     * Set whenever a text part gains focus, and cleared by fill so it is not left pointing at a
     * removed view.
     */
    private EditText lastFocused;

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Starts with one empty editable part, so there is a field to type into before any data is
        // loaded.
        addText("", true);
    }

    private EditText addText(String text, boolean editable) {
        return addText(getChildCount(), text, editable);
    }

    private EditText addText(int index, String text, boolean editable) {
        final EditText editText = new EditText(getContext());
        editText.setBackground(null);
        editText.setText(text);
        // Read-only display uses disabled EditTexts, so the parts shown by createTextData take no
        // input.
        editText.setEnabled(editable);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastFocused = editText;
                }
                if (textChangeListener != null) {
                    textChangeListener.onFocusChange(hasFocus);
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangeListener != null) {
                    textChangeListener.onTextChange(s);
                }
            }
        });
        addView(editText, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return editText;
    }

    private void addTopic(int index, CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean bean) {
        TextView topic = new TextView(getContext());
        topic.setText("#" + bean.title);
        // The tag is how buildEditData recovers the bean; the shown "#title" text is never read
        // back.
        topic.setTag(bean);
        addView(topic, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean topicOf(EditData data) {
        if (data.bean != null) {
            return data.bean;
        }
        // Parsed parts carry only topicId and title, so a bean is built from those two for display
        // and text output.
        CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean bean =
                new CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean();
        bean.id = data.topicId;
        bean.title = data.title;
        return bean;
    }

    public void setTextWatch(TextChangeListener listener) {
        this.textChangeListener = listener;
    }

    /** Inserts a topic reference at the cursor; the text after the cursor moves below it. */
    public void insertImage(CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean bean) {
        // Falls back to the last child when nothing has been focused. That child is a text part,
        // because the constructor and fill end with one and every topic is followed by one.
        EditText current = lastFocused != null && lastFocused.getParent() == this ? lastFocused
                : (EditText) getChildAt(getChildCount() - 1);
        String text = current.getText().toString();
        // The selection start is clamped into the text; for example, -1 (no cursor) gives 0, so
        // the whole text moves below the topic.
        int cursor = Math.max(0, Math.min(current.getSelectionStart(), text.length()));
        current.setText(text.substring(0, cursor));
        int index = indexOfChild(current) + 1;
        addTopic(index, bean);
        // Example: "hello world" with the cursor at 6 leaves "hello " above, then the topic, then
        // "world" in a new part, which takes focus.
        addText(index + 1, text.substring(cursor), true).requestFocus();
        if (textChangeListener != null) {
            // Only the shortened part is reported. The new part got its text in addText before its
            // watcher was attached, so it raised no change event.
            textChangeListener.onTextChange(current.getText());
        }
    }

    /** The parts in order. */
    public List<EditData> buildEditData() {
        List<EditData> list = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            EditData data = new EditData();
            if (child instanceof EditText) {
                data.inputStr = ((EditText) child).getText().toString();
            } else {
                // Relies on every non-EditText child being a topic line from addTopic, whose tag
                // holds the bean.
                data.bean = (CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean) child.getTag();
            }
            list.add(data);
        }
        return list;
    }

    /** True while there is no topic and no text. */
    public boolean isEmpty() {
        for (EditData data : buildEditData()) {
            // Empty text parts, including the trailing one fill adds, do not count as content.
            if (data.bean != null || !TextUtils.isEmpty(data.inputStr)) {
                return false;
            }
        }
        return true;
    }

    /** Rebuilds the editor from parts (null: empty). */
    public void createEditData(List<EditData> list) {
        fill(list, true);
    }

    /** Shows the parts read-only and returns them as plain text, one part a line. */
    public String createTextData(List<EditData> list) {
        fill(list, false);
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (EditData data : list) {
                if (sb.length() > 0) {
                    sb.append("\n");
                }
                // Text parts are emitted as they are and topics as "#title", joined by newlines.
                // For example, ["hi", topic "cats", ""] gives "hi\n#cats\n". The output comes from
                // list, so any extra trailing part added by fill does not appear.
                sb.append(data.inputStr != null ? data.inputStr : "#" + topicOf(data).title);
            }
        }
        return sb.toString();
    }

    private void fill(List<EditData> list, boolean editable) {
        removeAllViews();
        // Every child is removed just above, so the old focus reference is dropped along with
        // them.
        lastFocused = null;
        if (list != null) {
            for (EditData data : list) {
                if (data.inputStr != null) {
                    addText(data.inputStr, editable);
                } else {
                    addTopic(getChildCount(), topicOf(data));
                }
            }
        }
        // When the list is null, empty or ends in a topic, an empty part is appended so there is a
        // place to type after the last topic.
        if (getChildCount() == 0 || !(getChildAt(getChildCount() - 1) instanceof EditText)) {
            addText("", editable);
        }
    }

    /** The emoji panel is typed into this editor. */
    public RichTextEditor setEmoji() {
        // Only returns this, allowing call chaining; the grid that types into the editor comes
        // from obtainTabPager.
        return this;
    }

    /** The emoji grid that types into the text part last focused. */
    public View obtainTabPager(Context context) {
        return EmoJiFragment.createGrid(context, new EmoJiFragment.InputTarget() {
            @Override
            public EditText getInput() {
                // Resolved on each tap, so the grid follows whichever part was focused most
                // recently.
                return lastFocused != null ? lastFocused : (EditText) getChildAt(getChildCount() - 1);
            }
        });
    }

    /** Focuses the text part last used (or the last one) and opens the keyboard. */
    public void openKeyBoard() {
        // Uses the same fallback to the trailing text part as insertImage when nothing has been
        // focused yet.
        EditText target = lastFocused != null ? lastFocused : (EditText) getChildAt(getChildCount() - 1);
        target.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(target, 0);
    }
}
