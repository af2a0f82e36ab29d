/*
 * Shows a wallet screen: the balance, a label for the identity-verification state, and clickable
 * rows that open recharge, withdraw, transfer, bill detail, bank-card, real-name and lease
 * screens. initData wires the rows to onClick and calls getData. getData sends two independent
 * requests: user info, which fills the balance and label, caches values and sets the mobile and
 * authenticated_state fields, and the pay account id, which is only cached. onClick routes by
 * reading those fields, so until user info arrives authenticated_state is null. Event-bus messages
 * on several tags re-run getData to refresh the screen.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.UserDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.bean.WalletInfoResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoFragment;
import com.tordero.grj.sosoliuda.ui.shift.LeaseMoneyActivity;
import com.tordero.grj.sosoliuda.ui.user.BindingPhoneActivity;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.zhy.autolayout.AutoLinearLayout;

import org.simple.eventbus.Subscriber;

public class CashLeftFragment extends SosoFragment implements View.OnClickListener {


    /**
     * The given text is stored in the arguments Bundle under the key "CashLeftFragment" before the
     * fragment is returned.
     */
    public static CashLeftFragment newInstance(String authorInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("CashLeftFragment", authorInfo);
        CashLeftFragment contentFragment = new CashLeftFragment();
        contentFragment.setArguments(bundle);
        return contentFragment;

    }

    /**
     * These fields are package-visible so the binder can assign them. They are null until bind
     * runs and again after unbind.
     */
    @BindView(R.id.tv_cash_all)
    TextView mTvCashAll;
    @BindView(R.id.al_recharge)
    AutoLinearLayout mAlRecharge;
    @BindView(R.id.al_withdraw)
    AutoLinearLayout mAlWithdraw;
    @BindView(R.id.al_transfer)
    AutoLinearLayout mAlTransfer;
    @BindView(R.id.al_detail)
    AutoLinearLayout mAlDetail;
    @BindView(R.id.al_bind_card)
    AutoLinearLayout mAlBindCard;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    @BindView(R.id.tv_is_identity)
    TextView mTvIsIdentity;
    @BindView(R.id.al_real_name)
    AutoLinearLayout mAlRealName;
    @BindView(R.id.al_lease_money)
    AutoLinearLayout mAlLease;


    @Override
    protected void initViews() {


    }

    @Override
    protected int getContentViewId() {
        // This layout must contain every id bound above, or binding fails on the first missing
        // view.
        return R.layout.fragment_cash_left;
    }

    /**
     * Created in initData from the hosting activity and used only by the bank-card branch of
     * onClick.
     */
    private UserDialog mUserDialog;

    @Override
    protected void initData() {
        mUserDialog = new UserDialog(getActivity());
        // The label stays hidden until a user-info response with a user section makes it visible,
        // so no default status shows.
        mTvIsIdentity.setVisibility(View.GONE);
        //充值
        mAlRecharge.setOnClickListener(this);
        //提现
        mAlWithdraw.setOnClickListener(this);
        //转账
        mAlTransfer.setOnClickListener(this);
        //账单明细
        mAlDetail.setOnClickListener(this);
        //绑定银行卡
        mAlBindCard.setOnClickListener(this);
        //实名认证
        mAlRealName.setOnClickListener(this);
        //租赁金额
        mAlLease.setOnClickListener(this);

        // Called once here, and again from each retry button and event-bus handler.
        getData();
    }

    /**
     * Turns on the progress view, then starts both requests without waiting on each other. A
     * failure or empty response in either one shows the error view, and its retry button calls
     * getData again, which re-sends both requests.
     */
    private void getData() {
        mLoadingFv.setProgressShown(true);
        subscribe(StringRequest.getInstance().getUserInfo(),
                new HttpSubscriber<UserResponse>() {
                    @Override
                    public void onNext(UserResponse userResponse) {
                        // Both the response and its nested my_center_response must be present;
                        // otherwise the error view is shown instead.
                        if (userResponse != null && userResponse.my_center_response != null) {
                            mLoadingFv.setContainerShown(true, 0);
                            UserDetailResponse mUserDetailResponse = userResponse.my_center_response;
                            UserDetailResponse.UserSignInResponseBean mUserSignInResponse = mUserDetailResponse.sign_in_statistics;
                            final UserDetailResponse.User mUser = mUserDetailResponse.user;
                            cashMoney = mUser.money;
                            // Concatenating with "" means a null money value is cached as the text
                            // "null", not as null. The same holds for the cache entries further
                            // down.
                            SosoliudaApp.getACache().put("money", mUser.money + "");
                            mTvIsIdentity.setVisibility(View.VISIBLE);
                            // "1" shows the under-review text in red. "2" shows verified and "0"
                            // shows not verified, both in grey. Any other value, including null,
                            // falls to the final branch and shows the not-passed text.
                            if ("1".equals(mUser.authenticated_state)) {
                                mTvIsIdentity.setText("认证中");
                                mTvIsIdentity.setTextColor(getResources().getColor(R.color.ce45252));
                            } else if ("2".equals(mUser.authenticated_state)) {
                                mTvIsIdentity.setText("已认证");
                                mTvIsIdentity.setTextColor(getResources().getColor(R.color.ca3a3a3));
                            } else if ("0".equals(mUser.authenticated_state)) {
                                mTvIsIdentity.setText("未认证");
                                mTvIsIdentity.setTextColor(getResources().getColor(R.color.ca3a3a3));
                            } else {
                                mTvIsIdentity.setText("认证未通过");
                                mTvIsIdentity.setTextColor(getResources().getColor(R.color.ca3a3a3));
                            }
                            SosoliudaApp.getACache().put("authenticated_state", mUser.authenticated_state + "");
                            SosoliudaApp.getACache().put("authenticated_name", mUser.authenticated_name + "");
                            SosoliudaApp.getACache().put("id_card", mUser.id_card+"");
                            SosoliudaApp.getACache().put("id_card_image", mUser.id_card_image+"");
                            // Both values are kept so that onClick can pick a route without
                            // another request.
                            mobile = mUser.mobile;
                            authenticated_state = mUser.authenticated_state;

                            // A null or empty amount shows "0.00". Anything else is parsed as a
                            // double before formatting.
                            if (TextUtils.isEmpty(mUser.money)) {
                                // A null or empty amount never reaches parseDouble, so this branch
                                // avoids a NumberFormatException.
                                mTvCashAll.setText("0.00");
                            } else {
                                // For a non-numeric amount such as "abc", parseDouble throws a
                                // NumberFormatException inside onNext.
                                mTvCashAll.setText(DateUtil.getObjToString(Double.parseDouble(mUser.money), "0.00"));
                            }
                        } else {
                            // The retry listener calls the whole getData, so both requests are
                            // sent again, not only the one that failed.
                            mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getData();
                                }
                            });
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });

                    }
                });
        // The user id is read from the app cache, and the pay-account request is sent with the
        // literal type "user".
        String userId = SosoliudaApp.getACache().getAsString("user_id");
        subscribe(StringRequest.getInstance().getPayAccountId(userId, "user"),
                new HttpSubscriber<WalletInfoResponse>() {
                    @Override
                    public void onNext(WalletInfoResponse walletInfoResponse) {
                        if (walletInfoResponse != null && walletInfoResponse.number_result_response != null) {
                            // Only the account number is stored. This request never touches the
                            // visible views except to show an error.
                            SosoliudaApp.getACache().put("payaccountid", walletInfoResponse.number_result_response.number_result);
                        } else {
                            mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getData();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error goes to the base subscriber's handler first, then the error
                        // view is shown. The user-info subscriber above skips this call.
                        super.onError(e);
                        mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    }

                });
    }

    /**
     * All three fields are null until the first user-info response with a user section arrives.
     */
    private String authenticated_state;
    private String cashMoney;
    private String mobile;

    @Override
    public void onClick(View v) {
        // Routes on the id of the row that was clicked. Ids without a case fall through the switch
        // and do nothing.
        switch (v.getId()) {
            case R.id.al_lease_money:
                JumperUtils.JumpTo(getActivity(), LeaseMoneyActivity.class);
                break;
            case R.id.al_recharge:

                JumperUtils.JumpTo(getActivity(), WalletRechargeActivity.class);

                break;
            case R.id.al_withdraw:

                JumperUtils.JumpTo(getActivity(), WithDrawActivity.class);

                break;
            case R.id.al_transfer:
                Bundle bundle2 = new Bundle();
                // Sends the balance exactly as displayed, such as "0.00", rather than the raw
                // cashMoney string.
                bundle2.putString("money", mTvCashAll.getText().toString());
                JumperUtils.JumpTo(getActivity(), ZhuanZhangActivity.class, bundle2);


                break;
            case R.id.al_detail:

                BillingDetailListActivity.actionStart(getActivity());


                break;
            case R.id.al_bind_card:

                // "1" only shows a wait dialog. "2" goes to phone binding if no mobile is known,
                // or else to TestPhoneActivity with test_type 2. Every other value, including null
                // before the data loads, shows a two-button dialog.
                if ("1".equals(authenticated_state)) {
                    mUserDialog.showSingleButtonDialog("您的实名认证正在审核中，通过后即可绑定银行卡", "好的");
                } else if ("2".equals(authenticated_state)) {

                    Bundle bundle = new Bundle();
                    if (TextUtils.isEmpty(mobile)) {
                        bundle.putString("bindBankCard", "bindBankCard");
                        bundle.putBoolean("hasMobile", false);
                        JumperUtils.JumpTo(getActivity(), BindingPhoneActivity.class, bundle);
                    } else {
                        bundle.putInt("test_type", 2);
                        JumperUtils.JumpTo(getActivity(), TestPhoneActivity.class, bundle);
                    }


                } else {
                    // The listener given to the dialog runs the same mobile check as the real-name
                    // row, using test_type 3 and the realNameIdentity extra.
                    mUserDialog.showDoubleDialog("您还未进行实名认证，无法绑定银行卡", "稍后认证", "前去认证", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            if (TextUtils.isEmpty(mobile)) {
                                bundle.putString("realNameIdentity", "realNameIdentity");
                                bundle.putBoolean("hasMobile", false);
                                JumperUtils.JumpTo(getActivity(), BindingPhoneActivity.class, bundle);
                            } else {
                                bundle.putInt("test_type", 3);
                                JumperUtils.JumpTo(getActivity(), TestPhoneActivity.class, bundle);
                            }
                        }
                    });
                }


                break;
            case R.id.al_real_name:

                // Only "0" starts the verification flow. "1", "2", any other value and null all
                // open IdentityActivity.
                if ("0".equals(authenticated_state)) {
                    Bundle bundle = new Bundle();
                    if (TextUtils.isEmpty(mobile)) {
                        bundle.putString("realNameIdentity", "realNameIdentity");
                        bundle.putBoolean("hasMobile", false);
                        JumperUtils.JumpTo(getActivity(), BindingPhoneActivity.class, bundle);
                    } else {
                        bundle.putInt("test_type", 3);
                        JumperUtils.JumpTo(getActivity(), TestPhoneActivity.class, bundle);
                    }
                } else {
                    JumperUtils.JumpTo(getActivity(), IdentityActivity.class);
                }

                break;
        }
    }

    /**
     * Each event-bus handler ignores its payload and reloads both requests by calling getData.
     */
    @Subscriber(tag = "score")
    public void refreshAccountBalance(String str) {
        getData();
    }

    @Subscriber(tag = "BIND_PHONE_FROM_BANK_CARD")
    public void refreshBindPhoneFromCard(String str) {
        getData();
    }

    /**
     * This tag carries an int payload, unlike the String payloads of the other tags.
     */
    @Subscriber(tag = "pay_success")
    public void paySuccess(int type) {
        getData();
    }

    @Subscriber(tag = "tixiansuccess")
    private void refreshFromTixian(String data) {
        getData();
    }

    @Subscriber(tag = "identitysuccess")
    private void refreshFromIdentity(String data) {
        getData();
    }
}
