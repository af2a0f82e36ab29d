/*
 * Lets the user search topics by title, optionally narrowed to a creation-time range, and act on
 * each result. initData reads the parent id from the intent, decides whose topics to query, hides
 * the filter bar when a parent id is set, and sets up the list and pull handlers. Button clicks,
 * pull-to-refresh and load-more all call turnToSearch with the shared page number, keyword, user
 * id and time bounds. Its results are appended to chat_topic, which the adapter displays. Adapter
 * callbacks open detail, publish and edit screens, share a topic, or delete it after confirmation
 * and drop it from the list.
 */
package com.tordero.grj.sosoliuda.ui.topic;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.DeleteSubjectBean;
import com.tordero.grj.sosoliuda.model.bean.PackResponse;
import com.tordero.grj.sosoliuda.model.bean.SearchSubjectBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.SearchSubjectAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.topic2.SubjectPublishActivity2;
import com.tordero.grj.sosoliuda.ui.topic2.TopicDetailActivity3;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.OnDialogClick;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
import com.tordero.grj.sosoliuda.utils.TimeSelectUtil;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.rong.imkit.SubjectMsgInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Implements the adapter's click callbacks, so each per-item action in the list is handled here.
 */
public class SubjectSelectActivity extends SosoBaseActivity implements SearchSubjectAdapter.ClickListener {


    @BindView(R.id.search_back)
    ImageView searchBack;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_delete)
    ImageView searchDelete;
    @BindView(R.id.search_bt)
    TextView searchBt;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_jiantou)
    TextView tvJiantou;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.ptr_classic_header_rotate_view)
    PtrClassicFrameLayout ptrClassicHeaderRotateView;

    private boolean isShow = false;//显示隐藏下方时间部分
    private int pNum = 1;//当前页
    private int pSize = 10;//每页分批的大小
    /**
     * Time filter bounds as set by the range picker, with minTime never above maxTime; both 0
     * means no range is chosen.
     */
    private long minTime = 0;
    private long maxTime = 0;
    private SearchSubjectAdapter searchSubjectAdapter;
    /**
     * Backing list shared with the adapter. Searches append to it, refresh and new searches clear
     * it first, and a successful delete removes one item by position.
     */
    private List<SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> chat_topic = new ArrayList<>();
    /**
     * Taken from the intent extra and passed unchanged to every search and to the adapter; null or
     * empty selects the current user's own topics.
     */
    private String partent_id = "";//大分类id

    @Override
    protected void initUI() {
        // Sets the layout whose ids the view binder looks up.
        setContentView(R.layout.subject_select_activity);
    }

    /**
     * Puts the given drawable on the right of the arrow text view. Bounds are set to its minimum
     * size because setCompoundDrawables draws nothing without bounds.
     */
    private void initDrawable(int img) {
        Drawable nav_up = getResources().getDrawable(img);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        tvJiantou.setCompoundDrawables(null, null, nav_up, null);
    }

    private String userid = "";

    @Override
    protected void initData() {
        // getStringExtra returns null when the extra is absent. TextUtils.isEmpty treats null and
        // "" alike, so both lead to the own-user branch.
        partent_id = getIntent().getStringExtra("partent_id");
        if (TextUtils.isEmpty(partent_id)) {
            // With no parent id the query is limited to the cached user id; with one, from_user_id
            // is sent empty.
            userid = SosoliudaApp.getACache().getAsString("user_id");//主题下的发布 要查我自己的
        } else {
            userid = "";
        }
        // With a parent id the filter bar and time row are hidden, so only keyword search is
        // offered.
        if (!TextUtils.isEmpty(partent_id)) {//选择主题无筛选
            rlSelect.setVisibility(View.GONE);
            llTime.setVisibility(View.GONE);
            searchEt.setHint("搜索指定内容");
        }
        loadingFv.delayShowContainer(true);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(SubjectSelectActivity.this));
        // The adapter gets this same list instance, so clearing or appending chat_topic followed
        // by a notify or setData updates the rows.
        searchSubjectAdapter = new SearchSubjectAdapter(SubjectSelectActivity.this, chat_topic, partent_id);
        searchSubjectAdapter.SetListener(this);
        // PtrDefaultHandler2 supplies both pull-down refresh and pull-up load-more.
        ptrClassicHeaderRotateView.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The pull indicator is closed at once; the request runs in the background and its
                // results arrive later in turnToSearch.
                ptrClassicHeaderRotateView.refreshComplete();
                // Advances the shared page. For example, after a first search pNum is 1, so this
                // asks for page 2 of size 10 with the current keyword. Time bounds are sent only
                // while isShow is true.
                pNum = pNum + 1;
                if (isShow) {
                    turnToSearch(pNum + "", pSize + "", partent_id, searchEt.getText().toString(), "", "", "", userid, minTime + "", maxTime + "");
                } else {
                    turnToSearch(pNum + "", pSize + "", partent_id, searchEt.getText().toString(), "", "", "", userid, "", "");
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ptrClassicHeaderRotateView.refreshComplete();
                // Refresh restarts at page 1 and empties the list first, because turnToSearch
                // appends.
                pNum = 1;
                chat_topic.clear();
                searchSubjectAdapter.notifyDataSetChanged();

                if (isShow) {
                    turnToSearch(pNum + "", pSize + "", partent_id, searchEt.getText().toString(), "", "", "", userid, minTime + "", maxTime + "");
                } else {
                    turnToSearch(pNum + "", pSize + "", partent_id, searchEt.getText().toString(), "", "", "", userid, "", "");
                }
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.search_back, R.id.search_bt, R.id.tv_ok, R.id.rl_select, R.id.ll_time, R.id.search_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Clears the chosen range. tv_ok then refuses to search until a new range is
                // picked.
                tvTime.setText("");
                minTime = 0;
                maxTime = 0;
                break;
            case R.id.search_delete:
                searchEt.setText("");
                // Hides the list container as well as emptying it; a later search that returns
                // topics makes it visible again.
                ptrClassicHeaderRotateView.setVisibility(View.GONE);
                chat_topic.clear();
                searchSubjectAdapter.notifyDataSetChanged();
                break;
            case R.id.search_back:
                finish();
                break;
            case R.id.search_bt:

                // A keyword search starts at page 1 and sends no time bounds, even if a range was
                // chosen. An empty keyword only shows a toast, and the list stays cleared.
                pNum = 1;
                chat_topic.clear();
                searchSubjectAdapter.notifyDataSetChanged();

                if (!searchEt.getText().toString().isEmpty()) {
                    loadingFv.setProgressShown(true);
                    turnToSearch(pNum + "", pSize + "", partent_id, searchEt.getText().toString(), "", "", "", userid, "", "");
                } else
                    ToastUtils.toastShort("请输入要搜索的内容");
                break;
            case R.id.tv_ok://时间筛选
                // Both bounds being 0 is the nothing-picked state, present at start and after
                // tv_cancel.
                if (minTime == 0 && maxTime == 0) {
                    ToastUtils.toastShort("请选择时间");
                } else {//拿时间去请求
                    rlSelect.setVisibility(View.GONE);
                    llTime.setVisibility(View.GONE);
                    // Results are appended, so the old list is cleared before the filtered search.
                    pNum = 1;
                    chat_topic.clear();
                    searchSubjectAdapter.notifyDataSetChanged();
                    loadingFv.setProgressShown(true);
                    turnToSearch(pNum + "", pSize + "", partent_id, searchEt.getText().toString(), "", "", "", userid, minTime + "", maxTime + "");
                }
                break;
            case R.id.rl_select:
                // Changes the time row and arrow icon, then flips isShow. isShow also decides
                // whether refresh and load-more send the time bounds.
                if (!isShow) {
                    llTime.setVisibility(View.GONE);
                    initDrawable(R.drawable.black_icon_x);
                } else {
                    llTime.setVisibility(View.VISIBLE);
                    initDrawable(R.drawable.black_icon_s);
                }
                isShow = !isShow;
                break;
            case R.id.ll_time:
                Date date = new Date();
                // The picker is seeded with the current time as a 14-digit year-to-second string.
                DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
                TimeSelectUtil timeSelectUtil = new TimeSelectUtil(SubjectSelectActivity.this, df.format(date));
                timeSelectUtil.show();
                timeSelectUtil.setOnDialogClick(new OnDialogClick() {
                    @Override
                    public boolean onKeyDown(int keyCode, KeyEvent event, Object object) {
                        return false;
                    }

                    @Override
                    public void setOnqueding(Object strDate) {

                    }

                    @Override
                    public void setOnquxiao(Object strDate) {
                    }

                    @Override
                    public void setOnqueding(Object strDate1, Object strDate2) {
                        // Each picked string is parsed by DateUtil and the result divided by 1000
                        // before storing. Pick order does not matter: the earlier value always
                        // becomes minTime, and the label reads earlier 至 later.
                        long time1 = DateUtil.getStringToDate2(strDate1.toString()) / 1000;
                        long time2 = DateUtil.getStringToDate2(strDate2.toString()) / 1000;
                        if (time1 <= time2) {
                            tvTime.setText(strDate1.toString() + "至" + strDate2.toString());
                            minTime = time1;
                            maxTime = time2;
                        } else {
                            tvTime.setText(strDate2.toString() + "至" + strDate1.toString());
                            minTime = time2;
                            maxTime = time1;
                        }

                    }
                });
                break;
        }
    }

    /**
     * Sends one page request with every parameter as a string; all callers pass empty strings for
     * tag, is_read and is_comment, and for absent time bounds. A non-null topic list is appended
     * to chat_topic, the list is shown and filter rows hidden, and the adapter is given the data
     * with the keyword. If the topics wrapper or the whole response is missing, a non-empty list
     * shows 暂无更多, otherwise the empty state.
     */
    private void turnToSearch(String p_num, String p_size, String parent_id, String title, String tag, String is_read,
                              String is_comment, String from_user_id, String min_create_time, String max_create_time) {

        StringRequest.getInstance()
                .searchTopical(p_num, p_size, parent_id, title, tag, is_read,
                        is_comment, from_user_id, min_create_time, max_create_time)
                .subscribe(new HttpSubscriber<SearchSubjectBean>() {
                    @Override
                    public void onNext(SearchSubjectBean getSubjectListBean) {

                        if (getSubjectListBean != null) {
                            // An error_response takes precedence over any data; it only shows a
                            // toast and leaves the loading view as it is.
                            if (getSubjectListBean.error_response != null) {
                                ToastUtils.toastShort("请求错误");
                            } else if (getSubjectListBean.getGet_chat_topic_list_response() != null) {
                                if (getSubjectListBean.getGet_chat_topic_list_response().getChat_topics() != null) {
                                    // The content view is shown whenever a topics wrapper arrives,
                                    // even if its inner list is null and nothing is appended.
                                    loadingFv.delayShowContainer(true);
                                    if (getSubjectListBean.getGet_chat_topic_list_response().getChat_topics().getChat_topic() != null) {
                                        chat_topic.addAll(getSubjectListBean.getGet_chat_topic_list_response().getChat_topics().getChat_topic());
                                        ptrClassicHeaderRotateView.setVisibility(View.VISIBLE);
                                        rlSelect.setVisibility(View.GONE);
                                        llTime.setVisibility(View.GONE);
                                        // setData gets the same list plus the current keyword, and
                                        // setAdapter is called again on every returned page.
                                        searchSubjectAdapter.setData(chat_topic, searchEt.getText().toString());
                                        recyclerView.setAdapter(searchSubjectAdapter);
                                    }
                                } else {
                                    // An empty reply after earlier pages keeps the content and
                                    // shows a toast. With nothing loaded yet, it shows the
                                    // no-results state.
                                    if (chat_topic.size() > 0) {
                                        loadingFv.delayShowContainer(true);
                                        ToastUtils.toastShort("暂无更多");
                                    } else {
                                        loadingFv.setNoShown(true);
                                    }
                                }
                            } else {
                                if (chat_topic.size() > 0) {
                                    loadingFv.delayShowContainer(true);
                                    ToastUtils.toastShort("暂无更多");
                                } else {
                                    loadingFv.setNoShown(true);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through the view binder; the
        // returned unbinder is not kept.
        ButterKnife.bind(this);
    }

    @Override
    public void toDetail(String id, String parentid) {
        Bundle bundle = new Bundle();
        bundle.putString("topicalid", id);
        bundle.putString("topictype", "topic");
        JumperUtils.JumpTo(SubjectSelectActivity.this, TopicDetailActivity3.class, bundle);
    }

    @Override
    public void toAddChildSubject(String id) {//添加分主题
        Bundle bundle = new Bundle();
        bundle.putString("edit", "edit");
        bundle.putString("topicalid", id);
        JumperUtils.JumpTo(SubjectSelectActivity.this, SubjectPublishActivity2.class, bundle);

    }

    @Override
    public void toShare(SubjectMsgInfo subjectMsgInfo) {

        // Sharing happens only with non-null info, but the transition override is applied either
        // way.
        if (subjectMsgInfo != null) {
            ShareUtil.shareFromSubject(SubjectSelectActivity.this, subjectMsgInfo);
        }
        overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
    }

    @Override
    public void toEdit(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("edit", "edit");
        bundle.putString("topicalid", id);
        JumperUtils.JumpTo(SubjectSelectActivity.this, SubjectPublishActivity1.class, bundle);

    }

    private UserDialog mUserDialog;
    @Override
    public void toDelete(String id, int position) {
        // A new dialog is built on each call. Only the confirm button gets a listener here; it
        // starts the delete and then dismisses the dialog.
        mUserDialog = new UserDialog(this);
        mUserDialog.showDoubleDialog("确定要删除此主题吗？", "取消", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDynamic(id, position);
                mUserDialog.dismiss();
            }
        });
    }

    /**
     * Asks the server to delete the topic and treats a positive number_result as success. On
     * success it posts an event tagged delete_my_topical_success, removes the item at position
     * from chat_topic and refreshes the adapter.
     */
    private void deleteDynamic(final String id, final int position) {

        subscribe(StringRequest.getInstance().deleteTopicalNew(id),
                new HttpSubscriber<DeleteSubjectBean>(SubjectSelectActivity.this, true) {
                    @Override
                    public void onNext(DeleteSubjectBean responseBean) {
                        if (responseBean == null || responseBean.number_result_response == null) {
                            ToastUtils.toastShort("删除失败，请检查网络");
                            return;
                        }
                        if (responseBean.number_result_response.number_result > 0) {//删除成功
                            ToastUtils.toastShort("删除成功");
                            EventBus.getDefault().post("deletetopicalsuccess", "delete_my_topical_success");
                            // position was captured when the dialog opened, so it must still be
                            // the item's index in chat_topic when the reply arrives.
                            chat_topic.remove(position);
                            if(searchSubjectAdapter!=null){
                                searchSubjectAdapter.notifyDataSetChanged();
                            }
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
    /**
     * Sends a delete request for the subject id together with the cached user id.
     */
    public void delSubject(String id) {
        StringRequest.getInstance().deleteSubject(id, SosoliudaApp.getACache().getAsString("user_id"))
                .subscribe(new HttpSubscriber<PackResponse>() {
                    @Override
                    public void onNext(PackResponse packResponse) {
                        if (packResponse != null && packResponse.number_result_response != null && packResponse.number_result_response.number_result != null) {

                        }
                    }
                });
    }

}
