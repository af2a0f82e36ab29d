/*
 * Lets the user type another address. On confirm, the trimmed text is posted on EventBus under the
 * tag "address" and the screen closes; no activity result is set, and the back button only closes
 * the screen.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import org.simple.eventbus.EventBus;

/**
 * 选择其他地址：输入的地址通过 "address" 交给商品详情页显示
 */
public class UseOtherAddressActivity extends SosoBaseActivity {

    private EditText mEtAddress;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_use_other_address);
        ActionBar actionBar = (ActionBar) findViewById(R.id.action_bar);
        actionBar.addLeftTextView(R.string.fabu, R.drawable.back);
        actionBar.setLeftViewText(getString(R.string.use_other_address_title));
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEtAddress = (EditText) findViewById(R.id.et_address);
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = mEtAddress.getText().toString().trim();
                // Blank or space-only input shows a toast and keeps the screen open.
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.toastShort(R.string.use_other_address_empty);
                    return;
                }
                // Posted before finish; receivers are matched by the "address" tag and a String
                // parameter.
                EventBus.getDefault().post(address, "address");
                finish();
            }
        });
    }

    /**
     * Nothing to load here; all setup happens in initUI.
     */
    @Override
    protected void initData() {
    }
}
