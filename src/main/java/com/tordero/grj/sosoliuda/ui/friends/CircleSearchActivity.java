/*
 * Runs a paged keyword search for groups. A typed keyword goes to StringRequest.searchGroup along
 * with a page number, and each response either fills the list through onDataSuccess or shows the
 * no-result layout. clickSearch starts a fresh search, and loadData either pages forward or
 * reloads page one; both end in search. The calls share pageNum, totalPage and content, and
 * searchGeneration ties each response to the search that sent it.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.GroupSearchResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.CircleSearchItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import kale.adapter.item.AdapterItem;

public class CircleSearchActivity extends RefreshListActivity<GroupSearchResponse.SearchGroupResponseBean.GroupsBean.GroupBean>
        implements View.OnClickListener {
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.no_search_ll)
    LinearLayout noSearchLl;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_view)
    PtrFrameLayout refreshView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_search;
    }


    @BindView(R.id.ll_back)
    LinearLayout mLlBack;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * Keyword of the current search. clickSearch sets it, and an empty result resets it to "" so
     * the same keyword can be searched again.
     */
    private String content;
    private int pageNum = 1;
    /**
     * Counts keyword searches; a response from an earlier search is dropped.
     */
    private int searchGeneration;
    /**
     * Starts at 4 and is replaced from total_item when a page-one response arrives. loadData stops
     * paging once pageNum reaches it.
     */
    private int totalPage = 4;
    /**
     * Captured once in initUI; if it is null, clickSearch skips hiding the keyboard.
     */
    private View windowView;

    @Override
    protected AdapterItem<GroupSearchResponse.SearchGroupResponseBean.GroupsBean.GroupBean> initItem(Integer type) {
        return new CircleSearchItem(this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        windowView = getWindow().peekDecorView();
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchBtn.setOnClickListener(this);
        loadingFv.setContainerShown(false, 0);
        searchEt.setFocusable(true);
        searchEt.setFocusableInTouchMode(true);
        searchEt.requestFocus();
        // The keyboard request is posted to run 100 ms later rather than inside initUI, so it
        // comes after the focus request above.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) searchEt.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(searchEt, 0);
            }
        }, 100);

        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    clickSearch();
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

    }


    @Override
    public void onClick(View v) {
        // Clicks for which ToastUtils.isFastClick reports true are ignored.
        if (ToastUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.search_btn:

                clickSearch();
                break;
        }
    }

    /**
     * An empty field gets a toast, and a repeat of the current keyword does nothing. Otherwise it
     * bumps searchGeneration so in-flight responses for the old keyword are dropped, resets to
     * page one, empties the list and drops the adapter before requesting, then hides the keyboard.
     */
    private void clickSearch() {
        String keyword = searchEt.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.toastShort("搜索内容不能为空");
            return;
        }
        if (keyword.equals(content)) {
            return;
        }
        searchGeneration++;
        pageNum = 1;
        list.clear();
        adapter = null;
        content = searchEt.getText().toString();
        loadingFv.setProgressShown(true);
        search();
        if (null != windowView) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(windowView.getWindowToken(), 0);
        }
    }

    @Override
    public void loadData(boolean getMore) {
        // Load requests that arrive while one is already in progress are dropped.
        if (isLoading) {
            return;
        }
        super.loadData(getMore);
        // Paging example: with pageNum 3 and totalPage 3, no request is made, hasMore turns false
        // and isLoading is cleared here because no response will clear it. With pageNum 2 the page
        // becomes 3 and search runs. A refresh reloads page one for the current content without
        // bumping searchGeneration.
        if (getMore) {
            if (pageNum >= totalPage) {
                ToastUtils.toastShort("无更多数据");
                hasMore = false;
                isLoading = false;
            } else {
                pageNum++;
                search();
            }

        } else {
            setLoading(1);
            pageNum = 1;
            search();
        }
    }

    private void search() {


        // The generation is captured when the request is sent; if clickSearch has started a newer
        // search by the time onNext runs, the response is ignored.
        final int generation = searchGeneration;
        subscribe(StringRequest.getInstance().searchGroup(content, "" + pageNum), new HttpSubscriber<GroupSearchResponse>() {
            @Override
            public void onNext(GroupSearchResponse groupSearchResponse) {
                if (generation != searchGeneration) {
                    return;
                }
                loadingFv.delayShowContainer(true);
                if (pageNum == 1 && groupSearchResponse.search_group_response != null) {
                    String total = groupSearchResponse.search_group_response.total_item.trim();

                    int totalNum = Integer.valueOf(total);
                    // Pages hold 20 items: a total of 45 gives 2 full pages plus a remainder, so
                    // 3; 40 gives exactly 2; 0 gives 1. The page-one check reads the pageNum field
                    // as it stands when the response arrives.
                    int pageCount = totalNum / 20;
                    if (totalNum > 0 && totalNum % 20 == 0) {
                        totalPage = pageCount;
                    } else if (totalNum == 0) {
                        totalPage = 1;
                    } else if (totalNum > 0 && totalNum % 20 != 0) {
                        totalPage = pageCount + 1;
                    }
                }
                GroupSearchResponse.SearchGroupResponseBean search_group_response = groupSearchResponse.search_group_response;
                // A missing groups object or an empty group list both show the no-result layout
                // and clear content.
                if (null == search_group_response || null == search_group_response.groups) {
                    content = "";
                    recyclerView.setVisibility(View.GONE);
                    refreshView.setVisibility(View.GONE);
                    noSearchLl.setVisibility(View.VISIBLE);
                    return;
                }
                List<GroupSearchResponse.SearchGroupResponseBean.GroupsBean.GroupBean> group = search_group_response.groups.group;
                if (null == group || group.size() <= 0) {
                    content = "";
                    recyclerView.setVisibility(View.GONE);
                    refreshView.setVisibility(View.GONE);
                    noSearchLl.setVisibility(View.VISIBLE);
                    return;
                }
                noSearchLl.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.VISIBLE);
                onDataSuccess(group);


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Retry repeats search with the same content and pageNum. It captures
                // searchGeneration afresh, so its response is accepted unless another keyword
                // search has started.
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingFv.setProgressShown(true);
                        search();
                    }
                });

            }
        });


    }
}
