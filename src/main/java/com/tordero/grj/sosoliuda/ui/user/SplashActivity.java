/*
 * Entry screen that shows a background chosen by channel, then inspects the launching intent. A
 * single-image share, a shared-parameter link, shared text, view links to orders or goods, and a
 * multi-image share each route to login or a target screen. Every handled case finishes at once.
 * Any other intent falls through to a 2-second delay that opens SplashActivity2. Image cases store
 * absolute paths in the static SosoliudaApp.imageUris, and the cached user_id decides whether
 * login comes first.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.friends.App3rdShareActivity;
import com.tordero.grj.sosoliuda.ui.mall.GoodDetailActivity1;
import com.tordero.grj.sosoliuda.ui.user.order.OrderActivity;
import com.tordero.grj.sosoliuda.utils.DeviceInfoUtils;
import com.tordero.grj.sosoliuda.utils.ImageCropUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
import com.tordero.grj.sosoliuda.utils.SignoutUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import io.rong.imkit.XanaShareInfo;

import java.util.ArrayList;

public class SplashActivity extends SosoBaseActivity {
    @BindView(R.id.bg_iv)
    ImageView bgIv;
    /**
     * True while the activity is paused; the delayed task reads it to decide whether to open the
     * next screen.
     */
    private boolean isSplash;
	
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_splash);
    }
    
    @Override
    protected void initData() {
    	String channel = DeviceInfoUtils.getChannel();
    	// Only the "c360" channel gets splash_main; every other channel, including null, gets
    	// shanping.
    	if("c360".equals(channel)){
    		bgIv.setImageResource(R.drawable.splash_main);
    	}else{
    		bgIv.setImageResource(R.drawable.shanping);
    	}
    	Intent intent = getIntent();
		String action = intent.getAction();
		String type = intent.getType();
		Uri uridata = getIntent().getData();
		if(uridata != null){
			LogUtils.e("uri", uridata.toString());
		}
		// Reset before any branch, so paths left from an earlier share can't reach
		// jumpToTargetActivity; each image branch builds a new list.
		SosoliudaApp.imageUris  = null;
		if (Intent.ACTION_SEND.equals(action)) {
			// A send without a MIME type carries its payload as query parameters on the data URI.
			// These are copied into XanaShareInfo, with appname stored in remark.
			if (TextUtils.isEmpty(type)) {
				String queryType = getIntent().getData().getQueryParameter(
						"type");
				String title = getIntent().getData().getQueryParameter("title");
				String summary = getIntent().getData().getQueryParameter(
						"summary");
				String downloadurl = getIntent().getData().getQueryParameter(
						"downloadurl");
				String icon = getIntent().getData()
						.getQueryParameter("icon");
				String icon1 = getIntent().getData().getQueryParameter(
						"icon1");
				String jumpeto = getIntent().getData().getQueryParameter(
						"jumpeto");
				String appname = getIntent().getData().getQueryParameter(
						"appname");
				LogUtils.e("甲醛鼠分享", "type:" + queryType + ";jumpeto:" + jumpeto
						+ ";title:" + title + ";summary:" + summary
						+ ";downloadurl:" + downloadurl + ";icon:" + icon
						+ ";icon1:" + icon1);
				XanaShareInfo xanaShareInfo = new XanaShareInfo();
				xanaShareInfo.type1 = queryType;
				xanaShareInfo.title = title;
				xanaShareInfo.summary = summary;
				xanaShareInfo.downloadurl = downloadurl;
				xanaShareInfo.icon = icon;
				xanaShareInfo.icon1 = icon1;
				xanaShareInfo.jumpeto = jumpeto;
				xanaShareInfo.remark = appname;
				jumpToShareActivity(xanaShareInfo);
				finish();
				return;
			} else if (type.startsWith("image/")) {
				// The single image comes from EXTRA_STREAM. If it is null, no branch returns and
				// the delayed splash path runs.
				Uri imageUri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
				if (imageUri != null) {
					SosoliudaApp.imageUris = new ArrayList<>();
					SosoliudaApp.imageUris.add(ImageCropUtils.getImageAbsolutePath(this, imageUri));
					Uri data = getIntent().getData();
					// Only jumpeto=liudaquan on the data URI turns the image into a circle share
					// with fixed title and summary; otherwise it goes through the ordinary
					// image-share routing.
					if(data != null && "liudaquan".equals(data.getQueryParameter("jumpeto"))){
						LogUtils.e("甲醛鼠分享", "图片分享");
						XanaShareInfo xanaShareInfo = new XanaShareInfo();
						xanaShareInfo.icon = ImageCropUtils.getImageAbsolutePath(this, imageUri);
						xanaShareInfo.type1 = data.getQueryParameter("type");
						xanaShareInfo.title = "雨辰甲醛检测鼠";
						xanaShareInfo.summary = "雨辰甲醛检测鼠";
						xanaShareInfo.jumpeto = "liudaquan";
						jumpToShareActivity(xanaShareInfo);
					}else{
						jumpToTargetActivity();
					}
					
					finish();
					return;
				}
			} else if (type.equals("text/plain")) {
				// Shared plain text is handed on with the original intent, extras included.
				jumpToApp3rdShareActivity();
				finish();
				return;
			}
		} else if (Intent.ACTION_VIEW.equals(action)) {// 用于第三方到搜搜
			// A typeless view link acts only for a logged-in user, meaning a cached user_id above
			// 0. jumpeto=orderlist opens MainActivity and then OrderActivity with empty status
			// filters. Otherwise a goodid opens MainActivity and then GoodDetailActivity1; for
			// example, goodid=42 with user_id 7 passes good_id "42". If neither matches, the
			// delayed splash path runs.
			if (TextUtils.isEmpty(type)) {
				String userId = SosoliudaApp.getACache().getAsString("user_id");
				String good_id = getIntent().getData().getQueryParameter(
						"goodid");
				String jumpeto = getIntent().getData().getQueryParameter(
						"jumpeto");
				if (!TextUtils.isEmpty(jumpeto) && !TextUtils.isEmpty(userId)
						&& Integer.parseInt(userId) > 0
						&& "orderlist".equals(jumpeto)) {
					SignoutUtils.getInstance().exit();
					// 跳转到主页
					JumperUtils.JumpTo(this, MainActivity.class);
					// 跳转到订单列表
					Bundle bundle = new Bundle();
					bundle.putString("status", "");
					bundle.putString("comment_status", "");
					JumperUtils.JumpTo(this, OrderActivity.class, bundle);
					finish();
					return;
				} else if (!TextUtils.isEmpty(good_id)
						&& !TextUtils.isEmpty(userId)
						&& Integer.parseInt(userId) > 0) {
					SignoutUtils.getInstance().exit();
					JumperUtils.JumpTo(this, MainActivity.class);
					
					Bundle bundle = new Bundle();
					bundle.putString("good_id", good_id);
					JumperUtils.JumpTo(this, GoodDetailActivity1.class, bundle);
					finish();
					return;
				}
			} else if (type.startsWith("image/")) {
				// For a viewed image the data URI itself is the image, not EXTRA_STREAM.
				Uri imageUri = intent.getData();
				if (imageUri != null) {
					SosoliudaApp.imageUris = new ArrayList<>();
					SosoliudaApp.imageUris.add(ImageCropUtils.getImageAbsolutePath(this, imageUri));
					jumpToTargetActivity();
					finish();
					return;
				}
			}
		} else if (Intent.ACTION_SEND_MULTIPLE.equals(action)
				&& !TextUtils.isEmpty(type) && type.startsWith("image/")) {
			ArrayList<Uri> imageUris = intent
					.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
			if (imageUris != null && imageUris.size() > 0) {
				// More than 9 images shows a toast and finishes without routing. 1 to 9 are
				// converted in order, for example 3 URIs give 3 paths. A null or empty list falls
				// through to the delayed splash path.
				if(imageUris.size() > 9){
					ToastUtils.toastSingle("最多支持分享9张图片");
					finish();
					return;
				}
				SosoliudaApp.imageUris = new ArrayList<>();
				for (int i = 0; i < imageUris.size(); i++) {
					SosoliudaApp.imageUris.add(ImageCropUtils.getImageAbsolutePath(this, imageUris.get(i)));
				}
				jumpToTargetActivity();
				finish();
				return;
			}
		}
    	// After 2000 ms the activity always finishes. SplashActivity2 is started only if the
    	// activity was not paused in the meantime.
    	new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            	if(!isSplash){
	                SignoutUtils.getInstance().exit();
	                Intent intent =new Intent(SplashActivity.this, SplashActivity2.class);
	                startActivity(intent);
            	}
                finish();
            }
        },2000);
    }
    
    /**
     * 跳转
     */
    private void jumpToTargetActivity() {
		// A missing user_id or one below 1 goes to LoginActivity. A logged-in user with at least
		// one stored path goes to SoSoShareActivity. A logged-in user with an empty list starts
		// nothing.
		String userId = SosoliudaApp.getACache().getAsString("user_id");
		if (userId == null || Integer.parseInt(userId) < 1) {
			SignoutUtils.getInstance().exit();
			Intent intent = new Intent(this, LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} else {
			if(SosoliudaApp.imageUris != null && SosoliudaApp.imageUris.size() > 0){
				SignoutUtils.getInstance().exit();
				Intent intent = new Intent(this, SoSoShareActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		}
	}
    
    /**
     * 分享信息跳转
     */
    private void jumpToShareActivity(XanaShareInfo xanaShareInfo) {
		// When not logged in, the share info rides to LoginActivity under "xanaInfo". When logged
		// in, "soosoa" opens SoSoShareActivity with AtyClazz 13, "liudaquan" goes to ShareUtil's
		// circle share, and any other jumpeto starts nothing.
		String userId = SosoliudaApp.getACache().getAsString("user_id");
		if (userId == null || Integer.parseInt(userId) < 1) {
			SignoutUtils.getInstance().exit();
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("xanaInfo", xanaShareInfo);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} else {
			SignoutUtils.getInstance().exit();
			if("soosoa".equals(xanaShareInfo.jumpeto)){
				Intent intent = new Intent(this, SoSoShareActivity.class);
				intent.putExtra("xanaInfo", xanaShareInfo);
				intent.putExtra("AtyClazz", 13);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}else if("liudaquan".equals(xanaShareInfo.jumpeto)){
				ShareUtil.shareFromXanaToCircle(this, xanaShareInfo);
			}
		}
	}
    
    /**
     * 从第三方跳转
     */
    private void jumpToApp3rdShareActivity() {
		String userId = SosoliudaApp.getACache().getAsString("user_id");
		if (userId == null || Integer.parseInt(userId) < 1) {
			SignoutUtils.getInstance().exit();
			// The launching intent is reused and retargeted with setClass, so its action, type and
			// shared text reach the next screen; the login route also flags isFromApp3rdShare.
			Intent intent = getIntent();
			intent.setClass(this, LoginActivity.class);
			intent.putExtra("isFromApp3rdShare", true);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} else {
			SignoutUtils.getInstance().exit();
			Intent intent = getIntent();
			intent.setClass(this, App3rdShareActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	}
    
    @Override
    protected void onResume() {
    	super.onResume();
    	// Cleared on resume, so the delayed task does start the next screen if the splash is back
    	// in front when it runs.
    	isSplash = false;
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	isSplash = true;
    }
	
	@Override
    protected void onDestroy() {
        // Drops the background drawable from the view before the activity goes away.
        bgIv.setImageResource(0);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	      // The first back press returns true and is consumed, so back does not close the splash;
	      // repeats and other keys return false without calling super.
	      return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
	}
}
