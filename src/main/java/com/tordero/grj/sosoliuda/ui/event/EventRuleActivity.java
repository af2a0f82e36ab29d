/*
 * Shows the details of one event: title, description, time span, prize texts and rules, fetched by
 * the event's id. initUI sets the layout and makes the action bar's left item close the screen.
 * initData reads "event_id" from the launching intent and subscribes to getEventRulesById with a
 * subscriber whose onNext fills the text views from the response. Some fields fall back to a fixed
 * text when the server sends them empty.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.EventBean;
import com.tordero.grj.sosoliuda.model.bean.EventResponse2;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class EventRuleActivity extends SosoBaseActivity implements View.OnClickListener {

    @BindView(R.id.event_title)
    TextView mEventTitle;
    @BindView(R.id.event_describe)
    TextView mEventDescribe;
    @BindView(R.id.event_start_time)
    TextView mEventStartTime;
    @BindView(R.id.event_prize)
    TextView mEventPrize;
    @BindView(R.id.event_gold_prize)
    TextView mEventGoldPrize;
    @BindView(R.id.event_rule)
    TextView mEventRule;
    @BindView(R.id.activity_event_rule)
    LinearLayout mActivityEventRule;
    @BindView(R.id.action_bar)
    ActionBar actionBar;

    /**
     * Taken from the "event_id" extra in initData and used only as the argument of the rules
     * request.
     */
    private int mEventId;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_event_rule);
        actionBar.addLeftTextView(R.string.event_detail, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The launching intent must carry extras; if it has no "event_id" key, getInt yields 0 and
        // that id is requested.
        mEventId = getIntent().getExtras().getInt("event_id");
        HttpSubscriber<EventResponse2> httpSubscriber = new HttpSubscriber<EventResponse2>(this,true) {
            @Override
            public void onNext(EventResponse2 eventResponse) {
                // The response must contain activityrules_response and its model, because they are
                // read here without null checks.
                EventBean eventBean = eventResponse.activityrules_response.activityrulesmodel;
                // Title and description are set only when they are non-empty; otherwise the views
                // keep whatever text the layout gave them.
                if (!TextUtils.isEmpty(eventBean.title)){
                    mEventTitle.setText(eventBean.title);
                }
                if (!TextUtils.isEmpty(eventBean.about)){
                    mEventDescribe.setText(eventBean.about);
                }
                // A timetype of 0 shows a fixed text and no dates. Otherwise both ends must be
                // non-empty, e.g. start S and end E show "S - E"; if either end is empty, the view
                // is left unchanged.
                if (eventBean.timetype == 0){
                    mEventStartTime.setText("长期");
                }else if (!TextUtils.isEmpty(eventBean.timestart) && !TextUtils.isEmpty(eventBean.timeend)){
                    mEventStartTime.setText(eventBean.timestart + " - " + eventBean.timeend);
                }
                // Unlike title and description, the prize, gold prize and rule views always get a
                // value: the server text, or the same fixed fallback text when it is empty.
                if (!TextUtils.isEmpty(eventBean.awards)){
                    mEventPrize.setText(eventBean.awards);
                }else {
                    mEventPrize.setText("暂无");
                }
                if (!TextUtils.isEmpty(eventBean.activityawards)){
                    mEventGoldPrize.setText(eventBean.activityawards);
                }else {
                    mEventGoldPrize.setText("暂无");
                }
                if (!TextUtils.isEmpty(eventBean.rule)){
                    mEventRule.setText(eventBean.rule);
                }else {
                    mEventRule.setText("暂无");
                }
            }
        };
        // Subscribing sends the request; onNext above runs with the parsed response.
        subscribe(ObjectRequest.getInstance().getEventRulesById(mEventId), httpSubscriber);
    }

    /**
     * Only the setting_img id is handled, and it closes the screen; back navigation in this screen
     * goes through the action bar listener set in initUI.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.setting_img:
                finish();
                break;
            default:
                break;
        }
    }
}
