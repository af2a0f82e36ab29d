/*
 * Lets the user edit sex, height, weight, birth date and address and submit them to the user-info
 * update endpoint. onCreate first binds the views, then initData copies the incoming extras into
 * both the shared-preferences editor and the fields. The spinner listener keeps sexCode in step
 * with the chosen item, and the date dialog and AddressInitTask fill the two text labels.
 * baseDataChange validates everything and posts it; on a result of 1 it writes the submitted
 * values back to preferences and closes the screen.
 */
package com.tordero.grj.sosoliuda.activities.personal.settings;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.activities.BaseActivity;
import com.tordero.grj.sosoliuda.utils.AddressInitTask;
import com.tordero.grj.sosoliuda.utils.GetTimeUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseDataActivity extends BaseActivity {
    private Spinner spinner;
    private List<String> list;
    /**
     * Set when the date dialog is built; only its year, month and day are read, as the picker's
     * starting date.
     */
    private Calendar c = null;
    private static final int DATE_DIALOG = 0;

    private ImageView iv_bar_back_info;
    private EditText et_height;
    private EditText et_weight;
    private TextView tv_born_date;
    private TextView tv_addr_select;
    /**
     * Sex code sent as u_sex: "0" for the first spinner item and "1" for any other. It is assigned
     * only in the spinner listener.
     */
    private String sexCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_data);
        // initView must run before initData, which writes into the views that initView looks up.
        initView();
        initData();
        iv_bar_back_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_born_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(DATE_DIALOG);
            }
        });
        tv_addr_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddressInitTask task = new AddressInitTask(BaseDataActivity.this, tv_addr_select);
                // The task receives the label it fills plus three place names as its start
                // arguments.
                task.execute("河北", "廊坊", "三河");
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        String height = intent.getStringExtra("height");
        String weight = intent.getStringExtra("weight");
        String born_date = intent.getStringExtra("born_date");
        String address = intent.getStringExtra("address");
        // The opening values are saved before any edit, so preferences hold them even if the user
        // backs out without submitting.
        editor.putString("height", height);
        editor.putString("weight", weight);
        editor.putString("born_date", born_date);
        editor.putString("address", address);
        editor.commit();
        et_height.setText(height);
        et_weight.setText(weight);
        tv_born_date.setText(born_date);
        tv_addr_select.setText(address);
    }


    private void initView() {
        iv_bar_back_info = (ImageView) findViewById(R.id.iv_bar_back_info);
        spinner = (Spinner) findViewById(R.id.spinner_sex);
        list = new ArrayList<>();
        list.add("男");
        list.add("女");
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, list);
        spinner.setAdapter(arrayAdapter);
        // indexOf gives -1 when the sex extra is missing or matches neither item. Math.max turns
        // that into 0, so the first item is selected by default.
        spinner.setSelection(Math.max(0, list.indexOf(getIntent().getStringExtra("sex"))));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // 性别编码：0 为男，1 为女
                if (spinner.getItemAtPosition(position).toString().equals("男")) {
                    sexCode = "0";
                } else {
                    sexCode = "1";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        et_height = (EditText) findViewById(R.id.et_height);
        et_weight = (EditText) findViewById(R.id.et_weight);
        tv_born_date = (TextView) findViewById(R.id.tv_born_select);
        tv_addr_select = (TextView) findViewById(R.id.tv_addr_select);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case DATE_DIALOG:
                // Calendar.getInstance gives the current date, which is used only as the picker's
                // initial selection.
                c = Calendar.getInstance();
                dialog = new DatePickerDialog(
                        this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                                // DatePicker months are zero-based, hence the +1: picking May 7,
                                // 1990 arrives as month 4 and is shown as 1990年5月7日.
                                tv_born_date.setText(year + "年" + (month + 1) + "月" + dayOfMonth + "日");
                            }
                        },
                        c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH));
                dialog.setTitle("选择出生年月");
                break;
        }
        return dialog;
    }

    public void baseDataChange(View view) {
        String height = et_height.getText().toString();
        String weight = et_weight.getText().toString();
        String born_date = tv_born_date.getText().toString();
        // The label text, whether a picked date or the value loaded from the intent, is passed as
        // is to GetTimeUtils.isOverDate, and a true result blocks submission.
        Boolean isOver = GetTimeUtils.isOverDate(born_date);
        final String address = tv_addr_select.getText().toString();
        // The account comes from preferences; if the entry is absent, an empty string is sent.
        String u_account = preferences.getString("account", "");
        // Empty height or weight is refused here, so Integer.valueOf below only sees non-empty
        // text.
        if (height.isEmpty() || weight.isEmpty() || isOver) {
            Toast.makeText(this, "信息不完整或日期选择错误", Toast.LENGTH_SHORT).show();
        } else {
            int lowH = 100;
            int highH = 220;
            int lowW = 30;
            int highW = 200;
            final int intHeight = Integer.valueOf(height);
            final int intWeight = Integer.valueOf(weight);
            // Both ranges are exclusive: heights 101 to 219 and weights 31 to 199 pass. So 175 and
            // 65 are accepted, while 220 or 30 is refused.
            if (lowH < intHeight && intHeight < highH && lowW < intWeight && intWeight < highW) {
                HttpUtils httpUtils = new HttpUtils();
                initHttpUtils(httpUtils);
                RequestParams requestParams = new RequestParams();
                requestParams.addBodyParameter("u_account", u_account);
                requestParams.addBodyParameter("u_height", height);
                requestParams.addBodyParameter("u_weight", weight);
                requestParams.addBodyParameter("u_birthDay", born_date);
                requestParams.addBodyParameter("u_address", address);
                requestParams.addBodyParameter("u_sex", sexCode);
                // All six fields go as POST body parameters; u_sex carries whatever the spinner
                // listener last set.
                httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.example/app/userinfo/updateUserInfo.mobile", requestParams, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String jsonUser = responseInfo.result;
                        Log.d("==loginjson==", jsonUser);
                        try {
                            JSONObject jsonObject = new JSONObject(jsonUser);
                            String info = jsonObject.getString("message");
                            int resultJson = jsonObject.getInt("result");
                            // Only a result of 1 counts as success. Any other value, a missing
                            // message or result key, or unparsable text shows the same network
                            // toast and leaves preferences untouched.
                            if (resultJson == 1) {
                                // Preferences keep the sex label rather than the code, so the code
                                // is mapped back here.
                                if (sexCode.equals("0")) {
                                    editor.putString("sex", "男");
                                } else {
                                    editor.putString("sex", "女");
                                }
                                editor.putString("user_info", jsonUser);
                                // The parsed integers are saved rather than the typed text, so an
                                // input of 0175 is stored as 175.
                                editor.putString("height", intHeight + "");
                                editor.putString("weight", intWeight + "");
                                editor.putString("born_date", born_date);
                                editor.putString("address", address);
                                editor.commit();
                                Toast.makeText(BaseDataActivity.this, "个人信息设置成功", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(BaseDataActivity.this, "网络异常，请检查网络", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(BaseDataActivity.this, "网络异常，请检查网络", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        Toast.makeText(BaseDataActivity.this, "网络异常，请检查网络", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                Toast.makeText(this, "身高或体重输入有误", Toast.LENGTH_SHORT).show();
            }

        }
    }

}
