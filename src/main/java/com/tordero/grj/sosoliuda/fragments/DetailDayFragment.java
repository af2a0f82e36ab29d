/*
 * Shows step count, distance, money and calories for one day fetched from the daily endpoint.
 * newInstance puts the two date parts into the arguments, onCreateView inflates the layout and
 * finds the four TextViews, and onActivityCreated, which runs after it, reads the account from the
 * data_stored preferences and posts account and date. The success callback fills the views: for
 * today it adds the live count in MainActivity.step_times and derives money from steps, while for
 * other days it shows the amount the server returned.
 */
package com.tordero.grj.sosoliuda.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.activities.BaseActivity;
import com.tordero.grj.sosoliuda.activities.MainActivity;
import com.tordero.grj.sosoliuda.utils.GetTimeUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailDayFragment extends Fragment {
    private Typeface typeface;
    private TextView tv_detail_cal;

    private TextView tv_detail_money;

    private TextView tv_detail_kilometer;

    private TextView tv_detail_steps;


    /**
     * The request date is strDate followed by number. strDate is kept in the arguments under the
     * key "detailDate" and number under the key "date".
     */
    public static DetailDayFragment newInstance(String strDate,String number) {
        DetailDayFragment fragment = new DetailDayFragment();
        //第一种传递数据的方式，通过setArguments来传递数据
        Bundle bundle = new Bundle();
        bundle.putString("date", number);
        bundle.putString("detailDate", strDate);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_detail_day, container, false);

        // Only the steps text gets the custom font, and the other three keep the layout's font.
        typeface = Typeface.createFromAsset(getResources().getAssets(), "HelveticaNeueLTCom-LtCn.ttf");
        tv_detail_steps = (TextView) view.findViewById(R.id.tv_detail_steps);
        tv_detail_steps.setTypeface(typeface);
        tv_detail_kilometer = (TextView) view.findViewById(R.id.tv_detail_kilometer);
        tv_detail_money = (TextView) view.findViewById(R.id.tv_detail_money);
        tv_detail_cal = (TextView) view.findViewById(R.id.tv_detail_cal);
        return view;
    }
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        preferences = getActivity().getSharedPreferences("data_stored",

                Context.MODE_PRIVATE);
        editor = preferences.edit();
        // A missing date argument becomes an empty string, so requestDate is empty only when
        // detailDate is also empty; a missing detailDate would instead concatenate as the text
        // null.
        String date=getArguments().getString("date","");
        final String requestDate = getArguments().getString("detailDate") + date;
        Log.d("==date==",requestDate+"hhh");
        String account = preferences.getString("account", "");

        if (!requestDate.equals("")){
            HttpUtils httpUtils = new HttpUtils();
            BaseActivity.initHttpUtils(httpUtils);

            RequestParams requestParams = new RequestParams();
            requestParams.addBodyParameter("account", account);
            requestParams.addBodyParameter("sdate", requestDate);

            httpUtils.send(HttpRequest.HttpMethod.POST, "https://stepapi.example/stepcount/daily", requestParams, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    String result = responseInfo.result;
                    Log.d("==每日数据==",result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String msg = jsonObject.getString("msg");
                        // Any msg other than success shows all four values as zero.
                        if (msg.equals("success")){
                            JSONObject obj = jsonObject.getJSONObject("result");
                            // A missing counter or amount key throws JSONException, which the
                            // catch below logs, leaving the views unchanged.
                            int counter = obj.getInt("counter");
                            double amount = obj.getDouble("amount");
                            // 比较requestDate和当前日期是否相等。
                            String thisDate = GetTimeUtils.getTimeDay();
                            // Only an exact string match with GetTimeUtils.getTimeDay counts as
                            // today, so requestDate must use the same format.
                            if (requestDate.equals(thisDate)) {
                                // 当天的数据加上主页面记录的步数
                                counter += MainActivity.step_times;

                                tv_detail_steps.setText(counter + "");
                                // Distance assumes 0.7 m per step, rounded to one decimal: 12345
                                // steps give 8.6415, and round(86.415) = 86, shown as 8.6km.
                                float kilometer = (float) (counter * 0.7 / 1000);
                                kilometer = Math.round(kilometer * 10) / 10f;
                                tv_detail_kilometer.setText(kilometer + "km");
                                // Today's money is one yuan per 10000 steps: 12345 steps give
                                // 1.2345, formatted as 1.23 in the default locale.
                                float moneyft = (float) (counter * 1.0 / 10000);
                                String moneyFormat = String.format("%.2f", moneyft);
                                tv_detail_money.setText(moneyFormat + "元");
                                // Integer division by 21 truncates, so 12345 steps show 587kcal.
                                tv_detail_cal.setText(counter / 21 + "kcal");
                            } else {
                                tv_detail_steps.setText(counter + "");
                                float kilometer = (float) (counter * 0.7 / 1000);
                                kilometer = Math.round(kilometer * 10) / 10f;
                                tv_detail_kilometer.setText(kilometer + "km");
                                // Past days show the server's amount instead of a value derived
                                // from steps.
                                String moneyFormat = String.format("%.2f", amount);
                                tv_detail_money.setText(moneyFormat + "元");
                                tv_detail_cal.setText(counter/21+"kcal");

                            }
                        } else {
                            tv_detail_steps.setText("0");
                            tv_detail_kilometer.setText("0.0km");
                            tv_detail_money.setText("0.00元");
                            tv_detail_cal.setText("0kcal");
                        }
                    } catch (JSONException e) {
                        // A malformed response only logs the trace, and the views keep whatever
                        // they showed before.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    // getActivity is null once the fragment is detached, so the toast is skipped
                    // then.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(),"网络异常，请稍后请重试",Toast.LENGTH_SHORT).show();
                    }

                }
            });

        } else {
           Toast.makeText(getActivity(),"网络异常，请稍后重试",Toast.LENGTH_SHORT).show();
        }
    }
}
