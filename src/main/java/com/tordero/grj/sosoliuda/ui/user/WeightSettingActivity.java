/*
 * Lets the user pick a body weight from 20 to 250 on a horizontal number strip and submits it with
 * the other cached profile values. initUI builds the strip from the cached weight. A scroll
 * listener updates the header text while scrolling and snaps to a whole item when scrolling stops;
 * both read the same rounded scroll position. Tapping next caches the weight, gathers sex, age,
 * height and avatar from the cache, and sends the profile update. On a response it either opens
 * MainActivity or posts a modify event, then closes every registered setting screen.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.adapter.NumberSelectAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import org.simple.eventbus.EventBus;

public class WeightSettingActivity extends SosoBaseActivity implements View.OnClickListener {
    private static final int START_NUM = 20;
    private static final int END_NUM = 250;
    @BindView(R.id.tv_weight_setting_first)
    TextView mTvWeightSettingFirst;
    @BindView(R.id.btn_weight_previous)
    TextView mBtnWeightPrevious;
    @BindView(R.id.btn_weight_next)
    TextView mBtnWeightNext;
    @BindView(R.id.recycle_weight_select)
    RecyclerView mRecycleWeightSelect;
    @BindView(R.id.activity_set_weight)
    LinearLayout activitySetWeight;
    private NumberSelectAdapter mAdapter;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_set_weight);
        // Registered so closeSetActivity can close this screen together with the other setting
        // steps once the update returns.
        SosoliudaApp.addSetActivity(this);
        initAgeSelectData();
        mBtnWeightNext.setOnClickListener(this);
        mBtnWeightPrevious.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    private void initAgeSelectData() {
        String weight = SosoliudaApp.getACache().getAsString("user_weight");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecycleWeightSelect.setLayoutManager(linearLayoutManager);
        mAdapter = new NumberSelectAdapter(this, START_NUM, END_NUM);

        // The selected index is weight - 20 + 3, the inverse of the weight shown by the scroll
        // listener; for a cached 60 the index is 43. With no cached weight, index 49 is used,
        // which the display formula maps back to 66. A non-numeric cached value makes parseInt
        // throw.
        mAdapter.setSelected(TextUtils.isEmpty(weight) ? 49 : (Integer.parseInt(weight) - START_NUM + 3));
        mRecycleWeightSelect.setAdapter(mAdapter);
        // Scrolls to three positions before the selected index, e.g. 40 for a cached 60; the empty
        // case uses 46, likewise three before 49.
        mRecycleWeightSelect.scrollToPosition(TextUtils.isEmpty(weight) ? 46 : Integer.parseInt(weight) - START_NUM);
        mRecycleWeightSelect.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The middle item is highlighted and the strip snapped only when scrolling
                // settles, and not while the activity is closing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !WeightSettingActivity.this.isFinishing()) {
                    //同大小item设置高亮 根据间距判断移动位置
                    mAdapter.highlightItem(getMiddlePosition());
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Snapping puts the rounded first item flush at the left edge, so the
                    // highlighted middle item matches the value in the header.
                    layoutManager.scrollToPositionWithOffset(getScrollPosition(), 0);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll step, so the header follows the finger; weight = middle
                // position + 20 - 3.
                mTvWeightSettingFirst.setText(String.valueOf(getMiddlePosition() + START_NUM - 3));
            }
        });
    }

    private int getMiddlePosition() {
        // Middle item = first item by rounded offset plus half of ITEM_NUM (integer division).
        return getScrollPosition() + mAdapter.ITEM_NUM / 2;
    }

    private int getScrollPosition() {
        // Converts the pixel offset into item units and rounds to nearest: with 100 px items an
        // offset of 4149 gives 41 and 4150 gives 42.
        double scrollX = (double) mRecycleWeightSelect.computeHorizontalScrollOffset() / mAdapter.getItemWidth();
        return (int) (scrollX + 0.5);
    }

    @OnClick({R.id.btn_weight_previous, R.id.btn_weight_next})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_weight_previous:
                finish();
                break;
            case R.id.btn_weight_next:
                // Same formula as the header text, so the submitted weight is the one shown.
                int weight = getMiddlePosition() + START_NUM - 3;
                SosoliudaApp.getACache().put("user_weight", weight + "");

                // Sex defaults to 1 and becomes 0 only when the cached label equals the literal
                // below. Age defaults to 25. Height is passed as cached, possibly null.
                int sex = 1;
                if (!TextUtils.isEmpty(SosoliudaApp.getACache().getAsString("user_sex"))) {
                    sex = SosoliudaApp.getACache().getAsString("user_sex").equals("女") ? 0 : 1;
                }
                int age = 25;
                if (!TextUtils.isEmpty(SosoliudaApp.getACache().getAsString("user_age"))) {
                    age = Integer.parseInt(SosoliudaApp.getACache().getAsString("user_age"));
                }

                String height = SosoliudaApp.getACache().getAsString("user_height");
                String avatar = "";
                // The avatar is sent empty when editing an existing profile or after another
                // login. Otherwise sex 1 keeps the cached avatar and sex 0 gets a default from
                // FrescoUtils, which is also cached.
                if (!UserInfoActivity.isModify) {
                    if (SexSettingActivity.isOtherLogin) {
                        avatar = "";
                    } else {
                        if (sex == 1) {
                            avatar = SosoliudaApp.getACache().getAsString("user_avatar");
                        } else {
                            avatar = FrescoUtils.getUserAvatar(sex);
                            SosoliudaApp.getACache().put("user_avatar", avatar);
                        }
                    }
                }

                subscribe(ObjectRequest.getInstance().modifyUserInfo(sex, age, height, weight + "", avatar), new HttpSubscriber<UserResponse>() {
                    @Override
                    public void onNext(UserResponse userResponse) {
                        // A null result block shows the server-error toast and leaves the user
                        // here; with a block present, both success and failure go on to
                        // navigation.
                        if (userResponse.number_result_response != null) {
                            if (userResponse.number_result_response.number_result == 1) {
                                ToastUtils.toastShort("设置成功");
                            } else {
                                ToastUtils.toastShort("设置失败");
                            }
                            if (!UserInfoActivity.isModify) {
                                JumperUtils.JumpTo(WeightSettingActivity.this, MainActivity.class);
                            } else {
                                // In edit mode the change is announced under the modify_info tag
                                // instead of opening the main screen.
                                EventBus.getDefault().post(4, "modify_info");
                            }
                            SosoliudaApp.closeSetActivity();
                        } else {
                            ToastUtils.toastShort("服务器异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only show a toast; the weight cached above stays stored even
                        // though the request failed.
                        ToastUtils.toastShort("请检查当前网络");
                    }
                });

                break;
        }
    }
}
