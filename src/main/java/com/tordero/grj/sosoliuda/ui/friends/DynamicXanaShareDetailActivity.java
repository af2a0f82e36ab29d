/*
 * Shows one shared post with its praise list and a paged comment list, and lets the user praise
 * it, comment on it, reply to comments and copy them. initData reads the signed-in user from the
 * app cache and the post id from the intent. getData then fetches the post detail, and only when
 * that succeeds getComment fetches one page of comments into mList. mList keeps a placeholder at
 * index 0, which CommentAdapter binds as the post header from mTopicalsDetailBean; real comments
 * start at index 1. Local changes patch mList or the detail bean in place, re-bind the list and
 * are announced to other screens through EventBus tags. An emoji PopupWindow, a spacer view and a
 * custom dispatchTouchEvent decide when the keyboard or the panel is closed.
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
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeWebView;
import com.tordero.grj.sosoliuda.ui.conversation.DialogRed;
import com.tordero.grj.sosoliuda.ui.conversation.RedDetailActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.conversation.WebViewActivity;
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
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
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
 * Handles clicks for the background layout, the send button and the emoji button through the
 * single onClick switch below; other views get anonymous listeners.
 */
public class DynamicXanaShareDetailActivity extends SosoBaseActivity implements View.OnClickListener {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.al_all)
    AutoLinearLayout mAlAll;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.iv_send_comment)
    TextView mIvSendComment;
    @BindView(R.id.iv_expression)
    ImageView mIvExpression;

    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    /**
     * Post detail from the last successful getData. It stays null until the first detail response
     * arrives, so the header binds nothing and addComment refuses to send until then.
     */
    DynamicResponseBean.GetTopicalsDetailBean mTopicalsDetailBean;
    private PopupWindow popupWindow;
    private InputMethodManager mImm;
    @BindView(R.id.tv_test)
    TextView tv_test;

    /**
     * Emoji pager view created by EmojiTab in setEmoji and used as the content of popupWindow.
     */
    private View viewPager;
    private CommentAdapter mCommentAdapter;
    /**
     * Backing list of the adapter. Index 0 is always an empty placeholder for the header row, and
     * comments start at index 1, so a list of size 1 means no comments are loaded.
     */
    private List<DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean> mList;
    /**
     * Set from the detail bean each time the header binds, so the praise spans' click handlers
     * read the list that was current at that bind.
     */
    private List<DynamicResponseBean.GetTopicalsDetailBean.PraiseInfoListBean.PraiseInfoBean> mPraiseList;

    /**
     * Position passed in by the caller through the intent and sent back unchanged in the praise
     * and comment events and the reply bundle. Bundle.getInt returns 0 when the key is missing, so
     * -1 remains only when the intent has no extras.
     */
    private int mPosition = -1;
    private UserDialog mUserDialog;
    private DialogRed mDialogRed;
    private boolean isPickRed = false;
    private String mUserSex;
    private String mUserAvatar;
    private String mUserName;
    private String mUserId;

    //分页加载更多
    private LinearLayoutManager mLayoutManager;
    /**
     * Comment page to request next, starting at 1. getComment sends it as the page number with a
     * page size of 20.
     */
    private int pageNum = 1;
    /**
     * Set true when a load starts in getData and cleared only in getComment's callbacks; the
     * scroll listener starts no new page while it is true.
     */
    private boolean isLoading;
    /**
     * Number of comment pages, computed from total_item when page 1 returns at least one comment.
     * Example: 45 comments gives 45 / 20 = 2 with remainder 5, so 3 pages.
     */
    private int totalPage = 1;
    /**
     * Guards the "no more data" toast so it appears once per activity instance; refreshData does
     * not reset it.
     */
    private boolean isFirst = true;
    private boolean isFirstRed = true;

    /**
     * Bound phone number from the cache. An empty value makes the send button open the bind-phone
     * dialog instead of posting; updatePhone reloads it.
     */
    private String mobile;
    private String topicalId;
    private DynamicInfo dynamicInfo;
    private PopupWindow mPopupWindow;
    @BindView(R.id.al_no_dynamic)
    AutoLinearLayout al_no_dynamic;
    @BindView(R.id.tv_dynamic_dismiss)
    TextView tv_dynamic_dismiss;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_dynamic_detail1);
    }

    @Override
    protected void initData() {
        // The progress view stays up until getComment succeeds and switches to the content
        // container.
        mLoadingFv.setProgressShown(true);
        mUserId = SosoliudaApp.getACache().getAsString("user_id");
        mUserAvatar = SosoliudaApp.getACache().getAsString("user_avatar");
        mUserSex = SosoliudaApp.getACache().getAsString("user_sex");
        mUserName = SosoliudaApp.getACache().getAsString("user_name");
        mUserDialog = new UserDialog(this);
        mobile = SosoliudaApp.getACache().getAsString("user_phone");
        // Both the intent and its extras are checked, since getExtras returns null when the intent
        // carries none.
        if (getIntent() != null && getIntent().getExtras() != null) {
            topicalId = getIntent().getExtras().getString("topicalid");
            mPosition = getIntent().getExtras().getInt("position");
        }
        dynamicInfo = new DynamicInfo();
        actionBar.addLeftTextView(R.string.dynamic_detail, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Starts the first detail load and then wires pull-to-refresh and load-more; the network
        // response arrives through the subscribe callbacks.
        getData();
        updateData();
        // The send button starts grey and unclickable; the TextWatcher in setEmoji switches it on
        // once the box holds any text.
        mIvSendComment.setTextColor(getResources().getColor(R.color.ca3a3a3));
        mIvSendComment.setClickable(false);
        mIvSendComment.setOnClickListener(this);
        mAlAll.setOnClickListener(this);
        // tv_test is a spacer whose height tracks the emoji panel: 1 pixel while hidden, the panel
        // height while shown. Both setHeight and the layout params are set so the next layout pass
        // uses the value.
        tv_test.setHeight(1);
        tv_test.getLayoutParams().height = 1;
        mIvExpression.setOnClickListener(this);
        // Tapping the input box while the emoji panel is open closes the panel and shrinks the
        // spacer, leaving room for the keyboard.
        mEtComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow.isShowing()) {
                    tv_test.setVisibility(View.GONE);
                    tv_test.setHeight(1);
                    tv_test.getLayoutParams().height = 1;
                    popupWindow.dismiss();
                }
            }
        });
        mImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        setEmoji();
        // Created after getData is called; the detail and comment callbacks add to this list and
        // notify the adapter.
        mList = new ArrayList<>();

        // Placeholder for the header row at index 0. refreshData adds it back after each clear.
        DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean commentBean = new DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean();
        mList.add(commentBean);

        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mCommentAdapter = new CommentAdapter();
        mRecyclerView.setAdapter(mCommentAdapter);
    }


    private void setEmoji() {
        // Builds the emoji pager, the text watcher that turns typed emoji into spans, and the
        // panel that holds the pager.
        final EmojiTab emojiTab = new EmojiTab();
        emojiTab.setOnItemClickListener(new IEmojiItemClickListener() {
            @Override
            public void onEmojiClick(String emoji) {
                // An emoji is inserted at the cursor rather than appended, so picking in the
                // middle of the text keeps the cursor position.
                int index = mEtComment.getSelectionStart();
                Editable editable = mEtComment.getText();
                editable.insert(index, emoji);
            }

            @Override
            public void onDeleteClick() {
                // Delete is sent as a key event so the EditText removes one character or emoji
                // span the same way the keyboard backspace would.
                mEtComment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });
        mEtComment.addTextChangedListener(new TextWatcher() {
            private int start;
            private int count;


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // start and count are kept for afterTextChanged, which only receives the final
                // Editable and needs to know which range was just inserted.
                this.start = start;
                this.count = count;
                // The send button follows the raw text: any character, even a space, enables it,
                // and onClick trims and checks for empty again.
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
                // Looks only at the text inserted by this change. Example: typing one emoji at
                // index 4 gives start 4 and count equal to its length, so change is that emoji
                // alone.
                String change = s.subSequence(start, start + count).toString();
                if (AndroidEmoji.isEmoji(change)) {
                    // The watcher is removed before setText because setText fires the watcher
                    // again, which would re-enter this method. The whole text is passed through
                    // AndroidEmoji.ensure, then the cursor is put back right after the inserted
                    // text.
                    mEtComment.removeTextChangedListener(this);
                    mEtComment.setText(AndroidEmoji.ensure(s.toString()), TextView.BufferType.SPANNABLE);
                    mEtComment.setSelection(start + count);
                    mEtComment.addTextChangedListener(this);
                }
            }
        });


        // The pager gets a white background because it is shown in a popup with a plain
        // ColorDrawable background.
        viewPager = emojiTab.obtainTabPager(this);
        viewPager.setBackgroundColor(ResourcesUtils.getColor(R.color.cffffff));
        // Full width, with a height of 220dp. The popup is not focusable, so the comment
        // EditText keeps input focus while emoji are picked.
        popupWindow = new PopupWindow(viewPager, ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.dip2px(this, 220), false);
        // A background drawable is set on the emoji popup; closing it is done explicitly by
        // onClick, the EditText click handler and dispatchTouchEvent.
        popupWindow.setBackgroundDrawable(new ColorDrawable());

    }



    public void updateData() {
        // Pull-to-refresh starts over from page 1 through refreshData.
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
                // Example: with the header and 20 comments the adapter has 21 items, so the last
                // visible position must be 20 for 20 + 1 == 21 to hold.
                int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
                // Loads more only when the last adapter item is visible and the list has come to
                // rest (IDLE) after a drag or a fling.
                if (lastVisibleItemPosition + 1 == mCommentAdapter.getItemCount()) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (!isLoading) {
                            // pageNum goes up before the range check. Past totalPage it keeps
                            // rising with each scroll, and refreshData puts it back to 1.
                            pageNum++;
                            if (pageNum <= totalPage) {
                                getData();
                            } else {
                                // Once pages run out, only the first attempt shows the toast;
                                // later scrolls to the end are silent.
                                if (isFirst) {
                                    isFirst = false;
                                    ToastUtils.toastShort("暂无更多数据");
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    private void refreshData() {
        // Clearing drops every loaded comment and the header placeholder, so the placeholder is
        // added back before notifying to keep the header at index 0.
        mList.clear();

        DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean commentBean = new DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean();
        mList.add(commentBean);
        // Notifying right away shows just the header (with the old detail bean) while the new
        // request runs.
        mCommentAdapter.notifyDataSetChanged();
        pageNum = 1;
        mLoadingFv.setProgressShown(true);
        getData();
    }


    private void getData() {
        // Each page load, including load-more, fetches the post detail again before the comments,
        // so the header bean is refreshed on every page.
        isLoading = true;
        al_no_dynamic.setVisibility(View.GONE);
        // The request uses only topicalId; the response bean carries error_response,
        // get_topicals_detail or both null, and each case is handled below.
        subscribe(StringRequest.getInstance().getDetailDynamicWallFromXanaShare(topicalId), new HttpSubscriber<DynamicResponseBean>() {
            @Override
            public void onNext(DynamicResponseBean dynamicResponseBean) {
                if (dynamicResponseBean == null) {
                    mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mLoadingFv.setProgressShown(true);
                            getData();
                        }
                    });
                } else {
                    // An error response from the server shows the "post missing" layout with the
                    // server's sub_msg, or a fixed default text when sub_msg is empty; no retry is
                    // offered here.
                    if (dynamicResponseBean.error_response != null) {
                        al_no_dynamic.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(dynamicResponseBean.error_response.sub_msg)) {
                            tv_dynamic_dismiss.setText(dynamicResponseBean.error_response.sub_msg);
                        } else {
                            tv_dynamic_dismiss.setText("对应的动态贴不存在或已删除");
                        }
                    } else {
                        // A response without detail and without error is treated like a network
                        // failure and gets a retry button that calls getData again.
                        if (dynamicResponseBean.get_topicals_detail == null) {
                            mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mLoadingFv.setProgressShown(true);
                                    getData();
                                }
                            });
                        } else {
                            //详情
                            mTopicalsDetailBean = dynamicResponseBean.get_topicals_detail;
                            // Comments are requested only after the detail is stored, so the
                            // header and comment count bind from the same response cycle.
                            getComment();
                        }
                    }
                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mLoadingFv.setProgressShown(true);
                        getData();
                    }
                });
            }
        });
    }


    /**
     * 获取图片的真实大小，进行的等比例的缩放，如果超过指定大小，就进行比例缩放
     */
    public static void setControllerListener(final SimpleDraweeView simpleDraweeView, final String imagePath) {
        // Scales a loaded image so neither side passes 600 while keeping its aspect ratio, then
        // writes the size into the view's layout params. Images within 600 on both sides keep
        // their own size. The layout params object is read once and reused by the listener.
        final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                if (imageInfo == null) {
                    return;
                }
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                // The ratio is rounded to two decimals as text. Locale.US makes the decimal
                // separator a dot, so Float.valueOf can parse it back on devices with other
                // locales.
                DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                // Limit for both height and width, in pixels of the loaded image.
                double strExceptHeight = 600;
                // Only height exceeds the limit. Example: 300 wide by 1200 high gives scale
                // "2.00", width 300 / 2.00 = 150 and height 600.
                if (height > strExceptHeight && width <= strExceptHeight) {
                    String scale = df.format((float) height / strExceptHeight);
                    int fitWidth = (int) (width / Float.valueOf(scale));
                    layoutParams.height = 600;
                    layoutParams.width = fitWidth;
                } else if (height <= strExceptHeight && width > strExceptHeight) {
                    String scale = df.format((float) width / strExceptHeight);
                    int fitHeight = (int) (height / Float.valueOf(scale));

                    layoutParams.width = 600;
                    layoutParams.height = fitHeight;
                } else if (height > strExceptHeight && width > strExceptHeight) {
                    if (height > width) {
                        String scale = df.format((float) height / strExceptHeight);
                        int fitWidth = (int) (width / Float.valueOf(scale));

                        layoutParams.height = 600;
                        layoutParams.width = fitWidth;
                    } else if (height == width) {
                        layoutParams.width = 600;
                        layoutParams.height = 600;
                    } else if (height < width) {
                        String scale = df.format((float) width / strExceptHeight);
                        int fitHeigh = (int) (height / Float.valueOf(scale));

                        layoutParams.width = 600;
                        layoutParams.height = fitHeigh;
                    }
                } else if (height <= strExceptHeight && width <= strExceptHeight) {
                    layoutParams.width = width;
                    layoutParams.height = height;
                }
                // Layout params are applied only after the final image arrives; intermediate
                // images and failures leave the view size unchanged.
                simpleDraweeView.setLayoutParams(layoutParams);
            }


            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };
        // The controller carries the listener above and the parsed image URI; setting it on the
        // view starts the load.
        DraweeController controller = Fresco.newDraweeControllerBuilder().setControllerListener(controllerListener).setUri(Uri.parse(imagePath)).build();
        simpleDraweeView.setController(controller);
    }


    private void getComment() {
        // Requests comment page pageNum with a page size of "20" and the fixed type argument "7",
        // the same type sent by addComment and the praise-details jump.
        subscribe(StringRequest.getInstance().getXanaShareDynamicComment(topicalId, pageNum + "", "20", "desc", "" + 7), new HttpSubscriber<DynamicResponseBean>() {
            @Override
            public void onNext(DynamicResponseBean dynamicResponseBean) {

                // The content is shown and the loading and refresh flags cleared before the body
                // is checked, so any reply ends the loading state.
                mLoadingFv.setContainerShown(true, 0);
                isLoading = false;
                mRefreshView.setRefreshing(false);
                // A reply without the comment list object shows a full error view whose retry
                // restarts from page 1. An existing list with a null or empty Comment array
                // changes nothing, so an empty page is simply not added.
                if (dynamicResponseBean != null && dynamicResponseBean.get_Comments_response != null && dynamicResponseBean.get_Comments_response.Comments_list != null) {
                    if (dynamicResponseBean.get_Comments_response.Comments_list.Comment != null) {
                        if (dynamicResponseBean.get_Comments_response.Comments_list.Comment.size() >= 1) {
                            // totalPage is computed only from the first page's total_item; later
                            // pages reuse it.
                            if (pageNum == 1) {
                                String totalItem = dynamicResponseBean.get_Comments_response.total_item.trim();
                                int total = Integer.valueOf(totalItem);
                                // Page count from the total at 20 per page: an exact multiple
                                // gives total / 20 pages, otherwise one more. Example: 40 gives 2
                                // and 41 gives 3.
                                int num = total / 20;
                                //20条评论的页数的计算
                                if (total > 0 && total % 20 == 0) {
                                    totalPage = num;
                                } else if (total == 0) {
                                    totalPage = 1;
                                } else if (total > 0 && total % 20 != 0) {
                                    totalPage = num + 1;
                                }
                            }
                            // The total comment count is stored on the first comment of each page.
                            // The header reads it from mList.get(1), which after page 1 is the
                            // first comment of that page.
                            dynamicResponseBean.get_Comments_response.Comments_list.Comment.get(0).totalcomments = Integer.valueOf(dynamicResponseBean.get_Comments_response.total_item.trim());
                            // New pages are appended after the existing comments, after the header
                            // placeholder at index 0.
                            mList.addAll(dynamicResponseBean.get_Comments_response.Comments_list.Comment);
                            mCommentAdapter.notifyDataSetChanged();
                        }

                    }
                } else {
                    // Retry here goes through refreshData, which clears the list, while the
                    // network error below retries with getData and keeps it.
                    mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            refreshData();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed page load clears isLoading and the refresh spinner, but pageNum keeps
                // its already increased value.
                isLoading = false;
                mRefreshView.setRefreshing(false);
                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mLoadingFv.setProgressShown(true);
                        getData();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        // isFastClick filters rapid repeated taps, so a double tap on send posts the comment once.
        if (!ToastUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.al_all:
                    mImm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    break;

                case R.id.iv_send_comment:
                    // The text is trimmed before the empty check, so a box holding only spaces
                    // counts as empty and nothing is sent.
                    final String commentStr = mEtComment.getText().toString().trim();
                    if (TextUtils.isEmpty(commentStr)) {
                        ToastUtils.toastShort("请输入您要评论的内容");
                        break;
                    } else {
                        // Commenting needs a bound phone. The dialog's confirm button opens the
                        // bind-phone screen with flags marking the dynamic screen as the source;
                        // the cached phone is reloaded later by updatePhone.
                        if (TextUtils.isEmpty(mobile)) {
                            mUserDialog.showDoubleDialog("您还未绑定手机号，无法评论", "稍后绑定", "前去绑定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    Bundle bundle = new Bundle();
                                    bundle.putString("from_dynamic", "fromdynamic");
                                    bundle.putBoolean("hasMobile", false);
                                    JumperUtils.JumpTo(DynamicXanaShareDetailActivity.this, BindingPhoneActivity.class, bundle);
                                    mUserDialog.dismiss();
                                }
                            });
                        } else {
                            // Only the trimmed text is sent. The box is cleared in addComment's
                            // success path, not here, so a failed send keeps the text.
                            addComment(commentStr);
                        }
                    }
                    // The keyboard is hidden after both the dialog and the send path; the
                    // empty-text case breaks out earlier and leaves it open.
                    mImm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    break;

                case R.id.iv_expression:
                    // The keyboard is hidden first so it and the emoji panel are never shown at
                    // the same time.
                    EditTextUtil.hideKeyboard(this, mIvExpression.getWindowToken());
                    if (popupWindow != null) {
                        if (!popupWindow.isShowing()) {
                            Log.v("popupWindow", "111111111");
                            // The panel is shown at the bottom of the window; the spacer is then
                            // set to the panel's height so the list and input bar are laid out
                            // above it.
                            popupWindow.showAtLocation(mIvExpression, Gravity.BOTTOM, 0, 0);
                            tv_test.setVisibility(View.VISIBLE);
                            tv_test.setHeight(popupWindow.getHeight());
                            tv_test.getLayoutParams().height = popupWindow.getHeight();
                        } else {
                            Log.v("popupWindow", "22222222");
                            tv_test.setVisibility(View.GONE);
                            tv_test.setHeight(1);
                            tv_test.getLayoutParams().height = 1;
                            popupWindow.dismiss();
                        }
                    }
                    break;
            }
        }
    }


    /**
     * Runs on the "BIND_PHONE_FROM_BANK_DYNAMIC" event and reloads the phone from the cache, so
     * the next send no longer asks to bind; the event's string is ignored.
     */
    @Subscriber(tag = "BIND_PHONE_FROM_BANK_DYNAMIC")
    private void updatePhone(String from) {
        mobile = SosoliudaApp.getACache().getAsString("user_phone");
    }

    private void addComment(final String commentStr) {
        // Without a loaded detail there is no author id or post id to send, so the send fails at
        // once with a toast.
        if (mTopicalsDetailBean == null) {
            ToastUtils.toastShort("评论失败");
            return;
        }
        // The comment is posted against the post author's id and the post's id, with the type "7"
        // and empty values for the other arguments. The subscriber is built with this activity and
        // true, unlike the list loads.
        subscribe(StringRequest.getInstance().addDynamicComment(commentStr, mUserId, mTopicalsDetailBean.topical_detail.userid, mTopicalsDetailBean.topical_detail.id, "", "", "", "", "", "7", "", ""), new HttpSubscriber<DynamicResponseBean>(this, true) {
            @Override
            public void onNext(DynamicResponseBean dynamicResponseBean) {
                if (dynamicResponseBean == null) {
                    ToastUtils.toastShort("评论添加失败，请检查网络");
                } else if (dynamicResponseBean.number_result_response != null) {
                    if (dynamicResponseBean.number_result_response.number_result > 0) {
                        DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean commentBean = new DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean();
                        commentBean.userid = mUserId;
                        commentBean.real_name = mUserName;
                        // A positive number_result counts as success and is also used as the new
                        // comment's id, both here and in the event sent below.
                        commentBean.id = "" + dynamicResponseBean.number_result_response.number_result;
                        commentBean.comment_text = commentStr;
                        commentBean.parentid = "";
                        commentBean.topical_id = topicalId;
                        commentBean.to_userid = mTopicalsDetailBean.topical_detail.userid;
                        commentBean.touser_real_name = mTopicalsDetailBean.topical_detail.real_name;
                        // The new comment's totalcomments is one more than the value on the
                        // current first comment, so the header count goes up by one. With no
                        // comments yet it starts at 1.
                        if (mList.size() > 1) {
                            commentBean.totalcomments = mList.get(1).totalcomments + 1;
                        } else {
                            commentBean.totalcomments = 1;
                        }
                        // Inserted at index 1, right after the header, so the new comment appears
                        // at the top of the list without reloading.
                        mList.add(1, commentBean);
                        mCommentAdapter.notifyDataSetChanged();
                        mEtComment.setText("");

                        // InfoBean tells the screen that opened this one which item (mPosition)
                        // got a top-level comment; parentId and toUserName are empty because this
                        // is not a reply.
                        InfoBean infoBean = new InfoBean();
                        infoBean.commentStr = commentStr;
                        infoBean.position = mPosition;
                        infoBean.toUserName = "";
                        infoBean.toUserId = mTopicalsDetailBean.topical_detail.userid;
                        infoBean.parentId = "";
                        infoBean.newId = "" + dynamicResponseBean.number_result_response.number_result;
                        // Posted under the "add_dynamic_comment_success1" tag; this activity's own
                        // subscriber listens to "add_dynamic_comment_success2" instead.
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
     * Two row types: position 0 is always the post header bound from mTopicalsDetailBean, and
     * every other position is a comment from mList.
     */
    class CommentAdapter extends RecyclerView.Adapter {
        /**
         * The two constants only need to be distinct view type ids.
         */
        private static final int ITEM_TYPE_HEADER = 1000 * 100;
        private static final int ITEM_TYPE_NORMAL = 1000 * 200;

        @Override
        public int getItemViewType(int position) {
            // The type depends only on position, which holds because mList always keeps its
            // placeholder at index 0.
            return position == 0 ? ITEM_TYPE_HEADER : ITEM_TYPE_NORMAL;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == ITEM_TYPE_HEADER ? new CommentHeadViewHolder(LayoutInflater.from(DynamicXanaShareDetailActivity.this).inflate(R.layout.item_dynamic_detail_head, parent, false)) :
                    new CommentViewHolder(LayoutInflater.from(DynamicXanaShareDetailActivity.this).inflate(R.layout.item_dynamic_detail_normal, parent, false));

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof CommentHeadViewHolder) {
                if (mTopicalsDetailBean != null) {
                    final CommentHeadViewHolder headHolder = (CommentHeadViewHolder) holder;
                    // The "no comments" view shows when mList holds only the header placeholder.
                    if (mList.size() <= 1) {
                        headHolder.mAlNoComment.setVisibility(View.VISIBLE);
                    } else {
                        headHolder.mAlNoComment.setVisibility(View.GONE);
                    }

                    //点赞人列表
                    if (mTopicalsDetailBean.praise_info_list == null || mTopicalsDetailBean.praise_info_list.praise_info == null || mTopicalsDetailBean.praise_info_list.praise_info.size() < 1) {
                        headHolder.mTvDianzanNo.setText("还没有人点过赞~");
                        headHolder.mAlMorePraise.setVisibility(View.GONE);
                    } else {
                        mPraiseList = mTopicalsDetailBean.praise_info_list.praise_info;
                        // Names are joined with "、" between them. Example: "Ann" and "Bob" give
                        // "Ann、Bob".
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < mPraiseList.size(); i++) {
                            if (i == 0) {
                                stringBuilder.append(mPraiseList.get(i).real_name);
                            } else {
                                stringBuilder.append("、" + mPraiseList.get(i).real_name);
                            }
                        }

                        SpannableString spannableString = new SpannableString(stringBuilder.toString());

                        // Each name gets its own clickable span that opens that user's profile.
                        // For later names the start includes the preceding separators: "Ann、Bob"
                        // gives a span of 0..3 for Ann and 3..7 for Bob, which starts at the "、".
                        for (int i = 0; i < mPraiseList.size(); i++) {
                            final int finalI = i;
                            int start = 0;
                            int end = 0;
                            if (i == 0) {
                                start = 0;
                                end = mPraiseList.get(i).real_name.length();
                            } else {
                                for (int j = 0; j < i; j++) {
                                    if (j == 0) {
                                        start = start + mPraiseList.get(j).real_name.length();
                                    } else {
                                        start = mPraiseList.get(j).real_name.length() + start + 1;
                                    }
                                }
                                // Example with "Ann", "Bob", "Cy": for i = 2 the loop gives start
                                // 3 + (3 + 1) = 7, and end = 7 + 2 + 1 = 10.
                                end = mPraiseList.get(i).real_name.length() + start + 1;
                            }

                            // finalI is captured so each span opens the profile for its own index
                            // in mPraiseList, as read when the span is clicked.
                            spannableString.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("user_id", mPraiseList.get(finalI).give_userid);
                                    //查看用户信息
                                    JumperUtils.JumpTo(DynamicXanaShareDetailActivity.this, OtherUserInfoActivity.class, bundle);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setColor(Color.argb(0xff, 0x45, 0x7F, 0xB1));
                                    ds.setUnderlineText(false);
                                }
                            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        headHolder.mTvDianzanNo.setText(spannableString);
                        headHolder.mTvDianzanNo.setMovementMethod(LinkMovementMethod.getInstance());

                        //是否显示更多
                        if (mTopicalsDetailBean.topical_detail.count_praise > 20) {
                            headHolder.mAlMorePraise.setVisibility(View.VISIBLE);
                        }

                        headHolder.mAlMorePraise.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putString("topicalId", mTopicalsDetailBean.topical_detail.id);
                                bundle.putString("typeid", "7");
                                //查看点赞详情
                                JumperUtils.JumpTo(DynamicXanaShareDetailActivity.this, ThumbActivity.class, bundle);
                            }
                        });
                    }

                    if (mTopicalsDetailBean.topical_detail != null) {
                        final DynamicResponseBean.GetTopicalsDetailBean.TopicalDetailBean topical_detail = mTopicalsDetailBean.topical_detail;
                        headHolder.mTvMoneyDetail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putString("redenvelopeid", topical_detail.redpacketsid);
                                //查看红包详情
                                JumperUtils.JumpTo(DynamicXanaShareDetailActivity.this, RedDetailActivity.class, bundle);
                            }
                        });
                        headHolder.mAlItemAll.setVisibility(View.VISIBLE);
                        // A post with a tkid hides the normal item layout and loads a page built
                        // from SosoHttp.SHARE_URL and that tkid into the bridge web view.
                        if (!TextUtils.isEmpty(topical_detail.tkid)) {
                            headHolder.mAlItemAll.setVisibility(View.GONE);
                            headHolder.mWebview.loadUrl(SosoHttp.SHARE_URL + "home/GetTalkAboutInfo?tkid=" + topical_detail.tkid);
                        }

                        FrescoUtils.loadImage(topical_detail.avatar, headHolder.mSvDynamic);
                        headHolder.mSvDynamic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putString("user_id", topical_detail.userid);
                                //查看用户信息
                                JumperUtils.JumpTo(DynamicXanaShareDetailActivity.this, OtherUserInfoActivity.class, bundle);
                            }
                        });

                        headHolder.mTvDynamicName.setText(topical_detail.real_name);
                        // The create time is stored in seconds; multiplying by 1000L turns it into
                        // milliseconds in long arithmetic before formatting.
                        headHolder.mTvDynamicDate.setText(DateUtil.getDateToString(topical_detail.timestamp_create_time * 1000L,"yyyy-MM-dd HH:mm:ss"));

                        // The image, red-packet and nine-picture parts of the shared layout are
                        // always hidden on this screen; only the share card below is shown.
                        headHolder.mFlBgImage.setVisibility(View.GONE);
                        headHolder.mAlOpenRedPacket.setVisibility(View.GONE);
                        headHolder.mSvBgImage.setVisibility(View.GONE);
                        headHolder.mSvBgImage1.setVisibility(View.GONE);

                        headHolder.mRvNinePic.setVisibility(View.GONE);

                        // The share card shows the post image and the title, falling back to a
                        // fixed default text when the title is empty.
                        headHolder.mXanaShareLayout.setVisibility(View.VISIBLE);
                        FrescoUtils.loadImage(topical_detail.image_urls,headHolder.mXanaShareImg);
                        headHolder.mXanaShareSumary.setText(!TextUtils.isEmpty(topical_detail.title)?topical_detail.title:"甲醛鼠分享");
                        // The source line shows only when rmarks is non-empty and contains a fixed
                        // marker string; in any other case the view is hidden.
                        if(!TextUtils.isEmpty(topical_detail.rmarks)&&topical_detail.rmarks.contains("甲醛鼠")){
                            headHolder.mXanaShareFrom.setText(topical_detail.rmarks);
                        }else {
                            headHolder.mXanaShareFrom.setVisibility(View.GONE);
                        }

                        headHolder.mXanaShareLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A card with a url opens it in the web view screen with the
                                // title. Without a url, the post image opens full-screen as a
                                // one-item list at index 0.
                                if(!TextUtils.isEmpty(topical_detail.url)){
                                    WebViewActivity.actionStart(DynamicXanaShareDetailActivity.this,topical_detail.title,topical_detail.url);
                                }else{
                                    List<String> urls=new ArrayList<>();
                                    urls.add(topical_detail.image_urls);
                                    UserHeadDialog dialog=new UserHeadDialog(DynamicXanaShareDetailActivity.this,urls,0);
                                    dialog.show();
                                }
                            }
                        });
                        // Empty detail hides the content text. Non-empty detail is passed through
                        // RongIMManager.getTextMessageContent before display.
                        if (TextUtils.isEmpty(topical_detail.detail)) {
                            headHolder.mTvContent.setVisibility(View.GONE);
                        } else {
                            headHolder.mTvContent.setVisibility(View.VISIBLE);
                        }

                        if (TextUtils.isEmpty(topical_detail.detail)) {
                            headHolder.mTvContent.setText(topical_detail.detail);
                        } else {
                            headHolder.mTvContent.setText(RongIMManager.getInstance().getTextMessageContent(topical_detail.detail));
                        }

                        // Without a location name the pin icon is removed from layout and the
                        // address text only made INVISIBLE, so its space stays reserved.
                        if (TextUtils.isEmpty(topical_detail.location_name)) {
                            headHolder.mIvAddress.setVisibility(View.GONE);
                            headHolder.mTvAddress.setVisibility(View.INVISIBLE);
                        } else {
                            headHolder.mIvAddress.setVisibility(View.VISIBLE);
                            headHolder.mTvAddress.setVisibility(View.VISIBLE);
                            headHolder.mTvAddress.setText(topical_detail.location_name);
                        }
                        if (topical_detail.user_has_praise) {
                            headHolder.mIvIsDianzan.setImageResource(R.drawable.ldqnew3);
                        } else {
                            headHolder.mIvIsDianzan.setImageResource(R.drawable.ldqnew2);
                        }
                        headHolder.mTvDianzanNum.setText("" + topical_detail.count_praise);

                        headHolder.mAlDianzan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The request sends "2" when the user has already praised the post
                                // and "1" otherwise, so one button both adds and removes praise.
                                // topical_detail is the bean captured when the header was bound.
                                subscribe(StringRequest.getInstance().setPraiseDynamicWallFromXanaShare(mTopicalsDetailBean.topical_detail.id,mTopicalsDetailBean.topical_detail.userid,topical_detail.user_has_praise?"2":"1"), new HttpSubscriber<DynamicResponseBean>() {
                                    @Override
                                    public void onNext(DynamicResponseBean dynamicResponseBean) {
                                        if (dynamicResponseBean == null) {
                                            ToastUtils.toastShort("请检查网络");
                                        } else {
                                            if (dynamicResponseBean.number_result_response != null) {
                                                int number_result = dynamicResponseBean.number_result_response.number_result;
                                                if (number_result > 0) {
                                                    // If the current user is not found in the praise
                                                    // list, position stays -1 and nothing is
                                                    // removed.
                                                    int position = -1;
                                                    if (mTopicalsDetailBean.praise_info_list == null) {
                                                        mTopicalsDetailBean.praise_info_list = new DynamicResponseBean.GetTopicalsDetailBean.PraiseInfoListBean();
                                                    }
                                                    if (mTopicalsDetailBean.praise_info_list.praise_info == null) {
                                                        mTopicalsDetailBean.praise_info_list.praise_info = new ArrayList<>();
                                                    }
                                                    List<DynamicResponseBean.GetTopicalsDetailBean.PraiseInfoListBean.PraiseInfoBean> praise_info = mTopicalsDetailBean.praise_info_list.praise_info;

                                                    // On success the icon and count change at once, and
                                                    // the bean is updated too, so later re-binds and the
                                                    // next tap use the new state.
                                                    if (topical_detail.user_has_praise) {
                                                        topical_detail.user_has_praise = false;
                                                        headHolder.mIvIsDianzan.setImageResource(R.drawable.ldqnew2);
                                                        headHolder.mTvDianzanNum.setText("" + (topical_detail.count_praise - 1));
                                                        topical_detail.count_praise = topical_detail.count_praise - 1;
                                                        // Removes the first praise entry whose give_userid
                                                        // matches the signed-in user; mUserId comes from the
                                                        // cache in initData.
                                                        for (int i = 0; i < praise_info.size(); i++) {
                                                            if (mUserId.equals(praise_info.get(i).give_userid)) {
                                                                position = i;
                                                                break;
                                                            }
                                                        }
                                                        if (position >= 0) {
                                                            praise_info.remove(position);
                                                        }
                                                        mCommentAdapter.notifyDataSetChanged();
                                                    } else {
                                                        // Adding a praise puts a local entry with the user's
                                                        // name and id at the front of the list, so the name
                                                        // appears first without reloading.
                                                        topical_detail.user_has_praise = true;
                                                        headHolder.mIvIsDianzan.setImageResource(R.drawable.ldqnew3);
                                                        headHolder.mTvDianzanNum.setText("" + (topical_detail.count_praise + 1));
                                                        topical_detail.count_praise = topical_detail.count_praise + 1;

                                                        DynamicResponseBean.GetTopicalsDetailBean.PraiseInfoListBean.PraiseInfoBean praiseInfoBean = new DynamicResponseBean.GetTopicalsDetailBean.PraiseInfoListBean.PraiseInfoBean();
                                                        praiseInfoBean.real_name = mUserName;
                                                        praiseInfoBean.give_userid = mUserId;
                                                        // notifyDataSetChanged rebuilds the header, so the
                                                        // praise name spans and the "no praise" text are
                                                        // recalculated from the edited list.
                                                        praise_info.add(0, praiseInfoBean);
                                                        mCommentAdapter.notifyDataSetChanged();
                                                    }
                                                    // Sends only mPosition under "praise_success1"; the
                                                    // receiver gets the position of the changed item and
                                                    // no praise state.
                                                    EventBus.getDefault().post(mPosition, "praise_success1");
                                                } else {
                                                    ToastUtils.toastShort(TextUtils.isEmpty(dynamicResponseBean.number_result_response.msg) ? "请检查网络" : dynamicResponseBean.number_result_response.msg);
                                                }
                                            } else if (dynamicResponseBean.error_response != null) {
                                                ToastUtils.toastShort(TextUtils.isEmpty(dynamicResponseBean.error_response.msg) ? "请检查网络" : dynamicResponseBean.error_response.msg);
                                            } else {
                                                ToastUtils.toastShort("请检查网络");
                                            }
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
                        // The header's comment count comes from totalcomments on the first
                        // comment, which getComment and addComment keep equal to the total count.
                        if (mList.size() <= 1) {
                            headHolder.mTvCommentNumber.setText(0 + "");
                        } else {
                            headHolder.mTvCommentNumber.setText("" + mList.get(1).totalcomments);
                        }

                    }
                }
            } else if (holder instanceof CommentViewHolder) {
                final CommentViewHolder normalHolder = (CommentViewHolder) holder;
                // Top-level comments show "name:" before the text. Comments with a parentid show
                // "name回复toname:" with both names clickable.
                if (TextUtils.isEmpty(mList.get(position).parentid)) {
                    normalHolder.mTvComment.setText(getSpannableStr(mList, position));
                    normalHolder.mTvComment.append(RongIMManager.getInstance().getTextMessageContent(mList.get(position).comment_text));
                    normalHolder.mTvComment.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    // RongIMManager.getTextMessageContent turns the stored comment text into the
                    // displayed content, which is appended after the name prefix.
                    normalHolder.mTvComment.setText(getSpannableStrBack(mList, position));
                    normalHolder.mTvComment.append(RongIMManager.getInstance().getTextMessageContent(mList.get(position).comment_text));
                    normalHolder.mTvComment.setMovementMethod(LinkMovementMethod.getInstance());
                }
                normalHolder.mTvComment.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {

                        // A new copy popup is built on every long press, replacing mPopupWindow;
                        // its copy button puts the displayed comment text on the clipboard and
                        // dismisses it.
                        initPopupWindow(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPopupWindow.dismiss();
                                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setText(RongIMManager.getInstance().getTextMessageContent(mList.get(position).comment_text)); //将内容放入粘贴管理器,
                                ToastUtils.toastShort("复制成功");
                            }
                        });
                        // Returning true marks the long press as handled, so the normal click that
                        // opens the reply screen does not also fire.
                        mPopupWindow.showAsDropDown(normalHolder.mTvComment, Gravity.BOTTOM, 0);
                        return true;
                    }
                });
                // A tap clears the comment box and opens the reply screen with the tapped
                // comment's author and id as target and parent.
                normalHolder.mTvComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mEtComment.setText("");
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", mPosition);
                        bundle.putInt("CommentType", 1);//1表示回复
                        bundle.putString("muserid", mUserId);
                        bundle.putString("touserid", mList.get(position).userid);
                        bundle.putString("tousername", mList.get(position).real_name);
                        bundle.putString("dynamicid", topicalId);
                        bundle.putString("parentid", mList.get(position).id);
                        // The custom transition is applied right after starting the reply screen,
                        // so it slides in from the bottom.
                        JumperUtils.JumpTo(DynamicXanaShareDetailActivity.this, AddCommentActivity.class, bundle);
                        overridePendingTransition(R.anim.activity_in_anim_from_bottom1, R.anim.activity_out_anim_to_bottom);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * Views of the header row, bound by ButterKnife in the constructor. Several of them (red
         * packet, nine pictures, background images) are only hidden in onBindViewHolder.
         */
        class CommentHeadViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.sv_dynamic)
            SimpleDraweeView mSvDynamic;
            @BindView(R.id.tv_dynamic_name)
            TextView mTvDynamicName;
            @BindView(R.id.tv_comment_number)
            TextView mTvCommentNumber;
            @BindView(R.id.tv_money_detail)
            TextView mTvMoneyDetail;
            @BindView(R.id.tv_danwei)
            TextView mTvDanwei;
            @BindView(R.id.tv_red_get_num)
            TextView mTvRedGetNum;
            @BindView(R.id.al_open_red_packet)
            AutoLinearLayout mAlOpenRedPacket;
            @BindView(R.id.iv_add_comment)
            ImageView mIvAddComment;
            @BindView(R.id.al_add_comment)
            AutoLinearLayout mAlAddComment;
            @BindView(R.id.tv_dianzan_no)
            TextView mTvDianzanNo;
            @BindView(R.id.iv_dianzan_more)
            ImageView mIvDianzanMore;
            @BindView(R.id.al_more_praise)
            AutoLinearLayout mAlMorePraise;
            @BindView(R.id.rv_nine_pic)
            NoScrollRecyclerView mRvNinePic;
            @BindView(R.id.tv_dynamic_date)
            TextView mTvDynamicDate;
            @BindView(R.id.al_no_comment)
            AutoLinearLayout mAlNoComment;
            @BindView(R.id.al_address_all)
            AutoLinearLayout mAlAddressAll;
            @BindView(R.id.tv_address)
            TextView mTvAddress;
            @BindView(R.id.al_user_info)
            AutoLinearLayout mAlUserInfo;
            @BindView(R.id.iv_isDianzan)
            ImageView mIvIsDianzan;
            @BindView(R.id.al_dianzan)
            AutoLinearLayout mAlDianzan;
            @BindView(R.id.tv_dianzan_num)
            TextView mTvDianzanNum;
            @BindView(R.id.al_comment)
            AutoLinearLayout mAlComment;
            @BindView(R.id.tv_comment)
            TextView mTvComment;
            @BindView(R.id.al_item_all)
            AutoLinearLayout mAlItemAll;
            @BindView(R.id.webview)
            BridgeWebView mWebview;
            @BindView(R.id.sv_bg_image)
            SimpleDraweeView mSvBgImage;
            @BindView(R.id.sv_bg_image1)
            SimpleDraweeView mSvBgImage1;
            @BindView(R.id.fl_bg_image)
            FrameLayout mFlBgImage;
            @BindView(R.id.tv_content)
            TextView mTvContent;
            @BindView(R.id.xana_share_img)
            SimpleDraweeView mXanaShareImg;
            @BindView(R.id.xana_share_sumary)
            TextView mXanaShareSumary;
            @BindView(R.id.xana_share_from)
            TextView mXanaShareFrom;
            @BindView(R.id.item_dy_xana_share_layout)
            AutoLinearLayout mXanaShareLayout;
            @BindView(R.id.iv_address)
            ImageView mIvAddress;
            @BindView(R.id.iv_money_flag)
            ImageView mIvMoneyFlag;
            @BindView(R.id.flow_layout)
            FlowLayout flow_layout;

            public CommentHeadViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * A comment row has one TextView holding the clickable name prefix and the content.
         */
        class CommentViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_comment)
            TextView mTvComment;

            public CommentViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * 获取红包信息是否有结果
     *
     * @param redPacketId 红包id
     * @param type        0 刷新红包领取详情，1 查看或打开红包
     */
    private void getRedPacket(String redPacketId, int type) {
        // Looks up a red packet and either shows its details or offers to open it. The signed-in
        // user sees details when they issued it and it is directional, or when receive_count is
        // above 0.
        subscribe(StringRequest.getInstance().getRed(redPacketId), new HttpSubscriber<UserResponse>(this) {
            @Override
            public void onNext(final UserResponse userResponse) {
                if (userResponse != null && userResponse.get_red_envelope_info_response != null && userResponse.get_red_envelope_info_response.red_envelope != null) {
                    // The user id from the cache is compared with the issuer's id. When the
                    // condition fails and type is 0, nothing happens.
                    if ((SosoliudaApp.getACache().getAsString("user_id").equals(userResponse.get_red_envelope_info_response.red_envelope.issuing_user_info.user_id) && userResponse.get_red_envelope_info_response.red_envelope.is_directional_personnel) || userResponse.get_red_envelope_info_response.red_envelopes_receive_info.receive_count > 0) {
                        if (type == 0) {
                            getRedDetailData();
                        } else if (type == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("redenvelopeid", userResponse.get_red_envelope_info_response.red_envelope.id);
                            //查看红包
                            JumperUtils.JumpTo(DynamicXanaShareDetailActivity.this, RedDetailActivity.class, bundle);
                        }
                    } else {
                        // Only type 1 opens the open-packet dialog; it is stored in mDialogRed so
                        // getRedSuccess can dismiss it later.
                        if (type == 1) {
                            //开启红包
                            mDialogRed = new DialogRed(DynamicXanaShareDetailActivity.this, userResponse.get_red_envelope_info_response);
                            mDialogRed.show();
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
        // The emoji popup is dismissed before the activity is destroyed, so its window does not
        // outlive the activity window it was shown on.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch down outside the emoji button, the emoji panel is closed first, then the
        // keyboard is hidden if the tap lands outside the focused EditText. The event is still
        // passed on so views get their touches.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The focused view is read before the popup changes layout, so the keyboard check uses
            // the view that had focus at touch-down.
            View v = getCurrentFocus();
            if (popupWindow.isShowing() && !isTouchOnView(mIvExpression, ev)) {
                tv_test.setHeight(1);
                tv_test.getLayoutParams().height = 1;
                tv_test.setVisibility(View.GONE);
                popupWindow.dismiss();

            }
            // The keyboard is hidden only when an EditText has focus and the touch lands outside
            // it, so tapping inside the box keeps typing.
            if (isShouldHideInput(v, ev) && mImm != null) {
                mImm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            // Touch-down always continues through the normal activity dispatch after these checks,
            // so tapped views still receive their clicks.
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if

        (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Events the window does not consume go to the activity's own onTouchEvent, which is how
        // the default dispatch ends as well.
        return onTouchEvent(ev);
    }


    /**
     * True only when the focused view is an EditText and the event lies outside its on-screen box.
     * The box is read with getLocationInWindow and compared with the event's coordinates.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            // Example: a box from x 0 to 100 treats x 0 and x 100 as outside.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Hit test for the emoji button, with inclusive left and top edges and exclusive right and
     * bottom edges. It keeps the touch-down handler from closing the panel when the button itself
     * is pressed, since onClick toggles it.
     */
    private boolean isTouchOnView(View view, MotionEvent event) {
        int[] leftTop = {0, 0};
        view.getLocationInWindow(leftTop);
        return event.getX() >= leftTop[0] && event.getX() < leftTop[0] + view.getWidth()
                && event.getY() >= leftTop[1] && event.getY() < leftTop[1] + view.getHeight();
    }


    /**
     * Toggles the soft keyboard, but only while the input method manager reports it is active.
     */
    private void hintKbOne() {
        if (mImm.isActive()) {
            mImm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS); //没有显示则显示
        }
    }

    /**
     * On the "score" event the open-packet dialog is closed and the red-packet details reloaded.
     * mDialogRed is assigned only in getRedPacket's open branch.
     */
    @Subscriber(tag = "score")
    private void getRedSuccess(String score) {
        mDialogRed.dismiss();
        getRedDetailData();
    }


    /**
     * Receives a reply made on another screen and inserts it at the top of the list with the
     * parent, target user and new id from the event.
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
        // Needs at least one comment already at index 1 to read the running total from; the new
        // reply then carries that total plus one.
        commentBean.totalcomments = mList.get(1).totalcomments + 1;
        mList.add(1, commentBean);

        mCommentAdapter.notifyDataSetChanged();
    }

    private void getRedDetailData() {
        // The red packet id is parsed from the post's redpacketsid string with Integer.parseInt,
        // and the detail is requested with page 1.
        subscribe(ObjectRequest.getInstance().getRedDetail(1, Integer.parseInt(mTopicalsDetailBean.topical_detail.redpacketsid)), new HttpSubscriber<RedDetailResponse>() {
            @Override
            public void onNext(RedDetailResponse redDetailResponse) {
                mLoadingFv.delayShowContainer(true);
                // isPickRed is set once the response holds distribution details, even when the
                // signed-in user is not among the receivers.
                if (redDetailResponse != null && redDetailResponse.get_red_envelope_distribution_detail_response != null) {
                    RedDetailResponse.GetRedEnvelopeDistributionDetailResponseBean red_envelope_distribution_detail_response = redDetailResponse.get_red_envelope_distribution_detail_response;
                    isPickRed = true;
                    if (redDetailResponse.get_red_envelope_distribution_detail_response.red_envelope_distribution_details != null) {
                        List<RedDetailResponse.RedEnvelopeDistributionDetailBean> red_envelope_distribution_detail = red_envelope_distribution_detail_response.red_envelope_distribution_details.red_envelope_distribution_detail;
                        if (red_envelope_distribution_detail != null && red_envelope_distribution_detail.size() > 0) {
                            for (int i = 0, count = red_envelope_distribution_detail.size(); i < count; i++) {
                                RedDetailResponse.ReceiverInfoBean receiver_info = red_envelope_distribution_detail.get(i).receiver_info;
                                // Every entry is checked with no break, so if the user appears
                                // more than once the last entry sets the amount.
                                if (receiver_info != null && (receiver_info.user_id.equals(mUserId))) {
                                    // A funds value of 0 means the amount is divided by 100 and
                                    // formatted with two decimals under the "元" unit. Example:
                                    // "1234" becomes "12.34". Any other funds value shows the raw
                                    // amount under the "厘" unit.
                                    if (red_envelope_distribution_detail.get(i).red_envelope_funds == 0) {
                                        mTopicalsDetailBean.topical_detail.reddanwei = "元";
                                        mTopicalsDetailBean.topical_detail.rednum = DateUtil.getObjToString(Double.parseDouble(red_envelope_distribution_detail.get(i).amount_of_money) / 100, "#0.00");
                                    } else {
                                        mTopicalsDetailBean.topical_detail.reddanwei = "厘";
                                        mTopicalsDetailBean.topical_detail.rednum = red_envelope_distribution_detail.get(i).amount_of_money;
                                    }
                                }
                            }
                        }
                    }
                }
                // The list is notified even when the response held nothing, so the header re-binds
                // from the bean in every success case.
                mCommentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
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
     * Builds "name:" with a clickable span over the name only, not the colon, that opens the
     * comment author's profile.
     */
    private SpannableString getSpannableStr(final List<DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean> list, final int pos) {
        SpannableString spannableString = new SpannableString(list.get(pos).real_name + ":");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("user_id", list.get(pos).userid);
                JumperUtils.JumpTo(DynamicXanaShareDetailActivity.this, OtherUserInfoActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.argb(0xff, 0x45, 0x7F, 0xB1));
                ds.setUnderlineText(false);
            }
        }, 0, list.get(pos).real_name.length(), 33);

        return spannableString;
    }

    private SpannableString getSpannableStrBack(final List<DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean> list, final int pos) {
        // Builds "name回复toname:" with two clickable spans: the author's name opens their profile,
        // and the target name opens the replied-to user's profile.
        SpannableString spannableString = new SpannableString(list.get(pos).real_name + "回复" + list.get(pos).touser_real_name + ":");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("user_id", list.get(pos).userid);
                JumperUtils.JumpTo(DynamicXanaShareDetailActivity.this, OtherUserInfoActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.argb(0xff, 0x45, 0x7F, 0xB1));
                ds.setUnderlineText(false);
            }
        }, 0, list.get(pos).real_name.length(), 33);


        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("user_id", list.get(pos).to_userid);
                JumperUtils.JumpTo(DynamicXanaShareDetailActivity.this, OtherUserInfoActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.argb(0xff, 0x45, 0x7F, 0xB1));
                ds.setUnderlineText(false);
            }
        };

        // The target name starts after the author name and the two-character "回复". Example:
        // "Ann回复Bob:" gives start 3 + 2 = 5 and end 5 + 3 = 8, covering "Bob".
        int start = list.get(pos).real_name.length() + 2;
        int end = list.get(pos).real_name.length() + 2;
        spannableString.setSpan(clickableSpan, start, end + list.get(pos).touser_real_name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Builds a new copy popup around the copy_pop layout and stores it in mPopupWindow; the given
     * listener runs when the copy row is tapped.
     */
    public void initPopupWindow(View.OnClickListener onClickListener) {
        View view = getLayoutInflater().inflate(R.layout.copy_pop, null);
        AutoLinearLayout ll_copy = (AutoLinearLayout) view.findViewById(R.id.ll_copy);
        ll_copy.setOnClickListener(onClickListener);
        // The popup is focusable and touchable, and is sized to fit its content.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        // Outside-touchable together with a background drawable makes a tap outside the popup
        // close it.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(),
                (Bitmap) null));
    }

}
