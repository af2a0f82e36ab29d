package com.tordero.grj.sosoliuda.ui.gift;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse;
import com.tordero.grj.sosoliuda.model.bean.NewGiftRequestBean;
import com.tordero.grj.sosoliuda.ui.adapter.FriendSelectAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.user.SoSoShareActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建礼包：商品详情页带来的商品，选择收礼的好友（每人一份），确定后到 GiftPayActivity 支付
 */
public class NewGiftActivity extends SosoBaseActivity implements View.OnClickListener {

    private static final String INTENT_BEAN = "intent_bean";
    private static final int SELECT_FRIENDS = 111;

    private NewGiftRequestBean mNewGiftRequestBean;
    private List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean> mSelectList = new ArrayList<>();
    private FriendSelectAdapter mSelectAdapter;
    private TextView mTvSelectNum;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_new_gift);
        ActionBar actionBar = (ActionBar) findViewById(R.id.action_bar);
        actionBar.addLeftTextView(R.string.fabu, R.drawable.back);
        actionBar.setLeftViewText(getString(R.string.new_gift_title));
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvSelectNum = (TextView) findViewById(R.id.tv_select_num);
        RecyclerView rvSelectFriend = (RecyclerView) findViewById(R.id.rv_select_friend);
        rvSelectFriend.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mSelectAdapter = new FriendSelectAdapter(mSelectList, this);
        rvSelectFriend.setAdapter(mSelectAdapter);
        findViewById(R.id.tv_add_friend).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mNewGiftRequestBean = (NewGiftRequestBean) getIntent().getSerializableExtra(INTENT_BEAN);
        ((TextView) findViewById(R.id.tv_good_name)).setText(mNewGiftRequestBean.goodName);
        ((TextView) findViewById(R.id.tv_good_price)).setText(mNewGiftRequestBean.goodPrice);
        ((TextView) findViewById(R.id.tv_shop_name)).setText(mNewGiftRequestBean.getShopName());
        FrescoUtils.loadImage(mNewGiftRequestBean.getGoodPic(), (SimpleDraweeView) findViewById(R.id.sdv_good_pic));
        mTvSelectNum.setText("" + mSelectList.size());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_friend:
                // 好友多选（AtyClazz 7），已选的好友带过去
                Bundle bundle = new Bundle();
                bundle.putInt("AtyClazz", 7);
                ArrayList<String> choosedIds = new ArrayList<>();
                for (MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean bean : mSelectList) {
                    choosedIds.add(bean.id);
                }
                bundle.putStringArrayList("choosed_friends", choosedIds);
                JumperUtils.JumpToForResult(this, SoSoShareActivity.class, SELECT_FRIENDS, bundle);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * 每位好友一份礼包，每份的金额是商品价格（页面显示的 "¥" 去掉）
     */
    private void submit() {
        if (mSelectList.isEmpty()) {
            ToastUtils.toastShort(R.string.new_gift_no_friend);
            return;
        }
        mNewGiftRequestBean.total = "" + mSelectList.size();
        mNewGiftRequestBean.setGiftmoney(mNewGiftRequestBean.goodPrice.replace("¥", "").trim());
        GiftPayActivity.actionStrat(this, mNewGiftRequestBean);
        finish();
    }

    /**
     * 点选中好友的头像，把他从收礼人中去掉
     */
    public void delUser(int position) {
        mSelectList.remove(position);
        mSelectAdapter.notifyDataSetChanged();
        mTvSelectNum.setText("" + mSelectList.size());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_FRIENDS && resultCode == RESULT_OK && data != null) {
            List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean> friends =
                    (List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean>) data.getSerializableExtra("friends");
            mSelectList.clear();
            mSelectList.addAll(friends);
            mSelectAdapter.notifyDataSetChanged();
            mTvSelectNum.setText("" + mSelectList.size());
        }
    }

    public static void actionStart(Context context, NewGiftRequestBean newGiftRequestBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(INTENT_BEAN, newGiftRequestBean);
        JumperUtils.JumpTo(context, NewGiftActivity.class, bundle);
    }
}
