/*
 * Drives a RecyclerView showing one topic: row 0 is the topic itself, row 1 the users who liked
 * it, and every later row one reply. getItemViewType maps the position to one of three view types,
 * onCreateViewHolder inflates the matching layout into MyViewHolder1, MyViewHolder2 or
 * MyViewHolder3, and onBindViewHolder fills it from the topic bean, the liked-user list and the
 * reply list. Reply rows are offset by two, so position p shows chat_topic.get(p - 2). Taps on
 * reply rows and their pictures go to a ClickListener that must be set with SetClickListenr first,
 * while the likes row opens ThumbActivity1 itself. setData swaps in new reply and like lists and
 * redraws every row.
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
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse;
import com.tordero.grj.sosoliuda.model.bean.SubjectReplyListBean;
import com.tordero.grj.sosoliuda.model.bean.TopicDetailBean;
import com.tordero.grj.sosoliuda.ui.friends.ThumbActivity1;
import com.tordero.grj.sosoliuda.ui.view.ShowImageListView;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class ChildTopicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Used as view type codes by getItemViewType and onCreateViewHolder; the three values must
     * stay distinct.
     */
    public final int BASICINFO = 1;//基本信息
    public final int FRENDSLIST = 2;//点赞头像列表
    public final int COMMENTS = 3;//回复列表
    /**
     * The topic shown in row 0; when it is null getItemCount returns 0 and nothing is drawn.
     */
    TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean bean;
    /**
     * Replies in display order; a null or empty list still yields one reply row that shows the
     * no-content text.
     */
    List<SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean> chat_topic;
    /**
     * Reply total shown in the header of the first reply row; empty text is shown as 0.
     */
    private String count;
    /**
     * Holds whichever reply was bound last; it is overwritten on every reply bind, so the click
     * handlers re-read the reply from chat_topic instead.
     */
    private SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean chatTopicBean;
    private ClickListener clickListener;
    /**
     * Users who liked the topic; read both by the likes row and by every FriendSelectAdapter it
     * creates.
     */
    private List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean> mSelectList;

    /**
     * Leaves mSelectList null, so the likes row reads 无人点赞 until setData supplies a list.
     */
    public ChildTopicListAdapter(Context context,
                                 TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean bean,
                                 List<SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean> chat_topic,
                                 String count) {
        this.context = context;
        this.bean = bean;
        this.chat_topic = chat_topic;
        this.count = count;
    }

    public ChildTopicListAdapter(Context context,
                                 TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean bean,
                                 List<SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean> chat_topic,
                                 List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean> selectList,
                                 String count) {
        this.context = context;
        this.bean = bean;
        this.chat_topic = chat_topic;
        this.mSelectList = selectList;
        this.count = count;
    }

    /**
     * Replaces the replies, count and liked users but keeps the topic bean, then
     * notifyDataSetChanged rebinds every row, including the likes row, which builds a fresh avatar
     * adapter from the new list.
     */
    public void setData(List<SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean> chat_topic, List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean> selectList, String count) {
        this.chat_topic = chat_topic;
        this.count = count;
        this.mSelectList = selectList;
        notifyDataSetChanged();
    }

    /**
     * Must be called before any reply or picture tap, because those handlers call clickListener
     * without a null check.
     */
    public void SetClickListenr(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Each layout is inflated without a parent, so its root layout attributes are not applied;
        // the explicit full-width, wrap-height params make rows span the list.
        if (BASICINFO == viewType) {
            View view_info = View.inflate(context, R.layout.item_topic_info, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                    , LinearLayout.LayoutParams.WRAP_CONTENT);
            view_info.setLayoutParams(params);
            holder = new MyViewHolder1(view_info);
        } else if (FRENDSLIST == viewType) {
            View view_info = View.inflate(context, R.layout.item_topic_dianzan, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                    , LinearLayout.LayoutParams.WRAP_CONTENT);
            view_info.setLayoutParams(params);
            holder = new MyViewHolder2(view_info);
        } else {
            View view_info = View.inflate(context, R.layout.item_topic_reply, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                    , LinearLayout.LayoutParams.WRAP_CONTENT);
            view_info.setLayoutParams(params);
            holder = new MyViewHolder3(view_info);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder1) {//基本信息
            MyViewHolder1 holder1 = (MyViewHolder1) holder;
            // The header row always shows its content block and hides the empty-state text.
            holder1.tvNoinf0.setVisibility(View.GONE);
            holder1.linear.setVisibility(View.VISIBLE);
            holder1.tvDynamicName.setText(bean.getFrom_user().getReal_name());
            if (TextUtils.isEmpty(bean.getTitle()))
                holder1.tvTitle.setText("无标题");
            else
                holder1.tvTitle.setText(bean.getTitle());
            holder1.tvContent.setText(bean.getContent());
            holder1.childCount.setVisibility(View.GONE);
            holder1.line.setVisibility(View.GONE);
            holder1.linearTag.setVisibility(View.GONE);
            // The like button's drawable and text follow isLiked, though the button itself is
            // hidden further down.
            if (bean.isLiked())
                ResourcesUtils.setTvaddDrawable(holder1.tvSupport, "取消", R.drawable.icon_yidianzan, 1, 20);
            else
                ResourcesUtils.setTvaddDrawable(holder1.tvSupport, "点赞", R.drawable.icon_dianzan, 1, 20);
            holder1.tvSupport.setText(bean.isLiked() ? "取消" : "点赞");
            //处理图片显示逻辑
            if (null != bean.getImages() && null != bean.getImages().getImage()) {
                holder1.images.setVisibility(View.VISIBLE);
                List<String> clearCache = new ArrayList<String>();
                for (TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.ImagesBean.ImageBean imageBean : bean.getImages().getImage()) {
                    clearCache.add(imageBean.getData());
                }
                holder1.images.setImageList(clearCache);
            }
            //处理日期逻辑
            String data = DateUtil.getDateToString(Long.parseLong(bean.getCreate_time()) * 1000, "yyyy-MM-dd HH:mm:ss");
            // The formatted date string is fed back to getCurrentWeek1, so the weekday comes from
            // the same text, separated from it by three spaces.
            holder1.tvSubjectDate.setText(data + "   " + DateUtil.getCurrentWeek1(data));
            //处理用户图片性别
            String sex = bean.getFrom_user().getGender();
            // Only F or 女 select the female avatar view; any other gender, including null, falls
            // to the male one, and just one of the two stays visible.
            if ("F".equals(sex) || "女".equals(sex)) {
                FrescoUtils.loadImage(bean.getFrom_user().getAvatar(), holder1.svDynamicFemale);
                holder1.svDynamicMale.setVisibility(View.GONE);
                holder1.svDynamicFemale.setVisibility(View.VISIBLE);

            } else {
                FrescoUtils.loadImage(bean.getFrom_user().getAvatar(), holder1.svDynamicMale);
                holder1.svDynamicFemale.setVisibility(View.GONE);
                holder1.svDynamicMale.setVisibility(View.VISIBLE);
            }
            // The like, comment and share controls are hidden in this row regardless of the values
            // set above.
            holder1.tvSupport.setVisibility(View.GONE);
            holder1.tvComment.setVisibility(View.GONE);
            holder1.imageShare.setVisibility(View.GONE);

        } else if (holder instanceof MyViewHolder2) {//点赞列表
            MyViewHolder2 holder2 = (MyViewHolder2) holder;
            // A null list and an empty list give the same result: the no-likes text and a hidden
            // arrow.
            if (null == mSelectList) {
                holder2.tvNum.setText("无人点赞");
                holder2.ivHaveMore.setVisibility(View.GONE);
            } else if (0 == mSelectList.size()) {
                holder2.tvNum.setText("无人点赞");
                holder2.ivHaveMore.setVisibility(View.GONE);
            } else {
                holder2.ivHaveMore.setVisibility(View.VISIBLE);

                // A new horizontal layout manager and avatar adapter are made on every bind; the
                // adapter reads mSelectList directly, so it shows whatever list the outer adapter
                // holds. Example: three liked users give the text 3人点赞 and three avatars.
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
                mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder2.recyclerview.setLayoutManager(mLayoutManager);
                holder2.tvNum.setText(mSelectList.size() + "人点赞");
                holder2.linear.setVisibility(View.VISIBLE);
                FriendSelectAdapter mSelectAdapter = new FriendSelectAdapter();
                holder2.recyclerview.setAdapter(mSelectAdapter);
            }
        } else {//评论列表部分
            MyViewHolder3 holder3 = (MyViewHolder3) holder;
            // With no replies, the single row at position 2 shows only the no-content text.
            if (null == chat_topic || 0 == chat_topic.size()) {
                holder3.linear.setVisibility(View.GONE);
                holder3.tvNoinf0.setVisibility(View.VISIBLE);
            } else {
                // Positions 0 and 1 are the header and likes rows, so position 2 maps to index 0;
                // with five replies getItemCount is 7 and the last row, position 6, shows index 4.
                chatTopicBean = chat_topic.get(position - 2);
                holder3.linear.setVisibility(View.VISIBLE);
                holder3.tvNoinf0.setVisibility(View.GONE);
                // Html.fromHtml renders the count in grey after 评论; with count "12" the text reads
                // 评论(12).
                holder3.childCount.setText(Html.fromHtml("评论" + "<font color='#636363'>(" + (TextUtils.isEmpty(count) ? "0" : count) + ")</font>"));
                // Only position 2 shows the comment header and divider; other reply rows hide them
                // explicitly, so a recycled holder that once showed them does not keep them.
                if (position == 2) {
                    holder3.childCount.setVisibility(View.VISIBLE);
                    holder3.line.setVisibility(View.VISIBLE);
                } else {
                    holder3.childCount.setVisibility(View.GONE);
                    holder3.line.setVisibility(View.GONE);
                }
                //处理日期逻辑
                String data = DateUtil.getDateToString(Long.parseLong(chatTopicBean.getCreate_time()) * 1000, "yyyy-MM-dd HH:mm:ss");
                holder3.tvSubjectDate.setText(data + "   " + DateUtil.getCurrentWeek1(data));
                // A reply to another user is prefixed with 回复 and the target name in blue;
                // escaping turns, for example, a < typed in the content into &lt; so fromHtml
                // shows it literally.
                if (null != chatTopicBean.getTo_user() && null != chatTopicBean.getTo_user().real_name) {
                    // 用户输入的文本需转义后再拼入 HTML
                    String strContext = "回复<font color='#495F8D'>" + "" + TextUtils.htmlEncode(chatTopicBean.getTo_user().real_name) + ":" + "</font>"
                            + (null == chatTopicBean.getContent() ? "" : TextUtils.htmlEncode(chatTopicBean.getContent()));
                    holder3.tvContent.setText(Html.fromHtml(strContext));
                } else {
                    // Without a target name the content is set as plain text, so no HTML parsing
                    // or escaping applies.
                    holder3.tvContent.setText(chatTopicBean.getContent());
                }
                holder3.tvDynamicName.setText(chatTopicBean.getFrom_user().getReal_name());
                String sex = chatTopicBean.getFrom_user().getGender();
                if ("F".equals(sex) || "女".equals(sex)) {//用户的性别图片
                    FrescoUtils.loadImage(chatTopicBean.getFrom_user().getAvatar(), holder3.svDynamicFemale);
                    holder3.svDynamicMale.setVisibility(View.GONE);
                    holder3.svDynamicFemale.setVisibility(View.VISIBLE);
                } else {
                    FrescoUtils.loadImage(chatTopicBean.getFrom_user().getAvatar(), holder3.svDynamicMale);
                    holder3.svDynamicFemale.setVisibility(View.GONE);
                    holder3.svDynamicMale.setVisibility(View.VISIBLE);
                }
                // The reply picture is shown only when the first image entry exists; later images
                // in the list are not displayed here.
                if (null == chatTopicBean.getImages() || null == chatTopicBean.getImages().getImage() || chatTopicBean.getImages().getImage().size() <= 0 || chatTopicBean.getImages().getImage().get(0) == null) {//回复的图片
                    holder3.svReplyPic.setVisibility(View.GONE);
                } else {
                    holder3.svReplyPic.setVisibility(View.VISIBLE);
                    FrescoUtils.loadImage(chatTopicBean.getImages().getImage().get(0).getData(), holder3.svReplyPic);

                    // The click handler looks the reply up again by the position captured at bind
                    // time and passes its first image's data to toShowImg.
                    holder3.svReplyPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {//显示原图
                            clickListener.toShowImg(chat_topic.get(position - 2).getImages().getImage().get(0).getData());
                        }
                    });
                }
                // The more button appears only on the current user's own replies: the reply's user
                // id must be non-empty and equal the user_id string cached in the app's ACache.
                if (!TextUtils.isEmpty(chat_topic.get(position - 2).getFrom_user().getUser_id()) && chat_topic.get(position - 2).getFrom_user().getUser_id().equals(SosoliudaApp.getACache().getAsString("user_id"))) {
                    holder3.tvMore.setVisibility(View.VISIBLE);
                } else {
                    holder3.tvMore.setVisibility(View.GONE);
                }
                // Handlers are set on every bind and replace the previous ones, each reading
                // chat_topic at tap time at the index captured in this bind.
                holder3.tvSupport.setOnClickListener(new View.OnClickListener() {//回复其他人的评论
                    @Override
                    public void onClick(View v) {
                        clickListener.toReply(chat_topic.get(position - 2).getId(), chat_topic.get(position - 2).getFrom_user().getReal_name(), chat_topic.get(position - 2).getFrom_user().getUser_id());
                    }
                });
                holder3.tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.toSetting(chat_topic.get(position - 2));
                    }
                });

            }
        }
    }

    @Override
    public int getItemCount() {
        // Row count: 0 without a topic, 3 when there are no replies (header, likes row, empty
        // reply row), otherwise 2 plus the number of replies.
        return null == bean ? 0 : (null == chat_topic || 0 == chat_topic.size() ? 3 : 2 + chat_topic.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 are fixed; every higher position, including the empty placeholder, is
        // a reply row.
        if (0 == position)
            return BASICINFO;
        else if (1 == position)
            return FRENDSLIST;
        else
            return COMMENTS;
    }

    //基本信息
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
        }
    }

    //点赞的列表
    public class MyViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_have_more)
        ImageView ivHaveMore;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;
        @BindView(R.id.linear_list)
        AutoLinearLayout linear;

        public MyViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The arrow opens ThumbActivity1 with the topic id under the key topicalId; bean is
            // read at tap time, so it uses the topic current then.
            ivHaveMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("topicalId", bean.getId());
                    JumperUtils.JumpTo(context, ThumbActivity1.class, bundle);
                }

            });
        }
    }

    //回复部分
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
        @BindView(R.id.sv_reply_pic)
        SimpleDraweeView svReplyPic;
        @BindView(R.id.images)
        ShowImageListView images;
        @BindView(R.id.tv_support)
        TextView tvSupport;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.linear)
        AutoLinearLayout linear;
        @BindView(R.id.tv_noinf0)
        TextView tvNoinf0;
        @BindView(R.id.rl_content)
        AutoRelativeLayout rlContent;
        @BindView(R.id.al_all)
        AutoLinearLayout alAll;

        public MyViewHolder3(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Callbacks for reply-row actions; toShowImg, toSetting and toReply are called from handlers
     * set in onBindViewHolder.
     */
    public interface ClickListener {
        void toShowImg(String url);

        void toSetting(SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean getBean);

        void toLike(String id);

        void toReply(String id, String realname, String user_id);
    }

    /**
     * Inner adapter for the horizontal avatar strip in the likes row; it holds no data of its own
     * and reads the outer mSelectList.
     */
    class FriendSelectAdapter extends RecyclerView.Adapter<FriendSelectAdapter.FriendSelectViewHolder> {

        @Override
        public FriendSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent with attachToRoot false, so the item's own layout
            // attributes apply and RecyclerView attaches it.
            View view = LayoutInflater.from(context).inflate(R.layout.item_theme_head, parent, false);
            return new FriendSelectViewHolder(view);
        }

        @Override
        public void onBindViewHolder(FriendSelectViewHolder holder, int position) {
            // Same gender rule as the other rows: F or 女 shows and loads the female view, anything
            // else the male view.
            if ("F".equals(mSelectList.get(position).sex) || "女".equals(mSelectList.get(position).sex)) {
                holder.mSvFemale.setVisibility(View.VISIBLE);
                holder.mSvMale.setVisibility(View.GONE);
                FrescoUtils.loadImage(mSelectList.get(position).avatar, holder.mSvFemale);
            } else {
                holder.mSvFemale.setVisibility(View.GONE);
                holder.mSvMale.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(mSelectList.get(position).avatar, holder.mSvMale);
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list, so an unset list yields an empty strip.
            return null == mSelectList ? 0 : mSelectList.size();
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
}
