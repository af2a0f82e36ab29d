/*
 * Lists cash coupons for MCouponActivity and returns the coupon the user taps as the activity's
 * result. getView fills a reused row with the coupon's amount and minimum spend, sets its radio
 * button from the shared states map, and greys out unusable coupons. Tapping a row marks only that
 * position in states. It then puts the stored pos, the coupon id, credit and min_price into the
 * result intent and finishes the activity.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.CashCouponBean;
import com.tordero.grj.sosoliuda.ui.mall.MCouponActivity;
import com.tordero.grj.sosoliuda.utils.DateUtil;

import java.util.HashMap;
import java.util.List;

public class MCouponAdapter extends BaseAdapter {

    private MCouponActivity context;
    private List<CashCouponBean> lists;
    /**
     * Checked flags keyed by list position as a string. Because the map is static, every adapter
     * instance shares it and it outlives the adapter, so a later list starts with the marks left
     * by an earlier one.
     */
    public static HashMap<String, Boolean> states = new HashMap<String, Boolean>();
    boolean res;
    /**
     * Set only by the three-argument constructor and otherwise 0; it is returned unchanged as
     * cashCouponPosition.
     */
    int pos;

    public MCouponAdapter(MCouponActivity context, List<CashCouponBean> UserList) {
        this.context = context;
        this.lists = UserList;
    }

    public MCouponAdapter(MCouponActivity context, List<CashCouponBean> UserList, int position) {
        this.context = context;
        this.lists = UserList;
        this.pos = position;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int i) {
        return lists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_mcoupon_item, null);
            holder = new ViewHolder();
            holder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
            holder.tv_coupon = (TextView) convertView.findViewById(R.id.tv_coupon);
            holder.iv_bnx = (ImageView) convertView.findViewById(R.id.iv_bnx);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The radio button is looked up on every call rather than kept from row creation, so it is
        // always the one in this row's view.
        RadioButton radio = (RadioButton) convertView.findViewById(R.id.radio_button);
        holder.radio_button = radio;

        // Amount text: the ¥ sign, the credit and the minimum price. Each value shows as 0.00 when
        // empty; otherwise it is parsed as a float and written with the pattern 0.00.
        holder.tv_coupon.setText("\u00A5" +
                (TextUtils.isEmpty(lists.get(position).credit) ? "0.00" : DateUtil.getObjToString(Float.parseFloat(TextUtils.isEmpty(lists.get(position).credit) ? "0" : lists.get(position).credit), "0.00")) + "，满" +
                (TextUtils.isEmpty(lists.get(position).min_price) ? "0.00" : DateUtil.getObjToString(Float.parseFloat(TextUtils.isEmpty(lists.get(position).min_price) ? "0" : lists.get(position).min_price), "0.00")) +
                "元使用");
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every key first leaves at most one position marked true.
                for (String key : states.keySet()) {
                    states.put(key, false);
                }
                states.put(String.valueOf(position), true);
                MCouponAdapter.this.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putExtra("cashCouponPosition", pos);
                intent.putExtra("cashCouponId", lists.get(position).id);
                intent.putExtra("cashCouponCredit", lists.get(position).credit);
                intent.putExtra("min_price", lists.get(position).min_price);
                context.setResult(Activity.RESULT_OK, intent);
                context.finish();
            }
        });

        // A position seen for the first time is recorded as false, so every shown position ends up
        // with a key that the next click can clear.
        if (states.get(String.valueOf(position)) == null || states.get(String.valueOf(position)) == false) {
            res = false;
            states.put(String.valueOf(position), false);
        } else {
            res = true;
        }
        holder.radio_button.setChecked(res);

        // Status values other than 0 and 1, and an empty status, leave visibility, colour and
        // clickability as the reused row had them.
        if (!TextUtils.isEmpty(lists.get(position).status)) {
            switch (lists.get(position).status) {
                case "0"://可用
                    holder.iv_bnx.setVisibility(View.GONE);
                    holder.radio_button.setVisibility(View.VISIBLE);
                    holder.tv_coupon.setTextColor(context.getResources().getColor(R.color.c000000));
                    holder.ll_item.setClickable(true);
                    break;
                case "1"://不可用
                    holder.iv_bnx.setVisibility(View.VISIBLE);
                    holder.radio_button.setVisibility(View.GONE);
                    holder.tv_coupon.setTextColor(context.getResources().getColor(R.color.ca3a3a3));
                    holder.ll_item.setClickable(false);
                    break;
            }
        }

        return convertView;
    }

    static class ViewHolder {
        LinearLayout ll_item;
        TextView tv_coupon;
        RadioButton radio_button;
        ImageView iv_bnx;
    }

}
