/*
 * Shows one post in a single scrolling list: a header card with the post's author, text, media or
 * red packet, likes and comment count, followed by its comments loaded 20 per page, newest first.
 * initData reads the cached user fields and the topicalId extra, then calls getData. getData loads
 * the post detail and then calls getComment, which appends a page to mList and refreshes
 * CommentAdapter. mList is shared by the adapter and every method that adds comments, and its
 * index 0 is always an empty placeholder row that the adapter draws as the header. Likes, new
 * comments, replies and red packet claims update the cached bean and mList in place, and EventBus
 * carries the changes in and out.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.DynamicResponseBean;
import com.tordero.grj.sosoliuda.model.bean.InfoBean;
import com.tordero.grj.sosoliuda.model.bean.RedDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.TopicFileBean;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.ImageAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeWebView;
import com.tordero.grj.sosoliuda.ui.conversation.DialogRed;
import com.tordero.grj.sosoliuda.ui.conversation.RedDetailActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.user.BindingPhoneActivity;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.ui.user.UserHeadDialog;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.FlowLayout;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
import com.tordero.grj.sosoliuda.utils.SnapVideoUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

import io.rong.imkit.DynamicInfo;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.emoticon.EmojiTab;
import io.rong.imkit.emoticon.IEmojiItemClickListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Activity behind the post detail screen. The base class calls initUI and initData. Clicks on the
 * send button, the outer layout and the emoji icon all go through onClick below.
 */
public class DynamicDetailActivity1 extends SosoBaseActivity implements View.OnClickListener {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.al_all)
    AutoLinearLayout mAlAll;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.iv_expression)
    ImageView mIvExpression;
    @BindView(R.id.iv_send_comment)
    TextView mIvSendComment;
    /**
     * Index of the post in the screen that opened this one; it goes out with the like and comment
     * events. It stays -1 only when the intent has no extras at all, because getInt returns 0 when
     * extras exist but lack the key.
     */
    private int mPosition = -1;
    /**
     * Cached phone number. While it is empty, sending a comment shows the bind-phone dialog
     * instead; updatePhone reloads it after binding.
     */
    private String mUserId, mobile;
    private String mUserName;
    private String mUserAvatar;
    private String mUserSex;
    private UserDialog mUserDialog;
    /**
     * Row list for CommentAdapter. Index 0 holds an empty bean that is never shown as a comment
     * and only marks the header slot. Loaded pages are appended after it, and comments made on
     * this screen are inserted at index 1, so the newest stays on top.
     */
    private List<DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean> mList;
    private LinearLayoutManager mLayoutManager;
    private CommentAdapter mCommentAdapter;
    private InputMethodManager mImm;
    /**
     * Set to true by getRedDetailData once the current user's share of the red packet is known.
     * From then on the header shows the opened packet with its amount instead of the closed
     * envelope.
     */
    private boolean isPickRed = false;
    /**
     * One-based page number sent to getComment. It is raised by the scroll listener and put back
     * to 1 by refreshData.
     */
    private int pageNum = 1;
    /**
     * Page count worked out from total_item, but only when page 1 comes back with at least one
     * comment. It stays 1 until then.
     */
    private int totalPage = 1;
    private String topicalId;
    /**
     * True from the start of getData until a comment page or an error arrives. It stops the scroll
     * listener from firing a second request at the same time.
     */
    private boolean isLoading;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    @BindView(R.id.al_no_dynamic)
    AutoLinearLayout al_no_dynamic;
    @BindView(R.id.tv_dynamic_dismiss)
    TextView tv_dynamic_dismiss;
    private DynamicInfo dynamicInfo;
    /**
     * Makes the no-more-data toast appear only once for the life of the screen.
     */
    private boolean isFirst = true;
    /**
     * Null until the first detail response succeeds. The header binds nothing while it is null,
     * and addComment refuses to send.
     */
    DynamicResponseBean.GetTopicalsDetailBean mTopicalsDetailBean;
    /**
     * Copy popup for a long-pressed comment. initPopupWindow builds a new one on every long press.
     */
    private PopupWindow mPopupWindow;
    /**
     * Points at the praise list of mTopicalsDetailBean once the header is bound with at least one
     * like, so the click handlers built in the loop can read entries by index.
     */
    private List<DynamicResponseBean.GetTopicalsDetailBean.PraiseInfoListBean.PraiseInfoBean> mPraiseList;
    /**
     * Makes the header's automatic red packet check (getRedPacket with type 0) run only on the
     * first header bind, not on every notifyDataSetChanged.
     */
    private boolean isFirstRed = true;
    /**
     * Created only when a type 1 packet check shows the claim dialog. getRedSuccess dismisses it.
     */
    private DialogRed mDialogRed;
    private Gson gson = new Gson();
    @BindView(R.id.tv_test)
    TextView tv_test;
    /**
     * Paged emoji grid from EmojiTab; it is the content of popupWindow.
     */
    private View viewPager;

    @Override
    protected void initUI() {
        // Only inflates the layout; all wiring happens in initData.
        setContentView(R.layout.activity_dynamic_detail1);
    }

    @Override
    protected void initData() {
        // Progress stays up until getComment shows the container, or an error view replaces it.
        mLoadingFv.setProgressShown(true);
        mUserId = SosoliudaApp.getACache().getAsString("user_id");
        mUserAvatar = SosoliudaApp.getACache().getAsString("user_avatar");
        mUserSex = SosoliudaApp.getACache().getAsString("user_sex");
        mUserName = SosoliudaApp.getACache().getAsString("user_name");
        mUserDialog = new UserDialog(this);
        mobile = SosoliudaApp.getACache().getAsString("user_phone");
        // topicalId identifies the post for every request on this screen; it stays null when the
        // intent has no extras.
        if (getIntent() != null && getIntent().getExtras() != null) {
            topicalId = getIntent().getExtras().getString("topicalId");
            mPosition = getIntent().getExtras().getInt("position");
        }
        // Starts empty and is filled by getData's success path, so sharing does nothing until the
        // detail has loaded.
        dynamicInfo = new DynamicInfo();
        actionBar.addLeftTextView(R.string.dynamic_detail, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamicDetailActivity1.this.finish();
            }
        });
        actionBar.addRightImageView(R.drawable.icon_212);

        actionBar.setRightViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guard so a share never fires before getData has set dynamic_id.
                if (dynamicInfo == null || TextUtils.isEmpty(dynamicInfo.dynamic_id)) {
                    return;
                }
                ShareUtil.shareFromDynamic(DynamicDetailActivity1.this, dynamicInfo);
                DynamicDetailActivity1.this.overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
            }
        });
        // getData starts the request before mList and the adapter are created below. Its callbacks
        // use both, so they must not run before initData returns.
        getData();
        // Despite its name, updateData only installs the pull-to-refresh and paging listeners.
        updateData();
        // The send button starts grey and not clickable. The TextWatcher in setEmoji turns it blue
        // and clickable once the input has text.
        mIvSendComment.setTextColor(getResources().getColor(R.color.ca3a3a3));
        mIvSendComment.setClickable(false);
        mIvSendComment.setOnClickListener(this);
        mAlAll.setOnClickListener(this);
        // tv_test is a spacer sized to the emoji panel's height while the panel is open and kept
        // at 1 pixel otherwise. Both the view height and the layout params are set so the size
        // sticks on the next layout pass.
        tv_test.setHeight(1);
        tv_test.getLayoutParams().height = 1;
        mIvExpression.setOnClickListener(this);
        mEtComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the input closes the emoji panel and collapses the spacer, so the
                // keyboard can take that space.
                if (popupWindow.isShowing()) {
                    tv_test.setVisibility(View.GONE);
                    tv_test.setHeight(1);
                    tv_test.getLayoutParams().height = 1;
                    popupWindow.dismiss();
                }

            }
        });
        // Kept for hiding the keyboard in onClick and dispatchTouchEvent.
        mImm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // setEmoji must run before any touch, because dispatchTouchEvent and the input's click
        // handler read popupWindow without a null check.
        setEmoji();
        mList = new ArrayList<>();
        // Header placeholder at index 0; refreshData rebuilds the same single-element start.
        DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean commentBean = new DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean();
        mList.add(commentBean);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mCommentAdapter = new CommentAdapter();
        mRecyclerView.setAdapter(mCommentAdapter);
    }

    /**
     * Emoji panel created in setEmoji. It is shown at the bottom by the emoji icon and dismissed
     * by taps elsewhere or by onDestroy.
     */
    private PopupWindow popupWindow;

    /**
     * Builds the emoji panel and the input watcher. The panel is a non-focusable PopupWindow, so
     * the EditText keeps focus and its cursor while emoji are tapped.
     */
    private void setEmoji() {
        EmojiTab emojiTab = new EmojiTab();
        emojiTab.setOnItemClickListener(new IEmojiItemClickListener() {
            @Override
            public void onEmojiClick(String s) {
                // Inserts the chosen emoji at the cursor rather than appending it. With "ab|c" and
                // the cursor at 2, the emoji lands between b and c.
                int index = mEtComment.getSelectionStart();
                Editable editable = mEtComment.getText();
                editable.insert(index, s);
            }

            @Override
            public void onDeleteClick() {
                // A synthetic DEL key-down lets the EditText delete the character before the
                // cursor itself, which keeps surrogate pairs and spans intact.
                mEtComment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });
        mEtComment.addTextChangedListener(new TextWatcher() {
            // start and count hold the range of the last change for afterTextChanged, which gets
            // no offsets of its own.
            private int start;
            private int count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
                // The send button is enabled whenever the raw text is non-empty. Blank input such
                // as spaces is still rejected in onClick after trim.
                if (TextUtils.isEmpty(s)) {
                    mIvSendComment.setTextColor(getResources().getColor(R.color.ca3a3a3));
                    mIvSendComment.setClickable(false);
                } else {
                    mIvSendComment.setTextColor(getResources().getColor(R.color.c33a6ff));
                    mIvSendComment.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks only the text just inserted, from start to start + count. Typing "x" at 5
                // checks one character at 5, and a pasted emoji checks the whole pasted run.
                if (AndroidEmoji.isEmoji(s.subSequence(start, start + count).toString())) {
                    // The listener is removed while the text is replaced, because setText would
                    // call this watcher again and loop. It is added back once the cursor is
                    // restored.
                    mEtComment.removeTextChangedListener(this);
                    // Re-sets the whole text through AndroidEmoji.ensure as a spannable buffer.
                    // The cursor is then put back after the inserted run, because setText moves
                    // it.
                    mEtComment.setText(AndroidEmoji.ensure(s.toString()), TextView.BufferType.SPANNABLE);
                    mEtComment.setSelection(start + count);
                    mEtComment.addTextChangedListener(this);
                }
            }
        });

        viewPager = emojiTab.obtainTabPager(this);
        // White background so the panel does not show the list through it.
        viewPager.setBackgroundColor(ResourcesUtils.getColor(R.color.cffffff));
        // Fixed height of 220 dp converted to pixels. The spacer in onClick copies this height
        // while the panel is open.
        popupWindow = new PopupWindow(viewPager,
                ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.dip2px(this, 220), false);
        // An empty ColorDrawable background is set on the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
    }

    public void updateData() {
        // Pull to refresh goes through refreshData, which clears the list and reloads from page 1.
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Position of the last row drawn. It equals getItemCount minus one only when the
                // bottom of the list is on screen.
                int lastVisibleItem = mLayoutManager
                        .findLastVisibleItemPosition();
                // Loads the next page only when the list comes to rest (IDLE) with the last row
                // visible and no request in flight. pageNum goes up even past totalPage, so later
                // scrolls keep raising it until refreshData puts it back to 1.
                if (lastVisibleItem + 1 == mCommentAdapter
                        .getItemCount() && newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading) {
                    // pageNum is raised before the bound check, so a scroll past the last page
                    // keeps counting up.
                    pageNum++;
                    if (pageNum <= totalPage) {
                        getData();
                    } else {
                        // Past the last page the only feedback is a single toast, guarded by
                        // isFirst.
                        if (isFirst) {
                            isFirst = false;
                            ToastUtils.toastShort("暂无更多数据");
                        }
                    }
                }
            }
        });
    }

    /**
     * Full reload: empties the list back to the placeholder, redraws, resets paging and reruns
     * getData. It is also the retry action for a failed comment page or a failed red packet
     * detail.
     */
    private void refreshData() {
        // Drops the RecyclerView's child views.
        mRecyclerView.removeAllViews();
        mList.clear();
        // Puts back the header placeholder that the adapter and every insert at index 1 expect at
        // position 0.
        DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean commentBean = new DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean();
        mList.add(commentBean);
        mCommentAdapter.notifyDataSetChanged();
        pageNum = 1;
        // Shows the loading view again until getComment finishes.
        mLoadingFv.setProgressShown(true);
        getData();
    }

    /**
     * Loads the topic detail and, on success, chains into getComment for the current pageNum. This
     * is also the paging entry point, so every page reloads the detail first. isLoading is cleared
     * in getComment's callbacks, or here when the detail fails.
     */
    private void getData() {
        // Set before the request so the scroll listener cannot start another page while this one
        // is pending.
        isLoading = true;
        // Hides any earlier not-found message; it comes back only if the server again returns
        // error_response.
        al_no_dynamic.setVisibility(View.GONE);
        subscribe(StringRequest.getInstance().getTopicalDetail(topicalId), new HttpSubscriber<DynamicResponseBean>() {
            @Override
            public void onNext(DynamicResponseBean dynamicResponseBean) {
                // Every failed shape clears isLoading and stops the refresh spinner here. The
                // success branch leaves both to getComment.
                if (dynamicResponseBean == null || dynamicResponseBean.error_response != null || dynamicResponseBean.get_topicals_detail == null) {
                    isLoading = false;
                    mRefreshView.setRefreshing(false);
                }
                if (dynamicResponseBean == null) {
                    // A null body shows the retry error view; its button reruns getData with the
                    // progress shown.
                    mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingFv.setProgressShown(true);
                            getData();
                        }
                    });
                } else if (dynamicResponseBean.error_response != null) {
                    // A server error means the post cannot be shown. The not-found panel appears
                    // with the server's sub_msg, or a default message when sub_msg is empty.
                    al_no_dynamic.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(dynamicResponseBean.error_response.sub_msg))
                        tv_dynamic_dismiss.setText(dynamicResponseBean.error_response.sub_msg);
                         else
                        tv_dynamic_dismiss.setText("对应的动态贴不存在或已删除");

                } else if (dynamicResponseBean.get_topicals_detail == null) {
                    // A response with no error and no detail is treated like a network failure and
                    // gets the same retry view.
                    mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingFv.setProgressShown(true);
                            getData();
                        }
                    });
                } else {
                    // Kept for the header bind, the like request, addComment and getRedDetailData.
                    mTopicalsDetailBean = dynamicResponseBean.get_topicals_detail;
                    // timestamp_create_time is in seconds and is multiplied by 1000L for
                    // milliseconds. The long literal avoids int overflow, which would occur for
                    // any current timestamp times 1000.
                    dynamicInfo.dynamic_date = DateUtil.getDateToString(mTopicalsDetailBean.topical_detail.timestamp_create_time * 1000L, "yyyy-MM-dd");
                    // The share title ends in one suffix when typeid is "2" and another for every
                    // other value, including null.
                    if ("2".equals(mTopicalsDetailBean.topical_detail.typeid)) {
                        dynamicInfo.dynamic_name = mTopicalsDetailBean.topical_detail.real_name + "的主题";
                    } else {
                        dynamicInfo.dynamic_name = mTopicalsDetailBean.topical_detail.real_name + "的动态";
                    }
                    dynamicInfo.dynamic_id = mTopicalsDetailBean.topical_detail.id;
                    // Share text is cut to 100 characters plus "...". A 150-character detail
                    // becomes its first 100 characters and the dots, while exactly 100 characters
                    // is kept whole.
                    if (TextUtils.isEmpty(mTopicalsDetailBean.topical_detail.detail)) {
                        dynamicInfo.dynamic_content = "";
                    } else if (mTopicalsDetailBean.topical_detail.detail.length() > 100) {
                        dynamicInfo.dynamic_content = mTopicalsDetailBean.topical_detail.detail.substring(0, 100) + "...";
                    } else {
                        dynamicInfo.dynamic_content = mTopicalsDetailBean.topical_detail.detail;
                    }
                    // image_urls is copied as is, even when it holds several comma-separated URLs.
                    dynamicInfo.dynamic_bgImage = mTopicalsDetailBean.topical_detail.image_urls;
                    // The comment page is requested only after the detail succeeds, so a page
                    // never loads without its header data.
                    getComment();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Network failure clears the loading flag and spinner, then offers a retry that
                // runs getData again.
                isLoading = false;
                mRefreshView.setRefreshing(false);
                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingFv.setProgressShown(true);
                        getData();
                    }
                });
            }
        });
    }

    /**
     * Loads imgPath into the view and, once the image size is known, resizes the view so the
     * longer side is at most 600 pixels while the aspect ratio is kept. Smaller images keep their
     * own size. The view's existing LayoutParams object is changed and set back.
     */
    public static void setControllerListener(final SimpleDraweeView simpleDraweeView, String imgPath) {
        ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        final android.view.ViewGroup.LayoutParams lp = layoutParams;
        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

            }

            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                if (imageInfo != null) {
                    int h = imageInfo.getHeight();
                    int w = imageInfo.getWidth();
                    // The US locale fixes '.' as the decimal separator, so Float.valueOf can parse
                    // the formatted ratio on devices whose locale uses a comma.
                    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    // Tall image: height is capped at 600 and the width is divided by the ratio
                    // rounded to two decimals. For 1000 x 300 (h x w), 1000/600 gives "1.67" and
                    // the width becomes 300/1.67 = 179.
                    if (h > 600 && w <= 600) {
                        String multiple = df.format(h / 600.0);
                        int width = (int) (w / Float.valueOf(multiple));
                        lp.height = 600;
                        lp.width = width;
                    } else if (h <= 600 && w > 600) {
                        String multiple = df.format(w / 600.0);
                        int height = (int) (h / Float.valueOf(multiple));
                        lp.width = 600;
                        lp.height = height;

                    } else if (h > 600 && w > 600) {
                        if (h > w) {
                            String multiple = df.format(h / 600.0);
                            int width = (int) (w / Float.valueOf(multiple));
                            lp.height = 600;
                            lp.width = width;
                        } else if (h == w) {
                            lp.width = 600;
                            lp.height = 600;
                        } else if (h < w) {
                            String multiple = df.format(w / 600.0);
                            int height = (int) (h / Float.valueOf(multiple));
                            lp.width = 600;
                            lp.height = height;
                        }
                    } else if (h <= 600 && w <= 600) {
                        lp.width = w;
                        lp.height = h;
                    }
                    // setLayoutParams is called again so the view lays itself out with the changed
                    // size.
                    simpleDraweeView.setLayoutParams(lp);
                }
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // A failed load only prints the stack trace; the view keeps its old size.
                throwable.printStackTrace();
            }
        };
        // The listener is attached to the controller before it is set, so onFinalImageSet fires
        // for this load.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(Uri.parse(imgPath))
                .build();
        simpleDraweeView.setController(controller);
    }

    /**
     * Requests comment page pageNum, appends any comments to mList and refreshes the adapter. It
     * clears isLoading and the refresh spinner on every outcome.
     */
    private void getComment() {
        // Page size "20" must match the divisor in the totalPage calculation below; "desc" puts
        // the newest comments first.
        subscribe(StringRequest.getInstance().getDynamicComment(topicalId, pageNum + "", "20", "desc"), new HttpSubscriber<DynamicResponseBean>() {
            @Override
            public void onNext(DynamicResponseBean dynamicResponseBean) {
                // The content is shown before the body is checked; a bad body then replaces it
                // with the error view.
                mLoadingFv.setContainerShown(true, 0);
                isLoading = false;
                mRefreshView.setRefreshing(false);
                if (dynamicResponseBean == null || dynamicResponseBean.get_Comments_response == null || dynamicResponseBean.get_Comments_response.Comments_list == null) {
                    // A missing comment list gets a retry that runs refreshData, which clears the
                    // list and reloads from page 1.
                    mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshData();
                        }
                    });
                } else {
                    // An empty page adds nothing and leaves totalPage unchanged, so the header
                    // shows the no-comment panel when this is page 1.
                    if (dynamicResponseBean.get_Comments_response.Comments_list.Comment != null && dynamicResponseBean.get_Comments_response.Comments_list.Comment.size() >= 1) {
                        if (pageNum == 1) {
                            // total_item arrives as a string and is trimmed before parsing.
                            String totalItem = dynamicResponseBean.get_Comments_response.total_item.trim();
                            int total = Integer.valueOf(totalItem);
                            // totalPage is total/20 rounded up. 40 gives 2 and 45 gives 2 + 1 = 3.
                            // The zero case cannot arise on this path, because the page was
                            // non-empty.
                            final int totalPageTemp = total / 20;
                            if (total > 0 && total % 20 == 0) {
                                totalPage = totalPageTemp;
                            } else if (total == 0) {
                                totalPage = 1;
                            } else if (total > 0 && total % 20 != 0) {
                                totalPage = totalPageTemp + 1;
                            }


                        }
                        // The server total is stored on the first comment of each page. On page 1
                        // that is mList index 1, where the header reads the comment count and
                        // where addComment and updateComment read the running total.
                        dynamicResponseBean.get_Comments_response.Comments_list.Comment.get(0).totalcomments = Integer.valueOf(dynamicResponseBean.get_Comments_response.total_item);
                        // Pages are appended after the placeholder in server order.
                        mList.addAll(dynamicResponseBean.get_Comments_response.Comments_list.Comment);
                        mCommentAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
                mRefreshView.setRefreshing(false);
                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingFv.setProgressShown(true);
                        getData();
                    }
                });
            }
        });
    }

    /**
     * Adapter over mList: position 0 is the header card and every other position is one comment.
     * Both row kinds read the activity's fields directly, so any change to mList must be followed
     * by notifyDataSetChanged.
     */
    class CommentAdapter extends RecyclerView.Adapter {
        /**
         * Large constants that only need to differ from each other.
         */
        private static final int ITEM_TYPE_HEADER = 100000;
        private static final int ITEM_TYPE_NORMAL = 200000;

        @Override
        public int getItemViewType(int position) {
            // The type is chosen by position alone, so the placeholder must stay at index 0.
            if (position == 0) {
                return ITEM_TYPE_HEADER;
            } else {
                return ITEM_TYPE_NORMAL;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == ITEM_TYPE_HEADER) {
                return new CommentHeadViewHolder(LayoutInflater.from(DynamicDetailActivity1.this).inflate(R.layout.item_dynamic_detail_head, parent, false));
            } else {
                return new CommentViewHolder(LayoutInflater.from(DynamicDetailActivity1.this).inflate(R.layout.item_dynamic_detail_normal, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            // The header is rebuilt in full on every bind, including its click listeners and
            // request triggers, and every notifyDataSetChanged in the activity causes such a bind.
            if (holder instanceof CommentHeadViewHolder) {
                // Until the detail loads, the header stays as inflated, with no data and no
                // listeners.
                if (mTopicalsDetailBean != null) {
                    final CommentHeadViewHolder headHolder = (CommentHeadViewHolder) holder;
                    // Size 1 means only the placeholder exists, so the no-comment panel shows.
                    if (mList.size() <= 1) {
                        headHolder.mAlNoComment.setVisibility(View.VISIBLE);
                    } else {
                        headHolder.mAlNoComment.setVisibility(View.GONE);
                    }
                    // With at least one like, names go both into the flow layout and into a single
                    // clickable line in mTvDianzanNo; with none, a placeholder text is shown.
                    if (mTopicalsDetailBean.praise_info_list != null && mTopicalsDetailBean.praise_info_list.praise_info != null && mTopicalsDetailBean.praise_info_list.praise_info.size() >= 1) {
                        mPraiseList = mTopicalsDetailBean.praise_info_list.praise_info;

                        // The flow layout is emptied first, because this code runs on every rebind
                        // and would otherwise add the names again.
                        headHolder.flow_layout.removeAllViews();
                        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        final int size = mPraiseList.size();
                        for (int i = 0; i < size; i++) {
                            TextView textView = new TextView(DynamicDetailActivity1.this);
                            // The first name is shown bare and every later one gets a leading
                            // separator, so the row reads like "A、B、C".
                            if (i == 0)
                                textView.setText(mPraiseList.get(i).real_name);
                            else
                                textView.setText("、" + mPraiseList.get(i).real_name);
                            textView.setTextSize(12);
                            textView.setTextColor(getResources().getColor(R.color.c457fb1));
                            textView.setPadding(0, 0, 0, 0);

                            headHolder.flow_layout.addView(textView, lp);
                            headHolder.flow_layout.setHorizontalSpacing(0);
                            headHolder.flow_layout.setVerticalSpacing(0);
                            LogUtils.e("flow_layoutlines", headHolder.flow_layout.getMeasuredHeight());
                            // j captures the loop index so each name's listener opens the profile
                            // of its own liker.
                            final int j = i;
                            headHolder.flow_layout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("user_id", mPraiseList.get(j).give_userid);
                                    JumperUtils.JumpTo(DynamicDetailActivity1.this, OtherUserInfoActivity.class, bundle);
                                }
                            });
                        }

                        // The same joined text is built again for the spannable version.
                        StringBuilder sb1 = new StringBuilder();
                        for (int i = 0; i < mPraiseList.size(); i++) {
                            if (i == 0) {
                                sb1.append(mPraiseList.get(i).real_name);
                            } else {
                                sb1.append("、" + mPraiseList.get(i).real_name);
                            }
                        }
                        SpannableString spannableString = new SpannableString(sb1.toString());
                        for (int i = 0; i < mPraiseList.size(); i++) {
                            final int finalI = i;
                            // Span bounds for each name. For names "Ann", "Bo" and "Cy" the text
                            // is "Ann、Bo、Cy": index 0 spans 0-3, index 1 spans 3-6 and index 2
                            // spans 6-9. Every span after the first starts on the separator before
                            // its name.
                            int start = 0, end = 0;
                            if (i == 0) {
                                start = 0;
                                end = mPraiseList.get(i).real_name.length();
                            } else {
                                // Sums the earlier names' lengths plus one separator for each name
                                // after the first. This gives the offset of the separator before
                                // name i.
                                for (int j = 0; j < i; j++) {
                                    if (j == 0) {
                                        start += mPraiseList.get(j).real_name.length();
                                    } else {
                                        start = start + mPraiseList.get(j).real_name.length() + 1;
                                    }
                                }
                                end = start + 1 + mPraiseList.get(i).real_name.length();
                            }
                            spannableString.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("user_id", mPraiseList.get(finalI).give_userid);
                                    JumperUtils.JumpTo(DynamicDetailActivity1.this, OtherUserInfoActivity.class, bundle);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    // Link colour is fixed with no underline; Color.argb(255, 69,
                                    // 127, 177) is the same value the other spans in this file
                                    // use.
                                    ds.setColor(Color.argb(255, 69, 127, 177));
                                    ds.setUnderlineText(false);
                                }
                            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        }

                        headHolder.mTvDianzanNo.setText(spannableString);
                        // LinkMovementMethod is what makes the ClickableSpans receive taps.
                        headHolder.mTvDianzanNo.setMovementMethod(LinkMovementMethod.getInstance());
                        // The more-likes row appears only when count_praise is over 20 and opens
                        // the full list page for this post.
                        if (mTopicalsDetailBean.topical_detail.count_praise > 20) {
                            headHolder.mAlMorePraise.setVisibility(View.VISIBLE);

                        }
                        headHolder.mAlMorePraise.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //进入赞列表页面
                                Bundle bundle = new Bundle();
                                bundle.putString("topicalId", mTopicalsDetailBean.topical_detail.id);
                                JumperUtils.JumpTo(DynamicDetailActivity1.this, ThumbActivity.class, bundle);
                            }
                        });

                    } else {
                        headHolder.mTvDianzanNo.setText("还没有人点过赞~");
                        headHolder.mAlMorePraise.setVisibility(View.GONE);
                    }
                    // Everything below needs topical_detail, so it is skipped when the detail bean
                    // lacks it.
                    if (mTopicalsDetailBean.topical_detail != null) {
                        final DynamicResponseBean.GetTopicalsDetailBean.TopicalDetailBean topical_detail = mTopicalsDetailBean.topical_detail;
                        headHolder.mTvMoneyDetail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                // Red packet details are looked up by redpacketsid.
                                bundle.putString("redenvelopeid", topical_detail.redpacketsid);
                                JumperUtils.JumpTo(DynamicDetailActivity1.this, RedDetailActivity.class, bundle);
                            }
                        });
                        // An empty tkid shows the normal post body. Otherwise the body is hidden
                        // and the web view loads SHARE_URL + "home/GetTalkAboutInfo?tkid=" with
                        // that id.
                        if (TextUtils.isEmpty(topical_detail.tkid)) {
                            headHolder.mAlItemAll.setVisibility(View.VISIBLE);
                        } else {
                            headHolder.mAlItemAll.setVisibility(View.GONE);

                            headHolder.mWebview.loadUrl(SosoHttp.SHARE_URL + "home/GetTalkAboutInfo?tkid=" + topical_detail.tkid);
                        }
                        FrescoUtils.loadImage(topical_detail.avatar, headHolder.mSvDynamic);
                        headHolder.mSvDynamic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("user_id", topical_detail.userid);
                                JumperUtils.JumpTo(DynamicDetailActivity1.this, OtherUserInfoActivity.class, bundle);
                            }
                        });
                        headHolder.mTvDynamicName.setText(topical_detail.real_name);
                        // The full date and time appear here, while the share summary uses only
                        // the date.
                        headHolder.mTvDynamicDate.setText(DateUtil.getDateToString(topical_detail.timestamp_create_time * 1000L, "yyyy-MM-dd HH:mm:ss"));
                        // topical_type "1" marks a red packet post. The first bind checks the
                        // packet with type 0, and the closed envelope image is shown in place of
                        // media.
                        if ("1".equals(topical_detail.topical_type)) {
                            if (isFirstRed) {
                                getRedPacket(mTopicalsDetailBean.topical_detail.redpacketsid, 0);
                                isFirstRed = false;
                            }
                            headHolder.mFlBgImage.setVisibility(View.VISIBLE);
                            headHolder.mAlOpenRedPacket.setVisibility(View.GONE);
                            headHolder.mSvBgImage.setVisibility(View.GONE);
                            headHolder.mSvBgImage1.setVisibility(View.VISIBLE);
                            headHolder.mRvNinePic.setVisibility(View.GONE);
                            // The container is shown here too, because a red packet post may
                            // finish binding before the comment request returns.
                            mLoadingFv.setContainerShown(true, 0);
                            FrescoUtils.loadLocalImage(R.drawable.hongbao, headHolder.mSvBgImage1);
                        } else {
                            // The media layout is chosen in order: a server file list comes first,
                            // then image_urls, and with neither no media is shown.
                            if (mTopicalsDetailBean.allfileorder_list != null && mTopicalsDetailBean.allfileorder_list.allfileorder_detail != null) {
                                if (mTopicalsDetailBean.allfileorder_list.allfileorder_detail.size() == 1) {
                                    DynamicResponseBean.AllfileorderListBean.AllfileorderDetailBean bean = mTopicalsDetailBean.allfileorder_list.allfileorder_detail.get(0);
                                    String url = bean.file_uid;
                                    // file_type 3 is shown by its cover image with a play icon.
                                    // The cover comes from cover_url in the file_ext JSON, or an
                                    // empty URL when file_ext is empty.
                                    if (bean.file_type == 3) {
                                        url = TextUtils.isEmpty(bean.file_ext) ? "" : gson.fromJson(bean.file_ext, TopicFileBean.FileExt.class).cover_url;
                                        headHolder.mPlayVideoIcon.setVisibility(View.VISIBLE);
                                    } else {
                                        headHolder.mPlayVideoIcon.setVisibility(View.GONE);
                                    }
                                    headHolder.mFlBgImage.setVisibility(View.GONE);
                                    headHolder.mAlOpenRedPacket.setVisibility(View.GONE);
                                    headHolder.mSvBgImage.setVisibility(View.VISIBLE);
                                    headHolder.mSvBgImage1.setVisibility(View.GONE);
                                    headHolder.mRvNinePic.setVisibility(View.GONE);
                                    // A single file is shown at its own aspect ratio through
                                    // setControllerListener.
                                    setControllerListener(headHolder.mSvBgImage, url);
                                } else {
                                    headHolder.mFlBgImage.setVisibility(View.GONE);
                                    headHolder.mAlOpenRedPacket.setVisibility(View.GONE);
                                    headHolder.mSvBgImage.setVisibility(View.GONE);
                                    headHolder.mSvBgImage1.setVisibility(View.GONE);
                                    headHolder.mRvNinePic.setVisibility(View.VISIBLE);
                                    // Two or more files go into a 3-column grid. Each file keeps
                                    // its type, uid and cover so ImageAdapter can tell videos
                                    // apart.
                                    List<TopicFileBean> list1 = new ArrayList<>();
                                    for (DynamicResponseBean.AllfileorderListBean.AllfileorderDetailBean bean : mTopicalsDetailBean.allfileorder_list.allfileorder_detail) {
                                        String s = TextUtils.isEmpty(bean.file_ext) ? "" : gson.fromJson(bean.file_ext, TopicFileBean.FileExt.class).cover_url;
                                        list1.add(new TopicFileBean(bean.file_type, bean.file_uid, s));
                                    }
                                    GridLayoutManager gridLayoutManager = new GridLayoutManager(DynamicDetailActivity1.this, 3);
                                    ImageAdapter adapter = new ImageAdapter(DynamicDetailActivity1.this, list1, true);
                                    headHolder.mRvNinePic.setLayoutManager(gridLayoutManager);
                                    headHolder.mRvNinePic.setAdapter(adapter);
                                }

                            } else {
                                if (TextUtils.isEmpty(topical_detail.image_urls)) {
                                    headHolder.mFlBgImage.setVisibility(View.GONE);
                                    headHolder.mAlOpenRedPacket.setVisibility(View.GONE);
                                    headHolder.mSvBgImage.setVisibility(View.GONE);
                                    headHolder.mSvBgImage1.setVisibility(View.GONE);
                                    headHolder.mRvNinePic.setVisibility(View.GONE);
                                } else {
                                    // Without a comma, image_urls is one URL and is shown as a
                                    // single sized image; otherwise it is split into the grid.
                                    if (!topical_detail.image_urls.contains(",")) {
                                        headHolder.mFlBgImage.setVisibility(View.GONE);
                                        headHolder.mAlOpenRedPacket.setVisibility(View.GONE);
                                        headHolder.mSvBgImage.setVisibility(View.VISIBLE);
                                        headHolder.mSvBgImage1.setVisibility(View.GONE);
                                        headHolder.mRvNinePic.setVisibility(View.GONE);
                                        setControllerListener(headHolder.mSvBgImage, topical_detail.image_urls);

                                    } else {
                                        headHolder.mFlBgImage.setVisibility(View.GONE);
                                        headHolder.mAlOpenRedPacket.setVisibility(View.GONE);
                                        headHolder.mSvBgImage.setVisibility(View.GONE);
                                        headHolder.mSvBgImage1.setVisibility(View.GONE);
                                        headHolder.mRvNinePic.setVisibility(View.VISIBLE);

                                        // "a,b,c" becomes three grid cells.
                                        String[] split = topical_detail.image_urls.split(",");
                                        List<String> list1 = new ArrayList<>();
                                        for (int i = 0; i < split.length; i++) {
                                            list1.add(split[i]);
                                        }
                                        GridLayoutManager gridLayoutManager = new GridLayoutManager(DynamicDetailActivity1.this, 3);
                                        ImageAdapter adapter = new ImageAdapter(DynamicDetailActivity1.this, list1);
                                        headHolder.mRvNinePic.setLayoutManager(gridLayoutManager);
                                        headHolder.mRvNinePic.setAdapter(adapter);
                                    }
                                }
                            }
                        }
                        // Once the user's share is known, the opened packet view replaces whatever
                        // the branches above chose. It shows rednum and reddanwei as set by
                        // getRedDetailData.
                        if (isPickRed) {
                            headHolder.mFlBgImage.setVisibility(View.VISIBLE);
                            headHolder.mAlOpenRedPacket.setVisibility(View.VISIBLE);
                            headHolder.mSvBgImage1.setVisibility(View.VISIBLE);
                            headHolder.mSvBgImage.setVisibility(View.GONE);
                            headHolder.mRvNinePic.setVisibility(View.GONE);
                            FrescoUtils.loadLocalImage(R.drawable.lq_dt, headHolder.mSvBgImage1);
                            headHolder.mTvRedGetNum.setText(topical_detail.rednum);
                            headHolder.mTvDanwei.setText(topical_detail.reddanwei);
                            // The money flag icon is hidden only for the yuan unit, so it appears
                            // when the unit is the other one getRedDetailData sets.
                            if ("元".equals(topical_detail.reddanwei)) {
                                headHolder.mIvMoneyFlag.setVisibility(View.GONE);
                            } else {
                                headHolder.mIvMoneyFlag.setVisibility(View.VISIBLE);
                            }
                        }
                        // Tapping the single image shows image_urls as one preview when it is set.
                        // Otherwise the first server file is used: type 0 opens a preview of its
                        // uid and type 3 plays it as video.
                        headHolder.mSvBgImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(topical_detail.image_urls)) {
                                    List<String> list = new ArrayList<>();
                                    list.add(topical_detail.image_urls);
                                    UserHeadDialog dialog = new UserHeadDialog(DynamicDetailActivity1.this, list, 0);
                                    dialog.show();
                                } else if (mTopicalsDetailBean.allfileorder_list != null && mTopicalsDetailBean.allfileorder_list.allfileorder_detail != null) {
                                    DynamicResponseBean.AllfileorderListBean.AllfileorderDetailBean bean = mTopicalsDetailBean.allfileorder_list.allfileorder_detail.get(0);
                                    if (bean.file_type == 0) {
                                        List<String> list = new ArrayList<>();
                                        list.add(bean.file_uid);
                                        UserHeadDialog dialog = new UserHeadDialog(DynamicDetailActivity1.this, list, 0);
                                        dialog.show();
                                    } else if (bean.file_type == 3) {
                                        //视频
                                        SnapVideoUtils.playVedio(DynamicDetailActivity1.this, "视频播放", bean.file_uid);
                                    }
                                }
                            }
                        });
                        headHolder.mSvBgImage1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the closed envelope runs the packet check with type 1,
                                // which leads to the claim dialog or the detail page. It does
                                // nothing once isPickRed is set.
                                if (!isPickRed) {
                                    //领取红包
                                    getRedPacket(topical_detail.redpacketsid, 1);
                                }
                            }
                        });
                        if (TextUtils.isEmpty(topical_detail.detail)) {
                            headHolder.mTvContent.setVisibility(View.GONE);
                        } else {
                            headHolder.mTvContent.setVisibility(View.VISIBLE);
                        }
                        // An empty detail is set as is. Non-empty text goes through
                        // RongIMManager's getTextMessageContent before display.
                        if (TextUtils.isEmpty(topical_detail.detail)) {
                            headHolder.mTvContent.setText(topical_detail.detail);
                        } else {
                            headHolder.mTvContent.setText(RongIMManager.getInstance().getTextMessageContent(topical_detail.detail));
                        }

                        if (TextUtils.isEmpty(topical_detail.location_name)) {
                            // With no location the icon is removed but the text is only made
                            // INVISIBLE, so it keeps its space in the row.
                            headHolder.mIvAddress.setVisibility(View.GONE);
                            headHolder.mTvAddress.setVisibility(View.INVISIBLE);
                        } else {
                            headHolder.mIvAddress.setVisibility(View.VISIBLE);
                            headHolder.mTvAddress.setVisibility(View.VISIBLE);
                            headHolder.mTvAddress.setText(topical_detail.location_name);
                        }

                        // The icon reflects user_has_praise as loaded, or as flipped by an earlier
                        // successful toggle.
                        if (topical_detail.user_has_praise) {
                            headHolder.mIvIsDianzan.setImageResource(R.drawable.ldqnew3);
                        } else {
                            headHolder.mIvIsDianzan.setImageResource(R.drawable.ldqnew2);
                        }
                        headHolder.mTvDianzanNum.setText(topical_detail.count_praise + "");
                        headHolder.mAlDianzan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Sends the opposite of the current state: "false" when already
                                // liked, "true" otherwise. The post id and the author's user id
                                // identify the like.
                                subscribe(StringRequest.getInstance().setPraiseDynamic("0", mTopicalsDetailBean.topical_detail.id, mTopicalsDetailBean.topical_detail.userid, topical_detail.user_has_praise ? "false" : "true", "0"),
                                        new HttpSubscriber<DynamicResponseBean>() {
                                            @Override
                                            public void onNext(DynamicResponseBean dynamicResponseBean) {
                                                if (dynamicResponseBean == null) {
                                                    ToastUtils.toastShort("请检查网络");
                                                } else if (dynamicResponseBean.number_result_response != null) {
                                                    // A positive number_result means the toggle was
                                                    // applied. The local state is then changed to match,
                                                    // without reloading the detail.
                                                    if (dynamicResponseBean.number_result_response.number_result > 0) {
                                                        // A post with no likes may lack the praise list, so
                                                        // it is created before adding to it.
                                                        if (mTopicalsDetailBean.praise_info_list == null) {
                                                            mTopicalsDetailBean.praise_info_list = new DynamicResponseBean.GetTopicalsDetailBean.PraiseInfoListBean();
                                                        }
                                                        if (mTopicalsDetailBean.praise_info_list.praise_info == null) {
                                                            mTopicalsDetailBean.praise_info_list.praise_info = new ArrayList<>();
                                                        }
                                                        List<DynamicResponseBean.GetTopicalsDetailBean.PraiseInfoListBean.PraiseInfoBean> praise_info = mTopicalsDetailBean.praise_info_list.praise_info;
                                                        // Unlike: flips the flag, lowers the count by one
                                                        // and removes the current user's first entry from
                                                        // the liker list, if there is one.
                                                        if (topical_detail.user_has_praise) {
                                                            topical_detail.user_has_praise = false;
                                                            headHolder.mIvIsDianzan.setImageResource(R.drawable.ldqnew2);
                                                            headHolder.mTvDianzanNum.setText(topical_detail.count_praise - 1 + "");
                                                            topical_detail.count_praise = topical_detail.count_praise - 1;
                                                            int pos = -1;
                                                            for (int i = 0; i < praise_info.size(); i++) {
                                                                if (mUserId.equals(praise_info.get(i).give_userid)) {
                                                                    pos = i;
                                                                    break;
                                                                }
                                                            }
                                                            if (pos >= 0) {
                                                                praise_info.remove(pos);
                                                            }
                                                            mCommentAdapter.notifyDataSetChanged();
                                                        } else {
                                                            // Like: flips the flag, raises the count and puts
                                                            // the current user at the front of the liker list.
                                                            // The redraw then shows them first.
                                                            topical_detail.user_has_praise = true;
                                                            headHolder.mIvIsDianzan.setImageResource(R.drawable.ldqnew3);
                                                            headHolder.mTvDianzanNum.setText(topical_detail.count_praise + 1 + "");
                                                            topical_detail.count_praise = topical_detail.count_praise + 1;
                                                            DynamicResponseBean.GetTopicalsDetailBean.PraiseInfoListBean.PraiseInfoBean praiseInfoBean = new DynamicResponseBean.GetTopicalsDetailBean.PraiseInfoListBean.PraiseInfoBean();
                                                            praiseInfoBean.real_name = mUserName;
                                                            praiseInfoBean.give_userid = mUserId;
                                                            praise_info.add(0, praiseInfoBean);
                                                            mCommentAdapter.notifyDataSetChanged();
                                                        }
                                                        // Tells the list screen which position changed, with
                                                        // the tag "praise_success1".
                                                        EventBus.getDefault().post(mPosition, "praise_success1");
                                                    } else {
                                                        String msg = dynamicResponseBean.number_result_response.msg;
                                                        ToastUtils.toastShort(TextUtils.isEmpty(msg) ? "请检查网络" : msg);
                                                    }
                                                } else if (dynamicResponseBean.error_response != null) {
                                                    String msg = dynamicResponseBean.error_response.msg;
                                                    ToastUtils.toastShort(TextUtils.isEmpty(msg) ? "请检查网络" : msg);
                                                } else {
                                                    ToastUtils.toastShort("请检查网络");
                                                }

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                ToastUtils.toastShort("请检查网络");
                                            }
                                        });
                            }
                        });
                        // With only the placeholder, the count shows 0. Otherwise it reads
                        // totalcomments from index 1, which holds the server total or the running
                        // total after a comment was added on this screen.
                        if (mList.size() <= 1) {
                            headHolder.mTvCommentNumber.setText("0");
                        } else {
                            headHolder.mTvCommentNumber.setText(mList.get(1).totalcomments + "");
                        }
                    }
                }
            } else if (holder instanceof CommentViewHolder) {
                final CommentViewHolder normalHolder = (CommentViewHolder) holder;
                // An empty parentid marks a top-level comment, shown as "name:" and then the text.
                // A reply adds the target's name between them.
                if (TextUtils.isEmpty(mList.get(position).parentid)) {
                    normalHolder.mTvComment.setText(getSpannableStr(mList, position));
                    // append keeps the spans from setText and adds the comment text, which goes
                    // through getTextMessageContent like the post body.
                    normalHolder.mTvComment.append(RongIMManager.getInstance().getTextMessageContent(mList.get(position).comment_text));
                    normalHolder.mTvComment.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    normalHolder.mTvComment.setText(getSpannableStrBack(mList, position));
                    normalHolder.mTvComment.append(RongIMManager.getInstance().getTextMessageContent(mList.get(position).comment_text));
                    normalHolder.mTvComment.setMovementMethod(LinkMovementMethod.getInstance());
                }
                // A long press builds a fresh copy popup below the comment; its copy button puts
                // the comment's processed text on the clipboard. Returning true stops the click
                // from also firing.
                normalHolder.mTvComment.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        initPopupWindow(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPopupWindow.dismiss();
                                ClipboardManager cm = (ClipboardManager) DynamicDetailActivity1.this
                                        .getSystemService(Context.CLIPBOARD_SERVICE);
                                cm.setText(RongIMManager.getInstance().getTextMessageContent(mList.get(position).comment_text));
                                ToastUtils.toastShort("复制成功");

                            }
                        });
                        mPopupWindow.showAsDropDown(normalHolder.mTvComment, 0, 0);
                        return true;
                    }
                });
                normalHolder.mTvComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Tapping a comment opens the reply screen instead of replying inline. The
                        // input is cleared first.
                        mEtComment.setText("");
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", mPosition);
                        // CommentType 1 with parentid set to this comment's id makes the new
                        // comment a reply. touserid and tousername name the person being answered.
                        bundle.putInt("CommentType", 1);
                        bundle.putString("muserid", mUserId);
                        bundle.putString("touserid", mList.get(position).userid);
                        bundle.putString("tousername", mList.get(position).real_name);
                        bundle.putString("dynamicid", topicalId);
                        bundle.putString("parentid", mList.get(position).id);
                        JumperUtils.JumpTo(DynamicDetailActivity1.this, AddCommentActivity.class, bundle);
                        overridePendingTransition(R.anim.activity_in_anim_from_bottom1, R.anim.activity_out_anim_to_bottom);

                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Counts the placeholder too, so an empty post still has one row for the header.
            return mList.size();
        }

        class CommentHeadViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_dianzan_no)
            TextView mTvDianzanNo;
            @BindView(R.id.tv_dianzan_num)
            TextView mTvDianzanNum;
            @BindView(R.id.iv_isDianzan)
            ImageView mIvIsDianzan;
            @BindView(R.id.iv_dianzan_more)
            ImageView mIvDianzanMore;
            @BindView(R.id.sv_dynamic)
            SimpleDraweeView mSvDynamic;
            @BindView(R.id.tv_dynamic_name)
            TextView mTvDynamicName;
            @BindView(R.id.tv_money_detail)
            TextView mTvMoneyDetail;
            @BindView(R.id.tv_dynamic_date)
            TextView mTvDynamicDate;
            @BindView(R.id.sv_bg_image)
            SimpleDraweeView mSvBgImage;
            @BindView(R.id.webview)
            BridgeWebView mWebview;
            @BindView(R.id.al_item_all)
            AutoLinearLayout mAlItemAll;
            @BindView(R.id.tv_content)
            TextView mTvContent;
            @BindView(R.id.iv_address)
            ImageView mIvAddress;
            @BindView(R.id.tv_address)
            TextView mTvAddress;
            @BindView(R.id.al_address_all)
            AutoLinearLayout mAlAddressAll;
            @BindView(R.id.al_add_comment)
            AutoLinearLayout mAlAddComment;
            @BindView(R.id.al_comment)
            AutoLinearLayout mAlComment;
            @BindView(R.id.iv_add_comment)
            ImageView mIvAddComment;
            @BindView(R.id.al_dianzan)
            AutoLinearLayout mAlDianzan;
            @BindView(R.id.al_no_comment)
            AutoLinearLayout mAlNoComment;
            @BindView(R.id.tv_comment_number)
            TextView mTvCommentNumber;
            @BindView(R.id.rv_nine_pic)
            NoScrollRecyclerView mRvNinePic;
            @BindView(R.id.fl_bg_image)
            FrameLayout mFlBgImage;
            @BindView(R.id.sv_bg_image1)
            SimpleDraweeView mSvBgImage1;
            @BindView(R.id.al_open_red_packet)
            AutoLinearLayout mAlOpenRedPacket;
            @BindView(R.id.tv_red_get_num)
            TextView mTvRedGetNum;
            @BindView(R.id.tv_danwei)
            TextView mTvDanwei;
            @BindView(R.id.al_user_info)
            AutoLinearLayout mAlUserInfo;
            @BindView(R.id.al_more_praise)
            AutoLinearLayout mAlMorePraise;
            @BindView(R.id.tv_comment)
            TextView mTvComment;
            @BindView(R.id.video_play_icon)
            ImageView mPlayVideoIcon;
            @BindView(R.id.flow_layout)
            FlowLayout flow_layout;
            @BindView(R.id.iv_money_flag)
            ImageView mIvMoneyFlag;

            public CommentHeadViewHolder(View itemView) {
                super(itemView);
                // ButterKnife binds the header's views from the inflated item view.
                ButterKnife.bind(this, itemView);
            }

        }

        class CommentViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_comment)
            TextView mTvComment;

            public CommentViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped for all three buttons.
        if (ToastUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_send_comment:
                final String commentStr = mEtComment.getText().toString().trim();
                // Text is trimmed here, so input of only spaces is refused even though the watcher
                // enabled the button.
                if (TextUtils.isEmpty(commentStr)) {
                    ToastUtils.toastShort("请输入您要评论的内容");
                    break;
                } else {
                    // Commenting requires a bound phone. The dialog's confirm button opens the
                    // binding screen with the extras marking this flow, and updatePhone reloads
                    // the number afterwards.
                    if (TextUtils.isEmpty(mobile)) {
                        mUserDialog.showDoubleDialog("您还未绑定手机号，无法评论", "稍后绑定", "前去绑定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("from_dynamic", "fromdynamic");
                                bundle.putBoolean("hasMobile", false);
                                JumperUtils.JumpTo(DynamicDetailActivity1.this, BindingPhoneActivity.class, bundle);
                                mUserDialog.dismiss();
                            }
                        });
                    } else {
                        addComment(commentStr);
                    }
                }
                // The keyboard is hidden after either branch. Empty input breaks out above and
                // leaves it open.
                mImm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            case R.id.al_all:
                mImm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            case R.id.iv_expression:
                // The keyboard is closed before the emoji panel opens so the two do not overlap.
                EditTextUtil.hideKeyboard(this, mIvExpression.getWindowToken());
                if (popupWindow != null) {
                    if (!popupWindow.isShowing()) {
                        Log.v("popupWindow", "111111111");
                        // The panel is anchored at the window bottom, and the spacer grows to its
                        // height so the content above is not covered.
                        popupWindow.showAtLocation(mIvExpression, Gravity.BOTTOM, 0, 0);
                        tv_test.setVisibility(View.VISIBLE);
                        tv_test.setHeight(popupWindow.getHeight());
                        tv_test.getLayoutParams().height = popupWindow.getHeight();
                    } else {
                        Log.v("popupWindow", "22222222");
                        // Closing the panel collapses the spacer back to 1 pixel and hides it.
                        tv_test.setVisibility(View.GONE);
                        tv_test.setHeight(1);
                        tv_test.getLayoutParams().height = 1;
                        popupWindow.dismiss();
                    }
                }

                break;
        }
    }

    /**
     * Runs on the event that follows phone binding and rereads the cached number, so the next send
     * passes the check in onClick.
     */
    @Subscriber(tag = "BIND_PHONE_FROM_BANK_DYNAMIC")
    private void updatePhone(String str) {
        mobile = SosoliudaApp.getACache().getAsString("user_phone");

    }

    /**
     * Posts a top-level comment on the loaded post. On success it inserts the comment at the top
     * locally instead of reloading, and it broadcasts the change.
     */
    private void addComment(final String commentStr) {
        // The request needs the author and post ids from the detail bean, so nothing is sent
        // before getData succeeds.
        if (mTopicalsDetailBean == null) {
            ToastUtils.toastShort("评论失败");
            return;
        }
        // The author is the recipient and the eight trailing empty strings fill the remaining
        // parameters.
        subscribe(StringRequest.getInstance().addDynamicComment(commentStr, mUserId, mTopicalsDetailBean.topical_detail.userid, mTopicalsDetailBean.topical_detail.id,
                "", "", "", "", "", "", "", ""), new HttpSubscriber<DynamicResponseBean>(this, true) {
            @Override
            public void onNext(DynamicResponseBean dynamicResponseBean) {
                if (dynamicResponseBean == null) {
                    ToastUtils.toastShort("评论添加失败，请检查网络");
                } else if (dynamicResponseBean.number_result_response != null) {
                    // A positive number_result means success, and the value is used as the new
                    // comment's id, both locally and in the broadcast.
                    if (dynamicResponseBean.number_result_response.number_result > 0) {
                        DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean commentBean = new DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean();
                        commentBean.userid = mUserId;
                        commentBean.real_name = mUserName;
                        commentBean.id = "" + dynamicResponseBean.number_result_response.number_result;
                        commentBean.comment_text = commentStr;
                        // An empty parentid makes the adapter draw this as a top-level "name:"
                        // row.
                        commentBean.parentid = "";
                        commentBean.topical_id = topicalId;
                        commentBean.to_userid = mTopicalsDetailBean.topical_detail.userid;
                        commentBean.touser_real_name = mTopicalsDetailBean.topical_detail.real_name;
                        // The running total grows by one from the current top comment: a count of
                        // 12 becomes 13, and with no comments yet it becomes 1. The header reads
                        // index 1, so the new row must carry it.
                        if (mList.size() > 1) {
                            commentBean.totalcomments = mList.get(1).totalcomments + 1;
                        } else {
                            commentBean.totalcomments = 1;
                        }
                        // Index 1 puts the comment just under the header placeholder.
                        mList.add(1, commentBean);
                        mCommentAdapter.notifyDataSetChanged();
                        mEtComment.setText("");
                        InfoBean infoBean = new InfoBean();
                        infoBean.commentStr = commentStr;
                        infoBean.position = mPosition;
                        infoBean.toUserName = "";
                        infoBean.toUserId = mTopicalsDetailBean.topical_detail.userid;
                        infoBean.parentId = "";
                        infoBean.newId = "" + dynamicResponseBean.number_result_response.number_result;
                        // The tag "add_dynamic_comment_success1" carries the text, mPosition and
                        // the new id so other screens can update without a reload.
                        EventBus.getDefault().post(infoBean, "add_dynamic_comment_success1");

                    } else {
                        ToastUtils.toastShort("评论失败");
                    }
                } else if (dynamicResponseBean.error_response != null) {
                    ToastUtils.toastShort("评论失败");
                } else {
                    ToastUtils.toastShort("评论失败");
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
     * Checks a red packet and acts on type: 0 comes from the first header bind, and 1 from a tap
     * on the envelope. A packet counts as handled when the current user issued it to chosen
     * recipients, or when it has been received at least once.
     */
    private void getRedPacket(String id, final int type) {
        subscribe(StringRequest.getInstance().getRed(id), new HttpSubscriber<UserResponse>(this) {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse != null) {
                    if (userResponse.get_red_envelope_info_response == null || userResponse.get_red_envelope_info_response.red_envelope == null) {

                        ToastUtils.toastSingle(R.string.network_load_error);
                    } else {
                        // && binds tighter than ||, so this reads (current user is the issuer and
                        // the packet is directional) or receive_count > 0.
                        if ((SosoliudaApp.getACache().getAsString("user_id").equals(userResponse.get_red_envelope_info_response.red_envelope.issuing_user_info.user_id)) && userResponse.get_red_envelope_info_response.red_envelope.is_directional_personnel || userResponse.get_red_envelope_info_response.red_envelopes_receive_info.receive_count > 0) {
                            // For a handled packet, type 0 loads the distribution to show the
                            // user's share, while type 1 opens the detail page for the packet's
                            // id.
                            if (type == 0) {
                                getRedDetailData();
                            } else if (type == 1) {
                                Bundle bundle = new Bundle();
                                bundle.putString("redenvelopeid", userResponse.get_red_envelope_info_response.red_envelope.id);
                                JumperUtils.JumpTo(DynamicDetailActivity1.this, RedDetailActivity.class, bundle);
                            }

                        } else {
                            // An unhandled packet opens the claim dialog only on tap; the
                            // automatic check does nothing.
                            if (type == 1) {
                                mDialogRed = new DialogRed(DynamicDetailActivity1.this, userResponse.get_red_envelope_info_response);
                                mDialogRed.show();
                            }
                        }
                    }
                } else {
                    ToastUtils.toastSingle(R.string.network_load_error);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastSingle(R.string.network_load_error);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismisses the emoji panel before the window goes away, so the popup's window is not
        // leaked.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    /**
     * On a finger down, an open emoji panel is closed unless the touch is on the emoji icon, whose
     * own click toggles it. The keyboard is also hidden when the touch lands outside the focused
     * EditText.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Touches on the icon are skipped because its onClick would otherwise reopen the panel
            // this code just closed.
            if (popupWindow.isShowing() && !isTouchInView(mIvExpression, ev)) {
                tv_test.setHeight(1);
                tv_test.getLayoutParams().height = 1;
                tv_test.setVisibility(View.GONE);
                popupWindow.dismiss();
            }
            if (isShouldHideInput(v, ev)) {
                if (mImm != null) {
                    mImm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go straight to the window and then to onTouchEvent, which is the default
        // Activity dispatch.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true when v is an EditText and the touch lies outside its on-screen bounds. A null
     * focus or a non-EditText always gives false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The checks are strict, so a touch exactly on an edge counts as outside and hides the
            // keyboard.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Same bounds test as isShouldHideInput, for any view, with edges again counting as outside.
     */
    private boolean isTouchInView(View v, MotionEvent event) {
        int[] leftTop = {0, 0};
        v.getLocationInWindow(leftTop);
        return event.getX() > leftTop[0] && event.getX() < leftTop[0] + v.getWidth()
                && event.getY() > leftTop[1] && event.getY() < leftTop[1] + v.getHeight();
    }

    private void hintKbOne() {
        // Toggles the keyboard only while the input method is active for some view.
        if (mImm.isActive()) {
            mImm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Runs on the "score" event: closes the claim dialog and loads the distribution so the header
     * can show the amount just received. mDialogRed must already have been created by a type 1
     * check.
     */
    @Subscriber(tag = "score")
    private void getRedSuccess(String str) {
        mDialogRed.dismiss();
        getRedDetailData();
    }

    /**
     * Adds a reply written on the reply screen, delivered with the tag
     * "add_dynamic_comment_success2", at the top of the list with the sender's cached name and the
     * ids carried in the event.
     */
    @Subscriber(tag = "add_dynamic_comment_success2")
    private void updateComment(InfoBean infoBean) {
        String myUserName = SosoliudaApp.getACache().getAsString("user_name");
        DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean commentBean = new DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean();
        commentBean.userid = mUserId;
        commentBean.to_userid = infoBean.toUserId;
        commentBean.real_name = myUserName;
        commentBean.touser_real_name = infoBean.toUserName;
        commentBean.comment_text = infoBean.commentStr;
        commentBean.parentid = infoBean.parentId;
        commentBean.topical_id = topicalId;
        commentBean.id = infoBean.newId;
        // The running total comes from the comment at index 1, so at least one comment must
        // already be in mList.
        commentBean.totalcomments = mList.get(1).totalcomments + 1;

        mList.add(1, commentBean);
        mCommentAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the packet's distribution and finds the current user's entry, then redraws the header
     * in its opened state. It needs the detail bean and a numeric redpacketsid, which is parsed
     * with Integer.parseInt.
     */
    private void getRedDetailData() {
        subscribe(ObjectRequest.getInstance().getRedDetail(1, Integer.parseInt(mTopicalsDetailBean.topical_detail.redpacketsid)), new HttpSubscriber<RedDetailResponse>() {
            @Override
            public void onNext(RedDetailResponse redDetailResponse) {

                // Shows the content, which a red packet post may need before its comment page
                // returns.
                mLoadingFv.delayShowContainer(true);
                if (redDetailResponse != null && redDetailResponse.get_red_envelope_distribution_detail_response != null) {
                    RedDetailResponse.GetRedEnvelopeDistributionDetailResponseBean responseBean = redDetailResponse.get_red_envelope_distribution_detail_response;
                    // Any non-null distribution response marks the packet as opened, even when the
                    // user's own entry is not found.
                    isPickRed = true;
                    if (redDetailResponse.get_red_envelope_distribution_detail_response.red_envelope_distribution_details != null) {
                        List<RedDetailResponse.RedEnvelopeDistributionDetailBean> listBean = responseBean.red_envelope_distribution_details.red_envelope_distribution_detail;
                        if (listBean != null && listBean.size() > 0) {
                            for (int i = 0; i < listBean.size(); i++) {
                                RedDetailResponse.ReceiverInfoBean receiverInfo = listBean.get(i).receiver_info;
                                if (receiverInfo != null) {
                                    if (receiverInfo.user_id.equals(mUserId)) {
                                        // red_envelope_funds 0 stores the amount divided by 100
                                        // with the unit 元, formatted "#0.00": "1234" becomes
                                        // 12.34. Any other value keeps the raw amount with the
                                        // unit 厘.
                                        if (listBean.get(i).red_envelope_funds == 0) {
                                            mTopicalsDetailBean.topical_detail.reddanwei = "元";
                                            mTopicalsDetailBean.topical_detail.rednum = DateUtil.getObjToString((Double.parseDouble(listBean.get(i).amount_of_money) / 100), "#0.00");
                                        } else {
                                            mTopicalsDetailBean.topical_detail.reddanwei = "厘";
                                            mTopicalsDetailBean.topical_detail.rednum = listBean.get(i).amount_of_money;
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
                // Redraws on every response, null included, so the header picks up isPickRed and
                // the new amount.
                mCommentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failure offers a full reload through refreshData.
                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshData();
                    }
                });
            }
        });

    }

    /**
     * Builds "name:" with only the name clickable; it opens the commenter's profile. For "Ann" the
     * span covers 0-3 and the colon stays plain.
     */
    private SpannableString getSpannableStr(final List<DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean> list, final int pos) {
        SpannableString spannableString = new SpannableString(list.get(pos).real_name + ":");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("user_id", list.get(pos).userid);
                JumperUtils.JumpTo(DynamicDetailActivity1.this, OtherUserInfoActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.argb(255, 69, 127, 177));
                ds.setUnderlineText(false);
            }
        }, 0, list.get(pos).real_name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private SpannableString getSpannableStrBack(final List<DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean> list, final int pos) {
        // Builds "name回复target:" with two spans: the commenter's name and the target's name.
        SpannableString spannableString = new SpannableString(list.get(pos).real_name + "回复" + list.get(pos).touser_real_name + ":");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("user_id", list.get(pos).userid);
                JumperUtils.JumpTo(DynamicDetailActivity1.this, OtherUserInfoActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.argb(255, 69, 127, 177));
                ds.setUnderlineText(false);
            }
        }, 0, list.get(pos).real_name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("user_id", list.get(pos).to_userid);
                JumperUtils.JumpTo(DynamicDetailActivity1.this, OtherUserInfoActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.argb(255, 69, 127, 177));
                ds.setUnderlineText(false);
            }
        };
        // The second span skips the name and the two-character reply word. For "Ann" replying to
        // "Bo", the first span is 0-3 and this one is 5-7.
        spannableString.setSpan(clickableSpan, list.get(pos).real_name.length() + 2, list.get(pos).real_name.length() + 2 + list.get(pos).touser_real_name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Builds a new copy popup around the given listener and stores it in mPopupWindow. The
     * listener must dismiss it, as the long-press handler does.
     */
    public void initPopupWindow(View.OnClickListener onClickListener) {
        View contentView = getLayoutInflater().inflate(R.layout.copy_pop, null);
        AutoLinearLayout ll_copy = (AutoLinearLayout) contentView.findViewById(R.id.ll_copy);
        ll_copy.setOnClickListener(onClickListener);
        // Focusable, so it takes touch focus while open. Outside touches are enabled so a tap
        // elsewhere closes it.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A BitmapDrawable with no bitmap gives the popup a background that draws nothing.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
    }
}
