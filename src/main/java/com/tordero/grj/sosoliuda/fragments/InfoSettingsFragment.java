/*
 * Shows the signed-in user's profile settings, opens screens for editing nickname, phone, password
 * and body data, and performs logout. onCreateView inflates the layout, binds the views and the
 * private "data_stored" preferences in initView, and registers this fragment as the click handler.
 * It then fills the labels from the cached user_info JSON in initData. The nickname and body-data
 * screens are started for a result with codes 111 and 110, and onActivityResult rereads
 * preferences to refresh the labels. Logout first uploads the pending step count; only on a
 * "success" reply does it notify the server, reset the static step counters, wipe preferences and
 * return to MainActivity.
 */
package com.tordero.grj.sosoliuda.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.activities.BaseActivity;
import com.tordero.grj.sosoliuda.activities.MainActivity;
import com.tordero.grj.sosoliuda.activities.personal.settings.BaseDataActivity;
import com.tordero.grj.sosoliuda.activities.personal.settings.NameChangeActivity;
import com.tordero.grj.sosoliuda.activities.personal.settings.PhoneChangeActivity;
import com.tordero.grj.sosoliuda.activities.personal.settings.PwdChangeActivity;
import com.tordero.grj.sosoliuda.stepcount.StepDetector;
import com.tordero.grj.sosoliuda.utils.GetTimeUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoSettingsFragment extends Fragment implements View.OnClickListener {
    /**
     * Reused by every click branch and by logout; it holds only the most recently built Intent.
     */
    private Intent intent;
    private RelativeLayout rl_nickName, rl_phoneNum, rl_password, rl_versionInfo, rl_cacheClear;
    private LinearLayout ll_baseInfo;
    private TextView tv_nickName, tv_sex, tv_height, tv_weight, tv_born, tv_address;
    private Button btn_cancel;
    /**
     * Both are opened in initView on the "data_stored" file; editor is a single shared instance,
     * so writes from onClick and from the nested network callbacks all go through it.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * Holds the "msg" value of the last upload reply; it is assigned through
     * InfoSettingsFragment.this because the onFailure callbacks declare a parameter with the same
     * name.
     */
    private String msg;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info_settings, container, false);
        // initView must run before any listener is set or initData runs, since both dereference
        // the view fields and preferences it assigns.
        initView(view);
        rl_nickName.setOnClickListener(this);
        rl_phoneNum.setOnClickListener(this);
        rl_password.setOnClickListener(this);
        ll_baseInfo.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        // Labels start with the layout's own text and are overwritten only when cached profile
        // JSON exists.
        initData();
        //缓存
        rl_cacheClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "缓存已清除", Toast.LENGTH_SHORT).show();

            }
        });
        return view;
    }

    private void initView(View view) {
        // getActivity() is non-null here because this runs from onCreateView while the fragment is
        // attached.
        preferences = getActivity().getSharedPreferences("data_stored", Context.MODE_PRIVATE);
        editor = preferences.edit();
        rl_phoneNum = (RelativeLayout) view.findViewById(R.id.rl_phoneNumInfo);
        rl_nickName = (RelativeLayout) view.findViewById(R.id.rl_nicknameInfo);
        rl_password = (RelativeLayout) view.findViewById(R.id.rl_passwordInfo);
        rl_versionInfo = (RelativeLayout) view.findViewById(R.id.rl_versionInfo);
        rl_cacheClear = (RelativeLayout) view.findViewById(R.id.rl_cacheClear);
        ll_baseInfo = (LinearLayout) view.findViewById(R.id.ll_baseInfo);
        tv_nickName = (TextView) view.findViewById(R.id.tv_nicknameinfo);
        tv_sex = (TextView) view.findViewById(R.id.tv_sexinfo);
        tv_height = (TextView) view.findViewById(R.id.tv_heigntinfo);
        tv_weight = (TextView) view.findViewById(R.id.tv_weigntinfo);
        tv_born = (TextView) view.findViewById(R.id.tv_borninfo);
        tv_address = (TextView) view.findViewById(R.id.tv_addressinfo);

        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);

    }

    private void initData() {
        // user_info is parsed as a JSON object holding a "data" object; the empty default skips
        // parsing entirely, so the layout text stays in place.
        String strInfo = preferences.getString("user_info", "");
        // These stored values are used only as fallbacks when the matching server field is empty
        // or zero.
        String strName = preferences.getString("nickName", "您好");//昵称
        preferences.getString("sex", "男");
        String strHeight = preferences.getString("height", "170");
        String strWeight = preferences.getString("weight", "65");
        String strBorn = preferences.getString("born_date", "1990年1月1日");
        String strAddress = preferences.getString("address", "北京市朝阳区");
        boolean isInfoEmpty = strInfo.equals("");
        try {
            if (!isInfoEmpty && strInfo != null) {
                JSONObject jsonObject = new JSONObject(strInfo);
                JSONObject data = jsonObject.getJSONObject("data");
                // getString and getInt throw JSONException for a missing key; the catch below then
                // stops filling, so every label after the missing key keeps its previous text.
                String u_nickName = data.getString("u_nickName");
                if (!u_nickName.equals("")) {
                    tv_nickName.setText(u_nickName);
                } else {
                    tv_nickName.setText(strName);
                }
                // Any value other than 0 is shown as the second option; for example, u_sex 1 and
                // u_sex 2 both display 女.
                int u_sex = data.getInt("u_sex");
                if (u_sex == 0) {
                    tv_sex.setText("男");
                } else {
                    tv_sex.setText("女");
                }
                int u_height = data.getInt("u_height");
                // Zero counts as unset: with u_height 0 and no stored height, the label becomes
                // "170".
                if (u_height != 0) {
                    tv_height.setText(u_height + "");
                } else {
                    tv_height.setText(strHeight + "");
                }
                int u_weight = data.getInt("u_weight");
                if (u_weight != 0) {
                    tv_weight.setText(u_weight + "");
                } else {
                    tv_weight.setText(strWeight + "");
                }
                String u_birthDay = data.getString("u_birthDay");
                if (!u_birthDay.equals("")) {
                    tv_born.setText(u_birthDay);
                } else {
                    tv_born.setText(strBorn);
                }

                String u_address = data.getString("u_address");
                if (!u_address.equals("")) {
                    tv_address.setText(u_address);
                } else {
                    tv_address.setText(strAddress);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The labels reload without checking resultCode, so a cancelled edit also reloads from
        // preferences; 111 is the code used when the nickname screen is started.
        if (requestCode == 111) {
            String strName = preferences.getString("nickName", "您好");
            tv_nickName.setText(strName);
        }
        if (requestCode == 110) {
            // The default is the current label text, so with no stored sex the label keeps its
            // value; any stored value other than 男 shows 女.
            String sex = preferences.getString("sex", tv_sex.getText().toString());
            String strHeight = preferences.getString("height", "170");
            String strWeight = preferences.getString("weight", "65");
            String strBorn = preferences.getString("born_date", "1990年1月1日");
            String strAddress = preferences.getString("address", "北京市朝阳区");
            if (sex.equals("男")) {
                tv_sex.setText("男");
            } else {
                tv_sex.setText("女");
            }

            tv_height.setText("" + strHeight);

            tv_weight.setText("" + strWeight);
            tv_born.setText(strBorn);
            tv_address.setText(strAddress);

        }
    }

    @Override
    public void onClick(View v) {
        // Each branch builds a fresh Intent; the nickname and base-data screens receive the
        // currently displayed values as extras, and only those two are started for a result.
        switch (v.getId()) {
            case R.id.rl_phoneNumInfo:
                intent = new Intent(getActivity(), PhoneChangeActivity.class);
                intent.putExtra("select", "修改绑定手机");
                startActivity(intent);
                break;
            case R.id.rl_nicknameInfo:
                intent = new Intent(getActivity(), NameChangeActivity.class);
                String strName = tv_nickName.getText().toString();
                intent.putExtra("nickName", strName);
                // onActivityResult uses 111 to reload the nickname.
                startActivityForResult(intent, 111);
                break;
            case R.id.rl_passwordInfo:
                intent = new Intent(getActivity(), PwdChangeActivity.class);
                intent.putExtra("select", "修改密码");
                startActivity(intent);
                break;
            case R.id.ll_baseInfo:
                intent = new Intent(getActivity(), BaseDataActivity.class);
                String strHeight = tv_height.getText().toString();//身高
                String strWeigth = tv_weight.getText().toString();//体重
                String strDate = tv_born.getText().toString();//出生日期
                String strArea = tv_address.getText().toString();//地区
                intent.putExtra("height", strHeight);
                intent.putExtra("weight", strWeigth);
                intent.putExtra("born_date", strDate);
                intent.putExtra("address", strArea);
                intent.putExtra("sex", tv_sex.getText().toString());
                // 110 makes onActivityResult reload sex, height, weight, birth date and address.
                startActivityForResult(intent, 110);
                break;
            case R.id.btn_cancel:
                // Logout begins by uploading the steps counted since startDate, using startDate to
                // now as the interval; account, phone and token are captured as finals for the
                // nested callbacks.
                String startSecond = preferences.getString("startDate", "");
                final String account = preferences.getString("account", "");
                String endSecond = GetTimeUtils.getTimeSecond();
                final String strNum = preferences.getString("phoneNum", "");
                final String strToken = preferences.getString("u_token", "");
                HttpUtils httpUtils = new HttpUtils();
                // BaseActivity.initHttpUtils is applied to each client before it sends in this
                // flow.
                BaseActivity.initHttpUtils(httpUtils);
                RequestParams params = new RequestParams();
                params.addBodyParameter("account", account);
                // MainActivity.step_times is a static counter and is read once, at click time.
                params.addBodyParameter("stepCount", MainActivity.step_times + "");
                params.addBodyParameter("startDate", startSecond);
                params.addBodyParameter("endDate", endSecond);
                String sDate = GetTimeUtils.getTimeDay();
                params.addBodyParameter("sdate", sDate);
                String url = "https://steps-server.example/stepcount/opr";
                httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        final String result = responseInfo.result;
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            InfoSettingsFragment.this.msg = jsonObject.getString("msg");
                            // Only an exact "success" continues the logout; any other msg shows
                            // the network-error toast and leaves the user signed in with
                            // preferences untouched.
                            if (InfoSettingsFragment.this.msg.equals("success")) {
                                HttpUtils httpUtils = new HttpUtils();
                                BaseActivity.initHttpUtils(httpUtils);
                                RequestParams params = new RequestParams();
                                params.addBodyParameter("u_account", account);
                                params.addBodyParameter("u_telephone", strNum);
                                params.addBodyParameter("u_token", strToken);

                                // Notifies the server of the logout; its reply is only logged and
                                // a failure is ignored, so the local logout proceeds either way.
                                httpUtils.send(HttpRequest.HttpMethod.POST, "https://steps-server.example/app/userinfo/loginOut.mobile", params, new RequestCallBack<String>() {
                                    @Override
                                    public void onSuccess(ResponseInfo<String> responseInfo) {
                                        String result = responseInfo.result;
                                        Log.d("==通知注销返回给我的信息==", result);
                                    }

                                    @Override
                                    public void onFailure(HttpException error, String msg) {

                                    }
                                });

                                // The counters are reset right after the upload reply, without
                                // waiting for the logout notice to answer.
                                StepDetector.CURRENT_STEP = 0;
                                MainActivity.step_times = 0;
                                MainActivity.total_step = 0;//注销之后将全局变量中的步数清零，并通知服务器
                                // Wipes every key in data_stored, including token, account and
                                // user_info; the puts that follow later in this method run after
                                // the clear, so they survive.
                                editor.clear();
                                editor.commit();
                                RequestParams params1 = new RequestParams();
                                // This is read after the clear has been committed, so it yields
                                // the default "" unless another writer stored an account in
                                // between.
                                String newAccount = preferences.getString("account", "");
                                params1.addBodyParameter("account", newAccount);
                                params1.addBodyParameter("stepCount", "0");
                                // Start and end are the same instant, which marks a zero-step
                                // interval that begins now.
                                final String startTime = GetTimeUtils.getTimeSecond();
                                params1.addBodyParameter("startDate", startTime);
                                params1.addBodyParameter("endDate", startTime);
                                String sDate = GetTimeUtils.getTimeDay();
                                params1.addBodyParameter("sdate", sDate);
                                String url = "https://steps-server.example/stepcount/opr";
                                // Reuses the client created for the logout notice, so two requests
                                // are sent from it.
                                httpUtils.send(HttpRequest.HttpMethod.POST, url, params1, new RequestCallBack<String>() {
                                    @Override
                                    public void onSuccess(ResponseInfo<String> responseInfo) {
                                        String result = responseInfo.result;
                                        try {
                                            JSONObject jsonObject = new JSONObject(result);
                                            jsonObject.getString("msg");
                                            jsonObject.getInt("counter");
                                            String myAccount = jsonObject.getString("account");
                                            Log.d("====", "返回的Account" + myAccount);
                                            //注销之后将步数清零并保存账号和startDate
                                            editor.putString("startDate", startTime);
                                            editor.putString("account", myAccount);
                                            editor.commit();

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        Log.d("====", result);
                                    }

                                    @Override
                                    public void onFailure(HttpException error, String msg) {
                                        Log.d("====", msg);
                                    }
                                });
                                // Written after the clear, so the restarted MainActivity finds
                                // isLogin false and isFirstMain "1".
                                editor.putBoolean("isLogin", false);
                                editor.putString("isFirstMain", "1");
                                editor.commit();
                                intent = new Intent(getActivity(), MainActivity.class);
                                startActivity(intent);
                                // The two requests still pending keep references to this fragment
                                // and its editor after the host finishes.
                                getActivity().finish();
                                Toast.makeText(getContext(), "注销成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Logged whether parsing succeeded or not.
                        Log.d("==注销前上传==", result);
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // getContext() is null once the fragment is detached, so the toast is
                        // shown only while it is attached.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                break;
            default:
                break;
        }

    }
}
