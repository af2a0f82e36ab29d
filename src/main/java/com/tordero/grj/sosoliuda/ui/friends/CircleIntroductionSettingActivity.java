/*
 * Lets the user edit a circle's introduction text and hands it back to the caller as an activity
 * result. The intent's "isShow" flag decides whether the "circle_introduction" extra is read and
 * prefilled. Both the on-screen back icon and the hardware back key go through onFinish, so every
 * exit returns the field's current text.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.tordero.grj.sosoliuda.R;

public class CircleIntroductionSettingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Callers compare the returned result code against this value, 101, to recognise this screen's
     * result.
     */
    public static final int    resultCode = 101;
    private             String introduction;
    private ImageView circle_back;
    private EditText  circle_intro;
    private boolean isShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_introduction_setting);
        initView();
        getIntentInfo();
    }

    private void initView() {
        circle_back = (ImageView) findViewById(R.id.circle_back);
        circle_intro = (EditText) findViewById(R.id.circle_intro);
        circle_back.setOnClickListener(this);
    }

    private void getIntentInfo() {
        // Without the extra, isShow is false and any passed introduction is ignored.
        isShow = this.getIntent().getBooleanExtra("isShow", false);
        if (isShow) {
            introduction = this.getIntent().getStringExtra("circle_introduction");
        }
        // A non-empty introduction passed with isShow becomes the field's text, so leaving
        // without typing returns it unchanged.
        if (!isShow || (isShow && TextUtils.isEmpty(introduction))) {
            // The hint is not part of the text, so leaving an untouched hinted field returns an
            // empty string.
            circle_intro.setHint("请填写圈子的简介（非必填）");
        } else {
            circle_intro.setText(introduction);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.circle_back:
                onFinish();
                break;
            default:
                break;
        }
    }

    /*
     * 重写onKeyDown方法
     * 捕捉返回事件按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        // Returning true consumes the back key so the default handling does not also run; onFinish
        // has already ended the activity.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            onFinish();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * 提交数据，结束Activity
     */
    public void onFinish() {
        // The text is returned as typed, including an empty string when the field is cleared.
        introduction = circle_intro.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("introduction", introduction);
        // setResult must come before finish for the caller to receive the intent.
        setResult(resultCode, intent);
        finish();
    }
}
