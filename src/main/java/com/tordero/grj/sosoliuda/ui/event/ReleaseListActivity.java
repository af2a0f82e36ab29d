/*
 * Shows the user's published adverts one page at a time, filtered by online state, and lets the
 * user stop, restore, delete, view or place an advert at a map point. loadData asks getData for
 * page 1 on a full reload, or for the next page while the list holds fewer items than the server
 * total kept in sizeNum. getData's subscriber passes each page to onDataSuccess and sets the
 * loading or retry view. Each successful change calls refresh(-1), which runs refreshInitData to
 * clear Fresco's memory caches and reload page 1. Placing an advert needs editLocatio first,
 * because requestAdd reads the locationBean it stores when the map pick event arrives.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.DelAdvert;
import com.tordero.grj.sosoliuda.model.bean.DelMapAdvert;
import com.tordero.grj.sosoliuda.model.bean.MapadvertBean;
import com.tordero.grj.sosoliuda.model.bean.MapadvertRequest;
import com.tordero.grj.sosoliuda.model.bean.PulishinfoBean;
import com.tordero.grj.sosoliuda.model.bean.RecoverMapadvert;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.ReleaseListItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.conversation.WebViewActivity;
import com.tordero.grj.sosoliuda.ui.map.MapUtils;
import com.tordero.grj.sosoliuda.ui.map.PoiInfoBean;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.Subscriber;

/**
 * 我的发布
 */


public class ReleaseListActivity extends RefreshListActivity<PulishinfoBean.ActivityAdvertEntity> {

    /**
     * Created on first use in dialogShow and reused after that.
     */
    private UserDialog userDialog;


    /**
     * Total item count from the last non-empty page response; loadData compares list.size() with
     * it to decide whether another page exists.
     */
    private int sizeNum;
    /**
     * Page last requested; it is reset to 1 on a full reload and raised only when more items
     * remain.
     */
    private int pageNum = 1;
    /**
     * Filter sent with each page request: "" for all rows, or "1" or "0" as set by the header rows
     * in onClickView.
     */
    private String isonline = "";
    /**
     * Advert picked in editLocatio; requestAdd copies its fields into the new map advert, so it
     * must be set before a map result arrives.
     */
    private PulishinfoBean.ActivityAdvertEntity locationBean;
    @BindView(R.id.actionBar)
    ActionBar actionBar;
    @BindView(R.id.img_release_list_all)
    ImageView imgAll;
    @BindView(R.id.img_release_list_sj)
    ImageView imgSj;
    @BindView(R.id.img_release_list_xj)
    ImageView imgXj;
    @BindView(R.id.tv_release_list_all)
    TextView tvAll;
    @BindView(R.id.tv_release_list_sj)
    TextView tvSj;
    @BindView(R.id.tv_release_list_xj)
    TextView tvXj;


    @Override
    public int getLayoutId() {
        return R.layout.activity_release_list;
    }


    @Override
    protected void initData() {
        actionBar.addLeftTextView(R.string.fabu, R.drawable.back);
        actionBar.setLeftViewText("我的发布");
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // First fetch of page 1 with the current filter.
        loadData(false);
    }

    @Override
    public void loadData(boolean loadMore) {
        super.loadData(loadMore);

        // false means a full reload starting from page 1.
        if (false == loadMore) {
            pageNum=1;
            setLoading(1);
            getData(pageNum);

        } else {

            // Example: sizeNum 40 and 30 items shown moves pageNum from 2 to 3 and requests it;
            // with 40 items shown the "no more data" toast appears instead.
            if (list.size() < sizeNum) {
                // The flag stays true until the response handler resets it.
                isLoading = true;
                pageNum++;
                getData(pageNum);
            } else {
                ToastUtils.toastSingle("无更多数据");
                isLoading = false;
            }
        }
    }

    private void getData(int pagenum) {

        // The page number is sent as a string, together with the current isonline filter.
        subscribe(StringRequest.getInstance().getPulishinfo(pagenum + "", isonline), new HttpSubscriber<PulishinfoBean>() {
            @Override
            public void onNext(PulishinfoBean bean) {

                // A response with any missing level is handled like a network error: the retry
                // view is shown.
                if (bean != null && bean.getGet_activity_advert_list() != null && bean.getGet_activity_advert_list().getActivity_advert_list() != null) {
                    if (bean.getGet_activity_advert_list().getActivity_advert_list().getActivity_advert().size() > 0) {
                        setLoading(0);
                        onDataSuccess(bean.getGet_activity_advert_list().getActivity_advert_list().getActivity_advert(), 15);
                        // The total is refreshed from every non-empty page, so paging follows the
                        // server's current count.
                        sizeNum = bean.getGet_activity_advert_list().getTotal_item();
                        isLoading = false;

                    } else {
                        setLoading(4);
                    }

                } else {
                    isLoading = false;
                    loadingFv.setRepeatIcon(R.drawable.tj_icon_wifi);
                    loadingFv.setRepeatInfo(R.string.network_load_error);
                    loadingFv.setRepeatBt("重新加载");
                    // The retry button starts a full reload from page 1.
                    setLoading(2, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshInitData();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
                loadingFv.setRepeatIcon(R.drawable.tj_icon_wifi);
                loadingFv.setRepeatInfo(R.string.network_load_error);
                loadingFv.setRepeatBt("重新加载");
                setLoading(2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshInitData();
                    }
                });
            }
        });


    }

    /**
     * Stops an advert after the user confirms dialog type 0; success reloads the list through
     * refresh(-1), and a missing response or an error shows a toast.
     */
    private void delMapadvert(final int id) {

        subscribe(StringRequest.getInstance().delMapadvert(id), new HttpSubscriber<DelMapAdvert>(ReleaseListActivity.this) {
            @Override
            public void onNext(DelMapAdvert bean) {
                if (bean != null && bean.getDelete_mapadvert_response() != null) {

                    refresh(-1);
                } else {
                    ToastUtils.toastSingle("终止失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastSingle("终止失败");
            }
        });

    }


    /**
     * Keeps the chosen advert and opens the POI picker tagged "advertising"; the pick comes back
     * through result, which checks that tag.
     */
    public void editLocatio(PulishinfoBean.ActivityAdvertEntity bean) {
       locationBean = bean;
        MapUtils.jumpToPoi(this,"advertising");
    }




    /**
     * Deletes an advert after the user confirms dialog type 2; success reloads the list, failure
     * shows a toast.
     */
    private void delThisMapadvert(final int id) {


        subscribe(StringRequest.getInstance().delAdvert(id), new HttpSubscriber<DelAdvert>(this) {
            @Override
            public void onNext(DelAdvert bean) {
                if (bean != null && bean.getNumber_result_response() != null) {

                    refresh(-1);

                } else {
                    ToastUtils.toastSingle("删除失败，请稍微重试");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastSingle("删除失败，请稍微重试");
            }
        });


    }

    /**
     * Opens the advert detail page in WebViewActivity; for id 12 the url is SHARE_URL followed by
     * "/CommercialActivity/MapAdvert?AdvertId=12&androidVersion=" and the app's version name,
     * which may be "".
     */
    public void toWebView(final int id) {

        String url ="/CommercialActivity/MapAdvert?AdvertId=";
        Bundle bundle = new Bundle();
        bundle.putString("title_string", "广告详情");//标题
        bundle.putString("url", SosoHttp.SHARE_URL + url + id+"&androidVersion="+getAppVersionName(this));//连接
        bundle.putBoolean("isShare",false);
        JumperUtils.JumpTo(this, WebViewActivity.class,bundle);

    }

    /**
     * Restores an advert after the user confirms dialog type 1; success shows a toast and then
     * reloads.
     */
    private void recoverMapadvert(final int id) {

        subscribe(StringRequest.getInstance().recoverMapadvert(id), new HttpSubscriber<RecoverMapadvert>(ReleaseListActivity.this) {
            @Override
            public void onNext(RecoverMapadvert bean) {
                if (bean != null && bean.getNumber_result_response() != null) {
                    ToastUtils.toastSingle("恢复发布成功");
                    refresh(-1);
                } else {
                    ToastUtils.toastSingle("恢复发布失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastSingle("恢复发布失败");
            }
        });
    }

    /**
     * Each header row sets the filter, highlights its tab and reloads from page 1 with that
     * filter.
     */
    @OnClick({R.id.ll_release_list_all, R.id.ll_release_list_sj, R.id.ll_release_list_xj})
    public void onClickView(View view) {

        switch (view.getId()) {

            // 全部广告
            case R.id.ll_release_list_all:
                isonline = "";
                initTopView(0);
                refreshInitData();
                break;
            // 上架广告
            case R.id.ll_release_list_sj:
                isonline = "1";
                initTopView(1);
                refreshInitData();
                break;
            // 下架广告
            case R.id.ll_release_list_xj:
                isonline = "0";
                initTopView(2);
                refreshInitData();
                break;
            default:
                break;
        }
    }
    /**
     * Resets all three tabs to the default colour with the marker hidden, then highlights index 0,
     * 1 or 2; any other value leaves no tab highlighted.
     */
    private void initTopView(int position) {

        tvAll.setTextColor(getResources().getColor(R.color.c363636));
        tvSj.setTextColor(getResources().getColor(R.color.c363636));
        tvXj.setTextColor(getResources().getColor(R.color.c363636));

        imgAll.setVisibility(View.INVISIBLE);
        imgSj.setVisibility(View.INVISIBLE);
        imgXj.setVisibility(View.INVISIBLE);

        if (position == 0) {
            tvAll.setTextColor(getResources().getColor(R.color.c33a6ff));
            imgAll.setVisibility(View.VISIBLE);

        }

        if (position == 1) {
            tvSj.setTextColor(getResources().getColor(R.color.c33a6ff));
            imgSj.setVisibility(View.VISIBLE);

        }

        if (position == 2) {
            tvXj.setTextColor(getResources().getColor(R.color.c33a6ff));
            imgXj.setVisibility(View.VISIBLE);

        }

    }
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }


    @Override
    protected AdapterItem<PulishinfoBean.ActivityAdvertEntity> initItem(Integer type) {
        return new ReleaseListItem(this);
    }


    /**
     * Runs the base refresh, clears cached images in memory, then requests page 1 with the current
     * filter.
     */
    @Override
    public void refreshInitData() {
        super.refreshInitData();
        //下拉时清楚缓存中的图片
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();

        loadData(false);
    }


    /**
     * Reached both through event bus posts tagged "release_list" and through direct calls; only
     * the value -1 reloads, other values are ignored.
     */
    @Subscriber(tag = "release_list")
    public void refresh(int state) {
        if (-1 == state) {
            refreshInitData();
        }
    }

    /**
     * Handles map pick events; only picks tagged "advertising" that carry a location lead to a
     * request.
     */
    @Subscriber(tag = "baidumap_poi")
    private void result(PoiInfoBean mpoi) {
        if (mpoi!=null&&mpoi.type.equals("advertising")) {
            PoiInfo poiInfo =mpoi.mPoiInfo;
            if (poiInfo!=null&&poiInfo.location!=null) {
                requestAdd(poiInfo);
            }
        }
    }

 

    /**
     * Builds a map advert from the picked point's coordinates and name plus the fields of
     * locationBean; numeric fields become strings through concatenation.
     */
    private void requestAdd(PoiInfo mPoiInfo) {

        MapadvertRequest bean =new MapadvertRequest();
        bean.setLongitude(mPoiInfo.location.longitude+"");
        bean.setLatitude(mPoiInfo.location.latitude+"");
        bean.setLocationNam(mPoiInfo.name);

        bean.setImg(locationBean.getPic());
        bean.setActivityTitle(locationBean.getActivity_title());
        bean.setDetail(locationBean.getDetail());
        bean.setPostType(locationBean.getPosttype()+"");
        bean.setOriginalPrice(locationBean.getOriginal_price()+"");
        bean.setSellPrice(locationBean.getSell_price()+"");
        bean.setFreight(locationBean.getFreight()+"");
        bean.setPublisherPhone(locationBean.getPublisher_phone());

        subscribe(StringRequest.getInstance().addMapadvert(bean), new HttpSubscriber<MapadvertBean>(this) {
            @Override
            public void onNext(MapadvertBean bean) {
                boolean isSucc=false;
                // Success needs a result object whose number_result is not 0; anything else counts
                // as failure.
                if (bean != null && bean.getNumber_result_response() != null && bean.getNumber_result_response().getNumber_result() != 0) {
                      isSucc =true;
                }

                if (isSucc) {
                    ToastUtils.toastSingle("发布成功");
                    refresh(-1);
                } else {
                    ToastUtils.toastSingle("发布失败，请稍后重试");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastSingle("发布失败，请稍后重试");
            }
        });
    }

    /**
     * type 0 stops, 1 restores and 2 deletes the advert with the given id; any other type shows an
     * empty message and confirming does nothing.
     */
    public void dialogShow(final int type, final int id) {
        String msg = "";

        switch (type) {
            case 0:
                msg = "你确定终止发布吗?";
                break;
            case 1:
                msg = "你确定重新发布吗?";
                break;
            case 2:
                msg = "你确定删除吗?";
                break;

        }

        if (userDialog == null) {
            userDialog = new UserDialog(ReleaseListActivity.this);
        }
        // A tap while the dialog is already open is ignored, so only one pending action exists at
        // a time.
        if (!userDialog.isShowing()) {
            userDialog.showShareDialog("提示", msg, "确定", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is closed on either button before any request starts.
                    if (userDialog != null && userDialog.isShowing()) {
                        userDialog.dismiss();
                    }
                    // Only the confirm button (R.id.ok) triggers the request; any other button
                    // only closes the dialog.
                    if (v.getId() == R.id.ok) {
                        switch (type) {
                            case 0:
                                delMapadvert(id);
                                break;
                            case 1:
                                recoverMapadvert(id);
                                break;
                            case 2:
                                delThisMapadvert(id);
                                break;

                        }

                    }

                }
            });

        }
    }
    public static void actionStart(Context mContext) {
        JumperUtils.JumpTo(mContext, ReleaseListActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen comes back to the foreground, for example after the
        // detail page or the map picker closes.
        refreshInitData();
    }

    /**
     * 获取应用程序版本名称信息
     *
     * @param context
     * @return 当前应用的版本名称
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            // A null or empty version name yields ""; if the package lookup throws, the exception
            // is logged and "" is returned as well.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }
}
