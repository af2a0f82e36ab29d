/*
 * Shows a pull-to-refresh, paged list of likes for the topic id passed in the launch intent.
 * initData sets up the action bar, reads the id and calls loadData(false). loadData chooses
 * between reloading page 1 and advancing pageNum, and getData sends the request with a page size
 * of 20. On success, the response's total item count resets totalPage and the rows go to
 * onDataSuccess, where each row is drawn by a ThumbItem. pageNum, totalPage and the inherited
 * isLoading and hasMore flags are shared between these calls.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.TopicLikeListBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import kale.adapter.item.AdapterItem;

/**
 * 点赞
 */

public class ThumbActivity1 extends RefreshListActivity<TopicLikeListBean.GetChatTopicLikeListResponseBean.ChatTopicsBean.ChatTopicBean> {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    PtrFrameLayout refreshView;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;

    /**
     * 1-based page sent with each request; a full reload resets it to 1.
     */
    private int pageNum = 1;
    /**
     * Page count taken from the last successful response. It starts at 1, so a load-more before
     * any reply finds no further page.
     */
    private int totalPage = 1;
    private List<TopicLikeListBean.GetChatTopicLikeListResponseBean.ChatTopicsBean.ChatTopicBean> chat_topic;
    /**
     * Stays null when the intent has no extras, and is passed to the request unchanged.
     */
    private String mTopicalId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_thumb1;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<TopicLikeListBean.GetChatTopicLikeListResponseBean.ChatTopicsBean.ChatTopicBean> initItem(Integer viewType) {
        return new ThumbItem();
    }

    @Override
    protected void initData() {
        setLoading(1);
        actionBar.addLeftImageView(R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ThumbActivity1.this.finish();
            }
        });
        actionBar.addTitleView(R.string.thumb_number);
        if (getIntent() != null && getIntent().getExtras() != null) {
            mTopicalId = getIntent().getExtras().getString("topicalId");
        }
        loadData(false);
    }

    @Override
    public void loadData(boolean getMore) {
        // Calls made while isLoading is set return at once, so a refresh and a load-more cannot
        // both start a request.
        if (isLoading) {
            return;
        }
        super.loadData(getMore);
        // Worked case: with totalPage 3, pageNum 2 moves to page 3 and fetches it; at pageNum 3
        // nothing is fetched, hasMore and isLoading are cleared and a short toast is shown.
        if (getMore) {//加载更多
            if (pageNum < totalPage) {
                pageNum++;
                getData();
            } else {
                hasMore = false;
                isLoading = false;
                ToastUtils.toastShort("无更多数据");
            }
        } else {
            pageNum = 1;
            setLoading(1);
            getData();
        }
    }


    private void getData() {
        unSubscribes();
        // unSubscribes() runs before each new subscription; the page size "20" here must match the
        // divisor used below to derive totalPage.
        subscribe(StringRequest.getInstance().getTopicLikeList(mTopicalId, "" + pageNum, "20"), new HttpSubscriber<TopicLikeListBean>() {
            @Override
            public void onNext(TopicLikeListBean topicLikeListBean) {
                // A null body or a missing response object gives setLoading(2) and leaves the list
                // and paging state untouched.
                if (topicLikeListBean == null || topicLikeListBean.getGet_chat_topic_like_list_response() == null) {
                    setLoading(2);
                } else {
                    setLoading(0);
                    String total_item = topicLikeListBean.getGet_chat_topic_like_list_response().getTotal_item();
                    // total_item arrives as text and is trimmed first, because surrounding
                    // whitespace would make Integer.valueOf throw.
                    total_item = total_item.trim();
                    int totalItem = Integer.valueOf(total_item);
                    // Ceiling division by 20: 40 items give 2 pages, 45 give 2 + 1 = 3, and 0
                    // gives 1. A negative count matches no branch and keeps the old totalPage.
                    int tempPage = totalItem / 20;
                    if (totalItem > 0 && totalItem % 20 == 0) {//整除
                        totalPage = tempPage;
                    } else if (totalItem == 0) {
                        totalPage = 1;
                    } else if (totalItem > 0 && totalItem % 20 != 0) {
                        totalPage = tempPage + 1;
                    }

                    onDataSuccess(topicLikeListBean.getGet_chat_topic_like_list_response().getChat_topics().getChat_topic());
                }
            }

            @Override
            public void onError(Throwable e) {
                // After the base subscriber's own error handling, the screen gets setLoading(2),
                // as for an empty response.
                super.onError(e);
                setLoading(2);
            }
        });
    }

    @Override
    public void refreshInitData() {
        // Pull-to-refresh path: after the parent's refresh work it reloads from page 1 through
        // loadData(false), which is still skipped while a request is in flight.
        super.refreshInitData();
        setLoading(1);
        loadData(false);
    }

    private void getLikeList(String topicalId) {
        subscribe(StringRequest.getInstance().getTopicLikeList(mTopicalId, "" + pageNum, "20"), new HttpSubscriber<TopicLikeListBean>() {
            @Override
            public void onNext(TopicLikeListBean topicLikeListBean) {
                if (topicLikeListBean == null || topicLikeListBean.getGet_chat_topic_like_list_response() == null) {
                    setLoading(2);
                } else {
                    setLoading(0);
                    String total_item = topicLikeListBean.getGet_chat_topic_like_list_response().getTotal_item();
                    total_item = total_item.trim();
                    int totalItem = Integer.valueOf(total_item);
                    int tempPage = totalItem / 20;
                    if (totalItem > 0 && totalItem % 20 == 0) {//整除
                        totalPage = tempPage;
                    } else if (totalItem == 0) {
                        totalPage = 1;
                    } else if (totalItem > 0 && totalItem % 20 != 0) {
                        totalPage = tempPage + 1;
                    }

                    onDataSuccess(topicLikeListBean.getGet_chat_topic_like_list_response().getChat_topics().getChat_topic());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setLoading(2);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the four annotated fields through ThumbActivity1$$ViewBinder, which also runs the
        // parent class's bindings.
        ButterKnife.bind(this);
    }

    /**
     * Renders one like entry in item_thumb; its view fields are the ones
     * ThumbActivity1$ThumbItem$$ViewBinder assigns.
     */
    public class ThumbItem extends SimpleItem<TopicLikeListBean.GetChatTopicLikeListResponseBean.ChatTopicsBean.ChatTopicBean> {

        @BindView(R.id.user_icon)
        SimpleDraweeView mUserIcon;
        @BindView(R.id.user_icon1)
        SimpleDraweeView mUserIcon1;
        @BindView(R.id.user_name)
        TextView mUserName;
        @BindView(R.id.tv_thumb_date)
        TextView mTvThumbDate;

        @Override
        public int getLayoutResId() {
            return R.layout.item_thumb;
        }

        @Override
        public void handleData(TopicLikeListBean.GetChatTopicLikeListResponseBean.ChatTopicsBean.ChatTopicBean chatTopicBean, int position) {
            // Only gender "F" uses mUserIcon; any other value, including null, shows mUserIcon1,
            // so exactly one of the two avatars is visible afterwards.
            if ("F".equals(chatTopicBean.getUser_infor().getGender())) {//女
                mUserIcon.setVisibility(View.VISIBLE);
                mUserIcon1.setVisibility(View.GONE);
                FrescoUtils.loadImage(chatTopicBean.getUser_infor().getAvatar(), mUserIcon);
            } else {
                mUserIcon.setVisibility(View.GONE);
                mUserIcon1.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(chatTopicBean.getUser_infor().getAvatar(), mUserIcon1);
            }
            mUserName.setText(chatTopicBean.getUser_infor().getReal_name());
            // create_time holds seconds and is multiplied by 1000 to get milliseconds, so "90"
            // becomes 90000. It is formatted to a full date-time string before getTimeFormatText
            // turns it into display text.
            String date = DateUtil.getDateToString(Long.parseLong(chatTopicBean.getCreate_time()) * 1000, "yyyy-MM-dd HH:mm:ss");
            mTvThumbDate.setText(DateUtil.getTimeFormatText(date));
            mTvThumbDate.setVisibility(View.VISIBLE);
        }
    }
}
