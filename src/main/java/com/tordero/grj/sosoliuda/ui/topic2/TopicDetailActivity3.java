/*
 * Shows one chat topic, picked by the id passed in the intent. It lets the user like the topic,
 * share it, edit or delete it, and reply to it. Loading is a chain: initData calls getTopicalInfo,
 * which fills the header through basicInfo and then calls getLikeList; that call sets the like
 * state, draws the liker row and builds the two-page reply ViewPager. The bottom bar has two
 * modes. Top-level replies keep their draft in content and replyInfoBean, and any voice or images
 * are handed to ReplyActivity. Replies to a single comment are started by the add_reply event and
 * keep one draft per reply id in replyMap. EventBus tags connect these flows to other screens.
 */
package com.tordero.grj.sosoliuda.ui.topic2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.AddLikeBean;
import com.tordero.grj.sosoliuda.model.bean.AddReplyBean;
import com.tordero.grj.sosoliuda.model.bean.DeleteSubjectBean;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse;
import com.tordero.grj.sosoliuda.model.bean.PackResponse;
import com.tordero.grj.sosoliuda.model.bean.SearchSubjectBean;
import com.tordero.grj.sosoliuda.model.bean.SetReplyVisibilityBean;
import com.tordero.grj.sosoliuda.model.bean.SubjectReplyListBean;
import com.tordero.grj.sosoliuda.model.bean.TopicDetailBean;
import com.tordero.grj.sosoliuda.model.bean.TopicFileBean;
import com.tordero.grj.sosoliuda.model.bean.TopicLikeListBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.UploadUtil;
import com.tordero.grj.sosoliuda.ui.adapter.TopicDetailAdapter;
import com.tordero.grj.sosoliuda.ui.friends.ThumbActivity1;
import com.tordero.grj.sosoliuda.ui.view.KeyBoardDetector;
import com.tordero.grj.sosoliuda.ui.view.KeyboardAwareLinearLayout;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.ShowMediaListView;
import com.tordero.grj.sosoliuda.ui.view.SimpleViewPagerIndicator;
import com.tordero.grj.sosoliuda.ui.view.StickyNavLayout;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.ui.view.emoji.EmoJiFragment;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.ImageCropUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.MyMediaRecoder;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
import com.tordero.grj.sosoliuda.utils.TextviewCopyUtil;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import io.rong.imkit.DynamicInfo;
import io.rong.imkit.SubjectMsgInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Also acts as the tab indicator's click listener, so tapping a title moves the pager and page
 * scrolls move the indicator.
 */
public class TopicDetailActivity3 extends SosoBaseActivity2 implements
		SimpleViewPagerIndicator.OnIndicatorClickListner {
	@BindView(R.id.iv_close)
	ImageView ivClose;
	@BindView(R.id.iv_child)
	ImageView ivChild;
	@BindView(R.id.iv_more)
	ImageView ivMore;
	@BindView(R.id.iv_backup)
	ImageView ivBackup;
	@BindView(R.id.linear)
	AutoLinearLayout linear;
	@BindView(R.id.loadingview)
	LoadingFrameView loadingview;
	@BindView(R.id.id_stickynavlayout_topview)
	AutoLinearLayout idStickynavlayoutTopview;
	@BindView(R.id.tv_order)
	TextView tvOrder;
	@BindView(R.id.actionview)
	AutoRelativeLayout actionview;
	@BindView(R.id.id_stickynavlayout_indicator)
	LinearLayout idStickynavlayoutIndicator;
	@BindView(R.id.linear_add_reply)
	LinearLayout linearAddReply;
	@BindView(R.id.id_stickynavlayout_viewpager)
	ViewPager mViewPager;
	@BindView(R.id.stickynavlayout)
	StickyNavLayout stickynavlayout;
	@BindView(R.id.tv_subject_date)
	TextView tvSubjectDate;
	@BindView(R.id.linear_tool)
	AutoLinearLayout linearTool;
	@BindView(R.id.tv_reply)
	TextView tvReply;
	@BindView(R.id.et_reply)
	EditText etReply;
	@BindView(R.id.images)
	ShowMediaListView images;
	@BindView(R.id.tv_content)
	TextView tvContent;
	@BindView(R.id.tv_voice_mind_info)
	TextView tvVoiceMindInfo;
	@BindView(R.id.tv_location)
	TextView tvLocation;
	@BindView(R.id.tv_voice_time)
	TextView tvVoiceTime;
	@BindView(R.id.iv_share)
	ImageView ivShare;
	@BindView(R.id.indicator)
	SimpleViewPagerIndicator indicator;
	@BindView(R.id.fl_face_contanier)
	AutoFrameLayout flFaceContanier;
	@BindView(R.id.cb_smile)
	CheckBox cbSmile;
	@BindView(R.id.rl_smile)
	AutoRelativeLayout rlSmile;
	@BindView(R.id.bt_voice_contanier)
	Button btVoiceContanier;
	@BindView(R.id.frame_voice_contanier)
	AutoFrameLayout frameVoiceContanier;
	@BindView(R.id.cb_voice)
	CheckBox cbVoice;
	@BindView(R.id.rl_voice)
	AutoRelativeLayout rlVoice;
	@BindView(R.id.cb_photo)
	CheckBox cbPhoto;
	@BindView(R.id.rl_photo)
	AutoRelativeLayout rlPhoto;
	@BindView(R.id.cb_picture)
	CheckBox cbPicture;
	@BindView(R.id.rl_picture)
	AutoRelativeLayout rlPicture;
	@BindView(R.id.cb_keybored)
	CheckBox cbKeybored;
	@BindView(R.id.rl_keybored)
	AutoRelativeLayout rlKeybored;
	@BindView(R.id.relative_replay)
	RelativeLayout relativeReplay;
	@BindView(R.id.tv_send)
	TextView tvSend;

	@BindView(R.id.tv_send2)
	TextView tvSend2;
	@BindView(R.id.al_user_info)
	AutoLinearLayout alUserInfo;
	@BindView(R.id.relative_child)
	RelativeLayout relativeChild;
	@BindView(R.id.flagview)
	TextView flagview;

	@BindView(R.id.sv_dynamic_male)
	SimpleDraweeView svDynamicMale;
	@BindView(R.id.tv_dynamic_name)
	TextView tvDynamicName;

	@BindView(R.id.tv_num)
	TextView tvNum;
	@BindView(R.id.recyclerview)
	RecyclerView likeListRecyclerview;
	@BindView(R.id.like_list)
	LinearLayout likeList;
	@BindView(R.id.root_layout)
	KeyboardAwareLinearLayout rootLayout;
	@BindView(R.id.frame)
	LinearLayout frame;
	@BindView(R.id.al_all)
	AutoLinearLayout alAll;


	private TopicDetailAdapter adapter;
	/**
	 * Starts as an empty bean rather than null, so the null checks in onViewClicked and toshare
	 * pass before loading; getTopicalInfo replaces it with the server copy.
	 */
	private TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean chat_topic = new TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean();

	/**
	 * Topic id from the "topicalid" extra; it is used for every request, the reply fragments,
	 * sharing and deletion.
	 */
	private String id = "";

	/**
	 * Reply page counter; setReplyVisibility resets it to 1 before reloading.
	 */
	private int pNum = 1;
	private String count;
	private TextView badgerView;
	private List<SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean> chat_topic_reply
			= new ArrayList<>();
	private int pagesize;
	private List<LocalMedia> localMedias;
	private String content;
	private String recordPath;
	private long totalTime;

	/**
	 * Identify the comment being answered in child-reply mode; addReply sets them and toSendReply2
	 * sends them.
	 */
	private String replyId;
	private String toUserId;

	/**
	 * The bar collapses only when both flags are false, so each listener updates its own flag and
	 * checks the other.
	 */
	private boolean isKeyBoardShown;
	private boolean isEmotionBoardShown;

	private KeyBoardDetector mDetector;

	private UserDialog mUserDialog;
	/**
	 * Which panel the detector reports as open, or -1 once the bar collapses or the draft is
	 * cleared; it is passed to ReplyActivity.
	 */
	private int keyBoardType;
	/**
	 * True while answering a single comment (set by addReply), false after tapping the top-level
	 * prompt; it decides where typed text is stored and which send button is shown.
	 */
	private boolean ischildReply;
	/**
	 * A non-empty value means this screen was opened as a child topic; the back button then just
	 * finishes, and edit marks the topic as a child.
	 */
	private String isChildToipc;
	private Gson gson;
	/**
	 * Holds the top-level draft that goes to ReplyActivity; a non-empty all_files means
	 * attachments exist, which makes an empty text still sendable.
	 */
	private ReplyActivity.ReplyInfoBean replyInfoBean;
	/**
	 * Draft text per comment id, so switching between comments keeps each unsent reply.
	 */
	private Map<String, String> replyMap;


	private List<DynamicInfo> mDynamicInfoList = new ArrayList<>();

	private List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean> mSelectList;

	private FriendSelectAdapter mSelectAdapter;
	/**
	 * Like total shown on tvNum, taken from the server total rather than the list size; it starts
	 * at "0" until the like list loads.
	 */
	private String like_total_item;
	/**
	 * Titles of the two tabs; their order matches mFragments.
	 */
	private String[] mTitles = new String[]{"全部评论", "特定评论"};
	private FragmentPagerAdapter mViewpagerAdapter;
	/**
	 * Index 0 is built with type "0" and index 1 with type "1"; the pager adapter returns these
	 * instances directly.
	 */
	private ReplyListFragment[] mFragments = new ReplyListFragment[2];
	private int isShouldChange=0;

	/**
	 * Sets the layout, then wires sharing, text copying and the reply bar; initCustomKeyBoard
	 * comes last because it needs the bound views.
	 */
	@Override
	protected void initUI() {
		setContentView(R.layout.activity_child_topic_detail3);
		ivShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toshare();
			}
		});
		mUserDialog = new UserDialog(this);
		indicator.setTitles(mTitles);
		TextviewCopyUtil.getInstance().setCopy(tvContent, this);
		TextviewCopyUtil.getInstance().setCopy(tvTitle, this);

		// The sticky layout reports long presses with coordinates; only one inside tvContent's
		// bounds opens the copy popup for the content.
		stickynavlayout.setOnChildOnTouchListner(new StickyNavLayout.ChildOnTouchListner() {
			@Override
			public void onClick(float x, float y) {
			}

			@Override
			public void onLongClick(float x, float y) {
				if (EditTextUtil.isTouchPointInView(tvContent, (int) x, (int) y)) {
					LogUtils.d("stickynavlayout.longclick", "stickynavlayout.longclick");
					TextviewCopyUtil.getInstance().setCopy2(tvContent, TopicDetailActivity3.this);
				}
			}
		});
		initCustomKeyBoard();
	}


	/**
	 * Reads the intent extras, resets the reply state and starts the topic load. It runs again
	 * from replysuccess, which drops both the top-level draft and every per-comment draft.
	 */
	@Override
	protected void initData() {
		this.pagesize = 10;
		like_total_item = "0";
		this.gson = new Gson();
		id = getIntent().getStringExtra("topicalid");
		parentid = getIntent().getStringExtra("partentid");
		isChildToipc = getIntent().getStringExtra("isChildToipc");
		mPosition = getIntent().getIntExtra("position", 0);
		replyInfoBean = new ReplyActivity.ReplyInfoBean();
		replyMap = new HashMap<>();
		loadingview.setProgressShown(true);
		getTopicalInfo(id);//获取主题信息
		initRecord();
	}

	/**
	 * Puts an emoji fragment with type 0 into the face panel. commitAllowingStateLoss lets the
	 * transaction go through even after the state has been saved.
	 */
	private void initPageView() {
		FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
		EmoJiFragment emoJiFragment = new EmoJiFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("EmoJiType", 0);
		emoJiFragment.setArguments(bundle);
		trx.replace(R.id.fl_face_contanier, emoJiFragment).commitAllowingStateLoss();
	}

	/**
	 * Public access to the reply input.
	 */
	public EditText getEt_input_container() {
		return etReply;
	}

	/**
	 * The detector owns etReply and two panels: the emoji panel toggled by cbSmile (id 1) and the
	 * voice panel toggled by cbVoice (id 2). Its callbacks, together with the root layout's
	 * keyboard callback, drive the bar's visibility.
	 */
	private void initCustomKeyBoard() {
		initPageView();
		mDetector = KeyBoardDetector.with2(this)
				.bindToEditText(etReply)
				.setLock(true)
				.bindViews(new KeyBoardDetector.DetectorViewsBean(flFaceContanier, cbSmile, 1))
				.bindViews(new KeyBoardDetector.DetectorViewsBean(frameVoiceContanier, cbVoice, 2));

		// The root layout reports the soft keyboard. If no panel is open when it hides, the bar
		// collapses back to the tvReply prompt; otherwise the input bar shows in the current mode.
		rootLayout.setKeyBoardStateChangedListner(new KeyboardAwareLinearLayout.OnKeyBoardStateChangedListner() {
			@Override
			public void onKeyBoardStateChanged(boolean isShown) {
				isKeyBoardShown = isShown;
				if (!isKeyBoardShown && !isEmotionBoardShown) {
					LogUtils.d("onKeyBoardStateChanged1", "GONE");
					LogUtils.d("onKeyBoardStateChanged1", ischildReply);
					tvSend.setVisibility(View.VISIBLE);
					tvSend2.setVisibility(View.GONE);
					keyBoardType = -1;
					linearTool.setVisibility(View.GONE);
					etReply.setVisibility(View.GONE);
					tvReply.setVisibility(View.VISIBLE);

					setSendAble();
				} else {
					LogUtils.d("onKeyBoardStateChanged2", "VISIBLE");
					LogUtils.d("onKeyBoardStateChanged2", ischildReply);
					// In child-reply mode the photo, picture and voice buttons are made INVISIBLE,
					// so the layout keeps their space, and unclickable, because comment replies
					// are text only; tvSend2 replaces tvSend.
					if (ischildReply) {
						tvSend.setVisibility(View.GONE);
						tvSend2.setVisibility(View.VISIBLE);
						rlPhoto.setVisibility(View.INVISIBLE);
						rlPicture.setVisibility(View.INVISIBLE);
						rlVoice.setVisibility(View.INVISIBLE);
						rlPhoto.setClickable(false);
						rlPicture.setClickable(false);
						rlVoice.setClickable(false);
						cbPhoto.setClickable(false);
						cbPicture.setClickable(false);
						cbVoice.setClickable(false);
					} else {
						tvSend.setVisibility(View.VISIBLE);
						tvSend2.setVisibility(View.GONE);
						rlPhoto.setVisibility(View.VISIBLE);
						rlPicture.setVisibility(View.VISIBLE);
						rlVoice.setVisibility(View.VISIBLE);
						rlPhoto.setClickable(true);
						rlPicture.setClickable(true);
						rlVoice.setClickable(true);
						cbPhoto.setClickable(true);
						cbPicture.setClickable(true);
						cbVoice.setClickable(true);
					}
					linearTool.setVisibility(View.VISIBLE);
					tvReply.setVisibility(View.GONE);
					etReply.setVisibility(View.VISIBLE);
					etReply.setFocusable(true);
					etReply.setFocusableInTouchMode(true);
					etReply.requestFocus();
					setSendAble();
				}
			}
		});
		// Repeats the keyboard listener's layout logic for panel changes; any change to one branch
		// must be copied to the other so both paths show the same bar.
		mDetector.setOnonEmotionStateChangedListner(new KeyBoardDetector.OnEmotionStateChangedListner() {
			@Override
			public void onEmotionStateChanged(boolean isShown) {
				isEmotionBoardShown = isShown;
				if (!isKeyBoardShown && !isEmotionBoardShown) {
					tvSend.setVisibility(View.VISIBLE);
					tvSend2.setVisibility(View.GONE);
					LogUtils.d("onKeyBoardStateChanged3", "VISIBLE");
					LogUtils.d("onKeyBoardStateChanged3", ischildReply);
					linearTool.setVisibility(View.GONE);
					tvReply.setVisibility(View.VISIBLE);
					etReply.setVisibility(View.GONE);
					keyBoardType = -1;
					setSendAble();
				} else {
					if (ischildReply) {
						tvSend.setVisibility(View.GONE);
						tvSend2.setVisibility(View.VISIBLE);
						rlPhoto.setVisibility(View.INVISIBLE);
						rlPicture.setVisibility(View.INVISIBLE);
						rlVoice.setVisibility(View.INVISIBLE);
						rlPhoto.setClickable(false);
						rlPicture.setClickable(false);
						rlVoice.setClickable(false);
						cbPhoto.setClickable(false);
						cbPicture.setClickable(false);
						cbVoice.setClickable(false);
					} else {
						tvSend.setVisibility(View.VISIBLE);
						tvSend2.setVisibility(View.GONE);
						rlPhoto.setVisibility(View.VISIBLE);
						rlPicture.setVisibility(View.VISIBLE);
						rlVoice.setVisibility(View.VISIBLE);
						rlPhoto.setClickable(true);
						rlPicture.setClickable(true);
						rlVoice.setClickable(true);
						cbPhoto.setClickable(true);
						cbPicture.setClickable(true);
						cbVoice.setClickable(true);
					}
					linearTool.setVisibility(View.VISIBLE);
					tvReply.setVisibility(View.GONE);
					etReply.setVisibility(View.VISIBLE);
					etReply.setFocusable(true);
					etReply.setFocusableInTouchMode(true);
					etReply.requestFocus();
					setSendAble();
				}
			}

			@Override
			public void type(int type) {
				keyBoardType = type;
			}

		});

		// Switches to top-level reply mode. If attachments are already in the draft, ReplyActivity
		// opens so the whole draft is edited there. Otherwise the saved text comes back inline
		// with the cursor at the end and the keyboard opens.
		tvReply.setOnClickListener(new View.OnClickListener() {
			@Override

			public void onClick(View v) {
				ischildReply = false;
				tvSend.setVisibility(View.VISIBLE);
				tvSend2.setVisibility(View.GONE);

				if (!TextUtils.isEmpty(replyInfoBean.all_files)) {
					JumpToReplyActivity();
				} else {
					tvReply.setVisibility(View.GONE);
					etReply.setVisibility(View.VISIBLE);
					etReply.setFocusable(true);
					etReply.setFocusableInTouchMode(true);
					etReply.requestFocus();
					etReply.setHint("请输入您要评论的内容");
					etReply.setText(TextUtils.isEmpty(content) ? "" : content);
					if (content != null)
						etReply.setSelection(content.length());
					EditTextUtil.openKeyboard(TopicDetailActivity3.this, etReply);
				}

			}
		});
		etReply.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Routes each edit to the active draft: the current comment's replyMap entry in
				// child mode (skipped when replyId is empty), or content in top-level mode.
				if (ischildReply) {
					if (!TextUtils.isEmpty(replyId))
						replyMap.put(replyId, s.toString());
				} else {
					content = s.toString();
				}
				// Empty text disables sending, except for a top-level draft that has attachments.
				// For example, all_files holding an image list keeps tvSend active even with no
				// text.
				if (TextUtils.isEmpty(s.toString())) {
					if (ischildReply) {
						tvSend2.setTextColor(Color.parseColor("#b6b6b6"));
						tvSend2.setClickable(false);
					} else if (TextUtils.isEmpty(replyInfoBean.all_files)) {
						tvSend.setTextColor(Color.parseColor("#b6b6b6"));
						tvSend.setClickable(false);
					} else {
						tvSend.setTextColor(Color.parseColor("#3092ff"));
						tvSend.setClickable(true);
					}
				} else {
					if (ischildReply) {
						tvSend2.setTextColor(Color.parseColor("#3092ff"));
						tvSend2.setClickable(true);
					} else {
						tvSend.setTextColor(Color.parseColor("#3092ff"));
						tvSend.setClickable(true);
					}
				}
			}
		});
	}

	/**
	 * Press-and-hold recording: ACTION_DOWN starts it and ACTION_UP stops it. onUpdate keeps the
	 * elapsed time in totalTime, and onStop uses the last value to decide whether to upload.
	 */
	public void initRecord() {
		recoder = new MyMediaRecoder(this);
		recoder.setOnAudioStatusUpdateListener(new MyMediaRecoder.OnAudioStatusUpdateListener() {
			@Override
			public void onUpdate(double db, long time) {
				tvVoiceTime.setText(DateUtil.formatTime2(time));
				totalTime = time;
			}

			@Override
			public void onStop(String filePath) {
				tvVoiceTime.setText("");
				// A take shorter than 1000 ms is rejected; for example, totalTime 800 only shows a
				// toast and recordPath is left as it was.
				if (totalTime < 1000) {
					ToastUtils.toastShort("时间太短");
				} else {
					mDetector.hideAllViews();
					recordPath = filePath;
					upload();
				}
			}

			@Override
			public void onMaxLength(long length) {
				recoder.stopRecord();
				ToastUtils.toastShort("已达到最大录制时长（5分钟）");
			}
		});

		btVoiceContanier.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (v.getId() == btVoiceContanier.getId()) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						tvVoiceMindInfo.setText("长按录制");
						recoder.stopRecord();
					}
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						tvVoiceMindInfo.setText("松开完成");
						recoder.startRecord(TopicDetailActivity3.this);
					}
				}
				// Returns false so the button's own touch handling still runs after recording
				// starts or stops.
				return false;
			}
		});
	}

	/**
	 * Uploads the finished recording. On success the returned URL goes into
	 * replyInfoBean.voiceUrl, the local file is deleted, and ReplyActivity opens with the updated
	 * draft.
	 */
	private void upload() {
		ObjectRequest.getInstance().uploadMedia(this, new File(recordPath), new HttpSubscriber<String>(TopicDetailActivity3.this) {

			@Override
			public void onNext(String s) {
				replyInfoBean.voiceUrl = s;
				MyMediaRecoder.deleteFile(recordPath);
				JumpToReplyActivity();
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				ToastUtils.toastShort("录音上传失败，请重新录制");
				LogUtils.e("onError", "onError");
			}
		}, new UploadUtil.ProgressUpdateListner() {
			@Override
			public void progressupdate(int progress) {

			}
		});
	}

	/**
	 * Sets the indicator listener, creates both reply fragments for this topic and installs a new
	 * adapter. getLikeList and getReplyList call this after each load, so every call builds fresh
	 * fragment instances.
	 */
	private void initViewPager() {
		indicator.setListner(this);

		Bundle bundle = new Bundle();
		bundle.putString("type", "0");
		bundle.putString("topicalid", id);
		mFragments[0] = ReplyListFragment.newInstance(bundle);
		Bundle bundle2 = new Bundle();
		bundle2.putString("type", "1");
		bundle2.putString("topicalid", id);
		mFragments[1] = ReplyListFragment.newInstance(bundle2);


		mViewpagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public int getCount() {
				return 2;
			}

			@Override
			public Fragment getItem(int position) {
				return mFragments[position];
			}
		};
		mViewPager.setAdapter(mViewpagerAdapter);
		mViewPager.setCurrentItem(0);

		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// Passes the fractional offset so the indicator follows the swipe, not only the
				// final page.
				indicator.scroll(position, positionOffset);
			}

			@Override
			public void onPageSelected(int position) {
				indicator.selected(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}


	/**
	 * Handles the close, author menu and child-topic buttons. The menu items are turned into
	 * onMoreClick codes; edit is guarded by isFastClick so a quick double tap does not open two
	 * editors.
	 */
	@OnClick({R.id.iv_close, R.id.iv_more, R.id.relative_child})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_close:
				finish();
				break;
			case R.id.iv_more:
				if (chat_topic == null) {
					ToastUtils.toastSingle("请等待主题详情加载完成...");
					return;
				}
				final UserDialog userDialog = new UserDialog(this);
				userDialog.showTopicDialog2(1,
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								userDialog.dismiss();
								switch (v.getId()) {
									case R.id.topic_edit:
										if (!ToastUtils.isFastClick()) {
											onMoreClick(2);
										}
										break;
									case R.id.topic_delete:
										onMoreClick(3);
										break;
									case R.id.topic_delete_comment:
										onMoreClick(5);
										break;
									case R.id.topic_comment:
										onMoreClick(6);
										break;
								}
							}
						});
				break;
			// Opens the child topic list for this topic with a slide-in animation.
			case R.id.relative_child:
				Bundle bundle1 = new Bundle();
				bundle1.putString("topic_id", id);
				JumperUtils.JumpTo(this, ChildTopicListActivity.class, bundle1);
				overridePendingTransition(R.anim.photo_dialog_in_anim2, 0);
				break;
		}
	}

	/**
	 * Also runs when another screen posts an int under "topic_more_type". Code 1 shares, 2 opens
	 * SubjectPublishActivity2 in edit mode, and 3 deletes after a confirmation dialog.
	 */
	@Subscriber(tag = "topic_more_type")
	private void onMoreClick(final int type) {
		switch (type) {
			case 1:
				toshare();
				break;
			case 2:
				Bundle bundle = new Bundle();
				bundle.putString("edit", "edit");
				bundle.putString("topicalid", id);
				if ("ischild".equals(isChildToipc)) {
					bundle.putString("topictype", "child");
				}
				bundle.putString("type", "1");
				JumperUtils.JumpTo(this, SubjectPublishActivity2.class, bundle);
				break;
			case 3:
				mUserDialog.showDoubleDialog("删除主题,被回复的内容同时也会被删除,您确认删除吗？", "取消", "确定", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						deleteDynamic();
						mUserDialog.dismiss();
					}
				});

				break;
		}
	}

	/**
	 * Triggered by the "add_reply" event. Input with an empty or non-positive user id, or no name,
	 * is ignored. Otherwise the bar enters child-reply mode, restores that comment's draft, and
	 * opens the keyboard 200 ms later from the input's message queue.
	 */
	@Subscriber(tag = "add_reply")
	private void addReply(final SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean.FromUserBean fromUserBean) {
		if (fromUserBean == null || TextUtils.isEmpty(fromUserBean.getUser_id()) || Integer.parseInt(fromUserBean.getUser_id()) <= 0
				|| TextUtils.isEmpty(fromUserBean.getReal_name())) {
			return;
		}
		ischildReply = true;
		tvSend.setVisibility(View.GONE);
		tvSend2.setVisibility(View.VISIBLE);
		etReply.setHint("回复" + fromUserBean.getReal_name() + ":");
		replyId = fromUserBean.getReplyId();
		toUserId = fromUserBean.getUser_id();
		if (replyMap.containsKey(replyId)) {
			etReply.setText(replyMap.get(replyId));
			etReply.setSelection(replyMap.get(replyId).length());
		} else {
			etReply.setText("");
		}
		if (!TextUtils.isEmpty(etReply.getText().toString())) {
			tvSend.setTextColor(Color.parseColor("#3092ff"));
			tvSend.setClickable(true);
		} else {
			tvSend.setTextColor(Color.parseColor("#b6b6b6"));
			tvSend.setClickable(false);
		}
		tvReply.setVisibility(View.GONE);
		etReply.postDelayed(new Runnable() {
			@Override
			public void run() {
				EditTextUtil.openKeyboard2(TopicDetailActivity3.this, etReply);
			}
		}, 200);
	}


	/**
	 * Builds a share card and hands it to ShareUtil. It requires a loaded topic with a creation
	 * time, which is in seconds; for example 1500000000 becomes 1500000000000 ms before
	 * formatting.
	 */
	void toshare() {
		if (TextUtils.isEmpty(id) || chat_topic == null || TextUtils.isEmpty(chat_topic.getCreate_time())) {
			ToastUtils.toastShort("分享失败，请重试~");
			return;
		}

		SubjectMsgInfo subjectMsgInfo = new SubjectMsgInfo();
		subjectMsgInfo.subject_date = DateUtil.getDateToString(Long.parseLong(chat_topic.getCreate_time()) * 1000, "yyyy-MM-dd");
		// An untitled topic uses its content as the card name.
		if (TextUtils.isEmpty(chat_topic.getTitle())) {
			subjectMsgInfo.subject_name = chat_topic.getContent();
		} else {
			subjectMsgInfo.subject_name = chat_topic.getTitle();
		}

		subjectMsgInfo.subject_id = chat_topic.getId();
		// Content longer than 100 characters is cut to its first 100 with "..." added; a
		// 250-character text becomes 103 characters.
		if (TextUtils.isEmpty(chat_topic.getContent()) || chat_topic.getContent().length() <= 100) {
			subjectMsgInfo.subject_content = chat_topic.getContent();
		} else {
			subjectMsgInfo.subject_content = chat_topic.getContent().substring(0, 100) + "...";
		}
		subjectMsgInfo.subject_bgImage = "";

		/*封面取第一张图片，或第一个带扩展信息的视频的封面*/
		if (chat_topic != null && chat_topic.getFiles() != null && chat_topic.getFiles().getFile() != null && chat_topic.getFiles().getFile().size() > 0) {
			// Type "0" files give their file_uid. Type "3" files give cover_url parsed from the
			// file_ext JSON, and are skipped when file_ext is null. The first file that qualifies
			// wins.
			for (TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.FileBean topicFileBean : chat_topic.getFiles().getFile()) {
				if (topicFileBean.getFile_type().equals("0")) {
					subjectMsgInfo.subject_bgImage = TextUtils.isEmpty(topicFileBean.getFile_uid()) ? "" : topicFileBean.getFile_uid();
					break;
				} else if (topicFileBean.getFile_type().equals("3")) {
					if (topicFileBean.getFile_ext() != null) {
						TopicFileBean.FileExt fileExt = gson.fromJson(topicFileBean.getFile_ext(), TopicFileBean.FileExt.class);
						subjectMsgInfo.subject_bgImage = TextUtils.isEmpty(fileExt.cover_url) ? "" : fileExt.cover_url;
						break;
					}

				}
			}
		}
		ShareUtil.shareFromSubject(TopicDetailActivity3.this, subjectMsgInfo);
		overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
	}


	/**
	 * Deletion counts as done only when number_result is above zero. The id is then posted under
	 * "delete_my_topical_success" for screens that listen for it, and the activity finishes.
	 */
	private void deleteDynamic() {
		subscribe(StringRequest.getInstance().deleteTopicalNew(id), new HttpSubscriber<DeleteSubjectBean>(this, true) {
			@Override
			public void onNext(DeleteSubjectBean responseBean) {
				if (responseBean == null || responseBean.number_result_response == null) {
					ToastUtils.toastShort("删除失败，请检查网络");
				} else {
					if (responseBean.number_result_response.number_result > 0) {
						EventBus.getDefault().post(id, "delete_my_topical_success");
						finish();
					} else {
						ToastUtils.toastShort("删除失败");
					}
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				ToastUtils.toastShort("删除失败");
			}
		});
	}

	/**
	 * Sends deleteSubject for this topic with the user id stored in the app cache.
	 */
	public void delSubject() {
		StringRequest.getInstance().deleteSubject(id, SosoliudaApp.getACache().getAsString("user_id")).subscribe(new HttpSubscriber<PackResponse>() {
			@Override
			public void onNext(PackResponse packResponse) {
				if (packResponse != null && packResponse.number_result_response != null) {
					if (packResponse.number_result_response.number_result != null) {

					}
				}
			}
		});
	}


	/**
	 * The string "false" is sent as "0" and anything else as "1". On success the reply list state
	 * is reset and the whole topic reloads, which rebuilds the like row and the pager.
	 */
	private void setReplyVisibility(String replyid, String isallsee, String userids) {
		subscribe(StringRequest.getInstance().setReplyVisibilityNew(replyid, isallsee.equals("false") ? "0" : "1", userids), new HttpSubscriber<SetReplyVisibilityBean>() {
			@Override
			public void onNext(SetReplyVisibilityBean topicDetailBean) {

				if (topicDetailBean != null && topicDetailBean.number_result_response != null) {
					if (topicDetailBean.number_result_response.number_result > 0) {
						ToastUtils.toastShort("设置成功");
						pNum = 1;
						chat_topic_reply.clear();
						getTopicalInfo(id);
					} else {
						ToastUtils.toastShort("设置失败");
					}
				}


			}
		});
	}

	/**
	 * Sends the chosen reply's visible users; the response is not used.
	 */
	private void setShowPeople(String replyid, String id, String userids) {

		subscribe(StringRequest.getInstance().setShowpeople(replyid, id, userids), new HttpSubscriber<PackResponse>() {
			@Override
			public void onNext(PackResponse topicDetailBean) {
			}
		});
	}


	/**
	 * Four outcomes. A null body or an error shows the error view with a retry. An error_response
	 * shows a permanent "deleted or no permission" state with no retry. A topic in the response is
	 * stored and rendered, the intent position is posted under "mPosition", and the like list
	 * loads; the loading view stays up until that finishes.
	 */
	private void getTopicalInfo(final String id) {
		subscribe(StringRequest.getInstance().getTopicDetails(id),
				new HttpSubscriber<TopicDetailBean>() {
					@Override
					public void onNext(final TopicDetailBean topicDetailBean) {
						if (topicDetailBean == null) {
							loadingview.setErrorShown(true, new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									getTopicalInfo(id);
								}
							});
						} else if (topicDetailBean.error_response != null) {
							loadingview.setNoShown(true);
							loadingview.setNoIcon(R.drawable.xzhy_icon);
							loadingview.setNoInfo("该主题已删除或没有权限查看");
						} else if (topicDetailBean.getGet_chat_topic_response() != null && topicDetailBean.getGet_chat_topic_response().getChat_topic() != null) {
							TopicDetailActivity3.this.chat_topic = topicDetailBean.getGet_chat_topic_response().getChat_topic();
							basicInfo(chat_topic);
							EventBus.getDefault().post(mPosition, "mPosition");
							getLikeList(id);                                    /*获取点赞列表后刷新点赞状态*/
						} else {
							loadingview.setErrorShown(true, new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									getTopicalInfo(id);
								}
							});
						}
					}


					@Override
					public void onError(Throwable e) {
						super.onError(e);
						loadingview.setErrorShown(true, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								getTopicalInfo(id);
							}
						});

					}
				}
		);
	}

	/**
	 * Fills the header from the loaded topic. It parses sub_count and create_time as numbers, so
	 * both must be numeric strings.
	 */
	private void basicInfo(TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean bean) {
		linear.setVisibility(View.VISIBLE);
		tvDynamicName.setText(bean.getFrom_user().getReal_name());
		relativeChild.setVisibility(View.VISIBLE);

		// Child-topic badge: hidden at 0 or below, the count itself from 1 to 99, and "···" above
		// that; for example "120" shows the dots.
		if (Integer.parseInt(bean.getSub_count()) <= 0) {
			flagview.setVisibility(View.GONE);
		} else if (Integer.parseInt(bean.getSub_count()) > 0 && Integer.parseInt(bean.getSub_count()) <= 99) {
			flagview.setVisibility(View.VISIBLE);
			flagview.setText(bean.getSub_count());
		} else {
			flagview.setVisibility(View.VISIBLE);
			flagview.setText("···");

		}

		// A positive parent id marks this as a child topic, so the back-to-parent button is shown.
		if (!TextUtils.isEmpty(bean.getParent_id()) && Integer.parseInt(bean.getParent_id()) > 0) {
			ivBackup.setVisibility(View.VISIBLE);        /*子主题需要显示返回按钮*/
		} else {
			ivBackup.setVisibility(View.GONE);
		}

		// The author menu is shown only when the cached user id equals the author's id.
		if (bean.getFrom_user() != null && SosoliudaApp.getACache().getAsString("user_id").equals(bean.getFrom_user().getUser_id())) {
			ivMore.setVisibility(View.VISIBLE);                 /*只有主题作者才能对主题进行更改操作*/
		} else {
			ivMore.setVisibility(View.GONE);
		}
		if (TextUtils.isEmpty(bean.getTitle())) {
			tvTitle.setText("无标题");
		} else {
			tvTitle.setText(bean.getTitle());
		}
		tvContent.setText(bean.getContent());
		tvLocation.setText(TextUtils.isEmpty(bean.getLocation()) ? "——" : bean.getLocation());    /*如果地点无，则显示——*/
		/*附件*/

		if (bean.getFiles() != null && bean.getFiles().getFile() != null && bean.getFiles().getFile().size() > 0) {
			images.setVisibility(View.VISIBLE);

			images.setImageList(bean.getFiles().getFile());
		}

		// The seconds timestamp is turned into milliseconds, formatted, and then converted into
		// DateUtil's relative time text.
		String dateToString = DateUtil.getDateToString(Long.parseLong(bean.getCreate_time()) * 1000, "yyyy-MM-dd HH:mm:ss");
		tvSubjectDate.setText(DateUtil.getTimeFormatText(dateToString));
		FrescoUtils.loadImage(bean.getFrom_user().getAvatar(), svDynamicMale);
	}



	/**
	 * Shows the like icon from chat_topic.isLiked, which getLikeList sets. tvNum always shows the
	 * server total. The avatar row appears only when mSelectList has entries, and each call
	 * attaches a new adapter.
	 */
	private void LikeList() {
		if (chat_topic.isLiked()) {
			ResourcesUtils.setTvaddDrawable(tvNum, "", R.drawable.icon_219, 1, 20);
		} else {
			ResourcesUtils.setTvaddDrawable(tvNum, "", R.drawable.icon_220, 1, 20);
		}
		tvNum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				turnToLike(id);
			}
		});

		if (mSelectList == null) {
			tvNum.setText(like_total_item);
			likeList.setVisibility(View.GONE);
		} else if (mSelectList.size() == 0) {
			tvNum.setText(like_total_item);
			likeList.setVisibility(View.GONE);
		} else {
			likeList.setVisibility(View.VISIBLE);
			tvNum.setText(like_total_item);
			LinearLayoutManager mLayoutManager = new LinearLayoutManager(TopicDetailActivity3.this);
			mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			likeListRecyclerview.setLayoutManager(mLayoutManager);
			likeListRecyclerview.setVisibility(View.VISIBLE);
			mSelectAdapter = new FriendSelectAdapter();
			likeListRecyclerview.setAdapter(mSelectAdapter);
		}
	}

	/**
	 * A null data intent, such as a cancelled picker, is ignored. Request codes CHOOSE_REQUEST and
	 * 909 return picked media. Code 999 returns visibility settings, where the boolean isall
	 * becomes "true" or "false" for setReplyVisibility.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			switch (requestCode) {
				case PictureConfig.CHOOSE_REQUEST:
				case 909:
					localMedias = PictureSelector.obtainMultipleResult(data);
					onImageSelected();

					break;
				case 999:
					boolean isall = data.getExtras().getBoolean("isall");
					String replyid = data.getStringExtra("replyid");
					String userids = data.getStringExtra("visibleuserinfo");
					setReplyVisibility(replyid, isall + "", userids);
					break;
			}
		}
	}

	/**
	 * Starts one upload per picked item that has no URL yet, using the compressed file when there
	 * is one. Each success checks the whole list, so only the upload that finishes last opens
	 * ReplyActivity. A failed upload only logs.
	 */
	private void onImageSelected() {
		if (localMedias != null && localMedias.size() >= 1) {
			for (int i = 0; i < localMedias.size(); i++) {
				final int mid = i;
				final LocalMedia picked = localMedias.get(i);
				if (TextUtils.isEmpty(localMedias.get(mid).imgUrl)) {
					ObjectRequest.getInstance().uploadTopicImg(TopicDetailActivity3.this, i, localMedias.get(i).isCompressed() ? new File(localMedias.get(i).getCompressPath()) : new File(localMedias.get(i).getPath()), new HttpSubscriber<String>(TopicDetailActivity3.this) {
								@Override
								public void onNext(String s) {
									picked.imgUrl = s;
									// ReplyActivity opens once every image carries a URL.
									// Earlier completions only store their URL on the
									// LocalMedia.
									if (allImagesUploaded()) {
										JumpToReplyActivity();
									}
								}

								@Override
								public void onError(Throwable e) {
									super.onError(e);
									LogUtils.e("onError", "onError");
								}
							}
					);
				}
			}
		}
	}

	/**
	 * Checks the localMedias field; an empty list counts as fully uploaded.
	 */
	private boolean allImagesUploaded() {
		for (LocalMedia media : localMedias) {
			if (TextUtils.isEmpty(media.imgUrl)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Appends one page of replies to chat_topic_reply and keeps the server total in count. The "no
	 * more" toast appears only when earlier pages exist. A non-null body then shows the content
	 * and rebuilds the pager.
	 */
	private void getReplyList(final String pagenum, final String pagesize, final String topicid) {
		StringRequest.getInstance().getTopicReplyList(pagenum, pagesize, "", topicid, "", "", ""). //获取查询回复列表
				subscribe(new HttpSubscriber<SubjectReplyListBean>() {
					@Override
					public void onNext(SubjectReplyListBean getSubjectListBean) {
						if (getSubjectListBean != null) {
							if (getSubjectListBean.getGet_chat_topic_reply_list_response() != null &&
									getSubjectListBean.getGet_chat_topic_reply_list_response().getChat_topic_replys() != null &&
									getSubjectListBean.getGet_chat_topic_reply_list_response().getChat_topic_replys().getChat_topic_reply() != null) {
								chat_topic_reply.addAll(getSubjectListBean.getGet_chat_topic_reply_list_response().getChat_topic_replys().getChat_topic_reply()); // 保存动态评论的值
								count = getSubjectListBean.getGet_chat_topic_reply_list_response().getTotal_item(); // 保存动态的总数
							} else {
								if (chat_topic_reply.size() != 0) {
									ToastUtils.toastShort("暂无更多");
								}
							}
							loadingview.setContainerShown(true, 1000);
							initViewPager();
						}

					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						if (loadingview != null) {
							loadingview.setErrorShown(true, new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									getReplyList(pagenum, pagesize, topicid);
								}
							});
						}
					}
				});
	}

	/**
	 * Only the result "true" counts. It posts "event_like", reloads the like list to refresh the
	 * icon and count, and posts the list position under "praise_success1".
	 */
	private void turnToLike(String topicid) {
		StringRequest.getInstance().turnToLike(topicid).subscribe(new HttpSubscriber<AddLikeBean>() {
			@Override
			public void onNext(AddLikeBean addLikeBean) {
				if (addLikeBean != null && addLikeBean.getAdd_chat_topic_like_response() != null) {
					if (addLikeBean.getAdd_chat_topic_like_response().getChat_topic_like_result() != null) {
						if (addLikeBean.getAdd_chat_topic_like_response().getChat_topic_like_result().equals("true")) {
							EventBus.getDefault().post("true", "event_like");
							getLikeList(id);
							EventBus.getDefault().post(getIntent().getIntExtra("position", 0), "praise_success1");
						}
					}

				}
			}
		});
	}

	/**
	 * Requests page 1 with size 9. Each liker becomes a FriendInfoBean with gender, avatar and
	 * user id. mSelectList is reset to null first, so a body without a list shows no avatars.
	 */
	private void getLikeList(String id) {
		subscribe(StringRequest.getInstance().getTopicLikeList(id, "1", "9")
				, new HttpSubscriber<TopicLikeListBean>() {
					@Override
					public void onNext(TopicLikeListBean topicLikeListBean) {
						mSelectList = null;
						boolean isLiked = false;
						if (topicLikeListBean != null && topicLikeListBean.getGet_chat_topic_like_list_response() != null && topicLikeListBean.getGet_chat_topic_like_list_response().getChat_topics() != null && topicLikeListBean.getGet_chat_topic_like_list_response().getChat_topics().getChat_topic() != null) {
							mSelectList = new ArrayList<>();
							like_total_item = topicLikeListBean.getGet_chat_topic_like_list_response().getTotal_item();
							List<TopicLikeListBean.GetChatTopicLikeListResponseBean.ChatTopicsBean.ChatTopicBean> chat_topic = topicLikeListBean.getGet_chat_topic_like_list_response().getChat_topics().getChat_topic();
							for (int i = 0; i < chat_topic.size(); i++) {
								MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean bean = new MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean();
								if (chat_topic.get(i) != null) {
									bean.sex = chat_topic.get(i).getUser_infor().getGender();
									bean.avatar =chat_topic.get(i).getUser_infor().getAvatar();
									bean.user_id = chat_topic.get(i).getUser_infor().getUser_id();
									mSelectList.add(bean);
								}
								// The topic counts as liked by the current user if any liker's id
								// equals the cached user_id.
								if (SosoliudaApp.getACache().getAsString("user_id").equals(chat_topic.get(i).getUser_infor().getUser_id())) {
									isLiked = true;
								}

							}
						}
						// The list named chat_topic exists only inside the block above, so this
						// line updates the chat_topic field that LikeList reads.
						chat_topic.setLiked(isLiked);
						chat_topic_reply.clear();
						LikeList();
						loadingview.setContainerShown(true, 1000);
						initViewPager();
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						loadingview.setErrorShown(true, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								getLikeList(id);
							}
						});
					}
				});
	}


	/*获取子主题列表*/
	private void getChildList(String parent_id, String title, String tag, String is_read,
	                          String is_comment, String from_user_id,
	                          String min_create_time, String max_create_time) {
		// Requests page 1 with page size 1, so only total_item is used, as the badge text.
		StringRequest.getInstance().searchTopical("1", "1", parent_id, title, tag, is_read,
				is_comment, from_user_id, min_create_time, max_create_time).subscribe    //  创建时间的最小区间,创建时间的最大区间
				(new HttpSubscriber<SearchSubjectBean>() {
					@Override
					public void onNext(SearchSubjectBean getSubjectListBean) {
						if (getSubjectListBean != null && getSubjectListBean.getGet_chat_topic_list_response() != null
								&&
								getSubjectListBean.getGet_chat_topic_list_response().getTotal_item() != null) {
							badgerView.setText(getSubjectListBean.getGet_chat_topic_list_response().getTotal_item());
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}
				});
	}


	/**
	 * When a deletion is posted, initData reloads the topic and clears all reply drafts.
	 */
	@Subscriber(tag = "delete_my_topical_success")
	public void replysuccess(String data) {
		initData();
	}

	/**
	 * Reloads the header after a topic is published or edited.
	 */
	@Subscriber(tag = "publish_dynamic_topical_success")
	private void updateWhenPublish(String data) {
		getTopicalInfo(id);
	}

	private String parentid;
	private int mPosition;

	/**
	 * A tab tap moves the pager; onPageSelected then updates the indicator.
	 */
	@Override
	public void titleClick(int position) {
		mViewPager.setCurrentItem(position);
	}


	private String all_file_order;

	/**
	 * Takes back a draft from the editor without sending. The values are copied into the fields
	 * that JumpToReplyActivity reads, so reopening the editor shows the same draft, and
	 * setSendAble shows that a draft exists.
	 */
	@Subscriber(tag = "topic_reply_detail")
	public void updateText(ReplyActivity.ReplyInfoBean infoBean) {
		mDetector.hideAllViews();
		replyInfoBean = infoBean;
		recordPath = replyInfoBean.voicePath;
		keyBoardType = replyInfoBean.keyBordeType;
		localMedias = replyInfoBean.localImages;
		totalTime = replyInfoBean.audio_duration;
		voiceUrl = replyInfoBean.voiceUrl;
		LogUtils.d("fileListall_files", infoBean.all_files);
		content = TextUtils.isEmpty(infoBean.text) ? "" : infoBean.text;
		all_file_order = replyInfoBean.all_files;
		setSendAble();
	}

	/**
	 * Same copy as updateText, followed by an immediate top-level send of the returned text and
	 * file order.
	 */
	@Subscriber(tag = "send_reply")
	public void sendReply(ReplyActivity.ReplyInfoBean infoBean) {
		mDetector.hideAllViews();
		replyInfoBean = infoBean;
		recordPath = replyInfoBean.voicePath;
		keyBoardType = replyInfoBean.keyBordeType;
		localMedias = replyInfoBean.localImages;
		totalTime = replyInfoBean.audio_duration;
		LogUtils.d("fileListall_files", infoBean.all_files);
		content = TextUtils.isEmpty(infoBean.text) ? "" : infoBean.text;
		all_file_order = replyInfoBean.all_files;
		setSendAble();
		toSendReply();

	}

	/**
	 * Type 1 shows the content at once; any other value shows the error view, whose retry reloads
	 * the whole topic.
	 */
	@Subscriber(tag = "getreplylistover")
	public void setLoading(int type) {
		if (type == 1)
			loadingview.setContainerShown(true, 0);
		else {
			loadingview.setErrorShown(true, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getTopicalInfo(id);
				}
			});
		}
	}

	/**
	 * Covers the top-level draft only. With content and all_files both empty, the prompt asks for
	 * input and tvSend is disabled; otherwise the prompt shows that a draft exists and sending is
	 * enabled.
	 */
	private void setSendAble() {
		if (TextUtils.isEmpty(content) && TextUtils.isEmpty(replyInfoBean.all_files)) {
			tvReply.setText("请输入您要评论的内容");
			tvSend.setTextColor(Color.parseColor("#b6b6b6"));
			tvSend.setClickable(false);
		} else {
			tvReply.setText("您有正在编辑的草稿");
			tvSend.setTextColor(Color.parseColor("#3092ff"));
			tvSend.setClickable(true);
		}
	}


	@OnClick({R.id.iv_backup, R.id.tv_order, R.id.tv_send, R.id.tv_send2, R.id
			.rl_keybored, R.id.cb_keybored, R.id.rl_picture, R.id.cb_picture, R.id.rl_photo, R.id.cb_photo, R.id.like_list})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_backup:
				// When opened as a child topic, finishing is enough to return to the parent
				// screen; otherwise the parent opens as a new instance of this activity.
				if (!TextUtils.isEmpty(isChildToipc)) {
					finish();
					return;
				}
				Bundle bundle2 = new Bundle();
				bundle2.putString("topicalid", chat_topic.getParent_id());
				JumperUtils.JumpTo(TopicDetailActivity3.this, TopicDetailActivity3.class, bundle2);
				break;
			case R.id.tv_order:
				// Switches the label between the two sort names and posts "reply_sotrs" so
				// listeners can re-sort the replies.
				if (tvOrder.getText().equals("默认排序")) {
					tvOrder.setText("倒序排序");
				} else {
					tvOrder.setText("默认排序");
				}
				EventBus.getDefault().post("sort", "reply_sotrs");
				break;
			// Panels and keyboard close before sending, so the bar collapses no matter how the
			// request ends.
			case R.id.tv_send:
				mDetector.hideAllViews();
				EditTextUtil.hideKeyboard(TopicDetailActivity3.this, etReply.getWindowToken());
				toSendReply();
				break;
			case R.id.tv_send2:
				mDetector.hideAllViews();
				EditTextUtil.hideKeyboard(TopicDetailActivity3.this, etReply.getWindowToken());
				toSendReply2();
				break;
			case R.id.rl_keybored:
			case R.id.cb_keybored:
				mDetector.hideAllViews();
				EditTextUtil.openKeyboard2(TopicDetailActivity3.this, etReply);
				break;
			case R.id.rl_picture:
			case R.id.cb_picture:
				EditTextUtil.hideKeyboard(TopicDetailActivity3.this, etReply.getWindowToken());
				// Opens the image picker with the value 9; the result comes back through
				// onActivityResult.
				ImageCropUtils.openImg(TopicDetailActivity3.this, 9);
				break;
			case R.id.rl_photo:
			case R.id.cb_photo:
				EditTextUtil.hideKeyboard(TopicDetailActivity3.this, etReply.getWindowToken());
				ImageCropUtils.openCamera(TopicDetailActivity3.this);
				break;
			case R.id.like_list:
				Bundle bundle = new Bundle();
				bundle.putString("topicalId", chat_topic.getId());
				JumperUtils.JumpTo(this, ThumbActivity1.class, bundle);
				break;
		}
	}

	@BindView(R.id.tv_title)
	TextView tvTitle;
	private MyMediaRecoder recoder;
	private String voiceUrl;

	/**
	 * Sends a top-level reply with the text and the file order from ReplyActivity. The server's
	 * sub_msg is shown as is. number_result must parse above zero; success posts "replysuccess"
	 * and clears the draft.
	 */
	private void toSendReply() {
		LogUtils.d("tv_send", content + "-----" + all_file_order);
		subscribe(StringRequest.getInstance().nowNewAddReply(id, content
				, "", "1", "", "", "", all_file_order, ""), new HttpSubscriber<AddReplyBean>(this) {
			@Override
			public void onNext(AddReplyBean addReplyBean) {
				if (addReplyBean != null) {
					if (addReplyBean.error_response != null && addReplyBean.error_response.sub_msg != null) {
						ToastUtils.toastShort(addReplyBean.error_response.sub_msg);
					} else if (addReplyBean != null && addReplyBean.number_result_response != null && addReplyBean.number_result_response.number_result != null) {
						if (Integer.parseInt(addReplyBean.number_result_response.number_result) > 0) {
							ToastUtils.toastShort("评论成功");
							EventBus.getDefault().post("success", "replysuccess");
							refreshData();
						} else {
							ToastUtils.toastShort("评论失败");
						}
					} else {
						ToastUtils.toastShort("评论失败");
					}

				}

			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				ToastUtils.toastShort("评论失败");
			}
		});

	}

	/**
	 * Sends the stored draft for the current comment with its reply id and target user. On success
	 * "add_child_reply_success" is posted and only that comment's draft is removed; on failure the
	 * draft stays for another try.
	 */
	private void toSendReply2() {
		LogUtils.d("tv_send", replyMap.get(replyId) + "-----" + replyId);
		subscribe(StringRequest.getInstance().nowNewAddReply(id, replyMap.get(replyId)
				, replyId, "1", "1", toUserId, "", "", ""), new HttpSubscriber<AddReplyBean>(this) {
			@Override
			public void onNext(AddReplyBean addReplyBean) {
				if (addReplyBean != null) {
					if (addReplyBean.error_response != null && addReplyBean.error_response.sub_msg != null) {
						ToastUtils.toastShort(addReplyBean.error_response.sub_msg);
					} else if (addReplyBean != null && addReplyBean.number_result_response != null && addReplyBean.number_result_response.number_result != null) {
						if (Integer.parseInt(addReplyBean.number_result_response.number_result) > 0) {
							ToastUtils.toastShort("评论成功");
							EventBus.getDefault().post("success", "add_child_reply_success");
							mDetector.hideAllViews();
							replyMap.remove(replyId);
							EditTextUtil.hideKeyboard(TopicDetailActivity3.this, etReply.getWindowToken());
						} else {
							ToastUtils.toastShort("评论失败");
						}
					} else {
						ToastUtils.toastShort("评论失败");
					}

				}

			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				ToastUtils.toastShort("评论失败");
			}
		});
	}

	/**
	 * Success requires the reply result to parse as a number above zero.
	 */
	private void deleteReply(String id) {
		subscribe(StringRequest.getInstance().turnDeleteReply(id), new HttpSubscriber<AddReplyBean>() {
			@Override
			public void onNext(AddReplyBean addReplyBean) {
				if (addReplyBean != null && addReplyBean.getAdd_chat_topic_reply_response() != null
						&& addReplyBean.getAdd_chat_topic_reply_response().getChat_topic_reply_result() != null && Integer.parseInt(addReplyBean.getAdd_chat_topic_reply_response().getChat_topic_reply_result()) > 0) {
					ToastUtils.toastShort("删除成功");
				} else {
					ToastUtils.toastShort("删除失败");
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				ToastUtils.toastShort("删除失败");
			}
		});

	}


	/**
	 * Clears the top-level draft. The new empty bean clears all_files, so setSendAble then
	 * disables tvSend. setText("") also fires the TextWatcher, which writes the empty text into
	 * the draft of the current mode.
	 */
	private void refreshData() {
		replyInfoBean = new ReplyActivity.ReplyInfoBean();
		etReply.setText("");
		this.content = "";
		this.recordPath = "";
		this.keyBoardType = -1;
		this.localMedias = null;
		this.totalTime = 0;
		mDetector.hideAllViews();
		setSendAble();
		EditTextUtil.hideKeyboard(TopicDetailActivity3.this, etReply.getWindowToken());
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the annotated views once super.onCreate has run.
		ButterKnife.bind(this);
	}

	/**
	 * Copies the current draft fields into replyInfoBean and passes it as a Parcelable together
	 * with the topic id. The topic_reply_detail and send_reply subscribers accept the same bean
	 * type and copy it back.
	 */
	private void JumpToReplyActivity() {
		replyInfoBean.text = content;
		replyInfoBean.voicePath = recordPath;
		replyInfoBean.keyBordeType = keyBoardType;
		replyInfoBean.localImages = localMedias;
		replyInfoBean.audio_duration = totalTime;
		Bundle bundle = new Bundle();
		bundle.putString("topicid", id);
		bundle.putParcelable("topic_reply_detail", replyInfoBean);
		JumperUtils.JumpTo(this, ReplyActivity.class, bundle);
		overridePendingTransition(R.anim.sku_in_anim, 0);
	}

	/**
	 * On each ACTION_DOWN, closes the keyboard and panels when the touch is outside the focused
	 * input and outside the send button, toolbar, voice panel and emoji panel. The event is always
	 * passed on afterwards.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			int x = (int) ev.getRawX();
			int y = (int) ev.getRawY();
			if (EditTextUtil.isShouldHideKeyboard(v, ev)
					&& !EditTextUtil.isTouchPointInView(tvSend, x, y)
					&& !EditTextUtil.isTouchPointInView(linearTool, x, y)
					&& !EditTextUtil.isTouchPointInView(frameVoiceContanier, x, y)
					&& !EditTextUtil.isTouchPointInView(flFaceContanier, x, y)) {
				EditTextUtil.hideKeyboard(this, v.getWindowToken());
				if (mDetector != null)
					mDetector.hideAllViews();
			}
		}
		return super.dispatchTouchEvent(ev);
	}


	@Override
	protected void onPause() {
		super.onPause();
		// Stops any media the attachment list is playing when the screen leaves the foreground;
		// onDestroy does the same.
		if (images != null) {
			images.stopPlay();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (images != null) {
			images.stopPlay();
		}
	}

	/**
	 * Reads mSelectList from the activity directly. LikeList creates a new instance each time the
	 * list is rebuilt.
	 */
	class FriendSelectAdapter extends RecyclerView.Adapter<FriendSelectAdapter.FriendSelectViewHolder> {

		@Override
		public FriendSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

			View view = LayoutInflater.from(TopicDetailActivity3.this).inflate(R.layout.item_theme_head, parent, false);
			return new FriendSelectViewHolder(view);
		}

		@Override
		public void onBindViewHolder(FriendSelectViewHolder holder, int position) {

			LogUtils.e("FriendSelectViewHolder", mSelectList.get(position).id + "ssss");
			// An entry without a user id is drawn as the "more" icon, with both avatars hidden.
			if (TextUtils.isEmpty(mSelectList.get(position).user_id)) {
				holder.mIvMore.setVisibility(View.VISIBLE);
				holder.mSvFemale.setVisibility(View.GONE);
				holder.mSvMale.setVisibility(View.GONE);
			} else if ("F".equals(mSelectList.get(position).sex) || "女".equals(mSelectList.get(position).sex)) {
				holder.mSvFemale.setVisibility(View.VISIBLE);
				holder.mSvMale.setVisibility(View.GONE);
				holder.mIvMore.setVisibility(View.GONE);
				FrescoUtils.loadImage(mSelectList.get(position).avatar, holder.mSvFemale);
			} else {
				holder.mSvFemale.setVisibility(View.GONE);
				holder.mIvMore.setVisibility(View.GONE);
				holder.mSvMale.setVisibility(View.VISIBLE);
				FrescoUtils.loadImage(mSelectList.get(position).avatar, holder.mSvMale);
			}
		}

		@Override
		public int getItemCount() {
			// Shows at most 10 avatars; for example 12 entries show 10, and a null list shows
			// none.
			return mSelectList == null ? 0 : mSelectList.size() <= 10 ? mSelectList.size() : 10;
		}

		class FriendSelectViewHolder extends RecyclerView.ViewHolder {
			@BindView(R.id.sv_female)
			SimpleDraweeView mSvFemale;
			@BindView(R.id.sv_male)
			SimpleDraweeView mSvMale;
			@BindView(R.id.iv_more)
			ImageView mIvMore;

			/**
			 * Binds the item views; the more icon opens ThumbActivity1 with this topic's id.
			 */
			public FriendSelectViewHolder(View itemView) {
				super(itemView);
				ButterKnife.bind(this, itemView);

				mIvMore.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Bundle bundle = new Bundle();
						bundle.putString("topicalId", chat_topic.getId());
						JumperUtils.JumpTo(TopicDetailActivity3.this, ThumbActivity1.class, bundle);
					}
				});

			}
		}
	}

}
