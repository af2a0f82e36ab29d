/*
 * Shows a red-envelope detail list in a RecyclerView. Position 0 is a header with the user's
 * avatar, totals and count, and every later position is one envelope row. getItemViewType picks
 * the type by position, and onCreateViewHolder inflates money_head_layout or item_red to match.
 * onBindViewHolder fills the holder from the RedDetailBean at the same index, so the header reads
 * its totals from the list's first entry. The type field chooses between received and sent labels
 * in the header.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.RedDetailBean;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class RedDetailListAdapter extends RecyclerView.Adapter {

    /**
     * 0 selects the received labels; any other value selects the sent labels.
     */
    private int type;
    private Activity mActivity;
    /**
     * These constants only need to differ from each other, since onCreateViewHolder compares the
     * view type against the header value alone.
     */
    private static final int ITEM_TYPE_HEADER = 100000;
    private static final int ITEM_TYPE_NORMAL = 200000;
    /**
     * Held by reference. The header bind also writes "0" into empty total fields of its first
     * entry.
     */
    private List<RedDetailBean> mList;


    public RedDetailListAdapter(Activity mActivity, List<RedDetailBean> mList) {
        this.mActivity = mActivity;
        this.mList = mList;
    }

    public void setType(int type) {
        this.notifyDataSetChanged();
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder;

        // Any view type other than the header constant gets a row holder.
        if (viewType == ITEM_TYPE_HEADER) {
            View child = LayoutInflater.from(mActivity).inflate(R.layout.money_head_layout, parent, false);
            mHolder = new RedHeadViewHolder(child);
        } else {
            View child = LayoutInflater.from(mActivity).inflate(R.layout.item_red, parent, false);
            mHolder = new RedListViewHolder(child);
        }
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, fixed by getItemViewType, decides which fields are read from the
        // bean.
        if (holder instanceof RedHeadViewHolder) {
            FrescoUtils.loadImage(mList.get(position).avater, ((RedHeadViewHolder) holder).mUserIcon);
            ((RedHeadViewHolder) holder).mTvName.setText(mList.get(position).name);
            // Empty totals are replaced by "0" in the bean itself before parsing, so the parse has
            // a number. Non-numeric text still throws. Cash is divided by 100 before formatting
            // with "#0.00", for example "1234" becomes 12.34.
            if (TextUtils.isEmpty(mList.get(position).redToatal)) {
                mList.get(position).redToatal = "0";
            }
            if (TextUtils.isEmpty(mList.get(position).redToatalCash)) {
                mList.get(position).redToatalCash = "0";
            }
            ((RedHeadViewHolder) holder).mTvTotal.setText(mList.get(position).redToatal);
            ((RedHeadViewHolder) holder).mTvTotalCash.setText(DateUtil.getObjToString(
                    Double.parseDouble(mList.get(position).redToatalCash) / 100,
                    "#0.00"));
            // The count shown is redCount plus redCountCash as integers. For example, "3" and "2"
            // give "5", and two empty values give "0".
            if (TextUtils.isEmpty(mList.get(position).redCount)) {
                mList.get(position).redCount = "0";
            }
            if (TextUtils.isEmpty(mList.get(position).redCountCash)) {
                mList.get(position).redCountCash = "0";
            }
            ((RedHeadViewHolder) holder).mTvNumber.setText(("" + (
                    Integer.valueOf(mList.get(position).redCount) + Integer.valueOf(mList.get(position).redCountCash))
            ));
            // Uses the type value current at bind time; rows already on screen change only when
            // they are rebound.
            if (type == 0) {
                ((RedHeadViewHolder) holder).mTvTypeMoney.setText("共收到");
                ((RedHeadViewHolder) holder).mTvTypeNum.setText("收到红包");
            } else {
                ((RedHeadViewHolder) holder).mTvTypeMoney.setText("共发出");
                ((RedHeadViewHolder) holder).mTvTypeNum.setText("发出红包");
            }

        } else if (holder instanceof RedListViewHolder) {
            ((RedListViewHolder) holder).mTvName.setText(mList.get(position).userName);
            ((RedListViewHolder) holder).mTvDate.setText(mList.get(position).date);
            // Funds "0" shows the qfh icon and redMoney divided by 100 with "元", for example "250"
            // gives "2.50元". Funds "1" shows another icon and the raw redMoney with "厘". Any other
            // value leaves the icon and amount as they already were on the holder.
            if ("0".equals(mList.get(position).red_envelope_funds)) {
                ((RedListViewHolder) holder).mIvTagMang.setImageResource(R.drawable.qfh);
                ((RedListViewHolder) holder).mTvMoneyCount.setText(DateUtil.getObjToString(
                        Double.parseDouble(mList.get(position).redMoney) / 100, "#0.00") + "元");
            } else if ("1".equals(mList.get(position).red_envelope_funds)) {
                ((RedListViewHolder) holder).mIvTagMang.setImageResource(R.drawable.icon_twenty_four_or);
                ((RedListViewHolder) holder).mTvMoneyCount.setText(mList.get(position).redMoney + "厘");
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Only position 0 is a header. A one-element list shows just the header, and an empty list
        // shows nothing.
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        }
        return ITEM_TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // The count includes the header, because the header is itself mList.get(0).
        return mList.size();
    }

    /**
     * Row holder. ButterKnife.bind in the constructor fills its four fields through
     * RedListViewHolder$$ViewBinder.
     */
    class RedListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_money_count)
        TextView mTvMoneyCount;
        @BindView(R.id.iv_tag_mang)
        ImageView mIvTagMang;

        public RedListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header holder. Its fields are filled at construction through RedHeadViewHolder$$ViewBinder.
     */
    class RedHeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_icon)
        SimpleDraweeView mUserIcon;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_total)
        TextView mTvTotal;
        @BindView(R.id.tv_total_cash)
        TextView mTvTotalCash;
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.tv_type_money)
        TextView mTvTypeMoney;
        @BindView(R.id.tv_type_num)
        TextView mTvTypeNum;

        public RedHeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
