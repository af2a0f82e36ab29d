/*
 * Fills one row of an event list from an EventBean and opens another screen when the row is
 * tapped. handleData writes the title, subtitle and icon, sets the participation badge and
 * not-started button, and stores the bean in mDayBean. onClick, attached to three views by the
 * binder, reads that stored bean to choose a lucky-draw page, an external web page or the
 * step-target detail screen. isUnderWay, fixed at construction, drives both the row's look and the
 * detail type passed on.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class EventItem extends SimpleItem<EventBean> {
    @BindView(R.id.event_path)
    SimpleDraweeView mEventPath;
    @BindView(R.id.event_canyu)
    ImageView mEventCanyu;
    @BindView(R.id.event_weikaishi)
    Button mEventWeikaishi;
    @BindView(R.id.event_title)
    TextView mEventTitle;
    @BindView(R.id.event_content)
    TextView mEventContent;
    @BindView(R.id.root)
    LinearLayout mRoot;
    boolean isUnderWay;

    Activity mAty;

    /**
     * activity is what onClick passes to JumperUtils.JumpTo as the starting point of every screen
     * change.
     */
    public EventItem(boolean isUnderWay, Activity activity) {
        this.isUnderWay = isUnderWay;
        mAty = activity;
    }

    /**
     * Last bean given to handleData; onClick reads it, so handleData must run before any tap.
     */
    EventBean mDayBean;
    @Override
    public int getLayoutResId() {
        return R.layout.item_event_list_layout;
    }

    @Override
    public void handleData(EventBean dayBean, int position) {

        mDayBean = dayBean;

        mEventTitle.setText(dayBean.title);
        mEventContent.setText(dayBean.othertitle);


        // Only the exact string "1" shows the participation badge.
        if (dayBean.attend.equals("1")) {
            mEventCanyu.setVisibility(View.VISIBLE);
        } else {
            mEventCanyu.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(dayBean.icon)) {
            FrescoUtils.loadImage(dayBean.icon,mEventPath);
        } else {
            // Clearing the image keeps a recycled row from showing the previous event's icon.
            mEventPath.setImageURI((Uri) null);
        }

        // For events not yet started the badge is hidden even when attend is "1", overriding the
        // choice just made above.
        if (isUnderWay) {
            mEventWeikaishi.setVisibility(View.INVISIBLE);
        } else {
            mEventCanyu.setVisibility(View.GONE);
            mEventWeikaishi.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(dayBean.status_time_txt)) {
                // Keeps the text before the first "天" and appends "天后开始"; for example "3天12小时"
                // splits into "3" and "12小时" and becomes "3天后开始". When the text is empty the
                // button keeps whatever text it had.
                String[] subStr = dayBean.status_time_txt.split("天");
                mEventWeikaishi.setText(subStr[0]+"天后开始");
            }

        }
    }

    @OnClick({R.id.event_weikaishi, R.id.root,R.id.event_canyu})
    public void onClick() {
        Bundle bundle = new Bundle();


        //抽奖
        if ("3".equals(mDayBean.isway) && mDayBean.is_have_draw) {
            // A lucky draw needs isway "3" and is_have_draw both true; the URL gets userid, gameid
            // and session query parameters, with user id and token read from the app cache.
            bundle.putString("lucky_url", mDayBean.drawurl + "?userid=" + SosoliudaApp.getACache().getAsString(
                    "user_id") + "&gameid=" + mDayBean.drawid + "&session=" + SosoliudaApp.getACache().getAsString(
                    "user_token"));
            JumperUtils.JumpTo(mAty, LuckyActivity.class, bundle);
        }else if ("3".equals(mDayBean.isway)) {
            //外链
            bundle.putString("event_title", mDayBean.title);
            // isway "3" without a draw opens the external link with userid, session and fromid=1
            // appended, and passes the title along.
            bundle.putString("event_url", mDayBean.externallinks + "?userid=" + SosoliudaApp.getACache().getAsString(
                    "user_id") + "&session=" + SosoliudaApp.getACache().getAsString(
                    "user_token")+ "&fromid=1");
            JumperUtils.JumpTo(mAty, EventWebActivity.class, bundle);
        } else {
            //普通步数
            bundle.putInt("event_id", mDayBean.id);
            // Any other isway value, including null, opens the detail screen with
            // event_details_type 2 for running events and 1 for not-started ones, plus the event
            // id and attend flag.
            if (isUnderWay) {  //进行中
                bundle.putInt("event_details_type", 2);
            } else {    //未开始
                bundle.putInt("event_details_type", 1);
            }
            bundle.putString("event_attend",mDayBean.attend);
            JumperUtils.JumpTo(mAty, TargetDetailActivity.class, bundle);
        }
    }
}
