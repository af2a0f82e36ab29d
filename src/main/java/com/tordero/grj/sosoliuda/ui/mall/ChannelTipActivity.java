/*
 * Shows a small prompt anchored to the bottom of the screen, with a title and two choices: one
 * just closes it, the other opens a customer chat with a seller. onCreate binds the views and
 * sizes the window to full width and content height. It then copies the seller, shop and good
 * details from the launching intent into fields, and onClick reads them later. Every exit goes
 * through the overridden finish, which adds a slide-out animation toward the bottom.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.bean.GoodInfo;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.user.LoginActivity;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

public class ChannelTipActivity extends Activity implements View.OnClickListener {
    @BindView(R.id.tv_no_contact)
    TextView mTvNoContact;
    @BindView(R.id.tv_contact)
    TextView mTvContact;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private String mSelleruserid;
    private String sellerusername;
    private String selleruseravatar;
    private GoodInfo mGoodinfo;
    private int titleType;
    private String mShopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_tip);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mTvNoContact.setOnClickListener(this);
        mTvContact.setOnClickListener(this);
        // Without extras every field stays null and titleType stays 0, so the default title is
        // shown and, once logged in, the contact button only shows an error toast.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mSelleruserid = getIntent().getExtras().getString("selleruserid");
            sellerusername = getIntent().getExtras().getString("sellerusername");
            selleruseravatar = getIntent().getExtras().getString("selleruseravatar");
            mShopId = getIntent().getExtras().getString("shopId");
            titleType = getIntent().getExtras().getInt("tiptitle", 0);
            mGoodinfo = (GoodInfo) getIntent().getExtras().getSerializable("goodinfo");
        }
        // A "tiptitle" extra of 1 selects the alternative title; 0, a missing extra or any other
        // value selects the default one.
        if (titleType == 1) {
            mTvTitle.setText("您无法购买此商品");
        } else {
            mTvTitle.setText("渠道购提醒");
        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_no_contact:
                finish();
                break;
            case R.id.tv_contact:
                if (isLogin()) {
                    // A null seller id, which is what a missing extra leaves, produces an error
                    // toast instead of a chat.
                    if (mSelleruserid != null) {
                        // Compares against the logged-in user's id from the app cache. On a match,
                        // the break skips the finish below, so the prompt stays open after the
                        // toast.
                        if (mSelleruserid.equals(SosoliudaApp.getACache().getAsString("user_id"))) {
                            ToastUtils.toastSingle("不能跟自己聊天");
                            break;
                        }
                        // Stores the good from the intent in a static application field just
                        // before the chat starts, overwriting any earlier value, null included.
                        SosoliudaApp.goodInfo = mGoodinfo;
                        RongIMManager.getInstance().startCustomerChat(this, mShopId, mSelleruserid, sellerusername, selleruseravatar);
                    } else {
                        ToastUtils.toastShort("网络连接失败，请重试");
                    }
                } else {
                    toLogin();
                }
                // Reached after a chat start, after the error toast and after the jump to login,
                // so the prompt closes in all three cases.
                finish();
                break;
        }
    }

    private boolean isLogin() {
        return SosoliudaApp.getInstance().isLogin(this, false);
    }

    private void toLogin() {
        // The login source is set before the jump so it is already in place when the login screen
        // starts.
        SosoliudaApp.getInstance().setLoginSource(1);
        JumperUtils.JumpTo(this, LoginActivity.class);
    }

    @Override
    public void finish() {
        // overridePendingTransition has to follow the finish call to replace the default exit
        // animation. Doing it here covers every place that closes this screen.
        super.finish();
        overridePendingTransition(R.anim.activity_in_anim_from_bottom, R.anim.activity_out_anim_to_bottom);
    }
}
