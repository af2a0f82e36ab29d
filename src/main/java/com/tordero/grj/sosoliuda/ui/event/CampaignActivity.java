/*
 * Shows two grids of events, one built from the underway list and one from the coming list, loaded
 * from getEventList inside a loading frame and a swipe-to-refresh container. initUI sets the
 * layout and configures the bar and grids, and initData creates the dialog, starts the first load
 * and attaches the refresh handler. The same load runs again on pull, on error retry and on the
 * tagged bus event. Header taps open ComingSoonActivity with an event type, and tier taps show a
 * one-button dialog whose text depends on which tier was tapped.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.EventBean;
import com.tordero.grj.sosoliuda.model.bean.EventResponse2;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.EventItem;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.item.AdapterItem;

import org.simple.eventbus.Subscriber;

/**
 * 活动
 */
public class CampaignActivity extends SosoBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar action_bar;

    @BindView(R.id.working_rv)
    NoScrollRecyclerView workingRv;

    @BindView(R.id.comming_rv)
    NoScrollRecyclerView commingRv;

    @BindView(R.id.loading_fv)
    LoadingFrameView loadingLayout;

    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refreshView;

    @BindView(R.id.dv_text)
    TextView mDvText;

    @BindViews({R.id.one_day_dream, R.id.two_day_dream, R.id.three_day_dream})
    List<TextView> mDreamTexts;

    @BindViews({R.id.number_one, R.id.number_two, R.id.number_three})
    List<SimpleDraweeView> mNumberTexts;

    /**
     * Created in initData and used by onClick, so a tier tap before initData would find it null.
     */
    private UserDialog dialog;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_campaign);
        action_bar.addLeftTextView(R.string.activity,R.drawable.back);
        action_bar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The progress state is shown at once, so the screen starts in loading mode before the
        // first response arrives.
        loadingLayout.setProgressShown(true);
        workingRv.setFocusable(false);
        // Both grids use two columns, but only workingRv has focus and nested scrolling turned
        // off.
        workingRv.setLayoutManager(LayoutManagerUtils.getGridLayoutManager(this, 2));
        commingRv.setLayoutManager(LayoutManagerUtils.getGridLayoutManager(this, 2));
        workingRv.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        dialog = new UserDialog(this);
        // The first load starts before the refresh listener is attached, and both paths call the
        // same uploadData.
        uploadData();
        StringUtils.setTextContentStyle(this,mDvText,mDvText.getText().toString().trim()
                ,R.color.cde1c1c,1,2);
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                uploadData();
            }
        });
    }

    /**
     * Runs when an event bus post carries the tag getnowstepconfig. The message content is
     * ignored, and a full list reload runs.
     */
    @Subscriber(tag = "getnowstepconfig")
    public void refreshTarget(String message){
        uploadData();
    }

    /**
     * 加载活动列表数据
     */
    public void uploadData() {
        // loadingLayout is null before binding and after unbind, so no request starts at those
        // times.
        if (loadingLayout != null) {
            loadingLayout.setProgressShown(true);
            subscribe(StringRequest.getInstance().getEventList(), new HttpSubscriber<EventResponse2>() {
                @Override
                public void onNext(EventResponse2 eventResponse) {
                    // Any response, even one without a payload, stops the refresh indicator here.
                    loadingLayout.delayShowContainer(true);
                    refreshView.setRefreshing(false);
                    if (eventResponse.useractivityhome_response != null) {
                        // The nested model, its underways and comings holders, and their lists are
                        // all expected to be non-null once the response object exists.
                        List<EventBean> underwaysList = eventResponse.useractivityhome_response.useractivityhomemodel.underways.underway;
                        // An empty list clears the adapter, so no items remain after a refresh that
                        // returns none.
                        if (underwaysList.size() > 0) {
                            // A fresh adapter is built for each response, and true marks the
                            // underway grid for EventItem.
                            EventAdapter eventAdapter = new EventAdapter(underwaysList, true);
                            workingRv.setAdapter(eventAdapter);
                        } else {
                            workingRv.setAdapter(null);
                        }
                        List<EventBean> comingsList = eventResponse.useractivityhome_response.useractivityhomemodel.comings.coming;
                        if (comingsList.size() > 0) {
                            commingRv.setAdapter(new EventAdapter(comingsList, false));
                        } else {
                            commingRv.setAdapter(null);
                        }
                    } else {
                        // A response without useractivityhome_response is handled like a failure:
                        // the error state offers a retry that reruns the load.
                        loadingLayout.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                uploadData();
                            }
                        });
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The base HttpSubscriber handling runs first. Then the refresh indicator
                    // stops and the same error state with a retry appears.
                    super.onError(e);
                    refreshView.setRefreshing(false);
                    loadingLayout.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            uploadData();
                        }
                    });
                }
            });
        }
    }

    /**
     * 跳转活动列表
     * @param view
     */
    @OnClick({R.id.ll_event_underway, R.id.ll_event_coming_soon})
    public void onJumperList(View view) {
        Bundle bundle = new Bundle();
        // An id outside the two cases leaves the bundle without event_type, and the jump still
        // happens.
        switch (view.getId()) {
            case R.id.ll_event_underway:
                bundle.putInt("event_type",1);
                break;
            case R.id.ll_event_coming_soon:
                bundle.putInt("event_type",3);
                break;
        }
        // Both headers open the same screen, and only the event_type value, 1 or 3, differs.
        JumperUtils.JumpTo(CampaignActivity.this, ComingSoonActivity.class, bundle);
    }

    /**
     * 显示段位说明对话框
     * @param view
     */
    @OnClick({R.id.one, R.id.two, R.id.three})
    public void onClick(View view) {
        // These defaults hold if the id matches no case. They share three of their four values
        // with the R.id.one case.
        String campText_one = "百";
        String campText_two = "步数";
        String campText_three = "百";
        String campText_four = "专业";
        switch (view.getId()) {
            case R.id.one:
                campText_one = "百万级专业段";
                campText_two = "步数";
                campText_three = "百";
                campText_four = "专业";
                break;
            case R.id.two:
                campText_one = "十万级业余段";
                campText_two = "钱脚忙";
                campText_three = "十";
                campText_four = "业余";
                break;
            case R.id.three:
                campText_one = "万级休闲段";
                campText_two = "参与活动";
                campText_three = "";
                campText_four = "休闲";
                break;
        }
        //显示dialog
        dialog.showCampaingnSingleButtonDialog(String.format(getResources().getString(R.string.big_v_text),
                campText_two, campText_one, campText_three, campText_four), "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Static entry point that opens this screen through JumperUtils with no extras.
     */
    public static void actionStart(Context context) {
        JumperUtils.JumpTo(context,CampaignActivity.class);
    }

    /**
     * 活动列表适配器
     */
    public class EventAdapter extends CommonRcvAdapter<EventBean> {
        /**
         * Fixed for each adapter and handed to every EventItem it creates.
         */
        private boolean isWorking;

        EventAdapter(@Nullable List<EventBean> data, boolean work) {
            super(data);
            isWorking = work;
        }

        @NonNull
        @Override
        public AdapterItem createItem(Object type) {
            // The type argument is ignored, so every row uses the same EventItem kind, built with
            // this adapter's flag and the activity.
            return new EventItem(isWorking,CampaignActivity.this);
        }
    }

}
