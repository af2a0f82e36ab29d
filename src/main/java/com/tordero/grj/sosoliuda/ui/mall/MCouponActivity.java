/*
 * Lists cash coupons the user may apply to a purchase. initData reads a trade price, an item-price
 * JSON string and a position from the launching intent and requests matching coupons. A successful
 * response refills the list and installs a new adapter that is given that position. The screen
 * closes when a "selectedCoupon" event arrives with true. The "don't use" view also closes it,
 * returning RESULT_OK with a dont_select flag so the caller can tell no coupon was chosen.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.CashCouponBean;
import com.tordero.grj.sosoliuda.model.bean.CashCouponsResponseBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.MCouponAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class MCouponActivity extends SosoBaseActivity {


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * One list object lasts for the activity's life; each response clears and refills it rather
     * than replacing it.
     */
    List<CashCouponBean> cash_coupons=new ArrayList<>();
    String itempricejson;
    String tradeprice;
    /**
     * Defaults to 0 when the intent has no "position" extra, and is passed unchanged to the
     * adapter.
     */
    int position;
    @Override
    protected void initUI() {
        // The layout is set before the action bar is configured, since the bar is a view inside
        // this layout.
        setContentView(R.layout.activity_mcoupon);
        actionBar.addLeftTextView(R.string.select_coupon, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        itempricejson=getIntent().getStringExtra("itempricejson");
        tradeprice=getIntent().getStringExtra("tradeprice");
        position=getIntent().getIntExtra("position",0);
        // The coupon request is sent once per initData call, and the error path does not retry it.
        turnToGetCoupon(tradeprice,itempricejson);
    }
    private void turnToGetCoupon(String tradeprice ,String itempricejson){
        StringRequest.getInstance().getCashCoupons(tradeprice,itempricejson).subscribe(new HttpSubscriber<CashCouponsResponseBean>() {
            @Override
            public void onNext(CashCouponsResponseBean cashCouponsResponseBean) {
                // If any level of the response is missing, the list and adapter are left as they
                // were, so the screen keeps showing its previous and initially empty list.
                if(cashCouponsResponseBean.get_my_cash_coupons_response!=null
                        && cashCouponsResponseBean.get_my_cash_coupons_response.cash_coupons!=null
                        && cashCouponsResponseBean.get_my_cash_coupons_response.cash_coupons.cash_coupon!=null){
                    cash_coupons.clear();
                    cash_coupons.addAll(cashCouponsResponseBean.get_my_cash_coupons_response.cash_coupons.cash_coupon);
                    // A fresh adapter is built for each successful response over the shared list,
                    // with the position taken from the intent.
                    MCouponAdapter mCouponAdapter=new MCouponAdapter(MCouponActivity.this,cash_coupons,position);
                    listview.setAdapter(mCouponAdapter);
                    mCouponAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
    @Subscriber(tag = "selectedCoupon")
    public void selectedCoupon(boolean isselected){
        if(isselected){
            finish();
        }
    }

    @OnClick(R.id.dont_use_tv)
    public void onClick(View view) {
        // Only the "don't use" view is handled; any other id falls through and does nothing.
        switch (view.getId()){
            case R.id.dont_use_tv:
                Intent intent=new Intent();
                // The flag travels back in the result intent so the caller can clear any chosen
                // coupon.
                intent.putExtra("dont_select",true);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
