/*
 * Shows one calendar activity's description and, when tapped, opens its external link in
 * WebViewActivity. handleData writes the text and replaces the click listener for each bound item.
 * The Activity from the constructor is only the starting point for that jump.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.CalenderStepsResponse;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.conversation.WebViewActivity;
import com.tordero.grj.sosoliuda.utils.JumperUtils;

public class CalendarActiveItem extends SimpleItem<CalenderStepsResponse.Active> {
    private Activity mActivity;

    @BindView(R.id.active_content)
    TextView activeContent;
    @BindView(R.id.active_ll)
    LinearLayout activeLl;

    public CalendarActiveItem(Activity activity) {
        mActivity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.calendar_active_item;
    }

    @Override
    public void handleData(final CalenderStepsResponse.Active active, int position) {
        // A null or empty description falls back to the fixed label "活动", the same text later used
        // as the web page title.
        activeContent.setText(TextUtils.isEmpty(active.about) ? "活动" : active.about);

        activeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no link, the tap does nothing. With a link, the bundle carries the title
                // under "title_string" and the address under "url".
                if (!TextUtils.isEmpty(active.externallinks)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title_string", "活动");
                    bundle.putString("url", active.externallinks);
                    JumperUtils.JumpTo(mActivity, WebViewActivity.class, bundle);
                }
            }
        });
    }
}
