/*
 * Screen that edits either a group's name or its notice, chosen by the "type" intent extra, and
 * sends the change to the server. initData reads the extras, shows only the matching editor and
 * fills it; a shared TextWatcher then turns the save button on or off by comparing the text with
 * the starting value. A click on save calls updataInfo only while canClick is true. updataInfo
 * sends the group id, avatar, name and notice together, so the field not being edited goes back
 * with its intent value. On success it sets result code 1003 and closes.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class GroupUpdateInfoActivity extends SosoBaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvback;//小返回键
    @BindView(R.id.iv_bigBack)
    ImageView mIvBigback;
    @BindView(R.id.tv_save)
    TextView mTvSave;//保存按钮
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Written only by the TextWatcher and read by the save click; it stays false until the text
     * first differs from the original.
     */
    private boolean canClick = false;
    @BindView(R.id.rl_name)
    AutoRelativeLayout mRlName;
    @BindView(R.id.ll_notice)
    AutoLinearLayout mLlNotice;
    @BindView(R.id.et_name)
    EditText mEtName;//群聊名称
    @BindView(R.id.et_notice)
    EditText mEtNotice;//群公告
    /**
     * Hold the starting text; only the one for the edited type is set, the other stays null.
     */
    private String name, notice;//群名称，群公告
    private String nameKey, noticeKey,avartKey;//更新的群名称，群公告
    private String type;//判断修改的是群名称还是公告
    /**
     * Shared by both EditTexts and branches on type, not on which field changed, so only the
     * visible editor's text decides canClick.
     */
    private TextWatcher textWatcher = new TextWatcher() {//判断编辑框内容是否和原有内容一致
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if ("name".equals(type)) {
                String newName=mEtName.getText().toString();
                // The name must differ and be non-empty; the check is untrimmed, so "abc " against
                // "abc" enables save, yet updataInfo trims and sends "abc".
                if (newName.equals(name)||TextUtils.isEmpty(newName)) {
                    mTvSave.setTextColor(getResources().getColor(R.color.ccfcfcf));
                    canClick = false;
                } else {
                    mTvSave.setTextColor(getResources().getColor(R.color.c1a8be2));
                    canClick = true;
                }
            } else {
                String newNoticr=mEtNotice.getText().toString();
                // Unlike the name, an emptied notice still counts as a change and enables save.
                if (newNoticr.equals(notice)) {
                    mTvSave.setTextColor(getResources().getColor(R.color.ccfcfcf));
                    canClick = false;
                } else {
                    mTvSave.setTextColor(getResources().getColor(R.color.c1a8be2));
                    canClick = true;
                }
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    private String groupId;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_group_update);
        mIvback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mIvBigback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canClick)
                    updataInfo();
            }
        });

    }

    @Override
    protected void initData() {
        nameKey = getIntent().getStringExtra("name_key");
        noticeKey = getIntent().getStringExtra("notice_key");
        avartKey = getIntent().getStringExtra("avart_key");
        type = getIntent().getStringExtra("type");
        groupId = getIntent().getStringExtra("group_id");
        // Any type other than "name", including a missing extra, falls to the notice branch.
        if ("name".equals(type)) {//修改的是群名称
            mTvTitle.setText(getResources().getText(R.string.group_conversation_update_name));
            name = nameKey;
            mLlNotice.setVisibility(View.GONE);
            mRlName.setVisibility(View.VISIBLE);
            mEtName.setText(name);
        } else {
            mTvTitle.setText(getResources().getText(R.string.group_conversation_update_notice));
            notice = noticeKey;
            mLlNotice.setVisibility(View.VISIBLE);
            mRlName.setVisibility(View.GONE);
            mEtNotice.setText(notice);
        }
        //判断编辑框内容改变
        mEtNotice.addTextChangedListener(textWatcher);
        // The watchers are attached after setText, so filling the fields does not trigger them and
        // save starts disabled.
        mEtName.addTextChangedListener(textWatcher);
    }

    private void updataInfo() {//保存新的信息
        if ("name".equals(type)) {
            // Guards a name of only spaces, which the watcher lets through because it does not
            // trim.
            if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
                return;
            }
            nameKey = mEtName.getText().toString().trim();
        }else {
            noticeKey = mEtNotice.getText().toString().trim();
            if (noticeKey.isEmpty()){
                noticeKey="";
            }
        }
        // All three values go out in every request; avartKey and the unedited key pass through
        // unchanged from the intent.
        subscribe(StringRequest.getInstance().updateRongGroupInfo(groupId, avartKey, nameKey, noticeKey),
                new HttpSubscriber<UserResponse>() {
                    @Override
                    public void onNext(UserResponse userResponse) {
                        // Success needs number_result above zero; otherwise a server error's
                        // sub_msg is shown in preference to msg, and a response with neither part
                        // gets the generic message.
                        if (userResponse.number_result_response != null && userResponse.number_result_response.number_result > 0) {
                            ToastUtils.toastShort("修改成功");
                            // Result code 1003 is set only on success, letting the caller tell a
                            // saved change from a plain back press.
                            setResult(1003);
                            finish();
                        }else if (userResponse.error_response != null) {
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
                        super.onError(e);
                        ToastUtils.toastShort("请检查当前网络");
                    }
                });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //如果获得的当前activity布局的子类为EditText则影藏键盘
        if (ev.getAction()==MotionEvent.ACTION_DOWN){
            // The focused view is read before the event is dispatched, so the check uses the field
            // that held focus when the touch began.
            View v=getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)){
                EditTextUtil.hideKeyboard(this,v.getWindowToken());
            }
        }
        // The event is always passed on, so hiding the keyboard never blocks the touch from
        // reaching its target view.
        return super.dispatchTouchEvent(ev);
    }
}
