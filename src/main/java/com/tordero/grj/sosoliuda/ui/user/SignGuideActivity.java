/*
 * Shows a sign-in guide that closes on any tap of its root layout, first recording in the
 * "sosoliuda" preferences that it has been seen.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;

public class SignGuideActivity extends SosoBaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_all)
    LinearLayout mLlAll;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_sign_guide);
    }

    @Override
    protected void initData() {
        mLlAll.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_all:
                SharedPreferences sp = getSharedPreferences("sosoliuda", MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                // Stored as the string "true", not a boolean, so readers must use getString;
                // commit writes it synchronously before finish.
                edit.putString("issign", "true");
                edit.commit();
                finish();
                break;
        }
    }
}
