/*
 * Lets the user build a list of short topic tags, shown as tappable chips in a flow layout, and
 * hands the list back to the caller. A list passed in under the "Tags" extra becomes the starting
 * list. Pressing Done or typing a space appends the typed word, and tapping a chip removes it.
 * After each change, getAllTags rebuilds every chip from the list, and the complete button returns
 * the list under the same extra key.
 */
package com.tordero.grj.sosoliuda.ui.topic;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.FlowLayout;
import com.tordero.grj.sosoliuda.ui.view.SosoEditText;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.ArrayList;

public class AddTagsActivity extends SosoBaseActivity {

    /**
     * Tags in display order; chip i always shows tags.get(i), because getAllTags rebuilds all
     * chips after every change.
     */
    private ArrayList<String> tags = new ArrayList<>();
    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @BindView(R.id.et_tag)
    SosoEditText etTag;


    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_add_tags);
        actionBar.addLeftTextView(R.string.add_topic_tag, R.drawable.back);
        actionBar.addRightTextView(R.string.complete);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // The result holds the whole current list, including any tags passed in, under
                // result code 222.
                intent.putExtra("Tags",tags);
                setResult(222,intent);
                finish();
            }
        });

        // When the extra is present its list replaces the empty one, so adds and removes apply on
        // top of the tags already given.
        ArrayList<String> info = (ArrayList<String>) getIntent().getSerializableExtra("Tags");
        if (info != null) {
            tags = info;
        }

        getAllTags();

        etTag.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is handled. Empty text is consumed by returning true, while
                // an added tag returns false; unlike the space path, this text is not trimmed.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (TextUtils.isEmpty(etTag.getText().toString())) {
                        return true;
                    }
                    tags.add(etTag.getText().toString());
                    etTag.setText("");
                    getAllTags();

                }
                return false;
            }
        });

        etTag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A space commits the text before it, trimmed, as a tag unless that is empty.
                // Clearing the field calls
                // this again with empty text, which holds no space, so it stops there.
                if (s.toString().contains(" ")) {
                    String tag = etTag.getText().toString().trim();
                    if (!TextUtils.isEmpty(tag)) {
                        tags.add(tag);
                    }
                    etTag.setText("");
                    getAllTags();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the text at 18 characters: with 20 characters, delete(18, 20) keeps the
                // first 18. The deletion runs the watcher again, but at length 18 the check fails
                // and it stops.
                if (s.toString().length() > 18) {
                    ToastUtils.toastShort("长度在18个字符以内");
                    s.delete(18, s.toString().length());

                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * 添加所有标签
     */
    private void getAllTags() {
        // Clearing first keeps chips from being duplicated; the one layout-params object is shared
        // by every chip.
        flowLayout.removeAllViews();
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        for (int i = 0, size = tags.size(); i < size; i++) {
            TextView textView = new TextView(this);
            textView.setText(tags.get(i));
            textView.setTextSize(17);
            textView.setTextColor(getResources().getColor(R.color.c000000));
            textView.setBackgroundResource(R.drawable.shape_topic_tag);
            textView.setPadding(36, 12, 36, 12);
            flowLayout.addView(textView, lp);
            flowLayout.setHorizontalSpacing(30);
            flowLayout.setVerticalSpacing(20);
            Drawable d = getResources().getDrawable(R.drawable.icon_close_tag);
            // Bounds must be set before setCompoundDrawables, which draws the icon at 30 by 30 to
            // the right of the text.
            d.setBounds(0, 0, 30, 30);
            textView.setCompoundDrawables(null, null, d, null);
            textView.setCompoundDrawablePadding(10);
            // j holds the loop index for the listener. Removing tags.get(j) and rebuilding at once
            // re-creates every listener, so later chips shift down one index and stay matched to
            // their tags.
            final  int j=i;
            flowLayout.getChildAt(j).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tags.remove(j);
                    getAllTags();
                }
            });
        }
    }
}
