/*
 * Shows one wallet entry on a detail screen made of a money heading, an amount and up to six
 * title/value rows. A caller starts it with actionStart, which puts a type string and a
 * serializable record into the launch Bundle. initData reads the type and calls billingDetail for
 * TYPE_ONE or walletDetail for TYPE_TWO. billingDetail fills four fixed rows from a balance entry,
 * while walletDetail picks a method for each trade type, and that method writes rows through
 * setText(index, title, content). payStatus, getStatus and getOrder turn record fields into row
 * text, and red envelope entries can open RedDetailActivity with an id taken from the merchant
 * trade number.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.PayaccountBean;
import com.tordero.grj.sosoliuda.model.bean.WalletDetailBean;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.WalletDetailItem;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RedDetailActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;

public class WalletDetailActivity extends SosoBaseActivity {


    /**
     * Each field is filled by the matching ViewBinder. The six llItem/tvTitle/tvNote triples form
     * the rows that setText addresses by index.
     */
    @BindView(R.id.action_bar)
    ActionBar mActionBar;

    @BindView(R.id.tv_wallet_detail_money)
    TextView tvMoney;
    @BindView(R.id.tv_wallet_detail_money_num)
    TextView tvMoneyNum;
    @BindView(R.id.ll_wallet_detail1)
    LinearLayout llItem1;
    @BindView(R.id.ll_wallet_detail2)
    LinearLayout llItem2;
    @BindView(R.id.ll_wallet_detail3)
    LinearLayout llItem3;
    @BindView(R.id.ll_wallet_detail4)
    LinearLayout llItem4;
    @BindView(R.id.ll_wallet_detail5)
    LinearLayout llItem5;
    @BindView(R.id.ll_wallet_detail6)
    LinearLayout llItem6;
    @BindView(R.id.tv_wallet_detail_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_wallet_detail_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_wallet_detail_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_wallet_detail_title4)
    TextView tvTitle4;
    @BindView(R.id.tv_wallet_detail_title5)
    TextView tvTitle5;
    @BindView(R.id.tv_wallet_detail_title6)
    TextView tvTitle6;
    @BindView(R.id.tv_wallet_detail_note1)
    TextView tvNote1;
    @BindView(R.id.tv_wallet_detail_note2)
    TextView tvNote2;
    @BindView(R.id.tv_wallet_detail_note3)
    TextView tvNote3;
    @BindView(R.id.tv_wallet_detail_note4)
    TextView tvNote4;
    @BindView(R.id.tv_wallet_detail_note5)
    TextView tvNote5;
    @BindView(R.id.tv_wallet_detail_note6)
    TextView tvNote6;

    /**
     * TYPE holds TYPE_ONE or TYPE_TWO, and BEAN holds the record, whose class must match that
     * type.
     */
    private static final String TYPE = "type";
    public static final String TYPE_ONE = "type1";
    public static final String TYPE_TWO = "type2";
    private static final String BEAN = "bean";
    /**
     * Prefix put before every formatted amount in tvMoneyNum.
     */
    private static final String RMB="¥";

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_wallet_detail);
        mActionBar.addLeftTextView(R.string.fabu,R.drawable.back);

        // The left item of the action bar closes this screen through finish().
        mActionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Without extras there is no type or record, so the screen stays as the layout defines it.
        // The later getExtras() calls in billingDetail and walletDetail rely on this check.
        if(getIntent()==null||getIntent().getExtras()==null){
            return;
        }
        // The two ifs are independent, so a type that matches neither constant, or a null type,
        // leaves only the layout's defaults. TYPE_ONE must be paired with a
        // PayAccountBalanceEntity and TYPE_TWO with a PaymentTradeRecordBean; otherwise the cast
        // in the called method throws ClassCastException.
        String type=getIntent().getExtras().getString(TYPE);
        if(TYPE_ONE.equals(type)){//billingDetail bean
            mActionBar.setLeftViewText("钱包明细");
            billingDetail();
        }
        if(TYPE_TWO.equals(type)) {//walletDetail bean
            mActionBar.setLeftViewText("交易明细");
            walletDetail();
        }

    }

    /**
     * 钱包明细
     */
    private void billingDetail() {
        PayaccountBean.PayAccountBalanceEntity bean = (PayaccountBean.PayAccountBalanceEntity)getIntent().getExtras().getSerializable(BEAN);
        // A null record skips everything. Otherwise rows 1 to 4 are shown with fixed titles, and
        // rows 5 and 6 are not touched.
        if(bean!=null){
            llItem1.setVisibility(View.VISIBLE);
            llItem2.setVisibility(View.VISIBLE);
            llItem3.setVisibility(View.VISIBLE);
            llItem4.setVisibility(View.VISIBLE);
            tvTitle1.setText("类型");
            tvTitle2.setText("时间");
            tvTitle3.setText("交易单号");
            tvTitle4.setText("备注");
            // Direction "1" gives the outgoing heading and type text, and "0" gives the incoming
            // ones. Any other value leaves tvMoney and tvNote1 as they were, while the amount and
            // the other rows are still filled.
            if(bean.getDirection().equals("1")){
                tvMoney.setText("出账金额");
                tvNote1.setText("支出");
            }
            if(bean.getDirection().equals("0")){
                tvMoney.setText("入账金额");
                tvNote1.setText("收入");
            }
            tvMoneyNum.setText(RMB+StringUtils.getMOneyKeepTwo(bean.getMoney()));
            tvNote2.setText(bean.getCreate_time());
            tvNote3.setText(bean.getTrade_no());
            tvNote4.setText(bean.getDetail());
        }

    }

    /**
     * 交易明细
     */
    private void walletDetail() {
        WalletDetailBean.GetPaymentOrdersResponseBean.PaymentTradeRecordsBean.PaymentTradeRecordBean bean
                = (WalletDetailBean.GetPaymentOrdersResponseBean.PaymentTradeRecordsBean.PaymentTradeRecordBean)getIntent().getExtras().getSerializable(BEAN);
        if(bean!=null) {
            LogUtils.e("chiq", bean.toString());
            // The amount line is set for every record before the branching, so even other() shows
            // it.
            tvMoneyNum.setText(RMB+StringUtils.getMOneyKeepTwo(bean.getTotal_amount()));
            // The trade type is upper-cased before comparison, so "buy" and "BUY" pick the same
            // branch. Direction, however, is compared exactly against "EXPENDITURE" and "INCOME",
            // so a transfer or red envelope with any other direction gets only the amount line.
            // Unlisted types fall through to other().
            if ("TRANSFER".equals(bean.getTrade_type().toUpperCase())) {// 转账
                if (bean.getDirection().equals("EXPENDITURE")) {//支出
                    transferOut(bean);
                }
                if (bean.getDirection().equals("INCOME")) {//收入
                    transferIn(bean);
                }
            } else if ("REFUND".equals(bean.getTrade_type().toUpperCase())) {//买家退款
                refund(bean);
            } else if ("BUY".equals(bean.getTrade_type().toUpperCase())) {// 买商品
                buy(bean);
            } else if ("RED_ENVELOP".equals(bean.getTrade_type().toUpperCase())) {// 红包
                if (bean.getDirection().equals("EXPENDITURE")) {//支出
                    redOut(bean);
                }
                if (bean.getDirection().equals("INCOME")) {//收入
                    redIn(bean);
                }
            } else if ("WITHDRAWALS".equals(bean.getTrade_type().toUpperCase())) {// 提现
                withdrawals(bean);
            } else if ("STORE".equals(bean.getTrade_type().toUpperCase())) {//充值
                store(bean);
            } else {//其他
                other(bean);
            }
        }
    }


    /**
     *
     * 转账接收
     *
     */
    private void transferIn(WalletDetailBean.GetPaymentOrdersResponseBean.PaymentTradeRecordsBean.PaymentTradeRecordBean bean) {
        tvMoney.setText("收款金额");
        // Fills rows 1 to 5 and leaves row 6 untouched. The sender's name comes from the
        // expenditure account profile.
        setText(1,"来自",bean.getExpenditure_pay_account_profile().getReal_name());
        setText(2,"转账时间",bean.getCreate_time());
        setText(3,"收款时间",bean.getPay_time());
        setText(4,"当前状态",getStatus(bean));
        setText(5,"转账单号",getOrder(bean));

    }

    /**
     * 转账支付
     */
    private void transferOut(WalletDetailBean.GetPaymentOrdersResponseBean.PaymentTradeRecordsBean.PaymentTradeRecordBean bean) {
        tvMoney.setText("付款金额");
        // Uses all six rows and names the receiving side from the income account profile, unlike
        // transferIn.
        setText(1,"收款方",bean.getIncome_pay_account_profile().getReal_name());
        setText(2,"转账时间",bean.getCreate_time());
        setText(3,"收款时间",bean.getPay_time());
        setText(4,"当前状态",getStatus(bean));
        setText(5,"支付方式",payStatus(bean));
        setText(6,"转账单号",getOrder(bean));
    }

    /**
     * 退款
     */
    private void refund(WalletDetailBean.GetPaymentOrdersResponseBean.PaymentTradeRecordsBean.PaymentTradeRecordBean bean) {
        tvMoney.setText("退款金额");
        // Names the paying side from the expenditure profile, with the same six-row order as
        // transferOut.
        setText(1,"退款方",bean.getExpenditure_pay_account_profile().getReal_name());
        setText(2,"转账时间",bean.getCreate_time());
        setText(3,"收款时间",bean.getPay_time());
        setText(4,"当前状态",getStatus(bean));
        setText(5,"支付方式",payStatus(bean));
        setText(6,"转账单号",getOrder(bean));
    }

    /**
     * 买商品
     */
    private void buy(WalletDetailBean.GetPaymentOrdersResponseBean.PaymentTradeRecordsBean.PaymentTradeRecordBean bean) {
        tvMoney.setText("付款金额");
        // The order differs from the transfer layouts: description and merchant come first, and
        // status comes last in row 6.
        setText(1,"商品",bean.getDescription());
        setText(2,"商户名称",bean.getIncome_pay_account_profile().getReal_name());
        setText(3,"支付时间",bean.getCreate_time());
        setText(4,"支付方式",payStatus(bean));
        setText(5,"交易单号",getOrder(bean));
        setText(6,"当前状态",getStatus(bean));
    }

    /**
     * 红包支出
     */
    private void redOut(WalletDetailBean.GetPaymentOrdersResponseBean.PaymentTradeRecordsBean.PaymentTradeRecordBean bean) {
        tvMoney.setText("付款金额");
        // Row 1 and its click handler exist only when the merchant trade number is non-null and
        // contains a hyphen; otherwise only rows 2 to 4 are filled.
        if(bean.getMerchant_trade_no()!=null) {
            int lastIndex = bean.getMerchant_trade_no().lastIndexOf("-");
            if (lastIndex != -1) {
                setText(1, "红包详情", "查看");
                // The id is everything after the last hyphen. For "A-B-42", lastIndexOf gives 3,
                // and substring(4, 6) yields "42".
                final String  redId = bean.getMerchant_trade_no().substring(lastIndex + 1, bean.getMerchant_trade_no().length());
                // The listener sits on tvNote1 and opens RedDetailActivity with the id under the
                // key "redenvelopeid".
                tvNote1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("redenvelopeid", ""+redId);
                        JumperUtils.JumpTo(WalletDetailActivity.this, RedDetailActivity.class,bundle);
                    }
                });
            }
        }

        setText(2,"收款时间",bean.getCreate_time());
        setText(3,"交易单号",getOrder(bean));
        setText(4,"当前状态",getStatus(bean));
    }

    /**
     * 红包收款
     */
    private void redIn(WalletDetailBean.GetPaymentOrdersResponseBean.PaymentTradeRecordsBean.PaymentTradeRecordBean bean) {
        tvMoney.setText("收款金额");
        // Uses the same id extraction and click handling as redOut; rows 2 to 5 then add the time,
        // payment method, order number and status.
        if (bean.getMerchant_trade_no()!=null) {

            int lastIndex = bean.getMerchant_trade_no().lastIndexOf("-");
            if (lastIndex != -1) {
                setText(1, "红包详情", "查看");
                final String  redId = bean.getMerchant_trade_no().substring(lastIndex + 1, bean.getMerchant_trade_no().length());
                tvNote1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("redenvelopeid", ""+redId);
                        JumperUtils.JumpTo(WalletDetailActivity.this, RedDetailActivity.class,bundle);
                    }
                });
            }
        }
        setText(2,"支付时间",bean.getCreate_time());
        setText(3,"支付方式",payStatus(bean));
        setText(4,"交易单号",getOrder(bean));
        setText(5,"当前状态",getStatus(bean));
    }

    /**
     * 提现出账
     */
    private void withdrawals(WalletDetailBean.GetPaymentOrdersResponseBean.PaymentTradeRecordsBean.PaymentTradeRecordBean bean) {
        // Fills rows 1 to 5 with a fixed type text, the request and arrival times, the order
        // number and the status.
        tvMoney.setText("出账金额");
        setText(1,"类型","提现");
        setText(2,"提现申请时间",bean.getCreate_time());
        setText(3,"提现到账时间",bean.getPay_time());
        setText(4,"提现单号",getOrder(bean));
        setText(5,"当前状态",getStatus(bean));
    }

    /**
     * 充值
     */
    private void store(WalletDetailBean.GetPaymentOrdersResponseBean.PaymentTradeRecordsBean.PaymentTradeRecordBean bean)  {
        tvMoney.setText("充值金额");
        // Fills only rows 1 to 4, so rows 5 and 6 keep the layout's state.
        setText(1,"充值时间",bean.getCreate_time());
        setText(2,"充值方式",payStatus(bean));
        setText(3,"交易单号",getOrder(bean));
        setText(4,"当前状态",getStatus(bean));
    }

    /**
     * Maps a row number to its layout, title and value views, makes the row visible and sets both
     * texts. An index outside 1 to 6 matches no case and does nothing. Rows never passed here keep
     * the visibility the layout gives them.
     */
    private void setText(int index,String title,String content){
        switch (index){
            case 1:
                llItem1.setVisibility(View.VISIBLE);
                tvTitle1.setText(title);
                tvNote1.setText(content);
                break;
            case 2:
                llItem2.setVisibility(View.VISIBLE);
                tvTitle2.setText(title);
                tvNote2.setText(content);
                break;
            case 3:
                llItem3.setVisibility(View.VISIBLE);
                tvTitle3.setText(title);
                tvNote3.setText(content);
                break;
            case 4:
                llItem4.setVisibility(View.VISIBLE);
                tvTitle4.setText(title);
                tvNote4.setText(content);
                break;
            case 5:
                llItem5.setVisibility(View.VISIBLE);
                tvTitle5.setText(title);
                tvNote5.setText(content);
                break;
            case 6:
                llItem6.setVisibility(View.VISIBLE);
                tvTitle6.setText(title);
                tvNote6.setText(content);
                break;

        }
    }

    /**
     * 其他
     */
    private void other(WalletDetailBean.GetPaymentOrdersResponseBean.PaymentTradeRecordsBean.PaymentTradeRecordBean bean) {
        // Only the heading changes and no rows are filled, so the screen shows this heading and
        // the amount set in walletDetail.
        tvMoney.setText("金额");
    }

    /**
     * 支付方式文字
     */
    private String payStatus(WalletDetailBean.GetPaymentOrdersResponseBean.PaymentTradeRecordsBean.PaymentTradeRecordBean bean) {
        // A null online pay type gives the balance label. "WEIXIN" in any letter case gives the
        // second label, and every other value gives the third.
        if (bean.getOnline_pay_type() == null) {
            return "余额";
        }
        if("WEIXIN".equals(bean.getOnline_pay_type().toUpperCase())){
            return "微信支付";
        }
        return "支付宝支付";
    }

    /**
     * 最新状态
     */
    private String getStatus(WalletDetailBean.GetPaymentOrdersResponseBean.PaymentTradeRecordsBean.PaymentTradeRecordBean bean) {
        // The trade type is converted with valueOf and given the record through setBean only when
        // BUY.noEmpty accepts it. The returned text comes from a new WalletDetailItem's getStatus
        // on the trade type and status.
        if(WalletDetailItem.enumType.BUY.noEmpty(bean.getTrade_type())){
            WalletDetailItem.enumType eType = WalletDetailItem.enumType.valueOf(bean.getTrade_type());
            eType.setBean(bean);
        }
        return new WalletDetailItem().getStatus(bean.getTrade_type(),bean.getStatus());
    }

    /**
     * 单号
     */
    private String getOrder(WalletDetailBean.GetPaymentOrdersResponseBean.PaymentTradeRecordsBean.PaymentTradeRecordBean bean) {
        // A merchant trade number that is null or only whitespace, such as "  ", which trims to
        // length 0, falls back to out_trade_no.
        if (bean.getMerchant_trade_no() != null && bean.getMerchant_trade_no().trim().length() > 0) {
            return bean.getMerchant_trade_no();
        }
        return bean.getOut_trade_no();
    }

    /**
     * Overload for a balance entry; pass TYPE_ONE so that initData routes it to billingDetail.
     */
    public static void actionStart(Context context,String type, PayaccountBean.PayAccountBalanceEntity bean) {
        Bundle bundle = new Bundle();
        bundle.putString(TYPE,type);
        bundle.putSerializable(BEAN, bean);
        JumperUtils.JumpTo(context, WalletDetailActivity.class, bundle);
    }
    /**
     * Overload for a trade record; pass TYPE_TWO so that walletDetail reads it.
     */
    public static void actionStart(Context context,String type, WalletDetailBean.GetPaymentOrdersResponseBean.PaymentTradeRecordsBean.PaymentTradeRecordBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString(TYPE,type);
        bundle.putSerializable(BEAN, bean);
        JumperUtils.JumpTo(context, WalletDetailActivity.class, bundle);
    }
}
