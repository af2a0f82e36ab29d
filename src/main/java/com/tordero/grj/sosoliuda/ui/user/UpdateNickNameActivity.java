/*
 * Lets the user edit their nickname and send it to the server. initUI wires back and finish
 * buttons and attaches NickTextFilter to the field. initData puts the "username" extra into the
 * field through setName. updataName cleans the text, rejects an empty name or one shorter than 4
 * by StringUtils.getStrByLength, then calls modifyUserInfo. On success it posts 2 with the
 * "modify_info" tag and closes. Touching outside the focused field hides the keyboard.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import org.simple.eventbus.EventBus;

public class UpdateNickNameActivity extends SosoBaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_nick_name);

        actionBar.addLeftTextView(R.string.modify_nick, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        actionBar.addRightTextView(R.string.finish);
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updataName();
            }
        });

        // Every typed insertion passes through NickTextFilter: only ASCII letters, digits,
        // underscore and hyphen, up to 14 chars.
        InputFilter[] nameFilter = {new NickTextFilter(14)};//昵称不能超过14个字符
        etName.setFilters(nameFilter);

    }

    @Override
    protected void initData() {
        String oldName = getIntent().getStringExtra("username");
        setName(oldName);
    }

    /**
     * Shows the name past NickTextFilter, which would reject a name with Chinese in it and leave
     * the field empty.
     */
    private void setName(String name) {
        InputFilter[] filters = etName.getFilters();
        // The filters are removed, the text is set, and then the same filters are put back.
        // Filters act only on later edits, so the text set here stays as it is.
        etName.setFilters(new InputFilter[0]);
        etName.setText(name);
        etName.setFilters(filters);
    }

    private void updataName() {
        String name = etName.getText().toString().replaceAll("　", " ").trim();
        // The cleaned name is written back to the field through setName, so the user sees exactly
        // what is validated and sent.
        setName(name);
        if (TextUtils.isEmpty(name)) {
            new UserDialog(this).showTextDialog("用户名不能为空");
        } else {
            if (StringUtils.getStrByLength(name) < 4) {
                ToastUtils.toastShort("昵称不能少于4位");
            } else {
                subscribe(StringRequest.getInstance().modifyUserInfo(name),
                        new HttpSubscriber<UserResponse>() {
                            @Override
                            public void onNext(UserResponse userResponse) {
                                // Success means number_result above 0. Otherwise sub_msg is
                                // preferred over msg. An error_response with both null shows no
                                // toast.
                                if (userResponse.number_result_response != null && userResponse.number_result_response.number_result > 0) {
                                    ToastUtils.toastShort("修改成功");
                                    EventBus.getDefault().post(2, "modify_info");
                                    finish();
                                } else if (userResponse.error_response != null) {
                                    if (userResponse.error_response.sub_msg != null) {
                                        ToastUtils.toastShort(userResponse.error_response.sub_msg);
                                    } else if (userResponse.error_response.msg != null) {
                                        ToastUtils.toastShort(userResponse.error_response.msg);
                                    }
                                } else {
                                    ToastUtils.toastShort("服务器异常");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Any failure of the request is reported as a network problem,
                                // with no retry.
                                ToastUtils.toastShort("请检查当前网络");
                            }
                        });
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger going down is checked. The event is always passed to super, so the touch
        // still reaches the views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Limits each edit to characters matching \w or '-' (ASCII letters, digits, underscore,
     * hyphen), and limits the total length to MAX_EN characters.
     */
    private class NickTextFilter implements android.text.InputFilter {
        /**
         * Maximum character count for the field; initUI passes 14.
         */
        private int MAX_EN;// 最大长度

        public NickTextFilter(int mAX_EN) {
            this.MAX_EN = mAX_EN;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // source 新输入的字符串
            // start 新输入的字符串起始下标
            // end 新输入的字符串终点下标
            // dest 输入之前文本框内容
            // dstart、dend 被替换内容在dest中的起止坐标
            if (!TextUtils.isEmpty(source) && !source.toString().matches("^[\\w-]+$")) {
                ToastUtils.toastShort("不能输入特殊字符");
                return source.toString().substring(0, source.length() - end);
            } else {
                // Length of the existing text once the range being replaced is removed. For
                // example, 12 characters with nothing selected gives 12.
                int destCount = dest.toString().length() - (dend - dstart);// 原内容除去被替换部分后的长度
                int sourceCount = source.toString().length();// 新输入内容的长度
                if (destCount + sourceCount > MAX_EN) {//超出最大限制
                    if (destCount < MAX_EN) {
                        int deTag = 0;
                        int selectCount = 0;
                        // Takes source characters one at a time until the field would reach
                        // MAX_EN. With destCount 12 and source "xyz", deTag goes 1 (13), then 2
                        // (14), and "xy" is returned.
                        while (destCount + selectCount < MAX_EN) {
                            deTag++;
                            selectCount = source.subSequence(0, deTag).toString().length();
                            if (destCount + selectCount > MAX_EN) {
                                deTag--;
                            }
                        }
                        return deTag == 0 ? "" : source.subSequence(0, deTag).toString();
                    } else {//长度已经大于等于最大长度
                        // The field is already full, so the insertion is dropped entirely.
                        ToastUtils.toastShort("输入已达到上限");
                        return "";
                    }
                }
                // The edit fits within MAX_EN, so it is accepted unchanged.
                return source;
            }
        }
    }

}
