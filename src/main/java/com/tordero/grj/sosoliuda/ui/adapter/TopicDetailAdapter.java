/*
 * Drives a topic detail screen as one RecyclerView list: row 0 shows the topic itself, row 1 shows
 * the like toggle with a count, a horizontal avatar strip and the all/direct comment tabs, and
 * every later row shows one reply, or a single empty-state row when there are none. The topic
 * bean, reply list, avatar list and reply count are shared fields that setData swaps before
 * calling notifyDataSetChanged. getItemCount, getItemViewType and onBindViewHolder all rely on the
 * same fixed offset of two between row position and reply index. Taps are not handled here but
 * forwarded through ClickListener, which must be set before any click.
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
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate every row, resolve colours and launch the avatar-list screen from the inner
     * adapter.
     */
    Context context;

    /**
     * Topic shown in row 0; when it is null getItemCount returns 0, which is what keeps
     * onBindViewHolder from dereferencing it.
     */
    TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean bean;

    List<SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean> chat_topic;//回复的话题
    /**
     * Scratch field overwritten on each reply bind; the click handlers below re-read chat_topic by
     * position instead of using it.
     */
    private SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean chatTopicBean; //话题内容
    /**
     * Recreated on every bind of row 1; it reads mSelectList directly, so it reflects the list's
     * contents at that moment.
     */
    private FriendSelectAdapter mSelectAdapter;
    /**
     * Avatar list shared with FriendSelectAdapter; row 1 appends a placeholder entry with no
     * user_id to this very list, so the list passed in is modified in place and ends up one entry
     * longer than the real avatars.
     */
    private List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean> mSelectList;
    /**
     * Reply total shown in the first reply row's header; a null or empty string is displayed as 0.
     */
    private String count;


    /**
     * Builds an adapter without an avatar list; row 1 then shows a count of 0 and hides the strip
     * until setData supplies one.
     */
    public TopicDetailAdapter(Context context, TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean bean, List<SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean> chat_topic, String count) {
        this.context = context;
        this.bean = bean;
        this.chat_topic = chat_topic;
        this.count = count;
    }

    public TopicDetailAdapter(Context context, TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean bean, List<SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean> chat_topic, List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean> mSelectList, String count) {
        this.context = context;
        this.bean = bean;
        this.chat_topic = chat_topic;
        this.mSelectList = mSelectList;
        this.count = count;
    }

    /**
     * Replaces the replies, avatar list and count but keeps the topic bean, then redraws every
     * row; the bean is read afresh on each bind, so changes made to it in place also appear after
     * this call.
     */
    public void setData(List<SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean> chat_topic, List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean> mSelectList, String count) {
        this.chat_topic = chat_topic;
        this.count = count;
        this.mSelectList = mSelectList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        //话题的详细信息
        if (BASICINFO == viewType) {
            View view_info = View.inflate(context, R.layout.item_topic_info2, null);
            // Inflating with a null parent drops the layout root's own parameters, so explicit
            // MATCH_PARENT width and WRAP_CONTENT height are set to make each row span the list.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view_info.setLayoutParams(layoutParams);
            holder = new MyViewHolder1(view_info);
            //大家点赞
        } else if (FRENDSLIST == viewType) { //评论分类
            View view_info = View.inflate(context, R.layout.item_topic_dianzan2, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view_info.setLayoutParams(layoutParams);
            holder = new MyViewHolder2(view_info);
        } else { //评论
            // Every type other than BASICINFO and FRENDSLIST gets the reply layout;
            // getItemViewType yields only COMMENTS for those positions.
            View view_info = View.inflate(context, R.layout.item_topic_reply, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view_info.setLayoutParams(layoutParams);
            holder = new MyViewHolder3(view_info);

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //话题的详情
        if (holder instanceof MyViewHolder1) {
            MyViewHolder1 viewHolder = (MyViewHolder1) holder;
            // Row 0 hides the empty-state text, the reply-count header, its divider and the tag
            // row, which this holder binds but never uses for the topic.
            viewHolder.tvNoinf0.setVisibility(View.GONE);
            viewHolder.linear.setVisibility(View.VISIBLE);
            String Str_Name = bean.getFrom_user().getReal_name();
            viewHolder.tvDynamicName.setText(Str_Name);
            String Str_Title = bean.getTitle();
            if (TextUtils.isEmpty(Str_Title)) {
                viewHolder.tvTitle.setText("无标题");
            } else {
                viewHolder.tvTitle.setText(Str_Title);
            }
            viewHolder.tvContent.setText(bean.getContent());
            viewHolder.childCount.setVisibility(View.GONE);
            viewHolder.line.setVisibility(View.GONE);
            viewHolder.linearTag.setVisibility(View.GONE);
            viewHolder.tvLocation.setText(TextUtils.isEmpty(bean.getLocation()) ? "——" : bean.getLocation());
            // Images are passed on as each ImageBean's data string in list order; with no image
            // wrapper or list there is no else branch, so images keeps whatever visibility it
            // already had.
            if (bean.getImages() != null && bean.getImages().getImage() != null) {
                viewHolder.images.setVisibility(View.VISIBLE);
                List<TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.ImagesBean.ImageBean> imageList = bean.getImages().getImage();
                List<String> list = new ArrayList<>();
                for (TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.ImagesBean.ImageBean imageBean : imageList) {
                    list.add(imageBean.getData());
                }
                viewHolder.images.setImageList(list);
            }
            // create_time is a seconds string: multiplying by 1000 gives milliseconds, e.g. "60"
            // becomes 60000. Long.parseLong throws NumberFormatException on a null or non-numeric
            // value, which would abort this bind.
            String timedate = DateUtil.getDateToString(Long.parseLong(bean.getCreate_time()) * 1000, "yyyy-MM-dd HH:mm:ss");
            // The formatted string goes through getTimeFormatText here, while reply rows show the
            // raw string followed by getCurrentWeek1's output.
            viewHolder.tvSubjectDate.setText(DateUtil.getTimeFormatText(timedate));
            // Gender "F" or "女" selects the female avatar view; any other value, including null,
            // selects the male one, and calling equals on the literal keeps null from throwing.
            // Exactly one of the two views is left visible.
            if ("F".equals(bean.getFrom_user().getGender()) || "女".equals(bean.getFrom_user().getGender())) {
                FrescoUtils.loadImage(bean.getFrom_user().getAvatar(), viewHolder.svDynamicFemale);
                viewHolder.svDynamicMale.setVisibility(View.GONE);
                viewHolder.svDynamicFemale.setVisibility(View.VISIBLE);
            } else {
                FrescoUtils.loadImage(bean.getFrom_user().getAvatar(), viewHolder.svDynamicMale);
                viewHolder.svDynamicFemale.setVisibility(View.GONE);
                viewHolder.svDynamicMale.setVisibility(View.VISIBLE);
            }

            //点赞或者评论
        } else if (holder instanceof MyViewHolder2) {
            final MyViewHolder2 viewHolder = (MyViewHolder2) holder;
            //0是所有的评论，1是直接评论
            if (bean.getCommentsType() == 0) {
                viewHolder.tvAllComments.setTextColor(context.getResources().getColor(R.color.c333333));
                viewHolder.tvDirectComments.setTextColor(context.getResources().getColor(R.color.c777777));
                viewHolder.tvLineAll.setVisibility(View.VISIBLE);
                viewHolder.tvLineDirect.setVisibility(View.GONE);
            } else {
                viewHolder.tvAllComments.setTextColor(context.getResources().getColor(R.color.c777777));
                viewHolder.tvDirectComments.setTextColor(context.getResources().getColor(R.color.c333333));
                viewHolder.tvLineAll.setVisibility(View.GONE);
                viewHolder.tvLineDirect.setVisibility(View.VISIBLE);
            }

            // The liked state picks icon_219 versus icon_220; the count text is set further down,
            // after this call.
            if (bean.isLiked()) {
                ResourcesUtils.setTvaddDrawable(viewHolder.tvNum, "", R.drawable.icon_219, 1, 20);
            } else {
                ResourcesUtils.setTvaddDrawable(viewHolder.tvNum, "", R.drawable.icon_220, 1, 20);
            }

            // Tapping the count only forwards the topic id; the adapter does not flip the liked
            // state itself, so the icon changes only when the caller updates the bean and rebinds.
            viewHolder.tvNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.toLike(bean.getId());
                }
            });

            // A null list and an empty list are both shown as a zero count with the avatar strip
            // hidden.
            if (mSelectList == null) {
                viewHolder.tvNum.setText("0");
                viewHolder.linear.setVisibility(View.GONE);
            } else if (mSelectList.size() == 0) {
                viewHolder.tvNum.setText("0");
                viewHolder.linear.setVisibility(View.GONE);
            } else {
                MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean friendInfoBean = new MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean();
                // 末尾的"更多"占位项只追加一次，重复绑定时不再追加
                if (!TextUtils.isEmpty(mSelectList.get(mSelectList.size() - 1).user_id)) {
                    mSelectList.add(friendInfoBean);
                }
                // The appended placeholder has an empty user_id, so FriendSelectAdapter draws it
                // as the more icon at the end of the strip.
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
                mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL); //横向
                viewHolder.recyclerview.setLayoutManager(mLayoutManager);
                // The count excludes the placeholder: 5 real entries plus the placeholder give
                // size 6 and display 5.
                if ((mSelectList.size() - 1) >= 0) {
                    viewHolder.tvNum.setText((mSelectList.size() - 1) + "");
                } else {
                    viewHolder.tvNum.setText("0");
                }

                viewHolder.linear.setVisibility(View.VISIBLE);
                // A fresh inner adapter is attached on each bind so the strip shows the current
                // mSelectList.
                mSelectAdapter = new FriendSelectAdapter();
                viewHolder.recyclerview.setAdapter(mSelectAdapter);
            }
            //回复
        } else {
            final MyViewHolder3 viewHolder = (MyViewHolder3) holder;
            // With no replies getItemCount still yields one reply row at position 2, used only to
            // show the empty-state text.
            if (chat_topic == null || chat_topic.size() == 0) {
                viewHolder.linear.setVisibility(View.GONE);
                viewHolder.tvNoinf0.setVisibility(View.VISIBLE);
            } else {
                // Reply rows start at position 2, so row 2 shows reply 0; e.g. with 4 replies,
                // positions 2 to 5 map to indexes 0 to 3.
                chatTopicBean = chat_topic.get(position - 2);
                viewHolder.linear.setVisibility(View.VISIBLE);
                viewHolder.tvNoinf0.setVisibility(View.GONE);
                // Header text is 评论 followed by the count in a coloured span, e.g. count "12"
                // gives 评论(12); it is built on every reply row but made visible only on the first.
                viewHolder.childCount.setText(Html.fromHtml("评论" +
                        "<font color='#636363'>(" + (TextUtils.isEmpty(count) ? "0" : count) + ")</font>"));

                if (position == 2) {
                    viewHolder.childCount.setVisibility(View.VISIBLE);
                    viewHolder.line.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.childCount.setVisibility(View.GONE);
                    viewHolder.line.setVisibility(View.GONE);
                }
                // Same seconds-to-milliseconds conversion as row 0, with the same parse failure on
                // bad input.
                String timedate = DateUtil.getDateToString(Long.parseLong(chatTopicBean.getCreate_time()) * 1000, "yyyy-MM-dd HH:mm:ss");
                viewHolder.tvSubjectDate.setText(timedate + "   " + DateUtil.getCurrentWeek1(timedate));

                //判断回复话题与评论的UI显示
                if (chatTopicBean.getTo_user() != null && chatTopicBean.getTo_user().real_name != null) { //回复
                    String str = "";
                    str = "回复" + "<font color='#495F8D'>" + TextUtils.htmlEncode(chatTopicBean.getTo_user().real_name) + ":" + "</font>" + TextUtils.htmlEncode(chatTopicBean.getContent() == null ? "" : chatTopicBean.getContent());
                    viewHolder.tvContent.setText(Html.fromHtml(str));
                } else { //评论
                    viewHolder.tvContent.setText(chatTopicBean.getContent());
                }

                viewHolder.tvDynamicName.setText(chatTopicBean.getFrom_user().getReal_name()); //名字
                if ("F".equals(chatTopicBean.getFrom_user().getGender()) || "女".equals(chatTopicBean.getFrom_user().getGender())) {  //女生影响
                    FrescoUtils.loadImage(chatTopicBean.getFrom_user().getAvatar(), viewHolder.svDynamicFemale);
                    viewHolder.svDynamicMale.setVisibility(View.GONE);
                    viewHolder.svDynamicFemale.setVisibility(View.VISIBLE);
                } else {
                    FrescoUtils.loadImage(chatTopicBean.getFrom_user().getAvatar(), viewHolder.svDynamicMale);
                    viewHolder.svDynamicFemale.setVisibility(View.GONE);
                    viewHolder.svDynamicMale.setVisibility(View.VISIBLE);
                }

                // Only a reply's first image is shown; the picture is hidden when the image
                // wrapper, its list or its first element is missing, or the list is empty.
                if (chatTopicBean.getImages() == null || chatTopicBean.getImages().getImage() == null ||
                        chatTopicBean.getImages().getImage().size() <= 0 || chatTopicBean.getImages().getImage().get(0) == null) {
                    viewHolder.svReplyPic.setVisibility(View.GONE);
                } else {
                    viewHolder.svReplyPic.setVisibility(View.VISIBLE);
                    FrescoUtils.loadImage(chatTopicBean.getImages().getImage().get(0).getData(), viewHolder.svReplyPic);
                    viewHolder.svReplyPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener re-reads the reply through position - 2 at click time
                            // rather than using chatTopicBean, which later binds overwrite.
                            clickListener.toShowImg(chat_topic.get(position - 2).getImages().getImage().get(0).getData());
                        }
                    });
                }

                // The more action is offered only on the current user's own replies: the reply's
                // user_id must be non-empty and equal to the value cached under "user_id".
                if (TextUtils.isEmpty(chat_topic.get(position - 2).getFrom_user().getUser_id())) {
                    viewHolder.tvMore.setVisibility(View.GONE);
                } else {
                    if (chat_topic.get(position - 2).getFrom_user().getUser_id().equals(SosoliudaApp.getACache().getAsString("user_id"))) {
                        viewHolder.tvMore.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.tvMore.setVisibility(View.GONE);
                    }
                }
                // Reply forwards the reply's id together with its author's real name and user_id.
                viewHolder.tvSupport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.toReply(chat_topic.get(position - 2).getId(), chat_topic.get(position - 2).getFrom_user().getReal_name(), chat_topic.get(position - 2).getFrom_user().getUser_id());
                    }
                });

                viewHolder.tvMore.setOnClickListener(new View.OnClickListener() {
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
        // A null bean gives 0 rows; no replies gives 3 (topic, like row, empty-state row);
        // otherwise 2 plus the reply count, e.g. 4 replies give 6 rows.
        int size = 0;
        if (bean == null) {
            size = 0;
        } else if (chat_topic == null || chat_topic.size() == 0) {
            size = 3;
        } else {
            size = 2 + chat_topic.size();
        }
        return size;
    }

    public final int BASICINFO = 1;
    public final int FRENDSLIST = 2;
    public final int COMMENTS = 3;

    /**
     * The type depends on position alone: 0 is the topic, 1 the like row, and every later position
     * a reply row, whether or not replies exist.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return BASICINFO;
        } else if (position == 1) {
            return FRENDSLIST;
        } else {
            return COMMENTS;
        }
    }

    /**
     * Holder for row 0; ButterKnife.bind fills the annotated fields before the constructor
     * returns, so onBindViewHolder can use them directly.
     */
    public class MyViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.child_count)
        TextView childCount; //评论字样
        @BindView(R.id.line)
        TextView line;
        @BindView(R.id.sv_dynamic_female)
        SimpleDraweeView svDynamicFemale;//用户头像女
        @BindView(R.id.sv_dynamic_male)
        SimpleDraweeView svDynamicMale; //用户头像男
        @BindView(R.id.tv_dynamic_name)
        TextView tvDynamicName; //用户名字
        @BindView(R.id.tv_subject_date)
        TextView tvSubjectDate; //日期
        @BindView(R.id.al_user_info)
        AutoLinearLayout alUserInfo;
        @BindView(R.id.tv_title)
        TextView tvTitle; //标题
        @BindView(R.id.tv_content)
        TextView tvContent; //内容
        @BindView(R.id.images)
        ShowImageListView images; //图片
        @BindView(R.id.tv_location)
        TextView tvLocation; //位置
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

    /**
     * Holder for row 1; its tab listeners are attached once here rather than per bind, because
     * they send only the fixed type 0 or 1 and depend on no bound data.
     */
    public class MyViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;
        @BindView(R.id.linear_list)
        AutoLinearLayout linear;
        @BindView(R.id.tv_order)
        TextView tvOrder;
        @BindView(R.id.tv_all_comments)
        TextView tvAllComments;
        @BindView(R.id.tv_line_all)
        TextView tvLineAll;
        @BindView(R.id.tv_direct_comments)
        TextView tvDirectComments;
        @BindView(R.id.tv_line_direct)
        TextView tvLineDirect;

        public MyViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvAllComments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.toChangeCommentsType(0);
                }
            });
            tvDirectComments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.toChangeCommentsType(1);
                }
            });
        }
    }

    /**
     * Holder for reply rows and for the empty-state row; its click listeners are set per bind
     * because they depend on the row position.
     */
    public class MyViewHolder3 extends RecyclerView.ViewHolder {
        @BindView(R.id.child_count)
        TextView childCount; //评论
        @BindView(R.id.line)
        TextView line;
        @BindView(R.id.sv_dynamic_female)
        SimpleDraweeView svDynamicFemale;//用户头像
        @BindView(R.id.sv_dynamic_male)
        SimpleDraweeView svDynamicMale;//用户头像
        @BindView(R.id.tv_dynamic_name)
        TextView tvDynamicName; //姓名
        @BindView(R.id.tv_subject_date)
        TextView tvSubjectDate; //日期
        @BindView(R.id.al_user_info)
        AutoLinearLayout alUserInfo;
        @BindView(R.id.tv_title)
        TextView tvTitle; //标题
        @BindView(R.id.tv_content)
        TextView tvContent; //内容
        @BindView(R.id.sv_reply_pic)
        SimpleDraweeView svReplyPic; //回复的图片
        @BindView(R.id.images)
        ShowImageListView images; //图片
        @BindView(R.id.tv_support)
        TextView tvSupport; //回复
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
     * Must be called before any tap reaches a listener; every listener calls clickListener without
     * a null check, so an unset listener makes the tap throw NullPointerException.
     */
    public void SetClickListenr(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private ClickListener clickListener;

    /**
     * Callbacks the adapter forwards taps to; the adapter changes no data itself in response to
     * any of them.
     */
    public interface ClickListener {
        void toReply(String reply_id, String real_name, String user_id);

        void toChangeCommentsType(int i);

        void toLike(String bean_id);

        void toShowImg(String data);

        void toSetting(SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean chatTopicReplyBean);
    }

    /**
     * Inner, non-static adapter for the avatar strip; it reads the outer mSelectList, context and
     * bean directly, so it shows their values as of each bind or click.
     */
    class FriendSelectAdapter extends RecyclerView.Adapter<FriendSelectAdapter.FriendSelectViewHolder> {
        @Override
        public FriendSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent with attachToRoot false, so the cell keeps its layout
            // parameters and RecyclerView attaches it itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_theme_head, parent, false);
            return new FriendSelectViewHolder(view);
        }

        @Override
        public void onBindViewHolder(FriendSelectViewHolder holder, int position) {
            // The last cell shows the final list entry, the placeholder once row 1 has appended
            // it, while earlier cells map one-to-one; the remap only matters when the list has
            // more than 9 entries.
            position = position == getItemCount() - 1 ? mSelectList.size() - 1 : position;
            LogUtils.e("FriendSelectViewHolder", mSelectList.get(position).id + "ssss");
            // An empty user_id marks the placeholder, which is drawn as the more icon with both
            // avatar views hidden.
            if (TextUtils.isEmpty(mSelectList.get(position).user_id)) //更多按钮
            {
                holder.mIvMore.setVisibility(View.VISIBLE);
                holder.mSvFemale.setVisibility(View.GONE);
                holder.mSvMale.setVisibility(View.GONE);
            } else //显示头像
            {
                // Same gender rule as the rows: "F" or "女" uses the female view, anything else the
                // male one; each branch sets all three visibilities, so a recycled cell is fully
                // reset.
                if ("F".equals(mSelectList.get(position).sex) || "女".equals(mSelectList.get(position).sex)) {
                    holder.mSvFemale.setVisibility(View.VISIBLE);
                    holder.mSvMale.setVisibility(View.GONE);
                    holder.mIvMore.setVisibility(View.GONE);
                    FrescoUtils.loadImage(mSelectList.get(position).avatar, holder.mSvFemale);
                } else {

                    holder.mSvFemale.setVisibility(View.GONE);
                    holder.mIvMore.setVisibility(View.GONE);
                    holder.mSvMale.setVisibility(View.VISIBLE);
                    FrescoUtils.loadImage(mSelectList.get(position).avatar, holder.mSvMale);
                }
            }
        }

        @Override
        public int getItemCount() {
            int size = 0;
            if (mSelectList == null) {
                size = 0;
            } else {
                // Shows at most 9 cells, e.g. a list of 13 entries displays its first 8 and its last.
                if (mSelectList.size() <= 9) {
                    size = mSelectList.size();
                } else {
                    size = 9;
                }
            }
            return size;
        }

        class FriendSelectViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.sv_female)
            SimpleDraweeView mSvFemale;
            @BindView(R.id.sv_male)
            SimpleDraweeView mSvMale;
            @BindView(R.id.iv_more)
            ImageView mIvMore;

            public FriendSelectViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Tapping the more icon opens ThumbActivity1 with the topic id under "topicalId",
                // reading bean at click time.
                mIvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("topicalId", bean.getId());
                        JumperUtils.JumpTo(context, ThumbActivity1.class, bundle);
                    }
                });
            }
        }
    }
}
