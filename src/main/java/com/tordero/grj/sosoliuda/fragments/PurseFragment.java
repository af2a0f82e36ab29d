/*
 * Shows the wallet screen: the balance, a sum for income or expense, and a pull-to-refresh list of
 * entries loaded page by page from one server endpoint. getPurseData posts the saved account, a
 * status ("0" for income, "1" for expense) and a page index, then fills the totals and rebuilds
 * the list adapter. A worker thread fetches more pages on refresh and signals the main-thread
 * handler to redraw. The tab clicks in onClick clear the shown rows and call getPurseData again
 * with the other status. Fields such as list, index and totalCount are shared by the first load,
 * the paging thread and the handler.
 */
package com.tordero.grj.sosoliuda.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.activities.BaseActivity;
import com.tordero.grj.sosoliuda.activities.ExchangeActivity;
import com.tordero.grj.sosoliuda.activities.GuideActivity;
import com.tordero.grj.sosoliuda.adapters.PurseDetailAdapter;
import com.tordero.grj.sosoliuda.bean.PurseDetailBean;
import com.tordero.grj.sosoliuda.utils.FormatUtils;
import com.tordero.grj.sosoliuda.utils.NetworkUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts both tabs in one list; which tab is shown is decided only by the status string passed to
 * getPurseData.
 */
public class PurseFragment extends Fragment implements View.OnClickListener {

    /**
     * purseTotal shows the balance, tv_total_get shows the sum for the active tab, and
     * tv_purse_heji is the label above that sum.
     */
    private TextView purseTotal, tv_purse_heji, tv_purse_left_get, tv_purse_right_expend, tv_total_get;
    private ImageView iv_purse_checked, iv_purse_unchecked;
    private Button btn_purse_to_exchange;


    /**
     * Gets an adapter only after a first load that returns at least one entry; before that it has
     * none.
     */
    private PullToRefreshListView pullToRefreshListView;
    /**
     * Rows shown in the list; getPurseData replaces this field with a new empty list, and refresh
     * pages are appended to it.
     */
    private List<PurseDetailBean> list;
    private List<PurseDetailBean> listRight;

    private PurseDetailAdapter adapter;
    /**
     * Page number of the last page requested; set to 1 by getPurseData and raised by one on each
     * refresh.
     */
    private int index;

    //typeface为字体样式，是为了实现从assets文件夹中字库文件加载一种字体，在此为HelveticaNeueLTCom-LtCn.ttf
    private Typeface typeface;

    //定义标识totalCount为数据的总量，以便后续加载列表的时候做判断
    private int totalCount;
    /**
     * Holds the rows of one refresh page before they are appended to list.
     */
    private List<PurseDetailBean> beanList;
    /**
     * Read in getPurseData for the "account" value sent with every request.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up in initView before listeners are set, because the listeners below
        // use those fields.
        View view = inflater.inflate(R.layout.fragment_purse, container, false);
        initView(view);


        //初始化的时候，显示收入的历史记录
            getPurseData("0");
        // Both tabs go through onClick, which tells them apart by view id.
        tv_purse_left_get.setOnClickListener(this);
        tv_purse_right_expend.setOnClickListener(this);
        // The exchange button opens a screen chosen from the current network state.
        btn_purse_to_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // With no network, GuideActivity opens instead, with the int extra "NET" set to 1.
                boolean network_ok = NetworkUtils.isNetworkAvailable(getActivity());
                if (network_ok) {
                    intent = new Intent(getActivity(), ExchangeActivity.class);
                } else {
                    intent = new Intent(getActivity(), GuideActivity.class);
                    intent.putExtra("NET", 1);
                }
                startActivity(intent);
            }
        });

        return view;
    }


    /**
     * Binds the view fields and opens the "data_stored" preferences; it must run before
     * getPurseData, which reads preferences.
     */
    private void initView(View view) {
        //实例化SharePreferences对象preference
        preferences=getActivity().getSharedPreferences("data_stored", Context.MODE_PRIVATE);
        editor=preferences.edit();

        // The asset font is applied only to the balance text.
        typeface = Typeface.createFromAsset(getResources().getAssets(), "HelveticaNeueLTCom-LtCn.ttf");
        purseTotal = ((TextView) view.findViewById(R.id.tv_purse_total));
        purseTotal.setTypeface(typeface);
        tv_purse_heji = ((TextView) view.findViewById(R.id.tv_purse_heji));
        //我的钱包页的收入，支出按钮
        tv_purse_left_get = ((TextView) view.findViewById(R.id.tv_purse_left_get));
        tv_purse_right_expend = ((TextView) view.findViewById(R.id.tv_purse_right_expend));
        iv_purse_checked = ((ImageView) view.findViewById(R.id.iv_purse_checked));
        iv_purse_unchecked = ((ImageView) view.findViewById(R.id.iv_purse_unchecked));

        //下拉刷新控件的实例化
        pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_purse);
        tv_total_get = (TextView) view.findViewById(R.id.tv_purse_totalget);
//兑换按钮
        btn_purse_to_exchange = (Button) view.findViewById(R.id.btn_purse_to_exchange);


    }

    /**
     * Starts a new first-page load for the given status and, when rows arrive, installs a fresh
     * adapter and the refresh listener that loads later pages.
     */
    private void getPurseData(final String status) {
        // Paging restarts at page 1 whenever the status changes.
        index = 1;
        // A new list is made here, so an adapter from an earlier load still holds the old list;
        // onClick clears that old list before calling this method.
        list = new ArrayList<>();
        HttpUtils httpUtils = new HttpUtils();
        BaseActivity.initHttpUtils(httpUtils);
        RequestParams params = new RequestParams();
        // The empty-string default makes strAccount non-null, so the three body parameters below
        // are added on every call.
        final String strAccount=preferences.getString("account","");
        //账号不为null时才添加请求参数
        if(strAccount!=null){
        params.addBodyParameter("p_Account", strAccount);
        params.addBodyParameter("p_status", status);
        params.addBodyParameter("pageIndex", index + "");}

        // POSTs the account, status and page number; the callback reads the JSON reply and updates
        // the views.
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://purse.example/app/mypurse/getMyPurseList.mobile", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.d("==purse==", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only a "result" of 1 updates the screen; any other value gives an error
                    // toast, and a JSON parse error is only logged.
                    int firstResult = jsonObject.getInt("result");
                    if (firstResult == 1) {
                        //请求成功时，返回数据中附带我的钱包页的余额和收支合计
                        String useSum = jsonObject.getString("useSum");
                        //调用静态方法format2Money进行格式化
                        String money = FormatUtils.format2Money(useSum);
                        // The balance is shown whichever tab is active.
                        purseTotal.setText(money);

                        String incomeSum = jsonObject.getString("incomeSum");
                        //incomeSum和expendSum为收入与支出合计

                        String incomeMoney = FormatUtils.format2Money(incomeSum);
                        String expendSum = jsonObject.getString("expendSum");
                        String expendMoney = FormatUtils.format2Money(expendSum);
                        // The reply carries both sums, but only the one for the requested status
                        // is shown, with the yuan sign added.
                        if (status.equals("0")) {
                            tv_total_get.setText(incomeMoney + "元");
                        } else {
                            tv_total_get.setText(expendMoney + "元");
                        }


                        // totalCount from "data" is the bound the refresh thread compares against
                        // index.
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        JSONArray pageArray = jsonObject1.getJSONArray("page");
                        //获取数据总量，以便后续进行数据处理
                        totalCount = jsonObject1.getInt("totalCount");
                        final int arraylength = pageArray.length();
                        Log.d("==pageArray.length()==", arraylength + "");
                        // An empty first page shows a "no history" toast and builds no rows.
                        if (arraylength != 0) {
                            for (int i = 0; i < arraylength; i++) {
                                PurseDetailBean purseDetailBean = new PurseDetailBean();
                                JSONObject jsonObject2 = pageArray.getJSONObject(i);

                                //读取收支类目名称
                                String detailName = jsonObject2.getString("p_detailName");
                                Log.d("==detailName==", detailName);

                                purseDetailBean.setTvMonth(detailName);
                                //status为0时显示收入明细，日期取p_Date；否则显示支出明细，日期取p_CreateDateName
                                if (status.equals("0")) {
                                    String p_DateName = jsonObject2.getString("p_Date");
                                    Log.d("==p_Date==", p_DateName);
                                    purseDetailBean.setTvDate(p_DateName);
                                } else {
                                    String p_createDateName = jsonObject2.getString("p_CreateDateName");
                                    Log.d("==p_CreateDateName==", p_createDateName);
                                    purseDetailBean.setTvDate(p_createDateName);
                                }

                                // The amount is cast to float and printed with two decimals, so a
                                // p_Amount of 12.5 becomes "12.50".
                                final float p_amount = (float) jsonObject2.getDouble("p_Amount");
                                String p_amount_fm = String.format("%.2f", p_amount);
                                Log.d("==p_amount==", p_amount_fm + "");
                                // Income rows get a leading plus sign ("+12.50"); expense rows
                                // show the formatted number as it is ("12.50").
                                if (status.equals("0")) {
                                    purseDetailBean.setTvzhFu("+" + p_amount_fm);
                                } else {
                                    purseDetailBean.setTvzhFu(p_amount_fm + "");
                                }

                                list.add(purseDetailBean);
                            }

                        } else {
                            // getActivity() returns null once the fragment is detached, so the
                            // toast is skipped if the reply arrives after that.
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "无历史数据", Toast.LENGTH_SHORT).show();
                            }
                        }
                        // The adapter and listener are set only when rows exist; if the first page
                        // was empty, the list view keeps its previous adapter.
                        if (list.size() != 0) {
                            int size1 = list.size();
                            Log.d("==put.size111()==", size1 + "");
                            adapter = new PurseDetailAdapter(getActivity(), list);
                            pullToRefreshListView.setAdapter(adapter);
                            // Mode.BOTH lets both pull directions fire; both use the one listener
                            // below, which always loads the next page.
                            pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                            // A new listener is attached on each successful load and replaces the
                            // previous one, so paging always uses the latest status and account.
                            pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

                                @Override
                                public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                                    // The wait and the request run off the main thread; the view
                                    // is updated only through handler.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // Waits two seconds before loading, so the refresh
                                                // indicator stays visible for at least that long.
                                                Thread.sleep(2000);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
//                                            处理刷新：index加1，不超过totalCount时请求下一页数据并解析，
//                                            收到回复后通过handler刷新列表
                                            index += 1;
                                            // Example: after a first load index is 1; with
                                            // totalCount 3, the next two refreshes request pages 2
                                            // and 3, and the third refresh, with index 4, sends no
                                            // request.
                                            if (index <= totalCount) {
                                                // A new list per page means only the rows of this
                                                // reply are appended.
                                                beanList = new ArrayList<PurseDetailBean>();
                                                RequestParams params2 = new RequestParams();
                                                params2.addBodyParameter("p_Account", strAccount);
                                                params2.addBodyParameter("p_status", status);
                                                params2.addBodyParameter("pageIndex", index + "");

                                                // Sends the same request as the first load with only
                                                // pageIndex changed; the totals in this reply are
                                                // not read.
                                                httpUtils.send(HttpRequest.HttpMethod.POST, "https://purse.example/app/mypurse/getMyPurseList.mobile", params2, new RequestCallBack<String>() {
                                                    @Override
                                                    public void onSuccess(ResponseInfo<String> responseInfo) {
                                                        String result1 = responseInfo.result;
                                                        try {
                                                            JSONObject jsonObject1 = new JSONObject(result1);
                                                            // The parsing below matches the first-page rules for
                                                            // date field, two-decimal amount and plus sign.
                                                            int result = jsonObject1.getInt("result");
                                                            if (result == 1) {
                                                                JSONObject jsonObject2 = jsonObject1.getJSONObject("data");
                                                                JSONArray pageArray = jsonObject2.getJSONArray("page");
                                                                int arraylength = pageArray.length();
                                                                if (arraylength > 0) {
                                                                    for (int i = 0; i < arraylength; i++) {
                                                                        PurseDetailBean purseDetailBean = new PurseDetailBean();
                                                                        JSONObject jsonObject3 = pageArray.getJSONObject(i);

                                                                        //读取收支类目名称
                                                                        String detailName = jsonObject3.getString("p_detailName");
                                                                        Log.d("==detailName==", detailName);
                                                                        purseDetailBean.setTvMonth(detailName);

                                                                        //与第一页相同：status为0时日期取p_Date，否则取p_CreateDateName
                                                                        String p_createDateName = jsonObject3.getString(status.equals("0") ? "p_Date" : "p_CreateDateName");
                                                                        Log.d("==p_createDateName==", p_createDateName);
                                                                        purseDetailBean.setTvDate(p_createDateName);

                                                                        float p_amount = (float) jsonObject3.getDouble("p_Amount");
                                                                        String p_amount_be = String.format("%.2f", p_amount);
                                                                        Log.d("==p_amount==", p_amount_be + "");
                                                                        if (status.equals("0")) {
                                                                            purseDetailBean.setTvzhFu("+" + p_amount_be);
                                                                        } else {
                                                                            purseDetailBean.setTvzhFu(p_amount_be + "");
                                                                        }
                                                                        beanList.add(purseDetailBean);
                                                                    }
                                                                    // The new rows are added to the list the current
                                                                    // adapter holds, so the redraw in handler shows them
                                                                    // after the earlier rows.
                                                                    int beanSize = beanList.size();
                                                                    Log.d("==beanList.size111()==", beanSize + "");
                                                                    list.addAll(beanList);

                                                                } else {
                                                                    // An empty page shows a "no more data" toast but
                                                                    // still signals the handler, so the indicator stops.
                                                                    if (getActivity() != null) {
                                                                        Toast.makeText(getActivity(), "无更多数据", Toast.LENGTH_SHORT).show();
                                                                    }
                                                                }
                                                            }
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                        // Sent after any result, including a JSON error, so
                                                        // the refresh indicator always ends.
                                                        handler.sendEmptyMessage(1);
                                                    }

                                                    @Override
                                                    public void onFailure(HttpException e, String s) {
                                                        // A failed request also ends the refresh, and the
                                                        // rows stay unchanged.
                                                        handler.sendEmptyMessage(1);
                                                    }
                                                });
                                            } else {
                                                // With no page left, only a short delay happens
                                                // before the indicator ends.
                                                handler.sendEmptyMessageDelayed(1, 200);
                                            }
                                        }
                                    }).start();
                                }
                            });
                        }
                    } else {
                        // A "result" other than 1 changes nothing on screen and only shows this
                        // toast.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On transport failure the earlier rows and totals stay as they were.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "数据无法获取，请检查网络异常", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Created on the main thread when the fragment is made, so messages from the paging thread are
     * handled on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is the only code used; adapter must be set, which holds because refresh is
            // only enabled after an adapter exists.
            if (msg.what == 1) {
                adapter.notifyDataSetChanged();
                // Guarded because a delayed message can arrive when no refresh is running.
                if (pullToRefreshListView.isRefreshing()) {
                    pullToRefreshListView.onRefreshComplete();
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        // The two cases mirror each other: each disables the tapped tab, clears the rows, reloads
        // with its status and swaps the tab colours and total label.
        switch (v.getId()) {
            case R.id.tv_purse_left_get: {
                // The tapped tab stays disabled until the other tab is tapped; that tab's
                // one-second timer then enables this one again.
                tv_purse_left_get.setEnabled(false);
                // A one-second timer with no tick work; only onFinish matters.
                new CountDownTimer(1000, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        // Enables the other tab one second after this tap.
                        tv_purse_right_expend.setEnabled(true);
                    }
                }.start();
                //点击左边的按钮
                if (list.size() > 0) {
                    // Clears the list the current adapter holds, so old rows vanish even if the
                    // new load returns none.
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                // Reloads income from page 1 and resets index.
                getPurseData("0");
                // The tapped tab turns blue and the other tab turns grey.
                tv_purse_left_get.setTextColor(Color.argb(255, 100, 143, 248));
                iv_purse_checked.setImageResource(R.mipmap.wodeqianbao_lansexian);
                tv_purse_right_expend.setTextColor(Color.argb(255, 186, 186, 186));
                iv_purse_unchecked.setImageResource(R.mipmap.wodeqianbao_huisexian);
                tv_purse_heji.setText("收入合计");
                // The income total is shown in red.
                tv_total_get.setTextColor(Color.rgb(255, 65, 51));

                break;
            }
            case R.id.tv_purse_right_expend: {
                // Same steps as the income tab, with the roles reversed.
                tv_purse_right_expend.setEnabled(false);
                new CountDownTimer(1000, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        // Enables the income tab one second after this tap.
                        tv_purse_left_get.setEnabled(true);
                    }
                }.start();
                //点击右边的按钮
                if (list.size() > 0) {
                    // Clears the shown rows before getPurseData replaces the list field.
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                // Reloads expenses from page 1.
                getPurseData("1");
                tv_purse_left_get.setTextColor(Color.argb(255, 186, 186, 186));
                iv_purse_checked.setImageResource(R.mipmap.wodeqianbao_huisexian);
                tv_purse_right_expend.setTextColor(Color.argb(255, 100, 143, 248));
                iv_purse_unchecked.setImageResource(R.mipmap.wodeqianbao_lansexian);
                tv_purse_heji.setText("支出合计");
                // The expense total is shown in green.
                tv_total_get.setTextColor(Color.rgb(127, 212, 131));
                break;
            }
        }
    }
}
