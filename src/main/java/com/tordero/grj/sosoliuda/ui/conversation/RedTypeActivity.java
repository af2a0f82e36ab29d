/*
 * Lets the user pick one of three red-packet kinds and then hands off to SendRedActivity. initUI
 * reads the group id, the payment attachment and the is_dynamic flag from the launching intent's
 * extras. It also wires the action bar's back and help buttons and loads the cached avatar.
 * onClick forwards those values together with a type code 1, 2 or 3, then closes this screen.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class RedTypeActivity extends SosoBaseActivity {

	@BindView(R.id.action_bar)
	ActionBar actionBar;
	@BindView(R.id.redtype_head)
	SimpleDraweeView redtypeHead;
	@BindView(R.id.redtype_psqhb)
	TextView redtypePsqhb;
	@BindView(R.id.redtype_pthb)
	TextView redtypePthb;
	@BindView(R.id.redtype_zdhb)
	TextView redtypeZdhb;
	public static final String INPUT_ID = "INPUT_ID";
	private String groupid;
	private String paymentattach;
	public boolean is_dynamic;

	@Override
	protected void initUI() {
		setContentView(R.layout.activity_redtype);
		// getExtras() is dereferenced without a check, so the launching intent must carry extras.
		// Missing keys only give null or false.
		groupid = this.getIntent().getExtras().getString(INPUT_ID);
		paymentattach  = this.getIntent().getExtras().getString("paymentattach");
		is_dynamic = getIntent().getExtras().getBoolean("is_dynamic");
		actionBar.addLeftTextView(R.string.red_title, R.drawable.back);
		actionBar.setLeftViewListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		actionBar.addRightImageView(R.drawable.red_wenhao);
		// The help icon opens WebViewActivity on the red-packet rules page, built from the shared
		// base URL with type=0.
		actionBar.setRightViewListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Bundle bundle = new Bundle();
				bundle.putInt("title", R.string.red_title);
				bundle.putString("url", SosoHttp.SHARE_URL+"RedPacketRule/GetRedPacketRule?type=0");
				JumperUtils.JumpTo(RedTypeActivity.this, WebViewActivity.class, bundle);
			}
		});
		// The avatar URL is read from the app-wide cache under "user_avatar". Nothing here fetches
		// it when absent.
		FrescoUtils.loadImage(SosoliudaApp.getACache().getAsString("user_avatar"), redtypeHead); 
	}

	@Override
	protected void initData() {

	}

	/**
	 * The id decides the INPUT_TYPE sent on. psqhb gives 1, pthb gives 2 and zdhb gives 3. The
	 * other three extras are the same in every case.
	 */
	@OnClick({ R.id.redtype_psqhb, R.id.redtype_pthb, R.id.redtype_zdhb })
	public void onClick(View arg0) {
		switch (arg0.getId()) {

		case R.id.redtype_psqhb:
			Bundle bundle1 = new Bundle();
			bundle1.putInt("INPUT_TYPE", 1);
			// In dynamic mode an empty id is sent in place of the group id. For example, with
			// is_dynamic true and groupid "42", INPUT_ID is "".
			bundle1.putString("INPUT_ID", is_dynamic ? "" : groupid);
			bundle1.putBoolean("is_dynamic", is_dynamic);
			bundle1.putString("paymentattach", paymentattach);
			JumperUtils.JumpTo(RedTypeActivity.this, SendRedActivity.class, bundle1);
			break;
		case R.id.redtype_pthb:
			Bundle bundle2 = new Bundle();
			bundle2.putInt("INPUT_TYPE", 2);
			bundle2.putString("INPUT_ID", is_dynamic ? "" : groupid);
			bundle2.putBoolean("is_dynamic", is_dynamic);
			bundle2.putString("paymentattach", paymentattach);
			JumperUtils.JumpTo(RedTypeActivity.this, SendRedActivity.class, bundle2);
			break;
		case R.id.redtype_zdhb:
			Bundle bundle3 = new Bundle();
			bundle3.putInt("INPUT_TYPE", 3);
			bundle3.putString("INPUT_ID", is_dynamic ? "" : groupid);
			bundle3.putBoolean("is_dynamic", is_dynamic);
			bundle3.putString("paymentattach", paymentattach);
			JumperUtils.JumpTo(RedTypeActivity.this, SendRedActivity.class, bundle3);
			break;
		}
		// finish() runs after any click, even one with an id not matched above, so this screen
		// never stays on the back stack under SendRedActivity.
		finish();
	}

}
