/*
 * Dialog-styled notice that shows the intent's "msg" text, or a default warning about the account
 * being used on another device, with one relogin button. Any way of closing it runs onDestroy,
 * which calls SignoutUtils' exit when it holds entries and then opens LoginActivity.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.SignoutUtils;

public class SignoutActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_btn_dialog);
        String msg = getIntent().getStringExtra("msg");
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);          //此处可以设置dialog显示的位置为居中
        window.getDecorView().setPadding(0, 0, 0, 0);
        // The window is sized to the dialog background image's intrinsic width and wraps its
        // content in height.
        WindowManager.LayoutParams lp = window.getAttributes();
        //获取本地图片
        Drawable drawable = getResources().getDrawable(R.drawable.dialog);
        //设置dialog的宽和高
        lp.width = drawable.getIntrinsicWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        ImageView closeIv = (ImageView) findViewById(R.id.close);
        TextView loginTv = (TextView) findViewById(R.id.login);
        TextView contentTv = (TextView) findViewById(R.id.content);
        // Null or empty msg falls back to the default warning.
        if (TextUtils.isEmpty(msg)) {
            msg = "您的账号已在其他设备登录，如不是本人操作，请及时修改密码";
        }
        contentTv.setText(msg);
        loginTv.setText("重新登录");
        // The close icon is only hidden, leaving the button and the back key to close the screen;
        // both end in onDestroy.
        closeIv.setVisibility(View.INVISIBLE);
        loginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (SignoutUtils.getInstance().size() > 0) {
            SignoutUtils.getInstance().exit();
        }
        // Placed in onDestroy, the jump to login follows the button and the back key alike.
        JumperUtils.JumpTo(this, LoginActivity.class);
    }
}
