/*
 * Shows topic search results in a RecyclerView, one inflated row per topic bean, with the search
 * key marked in name, title, content and tags. setData swaps in a new list and key and refreshes
 * all rows. onBindViewHolder fills the row and wires its buttons to a ClickListener set through
 * SetListener. Each row button reports the topic id, or a built share payload, to that listener.
 * Tag order in the beans is changed in place while binding.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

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
import com.tordero.grj.sosoliuda.model.bean.SearchSubjectBean;
import com.tordero.grj.sosoliuda.ui.view.SlidingButtonView;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.EmptyUtils;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.StringFormatUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import io.rong.imkit.SubjectMsgInfo;

import java.util.List;

public class SearchSubjectAdapter extends RecyclerView.Adapter<SearchSubjectAdapter.BankCardViewHolder> {
    private Activity mContext;
    private SlidingButtonView mMenu = null;
    private String parentid = "";
    private List<SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> mList;
    /**
     * Set only by setData; the constructor leaves it unset, so rows bound before setData format
     * and match tags against no key.
     */
    private String key;

    /**
     * Row actions are forwarded here; the handlers call clickListener without a null check, so
     * SetListener must run before any row is tapped.
     */
    public interface ClickListener {

        void toDetail(String id, String parentId);

        void toEdit(String id);

        void toShare(SubjectMsgInfo subjectMsgInfo);

        void toDelete(String id,int position);

        void toAddChildSubject(String id);
    }

    private ClickListener clickListener;


    public SearchSubjectAdapter(Activity context, List<SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> list, String parentid) {
        this.mContext = context;
        this.mList = list;
        this.parentid = parentid;
    }

    /**
     * Replaces the list reference rather than copying, then refreshes every row so highlighting
     * uses the new key.
     */
    public void setData(List<SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> list,String key) {
        this.mList = list;
        this.key = key;
        notifyDataSetChanged();
    }

    public void SetListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public BankCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only for layout parameters.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_theme1, parent, false);
        return new BankCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BankCardViewHolder holder, final int position) {
        final SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean chatTopicBean = mList.get(position);
        //用户真实姓名
        StringFormatUtil stringFormatUtil = new StringFormatUtil(mContext,
                chatTopicBean.getFrom_user().getReal_name(), key).fillColor();
        // Falls back to the raw name when EmptyUtils reports the formatter empty, otherwise shows
        // the formatter's highlighted result.
        holder.tvDynamicName.setText(EmptyUtils.isEmpty(stringFormatUtil)?chatTopicBean.getFrom_user().getReal_name():stringFormatUtil.getResult());

        //标题
        StringFormatUtil TitleFormatUtil = new StringFormatUtil(mContext,
                chatTopicBean.getTitle(), key).fillColor();
        holder.tvTitle.setText(EmptyUtils.isEmpty(TitleFormatUtil)?chatTopicBean.getTitle():TitleFormatUtil.getResult());


        //内容
        StringFormatUtil contentFormatUtil = new StringFormatUtil(mContext,
                chatTopicBean.getContent(), key).fillColor();
        holder.tvContent.setText(EmptyUtils.isEmpty(contentFormatUtil)?chatTopicBean.getContent():contentFormatUtil.getResult());


        // create_time holds seconds as text; multiplying by 1000 gives milliseconds, e.g.
        // "1500000000" becomes 1500000000000. Non-numeric text makes parseLong throw.
        String weekDay = DateUtil.getDateToString(Long.parseLong(chatTopicBean.getCreate_time()) * 1000, "yyyy-MM-dd HH:mm:ss");
        // Shows the formatted time, three spaces, then the weekday DateUtil derives from that same
        // string.
        holder.tvSubjectDate.setText(weekDay + "   " + DateUtil.getCurrentWeek1(weekDay));

        //用户头像
        FrescoUtils.loadImage(chatTopicBean.getFrom_user().getAvatar(), holder.svDynamicFemale);

        //新增子主题,分享，编辑，删除，
        if (chatTopicBean.getParent_id() != null && Integer.parseInt(chatTopicBean.getParent_id()) > 0) {
            holder.ivChildSubject.setVisibility(View.GONE);
            holder.ivShare.setVisibility(View.VISIBLE);
            holder.ivEdit.setVisibility(View.GONE);
            holder.ivDelete.setVisibility(View.GONE);

        } else {
            holder.ivChildSubject.setVisibility(View.VISIBLE);
            holder.ivShare.setVisibility(View.VISIBLE);
            holder.ivEdit.setVisibility(View.VISIBLE);
            holder.ivDelete.setVisibility(View.VISIBLE);

        }

        //查看主题详情
        holder.alAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.toDetail(chatTopicBean.getId(), chatTopicBean.getParent_id());

            }
        });
        //编辑
        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.toEdit(chatTopicBean.getId());

            }
        });
        //新增子主题
        holder.ivChildSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.toAddChildSubject(chatTopicBean.getId());

            }
        });
        //分享
        holder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubjectMsgInfo subjectMsgInfo = new SubjectMsgInfo();
                subjectMsgInfo.subject_date = DateUtil.getDateToString(Long.parseLong(chatTopicBean.getCreate_time()) * 1000, "yyyy-MM-dd");
                // An empty title makes the content serve as the share name.
                if (TextUtils.isEmpty(chatTopicBean.getTitle())) {
                    subjectMsgInfo.subject_name = chatTopicBean.getContent();
                } else {
                    subjectMsgInfo.subject_name = chatTopicBean.getTitle();
                }
                subjectMsgInfo.subject_id = chatTopicBean.getId();
                // Content longer than 100 characters is cut to 100 plus "...", so 150 characters
                // become 103; exactly 100 stays whole.
                if (!TextUtils.isEmpty(chatTopicBean.getContent()) && chatTopicBean.getContent().length() > 100) {
                    subjectMsgInfo.subject_content = chatTopicBean.getContent().substring(0, 100) + "...";
                } else {
                    subjectMsgInfo.subject_content = chatTopicBean.getContent();
                }
                // Only the first image's data becomes the background; with no images an empty
                // string is sent.
                if (chatTopicBean.getImages() != null && chatTopicBean.getImages().getImage() != null && chatTopicBean.getImages().getImage().size() > 0) {
                    subjectMsgInfo.subject_bgImage = chatTopicBean.getImages().getImage().get(0).getData();
                } else {
                    subjectMsgInfo.subject_bgImage = "";
                }

                clickListener.toShare(subjectMsgInfo);
            }
        });
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was last bound.
                clickListener.toDelete(chatTopicBean.getId(),position);

            }
        });




        //标签

        if (chatTopicBean.getTags() != null && chatTopicBean.getTags().getTag() != null && chatTopicBean.getTags().getTag().size() > 0) {
            //标签里将要搜索的关键字统一放在首个标签，并变色
            for (int i = 0; i < chatTopicBean.getTags().getTag().size(); i++) {
                // Finds the first tag whose name contains the key and swaps it with index 0, e.g.
                // [a, bk, c] with key "k" becomes [bk, a, c]. The bean's list is changed in place,
                // so later binds start from the new order.
                SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.TagsBean.TagBean tempTagBean = chatTopicBean.getTags().getTag().get(i);
                if (chatTopicBean.getTags().getTag().get(i).getTag_name().contains(key)) {
                    chatTopicBean.getTags().getTag().set(i, chatTopicBean.getTags().getTag().get(0));
                    chatTopicBean.getTags().getTag().set(0, tempTagBean);
                    break;
                }
            }


            // Joins tag names with "|", so [bk, a, c] gives "bk|a|c"; a name is appended only once
            // strTags is non-empty.
            String strTags = "";
            for (SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.TagsBean.TagBean tagBean : chatTopicBean.getTags().getTag()) {
                if (TextUtils.isEmpty(strTags)) {
                    strTags = tagBean.getTag_name();
                } else {
                    strTags = strTags + "|" + tagBean.getTag_name();
                }


            }

            StringFormatUtil tagsFormatUtil = new StringFormatUtil(mContext,
                    strTags, key).fillColor();
            // Highlights the key across the joined tags, falling back to the plain joined text.
            holder.tvTag.setText(EmptyUtils.isEmpty(tagsFormatUtil)?strTags:tagsFormatUtil.getResult());

            holder.tvTag.setVisibility(View.VISIBLE);
        } else {
            // Hidden explicitly so a recycled row does not keep an earlier item's tags.
            holder.tvTag.setVisibility(View.GONE);

        }




    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Field views are filled by ButterKnife in the constructor; fields stay package-visible
     * because the binder assigns them directly.
     */
    class BankCardViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.iv_child_subject)
        ImageView ivChildSubject;
        @BindView(R.id.iv_share)
        ImageView ivShare;
        @BindView(R.id.iv_edit)
        ImageView ivEdit;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.iv_interest)
        ImageView ivInterest;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.al_all)
        AutoLinearLayout alAll;

        @BindView(R.id.ll_more)
        AutoLinearLayout llmoreaddcomment;


        public BankCardViewHolder(View itemView) {
            super(itemView);
            // Binding here, once per holder, means onBindViewHolder can use every field without
            // further lookups.
            ButterKnife.bind(this, itemView);

        }
    }
}
