/*
 * Lists failed trades passed in as JSON through the failedTrade intent extra, using the
 * popup-style list base class. initData parses the extra into TradeFailedBean entries and feeds
 * them to the list, or calls setLoading(4) when nothing was parsed. The close text, the blank area
 * and the back key all finish the screen with the same exit animation.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.TradeFailedBean;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.TradeFailedItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListWithPopUpActivity;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

public class TradeFailedActivity extends RefreshListWithPopUpActivity<TradeFailedBean> {

    @OnClick({R.id.tv_close, R.id.blank})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
            case R.id.blank:
                finish();
                overridePendingTransition(0, R.anim.activity_close);
                break;
        }
    }

    @Override
    protected void initData() {
        String json = getIntent().getStringExtra("failedTrade");
        // The TypeToken keeps the generic list type at runtime, so Gson builds TradeFailedBean
        // elements instead of plain maps.
        Type listType = new TypeToken<ArrayList<TradeFailedBean>>() {
        }.getType();
        Gson gson = new Gson();
        // Gson returns null for a null string, so a missing extra ends in the else branch, while
        // malformed JSON throws here instead.
        List<TradeFailedBean> tradeDetail = gson.fromJson(json, listType);
        if (tradeDetail != null && tradeDetail.size() > 0) {
            setLoading(0);
            onDataSuccess(tradeDetail);
        } else {
            setLoading(4);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trade_failed;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<TradeFailedBean> initItem(Integer integer) {
        return new TradeFailedItem(this);
    }

    /**
     * 返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes with the close animation, and the event is still passed on to
        // super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(0, R.anim.activity_close);
        }
        return super.onKeyDown(keyCode, event);
    }
}
