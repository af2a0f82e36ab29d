/*
 * Fills one gift row from a GiftListBean and opens its detail screen on tap. handleData first
 * hides the message, time and unpaid labels and shows them again only when needed, so a recycled
 * row carries nothing over. The count label shows the status text for received gifts or a
 * remaining/total count for others. isDate compares the bean's time with the current time to
 * decide whether the gift is still valid, and the click listener repeats that check at tap time.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.GiftListBean;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.gift.GiftDetailsActivity;
import com.tordero.grj.sosoliuda.ui.gift.GiftListActivity;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GiftListItem extends SimpleItem<GiftListBean> {
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status_nopay)
    TextView tvNoPay;
    @BindView(R.id.sdv_pic)
    SimpleDraweeView sdvPic;
    @BindView(R.id.ll_item)
    AutoLinearLayout llItem;

    /**
     * Used as the context when starting GiftDetailsActivity.
     */
    private GiftListActivity giftListActivity;

    public GiftListItem(GiftListActivity giftListActivity) {
        this.giftListActivity = giftListActivity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_gift_list;
    }

    @Override
    public void handleData(final GiftListBean giftListBean, int position) {
        tvMsg.setVisibility(View.GONE);
        tvTime.setVisibility(View.GONE);
        tvNoPay.setVisibility(View.GONE);

        tvId.setText(giftListBean.getId());
        //我收到的礼品
        if ("receive".equals(giftListBean.getType())) {
            // Received gifts: "#FD621E" by default, "#33A6FF" for "待使用" and "#999999" for "已失效",
            // with the status text itself shown.
            tvNum.setTextColor(Color.parseColor("#FD621E"));
            if ("待使用".equals(giftListBean.getStatus())) {
                tvNum.setTextColor(Color.parseColor("#33A6FF"));
            }
            if ("已失效".equals(giftListBean.getStatus())) {
                tvNum.setTextColor(Color.parseColor("#999999"));
            }
            tvNum.setText(giftListBean.getStatus());
        } else {
            // num is num_max minus num_min; with num_max "10" and num_min "3" the label reads
            // "7/10". The color is "#33A6FF" when num equals num_max (num_min 0) and "#999999"
            // when num is 0.
            int num = Integer.valueOf(giftListBean.getNum_max()) - Integer.valueOf(giftListBean.getNum_min());
            tvNum.setTextColor(Color.parseColor("#FD621E"));
            if (num == Integer.valueOf(giftListBean.getNum_max())) {
                tvNum.setTextColor(Color.parseColor("#33A6FF"));
            }
            if (num == 0) {
                tvNum.setTextColor(Color.parseColor("#999999"));
            }
            tvNum.setText(num + "/" + giftListBean.getNum_max());
        }
        FrescoUtils.loadImage(giftListBean.getPic(), sdvPic);
        tvName.setText(giftListBean.getName());
        tvPrice.setText("¥" + StringUtils.getMOneyKeepTwo(giftListBean.getPrice()));
        // If the time has not passed, the time label shows, status reads "失效", and an unpaid gift
        // also shows tvNoPay; otherwise status becomes "已失效" and the count is recolored "#999999",
        // overriding the colors chosen above.
        if (isDate(giftListBean.getTime())) {
            //未超时
            tvMsg.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(giftListBean.getTime());
            tvStatus.setText("失效");
            tvStatus.setTextColor(Color.parseColor("#333333"));
            if ("未付款".equals(giftListBean.getStatus())) {
                tvNoPay.setVisibility(View.VISIBLE);
            }
        } else {
            tvStatus.setText("已失效");
            tvStatus.setTextColor(Color.parseColor("#999999"));
            tvNum.setTextColor(Color.parseColor("#999999"));
        }
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Received gifts pass -1 as the second argument; others pass 0 and isOver, which
                // is true only while the time has not passed and status is "未付款". The check runs
                // at tap time, so it can differ from what handleData displayed.
                if ("receive".equals(giftListBean.getType())) {
                    GiftDetailsActivity.actionStart(giftListActivity, giftListBean.getJumpId(), -1);
                } else {
                    boolean isOver = false;
                    if (isDate(giftListBean.getTime()) && "未付款".equals(giftListBean.getStatus())) {
                        isOver = true;
                    }
                    GiftDetailsActivity.actionStart(giftListActivity, giftListBean.getJumpId(), 0, isOver);
                }
            }
        });
    }

    /***
     * 传入时间和当前系统时间比较，如果当前时间大于传入时间，超时返回false
     */
    private boolean isDate(String time) {
        // Every "/" is turned into "-" so slash-separated times parse with the same pattern. If
        // time cannot be parsed, date2 stays null and the method returns true, treating the gift
        // as still valid; it returns false only when the current time is strictly after the parsed
        // time, so equal times count as valid.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentDate = DateUtil.getCurrentDate();

        String time2 = time;
        if (time2.indexOf("/") != -1) {
            time2 = time2.replaceAll("/", "-");
        }
        Date date2 = null;
        try {
            date2 = sf.parse(time2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Date date1 = null;
        try {
            date1 = sf.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A null date2 means the given time failed to parse, and that case falls through to true.
        if (date2 != null && date1.after(date2)) {//当前时间晚于传入时间
            return false;
        }
        return true;
    }
}
