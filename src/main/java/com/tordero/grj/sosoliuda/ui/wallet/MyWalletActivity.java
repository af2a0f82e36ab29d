/*
 * Shows the wallet with two tabs, a cash tab and a second balance tab, that share the container
 * fl_wallet_fragment. Each tab's fragment is created the first time it is selected and afterwards
 * is only hidden or shown, so both keep their state. isCash records the selected tab; clicking a
 * label sets it, restyles the tab strip through changeState, then calls setState to swap
 * fragments. The action bar's right icon opens a bottom dialog with wallet detail and payment
 * password entries. Which entries appear depends on the cached is_set_pay_password flag and the
 * cached user phone.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.user.BindingPhoneActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.JumperUtils;

public class MyWalletActivity extends SosoBaseActivity implements View.OnClickListener {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.iv_cash)
    ImageView mIvCash;
    @BindView(R.id.iv_qianjiaomang)
    ImageView mIvQianjiaomang;
    @BindView(R.id.tv_cash)
    TextView mTvCash;
    @BindView(R.id.tv_qianjiaomang)
    TextView mTvQianjiaomang;
    private Dialog dialog;
    private CashLeftFragment mCashLeftFragment;
    private QianJiaoMangLeftFragment mQianJiaoMangLeftFragment;
    private TextView tvDetail;
    private TextView tvPasswordSheZhi;
    private TextView tvPasswordXiuGai;
    private TextView tvPasswordZhaoHui;
    private TextView tvClose;
    /**
     * 0 selects the cash tab and 1 the other tab; it starts on cash.
     */
    private int isCash = 0;
    private View inflate;
    /**
     * Balance text from the CASHYUE extra, null if absent; it is handed to CashLeftFragment only
     * when that fragment is first created.
     */
    private String cashMoney;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_wallet);

    }

    @Override
    protected void initData() {

        if (getIntent() != null && getIntent().getExtras() != null) {
            cashMoney = getIntent().getExtras().getString("CASHYUE");
        }
        actionBar.addLeftImageView(R.drawable.back);
        actionBar.addTitleView(R.string.my_wallet);
        actionBar.addRightImageView(R.drawable.qz_icon_setup);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        actionBar.setRightViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });
        mTvCash.setOnClickListener(this);
        mTvQianjiaomang.setOnClickListener(this);

        // Opens the cash tab at start, creating its fragment.
        setState(isCash);

    }

    private void getData() {

    }

    private void showDialog() {

        // The Dialog is created once and reused, but its layout is inflated again on each opening,
        // so entry visibility follows the current cache values.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        }
        //2.2 加载自定义的布局
        inflate = LayoutInflater.from(this).inflate(R.layout.popup_down, null);
        //1.2初始化控件
        tvDetail = (TextView) inflate.findViewById(R.id.tv_detail);
        tvPasswordSheZhi = (TextView) inflate.findViewById(R.id.tv_password_shezhi);
        tvPasswordXiuGai = (TextView) inflate.findViewById(R.id.tv_password_xiugai);
        tvPasswordZhaoHui = (TextView) inflate.findViewById(R.id.tv_passwordx_zhaohui);
        tvClose = (TextView) inflate.findViewById(R.id.tv_quxiao);
        // Declared final so the click listeners below can capture it.
        final String mPhoneNum = SosoliudaApp.getACache().getAsString("user_phone");
        String is_set_pay_password = SosoliudaApp.getACache().getAsString("is_set_pay_password");
        // Only the exact string "true" counts as set and shows the modify and retrieve entries. A
        // null or any other value shows only the set entry.
        if ("true".equals(is_set_pay_password)) {
            tvPasswordSheZhi.setVisibility(View.GONE);
            tvPasswordXiuGai.setVisibility(View.VISIBLE);
            tvPasswordZhaoHui.setVisibility(View.VISIBLE);

        } else {
            tvPasswordSheZhi.setVisibility(View.VISIBLE);
            tvPasswordXiuGai.setVisibility(View.GONE);
            tvPasswordZhaoHui.setVisibility(View.GONE);


        }

        //2.3初始化按钮事件

        tvDetail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                WalletDetailListActivity.actionStart(MyWalletActivity.this);
                dialogDismiss();

            }
        });

        tvPasswordSheZhi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Without a cached phone the user must bind one first; otherwise phone
                // verification opens with test_type 1.
                if (TextUtils.isEmpty(mPhoneNum)) {
                    //绑定手机
                    JumperUtils.JumpTo(MyWalletActivity.this, BindingPhoneActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("test_type", 1);
                    JumperUtils.JumpTo(MyWalletActivity.this, TestPhoneActivity.class, bundle);
                }
                dialogDismiss();
            }
        });

        tvPasswordXiuGai.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                // password_type 2 is passed to PayPasswordSetActivity for the modify entry.
                bundle.putInt("password_type", 2);
                JumperUtils.JumpTo(MyWalletActivity.this, PayPasswordSetActivity.class, bundle);
                dialogDismiss();
            }
        });
        tvPasswordZhaoHui.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Routes the same way as the set entry, including test_type 1.
                if (TextUtils.isEmpty(mPhoneNum)) {
                    //绑定手机
                    JumperUtils.JumpTo(MyWalletActivity.this, BindingPhoneActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("test_type", 1);
                    JumperUtils.JumpTo(MyWalletActivity.this, TestPhoneActivity.class, bundle);
                }
                dialogDismiss();
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialogDismiss();
            }
        });
//		3.1 设置窗口显示位置
        dialog.setContentView(inflate);

        Window dialogWindow = dialog.getWindow();
        // Pinned to the bottom edge at full width and content height; with bottom gravity, y lifts
        // the window 20 pixels from that edge.
        dialogWindow.setGravity(Gravity.BOTTOM);

        //设置属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    private void dialogDismiss() {
        // Only called from the dialog's own entries, so dialog has already been created.
        dialog.dismiss();
    }

    /**
     * Hides every existing fragment, then adds or shows the chosen one in a single transaction.
     * For example, the first switch to tab 1 adds QianJiaoMangLeftFragment, while switching back
     * to 0 only shows the existing cash fragment. Any other value leaves both hidden.
     */
    private void setState(int isCash) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (isCash) {
            case 0:
                if (mCashLeftFragment == null) {

                    mCashLeftFragment = CashLeftFragment.newInstance(cashMoney);
                    // The fragment is added under its page name as the tag.
                    transaction.add(R.id.fl_wallet_fragment, mCashLeftFragment, mCashLeftFragment.getPageName());
                } else {

                    transaction.show(mCashLeftFragment);

                }
                break;
            case 1:
                if (mQianJiaoMangLeftFragment == null) {
                    mQianJiaoMangLeftFragment = new QianJiaoMangLeftFragment();
                    transaction.add(R.id.fl_wallet_fragment, mQianJiaoMangLeftFragment, mQianJiaoMangLeftFragment.getPageName());
                } else {

                    transaction.show(mQianJiaoMangLeftFragment);

                }
                break;


        }
        // Unlike commit, this does not throw if the activity's state is already saved, but the
        // change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void onClick(View v) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (v.getId()) {
            case R.id.tv_cash:
                isCash = 0;
                changeState();
                // changeState runs first because both methods read the isCash just assigned.
                setState(isCash);
                break;
            case R.id.tv_qianjiaomang:
                isCash = 1;
                changeState();
                setState(isCash);
                break;
        }
    }

    /**
     * The selected tab gets color c33a6ff and a visible indicator, and the other gets c363636.
     * INVISIBLE hides the other indicator while keeping its layout space, so the tab strip does
     * not shift.
     */
    private void changeState() {
        switch (isCash) {
            case 0:
                mTvCash.setTextColor(getResources().getColor(R.color.c33a6ff));
                mTvQianjiaomang.setTextColor(getResources().getColor(R.color.c363636));
                mIvCash.setVisibility(View.VISIBLE);
                mIvQianjiaomang.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mTvCash.setTextColor(getResources().getColor(R.color.c363636));
                mTvQianjiaomang.setTextColor(getResources().getColor(R.color.c33a6ff));
                mIvCash.setVisibility(View.INVISIBLE);
                mIvQianjiaomang.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void hideFragments(FragmentTransaction ft) {
        // Each fragment is checked for null because it does not exist until its tab is first
        // selected.
        if (mCashLeftFragment != null) {
            ft.hide(mCashLeftFragment);
        }
        if (mQianJiaoMangLeftFragment != null) {
            ft.hide(mQianJiaoMangLeftFragment);
        }

    }
}
