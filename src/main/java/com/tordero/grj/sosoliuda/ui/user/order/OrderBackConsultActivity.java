/*
 * Lets the user send a follow-up message, with optional images, on an existing refund. initData
 * reads the refund id from the intent, sets up the back button and starts the image picker empty.
 * onClick checks the text and submits the refund id, the picked images and the trimmed text
 * through subscribe. A successful reply is posted on EventBus under "order_back_consult", which
 * consult receives to close the screen. Picker results are passed on from onActivityResult.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.CreateRefundBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.ImageSeleteView;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OrderBackConsultActivity extends SosoBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.order_back_isv)
    ImageSeleteView orderBackIsv;
    @BindView(R.id.order_back_et)
    EditText orderBackEt;
    private String refundid;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_orderbackconsult);
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the caller gave no "refundid", and that null is sent as
        // is.
        refundid = getIntent().getStringExtra("refundid");
        actionBar.addLeftTextView(R.string.order_back_shxs, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The picker starts with no images; getList later supplies what the user picked.
        orderBackIsv.setList(new ArrayList<>(), true);
    }

    @OnClick(R.id.order_back_bt)
    public void onClick() {
        // Fast repeat taps return before checking or submitting, on top of the binder's debounce.
        if (ToastUtils.isFastClick()) return;
        // Trimming makes whitespace-only text count as empty, and the same trimmed text is what
        // gets sent.
        if (TextUtils.isEmpty(orderBackEt.getText().toString().trim())) {
            ToastUtils.toastSingle("协商内容不能为空");
            return;
        }
        subscribe(ObjectRequest.getInstance().refundRemark(refundid, orderBackIsv.getList(), orderBackEt.getText().toString().trim()), new HttpSubscriber<CreateRefundBean>(OrderBackConsultActivity.this) {

            @Override
            public void onNext(CreateRefundBean o) {
                // Success needs a positive number_result. For example, number_result 0 with a
                // sub_msg shows that message, and with no sub_msg shows the generic network error.
                if (o.number_result_response != null && o.number_result_response.number_result > 0) {
                    // The screen closes when consult receives this tag, not directly here.
                    EventBus.getDefault().post(true, "order_back_consult");
                } else {
                    if (o.error_response != null && !TextUtils.isEmpty(o.error_response.sub_msg))
                        ToastUtils.toastSingle(o.error_response.sub_msg);
                    else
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image picker needs the picker result to update the list that onClick later sends.
        orderBackIsv.onActivityResult(requestCode, resultCode, data);
    }
    @Subscriber(tag = "order_back_consult")
    public void consult(boolean b) {
        finish();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only on touch-down: if the focused view and the touch point call for it, the keyboard is
        // hidden. The event is always passed on, so the touch still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            //获取当前获得了焦点的View
            View v = getCurrentFocus();

            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                //隐藏键盘
                EditTextUtil.hideKeyboard(this, v.getWindowToken());

            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
