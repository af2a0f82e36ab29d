/*
 * Shows a note detail screen whose only bound view is the action bar. initUI sets the layout, adds
 * a titled back arrow and makes that arrow close the activity.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class NoteDetailActivity extends SosoBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_note_detail);
        actionBar.addLeftTextView(R.string.note_detail,R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }
}
