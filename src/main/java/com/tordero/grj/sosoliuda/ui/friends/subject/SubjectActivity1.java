/*
 * Shows posts in one of three tabs, loaded a page at a time from getDynamicWall and drawn by
 * ThemeItem rows whose layout depends on each post's topical_type. initData wires the tabs and
 * back button and starts the first load. loadData chooses between a fresh reload and the next
 * page, and getData sends the request, builds one DynamicInfo per item for sharing and hands the
 * page to the base list through onDataSuccess. The selected tab lives in itemType, which is sent
 * with each request and read by every row to pick its buttons. Deletions remove a row at the same
 * index from list and mDynamicInfoList, and three event-bus tags trigger a fresh reload.
 */
package com.tordero.grj.sosoliuda.ui.friends.subject;

import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.DeleteSubjectBean;
import com.tordero.grj.sosoliuda.model.bean.DynamicResponseBean;
import com.tordero.grj.sosoliuda.model.bean.DynamicResponseBean.AllfileorderListBean.AllfileorderDetailBean;
import com.tordero.grj.sosoliuda.model.bean.FriendTotalRankResponse;
import com.tordero.grj.sosoliuda.model.bean.TopicFileBean;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.ImageAdapter;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.conversation.WebViewActivity;
import com.tordero.grj.sosoliuda.ui.event.MapActivity;
import com.tordero.grj.sosoliuda.ui.friends.DynamicDetailActivity1;
import com.tordero.grj.sosoliuda.ui.friends.DynamicPublishActivity;
import com.tordero.grj.sosoliuda.ui.friends.DynamicXanaShareDetailActivity;
import com.tordero.grj.sosoliuda.ui.topic2.TopicDetailActivity3;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.ui.user.UserHeadDialog;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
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

import io.rong.imkit.DynamicInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 主题界面
 */
public class SubjectActivity1 extends RefreshListActivity<DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean>
        implements View.OnClickListener {


    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @BindView(R.id.iv_theme_publish)
    ImageView mIvThemePublish;
    @BindView(R.id.ll_theme_publish)
    LinearLayout mLlThemePublish;

    @BindView(R.id.iv_theme_interest)
    ImageView mIvThemeInterest;
    @BindView(R.id.ll_theme_interest)
    LinearLayout mLlThemeInterest;

    @BindView(R.id.iv_theme_huifu)
    ImageView mIvThemeHuifu;
    @BindView(R.id.ll_theme_huifu)
    LinearLayout mLlThemeHuifu;

    @BindView(R.id.al_item_list)
    AutoLinearLayout mAlItemList;
    @BindView(R.id.tv_publish)
    TextView mTvPublish;
    @BindView(R.id.tv_interest)
    TextView mTvInterest;
    @BindView(R.id.tv_huifu)
    TextView mTvHuifu;

    @BindView(R.id.have_info_all)
    AutoLinearLayout mHaveInfoAll;

    /**
     * Runs parallel to the base list: getData appends one DynamicInfo per received item in order,
     * and the share and delete handlers index both with the same row position. The two must
     * therefore stay the same length and order.
     */
    private List<DynamicInfo> mDynamicInfoList;

    /**
     * Selected tab code, set in onClick: 1 for the publish tab, 3 for the interest tab and 2 for
     * the huifu tab. It is sent as the last request argument and read by ThemeItem.handleData to
     * choose which buttons each row shows.
     */
    private int itemType = 1;
    /**
     * pageNum is the page last requested, starting from 1. totalPage is recomputed only when a
     * response for page 1 arrives, so later paging relies on the count from that first response.
     */
    private int pageNum = 1;
    private int totalPage = 1;

    public SubjectActivity1() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_theme;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * Every row uses the same ThemeItem type whatever its position; the differences between post
     * types are handled inside handleData.
     */
    @Override
    protected AdapterItem<DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean> initItem(Integer mPosition) {
        return new ThemeItem();
    }

    @Override
    protected void initData() {
        // All three tab containers share this activity's onClick, which tells them apart by view
        // id.
        mLlThemePublish.setOnClickListener(this);
        mLlThemeInterest.setOnClickListener(this);
        mLlThemeHuifu.setOnClickListener(this);

        actionBar.addLeftTextView(R.string.topicmine, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Must exist before loadData runs, because a fresh load clears it and getData appends to
        // it.
        mDynamicInfoList = new ArrayList<>();
        // The first load uses the initial itemType of 1. changeItem is not called here, so the tab
        // styling starts as the layout defines it.
        loadData(false);

    }

    /**
     * Shared parser for the file_ext JSON of row files, read into TopicFileBean.FileExt to get
     * cover_url.
     */
    private Gson gson = new Gson();

    @Override
    public void loadData(boolean isLoadMore) {
        // While a request is in flight, both refresh and load-more calls return here. Tab switches
        // and event-driven reloads made during loading are therefore dropped, not queued.
        if (isLoading) {
            return;
        }
        super.loadData(isLoadMore);
        //是否开启自动加载的判断范围
        if (isLoadMore) {
            // Paging stops once the last requested page reaches the page count. With 45 items
            // totalPage is 3, so after pages 1, 2 and 3 a further load-more clears hasMore and
            // shows the no-more toast instead of asking for page 4.
            if (pageNum >= totalPage) {
                hasMore = false;
                isLoading = false;
                ToastUtils.toastShort("无更多数据");
                return;
            }
            // pageNum is advanced before the request is sent, and onError does not roll it back.
            pageNum = pageNum + 1;
            getData();
        } else {
            // A fresh load empties the recycler's views, the base list, the adapter and the
            // parallel DynamicInfo list together, and restarts at page 1. This keeps list and
            // mDynamicInfoList aligned from index 0.
            mRecyclerView.removeAllViews();
            list.clear();
            adapter.notifyDataSetChanged();
            mDynamicInfoList.clear();
            pageNum = 1;
            setLoading(1);
            getData();
        }
    }

    private void getData() {
        // When a request is still marked as running, outstanding subscriptions are cancelled
        // through unSubscribes before the new one is made.
        if (isLoading)
            unSubscribes();
        isLoading = true;
        // All arguments are sent as strings: the page number, a fixed "true", and the tab code
        // from itemType.
        subscribe(StringRequest.getInstance().getDynamicWall("" + pageNum, "true", "" + itemType), new
                HttpSubscriber<DynamicResponseBean>() {
                    @Override
                    public void onNext(DynamicResponseBean dynamicResponseBean) {
                        // Cleared before any other check, so every outcome below, including the
                        // empty one, lets the next load through.
                        isLoading = false;
                        // A missing level anywhere in the nested response, or an empty topical
                        // list, counts as no data. The list is left as it is and the page count is
                        // not touched.
                        if (dynamicResponseBean == null || dynamicResponseBean.get_topicals == null ||
                                dynamicResponseBean.get_topicals.topical_list == null || dynamicResponseBean.get_topicals
                                .topical_list.topical == null ||
                                dynamicResponseBean.get_topicals.topical_list.topical.size() < 1) {
                            //空数据
                            setLoading(4);
                            return;
                        }
                        setLoading(0);
                        if (pageNum == 1) {
                            // total_item must hold an integer once trimmed; Integer.valueOf throws
                            // NumberFormatException for anything else.
                            String total = dynamicResponseBean.get_topicals.total_item.trim();
                            int totalNum = Integer.valueOf(total);
                            // The page count is total items divided by a page size of 20, rounded
                            // up: 40 gives 2, 45 gives 2 + 1 = 3, and 0 gives 1. A negative total
                            // matches no branch and leaves totalPage unchanged.
                            int pageTotal = totalNum / 20;
                            if (totalNum > 0 && totalNum % 20 == 0) {
                                totalPage = pageTotal;
                            } else if (totalNum == 0) {
                                totalPage = 1;
                            } else if (totalNum > 0 && (totalNum % 20) != 0) {
                                totalPage = pageTotal + 1;
                            }
                        }
                        List<DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean> topicalBean =
                                dynamicResponseBean
                                        .get_topicals.topical_list.topical;
                        for (int i = 0; i < topicalBean.size(); i++) {
                            DynamicInfo dynamicInfo = new DynamicInfo();
                            // The create time arrives in seconds and is multiplied by 1000 for the
                            // millisecond-based DateUtil. The share info keeps only the day part.
                            long timeSpamp = topicalBean.get(i).timestamp_create_time;
                            String date = DateUtil.getDateToString(timeSpamp * 1000, "yyyy-MM-dd");
                            dynamicInfo.dynamic_date = date;
                            // Type 2 items get one fixed suffix after real_name and all other
                            // types get the other suffix.
                            if ("2".equals(topicalBean.get(i).topical_type)) {
                                dynamicInfo.dynamic_name = topicalBean.get(i).real_name + "的主题";
                            } else {
                                dynamicInfo.dynamic_name = topicalBean.get(i).real_name + "的动态";
                            }
                            dynamicInfo.dynamic_id = topicalBean.get(i).id;
                            // A detail longer than 100 characters is cut to its first 100 and
                            // followed by "...", so a 150-character detail becomes 103 characters.
                            // An empty or null detail becomes an empty string.
                            if (TextUtils.isEmpty
                                    (topicalBean.get(i).detail)) {
                                dynamicInfo.dynamic_content = "";
                            } else {
                                if (topicalBean.get(i).detail.length() > 100) {
                                    dynamicInfo.dynamic_content = topicalBean.get(i).detail
                                            .substring(0, 100) +
                                            "...";
                                } else {
                                    dynamicInfo.dynamic_content = topicalBean.get(i).detail;
                                }
                            }
                            // image_urls is stored as the raw string, which may be
                            // comma-separated.
                            dynamicInfo.dynamic_bgImage = topicalBean.get(i).image_urls;

                            mDynamicInfoList.add(dynamicInfo);
                        }
                        // The page reaches the base list only after its DynamicInfo entries have
                        // been appended, so both collections grow by the same count.
                        onDataSuccess(dynamicResponseBean.get_topicals.topical_list.topical);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request also clears isLoading, so later tab taps and reloads
                        // are accepted.
                        super.onError(e);
                        isLoading = false;
                        setLoading(2);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_theme_publish:
                // Tab taps are ignored while a request is running, so itemType cannot change under
                // a page that is still loading.
                if (isLoading) {
                    return;
                }
                itemType = 1;
                changeItem(itemType);
                break;
            case R.id.ll_theme_interest:
                if (isLoading) {
                    return;
                }
                itemType = 3;
                changeItem(itemType);
                break;
            case R.id.ll_theme_huifu:
                if (isLoading) {
                    return;
                }
                itemType = 2;
                changeItem(itemType);
                break;
            default:
                break;
        }
    }

    /**
     * Makes the chosen tab unclickable and the other two clickable, so tapping the current tab
     * again cannot reload it. It shows only the chosen tab's indicator image and gives its label a
     * colour distinct from the other two. It then reloads from page 1 with the new itemType. A
     * value outside 1 to 3 changes no styling but still reloads.
     */
    private void changeItem(int itemType) {
        switch (itemType) {
            case 1:
                mLlThemePublish.setClickable(false);
                mLlThemeInterest.setClickable(true);
                mLlThemeHuifu.setClickable(true);
                mIvThemePublish.setVisibility(View.VISIBLE);
                mIvThemeInterest.setVisibility(View.INVISIBLE);
                mIvThemeHuifu.setVisibility(View.INVISIBLE);

                mTvPublish.setTextColor(Color.argb(255, 51, 166, 255));
                mTvInterest.setTextColor(Color.argb(255, 54, 54, 54));
                mTvHuifu.setTextColor(Color.argb(255, 54, 54, 54));
                break;
            case 2:
                mLlThemePublish.setClickable(true);
                mLlThemeInterest.setClickable(true);
                mLlThemeHuifu.setClickable(false);
                mIvThemePublish.setVisibility(View.INVISIBLE);
                mIvThemeInterest.setVisibility(View.INVISIBLE);
                mIvThemeHuifu.setVisibility(View.VISIBLE);

                mTvPublish.setTextColor(Color.argb(255, 54, 54, 54));
                mTvInterest.setTextColor(Color.argb(255, 54, 54, 54));
                mTvHuifu.setTextColor(Color.argb(255, 51, 166, 255));
                break;
            case 3:
                mLlThemePublish.setClickable(true);
                mLlThemeInterest.setClickable(false);
                mLlThemeHuifu.setClickable(true);
                mIvThemePublish.setVisibility(View.INVISIBLE);
                mIvThemeInterest.setVisibility(View.VISIBLE);
                mIvThemeHuifu.setVisibility(View.INVISIBLE);

                mTvPublish.setTextColor(Color.argb(255, 54, 54, 54));
                mTvInterest.setTextColor(Color.argb(255, 51, 166, 255));
                mTvHuifu.setTextColor(Color.argb(255, 54, 54, 54));
                break;

            default:
                break;
        }
        loadData(false);
    }

    //删除主题
    private void deleteSubject(final int position, final String topicalId) {
        // The delete counts as done only when number_result is above zero. A null body, a missing
        // number_result_response, a zero result or a request error each show the failure toast and
        // leave the rows in place.
        subscribe(StringRequest.getInstance().deleteTopicalNew(topicalId),
                new HttpSubscriber<DeleteSubjectBean>(this, true) {
                    @Override
                    public void onNext(DeleteSubjectBean responseBean) {
                        if (responseBean == null || null == responseBean.number_result_response) {
                            ToastUtils.toastShort("删除失败");
                            return;
                        }
                        if (responseBean.number_result_response.number_result > 0) {
                            // position comes from the row's latest bind. Both collections lose the
                            // same index, so they stay aligned.
                            list.remove(position);
                            mDynamicInfoList.remove(position);
                            adapter.notifyDataSetChanged();
                            // Removing the last row switches the screen to the same loading state
                            // that an empty response uses.
                            if (SubjectActivity1.this.list.size() <= 0) {
                                setLoading(4);
                            }
                            //刷新我的主题页面数据
                            EventBus.getDefault().post(topicalId, "delete_my_topical_success1");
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

    //删除甲醛鼠分享的主题
    private void deleteXanaShareSubject(final int position, final String topicalId) {
        // Same flow as deleteSubject, but for type 7 posts through delDynamicWallFromXanaShare,
        // whose response is read as a DynamicResponseBean.
        subscribe(StringRequest.getInstance().delDynamicWallFromXanaShare(topicalId),
                new HttpSubscriber<DynamicResponseBean>(this, true) {
                    @Override
                    public void onNext(DynamicResponseBean responseBean) {
                        if (responseBean == null || null == responseBean.number_result_response) {
                            ToastUtils.toastShort("删除失败");
                            return;
                        }
                        if (responseBean.number_result_response.number_result > 0) {
                            list.remove(position);
                            mDynamicInfoList.remove(position);
                            adapter.notifyDataSetChanged();
                            if (SubjectActivity1.this.list.size() <= 0) {
                                setLoading(4);
                            }
                            //刷新我的主题页面数据
                            EventBus.getDefault().post(topicalId, "delete_my_topical_success1");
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

    //删除动态
    private void deleteDynamic(final int position) {
        // The id is read from list at call time, using the position the row was bound with.
        subscribe(StringRequest.getInstance().deleteTopical(list.get(position).id),
                new HttpSubscriber<DynamicResponseBean>(this, true) {
                    @Override
                    public void onNext(DynamicResponseBean responseBean) {
                        if (responseBean == null) {
                            ToastUtils.toastShort("删除失败，请检查网络");
                            return;
                        }
                        // A zero result, an error_response and a body with neither field all end
                        // in the same failure toast.
                        if (responseBean.number_result_response != null) {
                            if (responseBean.number_result_response.number_result > 0) {
                                // The id is read before the removal, because after it
                                // list.get(position) would return the following row.
                                String topicalId = list.get(position).id;
                                list.remove(position);
                                mDynamicInfoList.remove(position);
                                adapter.notifyDataSetChanged();
                                //刷新我的主题页面数据
                                EventBus.getDefault().post(topicalId, "delete_my_topical_success1");
                                if (SubjectActivity1.this.list.size() <= 0) {
                                    setLoading(4);
                                }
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

    @Override
    public void refreshInitData() {
        // After the base refresh this forces a fresh first-page load. If a request is already
        // running, loadData returns at its isLoading check and nothing reloads.
        super.refreshInitData();
        setLoading(1);
        loadData(false);
    }

    /**
     * Row renderer bound to one TopicalBean at a time. It reads the enclosing activity's itemType,
     * list and mDynamicInfoList, and its handlers call the activity's delete, share, advert and
     * navigation methods.
     */
    public class ThemeItem extends SimpleItem<DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean> {
        @BindView(R.id.sv_dynamic_female)
        SimpleDraweeView mSvDynamicFemale;
        @BindView(R.id.sv_dynamic_male)
        SimpleDraweeView mSvDynamicMale;
        @BindView(R.id.tv_dynamic_name)
        TextView mTvDynamicName;
        @BindView(R.id.al_user_info)
        AutoLinearLayout mAlUserInfo;
        @BindView(R.id.sv_bg_image)
        SimpleDraweeView mSvBgImage;
        @BindView(R.id.video_play_icon)
        ImageView mPlayVideoIcon;
        @BindView(R.id.sv_bg_image1)
        SimpleDraweeView mSvBgImage1;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_dynamic_date)
        TextView mTvDynamicDate;
        @BindView(R.id.iv_share)
        ImageView mIvShare;
        @BindView(R.id.iv_edit)
        ImageView mIvEdit;
        @BindView(R.id.iv_delete)
        ImageView mIvDelete;
        @BindView(R.id.iv_interest)
        ImageView mIvInterest;

        @BindView(R.id.al_all)
        AutoLinearLayout mAlAll;

        @BindView(R.id.rv_nine_pic)
        NoScrollRecyclerView mRvNinePic;

        @BindView(R.id.tv_subject_title)
        TextView mTvSubjectTitle;
        @BindView(R.id.tv_subject_detail)
        TextView mTvSubjectDetail;
        @BindView(R.id.sv_bg_subject)
        SimpleDraweeView mSvBgSubject;
        @BindView(R.id.sv_bg_record)
        SimpleDraweeView mSvBgRecord;
        @BindView(R.id.sv_bg_video)
        SimpleDraweeView mSvBgVideo;
        @BindView(R.id.al_subject)
        AutoLinearLayout mAlSubject;

        @BindView(R.id.tv_map_red_city)
        TextView mTvMapRedCity;
        @BindView(R.id.al_get_map_red)
        AutoLinearLayout mAlGetMapRed;
        @BindView(R.id.sv_bg_map_red)
        SimpleDraweeView mSvBgMapRed;
        @BindView(R.id.fl_red_bg)
        FrameLayout fl_red_bg;
        @BindView(R.id.tv_red_get_num)
        TextView mTvRedGetNum;
        @BindView(R.id.al_map_red)
        AutoLinearLayout mAlMapRed;

        @BindView(R.id.al_address)
        AutoLinearLayout mAlAddress;
        @BindView(R.id.al_title)
        AutoLinearLayout mAlTitle;
        @BindView(R.id.tv_address)
        TextView mTvAddress;

        @BindView(R.id.tv_tag_advert)
        TextView mTvTagAdvert;

        @BindView(R.id.tv_advert_title)
        TextView mTvAdvertTitle;
        @BindView(R.id.tv_advert_content)
        TextView mTvAdvertContent;
        @BindView(R.id.sv_bg_advert)
        SimpleDraweeView mSvBgAdvert;
        @BindView(R.id.tv_advert_state)
        TextView mTvAdvertState;
        @BindView(R.id.al_advert_state)
        AutoLinearLayout mAlAdvertState;
        @BindView(R.id.al_advert)
        AutoLinearLayout mAlAdvert;

        @BindView(R.id.al_xana_share)
        AutoLinearLayout mAlXanaShare;
        @BindView(R.id.xana_share_image)
        SimpleDraweeView mXanaShareImg;
        @BindView(R.id.xana_share_title)
        TextView mTvXanaShareTitle;
        @BindView(R.id.xana_share_from)
        TextView mTvXanaShareFrom;

        /**
         * Kept in a field so the confirm callback created inside the delete handler can dismiss
         * the dialog it belongs to.
         */
        private UserDialog mUserDialog;
        private String isPraise = "false";
        FriendTotalRankResponse.GetRanklistListResponseBean.DynamicWallBean dynamicWallBean;

        public ThemeItem() {

        }

        @Override
        public int getLayoutResId() {
            return R.layout.item_theme_new;
        }

        @Override
        public void handleData(final DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean
                                       topicalBean, final int position) {
            // Only the publish tab (itemType 1) can show a delete button, and only for
            // topical_type 0, 1, 2 or 7. The other two tabs show share alone. The type branches
            // further down may hide share again.
            if (itemType == 1) {
                mIvShare.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(topicalBean.tkid) || !"0".equals(topicalBean.topical_type)) {
                    mIvEdit.setVisibility(View.GONE);
                } else {
                    mIvEdit.setVisibility(View.GONE);
                }
                if ("0".equals(topicalBean.topical_type) || "1".equals(topicalBean.topical_type) || "2".equals(topicalBean.topical_type) ||
                        "7".equals(topicalBean.topical_type)) {
                    mIvDelete.setVisibility(View.VISIBLE);
                } else {
                    mIvDelete.setVisibility(View.GONE);
                }
                mIvInterest.setVisibility(View.GONE);
            } else if (itemType == 3) {
                mIvShare.setVisibility(View.VISIBLE);
                mIvEdit.setVisibility(View.GONE);
                mIvDelete.setVisibility(View.GONE);
                mIvInterest.setVisibility(View.GONE);
            } else if (itemType == 2) {
                mIvShare.setVisibility(View.VISIBLE);
                mIvEdit.setVisibility(View.GONE);
                mIvDelete.setVisibility(View.GONE);
                mIvInterest.setVisibility(View.GONE);
            }
            //编辑动态
            mIvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 2 posts reopen SubjectPublishActivity in edit mode by id. Other posts
                    // pass their image URLs, text, location and id to DynamicPublishActivity.
                    if ("2".equals(topicalBean.topical_type)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("edit", "edit");
                        bundle.putString("topicalid", topicalBean.id);
                        JumperUtils.JumpTo(SubjectActivity1.this, SubjectPublishActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("bgimg", topicalBean.image_urls);
                        bundle.putString("content", topicalBean.detail);
                        bundle.putString("location", topicalBean.location_name);
                        bundle.putString("topicalid", topicalBean.id);
                        JumperUtils.JumpTo(SubjectActivity1.this, DynamicPublishActivity.class, bundle);
                    }
                }
            });
            //分享
            mIvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sharing needs the DynamicInfo at the same position to be present with a
                    // non-empty id. Type 2 items pass mode 1 to ShareUtil and all other types pass
                    // mode 0.
                    if (mDynamicInfoList.get(position) != null && !TextUtils.isEmpty(mDynamicInfoList.get(position)
                            .dynamic_id)) {
                        if ("2".equals(topicalBean.topical_type)) {
                            //从主题页面分享
                            ShareUtil.shareFromDynamic(SubjectActivity1.this, mDynamicInfoList.get(position), 1);
                        } else {
                            //从动态页面分享
                            ShareUtil.shareFromDynamic(SubjectActivity1.this, mDynamicInfoList.get(position), 0);
                        }
                        overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                    }
                }
            });
            //删除动态
            mIvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog is built on each tap. Confirming chooses the delete request by
                    // type: deleteSubject for type 2, deleteXanaShareSubject for type 7 and
                    // deleteDynamic for anything else. The dialog is then dismissed whether or not
                    // the request later succeeds.
                    mUserDialog = new UserDialog(SubjectActivity1.this);
                    mUserDialog.showDoubleDialog("确定要删除此篇文章吗？", "取消", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("2".equals(topicalBean.topical_type)) {
                                deleteSubject(position, topicalBean.id);
                            } else if ("7".equals(topicalBean.topical_type)) {
                                deleteXanaShareSubject(position, topicalBean.id);
                            } else {
                                deleteDynamic(position);
                            }
                            mUserDialog.dismiss();
                        }
                    });
                }
            });
            //获取对应默认图像和名字
            if (TextUtils.isEmpty(topicalBean.tkid)) {
                if ("女".equals(topicalBean.sex)) {
                    mSvDynamicFemale.setVisibility(View.VISIBLE);
                    mSvDynamicMale.setVisibility(View.GONE);
                    FrescoUtils.loadImage(topicalBean.avatar, mSvDynamicFemale);
                } else {
                    mSvDynamicFemale.setVisibility(View.GONE);
                    mSvDynamicMale.setVisibility(View.VISIBLE);
                    FrescoUtils.loadImage(topicalBean.avatar, mSvDynamicMale);
                }
            } else {
                mSvDynamicFemale.setVisibility(View.GONE);
                mSvDynamicMale.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(topicalBean.tkavatar, mSvDynamicMale);
            }
            if (TextUtils.isEmpty(topicalBean.tkid)) {
                mTvDynamicName.setText(topicalBean.real_name);
            } else {
                mTvDynamicName.setText(topicalBean.tkrealname);
            }
            // With no location the address row is made INVISIBLE rather than GONE, so it keeps its
            // space.
            if (TextUtils.isEmpty(topicalBean.location_name)) {
                mAlAddress.setVisibility(View.INVISIBLE);
            } else {
                mAlAddress.setVisibility(View.VISIBLE);
                mTvAddress.setText(topicalBean.location_name);
            }

            // Seconds are converted to milliseconds before the full date and time are formatted.
            mTvDynamicDate.setText(DateUtil.getDateToString(topicalBean.timestamp_create_time * 1000L,
                    "yyyy-MM-dd HH:mm:ss"));

            // Item views are reused for other rows, so every optional section is reset here before
            // the type branch turns on only the parts it needs. Without this reset, a previous
            // row's image, grid or advert would stay visible.
            mRvNinePic.setVisibility(View.GONE);
            mSvBgImage.setVisibility(View.GONE);
            mPlayVideoIcon.setVisibility(View.GONE);
            mSvBgImage1.setVisibility(View.GONE);
            mAlSubject.setVisibility(View.GONE);
            mAlMapRed.setVisibility(View.GONE);
            mTvContent.setVisibility(View.VISIBLE);
            mAlAdvert.setVisibility(View.GONE);
            mTvTagAdvert.setVisibility(View.GONE);
            mAlXanaShare.setVisibility(View.GONE);
            //1红包，2主题，3广告，4地图红包，7甲醛鼠分享
            if ("1".equals(topicalBean.topical_type)) {
                //单单显示内容
                if (TextUtils.isEmpty(topicalBean.detail)) {
                    mTvContent.setVisibility(View.GONE);
                } else {
                    mTvContent.setVisibility(View.VISIBLE);
                }
                // Type 1 rows never offer sharing and always show a fixed local drawable in the
                // secondary image view.
                mIvShare.setVisibility(View.GONE);
                mSvBgImage1.setVisibility(View.VISIBLE);
                FrescoUtils.loadLocalImage(R.drawable.hongbao, mSvBgImage1);
            } else if ("2".equals(topicalBean.topical_type)) { //只有主题才会有主题类型
                //显示类型  标题  描述  图片
                mAlSubject.setVisibility(View.VISIBLE);
                // Subjects show their title and detail inside the subject block instead of the
                // plain content text; each line is hidden when its value is empty.
                mTvContent.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(topicalBean.title)) {
                    mTvSubjectTitle.setVisibility(View.VISIBLE);
                    mTvSubjectTitle.setText(topicalBean.title);
                } else {
                    mTvSubjectTitle.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(topicalBean.detail)) {
                    mTvSubjectDetail.setVisibility(View.VISIBLE);
                    mTvSubjectDetail.setText(topicalBean.detail);
                } else {
                    mTvSubjectDetail.setVisibility(View.GONE);
                }
                mSvBgRecord.setVisibility(View.GONE);
                mSvBgVideo.setVisibility(View.GONE);
                //专门判断图片栏   没有图片的时候设定默认图片。
                if ("0".equals(topicalBean.filetype)) {
                    // For filetype 0, and likewise for 3 below, only the first comma-separated URL
                    // is loaded, so "a.jpg,b.jpg" shows a.jpg. An empty value falls back to the
                    // default drawable.
                    if (TextUtils.isEmpty(topicalBean.image_urls)) {
                        FrescoUtils.loadLocalImage(R.drawable.ldqnew14, mSvBgSubject);
                    } else {
                        if (!topicalBean.image_urls.contains(",")) {
                            FrescoUtils.loadImage(topicalBean.image_urls, mSvBgSubject);
                        } else if (topicalBean.image_urls.contains(",")) {
                            String[] picture = topicalBean.image_urls.split(",");
                            FrescoUtils.loadImage(picture[0], mSvBgSubject);
                        }
                    }
                } else if ("2".equals(topicalBean.filetype)) {
                    // Filetype 2 uses a fixed background with the record tag laid over it, and
                    // filetype 3 adds the video tag over its cover. Any other filetype shows the
                    // default drawable.
                    FrescoUtils.loadLocalImage(R.drawable.bluebg, mSvBgSubject);
                    mSvBgRecord.setVisibility(View.VISIBLE);
                    FrescoUtils.loadLocalImage(R.drawable.record_tag, mSvBgRecord);
                } else if ("3".equals(topicalBean.filetype)) {
                    if (TextUtils.isEmpty(topicalBean.image_urls)) {
                        FrescoUtils.loadLocalImage(R.drawable.ldqnew14, mSvBgSubject);
                    } else {
                        if (!topicalBean.image_urls.contains(",")) {
                            FrescoUtils.loadImage(topicalBean.image_urls, mSvBgSubject);
                        } else if (topicalBean.image_urls.contains(",")) {
                            String[] picture = topicalBean.image_urls.split(",");
                            FrescoUtils.loadImage(picture[0], mSvBgSubject);
                        }
                    }
                    mSvBgVideo.setVisibility(View.VISIBLE);
                    FrescoUtils.loadLocalImage(R.drawable.video_tag, mSvBgVideo);
                } else {
                    FrescoUtils.loadLocalImage(R.drawable.ldqnew14, mSvBgSubject);
                }
            } else if ("3".equals(topicalBean.topical_type)) {
                //广告只是显示内容
                mTvContent.setVisibility(View.GONE);
                // Adverts hide the content text and sharing. The advert image is sized to its
                // loaded dimensions through setControllerListener.
                mAlAdvert.setVisibility(View.VISIBLE);
                mTvTagAdvert.setVisibility(View.VISIBLE);
                mIvShare.setVisibility(View.GONE);

                mTvAdvertTitle.setText(topicalBean.title);
                mTvAdvertContent.setText(topicalBean.detail);

                setControllerListener(mSvBgAdvert, topicalBean.image_urls);
            } else if ("4".equals(topicalBean.topical_type)) {
                mIvShare.setVisibility(View.GONE);
                // The address arrives asynchronously from reverse geocoding of the post's
                // coordinates. The callback fills the address row and the province sentence only
                // when a regeocode address comes back; otherwise those views keep their previous
                // contents.
                getAddressByLL(topicalBean.latitude, topicalBean.longitude, new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                        if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
                            return;
                        }
                        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                        String formatAddress = regeocodeAddress.getFormatAddress();
                        String province = regeocodeAddress.getProvince();
                        mAlAddress.setVisibility(View.VISIBLE);
                        mTvAddress.setText(formatAddress);
                        mTvMapRedCity.setText("我在" + province + "发了一个地图红包。");
                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                    }
                });
                mTvContent.setVisibility(View.GONE);
                mAlMapRed.setVisibility(View.VISIBLE);
                FrescoUtils.loadLocalImage(R.drawable.ldqnew17, mSvBgMapRed);
                // The claim label is always set to the same fixed text; no count from the bean is
                // shown.
                mTvRedGetNum.setText("未领取");
            } else if ("7".equals(topicalBean.topical_type)) {//甲醛鼠
                mIvShare.setVisibility(View.GONE);
                mAlXanaShare.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(topicalBean.detail)) {
                    mTvContent.setVisibility(View.GONE);
                } else {
                    mTvContent.setVisibility(View.VISIBLE);
                    // Type 7 content goes through the same message-content conversion that is
                    // applied again after the branches.
                    mTvContent.setText(RongIMManager.getInstance().getTextMessageContent(topicalBean.detail));
                }
                if (!TextUtils.isEmpty(topicalBean.title)) {
                    mTvXanaShareTitle.setVisibility(View.VISIBLE);
                    mTvXanaShareTitle.setText(topicalBean.title);
                } else {
                    // Without a title, a fixed label is shown, so the title line is never hidden
                    // for this type.
                    mTvXanaShareTitle.setText("甲醛鼠分享");
                    mTvXanaShareTitle.setVisibility(View.VISIBLE);
                }
                // The source line appears only when rmarks is non-empty and contains a fixed
                // substring.
                if (TextUtils.isEmpty(topicalBean.rmarks) || !topicalBean.rmarks.contains("甲醛鼠")) {
                    mTvXanaShareFrom.setVisibility(View.GONE);
                } else {
                    mTvXanaShareFrom.setVisibility(View.VISIBLE);
                    mTvXanaShareFrom.setText(topicalBean.rmarks);
                }
                // An empty image_urls shows a local drawable; otherwise the whole string is loaded
                // as a single URL.
                if (TextUtils.isEmpty(topicalBean.image_urls)) {
                    FrescoUtils.loadLocalImage(R.drawable.jiaquan_logo, mXanaShareImg);
                } else {
                    FrescoUtils.loadImage(topicalBean.image_urls, mXanaShareImg);
                }

            } else if ("8".equals(topicalBean.topical_type)) {

            } else {
                //默认是分享或大众所看到的的动态
                String mImageStrings = topicalBean.image_urls;
                // A value with no comma shows one auto-sized image. A comma-separated value
                // becomes a three-column grid of plain URLs, so "a,b,c,d" gives two rows, of three
                // and one.
                if (!TextUtils.isEmpty(mImageStrings)) {
                    if (!mImageStrings.contains(",")) {
                        //如果是只有一张图片
                        mSvBgImage.setVisibility(View.VISIBLE);
                        setControllerListener(mSvBgImage, topicalBean.image_urls);
                    } else {
                        //多张图片
                        mRvNinePic.setVisibility(View.VISIBLE);
                        String[] pictures = mImageStrings.split(",");//图片集合
                        List<String> pictureList = new ArrayList<>();
                        for (int i = 0; i < pictures.length; i++) {
                            pictureList.add(pictures[i]);
                        }
                        GridLayoutManager layoutManager = new GridLayoutManager(SubjectActivity1.this, 3);
                        ImageAdapter imageAdapter = new ImageAdapter(SubjectActivity1.this, pictureList);
                        mRvNinePic.setLayoutManager(layoutManager);
                        mRvNinePic.setAdapter(imageAdapter);
                    }
                } else {
                    //图片集合是否有对应的图
                    if (topicalBean.allfileorder_list != null && topicalBean.allfileorder_list.allfileorder_detail != null) {
                        if (topicalBean.allfileorder_list.allfileorder_detail.size() == 1) {//如果只有一条
                            mSvBgImage.setVisibility(View.VISIBLE);
                            AllfileorderDetailBean fileBean = topicalBean.allfileorder_list.allfileorder_detail.get(0);
                            String ImgUrl = fileBean.file_uid;
                            if (fileBean.file_type == 3) {
                                //视频
                                ImgUrl = TextUtils.isEmpty(fileBean.file_ext) ? "" :
                                        gson.fromJson(fileBean.file_ext, TopicFileBean.FileExt.class).cover_url;
                                mPlayVideoIcon.setVisibility(View.VISIBLE);
                            } else {
                                mPlayVideoIcon.setVisibility(View.GONE);
                            }
                            setControllerListener(mSvBgImage, ImgUrl);
                        } else {
                            //大于一个的多图
                            mRvNinePic.setVisibility(View.VISIBLE);
                            List<TopicFileBean> imgList = new ArrayList<>();
                            for (AllfileorderDetailBean fileBean : topicalBean.allfileorder_list.allfileorder_detail) {
                                // Each file's file_ext is parsed for a cover URL. A file_ext that
                                // is not valid FileExt JSON makes Gson throw while the row is
                                // being bound.
                                String coverUrl = TextUtils.isEmpty(fileBean.file_ext) ? "" :
                                        gson.fromJson(fileBean.file_ext, TopicFileBean.FileExt.class).cover_url;
                                imgList.add(new TopicFileBean(fileBean.file_type, fileBean.file_uid, coverUrl));
                            }
                            GridLayoutManager layoutManager = new GridLayoutManager(SubjectActivity1.this, 3);
                            ImageAdapter imageAdapter = new ImageAdapter(SubjectActivity1.this, imgList, true);
                            mRvNinePic.setLayoutManager(layoutManager);
                            mRvNinePic.setAdapter(imageAdapter);
                        }
                    }
                }
                if (TextUtils.isEmpty(topicalBean.detail)) {
                    mTvContent.setVisibility(View.GONE);
                } else {
                    mTvContent.setVisibility(View.VISIBLE);
                }
            }
            // The content text is set for every type after the branches. Non-empty detail goes
            // through RongIMManager.getTextMessageContent; empty detail is set as it is.
            if (TextUtils.isEmpty(topicalBean.detail)) {
                mTvContent.setText(topicalBean.detail);
            } else {
                mTvContent.setText(RongIMManager.getInstance().getTextMessageContent(topicalBean.detail));
            }
            // Listeners are reassigned on every bind, so each one captures this row's bean and
            // position rather than those of a row bound earlier in the same view.
            mAlAdvert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    receiveLocationGG(topicalBean.id);
                }
            });
            // Title taps route by type: adverts fetch the advert page, subjects open
            // TopicDetailActivity3 with the key "topicalid", and map red-packet rows open
            // MapActivity at the post's coordinates. Everything else opens DynamicDetailActivity1
            // with the key "topicalId" and the row position.
            mAlTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("3".equals(topicalBean.topical_type)) {
                        receiveLocationGG(topicalBean.id);
                    } else if ("2".equals(topicalBean.topical_type)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("topicalid", topicalBean.id);
                        JumperUtils.JumpTo(SubjectActivity1.this, TopicDetailActivity3.class, bundle);
                    } else if ("4".equals(topicalBean.topical_type)) {
                        MapActivity.actionStart(SubjectActivity1.this, "1", topicalBean.latitude, topicalBean.longitude);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("topicalId", topicalBean.id);
                        bundle.putInt("position", position);
                        JumperUtils.JumpTo(SubjectActivity1.this, DynamicDetailActivity1.class, bundle);
                    }
                }
            });
            // Uses the same routing as the title row, so content taps and title taps lead to the
            // same screen.
            mTvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("3".equals(topicalBean.topical_type)) {
                        receiveLocationGG(topicalBean.id);
                    } else if ("2".equals(topicalBean.topical_type)) {//主题
                        Bundle bundle = new Bundle();
                        bundle.putString("topicalid", topicalBean.id);
                        JumperUtils.JumpTo(SubjectActivity1.this, TopicDetailActivity3.class, bundle);
                    } else if ("4".equals(topicalBean.topical_type)) {
                        MapActivity.actionStart(SubjectActivity1.this, "1", topicalBean.latitude, topicalBean.longitude);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("topicalId", topicalBean.id);
                        bundle.putInt("position", position);
                        JumperUtils.JumpTo(SubjectActivity1.this, DynamicDetailActivity1.class, bundle);
                    }
                }
            });
            mAlSubject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The subject block is visible only for type 2, so it always opens the topic
                    // detail without checking the type.
                    Bundle bundle = new Bundle();
                    bundle.putString("topicalid", topicalBean.id);
                    JumperUtils.JumpTo(SubjectActivity1.this, TopicDetailActivity3.class, bundle);
                }
            });
            //跳转到领取地图红包的界面
            mAlGetMapRed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both the claim button and the red background open the map with mode "1" at
                    // the post's coordinates.
                    MapActivity.actionStart(SubjectActivity1.this, "1", topicalBean.latitude, topicalBean.longitude);
                }
            });
            //跳转到领取地图红包的界面
            fl_red_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MapActivity.actionStart(SubjectActivity1.this, "1", topicalBean.latitude, topicalBean.longitude);
                }
            });
            mSvBgImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A non-empty image_urls is passed to the image dialog as one URL, which
                    // matches the single-image case above. Otherwise the first file decides:
                    // file_type 0 opens the image dialog and file_type 3 plays the video; any
                    // other type does nothing.
                    if (!TextUtils.isEmpty(topicalBean.image_urls)) {
                        List<String> urls = new ArrayList<>();
                        urls.add(topicalBean.image_urls);
                        UserHeadDialog mUserHeadDialog = new UserHeadDialog(SubjectActivity1.this, urls, 0);
                        mUserHeadDialog.show();
                    } else if (topicalBean.allfileorder_list != null && topicalBean.allfileorder_list.allfileorder_detail != null) {
                        AllfileorderDetailBean fileBean = topicalBean.allfileorder_list.allfileorder_detail.get(0);
                        if (fileBean.file_type == 0) {
                            //是图片格式
                            List<String> urls = new ArrayList<>();
                            urls.add(fileBean.file_uid);
                            UserHeadDialog mUserHeadDialog = new UserHeadDialog(SubjectActivity1.this, urls, 0);
                            mUserHeadDialog.show();
                        } else if (fileBean.file_type == 3) {
                            //视频格式
                            SnapVideoUtils.playVedio(SubjectActivity1.this, "视频播放", fileBean.file_uid);
                        }
                    }
                }
            });
            mSvBgImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The secondary image is shown only for type 1 rows, and tapping it opens the
                    // dynamic detail the same way a plain post does.
                    Bundle bundle = new Bundle();
                    bundle.putString("topicalId", topicalBean.id);
                    bundle.putInt("position", position);
                    JumperUtils.JumpTo(SubjectActivity1.this, DynamicDetailActivity1.class, bundle);
                }
            });
            mSvDynamicMale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both avatar views open the profile for userid, even when tkid replaced the
                    // avatar and name shown.
                    Bundle bundle = new Bundle();
                    bundle.putString("user_id", topicalBean.userid);
                    JumperUtils.JumpTo(SubjectActivity1.this, OtherUserInfoActivity.class, bundle);
                }

            });
            mSvDynamicFemale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("user_id", topicalBean.userid);
                    JumperUtils.JumpTo(SubjectActivity1.this, OtherUserInfoActivity.class, bundle);
                }
            });
            //主题，分享的主题详情页jump
            mAlXanaShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The type 7 block opens DynamicXanaShareDetailActivity with the id and the
                    // row position.
                    Bundle bundle = new Bundle();
                    bundle.putString("topicalid", topicalBean.id);
                    bundle.putInt("position", position);
                    JumperUtils.JumpTo(SubjectActivity1.this, DynamicXanaShareDetailActivity.class, bundle);
                }
            });

        }
    }

    /**
     * 通过Geocode搜索实现地址逆编码 将转换好的LatLng赋值到查询条件
     */
    private void getAddressByLL(String latitude, String longitude, GeocodeSearch.OnGeocodeSearchListener
            onGeocodeSearchListener) {
        // 初始化Geocode搜索
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        // 逆编码查询 转换后的经纬度
        LatLonPoint latLonPoint = new LatLonPoint(Double.valueOf(latitude), Double.valueOf(longitude));
        // Both strings must parse as doubles, or Double.valueOf throws before any query is made.
        // The query uses a radius of 500 and the AMAP coordinate type, and results reach the
        // caller only through the listener, never as a return value.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
        // 设置搜索地址监听
        geocodeSearch.setOnGeocodeSearchListener(onGeocodeSearchListener);
    }

    //这个是设置等比适配  一个是设置图片自适应大小。
    public static void setControllerListener(final SimpleDraweeView simpleDraweeView, String imgUrl) {
        // The view's own LayoutParams object is captured here and changed in place once the final
        // image is known.
        final ViewGroup.LayoutParams para = simpleDraweeView.getLayoutParams();
        ControllerListener controllerListener = new
                BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable
                            animatable) {
                        // Without image info, nothing is resized.
                        if (imageInfo == null) {
                            return;
                        }
                        int height = imageInfo.getHeight();
                        int width = imageInfo.getWidth();
                        // Locale.US fixes the decimal separator to a dot, so Float.valueOf can
                        // parse the formatted ratio even in locales that write a comma.
                        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                        String bili;
                        // Fits the image inside 600 by 600 while keeping its aspect ratio, and
                        // leaves images already within 600 at their own size. The ratio is rounded
                        // to two decimals before dividing: 900×1200 gives "2.00" and becomes
                        // 450×600, 1000×700 gives "1.67" and becomes 600×419, and 400×800 gives
                        // "1.33" and becomes 300×600. A square larger than 600 becomes 600×600.
                        if (height > 600 && width <= 600) {
                            bili = df.format((float) height / 600.0);
                            int changedWidth = (int) ((width) / (Float.valueOf(bili)));
                            para.height = 600;
                            para.width = changedWidth;
                        } else if (height <= 600 && width > 600) {
                            bili = df.format((float) width / 600.0);
                            int changedHeight = (int) ((height) / (Float.valueOf(bili)));
                            para.width = 600;
                            para.height = changedHeight;
                        } else if (height > 600 && width > 600) {
                            if (height > width) {
                                bili = df.format((float) height / 600.0);
                                int changedWidth = (int) ((width) / (Float.valueOf(bili)));
                                para.height = 600;
                                para.width = changedWidth;
                            } else if (height == width) {
                                para.width = 600;
                                para.height = 600;
                            } else if (height < width) {
                                bili = df.format((float) width / 600.0);
                                int changedHeight = (int) ((height) / (Float.valueOf(bili)));
                                para.width = 600;
                                para.height = changedHeight;
                            }

                        } else if (height <= 600 && width <= 600) {
                            para.width = width;
                            para.height = height;
                        }
                        // Setting the params again is what makes the view lay itself out with the
                        // changed size.
                        simpleDraweeView.setLayoutParams(para);


                    }

                    @Override
                    public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        throwable.printStackTrace();
                    }
                };
        // Only the final image triggers resizing; intermediate images keep the previous size, and
        // failures only print the stack trace.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener).setUri(Uri.parse(imgUrl)).build();
        simpleDraweeView.setController(controller);
    }

    /**
     * 地图界面跳转到广告页面
     */
    private void receiveLocationGG(String mUserPublicId) {
        subscribe(StringRequest.getInstance().getActivityadvert(mUserPublicId), new HttpSubscriber<UserResponse>
                (this) {
            @Override
            public void onNext(UserResponse bean) {
                // The advert web page opens only when the response contains an advert. Its URL is
                // SosoHttp.SHARE_URL, then the fixed MapAdvert path, then the advert id. Otherwise
                // the server's sub_msg is shown when present, or else the generic load error.
                if (bean != null && bean.get_activity_advert != null && bean.get_activity_advert.getAdvert() != null) {
                    String amapMysteryBoxUrl = "/CommercialActivity/MapAdvert?AdvertId=";
                    WebViewActivity.actionStart(SubjectActivity1.this, "广告详情",
                            SosoHttp.SHARE_URL + amapMysteryBoxUrl + bean.get_activity_advert.getAdvert().getId());
                } else {
                    if (bean != null && bean.error_response != null && !TextUtils.isEmpty(bean.error_response
                            .sub_msg)) {
                        ToastUtils.toastSingle(bean.error_response.sub_msg);
                    } else {
                        ToastUtils.toastSingle(R.string.network_load_error);
                    }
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
     * Each of these three event-bus tags reloads the first page; the posted topical id is not
     * used. Like every loadData call, the reload is skipped if a request is already running.
     */
    @Subscriber(tag = "delete_my_topical_success")
    private void updateWhenDelete(String topicalid) {
        loadData(false);
    }


    @Subscriber(tag = "publish_dynamic_topical_success")
    private void updateWhenPublish(String topicalid) {
        loadData(false);
    }


    @Subscriber(tag = "publish_theme_topical_success")
    private void updateWhenThemePublish(String topicalid) {
        loadData(false);
    }

}
