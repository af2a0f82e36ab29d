/*
 * Shows a dialog with a timeline of up to 24 hourly score bars loaded from the server, plus a
 * marker the user moves by touch. init sizes the window, hooks the touch listeners and calls
 * seturl to fetch the data. On success setView fills in the totals and shows every hour. Touches
 * go to setList(float), which maps a screen x to an hour position. setList(int) then rebuilds the
 * bar adapter, updates the two score texts and moves the marker. setWidth measures the timeline
 * once and caches it in timelineWidth, which the bars and the marker math both read.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.BaseBean;
import com.tordero.grj.sosoliuda.model.bean.CurrentStepListBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.base.BaseDialog;
import com.tordero.grj.sosoliuda.ui.mall.PaymentDetailsActivity1;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.FontUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.RcvAdapterWrapper;
import kale.adapter.item.AdapterItem;

/**
 * 时间表
 */

public class StepDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.dialog_step_lfv)
    LoadingFrameView dialogStepLfv;
    @BindView(R.id.dialog_step_iv)
    ImageView dialogStepIv;
    @BindView(R.id.dialog_step_m)
    TextView dialogStepM;
    @BindView(R.id.dialog_step_mll)
    AutoLinearLayout dialogStepMll;
    @BindView(R.id.dialog_step_mll2)
    AutoLinearLayout dialogStepMll2;
    @BindView(R.id.dialog_step_tv2)
    TextView dialogStepTv2;
    @BindView(R.id.dialog_step_tv4)
    TextView dialogStepTv4;
    @BindView(R.id.dialog_step_tv5)
    TextView dialogStepTv5;
    @BindView(R.id.dialog_step_tv6)
    TextView dialogStepTv6;
    @BindView(R.id.dialog_step_miv1)
    ImageView dialog_step_miv1;
    @BindView(R.id.dialog_step_miv2)
    ImageView dialog_step_miv2;
    /**
     * Replaced on each setList(int) call; it holds the adapter currently attached to
     * mRecyclerView.
     */
    private RcvAdapterWrapper adapter;
    /**
     * onClick uses it to change the main screen or to launch an activity.
     */
    public MainActivity mainActivity;
    /**
     * The hours currently shown, a subList view of listBean.timespanscroelist; DialogStepItem
     * reads its size to find the last bar.
     */
    private List<CurrentStepListBean.TimespanScroeList> list;
    /**
     * Null until the first successful response; setView and both setList overloads dereference it.
     */
    private CurrentStepListBean listBean;
    //长度基数
    private int timelineWidth;
    //三角形半宽
    private int triangleHalfWidth;

    /**
     * context must be a MainActivity, or the cast throws ClassCastException.
     */
    public StepDialog(Context context) {
        super(context);
        mainActivity = (MainActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_step_layout;
    }

    @Override
    protected void init() {
        setOnKeyListener(this);
        // 获得窗体对象
        Window window = getWindow();
        // 设置居中显示
        window.setGravity(Gravity.CENTER);
        // 获得窗体的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.dialog_step_bg);
        // 设置窗口宽度为背景图宽度
        lp.width = drawable.getIntrinsicWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        // 将属性设置给窗体
        window.setAttributes(lp);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Returning true consumes every touch, so the list never scrolls. Each touch event instead
        // moves the marker to the finger's x.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setList(event.getRawX());
                return true;
            }
        });
        // Touches on this row get the same handling as touches on the bars.
        dialogStepMll2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setList(event.getRawX());
                return true;
            }
        });
        list = new ArrayList<>();
        ViewGroup.LayoutParams params = dialogStepLfv.getTvTry().getLayoutParams();
        // The loading view's retry text spans the window width minus 300 width-scaled units, and
        // is 70 such units tall.
        params.width = lp.width - AutoUtils.getPercentWidthSize(300);
        params.height = AutoUtils.getPercentWidthSize(70);
        // Half the triangle's width lets setList(int) center the marker's tip on the chosen hour.
        triangleHalfWidth = ResourcesUtils.getDrawable(R.drawable.dialog_step_triangle)
                .getIntrinsicWidth() / 2;
        // Loading starts as soon as the views are set up, so the progress state shows on first
        // display.
        seturl();
    }

    /**
     * Shows the progress state and subscribes to the current step list. Each failure path installs
     * a retry listener that calls seturl again, so the user can retry any number of times.
     */
    public void seturl() {
        dialogStepLfv.setProgressShown(true);
        subscribe(StringRequest.getInstance().getCurrentStepList(), new HttpSubscriber<BaseBean<CurrentStepListBean>>() {
            @Override
            public void onNext(BaseBean<CurrentStepListBean> carouselBeanBaseBean) {
                LogUtils.e("onNext", "onNext");
                // Responses that arrive after the dialog is dismissed are ignored, so hidden views
                // are not updated.
                if (StepDialog.this != null && StepDialog.this.isShowing()) {
                    // Success needs a non-null body with status 200; any other status shows the
                    // same retry view as a network error.
                    if (carouselBeanBaseBean != null && carouselBeanBaseBean.status == 200) {
                        listBean = carouselBeanBaseBean.data;
                        setView();
                    } else {
                        dialogStepLfv.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                seturl();
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, so HttpSubscriber's own error handling still happens.
                super.onError(e);
                LogUtils.e("onError", "onError");
                if (StepDialog.this != null && StepDialog.this.isShowing()) {
                    dialogStepLfv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            seturl();
                        }
                    });
                }
            }
        });
    }

    /**
     * Requires listBean. Highlights consumescore and residuescore inside their label strings, then
     * shows all hours, which puts the marker on the last hour.
     */
    public void setView() {
        dialogStepLfv.delayShowContainer(true);
        FontUtils.setFontColorRED(dialogStepTv4, ResourcesUtils.getString(R.string.dialog_step_tv4), StringUtils.getAllMoneyStr(listBean.consumescore, false), "#fd621e");
        FontUtils.setFontColorRED(dialogStepTv6, ResourcesUtils.getString(R.string.dialog_step_tv6), StringUtils.getAllMoneyStr(listBean.residuescore, false), "#fd621e");
        // Passing the full size shows every hour; an empty list returns early in setList(int) and
        // leaves the timeline blank.
        setList(listBean.timespanscroelist.size());
    }

    /**
     * The timeline is centered, so width is its left edge on screen. x is clamped to [width,
     * display − width] and divided by the pixels per hour. Example: display 1080 and timelineWidth
     * 720 give width 180 and 30 px per hour, so x 540 yields 12. x 100 clamps to 180, yields 0 and
     * is raised to 1. Needs setWidth to have run.
     */
    public void setList(float x) {
        int width = (UiUtil.getDisplayWidth(SosoliudaApp.getInstance()) - timelineWidth) / 2;
        if (x < width) {
            x = width;
        } else if (x > UiUtil.getDisplayWidth(SosoliudaApp.getInstance()) - width) {
            x = UiUtil.getDisplayWidth(SosoliudaApp.getInstance()) - width;
        }
        float fPos = (x - width) / ((float) timelineWidth / 24.0f);
        // The upper clamp is the number of hours received, not 24, so the marker cannot pass the
        // last hour that has data.
        if (fPos < 1)
            fPos = 1;
        else if (fPos > listBean.timespanscroelist.size()) {
            fPos = listBean.timespanscroelist.size();
        }
        // The fractional position is passed on through UiUtil.setBigDecimal.
        setList(UiUtil.setBigDecimal(fPos));

    }

    /**
     * Shows hours 1 to pos and rebuilds the adapter on every call while the list has hours. A pos
     * below 1 is raised to 1; pos must not exceed the list size.
     */
    public void setList(int pos) {
        // With no hours there is nothing to draw, and the subList and get calls below would fail.
        if (listBean.timespanscroelist.isEmpty()) {
            return;
        }
        if (pos < 1) {
            pos = 1;
        }
        // Measures the timeline on first use; later calls change nothing.
        setWidth();
        list = listBean.timespanscroelist.subList(0, pos);
        // A new layout manager and adapter are built on every call, so the bars are redrawn from
        // scratch for the new range.
        RecyclerView.LayoutManager layoutManager = LayoutManagerUtils
                .getLinearLayoutManager(getContext(), false, false);
        mRecyclerView.setLayoutManager(layoutManager);
        MyAdapter myAdapter = new MyAdapter(list);
        adapter = new RcvAdapterWrapper(myAdapter, layoutManager);
        mRecyclerView.setAdapter(adapter);
        // The last shown hour, at index pos − 1, supplies both the hourly and the cumulative
        // score.
        dialogStepM.setText(StringUtils.getAllMoneyStr(list.get(pos - 1).timescroe, true));
        dialogStepTv2.setText(ResourcesUtils.getString(R.string.dialog_step_tv2, StringUtils.getAllMoneyStr(list.get(pos - 1).sumscore, true)));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The left margin puts the triangle's tip over the end of hour pos, plus the gap between
        // the loading view's edge and the timeline. Example: timelineWidth 720, pos 12,
        // half-triangle 10 and a 900-wide loading view give 30·12 − 10 + 90 = 440. timelineWidth
        // is a multiple of 24, so timelineWidth / 24 is exact.
        int x = (int) (timelineWidth / 24 * pos - triangleHalfWidth +
                (float) (dialogStepLfv.getWidth() - timelineWidth) / 2f);
        params.setMargins(x, 0, 0, 5);
        dialogStepMll.setLayoutParams(params);
    }

    /**
     * Its body runs only while timelineWidth is 0, so the layout params are set once per dialog.
     */
    public void setWidth() {
        if (timelineWidth == 0) {
            int x = ResourcesUtils.getDrawable(R.drawable.dialog_step_time1).getIntrinsicWidth();
            // margin is how much wider the time2 image is than time1; miv2 gets that much extra
            // width below.
            int margin = ResourcesUtils.getDrawable(R.drawable.dialog_step_time2).getIntrinsicWidth() -
                    ResourcesUtils.getDrawable(R.drawable.dialog_step_time1).getIntrinsicWidth();
            // Rounded down to a multiple of 24 so each hourly bar gets a whole number of pixels:
            // for example 730 becomes 720, or 30 per hour.
            timelineWidth = x - (x % 24);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                    mRecyclerView.getLayoutParams();
            // The list gets exactly the rounded width, so 24 bars each timelineWidth / 24 wide
            // fill it.
            layoutParams.width = timelineWidth;
            layoutParams.height = AutoUtils.getPercentWidthSize(20);
            layoutParams.gravity = Gravity.CENTER;
            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams)
                    dialog_step_miv1.getLayoutParams();
            layoutParams3.width = timelineWidth;
            layoutParams3.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams3.gravity = Gravity.CENTER;
            layoutParams3.setMargins(0, AutoUtils.getPercentHeightSize(5), 0, 0);
            LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams)
                    dialog_step_miv2.getLayoutParams();
            layoutParams4.width = timelineWidth + margin;
            layoutParams4.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams4.gravity = Gravity.CENTER;
            layoutParams4.setMargins(0, AutoUtils.getPercentHeightSize(5), 0, 0);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    /**
     * dialog_step_iv only closes the dialog. tv7 calls mainActivity.setChioceItem(3) and tv5 opens
     * PaymentDetailsActivity1, and each of them closes the dialog too.
     */
    @OnClick({R.id.dialog_step_iv, R.id.dialog_step_tv7, R.id.dialog_step_tv5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_step_iv:
                dismiss();
                break;
            case R.id.dialog_step_tv7://去兑换商城
                mainActivity.setChioceItem(3);
                dismiss();
                break;
            case R.id.dialog_step_tv5:
                JumperUtils.JumpTo(mainActivity, PaymentDetailsActivity1.class);
                dismiss();
                break;
        }
    }

    /**
     * Returns true for every key, so no key reaches the default dialog handling. Back is acted on
     * only at ACTION_UP, so one press dismisses once.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    dismiss();
                    break;
            }
        }
        return true;
    }

    /**
     * Every item shares the type -1, so every row is a DialogStepItem.
     */
    public class MyAdapter extends CommonRcvAdapter<CurrentStepListBean.TimespanScroeList> {

        protected MyAdapter(List<CurrentStepListBean.TimespanScroeList> data) {
            super(data);
        }

        @Override
        public Integer getItemType(CurrentStepListBean.TimespanScroeList timespanScroeList) {
            return -1;
        }

        @NonNull
        @Override
        public AdapterItem<CurrentStepListBean.TimespanScroeList> createItem(Object type) {
            return new DialogStepItem();
        }
    }

    /**
     * One hourly bar; its width is a 24th of timelineWidth, so it needs setWidth to have run.
     */
    class DialogStepItem extends SimpleItem<CurrentStepListBean.TimespanScroeList> {

        @BindView(R.id.dialog_step_itemll)
        LinearLayout dialogStepItemll;

        @Override
        public int getLayoutResId() {
            return R.layout.dialog_step_item;
        }

        @Override
        public void handleData(CurrentStepListBean.TimespanScroeList s, int position) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(timelineWidth / 24,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            dialogStepItemll.setLayoutParams(params);
            // The first bar gets the left-rounded background. The last bar gets the right-rounded
            // one only at index 23, the 24th hour, so a partial day ends in a square block. list
            // is the field that setList(int) set before building this adapter.
            if (position == 0) {
                dialogStepItemll.setBackgroundResource(R.drawable.bg_blue_left);
            } else {
                if (position == list.size() - 1) {
                    if (position == 23) {
                        dialogStepItemll.setBackgroundResource(R.drawable.bg_blue_rigth);
                    } else {
                        dialogStepItemll.setBackgroundResource(R.color.c33a7ff);
                    }
                } else {
                    dialogStepItemll.setBackgroundResource(R.color.c33a7ff);
                }
            }
        }
    }
}
