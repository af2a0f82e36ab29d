/*
 * Lets the user search other users by keyword and shows the matches in a pull-to-refresh list, ten
 * per page. A search starts from the button, the Enter key, or the parent's refresh and load-more
 * calls to loadData. Those paths set mPage and reset the list before search sends content and
 * mPage to ObjectRequest.searchUsers. Each response either passes the users to onDataSuccess or
 * swaps the list for the no-result layout, and its total_item caps further paging.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.FriendsShipResponse;
import com.tordero.grj.sosoliuda.model.bean.UserDetailResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.SearchFriendsItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import kale.adapter.item.AdapterItem;

public class FindFriendActivity extends RefreshListActivity<UserDetailResponse.User> implements View.OnClickListener {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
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

    /**
     * Total result count from the last response; starting at Integer.MAX_VALUE keeps loadData from
     * refusing a load-more before any response has arrived.
     */
    private int totalNum = Integer.MAX_VALUE;

    /**
     * Keyword of the current query, sent with every page request and compared in clickSearch;
     * search empties it on an empty result so the same keyword can be submitted again.
     */
    private String content;

    /**
     * 获取软键盘时键盘所处于的window
     */
    private View windowView;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_friend;
    }

    @Override
    protected AdapterItem initItem(Integer type) {
        return new SearchFriendsItem(this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        // peekDecorView does not create the decor view, so windowView can be null here;
        // clickSearch checks for that before hiding the keyboard.
        windowView = getWindow().peekDecorView();
        actionBar.addLeftTextView(R.string.find_friend, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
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

        // Requests the soft keyboard for searchEt 100 ms later, on a Handler created on the
        // current thread, after focus has been requested above.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) searchEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(searchEt, 0);
            }
        }, 100);

        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The key action is not checked, so both the down and up events of Enter can call
                // clickSearch; the second call finds the text equal to content and returns early.
                // Returning false leaves the key to the EditText's normal handling.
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
        if (ToastUtils.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.search_btn:
                clickSearch();
                break;
        }
    }

    private void clickSearch() {
        String keyword = searchEt.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.toastShort("搜素内容不能为空");
            return;
        }
        //同一条内容，不刷新
        if (keyword.equals(content)) {
            return;
        }

        // A new keyword restarts at page 1 with an empty list and no adapter, so the previous
        // query's results are not appended to.
        mPage = 1;
        list.clear();
        adapter = null;
        this.content = searchEt.getText().toString();
        loadingFv.setProgressShown(true);
        search();
        // 隐藏软键盘
        if (windowView != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(windowView.getWindowToken(), 0);
        }
    }

    @Override
    public void loadData(boolean getMore) {
        super.loadData(getMore);
        // Load-more stops once the list already holds totalNum items.
        if (getMore && totalNum <= list.size()) {
            return;
        }

        if (getMore) {
            // The next page is the number of pages already held, rounded up, plus one; for example
            // 20 items gives 20 / 10 = 2, no remainder, then mPage = 3.
            mPage = list.size() / 10;
            if (list.size() % 10 != 0) {
                mPage++;
            }
            mPage++;
        } else {
            mPage = 1;
        }

        // Page 1 also clears the list and adapter and sets the loading state, as clickSearch does,
        // before the request.
        if (mPage == 1) {
            list.clear();
            adapter = null;
            setLoading(1);
        }
        search();
    }

    private void search() {
        // Requests page mPage with a page size of 10, the same divisor loadData uses to work out
        // the page.
        subscribe(ObjectRequest.getInstance().searchUsers(mPage, 10, content), new HttpSubscriber<FriendsShipResponse>() {
            @Override
            public void onNext(FriendsShipResponse friendsShipResponse) {
                loadingFv.delayShowContainer(true);
                FriendsShipResponse.OtherUserInfo otherUserInfo = friendsShipResponse.get_users_response;
                // A null response part is handled like an empty result: the list and refresh views
                // are hidden and the no-result layout is shown.
                if (otherUserInfo == null || otherUserInfo.users == null) {
                    content = "";
                    recyclerView.setVisibility(View.GONE);
                    refreshView.setVisibility(View.GONE);
                    noSearchLl.setVisibility(View.VISIBLE);
                    return;
                }
                List<UserDetailResponse.User> userList = otherUserInfo.users.user;
                // totalNum is updated from every response that has a users part, so loadData's
                // load-more check uses the latest total.
                totalNum = otherUserInfo.total_item;
                if (userList != null && userList.size() > 0) {
                    noSearchLl.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    refreshView.setVisibility(View.VISIBLE);
                    onDataSuccess(userList);
                } else {
                    content = "";
                    recyclerView.setVisibility(View.GONE);
                    refreshView.setVisibility(View.GONE);
                    noSearchLl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The retry reruns search with the same mPage and content, without resetting the
                // list.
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

    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Only on ACTION_DOWN does EditTextUtil decide whether the touch should close the
            // keyboard for the focused view; every event is still passed to super so normal touch
            // handling continues.
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {

                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
