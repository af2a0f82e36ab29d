/*
 * Shows one event row in either underway or upcoming mode and opens the matching screen when the
 * row is tapped. The constructor fixes the mode and the Activity used for navigation. handleData
 * fills the bound views from an EventBean, and its click listener picks the lottery page, an
 * external web page or the event detail screen from isway and is_have_draw.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.bean.EventBean;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.event.EventWebActivity;
import com.tordero.grj.sosoliuda.ui.event.LuckyActivity;
import com.tordero.grj.sosoliuda.ui.event.TargetDetailActivity;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.utils.AutoUtils;

public class ComingSoonItem extends SimpleItem<EventBean> {

    Activity mActivity = null;
    EventBean mEventBean = null;

    @BindView(R.id.underway_event)
    SimpleDraweeView mUnderwayEvent;
    @BindView(R.id.underway_is_coming)
    TextView mUnderwayIsComing;
    @BindView(R.id.underway_title)
    TextView mUnderwayTitle;
    @BindView(R.id.underway_content)
    TextView mUnderwayContent;
    @BindView(R.id.underway_date)
    TextView mUnderwayDate;
    @BindView(R.id.ll_under_back)
    LinearLayout mLlUnderBack;
    @BindView(R.id.data_text)
    TextView mDataText;

    /**
     * True for the underway list, where the badge is hidden and detail screens get type 2; false
     * shows the badge and passes type 1.
     */
    boolean isUnderway;

    public ComingSoonItem(Activity mActy, boolean isUnder) {
        this.mActivity = mActy;
        this.isUnderway = isUnder;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.doing_layout;
    }

    @Override
    public void handleData(final EventBean eventDayBean, int pos) {
        this.mEventBean = eventDayBean;
        if(isUnderway){
            mUnderwayIsComing.setVisibility(View.GONE);
            mDataText.setText("后结束");
        }else{
            // The badge is sized to a square of 104 units through AutoUtils percent-width scaling
            // and centered in its FrameLayout parent.
            FrameLayout.LayoutParams relaParams = new FrameLayout.LayoutParams(AutoUtils.getPercentWidthSize(104),AutoUtils.getPercentWidthSize(104));
            relaParams.gravity = Gravity.CENTER;
            mUnderwayIsComing.setLayoutParams(relaParams);
            mUnderwayIsComing.setVisibility(View.VISIBLE);
            mDataText.setText("后开始");
        }
        // An attend of "1" leaves the background unselected, and any other value selects it. The
        // field calls equals on itself, so it must not be null.
        if(eventDayBean.attend.equals("1")){
            mLlUnderBack.setSelected(false);
        }else{
            mLlUnderBack.setSelected(true);
        }
        // Empty fields are set to "" rather than skipped, so the view never keeps text from an
        // earlier handleData call.
        if (!TextUtils.isEmpty(eventDayBean.title)){
            mUnderwayTitle.setText(eventDayBean.title);
        }else{
            mUnderwayTitle.setText("");
        }
        if (!TextUtils.isEmpty(eventDayBean.othertitle)){
            mUnderwayContent.setText(eventDayBean.othertitle);
        }else{
            mUnderwayContent.setText("");
        }
        if (!TextUtils.isEmpty(eventDayBean.clearing_time_txt)) {
            mUnderwayDate.setText(eventDayBean.clearing_time_txt);
        }else{
            mUnderwayDate.setText("");
        }
        if (!TextUtils.isEmpty(eventDayBean.icon)){
            FrescoUtils.loadImage(eventDayBean.icon,mUnderwayEvent);
        }else{
            // A null Uri clears the image when the event has no icon.
            mUnderwayEvent.setImageURI((Uri) null);
        }

        mLlUnderBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // isway "3" with a draw opens LuckyActivity on drawurl with userid, gameid and
                // session query parameters. The user id and token are read from the app's ACache
                // under user_id and user_token.
                if("3".equals(eventDayBean.isway)&&eventDayBean.is_have_draw){
                    bundle.putString("lucky_url",eventDayBean.drawurl+"?userid="+SosoliudaApp.getACache().getAsString("user_id")+"&gameid="+eventDayBean.drawid+"&session="+SosoliudaApp.getACache().getAsString("user_token"));
                    JumperUtils.JumpTo(mActivity, LuckyActivity.class,bundle);
                }else if("3".equals(eventDayBean.isway)){
                    // isway "3" without a draw opens EventWebActivity on externallinks with
                    // userid, session and fromid=1 appended.
                    bundle.putString("event_title",eventDayBean.title);
                    bundle.putString("event_url",eventDayBean.externallinks+"?userid="+SosoliudaApp.getACache().getAsString("user_id")+"&session="+SosoliudaApp.getACache().getAsString("user_token")+"&fromid=1");
                    JumperUtils.JumpTo(mActivity,EventWebActivity.class,bundle);
                }else {
                    // Any other isway opens TargetDetailActivity with the event id, the mode as
                    // event_details_type and the attend flag.
                    bundle.putInt("event_id",eventDayBean.id);
                    if(isUnderway){
                        bundle.putInt("event_details_type",2);
                    }else {
                        bundle.putInt("event_details_type",1);
                    }
                    bundle.putString("event_attend",eventDayBean.attend);
                    JumperUtils.JumpTo(mActivity,TargetDetailActivity.class,bundle);
                }
            }
        });
    }
}
