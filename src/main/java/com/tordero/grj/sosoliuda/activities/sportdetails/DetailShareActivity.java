/*
 * Shows one day's or one month's step count and money figure, then shares an invite link to WeChat
 * friends, WeChat Moments or QZone through ShareSDK. The "tagShare" intent extra picks the mode.
 * "dayShare" posts the account and date to the daily endpoint; any other value posts the account
 * and year-month to the monthly endpoint. Both paths fill tv_share_step and tv_share_money from
 * the JSON reply. For the WeChat shares, results arrive in onComplete, onError or onCancel and are
 * posted as messages to handleMessage, which shows a toast.
 */
package com.tordero.grj.sosoliuda.activities.sportdetails;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.activities.BaseActivity;
import com.tordero.grj.sosoliuda.activities.MainActivity;
import com.tordero.grj.sosoliuda.utils.FormatUtils;
import com.tordero.grj.sosoliuda.utils.GetTimeUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//分享
public class DetailShareActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener, Handler.Callback {
	private ImageView ivHome_detail_share;
	private TextView tvSelect_detail_share;
	private ImageView ivMenu_detail_share;
	private Button btn_share_weixin;
	private Button btn_share_youquan;//朋友圈
	private Button btn_share_koukou;//空间
	private TextView tv_share_date;
	private TextView tv_share_step;
	private TextView tv_share_money;
	/**
	 * Set once from the intent in initData; onClick reads it again when choosing the share text.
	 */
	private String tagShare;
	private static final int MSG_TOAST = 1;
	/**
	 * Used as msg.what for every share-result message, while arg1 carries the outcome.
	 */
	private static final int MSG_ACTION_CCALLBACK = 2;
	private static final int MSG_CANCEL_NOTIFY = 3;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_share);
		ShareSDK.initSDK(this);
		initView();
		initData();
		btnBack(ivHome_detail_share);
		btnSettings(ivMenu_detail_share);
		btn_share_weixin.setOnClickListener(this);
		btn_share_youquan.setOnClickListener(this);
		btn_share_koukou.setOnClickListener(this);
	}

	private void initData() {

		Intent intent = getIntent();
		tagShare = intent.getStringExtra("tagShare");
		// The "tagShare" extra must be present, because equals is called on it directly; the day
		// extras are expected to arrive already two-digit padded.
		if(tagShare.equals("dayShare")){ //从day2Share过来进行按日分享的操作
			//如果要传过去的字符串必须是两位数
			String day2ShareYear = intent.getStringExtra("day2ShareYear");
			String day2ShareMonth = intent.getStringExtra("day2ShareMonth");
			String day2ShareDay = intent.getStringExtra("day2ShareDay");
			// Sent as sdate and later compared with GetTimeUtils.getTimeDay(), so its format must
			// match that method's output for the today check to succeed.
			final String requestDate = day2ShareYear + "-" + day2ShareMonth + "-" + day2ShareDay;
			tv_share_date.setText(day2ShareYear + "年" + day2ShareMonth + "月" + day2ShareDay + "日");
			String account = preferences.getString("account", "");
			HttpUtils httpUtils = new HttpUtils();
			BaseActivity.initHttpUtils(httpUtils);
			RequestParams params = new RequestParams();
			params.addBodyParameter("account", account);
			params.addBodyParameter("sdate", requestDate);
			httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.example/stepcount/daily", params, new RequestCallBack<String>() {

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					String result = responseInfo.result;
					String timeDay = GetTimeUtils.getTimeDay();//获取当前时间
					Log.d("==分享的日数据==", result);
					try {
						JSONObject jsonObject = new JSONObject(result);
						String msg = jsonObject.getString("msg");

						if (msg.equals("success")) {
							JSONObject jsonobj = jsonObject.getJSONObject("result");
							int counter = jsonobj.getInt("counter");
							// For the current day, the in-memory count MainActivity.step_times is
							// added to the server's counter; other days show the server value
							// alone.
							if (requestDate.equals(timeDay)) {
								int steps = counter + MainActivity.step_times;
								tv_share_step.setText("" + steps);
								// Money is steps divided by 10000 and rounded to two decimals. For
								// example, 12345 steps gives 1.2345; times 100 it rounds to 123,
								// which displays as 1.23.
								float money = (float) (steps * 1.0 / 10000);
								money = (float) Math.round(money * 100) / 100;
								tv_share_money.setText("" + money);
							} else {
								tv_share_step.setText("" + counter);
								float money = (float) (counter * 1.0 / 10000);
								money = (float) Math.round(money * 100) / 100;
								tv_share_money.setText("" + money);
							}

						} else {
							// Any msg other than "success" shows zeros; a JSON parse error is only
							// printed and leaves the labels unchanged.
							tv_share_step.setText("0");
							tv_share_money.setText("0.00");

						}

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure(HttpException error, String msg) {
					Toast.makeText(DetailShareActivity.this, "网络异常，稍后请重试", Toast.LENGTH_SHORT).show();
				}
			});
		}else{//从month2Share过来进行按月分享的操作
			String month2ShareYear = intent.getStringExtra("month2ShareYear");
			String month2ShareMonth = intent.getStringExtra("month2ShareMonth");
			final String monthData = month2ShareYear+"-"+month2ShareMonth;
			tv_share_date.setText(month2ShareYear+"年"+month2ShareMonth+"月");
			String account = preferences.getString("account", "");
			HttpUtils httpUtils = new HttpUtils();
			BaseActivity.initHttpUtils(httpUtils);
			RequestParams params = new RequestParams();
			params.addBodyParameter("account", account);
			params.addBodyParameter("sdate", monthData);
			httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.example/stepcount/monthly", params, new RequestCallBack<String>() {

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					String result = responseInfo.result;
					Log.d("==月记录分享信息==",result);
					try {
						JSONObject jsonObject = new JSONObject(result);
						String msg = jsonObject.getString("msg");
						if(msg.equals("success")){
							JSONArray jsonArray = jsonObject.getJSONArray("result");
							int allSteps = 0;
							float allMoney = 0 ;
							int days = GetTimeUtils.getDays(month2ShareYear, month2ShareMonth);
							// Sums counter and amount over every returned entry. Both fields
							// arrive as strings and are parsed, so a non-numeric value raises
							// NumberFormatException, which the JSONException handler does not
							// catch.
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject jsonobj = jsonArray.getJSONObject(i);
								String counter = jsonobj.getString("counter");
								String amount = jsonobj.getString("amount");
								int steps = Integer.valueOf(counter);
								allSteps = allSteps + steps;
								float money = Float.valueOf(amount);
								allMoney = allMoney + money;
							}
							//按当月天数求日均
							tv_share_step.setText(""+allSteps/days);
							// Steps use integer division and drop the remainder, so 62000 steps
							// over 31 days gives 2000. Money is averaged as a float and rounded to
							// two decimals, so 38.5 over 31 days is 1.2419…, shown as 1.24.
							float averageMoney = allMoney/days;
							averageMoney = (float) (Math.round(averageMoney*100))/100;
							tv_share_money.setText(averageMoney+"");
						}else{
							// Unlike the daily branch, an unsuccessful monthly reply also shows a
							// "no record" toast.
							tv_share_step.setText("0");
							tv_share_money.setText("0.00");
							Toast.makeText(DetailShareActivity.this, "无记录", Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				@Override
				public void onFailure(HttpException error, String msg) {
					Toast.makeText(DetailShareActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
				}
			});
		}
	

	}

	private void initView() {
		ivHome_detail_share = (ImageView) findViewById(R.id.iv_home_detail_share);
		tvSelect_detail_share = (TextView) findViewById(R.id.tv_select_detail_share);
		tvSelect_detail_share.setText("溜达分享");
		ivMenu_detail_share = (ImageView) findViewById(R.id.iv_menu_detail_share);
		tv_share_date = (TextView) findViewById(R.id.tv_share_date);
		// The three figure labels are styled with setType. The date set here is only shown until
		// initData, which runs afterwards, replaces it with the requested day or month.
		setType(tv_share_date);
		String timeDayWord = GetTimeUtils.getTimeDayWord();//用getTimeDayWord再设置
		tv_share_date.setText(timeDayWord);
		tv_share_step = (TextView) findViewById(R.id.tv_share_step);
		setType(tv_share_step);
		tv_share_money = (TextView) findViewById(R.id.tv_share_money);
		setType(tv_share_money);
		btn_share_weixin = (Button) findViewById(R.id.btn_share_weixin);
		btn_share_youquan = (Button) findViewById(R.id.btn_share_youquan);
		btn_share_koukou = (Button) findViewById(R.id.btn_share_koukou);
	}
	@Override
	public void onClick(View v) {
		String strAccount = preferences.getString("account", "");
		String timeSecond = GetTimeUtils.getTimeSecondWeb();//获取秒级时间戳
		// Every platform links to this URL, built from the stored account and a seconds timestamp,
		// so each click produces a fresh link.
		String inviteUrl = "https://web.example/user/toregisterindex?user_id="+strAccount+"&ts="+timeSecond;
		
		ShareSDK.initSDK(this);
		int id = v.getId();
		String curStep = tv_share_step.getText().toString();//当前步数
		String curMoney = tv_share_money.getText().toString();//当前金额
		//检查应用是否安装，如果没有安装提示用户
		boolean bWechatAvilible = FormatUtils.isWeixinAvilible(this);
		boolean bQQAvailible = FormatUtils.isQQClientAvailable(this);
		switch (id) {
		case R.id.btn_share_weixin://微信好友
			FormatUtils.btnClickAgain5(btn_share_weixin);
			if(bWechatAvilible){
				Wechat.ShareParams sp = new Wechat.ShareParams();
				sp.setTitle("嗖嗖溜达");
				// Both branches set the same text, so the mode does not change the WeChat message.
				if(tagShare.equals("dayShare")){
					sp.setText("“嗖嗖溜达”，走路就能赚钱！兑换超值礼品，惊喜天天有！");
				}else{
					sp.setText("“嗖嗖溜达”，走路就能赚钱！兑换超值礼品，惊喜天天有！");
				}
				sp.setImageUrl("https://mmbiz.qlogo.cn/mmbiz/WAEEJWYoQclertvpuFWY4t7U9IoFlz8xMKDC81axrKjvQydXogZnhu8icQfrGjIGBbdmw9IJ1EgSibvyiaAHKgBAg/0?wx_fmt=png");
				sp.setUrl(inviteUrl);
				// SHARE_WEBPAGE shares a link card built from the title, text, image and URL set
				// above.
				sp.setShareType(Platform.SHARE_WEBPAGE);
				Platform friend = ShareSDK.getPlatform(this, Wechat.NAME);
				// 设置分享事件回调
				// 注册一个事件回调，用于处理发送微信好友消息的结果
				friend.setPlatformActionListener(this);
				friend.share(sp);
			}else{
				Toast.makeText(this, "您的版本过低或者未安装微信客户端", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btn_share_youquan://朋友圈
			FormatUtils.btnClickAgain5(btn_share_youquan);
			if(bWechatAvilible){
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setTitle("嗖嗖溜达");
				sp.setText("“嗖嗖溜达”，走路就能赚钱！兑换超值礼品，惊喜天天有！");
				sp.setImageUrl("https://mmbiz.qlogo.cn/mmbiz/WAEEJWYoQclertvpuFWY4t7U9IoFlz8xMKDC81axrKjvQydXogZnhu8icQfrGjIGBbdmw9IJ1EgSibvyiaAHKgBAg/0?wx_fmt=png");
				sp.setUrl(inviteUrl);
				// Moments uses the generic Platform.ShareParams with the same fields as the friend
				// share; only the platform taken from ShareSDK differs.
				sp.setShareType(Platform.SHARE_WEBPAGE);
				Platform weixinFriend = ShareSDK.getPlatform(this, WechatMoments.NAME);
				// 设置分享事件回调
				// 注册一个事件回调，用于处理发送WechatMoments消息的结果
				weixinFriend.setPlatformActionListener(this);
				weixinFriend.share(sp);
			}else{
				Toast.makeText(this, "您的版本过低或者未安装微信客户端", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btn_share_koukou:
			FormatUtils.btnClickAgain5(btn_share_koukou);
			if(bQQAvailible){
				QZone.ShareParams sp = new QZone.ShareParams();
				sp.setTitle("嗖嗖溜达");
				// QZone receives the invite link through setTitleUrl and setSiteUrl rather than
				// setUrl.
				sp.setTitleUrl(inviteUrl);
				if(tagShare.equals("dayShare")){
					sp.setText("“嗖嗖溜达”，走路就能赚钱！兑换超值礼品，惊喜天天有！");
				}else{
					sp.setText("“嗖嗖溜达”，走路就能赚钱！兑换超值礼品，惊喜天天有！");
				}
				sp.setImageUrl("https://mmbiz.qlogo.cn/mmbiz/WAEEJWYoQclertvpuFWY4t7U9IoFlz8xMKDC81axrKjvQydXogZnhu8icQfrGjIGBbdmw9IJ1EgSibvyiaAHKgBAg/0?wx_fmt=png");
				sp.setSite("嗖嗖溜达");
				sp.setSiteUrl(inviteUrl);
				Platform qzone = ShareSDK.getPlatform(QZone.NAME);
				qzone.share(sp);
			}else{
				Toast.makeText(this, "您的版本过低或者未安装QQ客户端", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
	 // 分享成功的处理
	 @Override
	 public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
	  // The outcome is packed into a Message with arg1=1 and passed to UIHandler with this
	  // activity as the Handler.Callback, so the toast is shown from handleMessage instead of
	  // here.
	  Message msg = new Message();
	  msg.what = MSG_ACTION_CCALLBACK;
	  msg.arg1 = 1;
	  msg.arg2 = action;
	  msg.obj = plat;
	  UIHandler.sendMessage(msg, this);
	 }
	 
	 // 分享失败的处理
	 @Override
	 public void onError(Platform plat, int action, Throwable t) {
	  // The stack trace is printed, and obj carries the Throwable rather than the platform; arg1=2
	  // marks failure.
	  t.printStackTrace();
	  Message msg = new Message();  
	  msg.what = MSG_ACTION_CCALLBACK; 
	  msg.arg1 = 2;
	  msg.arg2 = action;
	  msg.obj = t;
	  UIHandler.sendMessage(msg, this);
	 }
	 
	 // 分享取消的处理
	 @Override
	 public void onCancel(Platform plat, int action) {
	  Message msg = new Message();
	  msg.what = MSG_ACTION_CCALLBACK;
	  // arg1=3 marks a cancelled share; the other fields match onComplete.
	  msg.arg1 = 3;
	  msg.arg2 = action;
	  msg.obj = plat;
	  UIHandler.sendMessage(msg, this);
	 }
    // 按arg1提示分享结果：1成功，2失败，3取消
	 @Override
	 public boolean handleMessage(Message msg) { 
	  // Only arg1 is read, so what, arg2 and obj have no effect on the toast. Returning false
	  // reports the message as not consumed.
	  switch(msg.arg1) {
	  case 1: {
	   Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
	   System.out.println("分享回调成功------------");
	  }
	   break;
	  case 2:
	  {
	   Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
	  }
	   break;
	  case 3:
	  { 
	   Toast.makeText(this, "分享取消", Toast.LENGTH_SHORT).show();
	  }
	   break;
	  }
	  return false;
	 }
	
	
	
}
