/*
 * Screen for filing a refund on one ordered item, or for editing an existing refund. initData
 * fills the item summary and the editable fields from the launching intent. When the intent's type
 * is 1, it also prefills the refund id, refund type, reason, amount, remark and images. Clicks on
 * the refund-type row and the reason row open pickers that write into tuikuang and refundReason.
 * The submit button validates the form and calls submit (create) or submit2 (update) depending on
 * type. Both requests post the "evaluate_good" event on success, and finish(boolean) receives that
 * event to close this screen.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.CreateRefundBean;
import com.tordero.grj.sosoliuda.model.bean.OrderGoods;
import com.tordero.grj.sosoliuda.model.bean.RefundReasonItemBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.ImageSeleteView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import io.rong.imkit.utilities.OptionsPopupDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * initUI runs first and sets the layout, listeners and the reason list. initData then reads the
 * intent, because it depends on the views and the list being ready.
 */
public class OrderSellBackAppActivity extends SosoBaseActivity implements View.OnClickListener {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.order_selete_img)
    SimpleDraweeView orderSeleteImg;
    @BindView(R.id.order_selete_name)
    TextView orderSeleteName;
    @BindView(R.id.order_selete_color)
    TextView orderSeleteColor;
    @BindView(R.id.order_selete_price)
    TextView orderSeletePrice;
    @BindView(R.id.order_selete_number)
    TextView orderSeleteNumber;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.order_selete_tuikuangtv)
    TextView orderSeleteTuikuangtv;
    @BindView(R.id.order_selete_tuikuangll)
    LinearLayout orderSeleteTuikuangll;
    @BindView(R.id.order_selete_yuanyintv)
    TextView orderSeleteYuanyintv;
    @BindView(R.id.order_selete_yuanyinll)
    LinearLayout orderSeleteYuanyinll;
    @BindView(R.id.order_selete_jineet)
    EditText orderSeleteJineet;
    @BindView(R.id.order_selete_jinetv)
    TextView orderSeleteJinetv;
    @BindView(R.id.order_selete_miaoshu)
    EditText orderSeleteMiaoshu;
    @BindView(R.id.order_back_isv)
    ImageSeleteView orderBackIsv;
    @BindView(R.id.order_selete_bt)
    TextView orderSeleteBt;

    /**
     * Fixed refund reasons, shared with the reason dialog. Each item's selected flag marks the
     * current pick, and the dialog's tag positions index into this list.
     */
    List<RefundReasonItemBean> list = new ArrayList<>();
    private UserDialog userDialog;
    private String refundReason;
    private OrderGoods orderGoods;

    /**
     * 1 means edit an existing refund through submit2; any other value creates one through submit.
     */
    private int type;
    /**
     * Only read from the intent when type is 1; submit2 sends it as the refund to update.
     */
    private String refundid;
    /**
     * Index of the chosen refund type in the two-option array. It starts at 1, changes through the
     * picker, and is sent as a string.
     */
    private int tuikuang;
    /**
     * The value 3 changes the price format, adds a suffix to the maximum-amount label, and picks
     * which screen submit opens.
     */
    private int flag;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_ordersellbackapp);
        actionBar.addLeftTextView(R.string.order_back_title, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // All three rows share the onClick switch below, which dispatches on the view id.
        orderSeleteTuikuangll.setOnClickListener(this);
        orderSeleteYuanyinll.setOnClickListener(this);
        orderSeleteBt.setOnClickListener(this);

        // Each reason's position here is the index the reason dialog reports through its tag.
        // Reordering the list changes which reason a tap selects.
        list.add(new RefundReasonItemBean("退运费"));
        list.add(new RefundReasonItemBean("质量问题"));
        list.add(new RefundReasonItemBean("大小/重量与商品描述不符"));
        list.add(new RefundReasonItemBean("卖家发错货"));
        list.add(new RefundReasonItemBean("包装/商品破损"));
        list.add(new RefundReasonItemBean("未按约定时间发货"));
        list.add(new RefundReasonItemBean("我不想要了"));
        list.add(new RefundReasonItemBean("重复下单"));

    }

    @Override
    protected void initData() {
        // Default refund type. It is used unless type 1 later overrides it with refund_type.
        tuikuang = 1;
        type = getIntent().getIntExtra("type", 0);
        flag = getIntent().getIntExtra("flag", 0);
        // orderGoods is dereferenced without a null check, so the intent must always carry it.
        orderGoods = (OrderGoods) getIntent().getSerializableExtra("orderGoods");
        if (!TextUtils.isEmpty(orderGoods.thumb)) {
            FrescoUtils.loadImage(orderGoods.thumb, orderSeleteImg);
        }
        orderSeleteName.setText(TextUtils.isEmpty(orderGoods.item_title) ? "" : orderGoods.item_title);
        // The two branches differ only in the format pattern passed for the price; flag 3 adds a
        // per-day suffix.
        if (flag == 3) {
            orderSeletePrice.setText(TextUtils.isEmpty(orderGoods.price) ? "" : "¥" + DateUtil.getObjToString(Float.parseFloat(orderGoods.price), "0.00/天"));
        } else {
            orderSeletePrice.setText(TextUtils.isEmpty(orderGoods.price) ? "" : "¥" + DateUtil.getObjToString(Float.parseFloat(orderGoods.price), "0.00"));
        }
        orderSeleteNumber.setText(TextUtils.isEmpty(orderGoods.quantity) ? "" : "x " + orderGoods.quantity);
        // Joins the SKU pairs as key：value； and drops the last separator. For example, pairs (a,1)
        // and (b,2) build "a：1；b：2；", which is shown as "a：1；b：2".
        if (orderGoods.sku_names != null && orderGoods.sku_names.sku_name != null && orderGoods.sku_names.sku_name.size() > 0) {
            String sku = "";
            for (OrderGoods.SkuNamesBean.SkuNameBean skuNameBean : orderGoods.sku_names.sku_name) {
                sku = sku + skuNameBean.key + "：" + skuNameBean.value + "；";
            }
            orderSeleteColor.setText(sku.substring(0, sku.length() - 1));
        } else {
            orderSeleteColor.setText("");
        }

        String s;
        // An empty money field falls back to "0.00". The same string fills both the amount field
        // and the maximum label, so the default amount equals the cap.
        if (TextUtils.isEmpty(orderGoods.money)) {
            s = "0.00";
        } else {
            s = DateUtil.getObjToString(Float.parseFloat(orderGoods.money), "0.00");
        }
        orderSeleteJineet.setText(s);
        orderSeleteJinetv.setText("最多" + s + "元" + (flag == 3 ? "(仅运费)" : ""));
        // Caps the entered refund amount at the order's money
        orderSeleteJineet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text and a lone "." are skipped because neither parses. A trailing dot is
                // stripped, so "12." is read as 12 while typing.
                if (!TextUtils.isEmpty(s) && !".".equals(s.toString())) {
                    float m;
                    if (s.toString().endsWith(".")) {
                        m = Float.parseFloat(s.toString().substring(0, s.toString().length() - 1));
                    } else {
                        m = Float.parseFloat(s.toString());
                    }
                    // Only amounts above zero are checked against the cap. For example, with money
                    // "12.5", typing "20" gives m=20 > 12.5, so the text is reset to the formatted
                    // money. The re-fired callback then reads 12.5, which is not above the cap, so
                    // the watcher stops there.
                    if (m > 0) {
                        if (TextUtils.isEmpty(orderGoods.money)) {
                            orderSeleteJineet.setText("0.00");
                        } else if (Float.parseFloat(orderGoods.money) < m) {
                            orderSeleteJineet.setText(DateUtil.getObjToString(Float.parseFloat(orderGoods.money), "0.00"));
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // type 1: editing an existing refund request, prefilled from the intent
        if (type == 1) {
            refundid = getIntent().getStringExtra("refundid");
            // refund_type is used directly as an index into the two labels, so it must be 0 or 1.
            tuikuang = getIntent().getIntExtra("refund_type", 1);
            String[] arrys = {"仅退款", "退货退款"};
            orderSeleteTuikuangtv.setText(arrys[tuikuang]);
            refundReason = getIntent().getStringExtra("reason");
            // Marks the first reason whose name equals the stored reason so that the dialog shows
            // it as selected. A reason that is not in the list leaves every item unselected but is
            // still displayed.
            for (RefundReasonItemBean reasonItemBean : list) {
                if (reasonItemBean.getName().equals(refundReason)) {
                    reasonItemBean.setSelected(true);
                    break;
                }
            }
            orderSeleteYuanyintv.setText(refundReason);
            // The watcher is already attached, so this prefilled amount is also capped at the
            // order's money.
            s = DateUtil.getObjToString(getIntent().getDoubleExtra("money", 0), "0.00");
            orderSeleteJineet.setText(s);

            orderSeleteMiaoshu.setText(getIntent().getStringExtra("remark"));
            String imgs = getIntent().getStringExtra("imgs");
            if (TextUtils.isEmpty(imgs)) {
                // No stored images gives an empty list. Otherwise the comma-separated string is
                // split into one entry per image.
                orderBackIsv.setList(new ArrayList<>(), true);
            } else {
                orderBackIsv.setList(Arrays.asList(imgs.split(",")), true);
            }
        } else {
            orderBackIsv.setList(new ArrayList<>(), true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to orderBackIsv, whatever the request code.
        orderBackIsv.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_selete_tuikuangll:
                final String[] arrys = {"仅退款", "退货退款"};
                OptionsPopupDialog dialog = OptionsPopupDialog.newInstance(this, arrys);
                dialog.setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
                    @Override
                    public void onOptionsItemClicked(int which) {
                        // which is the tapped option's index, stored as the refund type that
                        // submit and submit2 send.
                        tuikuang = which;
                        orderSeleteTuikuangtv.setText(arrys[which]);
                    }
                });
                dialog.show();
                break;
            case R.id.order_selete_yuanyinll:
                // The dialog is built on first use and reused, which is why the click handler
                // below can dismiss it through the field.
                if (userDialog == null) {
                    userDialog = new UserDialog(this);
                }
                userDialog.showOrderSeleteDialog(this, list, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (userDialog != null && userDialog.isShowing()) {
                            userDialog.dismiss();
                        }
                        // The tag carries the tapped position as text. Clearing every flag first
                        // keeps exactly one reason selected before the adapter is refreshed.
                        String position = view.getTag().toString();
                        if (position != null) {
                            for (RefundReasonItemBean bean : list) {
                                bean.setSelected(false);
                            }
                            list.get(Integer.parseInt(position)).setSelected(true);
                            if (userDialog.refundReasonsAdapter != null) {
                                userDialog.refundReasonsAdapter.notifyDataSetChanged();
                            }
                            refundReason = list.get(Integer.parseInt(position)).getName();
                            orderSeleteYuanyintv.setText(refundReason);
                        }
                    }
                });
                break;
            case R.id.order_selete_bt:
                // Taps that arrive too soon after the previous one are ignored, which keeps repeat
                // taps from sending duplicate requests.
                if (!ToastUtils.isFastClick()) {
                    // The checks run in order (reason, amount present, amount above zero,
                    // description), and the first one that fails shows a toast and returns without
                    // sending anything.
                    if (TextUtils.isEmpty(orderSeleteYuanyintv.getText())) {
                        ToastUtils.toastSingle("退款原因不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(orderSeleteJineet.getText()) || ".".equals(orderSeleteJineet.getText().toString())) {
                        ToastUtils.toastSingle("退款金额不能为空");
                        return;
                    }
                    float m;
                    // Uses the same trailing-dot handling as the text watcher, so "5." is read as
                    // 5.
                    if (orderSeleteJineet.getText().toString().toString().endsWith(".")) {
                        m = Float.parseFloat(orderSeleteJineet.getText().toString().toString().substring(0, orderSeleteJineet.getText().toString().toString().length() - 1));
                    } else {
                        m = Float.parseFloat(orderSeleteJineet.getText().toString().toString());
                    }
                    if (m <= 0) {
                        ToastUtils.toastSingle("退款金额必须大于0元");
                        return;
                    }
                    if (TextUtils.isEmpty(orderSeleteMiaoshu.getText())) {
                        ToastUtils.toastSingle("问题描述不能为空");
                        return;
                    }
                    // The same validated form goes to either the update request or the create
                    // request.
                    if (type == 1) {
                        submit2();
                    } else {
                        submit();
                    }
                }
                break;
        }
    }

    /**
     * Sends the order id, the reason and description texts, the raw amount text, the selected
     * images and the refund type. Success is judged only by refund_data being present; otherwise
     * the server's sub_msg is shown if it has one, or else a generic load-error toast.
     */
    private void submit() {
        subscribe(ObjectRequest.getInstance().createRefundOrder(orderGoods.id,
                orderSeleteYuanyintv.getText().toString(),
                orderSeleteMiaoshu.getText().toString(),
                orderSeleteJineet.getText().toString(),
                orderBackIsv.getList(),
                tuikuang + ""), new HttpSubscriber<CreateRefundBean>(this, true) {
            @Override
            public void onNext(CreateRefundBean o) {
                if (o != null) {
                    if (o.create_refund_response != null && o.create_refund_response.refund_data != null) {
                        // After a successful create, this posts the trade-count update, opens the
                        // refund screen for the order (the lease variant when flag is 3) with an
                        // empty refundid and isback set to true, and then posts "evaluate_good" to
                        // close this screen.
                        EventBus.getDefault().post(true, "update_trade_num");
                        Bundle bundle = new Bundle();
                        bundle.putString("refundid", "");
                        bundle.putBoolean("isback", true);
                        bundle.putString("orderid", orderGoods.id);
                        if (flag == 3) {
                            JumperUtils.JumpTo(OrderSellBackAppActivity.this, OrderLeaseSellBackActivity.class, bundle);
                        } else {
                            JumperUtils.JumpTo(OrderSellBackAppActivity.this, OrderSellBackActivity.class, bundle);
                        }
                        EventBus.getDefault().post(true, "evaluate_good");
                    } else if (o.error_response != null && !TextUtils.isEmpty(o.error_response.sub_msg)) {
                        ToastUtils.toastSingle(o.error_response.sub_msg);
                    } else {
                        ToastUtils.toastSingle(R.string.network_load_error);
                    }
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
     * Same form as submit, but it targets refundid through updateRefundOrder. Success here means
     * number_result is above zero, and no screen is opened.
     */
    private void submit2() {
        subscribe(ObjectRequest.getInstance().updateRefundOrder(
                refundid,
                orderSeleteYuanyintv.getText().toString(),
                orderSeleteMiaoshu.getText().toString(),
                orderSeleteJineet.getText().toString(),
                orderBackIsv.getList(),
                tuikuang + ""), new HttpSubscriber<CreateRefundBean>(this, true) {
            @Override
            public void onNext(CreateRefundBean o) {
                if (o != null) {
                    if (o.number_result_response != null && o.number_result_response.number_result > 0) {
                        // "order_back_consult" goes to other subscribers; "evaluate_good" closes
                        // this screen through finish(boolean).
                        EventBus.getDefault().post(true, "order_back_consult");
                        EventBus.getDefault().post(true, "evaluate_good");
                    } else if (o.error_response != null && !TextUtils.isEmpty(o.error_response.sub_msg)) {
                        ToastUtils.toastSingle(o.error_response.sub_msg);
                    } else {
                        ToastUtils.toastSingle(R.string.network_load_error);
                    }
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
     * Receives the "evaluate_good" event and ignores its value. Any post of that tag closes this
     * screen, including the posts from submit and submit2.
     */
    @Subscriber(tag = "evaluate_good")
    public void finish(boolean b) {
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only on ACTION_DOWN whether the touch should hide the keyboard for the focused
        // view. The event is always passed on to super afterwards, so the touch still reaches its
        // target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
