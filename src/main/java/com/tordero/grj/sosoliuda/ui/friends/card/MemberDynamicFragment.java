/*
 * Shows a paged feed of topical items for the group whose id comes from the hosting
 * CircleDynamicActivity, in a RecyclerView with pull-to-refresh and load-more at the end of the
 * list. getData fetches one page into mList, and refreshData clears the list and starts again from
 * page 1. The inner DynamicHomeAdapter draws type "8" items as guide cards and all others as
 * normal cards whose layout depends on topical_type. Card taps start praise, comment, delete, map,
 * web and detail flows. Praise and delete change mList in place, while eventbus tags posted by
 * other screens either reload the feed or patch one item by its position. initData has to run
 * first, because it creates mList, the layout manager and the adapter that the other methods use.
 */
package com.tordero.grj.sosoliuda.ui.friends.card;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.AddLikeBean;
import com.tordero.grj.sosoliuda.model.bean.DeleteSubjectBean;
import com.tordero.grj.sosoliuda.model.bean.DynamicResponseBean;
import com.tordero.grj.sosoliuda.model.bean.InfoBean;
import com.tordero.grj.sosoliuda.model.bean.TopicFileBean;
import com.tordero.grj.sosoliuda.model.bean.UserDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.ImageAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoFragment;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.conversation.WebViewActivity;
import com.tordero.grj.sosoliuda.ui.event.MapActivity;
import com.tordero.grj.sosoliuda.ui.friends.AddCommentActivity;
import com.tordero.grj.sosoliuda.ui.friends.DynamicDetailActivity1;
import com.tordero.grj.sosoliuda.ui.friends.DynamicXanaShareDetailActivity;
import com.tordero.grj.sosoliuda.ui.friends.subject.SubjectActivity1;
import com.tordero.grj.sosoliuda.ui.mall.GoodWebViewActivity;
import com.tordero.grj.sosoliuda.ui.map.MapUtils;
import com.tordero.grj.sosoliuda.ui.topic2.TopicDetailActivity3;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.ui.user.UserHeadDialog;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.SnapVideoUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.Subscriber;

public class MemberDynamicFragment extends SosoFragment implements View.OnClickListener {

    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Read once in initData from the app cache. Each item's userid is compared against it to
     * decide whether the edit/delete row is shown, and it is sent as the commenter id when
     * AddCommentActivity is opened.
     */
    private String myUserId;
    /**
     * 1-based page number that getData sends as a string. Only a response for page 1 recomputes
     * totalPage. The load-more listener increments it and refreshData sets it back to 1.
     */
    private int pageNum = 1;
    /**
     * Page count taken from the total_item of the first page. It starts at 1, so one page is
     * assumed until the first response arrives.
     */
    private int totalPage = 1;
    /**
     * Backing list for the adapter. Pages are appended in arrival order and deletes remove by
     * index, so the positions captured by card listeners and the positions carried back by
     * eventbus events index into this list.
     */
    List<DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean> mList;
    DynamicHomeAdapter mAdapter;
    /**
     * Lets the end-of-list toast appear at most once for each fragment instance. refreshData does
     * not reset it.
     */
    private boolean isFirst = true;
    LinearLayoutManager mLinearLayoutManager;
    /**
     * Set when getData starts and cleared when the current request answers. While it is set, the
     * load-more listener does not ask for another page.
     */
    private boolean isLoading;
    /**
     * Counter raised by each getData call. Each response compares its captured copy against this
     * value so that answers to superseded requests are dropped.
     */
    private int requestSeq;
    /**
     * Cleared by refreshData.
     */
    private boolean isOpen = false;
    /**
     * Cleared by the dismiss listener of every popup built in initPopupWindow.
     */
    private boolean isPopShow;
    private PopupWindow mPopupWindow;
    /**
     * GeoCoder created by the most recent bind of a type "4" card. Each such bind replaces it with
     * a new instance.
     */
    GeoCoder mGeoCoder = null; // 搜索模块
    /**
     * Earlier GeoCoders that were replaced in mGeoCoder. They are kept only so that onDestroy can
     * destroy them.
     */
    private List<GeoCoder> mGeoCoders = new ArrayList<>();
    Point mCenterPoint = null;
    /**
     * Parses the file_ext JSON of attached files into TopicFileBean.FileExt to get video cover
     * URLs.
     */
    private Gson gson = new Gson();
    /**
     * Stored by setNum.
     */
    private int circleNum = 0;
    /**
     * Created in initData and recreated on every delete tap, so the confirm handler dismisses the
     * dialog that tap showed.
     */
    UserDialog mUserDialog;

    /**
     * Left empty; all view setup happens in initData.
     */
    @Override
    protected void initViews() {

    }

    @Override
    protected int getContentViewId() {
        // This layout must hold the refresh_view, loading_fv and recyclerView ids that the
        // @BindView fields above refer to.
        return R.layout.fragment_member_dynamic;
    }

    @Override
    protected void initData() {
        // The progress view stays up until the first getData response swaps in the list or the
        // error view.
        mLoadingFv.setProgressShown(true);
        // Must be non-null: onBindViewHolder calls myUserId.equals for every normal card.
        myUserId = SosoliudaApp.getACache().getAsString("user_id");
        // mList and the adapter are created before getData, because the response callback appends
        // to mList and notifies mAdapter.
        mList = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new DynamicHomeAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mUserDialog = new UserDialog(getActivity());
        // Starts the first page fetch. The refresh and scroll listeners are registered right after
        // by updateData, while the request is running.
        getData();

        updateData();

        // Runs alongside the feed request and does not affect the list.
        getIdentityState();

    }

    /**
     * Fetches the signed-in user's details and caches the mobile number under "user_phone". A null
     * response or a null my_center_response is skipped, and errors are ignored, so the cache keeps
     * whatever value it had before.
     */
    private void getIdentityState() {
        subscribe(StringRequest.getInstance().getUserInfo(), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse != null && userResponse.my_center_response != null) {
                    UserDetailResponse userDetailResponse = userResponse.my_center_response;
                    UserDetailResponse.UserSignInResponseBean sign_in_statistics = userDetailResponse.sign_in_statistics;
                    UserDetailResponse.User user = userDetailResponse.user;
                    // Concatenating with an empty string stores the mobile value as text whatever
                    // its declared type.
                    SosoliudaApp.getACache().put("user_phone", user.mobile + "");
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Requests page pageNum for the current group and appends its items to mList. The captured seq
     * makes a late response from an older request do nothing, so a refresh started in the meantime
     * is not mixed with old data.
     */
    private void getData() {
        isLoading = true;
        // Pre-increment gives this call a number no earlier call used. Example: two refreshes in a
        // row take seq 1 and 2, and when the answer for 1 arrives requestSeq is 2, so that answer
        // returns early.
        final int seq = ++requestSeq;
        // The cast means this fragment can only live in a CircleDynamicActivity; any other host
        // throws ClassCastException here. The group id, the page as a string, "false" and an empty
        // string are passed through to the request.
        subscribe(StringRequest.getInstance().getDynamicWallWithGroup(((CircleDynamicActivity) getActivity()).getSgID(), pageNum + "", "false", ""), new HttpSubscriber<DynamicResponseBean>() {
            @Override
            public void onNext(DynamicResponseBean dynamicResponseBean) {
                // A stale response also leaves isLoading and the refresh spinner alone; the newer
                // request clears them when it answers.
                if (seq != requestSeq) {
                    return;
                }
                mRefreshView.setRefreshing(false);
                isLoading = false;
                // A missing wrapper or missing topical_list counts as a failed load. The error
                // view's retry goes through refreshData, which restarts from page 1.
                if (dynamicResponseBean == null || dynamicResponseBean.get_topicals == null || dynamicResponseBean.get_topicals.topical_list == null) {
                    //显示加载错误页面
                    mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshData();
                        }
                    });
                    return;
                }
                // The list container is shown even when the page is empty. In that case nothing is
                // appended and totalPage keeps its old value, so after a refresh the user sees an
                // empty list.
                mLoadingFv.setContainerShown(true, 0);
                if (dynamicResponseBean.get_topicals.topical_list.topical == null || dynamicResponseBean.get_topicals.topical_list.topical.size() < 1) {
                    return;
                }
                // Rounds up the item count to pages of 20. Example: total_item "45" gives i = 2
                // with remainder 5, so totalPage = 3; "40" gives exactly 2; "0" gives 1.
                // total_item must parse as a decimal integer, or Integer.valueOf throws
                // NumberFormatException.
                if (pageNum == 1) {
                    String total = dynamicResponseBean.get_topicals.total_item.trim();
                    int totalNum = Integer.valueOf(total);
                    int i = totalNum / 20;
                    if (totalNum > 0 && (totalNum % 20 == 0)) {
                        totalPage = i;
                    } else if (totalNum == 0) {
                        totalPage = 1;
                    } else if (totalNum > 0 && (totalNum % 20 != 0)) {
                        totalPage = i + 1;
                    }
                }
                List<DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean> topical = dynamicResponseBean.get_topicals.topical_list.topical;
                if (topical.size() > 0) {
                    // Items are appended, never merged, so a page fetched twice would show its
                    // items twice.
                    mList.addAll(topical);
                }

                // A full notify is used because both the append and the earlier clear in
                // refreshData change positions.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors from superseded requests are ignored in the same way as stale successes.
                if (seq != requestSeq) {
                    return;
                }
                isLoading = false;
                mRefreshView.setRefreshing(false);
                //显示加载错误页面
                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshData();
                    }
                });
            }
        });
    }

    /**
     * Estimates the vertical scroll offset by assuming every row has the height of the first
     * visible one. Example: first visible position 3, row height 200, top -50 gives 3 * 200 -
     * (-50) = 650. Rows of mixed height make the result approximate.
     */
    public int getScollYDistance() {
        int position = mLinearLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = mLinearLayoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    /**
     * Resets the feed and reloads page 1. The list is cleared and the adapter notified before the
     * request starts, so stale rows are not bound while the new page loads.
     */
    public void refreshData() {
        if (isOpen) {
            isOpen = false;
        }
        // Child views are removed as well, so no old card remains on screen before the empty list
        // is laid out again.
        mRecyclerView.removeAllViews();
        mList.clear();
        mAdapter.notifyDataSetChanged();
        // Only pageNum goes back to 1; totalPage is recomputed when the page-1 response arrives.
        pageNum = 1;
        mLoadingFv.setProgressShown(true);

        getData();
    }

    /**
     * Registers the pull-to-refresh and load-more listeners. initData calls it once; calling it
     * again would add a second scroll listener.
     */
    public void updateData() {
        //下拉刷新
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        //上拉加载更多
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page is requested only when the last adapter item is visible and the
                // list has come to rest after a drag or a fling.
                int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
                if (lastVisibleItemPosition + 1 == mAdapter.getItemCount()) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading) {
                        // pageNum is advanced before the bound check, so each further scroll at the
                        // end moves it past totalPage again. refreshData puts it back to 1.
                        pageNum++;
                        if (pageNum <= totalPage) {
                            getData();
                        } else {
                            if (isFirst) {
                                isFirst = false;
                                ToastUtils.toastShort("暂无更多数据");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Handles only the tv_my_publish id, which opens SubjectActivity1. Clicks from any other view
     * fall through and do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_my_publish:
                JumperUtils.JumpTo(getActivity(), SubjectActivity1.class);
                break;
        }
    }


    /**
     * Deletes a type "2" item on the server and, when number_result is positive, removes the entry
     * at position from mList. The position is the one captured when the card was bound, so it
     * points at the right entry only while mList has not shifted since.
     */
    private void deleteSubject(final int position, String id) {
        subscribe(StringRequest.getInstance().deleteTopicalNew(id), new HttpSubscriber<DeleteSubjectBean>(getActivity(), true) {
            @Override
            public void onNext(DeleteSubjectBean responseBean) {
                if (responseBean == null || responseBean.number_result_response == null) {
                    ToastUtils.toastShort("删除失败");
                } else {
                    if (responseBean.number_result_response.number_result > 0) {
                        mList.remove(position);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.toastShort("删除失败");
                    }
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
     * Deletes an item whose type is neither "2" nor "7". It subscribes straight on the observable
     * instead of going through subscribe, and any result other than a positive number_result shows
     * the same failure toast.
     */
    private void deleteDynamic(String id, final int position) {
        StringRequest.getInstance().deleteTopical(id).subscribe(new HttpSubscriber<DynamicResponseBean>() {

            @Override
            public void onNext(DynamicResponseBean responseBean) {
                if (responseBean == null) {
                    ToastUtils.toastShort("删除失败，请检查网络");
                } else {
                    if (responseBean.number_result_response != null) {
                        if (responseBean.number_result_response.number_result > 0) {
                            mList.remove(position);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.toastShort("删除失败");
                        }
                    } else {
                        if (responseBean.error_response != null) {
                            ToastUtils.toastShort("删除失败");
                        } else {
                            ToastUtils.toastShort("删除失败");
                        }
                    }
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
     * Deletes a type "7" item through the share-specific endpoint, using the same success rule as
     * deleteSubject: a positive number_result removes the entry at position.
     */
    private void deleteXanaShareDynamic(final int position, String id) {
        subscribe(StringRequest.getInstance().delDynamicWallFromXanaShare(id), new HttpSubscriber<DynamicResponseBean>(getActivity(), true) {
            @Override
            public void onNext(DynamicResponseBean responseBean) {
                if (responseBean == null || responseBean.number_result_response == null) {
                    ToastUtils.toastShort("删除失败");
                } else {
                    if (responseBean.number_result_response.number_result > 0) {
                        mList.remove(position);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.toastShort("删除失败");
                    }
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
     * This handler and the next five share one shape: an eventbus post with the matching tag from
     * another screen makes the feed reload from page 1, and the payload is ignored. The parameter
     * type has to match what the poster sends for the tag to reach the handler.
     */
    @Subscriber(tag = "publish_dynamic_topical_success")
    private void updateWhenPublish(String data) {
        refreshData();
    }

    @Subscriber(tag = "red")
    private void updateWhenRedPublish(int data) {
        refreshData();
    }

    @Subscriber(tag = "advert_map_success")
    private void updateWhenAdvertPublish(String data) {
        refreshData();
    }

    @Subscriber(tag = "publish_theme_topical_success")
    private void updateWhenSubjectPublish(String data) {
        refreshData();
    }

    @Subscriber(tag = "delete_my_topical_success1")
    private void updateWhenSubjectDelete(String data) {
        refreshData();
    }

    @Subscriber(tag = "delete_my_topical_success")
    private void updateWhenDelete(String data) {
        refreshData();
    }

    /**
     * Flips the praise state of the item at position after it was praised or unpraised on a detail
     * screen. It mirrors the flip the card's own praise button does. The position must still index
     * the same item in mList.
     */
    @Subscriber(tag = "praise_success1")
    private void updateWhenDetailPraise(int position) {
        DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean topicalBean = mList.get(position);
        if (topicalBean.user_has_praise) {
            topicalBean.user_has_praise = false;
            topicalBean.count_praise -= 1;
        } else {
            topicalBean.user_has_praise = true;
            topicalBean.count_praise += 1;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Puts a comment that was just posted into the item's preview without reloading. The comment
     * is built from the cached user name, myUserId and the InfoBean sent by the comment screen.
     * infoBean.position has to point at the item the comment was written on.
     */
    @Subscriber(tag = "add_dynamic_comment_success1")
    private void updateComment(InfoBean infoBean) {
        String myUserName = SosoliudaApp.getACache().getAsString("user_name");
        DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean.CommentsListBean.CommentBean commentBean = new DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean.CommentsListBean.CommentBean();
        commentBean.userid = myUserId;
        commentBean.to_userid = infoBean.toUserId;
        commentBean.real_name = myUserName;
        commentBean.touser_real_name = infoBean.toUserName;
        commentBean.comment_text = infoBean.commentStr;
        commentBean.parentid = infoBean.parentId;
        commentBean.topical_id = mList.get(infoBean.position).id;
        commentBean.id = infoBean.newId;

        // comment_total is raised because the preview rows are gated by it. Inserting at index 0
        // puts the new comment in the first preview row. A missing comments_list or comment list
        // is created first.
        mList.get(infoBean.position).comment_total++;
        if (mList.get(infoBean.position).comments_list == null) {
            mList.get(infoBean.position).comments_list = new DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean.CommentsListBean();
        }
        if (mList.get(infoBean.position).comments_list.comment == null) {
            mList.get(infoBean.position).comments_list.comment = new ArrayList<>();
        }
        mList.get(infoBean.position).comments_list.comment.add(0, commentBean);
        mAdapter.notifyDataSetChanged();
    }

    // 滚动到指定位置：已可见时把该项滚到顶部，否则直接跳转
    private void smoothMoveToPosition(RecyclerView mRecyclerView, int position) {
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            mRecyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            // getChildAt counts from the first visible row, not from adapter position 0, so the
            // offset from firstItem is needed.
            int top = mRecyclerView.getChildAt(position - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
    }

    /**
     * Turns mList entries into cards. Items of type "8" use the guide layout and all others the
     * normal layout. It reads mList directly, so every change to the list must be followed by a
     * notify.
     */
    class DynamicHomeAdapter extends RecyclerView.Adapter {
        /**
         * The two values only need to differ from each other so that getItemViewType and
         * onCreateViewHolder agree.
         */
        private static final int ITEM_TYPE_NORMAL = 200000;
        private static final int ITEM_TYPE_GUIDE = 300000;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Returns null for any other view type. getItemViewType only produces the two known
            // values, so this case does not come up.
            RecyclerView.ViewHolder viewHolder = null;
            if (viewType == ITEM_TYPE_NORMAL) {
                viewHolder = new DynamicHomeViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_publish_home_normal, parent, false));
            } else if (viewType == ITEM_TYPE_GUIDE) {
                viewHolder = new DynamicGuideViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_publish_home_guide, parent, false));
            }

            return viewHolder;
        }

        @Override
        public int getItemViewType(int position) {
            // Comparing with the literal first keeps a null topical_type from throwing; such items
            // get the normal layout.
            if ("8".equals(mList.get(position).topical_type)) {
                return ITEM_TYPE_GUIDE;
            } else {
                return ITEM_TYPE_NORMAL;
            }
        }

        /**
         * Rebinds a recycled holder completely. Every optional block is hidden first and then
         * shown by the branch for the item's type, and every listener is set again so it captures
         * this item and this position.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof DynamicHomeViewHolder) {
                final DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean mDynamicResponseBean = mList.get(position);
                final DynamicHomeViewHolder normalHolder = (DynamicHomeViewHolder) holder;
                // The divider above the card is hidden only for the first row.
                if (position == 0) {
                    normalHolder.mTvTopLine.setVisibility(View.GONE);
                } else {
                    normalHolder.mTvTopLine.setVisibility(View.VISIBLE);
                }
                // Tags the address row with this item, so a reverse-geocode answer that arrives
                // after the holder was rebound to another item can be told apart and ignored.
                normalHolder.mAlAddress.setTag(mDynamicResponseBean);
                normalHolder.mRvNinePic.setNoTouchEvent(true, true);
                // Shows comment_total, which can differ from the number of comments in
                // comments_list.
                normalHolder.mTvComment.setText(mDynamicResponseBean.comment_total + "");

                // Opens the comment composer for a top-level comment on the item: CommentType 0,
                // an empty parentid and an empty target name. typeid is "4" for type "2" items and
                // "7" for type "7" items, and it is left out for other types.
                normalHolder.mAlComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("CommentType", 0);
                        bundle.putInt("position", position);
                        bundle.putString("muserid", myUserId);
                        bundle.putString("touserid", mDynamicResponseBean.userid);
                        bundle.putString("tousername", "");
                        bundle.putString("dynamicid", mDynamicResponseBean.id);
                        bundle.putString("parentid", "");
                        if ("2".equals(mDynamicResponseBean.topical_type)) {
                            bundle.putString("typeid", "4");
                        } else if ("7".equals(mDynamicResponseBean.topical_type)) {
                            bundle.putString("typeid", "7");
                        }
                        JumperUtils.JumpTo(getActivity(), AddCommentActivity.class, bundle);
                        getActivity().overridePendingTransition(R.anim.activity_in_anim_from_bottom1, R.anim.activity_out_anim_to_bottom1);
                    }
                });
                // Same composer start as the comment icon above, reached from the add-comment text
                // under the preview.
                normalHolder.mTvCommentAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("CommentType", 0);
                        bundle.putInt("position", position);
                        bundle.putString("muserid", myUserId);
                        bundle.putString("touserid", mDynamicResponseBean.userid);
                        bundle.putString("tousername", "");
                        bundle.putString("dynamicid", mDynamicResponseBean.id);
                        bundle.putString("parentid", "");
                        if ("2".equals(mDynamicResponseBean.topical_type)) {
                            bundle.putString("typeid", "4");
                        } else if ("7".equals(mDynamicResponseBean.topical_type)) {
                            bundle.putString("typeid", "7");
                        }
                        JumperUtils.JumpTo(getActivity(), AddCommentActivity.class, bundle);
                        getActivity().overridePendingTransition(R.anim.activity_in_anim_from_bottom1, R.anim.activity_out_anim_to_bottom1);

                    }
                });
                // Shows the count and picks the icon from user_has_praise; the click handler below
                // updates both.
                normalHolder.mTvPraise.setText(mDynamicResponseBean.count_praise + "");
                if (mDynamicResponseBean.user_has_praise) {
                    normalHolder.mIvPraise.setImageResource(R.drawable.ldqnew3);
                } else {
                    normalHolder.mIvPraise.setImageResource(R.drawable.ldqnew2);
                }

                // Toggles praise through one of three endpoints chosen by topical_type. On success
                // each path flips user_has_praise, changes count_praise by one and updates this
                // holder's icon and text directly without notifying the adapter.
                normalHolder.mAlPraise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("2".equals(mDynamicResponseBean.topical_type)) {
                            // Type "2" items use the like endpoint, which takes only the item id
                            // and toggles on the server side. Success is the literal string "true"
                            // in the nested result; a null at any level of the response is ignored
                            // without a message.
                            subscribe(StringRequest.getInstance().turnToLike(mDynamicResponseBean.id), new HttpSubscriber<AddLikeBean>(getActivity()) {
                                @Override
                                public void onNext(AddLikeBean addLikeBean) {
                                    if (addLikeBean == null || addLikeBean.getAdd_chat_topic_like_response() == null || addLikeBean.getAdd_chat_topic_like_response().getChat_topic_like_result() == null) {
                                    } else {
                                        if ("true".equals(addLikeBean.getAdd_chat_topic_like_response().getChat_topic_like_result())) {
                                            if (mDynamicResponseBean.user_has_praise) {
                                                mDynamicResponseBean.user_has_praise = false;
                                                normalHolder.mIvPraise.setImageResource(R.drawable.ldqnew2);
                                                // The text is set from count_praise minus one before
                                                // the field itself is decremented, so both end up
                                                // with the same number.
                                                normalHolder.mTvPraise.setText((mDynamicResponseBean.count_praise - 1) + "");
                                                mDynamicResponseBean.count_praise -= 1;
                                            } else {
                                                mDynamicResponseBean.user_has_praise = true;
                                                normalHolder.mIvPraise.setImageResource(R.drawable.ldqnew3);
                                                normalHolder.mTvPraise.setText((mDynamicResponseBean.count_praise + 1) + "");
                                                mDynamicResponseBean.count_praise += 1;
                                            }
                                        } else {
                                            ToastUtils.toastShort("网络不好，请重试~");
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }
                            });
                        } else if ("7".equals(mDynamicResponseBean.topical_type)) {
                            // Type "7" items send "2" when already praised and "1" otherwise,
                            // together with the item id and the author's userid.
                            StringRequest.getInstance().setPraiseDynamicWallFromXanaShare(mDynamicResponseBean.id, mDynamicResponseBean.userid
                                    , mDynamicResponseBean.user_has_praise ? "2" : "1").subscribe(new HttpSubscriber<DynamicResponseBean>(getActivity()) {

                                @Override
                                public void onNext(DynamicResponseBean responseBean) {

                                    if (responseBean == null) {
                                        ToastUtils.toastShort("请检查网络");
                                    } else {
                                        if (responseBean.number_result_response != null) {
                                            // A positive number_result means the server applied
                                            // the change. Otherwise the server's msg is shown, or
                                            // a generic network message when msg is empty.
                                            if (responseBean.number_result_response.number_result > 0) {
                                                if (mDynamicResponseBean.user_has_praise) {
                                                    mDynamicResponseBean.user_has_praise = false;
                                                    normalHolder.mIvPraise.setImageResource(R.drawable.ldqnew2);
                                                    normalHolder.mTvPraise.setText((mDynamicResponseBean.count_praise - 1) + "");
                                                    mDynamicResponseBean.count_praise -= 1;
                                                } else {
                                                    mDynamicResponseBean.user_has_praise = true;
                                                    normalHolder.mIvPraise.setImageResource(R.drawable.ldqnew3);
                                                    normalHolder.mTvPraise.setText((mDynamicResponseBean.count_praise + 1) + "");
                                                    mDynamicResponseBean.count_praise += 1;
                                                }
                                            } else {
                                                ToastUtils.toastShort(TextUtils.isEmpty(responseBean.number_result_response.msg) ? "请检查网络" : responseBean.number_result_response.msg);
                                            }
                                        } else {
                                            if (responseBean.error_response != null) {
                                                ToastUtils.toastShort(TextUtils.isEmpty(responseBean.error_response.msg) ? "请检查网络" : responseBean.error_response.msg);
                                            } else {
                                                ToastUtils.toastShort("请检查网络");
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    ToastUtils.toastShort("请检查网络");
                                }
                            });
                        } else {
                            // All other types send "false" when already praised and "true"
                            // otherwise, along with the fixed "0" arguments around the id and
                            // author.
                            StringRequest.getInstance().setPraiseDynamic("0", mDynamicResponseBean.id, mDynamicResponseBean.userid, mDynamicResponseBean.user_has_praise ? "false" : "true", "0").subscribe(new HttpSubscriber<DynamicResponseBean>(getActivity()) {

                                @Override
                                public void onNext(DynamicResponseBean responseBean) {

                                    if (responseBean == null) {
                                        ToastUtils.toastShort("请检查网络");
                                    } else {
                                        if (responseBean.number_result_response != null) {
                                            if (responseBean.number_result_response.number_result > 0) {
                                                if (mDynamicResponseBean.user_has_praise) {
                                                    mDynamicResponseBean.user_has_praise = false;
                                                    normalHolder.mIvPraise.setImageResource(R.drawable.ldqnew2);
                                                    normalHolder.mTvPraise.setText((mDynamicResponseBean.count_praise - 1) + "");
                                                    mDynamicResponseBean.count_praise -= 1;
                                                } else {
                                                    mDynamicResponseBean.user_has_praise = true;
                                                    normalHolder.mIvPraise.setImageResource(R.drawable.ldqnew3);
                                                    normalHolder.mTvPraise.setText((mDynamicResponseBean.count_praise + 1) + "");
                                                    mDynamicResponseBean.count_praise += 1;
                                                }
                                            } else {
                                                ToastUtils.toastShort(TextUtils.isEmpty(responseBean.number_result_response.msg) ? "请检查网络" : responseBean.number_result_response.msg);
                                            }
                                        } else {
                                            if (responseBean.error_response != null) {
                                                ToastUtils.toastShort(TextUtils.isEmpty(responseBean.error_response.msg) ? "请检查网络" : responseBean.error_response.msg);
                                            } else {
                                                ToastUtils.toastShort("请检查网络");
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    ToastUtils.toastShort("请检查网络");
                                }
                            });
                        }
                    }
                });

                // Every preview row, the more links, the add-comment text and the divider start
                // hidden, because a recycled holder may still show rows from its previous item.
                normalHolder.mTvCommentContent1.setVisibility(View.GONE);
                normalHolder.mTvCommentContent2.setVisibility(View.GONE);
                normalHolder.mTvCommentContent3.setVisibility(View.GONE);
                normalHolder.mTvMore1.setVisibility(View.GONE);
                normalHolder.mTvMore2.setVisibility(View.GONE);
                normalHolder.mTvMore3.setVisibility(View.GONE);
                normalHolder.mTvMore.setVisibility(View.GONE);
                normalHolder.mTvCommentAdd.setVisibility(View.GONE);
                normalHolder.mTvDivider.setVisibility(View.GONE);

                // Long press on a preview row builds a fresh popup whose copy button puts that
                // comment's text on the clipboard. The comment is read by index when the button is
                // tapped, not at bind time.
                normalHolder.mTvCommentContent1.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        initPopupWindow(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPopupWindow.dismiss();
                                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                cm.setText(RongIMManager.getInstance().getTextMessageContent(mDynamicResponseBean.comments_list.comment.get(0).comment_text));
                                ToastUtils.toastShort("复制成功");
                            }
                        });
                        // initPopupWindow must run before showAsDropDown, since it is what assigns
                        // mPopupWindow.
                        mPopupWindow.showAsDropDown(normalHolder.mTvCommentContent1, 80, 0);
                        return true;
                    }
                });
                normalHolder.mTvCommentContent2.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        initPopupWindow(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPopupWindow.dismiss();
                                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                cm.setText(RongIMManager.getInstance().getTextMessageContent(mDynamicResponseBean.comments_list.comment.get(1).comment_text));
                                ToastUtils.toastShort("复制成功");
                            }
                        });
                        mPopupWindow.showAsDropDown(normalHolder.mTvCommentContent2, 80, 0);
                        return true;
                    }
                });
                normalHolder.mTvCommentContent3.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        initPopupWindow(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPopupWindow.dismiss();
                                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                cm.setText(RongIMManager.getInstance().getTextMessageContent(mDynamicResponseBean.comments_list.comment.get(2).comment_text));
                                ToastUtils.toastShort("复制成功");
                            }
                        });
                        mPopupWindow.showAsDropDown(normalHolder.mTvCommentContent3, 80, 0);
                        return true;
                    }
                });
                // Tapping a preview row opens the composer as a reply: CommentType 1, with the
                // comment's author as target, its topical_id as the dynamic id and its own id as
                // parentid.
                normalHolder.mTvCommentContent1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", position);
                        bundle.putInt("CommentType", 1);
                        bundle.putString("muserid", myUserId);
                        if ("2".equals(mDynamicResponseBean.topical_type)) {
                            bundle.putString("typeid", "4");
                        } else if ("7".equals(mDynamicResponseBean.topical_type)) {
                            bundle.putString("typeid", "7");
                        }
                        bundle.putString("touserid", mDynamicResponseBean.comments_list.comment.get(0).userid);
                        bundle.putString("tousername", mDynamicResponseBean.comments_list.comment.get(0).real_name);
                        bundle.putString("dynamicid", mDynamicResponseBean.comments_list.comment.get(0).topical_id);
                        bundle.putString("parentid", mDynamicResponseBean.comments_list.comment.get(0).id);
                        JumperUtils.JumpTo(getActivity(), AddCommentActivity.class, bundle);
                        getActivity().overridePendingTransition(R.anim.activity_in_anim_from_bottom1, R.anim.activity_out_anim_to_bottom1);

                    }
                });
                normalHolder.mTvCommentContent2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", position);
                        bundle.putInt("CommentType", 1);
                        bundle.putString("muserid", myUserId);
                        if ("2".equals(mDynamicResponseBean.topical_type)) {
                            bundle.putString("typeid", "4");
                        } else if ("7".equals(mDynamicResponseBean.topical_type)) {
                            bundle.putString("typeid", "7");
                        }
                        bundle.putString("touserid", mDynamicResponseBean.comments_list.comment.get(1).userid);
                        bundle.putString("tousername", mDynamicResponseBean.comments_list.comment.get(1).real_name);
                        bundle.putString("dynamicid", mDynamicResponseBean.comments_list.comment.get(1).topical_id);
                        bundle.putString("parentid", mDynamicResponseBean.comments_list.comment.get(1).id);
                        JumperUtils.JumpTo(getActivity(), AddCommentActivity.class, bundle);
                        getActivity().overridePendingTransition(R.anim.activity_in_anim_from_bottom1, R.anim.activity_out_anim_to_bottom1);

                    }
                });
                normalHolder.mTvCommentContent3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", position);
                        bundle.putInt("CommentType", 1);
                        bundle.putString("muserid", myUserId);
                        if ("2".equals(mDynamicResponseBean.topical_type)) {
                            bundle.putString("typeid", "4");
                        } else if ("7".equals(mDynamicResponseBean.topical_type)) {
                            bundle.putString("typeid", "7");
                        }
                        bundle.putString("touserid", mDynamicResponseBean.comments_list.comment.get(2).userid);
                        bundle.putString("tousername", mDynamicResponseBean.comments_list.comment.get(2).real_name);
                        bundle.putString("dynamicid", mDynamicResponseBean.comments_list.comment.get(2).topical_id);
                        bundle.putString("parentid", mDynamicResponseBean.comments_list.comment.get(2).id);
                        JumperUtils.JumpTo(getActivity(), AddCommentActivity.class, bundle);
                        getActivity().overridePendingTransition(R.anim.activity_in_anim_from_bottom1, R.anim.activity_out_anim_to_bottom1);

                    }
                });
                // All four more links go to the same detail screen, chosen by jumpToDetail from
                // the item's type.
                normalHolder.mTvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jumpToDetail(mDynamicResponseBean, position);
                    }
                });
                normalHolder.mTvMore1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jumpToDetail(mDynamicResponseBean, position);
                    }
                });

                normalHolder.mTvMore2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jumpToDetail(mDynamicResponseBean, position);
                    }
                });

                normalHolder.mTvMore3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jumpToDetail(mDynamicResponseBean, position);
                    }
                });

                // The image area opens DynamicDetailActivity1 for every type, bypassing the type
                // dispatch in jumpToDetail.
                normalHolder.al_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jumpToDynamicDetail(mDynamicResponseBean, position);
                    }
                });

                // The preview block is hidden when there is no comment list or it is empty.
                // Otherwise up to three rows are filled, each one gated by comment_total rather
                // than by the list size.
                if (mDynamicResponseBean.comments_list == null || mDynamicResponseBean.comments_list.comment == null || mDynamicResponseBean.comments_list.comment.size() < 1) {
                    normalHolder.mAlShowComment.setVisibility(View.GONE);
                } else {
                    normalHolder.mAlShowComment.setVisibility(View.VISIBLE);
                    List<DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean.CommentsListBean.CommentBean> comment = mDynamicResponseBean.comments_list.comment;
                    // Example: comment_total 2 shows rows 1 and 2; comment_total 5 shows all three
                    // rows plus the more link and divider.
                    if (mDynamicResponseBean.comment_total > 0) {
                        normalHolder.mTvCommentContent1.setVisibility(View.VISIBLE);
                        normalHolder.mTvCommentAdd.setVisibility(View.VISIBLE);
                        // An empty comment_text is set as plain text, so no clickable name span is
                        // built for that row.
                        if (TextUtils.isEmpty(comment.get(0).comment_text)) {
                            normalHolder.mTvCommentContent1.setText(comment.get(0).comment_text + "");
                        } else {
                            // A comment without parentid is shown as name followed by text. A
                            // comment with a parentid is a reply and is shown with both names,
                            // each linking to that user's profile.
                            if (TextUtils.isEmpty(comment.get(0).parentid)) {
                                normalHolder.mTvCommentContent1.setText(getSpannableStr(comment, 0, normalHolder.mTvCommentContent1, RongIMManager.getInstance().getTextMessageContent(comment.get(0).comment_text)));
                                // LinkMovementMethod is what passes taps on to the ClickableSpans;
                                // without it the names would be drawn but not respond.
                                normalHolder.mTvCommentContent1.setMovementMethod(LinkMovementMethod.getInstance());
                            } else {
                                normalHolder.mTvCommentContent1.setText(getSpannableStrBack(comment, 0, normalHolder.mTvCommentContent1, RongIMManager.getInstance().getTextMessageContent(comment.get(0).comment_text)));
                                normalHolder.mTvCommentContent1.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                        }
                    }
                    if (mDynamicResponseBean.comment_total > 1) {
                        normalHolder.mTvCommentContent2.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(comment.get(1).comment_text)) {
                            normalHolder.mTvCommentContent2.setText(comment.get(1).comment_text + "");
                        } else {
                            if (TextUtils.isEmpty(comment.get(1).parentid)) {
                                normalHolder.mTvCommentContent2.setText(getSpannableStr(comment, 1, normalHolder.mTvCommentContent2, RongIMManager.getInstance().getTextMessageContent(comment.get(1).comment_text)));
                                normalHolder.mTvCommentContent2.setMovementMethod(LinkMovementMethod.getInstance());
                            } else {
                                normalHolder.mTvCommentContent2.setText(getSpannableStrBack(comment, 1, normalHolder.mTvCommentContent2, RongIMManager.getInstance().getTextMessageContent(comment.get(1).comment_text)));
                                normalHolder.mTvCommentContent2.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                        }
                    }
                    if (mDynamicResponseBean.comment_total > 2) {
                        normalHolder.mTvCommentContent3.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(comment.get(2).comment_text)) {
                            normalHolder.mTvCommentContent3.setText(comment.get(2).comment_text + "");
                        } else {
                            if (TextUtils.isEmpty(comment.get(2).parentid)) {
                                normalHolder.mTvCommentContent3.setText(getSpannableStr(comment, 2, normalHolder.mTvCommentContent3, RongIMManager.getInstance().getTextMessageContent(comment.get(2).comment_text)));
                                normalHolder.mTvCommentContent3.setMovementMethod(LinkMovementMethod.getInstance());
                            } else {
                                normalHolder.mTvCommentContent3.setText(getSpannableStrBack(comment, 2, normalHolder.mTvCommentContent3, RongIMManager.getInstance().getTextMessageContent(comment.get(2).comment_text)));
                                normalHolder.mTvCommentContent3.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                        }
                    }
                    if (mDynamicResponseBean.comment_total > 3) {
                        normalHolder.mTvMore.setVisibility(View.VISIBLE);
                        normalHolder.mTvDivider.setVisibility(View.VISIBLE);
                    }
                }

                // The edit/delete row appears only on the user's own items of types "0", "1", "2"
                // and "7".
                if (myUserId.equals(mDynamicResponseBean.userid)) {
                    if ("0".equals(mDynamicResponseBean.topical_type) || "1".equals(mDynamicResponseBean.topical_type) || "2".equals(mDynamicResponseBean.topical_type) || "7".equals(mDynamicResponseBean.topical_type)) {
                        normalHolder.mAlEditDel.setVisibility(View.VISIBLE);
                    } else {
                        normalHolder.mAlEditDel.setVisibility(View.GONE);
                    }
                } else {
                    normalHolder.mAlEditDel.setVisibility(View.GONE);
                }
                // Asks for confirmation and then deletes through the endpoint that matches the
                // type: "2" and "7" have their own, and every other type uses deleteDynamic.
                normalHolder.mIvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mUserDialog = new UserDialog(getActivity());
                        mUserDialog.showDoubleDialog("确定要删除此篇文章吗？", "取消", "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if ("2".equals(mDynamicResponseBean.topical_type)) {
                                    deleteSubject(position, mDynamicResponseBean.id);
                                } else if ("7".equals(mDynamicResponseBean.topical_type)) {
                                    deleteXanaShareDynamic(position, mDynamicResponseBean.id);
                                } else {
                                    deleteDynamic(mDynamicResponseBean.id, position);
                                }
                                mUserDialog.dismiss();
                            }
                        });

                    }
                });
                // Without a tkid the avatar goes into the female or male view according to sex.
                // With a tkid the male view is always used, and tkavatar is preferred when it is
                // non-empty.
                if (TextUtils.isEmpty(mDynamicResponseBean.tkid)) {
                    if ("女".equals(mDynamicResponseBean.sex)) {
                        normalHolder.mSvDynamicFemale.setVisibility(View.VISIBLE);
                        normalHolder.mSvDynamicMale.setVisibility(View.GONE);
                        FrescoUtils.loadImage(mDynamicResponseBean.avatar, normalHolder.mSvDynamicFemale);
                    } else {
                        normalHolder.mSvDynamicFemale.setVisibility(View.GONE);
                        normalHolder.mSvDynamicMale.setVisibility(View.VISIBLE);
                        FrescoUtils.loadImage(mDynamicResponseBean.avatar, normalHolder.mSvDynamicMale);
                    }
                } else {
                    normalHolder.mSvDynamicFemale.setVisibility(View.GONE);
                    normalHolder.mSvDynamicMale.setVisibility(View.VISIBLE);
                    FrescoUtils.loadImage(TextUtils.isEmpty(mDynamicResponseBean.tkavatar) ? mDynamicResponseBean.avatar : mDynamicResponseBean.tkavatar, normalHolder.mSvDynamicMale);
                }


                // With a tkid the name shown is tkrealname when present, falling back to
                // real_name.
                if (TextUtils.isEmpty(mDynamicResponseBean.tkid)) {
                    normalHolder.mTvDynamicName.setText(mDynamicResponseBean.real_name);
                } else {
                    String name = !TextUtils.isEmpty(mDynamicResponseBean.tkrealname) ? mDynamicResponseBean.tkrealname : mDynamicResponseBean.real_name;
                    normalHolder.mTvDynamicName.setText(name);
                }

                // INVISIBLE rather than GONE keeps the address row's space, so card heights do not
                // change with whether a location exists.
                if (TextUtils.isEmpty(mDynamicResponseBean.location_name)) {
                    normalHolder.mAlAddress.setVisibility(View.INVISIBLE);

                } else {
                    normalHolder.mAlAddress.setVisibility(View.VISIBLE);
                    normalHolder.mTvAddress.setText(mDynamicResponseBean.location_name);
                }
                // timestamp_create_time is in seconds. Multiplying by 1000L gives milliseconds in
                // long arithmetic, so large second values do not overflow int.
                normalHolder.mTvDynamicDate.setText(DateUtil.getDateToString(mDynamicResponseBean.timestamp_create_time * 1000L, "yyyy-MM-dd HH:mm:ss"));
                // Every type-specific block is reset to its default visibility before the branch
                // below turns on the ones this type needs.
                normalHolder.mRvNinePic.setVisibility(View.GONE);
                normalHolder.mSvBgImage.setVisibility(View.GONE);
                normalHolder.mSvBgImage1.setVisibility(View.GONE);
                normalHolder.mAlSubject.setVisibility(View.GONE);
                normalHolder.mAlXanaShare.setVisibility(View.GONE);
                normalHolder.mAlMapRed.setVisibility(View.GONE);
                normalHolder.mTvContent.setVisibility(View.VISIBLE);
                normalHolder.mAlPraise.setVisibility(View.VISIBLE);
                normalHolder.mAlComment.setVisibility(View.VISIBLE);
                normalHolder.al_address_praise.setVisibility(View.VISIBLE);
                normalHolder.tv_tag_advert.setVisibility(View.GONE);
                normalHolder.al_advert.setVisibility(View.GONE);
                normalHolder.mVideoPlayIcon.setVisibility(View.GONE);
                // Type "1" shows the fixed local hongbao image in mSvBgImage1, with the text shown
                // only when detail is non-empty.
                if ("1".equals(mDynamicResponseBean.topical_type)) {
                    if (TextUtils.isEmpty(mDynamicResponseBean.detail)) {
                        normalHolder.mTvContent.setVisibility(View.GONE);
                    } else {
                        normalHolder.mTvContent.setVisibility(View.VISIBLE);
                    }
                    normalHolder.mSvBgImage1.setVisibility(View.VISIBLE);
                    FrescoUtils.loadLocalImage(R.drawable.hongbao, normalHolder.mSvBgImage1);
                } else if ("2".equals(mDynamicResponseBean.topical_type)) {
                    normalHolder.mAlSubject.setVisibility(View.VISIBLE);
                    normalHolder.mTvContent.setVisibility(View.GONE);
                    normalHolder.mAlComment.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(mDynamicResponseBean.title)) {
                        normalHolder.mTvSubectTitle.setVisibility(View.VISIBLE);
                        normalHolder.mTvSubectTitle.setText(mDynamicResponseBean.title);
                    } else {
                        normalHolder.mTvSubectTitle.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(mDynamicResponseBean.detail)) {
                        normalHolder.mTvSubectDetail.setVisibility(View.VISIBLE);
                        normalHolder.mTvSubectDetail.setText(mDynamicResponseBean.detail);
                    } else {
                        normalHolder.mTvSubectDetail.setVisibility(View.GONE);
                    }
                    normalHolder.mSvBgRecord.setVisibility(View.GONE);
                    normalHolder.mSvBgVideo.setVisibility(View.GONE);
                    // filetype "0" and "3" take the first comma-separated entry of image_urls as
                    // the cover, or ldqnew14 when it is empty. "3" also overlays video_tag, "2"
                    // shows a fixed background with record_tag, and any other value uses ldqnew14.
                    if ("0".equals(mDynamicResponseBean.filetype)) {
                        if (TextUtils.isEmpty(mDynamicResponseBean.image_urls)) {
                            FrescoUtils.loadLocalImage(R.drawable.ldqnew14, normalHolder.mSvBgSubject);
                        } else {
                            if (!mDynamicResponseBean.image_urls.contains(",")) {
                                FrescoUtils.loadImage(mDynamicResponseBean.image_urls, normalHolder.mSvBgSubject);
                            } else {
                                if (mDynamicResponseBean.image_urls.contains(",")) {
                                    FrescoUtils.loadImage(mDynamicResponseBean.image_urls.split(",")[0], normalHolder.mSvBgSubject);
                                }
                            }
                        }
                    } else if ("2".equals(mDynamicResponseBean.filetype)) {
                        FrescoUtils.loadLocalImage(R.drawable.bluebg, normalHolder.mSvBgSubject);
                        normalHolder.mSvBgRecord.setVisibility(View.VISIBLE);
                        FrescoUtils.loadLocalImage(R.drawable.record_tag, normalHolder.mSvBgRecord);
                    } else if ("3".equals(mDynamicResponseBean.filetype)) {
                        if (TextUtils.isEmpty(mDynamicResponseBean.image_urls)) {
                            FrescoUtils.loadLocalImage(R.drawable.ldqnew14, normalHolder.mSvBgSubject);
                        } else {
                            if (!mDynamicResponseBean.image_urls.contains(",")) {
                                FrescoUtils.loadImage(mDynamicResponseBean.image_urls, normalHolder.mSvBgSubject);
                            } else {
                                if (mDynamicResponseBean.image_urls.contains(",")) {
                                    FrescoUtils.loadImage(mDynamicResponseBean.image_urls.split(",")[0], normalHolder.mSvBgSubject);
                                }
                            }
                        }
                        normalHolder.mSvBgVideo.setVisibility(View.VISIBLE);
                        FrescoUtils.loadLocalImage(R.drawable.video_tag, normalHolder.mSvBgVideo);
                    } else {
                        FrescoUtils.loadLocalImage(R.drawable.ldqnew14, normalHolder.mSvBgSubject);
                    }
                } else if ("3".equals(mDynamicResponseBean.topical_type)) {
                    // Type "3" swaps the address and praise row for the al_advert block, with its
                    // image sized by setControllerListener, and hides praise, comment and main
                    // text.
                    normalHolder.al_address_praise.setVisibility(View.GONE);
                    normalHolder.tv_tag_advert.setVisibility(View.VISIBLE);
                    normalHolder.mTvContent.setVisibility(View.GONE);
                    normalHolder.al_advert.setVisibility(View.VISIBLE);
                    normalHolder.mAlPraise.setVisibility(View.GONE);
                    normalHolder.mAlComment.setVisibility(View.GONE);
                    normalHolder.tv_advert_title.setText(mDynamicResponseBean.title);
                    normalHolder.tv_advert_content.setText(mDynamicResponseBean.detail);
                    setControllerListener(normalHolder.sv_bg_advert, mDynamicResponseBean.image_urls);
                } else if ("4".equals(mDynamicResponseBean.topical_type)) {
                    // 初始化搜索模块，注册事件监听
                    if (mGeoCoder != null) {
                        // The previous GeoCoder is kept in mGeoCoders instead of being destroyed,
                        // because its lookup may still be running for another visible card.
                        mGeoCoders.add(mGeoCoder);
                    }
                    mGeoCoder = GeoCoder.newInstance();
                    mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                        public void onGetGeoCodeResult(GeoCodeResult result) {

                        }

                        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                            // The holder may have been rebound since the lookup started. If the
                            // address row's tag is no longer this item, the answer belongs to a
                            // card that is gone and is dropped.
                            if (normalHolder.mAlAddress.getTag() != mDynamicResponseBean) {
                                return;
                            }
                            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                                //没有检索到结果
                                return;
                            }
                            String formatAddress = result.getAddress();
                            String city = "在";
                            // The city comes from the first POI when the result has any, otherwise
                            // only the prefix is used.
                            if (result.getPoiList().size() > 0) {
                                PoiInfo poiInfo = result.getPoiList().get(0);
                                city = "在" + poiInfo.city;
                            }
                            normalHolder.mAlAddress.setVisibility(View.VISIBLE);
                            normalHolder.mTvAddress.setText(formatAddress);
                            normalHolder.mTvMapRedCity.setText("我" + city + "发了一个地图红包。");

                        }
                    });
                    // latitude and longitude are strings parsed with Double.valueOf; a value that
                    // is not a number throws NumberFormatException during the bind.
                    mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(Double.valueOf(mDynamicResponseBean.latitude), Double.valueOf(mDynamicResponseBean.longitude))).newVersion(1));
                    normalHolder.mAlPraise.setVisibility(View.GONE);
                    normalHolder.mAlComment.setVisibility(View.GONE);
                    normalHolder.mTvContent.setVisibility(View.GONE);
                    normalHolder.mAlMapRed.setVisibility(View.VISIBLE);
                    FrescoUtils.loadLocalImage(R.drawable.ldqnew17, normalHolder.mSvBgMapRed);
                    normalHolder.mTvRedGetNum.setText("未领取");
                } else if ("7".equals(mDynamicResponseBean.topical_type)) {
                    if (TextUtils.isEmpty(mDynamicResponseBean.detail)) {
                        normalHolder.mTvContent.setVisibility(View.GONE);
                    } else {
                        normalHolder.mTvContent.setVisibility(View.VISIBLE);
                        normalHolder.mTvContent.setText(RongIMManager.getInstance().getTextMessageContent(mDynamicResponseBean.detail));
                    }
                    normalHolder.mAlXanaShare.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(mDynamicResponseBean.title)) {
                        normalHolder.mTvXanaShareTitle.setVisibility(View.VISIBLE);
                        normalHolder.mTvXanaShareTitle.setText(mDynamicResponseBean.title);
                    } else {
                        normalHolder.mTvXanaShareTitle.setText("甲醛鼠分享");
                        normalHolder.mTvXanaShareTitle.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(mDynamicResponseBean.rmarks) && mDynamicResponseBean.rmarks.contains("甲醛鼠")) {
                        normalHolder.mTvXanaShareFrom.setVisibility(View.VISIBLE);
                        normalHolder.mTvXanaShareFrom.setText(mDynamicResponseBean.rmarks);
                    } else {
                        normalHolder.mTvXanaShareFrom.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(mDynamicResponseBean.image_urls)) {
                        FrescoUtils.loadLocalImage(R.drawable.jiaquan_logo, normalHolder.mXanaShareImg);
                    } else {
                        FrescoUtils.loadImage(mDynamicResponseBean.image_urls, normalHolder.mXanaShareImg);
                    }
                } else {
                    // Other types show media from image_urls when it is set, otherwise from
                    // allfileorder_list. One entry goes into the single image view and more than
                    // one into a three-column grid.
                    String image_urls = mDynamicResponseBean.image_urls;
                    if (!TextUtils.isEmpty(image_urls)) {
                        if (!image_urls.contains(",")) {
                            normalHolder.mSvBgImage.setVisibility(View.VISIBLE);
                            // A single image goes through setControllerListener so the view is
                            // resized to the image's own proportions.
                            setControllerListener(normalHolder.mSvBgImage, mDynamicResponseBean.image_urls);
                        } else {
                            normalHolder.mRvNinePic.setVisibility(View.VISIBLE);
                            String mStr[] = image_urls.split(",");
                            List<String> urlList = new ArrayList<>();
                            for (int i = 0; i < mStr.length; i++) {
                                urlList.add(mStr[i]);
                            }
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
                            ImageAdapter adapter = new ImageAdapter(getActivity(), urlList);
                            normalHolder.mRvNinePic.setLayoutManager(gridLayoutManager);
                            normalHolder.mRvNinePic.setAdapter(adapter);
                        }
                    } else {
                        // A null list or null detail list shows no media at all.
                        if (mDynamicResponseBean.allfileorder_list != null) {
                            if (mDynamicResponseBean.allfileorder_list.allfileorder_detail != null) {
                                if (mDynamicResponseBean.allfileorder_list.allfileorder_detail.size() == 1) {
                                    normalHolder.mSvBgImage.setVisibility(View.VISIBLE);
                                    DynamicResponseBean.AllfileorderListBean.AllfileorderDetailBean allfileorderDetailBean = mDynamicResponseBean.allfileorder_list.allfileorder_detail.get(0);
                                    String url = allfileorderDetailBean.file_uid;
                                    // file_type 3 entries show their cover_url from the file_ext
                                    // JSON plus the play icon. If the JSON parses to null the URL
                                    // becomes empty.
                                    if (allfileorderDetailBean.file_type == 3) {
                                        TopicFileBean.FileExt fileExt = gson.fromJson(allfileorderDetailBean.file_ext, TopicFileBean.FileExt.class);
                                        url = fileExt == null ? "" : fileExt.cover_url;
                                        normalHolder.mVideoPlayIcon.setVisibility(View.VISIBLE);
                                    } else {
                                        normalHolder.mVideoPlayIcon.setVisibility(View.GONE);
                                    }
                                    setControllerListener(normalHolder.mSvBgImage, url);
                                } else {
                                    normalHolder.mRvNinePic.setVisibility(View.VISIBLE);
                                    List<TopicFileBean> list = new ArrayList<>();
                                    for (DynamicResponseBean.AllfileorderListBean.AllfileorderDetailBean bean : mDynamicResponseBean.allfileorder_list.allfileorder_detail) {
                                        // An empty file_ext gives an empty cover. A non-empty one
                                        // is parsed and its cover_url read; if that parse returns
                                        // null, reading cover_url throws NullPointerException.
                                        String cover = TextUtils.isEmpty(bean.file_ext) ? "" : gson.fromJson(bean.file_ext, TopicFileBean.FileExt.class).cover_url;
                                        list.add(new TopicFileBean(bean.file_type, bean.file_uid, cover));
                                    }
                                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
                                    ImageAdapter adapter = new ImageAdapter(getActivity(), list, true);
                                    normalHolder.mRvNinePic.setLayoutManager(gridLayoutManager);
                                    normalHolder.mRvNinePic.setAdapter(adapter);
                                }
                            }
                        }
                    }
                    // Visibility of the main text depends only on whether detail is empty.
                    if (TextUtils.isEmpty(mDynamicResponseBean.detail)) {
                        normalHolder.mTvContent.setVisibility(View.GONE);
                    } else {
                        normalHolder.mTvContent.setVisibility(View.VISIBLE);
                    }
                }
                // The text is set for every type after the branch; whether it shows was decided
                // above. Non-empty detail goes through getTextMessageContent.
                if (TextUtils.isEmpty(mDynamicResponseBean.detail)) {
                    normalHolder.mTvContent.setText(mDynamicResponseBean.detail);
                } else {
                    normalHolder.mTvContent.setText(RongIMManager.getInstance().getTextMessageContent(mDynamicResponseBean.detail));
                }
                // The advert block opens the advert page through receiveLocationGG, whatever the
                // item's type.
                normalHolder.al_advert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        receiveLocationGG(mDynamicResponseBean.id);
                    }
                });
                normalHolder.mAlTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jumpToDetail(mDynamicResponseBean, position);
                    }
                });
                // Long press on the main text copies the item's detail through the same popup as
                // the comment rows.
                normalHolder.mTvContent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        initPopupWindow(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPopupWindow.dismiss();
                                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                cm.setText(RongIMManager.getInstance().getTextMessageContent(mDynamicResponseBean.detail));
                                ToastUtils.toastShort("复制成功");
                            }
                        });
                        mPopupWindow.showAsDropDown(normalHolder.mTvContent, 80, 0);
                        return true;
                    }
                });
                normalHolder.mTvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jumpToDetail(mDynamicResponseBean, position);
                    }
                });
                // The subject block opens TopicDetailActivity3 directly, the same target
                // jumpToDetail picks for type "2".
                normalHolder.mAlSubject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("topicalid", mDynamicResponseBean.id);
                        bundle.putInt("position", position);
                        JumperUtils.JumpTo(getActivity(), TopicDetailActivity3.class, bundle);
                    }
                });
                normalHolder.mAlXanaShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jumpToDetail(mDynamicResponseBean, position);
                    }
                });

                // The map-packet button and the red background both open MapActivity with "1" and
                // the item's coordinates.
                normalHolder.mAlGetMapRed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MapActivity.actionStart(getActivity(), "1", mDynamicResponseBean.latitude, mDynamicResponseBean.longitude);
                    }
                });
                normalHolder.fl_red_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MapActivity.actionStart(getActivity(), "1", mDynamicResponseBean.latitude, mDynamicResponseBean.longitude);
                    }
                });
                // With image_urls set, the whole string is passed to the viewer as one entry; this
                // tap path is used when image_urls holds no comma. Otherwise the first attached
                // file decides: file_type 0 opens the image viewer and 3 plays the video.
                normalHolder.mSvBgImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(mDynamicResponseBean.image_urls)) {
                            List<String> list = new ArrayList<>();
                            list.add(mDynamicResponseBean.image_urls);
                            UserHeadDialog dialog = new UserHeadDialog(getActivity(), list, 0);
                            dialog.show();
                        } else {
                            if (mDynamicResponseBean.allfileorder_list != null) {
                                if (mDynamicResponseBean.allfileorder_list.allfileorder_detail != null) {
                                    DynamicResponseBean.AllfileorderListBean.AllfileorderDetailBean allfileorderDetailBean = mDynamicResponseBean.allfileorder_list.allfileorder_detail.get(0);
                                    if (allfileorderDetailBean.file_type == 0) {
                                        List<String> list = new ArrayList<>();
                                        list.add(allfileorderDetailBean.file_uid);
                                        UserHeadDialog dialog = new UserHeadDialog(getActivity(), list, 0);
                                        dialog.show();
                                    } else if (allfileorderDetailBean.file_type == 3) {
                                        SnapVideoUtils.playVedio(getActivity(), "视频播放", allfileorderDetailBean.file_uid);
                                    }
                                }
                            }
                        }
                    }
                });
                normalHolder.mSvBgImage1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jumpToDynamicDetail(mDynamicResponseBean, position);
                    }
                });
                // Both avatar views open the author's profile by userid, even when a tkid replaced
                // the shown avatar and name.
                normalHolder.mSvDynamicMale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("user_id", mDynamicResponseBean.userid);
                        JumperUtils.JumpTo(getActivity(), OtherUserInfoActivity.class, bundle);
                    }
                });
                normalHolder.mSvDynamicFemale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("user_id", mDynamicResponseBean.userid);
                        JumperUtils.JumpTo(getActivity(), OtherUserInfoActivity.class, bundle);
                    }
                });
            } else if (holder instanceof DynamicGuideViewHolder) {
                // Guide cards show either the first image of image_urls or, without images, a
                // horizontal strip of summary pictures. The title and summary are rendered from
                // HTML.
                DynamicGuideViewHolder guideViewHolder = (DynamicGuideViewHolder) holder;
                if (position == 0) {
                    guideViewHolder.mTvTopLine.setVisibility(View.GONE);
                } else {
                    guideViewHolder.mTvTopLine.setVisibility(View.VISIBLE);
                }
                guideViewHolder.mRvHoriPic.setVisibility(View.GONE);
                guideViewHolder.mSvBgImage.setVisibility(View.GONE);
                final DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean topicalGuideBean = mList.get(position);
                // Only the first comma-separated image is shown; the click handler below repeats
                // the same split.
                if (!TextUtils.isEmpty(topicalGuideBean.image_urls)) {
                    guideViewHolder.mRvHoriPic.setVisibility(View.GONE);
                    guideViewHolder.mSvBgImage.setVisibility(View.VISIBLE);
                    if (!topicalGuideBean.image_urls.contains(",")) {
                        FrescoUtils.loadImage(topicalGuideBean.image_urls, guideViewHolder.mSvBgImage);
                    } else {
                        FrescoUtils.loadImage(topicalGuideBean.image_urls.split(",")[0], guideViewHolder.mSvBgImage);
                    }
                } else {
                    // Each guard level hides the strip when summary data is missing, since both
                    // media views were set to GONE above.
                    if (topicalGuideBean.summarys_list != null) {
                        if (topicalGuideBean.summarys_list.summarys != null) {
                            if (topicalGuideBean.summarys_list.summarys.size() > 0) {
                                guideViewHolder.mRvHoriPic.setVisibility(View.VISIBLE);
                                guideViewHolder.mSvBgImage.setVisibility(View.GONE);
                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < topicalGuideBean.summarys_list.summarys.size(); i++) {
                                    list.add(topicalGuideBean.summarys_list.summarys.get(i).picture);
                                }
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                ImageAdapter adapter = new ImageAdapter(getActivity(), list, 0);
                                guideViewHolder.mRvHoriPic.setLayoutManager(layoutManager);
                                guideViewHolder.mRvHoriPic.setAdapter(adapter);
                            }
                        }
                    }
                }
                if (!TextUtils.isEmpty(topicalGuideBean.title)) {
                    guideViewHolder.mTvTitle.setText(Html.fromHtml(topicalGuideBean.title));
                } else {
                    guideViewHolder.mTvTitle.setText("");
                }
                guideViewHolder.mTvContent.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(topicalGuideBean.summary)) {
                    guideViewHolder.mTvContent.setVisibility(View.VISIBLE);
                    guideViewHolder.mTvContent.setText(Html.fromHtml(topicalGuideBean.summary));
                }
                if (!TextUtils.isEmpty(topicalGuideBean.summarytotal)) {
                    guideViewHolder.mTvNum.setText(topicalGuideBean.summarytotal);
                } else {
                    guideViewHolder.mTvNum.setText("");
                }
                // The span runs from index 3, the length of "By ", to 3 plus the shop name's
                // length. Example: shopname "Abc" colors indices 3 to 6. A null shopname throws on
                // length().
                setSelectText("By " + topicalGuideBean.shopname, guideViewHolder.mTvTag, 3, 3 + topicalGuideBean.shopname.length(), Color.argb(255, 69, 127, 177));
                // Tags are appended after the shop line, each as two spaces and a hash, split on
                // commas when there are several.
                if (!TextUtils.isEmpty(topicalGuideBean.tags)) {
                    if (!topicalGuideBean.tags.contains(",")) {
                        guideViewHolder.mTvTag.append("  #" + topicalGuideBean.tags);
                    } else {
                        String[] mStr = topicalGuideBean.tags.split(",");
                        for (int i = 0; i < mStr.length; i++) {
                            guideViewHolder.mTvTag.append("  #" + mStr[i]);
                        }
                    }
                }
                // Same seconds-to-milliseconds conversion as the normal card, shown as
                // year/month/day only.
                guideViewHolder.mTvDate.setText(DateUtil.getDateToString(topicalGuideBean.timestamp_create_time * 1000L, "yyyy/MM/dd"));

                // The whole guide card opens the archive page for this item's id in
                // GoodWebViewActivity, with show_close "2".
                guideViewHolder.mAlAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("show_close", "2");
                        bundle.putString("url", SosoHttp.SHARE_URL + "home/GetArchive?id=" + topicalGuideBean.id);
                        JumperUtils.JumpTo(getActivity(), GoodWebViewActivity.class, bundle);
                    }
                });

                // Only reachable when image_urls is non-empty, because the image view stays hidden
                // otherwise.
                guideViewHolder.mSvBgImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<String> list = new ArrayList<>();
                        if (!topicalGuideBean.image_urls.contains(",")) {
                            list.add(topicalGuideBean.image_urls);
                        } else {
                            String[] mStr = topicalGuideBean.image_urls.split(",");
                            list.add(mStr[0]);
                        }
                        UserHeadDialog dialog = new UserHeadDialog(getActivity(), list, 0);
                        dialog.show();
                    }
                });

            }
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * Holds the views of item_publish_home_guide; ButterKnife fills them in the constructor.
         */
        class DynamicGuideViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.al_all)
            AutoLinearLayout mAlAll;
            @BindView(R.id.tv_top_line)
            TextView mTvTopLine;
            @BindView(R.id.al_image)
            AutoLinearLayout mAlImage;
            @BindView(R.id.iv_tag)
            ImageView mIvTag;
            @BindView(R.id.rv_hori_pic)
            NoScrollRecyclerView mRvHoriPic;
            @BindView(R.id.sv_bg_image)
            SimpleDraweeView mSvBgImage;
            @BindView(R.id.tv_title)
            TextView mTvTitle;
            @BindView(R.id.tv_content)
            TextView mTvContent;
            @BindView(R.id.tv_num)
            TextView mTvNum;
            @BindView(R.id.tv_tag)
            TextView mTvTag;
            @BindView(R.id.tv_date)
            TextView mTvDate;

            public DynamicGuideViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Holds every view the normal card can show. All the optional blocks live in one layout
         * and are switched by visibility in onBindViewHolder, never inflated per type.
         */
        class DynamicHomeViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_delete)
            ImageView mIvDelete;
            @BindView(R.id.iv_praise)
            ImageView mIvPraise;
            @BindView(R.id.al_title)
            AutoLinearLayout mAlTitle;
            @BindView(R.id.rv_nine_pic)
            NoScrollRecyclerView mRvNinePic;
            @BindView(R.id.al_get_map_red)
            AutoLinearLayout mAlGetMapRed;
            @BindView(R.id.tv_address)
            TextView mTvAddress;
            @BindView(R.id.sv_dynamic_male)
            SimpleDraweeView mSvDynamicMale;
            @BindView(R.id.sv_dynamic_female)
            SimpleDraweeView mSvDynamicFemale;
            @BindView(R.id.tv_dynamic_name)
            TextView mTvDynamicName;
            @BindView(R.id.tv_dynamic_date)
            TextView mTvDynamicDate;
            @BindView(R.id.tv_map_red_city)
            TextView mTvMapRedCity;
            @BindView(R.id.tv_red_get_num)
            TextView mTvRedGetNum;
            @BindView(R.id.sv_bg_map_red)
            SimpleDraweeView mSvBgMapRed;
            @BindView(R.id.al_map_red)
            AutoLinearLayout mAlMapRed;
            @BindView(R.id.tv_subject_detail)
            TextView mTvSubectDetail;
            @BindView(R.id.sv_bg_record)
            SimpleDraweeView mSvBgRecord;
            @BindView(R.id.sv_bg_video)
            SimpleDraweeView mSvBgVideo;
            @BindView(R.id.sv_bg_subject)
            SimpleDraweeView mSvBgSubject;
            @BindView(R.id.al_subject)
            AutoLinearLayout mAlSubject;
            @BindView(R.id.tv_top_line)
            TextView mTvTopLine;
            @BindView(R.id.al_user_info)
            AutoLinearLayout mAlUserInfo;
            @BindView(R.id.al_edit_del)
            AutoLinearLayout mAlEditDel;
            @BindView(R.id.al_address)
            AutoLinearLayout mAlAddress;
            @BindView(R.id.tv_content)
            TextView mTvContent;
            @BindView(R.id.al_image)
            AutoLinearLayout al_image;
            @BindView(R.id.sv_bg_image)
            SimpleDraweeView mSvBgImage;
            @BindView(R.id.sv_bg_image1)
            SimpleDraweeView mSvBgImage1;
            @BindView(R.id.al_comment)
            AutoLinearLayout mAlComment;
            @BindView(R.id.tv_comment)
            TextView mTvComment;
            @BindView(R.id.al_praise)
            AutoLinearLayout mAlPraise;
            @BindView(R.id.tv_praise)
            TextView mTvPraise;
            @BindView(R.id.tv_comment_content1)
            TextView mTvCommentContent1;
            @BindView(R.id.tv_comment_content2)
            TextView mTvCommentContent2;
            @BindView(R.id.tv_comment_content3)
            TextView mTvCommentContent3;
            @BindView(R.id.tv_more1)
            TextView mTvMore1;
            @BindView(R.id.tv_more2)
            TextView mTvMore2;
            @BindView(R.id.tv_more3)
            TextView mTvMore3;
            @BindView(R.id.tv_more)
            TextView mTvMore;
            @BindView(R.id.al_show_comment)
            AutoLinearLayout mAlShowComment;
            @BindView(R.id.tv_subject_title)
            TextView mTvSubectTitle;
            @BindView(R.id.al_all)
            AutoLinearLayout mAlAll;
            @BindView(R.id.xana_share_title)
            TextView mTvXanaShareTitle;
            @BindView(R.id.xana_share_from)
            TextView mTvXanaShareFrom;
            @BindView(R.id.xana_share_image)
            SimpleDraweeView mXanaShareImg;
            @BindView(R.id.al_xana_share)
            AutoLinearLayout mAlXanaShare;
            @BindView(R.id.tv_comment_add)
            TextView mTvCommentAdd;
            @BindView(R.id.tv_divider)
            TextView mTvDivider;
            @BindView(R.id.video_play_icon)
            ImageView mVideoPlayIcon;
            @BindView(R.id.al_address_praise)
            AutoLinearLayout al_address_praise;
            @BindView(R.id.al_advert)
            AutoLinearLayout al_advert;
            @BindView(R.id.tv_tag_advert)
            TextView tv_tag_advert;
            @BindView(R.id.sv_bg_advert)
            SimpleDraweeView sv_bg_advert;
            @BindView(R.id.tv_advert_title)
            TextView tv_advert_title;
            @BindView(R.id.tv_advert_content)
            TextView tv_advert_content;
            @BindView(R.id.tv_advert_state)
            TextView tv_advert_state;
            @BindView(R.id.al_advert_state)
            AutoLinearLayout al_advert_state;
            @BindView(R.id.fl_red_bg)
            FrameLayout fl_red_bg;

            public DynamicHomeViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Shows a small count badge: zero or less hides it, 1 to 9 shows the number, and anything
     * above shows "9+". Example: count 12 displays "9+".
     */
    private void setApplyCount(TextView textView, int count) {
        if (count <= 0) {
            textView.setVisibility(View.GONE);
        } else if (count > 0 && count < 10) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(count + "");
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText("9+");
        }
    }

    /**
     * Stores the count and redraws the list. The null check covers calls made before initData has
     * created the adapter.
     */
    public void setNum(int circleNum) {
        this.circleNum = circleNum;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens a GET to imgurl with a 3000 ms connect timeout and returns its body stream only for
     * HTTP 200; any other status disconnects and returns null. It blocks, so it must not run on
     * the main thread, and the caller owns the returned stream.
     */
    public static InputStream getImageViewInputStream(String imgurl)
            throws IOException {
        URL url;
        InputStream is = null;
        url = new URL(imgurl);
        if (url != null) {
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(3000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            int code = conn.getResponseCode();
            if (code == 200) {
                is = conn.getInputStream();
            } else {
                conn.disconnect();
            }
        }
        return is;
    }

    /**
     * Loads imagePath with Fresco and, once the final image is known, resizes the view so its
     * longer side is at most 600 px while keeping the aspect ratio. Smaller images keep their own
     * size. A failed load only prints the stack trace and leaves the layout as it was.
     */
    public static void setControllerListener(final SimpleDraweeView simpleDraweeView, String imagePath) {
        final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();

        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo info, @Nullable Animatable anim) {
                if (info == null) {
                    return;
                }
                int height = info.getHeight();
                int width = info.getWidth();
                // Locale.US gives a dot as decimal separator, so the formatted scale can be parsed
                // back by Float.valueOf on devices whose locale uses a comma.
                DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                // Example: height 1200, width 400 gives scale "2.00", so the view becomes 200 by
                // 600. The scale is rounded to two decimals first: height 700 and width 500 give
                // "1.17" and width 427.
                if (height > 600 && width <= 600) {
                    String scale = df.format((float) height / 600.0);
                    int width1 = (int) (width / Float.valueOf(scale));
                    layoutParams.height = 600;
                    layoutParams.width = width1;
                } else if (height <= 600 && width > 600) {
                    String scale = df.format((float) width / 600.0);
                    int height1 = (int) (height / Float.valueOf(scale));
                    layoutParams.width = 600;
                    layoutParams.height = height1;
                } else if (height > 600 && width > 600) {
                    if (height > width) {
                        String scale = df.format((float) height / 600.0);
                        int width1 = (int) (width / Float.valueOf(scale));
                        layoutParams.height = 600;
                        layoutParams.width = width1;
                    } else if (height == width) {
                        layoutParams.width = 600;
                        layoutParams.height = 600;
                    } else if (height < width) {
                        String scale = df.format((float) width / 600.0);
                        int height1 = (int) (height / Float.valueOf(scale));
                        layoutParams.width = 600;
                        layoutParams.height = height1;
                    }
                } else if (height <= 600 && width <= 600) {
                    layoutParams.width = width;
                    layoutParams.height = height;
                }
                simpleDraweeView.setLayoutParams(layoutParams);
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };

        // The listener is attached to a new controller, so the resize runs each time this method
        // loads an image into the view.
        DraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(Uri.parse(imagePath))
                .build();
        simpleDraweeView.setController(mDraweeController);
    }

    /**
     * Builds a new copy popup each time and stores it in mPopupWindow, replacing any earlier one.
     * The listener passed in handles the copy tap and is expected to dismiss the popup itself.
     */
    public void initPopupWindow(View.OnClickListener listener) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.copy_pop, null);
        AutoLinearLayout ll_copy = (AutoLinearLayout) view.findViewById(R.id.ll_copy);
        ll_copy.setOnClickListener(listener);
        // The last argument makes the popup focusable, so it takes key and touch focus while
        // shown.
        mPopupWindow = new PopupWindow(view, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable, even one without a bitmap, is what lets outside-touchable popups
        // close on outside taps on older platform versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getActivity().getResources(), (Bitmap) null));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                isPopShow = false;
            }
        });
    }

    /**
     * Asks the server for the advert behind item id. On success it opens WebViewActivity at the
     * advert page, built from the advert id and the app version name. A missing advert shows the
     * server's sub_msg when there is one, otherwise the generic load-error string.
     */
    private void receiveLocationGG(final String id) {
        subscribe(StringRequest.getInstance().getActivityadvert(id), new HttpSubscriber<UserResponse>(getActivity()) {
            @Override
            public void onNext(UserResponse bean) {
                if (bean == null || bean.get_activity_advert == null || bean.get_activity_advert.getAdvert() == null) {
                    if (bean != null && bean.error_response != null && !TextUtils.isEmpty(bean.error_response.sub_msg)) {
                        ToastUtils.toastSingle(bean.error_response.sub_msg);
                    } else {
                        ToastUtils.toastSingle(R.string.network_load_error);
                    }
                } else {
                    String url = "/CommercialActivity/MapAdvert?AdvertId=";
                    Bundle bundle = new Bundle();
                    bundle.putString("title_string", "广告详情");
                    // An empty version name from getAppVersionName still yields a valid URL,
                    // ending in an empty androidVersion value.
                    bundle.putString("url", SosoHttp.SHARE_URL + url + bean.get_activity_advert.getAdvert().getId() + "&androidVersion=" + getAppVersionName(getActivity()));
                    bundle.putBoolean("isShare", false);
                    JumperUtils.JumpTo(getActivity(), WebViewActivity.class, bundle);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastSingle(R.string.network_load_error);
            }
        });
    }

    /**
     * Sets str1 on textView with a single color span over startPos to endPos. Both indices must
     * lie within str1, or setSpan throws.
     */
    private void setSelectText(String str1, TextView textView, int startPos, int endPos, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(str1);
// ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(color);
        builder.setSpan(redSpan, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * Builds "name:text" for a top-level comment, with the author's name clickable and linking to
     * their profile. Concatenation keeps only the plain text of spannable. textView is not used.
     */
    private SpannableString getSpannableStr(final List<DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean.CommentsListBean.CommentBean> comment, final int pos, TextView textView, SpannableStringBuilder spannable) {
        String str1 = comment.get(pos).real_name + ":" + spannable;
        SpannableString spannableString;
        // Long lines keep their first 69 characters and get "..." appended, so the result is at
        // most 72 characters. Example: a 100-character line becomes 69 + 3 = 72.
        if (str1.length() > 70) {
            str1 = str1.substring(0, 69);
            spannableString = new SpannableString(str1 + "...");
        } else {
            spannableString = new SpannableString(str1);
        }
        // The span covers indices 0 to the name's length, which is where the name sits at the
        // start of str1.
        spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View textView) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("user_id", comment.get(pos).userid);
                                        JumperUtils.JumpTo(getActivity(), OtherUserInfoActivity.class, bundle);
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(Color.argb(255, 69, 127, 177));
                                        ds.setUnderlineText(false);
                                    }
                                }, 0,
                comment.get(pos).real_name.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Builds "name回复target:text" for a reply, with two clickable spans: the author's name goes to
     * userid and the target's name goes to to_userid. The same 70-character truncation as
     * getSpannableStr applies.
     */
    private SpannableString getSpannableStrBack(final List<DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean.CommentsListBean.CommentBean> comment, final int pos, TextView textView, SpannableStringBuilder spannable) {
        String str1 = comment.get(pos).real_name + "回复" + comment.get(pos).touser_real_name + ":" + spannable;
        SpannableString spannableString;
        if (str1.length() > 70) {
            str1 = str1.substring(0, 69);
            spannableString = new SpannableString(str1 + "...");
        } else {
            spannableString = new SpannableString(str1);
        }
        spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View textView) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("user_id", comment.get(pos).userid);
                                        JumperUtils.JumpTo(getActivity(), OtherUserInfoActivity.class, bundle);
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(Color.argb(255, 69, 127, 177));
                                        ds.setUnderlineText(false);
                                    }
                                }, 0, comment.get(pos).real_name.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The target span starts after the author's name plus the two-character joining word.
        // Example: author "AB" and target "CDE" give spans 0 to 2 and 4 to 7, with the colon at
        // index 7.
        spannableString.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View textView) {
                Bundle bundle = new Bundle();
                bundle.putString("user_id", comment.get(pos).to_userid);
                JumperUtils.JumpTo(getActivity(), OtherUserInfoActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.argb(255, 69, 127, 177));
                ds.setUnderlineText(false);
            }
        }, comment.get(pos).real_name.length() + 2,
                comment.get(pos).real_name.length() + 2 + comment.get(pos).touser_real_name.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Chooses the detail target from topical_type: "3" fetches the advert page, "2" opens
     * TopicDetailActivity3, "4" opens the map for the item's coordinates, "7" opens
     * DynamicXanaShareDetailActivity, and every other type uses jumpToDynamicDetail.
     */
    private void jumpToDetail(DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean mDynamicResponseBean, int position) {
        if ("3".equals(mDynamicResponseBean.topical_type)) {
            receiveLocationGG(mDynamicResponseBean.id);
        } else if ("2".equals(mDynamicResponseBean.topical_type)) {
            Bundle bundle = new Bundle();
            bundle.putString("topicalid", mDynamicResponseBean.id);
            bundle.putInt("position", position);
            JumperUtils.JumpTo(getActivity(), TopicDetailActivity3.class, bundle);
        } else if ("4".equals(mDynamicResponseBean.topical_type)) {
            MapUtils.jumpMapRed(getActivity(), Double.valueOf(mDynamicResponseBean.latitude), Double.valueOf(mDynamicResponseBean.longitude));
        } else if ("7".equals(mDynamicResponseBean.topical_type)) {
            Bundle bundle = new Bundle();
            bundle.putString("topicalid", mDynamicResponseBean.id);
            bundle.putInt("position", position);
            JumperUtils.JumpTo(getActivity(), DynamicXanaShareDetailActivity.class, bundle);
        } else {
            jumpToDynamicDetail(mDynamicResponseBean, position);
        }
    }

    /**
     * Passes the id under "topicalId" with a capital I, unlike the lowercase "topicalid" key used
     * for the other detail targets.
     */
    private void jumpToDynamicDetail(DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean mDynamicResponseBean, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("topicalId", mDynamicResponseBean.id);
        bundle.putInt("position", position);
        JumperUtils.JumpTo(getActivity(), DynamicDetailActivity1.class, bundle);
    }

    /**
     * Returns the app's versionName, or an empty string when it is missing or the lookup throws;
     * the exception is logged and not passed on.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    /**
     * Releases the Baidu GeoCoders created while binding type "4" cards, both the current one and
     * those kept in mGeoCoders.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
        }
        // Earlier GeoCoders from type "4" binds are destroyed as well.
        for (GeoCoder geoCoder : mGeoCoders) {
            geoCoder.destroy();
        }
    }
}
