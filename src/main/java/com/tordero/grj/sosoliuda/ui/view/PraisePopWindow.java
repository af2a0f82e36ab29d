/*
 * Shows a small popup next to a given view that lets the user toggle four reactions (zan, beng,
 * ti, hei) on a dynamic wall item and open the add-comment screen. initPop builds the popup, fills
 * each counter and icon from the bean, and wires the clicks. Each reaction click records its type
 * in priseType, calls setPraise with the opposite of the current flag, and dismisses the popup.
 * After a successful request, setPraise flips that flag, moves the count by one in both the bean
 * and the cached views, and posts EventBus events chosen by showComment. The bean is the caller's
 * own object, so its changed flags and counts are visible to the caller.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.DynamicResponseBean;
import com.tordero.grj.sosoliuda.model.bean.FriendTotalRankResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.friends.AddCommentActivity;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

import org.simple.eventbus.EventBus;

public class PraisePopWindow extends PopupWindow {
	private Activity mActivity;
	private View mView;
	private String showComment;
	/**
	 * The item being reacted to. Its id and userid identify the request, and its count and
	 * user_has fields are changed in place after a successful toggle.
	 */
	FriendTotalRankResponse.GetRanklistListResponseBean.DynamicWallBean dynamicWallBean;
	private TextView tv_zan_num,tv_beng_num,tv_ti_num,tv_hei_num;
	/**
	 * Reaction picked by the last click: 0 zan, 1 beng, 2 ti, 3 hei. It is sent as a string and
	 * read again in onNext to choose which counter to update.
	 */
	private int priseType;
	private ImageView iv_zan_num,iv_beng_num,iv_ti_num,iv_hei_num;

	/**
	 * 构造函数
	 */
	public PraisePopWindow(Activity context, View view,String isShowComment,FriendTotalRankResponse.GetRanklistListResponseBean.DynamicWallBean bean) {
		// Only stores the arguments. initPop must run before setPraise, because setPraise writes
		// to the views that initPop looks up.
		this.mActivity = context;
		this.mView = view;
		this.dynamicWallBean=bean;
		this.showComment=isShowComment;
	}

	/**
	 * 初始化
	 */
	public void initPop() {
		final View view = View.inflate(mActivity, R.layout.item_comment_pop, null);
		final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
		// User id read from the app cache; it is passed to the comment screen as muserid.
		final String mUserId= SosoliudaApp.getACache().getAsString("user_id");
		tv_zan_num=(TextView)view.findViewById(R.id.tv_zan_num);
		tv_beng_num=(TextView)view.findViewById(R.id.tv_beng_num);
		tv_ti_num=(TextView)view.findViewById(R.id.tv_ti_num);
		tv_hei_num=(TextView)view.findViewById(R.id.tv_hei_num);
		iv_zan_num=(ImageView)view.findViewById(R.id.iv_zan_num);
		iv_beng_num=(ImageView)view.findViewById(R.id.iv_beng_num);
		iv_ti_num=(ImageView)view.findViewById(R.id.iv_ti_num);
		iv_hei_num=(ImageView)view.findViewById(R.id.iv_hei_num);

		// Prefixing "" turns the numeric count into text; an int passed to setText on its own
		// would be read as a string resource id.
		tv_zan_num.setText(""+ dynamicWallBean.count_praise);
		tv_beng_num.setText(""+dynamicWallBean.count_flattery);
		tv_ti_num.setText(""+dynamicWallBean.count_kick);
		tv_hei_num.setText(""+ dynamicWallBean.countwicked);
		// The drawable ending in 1 marks a reaction the current user has already given; the plain
		// one marks a reaction not yet given.
		if(dynamicWallBean.user_has_praise){
			iv_zan_num.setImageResource(R.drawable.icon_zan1);
		}else{
			iv_zan_num.setImageResource(R.drawable.icon_zan);
		}
		if(dynamicWallBean.user_has_flattery){
			iv_beng_num.setImageResource(R.drawable.icon_beng1);
		}else{
			iv_beng_num.setImageResource(R.drawable.icon_beng);
		}
		if(dynamicWallBean.user_has_kick){
			iv_ti_num.setImageResource(R.drawable.icon_ti1);
		}else{
			iv_ti_num.setImageResource(R.drawable.icon_ti);
		}
		if(dynamicWallBean.user_has_wicked){
			iv_hei_num.setImageResource(R.drawable.icon_hei1);
		}else{
			iv_hei_num.setImageResource(R.drawable.icon_hei);
		}
		view.findViewById(R.id.al_zan).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A fast repeat tap is ignored, so one gesture cannot send two toggle requests.
				if(ToastUtils.isFastClick()){
					return ;
				}
				priseType=0;
				 // Sends the inverse of the current state, for example user_has_praise true gives
				 // "false", which withdraws the praise.
				 setPraise(dynamicWallBean.user_has_praise?"false":"true");
				pop.dismiss();
			}
		});
		view.findViewById(R.id.al_beng).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(ToastUtils.isFastClick()){
					return ;
				}
				priseType=1;
				 setPraise(dynamicWallBean.user_has_flattery?"false":"true");
				pop.dismiss();
			}
		});
		view.findViewById(R.id.al_ti).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(ToastUtils.isFastClick()){
					return ;
				}
				priseType=2;
				setPraise(dynamicWallBean.user_has_kick?"false":"true");
				pop.dismiss();
			}
		});
		view.findViewById(R.id.al_hei).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(ToastUtils.isFastClick()){
					return ;
				}
				priseType=3;
				setPraise(dynamicWallBean.user_has_wicked?"false":"true");
				pop.dismiss();
			}
		});
		AutoLinearLayout al_add_comment=(AutoLinearLayout)view.findViewById(R.id.al_add_comment);
		// The comment entry is visible only when showComment is "0" or "1"; "2" and any other
		// value hide it.
		if("0".equals(showComment)||"1".equals(showComment)){
			al_add_comment.setVisibility(View.VISIBLE);
		}else{
			al_add_comment.setVisibility(View.GONE);
		}
		al_add_comment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The comment screen gets the dynamic's id and owner plus the current user id,
				// with CommentType 0 and an empty parentid.
				Bundle bundle = new Bundle();
				bundle.putInt("CommentType", 0);
				bundle.putString("showComment", showComment);
				bundle.putString("muserid", mUserId);
				bundle.putString("touserid", dynamicWallBean.userid);
				bundle.putString("dynamicid", dynamicWallBean.id);
				bundle.putString("parentid", "");
				JumperUtils.JumpTo(mActivity, AddCommentActivity.class, bundle);
				pop.dismiss();
			}
		});
		// 设置弹出窗体需要软键盘
		pop.setFocusable(true);
		// 设置背景
		pop.setBackgroundDrawable(new BitmapDrawable(mActivity.getResources(), (Bitmap) null));// 响应返回键必须的语句。
		// 设置点击窗体外边窗体消失
		pop.setOutsideTouchable(true);
		int x = 0;
		int y = 0;
		// Measuring with UNSPECIFIED gives the content's natural size before it is shown; without
		// this, getMeasuredWidth and getMeasuredHeight would still be 0.
		view.measure(View.MeasureSpec.UNSPECIFIED,
				View.MeasureSpec.UNSPECIFIED);
		// The offsets are the negated size. For a 300x100 popup, showAsDropDown(mView, -300, -100)
		// moves it 300 left and 100 up from the anchor's bottom-left corner.
		int mShowMorePopupWindowWidth = -view.getMeasuredWidth();
		int mShowMorePopupWindowHeight = -view.getMeasuredHeight();
		// 参数1:作为锚点的view。
		// 参数2 是相对于锚点x轴的偏移量(负数时往左偏移，正数时往右偏移)。
		// 参数3 是相对于锚点y轴的偏移量(负数时往上偏移，正数时往下偏移)。
		// 相对于view整体作为参照物，偏移量
		pop.showAsDropDown(mView, x + mShowMorePopupWindowWidth, y + mShowMorePopupWindowHeight);
	}
	public void setPraise(final String isPraise){
		// The first argument is always "0", and priseType goes out as text, for example 2 becomes
		// "2".
		StringRequest.getInstance().setPraiseDynamic("0",
				dynamicWallBean.id, dynamicWallBean.userid,isPraise, priseType+"").subscribe(new HttpSubscriber<DynamicResponseBean>(){
			@Override
			public void onNext(final DynamicResponseBean bean) {
				// A null body is treated as a network problem.
				if(bean==null){
					ToastUtils.toastShort("请检查网络");
				}else if(bean.number_result_response!=null){
					// Only a number_result above 0 counts as success, so a rejected request leaves
					// the flags, counts and icons unchanged.
					if(bean.number_result_response.number_result>0){
						switch (priseType){
							case 0:
								if("false".equals(isPraise)){
									dynamicWallBean.user_has_praise =false;
									iv_zan_num.setImageResource(R.drawable.icon_zan);
									// The view shows the new value and the bean is then set to the
									// same value. For example, a count_praise of 5 that is
									// withdrawn displays 4 and stores 4.
									tv_zan_num.setText(""+(dynamicWallBean.count_praise-1));
									dynamicWallBean.count_praise=dynamicWallBean.count_praise-1;
								}else{
									dynamicWallBean.user_has_praise =true;
									iv_zan_num.setImageResource(R.drawable.icon_zan1);
									tv_zan_num.setText(""+(dynamicWallBean.count_praise+1));
									dynamicWallBean.count_praise=dynamicWallBean.count_praise+1;
								}
								break;
							case 1:
								if("false".equals(isPraise)){
									dynamicWallBean.user_has_flattery =false;
									iv_beng_num.setImageResource(R.drawable.icon_beng);
									tv_beng_num.setText(""+(dynamicWallBean.count_flattery-1));
									dynamicWallBean.count_flattery=dynamicWallBean.count_flattery-1;
								}else{
									dynamicWallBean.user_has_flattery =true;
									iv_beng_num.setImageResource(R.drawable.icon_beng1);
									tv_beng_num.setText(""+(dynamicWallBean.count_flattery+1));
									dynamicWallBean.count_flattery=dynamicWallBean.count_flattery+1;
								}
								break;
							case 2:
								if("false".equals(isPraise)){
									dynamicWallBean.user_has_kick =false;
									iv_ti_num.setImageResource(R.drawable.icon_ti);
									tv_ti_num.setText(""+(dynamicWallBean.count_kick-1));
									dynamicWallBean.count_kick=dynamicWallBean.count_kick-1;
								}else{
									dynamicWallBean.user_has_kick =true;
									iv_ti_num.setImageResource(R.drawable.icon_ti1);
									tv_ti_num.setText(""+(dynamicWallBean.count_kick+1));
									dynamicWallBean.count_kick=dynamicWallBean.count_kick+1;
								}
								break;
							case 3:
								if("false".equals(isPraise)){
									dynamicWallBean.user_has_wicked =false;
									iv_hei_num.setImageResource(R.drawable.icon_hei);
									tv_hei_num.setText(""+(dynamicWallBean.countwicked-1));
									dynamicWallBean.countwicked=dynamicWallBean.countwicked-1;
								}else{
									dynamicWallBean.user_has_wicked =true;
									iv_hei_num.setImageResource(R.drawable.icon_hei1);
									tv_hei_num.setText(""+(dynamicWallBean.countwicked+1));
									dynamicWallBean.countwicked=dynamicWallBean.countwicked+1;
								}
								break;
						}

						// showComment picks the event tags. "1" posts one tag. "2" posts one tag,
						// plus a second one when priseType is 0. "0" posts only when priseType is
						// 0. Any other value posts nothing.
						if("1".equals(showComment)){
							//1为动态列表
							EventBus.getDefault().post("praisesuccess","praise_success_dynamic_list");

						}else if("2".equals(showComment)){
							//2为动态详情
							EventBus.getDefault().post("praisesuccess","praise_success_dynamic_detail");
							if(priseType==0){
								EventBus.getDefault().post("praisesuccess","praise_success_dynamic_detail_praise");
							}
						}else if("0".equals(showComment)){
							//0为排行榜动态
							if(priseType==0){
								EventBus.getDefault().post("praisesuccess","praise_success_for_show_people");
							}
						}


					}else{
						// Shows the server's message when there is one, otherwise the generic
						// network text.
						ToastUtils.toastShort(TextUtils.isEmpty(bean.number_result_response.msg)?"请检查网络":bean.number_result_response.msg);
					}
				}else if(bean.error_response!=null){
					ToastUtils.toastShort(TextUtils.isEmpty(bean.error_response.msg)?"请检查网络":bean.error_response.msg);
				}else{
					ToastUtils.toastShort("请检查网络");
				}

			}

			@Override
			public void onError(Throwable e) {
				// The base subscriber's error handling runs first, and then a toast tells the user
				// to check the network.
				super.onError(e);
				ToastUtils.toastShort("请检查网络");
			}
		});
	}

}
