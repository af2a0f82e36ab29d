/*
 * Renders one limited-time discount goods row: title, current price, struck-through original
 * price, picture and a countdown area. A tap opens the goods detail screen. handleData parses the
 * server time from the constructor into currentTime and compares it with each promotion's end
 * time, which decides whether the countdown area shows a running timer or an end message.
 * currentTime and end_time are fields, so their values carry over between handleData calls.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.GoodInfo;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.mall.GoodDetailActivity1;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.TimerUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class PromptGoodsListItem extends SimpleItem<GoodInfo> {

    @BindView(R.id.ll_count_down)
    LinearLayout ll_count_down;
    @BindView(R.id.tv_item_title)
    TextView tvItemTitle;
    @BindView(R.id.tv_count_down)
    TextView tv_count_down;
    @BindView(R.id.tv_item_price)
    TextView tvItemPrice;//现价
    @BindView(R.id.tv_item_price_descard)
    TextView tvItemPriceDescard;//原价
    @BindView(R.id.iv_item)
    SimpleDraweeView ivItem;

    @BindView(R.id.rl_item)
    RelativeLayout rl_item;
    /**
     * currentTime is reassigned only when server_now_time is non-null. Otherwise it keeps its
     * earlier value, which is 0 on a new item.
     */
    long currentTime;
    long end_time;
    String server_now_time;
    Activity mActivity;

    public PromptGoodsListItem(Activity mActivity, String server_now_time) {
        this.mActivity = mActivity;
        this.server_now_time = server_now_time;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_prompt_item;
    }


    @Override
    public void handleData(final GoodInfo model, int position) {
        // Null fields become empty text instead of being skipped, so no text from an earlier call
        // stays on screen.
        if (model.item_title != null) {
            tvItemTitle.setText(model.item_title);
        } else {
            tvItemTitle.setText("");
        }
        if (model.price != null) {
            tvItemPrice.setText("¥" + model.price);
        } else {
            tvItemPrice.setText("");
        }
        // The original price is blanked when it is missing or exactly the string "0". A value such
        // as "0.00" still shows as "¥0.00".
        if (model.market_price != null && !TextUtils.equals(model.market_price, "0")) {
            tvItemPriceDescard.setText("¥" + model.market_price);
        } else {
            tvItemPriceDescard.setText("");
        }
        // Strike-through is added to the paint's flags. It runs even when the text is blank.
        tvItemPriceDescard.getPaint().setFlags(tvItemPriceDescard.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if (model.picture != null) {
            FrescoUtils.loadImage(model.picture, ivItem);
        } else {
            FrescoUtils.loadLocalImage(R.drawable.pic_default_good, ivItem);
        }

        if (server_now_time != null) {
            currentTime = DateUtil.getStringToDate(server_now_time);
        }
        if (model.promotions_in_item == null || model.promotions_in_item.promotion_in_item == null) {
            TextView textView = new TextView(mActivity);
            textView.setText("限时折扣结束");
            ll_count_down.removeAllViews();
            ll_count_down.addView(textView);
            setmLayoutParams(textView);
        } else {
            // The container is emptied first, so an empty list leaves it blank.
            ll_count_down.removeAllViews();
            // Each branch clears the container before adding, so the last promotion visited
            // decides the result. A running timer breaks out of the loop; the end message does
            // not. For example, with promotions [expired, active] the first writes the message and
            // the second replaces it with a timer. With [active, expired] the timer is added and
            // the loop stops before the expired entry.
            for (GoodInfo.PromotionsInItemBean.PromotionInItemBean promotion_in_item : model.promotions_in_item.promotion_in_item) {
                if (promotion_in_item.end_time == null) {
                    TextView textView = new TextView(mActivity);
                    textView.setText("限时折扣结束");
                    ll_count_down.removeAllViews();
                    ll_count_down.addView(textView);
                    setmLayoutParams(textView);
                    continue;
                } else {
                    end_time = DateUtil.getStringToDate(promotion_in_item.end_time);
                    // 活动是否过期

                    if (end_time - currentTime > 0) {
                        // The timer is built from the remaining difference and the pattern
                        // dd:HH:mm:ss. Only its text view is placed in the row.
                        TextView textView = TimerUtils.getTimer(3, mActivity, end_time - currentTime, "dd:HH:mm:ss", 0).getmDateTv();
                        ll_count_down.removeAllViews();
                        ll_count_down.addView(textView);
                        setmLayoutParams(textView);
                        break;
                    } else {
                        TextView textView = new TextView(mActivity);
                        textView.setText("限时折扣结束");
                        ll_count_down.removeAllViews();
                        ll_count_down.addView(textView);
                        setmLayoutParams(textView);
                    }
                }
            }
        }


        // Opens GoodDetailActivity1 with the goods id under the key good_id. The listener captures
        // this model, so each new handleData call replaces it.
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("good_id", model.id);
                JumperUtils.JumpTo(mActivity, GoodDetailActivity1.class, bundle);
            }
        });
    }

    /**
     * Gives every message or timer view the same look: centred, colour c363636, text size 13.
     */
    private void setmLayoutParams(TextView textView) {

        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(mActivity.getResources().getColor(R.color.c363636));
        textView.setTextSize(13);
    }

}
