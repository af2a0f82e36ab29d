/*
 * Shows the sale-service screen, a refreshing list screen with a buyer tab and a seller tab. A tap
 * on either tab sets clickItem and repaints both tabs so only the chosen one looks selected. The
 * layout id, the linear layout manager and the row factory are handed to the parent list screen.
 * initData wires the back button and the two tab clicks once the views are bound.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.MySellOutResponse;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.zhy.autolayout.AutoLinearLayout;

import kale.adapter.item.AdapterItem;

public class SaleServiceActivity extends RefreshListActivity<MySellOutResponse> implements View.OnClickListener{

    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @BindView(R.id.tv_buyer)
    TextView mTvBuyer;
    @BindView(R.id.iv_buyer)
    ImageView mIvBuyer;
    @BindView(R.id.al_buyer)
    AutoLinearLayout mAlBuyer;
    @BindView(R.id.tv_seller)
    TextView mTvSeller;
    @BindView(R.id.iv_seller)
    ImageView mIvSeller;
    @BindView(R.id.al_seller)
    AutoLinearLayout mAlSeller;

    /**
     * Java starts this at 0, but changeState runs only after a tap, so until then the tabs look as
     * the layout draws them.
     */
    private int clickItem;     // 0为买方， 1位卖方


    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_service;
    }

    @Override
    protected void initData() {
        // The left action-bar entry only closes this screen.
        actionBar.addLeftTextView(R.string.sell_service,R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The activity handles both tab clicks itself, and onClick tells them apart by view id.
        mAlBuyer.setOnClickListener(this);
        mAlSeller.setOnClickListener(this);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Each call returns a new vertical linear layout manager bound to this activity.
        return new LinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<MySellOutResponse> initItem(Integer viewType) {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.al_buyer:
                // 买方
                clickItem=0;
                changeState();
                break;
            case R.id.al_seller:
                // 卖方
                clickItem=1;
                changeState();
                break;
            default:
                break;
        }
    }

    /**
     * 切换选中状态
     */
    private void changeState(){
        // For example, tapping the seller tab sets clickItem to 1. The seller text then takes
        // c33a6ff and its image shows, while the buyer text takes c909090 and its image becomes
        // GONE, taking no space. Any other value leaves both tabs as they are.
        switch (clickItem){
            case 0:
                mTvBuyer.setTextColor(getResources().getColor(R.color.c33a6ff));
                mIvBuyer.setVisibility(View.VISIBLE);
                mTvSeller.setTextColor(getResources().getColor(R.color.c909090));
                mIvSeller.setVisibility(View.GONE);
                break;

            case 1:
                mTvBuyer.setTextColor(getResources().getColor(R.color.c909090));
                mIvBuyer.setVisibility(View.GONE);
                mTvSeller.setTextColor(getResources().getColor(R.color.c33a6ff));
                mIvSeller.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

}
