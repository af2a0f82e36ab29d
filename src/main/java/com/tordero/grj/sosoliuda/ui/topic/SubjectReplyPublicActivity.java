/*
 * Shows one topic reply passed in the "commentdetail" extra and lets the user make it visible to
 * all friends or only to chosen ones. initData reads the extras, seeds mSelectList and
 * themeUserIds from the reply's relevant users and fills the header views. It also starts a
 * friend-list request that can only set isHaveFriend. Tapping the selector opens SoSoShareActivity
 * with request code 111, and onActivityResult replaces the selection from its "friends" result
 * while FriendSelectAdapter draws mSelectList horizontally. Save returns the reply id, the isAll
 * flag and the comma-joined user ids as the result, then finishes.
 */
package com.tordero.grj.sosoliuda.ui.topic;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean;
import com.tordero.grj.sosoliuda.model.bean.SubjectReplyListBean;
import com.tordero.grj.sosoliuda.model.bean.SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.user.AddFriendActivity;
import com.tordero.grj.sosoliuda.ui.user.SoSoShareActivity;
import com.tordero.grj.sosoliuda.ui.user.UserHeadDialog;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.EmptyUtils;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc :圈子评论可见界面
 */
public class SubjectReplyPublicActivity extends SosoBaseActivity implements
		OnClickListener
{
	@BindView(R.id.action_bar)
	ActionBar actionBar;

	// 评论人头像
	@BindView(R.id.sv_comment_female)
	SimpleDraweeView mSvCommentFemale;
	@BindView(R.id.sv_comment_male)
	SimpleDraweeView mSvCommentMale;
	@BindView(R.id.tv_dynamic_name)
	TextView mTvDynamicName;

	@BindView(R.id.tv_dynamic_date)
	TextView mTvDynamicDate;
	@BindView(R.id.tv_comment_content)
	TextView mTvCommentContent;

	/**
	 * Toggles between visible-to-all and selected-friends; the icon is sz_icon_k for all and
	 * sz_icon_g for selected.
	 */
	@BindView(R.id.iv_friend_open)
	ImageView mIvFriendOpen;
	@BindView(R.id.tv_divider)
	TextView mTvDivider;
	/**
	 * Shows the size of mSelectList, updated on load and after the picker returns.
	 */
	@BindView(R.id.tv_select_num)
	TextView mTvSelectNum;
	// 选中的好友，无好友显示的相应文案
	@BindView(R.id.al_friend_select)
	AutoLinearLayout mAlFriendSelect;
	@BindView(R.id.recyclerview)
	RecyclerView mRecyclerview;
	@BindView(R.id.tv_add_friend)
	TextView mTvAddFriend;
	/**
	 * Prompt shown instead of the selector when isHaveFriend is false at the time of the toggle.
	 */
	@BindView(R.id.al_no_friend)
	AutoLinearLayout mAlNoFriend;
	/**
	 * Holds the whole friend-selection area, which is shown only while isAll is false.
	 */
	@BindView(R.id.al_is_select)
	AutoLinearLayout mAlIsSelect;
	@BindView(R.id.sv_reply_pic)
	SimpleDraweeView svReplyPic;

	private LinearLayoutManager mLayoutManager;
	private FriendSelectAdapter mSelectAdapter;

	private String topicalUserId;
	/**
	 * Comma-joined ids of the selected users, e.g. "12,34"; when non-empty it is split back into
	 * the "listid" extra for the picker.
	 */
	private String themeUserIds;
	// 原始评论信息
	private ChatTopicReplyBean mCommentBean;
	private int position;

	/**
	 * True means visible to all; false requires at least one entry in mSelectList before save is
	 * accepted.
	 */
	private boolean isAll = true;
	/**
	 * Users drawn in the recycler whose user_id values are returned on save; seeded from the
	 * reply's relevant users and replaced by picker results.
	 */
	private List<FriendInfoBean> mSelectList = new ArrayList<>();
	/**
	 * Decides, when switching to selected friends, whether the selector or the add-friend prompt
	 * appears.
	 */
	private boolean isHaveFriend;

	/**
	 * Last list returned by the picker; its id values go back as "choosed_friends" when the picker
	 * is reopened.
	 */
	private List<FriendInfoBean> friends = new ArrayList<>();

	@Override
	protected void initUI()
	{
		setContentView(R.layout.activity_theme_comment);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Fills the @BindView fields from the activity's content view; they stay null until this
		// call.
		ButterKnife.bind(this);
	}

	@Override
	protected void initData()
	{
		actionBar.addLeftTextView(R.string.comment_visible, R.drawable.back);
		actionBar.setLeftViewListener(new OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				finish();
			}
		});
		actionBar.addRightTextView(R.string.save);
		actionBar.setRightTextListener(new OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				// Save is refused only in selected-friends mode with nothing picked; all-visible
				// mode saves even with an empty list.
				if (!isAll && mSelectList.size() == 0)
				{
					ToastUtils.toastShort("至少需要选择一位可见好友");
				} else
				{
					addComment();
				}
			}
		});

		// Replaces the list built by the field initializer, so the selection starts empty before
		// the reply's relevant users are added.
		mSelectList = new ArrayList<>();
		mLayoutManager = new LinearLayoutManager(this);
		mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		mRecyclerview.setLayoutManager(mLayoutManager);

		mIvFriendOpen.setOnClickListener(this);
		mTvAddFriend.setOnClickListener(this);
		mAlFriendSelect.setOnClickListener(this);
		svReplyPic.setOnClickListener(this);
		// Without extras the header stays empty, and only the adapter and the friend request are
		// set up.
		if (getIntent() != null && getIntent().getExtras() != null)
		{
			// Everything below dereferences this bean, so callers that pass extras also need to
			// supply "commentdetail".
			mCommentBean = (SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean) getIntent().getExtras()
					.getSerializable("commentdetail");
			// 原始评论的可见属性设置
			if (!EmptyUtils.isEmpty(mCommentBean.is_all_see)
					&& mCommentBean.is_all_see)
			{
				// All-visible replies hide the selection area and start with an empty selection.
				isAll = true;
				mIvFriendOpen.setImageResource(R.drawable.sz_icon_k);
				mAlIsSelect.setVisibility(View.GONE);
			} else
			{
				// Restricted replies open in selected-friends mode with the selector and list
				// shown.
				isAll = false;
				mIvFriendOpen.setImageResource(R.drawable.sz_icon_g);
				mAlIsSelect.setVisibility(View.VISIBLE);
				isHaveFriend = true;
				if (isHaveFriend)
				{
					mAlFriendSelect.setVisibility(View.VISIBLE);
					mRecyclerview.setVisibility(View.VISIBLE);
					mAlNoFriend.setVisibility(View.GONE);
				} else
				{
					mAlFriendSelect.setVisibility(View.GONE);
					mRecyclerview.setVisibility(View.GONE);
					mAlNoFriend.setVisibility(View.VISIBLE);
				}
				// Each non-null relevant user becomes a FriendInfoBean carrying gender, avatar and
				// user_id, and its id is appended to themeUserIds; users 12 and 34 give "12,34".
				// Null entries are skipped.
				if (mCommentBean.getRelevant_users().getRelevant_user() != null)
				{
					for (int i = 0; i < mCommentBean.getRelevant_users()
							.getRelevant_user().size(); i++)
					{
						FriendInfoBean friendInfoBean = new FriendInfoBean();
						if (mCommentBean.getRelevant_users().getRelevant_user()
								.get(i) != null)
						{
							friendInfoBean.sex = mCommentBean.getRelevant_users()
									.getRelevant_user().get(i).getGender();
							friendInfoBean.avatar = mCommentBean.getRelevant_users()
									.getRelevant_user().get(i).getAvatar();
							friendInfoBean.user_id = mCommentBean.getRelevant_users()
									.getRelevant_user().get(i).getUser_id();
							mSelectList.add(friendInfoBean);

							if (TextUtils.isEmpty(themeUserIds))
							{
								themeUserIds = mCommentBean.getRelevant_users()
										.getRelevant_user().get(i).getUser_id();
							} else
							{
								themeUserIds += ","
										+ mCommentBean.getRelevant_users()
												.getRelevant_user().get(i)
												.getUser_id();
							}
						}

					}
				}

				// The count label is set only when at least one user was seeded; otherwise it
				// keeps its layout text.
				if (mSelectList != null && mSelectList.size() > 0)
				{
					mTvSelectNum.setText(mSelectList.size() + "");
				}

			}

			topicalUserId = (mCommentBean.getTopic_id()) + ",";

			// Only the first image is shown; the view is hidden when the reply has no image list
			// or an empty one.
			if (mCommentBean != null && mCommentBean.getImages() != null
					&& mCommentBean.getImages().getImage() != null
					&& mCommentBean.getImages().getImage().size() > 0
					&& mCommentBean.getImages().getImage().get(0) != null)
			{
				svReplyPic.setVisibility(View.VISIBLE);
				FrescoUtils
						.loadImage(
								mCommentBean
										.getImages().getImage().get(0).getData(),
								svReplyPic);
			} else
			{
				svReplyPic.setVisibility(View.GONE);
			}

			topicalUserId = getIntent().getExtras().getString("topicaluserid");
			position = getIntent().getExtras().getInt("position");
			// Gender "F" shows the female avatar view; any other value, including null, uses the
			// male one.
			if ("F".equals(mCommentBean.getFrom_user().getGender()))
			{
				mSvCommentFemale.setVisibility(View.VISIBLE);
				mSvCommentMale.setVisibility(View.GONE);
				FrescoUtils.loadImage(mCommentBean.getFrom_user().getAvatar(),
						mSvCommentFemale);
			} else
			{
				mSvCommentFemale.setVisibility(View.GONE);
				mSvCommentMale.setVisibility(View.VISIBLE);
				FrescoUtils.loadImage(mCommentBean.getFrom_user().getAvatar(),
						mSvCommentMale);
			}

			mTvDynamicName.setText(mCommentBean.getFrom_user().getReal_name());
			// create_time holds seconds, multiplied by 1000 to get milliseconds: "60" becomes
			// 60000. A non-numeric value makes Long.parseLong throw.
			mTvDynamicDate.setText(DateUtil.getDateToString(
					Long.parseLong(mCommentBean.getCreate_time()) * 1000L,
					"yyyy-MM-dd HH:mm:ss"));
			if (TextUtils.isEmpty(mCommentBean.getContent()))
			{
				mTvCommentContent.setText(mCommentBean.getContent());
			} else if (TextUtils.isEmpty(mCommentBean.getTopic_id()))
			{
				mTvCommentContent.setText(RongIMManager.getInstance()
						.getTextMessageContent(mCommentBean.getContent()));
			} else
			{
				// The text is "回复" plus the from_user real name, a full-width colon and the
				// content. The span colours indices 2 to name length + 2, which is the name right
				// after the two-character prefix, so a three-character name covers 2 to 5.
				SpannableStringBuilder builder = RongIMManager.getInstance()
						.getTextMessageContent(
								"回复"
										+ mCommentBean.getFrom_user()
												.getReal_name() + "："
										+ mCommentBean.getContent());
				ForegroundColorSpan blueSpan = new ForegroundColorSpan(
						Color.argb(255, 51, 166, 255)); // 蓝色
				builder.setSpan(blueSpan, 2,
						mCommentBean.getFrom_user().getReal_name().length() + 2,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				mTvCommentContent.setText(builder);
			}
		}
		// The adapter reads mSelectList directly, so it is attached after seeding, and later list
		// changes need notifyDataSetChanged.
		mSelectAdapter = new FriendSelectAdapter();
		mRecyclerview.setAdapter(mSelectAdapter);
		// The request answers later; until then isHaveFriend keeps the value set above, true for
		// restricted replies and false otherwise.
		getFriends();
	}

	/**
	 * 获取好友信息
	 */
	public void getFriends()
	{
		// Asks for the friends of the user id cached under "user_id" and hands the observable and
		// callback to subscribe.
		subscribe(StringRequest.getInstance().getMyFriends(SosoliudaApp.getACache().getAsString("user_id")),  new HttpSubscriber<MyFriendListResponse>()
		{
			@Override
			public void onNext(MyFriendListResponse friendListResponse)
			{
				// isHaveFriend becomes true only when total_item is above zero and the friend list
				// is non-empty; nothing here resets it to false.
				if (friendListResponse.get_user_friends_response != null && friendListResponse.get_user_friends_response.total_item > 0&&friendListResponse.get_user_friends_response.friends != null&&friendListResponse.get_user_friends_response.friends.friend != null&&friendListResponse.get_user_friends_response.friends.friend.size()>0)
				{
					isHaveFriend = true; // 有好友
					if (friendListResponse.get_friends_list_response != null && friendListResponse.get_friends_list_response.friendses != null)
					{
					MyFriendListResponse.GetFriendsListResponseBean.FriendsesBean friendses = friendListResponse.get_friends_list_response.friendses;
					List<MyFriendListResponse.GetFriendsListResponseBean.FriendsesBean.FriendsBean> friends = friendses.friends;
					}
				}
			}
			
			@Override
			public void onError(Throwable e)
			{
				// Errors go to HttpSubscriber's own handling and leave isHaveFriend unchanged.
				super.onError(e);
			}
		});
	}

	private void addComment()
	{
		// Appends "id," for each selected user and then drops the final comma: ids 12 and 34 build
		// "12,34,", which is sent as "12,34".
		StringBuffer userids = new StringBuffer();
		for (int i = 0; i < mSelectList.size(); i++)
		{
			userids.append(mSelectList.get(i).user_id + ",");
		}
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("replyid", mCommentBean.getId());
		bundle.putBoolean("isall", isAll);
		// With no selection, "visibleuserinfo" is left out entirely rather than sent empty.
		if (!TextUtils.isEmpty(userids.toString()))
			bundle.putString("visibleuserinfo",
					userids.substring(0, userids.length() - 1));
		intent.putExtras(bundle);
		// The caller gets RESULT_OK with replyid, isall and, if present, visibleuserinfo.
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.tv_add_friend:
			// Opens the add-friend screen and closes this one without setting a result.
			JumperUtils.JumpTo(SubjectReplyPublicActivity.this,
					AddFriendActivity.class);
			finish();
			break;
		case R.id.iv_friend_open:
			// Switching to selected friends shows either the selector and list or the no-friend
			// prompt, depending on isHaveFriend. Switching back only hides the area and keeps
			// mSelectList, which is still sent on save.
			if (isAll)
			{
				// 设置为不是全部好友可见
				isAll = false;
				mIvFriendOpen.setImageResource(R.drawable.sz_icon_g);
				mAlIsSelect.setVisibility(View.VISIBLE);
				if (isHaveFriend)
				{
					mAlFriendSelect.setVisibility(View.VISIBLE);
					mRecyclerview.setVisibility(View.VISIBLE);
					mAlNoFriend.setVisibility(View.GONE);
				} else
				{
					mAlFriendSelect.setVisibility(View.GONE);
					mRecyclerview.setVisibility(View.GONE);
					mAlNoFriend.setVisibility(View.VISIBLE);
				}

			} else
			{
				// 设置为全部好友可见
				isAll = true;
				mIvFriendOpen.setImageResource(R.drawable.sz_icon_k);
				mAlIsSelect.setVisibility(View.GONE);
			}
			break;
		case R.id.al_friend_select:
			Bundle bundle = new Bundle();
			bundle.putInt("AtyClazz", 7);
			ArrayList<String> listid = new ArrayList<>();
			// "listid" is added only when themeUserIds holds ids, while "choosed_friends" is
			// always sent, empty when the picker has not returned anything yet.
			if (!TextUtils.isEmpty(themeUserIds))
			{
				String[] split = themeUserIds.split(",");
				for (int i = 0; i < split.length; i++)
				{

					listid.add(split[i]);
				}
				bundle.putStringArrayList("listid", listid);
			}
			ArrayList<String> choosedIds = new ArrayList<>();
			if (friends != null)
				for (FriendInfoBean bean : friends)
				{
					String chooseId = bean.id;
					choosedIds.add(chooseId);
				}
			bundle.putStringArrayList("choosed_friends",choosedIds);
			// Request code 111 is matched in onActivityResult to take the picker's result.
			JumperUtils.JumpToForResult(SubjectReplyPublicActivity.this,
					SoSoShareActivity.class, 111,
					bundle);
			break;
		case R.id.sv_reply_pic:
			// Shows the reply's first image in a UserHeadDialog with a one-item list, starting at
			// index 0.
			if (mCommentBean != null && mCommentBean.getImages() != null
					&& mCommentBean.getImages().getImage() != null
					&& mCommentBean.getImages().getImage().get(0) != null)
			{
				List<String> list = new ArrayList<>();
				list.add(mCommentBean
						.getImages().getImage().get(0).getData());
				UserHeadDialog dialog = new UserHeadDialog(this, list, 0);
				dialog.show();
			}
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Any returned Intent for request 111 replaces the selection, whatever resultCode is.
		switch (requestCode)
		{
		case 111:
			if (data != null)
			{
				// Both lists are cleared before the returned list replaces friends. With a null or
				// empty result they stay empty, and the adapter and count label are refreshed to
				// match.
				if (friends != null)
					friends.clear();
				mSelectList.clear();
				themeUserIds = null;
				friends = (List<FriendInfoBean>) data.getExtras().getSerializable("friends");
				if (friends != null && friends.size() > 0)
				{
					// 有数据
					mSelectList.addAll(friends);

					// Returned ids replace themeUserIds. Picks 34 and 56 give "34,56".
					for (int i = 0; i < friends.size(); i++)
					{
						if (TextUtils.isEmpty(themeUserIds))
						{
							themeUserIds = friends.get(i).id;
						} else
						{
							themeUserIds += "," + friends.get(i).id;
						}
					}
				}
				mSelectAdapter.notifyDataSetChanged();
				mTvSelectNum.setText(mSelectList.size() + "");
			}

			break;
		}
	}

	// 选中的好友的adapter
	class FriendSelectAdapter
			extends
				RecyclerView.Adapter<FriendSelectAdapter.FriendSelectViewHolder>
	{

		/**
		 * Inflates item_theme_head against the parent without attaching it, leaving that to the
		 * RecyclerView.
		 */
		@Override
		public FriendSelectViewHolder onCreateViewHolder(ViewGroup parent,
				int viewType)
		{
			View view = LayoutInflater.from(SubjectReplyPublicActivity.this)
					.inflate(R.layout.item_theme_head, parent, false);
			return new FriendSelectViewHolder(view);
		}

		@Override
		public void onBindViewHolder(FriendSelectViewHolder holder,
				final int position)
		{
			// Sex "女" selects the female avatar view; any other value shows the male one.
			if ("女".equals(mSelectList.get(position).sex))
			{
				holder.mSvFemale.setVisibility(View.VISIBLE);
				holder.mSvMale.setVisibility(View.GONE);
				FrescoUtils.loadImage(mSelectList.get(position).avatar,
						holder.mSvFemale);
			} else
			{
				holder.mSvFemale.setVisibility(View.GONE);
				holder.mSvMale.setVisibility(View.VISIBLE);
				FrescoUtils.loadImage(mSelectList.get(position).avatar,
						holder.mSvMale);
			}

		}

		@Override
		public int getItemCount()
		{
			// The item count tracks mSelectList directly, so each change to that list needs a
			// notify call before the recycler redraws.
			return mSelectList.size();
		}

		class FriendSelectViewHolder extends RecyclerView.ViewHolder
		{

			@BindView(R.id.sv_female)
			SimpleDraweeView mSvFemale;
			@BindView(R.id.sv_male)
			SimpleDraweeView mSvMale;

			public FriendSelectViewHolder(View itemView)
			{
				super(itemView);
				// Binds mSvFemale and mSvMale from this item view through the generated holder
				// binder.
				ButterKnife.bind(this, itemView);
			}
		}
	}

}
