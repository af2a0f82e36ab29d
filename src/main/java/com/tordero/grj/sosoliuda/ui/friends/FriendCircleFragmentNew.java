/*
 * Shows a paged feed of posts in a RecyclerView, with a banner header on top and a fan menu for
 * starting new posts. initData puts a placeholder bean at index 0 of mList to carry the banner
 * advert, then getData loads one page at a time and appends its posts after it. The scroll
 * listener asks for the next page, fades the title bar in and slides the menu out of view.
 * refreshData empties the list and reloads page 1. Row actions such as praise, delete and comment
 * call the server and then change mList in place, and event-bus tags either reload the feed or
 * patch single rows.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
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
import com.tordero.grj.sosoliuda.ui.event.ReleaseActivity;
import com.tordero.grj.sosoliuda.ui.friends.subject.SubjectActivity1;
import com.tordero.grj.sosoliuda.ui.mall.GoodWebViewActivity;
import com.tordero.grj.sosoliuda.ui.map.MapUtils;
import com.tordero.grj.sosoliuda.ui.topic2.SubjectPublishActivity2;
import com.tordero.grj.sosoliuda.ui.topic2.TopicDetailActivity3;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.ui.user.UserHeadDialog;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.MenuView;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.SnapVideoUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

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

/**
 * Implements View.OnClickListener only for the "my publish" text. All other views get their own
 * anonymous listeners.
 */
public class FriendCircleFragmentNew extends SosoFragment implements View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.tv_my_publish)
    TextView mTvMyPublish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.al_bar)
    AutoLinearLayout mAlBar;

    @BindView(R.id.mv_menu)
    MenuView mv_menu;

    /**
     * initData and refreshData both put a placeholder bean at index 0, and getItemViewType treats
     * index 0 as the header, so real posts start at index 1. Every position passed to delete,
     * detail or comment screens indexes this list, header included.
     */
    List<DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean> mList;
    DynamicHomeAdapter mAdapter;
    LinearLayoutManager mLinearLayoutManager;

    /**
     * Rebuilt from the header bean on every header bind. setItemImgs reads its size for the
     * banner's offscreen page limit.
     */
    List<String> imageLists;
    /**
     * Copied from the header bean during its bind and read later by banner page clicks in
     * LocalImageHolderView, which decide between the advert request and the web page from these
     * two fields.
     */
    String advertId;
    String bannerUrl;

    private boolean isPopShow;
    /**
     * Replaced on every long press by initPopupWindow. The copy click handlers dismiss it through
     * this field, so a popup must be built before it is shown.
     */
    private PopupWindow mPopupWindow;

    //是否在加载中
    private boolean isLoading;
    /**
     * isLoading blocks extra page loads from the scroll listener while a request is out.
     * requestSeq goes up on each getData call, and each callback compares it with its captured
     * value and drops old replies. For example, a page 2 load runs with seq 3, then a pull to
     * refresh starts seq 4; the page 2 reply sees 3 != 4 and does not append to the new list.
     */
    private int requestSeq;
    //页数
    private int pageNum = 1;
    /**
     * pageNum starts at 1, is raised by the scroll listener before it is checked against
     * totalPage, and is set back to 1 by refreshData. totalPage is worked out only from the page 1
     * response.
     */
    private int totalPage = 1;

    @BindView(R.id.image_button)
    ImageView image_button;

    /**
     * Makes the "no more data" toast appear once for the life of the fragment. refreshData does
     * not reset it.
     */
    private boolean isFirst = true;
    /**
     * isShow tracks whether the menu is slid into view. isOpen tracks whether its fan of items is
     * expanded. Both are changed together with the matching MenuView calls.
     */
    private boolean isShow = true;
    private boolean isOpen = false;

    /**
     * Holds the GeoCoder from the most recent type 4 bind until it answers, so onDestroy can
     * release it.
     */
    GeoCoder mGeoCoder = null;
    Point mCenterPoint = null;

    private String myUserId;

    UserDialog mUserDialog;

    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;

    /**
     * Parses the file_ext JSON of attachment entries into TopicFileBean.FileExt to get video cover
     * URLs.
     */
    private Gson gson = new Gson();

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_friend_circle;
    }

    @Override
    protected void initViews() {

    }

    /**
     * Steps run in a fixed order. The header placeholder is added before the adapter is attached,
     * because getItemViewType and the header bind read mList.get(0). The menu is built before its
     * click listener is set. Then the first page is requested.
     */
    @Override
    protected void initData() {
        mLoadingFv.setProgressShown(true);
        // The bar and its texts start fully transparent, which matches the scroll distance 0 case
        // in onScrolled.
        mAlBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
        mTvMyPublish.setTextColor(Color.argb(0, 0, 0, 0));
        mTvTitle.setTextColor(Color.argb(0, 0, 0, 0));
        // Read once from the cache. Later used to show edit and delete only on the user's own
        // posts, and sent as muserid to the comment screen.
        myUserId = SosoliudaApp.getACache().getAsString("user_id");
        mList = new ArrayList<>();
        //轮播图
        DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean bean = new DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean();
        mList.add(bean);

        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new DynamicHomeAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The back-to-top button stays hidden until a page with at least one post arrives.
        image_button.setVisibility(View.GONE);
        image_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the top and resets the bar to transparent right away, so it does not
                // wait for onScrolled to compute a distance.
                smoothMoveToPosition(mRecyclerView, 0);
                mAlBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                mTvMyPublish.setTextColor(Color.argb(0, 0, 0, 0));
                mTvTitle.setTextColor(Color.argb(0, 0, 0, 0));
            }
        });
        mTvMyPublish.setOnClickListener(this);
        mUserDialog = new UserDialog(getActivity());
        // The last argument of each addMenu call is one of the values 1 to 4 that the switch in
        // onMenuClick handles. The main button is matched by the resource passed first to
        // setButtonRes.
        mv_menu.addMenu(R.drawable.ldqnew4, 15, "礼包", 4);
        mv_menu.addMenu(R.drawable.ldqnew4, 65, "红包", 3);
        mv_menu.addMenu(R.drawable.ldqnew4, 115, "主题", 2);
        mv_menu.addMenu(R.drawable.ldqnew4, 165, "说说", 1);
        mv_menu.setRadius(300.0f);//这里调整大小按钮展开的半径
        //这里设置按钮图片和id
        mv_menu.setButtonRes(R.drawable.ldqnew10, 12, 14);
        mv_menu.build();
        // Each item case closes the menu and clears isOpen before it opens a screen, so the fan is
        // folded when the user comes back. Only the main button case toggles.
        mv_menu.setOnMenuClickListner(new MenuView.OnMenuClickListner() {
            @Override
            public void onMenuClick(int res) {
                Bundle bundle = new Bundle();
                switch (res) {
                    case 1: {//说说
                        isOpen = false;
                        mv_menu.close();
                        bundle.putString("dynamic_style", "normal");
                        JumperUtils.JumpTo(getActivity(), DynamicPublishActivity2.class, bundle);
                        break;
                    }
                    case 2: {//专题
                        isOpen = false;
                        mv_menu.close();
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("type", "1");
                        JumperUtils.JumpTo(getActivity(), SubjectPublishActivity2.class, bundle1);
                        break;
                    }
                    case R.drawable.ldqnew10: {
                        if (isOpen) {
                            isOpen = false;
                            mv_menu.close();
                        } else {
                            isOpen = true;
                            mv_menu.open();
                        }
                        break;
                    }
                    case 3: {//红包
                        isOpen = false;
                        mv_menu.close();
                        JumperUtils.JumpTo(getActivity(), DynamicRedPublishActivity.class);
                        break;
                    }
                    case 4: {//礼包
                        isOpen = false;
                        mv_menu.close();
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("show_close", "1");
                        // The store page URL is the share base plus a session query taken from the
                        // cached user_token.
                        bundle1.putString("url", SosoHttp.SHARE_URL + "Store/list?session=" + SosoliudaApp.getACache().getAsString("user_token"));
                        JumperUtils.JumpTo(getActivity(), GoodWebViewActivity.class, bundle1);
                        break;
                    }
                }
            }
        });
        // getData starts the first load. updateData only installs the refresh and scroll
        // listeners. getIdentityState runs on its own and does not touch the list.
        getData();
        updateData();
        getIdentityState();
    }

    //获取身份状态
    private void getIdentityState() {
        // Fetches the user centre data only to cache the mobile number under user_phone. The other
        // fields read here are not used, and onError ignores failures.
        subscribe(StringRequest.getInstance().getUserInfo(), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse == null || userResponse.my_center_response == null) {
                    return;
                }
                UserDetailResponse userDetailResponse = userResponse.my_center_response;
                UserDetailResponse.UserSignInResponseBean sign_in_statistics = userDetailResponse.sign_in_statistics;
                UserDetailResponse.User user = userDetailResponse.user;
                SosoliudaApp.getACache().put("user_phone", "" + user.mobile);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Requests page pageNum and, on success, appends its posts after the header and refreshes the
     * adapter. Empty or missing data shows the error view with a retry that calls refreshData.
     */
    private void getData() {
        isLoading = true;
        // Captures this request's number. Callbacks whose number no longer matches requestSeq
        // return without touching any state.
        final int seq = ++requestSeq;
        subscribe(StringRequest.getInstance().getDynamicWall("" + pageNum, "false", ""), new HttpSubscriber<DynamicResponseBean>() {
            @Override
            public void onNext(DynamicResponseBean dynamicResponseBean) {
                if (seq != requestSeq) {
                    return;
                }
                mRefreshView.setRefreshing(false);
                isLoading = false;
                // A missing wrapper, get_topicals or topical_list counts as a failure. A present
                // but empty topical list counts as success with nothing to add.
                if (dynamicResponseBean == null || dynamicResponseBean.get_topicals == null || dynamicResponseBean.get_topicals.topical_list == null) {
                    mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshData();
                        }
                    });
                } else {
                    // The container is shown before the empty check. So an empty page leaves the
                    // header as it was, skips totalPage, and leaves the back-to-top button as it
                    // was.
                    mLoadingFv.setContainerShown(true, 0);
                    if (dynamicResponseBean.get_topicals.topical_list.topical == null || dynamicResponseBean.get_topicals.topical_list.topical.size() < 1) {
                        return;
                    }
                    image_button.setVisibility(View.VISIBLE);
                    // Pages hold 20 posts. For total_item "45": i = 2, and 45 % 20 = 5, so
                    // totalPage = 3. For "40": totalPage = 2. For "0": totalPage = 1.
                    // Integer.valueOf throws on text that is not a number.
                    if (pageNum == 1) {
                        String total = dynamicResponseBean.get_topicals.total_item.trim();
                        int totalNum = Integer.valueOf(total);
                        int i = totalNum / 20;
                        if (totalNum > 0 && totalNum % 20 == 0) {
                            totalPage = i;
                        } else if (totalNum == 0) {
                            totalPage = 1;
                        } else if (totalNum > 0 && totalNum % 20 != 0) {
                            totalPage = i + 1;
                        }
                    }
                    // The banner advert fields are copied into the header bean from every page's
                    // response, not only page 1, so the last loaded page decides the banner.
                    mList.get(0).image_urls = dynamicResponseBean.get_topicals.sort_activity_advert.pic;
                    mList.get(0).id = dynamicResponseBean.get_topicals.sort_activity_advert.id;
                    mList.get(0).activity_url = dynamicResponseBean.get_topicals.sort_activity_advert.activity_url;
                    List<DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean> topical = dynamicResponseBean.get_topicals.topical_list.topical;
                    if (topical.size() > 0) {
                        mList.addAll(topical);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs before the staleness check, so whatever the base class does
                // on error also happens for old requests.
                super.onError(e);
                if (seq != requestSeq) {
                    return;
                }
                isLoading = false;
                mRefreshView.setRefreshing(false);
                // Hides back-to-top and shows the error view with a retry. Rows already in mList
                // stay, but the error view is shown over them.
                image_button.setVisibility(View.GONE);
                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshData();
                    }
                });
            }
        });
    }

    //获取RecyclerView滚动的距离
    public int getScollYDistance() {
        // Estimates the scroll offset as if every row had the height of the first visible one. For
        // example, first visible position 2, height 500, top -120 gives 2*500 + 120 = 1120. Rows
        // differ in height, so the result is only an estimate, used against the 0 and 400
        // thresholds in onScrolled.
        int position = mLinearLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = mLinearLayoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    /**
     * Folds the menu, clears the list back to just a new header placeholder, goes back to page 1
     * and shows the progress view. getData then raises requestSeq, so any page load still in
     * flight is ignored when it returns.
     */
    public void refreshData() {
        if (isOpen) {
            isOpen = false;
            mv_menu.close();
        }
        mRecyclerView.removeAllViews();
        mList.clear();
        DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean bean = new DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean();
        mList.add(bean);
        mAdapter.notifyDataSetChanged();
        pageNum = 1;
        image_button.setVisibility(View.GONE);
        mLoadingFv.setProgressShown(true);
        getData();
    }

    /**
     * Installs listeners only. Each call adds one more scroll listener, so it is meant to run
     * once, from initData.
     */
    public void updateData() {
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy > 0 means the content moves up. The menu is folded and slid down 300 px over
                // 500 ms. isShow keeps the animation from restarting on every scroll event.
                if (dy > 0) {//向下
                    if (isShow) {
                        if (isOpen) {
                            mv_menu.close();
                            isOpen = false;
                        }
                        isShow = false;
                        float translationY = mv_menu.getTranslationY();
                        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mv_menu, "translationY", 0f, 300f);
                        AnimatorSet animSet = new AnimatorSet();
                        animSet.play(animatorY);
                        animSet.setDuration(500);
                        animSet.start();
                    }
                } else if (dy < 0) {//向上
                    // On scrolling back (dy < 0) the menu slides from 300 px back to 0, once per
                    // change of direction.
                    if (!isShow) {
                        isShow = true;
                        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mv_menu, "translationY", 300f, 0f);
                        AnimatorSet animSet = new AnimatorSet();
                        animSet.play(animatorY);
                        animSet.setDuration(500);
                        animSet.start();
                    }
                }
                // The bar alpha follows the estimated distance d. At d <= 0 it is transparent; for
                // 0 < d <= 400, alpha = 255*d/400, so d = 100 gives 63.75, cast to 63; beyond 400
                // it is opaque.
                if (getScollYDistance() <= 0) {
                    mAlBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    mTvMyPublish.setTextColor(Color.argb(0, 0, 0, 0));
                    mTvTitle.setTextColor(Color.argb(0, 0, 0, 0));
                } else if (getScollYDistance() > 0 && getScollYDistance() <= 400) {
                    float scale = (float) getScollYDistance() / 400;
                    float alpha = 255 * scale;
                    mTvMyPublish.setTextColor(Color.argb((int) alpha, 0, 0, 0));
                    mTvTitle.setTextColor(Color.argb((int) alpha, 0, 0, 0));
                    mAlBar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    mAlBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    mTvMyPublish.setTextColor(Color.argb(255, 0, 0, 0));
                    mTvTitle.setTextColor(Color.argb(255, 0, 0, 0));
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page is requested only when the last adapter item is visible, scrolling
                // has stopped and no load is running. pageNum is raised before the check, so when
                // it passes totalPage it keeps growing on later attempts until refreshData resets
                // it.
                int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
                if (lastVisibleItemPosition + 1 == mAdapter.getItemCount()) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading) {
                        pageNum = pageNum + 1;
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_my_publish:
                JumperUtils.JumpTo(getActivity(), SubjectActivity1.class);
                break;
        }
    }

    /**
     * Deletes a type 2 post on the server. On a positive number_result, it removes the row at the
     * bind-time position and rebinds all rows. Any other result shows the failure toast.
     */
    private void deleteSubject(final int position, String topical_id) {
        subscribe(StringRequest.getInstance().deleteTopicalNew(topical_id), new HttpSubscriber<DeleteSubjectBean>(getActivity(), true) {
            @Override
            public void onNext(DeleteSubjectBean responseBean) {
                if (responseBean == null || responseBean.number_result_response == null) {
                    ToastUtils.toastShort("删除失败");
                    return;
                }
                if (responseBean.number_result_response.number_result > 0) {
                    mList.remove(position);
                    mAdapter.notifyDataSetChanged();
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
     * Deletes posts of types other than 2 and 7. It subscribes to the observable directly instead
     * of through subscribe. A null reply, an error_response, a zero result and an exception each
     * end in a failure toast.
     */
    private void deleteDynamic(String id, final int position) {
        StringRequest.getInstance().deleteTopical(id).subscribe(new HttpSubscriber<DynamicResponseBean>() {
            @Override
            public void onNext(DynamicResponseBean responseBean) {
                if (responseBean == null) {
                    ToastUtils.toastShort("删除失败，请检查网络");
                    return;
                }
                if (responseBean.number_result_response != null) {
                    if (responseBean.number_result_response.number_result > 0) {
                        mList.remove(position);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.toastShort("删除失败");
                    }
                } else if (responseBean.error_response != null) {
                    ToastUtils.toastShort("删除失败");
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
     * Same flow as deleteSubject, with the endpoint used for type 7 posts.
     */
    private void deleteXanaShareDynamic(final int position, String topical_id) {
        subscribe(StringRequest.getInstance().delDynamicWallFromXanaShare(topical_id), new HttpSubscriber<DynamicResponseBean>(getActivity(), true) {
            @Override
            public void onNext(DynamicResponseBean responseBean) {
                if (responseBean == null || responseBean.number_result_response == null) {
                    ToastUtils.toastShort("删除失败");
                    return;
                }
                if (responseBean.number_result_response.number_result > 0) {
                    mList.remove(position);
                    mAdapter.notifyDataSetChanged();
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
     * Binds three row kinds: the header at index 0, type 8 posts as guide rows, and every other
     * post as a normal row. The type constants only need to differ from each other.
     */
    class DynamicHomeAdapter extends RecyclerView.Adapter {
        private static final int ITEM_TYPE_HEADER = 100000;
        private static final int ITEM_TYPE_NORMAL = 200000;
        private static final int ITEM_TYPE_GUIDE = 300000;

        /**
         * Inflates the layout for the view type. A view type other than the three constants would
         * return null, but getItemViewType only returns those three.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            if (viewType == ITEM_TYPE_HEADER) {
                viewHolder = new DynamicHomeHeadViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_publish_home_head, parent, false));
            } else if (viewType == ITEM_TYPE_NORMAL) {
                viewHolder = new DynamicHomeViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_publish_home_normal, parent, false));
            } else if (viewType == ITEM_TYPE_GUIDE) {
                viewHolder = new DynamicGuideViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_publish_home_guide, parent, false));
            }
            return viewHolder;
        }

        /**
         * Fills the banner with one LocalImageHolderView per URL and centred dot indicators. The
         * page change listener only logs.
         */
        public void setItemImgs(List<String> imgLists, ConvenientBanner convenientBanner) {
            convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                @Override
                public LocalImageHolderView createHolder() {
                    return new LocalImageHolderView();
                }
            }, imgLists).setPageIndicator(new int[]{R.drawable.icon_dot_blur, R.drawable.icon_dot_focused}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            // Keeps every banner page alive by setting the offscreen limit to the image count.
            // ViewPager raises values below 1 to 1, so an empty list still works here.
            convenientBanner.getViewPager().setOffscreenPageLimit(imageLists.size());
            convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    LogUtils.e("onPageScrolled", position + "===" + positionOffset + "===" + positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    LogUtils.e("onPageSelected", position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    LogUtils.e("onPageScrollStateChanged", state);
                }
            });
        }

        /**
         * Rebinds every view a recycled holder might have shown before, because a holder can move
         * between posts of different types. Listeners capture the bind-time position and bean;
         * list changes go through notifyDataSetChanged, which rebinds visible rows and replaces
         * those listeners.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof DynamicHomeHeadViewHolder) {
                DynamicHomeHeadViewHolder headHolder = (DynamicHomeHeadViewHolder) holder;
                // Banner height is set in raw pixels and its width to the display width, before
                // the pages are set.
                headHolder.convenientBanner.getLayoutParams().height = 260;
                headHolder.convenientBanner.getLayoutParams().width = UiUtil.getDisplayWidth(getActivity());
                // image_urls is a comma-separated list. For example, "a.jpg,b.jpg" gives two
                // banner pages, "a.jpg" gives one, and empty text gives none.
                imageLists = new ArrayList<>();
                advertId = mList.get(position).id;
                bannerUrl = mList.get(position).activity_url;
                String image_urls = mList.get(position).image_urls;
                if (!TextUtils.isEmpty(image_urls)) {
                    if (!image_urls.contains(",")) {
                        imageLists.add(image_urls);
                    } else {
                        String[] split = image_urls.split(",");
                        for (int i = 0; i < split.length; i++) {
                            imageLists.add(split[i]);
                        }
                    }
                }
                setItemImgs(imageLists, headHolder.convenientBanner);
                FrescoUtils.loadLocalImage(R.drawable.sport, headHolder.mSvHeadImage);
                // A list holding only the header means no posts loaded, so the empty prompt shows.
                // Otherwise the circle badge is set from circleNum.
                if (mList.size() <= 1) {
                    headHolder.mAlNoDynamic.setVisibility(View.VISIBLE);
                } else {
                    headHolder.mAlNoDynamic.setVisibility(View.GONE);
                    setApplyCount(headHolder.circle_num_tv, circleNum);
                }
            } else if (holder instanceof DynamicHomeViewHolder) {
                // Both values are final so the many click listeners below can use them after bind
                // returns.
                final DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean mDynamicResponseBean = mList.get(position);
                final DynamicHomeViewHolder normalHolder = (DynamicHomeViewHolder) holder;
                normalHolder.mRvNinePic.setNoTouchEvent(true, true);

                normalHolder.mTvComment.setText("" + mDynamicResponseBean.comment_total);
                // Opens the comment screen for a new top-level comment with CommentType 0. typeid
                // is set to "4" for type 2 and "7" for type 7, and left out for other types. The
                // new comment comes back through the add_dynamic_comment_success1 event with this
                // position.
                normalHolder.mAlComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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

                // Same bundle as the comment area click, so the "add comment" text and the comment
                // icon lead to the same screen.
                normalHolder.mTvCommentAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                normalHolder.mTvPraise.setText("" + mDynamicResponseBean.count_praise);
                // The icon shows the current praise state. Clicks below change it only after the
                // server confirms.
                if (mDynamicResponseBean.user_has_praise) {
                    normalHolder.mIvPraise.setImageResource(R.drawable.ldqnew3);
                } else {
                    normalHolder.mIvPraise.setImageResource(R.drawable.ldqnew2);
                }
                // Each post type uses its own praise endpoint. Type 2 succeeds when the result
                // text is "true"; the others succeed when number_result > 0. On success the state
                // flips, and the shown count and the bean's count move by one in the same
                // direction.
                normalHolder.mAlPraise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("2".equals(mDynamicResponseBean.topical_type)) {
                            subscribe(StringRequest.getInstance().turnToLike(mDynamicResponseBean.id), new HttpSubscriber<AddLikeBean>(getActivity()) {
                                @Override
                                public void onNext(AddLikeBean addLikeBean) {
                                    if (addLikeBean == null || addLikeBean.getAdd_chat_topic_like_response() == null || addLikeBean.getAdd_chat_topic_like_response().getChat_topic_like_result() == null) {
                                        return;
                                    }
                                    if ("true".equals(addLikeBean.getAdd_chat_topic_like_response().getChat_topic_like_result())) {
                                        // Flips the bean and the views in place, without a rebind,
                                        // so the row does not flicker. For example, count 5 and
                                        // praised becomes count 4 and not praised.
                                        if (mDynamicResponseBean.user_has_praise) {
                                            mDynamicResponseBean.user_has_praise = false;
                                            normalHolder.mIvPraise.setImageResource(R.drawable.ldqnew2);
                                            normalHolder.mTvPraise.setText("" + (mDynamicResponseBean.count_praise - 1));
                                            mDynamicResponseBean.count_praise = mDynamicResponseBean.count_praise - 1;
                                        } else {
                                            mDynamicResponseBean.user_has_praise = true;
                                            normalHolder.mIvPraise.setImageResource(R.drawable.ldqnew3);
                                            normalHolder.mTvPraise.setText("" + (mDynamicResponseBean.count_praise + 1));
                                            mDynamicResponseBean.count_praise = mDynamicResponseBean.count_praise + 1;
                                        }
                                    } else {
                                        ToastUtils.toastShort("网络不好，请重试~");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }
                            });
                        } else if ("7".equals(mDynamicResponseBean.topical_type)) {
                            // For type 7 the last argument is "2" when the post is already praised
                            // and "1" when it is not. It is chosen from the state at the time of
                            // the click.
                            StringRequest.getInstance().setPraiseDynamicWallFromXanaShare(mDynamicResponseBean.id, mDynamicResponseBean.userid, mDynamicResponseBean.user_has_praise ? "2" : "1").subscribe(new HttpSubscriber<DynamicResponseBean>(getActivity()) {
                                @Override
                                public void onNext(DynamicResponseBean responseBean) {
                                    if (responseBean == null) {
                                        ToastUtils.toastShort("请检查网络");
                                        return;
                                    }
                                    if (responseBean.number_result_response != null) {
                                        if (responseBean.number_result_response.number_result > 0) {
                                            if (mDynamicResponseBean.user_has_praise) {
                                                mDynamicResponseBean.user_has_praise = false;
                                                normalHolder.mIvPraise.setImageResource(R.drawable.ldqnew2);
                                                normalHolder.mTvPraise.setText("" + (mDynamicResponseBean.count_praise - 1));
                                                mDynamicResponseBean.count_praise = mDynamicResponseBean.count_praise - 1;
                                            } else {
                                                mDynamicResponseBean.user_has_praise = true;
                                                normalHolder.mIvPraise.setImageResource(R.drawable.ldqnew3);
                                                normalHolder.mTvPraise.setText("" + (mDynamicResponseBean.count_praise + 1));
                                                mDynamicResponseBean.count_praise = mDynamicResponseBean.count_praise + 1;
                                            }
                                        } else {
                                            // Shows the server's message when it has one, and a
                                            // generic network hint otherwise.
                                            ToastUtils.toastShort(TextUtils.isEmpty(responseBean.number_result_response.msg) ? "请检查网络" : responseBean.number_result_response.msg);
                                        }
                                    } else if (responseBean.error_response != null) {
                                        ToastUtils.toastShort(TextUtils.isEmpty(responseBean.error_response.msg) ? "请检查网络" : responseBean.error_response.msg);
                                    } else {
                                        ToastUtils.toastShort("请检查网络");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    ToastUtils.toastShort("请检查网络");
                                }
                            });
                        } else {
                            // For other types the praise flag is sent as text, "false" to take
                            // back a praise and "true" to give one.
                            StringRequest.getInstance().setPraiseDynamic("0", mDynamicResponseBean.id, mDynamicResponseBean.userid,
                                    mDynamicResponseBean.user_has_praise ? "false" : "true", "0").subscribe(new HttpSubscriber<DynamicResponseBean>(getActivity()) {
                                @Override
                                public void onNext(DynamicResponseBean responseBean) {
                                    if (responseBean == null) {
                                        ToastUtils.toastShort("请检查网络");
                                        return;
                                    }
                                    if (responseBean.number_result_response != null) {
                                        if (responseBean.number_result_response.number_result > 0) {
                                            if (mDynamicResponseBean.user_has_praise) {
                                                mDynamicResponseBean.user_has_praise = false;
                                                normalHolder.mIvPraise.setImageResource(R.drawable.ldqnew2);
                                                normalHolder.mTvPraise.setText("" + (mDynamicResponseBean.count_praise - 1));
                                                mDynamicResponseBean.count_praise = mDynamicResponseBean.count_praise - 1;
                                            } else {
                                                mDynamicResponseBean.user_has_praise = true;
                                                normalHolder.mIvPraise.setImageResource(R.drawable.ldqnew3);
                                                normalHolder.mTvPraise.setText("" + (mDynamicResponseBean.count_praise + 1));
                                                mDynamicResponseBean.count_praise = mDynamicResponseBean.count_praise + 1;
                                            }
                                        } else {
                                            ToastUtils.toastShort(TextUtils.isEmpty(responseBean.number_result_response.msg) ? "请检查网络" : responseBean.number_result_response.msg);
                                        }
                                    } else if (responseBean.error_response != null) {
                                        ToastUtils.toastShort(TextUtils.isEmpty(responseBean.error_response.msg) ? "请检查网络" : responseBean.error_response.msg);
                                    } else {
                                        ToastUtils.toastShort("请检查网络");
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
                // All comment rows, "more" links, the add text and the divider are hidden first.
                // The comment block below shows again only what this post needs, because the
                // holder may have shown a post with more comments.
                normalHolder.mTvCommentContent1.setVisibility(View.GONE);
                normalHolder.mTvCommentContent2.setVisibility(View.GONE);
                normalHolder.mTvCommentContent3.setVisibility(View.GONE);
                normalHolder.mTvMore1.setVisibility(View.GONE);
                normalHolder.mTvMore2.setVisibility(View.GONE);
                normalHolder.mTvMore3.setVisibility(View.GONE);
                normalHolder.mTvMore.setVisibility(View.GONE);
                normalHolder.mTvCommentAdd.setVisibility(View.GONE);
                normalHolder.mTvDivider.setVisibility(View.GONE);

                // A long press builds a fresh copy popup whose action copies the first inline
                // comment's text, converted by getTextMessageContent. The popup drops down 80 px
                // to the right of the row.
                normalHolder.mTvCommentContent1.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        initPopupWindow(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPopupWindow.dismiss();
                                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                cm.setText(RongIMManager.getInstance().getTextMessageContent(mDynamicResponseBean.comments_list.comment.get(0).comment_text));
                                ToastUtils.toastShort("复制成功");
                            }
                        });
                        mPopupWindow.showAsDropDown(normalHolder.mTvCommentContent1, 80, 0);
                        return true;
                    }
                });
                // Same as the first row but copies comment index 1. It is reachable only when the
                // row is visible, that is when comment_total > 1.
                normalHolder.mTvCommentContent2.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        initPopupWindow(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
                // Same for comment index 2, shown when comment_total > 2.
                normalHolder.mTvCommentContent3.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        initPopupWindow(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
                // Tapping a comment opens a reply with CommentType 1, addressed to that comment's
                // author. Its id is sent as parentid and its topical_id as dynamicid, so the reply
                // is attached to that comment.
                normalHolder.mTvCommentContent1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                    public void onClick(View v) {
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
                    public void onClick(View v) {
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
                // All four "more" links open the type-specific detail through jumpToDetail.
                normalHolder.mTvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpToDetail(mDynamicResponseBean, position);
                    }
                });
                normalHolder.mTvMore1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpToDetail(mDynamicResponseBean, position);
                    }
                });
                normalHolder.mTvMore2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpToDetail(mDynamicResponseBean, position);
                    }
                });
                normalHolder.mTvMore3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpToDetail(mDynamicResponseBean, position);
                    }
                });
                // The image area always opens the plain post detail, whatever the post type,
                // unlike jumpToDetail.
                normalHolder.al_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpToDynamicDetail(mDynamicResponseBean, position);
                    }
                });

                // The comment block shows when the bean has at least one comment. The three inline
                // rows follow comment_total: above 0 shows row 1, above 1 row 2, above 2 row 3,
                // and above 3 adds the "more" link and divider. For example, comment_total 5 shows
                // three rows plus "more".
                if (mDynamicResponseBean.comments_list == null || mDynamicResponseBean.comments_list.comment == null || mDynamicResponseBean.comments_list.comment.size() < 1) {
                    normalHolder.mAlShowComment.setVisibility(View.GONE);
                } else {
                    normalHolder.mAlShowComment.setVisibility(View.VISIBLE);
                    List<DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean.CommentsListBean.CommentBean> comment = mDynamicResponseBean.comments_list.comment;
                    if (mDynamicResponseBean.comment_total > 0) {
                        normalHolder.mTvCommentContent1.setVisibility(View.VISIBLE);
                        normalHolder.mTvCommentAdd.setVisibility(View.VISIBLE);
                        // Comments without a parentid render as "name:text" with a clickable name.
                        // Replies render as "name回复target:text" with both names clickable.
                        // LinkMovementMethod is needed for ClickableSpan taps to reach onClick.
                        if (TextUtils.isEmpty(comment.get(0).comment_text)) {
                            normalHolder.mTvCommentContent1.setText("" + comment.get(0).comment_text);
                        } else {
                            if (TextUtils.isEmpty(comment.get(0).parentid)) {
                                normalHolder.mTvCommentContent1.setText(getSpannableStr(comment, 0, normalHolder.mTvCommentContent1, RongIMManager.getInstance().getTextMessageContent(comment.get(0).comment_text)));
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
                            normalHolder.mTvCommentContent2.setText("" + comment.get(1).comment_text);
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
                            normalHolder.mTvCommentContent3.setText("" + comment.get(2).comment_text);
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
                // Edit and delete show only on the user's own posts of types 0, 1, 2 and 7. Every
                // other case hides them.
                if (myUserId.equals(mDynamicResponseBean.userid)) {
                    if ("0".equals(mDynamicResponseBean.topical_type) || "1".equals(mDynamicResponseBean.topical_type)
                            || "2".equals(mDynamicResponseBean.topical_type) || "7".equals(mDynamicResponseBean.topical_type)) {
                        normalHolder.mAlEditDel.setVisibility(View.VISIBLE);
                    } else {
                        normalHolder.mAlEditDel.setVisibility(View.GONE);
                    }
                } else {
                    normalHolder.mAlEditDel.setVisibility(View.GONE);
                }
                // Each tap builds a new confirmation dialog into mUserDialog. Confirming picks the
                // delete endpoint by type, and the dialog is dismissed right after the request
                // starts, not after it returns.
                normalHolder.mIvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mUserDialog = new UserDialog(getActivity());
                        mUserDialog.showDoubleDialog("确定要删除此篇文章吗？", "取消", "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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

                //设置头像
                if (TextUtils.isEmpty(mDynamicResponseBean.tkid)) {
                    // Posts without a tkid pick one of two avatar views by the sex field. Posts
                    // with a tkid always use the male view and prefer tkavatar, falling back to
                    // avatar when it is empty.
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
                    FrescoUtils.loadImage(!TextUtils.isEmpty(mDynamicResponseBean.tkavatar) ? mDynamicResponseBean.tkavatar : mDynamicResponseBean.avatar, normalHolder.mSvDynamicMale);
                }
                //设置昵称
                if (TextUtils.isEmpty(mDynamicResponseBean.tkid)) {
                    // Posts with a tkid prefer tkrealname for the name and fall back to real_name.
                    normalHolder.mTvDynamicName.setText(mDynamicResponseBean.real_name);
                } else {
                    String string = !TextUtils.isEmpty(mDynamicResponseBean.tkrealname) ? mDynamicResponseBean.tkrealname : mDynamicResponseBean.real_name;
                    normalHolder.mTvDynamicName.setText(string);
                }

                if (TextUtils.isEmpty(mDynamicResponseBean.location_name)) {
                    // INVISIBLE rather than GONE keeps the address line's space, so the praise row
                    // next to it keeps its place.
                    normalHolder.mAlAddress.setVisibility(View.INVISIBLE);
                } else {
                    normalHolder.mAlAddress.setVisibility(View.VISIBLE);
                    normalHolder.mTvAddress.setText(mDynamicResponseBean.location_name);
                }
                // timestamp_create_time is in seconds. Multiplying by 1000L gives milliseconds as
                // a long, so large values do not overflow int arithmetic.
                normalHolder.mTvDynamicDate.setText(DateUtil.getDateToString(mDynamicResponseBean.timestamp_create_time * 1000L, "yyyy-MM-dd HH:mm:ss"));
                // Resets all type-specific sections to hidden and the common ones to shown. Each
                // type branch then changes only what it needs.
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
                normalHolder.mVideoPlayIcon.setVisibility(View.GONE);//只有素材居中播放视频时，才显示播放视频的图标
                // Type 1 shows a fixed local image in the second image view and hides the text
                // when detail is empty.
                if ("1".equals(mDynamicResponseBean.topical_type)) {//红包
                    if (TextUtils.isEmpty(mDynamicResponseBean.detail)) {
                        normalHolder.mTvContent.setVisibility(View.GONE);
                    } else {
                        normalHolder.mTvContent.setVisibility(View.VISIBLE);
                    }
                    normalHolder.mSvBgImage1.setVisibility(View.VISIBLE);
                    FrescoUtils.loadLocalImage(R.drawable.hongbao, normalHolder.mSvBgImage1);
                } else if ("2".equals(mDynamicResponseBean.topical_type)) {//专题
                    // Type 2 shows the subject card, hides the plain text and comment button, and
                    // picks a cover by filetype: the first image URL, a record badge, or a video
                    // badge over the first image. Missing or unknown files get a placeholder.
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
                    if ("0".equals(mDynamicResponseBean.filetype)) {//图片
                        if (TextUtils.isEmpty(mDynamicResponseBean.image_urls)) {
                            FrescoUtils.loadLocalImage(R.drawable.ldqnew14, normalHolder.mSvBgSubject);
                        } else if (!mDynamicResponseBean.image_urls.contains(",")) {
                            FrescoUtils.loadImage(mDynamicResponseBean.image_urls, normalHolder.mSvBgSubject);
                        } else if (mDynamicResponseBean.image_urls.contains(",")) {
                            FrescoUtils.loadImage(mDynamicResponseBean.image_urls.split(",")[0], normalHolder.mSvBgSubject);
                        }
                    } else if ("2".equals(mDynamicResponseBean.filetype)) {//录音
                        FrescoUtils.loadLocalImage(R.drawable.bluebg, normalHolder.mSvBgSubject);
                        normalHolder.mSvBgRecord.setVisibility(View.VISIBLE);
                        FrescoUtils.loadLocalImage(R.drawable.record_tag, normalHolder.mSvBgRecord);
                    } else if ("3".equals(mDynamicResponseBean.filetype)) {//视频
                        if (TextUtils.isEmpty(mDynamicResponseBean.image_urls)) {
                            FrescoUtils.loadLocalImage(R.drawable.ldqnew14, normalHolder.mSvBgSubject);
                        } else if (!mDynamicResponseBean.image_urls.contains(",")) {
                            FrescoUtils.loadImage(mDynamicResponseBean.image_urls, normalHolder.mSvBgSubject);
                        } else if (mDynamicResponseBean.image_urls.contains(",")) {
                            FrescoUtils.loadImage(mDynamicResponseBean.image_urls.split(",")[0], normalHolder.mSvBgSubject);
                        }
                        normalHolder.mSvBgVideo.setVisibility(View.VISIBLE);
                        FrescoUtils.loadLocalImage(R.drawable.video_tag, normalHolder.mSvBgVideo);
                    } else {
                        FrescoUtils.loadLocalImage(R.drawable.ldqnew14, normalHolder.mSvBgSubject);
                    }
                } else if ("3".equals(mDynamicResponseBean.topical_type)) {//广告
                    // Type 3 swaps the address and praise line, plain text, praise and comment for
                    // the advert card. Its image is sized by setControllerListener.
                    normalHolder.al_address_praise.setVisibility(View.GONE);
                    normalHolder.tv_tag_advert.setVisibility(View.VISIBLE);
                    normalHolder.mTvContent.setVisibility(View.GONE);
                    normalHolder.al_advert.setVisibility(View.VISIBLE);
                    normalHolder.mAlPraise.setVisibility(View.GONE);
                    normalHolder.mAlComment.setVisibility(View.GONE);
                    normalHolder.tv_advert_title.setText(mDynamicResponseBean.title);
                    normalHolder.tv_advert_content.setText(mDynamicResponseBean.detail);
                    setControllerListener(normalHolder.sv_bg_advert, mDynamicResponseBean.image_urls);
                } else if ("4".equals(mDynamicResponseBean.topical_type)) {//地图红包
                    // A new GeoCoder is created on each bind of a type 4 row and destroyed when it
                    // answers; mGeoCoder keeps the most recent one for onDestroy. latitude and
                    // longitude are parsed with Double.valueOf, which throws on null or
                    // non-numeric text.
                    final GeoCoder geoCoder = GeoCoder.newInstance();
                    mGeoCoder = geoCoder;
                    mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                        @Override
                        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                        }

                        @Override
                        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                            geoCoder.destroy();
                            if (mGeoCoder == geoCoder) {
                                mGeoCoder = null;
                            }
                            // The answer can arrive after this holder was rebound to another row.
                            // The result is used only if the holder still sits at the bind
                            // position and that index still holds the same bean object.
                            int adapterPosition = normalHolder.getAdapterPosition();
                            if (adapterPosition != position || adapterPosition >= mList.size() || mList.get(adapterPosition) != mDynamicResponseBean) {
                                return;
                            }
                            if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                                String formatAddress = reverseGeoCodeResult.getAddress();
                                // The city comes from the first point of interest when there is
                                // one. Otherwise the sentence is built with no city.
                                String province = "在";
                                if (reverseGeoCodeResult.getPoiList().size() > 0) {
                                    province = "在" + reverseGeoCodeResult.getPoiList().get(0).city;
                                }
                                normalHolder.mAlAddress.setVisibility(View.VISIBLE);
                                normalHolder.mTvAddress.setText(formatAddress);
                                normalHolder.mTvMapRedCity.setText("我" + province + "发了一个地图红包。");
                            }
                        }
                    });
                    // The reverse lookup runs asynchronously. Until it answers, the address and
                    // city lines keep whatever the reset block and earlier steps left.
                    mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(Double.valueOf(mDynamicResponseBean.latitude), Double.valueOf(mDynamicResponseBean.longitude))).newVersion(1));

                    // Type 4 rows have no praise, comment or plain text. The "not received" label
                    // is fixed text, not a count from the data.
                    normalHolder.mAlPraise.setVisibility(View.GONE);
                    normalHolder.mAlComment.setVisibility(View.GONE);
                    normalHolder.mTvContent.setVisibility(View.GONE);
                    normalHolder.mAlMapRed.setVisibility(View.VISIBLE);
                    FrescoUtils.loadLocalImage(R.drawable.ldqnew17, normalHolder.mSvBgMapRed);
                    normalHolder.mTvRedGetNum.setText("未领取");
                } else if ("7".equals(mDynamicResponseBean.topical_type)) {//甲酰鼠分享动态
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
                        normalHolder.mTvXanaShareTitle.setText("甲酰鼠分享");
                        normalHolder.mTvXanaShareTitle.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(mDynamicResponseBean.rmarks) && mDynamicResponseBean.rmarks.contains("甲酰鼠")) {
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
                    // Remaining types take images from image_urls when it is set, and otherwise
                    // from the attachment list. One image gets the single sized view; several get
                    // a three-column grid.
                    String image_urls = mDynamicResponseBean.image_urls;
                    if (!TextUtils.isEmpty(image_urls)) {
                        if (!image_urls.contains(",")) {
                            normalHolder.mSvBgImage.setVisibility(View.VISIBLE);
                            setControllerListener(normalHolder.mSvBgImage, mDynamicResponseBean.image_urls);
                        } else {
                            normalHolder.mRvNinePic.setVisibility(View.VISIBLE);
                            String[] split = image_urls.split(",");
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < split.length; i++) {
                                list.add(split[i]);
                            }
                            GridLayoutManager itemArchiveLayoutManager = new GridLayoutManager(getActivity(), 3);
                            ImageAdapter itemArchiveAdapter = new ImageAdapter(getActivity(), list);
                            normalHolder.mRvNinePic.setLayoutManager(itemArchiveLayoutManager);
                            normalHolder.mRvNinePic.setAdapter(itemArchiveAdapter);
                        }
                    } else if (mDynamicResponseBean.allfileorder_list != null && mDynamicResponseBean.allfileorder_list.allfileorder_detail != null) {
                        // One attachment uses the single view. For a video (file_type 3) it shows
                        // the cover from file_ext and the play icon. An empty attachment list
                        // falls to the grid branch and shows an empty grid.
                        if (mDynamicResponseBean.allfileorder_list.allfileorder_detail.size() == 1) {//只有一张图片或者视频
                            normalHolder.mSvBgImage.setVisibility(View.VISIBLE);
                            DynamicResponseBean.AllfileorderListBean.AllfileorderDetailBean bean = mDynamicResponseBean.allfileorder_list.allfileorder_detail.get(0);
                            String url = bean.file_uid;//是图片，就使用原图的Url；是视频，显示cover_url
                            if (bean.file_type == 3) {//素材类型为视频
                                // file_ext holds JSON. Gson maps it to FileExt and only cover_url
                                // is used.
                                url = gson.fromJson(bean.file_ext, TopicFileBean.FileExt.class).cover_url;
                                normalHolder.mVideoPlayIcon.setVisibility(View.VISIBLE);
                            } else {
                                normalHolder.mVideoPlayIcon.setVisibility(View.GONE);
                            }
                            setControllerListener(normalHolder.mSvBgImage, url);
                        } else {//多张图片或者视频
                            normalHolder.mRvNinePic.setVisibility(View.VISIBLE);
                            List<TopicFileBean> tempList = new ArrayList<>();
                            for (DynamicResponseBean.AllfileorderListBean.AllfileorderDetailBean bean : mDynamicResponseBean.allfileorder_list.allfileorder_detail) {
                                // Entries without file_ext get an empty cover URL. Gson is called
                                // only when there is text to parse.
                                String coverUrl = TextUtils.isEmpty(bean.file_ext) ? "" : gson.fromJson(bean.file_ext, TopicFileBean.FileExt.class).cover_url;
                                tempList.add(new TopicFileBean(bean.file_type, bean.file_uid, coverUrl));
                            }
                            GridLayoutManager itemArchiveLayoutManager = new GridLayoutManager(getActivity(), 3);
                            ImageAdapter itemArchiveAdapter = new ImageAdapter(getActivity(), tempList, true);
                            normalHolder.mRvNinePic.setLayoutManager(itemArchiveLayoutManager);
                            normalHolder.mRvNinePic.setAdapter(itemArchiveAdapter);
                        }
                    }
                    if (TextUtils.isEmpty(mDynamicResponseBean.detail)) {
                        normalHolder.mTvContent.setVisibility(View.GONE);
                    } else {
                        normalHolder.mTvContent.setVisibility(View.VISIBLE);
                    }
                }

                // Text is set for every type after the branches, including types whose text view
                // is hidden. Empty detail is set as it is, without conversion.
                if (TextUtils.isEmpty(mDynamicResponseBean.detail)) {
                    normalHolder.mTvContent.setText(mDynamicResponseBean.detail);
                } else {
                    normalHolder.mTvContent.setText(RongIMManager.getInstance().getTextMessageContent(mDynamicResponseBean.detail));
                }
                // Only type 3 rows make the advert card visible, so in practice this request
                // starts only from adverts.
                normalHolder.al_advert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        receiveLocationGG(mDynamicResponseBean.id);
                    }
                });
                // The title area and the post text both lead to the type-specific detail.
                normalHolder.mAlTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpToDetail(mDynamicResponseBean, position);
                    }
                });
                // Long press on the post text copies the converted detail text through the shared
                // popup.
                normalHolder.mTvContent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        initPopupWindow(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
                    public void onClick(View v) {
                        jumpToDetail(mDynamicResponseBean, position);
                    }
                });

                // The subject card opens the topic detail with the post id and bind position.
                normalHolder.mAlSubject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("topicalid", mDynamicResponseBean.id);
                        bundle.putInt("position", position);
                        JumperUtils.JumpTo(getActivity(), TopicDetailActivity3.class, bundle);
                    }
                });

                normalHolder.mAlXanaShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpToDetail(mDynamicResponseBean, position);
                    }
                });

                // Both the receive button and the red background open the map screen with the
                // post's coordinates, passed as text.
                normalHolder.mAlGetMapRed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MapActivity.actionStart(getActivity(), "1", mDynamicResponseBean.latitude, mDynamicResponseBean.longitude);
                    }
                });

                normalHolder.fl_red_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MapActivity.actionStart(getActivity(), "1", mDynamicResponseBean.latitude, mDynamicResponseBean.longitude);
                    }
                });

                normalHolder.mSvBgImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //素材只有一张图片，置于一张图片的URL，如果是视频，则置于视频的Url
                        if (!TextUtils.isEmpty(mDynamicResponseBean.image_urls)) {//只有一张图片
                            // A set image_urls wins over attachments. Otherwise the first
                            // attachment opens the photo viewer for file_type 0 or the video
                            // player for file_type 3, and any other type does nothing.
                            List<String> list = new ArrayList<>();
                            list.add(mDynamicResponseBean.image_urls);
                            UserHeadDialog dialog = new UserHeadDialog(getActivity(), list, 0);
                            dialog.show();
                        } else if (mDynamicResponseBean.allfileorder_list != null && mDynamicResponseBean.allfileorder_list.allfileorder_detail != null) {//只有一张图片或者视频
                            DynamicResponseBean.AllfileorderListBean.AllfileorderDetailBean bean = mDynamicResponseBean.allfileorder_list.allfileorder_detail.get(0);
                            if (bean.file_type == 0) {//素材类型为照片
                                List<String> list = new ArrayList<>();
                                list.add(bean.file_uid);
                                UserHeadDialog dialog = new UserHeadDialog(getActivity(), list, 0);
                                dialog.show();
                            } else if (bean.file_type == 3) {//素材类型为视频
                                SnapVideoUtils.playVedio(getActivity(), "视频播放", bean.file_uid);
                            }
                        }
                    }
                });

                // The second image view (type 1) opens the plain post detail.
                normalHolder.mSvBgImage1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpToDynamicDetail(mDynamicResponseBean, position);
                    }
                });

                // Both avatar views open the author's profile by userid, even when the name shown
                // came from tkrealname.
                normalHolder.mSvDynamicMale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("user_id", mDynamicResponseBean.userid);
                        JumperUtils.JumpTo(getActivity(), OtherUserInfoActivity.class, bundle);
                    }
                });

                normalHolder.mSvDynamicFemale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("user_id", mDynamicResponseBean.userid);
                        JumperUtils.JumpTo(getActivity(), OtherUserInfoActivity.class, bundle);
                    }
                });
            } else if (holder instanceof DynamicGuideViewHolder) {
                // Guide rows show one image from image_urls, or else a horizontal strip of summary
                // pictures, or no image at all. Both views are hidden first because the holder is
                // reused.
                DynamicGuideViewHolder guideViewHolder = (DynamicGuideViewHolder) holder;
                guideViewHolder.mRvHoriPic.setVisibility(View.GONE);
                guideViewHolder.mSvBgImage.setVisibility(View.GONE);
                final DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean topicalGuideBean = mList.get(position);
                if (!TextUtils.isEmpty(topicalGuideBean.image_urls)) {
                    guideViewHolder.mRvHoriPic.setVisibility(View.GONE);
                    guideViewHolder.mSvBgImage.setVisibility(View.VISIBLE);
                    if (!topicalGuideBean.image_urls.contains(",")) {
                        FrescoUtils.loadImage(topicalGuideBean.image_urls, guideViewHolder.mSvBgImage);
                    } else {
                        FrescoUtils.loadImage(topicalGuideBean.image_urls.split(",")[0], guideViewHolder.mSvBgImage);
                    }
                } else if (topicalGuideBean.summarys_list != null && topicalGuideBean.summarys_list.summarys != null && topicalGuideBean.summarys_list.summarys.size() > 0) {
                    guideViewHolder.mRvHoriPic.setVisibility(View.VISIBLE);
                    guideViewHolder.mSvBgImage.setVisibility(View.GONE);
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < topicalGuideBean.summarys_list.summarys.size(); i++) {
                        list.add(topicalGuideBean.summarys_list.summarys.get(i).picture);
                    }
                    LinearLayoutManager itemArchiveLayoutManager = new LinearLayoutManager(getActivity());
                    itemArchiveLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    ImageAdapter itemArchiveAdapter = new ImageAdapter(getActivity(), list, 0);
                    guideViewHolder.mRvHoriPic.setLayoutManager(itemArchiveLayoutManager);
                    guideViewHolder.mRvHoriPic.setAdapter(itemArchiveAdapter);
                }
                if (!TextUtils.isEmpty(topicalGuideBean.title)) {
                    // Title and summary are HTML and go through Html.fromHtml. A title is set only
                    // when present, so an empty title leaves the text from a previous bind.
                    guideViewHolder.mTvTitle.setText(Html.fromHtml(topicalGuideBean.title));
                }
                guideViewHolder.mTvContent.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(topicalGuideBean.summary)) {
                    guideViewHolder.mTvContent.setVisibility(View.VISIBLE);
                    guideViewHolder.mTvContent.setText(Html.fromHtml(topicalGuideBean.summary));
                }
                if (!TextUtils.isEmpty(topicalGuideBean.summarytotal)) {
                    guideViewHolder.mTvNum.setText(topicalGuideBean.summarytotal);
                }
                // Builds "By " plus the shop name, with the name coloured from index 3 to 3 +
                // length. For the name "ABC" the text is "By ABC" and the span covers 3 to 6.
                setSelectText("By " + topicalGuideBean.shopname, guideViewHolder.mTvTag, 3, topicalGuideBean.shopname.length() + 3, Color.argb(255, 69, 127, 177));
                if (!TextUtils.isEmpty(topicalGuideBean.tags)) {
                    if (!topicalGuideBean.tags.contains(",")) {
                        // Tags are appended after setSelectText has replaced the text, so recycled
                        // holders do not pile up old tags. "a,b" appends "  #a  #b".
                        guideViewHolder.mTvTag.append("  #" + topicalGuideBean.tags);
                    } else {
                        String[] split = topicalGuideBean.tags.split(",");
                        for (int i = 0; i < split.length; i++) {
                            guideViewHolder.mTvTag.append("  #" + split[i]);
                        }
                    }
                }
                // Seconds are turned into milliseconds, and only the day is shown.
                guideViewHolder.mTvDate.setText(DateUtil.getDateToString(topicalGuideBean.timestamp_create_time * 1000L, "yyyy/MM/dd"));
                // The whole guide row opens the archive page for its id in the store web view.
                guideViewHolder.mAlAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("show_close", "2");
                        bundle.putString("url", SosoHttp.SHARE_URL + "home/GetArchive?id=" + topicalGuideBean.id);
                        JumperUtils.JumpTo(getActivity(), GoodWebViewActivity.class, bundle);
                    }
                });
                // Opens the viewer on the first image only. It is reachable only when image_urls
                // is set, since the view is hidden otherwise.
                guideViewHolder.mSvBgImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> list = new ArrayList<>();
                        if (!topicalGuideBean.image_urls.contains(",")) {
                            list.add(topicalGuideBean.image_urls);
                        } else {
                            String[] split = topicalGuideBean.image_urls.split(",");
                            list.add(split[0]);
                        }
                        UserHeadDialog dialog = new UserHeadDialog(getActivity(), list, 0);
                        dialog.show();
                    }
                });
            }
        }

        /**
         * Counts the header placeholder as a row, so an empty feed still has one item.
         */
        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * Index 0 is always the header, whatever its bean holds. Only topical_type "8" becomes a
         * guide row.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 0) {//头部轮播广告图和图标
                return ITEM_TYPE_HEADER;
            } else {
                if ("8".equals(mList.get(position).topical_type)) {//资讯类型
                    return ITEM_TYPE_GUIDE;
                } else {
                    return ITEM_TYPE_NORMAL;
                }
            }
        }


        /**
         * Click handlers are attached once, in the constructor, because they do not depend on
         * bound data. The group handler reads circleNum at click time.
         */
        class DynamicHomeHeadViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.sv_head_image)
            SimpleDraweeView mSvHeadImage;
            @BindView(R.id.al_group)
            AutoLinearLayout mAlGroup;
            @BindView(R.id.al_offline)
            AutoLinearLayout mAlOffline;
            @BindView(R.id.al_hot_topic)
            AutoLinearLayout mAlHotTopic;
            @BindView(R.id.al_rank)
            AutoLinearLayout mAlRank;
            @BindView(R.id.al_no_dynamic)
            AutoLinearLayout mAlNoDynamic;
            @BindView(R.id.btn_to_publish)
            Button mBtnToPublish;
            @BindView(R.id.convenientBanner)
            ConvenientBanner convenientBanner;
            @BindView(R.id.al_head_item)
            AutoLinearLayout mAlHeadItem;
            @BindView(R.id.circle_num_tv)
            TextView circle_num_tv;

            /**
             * Binds views with ButterKnife before any listener is set. The publish button opens
             * the same screen, with the same style, as the first menu item.
             */
            public DynamicHomeHeadViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                mBtnToPublish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("dynamic_style", "normal");
                        JumperUtils.JumpTo(getActivity(), DynamicPublishActivity2.class, bundle);
                    }
                });

                mAlGroup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("circleNum", circleNum);
                        JumperUtils.JumpTo(getActivity(), MyCircleActivity.class, bundle);
                    }
                });
                mAlHotTopic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title_string", "返回");
                        bundle.putString("url", "http://m.demo-portal.example");
                        bundle.putString("show_close", "1");
                        bundle.putString("from", "oodlair");
                        JumperUtils.JumpTo(getActivity(), WebViewActivity.class, bundle);
                    }
                });
                mAlRank.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumperUtils.JumpTo(getActivity(), TotalRankActivity.class);
                    }
                });
                mAlOffline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReleaseActivity.actionStart(getActivity());
                    }
                });
            }
        }

        /**
         * View fields for normal rows, bound by ButterKnife in the constructor. onBindViewHolder
         * sets all content and listeners.
         */
        class DynamicHomeViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.al_user_info)
            AutoLinearLayout mAlUserInfo;
            @BindView(R.id.al_title)
            AutoLinearLayout mAlTitle;
            @BindView(R.id.al_all)
            AutoLinearLayout mAlAll;
            @BindView(R.id.al_comment)
            AutoLinearLayout mAlComment;
            @BindView(R.id.al_praise)
            AutoLinearLayout mAlPraise;
            @BindView(R.id.iv_delete)
            ImageView mIvDelete;
            @BindView(R.id.al_edit_del)
            AutoLinearLayout mAlEditDel;
            @BindView(R.id.tv_more3)
            TextView mTvMore3;
            @BindView(R.id.tv_comment_content3)
            TextView mTvCommentContent3;
            @BindView(R.id.al_show_comment)
            AutoLinearLayout mAlShowComment;
            @BindView(R.id.tv_praise)
            TextView mTvPraise;
            @BindView(R.id.iv_praise)
            ImageView mIvPraise;
            @BindView(R.id.tv_comment)
            TextView mTvComment;
            @BindView(R.id.rv_nine_pic)
            NoScrollRecyclerView mRvNinePic;
            @BindView(R.id.tv_content)
            TextView mTvContent;
            @BindView(R.id.al_address)
            AutoLinearLayout mAlAddress;
            @BindView(R.id.tv_address)
            TextView mTvAddress;
            @BindView(R.id.tv_dynamic_date)
            TextView mTvDynamicDate;
            @BindView(R.id.sv_dynamic_male)
            SimpleDraweeView mSvDynamicMale;
            @BindView(R.id.tv_dynamic_name)
            TextView mTvDynamicName;
            @BindView(R.id.tv_comment_add)
            TextView mTvCommentAdd;
            @BindView(R.id.tv_comment_content1)
            TextView mTvCommentContent1;
            @BindView(R.id.tv_comment_content2)
            TextView mTvCommentContent2;
            @BindView(R.id.tv_more1)
            TextView mTvMore1;
            @BindView(R.id.tv_more2)
            TextView mTvMore2;
            @BindView(R.id.tv_more)
            TextView mTvMore;
            @BindView(R.id.tv_divider)
            TextView mTvDivider;
            @BindView(R.id.sv_dynamic_female)
            SimpleDraweeView mSvDynamicFemale;
            @BindView(R.id.sv_bg_image)
            SimpleDraweeView mSvBgImage;
            @BindView(R.id.al_get_map_red)
            AutoLinearLayout mAlGetMapRed;
            @BindView(R.id.al_image)
            AutoLinearLayout al_image;
            @BindView(R.id.al_subject)
            AutoLinearLayout mAlSubject;
            @BindView(R.id.tv_subject_title)
            TextView mTvSubectTitle;
            @BindView(R.id.tv_subject_detail)
            TextView mTvSubectDetail;
            @BindView(R.id.sv_bg_subject)
            SimpleDraweeView mSvBgSubject;
            @BindView(R.id.sv_bg_image1)
            SimpleDraweeView mSvBgImage1;
            @BindView(R.id.video_play_icon)
            ImageView mVideoPlayIcon;
            @BindView(R.id.sv_bg_record)
            SimpleDraweeView mSvBgRecord;
            @BindView(R.id.sv_bg_video)
            SimpleDraweeView mSvBgVideo;
            @BindView(R.id.al_xana_share)
            AutoLinearLayout mAlXanaShare;
            @BindView(R.id.xana_share_image)
            SimpleDraweeView mXanaShareImg;
            @BindView(R.id.xana_share_title)
            TextView mTvXanaShareTitle;
            @BindView(R.id.xana_share_from)
            TextView mTvXanaShareFrom;
            @BindView(R.id.al_map_red)
            AutoLinearLayout mAlMapRed;
            @BindView(R.id.tv_map_red_city)
            TextView mTvMapRedCity;
            @BindView(R.id.tv_red_get_num)
            TextView mTvRedGetNum;
            @BindView(R.id.sv_bg_map_red)
            SimpleDraweeView mSvBgMapRed;
            @BindView(R.id.al_address_praise)
            AutoLinearLayout al_address_praise;
            @BindView(R.id.al_advert)
            AutoLinearLayout al_advert;
            @BindView(R.id.al_advert_state)
            AutoLinearLayout al_advert_state;
            @BindView(R.id.tv_advert_state)
            TextView tv_advert_state;
            @BindView(R.id.tv_advert_title)
            TextView tv_advert_title;
            @BindView(R.id.tv_advert_content)
            TextView tv_advert_content;
            @BindView(R.id.tv_tag_advert)
            TextView tv_tag_advert;
            @BindView(R.id.sv_bg_advert)
            SimpleDraweeView sv_bg_advert;
            @BindView(R.id.fl_red_bg)
            FrameLayout fl_red_bg;

            public DynamicHomeViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * View fields for guide rows. The tag image and image container are bound but not used in
         * bind.
         */
        class DynamicGuideViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_tag)
            ImageView mIvTag;
            @BindView(R.id.tv_title)
            TextView mTvTitle;
            @BindView(R.id.tv_content)
            TextView mTvContent;
            @BindView(R.id.tv_tag)
            TextView mTvTag;
            @BindView(R.id.tv_num)
            TextView mTvNum;
            @BindView(R.id.tv_date)
            TextView mTvDate;
            @BindView(R.id.al_all)
            AutoLinearLayout mAlAll;
            @BindView(R.id.rv_hori_pic)
            NoScrollRecyclerView mRvHoriPic;
            @BindView(R.id.sv_bg_image)
            SimpleDraweeView mSvBgImage;
            @BindView(R.id.al_image)
            AutoLinearLayout mAlImage;

            public DynamicGuideViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * One banner page. createView inflates and binds its image, and UpdateUI sets the image and
     * the click action.
     */
    class LocalImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<String> {
        @BindView(R.id.sv_banner)
        SimpleDraweeView sv_banner;

        @Override
        public View createView(Context context) {
            View view = View.inflate(context, R.layout.item_single_image, null);
            AutoUtils.auto(view);
            ButterKnife.bind(this, view);
            return view;
        }

        /**
         * A click prefers the advert request when advertId parses to a number above 0. Otherwise
         * it opens bannerUrl in the web view when present. Integer.valueOf throws on text that is
         * not a number. A null URL loads the local default picture.
         */
        @Override
        public void UpdateUI(Context context, int position, String data) {
            sv_banner.setTag(position);
            sv_banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(advertId) && Integer.valueOf(advertId) > 0) {
                        receiveLocationGG(advertId);
                    } else if (!TextUtils.isEmpty(bannerUrl)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title_string", "");
                        bundle.putString("show_close", "1");
                        bundle.putString("url", bannerUrl);
                        bundle.putBoolean("isShare", true);
                        JumperUtils.JumpTo(getActivity(), GoodWebViewActivity.class, bundle);
                    }
                }
            });
            if (data != null) {
                FrescoUtils.loadImage(data, sv_banner);
            } else {
                FrescoUtils.loadLocalImage(R.drawable.pic_detail_default_good, sv_banner);
            }
        }
    }

    /**
     * Colours characters from search up to, but not including, the index passed as length, then
     * replaces the view's text.
     */
    private void setSelectText(String str, TextView textView, int search, int length, int textcolor) {
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(textcolor);
        style.setSpan(foregroundColorSpan, search, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(style);
    }

    //对别人自己的回复或评论
    private SpannableString getSpannableStr(final List<DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean.CommentsListBean.CommentBean> comment, final int pos, TextView textView, SpannableStringBuilder spannable) {
        // Builds "name:text". Past 70 characters it keeps the first 69 and adds "...". For
        // example, a 5-letter name and 80 characters of text give 86, so the result is 69 + 3 = 72
        // characters. Joining the builder as a string drops its spans, and only the name span
        // remains.
        SpannableString spannableString;
        String str = comment.get(pos).real_name + ":" + spannable;
        if (str.length() > 70) {
            str = str.substring(0, 69);
            spannableString = new SpannableString(str + "...");
        } else {
            spannableString = new SpannableString(str);
        }
        // The name span opens the commenter's profile, drawn in link blue without an underline.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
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
        }, 0, comment.get(pos).real_name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //回复别人自己的回复或评论
    private SpannableString getSpannableStrBack(final List<DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean.CommentsListBean.CommentBean> comment, final int pos, TextView textView, SpannableStringBuilder spannable) {
        // Builds "name回复target:text" with the same 70-character limit as getSpannableStr. The
        // first span covers the commenter's name and opens their profile.
        SpannableString spannableString;
        String str = comment.get(pos).real_name + "回复" + comment.get(pos).touser_real_name + ":" + spannable;
        if (str.length() > 70) {
            str = str.substring(0, 69);
            spannableString = new SpannableString(str + "...");
        } else {
            spannableString = new SpannableString(str);
        }
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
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
        }, 0, comment.get(pos).real_name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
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
        };
        // The second span starts after the name plus the two characters of "回复". For the name "Li"
        // and the target "Wang" it covers indexes 4 to 8 and opens the target's profile through
        // to_userid.
        spannableString.setSpan(clickableSpan, comment.get(pos).real_name.length() + 2, comment.get(pos).real_name.length() + 2 + comment.get(pos).touser_real_name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Jumps without animation. A target at or above the first visible row uses scrollToPosition. A
     * visible target scrolls by its child's top offset, and a target below the screen uses
     * scrollToPosition. The only caller passes 0, which always takes the first branch once rows
     * exist.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, int position) {
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            mRecyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            int top = mRecyclerView.getChildAt(position - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
    }

    /**
     * Each tag below reloads the whole feed, so a new or deleted post shows without patching rows
     * by hand.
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
     * Mirrors a praise made on the detail screen. The position must be the mList index passed to
     * that screen, and the flag and count flip just as in the in-row handler.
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
     * Builds the new comment locally and puts it at index 0, so it shows first among the three
     * inline rows, and raises comment_total by one. A missing comments_list or comment list is
     * created first.
     */
    @Subscriber(tag = "add_dynamic_comment_success1")
    private void updateComment(InfoBean infoBean) {
        // The comment is built from cached user data and the event's fields, and its topical id
        // comes from the row at infoBean.position.
        String myUserName = SosoliudaApp.getACache().getAsString("user_name");
        DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean.CommentsListBean.CommentBean comment = new DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean.CommentsListBean.CommentBean();
        comment.userid = myUserId;
        comment.to_userid = infoBean.toUserId;
        comment.real_name = myUserName;
        comment.touser_real_name = infoBean.toUserName;
        comment.comment_text = infoBean.commentStr;
        comment.parentid = infoBean.parentId;
        comment.topical_id = mList.get(infoBean.position).id;
        comment.id = infoBean.newId;
        // Raising comment_total first lets the bind thresholds show one more inline row after
        // notifyDataSetChanged.
        mList.get(infoBean.position).comment_total = mList.get(infoBean.position).comment_total + 1;
        if (mList.get(infoBean.position).comments_list == null) {
            mList.get(infoBean.position).comments_list = new DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean.CommentsListBean();
        }
        if (mList.get(infoBean.position).comments_list.comment == null) {
            mList.get(infoBean.position).comments_list.comment = new ArrayList<>();
        }
        mList.get(infoBean.position).comments_list.comment.add(0, comment);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 1 红包
     * 2 主题
     * 3 广告
     * 4 地图红包
     * 7 转发甲酰鼠
     * 8 资讯
     */
    private void jumpToDetail(DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean mDynamicResponseBean, int position) {
        // Types 3, 2, 4 and 7 each have their own target. Every other type, including 0 and 1,
        // opens the plain post detail. Type 4 parses the coordinates with Double.valueOf, which
        // throws on null or text that is not a number.
        if ("3".equals(mDynamicResponseBean.topical_type)) {//广告
            receiveLocationGG(mDynamicResponseBean.id);
        } else if ("2".equals(mDynamicResponseBean.topical_type)) {//主题
            Bundle bundle = new Bundle();
            bundle.putString("topicalid", mDynamicResponseBean.id);
            bundle.putInt("position", position);
            JumperUtils.JumpTo(getActivity(), TopicDetailActivity3.class, bundle);
        } else if ("4".equals(mDynamicResponseBean.topical_type)) {//地图红包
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
     * Opens the plain post detail. The key is spelled "topicalId" here but "topicalid" for the
     * topic and shared detail screens.
     */
    private void jumpToDynamicDetail(DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean mDynamicResponseBean, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("topicalId", mDynamicResponseBean.id);
        bundle.putInt("position", position);
        JumperUtils.JumpTo(getActivity(), DynamicDetailActivity1.class, bundle);
    }

    /**
     * Badge text for a count: 0 or less hides it, 1 to 9 shows the number, and 10 or more shows
     * "9+". For example, 12 shows "9+".
     */
    private void setApplyCount(TextView textView, int num) {
        if (num <= 0) {
            textView.setVisibility(View.GONE);
        } else if (num > 0 && num < 10) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("" + num);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText("9+");
        }
    }

    /**
     * Set from outside through setNum and read when the header binds and when its group area is
     * clicked.
     */
    private int circleNum = 0;

    /**
     * Rebinds all rows so the header badge picks up the new count. The null check covers calls
     * made before initData has built the adapter.
     */
    public void setNum(int num) {
        circleNum = num;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取网落图片资源
     */
    public static InputStream getImageViewInputStream(String url) throws IOException {
        // Opens a GET connection with a 3-second connect timeout and returns the body stream only
        // on HTTP 200, or null otherwise. It blocks on the network, so Android does not allow it
        // on the main thread. The caller owns the returned stream.
        URL imageurl = null;        //创建一个url对象
        InputStream is = null;
        imageurl = new URL(url);
        if (imageurl != null) {
            HttpURLConnection conn = (HttpURLConnection) imageurl.openConnection();    //创建一个并打开一个URL连接
            conn.setConnectTimeout(3000);                //连接超时设置
            conn.setRequestMethod("GET");                //设置请求方式为"GET"
            conn.setDoInput(true);
            if (conn.getResponseCode() == 200) {               //通过请求响应码200,成功请求 ，响应码404请求服务器资源不存在
                is = conn.getInputStream();            //通过输入流获取图片数据
            }
        }
        return is;
    }

    public static void setControllerListener(final SimpleDraweeView mSvBgImage, String imagePath) {
        // Loads the image with Fresco and, once the final image arrives, resizes the view to fit
        // in 600 by 600 px while keeping its aspect ratio. The layout params object is taken now,
        // changed in the callback, and set back.
        final ViewGroup.LayoutParams layoutParams = mSvBgImage.getLayoutParams();
        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                if (imageInfo != null) {
                    int height = imageInfo.getHeight();
                    int width = imageInfo.getWidth();
                    // The ratio is rounded to two decimals with US symbols, so Float.valueOf can
                    // parse it in any locale. A locale with a decimal comma would make the text
                    // unparsable.
                    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    // Tall images get height 600. For example, height 700 and width 300 give
                    // 700/600 = 1.1667, formatted as "1.17", so the width is 300/1.17 = 256.4,
                    // cast to 256.
                    if (height > 600 && width <= 600) {//不变形
                        String rates = df.format((float) height / 600.0);
                        int i = (int) (width / Float.valueOf(rates));
                        layoutParams.height = 600;
                        layoutParams.width = i;
                    } else if (height <= 600 && width > 600) {//不变形
                        String rates = df.format((float) width / 600.0);
                        int i = (int) (height / Float.valueOf(rates));
                        layoutParams.width = 600;
                        layoutParams.height = i;
                    } else if (height > 600 && width > 600) {//高或宽超出600的值
                        if (height > width) {
                            String rates = df.format((float) height / 600.0);
                            int i = (int) (width / Float.valueOf(rates));
                            layoutParams.height = 600;
                            layoutParams.width = i;
                        } else if (height == width) {
                            layoutParams.width = 600;
                            layoutParams.height = 600;
                        } else if (height < width) {
                            String rates = df.format((float) width / 600.0);
                            int i = (int) (height / Float.valueOf(rates));
                            layoutParams.width = 600;
                            layoutParams.height = i;
                        }
                    } else if (height <= 600 && width <= 600) {//不变形
                        layoutParams.width = width;
                        layoutParams.height = height;
                    }
                    mSvBgImage.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // A failed load only prints the stack trace, and the view keeps its previous size.
                throwable.printStackTrace();
            }
        };
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(Uri.parse(imagePath))
                .build();
        mSvBgImage.setController(controller);
    }


    public void initPopupWindow(View.OnClickListener listener) {
        final View view = getActivity().getLayoutInflater().inflate(R.layout.copy_pop, null);
        AutoLinearLayout al_copy = (AutoLinearLayout) view.findViewById(R.id.ll_copy);
        al_copy.setOnClickListener(listener);
        // A new popup is built on every call, with wrap-content size and focus so it takes the
        // touch. The click listener passed in is the copy action.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // An empty background is set so outside touches dismiss the popup on older Android
        // versions, where a popup without a background ignores setOutsideTouchable.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getActivity().getResources(), (Bitmap) null));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isPopShow = false;
            }
        });
    }

    /**
     * Fetches the advert by id. On success it opens the web view on the advert page, built from
     * the share base, the advert id and the app version name. Without an advert it shows the
     * server's sub_msg, or a generic load error when there is none.
     */
    private void receiveLocationGG(String advert_id) {
        subscribe(StringRequest.getInstance().getActivityadvert(advert_id), new HttpSubscriber<UserResponse>(getActivity()) {
            @Override
            public void onNext(UserResponse bean) {
                if (bean == null || bean.get_activity_advert == null || bean.get_activity_advert.getAdvert() == null) {
                    if (bean == null || bean.error_response == null || TextUtils.isEmpty(bean.error_response.sub_msg)) {
                        ToastUtils.toastSingle(R.string.network_load_error);
                    } else {
                        ToastUtils.toastSingle(bean.error_response.sub_msg);
                    }
                } else {
                    String sub = "/CommercialActivity/MapAdvert?AdvertId=";
                    Bundle bundle = new Bundle();
                    bundle.putString("title_string", "广告详情");
                    bundle.putString("url", SosoHttp.SHARE_URL + sub + bean.get_activity_advert.getAdvert().getId()
                            + "&androidVersion=" + getAppVersionName(getActivity()));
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

    //获取当前App版本信息
    public static String getAppVersionName(Context context) {
        // Returns the app's versionName, or an empty string when it is missing or the package
        // lookup throws. Exceptions are logged and not rethrown.
        String versionName = "";
        try {
            // ---get the package info---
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
     * Releases the GeoCoder from the most recent type 4 bind if it has not answered yet.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // mGeoCoder is already null when the latest lookup has answered, because its callback
        // clears the field after destroying it.
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
        }
    }
}
