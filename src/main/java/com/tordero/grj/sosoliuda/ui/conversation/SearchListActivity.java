/*
 * Searches the chat history of one conversation and lists the matching messages, opening
 * ChatLogListActivity for a tapped result. Typing schedules a debounced search through mHandler.
 * The search button asks for a search straight away. Both end in loadData, which picks the page
 * and calls setUrl to send the request. The response updates mPage and totalitem, which loadData
 * reads to decide whether another page exists. The isLoading flag, shared with the base class,
 * keeps a request from starting while another is still in progress.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse.GetImSearchListResponseBean.ImContentsBean.ImContentBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.Itme_SearchList;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import kale.adapter.item.AdapterItem;

public class SearchListActivity extends RefreshListActivity<ImContentBean> implements OnClickListener {

	@BindView(R.id.search_back)
	ImageView searchBack;
	@BindView(R.id.search_et)
	EditText searchEt;
	@BindView(R.id.search_delete)
	ImageView searchDelete;
	@BindView(R.id.search_bt)
	TextView searchBt;
	private String touserid;
	private String channeltype;
	private String search;
	/**
	 * A single message code, so removeMessages can cancel any pending debounced search before
	 * another is queued.
	 */
	private static final int SO_SEARCH = 10;

	public int totalitem;
	public int mPage;

	/**
	 * Runs on the main thread, so loadData is called on the UI thread after the delay.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SO_SEARCH:
				SearchListActivity.this.loadData(false);
				break;
			default:
				break;
			}
		};
	};

	@Override
	public int getLayoutId() {
		return R.layout.activity_searchlist;
	}

	@Override
	public RecyclerView.LayoutManager getLayoutManager() {

		return LayoutManagerUtils.getLinearLayoutManager(this);
	}

	@Override
	protected AdapterItem<ImContentBean> initItem(Integer type) {
		return new Itme_SearchList(SearchListActivity.this, new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Each row's tag holds its position in list as text. It must parse as an int that
				// is in range for list.
				int index = Integer.parseInt(view.getTag().toString());
				Bundle bundle = new Bundle();
				bundle.putString("mid", list.get(index).msg_uid);
				bundle.putString("touserid", touserid);
				bundle.putString("channeltype", channeltype);
				JumperUtils.JumpTo(SearchListActivity.this, ChatLogListActivity.class, bundle);
			}
		});
	}

	@Override
	protected void initData() {
		// touserid and channeltype pick the conversation to search and are passed along unchanged
		// to both the request and the chat log screen.
		touserid = getIntent().getStringExtra("touserid");
		channeltype = getIntent().getStringExtra("channeltype");
		searchBack.setOnClickListener(this);
		searchBt.setOnClickListener(this);
		searchDelete.setOnClickListener(this);

		loadingFv.setContainerShown(true, 0);
		loadingFv.setNoInfo("无结果");
		// Pull-to-refresh is turned off, so a search starts only from typing or from the search
		// button.
		mRefreshView.setEnabled(false);
		
		searchEt.setHint("搜索指定内容");
		searchEt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (TextUtils.isEmpty(s)) {
					searchDelete.setVisibility(View.INVISIBLE);

				} else {
					searchDelete.setVisibility(View.VISIBLE);
				}
				search = s.toString();
				// Empty text cancels any queued search and shows the no-result view. The request
				// list is not cleared here.
				if (s.length() == 0) {
					mHandler.removeMessages(SO_SEARCH);
					loadingFv.setNoShown(true);
				} else {
					// search only once typing has paused for a moment
					mHandler.removeMessages(SO_SEARCH);
					// Any in-flight request is dropped and isLoading is reset, so the delayed
					// loadData is not blocked by the guard. For example, typing "a" then "b"
					// within 500 ms cancels the first queued search, and only one request runs,
					// for "ab".
					unSubscribes();
					isLoading = false;
					mHandler.sendEmptyMessageDelayed(SO_SEARCH, 500);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@Override
	public void loadData(boolean more) {
		// This returns early while a request is running. The assumption is that super.loadData
		// sets isLoading.
		if (isLoading) {
			return;
		}
		super.loadData(more);

		if (more) {
			// For example, with totalitem 45, 40 rows ask for page mPage+1, while 45 rows show "no
			// more data" and stop paging.
			if (adapter != null && adapter.getItemCount() >= totalitem) {
				ToastUtils.toastShort("无更多数据");
				hasMore = false;
				isLoading = false;
			} else {
				setUrl(mPage + 1);
			}
		} else {
			loadingFv.setProgressShown(false);
			setUrl(1);
		}
	}

	private void setUrl(final int page) {
		unSubscribes();
		// unSubscribes first drops any earlier response, so only the latest query's results can
		// reach the list.
		subscribe(StringRequest.getInstance().getSearchList(page, touserid, channeltype, search),
				new HttpSubscriber<UserResponse>() {

					@Override
					public void onNext(UserResponse t) {
						isLoading = false;
						if (t.get_im_search_list_response != null
								&& t.get_im_search_list_response.im_contents != null
								&& t.get_im_search_list_response.im_contents.im_content != null
								&& t.get_im_search_list_response.im_contents.im_content.size() > 0) {

							// mPage and totalitem are updated only when results are not empty, so
							// an empty page leaves the paging state as it was.
							mPage = page;
							totalitem = t.get_im_search_list_response.total_item;
							onDataSuccess(t.get_im_search_list_response.im_contents.im_content, 20);
							setLoading(View.VISIBLE);
						} else {
							setLoading(View.INVISIBLE);
						}

					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						isLoading = false;
						loadingFv.setErrorShown(true, new OnClickListener() {

							@Override
							public void onClick(View v) {
								// Retry asks for the same page again, using the current search
								// text.
								setUrl(page);
							}
						});
					}
				});
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// On each touch-down, the keyboard is hidden if EditTextUtil decides the touch fell
		// outside the focused view. The event is still dispatched normally.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
				EditTextUtil.hideKeyboard(this, v.getWindowToken());
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onDestroy() {
		// Removing the queued search stops the handler from calling loadData after the activity is
		// destroyed.
		mHandler.removeMessages(SO_SEARCH);
		super.onDestroy();
	}

	@Override
	public void refreshInitData() {
		super.refreshInitData();
		loadData(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_delete:
			searchEt.setText("");
			break;
		case R.id.search_back:
			finish();
			break;
		case R.id.search_bt:
			// An empty field shows a prompt instead of a request. Otherwise the text is copied
			// into search and the first page is loaded at once, skipping the debounce delay.
			if (TextUtils.isEmpty(searchEt.getText().toString())) {
				ToastUtils.toastSingle("请输入搜索内容");
			} else {
				search = searchEt.getText().toString();
				loadData(false);
			}
			break;
		default:
			break;
		}
	}

}
