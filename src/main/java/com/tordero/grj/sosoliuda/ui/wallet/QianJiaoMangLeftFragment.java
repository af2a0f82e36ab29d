/*
 * Shows the user's balance total and a balance for each income source, and opens the payment
 * details screen when the details row is tapped. initData shows the loading spinner, reads the
 * user id from the app cache and calls getData. getData sends two independent requests: one for
 * the balances, which fills the text views, and one for the pay account id, which is stored in the
 * cache. A failure or an empty result from either request shows the error state, and its retry tap
 * reruns getData, which repeats both requests.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.WalletInfoResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoFragment;
import com.tordero.grj.sosoliuda.ui.mall.PaymentDetailsActivity1;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;

import java.util.List;

/**
 * 功能说明：钱角忙左边fragment
 */

public class QianJiaoMangLeftFragment extends SosoFragment {

    @BindView(R.id.tv_mang_all)
    TextView mTvMangAll;
    @BindView(R.id.tv_step_mang)
    TextView mTvStepMang;
    @BindView(R.id.tv_sign_mang)
    TextView mTvSignMang;
    @BindView(R.id.tv_invite_mang)
    TextView mTvInviteMang;
    @BindView(R.id.tv_reward_mang)
    TextView mTvRewardMang;
    @BindView(R.id.tv_common_mang)
    TextView mTvCommonMang;
    @BindView(R.id.tv_return_mang)
    TextView mTvReturnMang;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    /**
     * Read from the cache once in initData; retries through getData reuse this value.
     */
    private String userId;

    @Override
    protected void initViews() {

    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_qian_jiao_mang_left;
    }

    @Override
    protected void initData() {
        // The spinner stays up until the balance response arrives, or until the error state
        // replaces it.
        mLoadingFv.setProgressShown(true);
        userId = SosoliudaApp.getACache().getAsString("user_id");
        getData();
    }

    private void getData() {
        subscribe(StringRequest.getInstance().getDifferentQianJiaoMang(userId), new HttpSubscriber<WalletInfoResponse>() {
            @Override
            public void onNext(WalletInfoResponse walletInfoResponse) {
                // Success needs total_points and a non-empty currency_detail list; an empty list
                // shows the error state even when total_points is present.
                if (null != walletInfoResponse && null != walletInfoResponse.get_user_total_score_response && null != walletInfoResponse.get_user_total_score_response.total_points && null != walletInfoResponse.get_user_total_score_response.currency_details && walletInfoResponse.get_user_total_score_response.currency_details.currency_detail.size() > 0) {
                    // Swaps the spinner for the content.
                    mLoadingFv.setContainerShown(true, 0);
                    // The total is shown as its raw string form, while each source amount is
                    // formatted by StringUtils.getAllMoneyStr with false.
                    mTvMangAll.setText(walletInfoResponse.get_user_total_score_response.total_points.balance + "");
                    List<WalletInfoResponse.GetUserTotalScoreResponseBean.CurrencyDetailsBean.CurrencyDetailBean> currency_detail = walletInfoResponse.get_user_total_score_response.currency_details.currency_detail;
                    for (int i = 0; i < currency_detail.size(); i++) {
                        // Each known currency code fills its own TextView. Unknown codes are
                        // skipped, a source missing from the list leaves its view at the layout
                        // text, and a code that appears twice shows the later balance.
                        switch (currency_detail.get(i).currency) {
                            case "StepIncome":
                                mTvStepMang.setText(StringUtils.getAllMoneyStr(currency_detail.get(i).balance, false));
                                break;
                            case "DailyAttendance":
                                mTvSignMang.setText(StringUtils.getAllMoneyStr(currency_detail.get(i).balance, false));
                                break;
                            case "InviteIncome":
                                mTvInviteMang.setText(StringUtils.getAllMoneyStr(currency_detail.get(i).balance, false));
                                break;
                            case "UserReward":
                                mTvRewardMang.setText(StringUtils.getAllMoneyStr(currency_detail.get(i).balance, false));
                                break;
                            case "ReturnBalance":
                                mTvReturnMang.setText(StringUtils.getAllMoneyStr(currency_detail.get(i).balance, false));
                                break;
                            case "Common":
                                mTvCommonMang.setText(StringUtils.getAllMoneyStr(currency_detail.get(i).balance, false));
                                break;
                        }
                    }
                } else {
                    mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getData();
                    }
                });
            }
        });

        // This request runs independently of the balance request. A failure here shows the error
        // state even when the balances have loaded.
        subscribe(StringRequest.getInstance().getPayAccountId(userId, "user"), new HttpSubscriber<WalletInfoResponse>() {
            @Override
            public void onNext(WalletInfoResponse walletInfoResponse) {
                if (null != walletInfoResponse && null != walletInfoResponse.number_result_response) {
                    // Stores number_result in the app cache under "payaccountid".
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
     * Opens PaymentDetailsActivity1 with itemType 2 in the bundle.
     */
    @OnClick(R.id.ll_wallet_qjm_details)
    public void toQJMDetails() {

        Bundle bundle = new Bundle();
        bundle.putInt("itemType", 2);
        JumperUtils.JumpTo(getActivity(), PaymentDetailsActivity1.class, bundle);
    }


}
