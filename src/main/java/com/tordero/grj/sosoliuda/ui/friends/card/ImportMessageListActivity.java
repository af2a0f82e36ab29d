/*
 * Shows a paged list of chat topics for the user id passed in the launching intent, leaves out the
 * topic whose id was also passed, and returns the topic the user taps to the caller. initData
 * reads both extras, wires the clicks and starts the first load. loadData chooses between a fresh
 * load from page one and the next page, and getData runs the request and hands each page to
 * onDataSuccess. The shared isLoading flag keeps a second request from starting while one runs,
 * and totalPage, taken from the first page's total, limits paging. The search screen opened from
 * here gets the same extras, and its selection event closes this screen too.
 */
package com.tordero.grj.sosoliuda.ui.friends.card;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.Subscriber;

public class ImportMessageListActivity extends RefreshListActivity<ChatTopicBean> {

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    /**
     * Set only from a page-one response and checked before each load of more pages.
     */
    private int totalPage;

    /**
     * Page to request, counted from 1; every fresh load resets it to 1.
     */
    private int pageNum = 1;

    @BindView(R.id.iv_bigBack)
    ImageView mIvBigBack;
    /**
     * Id of a topic to leave out of the list; when it is empty or null, nothing is filtered.
     */
    private String topicId="";
    private String outId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_import_message_list;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }
    @BindView(R.id.rl_search)
    AutoRelativeLayout rlSearch;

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
        // The search screen gets the same user id and topic id, so its results are fetched and
        // filtered the same way.
        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("touserid", outId);
                bundle.putString("UPDATE_MESSAGE_ID", topicId);
                JumperUtils.JumpTo(ImportMessageListActivity.this, ImportMessageListSearchActivity.class,bundle);
            }
        });
        // The progress view stays up until the first response or error replaces it.
        loadingFv.setProgressShown(true);
    }

    /**
     * The launching intent must carry extras, since getExtras returns null when it has none. Views
     * are wired before the first load so the progress view shows while it runs.
     */
    @Override
    protected void initData() {
        outId=getIntent().getExtras().getString("touserid");
        topicId=getIntent().getExtras().getString("UPDATE_MESSAGE_ID");

        initView();
        loadData(false);
    }

    /**
     * Does nothing while a request is in flight. A fresh load restarts at page 1. Loading more
     * advances one page until pageNum reaches totalPage; with totalPage 3, the call made after
     * page 3 only shows a toast and sets hasMore to false.
     */
    @Override
    public void loadData(boolean getMore) {
        if (!isLoading) {
            super.loadData(getMore);
            if (getMore) {

                if (pageNum >= totalPage) {
                    ToastUtils.toastShort("无更多数据");
                    hasMore = false;
                    // No request starts on this path, so the flag is cleared here, or later loads
                    // would stay blocked.
                    isLoading=false;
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
     * A tapped topic goes back under the "chatTopicBean" extra with result code 729 before the
     * screen closes, so the caller must check for that code.
     */
    @Override
    protected AdapterItem<ChatTopicBean> initItem(Integer integer) {
        return new ImportMessageItem(ImportMessageListActivity.this, new ImportMessageItem.ChooseMessage() {
            @Override
            public void onItem(ChatTopicBean chatTopicBean) {
                Intent intent = new Intent();
                intent.putExtra("chatTopicBean", chatTopicBean);
                setResult(729, intent);
                finish();
            }
        });
    }

    /**
     * Without a user id it returns before any request. Otherwise it marks loading and requests the
     * current page with an empty title.
     */
    private void getData() {
         if(TextUtils.isEmpty(outId)){
             return;
         }
         String title ="";
        isLoading = true;
        subscribe(StringRequest.getInstance().getCircleSpace(outId, String.valueOf(pageNum),title), new HttpSubscriber<CircleSpaceBean>() {
            @Override
            public void onNext(CircleSpaceBean circlespaceBean) {
                // A missing response body shows the empty-state message and clears the flag, so a
                // later refresh can run.
                if (circlespaceBean == null || circlespaceBean.get_chat_topic_list_response == null) {
                    isLoading = false;
                    loadingFv.setNoInfo("没有找到相关内容");
                    loadingFv.setNoShown(true);
                    return;
                }
                loadingFv.setContainerShown(true, 0);
                GetChatTopicListResponseBean chatTopicListResponseBean = circlespaceBean.get_chat_topic_list_response;
                // Only page one sets the page count, which is the total rounded up to pages of 20:
                // 45 gives 45/20 = 2 with remainder 5, so 3 pages; 40 gives 2; 0 still gives 1, so
                // asking for more stops at once.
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
                // A response without a topic list is handled like a missing body.
                if (chatTopicListResponseBean.chat_topics == null || chatTopicListResponseBean.chat_topics.chat_topic == null) {
                    isLoading = false;
                    loadingFv.setNoInfo("没有找到相关内容");
                    loadingFv.setNoShown(true);
                    return;
                }
                List<ChatTopicBean> list = chatTopicListResponseBean.chat_topics.chat_topic;
                // With a topic id, each entry carrying that id is dropped before the page is
                // handed on, so a full page of 20 can arrive as 19.
                if(TextUtils.isEmpty(topicId)){
                    onDataSuccess(list);
                }else{
                    List<ChatTopicBean> mylist=new ArrayList<>();
                    for(ChatTopicBean data:list){
                        if(!data.id.equals(topicId)){
                            mylist.add(data);
                        }
                    }
                    onDataSuccess(mylist);
                }


            }

            @Override
            public void onError(Throwable e) {
                // On failure the error view's click restarts from page 1.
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
     * Receives the topic the search screen posts under this tag and closes this screen as well.
     */
    @Subscriber(tag = "choose_import_message")
    public void importMessage(ChatTopicBean data) {
        finish();
    }
}
