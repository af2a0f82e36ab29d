/*
 * Lets the user search for places by keyword with the AMap POI search service and lists either
 * saved history or the latest results in a RecyclerView. It is opened through actionStart with a
 * city and a mode string; every text change and every editor action issues an asynchronous query,
 * and only the listener from the most recent query may replace the list contents. The list object
 * given to the adapter is shared: history loading, clearing and result delivery all mutate it in
 * place and then notify the adapter.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.SeekItem;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.item.AdapterItem;

public class SeekActivity extends SosoBaseActivity {
    private static final String CITY = "city";
    private static final String TYPE = "type";
    public static final String MAP = "map";
    public static final String LOCATION = "location";
    /**
     * Category filter applied only when type equals MAP; passed to the query as-is.
     */
    private static final String mType = "190102|190103|190104|190105";
    /**
     * Never advanced in this class, so every query asks for the first page only.
     */
    private int currentPage = 0;//当前页面，从0开始计数
    private int pageNum = 30;//设置每页最多返回多少条poiitem

    @BindView(R.id.et_seek_textview)
    EditText mEditText;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.img_seek_del)
    ImageView imgDel;


    private String seekText;
    private InputMethodManager imm;
    private MyAdapter myAdapter;
    private String city;//当前定位的城市
    private String type;//表示从发布活动点击的搜索，还是从地图点击的搜索
    private List<PoiItem> poiItems = new ArrayList<>();//搜索结果列表
    private MyOnPoiSearchListener mCurrentListener;//最近一次搜索的监听

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_seek);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mRecyclerView.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        //延迟弹出键盘
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Posted 200 ms later on the main thread; toggling shows the keyboard when it is currently
        // hidden.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 200);

        // The adapter keeps this same list instance, so poiItems must not be reassigned after this
        // point or later updates would no longer reach the screen.
        poiItems = getSeekList();
        myAdapter = new MyAdapter(poiItems);
        mRecyclerView.setAdapter(myAdapter);

        // Without extras, city and type stay null: queries then go to the non-map branch with a
        // null city.
        if (getIntent() != null && getIntent().getExtras() != null) {
            city = getIntent().getExtras().getString(CITY);
            type = getIntent().getExtras().getString(TYPE);
        }
        mEditText.addTextChangedListener(new TextWatcher() {//监听输入框的变化

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                seekText = s.toString();
                if (seekText.length() > 0) {
                    imgDel.setVisibility(View.VISIBLE);
                } else {
                    imgDel.setVisibility(View.GONE);
                }
                // Runs on every edit, including deletions down to an empty string, so typing three
                // letters starts three queries; results of the first two are dropped by the
                // listener check.
                doSearchQuery(seekText, city);
            }
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (imm.isActive()) {
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        // An editor action calls seek, which hides the keyboard and repeats the query for the
        // current text; returning false lets the default action handling continue.
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                seek();
                return false;
            }
        });
    }

    private void doSearchQuery(String keywords, String city) {
        PoiSearch.Query mPoiQuery;
        // Map mode filters by the fixed category list with no city; otherwise any category within
        // the located city.
        if (MAP.equals(type)) {
            mPoiQuery = new PoiSearch.Query(keywords, mType, "");
        } else {
            mPoiQuery = new PoiSearch.Query(keywords, "", city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型(mType),第三个参数city表示poi搜索区域，空字符串 表示全国
        }


        PoiSearch mPoiSearch = new PoiSearch(this, mPoiQuery);
        //设置每页最多返回多少条poiitem
        mPoiQuery.setPageSize(pageNum);
        //设置查第一页
        mPoiQuery.setPageNum(currentPage);
        // Replacing the current listener marks any earlier, still-running search as stale, so its
        // late callback is ignored.
        mCurrentListener = new MyOnPoiSearchListener();
        mPoiSearch.setOnPoiSearchListener(mCurrentListener);
        //异步搜索
        mPoiSearch.searchPOIAsyn();
    }

    @OnClick({R.id.iv_back, R.id.tv_seek, R.id.tv_clear, R.id.img_seek_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_seek:
                seek();
                break;
            case R.id.img_seek_del:
                // Setting empty text fires afterTextChanged, which hides this icon and issues a
                // query with empty keywords.
                mEditText.setText("");
                break;
            case R.id.tv_clear:
                removeSeekList();
                break;
        }
    }

    private void seek() {
        if (imm.isActive()) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // seekText stays null until the first text change, so searching before typing sends null
        // keywords.
        doSearchQuery(seekText, city);
    }

    /**
     * 获取存储的搜索历史记录
     */
    private List<PoiItem> getSeekList() {
        List<PoiItem> list_historys = new ArrayList<>();
        Gson gson = new Gson();
        // History is a JSON array of PoiItem stored under one key in its own private preferences
        // file.
        SharedPreferences sp = getSharedPreferences("locationSeek2", MODE_PRIVATE);
        String historysJson = sp.getString("locationSeek2", "");
        if (historysJson != "") {
            tvClear.setVisibility(View.VISIBLE);
            // The TypeToken carries the generic element type so Gson builds PoiItem objects rather
            // than maps.
            list_historys = gson.fromJson(historysJson, new TypeToken<List<PoiItem>>() {}.getType());
        }
        return list_historys;
    }

    /**
     * 删除历史记录
     */
    private void removeSeekList() {
        SharedPreferences sp = getSharedPreferences("locationSeek2", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // clear removes every key in this preferences file, and commit writes synchronously before
        // the list is emptied.
        editor.clear();
        editor.commit();
        tvClear.setVisibility(View.GONE);
        // Cleared in place because the adapter holds this same list.
        poiItems.clear();
        myAdapter.notifyDataSetChanged();
    }


    public static void actionStart(Context context, String city, String type) {

        Bundle bundle = new Bundle();
        bundle.putString(CITY, city);
        bundle.putString(TYPE, type);
        JumperUtils.JumpTo(context, SeekActivity.class, bundle);
    }

    private class MyAdapter extends CommonRcvAdapter<PoiItem> {

        MyAdapter(@Nullable List<PoiItem> data) {
            super(data);
        }

        @NonNull
        @Override
        public AdapterItem createItem(Object type) {
            // The view-type argument is ignored, so every row is a SeekItem that receives the
            // activity's mode string.
            return new SeekItem(SeekActivity.this, SeekActivity.this.type);
        }
    }

    private class MyOnPoiSearchListener implements PoiSearch.OnPoiSearchListener {
        @Override
        public void onPoiSearched(PoiResult result, int rcode) {
            // Drops callbacks from superseded queries: for input a, ab, abc only the listener
            // created for abc passes.
            if (this != mCurrentListener) {
                return;
            }
            // 解析result获取POI信息
            if (rcode == 1000) {
                // The clear-history button is hidden because the list now shows search results,
                // not history.
                tvClear.setVisibility(View.GONE);
                poiItems.clear();
                List<PoiItem> list = result.getPois();
                for (int i = 0; i < list.size(); i++) {
                    poiItems.add(list.get(i));
                }
                myAdapter.notifyDataSetChanged();
            } else {
                // Any code other than 1000 keeps the current list unchanged and only shows a
                // toast.
                ToastUtils.toastSingle("搜索失败，请重试");
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    }

}
