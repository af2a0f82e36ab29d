/*
 * Shows step statistics for one period type, read from the "index" argument (1 for days, 2 for
 * weeks, otherwise months), as a bar chart plus totals for the selected bar. When the page becomes
 * visible with no data, url requests the statistics, keeps the list for the current period type,
 * finds the largest step count and selects the newest bar through setView. setTop is the single
 * path for changing the selection: it moves the pos flag in the list, gives the list back to the
 * adapter and redraws the floating title, the label row and the totals, all of which read itemImg.
 * The report entry opens the report page for the selected period, or for the newest bar explains
 * when that report becomes available; share renders the chart area to an image after a storage
 * permission check.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.StepDataBean;
import com.tordero.grj.sosoliuda.model.bean.StepResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.StatisticsItem;
import com.tordero.grj.sosoliuda.ui.base.ContainRecvBaseFragment;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.MyProgressDialog;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.ImageCropUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
import com.tordero.grj.sosoliuda.utils.SpecialCalendar;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Calendar;
import java.util.List;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

public class StatisticsItmeFragment extends ContainRecvBaseFragment<StepDataBean> implements View.OnClickListener {

    /**
     * Views filled in by the binder; they are null before binding and after unbinding, so the
     * methods below that touch them must run while the view exists.
     */
    @BindView(R.id.gold_num_tv)
    TextView goldNumTv;
    @BindView(R.id.stepstatistics_topimg)
    TextView stepstatistics_topimg;
    @BindView(R.id.stepstatistics_tvday)
    TextView stepstatistics_tvday;
    @BindView(R.id.stepstatistics_ten1)
    TextView stepstatisticsTen1;
    @BindView(R.id.stepstatistics_ten2)
    TextView stepstatisticsTen2;
    @BindView(R.id.stepstatistics_ten3)
    TextView stepstatisticsTen3;
    @BindView(R.id.stepstatistics_ten4)
    TextView stepstatisticsTen4;
    @BindView(R.id.stepstatistics_ten5)
    TextView stepstatisticsTen5;
    @BindView(R.id.stepstatistics_ten6)
    TextView stepstatisticsTen6;
    @BindView(R.id.stepstatistics_ten7)
    TextView stepstatisticsTen7;
    @BindView(R.id.stepstatistics_tenll)
    LinearLayout stepstatisticsTenll;
    @BindView(R.id.steps_tv)
    TextView stepsTv;
    @BindView(R.id.steps_num_tv)
    TextView stepsNumTv;
    @BindView(R.id.average_steps_num)
    TextView averageStepsNum;
    @BindView(R.id.average_steps_ll)
    LinearLayout averageStepsLl;
    @BindView(R.id.steps_daily_ll)
    LinearLayout steps_daily_ll;
    @BindView(R.id.distance_tv)
    TextView distanceTv;
    @BindView(R.id.steps_daily_tv)
    TextView steps_daily_tv;
    @BindView(R.id.cal_tv)
    TextView calTv;
    @BindView(R.id.statistics_mobiao)
    TextView statistics_mobiao;

    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;

    @BindView(R.id.statistics_content)
    LinearLayout statistics_content;//图形数据布局

    /**
     * itemSize is the number of loaded entries and itemImg is the index of the selected bar, with
     * -1 meaning none is selected.
     */
    private int itemSize = 0;
    private int itemImg = -1;

    /**
     * mStepDataList is null until the first response with entries arrives; index holds the period
     * type from the arguments.
     */
    private List<StepDataBean> mStepDataList = null;
    private int index;

    /**
     * Largest stepcount in the current list, used to scale bar and title heights; it stays 0 while
     * nothing has been loaded.
     */
    private long max = 0;//最大步数

    /**
     * Created in init and shown only while a share image is being prepared.
     */
    private MyProgressDialog mProgressDialog;


    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(getActivity(), false, false);
    }


    /**
     * The item receives itemSize and max as they are at the time it is built. Its click callback
     * selects the tapped bar, and a tap on position 6, the newest bar, also shows the dialog
     * saying the report is not yet ready.
     */
    @Override
    protected AdapterItem<StepDataBean> initItem(Integer type) {
        return new StatisticsItem(getActivity(), itemSize, max, new OnsetItemClick() {
            @Override
            public void onClick(int pos) {
                setTop(pos);
                if (pos == 6) {
                    setDialogContent();
                }
            }
        });
    }


    @Override
    public void initData() {
        LogUtils.e("initData", "initData");
        init();
    }


    /**
     * Reads the period type and sets the labels to match: index 1 gives day wording, 2 gives week
     * wording, and any other value month wording. The average row is hidden for days only.
     * Pull-to-refresh is turned off, so loading happens from url rather than from a pull gesture.
     */
    public void init() {
        index = getArguments().getInt("index");
        mRefreshView.setEnabled(false);

        stepstatistics_tvday.setText("最近7" + (index == 1 ? "天" : (index == 2 ?
                "周" : "月")));
        stepsTv.setText(index == 1 ? "当日步数" : (index == 2 ? "本周步数" :
                "本月步数"));
        steps_daily_tv.setText(index == 1 ? "钱脚忙日报" : (index == 2 ?
                "钱脚忙周报" : "钱脚忙月报"));

        averageStepsLl.setVisibility(index == 1 ? View.GONE : (index == 2 ?
                View.VISIBLE : View.VISIBLE));

        // The seven labels under the bars and the report entry all go to onClick, which tells them
        // apart by view id.
        stepstatisticsTen1.setOnClickListener(this);
        stepstatisticsTen2.setOnClickListener(this);
        stepstatisticsTen3.setOnClickListener(this);
        stepstatisticsTen4.setOnClickListener(this);
        stepstatisticsTen5.setOnClickListener(this);
        stepstatisticsTen6.setOnClickListener(this);
        stepstatisticsTen7.setOnClickListener(this);
        steps_daily_ll.setOnClickListener(this);

        // The cancel callback only shows a toast; cancelling also closes the dialog, which onNext
        // in setShare checks before it shares.
        mProgressDialog = new MyProgressDialog(getActivity(), new MyProgressDialog
                .OnDialogCancel() {
            @Override
            public void setOnDialogCancel() {
                ToastUtils.toastShort("取消分享");
            }
        });
    }

    /**
     * Loading happens the first time the page becomes visible, and again on later visits only
     * while no entries have arrived, so pages that are not shown do not request data.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser == true) {
            if (mStepDataList == null || mStepDataList.size() <= 0) {
                LogUtils.e("setUserVisibleHint", "setUserVisibleHint");
                index = getArguments().getInt("index");
                url();
                setmobiao(-1);
            }
        }
    }


    /**
     * Marks the page as loading, drops any earlier request and asks for the statistics of the
     * current period type. On a response, the list under the matching branch is kept only when it
     * has entries; a response without entries leaves mStepDataList as it was. With entries, max is
     * recomputed and the default bar selected before the content state is shown; with none, state
     * 2 is set, which is also used on error.
     */
    public void url() {
        LogUtils.e("url", "url");
        // Resetting the selection makes the default setTop after loading run even when that bar
        // was already selected.
        itemImg = -1;
        setLoading(1);
        unSubscribes();
        subscribe(StringRequest.getInstance().statistics(index), new
                HttpSubscriber<StepResponse>() {
                    @Override
                    public void onNext(StepResponse s) {
                        LogUtils.e("statistics-onNext", s.toString());
                        // The response can arrive after the fragment has left its activity, and
                        // everything below needs that activity and its views.
                        if (getActivity() == null) {
                            return;
                        }
                        if (index == 1) {
                            if (s.get_chartsday_response != null && s.get_chartsday_response.getchartsdaylist != null) {
                                if (s.get_chartsday_response.getchartsdaylist.getchartsdays !=
                                        null && s.get_chartsday_response.getchartsdaylist.getchartsdays.size() > 0) {
                                    mStepDataList = s.get_chartsday_response.getchartsdaylist
                                            .getchartsdays;
                                }
                            }

                        } else if (index == 2) {
                            if (s.get_chartsweek_response != null && s.get_chartsweek_response
                                    .getchartsweeklist != null) {
                                if (s.get_chartsweek_response.getchartsweeklist.getchartsweeks
                                        != null && s.get_chartsweek_response.getchartsweeklist
                                        .getchartsweeks.size() > 0) {
                                    mStepDataList = s.get_chartsweek_response.getchartsweeklist
                                            .getchartsweeks;
                                }
                            }

                        } else {
                            if (s.get_chartsmonth_response != null && s.get_chartsmonth_response
                                    .getchartsmonthlist != null) {
                                if (s.get_chartsmonth_response.getchartsmonthlist.getchartsmonths
                                        != null && s.get_chartsmonth_response.getchartsmonthlist
                                        .getchartsmonths.size() > 0) {
                                    mStepDataList = s.get_chartsmonth_response.getchartsmonthlist
                                            .getchartsmonths;
                                }
                            }
                        }
                        //获取步数最大值
                        if (mStepDataList != null && mStepDataList.size() > 0) {
                            max = 0;
                            for (int i = 0; i < mStepDataList.size(); i++) {
                                if (max < mStepDataList.get(i).stepcount) {
                                    max = mStepDataList.get(i).stepcount;
                                }
                            }
                            setView();
                            setLoading(0);
                        } else {
                            setLoading(2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.e("statistics-onError", e.getMessage());
                        setLoading(2);
                    }
                });
    }

    /**
     * Refreshing goes through the base class and then repeats the same request as the first load.
     */
    @Override
    public void refreshInitData() {
        super.refreshInitData();
        url();
    }

    /**
     * Example: seven entries give setTop(6); four entries give setTop(3). The list must hold at
     * least one entry, which url checks before calling this.
     */
    public void setView() {
        itemSize = mStepDataList.size();
        // Selects index 6, the newest period, by default, or the last entry when the list is
        // shorter.
        setTop(Math.min(6, itemSize - 1));
    }

    /**
     * Does nothing when pos is already selected. Otherwise the new entry gets pos true and the old
     * one false, so at most one entry is flagged. itemImg must change before setimg, setcontent
     * and setbottom, because all three read the selected entry through it.
     */
    public void setTop(int pos) {
        if (itemImg != pos) {
            mStepDataList.get(pos).pos = true;
            if (itemImg != -1)
                mStepDataList.get(itemImg).pos = false;
            itemImg = pos;
            // The list with updated flags goes back through onDataSuccess, so the bars are rebuilt
            // with the new selection.
            loadData(false);
            onDataSuccess(mStepDataList);
            //开始设值
            setimg();
            setcontent();
            setbottom();
        }
    }

    /**
     * Registered for "setmobiao" events and also called directly with -1 after a load starts; it
     * returns at once when the fragment is not attached to an activity.
     */
    @Subscriber(tag = "setmobiao")
    public void setmobiao(int id) {
        if (!isAdded()) {
            return;
        }
    }


    //小人层面移动位置
    public void setimg() {
        // Places the selected entry's title above its bar: the left margin gives the horizontal
        // position and the bottom margin the height, measured from the bottom of the frame.
        StepDataBean bean = mStepDataList.get(itemImg);
        //title
        stepstatistics_topimg.setText(bean.yname);
        //head 位置改变
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(getResources()
                .getDrawable(R.drawable.tj_head).getIntrinsicWidth(), ViewGroup.LayoutParams
                .WRAP_CONTENT);

        // The chart area is the display width minus 180 scaled units, split into 20 units; each
        // bar takes one unit and the step between bars is three units, as the 3.0f factor below
        // shows.
        float itemw = (UiUtil.getDisplayWidth(getActivity()) - AutoUtils.getPercentWidthSize(180)) / 20.0f;//柱子宽度
        int imgw = getResources().getDrawable(R.drawable.tj_head).getIntrinsicWidth() / 2;


        // Example: a display 1080 wide, where 180 and 90 scaled units come to 180 and 90, gives
        // itemw 45. With a head drawable 60 wide, imgw is 30, and for itemImg 2 the margin is 270
        // + 90 - (30 - 45) = 375.
        int width = (int) (3.0f * itemw * itemImg + AutoUtils.getPercentWidthSize(90) - (imgw - itemw));
        int h = 0;
        // With max 0 every bar is empty, so the title sits at the 10-unit floor and no division by
        // zero happens.
        if (max == 0) {
            h = 10; //高度
        } else {
            // The height is proportional to the selected count: with 350 scaled units coming to
            // 350, 5000 steps against a max of 10000 give 175 + 10 = 185. Because no count exceeds
            // max, the cap below only affects values between 350 and 360.
            h = (int) (AutoUtils.getPercentHeightSize(350) * (bean.stepcount) / max) + 10; //高度
        }
        if (h > AutoUtils.getPercentHeightSize(350)) {
            h = AutoUtils.getPercentHeightSize(350) + 10;
        }

        LogUtils.e("setimg", h);
        //头图
        layoutParams.setMargins(width, 0, 0, h);
        layoutParams.gravity = Gravity.BOTTOM;
        stepstatistics_topimg.setLayoutParams(layoutParams);
    }

    //底部标题
    public void setcontent() {
        // The side margin is 90 scaled units minus half a bar width, so the first and last labels
        // line up under the centres of the outer bars.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int itemw = (int) (AutoUtils.getPercentWidthSize(90) - ((UiUtil.getDisplayWidth
                (getActivity()) - AutoUtils.getPercentWidthSize(180)) / 20.0f) /
                2.0f);
        layoutParams.setMargins(itemw, 0, itemw, 0);
        stepstatisticsTenll.setLayoutParams(layoutParams);

        // Each label shows xname and xothername on two lines for the first seven entries only;
        // positions with no entry get empty text, which onClick uses to ignore taps on them.
        stepstatisticsTen1.setText(mStepDataList.size() > 0 ? mStepDataList.get(0) .xname + "\n" + mStepDataList.get(0).xothername :"");
        stepstatisticsTen2.setText(mStepDataList.size() > 1 ? mStepDataList.get(1) .xname + "\n" + mStepDataList.get(1).xothername :"");
        stepstatisticsTen3.setText(mStepDataList.size() > 2 ? mStepDataList.get(2) .xname + "\n" + mStepDataList.get(2).xothername :"");
        stepstatisticsTen4.setText(mStepDataList.size() > 3 ? mStepDataList.get(3) .xname + "\n" + mStepDataList.get(3).xothername : "");
        stepstatisticsTen5.setText(mStepDataList.size() > 4 ? mStepDataList.get(4) .xname + "\n" + mStepDataList.get(4).xothername : "");
        stepstatisticsTen6.setText(mStepDataList.size() > 5 ? mStepDataList.get(5) .xname + "\n" + mStepDataList.get(5).xothername : "");
        stepstatisticsTen7.setText(mStepDataList.size() > 6 ? mStepDataList.get(6) .xname + "\n" + mStepDataList.get(6).xothername : "");

        // The label under the selected bar takes the highlight colour and all the others the plain
        // one; with itemImg -1 none is highlighted.
        stepstatisticsTen1.setTextColor(itemImg == 0 ? SosoliudaApp.getInstance().getResources()
                .getColor(R.color.c33a7ff) : SosoliudaApp.getInstance().getResources().getColor
                (R.color.c000000));
        stepstatisticsTen2.setTextColor(itemImg == 1 ? SosoliudaApp.getInstance().getResources()
                .getColor(R.color.c33a7ff) : SosoliudaApp.getInstance().getResources().getColor
                (R.color.c000000));
        stepstatisticsTen3.setTextColor(itemImg == 2 ? SosoliudaApp.getInstance().getResources()
                .getColor(R.color.c33a7ff) : SosoliudaApp.getInstance().getResources().getColor
                (R.color.c000000));
        stepstatisticsTen4.setTextColor(itemImg == 3 ? SosoliudaApp.getInstance().getResources()
                .getColor(R.color.c33a7ff) : SosoliudaApp.getInstance().getResources().getColor
                (R.color.c000000));
        stepstatisticsTen5.setTextColor(itemImg == 4 ? SosoliudaApp.getInstance().getResources()
                .getColor(R.color.c33a7ff) : SosoliudaApp.getInstance().getResources().getColor
                (R.color.c000000));
        stepstatisticsTen6.setTextColor(itemImg == 5 ? SosoliudaApp.getInstance().getResources()
                .getColor(R.color.c33a7ff) : SosoliudaApp.getInstance().getResources().getColor
                (R.color.c000000));
        stepstatisticsTen7.setTextColor(itemImg == 6 ? SosoliudaApp.getInstance().getResources()
                .getColor(R.color.c33a7ff) : SosoliudaApp.getInstance().getResources().getColor
                (R.color.c000000));
    }


    //底部数据
    public void setbottom() {
        // Fills the totals from the selected entry; the distance is formatted with the "0.00"
        // pattern and the amount through StringUtils.
        StepDataBean bean = mStepDataList.get(itemImg);
        stepsNumTv.setText("" + bean.stepcount);
        averageStepsNum.setText("" + bean.stepcountavg);
        distanceTv.setText(DateUtil.getObjToString(bean.distance, "0.00"));
        calTv.setText("" + bean.calorie);
        goldNumTv.setText(StringUtils.getAllMoneyStr(bean.amount,false));
    }

    @Override
    public String getPageName() {
        return "";
    }


    @Override
    protected int getContentViewId() {
        return R.layout.statisticsitem_fragment_layout;
    }

    /**
     * A tap on a label selects its bar only when the label has text, that is, when that position
     * has an entry.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.stepstatistics_ten1) {
            if (!TextUtils.isEmpty(stepstatisticsTen1.getText())) {
                setTop(0);
            }
        } else if (v.getId() == R.id.stepstatistics_ten2) {
            if (!TextUtils.isEmpty(stepstatisticsTen2.getText())) {
                setTop(1);
            }
        } else if (v.getId() == R.id.stepstatistics_ten3) {
            if (!TextUtils.isEmpty(stepstatisticsTen3.getText())) {
                setTop(2);
            }
        } else if (v.getId() == R.id.stepstatistics_ten4) {
            if (!TextUtils.isEmpty(stepstatisticsTen4.getText())) {
                setTop(3);
            }
        } else if (v.getId() == R.id.stepstatistics_ten5) {
            if (!TextUtils.isEmpty(stepstatisticsTen5.getText())) {
                setTop(4);
            }
        } else if (v.getId() == R.id.stepstatistics_ten6) {
            if (!TextUtils.isEmpty(stepstatisticsTen6.getText())) {
                setTop(5);
            }
        } else if (v.getId() == R.id.stepstatistics_ten7) {
            if (!TextUtils.isEmpty(stepstatisticsTen7.getText())) {
                setTop(6);
            }
        } else if (v.getId() == R.id.steps_daily_ll) {
            // The fast-click check keeps repeated taps from opening several pages or dialogs. The
            // newest bar, position 6, gets the not-yet-generated dialog; any other bar opens
            // QjmDailyActivity with the period type and that entry's day string.
            if (!ToastUtils.isFastClick()) {
                if (itemImg == 6) {
                    setDialogContent();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", index);
                    bundle.putString("date", mStepDataList.get(itemImg).day);
                    JumperUtils.JumpTo(getActivity(), QjmDailyActivity.class, bundle);
                }
            }

        }

    }


    /**
     * Only type "1" does anything. The chart content view is drawn to a bitmap and compressed to a
     * file; a null bitmap or an exception ends in onError, which closes the dialog and shows a
     * failure toast.
     */
    public void setShare(final String type) {
        if ("1".equals(type)) {
            mProgressDialog.show();

            // The image is produced on the main thread, where the view hierarchy is drawn, and
            // the result is handled there too.
            Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(rx.Subscriber<? super String> subscriber) {
                    try {
                        Bitmap mBitmap = ImageCropUtils.viewToBitmap(statistics_content);
                        if (mBitmap != null) {
                            String srcPath = ImageCropUtils.compressImage(mBitmap, "statistics_content_bitmap", false, 0);
                            subscriber.onNext(srcPath);
                        } else {
                            subscriber.onError(new Exception("no bitmap"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                }
            }).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e("onError", "onError");
                            if (mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                            ToastUtils.toastShort("分享失败,请重试 -1");
                        }

                        @Override
                        public void onNext(String s) {
                            // Sharing goes ahead only while the progress dialog is still open; if
                            // the user cancelled it meanwhile, a failure toast is shown instead.
                            if (mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                                ShareUtil.shareFromStatiscs(getActivity());
                                getActivity().overridePendingTransition(R.anim
                                        .sku_in_anim, R.anim.sku_out_anim);
                            } else {
                                ToastUtils.toastShort("分享失败,请重试");
                            }
                        }
                    });
        }
    }


    //点击分享
    public void share() {
        if (mStepDataList == null) {
            ToastUtils.toastShort("正在加载请稍后重试");
        } else {
            Acp.getInstance(getActivity()).request(new AcpOptions.Builder()
                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).build(), new
                    AcpListener() {
                        @Override
                        public void onGranted() {
                            setShare("1");
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            ToastUtils.toastShort("您已禁止文件读取权限，需要重新开启");
                        }
                    });
        }
    }


    /**
     * Works out how long until the newest report appears and shows it in a dialog. For days it is
     * hours to midnight: at 15:00, 24 - 15 gives 9 hours. For weeks, week runs from 0 on Sunday to
     * 6 on Saturday: Sunday gives hours to midnight, Monday 7 - 1 + 1 = 7 days, Saturday 2 days.
     * For months it is the month's day count minus today plus one: day 10 of a 30-day month gives
     * 21 days. Any other index leaves the time empty.
     */
    private void setDialogContent() {
        String date = "";
        SpecialCalendar specialCalendar = new SpecialCalendar();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        switch (index) {
            case 1://天
                date = (24 - hour) + "小时";
                break;
            case 2://周
                if (week == 0) {
                    date = (24 - hour) + "小时";
                } else {
                    date = (7 - week + 1) + "天";
                }
                break;
            case 3://月
                date = (specialCalendar.getDaysOfMonth(specialCalendar.isLeapYear(year), month) - day + 1) + "天";
                break;
        }
        String content = (index == 1 ? "当日日" : (index == 2 ? "本周周" : "本月月")) + "报还未生成," +
                " 请在" + date + "之后点击柱状图查看";

        final UserDialog userDialog = new UserDialog(getActivity());
        userDialog.showStepDialog(content, "好的", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                }
            }
        });
    }

    /**
     * Callback from StatisticsItem carrying the position of the tapped bar, which initItem passes
     * on to setTop.
     */
    public interface OnsetItemClick {
        void onClick(int pos);
    }

}
