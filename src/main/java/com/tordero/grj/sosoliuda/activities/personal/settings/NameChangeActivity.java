/*
 * Edits the user's nickname and submits it to the user-info update endpoint. onCreate saves the
 * incoming nickName extra to the shared-preferences editor and prefills the text box.
 * nameSureChange checks the length and posts the account and new name; on a result of 1 it stores
 * the response and name in preferences and closes the screen.
 */
package com.tordero.grj.sosoliuda.activities.personal.settings;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.activities.BaseActivity;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class NameChangeActivity extends BaseActivity {
    private EditText et_name_change;
    private Button btn_name_sure;
    private ImageView iv_bar_back_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_change);
        initView();
        Intent intent = getIntent();
        String nickName = intent.getStringExtra("nickName");
        // The opening nickname is written to preferences before any edit, so it is stored even if
        // the screen is left without submitting.
        editor.putString("nickName", nickName);
        editor.commit();
        et_name_change.setText(nickName);

        iv_bar_back_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        iv_bar_back_name = (ImageView) findViewById(R.id.iv_bar_back_name);
        et_name_change = (EditText) findViewById(R.id.et_name_change);
        btn_name_sure = (Button) findViewById(R.id.btn_name_change);
    }

    public void nameSureChange(View view) {
        // If no account is in preferences, an empty string is sent as u_account.
        String account = preferences.getString("account", "");
        // length counts characters of any script, so two letters such as ab pass just as two
        // Chinese characters do; one character or an empty box is refused.
        final int len = et_name_change.getText().length();
        final String nameInput = et_name_change.getText().toString();
        if (len >= 2) {
            HttpUtils httpUtils = new HttpUtils();
            initHttpUtils(httpUtils);
            RequestParams requestParams = new RequestParams();
            requestParams.addBodyParameter("u_account", account);
            requestParams.addBodyParameter("u_nickName", nameInput);
            // Only u_account and u_nickName are placed in the request body.
            httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.example/app/userinfo/updateUserInfo.mobile", requestParams, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    String jsonUser = responseInfo.result;
                    Log.d("==namejson==", jsonUser);
                    try {
                        JSONObject jsonObject = new JSONObject(jsonUser);
                        String info = jsonObject.getString("message");
                        int resultJson = jsonObject.getInt("result");
                        // On success, the whole response text replaces user_info and the typed
                        // name is saved. On any other result, the server's message field is shown
                        // as is.
                        if (resultJson == 1) {
                            editor.putString("user_info", jsonUser);
                            editor.putString("nickName", nameInput);
                            editor.commit();
                            Toast.makeText(NameChangeActivity.this, "修改昵称成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(NameChangeActivity.this, info, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // A body that is not JSON, or lacks message or result, lands here and
                        // leaves preferences unchanged.
                        e.printStackTrace();
                        Toast.makeText(NameChangeActivity.this, "修改昵称失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                }

                // Transport failures only show a toast; the screen stays open, so the user can
                // submit again.
                @Override
                public void onFailure(HttpException e, String s) {
                    Toast.makeText(NameChangeActivity.this, "网络异常，请检查网络", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, "最少输入两个汉字", Toast.LENGTH_SHORT).show();
        }
    }
}
