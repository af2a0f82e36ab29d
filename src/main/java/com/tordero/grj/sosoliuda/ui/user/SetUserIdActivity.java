/*
 * Lets a user set a nickname and, optionally, a user id, then go to MainActivity. initUI attaches
 * input filters that cap the id field at 20 characters and the nickname field at 14. initData
 * prefills the nickname from the intent or from the cached phone number. On confirm, onClick
 * checks the nickname and calls setName; when that succeeds and an id was typed, setName chains
 * into setUserId. Whichever request completes last shows the success toast and opens MainActivity,
 * while a failure only shows a toast and keeps the screen open.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SetUserIdActivity extends SosoBaseActivity implements View.OnClickListener {

    @BindView(R.id.et_userid)
    EditText mEtUserId;

    @BindView(R.id.btn_sure)
    Button mBtnSure;

    @BindView(R.id.et_username)
    EditText mEtUsername;
    @Override
    protected void initUI() {

        setContentView(R.layout.activity_set_userid);

        InputFilter[] filter = {new TextFilter(20)};
        mEtUserId.setFilters(filter);
        mBtnSure.setOnClickListener(this);

        InputFilter[] nameFilter = {new NickTextFilter(14)};
        mEtUsername.setFilters(nameFilter);
    }

    @Override
    protected void initData() {
        // The intent's name is used only when there is no cached phone number longer than four
        // characters. Otherwise the default is the "溜友" prefix plus the phone's last four
        // characters; for an 11-character number, substring(7) gives those four.
        String name = getIntent().getStringExtra("name");

        String phone = SosoliudaApp.getACache().getAsString("user_phone");
        if (!TextUtils.isEmpty(phone) && phone.length() > 4) {
            name = "溜友" + phone.substring(phone.length() - 4);
        }

        if (!TextUtils.isEmpty(name)) {
            // Set past the nickname filter, which would reject a name with Chinese in it (the
            // default "溜友8901") and leave the field empty.
            InputFilter[] filters = mEtUsername.getFilters();
            mEtUsername.setFilters(new InputFilter[0]);
            mEtUsername.setText(name);
            mEtUsername.setFilters(filters);
            // Puts the cursor after the prefilled text.
            mEtUsername.setSelection(name.length());
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that ToastUtils counts as too fast are dropped before any validation or request.
        if (ToastUtils.isFastClick()) return;

        switch (v.getId()) {
            case R.id.btn_sure:
                String user_id = mEtUserId.getText().toString();
                // Full-width spaces (U+3000) are turned into normal spaces first so that trim
                // removes them too. A name made only of such spaces becomes empty and is rejected.
                String user_name = mEtUsername.getText().toString().replaceAll("　", " ").trim();
                if (TextUtils.isEmpty(user_name)) {
                    ToastUtils.toastShort("昵称不能为空");
                    return;
                }

                // StringUtils.getStrByLength sets the minimum here; the maximum comes from the
                // 14-character filter.
                if (StringUtils.getStrByLength(user_name) < 4) {
                    ToastUtils.toastShort("昵称不能少于4位");
                    return;
                }
                setName(user_name, user_id);
                break;
        }
    }

    private void setName(final String user_name, final String user_id) {

        subscribe(StringRequest.getInstance().modifyUserInfo(user_name), new HttpSubscriber<UserResponse>(SetUserIdActivity.this, true) {
            @Override
            public void onNext(UserResponse userResponse) {
                // Success needs a positive number_result; an entered user id is then saved by
                // setUserId. On error sub_msg wins over msg, and if both are null no message is shown.
                if (userResponse.number_result_response != null && userResponse.number_result_response.number_result > 0) {
                    // An empty id skips the second request. A non-empty id hands the toast and
                    // navigation to setUserId, so if saving the id fails, the nickname is already
                    // changed but the screen stays open.
                    if (!TextUtils.isEmpty(user_id)) {
                        setUserId(user_id);
                        return;
                    }
                    ToastUtils.toastShort("设置成功");
                    JumperUtils.JumpTo(SetUserIdActivity.this, MainActivity.class);
                    finish();
                } else if (userResponse.error_response != null) {
                    if (userResponse.error_response.sub_msg != null) {
                        ToastUtils.toastShort(userResponse.error_response.sub_msg);
                    } else if (userResponse.error_response.msg != null) {
                        ToastUtils.toastShort(userResponse.error_response.msg);
                    }
                } else {
                    ToastUtils.toastShort(R.string.network_load_error);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.toastShort(R.string.network_load_error);
            }
        });
    }

    private void setUserId(String user_id) {
        subscribe(StringRequest.getInstance().modifyUsername(user_id), new HttpSubscriber<UserResponse>(SetUserIdActivity.this, true) {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse.number_result_response != null && userResponse.number_result_response.number_result > 0) {
                    ToastUtils.toastShort("设置成功");
                    JumperUtils.JumpTo(SetUserIdActivity.this, MainActivity.class);
                    finish();
                } else if (userResponse.error_response != null && !TextUtils.isEmpty(userResponse.error_response.sub_msg)) {
                    ToastUtils.toastShort(userResponse.error_response.sub_msg);
                } else {
                    ToastUtils.toastShort(R.string.network_load_error);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort(R.string.network_load_error);
            }
        });
    }


    /**
     * Filters input for the user id field. It refuses chunks containing disallowed characters and
     * trims input so the whole text stays within MAX_EN characters.
     */
    private class TextFilter implements InputFilter {
        private int MAX_EN;

        public TextFilter(int MAX_EN) {
            this.MAX_EN = MAX_EN;
        }

        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            //source:当前输入的字符
            //start:输入字符的开始位置
            //end:输入字符的结束位置
            //dest：当前已显示的内容
            //dstart:当前光标开始位置
            //dend:当前光标结束位置
            if (!TextUtils.isEmpty(source)) {
                if (!checkStr(source.toString())) {
                    ToastUtils.toastShort("不能输入特殊字符");
                    // When start is 0 this returns an empty string, so the whole inserted chunk is
                    // dropped. For example, pasting "ab#" gives end 3 and substring(0, 0).
                    return source.toString().substring(0, source.length() - end);
                }
            }

            int dindex = 0;
            int count = 0;

            // The selected text that the input replaces doesn't count.
            int destLen = dest.toString().length() - (dend - dstart);
            int sourceLen = source.toString().length();
            // Example with MAX_EN 20: 18 kept characters plus a 5-character paste goes over. The
            // loop raises dindex to 2, where 18 + 2 reaches 20, so only the first two pasted
            // characters are kept. If the kept text already fills 20, the toast shows, dindex
            // stays 0 and the input is refused.
            if (destLen + sourceLen > MAX_EN) {
                if (destLen < MAX_EN) {
                    while (destLen + count < MAX_EN) {
                        dindex++;
                        count = source.subSequence(0, dindex).toString().length();
                        if (destLen + count > MAX_EN) dindex--;
                    }
                } else {
                    ToastUtils.toastShort("输入已达到上限");
                }

                if (dindex == 0) return "";
                else return source.subSequence(0, dindex).toString();
            } else {
                return source;
            }
        }


    }

    /**
     * Applies the same length handling as TextFilter, but checks new input only against letters,
     * digits, underscore and hyphen. It is used with MAX_EN 14 on the nickname field.
     */
    private class NickTextFilter implements InputFilter {
        private int MAX_EN;

        public NickTextFilter(int MAX_EN) {
            this.MAX_EN = MAX_EN;
        }

        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            //source:当前输入的字符
            //start:输入字符的开始位置
            //end:输入字符的结束位置
            //dest：当前已显示的内容
            //dstart:当前光标开始位置
            //dend:当前光标结束位置
            if (!TextUtils.isEmpty(source)) {
                // By default Java's \w covers only ASCII letters, digits and underscore, so
                // Chinese input is refused here too.
                if (!source.toString().matches("^[\\w-]+$")) {
                    ToastUtils.toastShort("不能输入特殊字符");
                    return source.toString().substring(0, source.length() - end);
                }
            }

            int dindex = 0;
            int count = 0;

            int destLen = dest.toString().length() - (dend - dstart);
            int sourceLen = source.toString().length();
            if (destLen + sourceLen > MAX_EN) {
                if (destLen < MAX_EN) {
                    while (destLen + count < MAX_EN) {
                        dindex++;
                        count = source.subSequence(0, dindex).toString().length();
                        if (destLen + count > MAX_EN) dindex--;
                    }
                } else {
                    ToastUtils.toastShort("输入已达到上限");
                }

                if (dindex == 0) return "";
                else return source.subSequence(0, dindex).toString();
            } else {
                return source;
            }
        }


    }

    /**
     * Returns false if any character falls in the range U+4E00 to U+9FA5. Otherwise it returns
     * true only when the whole string is word characters or hyphens; an empty string fails that
     * second test.
     */
    private boolean checkStr(String str) {
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.find()) return false;


        Pattern pattern = Pattern.compile("^[\\w-]+$");
        Matcher matcher = pattern.matcher(str);
        if (matcher.matches()) return true;
        else return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down is checked, and the event is always passed on to super afterwards.
        // Hiding the keyboard therefore never swallows the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(SetUserIdActivity.this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
