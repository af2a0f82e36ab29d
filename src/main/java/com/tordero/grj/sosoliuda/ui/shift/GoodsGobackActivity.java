/*
 * Drives the return of a leased item to its seller. On start, the seller's address is fetched
 * using the `seller_id` extra and shown in the address fields. The user then taps to load the
 * server's list of express companies and picks one in a dialog, which stores the Chinese and
 * English names. After typing a tracking number, the send button validates these inputs and
 * submits the return with the `lease_id` extra. Each network call goes through `subscribe` with an
 * `HttpSubscriber`, which reports failures as toasts or an error view with a retry.
 */
package com.tordero.grj.sosoliuda.ui.shift;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.AddressInfo;
import com.tordero.grj.sosoliuda.model.bean.AddressResponse;
import com.tordero.grj.sosoliuda.model.bean.CreateRefundBean;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.user.order.BackGoodsDialog;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.List;

/**
 * 商品归还
 */

public class GoodsGobackActivity extends SosoBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.use_phone)
    TextView usePhone;
    @BindView(R.id.use_address)
    TextView useAddress;
    @BindView(R.id.express_name_tv)
    TextView expressNameTv;
    @BindView(R.id.express_ll)
    RelativeLayout expressLl;
    @BindView(R.id.express_number_tv)
    EditText expressNumberTv;
    @BindView(R.id.scan_iv)
    ImageView scanIv;
    @BindView(R.id.send_tv)
    TextView sendTv;
    /**
     * If the `seller_id` extra is absent, no address request is made.
     */
    private String seller_id;//寄样地址ID
    /**
     * Submission is refused while this is empty.
     */
    private String lease_id;//出租ID
    /**
     * The dialog callback is the only place this is set, so it stays null until a company is
     * picked. The send check tests this one name.
     */
    private String  mExpressCN;
    private String  mExpressEN;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_goods_goback);
        // Adds the back label and icon on the left of the action bar, and a tap on it finishes the
        // activity.
        actionBar.addLeftTextView(R.string.good_goback, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // When the extras are absent, both ids stay null. The address load is then skipped, and
        // sending is refused.
        if (getIntent() != null) {
            seller_id = getIntent().getStringExtra("seller_id");
            lease_id = getIntent().getStringExtra("lease_id");
        }
        getUserDefautAddress();
    }

    /**
     * These three ids match the listeners wired by the view binder. `scan_iv` has no case in the
     * switch, so a tap on it does nothing here.
     */
    @OnClick({R.id.express_ll, R.id.scan_iv, R.id.send_tv})
    public void onClick(View view) {
        // Taps that `ToastUtils.isFastClick()` flags as too rapid are ignored before any case
        // runs.
        if (!ToastUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.express_ll:
                    selecetExpress();
                    break;
                case R.id.send_tv:
                    // A missing `lease_id` also produces the choose-company message, because both
                    // conditions share this check.
                    if (TextUtils.isEmpty(lease_id) || TextUtils.isEmpty(mExpressCN)) {
                        ToastUtils.toastSingle("请选择快递公司");
                        return;
                    }
                    // Only emptiness of the tracking number is checked, and its text is sent
                    // exactly as typed.
                    String extNum = expressNumberTv.getText().toString();
                    if (TextUtils.isEmpty(extNum)) {
                        ToastUtils.toastSingle("请填写快递单号");
                        return;
                    }
                    returnGoods(extNum);
                    break;
            }
        }
    }

    private void returnGoods(String ex_num) {
        // The return request carries the lease id, both company names and the tracking number.
        subscribe(StringRequest.getInstance().returnLeaseGoods(lease_id, mExpressCN, mExpressEN,ex_num), new HttpSubscriber<UserResponse>(this) {
            @Override
            public void onNext(UserResponse o) {
                // Success needs a `number_result` greater than zero. For example, 1 shows the sent
                // toast and closes the screen, while 0 or a missing response shows the load error
                // and keeps the form.
                if (o != null && o.number_result_response != null && o.number_result_response.number_result > 0) {
                    ToastUtils.toastSingle("发货成功");
                    finish();
                } else {
                    ToastUtils.toastSingle(R.string.network_load_error);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base handler runs first, and then the generic load error is toasted.
                super.onError(e);
                ToastUtils.toastSingle(R.string.network_load_error);
            }
        });
    }

    /**
     * 获取商家寄样地址
     */
    private void getUserDefautAddress() {
        if (!TextUtils.isEmpty(seller_id)) {
            // The request sends the fixed value "2" together with the seller id.
            subscribe(StringRequest.getInstance().getDefaultAddress("2", seller_id), new HttpSubscriber<AddressResponse>() {
                @Override
                public void onNext(AddressResponse o) {
                    if (o != null && o.get_address_response != null && o.get_address_response.address != null) {
                        // The content container is revealed only once an address has actually
                        // arrived.
                        loadingFv.delayShowContainer(true);
                        AddressInfo addressInfo = o.get_address_response.address;
                        userName.setText(TextUtils.isEmpty(addressInfo.name) ? "" : addressInfo.name);
                        usePhone.setText(TextUtils.isEmpty(addressInfo.mobile) ? "" : addressInfo.mobile);
                        // The address parts are joined in province-to-detail order with no
                        // separators between them.
                        useAddress.setText(addressInfo.province + addressInfo.city + addressInfo.area + addressInfo.town + addressInfo.detail);
                    } else {
                        // The error view's retry calls this same method again, so a retry repeats
                        // the whole request.
                        loadingFv.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getUserDefautAddress();
                            }
                        });
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    loadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getUserDefautAddress();
                        }
                    });
                }
            });
        }
    }

    /**
     * 选择快递
     */
    private void selecetExpress() {
        subscribe(StringRequest.getInstance().getAllExpress(), new HttpSubscriber<CreateRefundBean>(this) {
            @Override
            public void onNext(CreateRefundBean o) {
                // The dialog opens only when the server list exists and has at least one entry.
                // Otherwise a load error is toasted.
                if (o.get_logistics_company_name_response != null && o.get_logistics_company_name_response.logistics_company_names != null
                        && o.get_logistics_company_name_response.logistics_company_names.logistics_company_name != null
                        && o.get_logistics_company_name_response.logistics_company_names.logistics_company_name.size() > 0) {
                    List<CreateRefundBean.GetLogisticsCompanyNameResponseBean.LogisticsCompanyNamesBean.LogisticsCompanyNameBean> nameBeanList = o.get_logistics_company_name_response.logistics_company_names.logistics_company_name;
                    BackGoodsDialog goodsDialog = new BackGoodsDialog(GoodsGobackActivity.this, nameBeanList, new BackGoodsDialog.BackGoodsListener() {
                        @Override
                        public void onBackGoods(CreateRefundBean.GetLogisticsCompanyNameResponseBean.LogisticsCompanyNamesBean.LogisticsCompanyNameBean bean) {
                            // Choosing a company stores both names and shows the Chinese one. That
                            // name is what the send check then requires.
                            mExpressCN = bean.cn_name;
                            mExpressEN = bean.en_name;
                            expressNameTv.setText(mExpressCN);
                        }
                    });
                    goodsDialog.show();
                } else {
                    ToastUtils.toastSingle(R.string.network_load_error);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastSingle(R.string.network_load_error);
            }
        });
    }

    /**
     * On each touch-down, `EditTextUtil` decides from the focused view and the touch whether to
     * hide the soft keyboard. The event is always passed on, so normal touch handling continues.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
