/*
 * Screen where the user types a phone number and presses a button to continue. The trimmed text is
 * checked by CheckTextUtil.CheckPhoneNumber; a valid number goes with a from_type of 3 in a Bundle
 * to CodeVerifyActivity, and an invalid one only opens a text dialog. initUI sets the layout,
 * hands the activity to SosoliudaApp.addLoginActivity and sets up an action bar whose left view
 * finishes the screen. A tap outside the focused input can hide the soft keyboard.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.CheckTextUtil;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;

public class PhoneLoginActivity extends SosoBaseActivity implements View.OnClickListener {
    @BindView(R.id.et_kuaijie_phone)
    EditText        mEtKuaijiePhone;
    @BindView(R.id.btn_kuaijie_phone)
    Button          mBtnKuaijiePhone;
    @BindView(R.id.action_bar)
    ActionBar actionBar;


    @Override
    public int fragmentRoot() {
        return 0;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_speed_login);
        // The activity itself is passed on, so the app object holds a reference to this screen.
        SosoliudaApp.addLoginActivity(this);
        // The activity is its own click listener; onClick tells views apart by id, so only this
        // button's id leads anywhere.
        mBtnKuaijiePhone.setOnClickListener(this);

        actionBar.addLeftTextView(R.string.mobile_login, R.drawable.back);
        actionBar.setBackground(android.R.color.transparent);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_kuaijie_phone:
                // Trimming happens before validation, so a number typed with surrounding spaces
                // passes, and the trimmed form is what gets sent on.
                String strPhone = mEtKuaijiePhone.getText().toString().trim();
                boolean phoneNumber = CheckTextUtil.CheckPhoneNumber(strPhone);
                if (phoneNumber) {
                    Bundle bundle = new Bundle();
                    // The keys "phonenumber" and "from_type" must match what the receiving screen
                    // reads from its extras.
                    bundle.putString("phonenumber", strPhone);
                    bundle.putInt("from_type", 3);
                    JumperUtils.JumpTo(this, CodeVerifyActivity.class, bundle);
                } else {
                    // An invalid number opens this dialog and never navigates; the input is left
                    // as typed.
                    new UserDialog(this).showTextDialog("请输入正确的手机号");
                }
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // hide the soft keyboard when touching outside the focused input
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Only ACTION_DOWN is checked, so one tap triggers at most one hide attempt rather
            // than one per move event.
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the tap on the view
        // beneath it.
        return super.dispatchTouchEvent(ev);
    }
}
