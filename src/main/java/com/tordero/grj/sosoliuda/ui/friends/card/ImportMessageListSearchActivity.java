/*
 * Searches a user's chat topics by title as the user types, with the same paging and topic
 * filtering as the list screen. The text watcher posts a delayed message to mHandler, whose
 * handling calls loadData(false), and getData then reads the current text and requests page 1.
 * Each keystroke removes the pending message and cancels running requests, so only text that stays
 * unchanged for 500 ms is searched. Choosing a topic posts it on the event bus and closes this
 * screen, and onDestroy drops a search that is still pending.
 */
package com.tordero.grj.sosoliuda.ui.friends.card;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.CircleSpaceBean;
import com.tordero.grj.sosoliuda.model.bean.CircleSpaceBean.GetChatTopicListResponseBean;
import com.tordero.grj.sosoliuda.model.bean.CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.ImportMessageItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.EventBus;

public class ImportMessageListSearchActivity extends RefreshListActivity<ChatTopicBean> {

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    /**
     * Set only from a page-one response and checked before each load of more pages.
     */
    private int totalPage;

    private int pageNum = 1;

    @BindView(R.id.iv_bigBack)
    ImageView mIvBigBack;
    @BindView(R.id.et_search)
    EditText mEditText;
    @BindView(R.id.iv_clean)
    ImageView mIvClean;

    // Runs the delayed search posted by the text watcher
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is not read here; getData takes the query from the field when the message
            // runs.
            if (msg.what == 111) {
                loadData(false);
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_import_message_list_search;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    private void initView() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mIvBigBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Clearing the text fires the watcher, which schedules an empty search that empties the
        // list.
        mIvClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditText.setText("");
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Typing "a" and then "b" 100 ms apart removes the first message and posts a new one,
            // so a single search for "ab" runs 500 ms after the second keystroke.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String dataStr = "";
                if (!TextUtils.isEmpty(s)) {
                    dataStr = s + "";
                    mIvClean.setVisibility(View.VISIBLE);
                } else {
                    mIvClean.setVisibility(View.GONE);
                }
                Message msg = new Message();
                msg.what = 111;
                msg.obj = dataStr;
                mHandler.removeMessages(111);
                // A response for older text is cancelled and the flag cleared, so the coming
                // loadData call is not skipped by its isLoading guard.
                unSubscribes();
                isLoading = false;
                mHandler.sendMessageDelayed(msg, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private String outId;

    private String topicId = "";

    /**
     * The launching intent must carry extras, since getExtras returns null when it has none.
     */
    @Override
    protected void initData() {
        outId = getIntent().getExtras().getString("touserid");
        topicId = getIntent().getExtras().getString("UPDATE_MESSAGE_ID");

        initView();
        loadData(false);
    }

    /**
     * Does nothing while a request is in flight. A fresh load restarts at page 1, and loading more
     * stops with a toast once pageNum reaches totalPage.
     */
    @Override
    public void loadData(boolean getMore) {
        if (!isLoading) {
            super.loadData(getMore);
            if (getMore) {

                if (pageNum >= totalPage) {
                    ToastUtils.toastShort("无更多数据");
                    hasMore = false;
                    isLoading = false;
                } else {
                    pageNum++;
                    getData();
                }
            } else {
                setLoading(1);
                pageNum = 1;
                getData();
            }
        }
    }

    /**
     * The chosen topic is posted under "choose_import_message", which the list screen subscribes
     * to, so both screens close.
     */
    @Override
    protected AdapterItem<ChatTopicBean> initItem(Integer integer) {
        return new ImportMessageItem(ImportMessageListSearchActivity.this, new ImportMessageItem.ChooseMessage() {
            @Override
            public void onItem(ChatTopicBean chatTopicBean) {
                Intent intent = new Intent();
                intent.putExtra("chatTopicBean", chatTopicBean);
                EventBus.getDefault().post(chatTopicBean, "choose_import_message");
                finish();
            }
        });
    }

    private void getData() {
        if (TextUtils.isEmpty(outId)) {
            return;
        }
        // An empty query makes no request: it empties the list, shows the container and clears the
        // flag.
        if (TextUtils.isEmpty(mEditText.getText())) {
            loadingFv.setContainerShown(true, 0);
            list.clear();
            adapter.notifyDataSetChanged();
            isLoading = false;
            return;
        }
        String title = mEditText.getText().toString();
        isLoading = true;
        subscribe(StringRequest.getInstance().getCircleSpace(outId, String.valueOf(pageNum), title), new HttpSubscriber<CircleSpaceBean>() {
            @Override
            public void onNext(CircleSpaceBean circlespaceBean) {
                if (circlespaceBean == null || circlespaceBean.get_chat_topic_list_response == null) {
                    isLoading = false;
                    loadingFv.setNoInfo("没有找到相关内容");
                    loadingFv.setNoShown(true);
                    return;
                }
                GetChatTopicListResponseBean chatTopicListResponseBean = circlespaceBean.get_chat_topic_list_response;
                // Page count is the page-one total rounded up to pages of 20: 45 gives 3, 40 gives
                // 2, and 0 gives 1.
                if (pageNum == 1) {
                    // 20 items per page
                    String total = chatTopicListResponseBean.total_item.trim();
                    int count = Integer.valueOf(total);
                    int n = count / 20;
                    if (count > 0 && count % 20 == 0) {
                        totalPage = n;
                    } else if (count == 0) {
                        totalPage = 1;
                    } else if (count > 0 && count % 20 != 0) {
                        totalPage = n + 1;
                    }

                }
                // Unlike the list screen, an empty topic list also shows the empty state, and the
                // container is shown only after this check.
                if (chatTopicListResponseBean.chat_topics == null || chatTopicListResponseBean.chat_topics.chat_topic == null || chatTopicListResponseBean.chat_topics.chat_topic.size() == 0) {
                    isLoading = false;
                    loadingFv.setNoInfo("没有找到相关内容");
                    loadingFv.setNoShown(true);
                    return;
                }
                List<ChatTopicBean> list = chatTopicListResponseBean.chat_topics.chat_topic;
                loadingFv.setContainerShown(true, 0);
                // Entries whose id equals the passed topic id are dropped before the page is
                // handed on.
                if (TextUtils.isEmpty(topicId)) {
                    onDataSuccess(list);
                } else {
                    List<ChatTopicBean> mylist = new ArrayList<>();
                    for (ChatTopicBean data : list) {
                        if (!data.id.equals(topicId)) {
                            mylist.add(data);
                        }
                    }
                    onDataSuccess(mylist);
                }


            }

            @Override
            public void onError(Throwable e) {
                // The error view's click reruns the search for the current text from page 1.
                super.onError(e);
                isLoading = false;
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadData(false);
                    }
                });
            }
        });

    }

    ;

    /***   开始刷新 数据*/
    @Override
    public void refreshInitData() {
        super.refreshInitData();
        loadData(false);
    }

    /**
     * Removing the pending message keeps the handler from calling loadData on a destroyed screen
     * up to 500 ms later.
     */
    @Override
    protected void onDestroy() {
        mHandler.removeMessages(111);
        super.onDestroy();
    }
}
