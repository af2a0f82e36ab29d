/*
 * Shows the replies under one circle post as a RecyclerView list, one row per reply bean, and
 * forwards row taps to an OnCircleSpaceOperationListener. setData swaps the list and refreshes
 * either every row or a single one. onBindViewHolder fills each row from its bean: the current
 * user's own replies get a delete button, and the recipient's name becomes a link to that user's
 * profile unless the recipient is user_id_gen. The holder's views are bound by ButterKnife in its
 * constructor, and the ClickableSpan subclass both forwards the tap and colors the linked name.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.CircleSpaceBean;
import com.tordero.grj.sosoliuda.ui.friends.card.OnCircleSpaceOperationListener;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.TimerUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CircleSpaceGenDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Replies in display order; may be null, in which case getItemCount reports zero rows.
     */
    private List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> listReply;
    /**
     * Compared with each reply's sender id to decide whether the delete button shows.
     */
    private String myUserId;
    /**
     * Replies addressed to this id are shown as plain "回复:" text, with no name link.
     */
    private String user_id_gen;

    public CircleSpaceGenDetailAdapter(Context ctx, List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> list, String myUserID, String user_id) {
        context = ctx;
        myUserId = myUserID;
        user_id_gen = user_id;
        listReply = list;
    }

    /**
     * 通知更新数据
     *
     * @param list
     * @param adapterPosition
     */
    public void setData(List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> list, int adapterPosition) {
        listReply = list;
        // -1 means the whole list changed; any other value is the single row to redraw, e.g. 3
        // redraws only the fourth row.
        if (adapterPosition == -1) {
            notifyDataSetChanged();
        } else {
            notifyItemChanged(adapterPosition);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_circle_gen_detail, parent, false);
        return new CircleSpaceGenDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (listReply != null && listReply.size() != 0) {
            CircleSpaceGenDetailViewHolder viewHolder = (CircleSpaceGenDetailViewHolder) holder;
            final CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean bean = listReply.get(position);
            // create_time must be a numeric string; Long.parseLong throws on anything else,
            // including null.
            viewHolder.itemDate.setText(TimerUtils.getSimpleFormatedDateTime(Long.parseLong(bean.create_time)));
            // Avatar, name, delete button and reply text are set only when both the sender and the
            // recipient are present, and cleared otherwise.
            if (bean.from_user != null && bean.to_user != null) {
                FrescoUtils.loadImage(bean.from_user.avatar, viewHolder.itemHead);
                viewHolder.itemName.setText(bean.from_user.real_name);
                //如果是自己的回复则显示删除按钮
                if (bean.from_user.user_id.equals(myUserId)) {
                    viewHolder.itemDelete.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.itemDelete.setVisibility(View.GONE);
                }
                // Replies addressed to user_id_gen leave out the recipient's name; all others name
                // the recipient as a link.
                if (bean.to_user.user_id.equals(user_id_gen)) {
                    viewHolder.itemHuifu.setText("回复:" + bean.content);
                } else {
                    final String to_user_id = bean.to_user.user_id;
                    // The span starts at 2, the length of the "回复" prefix, and ends right after
                    // the name, so only the name is clickable; for a real_name of "abc" it covers
                    // characters 2 to 5.
                    SpannableString spanableInfo = new SpannableString("回复" + bean.to_user.real_name + ":" + bean.content);
                    spanableInfo.setSpan(new Clickable(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("user_id", to_user_id);
                            JumperUtils.JumpTo(context, OtherUserInfoActivity.class, bundle);
                        }
                    }), 2, bean.to_user.real_name.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.itemHuifu.setText(spanableInfo);
                    // Without LinkMovementMethod the TextView would not deliver taps to the
                    // ClickableSpan.
                    viewHolder.itemHuifu.setMovementMethod(LinkMovementMethod.getInstance());
                }
            } else {
                // Cleared explicitly because holders are recycled and would otherwise still show
                // the previous reply's avatar and name.
                viewHolder.itemHead.setImageURI((Uri) null);
                viewHolder.itemName.setText("");
                viewHolder.itemDelete.setVisibility(View.GONE);
                viewHolder.itemHuifu.setText("");
            }

            // The listener field is read when the tap happens, not at bind time, so a listener set
            // after binding still receives taps.
            viewHolder.itemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onCircleSpaceOperationListener != null) {
                        onCircleSpaceOperationListener.onDelete(position);
                    }
                }
            });
            viewHolder.item_ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCircleSpaceOperationListener != null) {
                        // The first argument passed to onComment is always 0 here; position
                        // identifies the tapped reply.
                        onCircleSpaceOperationListener.onComment(0, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return listReply == null ? 0 : listReply.size();
    }

    /**
     * Read at click time by both row listeners; while it is null, taps are ignored.
     */
    private OnCircleSpaceOperationListener onCircleSpaceOperationListener;

    public void setOnCircleSpaceOperationListener(OnCircleSpaceOperationListener onCircleSpaceOperationListener) {
        this.onCircleSpaceOperationListener = onCircleSpaceOperationListener;
    }

    /**
     * Forwards the name tap and sets the name's color; it is an inner, non-static class so it can
     * reach context for the color resource.
     */
    class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        /*
         * 重写父类点击事件
         */
        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        /*
         * 重写父类updateDrawState方法 我们可以给TextView设置字体颜色,背景颜色等等...
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the text color is set; because super.updateDrawState is not called, the name
            // does not get ClickableSpan's default link color and underline.
            ds.setColor(context.getResources().getColor(R.color.c1a8be2));
        }
    }

    static class CircleSpaceGenDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_head)
        SimpleDraweeView itemHead;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_date)
        TextView itemDate;
        @BindView(R.id.item_delete)
        TextView itemDelete;
        @BindView(R.id.item_huifu)
        TextView itemHuifu;
        @BindView(R.id.item_ll_content)
        LinearLayout item_ll_content;

        CircleSpaceGenDetailViewHolder(View view) {
            super(view);
            // Fills the six @BindView fields through the matching ViewBinder class, which throws
            // if any of those ids is missing from the inflated layout.
            ButterKnife.bind(this, view);
        }
    }


}
