/*
 * Coupon screen with two tabs, unused and used. Switching tabs changes the label colors, the
 * underline images and the empty-state text. The action bar's right button opens a code-entry
 * dialog. initData loads nothing and couponRv is never filled here, so only the tab styling and
 * the empty message change.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;

public class CouponActivity extends SosoBaseActivity implements View.OnClickListener {


    @BindView(R.id.no_use_tv)
    TextView noUseTv;
    @BindView(R.id.no_use_line)
    ImageView noUseLine;
    @BindView(R.id.used_tv)
    TextView usedTv;
    @BindView(R.id.used_line)
    ImageView usedLine;
    @BindView(R.id.coupon_rv)
    RecyclerView couponRv;
    @BindView(R.id.no_coupon_tv)
    TextView noCouponTv;
    @BindView(R.id.no_coupon_rl)
    RelativeLayout noCouponRv;
    @BindView(R.id.action_bar)
    ActionBar actionBar;

    //未使用和已使用切换
    private boolean isSelectUsed = false;


    @Override
    protected void initUI() {
        setContentView(R.layout.coupon_main);
        actionBar.addLeftTextView(R.string.coupon, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.addRightTextView(R.string.exchange);
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap.
                UserDialog userDialog = new UserDialog(CouponActivity.this);
                userDialog.showEditCodeDialog();
            }
        });
        noUseTv.setOnClickListener(this);
        usedTv.setOnClickListener(this);
    }


    @Override
    protected void initData() {

    }


    @Override
    public void onClick(View v) {
        // A tab toggles only when it is not already selected. For example, with isSelectUsed
        // false, tapping used_tv calls changeUsed, which sets it to true, and tapping no_use_tv
        // again does nothing.
        switch (v.getId()) {
            case R.id.no_use_tv:
                if (isSelectUsed) changeUsed();
                break;
            case R.id.used_tv:
                if (!isSelectUsed) changeUsed();
                break;
        }
    }

    /**
     * Flips isSelectUsed and restyles both tabs to match the new value; the callers in onClick
     * make sure it only moves toward the tapped tab.
     */
    private void changeUsed() {
        if (isSelectUsed) {
            isSelectUsed = false;
            noUseTv.setTextColor(getResources().getColor(R.color.c33a7ff));
            usedTv.setTextColor(getResources().getColor(R.color.c000000));
            noUseLine.setVisibility(View.VISIBLE);
            usedLine.setVisibility(View.GONE);
            // The empty-state text is the only content that changes between tabs.
            noCouponTv.setText("您目前没有优惠券哟~");
        } else {
            isSelectUsed = true;
            noUseTv.setTextColor(getResources().getColor(R.color.c000000));
            usedTv.setTextColor(getResources().getColor(R.color.c33a7ff));
            noUseLine.setVisibility(View.GONE);
            usedLine.setVisibility(View.VISIBLE);
            noCouponTv.setText("未发现已使用的优惠券~");
        }
    }

}
