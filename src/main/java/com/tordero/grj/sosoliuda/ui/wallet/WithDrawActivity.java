/*
 * Withdrawal screen: the user types an amount, uses the default bank card and moves on to
 * payment-password entry. initData reads the cached pay account id and balance, wires the action
 * bar, listeners and amount formatting, then calls getData. getData fetches the bound cards and
 * shows either the default card or a select-card row, setting isHave and bankCard. onClick rounds
 * the amount to two decimals, checks it against isHave and the balance, then passes the card id
 * and amount on. The "defaultsuccess" and "unbindcardsuccess" event tags re-run getData, so the
 * card shown follows changes made on other screens.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.WalletInfoResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

import org.simple.eventbus.Subscriber;

public class WithDrawActivity extends SosoBaseActivity implements View.OnClickListener {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.al_select_card)
    AutoLinearLayout mAlSelectCard;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.tv_bank_account)
    TextView mTvBankAccount;
    @BindView(R.id.al_have_card)
    AutoLinearLayout mAlHaveCard;
    @BindView(R.id.et_tixian_total)
    EditText mEtTixianTotal;
    @BindView(R.id.tv_money_remind)
    TextView mTvMoneyRemind;
    @BindView(R.id.btn_tixian)
    Button mBtnTixian;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;

    private String payAccountId;
    /**
     * Reset to false at the start of each fetch and set true only when a default card is found;
     * onClick relies on it before reading bankCard.
     */
    private boolean isHave = false;//true,有银行卡默认,false,未选择默认
    /**
     * Balance kept as the cached string; null or empty is treated as zero both for display and in
     * the amount check.
     */
    private String money;
    /**
     * Holds the default card from the last fetch that found one; only its id is read, when
     * submitting.
     */
    WalletInfoResponse.GetBandBanksResponseBean.BanksBean.BankBean bankCard;
    private UserDialog mUserDialog;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_with_draw);
    }

    @Override
    protected void initData() {
        payAccountId = SosoliudaApp.getACache().getAsString("payaccountid");
        money = SosoliudaApp.getACache().getAsString("money");
        if (TextUtils.isEmpty(money)) {
            mTvMoneyRemind.setText("可用余额0.00元");
        } else {
            // The cached balance is parsed as a double and formatted with pattern "0.00"; a
            // non-numeric cached value makes parseDouble throw here.
            mTvMoneyRemind.setText("可用余额" + DateUtil.getObjToString(Double.parseDouble(money), "0.00") + "元");
        }
        actionBar.addLeftTextView(R.string.tixian, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        actionBar.addRightTextView(R.string.tixian_record);
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumperUtils.JumpTo(WithDrawActivity.this, WithDrawRecordActivity.class);
            }
        });
        mUserDialog = new UserDialog(this);
        // The progress state stays until getData's onNext or onError replaces it with the content
        // or an error view.
        mLoadingFv.setProgressShown(true);
        mAlHaveCard.setOnClickListener(this);
        mAlSelectCard.setOnClickListener(this);
        mBtnTixian.setOnClickListener(this);
        mEtTixianTotal.requestFocus();
        mEtTixianTotal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    if (s.toString().contains(".")) {
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                            mEtTixianTotal.setText(DateUtil.getObjToString(Double.parseDouble(s.toString()), "0.00"));
                        }
                    }
                    // substring(0) is the whole trimmed text, so this fires only when the field is
                    // exactly ".", turning it into "0.".
                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "0" + s;
                        mEtTixianTotal.setText(s);
                    }
                    // Drops one leading zero unless a dot follows it: "05" becomes "5", while
                    // "0.5" is kept.
                    if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            mEtTixianTotal.setText(s.subSequence(1, s.length()));
                        }
                    }
                    // Moves the caret to the end after any rewrite, because setText would
                    // otherwise leave it at the start.
                    mEtTixianTotal.setSelection(mEtTixianTotal.getText().toString().trim().length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEtTixianTotal.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // On Done, empty input is treated as "0" and the field is reformatted to two
                // decimals; returning false leaves the action unconsumed.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String rechargeAmount = mEtTixianTotal.getText().toString().trim();
                    mEtTixianTotal.setText(DateUtil.getObjToString(Double.parseDouble(TextUtils.isEmpty(rechargeAmount) ? "0" : rechargeAmount), "0.00"));
                }
                return false;
            }
        });
        getData();
    }

    private void getData() {
        // Cleared first so a default card from an earlier fetch cannot pass the onClick check if
        // this fetch finds none.
        isHave = false;
        subscribe(StringRequest.getInstance().getUserBankCardList(payAccountId, "1"), new HttpSubscriber<WalletInfoResponse>() {
            @Override
            public void onNext(WalletInfoResponse walletInfoResponse) {
                mLoadingFv.setContainerShown(true, 0);
                // A null response or a missing get_band_banks_response shows the error view, whose
                // tap retries getData.
                if (walletInfoResponse == null || walletInfoResponse.get_band_banks_response == null) {
                    mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData();
                        }
                    });
                    return;
                }
                // Missing banks, a null or empty list, and a list with no default card all end up
                // showing the select-card row.
                if (walletInfoResponse.get_band_banks_response.banks != null) {
                    List<WalletInfoResponse.GetBandBanksResponseBean.BanksBean.BankBean> bank = walletInfoResponse.get_band_banks_response.banks.bank;
                    if (bank != null && bank.size() > 0) {
                        // The first card flagged is_default wins; the loop breaks so later cards
                        // are ignored.
                        for (int i = 0; i < bank.size(); i++) {
                            if (bank.get(i).is_default) {
                                isHave = true;
                                bankCard = bank.get(i);
                                mAlSelectCard.setVisibility(View.GONE);
                                mAlHaveCard.setVisibility(View.VISIBLE);
                                mTvBankName.setText(bank.get(i).bank_name);
                                mTvBankAccount.setText(StringUtils.getBankNumber(bank.get(i).bank_account));
                                break;
                            }
                        }
                        if (!isHave) {
                            mAlSelectCard.setVisibility(View.VISIBLE);
                            mAlHaveCard.setVisibility(View.GONE);
                        }
                    } else {
                        mAlSelectCard.setVisibility(View.VISIBLE);
                        mAlHaveCard.setVisibility(View.GONE);
                    }
                } else {
                    mAlSelectCard.setVisibility(View.VISIBLE);
                    mAlHaveCard.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Shows the error view over the loading frame; tapping it calls getData again.
                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getData();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        String rechargeAmount = mEtTixianTotal.getText().toString().trim();
        mEtTixianTotal.setText(DateUtil.getObjToString(Double.parseDouble(TextUtils.isEmpty(rechargeAmount) ? "0" : rechargeAmount), "0.00"));

        //隐藏输入法键盘
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the clicked view's window token, so it closes whichever row was
        // tapped.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        Bundle bundle;
        switch (view.getId()) {
            case R.id.al_select_card:
            case R.id.al_have_card:
                // Both card rows open the bank card screen; a default chosen there comes back
                // through the "defaultsuccess" event.
                JumperUtils.JumpTo(WithDrawActivity.this, BankCardActivity.class);
                break;
            case R.id.btn_tixian:
                String tixian = mEtTixianTotal.getText().toString().trim();
                // Blank and zero amounts are rejected before the card and balance checks.
                if (TextUtils.isEmpty(tixian) || "0".equals(tixian) || "0.00".equals(tixian)) {
                    mUserDialog.showSingleButtonDialog("请输入提现金额", "好的");
                    return;
                }
                if (!isHave) {
                    mUserDialog.showSingleButtonDialog("请选择提现银行卡", "好的");
                    return;
                }
                // Compared as doubles: with money "100", an amount of "100.01" is rejected, and
                // with no cached balance any positive amount is rejected.
                if (Double.valueOf(tixian) > (TextUtils.isEmpty(money) ? 0 : Double.valueOf(money))) {
                    mUserDialog.showSingleButtonDialog("提现金额不能大于余额", "好的");
                    return;
                }
                bundle = new Bundle();
                // The bundle carries the chosen card's id and the formatted amount, with
                // pay_from_type 2, to the password entry screen.
                bundle.putInt("pay_from_type", 2);
                bundle.putString("bankcardid", bankCard.id);
                bundle.putString("withdrawtotal", tixian);
                JumperUtils.JumpTo(WithDrawActivity.this, InputPayPasswordActivity.class, bundle);
                // Closes this page, so going back from password entry does not return to the
                // withdrawal form.
                finish();
                break;
        }
    }

    /**
     * Refetches the card list when another screen posts this tag, so a newly chosen default card
     * appears.
     */
    @Subscriber(tag = "defaultsuccess")//默认银行卡设置成功后通知刷新
    private void refreshFromDefault(String spm) {
        getData();
    }

    @Subscriber(tag = "unbindcardsuccess")//解绑银行卡成功后通知刷新
    private void refreshUnbindCard(String spm) {
        getData();
    }
}
