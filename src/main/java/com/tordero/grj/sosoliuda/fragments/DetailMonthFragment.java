/*
 * Shows a month of step and money history as two bar charts plus per-day averages. newInstance
 * stores the month string in the arguments, and onCreateView calls initView to find the views and
 * load the data_stored preferences, then posts the account and month to the monthly endpoint. The
 * success callback spreads each returned day into 31-slot arrays by day of month, hands them to
 * BarGraphView and BarMoneyView, and divides the totals by the month's day count from
 * GetTimeUtils.getDays.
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
import com.tordero.grj.sosoliuda.customviews.BarGraphView;
import com.tordero.grj.sosoliuda.customviews.BarMoneyView;
import com.tordero.grj.sosoliuda.utils.GetTimeUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailMonthFragment extends Fragment {


    private TextView tv_per_money;

    private TextView tv_per_step;

    private Typeface typeface;

    private BarGraphView gv_step; // 自己的柱状图。

    private BarMoneyView gv_money; // 柱状图。

    private String lastDayLine;
    private String[] split;

    public static DetailMonthFragment newInstance(String strDate) {
        DetailMonthFragment fragment = new DetailMonthFragment();
        //第一种传递数据的方式，通过setArguments来传递数据
        Bundle bundle = new Bundle();
        bundle.putString("monthData",strDate);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_month, container, false);
        // Must run before the account is read below, because initView is where preferences is
        // assigned.
        initView(view);

        final String monthData = getArguments().getString("monthData");
        Log.d("==获得的monthData==", monthData+"hhh");

        String account = preferences.getString("account", "");

        // Without a month argument no request is sent and the charts stay empty.
        if (monthData != null) {

            HttpUtils httpUtils = new HttpUtils();
            BaseActivity.initHttpUtils(httpUtils);

            RequestParams paramsMonth = new RequestParams();
            paramsMonth.addBodyParameter("account", account);
            paramsMonth.addBodyParameter("sdate", monthData);
            // 发送异步请求
            httpUtils.send(HttpRequest.HttpMethod.POST, "https://stepapi.example/stepcount/monthly", paramsMonth, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    String result = responseInfo.result;
                    Log.d("==月记录获得的信息==", result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String msg = jsonObject.getString("msg");
                        // Any other msg leaves the charts and averages as they were.
                        if (msg.equals("success")) {
                            JSONArray resultArray = jsonObject.getJSONArray("result");
                            int len = resultArray.length();
                            // 31 slots cover the longest month and match the charts' 31 x slots,
                            // and days absent from the result stay 0.
                            int[] stepArry = new int[31];
                            int[] moneyArry = new int[31];
                            int totleSteps = 0;
                            float totleMoney = 0;
                            // monthData must hold the year and month as its first two
                            // '-'-separated parts, which getDays turns into the day count used for
                            // the averages.
                            String[] splitSdate = monthData.split("-");
                            // 当月天数
                            int lastDay = GetTimeUtils.getDays(splitSdate[0], splitSdate[1]);
                            for (int i = 0; i < len; i++) {
                                JSONObject jsonObj = resultArray.getJSONObject(i);
                                String counter = jsonObj.getString("counter");
                                String amount = jsonObj.getString("amount");
                                String sdate = jsonObj.getString("sdate");
                                String[] splitDate = sdate.split("-");
                                // The third '-' part of sdate must be a day from 1 to 31, and it
                                // picks the slot, so day 15 goes to index 14.
                                int pos = Integer.valueOf(splitDate[2]);
                                int countInt = Integer.valueOf(counter);
                                // A repeated day overwrites its slot, while the totals below still
                                // add every entry.
                                stepArry[pos - 1] = countInt;

                                totleSteps += countInt;
                                float monetFloat = Float.valueOf(amount);
                                // BarMoneyView expects cents, so an amount of 1.5 becomes 150,
                                // with the cast truncating toward zero.
                                moneyArry[pos - 1] = (int) (monetFloat * 100);

                                totleMoney += monetFloat;
                            }
                            gv_step.updateThisData(stepArry);
                            gv_money.updateThisData(moneyArry);
                            // Averages divide by every day in the month, not just days with data:
                            // 93000 steps over 31 days show 3000, truncated by integer division.
                            tv_per_step.setText(totleSteps / lastDay + "");
                            float perMoney = totleMoney / lastDay;
                            // A money total of 9.3 over 31 days gives 0.3, shown as 0.30 in the
                            // default locale's format.
                            String perMoneyFormat = String.format("%.2f", perMoney);
                            tv_per_money.setText(perMoneyFormat);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(HttpException e, String s) {
                    // The fragment may be detached by the time the request fails, and then there
                    // is no context for a toast.
                    if (getActivity() == null) {
                        return;
                    }
                    Toast.makeText(getActivity(), "网络异常，请稍后重试",Toast.LENGTH_SHORT).show();
                }
            });
        }

        return view;
    }

    private SharedPreferences preferences;
    private void initView(View v) {

        lastDayLine = GetTimeUtils.getLastDayLine();
        split = lastDayLine.split("-");

        typeface = Typeface.createFromAsset(getResources().getAssets(), "HelveticaNeueLTCom-LtCn.ttf");
        gv_step = (BarGraphView) v.findViewById(R.id.graphStep);
        gv_money = (BarMoneyView) v.findViewById(R.id.graphMoney);

        tv_per_step = (TextView)v.findViewById(R.id.tv_per_step);
        tv_per_step.setTypeface(typeface);

        tv_per_money = (TextView)v.findViewById(R.id.tv_per_money);
        tv_per_money.setTypeface(typeface);
        preferences = getActivity().getSharedPreferences("data_stored",
                Context.MODE_PRIVATE);
    }


}
