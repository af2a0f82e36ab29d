/*
 * Shows a paged list of events that are either in progress or about to start, chosen by the
 * "event_type" intent extra. initData sets the action bar title and mode, then loads page 1. A
 * pull refresh or an event-bus message tagged "getnowstepconfig" reloads from page 1, and loading
 * more works out the next page from the list size. Results go to onDataSuccess, while an empty
 * first page or an error switches the loading view's state.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.EventBean;
import com.tordero.grj.sosoliuda.model.bean.EventResponse2;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.ComingSoonItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.List;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.Subscriber;

public class ComingSoonActivity extends RefreshListActivity<EventBean> {



    @BindView(R.id.action_bar)
    ActionBar actionBar;
    /**
     * Set in initData and handed to each list item created by initItem.
     */
    boolean isUnderway; //是否进行中
    private int eventType; //活动类型





    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<EventBean> initItem(Integer type) {
        // Each item receives whatever isUnderway holds when the item is created.
        return  new ComingSoonItem(this,isUnderway);
    }

    @Override
    protected void initData() {




        actionBar.addLeftTextView(R.string.ready_start, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // getInt returns 0 when the key is absent, so a missing type falls into the "starting
        // soon" branch below.
        eventType=getIntent().getExtras().getInt("event_type");



        if(eventType==1) {//进行中
            isUnderway=true;
            actionBar.setLeftViewText(R.string.working);
        }else{
            isUnderway=false;
            actionBar.setLeftViewText(R.string.ready_start);//即将开始
        }
        loadData(false);




    }

    @Override
    public void loadData(final boolean getMore) {
        super.loadData(getMore);
        if (getMore) {
            // Works out the next page from the size of the list. For example, 20 items give 20/10
            // = 2 with no remainder, so mPage becomes 3.
            mPage = list.size() / 10;
            if (list.size() % 10 != 0) {
                mPage++;
            }
            mPage++;
        } else {
            mPage = 1;
        }


        // The full loading view is shown only for the first page, so loading more keeps the
        // current list on screen.
        if (mPage == 1) {
            setLoading(1);
        }

        subscribe(ObjectRequest.getInstance().getEventList(mPage, 0,eventType), new HttpSubscriber<EventResponse2>() {
            @Override
            public void onNext(EventResponse2 response) {
                List<EventBean> data = response.activity_page_list_response.activitypagelist.activitypages;
                // A non-empty result is passed on with page size 10, the same size used in the
                // page arithmetic above.
                if (data != null && data.size() > 0) {
                    setLoading(0);
                    onDataSuccess(data, 10);
                } else if (mPage == 1) {
                    setLoading(4);
                    loadingFv.setNoInfo("暂无数据");
                    loadingFv.setNoIcon(R.drawable.hdfy_icon_pic);
                } else {
                    setLoading(0);
                    ToastUtils.toastShort("没有更多数据");
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // State 2 is set after the base error handling runs.
                setLoading(2);
            }
        });



    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coming_soon;
    }

    @Override
    public void refreshInitData() {
        super.refreshInitData();
        loadData(false);
    }


    /**
     * Event-bus hook: any post with this tag reloads from page 1, and the string payload is
     * ignored.
     */
    @Subscriber(tag = "getnowstepconfig")
    public void refreshTarget(String empty) {
        loadData(false);
    }
}
