/*
 * Shows the day's walking progress and reports it to a step server. onCreate builds the views,
 * starts the step counter and upload services, and sends a zero-step POST whose reply gives the
 * stored step total and money balance. One background thread polls every 500 ms and another
 * compares step counts once a minute. Both post to the handler, which redraws the arc bar as
 * total_step + step_times and uploads when the minute's gain is under 10. Leaving by a double back
 * press or through onDestroy saves step_times to preferences, may start the upload service, then
 * sends the user home and ends the process.
 */
package com.tordero.grj.sosoliuda.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tordero.grj.sosoliuda.HttpService;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.activities.sportdetails.SportDetailActivity;
import com.tordero.grj.sosoliuda.customviews.ColorArcProgressBar;
import com.tordero.grj.sosoliuda.stepcount.StepCounterService;
import com.tordero.grj.sosoliuda.stepcount.StepDetector;
import com.tordero.grj.sosoliuda.utils.GetTimeUtils;
import com.tordero.grj.sosoliuda.utils.NetworkUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    private ColorArcProgressBar bar2;
    /**
     * Step total returned by the server; it is the base that locally counted steps are added to
     * for display.
     */
    public static int total_step = 0;
    /**
     * Steps counted locally since the last successful upload reset it; copied from
     * StepDetector.CURRENT_STEP by countStep and read by the minute thread.
     */
    public static int step_times = 0;


    private FrameLayout ll_step_counter;
    private ImageView ivHome, ivMenu;
    private TextView tvSelect;
    private TextView tv_main_total_money;
    private String preTime;
    private String curTime;
    /**
     * Null until the polling thread's first check, about 500 ms after start; btnSelect falls back
     * to a direct check in that case.
     */
    private Boolean isNetUseful;
    private Intent intent;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 means
     * the first press always shows it.
     */
    private long exitTime = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initView must run first because it creates the intent for the step counter service
        // started next.
        initView();
        startService(intent);//开启计步service
        Intent intentData = new Intent(MainActivity.this,HttpService.class);
        // isBackExit is cleared before HttpService starts; both exit paths set it to true before
        // starting that service again.
        editor.putBoolean("isBackExit",false);
        editor.commit();
        startService(intentData);//开启服务上传数据
        dataUpdateFirst();
        boolean isLogin = preferences.getBoolean("isLogin", false);
        if (isLogin) {//false没有登录，true已经登录
            FLAG = true;
        } else {
            FLAG = false;
        }

        toolBarAction(ivHome, ivMenu);

        //跳转显示计步详情页面
        ll_step_counter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guests are sent to login instead of the detail screen; btnSelect applies the
                // same check to two of its buttons.
                if (FLAG) {
                    Intent intent = new Intent(MainActivity.this, SportDetailActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), "请先登录再进行查看", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });


        new Thread(new Runnable() { //在非ui线程中动态更新步数的ui
            @Override
            public void run() {
                int temp = 0;
                // Loops for the life of the process: every 500 ms it refreshes the network state
                // and, while StepCounterService.FLAG is set, posts an empty message (what 0) so
                // the handler redraws.
                while (true) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    isNetUseful = NetworkUtils.isNetworkAvailable(getApplicationContext());
                    if (StepCounterService.FLAG) {    //运动已经开始
                        Message msg = new Message();
                        if (temp == StepDetector.CURRENT_STEP) {
                        } else {
                            temp = StepDetector.CURRENT_STEP;
                        }
                        handler.sendMessage(msg);//更新ui

                    }
                }
            }
        }).start();


        new Thread(new Runnable() {//线程上传数据
            int endTimes;

            @Override
            public void run() {  //任务：一分钟内对比一次 的步数
                while (true) {
                    //1.记录下此刻的步数
                    int preStep = MainActivity.step_times;

                    try {
                        Thread.sleep(60000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    int curStep = MainActivity.step_times;//定时60秒之后得到的步数

                    // Example: 40 steps before the sleep and 45 after give 5, below 10, so
                    // endTimes is 1 and the handler may upload; 40 and 80 give 40 and endTimes 0.
                    int steps = curStep - preStep;//得到一分钟内的 步数差值！！！


                    if (steps < 10) {//如果前后步数差值之间 没有增加 10 以上 说明用户已经停止运动，传递标志位为1给后台
                        endTimes = 1;
                    } else {//如果差值有10以上，说明用户仍然在运动，传递标志为0给后台
                        endTimes = 0;
                    }
                    Log.d("====", "步数差值" + steps);
                    Message message = handler.obtainMessage();    //采用此方法可以避免new一个对象
                    // what 2 marks the minute check, and arg2 carries the stop flag.
                    message.what = 2;
                    message.arg2 = endTimes;
                    handler.sendMessage(message);
                }

            }
        }).start();

    }

    /**
     * Created in a field initializer of the activity, so it runs on the main thread's looper and
     * may touch views. Every message, of either kind, first refreshes step_times, the arc bar and
     * the saved stepTimes.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countStep();//得出将要传的数值
            bar2.setCurrentValues(total_step + step_times);

            editor.putString("stepTimes", step_times + "");
            editor.commit();
            float moneyCount = preferences.getFloat("moneyCount", 0);
            // A stored 0 leaves the text as it is, such as the value dataUpdateFirst formatted.
            if (moneyCount != 0.0f) {
                tv_main_total_money.setText(moneyCount + "");
            }


            if (msg.what == 2) {//一分钟上传一次数据
                if (msg.arg2 == 1) {       //如果有停止运动  并且步数大于10时！！！  开始上传数据
                    if (step_times > 10) {//如果步数大于10
                        // startDate is the end time of the last successful upload, or the
                        // first-launch time written by dataUpdateFirst, so each POST covers the
                        // interval since then.
                        String startSecond = preferences.getString("startDate", "");
                        String account = preferences.getString("account", "");
                        curTime = GetTimeUtils.getTimeSecond();

                        HttpUtils httpUtils = new HttpUtils();
                        initHttpUtils(httpUtils);
                        RequestParams params = new RequestParams();

                        params.addBodyParameter("account", account);
                        params.addBodyParameter("stepCount", step_times + "");
                        params.addBodyParameter("startDate", startSecond);
                        params.addBodyParameter("endDate", curTime);
                        //先获取获取时间转换日期格式并传递给后台
                        String strDate = GetTimeUtils.getTimeDay();
                        params.addBodyParameter("sdate", strDate);

                        String url = "https://stepserver.example/stepcount/opr";

                        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                String result = responseInfo.result;
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    String msg = jsonObject.getString("msg");
                                    int counter = jsonObject.getInt("counter");
                                    if (msg.equals("success")&&counter >0) {//如果从用户以前的数据中取到步数量值则赋值
                                        // Zeroing the detector and step_times while moving the
                                        // server count into total_step keeps the bar's total. For
                                        // example, with total 100 and 50 local steps, a reply of
                                        // 150 makes the bar show 150 + 0 and then grow from there.
                                        StepDetector.CURRENT_STEP = 0;
                                        step_times = 0;
                                        total_step = counter;

                                        editor.putString("stepTimes", "0");
                                        //数据上传到后台，记录上传到的时间，当用户再次运动时继续上传数据从上次时间到最新时间
                                        preTime = GetTimeUtils.getTimeSecond();
                                        editor.putString("startDate",preTime);
                                        editor.commit();

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Log.d("==times==", result);
                            }

                            @Override
                            public void onFailure(HttpException e, String s) {
                                Log.d("==endtimes==", s);
                            }
                        });
                        // This commit runs as soon as the request is queued, before any response
                        // arrives.
                        editor.commit();

                    }

                }
            }
        }
    };

    /*进入界面的时候 先获取 数据 并认证 用户信息 进入主界面后需要 初始化 第一次无数据 则先上传一次数据 存入用户第一次 开始使用 的时间*/
    private void dataUpdateFirst() {
        // Any value other than "1", including the default "ok" when the key is absent, triggers
        // the initial request.
        String strTag = preferences.getString("isFirstMain","ok");
        Log.d("==strTag==", "strTag===" + strTag);
        if(!strTag.equals("1")){

        HttpUtils httpUtils = new HttpUtils();
        initHttpUtils(httpUtils);
        RequestParams params = new RequestParams();
        String account = preferences.getString("account", "");
        params.addBodyParameter("account", account);
        // Zero steps over an empty interval; the reply supplies the stored counter, the money
        // balance and the account.
        params.addBodyParameter("stepCount", "0");
        String startTime = GetTimeUtils.getTimeSecond();
        params.addBodyParameter("startDate",startTime);
        params.addBodyParameter("endDate",startTime);

        String strDate = GetTimeUtils.getTimeDay();
        params.addBodyParameter("sdate", strDate);


        String url = "https://stepserver.example/stepcount/opr";

        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String msg = jsonObject.getString("msg");
                    int counter = jsonObject.getInt("counter");
                    float moneyCount =(float ) jsonObject.getDouble("moneyCount");
                    Log.d("====","moneyCount"+moneyCount);
                    // Shown rounded to two decimals, so 3.456 becomes "3.46"; the unrounded float
                    // is what gets stored.
                    String s = String.format("%.2f", moneyCount);
                    tv_main_total_money.setText(""+s);
                    String myAccount = jsonObject.getString("account");
                    Log.d("====","返回的Account"+myAccount);

                    // startTime becomes the start of the first interval the minute upload reports.
                    // These values are saved before msg is checked, so any reply that parses is
                    // stored even when it is not success. A missing key throws before anything is
                    // saved.
                    editor.putString("startDate",startTime);//首次调用此方法存储第一次的 时间 日期标记
                    editor.putFloat("moneyCount",moneyCount);
                    editor.putString("account",myAccount);

                    editor.commit();
                    // total_step only takes a positive server count; 0, or a reply that is not
                    // success, keeps its current value.
                    if (msg.equals("success")&&counter >0) {//如果从用户以前的数据中取到步数量值则赋值

                        total_step = counter;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.d("==第一次给的==", result);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // There is no retry: the user gets a toast and a dialog whose button only closes
                // it.
                Toast.makeText(MainActivity.this,"网络异常，请检查网络",Toast.LENGTH_SHORT).show();
                AlertDialog.Builder builder=new AlertDialog.Builder(MainActivity.this);
                builder.setMessage("网络异常，请检查网络并重新进入");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

    }


}

    /**
     * Must run before startService in onCreate because it creates intent. ivHome is disabled so it
     * ignores clicks on this screen.
     */
    private void initView() {
        intent = new Intent(this, StepCounterService.class);
        bar2 = (ColorArcProgressBar) findViewById(R.id.bar2);
        ivHome = (ImageView) findViewById(R.id.iv_home);
        ivHome.setImageResource(R.mipmap.records_logo);
        ivHome.setEnabled(false);
        tvSelect = (TextView) findViewById(R.id.tv_select);
        tvSelect.setText("今日溜达");

        ivMenu = (ImageView) findViewById(R.id.iv_menu);


        tv_main_total_money = (TextView) findViewById(R.id.tv_main_total_money);
        setType(tv_main_total_money);

        ll_step_counter = (FrameLayout) findViewById(R.id.ll_step_counter);//计步详情页面跳转
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("====","我开启了destroy服务上传数据");
        // Only a non-zero local count is saved and handed to HttpService with isBackExit true.
        // isFirstMain is reset to "ok" either way, so the next launch repeats dataUpdateFirst.
        if(step_times != 0) {
            editor.putString("stepTimes", step_times + "");
            editor.putString("isFirstMain","ok");
            editor.putBoolean("isBackExit",true);
            editor.commit();
            Intent service = new Intent(MainActivity.this, HttpService.class);
            startService(service);
            Log.d("====","我开启了服务上传数据");
        }
        editor.putString("isFirstMain","ok");
        editor.commit();
        // Moves to the home screen, then System.exit(0) ends the whole process, including both
        // polling threads.
        Intent exit = new Intent(Intent.ACTION_MAIN);
        exit.addCategory(Intent.CATEGORY_HOME);
        exit.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(exit);
        System.exit(0);
    }

    /**
     * Copies the detector's running count into step_times; the handler calls it before each redraw
     * and save.
     */
    private void countStep() {
        if ((StepDetector.CURRENT_STEP % 2) == 0) {
            step_times = StepDetector.CURRENT_STEP;
        } else {
            step_times = StepDetector.CURRENT_STEP + 1;
        }
        step_times = StepDetector.CURRENT_STEP;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to exit. super is not called for it, so the default back handling does
        // not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onRestart() {

        super.onRestart();
    }

    public void btnSelect(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_rank_list:

                if (FLAG) {
                    intent = new Intent(this, RankListActivity.class);
                } else {
                    Toast.makeText(getApplicationContext(), "请先登录再进行查看", Toast.LENGTH_SHORT).show();
                    intent = new Intent(this, LoginActivity.class);

                }
                startActivity(intent);
                break;
            case R.id.btn_friend_invite:
                if (FLAG) {
                    intent = new Intent(this, FriendInviteActivity.class);
                } else {
                    Toast.makeText(getApplicationContext(), "请先登录再进行查看", Toast.LENGTH_SHORT).show();
                    intent = new Intent(this, LoginActivity.class);

                }
                startActivity(intent);

                break;
            case R.id.btn_exchange:
                // isNetUseful is null until the polling thread's first pass, and the direct check
                // covers that gap. Without a network the user goes to GuideActivity with the extra
                // NET = 1.
                if (isNetUseful != null ? isNetUseful : NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    intent = new Intent(this, ExchangeActivity.class);
                } else {
                    intent = new Intent(this, GuideActivity.class);
                    intent.putExtra("NET", 1);
                }
                startActivity(intent);
                break;
        }
    }
    public void exit(){
        // Example: a first press at 10000 ms with exitTime 0 differs by over 2000, so it shows the
        // toast and stores 10000. A second press at 11500 differs by 1500 and exits.
        if (((System.currentTimeMillis()-exitTime) > 2000)) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            Log.d("====","我开启了Keydowndestroy服务上传数据");
            // Same save-and-upload sequence as onDestroy, run on the confirming second press.
            if(step_times != 0) {
                editor.putString("stepTimes", step_times + "");
                editor.putString("isFirstMain","ok");
                editor.putBoolean("isBackExit",true);
                editor.commit();
                Intent service = new Intent(MainActivity.this, HttpService.class);
                startService(service);
                Log.d("====","我开启了Keydownd服务上传数据");
            }
            editor.putString("isFirstMain","ok");
            editor.commit();
            Intent exit = new Intent(Intent.ACTION_MAIN);
            exit.addCategory(Intent.CATEGORY_HOME);
            exit.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(exit);
            System.exit(0);
        }
    }
}
