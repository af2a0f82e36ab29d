/*
 * Lets the user pick reply authors of a topic and returns their ids and names to the caller.
 * initData reads the topic id and any earlier selection from the launching Intent, attaches the
 * adapter to peopleList and requests page pNum. Each response is merged into peopleData, keyed by
 * user id, then copied into peopleList and handed to the adapter, which marks the earlier
 * selection. A click either closes the screen, toggles every row through the adapter, or collects
 * the checked rows into the result. The adapter reports back through isAll, which keeps the
 * select-all checkbox in step with the rows.
 */
package com.tordero.grj.sosoliuda.ui.topic2;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.ReplyUserListBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.SelectPeopleAdapter;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectPeopleActivity extends SosoBaseActivity2 implements SelectPeopleAdapter.ClickListener {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.actionview)
    AutoRelativeLayout actionview;
    @BindView(R.id.frame)
    AutoLinearLayout frame;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.cb_buy)
    CheckBox cbBuy;
    /**
     * Topic id from the "topicalid" extra, sent as the topic of the reply-user request.
     */
    private String id;
    /**
     * Comes from the "selectIds" extra; the confirm button returns a string under that same key,
     * so a caller can pass an earlier result back in.
     */
    private String selectIds;
    /**
     * Page number; nothing here changes it from 1, so only the first page is requested.
     */
    private int pNum = 1;
    private SelectPeopleAdapter selectPeopleAdapter;
    private List<ReplyUserListBean.GetChatTopicReplyUserListResponseBean.ChatTopicReplyUsersBean.ChatTopicReplyUserBean> peopleList = new ArrayList<>();
    /**
     * Keyed by user id, so a later row for the same user replaces the earlier one.
     */
    private HashMap<String, ReplyUserListBean.GetChatTopicReplyUserListResponseBean.ChatTopicReplyUsersBean.ChatTopicReplyUserBean> peopleData = new HashMap<>();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_select_people);
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("topicalid");
        selectIds = getIntent().getStringExtra("selectIds");
        selectPeopleAdapter = new SelectPeopleAdapter(this, peopleList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        selectPeopleAdapter.setClickListener(this);
        recyclerView.setAdapter(selectPeopleAdapter);
        getReplyList(pNum, id);
    }

    private void getReplyList(int pagenum, String topicid) {
        // The page number goes as a string and the page size is fixed at "1000".
        StringRequest.getInstance().getTopicReplyUserList("" + pagenum, "1000", topicid)
                .subscribe(new HttpSubscriber<ReplyUserListBean>() {
                    @Override
                    public void onNext(ReplyUserListBean replyUserListBean) {
                        if (replyUserListBean != null) {
                            if (replyUserListBean.getGet_chat_topic_reply_user_list_response() != null
                                    && replyUserListBean.getGet_chat_topic_reply_user_list_response().getChat_topic_reply_users() != null
                                    && replyUserListBean.getGet_chat_topic_reply_user_list_response().getChat_topic_reply_users().getChat_topic_reply_user() != null) {
                                List<ReplyUserListBean.GetChatTopicReplyUserListResponseBean.ChatTopicReplyUsersBean.ChatTopicReplyUserBean> chat_topic_reply_user = replyUserListBean.getGet_chat_topic_reply_user_list_response().getChat_topic_reply_users().getChat_topic_reply_user();
                                for (int i = 0; i < chat_topic_reply_user.size(); i++) {
                                    // Example: rows for users a, b, a leave two entries, and the
                                    // second row for a is the one kept.
                                    peopleData.put(chat_topic_reply_user.get(i).getReply_user().getUser_id(), chat_topic_reply_user.get(i));
                                }
                                // Rebuilt from the map in HashMap order, which need not match the
                                // order the server sent.
                                peopleList.clear();
                                for (Map.Entry<String, ReplyUserListBean.GetChatTopicReplyUserListResponseBean.ChatTopicReplyUsersBean.ChatTopicReplyUserBean> entry : peopleData.entrySet()) {
                                    peopleList.add(entry.getValue());
                                }
                                // Earlier selection is applied only when the caller passed a
                                // non-empty id string.
                                if(!TextUtils.isEmpty(selectIds)) {
                                    selectPeopleAdapter.setCheck(selectIds);
                                }
                                selectPeopleAdapter.setData(peopleList);
                            } else if (peopleList.size() != 0) {
                                ToastUtils.toastShort("暂无更多");
                            }
                            // initData creates the adapter before the request, so on the first
                            // page this normally ends in setData.
                            if (pNum == 1) {
                                if (selectPeopleAdapter == null) {
                                    selectPeopleAdapter = new SelectPeopleAdapter(SelectPeopleActivity.this, peopleList);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(SelectPeopleActivity.this));
                                    recyclerView.setAdapter(selectPeopleAdapter);
                                } else {
                                    selectPeopleAdapter.setData(peopleList);
                                }
                            } else {
                                selectPeopleAdapter.setData(peopleList);
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.iv_close, R.id.cb_buy, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.cb_buy:
                // isChecked is read after the click has already toggled the box; the adapter then
                // checks or unchecks every row to match.
                boolean checked = cbBuy.isChecked();
                selectPeopleAdapter.setClick(checked);
                break;
            case R.id.tv_ok:
                // This local selectIds shadows the field of the same name.
                StringBuffer selectIds = new StringBuffer();
                StringBuffer selectNames = new StringBuffer();
                for (int i = 0; i < peopleList.size(); i++) {
                    if (peopleList.get(i).isChecked) {
                        // Each id and name is followed by a comma; checked users a and b give
                        // "a,b,".
                        selectIds.append(peopleList.get(i).getReply_user().getUser_id() + ",");
                        selectNames.append(peopleList.get(i).getReply_user().getReal_name() + ",");
                    }
                }
                // An empty buffer means no row was checked, so a prompt is shown and the screen
                // stays open.
                if (TextUtils.isEmpty(selectIds.toString())) {
                    ToastUtils.toastShort("请选择评论人");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("selectIds", selectIds.toString());
                    intent.putExtra("selectNames", selectNames.toString());
                    // Result code 100 is the value the calling screen must check for.
                    setResult(100, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void isAll(boolean isAll) {
        cbBuy.setChecked(isAll);
    }
}
