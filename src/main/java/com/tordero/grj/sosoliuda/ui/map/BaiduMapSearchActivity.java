/*
 * Offers a place search screen: typed text is sent to the Baidu suggestion search, limited to a
 * city taken from the launch bundle, and the results fill a list. Only suggestions with a
 * non-empty district and city are kept. Before any typing, the list shows a history read as JSON
 * from the "locationSeek2" preferences, and the clear button wipes that store. initData makes the
 * search object and its result listener, and doSearchQuery rebuilds it for each request. The
 * listener clears and refills poiItems in place and then refreshes myAdapter.
 */
package com.tordero.grj.sosoliuda.ui.map;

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

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.SeekItem1;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.item.AdapterItem;

public class BaiduMapSearchActivity extends MapBaseActivity implements View.OnClickListener {

    /**
     * Replaced by initData before every request and destroyed in onDestroy; null until onCreate
     * has run initData.
     */
    private SuggestionSearch mSuggestionSearch;

    /**
     * Shared by myAdapter and the result listener; after MyAdapter is built it is only cleared and
     * refilled, never reassigned, so refreshing the adapter shows its current contents.
     */
    private List<SuggestionResult.SuggestionInfo> poiItems = new ArrayList<>();
    private MyAdapter myAdapter;
    /**
     * Latest text of the edit box; null until the first text change.
     */
    private String seekText;
    private InputMethodManager imm;
    /**
     * City from the launch bundle; null when no extras were passed.
     */
    private String city;

    EditText mEditText;
    RecyclerView mRecyclerView;
    TextView tvClear;
    TextView tv_seek;
    ImageView imgDel;
    ImageView iv_back;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seek1);
        // Pan the window rather than resize it when the keyboard opens.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mEditText = (EditText)findViewById(R.id.et_seek_textview);
        mRecyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        tvClear = (TextView)findViewById(R.id.tv_clear);
        tv_seek = (TextView)findViewById(R.id.tv_seek);
        imgDel = (ImageView)findViewById(R.id.img_seek_del);
        iv_back = (ImageView)findViewById(R.id.iv_back);
        mRecyclerView.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(this));
        tvClear.setOnClickListener(this);
        imgDel.setOnClickListener(this);
        tv_seek.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        // initView must follow the view lookups because getSeekList may show tvClear; initData
        // then makes the first search instance that doSearchQuery destroys and replaces.
        initView();
        initData();
    }

    private void initView() {
        imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // After a 200 ms delay, toggles the soft keyboard so it opens over the search screen.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

            }
        }, 200);
        // Starts with the saved history; MyAdapter is built on this same list object.
        poiItems = getSeekList();
        myAdapter = new MyAdapter(poiItems);

        mRecyclerView.setAdapter(myAdapter);
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                city = getIntent().getExtras().getString("city");
            }
        }

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit searches at once, including an empty one: deleting the last letter
                // sets seekText to an empty string, hides imgDel and still sends a request with an
                // empty keyword.
                seekText = s.toString();
                if (seekText.length() > 0) {
                    imgDel.setVisibility(View.VISIBLE);
                } else {
                    imgDel.setVisibility(View.GONE);
                }
                doSearchQuery(seekText, city);
            }
        });

        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (imm.isActive()) {
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });

        // Any editor action, such as the keyboard's search key, runs seek; returning false does
        // not consume the event.
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                seek();
                return false;
            }
        });


    }


    /**
     * Needs initData to have run once already, since it destroys the current instance before
     * making the next.
     */
    private void doSearchQuery(String key,String city) {
        // A new search instance for each request, so replies to earlier text are not shown.
        mSuggestionSearch.destroy();
        initData();
        mSuggestionSearch.requestSuggestion((new SuggestionSearchOption()).keyword(key).city(city));

    }



    private class MyAdapter extends CommonRcvAdapter<SuggestionResult.SuggestionInfo> {

        MyAdapter(@Nullable List<SuggestionResult.SuggestionInfo> data) {
            super(data);
        }

        @NonNull
        @Override
        public AdapterItem createItem(Object type) {
            return new SeekItem1(BaiduMapSearchActivity.this);
        }

    }

    /**
     * Hides the keyboard if the input method is active, then searches again with the last typed
     * text and the city.
     */
    private void seek()
    {
        if (imm.isActive()) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        doSearchQuery(seekText, city);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_seek:
                seek();
                break;
            case R.id.img_seek_del:
                // Clearing the text fires afterTextChanged, which hides imgDel and runs a search
                // for the empty text.
                mEditText.setText("");
                break;
            case R.id.tv_clear:
                removeSeekList();
                break;
        }
    }
    private void removeSeekList()
    {
        // Mode 0 is MODE_PRIVATE; clear drops every key in this preferences file and commit writes
        // it before returning, then the shown history is emptied as well.
        SharedPreferences sp = getSharedPreferences("locationSeek2", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
        tvClear.setVisibility(View.GONE);
        poiItems.clear();
        myAdapter.notifyDataSetChanged();
    }
    private void initData() {
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override public void onGetSuggestionResult(SuggestionResult res) {
                // A reply without a suggestion list is ignored, so the list keeps what it showed
                // before.
                if (res == null || res.getAllSuggestions() == null) {
                    return;
                }

                // Live results replace the history, so the clear-history button is hidden.
                tvClear.setVisibility(View.GONE);
                poiItems.clear();
                List<SuggestionResult.SuggestionInfo> infoList = res.getAllSuggestions();
                for(int i = 0; i < infoList.size() ;i++)
                {
                    // Keeps only suggestions with both a district and a city; one with an empty
                    // district is skipped.
                    if (infoList.get(i).district .length() > 0 && infoList.get(i).city.length() > 0) {
                        poiItems.add(infoList.get(i));
                    }
                }
                myAdapter.notifyDataSetChanged();
            }
        });
    }

    private List<SuggestionResult.SuggestionInfo> getSeekList() {
        List<SuggestionResult.SuggestionInfo> ret = new ArrayList<>();
        Gson gson = new Gson();
        SharedPreferences sp = getSharedPreferences("locationSeek2", 0);

        String listJson = sp.getString("locationSeek2", "");
        // When a stored history string is found, show the clear button and parse the JSON; the
        // TypeToken makes Gson build SuggestionInfo elements rather than generic maps.
        if (listJson != "") {
            tvClear.setVisibility(View.VISIBLE);
            ret = gson.fromJson(listJson,new TypeToken<List<SuggestionResult.SuggestionInfo>>() {}.getType());
        }
        return ret;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the instance made by the latest initData call.
        mSuggestionSearch.destroy();
    }
    /**
     * The city extra is read back in initView and limits every suggestion request.
     */
    public static void actionStart(Context context,String city) {
        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        JumperUtils.JumpTo(context, BaiduMapSearchActivity.class, bundle);
    }
}
