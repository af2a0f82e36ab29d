/*
 * Shows the current user's trajectory records in three tabs (walking, driving, planned). Each tab
 * loads pages from the server when the network is up and falls back to rows cached in TrajDbBean
 * when offline or when a request fails. On start, initData picks the tab from the intent and wipes
 * the cache if any row belongs to another user. It then calls updateDB, which uploads locally
 * stored MapDbBean tracks and reloads the list once they have been answered. loadData chooses page
 * 1 or the next page and passes through seturl to the loader for the current tab; a successful
 * page-1 response replaces that tab's cached rows. Every subscribe call adds an entry to alist,
 * which updateDB's callbacks count down, and search text is debounced through mHandler before it
 * triggers a reload.
 */
package com.tordero.grj.sosoliuda.ui.map;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.baidu.location.BDLocationListener;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.BaiDuMapBean;
import com.tordero.grj.sosoliuda.model.bean.TrajBean;
import com.tordero.grj.sosoliuda.model.bean.TrajListResponse;
import com.tordero.grj.sosoliuda.model.bean.TrajPlanListResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.Item_Traj;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.NetworkUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.Subscriber;

import rx.Observable;

/**
 * 轨迹列表 Activity
 */
public class TrajListActivity extends RefreshListActivity<TrajBean> {

    @BindView(R.id.search_back) ImageView mBackView;
    @BindView(R.id.search_icon) ImageView mSrchIconView;
    @BindView(R.id.search_et) EditText mSrchEditView;
    @BindView(R.id.search_delete) ImageView mSrchDelView;
    /**
     * The list order follows the ids (walking, driving, planned); change matches against each
     * view's id, not its position.
     */
    @BindViews({R.id.traj_tab_bx, R.id.traj_tab_xc, R.id.traj_tab_gh})
    List<TextView> mTabViews;
    private LocationService locationService;
    /**
     * Total record count reported by the server for the current query; loadData(true) compares it
     * with the adapter's item count to stop paging.
     */
    public int totalitem; //总条目数
    /**
     * An empty string means no filter. It is updated on every text change and sent with both the
     * trajectory request and the planned-trajectory request.
     */
    private String keyword = "";
    private BDLocationListener mBDLocationListener;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trajectory_list_layout;
    }

    @Override
    protected AdapterItem<TrajBean> initItem(Integer type) {
        return new Item_Traj(this);
    }

    private static final int SO_SEARCH = 10;
    /**
     * Debounces search: each keystroke removes any pending SO_SEARCH and posts a new one 500 ms
     * later, so only the last keystroke in a burst loads. If a load is still running when the
     * message fires, it posts itself again for another 500 ms instead of dropping the search.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SO_SEARCH:
                    if (isLoading) {
                        mHandler.sendEmptyMessageDelayed(SO_SEARCH, 500);
                        break;
                    }
                    loadData(false);
                    break;
            }
        }
    };

    /**
     * Values match the TRAJ_TYPE constants below; seturl loads nothing for any other value.
     */
    public int curTab = 1; // 轨迹类型   1:步行 2:行车 3:规划
    private UserDialog userDialog;
    public static final int TRAJ_TYPE_BX = 1;
    public static final int TRAJ_TYPE_XC = 2;
    public static final int TRAJ_TYPE_GH = 3;

    @Override
    protected void initData() {
        // With no "track_type" extra the walking tab is used.
        curTab = getIntent().getIntExtra("track_type", TRAJ_TYPE_BX);
        // 1 highlights the walking tab and 3 the planned tab. Any other value highlights the driving
        // tab while curTab keeps the passed value.
        change(curTab == TRAJ_TYPE_BX ? R.id.traj_tab_bx : curTab == TRAJ_TYPE_GH ? R.id.traj_tab_gh : R.id.traj_tab_xc);
        initSrchEdit();

        // The cached user id is the filter value for the authid column in both tables.
        String[] strArray = {SosoliudaApp.getACache().getAsString("user_id")};
        // If the rows matching this user are fewer than all rows, at least one row belongs to
        // someone else, so the whole trajectory cache is cleared rather than only the foreign
        // rows.
        if (DBUtils.getInstance().getQueryByWhere(TrajDbBean.class, "authid", strArray).size() != DBUtils.getInstance().getCount(TrajDbBean.class))
            DBUtils.getInstance().deleteAll(TrajDbBean.class);

        // Uploading comes before the first list load, so tracks recorded offline can appear in the
        // server response.
        updateDB();
    }

    /**
     * Only its size matters: it works as a counter of outstanding requests. For example, with two
     * stored tracks, updateDB subscribes twice and the size becomes 2; each answer removes one
     * entry, and the answer that brings it to 0 calls loadData(false).
     */
    List<String> alist = new ArrayList<>();

    private void updateDB() {
        // Resets the counter before a new round of uploads; updateDB also runs again from
        // refreshInitData.
        alist.clear();
        String[] strArray = {SosoliudaApp.getACache().getAsString("user_id")};
        List<MapDbBean> list = DBUtils.getInstance().getQueryByWhere(MapDbBean.class, "authid", strArray);
        LogUtils.e("TrajList", "本地数据" + list.toString());
        // With no stored tracks nothing is uploaded, and the list loads directly in the else
        // branch.
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                // The local row id is captured so the callback can delete exactly this row once
                // the server accepts it.
                final int id = list.get(i).getId();
                // Numeric fields are passed as strings by concatenating them with an empty string.
                subscribe(ObjectRequest.getInstance().addBaiduMapTrack(list.get(i).getJsonsteprecordcoordinatelist(), "" + list.get(i).getStepstarttime(),
                        "" + list.get(i).getStependtime(), list.get(i).getStartpoint(), list.get(i).getEndpoint(),
                        list.get(i).getDistance(), "" + list.get(i).getType(), "" + list.get(i).getIslnternational(),
                        "" + list.get(i).getStepcount()), new HttpSubscriber<BaiDuMapBean>() {
                    @Override
                    public void onNext(BaiDuMapBean o) {
                        // Any exception while counting down still ends in a list load, so the
                        // screen is not left waiting.
                        try { //成功一个直接删除数据库数据
                            if (alist.size() > 0) {
                                LogUtils.e("TrajList", "成功alist" + alist.size());
                                alist.remove(0);
                                if (alist.size() == 0) {
                                    loadData(false);
                                }
                            } else {
                                loadData(false);
                            }
                        } catch (Exception e) {
                            loadData(false);
                        }
                        // The local row is removed only when the server returns a result that is
                        // present and not "0". Rejected or failed uploads stay stored and are sent
                        // again on the next updateDB.
                        if (o != null && o.add_record != null && o.add_record.getResult() != null && !"0".equals(o.add_record.getResult())) {
                            String[] strArray = {"" + id};
                            DBUtils.getInstance().deleteWhere(MapDbBean.class, "id", strArray);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try {
                            if (alist.size() > 0) {
                                LogUtils.e("TrajList", "失败alist" + alist.size());
                                alist.remove(0);
                                if (alist.size() == 0) {
                                    loadData(false);
                                }
                            } else {
                                loadData(false);
                            }
                        } catch (Exception e1) {
                            loadData(false);
                        }
                    }
                });
            }
        } else {
            loadData(false);
        }
    }


    private void initSrchEdit() {
        /* 文本监听 */
        mSrchEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button and the search icon swap places: the icon shows only while the
                // box is empty.
                if (TextUtils.isEmpty(s)) {
                    mSrchDelView.setVisibility(View.GONE);
                    mSrchIconView.setVisibility(View.VISIBLE);
                } else {
                    mSrchDelView.setVisibility(View.VISIBLE);
                    mSrchIconView.setVisibility(View.GONE);
                }
                // keyword is updated before any load is scheduled, so the delayed load reads the
                // latest text.
                keyword = s.toString();
                // Emptying the box reloads at once without the 500 ms delay, which also covers the
                // clear button setting the text to "".
                if (s.length() == 0) { // 文本框无内容时搜索数据
                    loadData(false);
                } else {// 搜索
                    // Removing the pending message first is what limits a typing burst to one
                    // load.
                    mHandler.removeMessages(SO_SEARCH);
                    mHandler.sendEmptyMessageDelayed(SO_SEARCH, 500);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //搜索监听
        mSrchEditView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter only hides the keyboard, because the search itself runs from the text
                // watcher. Returning false lets the EditText still handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    clickSearch();
                }
                return false;
            }
        });
    }

    /**
     * Also reached through the view binder's debouncing listeners, which call this method for the
     * same five ids.
     */
    @OnClick({R.id.search_back, R.id.search_delete, R.id.traj_tab_bx, R.id.traj_tab_xc, R.id.traj_tab_gh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_delete:
                // Setting empty text fires onTextChanged, which hides the clear button and reloads
                // without a filter.
                mSrchEditView.setText("");
                break;
            case R.id.search_back:
                finish();
                break;
            case R.id.traj_tab_bx:
                // The tab is recoloured and curTab set before loadData, because seturl picks the
                // loader from curTab and restarts at page 1.
                change(R.id.traj_tab_bx);
                curTab = TRAJ_TYPE_BX;
                loadData(false);
                break;
            case R.id.traj_tab_xc:
                change(R.id.traj_tab_xc);
                curTab = TRAJ_TYPE_XC;
                loadData(false);
                break;
            case R.id.traj_tab_gh:
                change(R.id.traj_tab_gh);
                curTab = TRAJ_TYPE_GH;
                loadData(false);
                break;
        }
    }

    /**
     * Hides the soft keyboard using the window token of the decor view.
     */
    private void clickSearch() {
        //隐藏输入法
        InputMethodManager inputmanger = (InputMethodManager) getSystemService
                (Context.INPUT_METHOD_SERVICE);
        inputmanger.hideSoftInputFromWindow(getWindow().peekDecorView()
                .getWindowToken(), 0);
    }

    /**
     * 加载步行/行车数据
     */
    private void loadBuxingData(final int page) {
        // Offline: reads cached rows for this tab. curTab 1 queries item_type "1" and any other
        // value queries "2", which is why the driving tab can share this method. Cached rows are
        // shown whole, without page or keyword filtering.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            List<TrajBean> mlist = new ArrayList<>();
            String[] strArray;
            if (curTab == 1) {
                strArray = new String[]{"1"};
            } else {
                strArray = new String[]{"2"};
            }
            List<TrajDbBean> dblist = DBUtils.getInstance().getQueryByWhere(TrajDbBean.class, "item_type", strArray);
            LogUtils.e("TrajList", "dblist" + dblist.toString());
            if (dblist.size() > 0) {
                setLoading(0);
                for (int i = 0; i < dblist.size(); i++) {
                    TrajBean trajbean = new TrajBean();
                    // Integer.parseInt and Long.parseLong throw on stored text that is not a
                    // number. These columns are filled from server values concatenated with "".
                    trajbean.id = Integer.parseInt(dblist.get(i).getItem_id());
                    trajbean.type = Integer.parseInt(dblist.get(i).getType());
                    trajbean.isGuihua = 0;
                    trajbean.create_time = Long.parseLong(dblist.get(i).getCreate_time());
                    trajbean.step_starttime = Long.parseLong(dblist.get(i).getStep_starttime());
                    trajbean.step_endtime = Long.parseLong(dblist.get(i).getStep_endtime());
                    // The network path stores distance as "" + value, which gives the text "null"
                    // for a null value. That text and an empty string are both skipped, and
                    // distance keeps the TrajBean default.
                    if (dblist.get(i).getDistance() != null && !dblist.get(i).getDistance().equals("null") && !dblist.get(i).getDistance().equals(""))
                        trajbean.distance = Double.parseDouble(dblist.get(i).getDistance());
                    trajbean.startpoint = dblist.get(i).getStartpoint();
                    trajbean.endpoint = dblist.get(i).getEndpoint();
                    mlist.add(trajbean);
                }
                LogUtils.e("TrajList", "mlist" + mlist.toString());
                onDataSuccess(mlist);
            } else {
                // Empty state: the retry button closes the activity instead of retrying.
                loadingFv.setRepeatIcon(R.drawable.icon_payment_detail_null);
                loadingFv.setRepeatInfo("您没有开启运动轨迹~");
                loadingFv.setRepeatBt("开启运动轨迹");
                setLoading(2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        } else {
            // Sends the page, the current keyword and curTab as text; the driving tab sends "2"
            // through this same call.
            subscribe(StringRequest.getInstance().srchGBTrajList(page, keyword, String.valueOf(curTab)), new HttpSubscriber<TrajListResponse>() {
                @Override
                public void onNext(TrajListResponse o) {
                    // Clears the flag that makes loadData return early, so later loads and the
                    // delayed search can proceed.
                    isLoading = false;
                    if (o.get_steprecordlist_response != null && o.get_steprecordlist_response.step_record_models != null &&
                            o.get_steprecordlist_response.step_record_models.step_record_model != null &&
                            o.get_steprecordlist_response.step_record_models.step_record_model.size() > 0) {
                        // Only a page-1 response clears this tab's cached rows. Later pages append
                        // to them, so the cache holds every page fetched since the last refresh.
                        if (page == 1) {
                            String[] strArray;
                            if (curTab == 1) {
                                strArray = new String[]{"1"};
                            } else {
                                strArray = new String[]{"2"};
                            }
                            DBUtils.getInstance().deleteWhere(TrajDbBean.class, "item_type", strArray);
                        }
                        if (o.get_steprecordlist_response.step_record_models.step_record_model != null && o.get_steprecordlist_response.step_record_models.step_record_model.size() > 0) {
                            List<TrajListResponse.GetSteprecordlistResponseBean.StepRecordModelsBean.StepRecordModelBean> beanlist = o.get_steprecordlist_response.step_record_models.step_record_model;
                            for (int i = 0; i < beanlist.size(); i++) {
                                TrajDbBean mTrajDbBean = new TrajDbBean();
                                mTrajDbBean.setItem_id("" + beanlist.get(i).id);
                                mTrajDbBean.setType("" + beanlist.get(i).maptype);
                                mTrajDbBean.setIsGuihua("0");
                                mTrajDbBean.setCreate_time("" + beanlist.get(i).create_time);
                                mTrajDbBean.setStep_starttime("" + beanlist.get(i).step_starttime);
                                mTrajDbBean.setStep_endtime("" + beanlist.get(i).step_endtime);
                                mTrajDbBean.setDistance("" + beanlist.get(i).distance);
                                mTrajDbBean.setStartpoint("" + beanlist.get(i).startpoint);
                                mTrajDbBean.setEndpoint("" + beanlist.get(i).endpoint);
                                // item_type is written from curTab, giving "1" or "2" here, which
                                // matches the keys the readers above use.
                                mTrajDbBean.setItem_type("" + curTab);
                                mTrajDbBean.setAuthid(SosoliudaApp.getACache().getAsString("user_id"));
                                DBUtils.getInstance().insert(mTrajDbBean);
                            }
                        }

                        // totalitem and mPage change only on a non-empty response, so the next
                        // loadData(true) asks for the page after the last one that arrived.
                        totalitem = o.get_steprecordlist_response.totalitem;
                        mPage = page;
                        setLoading(0);
                        onDataSuccess(o.get_steprecordlist_response.step_record_models.toTrajBeanList(), 20);
                    } else {
                        loadingFv.setRepeatIcon(R.drawable.icon_payment_detail_null);
                        loadingFv.setRepeatInfo("您没有开启运动轨迹~");
                        loadingFv.setRepeatBt("开启运动轨迹");
                        setLoading(2, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failed request falls back to the cache in the same way as offline mode, so
                    // data fetched earlier stays visible.
                    super.onError(e);
                    List<TrajBean> mlist = new ArrayList<>();
                    String[] strArray;
                    if (curTab == 1) {
                        strArray = new String[]{"1"};
                    } else {
                        strArray = new String[]{"2"};
                    }
                    List<TrajDbBean> dblist = DBUtils.getInstance().getQueryByWhere(TrajDbBean.class, "item_type", strArray);
                    LogUtils.e("TrajList", "dblist" + dblist.toString());
                    if (dblist.size() > 0) {
                        setLoading(0);
                        for (int i = 0; i < dblist.size(); i++) {
                            TrajBean trajbean = new TrajBean();
                            trajbean.id = Integer.parseInt(dblist.get(i).getItem_id());
                            trajbean.type = Integer.parseInt(dblist.get(i).getType());
                            trajbean.isGuihua = 0;
                            trajbean.create_time = Long.parseLong(dblist.get(i).getCreate_time());
                            trajbean.step_starttime = Long.parseLong(dblist.get(i).getStep_starttime());
                            trajbean.step_endtime = Long.parseLong(dblist.get(i).getStep_endtime());
                            if (dblist.get(i).getDistance() != null && !dblist.get(i).getDistance().equals("null") && !dblist.get(i).getDistance().equals(""))
                                trajbean.distance = Double.parseDouble(dblist.get(i).getDistance());
                            trajbean.startpoint = dblist.get(i).getStartpoint();
                            trajbean.endpoint = dblist.get(i).getEndpoint();
                            mlist.add(trajbean);
                        }
                        LogUtils.e("TrajList", "mlist" + mlist.toString());
                        onDataSuccess(mlist);
                    } else {
                        loadingFv.setRepeatIcon(R.drawable.icon_payment_detail_null);
                        loadingFv.setRepeatInfo("您没有开启运动轨迹~");
                        loadingFv.setRepeatBt("开启运动轨迹");
                        setLoading(2, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Driving records use the walking loader; curTab makes it query and cache type "2".
     */
    private void loadXingCheData(final int page) {
        loadBuxingData(page);
    }

    /**
     * Planned tab: the same online/offline/error pattern as loadBuxingData, with cache key "3" and
     * extra share fields.
     */
    private void loadGuihuaData(final int page) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            List<TrajBean> mlist = new ArrayList<>();
            String[] strArray = {"3"};
            List<TrajDbBean> dblist = DBUtils.getInstance().getQueryByWhere(TrajDbBean.class, "item_type", strArray);
            LogUtils.e("TrajList", "dblist" + dblist.toString());
            if (dblist.size() > 0) {
                setLoading(0);
                for (int i = 0; i < dblist.size(); i++) {
                    TrajBean trajbean = new TrajBean();
                    trajbean.id = Integer.parseInt(dblist.get(i).getItem_id());
                    // For planned rows the Type column holds the map type and the Gh_type column
                    // holds the plan type, so the two are read into different TrajBean fields.
                    trajbean.maptype = Integer.parseInt(dblist.get(i).getType());
                    trajbean.type = Integer.parseInt(dblist.get(i).getGh_type());
                    trajbean.isGuihua = 1;
                    trajbean.create_time = Long.parseLong(dblist.get(i).getCreate_time());
                    trajbean.step_starttime = Long.parseLong(dblist.get(i).getStep_starttime());
                    trajbean.step_endtime = Long.parseLong(dblist.get(i).getStep_endtime());
                    if (dblist.get(i).getDistance() != null && !dblist.get(i).getDistance().equals("null") && !dblist.get(i).getDistance().equals(""))
                        trajbean.distance = Double.parseDouble(dblist.get(i).getDistance());
                    trajbean.startpoint = dblist.get(i).getStartpoint();
                    trajbean.endpoint = dblist.get(i).getEndpoint();
                    trajbean.share_avatar = dblist.get(i).getShare_avatar();
                    trajbean.share_name = dblist.get(i).getShare_name();
                    mlist.add(trajbean);
                }
                LogUtils.e("TrajList", "mlist" + mlist.toString());
                onDataSuccess(mlist);
            } else {
                loadingFv.setRepeatIcon(R.drawable.icon_payment_detail_null);
                loadingFv.setRepeatInfo("您没有开启运动轨迹~");
                loadingFv.setRepeatBt("开启运动轨迹");
                setLoading(2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        } else {
            // The planned request sends only page and keyword, not curTab.
            subscribe(StringRequest.getInstance().srchGBPlanTrajList(page, keyword), new HttpSubscriber<TrajPlanListResponse>() {
                @Override
                public void onNext(TrajPlanListResponse o) {
                    isLoading = false;
                    if (o.get_steprecordlist_response != null && o.get_steprecordlist_response.step_record_models != null && o.get_steprecordlist_response.step_record_models.step_record_model != null &&
                            o.get_steprecordlist_response.step_record_models.step_record_model.size() > 0) {
                        if (page == 1) {
                            String[] strArray = {"3"};
                            DBUtils.getInstance().deleteWhere(TrajDbBean.class, "item_type", strArray);
                        }
                        if (o.get_steprecordlist_response.step_record_models.step_record_model != null && o.get_steprecordlist_response.step_record_models.step_record_model.size() > 0) {
                            List<TrajPlanListResponse.GetSteprecordlistResponseBean.StepRecordModelsBean.StepRecordModelBean> beanlist = o.get_steprecordlist_response.step_record_models.step_record_model;
                            for (int i = 0; i < beanlist.size(); i++) {
                                TrajDbBean mTrajDbBean = new TrajDbBean();
                                mTrajDbBean.setItem_id("" + beanlist.get(i).id);
                                mTrajDbBean.setType("" + beanlist.get(i).maptype);
                                mTrajDbBean.setIsGuihua("0");
                                mTrajDbBean.setCreate_time("" + beanlist.get(i).create_time);
                                mTrajDbBean.setStep_starttime("" + beanlist.get(i).step_starttime);
                                mTrajDbBean.setStep_endtime("" + beanlist.get(i).step_endtime);
                                mTrajDbBean.setStartpoint("" + beanlist.get(i).startpoint);
                                mTrajDbBean.setEndpoint("" + beanlist.get(i).endpoint);
                                // Written from curTab, which equals "3" only while the planned tab
                                // is still selected when the response arrives.
                                mTrajDbBean.setItem_type("" + curTab);
                                mTrajDbBean.setAuthid(SosoliudaApp.getACache().getAsString("user_id"));
                                mTrajDbBean.setShare_avatar(beanlist.get(i).share_avatar);
                                mTrajDbBean.setShare_name(beanlist.get(i).share_name);
                                // The plan's own type goes to Gh_type, the column the offline
                                // reader parses into TrajBean.type.
                                mTrajDbBean.setGh_type("" + beanlist.get(i).type);
                                DBUtils.getInstance().insert(mTrajDbBean);
                            }
                        }

                        totalitem = o.get_steprecordlist_response.totalitem;
                        mPage = page;
                        setLoading(0);
                        onDataSuccess(o.get_steprecordlist_response.step_record_models.toTrajBeanList(), 20);
                    } else {
                        loadingFv.setRepeatIcon(R.drawable.icon_payment_detail_null);
                        loadingFv.setRepeatInfo("您没有开启运动轨迹~");
                        loadingFv.setRepeatBt("开启运动轨迹");
                        setLoading(2, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    List<TrajBean> mlist = new ArrayList<>();
                    String[] strArray = {"3"};
                    List<TrajDbBean> dblist = DBUtils.getInstance().getQueryByWhere(TrajDbBean.class, "item_type", strArray);
                    LogUtils.e("TrajList", "dblist" + dblist.toString());
                    if (dblist.size() > 0) {
                        setLoading(0);
                        for (int i = 0; i < dblist.size(); i++) {
                            TrajBean trajbean = new TrajBean();
                            trajbean.id = Integer.parseInt(dblist.get(i).getItem_id());
                            trajbean.maptype = Integer.parseInt(dblist.get(i).getType());
                            trajbean.type = Integer.parseInt(dblist.get(i).getGh_type());
                            trajbean.isGuihua = 1;
                            trajbean.create_time = Long.parseLong(dblist.get(i).getCreate_time());
                            trajbean.step_starttime = Long.parseLong(dblist.get(i).getStep_starttime());
                            trajbean.step_endtime = Long.parseLong(dblist.get(i).getStep_endtime());
                            if (dblist.get(i).getDistance() != null && !dblist.get(i).getDistance().equals("null") && !dblist.get(i).getDistance().equals(""))
                                trajbean.distance = Double.parseDouble(dblist.get(i).getDistance());
                            trajbean.startpoint = dblist.get(i).getStartpoint();
                            trajbean.endpoint = dblist.get(i).getEndpoint();
                            trajbean.share_avatar = dblist.get(i).getShare_avatar();
                            trajbean.share_name = dblist.get(i).getShare_name();
                            mlist.add(trajbean);
                        }
                        LogUtils.e("TrajList", "mlist" + mlist.toString());
                        onDataSuccess(mlist);
                    } else {
                        loadingFv.setRepeatIcon(R.drawable.icon_payment_detail_null);
                        loadingFv.setRepeatInfo("您没有开启运动轨迹~");
                        loadingFv.setRepeatBt("开启运动轨迹");
                        setLoading(2, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public void loadData(boolean getMore) {
        // Returns early while a load is running; mHandler re-posts a pending search in that case,
        // but tab clicks and uploads are dropped.
        if (isLoading) {
            return;
        }
        super.loadData(getMore);
        if (getMore) {
            // Example: totalitem 45 and 20 items per page. After pages 1 to 3 the adapter holds
            // 45, 45 is at least 45, so paging stops with a toast and hasMore becomes false.
            if (adapter != null && adapter.getItemCount() >= totalitem) {
                ToastUtils.toastShort("无更多数据");
                hasMore = false;
                isLoading = false;
                return;
            }
            // The next page is derived from mPage, which only a successful response updates.
            seturl(mPage + 1);
        } else {
            // A non-append load always shows the loading state and restarts at page 1.
            setLoading(1);
            seturl(1);
        }

    }

    private void seturl(final int page) {
        unSubscribes();
        // Picks the loader from curTab; a value outside 1 to 3 starts no request.
        switch (curTab) {
            case TRAJ_TYPE_BX: // 步行
                loadBuxingData(page);
                break;
            case TRAJ_TYPE_XC: // 行车
                loadXingCheData(page);
                break;
            case TRAJ_TYPE_GH: // 规划
                loadGuihuaData(page);
                break;
        }
    }

    /**
     * Asks for confirmation, then deletes a record on the server. Any button dismisses the dialog,
     * and only the one with id ok sends the request.
     */
    public void delItem(final String id, final String maptype) {
        LogUtils.e("TrajList", "id" + id + "maptype" + maptype);
        if (userDialog == null)
            userDialog = new UserDialog(this);
        userDialog.showShareDialog("提示", "是否删除该条轨迹记录？", "确定", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDialog != null && userDialog.isShowing())
                    userDialog.dismiss();
                switch (v.getId()) {
                    case R.id.ok:
                        // Walking and driving records are deleted by id and map type; planned
                        // records are deleted by id alone.
                        if (curTab != 3) {
                            subscribe(StringRequest.getInstance().delTraj(id, maptype), new HttpSubscriber<BaiDuMapBean>() {
                                @Override
                                public void onNext(BaiDuMapBean o) {
                                    if (o != null && o.number_result_response != null) {
                                        // Only a number_result of 1 counts as success; it triggers
                                        // refreshInitData, which uploads pending tracks and
                                        // reloads page 1.
                                        if (o.number_result_response.getNumber_result() == 1) {
                                            refreshInitData();
                                        } else {
                                            ToastUtils.toastSingle("删除失败，请稍后重试");
                                        }
                                    } else {
                                        ToastUtils.toastSingle("删除失败，请稍后重试");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    ToastUtils.toastSingle("删除失败，请稍后重试");
                                }
                            });
                        } else {
                            subscribe(StringRequest.getInstance().delTraj2(id), new HttpSubscriber<BaiDuMapBean>() {
                                @Override
                                public void onNext(BaiDuMapBean o) {
                                    if (o != null && o.number_result_response != null) {
                                        if (o.number_result_response.getNumber_result() == 1) {
                                            refreshInitData();
                                        } else {
                                            ToastUtils.toastSingle("删除失败，请稍后重试");
                                        }
                                    } else {
                                        ToastUtils.toastSingle("删除失败，请稍后重试");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    ToastUtils.toastSingle("删除失败，请稍后重试");
                                }
                            });
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void refreshInitData() {
        // Runs the base refresh first, then shows loading and lets updateDB decide when to reload
        // after uploads are answered.
        super.refreshInitData();
        setLoading(1);
        updateDB();
    }

    /**
     * Highlights the tab whose view id equals id and gives every other tab the unselected colour;
     * an id not in the list leaves no tab highlighted.
     */
    private void change(int id) {
        for (int i = 0; i < mTabViews.size(); i++) {
            if (id == mTabViews.get(i).getId()) {
                mTabViews.get(i).setTextColor(Color.parseColor("#ffffff"));
            } else {
                mTabViews.get(i).setTextColor(Color.parseColor("#7fc4f8"));
            }
        }
    }


    /**
     * Receives events posted under the "baidumap_refresh" tag; only the value -1 refreshes the
     * list.
     */
    @Subscriber(tag = "baidumap_refresh")
    private void baidumap(int i) {
        if (i == -1) {
            refreshInitData();
        }
    }


    @Override
    public void subscribe(Observable o, HttpSubscriber h) {
        super.subscribe(o, h);
        alist.add("0");
    }

    @Override
    protected void onDestroy() {
        // Drops any pending delayed search so the handler cannot call loadData after the activity
        // is destroyed.
        mHandler.removeMessages(SO_SEARCH);
        super.onDestroy();
    }

}
