/*
 * Shows the replies of one topic in a RecyclerView, in one of two modes picked by the "type"
 * argument: "0" loads all replies page by page, while "1" waits for a user and time filter
 * delivered through the "select_reply" event and then loads only matching replies. Every load goes
 * through getReplyList, which fills the shared mDatas list that ReplyAdapter renders. EventBus
 * handlers reset paging and reload after a reply is added or deleted, or when the sort order
 * flips. Adapter clicks store the touched row and its author in fields that the popup menu and the
 * post-reload scroll read later.
 */
package com.tordero.grj.sosoliuda.ui.topic2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.DelReplyBean;
import com.tordero.grj.sosoliuda.model.bean.SubjectReplyListBean;
import com.tordero.grj.sosoliuda.model.bean.TopicDetailBean;
import com.tordero.grj.sosoliuda.model.bean.TopicFileBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.OnRcvScrollListener;
import com.tordero.grj.sosoliuda.ui.base.SosoFragment;
import com.tordero.grj.sosoliuda.ui.view.ShowImageListView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.EmptyUtils;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.VoicePlayerManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.RcvAdapterWrapper;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ReplyListFragment extends SosoFragment {

    @BindView(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView mRecyclerView;
    /**
     * Holds real replies (type 0) and placeholder rows: type 1 shows the filter prompt and type 2
     * the empty notice, each rendered by ReplyAdapter.onBindViewHolder.
     */
    private List<SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean> mDatas = new ArrayList<>();
    /**
     * Page counter, 1-based; a failed later page steps it back in onError so the next
     * bottom-scroll retries that page.
     */
    private int pNum = 1;
    private RcvAdapterWrapper rcvAdapterWrapper;
    @BindView(R.id.tv_order_conditions)
    TextView tvOrderConditions;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.linear_order)
    LinearLayout linearOrder;
    private String id;
    /**
     * Required argument: every handler calls type.equals, so the bundle passed to newInstance must
     * carry "type" as well as "topicalid".
     */
    private String type;
    /**
     * Filter bounds as text; selectReply fills them from the chosen time and resets them to empty
     * on each new selection.
     */
    private String minTime = "";
    private String maxTime = "";
    /**
     * Converted bounds sent to the server; 0 is sent as an empty string. These keep their previous
     * value when getReplyList gets an empty bound, and only selectReply sets them back to 0.
     */
    private long longMinTime = 0;
    private long longMaxTime = 0;
    private Gson gson;
    private PopupWindow popupWindow1;
    private UserDialog mUserDialog;
    /**
     * Last filter chosen by the user, sent back to SelectApplyActivity so that it opens with the
     * current choice.
     */
    private String selectNames;
    private String selectIds;
    private String selectTime;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    protected void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        gson = new Gson();
        // Starts ascending; replySorts toggles this between "id" and "iddesc".
        sorts = "id";
        Bundle arguments = getArguments();
        type = arguments.getString("type");
        id = arguments.getString("topicalid");
        mUserDialog = new UserDialog(getActivity());
        mRecyclerView.setOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {
            }

            // Type "0" moves to the next page. In filter mode the page number is left as is, so
            // reaching the bottom re-requests the same page, and only when user ids are selected.
            @Override
            public void onBottom() {
                if (type.equals("0")) {
                    pNum++;
                    getReplyList(pNum, id, "", "", "");
                } else {
                    if (!TextUtils.isEmpty(selectIds)) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        getReplyList(pNum, id, selectIds, minTime, maxTime);
                    }
                }
            }

            @Override
            public void onScrolled(int dx, int dy) {
            }
        });
    }

    /**
     * Set before reloads that follow a new or deleted reply; the next successful onNext consumes
     * it to scroll to the touched row or to the newest end of the list.
     */
    private boolean isShouldScroll = false;
    private String sorts;

    /**
     * Reloads from page 1 after a child reply is added, clearing the list at once so stale rows
     * are not shown while the request runs. The scroll flag is set in either mode, so in filter
     * mode the next successful load scrolls instead.
     */
    @Subscriber(tag = "add_child_reply_success")
    public void addChildReplySuccess(String str) {
        isShouldScroll = true;
        if (type.equals("0")) {
            pNum = 1;
            mDatas.clear();
            rcvAdapterWrapper.notifyDataSetChanged();
            getReplyList(pNum, id, "", "", "");
        }
    }

    /**
     * Has the same reset and reload as addChildReplySuccess; deleteReply also posts this tag after
     * a successful delete.
     */
    @Subscriber(tag = "replysuccess")
    public void replysuccess(String str) {
        isShouldScroll = true;
        if (type.equals("0")) {
            pNum = 1;
            mDatas.clear();
            rcvAdapterWrapper.notifyDataSetChanged();
            getReplyList(pNum, id, "", "", "");
        }
    }

    /**
     * Flips the order and reloads page 1 without clearing first; onNext clears mDatas for page 1,
     * so the old rows stay on screen until the new ones arrive.
     */
    @Subscriber(tag = "reply_sotrs")
    public void replySorts(String str) {
        if (type.equals("0")) {
            if (sorts.equals("id")) {
                sorts = "iddesc";
            } else {
                sorts = "id";
            }
            pNum = 1;
            getReplyList(pNum, id, "", "", "");
        }
    }

    /**
     * Requests up to 50 replies for one page. When userid is non-empty it filters by those users,
     * and minTime/maxTime bound the creation time. The results are merged into mDatas and the
     * adapter is notified.
     */
    private void getReplyList(final int pagenum, String topicid, String userid, String minTime, String maxTime) {
        // Each bound is turned into a number by DateUtil.getStringToDate and divided by 1000; an
        // empty bound leaves the field from the previous call unchanged.
        if (!TextUtils.isEmpty(minTime)) {
            longMinTime = DateUtil.getStringToDate(minTime) / 1000;
        }
        if (!TextUtils.isEmpty(maxTime)) {
            longMaxTime = DateUtil.getStringToDate(maxTime) / 1000;
        }
        if (!TextUtils.isEmpty(userid)) {
            // Whenever a comma is present the last character is dropped, which turns a list such
            // as "12,34," into "12,34".
            if (userid.contains(",")) {
                userid = userid.substring(0, userid.length() - 1);
            }
        }
        // Arguments in order: page, page size "50", user ids, topic id, "0", lower and upper time
        // (empty when 0), and sort key.
        subscribe(StringRequest.getInstance().getTopicReplyList2(pagenum + "", "50", userid, topicid, "0", longMinTime == 0 ? "" : longMinTime + "", longMaxTime == 0 ? "" : longMaxTime + "", sorts), new HttpSubscriber<SubjectReplyListBean>() {

            @Override
            public void onNext(SubjectReplyListBean getSubjectListBean) {
                // Posted before the result is examined, so listeners hear of a success even when
                // the page is empty; onError posts 0 for a failed first page.
                EventBus.getDefault().post(1, "getreplylistover");
                // Page 1 replaces the list, which is what lets replySorts reload without clearing
                // first.
                if (pagenum == 1) {
                    mDatas.clear();
                }
                if (getSubjectListBean != null) {
                    if (getSubjectListBean.getGet_chat_topic_reply_list_response() != null && getSubjectListBean.getGet_chat_topic_reply_list_response().getChat_topic_replys() != null && getSubjectListBean.getGet_chat_topic_reply_list_response().getChat_topic_replys().getChat_topic_reply() != null && getSubjectListBean.getGet_chat_topic_reply_list_response().getChat_topic_replys().getChat_topic_reply().size() > 0) {
                        List<SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean> chat_topic_reply = getSubjectListBean.getGet_chat_topic_reply_list_response().getChat_topic_replys().getChat_topic_reply();
                        mDatas.addAll(chat_topic_reply);
                        rcvAdapterWrapper.notifyDataSetChanged();
                    } else {
                        // The empty-notice row is added only when nothing is loaded, so an empty
                        // later page just ends paging and the rows already shown stay.
                        if (mDatas.size() == 0) {
                            SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean chatTopicReplyBean = new SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean();
                            chatTopicReplyBean.type = 2;
                            mDatas.add(chatTopicReplyBean);
                            rcvAdapterWrapper.notifyDataSetChanged();
                        }
                    }
                    // More than one row means real replies are present, since each placeholder
                    // state holds exactly one row.
                    if (mDatas.size() > 1) {
                        linearOrder.setBackgroundResource(R.color.cf8f8f8);
                    } else {
                        linearOrder.setBackgroundResource(R.color.white);
                    }
                    if (isShouldScroll) {
                        isShouldScroll = false;
                        // A remembered row (set by the more-replies, menu or reply clicks) wins if
                        // it is still in range; otherwise the ascending order scrolls to the last
                        // position reported by the wrapper and "iddesc" scrolls to the top.
                        if (tempPosition >= 0 && tempPosition < mDatas.size()) {
                            mRecyclerView.smoothScrollToPosition(tempPosition);
                            tempPosition = -1;
                        } else {
                            if (sorts.equals("id")) {
                                mRecyclerView.smoothScrollToPosition(rcvAdapterWrapper.getItemCount() - 1);
                            } else {
                                mRecyclerView.smoothScrollToPosition(0);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // For pages after the first, pNum goes back only when it still equals the failed
                // page: with pNum 3 failing it becomes 2, and the next onBottom asks for 3 again.
                if (pagenum == 1) {
                    EventBus.getDefault().post(0, "getreplylistover");
                } else if (pNum == pagenum) {
                    pNum--;
                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_replay_list;
    }

    @Override
    protected void initData() {
        // Reads the layout manager and type set in initViews, so initViews must run before this
        // method.
        rcvAdapterWrapper = new RcvAdapterWrapper(new ReplyAdapter(), mRecyclerView.getLayoutManager());
        // empty_view2 is added as the wrapper's footer, below the last row.
        View view = View.inflate(getActivity(), R.layout.empty_view2, null);
        rcvAdapterWrapper.setFooterView(view);
        mRecyclerView.setAdapter(rcvAdapterWrapper);
        // The order bar is hidden in the unfiltered mode; in filter mode the list starts with a
        // single type 1 prompt row and no request is made until selectReply supplies a filter.
        if (type.equals("0")) {
            linearOrder.setVisibility(View.GONE);
            getReplyList(pNum, id, "", "", "");
        } else {
            mDatas.clear();
            SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean chatTopicReplyBean = new SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean();
            chatTopicReplyBean.type = 1;
            mDatas.add(chatTopicReplyBean);
            rcvAdapterWrapper.notifyDataSetChanged();
        }
    }

    /**
     * The bundle becomes the fragment's arguments, which initViews reads for "type" and
     * "topicalid".
     */
    public static ReplyListFragment newInstance(Bundle bundle) {
        ReplyListFragment tabFragment = new ReplyListFragment();
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder returned here binds this fragment's @BindView fields and onViewClicked, and
        // onDestroyView releases it once.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Applies a filter chosen by the user; only type "1" reacts, and a null intent is ignored.
     */
    @Subscriber(tag = "select_reply")
    public void selectReply(Intent intent) {
        if (type.equals("1")) {
            if (intent != null) {
                // Bounds are reset first so that a selection without a time sends no time limit.
                longMinTime = 0;
                longMaxTime = 0;
                minTime = "";
                maxTime = "";
                selectIds = intent.getStringExtra("selectIds");
                selectNames = intent.getStringExtra("selectNames");
                selectTime = intent.getStringExtra("selectTime");
                linearOrder.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(selectTime)) {
                    tvTime.setText(selectTime);
                    tvTime.setVisibility(View.VISIBLE);
                    // "X - Y" gives a lower bound "X 00:00:00" and an upper bound "Y 00:00:00"; a
                    // single value sets only the lower bound.
                    if (selectTime.contains(" - ")) {
                        String[] split = selectTime.split(" - ");
                        minTime = split[0] + " 00:00:00";
                        maxTime = split[1] + " 00:00:00";
                    } else {
                        minTime = selectTime + " 00:00:00";
                    }
                } else {
                    tvTime.setText("");
                    tvTime.setVisibility(View.GONE);
                }
                // Names are joined with "|" and the trailing bar is cut off. For "a,b" the split
                // has two parts, giving "a|b" with the longer suffix. For "a," the trailing empty
                // part is dropped by split, giving one part: "a" with the shorter suffix.
                if (!TextUtils.isEmpty(selectNames)) {
                    if (selectNames.contains(",")) {
                        String[] split = selectNames.split(",");
                        StringBuffer bursh = new StringBuffer();
                        for (int i = 0; i < split.length; i++) {
                            bursh.append(split[i] + "|");
                        }
                        if (split.length > 1) {
                            tvOrderConditions.setText(bursh.substring(0, bursh.length() - 1) + "...  的评论");
                        } else {
                            tvOrderConditions.setText(bursh.substring(0, bursh.length() - 1) + " 的评论");
                        }
                    } else {
                        tvOrderConditions.setText(selectNames + "  的评论");
                    }
                }
                // A load runs when user ids or a time was chosen, and the list is cleared first.
                // It uses the current pNum, which filter mode never moves from 1. With neither
                // chosen, the old rows remain.
                if (!TextUtils.isEmpty(selectIds)) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mDatas.clear();
                    rcvAdapterWrapper.notifyDataSetChanged();
                    getReplyList(pNum, id, selectIds, minTime, maxTime);
                } else {
                    if (!TextUtils.isEmpty(selectTime)) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mDatas.clear();
                        rcvAdapterWrapper.notifyDataSetChanged();
                        getReplyList(pNum, id, selectIds, minTime, maxTime);
                    }
                }
            }

        }

    }

    /**
     * Both ids are routed here by the binder, but only iv_set has a case; a tap on
     * tv_order_conditions matches no case and does nothing.
     */
    @OnClick({R.id.tv_order_conditions, R.id.iv_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_set:
                Bundle bundle = new Bundle();
                bundle.putString("topicalid", id);
                bundle.putString("selectIds", selectIds);
                bundle.putString("selectNames", selectNames);
                bundle.putString("selectTime", selectTime);
                // Opens the filter screen with request code 100 and the current choice, so it
                // starts from the existing filter.
                JumperUtils.JumpToForResult(getActivity(), SelectApplyActivity.class, 100, bundle);
                break;
        }
    }

    public class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with no parent drops the layout's own root layout params, so they are set
            // in code to make each row fill the list width.
            View view = View.inflate(getActivity(), R.layout.item_topic_reply3, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            return new MyViewHolder(view);
        }

        /**
         * Holders are reused, so every visibility and listener is set again on each bind. The
         * listeners capture this bean and position for the row.
         */
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            final SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean bean = mDatas.get(position);
            // Type 0 is a real reply; types 1 and 2 show only the prompt or the empty-notice view
            // and hide the reply layout.
            if (mDatas.get(position).type == 0) {
                holder.tvDynamicName.setText(bean.getFrom_user().getReal_name());
                if (EmptyUtils.isNotEmpty(bean.getFrom_user()) && EmptyUtils.isNotEmpty(bean.getFrom_user().getAvatar())) {
                    FrescoUtils.loadImage(bean.getFrom_user().getAvatar().toString(), holder.svDynamicMale);
                } else {
                    FrescoUtils.loadImage("", holder.svDynamicMale);
                }
                // create_time is parsed as a whole number and multiplied by 1000 before
                // formatting; a non-numeric value throws here. The floor number is position + 1,
                // so the first row shows 1.
                String dateToString = DateUtil.getDateToString(Long.parseLong(bean.getCreate_time()) * 1000, "yyyy-MM-dd HH:mm:ss");
                holder.tvSubjectDate.setText("第" + (position + 1) + "楼 | " + DateUtil.getTimeFormatText(dateToString));

                if (TextUtils.isEmpty(bean.getContent())) {
                    holder.tvContent.setVisibility(View.GONE);
                } else {
                    holder.tvContent.setVisibility(View.VISIBLE);
                    holder.tvContent.setText(bean.getContent());
                }

                // The current user's own replies show the menu button (rlMore), and anyone else's
                // show the reply button (rlHiufu); the id comes from the app cache key "user_id".
                if (bean.getFrom_user().getUser_id().equals(SosoliudaApp.getACache().getAsString("user_id"))) {
                    holder.rlHiufu.setVisibility(View.GONE);
                    holder.rlMore.setVisibility(View.VISIBLE);
                } else {
                    holder.rlHiufu.setVisibility(View.VISIBLE);
                    holder.rlMore.setVisibility(View.GONE);
                }
                TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.FileBean voiceBean = null;
                if (bean.getFiles() != null && bean.getFiles().getFile() != null && bean.getFiles().getFile().size() > 0) {
                    // Every attachment of file type "2" is checked with no break, so when there
                    // are several, the last one is the voice clip used.
                    for (TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.FileBean fileBean : bean.getFiles().getFile()) {
                        if (fileBean.getFile_type().equals("2")) {
                            voiceBean = fileBean;
                        }
                    }
                }
                if (voiceBean != null) {
                    // file_ext holds JSON read into TopicFileBean.FileExt for its audio_duration;
                    // the file uid is saved on the bean so that the ivVoice click can find the
                    // clip.
                    TopicFileBean.FileExt fileExt = gson.fromJson(voiceBean.getFile_ext(), TopicFileBean.FileExt.class);
                    bean.setVoiceUrl(voiceBean.getFile_uid());
                    holder.ivVoice.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.icon_246_11));
                    holder.tvVoiceLong.setText(DateUtil.formatTime2(Long.valueOf(fileExt.audio_duration)));
                    holder.linearVoice.setVisibility(View.VISIBLE);
                } else {
                    holder.linearVoice.setVisibility(View.GONE);
                }

                if (bean.getImages() != null && bean.getImages().getImage() != null && bean.getImages().getImage().size() > 0) {
                    holder.images.setVisibility(View.VISIBLE);
                    List<String> imageList = new ArrayList<>();
                    for (SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean.ImagesBean.ImageBean imageBean : bean.getImages().getImage()) {
                        imageList.add(imageBean.getData());
                    }
                    holder.images.setImageList(imageList);
                } else {
                    holder.images.setVisibility(View.GONE);
                }


                // At most two child replies are previewed, while tvMoreReply shows the full
                // sub_total from the server.
                if (bean.getSubs() != null && bean.getSubs().getSub() != null && bean.getSubs().getSub().size() > 0) {
                    holder.linearChildReply.setVisibility(View.VISIBLE);
                    holder.tvMoreReply.setText("共" + bean.getSub_total() + "条回复 >");
                    if (bean.getSubs().getSub().size() == 1) {
                        holder.tvReply1.setVisibility(View.VISIBLE);
                        holder.tvReply2.setVisibility(View.GONE);
                        SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean chatTopicReplyBean = bean.getSubs().getSub().get(0);
                        // A preview line needs a from_user whose id parses to a positive int, or
                        // the line is hidden; a positive to_user id adds the addressed user. Names
                        // and content pass through html() before Html.fromHtml.
                        if (chatTopicReplyBean.getFrom_user() != null && !TextUtils.isEmpty(chatTopicReplyBean.getFrom_user().getUser_id()) && Integer.parseInt(chatTopicReplyBean.getFrom_user().getUser_id()) > 0) {
                            if (chatTopicReplyBean.getTo_user() != null && !TextUtils.isEmpty(chatTopicReplyBean.getTo_user().getUser_id()) && Integer.parseInt(chatTopicReplyBean.getTo_user().getUser_id()) > 0) {
                                holder.tvReply1.setText(Html.fromHtml("<font color='#457fb1'>" + html(chatTopicReplyBean.getFrom_user().getReal_name()) + "</font> 回复 " + html(chatTopicReplyBean.getTo_user().real_name) + ":" + html(chatTopicReplyBean.getContent())));
                            } else {
                                holder.tvReply1.setText(Html.fromHtml("<font color='#457fb1'>" + html(chatTopicReplyBean.getFrom_user().getReal_name()) + "</font>:" + html(chatTopicReplyBean.getContent())));
                            }
                        } else {
                            holder.tvReply1.setVisibility(View.GONE);
                        }

                    } else {
                        holder.tvReply1.setVisibility(View.VISIBLE);
                        holder.tvReply2.setVisibility(View.VISIBLE);
                        SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean chatTopicReplyBean = bean.getSubs().getSub().get(0);
                        SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean chatTopicReplyBean2 = bean.getSubs().getSub().get(1);
                        if (chatTopicReplyBean.getFrom_user() != null && !TextUtils.isEmpty(chatTopicReplyBean.getFrom_user().getUser_id()) && Integer.parseInt(chatTopicReplyBean.getFrom_user().getUser_id()) > 0) {
                            if (chatTopicReplyBean.getTo_user() != null && !TextUtils.isEmpty(chatTopicReplyBean.getTo_user().getUser_id()) && Integer.parseInt(chatTopicReplyBean.getTo_user().getUser_id()) > 0) {
                                holder.tvReply1.setText(Html.fromHtml("<font color='#457fb1'>" + html(chatTopicReplyBean.getFrom_user().getReal_name()) + "</font> 回复 " + html(chatTopicReplyBean.getTo_user().real_name) + ":" + html(chatTopicReplyBean.getContent())));
                            } else {
                                holder.tvReply1.setText(Html.fromHtml("<font color='#457fb1'>" + html(chatTopicReplyBean.getFrom_user().getReal_name()) + "</font>:" + html(chatTopicReplyBean.getContent())));
                            }
                        } else {
                            holder.tvReply1.setVisibility(View.GONE);
                        }

                        if (chatTopicReplyBean2.getFrom_user() != null && !TextUtils.isEmpty(chatTopicReplyBean2.getFrom_user().getUser_id()) && Integer.parseInt(chatTopicReplyBean2.getFrom_user().getUser_id()) > 0) {
                            if (chatTopicReplyBean2.getTo_user() != null && !TextUtils.isEmpty(chatTopicReplyBean2.getTo_user().getUser_id()) && Integer.parseInt(chatTopicReplyBean2.getTo_user().getUser_id()) > 0) {
                                holder.tvReply2.setText(Html.fromHtml("<font color='#457fb1'>" + html(chatTopicReplyBean2.getFrom_user().getReal_name()) + "</font> 回复 " + html(chatTopicReplyBean2.getTo_user().real_name) + ":" + html(chatTopicReplyBean2.getContent())));
                            } else {
                                holder.tvReply2.setText(Html.fromHtml("<font color='#457fb1'>" + html(chatTopicReplyBean2.getFrom_user().getReal_name()) + "</font>:" + html(chatTopicReplyBean2.getContent())));
                            }
                        } else {
                            holder.tvReply2.setVisibility(View.GONE);
                        }
                    }

                } else {
                    holder.linearChildReply.setVisibility(View.GONE);
                }
                // Remembers the row so that the reload after returning from
                // PersonalReplyListActivity can scroll back to it.
                holder.tvMoreReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("reply_user_id", bean.getFrom_user().getUser_id());
                        bundle.putString("reply_parent_id", bean.getId());
                        bundle.putString("reply_topic_id", bean.getTopic_id());
                        tempPosition = position;
                        JumperUtils.JumpTo(getActivity(), PersonalReplyListActivity.class, bundle);
                    }
                });
                holder.linear.setVisibility(View.VISIBLE);
                holder.tvNoApply.setVisibility(View.GONE);
                holder.tvSetting.setVisibility(View.GONE);
            } else if (mDatas.get(position).type == 1) {
                holder.tvSetting.setVisibility(View.VISIBLE);
                holder.linear.setVisibility(View.GONE);
                holder.tvNoApply.setVisibility(View.GONE);
            } else if (mDatas.get(position).type == 2) {
                holder.tvNoApply.setVisibility(View.VISIBLE);
                holder.linear.setVisibility(View.GONE);
                holder.tvSetting.setVisibility(View.GONE);
            }

            // Has the same launch as the iv_set click, so the prompt row opens the filter screen
            // with the current choice.
            holder.tvSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("topicalid", id);
                    bundle.putString("selectIds", selectIds);
                    bundle.putString("selectNames", selectNames);
                    bundle.putString("selectTime", selectTime);
                    JumperUtils.JumpToForResult(getActivity(), SelectApplyActivity.class, 100, bundle);
                }
            });
            holder.ivVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clip URL is routed through the app proxy, and the animation and a second
                    // drawable are handed to the player for ivVoice.
                    VoicePlayerManager.getInstance().customPlay(SosoliudaApp.getProxy(getActivity()).getProxyUrl(bean.getVoiceUrl()), holder.ivVoice, (AnimationDrawable) getActivity().getResources().getDrawable(R.drawable.animation_voice), getActivity().getResources().getDrawable(R.drawable.icon_246_93));
                }
            });

            // Stores the row, its author and reply id in fields that the popup's handlers read
            // when tapped; replyId is set only on this path, so delete always uses the latest menu
            // opened.
            holder.rlMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tempPosition = position;
                    from_user = bean.getFrom_user();
                    replyId = bean.getId();
                    from_user.setReplyId(bean.getId());
                    initPopwindow(holder.ivMore, getActivity());
                }
            });
            // Posts the author, stamped with this reply's id, under "add_reply" for a reply screen
            // to pick up, and records the row for the scroll after reload.
            holder.rlHiufu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tempPosition = position;
                    from_user = bean.getFrom_user();
                    from_user.setReplyId(bean.getId());
                    EventBus.getDefault().post(from_user, "add_reply");
                }
            });
        }


        @Override
        public int getItemCount() {
            // The count includes placeholder rows, so the placeholder states report one item.
            return mDatas.size();
        }

        /**
         * Fields are filled by ButterKnife.bind in the constructor through the matching
         * ViewBinder.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.sv_dynamic_male)
            SimpleDraweeView svDynamicMale;
            @BindView(R.id.tv_dynamic_name)
            TextView tvDynamicName;
            @BindView(R.id.tv_subject_date)
            TextView tvSubjectDate;
            @BindView(R.id.al_user_info)
            AutoLinearLayout alUserInfo;
            @BindView(R.id.iv_voice)
            ImageView ivVoice;
            @BindView(R.id.tv_voice_long)
            TextView tvVoiceLong;
            @BindView(R.id.linear_voice)
            AutoLinearLayout linearVoice;
            @BindView(R.id.tv_content)
            TextView tvContent;
            @BindView(R.id.images)
            ShowImageListView images;
            @BindView(R.id.tv_reply1)
            TextView tvReply1;
            @BindView(R.id.tv_reply2)
            TextView tvReply2;
            @BindView(R.id.tv_more_reply)
            TextView tvMoreReply;
            @BindView(R.id.linear_child_reply)
            AutoLinearLayout linearChildReply;
            @BindView(R.id.linear)
            AutoLinearLayout linear;
            @BindView(R.id.tv_no_apply)
            TextView tvNoApply;
            @BindView(R.id.tv_setting)
            TextView tvSetting;
            @BindView(R.id.al_all)
            AutoLinearLayout alAll;
            @BindView(R.id.iv_more)
            ImageView ivMore;
            @BindView(R.id.iv_hiufu)
            ImageView ivHiufu;
            @BindView(R.id.rl_more)
            RelativeLayout rlMore;
            @BindView(R.id.rl_hiufu)
            RelativeLayout rlHiufu;

            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * -1 means no remembered row; onNext uses it once and resets it after scrolling.
     */
    private int tempPosition = -1;

    /**
     * 删除某个回复
     *
     * @param id 回复 id
     */
    private void deleteReply(String id) {
        // A delete counts as done only if the result parses to a number above 0; a non-numeric
        // result throws in onNext. Success reuses the "replysuccess" tag so the list reloads from
        // page 1.
        subscribe(StringRequest.getInstance().turnDeleteReply(id), new HttpSubscriber<DelReplyBean>() {
            @Override
            public void onNext(DelReplyBean baseBean) {
                if (baseBean != null && baseBean.getDelete_chat_topic_reply_response() != null && baseBean.getDelete_chat_topic_reply_response().getChat_topic_reply_result() != null && Integer.parseInt(baseBean.getDelete_chat_topic_reply_response().getChat_topic_reply_result()) > 0) {
                    ToastUtils.toastShort("删除成功");
                    EventBus.getDefault().post("success", "replysuccess");
                } else {
                    ToastUtils.toastShort("删除失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort("删除失败");
            }
        });
    }

    /**
     * User text escaped for the Html.fromHtml rows, so that "<" and "&" show as typed; null gives "".
     */
    private static String html(String text) {
        return text == null ? "" : TextUtils.htmlEncode(text);
    }

    /**
     * Shared with the popup handlers: both are written by the row clicks and read only when a menu
     * item is tapped.
     */
    String replyId;
    private SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean.FromUserBean from_user;

    /**
     * Builds a new menu each time, showing only the delete-comment and comment items, and
     * overwrites popupWindow1 with it.
     */
    public void initPopwindow(View parent, Activity activity) {
        View view = View.inflate(activity, R.layout.popup_menu_topic2, null);
        AutoLinearLayout topic_edit = (AutoLinearLayout) view.findViewById(R.id.topic_edit);
        AutoLinearLayout topic_delete = (AutoLinearLayout) view.findViewById(R.id.topic_delete);
        AutoLinearLayout topic_delete_comment = (AutoLinearLayout) view.findViewById(R.id.topic_delete_comment);
        AutoLinearLayout topic_comment = (AutoLinearLayout) view.findViewById(R.id.topic_comment);
        TextView tv_edit = (TextView) view.findViewById(R.id.tv_edit);
        TextView tv_delete = (TextView) view.findViewById(R.id.tv_delete);
        AutoLinearLayout linear_root = (AutoLinearLayout) view.findViewById(R.id.linear_root);
        topic_edit.setVisibility(View.GONE);
        topic_delete.setVisibility(View.GONE);
        topic_delete_comment.setVisibility(View.VISIBLE);
        topic_comment.setVisibility(View.VISIBLE);
        linear_root.setBackgroundResource(R.drawable.icon_246_71);

        popupWindow1 = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow1.setFocusable(true);
        // A background drawable together with outside-touchable and focusable settings lets a tap
        // outside, or the back key, close the popup.
        popupWindow1.setBackgroundDrawable(new BitmapDrawable());
        popupWindow1.setOutsideTouchable(true);
        popupWindow1.setTouchable(true);

        topic_delete_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete runs only after confirmation, and both the dialog and the popup are then
                // dismissed.
                mUserDialog.showDoubleDialog("您确定删除此条评论吗？", "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteReply(replyId);
                        mUserDialog.dismiss();
                        popupWindow1.dismiss();
                    }
                });
            }
        });
        topic_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(from_user, "add_reply");
                popupWindow1.dismiss();
            }
        });

        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // Measuring with zero specs (unspecified) gives the content its natural size before it is
        // shown.
        popupWindow1.getContentView().measure(0, 0);
        // The popup's top-left corner sits 5 pixels below the anchor's top-left on screen, over
        // the anchor rather than below it.
        popupWindow1.showAtLocation(parent, Gravity.NO_GRAVITY, location[0], location[1] + 5);

    }

}
