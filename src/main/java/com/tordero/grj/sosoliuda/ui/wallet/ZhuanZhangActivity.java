/*
 * Runs the transfer form: the user picks a friend, enters an amount no larger than the balance
 * passed in as the "money" extra, and moves on to password entry. The bundle field carries state
 * across these steps. onActivityResult replaces it with the picked friend's details, and the next
 * button adds the pay type and formatted price before handing it to InputPayPasswordActivity. The
 * amount field is limited to two decimals while typing. checkPrice pads it to two places on
 * touch-out, enter, back or submit. A "pay_success" event closes the screen.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.user.ShareFriendsActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DecimalFormat;

import org.simple.eventbus.Subscriber;

public class ZhuanZhangActivity extends SosoBaseActivity {


    @BindView(R.id.user_icon)
    SimpleDraweeView userIcon;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.user_id)
    TextView userId;
    @BindView(R.id.pay_price)
    EditText payPrice;
    @BindView(R.id.user_use_num)
    TextView userUseNum;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    @BindView(R.id.info_ll)
    LinearLayout infoLl;
    @BindView(R.id.choose_friend_ll)
    LinearLayout chooseFriendLl;
    @BindView(R.id.action_bar)
    ActionBar actionBar;

    private UserDialog userDialog;
    private Double money;
    /**
     * Replaced by the friend-picker result, so the values added later travel together with the
     * friend's name, nick and avatar.
     */
    private Bundle bundle = new Bundle();

    @Override
    protected void initUI() {
        setContentView(R.layout.zhuanzhang_activity);
        actionBar.addLeftTextView(R.string.zhuan_zhang,R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        userDialog = new UserDialog(this);

        // Example: typing "." into an empty field yields "0.". With "12.34" and the cursor at the
        // end, any further character is rejected, because the text from the dot on is already
        // three chars long. Edits made before the end, such as in the integer part, are still
        // accepted.
        payPrice.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";//输入第一个字符为小数点时，返回0.
                }else {
                    if (dest.toString().contains(".")) {
                        int index = dest.toString().indexOf(".");
                        String substring = dest.toString().substring(index);
                        if (substring.length() == 3) { //substring为“.00”
                            if (payPrice.getSelectionEnd() == payPrice.getText().toString().length()) {
                                return "";
                            }
                        }
                    }
                    return null;//输入其他字符照样输入
                }

            }
        }});
    }

    @Override
    protected void initData() {
        if (getIntent()!=null){
            if (getIntent().getStringExtra("money") != null){
                String moneyText = getIntent().getStringExtra("money");
                // Parsed once here and compared against the entered amount on submit.
                money = Double.parseDouble(moneyText);
                userUseNum.setText("可用余额"+moneyText+"元");
            }

        }

    }

    @OnClick({R.id.next_btn,R.id.choose_friend_ll})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.next_btn:
                String price = payPrice.getText().toString();
                if (!TextUtils.isEmpty(price)){
                    // The comparison uses the raw text before formatting; for example, "5.5"
                    // against a balance of 5.0 opens the dialog and stays on this screen.
                    if (Double.parseDouble(price)>money){
                        userDialog.showSingleButtonDialog("转账金额不能大于余额","好的");
                    }else {
                        // Formatting runs first so the price stored below has two decimals; for
                        // example, "7" is sent as "7.00".
                        checkPrice();
                        bundle.putInt("pay_from_type",1);
                        bundle.putString("price_tag", payPrice.getText().toString());
                        JumperUtils.JumpTo(this, InputPayPasswordActivity.class,bundle);
                    }
                }
                break;
            case R.id.choose_friend_ll:
                Bundle b = new Bundle();
                b.putInt("AtyClazz",6);
                // Request code 9 must match the check in onActivityResult.
                JumperUtils.JumpToForResult(this, ShareFriendsActivity.class, 9,b);
                break;
        }
    }


    @Subscriber(tag = "pay_success")
    public void paySuccess(int type){
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode ==9){
            // The returned "userInfo" bundle becomes the one the next button passes on.
            bundle = data.getBundleExtra("userInfo");
            String userNick = bundle.getString("userNick");
            String userName = bundle.getString("userName");
            String userAvatar = bundle.getString("userAvatar");
            mUserName.setText(userName);
            FrescoUtils.loadImage(userAvatar, userIcon);
            userId.setText(userNick);
            infoLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press (ACTION_DOWN) is inspected, and the event always continues to normal
        // dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this,v.getWindowToken());
                checkPrice();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both key-down and key-up for these keys reach here, so checkPrice can run twice;
        // formatting an already formatted value leaves it unchanged.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            checkPrice();
        }
        return super.dispatchKeyEvent(event);
    }


    private void checkPrice(){
        String price = payPrice.getText().toString();
        if (!TextUtils.isEmpty(price)){
            Double priceValue = Double.parseDouble(price);
            // "0.00" forces exactly two fraction digits, so 3.5 becomes "3.50". The cursor is then
            // moved to the end of the new text.
            DecimalFormat df = new DecimalFormat("0.00");
            String s = String.valueOf(df.format(priceValue));
            payPrice.setText(s);
            payPrice.setSelection(s.length());
        }
    }
}
