/*
 * Splash-style advertising screen. It reads an AdBean from the launch extras and keeps only ads
 * whose show window contains the current time and that are either pinned (alwaysshow 1) or have
 * their picture already cached. The pinned ad with the smallest sort wins; otherwise one is drawn
 * at random. setData loads the image and starts a Timer whose tick task counts down the skip label
 * through the Handler, while a second task leaves when the countdown ends. Every exit (skip, image
 * tap, countdown end, no ad) goes through jumpNextActivity, which runs once and routes by advert
 * type.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.AdBean;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.conversation.WebViewActivity;
import com.tordero.grj.sosoliuda.ui.mall.GoodDetailActivity1;
import com.tordero.grj.sosoliuda.ui.mall.MallListActivity;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AdvertisingActivity extends SosoBaseActivity {

    @BindView(R.id.tv_ad)
    TextView tvAd;
    @BindView(R.id.sdv_ad)
    SimpleDraweeView mSimpleDraweeView;

    /**
     * Extra keys shared by actionStart, which writes them, and initData, which reads them.
     */
    private static final String ADBEAN = "AdBean";
    private static final String TYPE = "type";
    private AdBean mBean;
    private AdBean.GetGuidePageAdvertResponseEntity.ActivityAdvertListEntity.ActivityAdvertEntity bean;
    private String type;
    /**
     * Seconds shown on the skip label. It defaults to 3 unless the ad gives a positive countdown,
     * drops by one per tick, and is set to -1 on leaving so that later ticks and the end task do
     * nothing.
     */
    private int num = 3;
    private Timer timer;
    /**
     * Set by the first jumpNextActivity call, so later calls from the timer, a tap or the skip
     * label return at once.
     */
    private boolean left;

    @Override
    protected void initUI() {

        setContentView(R.layout.activity_advertising);
    }

    @Override
    protected void initData() {
        bean = null;

        if (getIntent() != null && getIntent().getExtras() != null) {
            mBean = (AdBean) getIntent().getExtras().getSerializable(ADBEAN);
            type = getIntent().getExtras().getString(TYPE);
        }
        // The list must exist and hold at least one ad; otherwise the screen goes straight to the
        // next screen.
        if (mBean != null && mBean.getGet_guide_page_advert_response() != null
                && mBean.getGet_guide_page_advert_response().getActivity_advert_list() != null
                && mBean.getGet_guide_page_advert_response().getActivity_advert_list().getActivity_advert().size() > 0) {

            List<AdBean.GetGuidePageAdvertResponseEntity.ActivityAdvertListEntity.ActivityAdvertEntity> newList = new ArrayList<>();
            for (int i = 0; i < mBean.getGet_guide_page_advert_response().getActivity_advert_list().getActivity_advert().size(); i++) {
                // b2 is the date check. Pinned ads need only that, while others must also have
                // their picture in the Fresco cache. For example, an unpinned ad inside its window
                // whose image isn't cached yet is dropped.
                boolean b2 = isDate(mBean.getGet_guide_page_advert_response().getActivity_advert_list().getActivity_advert().get(i));
                if (mBean.getGet_guide_page_advert_response().getActivity_advert_list().getActivity_advert().get(i).getAlwaysshow() == 1
                        && b2) {
                    newList.add(mBean.getGet_guide_page_advert_response().getActivity_advert_list().getActivity_advert().get(i));
                } else {
                    boolean b1 = FrescoUtils.isCache(mBean.getGet_guide_page_advert_response().getActivity_advert_list().getActivity_advert().get(i).getPic());
                    if (b1 && b2)
                        newList.add(mBean.getGet_guide_page_advert_response().getActivity_advert_list().getActivity_advert().get(i));
                }
            }

            getBean(newList);
        } else {//没广告显示
            jumpNextActivity(0);
        }
        // Skipping always passes type 0, which routes to LoginActivity.
        tvAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpNextActivity(0);
            }
        });
    }

    /**
     * Picks the ad to show. With no pinned ad, a random index in [0, size) comes from Math.random;
     * for size 3 and a draw of 0.7, that gives index 2. With a pinned ad, getAlwaysshow's index is
     * used. A null or empty list leaves at once.
     */
    private void getBean(List<AdBean.GetGuidePageAdvertResponseEntity.ActivityAdvertListEntity.ActivityAdvertEntity> list) {
        if (list != null && list.size() >= 1) {
            int randomNum = list.size();
            int AlwaysshowItem = getAlwaysshow(list);
            int random = 0;
            if (AlwaysshowItem == -1) {//没置顶广告

                type = "";//平均轮播
                random = (int) (Math.random() * randomNum);
            } else {//取排序最靠前的置顶广告
                type = "http";
                random = AlwaysshowItem;
            }
            LogUtils.e("chiq", "size" + list.size() + "random" + random);
            if (random > list.size()) {
                random = list.size();
            }
            bean = list.get(random);
            setData();
        } else {
            jumpNextActivity(0);
        }

    }

    /**
     * Returns the index of the pinned ad with the smallest sort, or -1 if none is pinned; the
     * strict comparison keeps the earlier index on ties. For pinned entries with sorts 5 and 2 at
     * indexes 0 and 1, index 1 is returned.
     */
    private int getAlwaysshow(List<AdBean.GetGuidePageAdvertResponseEntity.ActivityAdvertListEntity.ActivityAdvertEntity> list) {
        int sort = 999999999, alwaysshow = -1;//定位排序值最小的置顶广告的位置
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAlwaysshow() == 1 && list.get(i).getSort() < sort) {
                sort = list.get(i).getSort();
                alwaysshow = i;
            }
        }
        return alwaysshow;
    }

    private void setData() {

        if (bean == null) {//没广告，直接跳转
            jumpNextActivity(0);
        } else {
            //赋值
            FrescoUtils.loadImage(bean.getPic(), mSimpleDraweeView);
            // A zero or negative countdown keeps the default of 3.
            if (bean.getCountdown() > 0) num = bean.getCountdown();
            tvAd.setText("跳过(" + num + ")");

            timer = new Timer();
            // The end time is fixed now: with num 3 the leave task fires about 3000 ms later,
            // while the tick task starts at once and repeats every 1000 ms.
            long end = System.currentTimeMillis() + num * 1000;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs off the main thread, so the label update is posted to the
                    // Handler.
                    handler.sendEmptyMessage(1);
                }
            }, 0, 1000);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Does nothing once num is -1, which jumpNextActivity sets on leaving.
                    if (num >= 0) {
                        jumpNextActivity(0);
                    }
                }
            }, new Date(end));
            //广告图片的点击事件
            mSimpleDraweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bean != null) {
                        jumpNextActivity(bean.getAdvert_type());
                    } else {
                        jumpNextActivity(0);
                    }
                }
            });
        }
    }

    /**
     * synchronized plus the left flag make the routing run once, even if the timer thread and a
     * click both call it. The timer is cancelled so no further ticks or end tasks fire. Type 3
     * opens the mall list with the ad's forward id and subject title (falling back to the activity
     * title), 2 opens goods detail, and 1 opens the ad's web page. Anything else, including every
     * call made while bean is null, opens LoginActivity.
     */
    private synchronized void jumpNextActivity(int i) {
        if (left) return;
        left = true;
        if (timer != null) timer.cancel();
        switch (bean == null ? 0 : i) {
            case 3://商品列表
                Bundle b = new Bundle();
                b.putString("id", "" + bean.getForwardid());
                String title;
                if (bean.getSubject_title() != null && bean.getSubject_title().length() >= 1) {
                    title = bean.getSubject_title();
                } else {
                    title = bean.getActivity_title();
                }
                b.putString("title", title);
                b.putString("type", "Advertising");
                JumperUtils.JumpTo(this, MallListActivity.class, b);
                break;
            case 2://商品详情
                Bundle bb = new Bundle();
                bb.putString("good_id", "" + bean.getForwardid());
                bb.putString("type", "Advertising");
                JumperUtils.JumpTo(this, GoodDetailActivity1.class, bb);
                break;
            case 1://H5
                WebViewActivity.actionStart(this, bean.getActivity_title(), bean.getActivity_url(), "Advertising");
                break;
            default:
                JumperUtils.JumpTo(this, LoginActivity.class);
                break;
        }
        num = -1;
        finish();
    }

    /**
     * Runs on the main thread: each message 1 shows the current num and then decrements it. With
     * num 3, successive ticks show 3, 2, 1, 0, after which num is -1 and further ticks change
     * nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (num >= 0) {
                        tvAd.setText("跳过(" + num + ")");
                        num--;
                    }
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for a first back press, consuming it so back cannot leave this screen;
        // other keys and repeated back events return false.
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;

    }

    /**
     * Packs the AdBean and type under the same keys initData reads, then opens this screen.
     */
    public static void actionStart(Context context, AdBean mBean, String type) {
        Bundle b = new Bundle();
        b.putString(TYPE, type);
        b.putSerializable(ADBEAN, mBean);
        JumperUtils.JumpTo(context, AdvertisingActivity.class, b);
    }

    /**
     * @return 查询现在的时间是否在广告的有效期内
     */
    @SuppressLint("SimpleDateFormat")
    private boolean isDate(AdBean.GetGuidePageAdvertResponseEntity.ActivityAdvertListEntity.ActivityAdvertEntity listBean) {
        // Server times have a 'T' between date and time, which is replaced by a space to fit this
        // pattern. If any of the three times fails to parse, the ad counts as out of range. Both
        // ends are exclusive, so an ad whose start equals the current second is not shown.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String StartTime = listBean.getStart_show_time().replaceAll("T", " ");
        String EndTime = listBean.getEndshowtime().replaceAll("T", " ");
        String nowTime = DateUtil.getCurrentDate();
        Date StartDate = null;
        try {
            StartDate = formatter.parse(StartTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Date EndDate = null;
        try {
            EndDate = formatter.parse(EndTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Date inputDate = null;
        try {
            inputDate = formatter.parse(nowTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (inputDate == null || StartDate == null || EndDate == null) return false;
        return inputDate.before(EndDate) && inputDate.after(StartDate);
    }
}
