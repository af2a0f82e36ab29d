/*
 * Shows a step ranking screen with two tabs, each loading its rows from a different POST endpoint.
 * onCreate builds the views and fetches the left tab's data; onClick swaps the tab colors and
 * icons, clears the current rows and calls getDataRankList with the other URL. Each fetch replaces
 * the shared list field, and its callback fills the header views from the first JSON entry and
 * builds a new RankListAdapter from the rest. The list field also acts as a token, so only the
 * latest request may update the screen.
 */
package com.tordero.grj.sosoliuda.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.adapters.RankListAdapter;
import com.tordero.grj.sosoliuda.bean.RankListBean;
import com.tordero.grj.sosoliuda.utils.GetTimeUtils;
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

public class RankListActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivHome, ivMenu;
    private TextView tvSelect, tv_rank_left, tv_rank_right, tv_first_name, tv_first_ranklist, tv_first_steps, tv_first_money, tv_rank_left_friend, tv_rank_right_total;
    private LinearLayout ll_rank_left, ll_rank_right;
    private ImageView iv_rank_head_pic, ivChecked, ivUnchecked;
    private ListView listView;
    /**
     * True while the left tab is chosen; the re-enable timers read it when they finish, so a tab
     * switch within that second changes what they do.
     */
    private Boolean left = true;
    /**
     * Replaced with a new list by every getDataRankList call; onClick reads it, so it must already
     * be set, which the first fetch in onCreate ensures.
     */
    private List<RankListBean> list;
    private RankListAdapter adapter;
    /**
     * Six header pictures; initView picks one at random each time the screen is created.
     */
    private int[] imgArr = {R.mipmap.paihangban_1, R.mipmap.paihangban_2, R.mipmap.paihangban_3, R.mipmap.paihangban_4, R.mipmap.paihangban_5, R.mipmap.paihangban_6};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_list);
        // Views must be looked up before toolBarAction and the first fetch use them.
        initView();
        toolBarAction(ivHome, ivMenu);
        //首次默认地址
        getDataRankList("https://rank.example/app/mytop/getMyLastDayTopList.mobile");
        // Listeners are attached after the first fetch has assigned list, since onClick calls
        // list.size().
        ll_rank_left.setOnClickListener(this);
        ll_rank_right.setOnClickListener(this);
    }

    /**
     * Starts an asynchronous POST to url and, on success, fills the header and the rows. Calling
     * it again before an earlier response arrives turns that earlier response into a no-op,
     * because the fresh list replaces the field the callback compares against.
     */
    private void getDataRankList(String url) {
        list = new ArrayList<RankListBean>();
        // This request's own list, captured so the callback can tell whether a newer request has
        // started since.
        final List<RankListBean> rankList = list;
        final HttpUtils httpUtils = new HttpUtils();
        initHttpUtils(httpUtils);
        RequestParams params = new RequestParams();
        String strAccount = preferences.getString("account", "");
        // The account is sent only when one is stored; with no saved account the request goes out
        // without v_account.
        if (!strAccount.equals("")) {
            params.addBodyParameter("v_account", strAccount);
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A later call has swapped list for a new object, so this response is stale and is
                // dropped.
                if (rankList != list) {
                    return;
                }
                String result = responseInfo.result;
                Log.d("==排行榜==", String.valueOf(result));
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int msgResult = jsonObject.getInt("result");
                        // Only result == 1 counts as success; other codes, and a success with an
                        // empty data array, leave the screen unchanged.
                        if (msgResult == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            int length = jsonArray.length();
                            if (length >= 1) {
                                JSONObject first = jsonArray.getJSONObject(0);
                                //第一名数据
                                String firstNickName = first.getString("nickName");
                                tv_first_name.setText(firstNickName);
                                int firstRowNo = first.getInt("rowNo");
                                // The first entry's rowNo is shown as it is, except 0, which is
                                // shown as rank 1; for example, rowNo 7 shows rank 7.
                                if (firstRowNo == 0) {
                                    tv_first_ranklist.setText("第1名");
                                } else {
                                    tv_first_ranklist.setText("第" + firstRowNo + "名");
                                }
                                int firstStepCounter = first.getInt("stepCounter");
                                tv_first_steps.setText(firstStepCounter + "");
                                String firstRewardMoney = first.getString("rewardMoney");
                                // rewardMoney arrives as a string and is reformatted to two
                                // decimals, so "3.5" is shown as 3.50.
                                float firstMoney = Float.valueOf(firstRewardMoney);
                                String firstFormatted = String.format("%.2f", Float.valueOf(firstMoney));
                                tv_first_money.setText(firstFormatted);
                                if (length > 1) {
                                    // Entries after the first become rows numbered by their array
                                    // index, so a four-entry array shows the header entry plus
                                    // rows 1, 2 and 3; rowNo is not used for these rows.
                                    for (int i = 1; i < length; i++) {
                                        JSONObject item = jsonArray.getJSONObject(i);
                                        RankListBean rankListBean = new RankListBean();
                                        rankListBean.setTvNum(i + "");
                                        String nickName = item.getString("nickName");
                                        rankListBean.setTvNickname(nickName);
                                        int stepCounter = item.getInt("stepCounter");
                                        rankListBean.setTvSteps(stepCounter + "");
                                        String rewardMoney = item.getString("rewardMoney");
                                        float money = Float.valueOf(rewardMoney);
                                        String formatted = String.format("%.2f", Float.valueOf(money));
                                        rankListBean.setTvMoney(formatted);
                                        list.add(rankListBean);
                                    }
                                    // A new adapter is built on every successful fetch, wrapping
                                    // this request's list.
                                    adapter = new RankListAdapter(RankListActivity.this, list);
                                    adapter.notifyDataSetChanged();
                                    listView.setAdapter(adapter);
                                } else {
                                    // Only the header entry came back, so there are no rows to
                                    // show.
                                    Toast.makeText(RankListActivity.this, "暂无好友数据", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A null body shows this toast; a body that fails to parse only prints the
                    // stack trace.
                    Toast.makeText(RankListActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                }
                Log.d("==排行榜==", String.valueOf(result));
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Failures are only logged; the header keeps whatever it showed before.
                Log.d("==排行榜==", "error");
            }
        });
    }


    /**
     * Looks up every view used later and sets the fixed texts; both tab labels get the same date
     * string.
     */
    private void initView() {
        ivHome = (ImageView) findViewById(R.id.iv_home);
        tvSelect = (TextView) findViewById(R.id.tv_select);
        tvSelect.setText("溜达排行榜");
        ivMenu = (ImageView) findViewById(R.id.iv_menu);
        //两个标签的日期
        String timeDayPoint = GetTimeUtils.getLastDayPoint();
        tv_rank_left = (TextView) findViewById(R.id.tv_rank_left);
        tv_rank_left.setText(timeDayPoint);
        setType(tv_rank_left);
        tv_rank_right = (TextView) findViewById(R.id.tv_rank_right);
        tv_rank_right.setText(timeDayPoint);
        setType(tv_rank_right);
        //第一名
        tv_first_name = (TextView) findViewById(R.id.tv_first_name);
        tv_first_ranklist = (TextView) findViewById(R.id.tv_first_ranklist);
        tv_first_steps = (TextView) findViewById(R.id.tv_first_steps);
        setType(tv_first_steps);
        tv_first_money = (TextView) findViewById(R.id.tv_first_money);
        setType(tv_first_money);
        //两个标签的文字
        tv_rank_left_friend = (TextView) findViewById(R.id.tv_rank_left_friend);
        tv_rank_right_total = (TextView) findViewById(R.id.tv_rank_right_total);
        // Math.random() is below 1, so this yields 0 to 5, which is always a valid index into
        // imgArr.
        int random = (int) (Math.random() * 6);
        iv_rank_head_pic = (ImageView) findViewById(R.id.iv_rank_head_pic);
        iv_rank_head_pic.setImageResource(imgArr[random]);

        ivChecked = (ImageView) findViewById(R.id.iv_rank_checked);
        ivUnchecked = (ImageView) findViewById(R.id.iv_rank_unchecked);
        ll_rank_left = (LinearLayout) findViewById(R.id.ll_rank_left);
        ll_rank_right = (LinearLayout) findViewById(R.id.ll_rank_right);
        listView = (ListView) findViewById(R.id.lv_rank_list);
    }


    public void btnInviteFriend(View view) {
        Intent intent = new Intent(RankListActivity.this, FriendInviteActivity.class);
        startActivity(intent);
    }

    //两个点击事件的切换 onClick方法
    @Override
    public void onClick(View v) {
        // Both cases mirror each other: the tapped tab is disabled, the other is re-enabled a
        // second later if the choice has not changed, the rows are cleared, the matching endpoint
        // is fetched, and the colors and check icons swap.
        switch (v.getId()) {
            case R.id.ll_rank_left:
                left = true;
                if (left) {
                    ll_rank_left.setEnabled(false);
                }
                // The 1000 ms timer does nothing on its 500 ms ticks; onFinish re-enables the
                // right tab only if left is still chosen, so a tap on the right tab within that
                // second is not undone.
                new CountDownTimer(1000, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        if (left) {
                            ll_rank_right.setEnabled(true);
                        }
                    }
                }.start();
                // When the adapter wraps this list, clearing it and notifying empties the rows
                // while the new request is pending.
                if (list.size() > 0) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                // getDataRankList replaces list, so the cleared list is not filled again.
                getDataRankList("https://rank.example/app/mytop/getMyLastDayTopList.mobile");
                // The chosen tab uses blue (100, 143, 248) and the other gray (186, 186, 186); the
                // two icons trade images rather than moving.
                tv_rank_left.setTextColor(Color.argb(255, 100, 143, 248));
                tv_rank_left_friend.setTextColor(Color.argb(255, 100, 143, 248));
                ivChecked.setImageResource(R.mipmap.paihangbang_dangqianlanmu1);
                tv_rank_right.setTextColor(Color.argb(255, 186, 186, 186));
                tv_rank_right_total.setTextColor(Color.argb(255, 186, 186, 186));
                ivUnchecked.setImageResource(R.mipmap.paihangbang_dangqianlanmu2);

                break;
            case R.id.ll_rank_right:
                left = false;
                if (!left) {
                    ll_rank_right.setEnabled(false);
                }
                new CountDownTimer(1000, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        if (!left) {
                            ll_rank_left.setEnabled(true);
                        }
                    }
                }.start();
                if (list.size() > 0) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                // The right tab fetches a different ranking endpoint; everything else mirrors the
                // left case.
                getDataRankList("https://rank.example/app/mytop/getMyLastCountTopList.mobile");
                tv_rank_left.setTextColor(Color.argb(255, 186, 186, 186));
                tv_rank_left_friend.setTextColor(Color.argb(255, 186, 186, 186));
                ivChecked.setImageResource(R.mipmap.paihangbang_dangqianlanmu2);
                tv_rank_right.setTextColor(Color.argb(255, 100, 143, 248));
                tv_rank_right_total.setTextColor(Color.argb(255, 100, 143, 248));
                ivUnchecked.setImageResource(R.mipmap.paihangbang_dangqianlanmu1);

                break;
        }
    }

}
