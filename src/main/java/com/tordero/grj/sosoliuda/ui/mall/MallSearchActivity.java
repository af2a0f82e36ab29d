/*
 * Mall keyword search screen. While the trimmed input is empty it shows hot words and search
 * history; any other text hides them and queries category groups for that text. Hot words are
 * fetched once and shown as up to 10 tappable chips, and history is loaded into a
 * SearchHistoryAdapter from SearchHistoryRecordUtil. Search button, keyboard search action, hot
 * word tap and history tap all save the keyword, reload the adapter's history and open
 * MallSearchReasultActivity with "searchKeyWord" and, when present, "item_state". Clearing history
 * and most searches post a "refreshHistoryRecord" event, whose handler here rebuilds the history
 * section.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.GroupByCategoryResponseBean;
import com.tordero.grj.sosoliuda.model.bean.HotSearchKeyWordResponseBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.SearchHistoryAdapter;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.GroupByCategoryItem;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.FlowLayout;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.item.AdapterItem;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/** 商城模块关键词搜索页面 */
public class MallSearchActivity extends SosoBaseActivity {

    /** 搜索 */
    @BindView(R.id.auto_complete_textview) AutoCompleteTextView autoCompleteTextview;

    @BindView(R.id.flow_layout_hot_search) FlowLayout flowLayoutHotSearch;
    @BindView(R.id.recycler_view_history) RecyclerView recyclerViewHistory;
    @BindView(R.id.tv_clear_history)
    TextView tvClearHistory;

    /** 搜索历史记录 */
    @BindView(R.id.tv_search_history) TextView tvSearchHistory;
    /** 热搜词汇 */
    @BindView(R.id.tv_hot_search) TextView tvHotSearch;
    @BindView(R.id.iv_clear_content)
    ImageView ivClearContent;
    @BindView(R.id.recycler_view_category) RecyclerView recyclerViewCategory;
    /**
     * Swapped with recyclerViewCategory: visible only while the trimmed input is empty.
     */
    @BindView(R.id.ll_container) LinearLayout llContainer;
    /**
     * Shown instead of the category list when a category query returns no groups.
     */
    @BindView(R.id.tv_remind) TextView tvRemind;
    @BindView(R.id.view_line) View viewLine;
    @BindView(R.id.view_line1) View viewLine1;

    private StringRequest mStringRequest;
    private UserDialog userDialog;
    /** 搜索热词 */
    private List<HotSearchKeyWordResponseBean.TextsBean.TextBean> hotSearchDatas = new ArrayList<>();
    private SearchHistoryAdapter searchHistoryAdapter;
    /**
     * -1 means the caller passed no state; the value is forwarded to the result screen only when
     * it is 0 or more.
     */
    private int item_state = -1;

    /**
     * Shared handler for four views; ButterKnife routes their clicks here, and the id chooses the
     * action.
     */
    @OnClick({R.id.iv_back, R.id.tv_search, R.id.tv_clear_history, R.id.iv_clear_content}) public void onclick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden through the window's token before finishing,
                // so it does not stay open over the previous screen.
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                finish();
                break;
            case R.id.tv_search:
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before opening results; an empty box leaves this screen
                // open with a toast.
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                turnToSearchResult();
                break;
            case R.id.iv_clear_content:

                // Setting empty text also fires the TextWatcher, which hides the clear icon and
                // restores llContainer; the next line repeats the hide directly.
                autoCompleteTextview.setText("");
                ivClearContent.setVisibility(View.GONE);

                break;
            case R.id.tv_clear_history:
                // 清除历史记录

                userDialog.showClearHistoryRecordDialog(new View.OnClickListener() {
                    @Override public void onClick(View view) {

                        // Only the adapter is cleared here; the posted event then rebuilds the
                        // section from stored history, so the headers end up as the stored state
                        // dictates.
                        searchHistoryAdapter.clear();
                        tvClearHistory.setVisibility(View.GONE);
                        tvSearchHistory.setVisibility(View.GONE);
                        if (userDialog != null && userDialog.isShowing()){
                            userDialog.dismiss();
                        }
                        // 刷新搜索历史
                        EventBus.getDefault().post("refreshHistoryRecord","refreshHistoryRecord");
                    }
                });

                break;
        }
    }

    @Override protected void initUI() {
        setContentView(R.layout.activity_mall_search);

        // 编辑框的监听事件
        autoCompleteTextview.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

                // History is filtered on every change, including when the box becomes empty.
                searchHistoryAdapter.performFiltering(s);
                // Whitespace-only input counts as empty: "  " trims to "" and takes this branch.
                if (TextUtils.isEmpty(s.toString().trim())){
                    ivClearContent.setVisibility(View.GONE);
                    llContainer.setVisibility(View.VISIBLE);
                    recyclerViewCategory.setVisibility(View.GONE);
                }else {
                    ivClearContent.setVisibility(View.VISIBLE);
                    llContainer.setVisibility(View.GONE);
                    recyclerViewCategory.setVisibility(View.VISIBLE);

                    // 搜索输入框开始搜索
                    turnToGetGroupByCategory(s.toString().trim());
                }
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });

        // 触发搜索框的完成回调
        autoCompleteTextview.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed; returning false leaves other actions to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    turnToSearchResult();
                    return true;
                }
                return false;
            }
        });
    }

    @Override protected void initData() {

        // Both checks are needed: an activity started without extras keeps item_state at -1.
        if (getIntent() !=null && getIntent().getExtras() != null){
            item_state = getIntent().getExtras().getInt("item_state", -1);

        }

        mStringRequest = StringRequest.getInstance();
        // The dialog is created once here and dismissed in onDestroy if still showing.
        userDialog = new UserDialog(this);
        // 获取搜索热词
        turnToGetHotSearchInfo();

        // 初始化搜索历史记录
        initSearchHistoryRecord();

    }

    /**
     * 搜索并获取商品分组
     */
    private void turnToGetGroupByCategory(final String content){
        // The layout manager is set again on every query, replacing the previous one.
        recyclerViewCategory.setHasFixedSize(true);
        recyclerViewCategory.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(this));

        subscribe(mStringRequest.turnToGetGroupByCategory(content,""), new HttpSubscriber<GroupByCategoryResponseBean>() {
            @Override public void onNext(GroupByCategoryResponseBean responseBean) {
                // Ignore replies for text that is no longer in the input box.
                if (!content.equals(autoCompleteTextview.getText().toString().trim())){
                    return;
                }

                // Each level of the reply is checked because any of them may be null; an empty
                // group list is treated like a missing one and shows tvRemind.
                if (responseBean.get_itemcount_groupby_cat_response!=null
                        && responseBean.get_itemcount_groupby_cat_response.items_group_by_cat!=null
                        && responseBean.get_itemcount_groupby_cat_response.items_group_by_cat.item_group_by_cat!=null
                        && responseBean.get_itemcount_groupby_cat_response.items_group_by_cat.item_group_by_cat.size()>0){

                    tvRemind.setVisibility(View.GONE);
                    recyclerViewCategory.setVisibility(View.VISIBLE);
                    // A new adapter is built for each accepted reply, so the list always shows
                    // only the latest result.
                    GroupByCategoryAdapter categoryAdapter = new GroupByCategoryAdapter(responseBean.get_itemcount_groupby_cat_response.items_group_by_cat.item_group_by_cat);
                    recyclerViewCategory.setAdapter(categoryAdapter);
                    categoryAdapter.notifyDataSetChanged();

                }else {

                    recyclerViewCategory.setVisibility(View.GONE);
                    tvRemind.setVisibility(View.VISIBLE);
                }

            }

            // Beyond the superclass handling nothing changes, so the previous category list or
            // reminder stays on screen.
            @Override public void onError(Throwable e) {
                super.onError(e);
                // 网络异常
            }
        });

    }

    /**
     * 获取搜索热词
     */
    private void turnToGetHotSearchInfo(){
        // The string arguments go to the request unchanged; however many words return,
        // initHotSearch shows at most 10.
        subscribe(mStringRequest.turnToGetHotSearchInfo("","10","soosoa-hot-search-view"), new HttpSubscriber<HotSearchKeyWordResponseBean>() {
            @Override public void onNext(HotSearchKeyWordResponseBean responseBean) {

                if (responseBean.get_texts_response !=null
                        && responseBean.get_texts_response.texts!=null
                        && responseBean.get_texts_response.texts.text!=null
                        && responseBean.get_texts_response.texts.text.size()>0){

                    tvHotSearch.setVisibility(View.VISIBLE);
                    flowLayoutHotSearch.setVisibility(View.VISIBLE);
                    // 初始化热词
                    initHotSearch(responseBean.get_texts_response.texts.text);
                }else {
                    tvHotSearch.setVisibility(View.GONE);
                    flowLayoutHotSearch.setVisibility(View.GONE);
                }

            }

            @Override public void onError(Throwable e) {
                super.onError(e);
                // 网络异常
            }
        });
    }

    /**
     * 显示搜索热词，最多10个
     */
    private void initHotSearch(List<HotSearchKeyWordResponseBean.TextsBean.TextBean> lists){
        // The old list is emptied before the field is pointed at the new server list.
        hotSearchDatas.clear();
        hotSearchDatas = lists;

        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);

        // Example: 14 hot words give size 10, so chips 0 to 9 are added and the rest are ignored.
        int size = hotSearchDatas.size();
        if (size > 10){
            size = 10;
        }

        for (int i = 0;i<size;i++) {
            TextView textView = new TextView(this);
            textView.setText(hotSearchDatas.get(i).title);
            textView.setTextSize(13);
            textView.setTextColor(getResources().getColor(R.color.c6b6c6e));
            textView.setBackgroundResource(R.drawable.bg_hot_search_shape);
            flowLayoutHotSearch.addView(textView, lp);
            // Spacing is set on each pass with the same values, so the result matches setting it
            // once.
            flowLayoutHotSearch.setHorizontalSpacing(20.0F);
            flowLayoutHotSearch.setVerticalSpacing(20.0F);

            // j is an effectively final copy of i for the listener; the title is looked up in
            // hotSearchDatas when the chip is tapped.
            final int j = i;
            flowLayoutHotSearch.getChildAt(j).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    SearchHistoryRecordUtil.saveSearchHistory(MallSearchActivity.this, hotSearchDatas.get(j).title);

                    // 初始化搜索历史
                    searchHistoryAdapter.initSearchHistory();

                    // 刷新搜索历史
                    EventBus.getDefault().post("refreshHistoryRecord","refreshHistoryRecord");

                    // 开始搜索
                    Bundle bundle = new Bundle();
                    bundle.putString("searchKeyWord", hotSearchDatas.get(j).title);
                    if (item_state >= 0){
                        bundle.putInt("item_state", item_state);
                    }
                    JumperUtils.JumpTo(MallSearchActivity.this, MallSearchReasultActivity.class, bundle);
                }
            });
        }
    }

    /**
     * 初始化搜索历史记录
     */
    private void initSearchHistoryRecord(){
        // Runs from initData and from the refresh event; each run builds a fresh adapter and
        // listener.
        recyclerViewHistory.setHasFixedSize(true);
        recyclerViewHistory.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(this));

        // Header, list, clear button and both divider lines are shown or hidden together, based on
        // stored history.
        if (SearchHistoryRecordUtil.haveHistory(this)){
            tvSearchHistory.setVisibility(View.VISIBLE);
            recyclerViewHistory.setVisibility(View.VISIBLE);
            tvClearHistory.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            viewLine1.setVisibility(View.VISIBLE);
        }else {
            tvSearchHistory.setVisibility(View.GONE);
            recyclerViewHistory.setVisibility(View.GONE);
            tvClearHistory.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            viewLine1.setVisibility(View.GONE);
        }

        searchHistoryAdapter = new SearchHistoryAdapter(this,10);
        recyclerViewHistory.setAdapter(searchHistoryAdapter);
        searchHistoryAdapter.setOnItemClickListener(new SearchHistoryAdapter.MyItemClickListener() {
            // A history tap saves the keyword and reloads the adapter directly, without posting
            // the refresh event.
            @Override public void onItemClick(View view, String data) {

                // 保存搜索历史
                SearchHistoryRecordUtil.saveSearchHistory(MallSearchActivity.this, data);
                // 初始化搜索历史
                searchHistoryAdapter.initSearchHistory();

                // 开始搜索
                Bundle bundle = new Bundle();
                bundle.putString("searchKeyWord", data);
                if (item_state >= 0){
                    bundle.putInt("item_state", item_state);
                }
                JumperUtils.JumpTo(MallSearchActivity.this, MallSearchReasultActivity.class, bundle);

            }

        });
        searchHistoryAdapter.notifyDataSetChanged();

    }


    /**
     * 点击搜索
     */
    private void turnToSearchResult(){

        // The trimmed text is what gets saved and searched, so leading and trailing spaces never
        // reach the result screen.
        String content = autoCompleteTextview.getText().toString().trim();
        if (TextUtils.isEmpty(content)){
            ToastUtils.toastSingle("输入框不能为空哦，请输入");
        }else {

            SearchHistoryRecordUtil.saveSearchHistory(MallSearchActivity.this, content);
            // 初始化搜索历史
            searchHistoryAdapter.initSearchHistory();
            // 刷新搜索历史
            EventBus.getDefault().post("refreshHistoryRecord","refreshHistoryRecord");

            // 开始搜索
            Bundle bundle = new Bundle();
            bundle.putString("searchKeyWord", content);
            if (item_state >= 0){
                bundle.putInt("item_state", item_state);
            }
            JumperUtils.JumpTo(MallSearchActivity.this, MallSearchReasultActivity.class, bundle);

        }
    }

    /**
     * 用于搜索历史搜索成功刷新适配器
     */
    @Subscriber(tag = "refreshHistoryRecord")
    public void refreshHistoryRecord(String message){
        initSearchHistoryRecord();
    }

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only touch-down events are checked, so a drag or tap-up never hides the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN){

            View view = getCurrentFocus();

            // EditTextUtil judges from the focused view and the touch whether the keyboard should
            // close.
            if (EditTextUtil.isShouldHideKeyboard(view, ev)) {

                EditTextUtil.hideKeyboard(this, view.getWindowToken());

            }

        }
        // The event is always passed on, so the touch still reaches the views after the keyboard
        // is hidden.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Lists the category groups from a query, one GroupByCategoryItem per group.
     */
    private class GroupByCategoryAdapter extends CommonRcvAdapter<GroupByCategoryResponseBean.ItemsGroupByCatBean.ItemGroupByCatBean> {

        GroupByCategoryAdapter(@Nullable List<GroupByCategoryResponseBean.ItemsGroupByCatBean.ItemGroupByCatBean> data) {
            super(data);
        }

        /**
         * Every row uses the same item type; the data argument does not affect which item is made.
         */
        @NonNull @Override public AdapterItem createItem(Object data) {
            return new GroupByCategoryItem(MallSearchActivity.this);
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();

        // A dialog still showing when its activity is destroyed would leak its window, so it is
        // dismissed here.
        if (userDialog !=null && userDialog.isShowing()){
            userDialog.dismiss();
        }
    }
}
