/*
 * Shows a window docked to the bottom of the screen that lists the child topics of the parent id
 * passed in the intent. Topics are fetched 20 at a time through StringRequest.searchTopical and
 * shown in a RecyclerView inside a pull-to-refresh frame. Pull-down resets to page 1, and pull-up
 * advances pagenum until totalPage; both go through getChildList, whose callback replaces the
 * shared chat_topics list on page 1 and appends to it otherwise. EventBus events for a deleted or
 * published topic reload page 1; registration happens in onCreate and ends in onDestroy. Touching
 * outside, pressing back or tapping the back icon closes it with a custom exit animation.
 */
package com.tordero.grj.sosoliuda.ui.topic2;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.SearchSubjectBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ChildTopicListActivity extends Activity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_addtopic)
    ImageView ivAddtopic;

    private ChildTopicListAdapter2 childTopicListAdapter2;
    private String id;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout mRefreshView;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;

    /**
     * pagenum is the 1-based page currently wanted; response callbacks compare against it.
     * totalPage is set only from a non-empty page-1 response, so it stays 0 until then and a
     * pull-up meanwhile just reports no more data.
     */
    private int pagenum;
    private int pagesize;
    private int totalPage;
    private int totalNum;
    /**
     * Shared by the response callbacks and the adapter; never reassigned, only cleared and
     * refilled.
     */
    private List<SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> chat_topics=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_topic_list);
        EventBus.getDefault().register(this);
        // Must run before the list and refresh setup below, since recyclerView, mRefreshView and
        // loadingFv are null until bound.
        ButterKnife.bind(this);
        setHeightAndWidth();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        childTopicListAdapter2 = new ChildTopicListAdapter2();
        recyclerView.setAdapter(childTopicListAdapter2);

        // Kept in id so refresh, load-more, the event handlers and the add button reuse it;
        // getStringExtra gives null if the extra is absent.
        id = getIntent().getStringExtra("topic_id");
        pagenum =1;
        // Must match the literal 20 used to derive totalPage from the item count in the response
        // callback.
        pagesize =20;
        // Empty strings are sent for every filter besides the parent id.
        getChildList(id,"","","","","","","");
        initRefresh();
    }
    public void initRefresh(){
        final MaterialHeader header = new MaterialHeader(this);
        header.setPadding(0, UiUtil.dip2px(this, 30), 0, 0);
        mRefreshView.setResistance(1.7f);
        mRefreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        mRefreshView.setPinContent(true);
        mRefreshView.setKeepHeaderWhenRefresh(false);
        mRefreshView.setDurationToCloseHeader(1000);
        mRefreshView.setHeaderView(header);
        mRefreshView.addPtrUIHandler(header);
        mRefreshView.disableWhenHorizontalMove(true);
        mRefreshView.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
              // Example: 45 items give totalPage 3, so pull-ups request pages 2 and 3, and a
              // pull-up while pagenum is 3 falls to the else branch.
              if (pagenum < totalPage) {//一页20条数据
                    pagenum++;
                    getChildList(id,"","","","","","","");
                               } else {
                   // No request is sent on this path, so the frame must be released here;
                   // otherwise only a response callback calls refreshComplete.
                   mRefreshView.refreshComplete();
                   ToastUtils.toastShort("无更多数据");
               }
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshData();
            }
        });
    }
    public void setHeightAndWidth(){
        Window window=this.getWindow();
        // FLAG_NOT_TOUCH_MODAL passes touches outside this window to windows behind it, and
        // FLAG_WATCH_OUTSIDE_TOUCH still reports them here as ACTION_OUTSIDE, which onTouchEvent
        // uses to close.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        window.setGravity(Gravity.BOTTOM);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Example: on a display 1920 pixels tall the window is 1536 pixels tall and sits at the
        // bottom because of the gravity set above.
        lp.height = (int) (display.getHeight() * 0.8); // 高度设置为屏幕的0.8
        lp.width = (int) (display.getWidth() * 1.0); // 宽度设置为屏幕宽度
        window.setAttributes(lp);
    }
    /**
     * Reloads page 1 after a delete event; unlike refreshData it does not show the progress view
     * first.
     */
    @Subscriber(tag = "delete_my_topical_success")
    public void replysuccess(String data){
        pagenum =1;
        getChildList(id,"","","","","","","");
    }

    private void getChildList(String parent_id,String title,String tag,String is_read,String is_comment,String from_user_id,String min_create_time,String max_create_time) {
        // Captures the page this request was sent for. If pagenum has moved by the time the answer
        // arrives, for example a refresh reset it to 1 while page 3 was loading, the response is
        // dropped, including its refreshComplete.
        final int requestPage = pagenum;
        StringRequest.getInstance().searchTopical(pagenum+"",pagesize+"",parent_id,title,tag,is_read,is_comment,from_user_id,min_create_time,max_create_time)
                .subscribe(new HttpSubscriber<SearchSubjectBean>() {
                    @Override
                    public void onNext(SearchSubjectBean getSubjectListBean) {
                        if (requestPage != pagenum) {
                            return;
                        }
                        mRefreshView.refreshComplete();
                        if (getSubjectListBean != null) {
                         // An error payload shows the error view; its retry re-sends the same
                         // filters for whatever pagenum is then.
                         if     (getSubjectListBean.error_response != null ) {
                             loadingFv.setErrorShown(true, new View.OnClickListener() {
                                 @Override
                                 public void onClick(View v) {
                                     loadingFv.setProgressShown(true);
                                     getChildList(parent_id,title,tag,is_read,is_comment,from_user_id,min_create_time,max_create_time);
                                 }
                             });
                         }else if (getSubjectListBean.getGet_chat_topic_list_response() != null
                                    && getSubjectListBean.getGet_chat_topic_list_response().getChat_topics()!= null
                                    && getSubjectListBean.getGet_chat_topic_list_response().getChat_topics().getChat_topic() != null
                                    && getSubjectListBean.getGet_chat_topic_list_response().getChat_topics().getChat_topic().size() > 0) {
                            loadingFv.setContainerShown(true,0);
                            // Example: total_item "45" gives pages 2 with remainder 5, so
                            // totalPage 3; "40" gives 2; "0" gives 1. A negative count matches no
                            // branch and leaves totalPage as it was.
                            if (pagenum ==1){
                                String total = getSubjectListBean.getGet_chat_topic_list_response().getTotal_item();
                                totalNum = Integer.valueOf(total);
                                int pages = totalNum /20;
                                if (totalNum >0 && totalNum %20==0){
                                    totalPage = pages;
                                }else if (totalNum ==0){
                                    totalPage =1;
                                }else if (totalNum >0 && totalNum %20!=0){
                                    totalPage = pages+1;
                                }
                                // Clearing only once a non-empty page 1 has arrived keeps the old
                                // rows on screen until their replacements are ready.
                                chat_topics.clear();
                            }
                            // notifyDataSetChanged redraws every row, since the change is not
                            // reported as a range.
                            chat_topics.addAll(getSubjectListBean.getGet_chat_topic_list_response().getChat_topics().getChat_topic());
                            childTopicListAdapter2.notifyDataSetChanged();

                          }else {
                              // An empty or missing later page leaves the list as it is; an empty
                              // page 1 clears it. The empty view appears only when nothing is listed.
                              if (pagenum ==1) {
                                  chat_topics.clear();
                                  totalNum = 0;
                                  totalPage = 1;
                                  childTopicListAdapter2.notifyDataSetChanged();
                              }
                              if (chat_topics.size() !=0) {
                                  ToastUtils.toastShort("没有更多数据了");
                              }else {
                                  loadingFv.setNoShown(true);
                              }
                        }



                    }
                }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (requestPage != pagenum) {
                            return;
                        }
                        mRefreshView.refreshComplete();
                        // A failed later page steps pagenum back, so the next pull-up asks for the
                        // same page again; page 1 stays at 1.
                        if (pagenum !=1){
                            pagenum--;
                        }
                        loadingFv.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingFv.setProgressShown(true);
                                getChildList(parent_id,title,tag,is_read,is_comment,from_user_id,min_create_time,max_create_time);
                            }
                        });
                    }


        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_OUTSIDE arrives only because setHeightAndWidth set FLAG_WATCH_OUTSIDE_TOUCH;
        // returning true consumes it.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            finishThis();
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }
    @Override
    public void onBackPressed() {
        finishThis();
    }

    private void finishThis() {
        finish();
        // Overrides the default transition with no enter animation and the given exit animation;
        // it has to be called right after finish to apply to this close.
        overridePendingTransition(0, R.anim.photo_dialog_out_anim2);
    }
    /**
     * Both ids reach this method through the debouncing listeners set when the activity is bound.
     */
    @OnClick({R.id.iv_addtopic, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishThis();
                break;
            case R.id.iv_addtopic:
                // Passes the parent id as topicalid, together with fixed marker values, to the
                // publish screen.
                Bundle bundle=new Bundle();
                bundle.putString("topicalid",id);
                bundle.putString("childTopic","childTopic");
                bundle.putString("topictype","child");
                bundle.putString("type","1");
                JumperUtils.JumpTo(ChildTopicListActivity.this, SubjectPublishActivity2.class,bundle);
                break;

        }
    }

    /**
     * A publish event reloads page 1 with the progress view shown.
     */
    @Subscriber(tag = "publish_dynamic_topical_success")
    private void updateWhenPublish(String data) {
        refreshData();
    }

    /**
     * Resetting pagenum before sending also makes any in-flight later-page response fail its
     * requestPage check, so it cannot append to the fresh list.
     */
    private void refreshData() {
        pagenum=1;
        loadingFv.setProgressShown(true);
        getChildList(id, "", "", "", "", "", "", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public class ChildTopicListAdapter2 extends RecyclerView.Adapter<ChildTopicListAdapter2.MyViewholder> {

        @Override
        public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent leaves the row without layout params, so they are set
            // explicitly to make each row span the list's width and wrap its height.
            View inflate = View.inflate(ChildTopicListActivity.this, R.layout.item_child_list, null);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            inflate.setLayoutParams(params);
            return new MyViewholder(inflate);
        }

        @Override
        public void onBindViewHolder(MyViewholder holder, int position) {
            // Empty titles fall back to a placeholder, while empty content shows nothing.
            holder.tvTitle.setText(TextUtils.isEmpty(chat_topics.get(position).getTitle())?"无标题":chat_topics.get(position).getTitle());
            holder.tvContent.setText(TextUtils.isEmpty(chat_topics.get(position).getContent())?"":chat_topics.get(position).getContent());
            // create_time holds seconds, hence the multiplication by 1000 for milliseconds; "——"
            // stands in for a missing time. Example: "1500000000" becomes 1500000000000 ms before
            // formatting.
            String create_time =TextUtils.isEmpty(chat_topics.get(position).getCreate_time())?"——"
                    :DateUtil.getDateToString(Long.parseLong(chat_topics.get(position).getCreate_time())*1000,"yyyy-MM-dd HH:mm:ss");
            if (chat_topics.get(position).getFrom_user()!=null){
                // The formatted time string is passed through getTimeFormatText for display; the
                // quoted real name comes first and the publish wording last.
                holder.tvFromuser.setText("\""+chat_topics.get(position).getFrom_user().getReal_name()+"\""+"于" +("——".equals(create_time)?"——":DateUtil.getTimeFormatText(create_time))+"发布");
            }else {
                // Without a from_user the author slot shows the dash placeholder instead of a
                // name.
                holder.tvFromuser.setText("——"+"于" +("——".equals(create_time)?"——":DateUtil.getTimeFormatText(create_time))+"发布");
            }


        }
        @Override
        public int getItemCount() {
            return chat_topics==null?0:chat_topics.size();
        }

        class MyViewholder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_content)
            TextView tvContent;
            @BindView(R.id.tv_fromuser)
            TextView tvFromuser;

            @BindView(R.id.linear_root)
            AutoLinearLayout linearRoot;



            public MyViewholder(View itemView) {
                super(itemView);
                // Binding in the constructor fills linearRoot before the click listener is
                // attached to it.
                ButterKnife.bind(this, itemView);
                linearRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                            Bundle bundle=new Bundle();
                            // getPosition is read at click time, so the id, parent id and position
                            // sent always match the item the holder currently shows, even after
                            // the list is reloaded.
                            bundle.putString("topicalid",chat_topics.get(getPosition()).getId());
                            bundle.putString("partentid",chat_topics.get(getPosition()).getParent_id());
                            bundle.putInt("position",getPosition());
                            bundle.putString("isChildToipc","ischild");
                            JumperUtils.JumpTo(ChildTopicListActivity.this, TopicDetailActivity3.class,bundle);

                    }
                });

            }
        }
    }
}
