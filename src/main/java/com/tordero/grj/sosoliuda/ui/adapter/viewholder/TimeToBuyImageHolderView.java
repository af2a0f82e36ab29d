/*
 * Banner page holder that shows one limited-time discount item. Each page has a picture, title,
 * current price, struck-through original price, an optional deduction percentage, a countdown and
 * a tap target that opens the item's detail screen. createView inflates the page layout, scales it
 * with AutoUtils, registers on the default EventBus and binds the fields. It must run before
 * UpdateUI, because UpdateUI dereferences those fields. The server time given to the constructor
 * is the fixed start point for every countdown this holder computes.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.holder.Holder;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.ExchangeLimitElementsBean;
import com.tordero.grj.sosoliuda.ui.mall.GoodDetailActivity1;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.TimerUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.utils.AutoUtils;

import org.simple.eventbus.EventBus;

public class TimeToBuyImageHolderView implements Holder<ExchangeLimitElementsBean> {

    @BindView(R.id.count_down)
    LinearLayout countDown;//限时折扣展示的位置
    @BindView(R.id.tv_item_title)
    TextView tvItemTitle;
    @BindView(R.id.tv_count_down)
    TextView tv_count_down;
    @BindView(R.id.tv_item_price)
    TextView tvItemPrice;
    @BindView(R.id.tv_item_price_descard)
    TextView tvItemPriceDescard;
    @BindView(R.id.iv_item)
    SimpleDraweeView ivItem;
    @BindView(R.id.tv_deducted_rate)
    TextView tvDeductedRate;
    @BindView(R.id.rl_item)
    RelativeLayout rl_item;
    Activity mActivity;
    /**
     * This value is read with the pattern "yyyy/MM/dd HH:mm:ss" each time a page that has an end
     * time is bound.
     */
    String server_now_time;

    public TimeToBuyImageHolderView(Activity activity, String server_now_time) {
        mActivity = activity;
        this.server_now_time = server_now_time;
    }

    @Override
    public View createView(Context context) {
        View view = View.inflate(context, R.layout.layout_time_to_buy_item, null);
        AutoUtils.auto(view);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, final ExchangeLimitElementsBean data) {
        if (data.picture != null) {
            FrescoUtils.loadImage(data.picture, ivItem);
        } else {
            FrescoUtils.loadLocalImage(R.drawable.pic_default_good, ivItem);
        }
        tvItemTitle.setText(TextUtils.isEmpty(data.itemtitle) ? "" : data.itemtitle);
        tvItemPrice.setText(TextUtils.isEmpty(data.price) ? "" : "¥" + data.price);
        tvItemPriceDescard.setText(TextUtils.isEmpty(data.original_price) ? "" : "¥" + data.original_price);
        // ORing in the strike-through flag keeps the paint's other flags, and repeating it on a
        // rebound page changes nothing.
        tvItemPriceDescard.getPaint().setFlags(tvItemPriceDescard.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // An integral_limit of 30 shows "可抵" above "30%"; a limit of zero hides the badge.
        if (data.integral_limit == 0) {
            tvDeductedRate.setVisibility(View.GONE);
        } else {
            tvDeductedRate.setVisibility(View.VISIBLE);
            tvDeductedRate.setText("可抵\n" + data.integral_limit + "%");
        }

        if (data.end_time != null) {
            countDown.setVisibility(View.VISIBLE);
            tv_count_down.setVisibility(View.VISIBLE);
            // The remaining time is the end time minus the stored server time, both in the units
            // DateUtil returns. The end time is parsed with the one-argument overload, not with
            // the pattern given here.
            long currentNow = DateUtil.getStringToDate(server_now_time,"yyyy/MM/dd HH:mm:ss");
            long endtime = DateUtil.getStringToDate(data.end_time);
            long leave = endtime - currentNow;

            // A remaining time of zero or less counts as ended and shows a fixed end label instead
            // of a timer.
            if (leave > 0) {
                TextView timerView = TimerUtils.getTimer(3, mActivity, leave, "dd:HH:mm:ss", 0).getmDateTv();
                // Clearing the container first stops a rebound page from stacking a second timer
                // or end label beside the first.
                countDown.removeAllViews();
                countDown.addView(timerView);
                setmLayoutParams(timerView);
            } else {
                TextView endview = new TextView(mActivity);
                endview.setText("限时折扣结束");
                countDown.removeAllViews();
                countDown.addView(endview);
                setmLayoutParams(endview);
            }

        } else {
            // INVISIBLE, unlike GONE, keeps the space the countdown and its label take in the
            // layout.
            countDown.setVisibility(View.INVISIBLE);
            tv_count_down.setVisibility(View.INVISIBLE);
        }
        // The listener is replaced on each bind, so a tap opens the goods id of the data last
        // shown. That id is passed as a string under the key "good_id".
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("good_id", data.goodsid + "");
                JumperUtils.JumpTo(mActivity, GoodDetailActivity1.class, bundle);
            }
        });

    }

    /**
     * Sets only the gravity, text color and a 13sp text size; no layout parameters are changed.
     */
    private void setmLayoutParams(TextView timerView) {
        timerView.setGravity(Gravity.CENTER);
        timerView.setTextColor(mActivity.getResources().getColor(R.color.c363636));
        timerView.setTextSize(13);
    }
}
