/*
 * Shows system notices in three row layouts, picked by each message's type: plain text, text with
 * a jump button, and a mixed row with a logo image. getItemViewType maps the type to a layout,
 * onCreateViewHolder inflates that layout, and onBindViewHolder fills the row by checking which
 * holder class it received. Button clicks read the message's ext JSON string to choose which
 * activity to open and what extras to pass. For order rows, the order id and goods type are parsed
 * while binding and stored in mOrderIds, keyed by position, so the click handler can use them
 * later. The message list is kept by reference, not copied.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.SystemNotifyResponse;
import com.tordero.grj.sosoliuda.model.bean.SystemOrderBean;
import com.tordero.grj.sosoliuda.ui.conversation.RedDetailActivity;
import com.tordero.grj.sosoliuda.ui.shift.LeaseOrderDetailActivity;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.ui.user.SystemNoticeWebActivity;
import com.tordero.grj.sosoliuda.ui.user.order.OrderDetailsActivity;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：系统通知分类管理
 */

public class SystemNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are internal view type ids chosen by getItemViewType; onCreateViewHolder compares
     * against them.
     */
    private static final int ITEM_TYPE_TEXT = 100000;
    private static final int ITEM_TYPE_TEXT_BTN = 200000;
    private static final int ITEM_TYPE_MIX = 300000;

    private List<SystemNotifyResponse.StationMessage> mListBeen;

    /**
     * Holds order details parsed from ext for type 3 rows, keyed by adapter position. Each bind
     * writes it and the jump button's click handler reads it.
     */
    private SparseArray<SystemOrderBean> mOrderIds = new SparseArray<>();
    private Activity mContext;

    public SystemNoticeAdapter(Activity context, List<SystemNotifyResponse.StationMessage> listBeen) {
        mContext = context;
        mListBeen = listBeen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any view type other than the text and text-button ones falls through to the mixed
        // layout.
        if (viewType == ITEM_TYPE_TEXT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sys_item_text, parent, false);
            viewHolder = new TextViewHolder(view);
        } else if (viewType == ITEM_TYPE_TEXT_BTN) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sys_item_text_btn, parent, false);
            viewHolder = new TextBtnViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sys_item_mix, parent, false);
            viewHolder = new MixViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // 2公告 3订单 4赠送卡片 5、6红包
        int type = mListBeen.get(position).type;
        // Any type not listed in the comment, for example 1 or 7, gets the plain text row.
        if (type == 2 || type == 3)
            viewType = ITEM_TYPE_MIX;
        else if (type == 4 || type == 5 || type == 6)
            viewType = ITEM_TYPE_TEXT_BTN;
        else
            viewType = ITEM_TYPE_TEXT;
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Each holder class matches just one of these three blocks, so at most one of them runs
        // for a given row.
        if (holder instanceof TextViewHolder) {
            ((TextViewHolder) holder).systemDate.setText(mListBeen.get(position).create_time);
            ((TextViewHolder) holder).systemContent.setText(mListBeen.get(position).content);
        }

        if (holder instanceof TextBtnViewHolder) {
            ((TextBtnViewHolder) holder).systemDate.setText(mListBeen.get(position).create_time);
            ((TextBtnViewHolder) holder).systemContent.setText(mListBeen.get(position).content);
            ((TextBtnViewHolder) holder).jumpBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position here is the one captured at bind time, and the message is
                    // fetched again from the list when the click happens.
                    String ext = mListBeen.get(position).ext;
                    if (!TextUtils.isEmpty(ext)) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(ext);
                            if (mListBeen.get(position).type == 4) { //赠送卡片
                                // getString throws JSONException when the key is absent. The catch
                                // below then swallows it, so the click opens nothing. The same
                                // happens with invalid JSON.
                                String user_id = jsonObject.getString("GiveuserId");
                                if (!TextUtils.isEmpty(user_id)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("user_id", user_id);
                                    JumperUtils.JumpTo(mContext, OtherUserInfoActivity.class, bundle);
                                }

                            } else if (mListBeen.get(position).type == 5 || mListBeen.get(position).type == 6) {
                                String redID = jsonObject.getString("RedEnvelopeId");
                                if (!TextUtils.isEmpty(redID)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("redenvelopeid", ""+redID);
                                    JumperUtils.JumpTo(mContext, RedDetailActivity.class, bundle);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        if (holder instanceof MixViewHolder) {
            ((MixViewHolder) holder).systemDate.setText(mListBeen.get(position).create_time);
            ((MixViewHolder) holder).systemContent.setText(mListBeen.get(position).content);

            // ext and type are copied into final locals so the click handler below can capture
            // them.
            final String ext = mListBeen.get(position).ext;
            final int type = mListBeen.get(position).type;
            // The old entry for this position is dropped first, so a row that is no longer an
            // order, or whose ext no longer parses, does not keep an order from an earlier bind.
            mOrderIds.remove(position);
            // The logo stays empty when ext is empty, the type is 2 or 3 but its image key is
            // missing, or the JSON does not parse.
            String logo_url = "";
            if (!TextUtils.isEmpty(ext)) {
                try {
                    JSONObject jsonObject = new JSONObject(ext);
                    if (type == 2) { // 公告
                        logo_url = jsonObject.getString("notice_img");
                    } else if (type == 3) { // 订单
                        logo_url = jsonObject.getString("goods_img");
                        SystemOrderBean systemOrderBean = new SystemOrderBean();
                        systemOrderBean.order_id = jsonObject.getString("order_id");
                        // The entry is stored before goods_type is read. If goods_type is missing,
                        // getString throws here, but the order stays stored with a null
                        // goods_type, and a click then opens OrderDetailsActivity. If goods_img or
                        // order_id is missing, nothing is stored, and the click does nothing.
                        mOrderIds.put(position, systemOrderBean);

                        if (!TextUtils.isEmpty(jsonObject.getString("goods_type"))) //订单
                            mOrderIds.get(position).goods_type = jsonObject.getString("goods_type");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // This runs for every mixed row, including an empty logo string, so each bind replaces
            // whatever image the recycled view showed before.
            FrescoUtils.loadImage(logo_url, ((MixViewHolder) holder).systemLogo);

            ((MixViewHolder) holder).jumpBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An announcement opens only when it has a non-empty url. An order opens only
                    // when this bind stored an entry for its position.
                    if (type == 2 && !TextUtils.isEmpty(mListBeen.get(position).url)) { // 公告
                        Bundle bundle = new Bundle();
                        bundle.putString("system_url", mListBeen.get(position).url);
                        bundle.putString("system_title", mListBeen.get(position).title);
                        JumperUtils.JumpTo(mContext, SystemNoticeWebActivity.class, bundle);
                    } else if (type == 3 && (mOrderIds.get(position) != null)) { //订单 -- 跳到订单界面
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", mOrderIds.get(position).order_id);
                        // Only the exact goods type "LEASE_POSTPAID" goes to the lease screen; any
                        // other value, including null, goes to the regular order details.
                        if(TextUtils.equals(mOrderIds.get(position).goods_type,"LEASE_POSTPAID")){
                            JumperUtils.JumpTo(mContext, LeaseOrderDetailActivity.class, bundle);
                        } else
                            JumperUtils.JumpTo(mContext, OrderDetailsActivity.class, bundle);
                    }
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mListBeen == null ? 0 : mListBeen.size();
    }

    class TextViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.system_date)
        TextView systemDate;
        @BindView(R.id.system_content)
        TextView systemContent;

        TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class TextBtnViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.system_date)
        TextView systemDate;
        @BindView(R.id.system_content)
        TextView systemContent;
        @BindView(R.id.jump_btn)
        TextView jumpBtn;

        TextBtnViewHolder(View itemView) {
            super(itemView);
            // AutoUtils sizing is applied to the row only in this holder; the text and mixed
            // holders bind without it.
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class MixViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.system_date)
        TextView systemDate;
        @BindView(R.id.system_content)
        TextView systemContent;
        @BindView(R.id.system_logo)
        SimpleDraweeView systemLogo;
        @BindView(R.id.jump_btn)
        TextView jumpBtn;

        MixViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
