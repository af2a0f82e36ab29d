/*
 * Shows the first-run guide layout. The start button opens LoginActivity and finishes this screen,
 * so pressing back from login does not come back to the guide.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.utils.JumperUtils;

/**
 * 功能引导页：第一次启动应用时由SplashActivity2打开，点击"立即体验"进入登录页
 */
public class GuideActivity extends SosoBaseActivity {
    @BindView(R.id.btn_guide_start)
    Button btnGuideStart;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_first_guide);
    }

    @Override
    protected void initData() {
        btnGuideStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumperUtils.JumpTo(GuideActivity.this, LoginActivity.class);
                finish();
            }
        });
    }

    /**
     * Returns true for the first back press, which consumes it. Every other key, and repeated back
     * events, return false without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Like the splash screens, back does not leave the guide.
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    }
}
