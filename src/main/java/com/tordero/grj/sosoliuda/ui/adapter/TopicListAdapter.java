/*
 * Feeds a RecyclerView that shows one topic. Position 0 holds the topic from bean, and position 1
 * holds a count of the users in mSelectList with their avatars in a nested horizontal list. Each
 * later position holds a sub-topic from chat_topic, or a single empty-state row when that list is
 * null or empty. bean is fixed by the constructor, while setData swaps both lists and redraws
 * every row. getItemViewType picks one of three row types by position, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills it; taps go to the TopicListListner or open
 * ThumbActivity1.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse;
import com.tordero.grj.sosoliuda.model.bean.SearchSubjectBean;
import com.tordero.grj.sosoliuda.model.bean.TopicDetailBean;
import com.tordero.grj.sosoliuda.ui.friends.ThumbActivity1;
import com.tordero.grj.sosoliuda.ui.view.ShowImageListView;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class TopicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int BASICINFO = 1;
    public final int FRENDSLIST = 2;
    public final int COMMENTS = 3;


    Context context;
    /**
     * Sub-topics: row position p shows chat_topic.get(p - 2), so index 0 appears at position 2.
     */
    List<SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> chat_topic;
    /**
     * Users shown in row 1; the nested FriendSelectAdapter reads this field at bind time, so it
     * sees the list most recently passed to the constructor or setData.
     */
    private List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean> mSelectList;
    /**
     * The topic shown in row 0; when it is null, getItemCount is 0 and nothing is bound, so no row
     * dereferences it.
     */
    TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean bean;
    /**
     * Scratch reference to the sub-topic being bound, overwritten on each sub-topic bind.
     */
    private SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean chatTopicBean;

    public TopicListAdapter(Context context, TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean bean, List<SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> chat_topic, List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean> mSelectList) {
        this.context = context;
        this.bean = bean;
        this.chat_topic = chat_topic;
        this.mSelectList = mSelectList;
    }

    /**
     * Must be called before any tap on the support label, a sub-topic row or a share icon, since
     * those listeners call topicListListner without a null check.
     */
    public void setOnTopicListListner(TopicListListner topicListListner) {
        this.topicListListner = topicListListner;
    }

    TopicListListner topicListListner;

    /**
     * Replaces both lists, but not bean, and calls notifyDataSetChanged, so the row count and
     * every row are recomputed; e.g. going from 0 to 4 sub-topics moves the count from 3 to 6.
     */
    public void setData(List<SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> chat_topic, List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean> mSelectList) {
        this.chat_topic = chat_topic;
        this.mSelectList = mSelectList;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Types 1 and 3 both use item_topic_info and differ only in holder class; the final branch
        // also catches any type other than 1 or 2.
        if (BASICINFO == viewType) {
            // View.inflate gets no parent, so the root receives no layout params from the
            // RecyclerView; each branch sets full width and wrapping height by hand.
            View view_info = View.inflate(context, R.layout.item_topic_info, null);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view_info.setLayoutParams(layoutParams1);
            holder = new MyViewHolder1(view_info);
        } else if (FRENDSLIST == viewType) {
            View view_info = View.inflate(context, R.layout.item_topic_dianzan, null);
            LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view_info.setLayoutParams(layoutParams5);
            MyViewHolder2 viewHolder2 = new MyViewHolder2(view_info);
            holder = viewHolder2;
        } else {
            View view_info = View.inflate(context, R.layout.item_topic_info, null);
            LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view_info.setLayoutParams(layoutParams6);
            MyViewHolder3 viewHolder3 = new MyViewHolder3(view_info);
            holder = viewHolder3;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof MyViewHolder1) {
            final MyViewHolder1 holder1 = (MyViewHolder1) holder;
            // The topic row hides the empty-state text, sub-count header, divider and tag strip
            // that share this layout, and always shows the content block.
            holder1.tvNoinf0.setVisibility(View.GONE);
            holder1.linear.setVisibility(View.VISIBLE);
            holder1.tvDynamicName.setText(bean.getFrom_user().getReal_name());
            if (TextUtils.isEmpty(bean.getTitle())) {
                holder1.tvTitle.setText("无标题");
            } else {
                holder1.tvTitle.setText(bean.getTitle());
            }
            holder1.tvContent.setText(bean.getContent());
            holder1.childCount.setVisibility(View.GONE);
            holder1.line.setVisibility(View.GONE);
            holder1.linearTag.setVisibility(View.GONE);

            // Label text and icon both follow bean.isLiked(), one drawable for true and another
            // for false; the setText below writes the same text again.
            if (bean.isLiked()) {
                ResourcesUtils.setTvaddDrawable(holder1.tvSupport, "取消", R.drawable.icon_yidianzan, 1, 20);

            } else {
                ResourcesUtils.setTvaddDrawable(holder1.tvSupport, "点赞", R.drawable.icon_dianzan, 1, 20);
            }
            holder1.tvSupport.setText(bean.isLiked() ? "取消" : "点赞");
            // Images are filled only when both getImages() and its image list are non-null; each
            // entry's data string is passed on in order.
            if (bean.getImages() != null && bean.getImages().getImage() != null) {
                holder1.images.setVisibility(View.VISIBLE);
                List<String> list = new ArrayList<>();
                for (TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.ImagesBean.ImageBean bean1 : bean.getImages().getImage()) {
                    list.add(bean1.getData());
                }

                holder1.images.setImageList(list);
            }
            // Create time is parsed as seconds and multiplied by 1000 to get milliseconds, e.g.
            // "1500000000" becomes 1500000000000; a non-numeric string throws
            // NumberFormatException. The weekday from DateUtil.getCurrentWeek1 follows after three
            // spaces.
            String createTime = DateUtil.getDateToString(Long.parseLong(bean.getCreate_time()) * 1000, "yyyy-MM-dd HH:mm:ss");
            holder1.tvSubjectDate.setText(createTime +"   "+DateUtil.getCurrentWeek1(createTime));
            // Gender "F", or the other literal beside it, selects svDynamicFemale; any other
            // value, null included, uses svDynamicMale, and only the chosen view stays visible.
            if ("F".equals(bean.getFrom_user().getGender()) || "女".equals(bean.getFrom_user().getGender())) {
                FrescoUtils.loadImage(bean.getFrom_user().getAvatar(), holder1.svDynamicFemale);
                holder1.svDynamicMale.setVisibility(View.GONE);
                holder1.svDynamicFemale.setVisibility(View.VISIBLE);
            } else {

                FrescoUtils.loadImage(bean.getFrom_user().getAvatar(), holder1.svDynamicMale);
                holder1.svDynamicFemale.setVisibility(View.GONE);
                holder1.svDynamicMale.setVisibility(View.VISIBLE);
            }

            holder1.tvSupport.setVisibility(View.VISIBLE);
            holder1.imageShare.setVisibility(View.GONE);
            holder1.tvComment.setVisibility(View.GONE);

        } else if (holder instanceof MyViewHolder2) {
            MyViewHolder2 holder2 = (MyViewHolder2) holder;
            // Null and empty lists are handled alike, with a placeholder count text and a hidden
            // more-arrow; in these cases the nested list gets no adapter.
            if (mSelectList == null) {
                holder2.tvNum.setText("无人点赞");
                holder2.ivHaveMore.setVisibility(View.GONE);
            } else if (mSelectList.size() == 0) {
                holder2.tvNum.setText("无人点赞");
                holder2.ivHaveMore.setVisibility(View.GONE);
            } else {
                holder2.ivHaveMore.setVisibility(View.VISIBLE);
                // A fresh horizontal layout manager and FriendSelectAdapter are created on every
                // bind of row 1.
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
                mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder2.recyclerview.setLayoutManager(mLayoutManager);
                // The count text is the list size followed by a fixed suffix, e.g. 3 users give
                // "3" plus the suffix.
                holder2.tvNum.setText(mSelectList.size() + "人点赞");

                holder2.linear.setVisibility(View.VISIBLE);
                FriendSelectAdapter mSelectAdapter = new FriendSelectAdapter();
                holder2.recyclerview.setAdapter(mSelectAdapter);
            }
        } else {
            MyViewHolder3 holder3 = (MyViewHolder3) holder;
            // The sub-count header, with the count coloured red through Html.fromHtml, is built on
            // every sub-topic row but shown only at position 2.
            holder3.childCount.setText(Html.fromHtml("子主题" + "<font color='#FF0000'>(" + bean.getSub_count() + ")" + "</font>"));
            // With no sub-topics getItemCount returns 3, so this row at position 2 shows only the
            // empty-state text and the header; returning early skips the position - 2 lookup and
            // the listeners.
            if (chat_topic == null || chat_topic.size() == 0) {
                holder3.linear.setVisibility(View.GONE);
                holder3.tvNoinf0.setVisibility(View.VISIBLE);
                return;
            }
            holder3.linear.setVisibility(View.VISIBLE);
            holder3.tvNoinf0.setVisibility(View.GONE);
            // Position 2 maps to chat_topic index 0; e.g. with 4 sub-topics, positions 2 to 5 read
            // indices 0 to 3.
            chatTopicBean = chat_topic.get(position - 2);
            holder3.tvDynamicName.setText(chatTopicBean.getFrom_user().getReal_name());
            holder3.tvTitle.setText(chatTopicBean.getTitle());
            holder3.tvContent.setText(chatTopicBean.getContent());
            holder3.images.setVisibility(View.GONE);
            holder3.ivHaveReaded.setVisibility(chatTopicBean.getIs_read().equals("false")?View.VISIBLE:View.GONE);

            // Tag names are joined with "|", e.g. a, b, c becomes "a|b|c". While the joined text
            // is still empty, a name is taken as is, so an empty first name lets the next one
            // start the text without a separator.
            if (chatTopicBean.getTags() != null && chatTopicBean.getTags().getTag() != null && chatTopicBean.getTags().getTag().size() > 0) {
                holder3.linearTag.setVisibility(View.VISIBLE);
                String tv_tags = "";
                for (SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.TagsBean.TagBean bean : chatTopicBean.getTags().getTag()) {
                    if (TextUtils.isEmpty(tv_tags)) {
                        tv_tags = bean.getTag_name();
                    } else {
                        tv_tags = tv_tags + "|" + bean.getTag_name();
                    }
                }
                holder3.tvTag.setText(tv_tags);
            } else {
                holder3.linearTag.setVisibility(View.GONE);
            }

            // Only the first sub-topic row shows the sub-count header and the divider above the
            // list.
            if (position == 2) {
                holder3.childCount.setVisibility(View.VISIBLE);
                holder3.line.setVisibility(View.VISIBLE);
            } else {
                holder3.childCount.setVisibility(View.GONE);
                holder3.line.setVisibility(View.GONE);
            }


            String time = DateUtil.getDateToString(Long.parseLong(chatTopicBean.getCreate_time()) * 1000, "yyyy-MM-dd HH:mm:ss");
            holder3.tvSubjectDate.setText(time +"   "+DateUtil.getCurrentWeek1(time));
            if ("F".equals(chatTopicBean.getFrom_user().getGender()) || "女".equals(chatTopicBean.getFrom_user().getGender())) {
                FrescoUtils.loadImage(chatTopicBean.getFrom_user().getAvatar(), holder3.svDynamicFemale);
                holder3.svDynamicMale.setVisibility(View.GONE);
                holder3.svDynamicFemale.setVisibility(View.VISIBLE);
            } else {
                FrescoUtils.loadImage(chatTopicBean.getFrom_user().getAvatar(), holder3.svDynamicMale);
                holder3.svDynamicFemale.setVisibility(View.GONE);
                holder3.svDynamicMale.setVisibility(View.VISIBLE);
            }
            // Sub-topic rows invert row 0's controls: the support label is hidden, and the share
            // icon and comment label are shown.
            holder3.tvSupport.setVisibility(View.GONE);
            holder3.imageShare.setVisibility(View.VISIBLE);
            holder3.tvComment.setVisibility(View.VISIBLE);
            // The tap re-reads chat_topic at position - 2 when it fires, so it uses the list
            // current at that moment, not chatTopicBean.
            holder3.alAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    topicListListner.turnToChildDetail(chat_topic.get(position - 2).getId(), chat_topic.get(position - 2).getParent_id(), position - 2);
                }
            });
            holder3.imageShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    topicListListner.share(position - 2);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Row count is 0 without bean, and 3 when chat_topic is null or empty (topic, user
        // summary, empty-state row); otherwise it is 2 plus the sub-topic count, e.g. 5 sub-topics
        // give 7 rows.
        return bean == null ? 0 : chat_topic == null ? 3 : chat_topic.size() == 0 ? 3 : 2 + chat_topic.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is BASICINFO, 1 is FRENDSLIST, and every position from 2 on is COMMENTS,
        // which matches the position - 2 offset used in onBindViewHolder.
        return position == 0 ? BASICINFO : position == 1 ? FRENDSLIST : COMMENTS;
    }

    public class MyViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.child_count)
        TextView childCount;
        @BindView(R.id.line)
        TextView line;
        @BindView(R.id.sv_dynamic_female)
        SimpleDraweeView svDynamicFemale;
        @BindView(R.id.sv_dynamic_male)
        SimpleDraweeView svDynamicMale;
        @BindView(R.id.tv_dynamic_name)
        TextView tvDynamicName;
        @BindView(R.id.tv_subject_date)
        TextView tvSubjectDate;
        @BindView(R.id.al_user_info)
        AutoLinearLayout alUserInfo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.images)
        ShowImageListView images;
        @BindView(R.id.tv_support)
        TextView tvSupport;
        @BindView(R.id.image_share)
        ImageView imageShare;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.ll_like)
        AutoLinearLayout llLike;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.linear_tag)
        AutoLinearLayout linearTag;
        @BindView(R.id.linear)
        AutoLinearLayout linear;
        @BindView(R.id.iv_have_readed)
        ImageView ivHaveReaded;
        @BindView(R.id.tv_noinf0)
        TextView tvNoinf0;
        @BindView(R.id.al_all)
        AutoLinearLayout alAll;

        public MyViewHolder1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvSupport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    topicListListner.dianZan();
                }
            });
        }
    }

    /**
     * Holder for row 1: the count text, the nested avatar list, the more-arrow, and the clickable
     * container bound from R.id.linear_list.
     */
    public class MyViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;
        @BindView(R.id.iv_have_more)
        ImageView ivHaveMore;
        @BindView(R.id.linear_list)
        AutoLinearLayout linear;

        public MyViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A tap puts bean's id under the key "topicalId" in a Bundle and opens ThumbActivity1
            // through JumperUtils; bean is read at tap time.
            linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("topicalId", bean.getId());
                    JumperUtils.JumpTo(context, ThumbActivity1.class, bundle);
                }
            });
        }
    }

    /**
     * Holder for sub-topic rows and the empty-state row; it binds the same views as MyViewHolder1
     * but sets no listeners here, since onBindViewHolder sets them per position.
     */
    public class MyViewHolder3 extends RecyclerView.ViewHolder {
        @BindView(R.id.child_count)
        TextView childCount;
        @BindView(R.id.line)
        TextView line;
        @BindView(R.id.sv_dynamic_female)
        SimpleDraweeView svDynamicFemale;
        @BindView(R.id.sv_dynamic_male)
        SimpleDraweeView svDynamicMale;
        @BindView(R.id.tv_dynamic_name)
        TextView tvDynamicName;
        @BindView(R.id.tv_subject_date)
        TextView tvSubjectDate;
        @BindView(R.id.al_user_info)
        AutoLinearLayout alUserInfo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.images)
        ShowImageListView images;
        @BindView(R.id.tv_support)
        TextView tvSupport;
        @BindView(R.id.image_share)
        ImageView imageShare;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.ll_like)
        AutoLinearLayout llLike;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.linear_tag)
        AutoLinearLayout linearTag;
        @BindView(R.id.linear)
        AutoLinearLayout linear;
        @BindView(R.id.iv_have_readed)
        ImageView ivHaveReaded;
        @BindView(R.id.tv_noinf0)
        TextView tvNoinf0;
        @BindView(R.id.al_all)
        AutoLinearLayout alAll;

        public MyViewHolder3(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 点赞用户头像列表
     */
    class FriendSelectAdapter extends RecyclerView.Adapter<FriendSelectAdapter.FriendSelectViewHolder> {

        @Override
        public FriendSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent but attachToRoot false gives the row layout params from
            // the nested RecyclerView without adding it there yet.
            View view = LayoutInflater.from(context).inflate(R.layout.item_theme_head, parent, false);
            return new FriendSelectViewHolder(view);
        }

        @Override
        public void onBindViewHolder(FriendSelectViewHolder holder, int position) {
            // Same gender rule as the topic rows: "F" or the other literal shows the female avatar
            // view, and anything else, null included, shows the male one.
            if (!"F".equals(mSelectList.get(position).sex) && !"女".equals(mSelectList.get(position).sex)) {
                holder.mSvFemale.setVisibility(View.GONE);
                holder.mSvMale.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(mSelectList.get(position).avatar, holder.mSvMale);
            } else {
                holder.mSvFemale.setVisibility(View.VISIBLE);
                holder.mSvMale.setVisibility(View.GONE);
                FrescoUtils.loadImage(mSelectList.get(position).avatar, holder.mSvFemale);
            }
        }

        @Override
        public int getItemCount() {
            // Reads the outer mSelectList directly; this adapter is attached only when that list
            // is non-null and non-empty.
            return mSelectList.size();
        }

        class FriendSelectViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.sv_female)
            SimpleDraweeView mSvFemale;
            @BindView(R.id.sv_male)
            SimpleDraweeView mSvMale;

            public FriendSelectViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Receiver for row taps, set through setOnTopicListListner.
     */
    public interface TopicListListner {
        void dianZan();
        /**
         * The second argument receives getParent_id and the third the index in chat_topic.
         */
        void turnToChildDetail(String id, String parentId, int position);
        /**
         * Receives the chat_topic index of the tapped row, which is the adapter position minus 2.
         */
        void share(int position);
    }
}
