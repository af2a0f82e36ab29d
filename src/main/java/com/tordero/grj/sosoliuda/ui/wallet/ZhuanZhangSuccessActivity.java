/*
 * Shows the result of a finished transfer using the extras of its launching intent. Only
 * pay_from_type 1 fills in the recipient's name, nick, avatar and the amount. It also asks the
 * server for the app's about info and puts the support phone number into the contact line once
 * that reply arrives.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.AppAboutInfo;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class ZhuanZhangSuccessActivity extends SosoBaseActivity {


    @BindView(R.id.user_icon)
    SimpleDraweeView userIcon;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.user_id)
    TextView userId;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.contact_tv)
    TextView contactTv;
    @BindView(R.id.action_bar)
    ActionBar actionBar;

    private int type;

    @Override
    protected void initUI() {
        setContentView(R.layout.zhuanzhang_success_activity);
        actionBar.addLeftTextView(R.string.zhuan_zhang,R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        if (getIntent() != null){
            // A missing extra defaults to 0, which matches no case, so the views keep their layout
            // text.
            type = getIntent().getIntExtra("pay_from_type",0);
            switch (type){
                case 1:
                {
                    getPhoneNum();
                    // These keys match the ones ZhuanZhangActivity puts in its bundle: the friend
                    // fields from the picker plus price_tag.
                    Bundle data = getIntent().getExtras();
                    String userNick = data.getString("userNick");
                    String userName = data.getString("userName");
                    String userAvatar = data.getString("userAvatar");
                    String price = data.getString("price_tag");
                    mUserName.setText(userName);
                    FrescoUtils.loadImage(userAvatar,userIcon);
                    userId.setText(userNick);
                    // Example: a price_tag of "7.00" shows as the money_symbol string, a space,
                    // then 7.00.
                    priceTv.setText(getResources().getString(R.string.money_symbol)+" "+price);
                }
                break;
            }
        }
    }

    private void getPhoneNum(){
        subscribe(StringRequest.getInstance().GetAppAbout(), new HttpSubscriber<AppAboutInfo>() {
            @Override
            public void onNext(AppAboutInfo appAboutInfo) {
                // A null reply leaves the contact line unchanged, and no error handler is
                // overridden here.
                if (appAboutInfo != null){
                    contactTv.setText("若有疑问，请及时与我们取得联系，客服电话："+appAboutInfo.Phone);
                }
            }
        });
    }


}
