/*
 * Shows the wallet settings screen, where the user sets, changes or resets the payment password or
 * opens the wallet detail list. initUI inflates the layout and wires the back button. initData
 * reads the cached phone number and the "input_in" intent extra. onResume picks which password
 * rows are visible from the cached "is_set_pay_password" flag. onClick routes each row to its next
 * screen and sends users with no cached phone to phone binding first.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.user.BindingPhoneActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.JumperUtils;

public class WalletSettingActivity extends SosoBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.set_password_ll)
    LinearLayout setPasswordLl;
    @BindView(R.id.modify_password_ll)
    LinearLayout modifyPasswordLl;
    @BindView(R.id.find_password_ll)
    LinearLayout findPasswordLl;

    /**
     * 用户手机号
     */
    private String mPhoneNum;
    /**
     * 为 true 时，跳转设置支付密码后关闭本页
     */
    private boolean isInputIn = false;

    @Override
    protected void initUI() {
        setContentView(R.layout.wallet_setting);
        actionBar.addLeftTextView(R.string.wallet_setting, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Null or empty here means no phone is on record, which onClick checks before the set and
        // reset flows.
        mPhoneNum = SosoliudaApp.getACache().getAsString("user_phone");
        if (getIntent() != null) {
            // A missing extra leaves the default false, so the page stays open after starting the
            // set flow.
            isInputIn = getIntent().getBooleanExtra("input_in", false);
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, so once another screen updates the cached flag, the
        // rows switch without restarting.
        super.onResume();
        String is_set_pay_password = SosoliudaApp.getACache().getAsString("is_set_pay_password");
        // Only the exact string "true" counts as set; null or any other value shows just the
        // set-password row.
        if ("true".equals(is_set_pay_password)) {//已设置支付密码
            setPasswordLl.setVisibility(View.GONE);
            modifyPasswordLl.setVisibility(View.VISIBLE);
            findPasswordLl.setVisibility(View.VISIBLE);
        } else {//没有设置
            setPasswordLl.setVisibility(View.VISIBLE);
            modifyPasswordLl.setVisibility(View.GONE);
            findPasswordLl.setVisibility(View.GONE);
        }
    }

    /**
     * One handler serves all four rows; the ids listed here match the ones the view binder
     * attaches listeners to.
     */
    @OnClick({R.id.set_password_ll, R.id.modify_password_ll, R.id.find_password_ll, R.id.ll_detail})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.set_password_ll://设置支付密码 先跳到验证手机号界面
                // Without a phone number, the user is sent to phone binding instead of
                // verification, and this page stays open.
                if (TextUtils.isEmpty(mPhoneNum)) {
                    JumperUtils.JumpTo(this, BindingPhoneActivity.class);
                } else {
                    bundle = new Bundle();
                    // The set and reset flows both send test_type 1 to the phone verification
                    // screen.
                    bundle.putInt("test_type", 1);
                    JumperUtils.JumpTo(this, TestPhoneActivity.class, bundle);
                    // Closing here only when opened with input_in means pressing back from the
                    // next flow skips this settings page.
                    if (isInputIn) {
                        finish();
                    }
                }
                break;
            case R.id.modify_password_ll://修改支付密码
                bundle = new Bundle();
                // Changing the password skips phone verification and goes straight to the password
                // screen with password_type 2.
                bundle.putInt("password_type", 2);
                JumperUtils.JumpTo(this, PayPasswordSetActivity.class, bundle);
                break;
            // Same path as setting a password, except this page never closes afterwards.
            case R.id.find_password_ll://重置支付密码 先跳到验证手机号界面
                if (TextUtils.isEmpty(mPhoneNum)) {
                    JumperUtils.JumpTo(this, BindingPhoneActivity.class);
                } else {
                    bundle = new Bundle();
                    bundle.putInt("test_type", 1);
                    JumperUtils.JumpTo(this, TestPhoneActivity.class, bundle);
                }
                break;
            case R.id.ll_detail:
                WalletDetailListActivity.actionStart(this);
                break;
        }
    }
}
