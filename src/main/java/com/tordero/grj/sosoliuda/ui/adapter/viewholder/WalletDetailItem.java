/*
 * Renders one wallet trade record as a list row. handleData formats the record's time, title,
 * status text, counterparty icon and signed amount, and decides whether the row shows a month
 * header or its normal background. That decision depends on the previous record in the activity's
 * list. The header's monthly totals come back through the activity's getPriceBean callback. The
 * nested enumType is handed the record with setBean and then derives the display strings.
 * enumStatus validates status strings before getStatus maps them, per trade type, to status text.
 * bindViews must run before handleData, because handleData uses the stored root view as well as
 * the bound fields.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.PriceBean;
import com.tordero.grj.sosoliuda.model.bean.WalletDetailBean;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.wallet.WalletDetailActivity;
import com.tordero.grj.sosoliuda.ui.wallet.WalletDetailListActivity;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class WalletDetailItem extends SimpleItem<WalletDetailBean.GetPaymentOrdersResponseBean.PaymentTradeRecordsBean.PaymentTradeRecordBean> {

    @BindView(R.id.tv_wallet_detail_item_order)
    TextView tvType;
    @BindView(R.id.tv_wallet_detail_item_time)
    TextView tvTime;
    @BindView(R.id.tv_wallet_detail_item_type)
    TextView tvStatus;
    @BindView(R.id.tv_wallet_detail_item_num)
    TextView tvPrice;
    @BindView(R.id.ll_wallet_detail_item)
    AutoLinearLayout llItem;
    @BindView(R.id.sdv_wallet_detail_item)
    SimpleDraweeView sdvPic;
    @BindView(R.id.layout_wallet_detail_item)
    AutoLinearLayout bgLayout;
    /**
     * Supplies the record list, the top-text setter, the totals lookup and the context for opening
     * the detail screen. Only the one-argument constructor sets it, and handleData dereferences it
     * without a check.
     */
    private WalletDetailListActivity mActivity;

    @BindView(R.id.arl_calendar)
    AutoRelativeLayout topVIew;
    @BindView(R.id.tv_detail_list_time)
    TextView topTime;
    @BindView(R.id.tv_detail_list_expend)
    TextView topOut;
    @BindView(R.id.tv_detail_list_income)
    TextView topIn;
    @BindView(R.id.img_detail_list)
    ImageView topSelect;


    /**
     * Root of the row. It is captured in bindViews and carries the tag set by setVisibility and
     * the content description set by handleData.
     */
    private View view;

    public WalletDetailItem(WalletDetailListActivity mActivity) {
        this.mActivity = mActivity;
    }

    public WalletDetailItem() {
    }

    @Override
    public void bindViews(View root) {
        // The root is stored after the parent's binding step, so handleData must not be called on
        // an item that has not been bound.
        super.bindViews(root);
        this.view = root;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_wallet_detail;
    }

    @Override
    public void handleData(final WalletDetailBean.GetPaymentOrdersResponseBean.PaymentTradeRecordsBean.PaymentTradeRecordBean bean, int position) {
        // Reduces create_time to a year-and-month key with the yyyy年MM月 pattern. Two records from
        // the same month give equal strings, and the header decision relies on that equality.
        String thisDate = DateUtil.getDateToString(bean.getCreate_time(), "yyyy年MM月");
        // The first row always shows the header and pushes its month to the activity's top text.
        if (position == 0) {
            mActivity.setTopText(thisDate);
            setVisibility(View.VISIBLE, 1);

        } else {
            // Compares with the record just before this one in mActivity.list, so adapter
            // positions must match that list's indices. Example: records from March, March and
            // April at positions 0, 1 and 2 get tags 1, 3 and 2, and headers appear on rows 0 and
            // 2.
            String nextDate = DateUtil.getDateToString(mActivity.list.get(position - 1).getCreate_time(), "yyyy年MM月");
            if (thisDate.equals(nextDate)) {
                setVisibility(View.GONE, 3);
            } else {
                setVisibility(View.VISIBLE, 2);
            }
        }
        // Fills the header with the totals for this record's time. A null result blanks all three
        // header texts so they show nothing.
        mActivity.getPriceBean(bean.getCreate_time(), new WalletDetailListActivity.IGetPriceBean() {
            @Override
            public void getBean(PriceBean.GetPaymentBillStatisticsResponseEntity backBean) {
                if (backBean != null) {
                    topTime.setText(backBean.getTotal_time());
                    topOut.setText("支出 ¥" + StringUtils.getMOneyKeepTwo(backBean.getTotal_expenditure()));
                    topIn.setText("收入 ¥" + StringUtils.getMOneyKeepTwo(backBean.getTotal_income()));
                } else {
                    topTime.setText("");
                    topOut.setText("");
                    topIn.setText("");
                }
            }
        });
        // This row never shows the header's selector image.
        topSelect.setVisibility(View.GONE);
        view.setContentDescription(bean.getCreate_time());

        // These stay empty when the trade type is not one of the eight known type strings. In that
        // case the title is blank and an empty source goes to loadImage.
        String type = "";
        String content = "";
        String orderType = "";
        // noEmpty is called on BUY but checks only its argument against all eight type strings.
        // Each type string equals its constant's name, so valueOf cannot throw here.
        if (enumType.BUY.noEmpty(bean.getTrade_type())) {
            enumType tmp = enumType.valueOf(bean.getTrade_type());
            // setBean stores the record on the enum constant, which every row shares. It must come
            // before getTitle, getType and getUrl, because they read whichever bean was set most
            // recently.
            tmp.setBean(bean);
            content = tmp.getTitle();
            orderType = tmp.getType();
            type = tmp.getUrl();
        }
        tvType.setText(content);
        tvTime.setText(bean.getCreate_time());
        tvStatus.setText(getStatus(bean.getTrade_type(), bean.getStatus()));
        // getUrl returns the markers RED_ENVELOP or WITHDRAWALS for those two types, and these
        // pick bundled drawables. Any other value is treated as the counterparty's icon source.
        if (type != null && type.equals("RED_ENVELOP")) {
            FrescoUtils.loadLocalImage(R.drawable.ic_red_packet, sdvPic);
        } else if (type != null && type.equals("WITHDRAWALS")) {
            FrescoUtils.loadLocalImage(R.drawable.ic_withdraw, sdvPic);
        } else {
            FrescoUtils.loadImage(type, sdvPic);
        }
        // Parses the amount string as a float and formats it with the 0.00 pattern before a sign
        // is added.
        String price = DateUtil.getObjToString(Float.parseFloat(bean.getTotal_amount()), "0.00");
        // Here orderType is the trade type string. Refunds are always shown as a plus in #fd621e
        // and purchases as a minus in #363636, whatever their direction says.
        if ("REFUND".equals(orderType)) {
            tvPrice.setTextColor(Color.parseColor("#fd621e"));
            tvPrice.setText("+¥" + price);
        } else if ("BUY".equals(orderType)) {
            tvPrice.setTextColor(Color.parseColor("#363636"));
            tvPrice.setText("-¥" + price);
        } else {
            // Every other type follows direction: EXPENDITURE shows a minus in #363636, INCOME a
            // plus in #fd621e.
            if (bean.getDirection().equals("EXPENDITURE")) {
                tvPrice.setTextColor(Color.parseColor("#363636"));
                tvPrice.setText("-¥" + price);
            }
            if (bean.getDirection().equals("INCOME")) {
                tvPrice.setTextColor(Color.parseColor("#fd621e"));
                tvPrice.setText("+¥" + price);
            }
        }
        // A tap opens the detail screen with the "type2" argument and the record that was bound in
        // this call.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WalletDetailActivity.actionStart(mActivity, "type2", bean);
            }
        });
    }

    /**
     * Tags the root with the case: 1 for the first row, 2 for a new month, 3 for the same month.
     * The header and bgLayout are mutually exclusive: VISIBLE shows topVIew and hides bgLayout,
     * GONE does the reverse. Any other value only sets the tag.
     */
    private void setVisibility(int visibility, int position) {
        view.setTag(position);
        if (visibility == View.GONE) {
            bgLayout.setVisibility(View.VISIBLE);
            topVIew.setVisibility(View.GONE);
        }
        if (visibility == View.VISIBLE) {
            bgLayout.setVisibility(View.GONE);
            topVIew.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns "" when status is not one of the six enumStatus names, or when trade_type has no
     * branch (ERROR, ADMINISTRATOR). Example: WITHDRAWALS with SHIPPED gives 待发放. TRANSFER with
     * UNPAY falls to its default 转账成功, because that branch singles out only ERROR. SUCCESS always
     * takes the default text.
     */
    public String getStatus(String trade_type, String status) {
        String content = "";
        if (enumStatus.SUCCESS.noEmpty(status)) {
            enumStatus tmp = enumStatus.valueOf(status);
            // getType returns the constant's own name, so these are exact, case-sensitive
            // comparisons against the record's raw trade type.
            if (trade_type.equals(enumType.STORE.getType())) {
                switch (tmp) {
                    case UNPAY:
                        content = "待付款";
                        break;
                    case CLOSE:
                        content = "已关闭";
                        break;
                    case ERROR:
                        content = "充值异常";
                        break;
                    default:
                        content = "充值成功";
                        break;
                }
            } else if (trade_type.equals(enumType.WITHDRAWALS.getType())) {
                switch (tmp) {
                    case UNPAY:
                        content = "待审核";
                        break;
                    case CLOSE:
                        content = "提现被驳回";
                        break;
                    case ERROR:
                        content = "提现异常";
                        break;
                    case SHIPPED:
                        content = "待发放";
                        break;
                    default:
                        content = "提现已到账";
                        break;
                }
            } else if (trade_type.equals(enumType.BUY.getType())) {
                switch (tmp) {
                    case UNPAY:
                        content = "待付款";
                        break;
                    case CLOSE:
                        content = "已关闭";
                        break;
                    case ERROR:
                        content = "订单异常";
                        break;
                    case SHIPPED:
                        content = "待收货";
                        break;
                    case PAID:
                        content = "待发货";
                        break;
                    default:
                        content = "已完成";
                        break;
                }
            } else if (trade_type.equals(enumType.RED_ENVELOP.getType())) {
                // For red envelopes, SHIPPED and PAID share one text, while CLOSE, ERROR and
                // SUCCESS all take the default.
                switch (tmp) {
                    case UNPAY:
                        content = "待付款";
                        break;
                    case SHIPPED:
                        content = "待领取";
                        break;
                    case PAID:
                        content = "待领取";
                        break;
                    default:
                        content = "已领取";
                        break;
                }
            } else if (trade_type.equals(enumType.TRANSFER.getType())) {
                switch (tmp) {
                    case ERROR:
                        content = "转账异常";
                        break;
                    default:
                        content = "转账成功";
                        break;
                }
            } else if (trade_type.equals(enumType.REFUND.getType())) {
                switch (tmp) {
                    case ERROR:
                        content = "退款异常";
                        break;
                    default:
                        content = "已退款";
                        break;
                }
            }
        }
        return content;
    }

    /**
     * Each constant pairs a type string identical to its name with a display label. It also holds
     * the record set last, which the getters read.
     */
    public enum enumType {//订单种类
        BUY("BUY", "购物") {
            @Override
            public String toString() {
                return getDescription();
            }
        },
        /**
         * Maps online_pay_type WEIXIN, compared after upper-casing, to one payment label and any
         * other value to the second label. It gives "" when the bean or the pay type is null.
         */
        STORE("STORE", "充值") {
            @Override
            public String toString() {
                String string = "";
                if (getBean() == null || getBean().getOnline_pay_type() == null) {
                    return string;
                } else {
                    if ("WEIXIN".equals(getBean().getOnline_pay_type().toUpperCase())) {
                        string = "微信支付";
                    } else {
                        string = "支付宝支付";
                    }
                }

                return string;
            }
        },
        ERROR("ERROR", "异常") {
            @Override
            public String toString() {
                return getDescription();
            }
        },
        /**
         * Shows the record's attach text, or "" when the bean or attach is null.
         */
        RED_ENVELOP("RED_ENVELOP", "红包") {
            @Override
            public String toString() {
                String string = "";
                if (getBean() == null || getBean().getAttach() == null) {
                    return string;
                } else {
                    string = getBean().getAttach();
                }
                return string;
            }
        },
        /**
         * Shows the counterparty as built by getNickname.
         */
        TRANSFER("TRANSFER", "转账") {
            @Override
            public String toString() {
                return getNickname();
            }
        },
        WITHDRAWALS("WITHDRAWALS", "提现") {
            @Override
            public String toString() {
                return getDescription();
            }
        },
        REFUND("REFUND", "退款") {
            @Override
            public String toString() {
                return getDescription();
            }
        },
        ADMINISTRATOR("ADMINISTRATOR", "管理员操作") {
            @Override
            public String toString() {
                return getDescription();
            }
        };

        private String type;
        private String name;
        /**
         * Mutable state on an enum constant, so one value is seen by every caller of that constant
         * until setBean replaces it.
         */
        private WalletDetailBean.GetPaymentOrdersResponseBean.PaymentTradeRecordsBean.PaymentTradeRecordBean bean;

        enumType(String type, String name) {
            this.name = name;
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public void setBean(WalletDetailBean.GetPaymentOrdersResponseBean.PaymentTradeRecordsBean.PaymentTradeRecordBean bean) {
            this.bean = bean;
        }

        public WalletDetailBean.GetPaymentOrdersResponseBean.PaymentTradeRecordsBean.PaymentTradeRecordBean getBean() {
            return this.bean;
        }

        /**
         * Gives false for null, blank, or any string that is not exactly one of the eight type
         * strings. For example, " BUY" with spaces fails because only the blank check trims. The
         * result does not depend on which constant it is called on.
         */
        public boolean noEmpty(String trade_type) {
            boolean status = true;
            if (trade_type == null) {
                status = false;
            } else {
                if (trade_type.trim().length() < 1) {
                    status = false;
                } else {
                    if (!trade_type.equals(BUY.getType()) && !trade_type.equals(STORE.getType())
                            && !trade_type.equals(ERROR.getType()) && !trade_type.equals(RED_ENVELOP.getType())
                            && !trade_type.equals(TRANSFER.getType()) && !trade_type.equals(WITHDRAWALS.getType())
                            && !trade_type.equals(REFUND.getType())
                            && !trade_type.equals(ADMINISTRATOR.getType())) {
                        status = false;
                    }
                }
            }
            return status;
        }

        /**
         * Picks the counterparty: the income profile when direction is EXPENDITURE, otherwise the
         * expenditure profile. Returns the real name followed by the unique name in parentheses.
         * For example, real name X and unique name y give "X(y)", and a missing part contributes
         * "".
         */
        public String getNickname() {
            String name = "";
            String uniName = "";
            if (getBean() == null) {
                return "";
            } else {
                if (getBean().getDirection().equals("EXPENDITURE")) {
                    if (getBean().getIncome_pay_account_profile() != null) {
                        if (getBean().getIncome_pay_account_profile().getReal_name() != null) {
                            name = getBean().getIncome_pay_account_profile().getReal_name();
                        }
                        if (getBean().getIncome_pay_account_profile().getUnique_name() != null) {
                            uniName = "(" + getBean().getIncome_pay_account_profile().getUnique_name() + ")";
                        }
                    }
                } else {
                    if (getBean().getExpenditure_pay_account_profile() != null) {
                        if (getBean().getExpenditure_pay_account_profile().getReal_name() != null) {
                            name = getBean().getExpenditure_pay_account_profile().getReal_name();
                        }
                        if (getBean().getExpenditure_pay_account_profile().getUnique_name() != null) {
                            uniName = "(" + getBean().getExpenditure_pay_account_profile().getUnique_name() + ")";
                        }
                    }
                }
                return name + uniName;
            }
        }

        /**
         * The checks run in order. RED_ENVELOP gives the description. BUY gives the income
         * profile's real name, with null checks on bean, profile and name before any dereference.
         * TRANSFER prefixes the counterparty's real name according to direction. Every other case,
         * and any missing name, falls back to the label.
         */
        public String getTitle() {
            if (type.equals("RED_ENVELOP") && getBean() != null) {
                return getDescription();
            }
            if (type.equals("BUY") && getBean() == null) {
                return name;
            }
            if (type.equals("BUY") && getBean().getIncome_pay_account_profile() == null) {
                return name;
            }
            if (type.equals("BUY") && getBean().getIncome_pay_account_profile().getReal_name() == null) {
                return name;
            }
            if (type.equals("BUY") && getBean() != null && getBean().getIncome_pay_account_profile() != null && getBean().getIncome_pay_account_profile().getReal_name() != null) {

                return getBean().getIncome_pay_account_profile().getReal_name();
            }
            if (type.equals("TRANSFER") && getBean() != null) {
                if (getBean().getDirection().equals("EXPENDITURE")) {
                    if (getBean().getIncome_pay_account_profile() == null) {
                        return name;
                    }
                    if (getBean().getIncome_pay_account_profile().getReal_name() == null) {
                        return name;
                    } else {
                        return "转账-转账给" + getBean().getIncome_pay_account_profile().getReal_name();
                    }

                } else {
                    if (getBean().getExpenditure_pay_account_profile() == null) {
                        return name;
                    }
                    if (getBean().getExpenditure_pay_account_profile().getReal_name() == null) {
                        return name;
                    } else {
                        return "转账-来自" + getBean().getExpenditure_pay_account_profile().getReal_name();
                    }
                }
            }
            return name;
        }

        /**
         * Returns the record's description, or "" when the bean or the description is null.
         * Several toString overrides and getTitle rely on this never being null.
         */
        public String getDescription() {
            if (getBean() != null && getBean().getDescription() != null) {
                return getBean().getDescription();
            }
            return "";
        }

        /**
         * Takes the counterparty icon with the same direction rule as getNickname. The RED_ENVELOP
         * and WITHDRAWALS markers are applied afterwards, so those two types never return an icon.
         */
        public String getUrl() {
            String string = "";
            if (getBean() == null) {
                return string;
            } else {
                if (getBean().getDirection().equals("EXPENDITURE")) {
                    if (getBean().getIncome_pay_account_profile() != null) {
                        string = getBean().getIncome_pay_account_profile().getIcon();
                    }
                } else {
                    if (getBean().getExpenditure_pay_account_profile() != null) {
                        string = getBean().getExpenditure_pay_account_profile().getIcon();
                    }
                }
                if (getType().equals("RED_ENVELOP")) {
                    string = "RED_ENVELOP";
                }
                if (getType().equals("WITHDRAWALS")) {
                    string = "WITHDRAWALS";
                }
                return string;
            }
        }
    }

    /**
     * The constant names are the raw status strings carried by records. getStatus validates a
     * string with noEmpty before calling valueOf.
     */
    enum enumStatus {  //订单状态
        UNPAY,     //待支付
        PAID,       //已支付
        SHIPPED,    //已发货
        SUCCESS,
        CLOSE,   //已关闭
        ERROR;   //异常
        /**
         * Same validation as enumType.noEmpty: null, blank or any unrecognised name gives false.
         * toString here is the default constant name, so matching is exact and case-sensitive.
         */
        public boolean noEmpty(String order_status) {
            boolean status = true;
            if (order_status == null) {
                status = false;
            } else {
                if (order_status.trim().length() < 1) {
                    status = false;
                } else {
                    if (!order_status.equals(UNPAY.toString()) && !order_status.equals(PAID.toString())
                            && !order_status.equals(SHIPPED.toString()) && !order_status.equals(SUCCESS.toString())
                            && !order_status.equals(CLOSE.toString()) && !order_status.equals(ERROR.toString())) {
                        status = false;
                    }
                }
            }
            return status;
        }
    }
}
