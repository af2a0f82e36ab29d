/*
 * Lets the user choose whether an order needs an invoice and enter its header, then returns that
 * choice to the caller. initData reads the previous choice, the header, the shop id and a position
 * from the intent, then presets the checkboxes. If no header was passed, it also fetches the
 * shop's last invoice header. isNeedInvoice holds "true", "false" or whatever the caller passed,
 * and the row clicks and checkbox listeners keep it up to date. Pressing the action bar's right
 * text reads it and finishes with RESULT_OK. If the value is neither "true" nor "false", that
 * press does nothing.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.ShopResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.TextContentFilter;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

/**
 * 需要发票界面
 */
public class InvoiceActivity extends SosoBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.et_invoice_content)
    EditText etInvoiceContent;
    @BindView(R.id.cb_no)
    CheckBox cbNo;
    @BindView(R.id.rl_no)
    RelativeLayout rlNo;
    @BindView(R.id.cb_yes)
    CheckBox cbYes;
    @BindView(R.id.rl_yes)
    RelativeLayout rlYes;


    /**
     * Kept as the string read from the intent, but it goes back to the caller as a boolean extra.
     */
    private String isNeedInvoice;//发票  显示
    private String invoiceContent;//发票抬头  填充
    /**
     * Not used here; it is returned unchanged as "invoicePosition" and is 0 when the extra is
     * absent.
     */
    private int position;//发票 位置
    private String shopId;//店铺id

    /**
     * When a row is clicked, setChecked(true) on its box also fires that box's listener below.
     * That listener unchecks the other box and shows or hides the header field.
     */
    @OnClick({R.id.rl_yes, R.id.rl_no})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.rl_yes:
                isNeedInvoice = "true";
                cbYes.setChecked(true);
                cbNo.setChecked(false);
                break;
            case R.id.rl_no:
                isNeedInvoice = "false";
                cbYes.setChecked(false);
                cbNo.setChecked(true);
                break;
            default:
                break;
        }
    }


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_invoice);
        actionBar.addLeftTextView(R.string.submit_order, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        actionBar.addRightTextView(R.string.ok);
        InputFilter[] filters={new TextContentFilter(40)};
        etInvoiceContent.setFilters(filters);
    }

    @Override
    protected void initData() {
        invoiceContent = getIntent().getStringExtra("invoiceContent");
        isNeedInvoice = getIntent().getStringExtra("isNeedInvoice");
        shopId = getIntent().getStringExtra("shopId");
        position = getIntent().getIntExtra("position", 0);

        //获取上次的发票信息
        if (TextUtils.isEmpty(invoiceContent)) {
            getLastInvoice();
        }


        // The checkbox listeners are registered later in initData, so presetting the boxes here
        // fires nothing. That is why visibility and the header text are also set explicitly in
        // each case.
        if (!TextUtils.isEmpty(isNeedInvoice)) {
            switch (isNeedInvoice) {
                //不需要发票
                case "false":
                    cbNo.setChecked(true);
                    cbNo.setSelected(true);
                    cbYes.setChecked(false);
                    cbYes.setSelected(false);
                    etInvoiceContent.setVisibility(View.GONE);
                    break;
                //需要发票
                case "true":
                    cbYes.setChecked(true);
                    cbYes.setSelected(true);
                    cbNo.setChecked(false);
                    cbNo.setSelected(false);
                    etInvoiceContent.setVisibility(View.VISIBLE);
                    if (invoiceContent != null) {
                        etInvoiceContent.setText(invoiceContent);
                        etInvoiceContent.setSelection(invoiceContent.length());
                    }
                    break;
                default:
                    break;
            }
        }


        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching on a null String throws NullPointerException, so null is mapped to ""
                // and handled by the default branch.
                switch (isNeedInvoice == null ? "" : isNeedInvoice) {
                    //需要发票
                    case "true":
                        //发票提头 如果为空
                        if (TextUtils.isEmpty(etInvoiceContent.getText().toString().trim())) {
                            ToastUtils.toastShort("若您需要发票，发票抬头不能为空");
                            break;
                        }
                        //关闭输入法
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // Hiding the keyboard needs a window token from a focused view, and
                        // getCurrentFocus returns null when nothing has focus.
                        if (getCurrentFocus() != null) {
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }

                        Intent intent = new Intent();
                        intent.putExtra("InvoiceContent", etInvoiceContent.getText().toString().trim());
                        intent.putExtra("isNeedInvoice", true);
                        intent.putExtra("invoicePosition", position);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    case "false": {
                        Intent intent1 = new Intent();
                        // Choosing no invoice always returns an empty header, whatever text the
                        // field holds.
                        intent1.putExtra("InvoiceContent", "");
                        intent1.putExtra("isNeedInvoice", false);
                        intent1.putExtra("invoicePosition", position);
                        setResult(RESULT_OK, intent1);
                        finish();
                        break;
                    }
                    default:
                        break;
                }
            }
        });


        // Only the checked event is handled. Unchecking a box directly leaves the other box
        // unchecked too, and isNeedInvoice keeps its previous value.
        cbYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cbNo.setChecked(false);
                    etInvoiceContent.setVisibility(View.VISIBLE);
                    isNeedInvoice = "true";
                }
            }
        });


        cbNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cbYes.setChecked(false);
                    etInvoiceContent.setVisibility(View.GONE);
                    isNeedInvoice = "false";
                }
            }
        });

    }

    /**
     * 上次的发票抬头
     */
    private void getLastInvoice() {

        subscribe(StringRequest.getInstance().getInvoiceInfo(shopId), new HttpSubscriber<ShopResponse>() {
            @Override
            public void onNext(ShopResponse shopResponse) {
                {
                    // The response can arrive after the bindings were cleared, which leaves the
                    // view fields null, so the callback returns early.
                    if (InvoiceActivity.this.etInvoiceContent == null) return;
                    if (shopResponse.get_lasttime_invoice_response != null) {
                        if (!TextUtils.isEmpty(shopResponse.get_lasttime_invoice_response.invoice.invoice_header)){
                            // The field is written only while it is not visible, so text the user
                            // is already editing is never overwritten.
                            if (etInvoiceContent.getVisibility()!=View.VISIBLE){
                                etInvoiceContent.setText(shopResponse.get_lasttime_invoice_response.invoice.invoice_header);
                            }
                        }
                    }

                }
            }
        });
    }

    //输入法隐藏
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, EditTextUtil decides from the focused view and the event whether to
        // hide the keyboard. The event is still passed to super in every case, so normal touch
        // handling continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

}
