/*
 * Shows a paged ranking list for one event, with two boards selected by tag 1 and tag 2 through
 * the all_top and user_friend_top tabs. When the user takes part, a header also shows the user's
 * own rank. initData reads the event's parameters from the intent, attaches the adapter, and then
 * either installs the header (whose creation starts the first load) or loads at once. loadData
 * works out the page number and calls iniTopsData; its subscriber fills the header from my_top and
 * hands all_top rows to onDataSuccess with a page size of 20. mEventTopTag is shared state: tab
 * clicks set it, and every later load, including pull refresh, sends it.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.EventResponse2;
import com.tordero.grj.sosoliuda.model.bean.EventTopBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.EventTopItem2;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import kale.adapter.item.AdapterItem;

public class EventTopActivity extends RefreshListActivity<EventTopBean>
        implements View.OnClickListener {

    @BindView(R.id.back_ll)
    LinearLayout mBackll;
    @BindView(R.id.iv_clock)
    ImageView mIvClock;
    @BindView(R.id.tv_date)
    TextView mTvDateLeft;
    @BindView(R.id.no_use_tv)
    TextView mNoUseTv;
    @BindView(R.id.no_use_line)
    ImageView mNoUseLine;
    @BindView(R.id.used_tv)
    TextView mUsedTv;
    @BindView(R.id.used_line)
    ImageView mUsedLine;
    @BindView(R.id.all_top)
    RelativeLayout mAllTop;
    @BindView(R.id.user_friend_top)
    RelativeLayout mUserFriendTop;

    /**
     * Sent as the tag of every ranking request; set to 1 by the all_top tab and to 2 by the
     * user_friend_top tab.
     */
    private int mEventTopTag = 1;      //1:全局的排行榜 2:好友间的排行榜
    private int mEventID;
    /**
     * Read from the app cache in initData and sent with every ranking request.
     */
    private String mUserId;
    private int mEventStatus;
    private int mEventType;
    /**
     * The "event_attend" extra must be present; only the value "1" adds the own-rank header.
     */
    private String isAttend;
    /**
     * Holder of the own-rank header views. It stays null when the user does not take part, and
     * then iniTopsData skips filling it.
     */
    ViewHolder mViewHolder = null;

    @Override
    public int getLayoutId() {
        return R.layout.campaign_billboard;
    }

    @Override
    protected void initData() {
        mUserId = SosoliudaApp.getACache().getAsString("user_id");
        // All of these are read from the launching intent's extras, which must exist; top_status
        // is later sent as the event status.
        mEventStatus = getIntent().getExtras().getInt("top_status");
        mEventType = getIntent().getExtras().getInt("top_type");
        mEventID = getIntent().getExtras().getInt("event_id");
        isAttend = getIntent().getExtras().getString("event_attend");
        mRecyclerView.setAdapter(adapter);
        if (isAttend.equals("1")){
            // The first time through, a header is added; getHeadView itself calls loadData, so
            // this branch needs no separate load. When a header already exists, loading happens
            // only if mViewHolder is set.
            if (adapter.getHeaderCount() == 0){
                adapter.setHeaderView(getHeadView());
            }else if (mViewHolder != null){
                loadData(false);
            }
        }else {
            loadData(false);
        }
        mAllTop.setOnClickListener(this);
        mUserFriendTop.setOnClickListener(this);
        mBackll.setOnClickListener(this);
        // The initial tab state matches the starting mEventTopTag of 1.
        mNoUseTv.setSelected(true);
        mUsedTv.setSelected(false);
        mNoUseLine.setVisibility(View.VISIBLE);
        mUsedLine.setVisibility(View.INVISIBLE);
    }

    @Override
    public void loadData(boolean getMore){
        super.loadData(getMore);
        // The next page is derived from the rows already held: with 40 rows, 40 / 20 = 2, the
        // remainder is 0, then +1 gives page 3. A fresh load always restarts at page 1.
        if (getMore) {
            mPage = (list.size() / 20);
            if ((list.size() % 20) != 0) {
                mPage++;
            }
            mPage++;
        } else {
            mPage = 1;
        }
        // Only a first-page load calls setLoading(1); loading more pages does not.
        if (mPage == 1) {
            setLoading(1);
        }
        // The current tag picks which board the server returns for this page.
        iniTopsData(mPage,mEventTopTag);
    }

    @Override
    protected AdapterItem<EventTopBean> initItem(Integer type) {
        // Every row type uses EventTopItem2, so the type argument has no effect.
        return new EventTopItem2(EventTopActivity.this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_ll:
                finish();
                break;
            // Switching tabs updates the selected styling, stores the new tag and reloads from
            // page 1.
            case R.id.all_top:
                mNoUseTv.setSelected(true);
                mUsedTv.setSelected(false);
                mNoUseLine.setVisibility(View.VISIBLE);
                mUsedLine.setVisibility(View.INVISIBLE);
                mEventTopTag = 1;
                loadData(false);
                break;
            case R.id.user_friend_top:
                mNoUseTv.setSelected(false);
                mUsedTv.setSelected(true);
                mNoUseLine.setVisibility(View.INVISIBLE);
                mUsedLine.setVisibility(View.VISIBLE);
                mEventTopTag = 2;
                loadData(false);
                break;
            default:
                break;
        }
    }

    /**
     * Requests one page of a board, sending the event id, tag, user id, event status and page
     * number. The response must carry activity_all_tops with a non-null all_top list.
     */
    public void iniTopsData(int pageNum,int tag){
        HttpSubscriber<EventResponse2>httpSubscriber = new HttpSubscriber<EventResponse2>() {
            @Override
            public void onNext(EventResponse2 eventResponse2) {
                setLoading(0);
                // The empty state is used only when there are no rows and no own-rank entry; then
                // onDataSuccess is not called and a fixed text and icon are shown.
                if(eventResponse2.activity_all_tops.all_top.size() == 0
                        && eventResponse2.activity_all_tops.my_top == null){
                    setLoading(4);
                    loadingFv.setNoInfo("暂无数据");
                    loadingFv.setNoIcon(R.drawable.hdfy_icon_pic);
                }else {
                    if (!TextUtils.isEmpty(eventResponse2.activity_all_tops.clearing_date)){
                        mTvDateLeft.setText(eventResponse2.activity_all_tops.clearing_date);
                    }
                    // The header is filled only when it exists and the response has my_top; rank
                    // and step count are written even when the nickname or avatar is empty.
                    if (mViewHolder != null && eventResponse2.activity_all_tops.my_top != null){
                        EventTopBean bean = eventResponse2.activity_all_tops.my_top;
                        if (!TextUtils.isEmpty(bean.nick)) {
                            //用户昵称
                            mViewHolder.mUserName.setText(bean.nick);
                        }
                        if (!TextUtils.isEmpty(bean.avatar)) {
                            // Exactly one avatar view is shown: a sex equal to the fixed value
                            // shows mUserAvatar1, while any other or empty sex shows mUserAvatar;
                            // the other view is hidden. With no avatar URL, neither visibility is
                            // changed.
                            if (!TextUtils.isEmpty(bean.sex)) {
                                if (bean.sex.equals("男")) {
                                    mViewHolder.mUserAvatar1.setVisibility(View.VISIBLE);
                                    mViewHolder.mUserAvatar.setVisibility(View.GONE);
                                    FrescoUtils.loadImage(bean.avatar, mViewHolder.mUserAvatar1);
                                } else {
                                    mViewHolder.mUserAvatar1.setVisibility(View.GONE);
                                    mViewHolder.mUserAvatar.setVisibility(View.VISIBLE);
                                    FrescoUtils.loadImage(bean.avatar, mViewHolder.mUserAvatar);
                                }
                            } else {
                                mViewHolder.mUserAvatar1.setVisibility(View.GONE);
                                mViewHolder.mUserAvatar.setVisibility(View.VISIBLE);
                                FrescoUtils.loadImage(bean.avatar, mViewHolder.mUserAvatar);
                            }
                        }
                        //用户排名
                        mViewHolder.mUserTop.setText("第" + String.valueOf(bean.topnum) + "名");
                        // The rank line uses topnum between a fixed prefix and suffix; the step
                        // count is shown as a plain number, e.g. 1234 becomes "1234".
                        mViewHolder.mStepNumber.setText(String.valueOf(bean.step_count));
                    }
                    // 刷新数据
                    onDataSuccess(eventResponse2.activity_all_tops.all_top, 20);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setLoading(2);
            }
        };
        // Subscribing sends the request with the given page and tag; the subscriber above handles
        // the result.
        subscribe(ObjectRequest.getInstance().getAllEventTopList(mEventID,tag,mUserId,mEventStatus,pageNum),httpSubscriber);
    }
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    /**
     * mViewHolder is set before loadData is called, so a response can already fill the header; the
     * view is returned for the caller to install as the adapter header.
     */
    public View getHeadView(){
        View v = View.inflate(this, R.layout.user_top_head_view_layout,null);
        mViewHolder = new ViewHolder(v);
        loadData(false);
        return v;
    }

    /**
     * A pull refresh reloads page 1 of the board chosen by the current tag.
     */
    @Override
    public void refreshInitData() {
        super.refreshInitData();
        loadData(false);
    }

    /**
     * Holds the own-rank header views; its fields are filled through ButterKnife when it is built.
     */
    static class ViewHolder {
        @BindView(R.id.user_top)
        TextView mUserTop;
        @BindView(R.id.user_name)
        TextView mUserName;
        @BindView(R.id.step_number)
        TextView mStepNumber;
        @BindView(R.id.user_head)
        SimpleDraweeView mUserAvatar;
        @BindView(R.id.user_head1)
        SimpleDraweeView mUserAvatar1;

        /**
         * view must be the inflated header layout, because every bound id is looked up in it.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
