/*
 * Lets the user record shipment of an order: the order id comes from the launching intent, the
 * courier is picked from a list fetched from the server, and the tracking number is typed in.
 * onClick ties the steps together. Tapping the courier row fetches the carriers and shows a
 * dialog, and its callback stores the choice in mExpressCN and mExpressEN. The send button checks
 * that the id, courier and number are all present before posting the delivery. The screen closes
 * after a positive server result.
 */
package com.tordero.grj.sosoliuda.ui.shift;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.CreateRefundBean;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.user.order.BackGoodsDialog;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.List;

public class LeaseSendActivity extends SosoBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.express_name_tv)
    TextView expressNameTv;
    @BindView(R.id.express_number_tv)
    EditText expressNumberTv;

    /**
     * Chinese and English names of the last courier chosen in the dialog. Both stay null until a
     * carrier is picked, and a null mExpressCN blocks sending.
     */
    private String mExpressCN;
    private String mExpressEN;
    private String order_id;

    @Override
    protected void initUI() {
        setContentView(R.layout.lease_send_activity);
        actionBar.addLeftTextView(R.string.send,R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // A missing or empty extra leaves order_id null, so send then stops at the courier prompt.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("order_id"))){
            order_id = getIntent().getStringExtra("order_id");
        }
    }

    @OnClick({R.id.express_ll, R.id.scan_iv, R.id.send_tv})
    public void onClick(View view) {
        String extNum;
        switch (view.getId()) {
            case R.id.express_ll:
                selecetExpress();
                break;
            case R.id.send_tv:
                // A missing order id and a missing courier both give the same choose-courier
                // toast.
                if (TextUtils.isEmpty(order_id) || TextUtils.isEmpty(mExpressCN)){
                    ToastUtils.toastSingle("请选择快递公司");
                }else {
                    extNum = expressNumberTv.getText().toString();
                    // The number is sent exactly as typed with no trimming, so a value made only
                    // of spaces passes this check.
                    if (!TextUtils.isEmpty(extNum)){
                        sendGoods(extNum);
                    }else {
                        ToastUtils.toastSingle("请填写快递单号");
                    }
                }
                break;
            case R.id.scan_iv:
                break;
        }

    }

    /**
     * Posts the delivery with the stored order id and both courier names, and passes an empty
     * string as the last argument.
     */
    private void sendGoods(String ex_num) {
        subscribe( StringRequest.getInstance()
                .tradeDelivery(order_id,mExpressCN,mExpressEN,ex_num,""),new HttpSubscriber<UserResponse>(this){
            @Override
            public void onNext(UserResponse userResponse) {
                // Success means string_result parses to a number above zero, for example "1". A
                // value of "0" or a missing response shows the load-error toast and keeps the
                // screen open.
                if (userResponse != null && userResponse.string_result_response != null && Integer.parseInt(userResponse.string_result_response.string_result) > 0){
                    ToastUtils.toastSingle("发货成功");
                    finish();
                }else {
                    ToastUtils.toastSingle(R.string.network_load_error);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The base subscriber handles the error first, and then the generic load-error
                // toast is shown.
                super.onError(throwable);
                ToastUtils.toastSingle(R.string.network_load_error);
            }
        });
    }

    /**
     * Fetches the full courier list every time the row is tapped, with nothing cached between
     * taps.
     */
    private void selecetExpress() {
        subscribe( StringRequest.getInstance()
                .getAllExpress(),new HttpSubscriber<CreateRefundBean>(this){
            @Override
            public void onNext(CreateRefundBean response) {
                // Each level of the nested response is checked for null, and an empty list also
                // counts as failure.
                if (response.get_logistics_company_name_response != null && response.get_logistics_company_name_response.logistics_company_names != null
                        && response.get_logistics_company_name_response.logistics_company_names.logistics_company_name != null
                        && response.get_logistics_company_name_response.logistics_company_names.logistics_company_name.size() > 0){
                    List<CreateRefundBean.GetLogisticsCompanyNameResponseBean.LogisticsCompanyNamesBean.LogisticsCompanyNameBean> nameBeanList = response.get_logistics_company_name_response.logistics_company_names.logistics_company_name;
                    final BackGoodsDialog goodsDialog = new BackGoodsDialog(LeaseSendActivity.this,nameBeanList, new BackGoodsDialog.BackGoodsListener() {
                        @Override
                        public void onBackGoods(CreateRefundBean.GetLogisticsCompanyNameResponseBean.LogisticsCompanyNamesBean.LogisticsCompanyNameBean bean) {
                            // Choosing a courier only updates the two name fields and the label,
                            // and no request is sent until the send button is tapped.
                            mExpressCN = bean.cn_name;
                            mExpressEN = bean.en_name;
                            expressNameTv.setText(mExpressCN);
                        }
                    });
                    goodsDialog.show();

                }else {
                    ToastUtils.toastSingle(R.string.network_load_error);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ToastUtils.toastSingle(R.string.network_load_error);
            }
        });


    }

    // Hide the soft keyboard when a touch lands outside the focused input
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so this runs once per gesture. The event is always passed
        // on to super, so normal touch handling still happens.
        if (ev.getAction() == MotionEvent.ACTION_DOWN){
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v,ev)){
                EditTextUtil.hideKeyboard(this,v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
