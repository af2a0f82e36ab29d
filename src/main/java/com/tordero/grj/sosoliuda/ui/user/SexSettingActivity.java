/*
 * Runs the sex-selection screen, which works in one of two modes depending on
 * UserInfoActivity.isModify. In modify mode it shows a back control and hides skip. Otherwise it
 * sends a default profile to the server as soon as it opens. Tapping male or female caches
 * "user_sex" and opens AgeSettingActivity; skip sends the default profile again with a toast and
 * opens MainActivity. initUserInfo builds that request, using the avatar unless the static
 * isOtherLogin flag is set.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

/**
 * Description:性别选择界面
 */
public class SexSettingActivity extends SosoBaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_male_setting_first)
    ImageView mIvMaleSettingFirst;
    @BindView(R.id.iv_female_setting_first)
    ImageView mIvFemaleSettingFirst;
    @BindView(R.id.btn_first_skip)
    TextView mBtnFirstSkip;
    @BindView(R.id.activity_set_sex)
    LinearLayout activitySetSex;
    @BindView(R.id.back_ll)
    LinearLayout backll;
    @BindView(R.id.male_selected)
    ImageView maleSelected;
    @BindView(R.id.female_selected)
    ImageView femaleSelected;
    @BindView(R.id.back)
    ImageView backIv;

    /**
     * Static, so one value is shared by all instances and kept after this screen closes. initData
     * reloads it from the "is_other_login" extra, which defaults to false.
     */
    public static boolean isOtherLogin = false;


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_set_sex);
        SosoliudaApp.addSetActivity(this);
        mIvMaleSettingFirst.setOnClickListener(this);
        mIvFemaleSettingFirst.setOnClickListener(this);
        mBtnFirstSkip.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        if (getIntent()!= null){
            isOtherLogin = getIntent().getBooleanExtra("is_other_login", false);
        }
        // back_ll only gets a listener in this branch, so outside modify mode tapping it does
        // nothing.
        if (UserInfoActivity.isModify){
            mBtnFirstSkip.setVisibility(View.GONE);
            backIv.setVisibility(View.VISIBLE);
            backll.setOnClickListener(this);
        }else {
            // Sends the default profile silently when the screen opens. The toast argument false
            // hides only the success message, not the failure one.
            initUserInfo(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.btn_first_skip:
                // Sends the default profile again, this time with a success toast, before moving
                // on to the main screen.
                initUserInfo(true);
                JumperUtils.JumpTo(this, MainActivity.class);
                break;
            case R.id.iv_male_setting_first:
                maleSelected.setVisibility(View.VISIBLE);
                femaleSelected.setVisibility(View.INVISIBLE);
                // The choice is only written to the cache here; the profile request is left to
                // later screens.
                SosoliudaApp.getACache().put("user_sex", "男");
                JumperUtils.JumpTo(this, AgeSettingActivity.class);
                break;
            case R.id.iv_female_setting_first:
                maleSelected.setVisibility(View.INVISIBLE);
                femaleSelected.setVisibility(View.VISIBLE);
                SosoliudaApp.getACache().put("user_sex", "女");
                JumperUtils.JumpTo(this, AgeSettingActivity.class);
                break;
        }

    }


    /**
     * 初始化用户信息
     */
    private void initUserInfo(final boolean isToast) {
        // userPic stays empty when isOtherLogin is set. It also stays empty if reading the avatar
        // throws, because the exception is only printed and the request below is still sent.
        String userPic = "";
        if (isOtherLogin) {
            userPic = "";
        } else {
            try {
                userPic = FrescoUtils.getUserAvatar(1);
                SosoliudaApp.getACache().put("user_avatar", userPic);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The request always uses the same fixed arguments, and only the avatar changes between
        // calls.
        subscribe(ObjectRequest.getInstance().modifyUserInfo(1, 25, "170", "66", userPic), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                // A number_result of 1 means success and shows a toast only when isToast is true.
                // Any other value always shows the failure toast, and a missing payload shows
                // nothing.
                if (userResponse.number_result_response != null) {
                    if (userResponse.number_result_response.number_result == 1) {
                        if (isToast) {
                            ToastUtils.toastShort("初始化成功");
                        }
                    } else {
                        ToastUtils.toastShort("初始化失败");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs before the failure toast.
                super.onError(e);
                ToastUtils.toastShort("初始化失败");
            }
        });
    }
}
