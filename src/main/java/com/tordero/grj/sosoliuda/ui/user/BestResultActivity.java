/*
 * Shows a user's personal best steps, distance and calories, plus four further record values
 * fetched from the server. initUI sets the layout, wires the back action and reads the "user_id"
 * extra. initData then shows the progress state and subscribes to getBestInfo. A good reply fills
 * the text views and reveals the content. An empty reply or a request error shows an error state,
 * and clicking it runs initData again.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.UserBestResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.StringUtils;

/**
 * 个人最佳界面
 */

public class BestResultActivity extends SosoBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.step_date)
    TextView stepDate;
    @BindView(R.id.step_num)
    TextView stepNum;
    @BindView(R.id.dis_date)
    TextView disDate;
    @BindView(R.id.dis_num)
    TextView disNum;
    @BindView(R.id.cal_date)
    TextView calDate;
    @BindView(R.id.cal_num)
    TextView calNum;
    @BindView(R.id.three_times)
    TextView threeTimes;
    @BindView(R.id.five_times)
    TextView fiveTimes;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.ten_times)
    TextView tenTimes;
    @BindView(R.id.twenty_times)
    TextView twentyTimes;
    /**
     * userId is set in initUI and read by initData, so initData must run after it. A missing extra
     * stays null and is sent as an empty id.
     */
    private String userId;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_best_result);

        actionBar.addLeftTextView(R.string.best_result, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        userId = getIntent().getStringExtra("user_id");
    }

    @Override
    protected void initData() {
        loadingFv.setProgressShown(true);
        subscribe(StringRequest.getInstance().getBestInfo(userId == null ? "" : userId), new HttpSubscriber<UserResponse>() {

            @Override
            public void onNext(UserResponse userResponse) {
                // Both the outer response and its nested record wrapper are checked, and a null at
                // either level is handled like a failed request.
                if (userResponse == null || userResponse.get_personal_best_record_response == null) {
                    loadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initData();
                        }
                    });
                    return;
                }

                loadingFv.delayShowContainer(true);

                UserBestResponse.PersonalBestRecord personalBestRecord = userResponse.get_personal_best_record_response.personalbestrecord;
                stepNum.setText(StringUtils.getSteps(personalBestRecord.maxstepcount));
                // Units are appended to the raw values, so a distance of 3.2 shows as "3.2km".
                disNum.setText(personalBestRecord.distance + "km");
                calNum.setText(personalBestRecord.calorie + "cal");
                // Slashes in the timestamp become dashes, so "a/b/c" shows as "a-b-c", and a null
                // createtime shows as empty text. The same date is used for all three records.
                String text = personalBestRecord.createtime == null ? "" : personalBestRecord.createtime.replaceAll("/", "-");
                stepDate.setText(text);
                disDate.setText(text);
                calDate.setText(text);
                threeTimes.setText(personalBestRecord.threethousand);
                fiveTimes.setText(personalBestRecord.fivethousand);
                tenTimes.setText(personalBestRecord.tenthousand);
                twentyTimes.setText(personalBestRecord.twentythousand);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Each retry issues a fresh subscription through initData.
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initData();
                    }
                });
            }
        });
    }
}
