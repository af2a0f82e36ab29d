/*
 * Builds a titled post with rich text, which can embed links to other topics, chooses who may see
 * it, and attaches up to nine images, one voice clip and one video. It then sends the result as a
 * new post or as an edit. initData reads a target id and an optional topic id from the intent; a
 * topic id switches to edit mode and loads the existing post into the form. Members and
 * attachments come back through onActivityResult, and fresh picks and recordings go through
 * AccessoryActivity, whose result replaces the three attachment lists. On send, holdContent,
 * holdUser and holdFileList turn that state into request strings, and success posts a refreshData
 * event and finishes.
 */
package com.tordero.grj.sosoliuda.ui.friends.card;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.CircleSpaceBean;
import com.tordero.grj.sosoliuda.model.bean.CircleSpaceDetail;
import com.tordero.grj.sosoliuda.model.bean.TopicFileBean;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.friends.GroupCreateFromGroupActivity;
import com.tordero.grj.sosoliuda.ui.topic2.RecordActivity;
import com.tordero.grj.sosoliuda.ui.view.MyHorizontalScrollView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.ui.view.editortext.RichTextEditor;
import com.tordero.grj.sosoliuda.utils.BlurBuilder;
import com.tordero.grj.sosoliuda.utils.CommonDialog;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureBaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * One onClick switch serves every control that initUI registers, and each branch is chosen by view
 * id.
 */
public class PostMessageActivity extends SosoBaseActivity implements View.OnClickListener ,View.OnTouchListener{
    @BindView(R.id.sv_parent)
    ScrollView mScroll;
    @BindView(R.id.iv_bigBack)
    ImageView mIvBick;
    @BindView(R.id.tv_title)
    TextView mTvtitle;
    @BindView(R.id.tv_post)
    TextView mTvPost;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.et_title)
    EditText mEtitle;
    @BindView(R.id.et_content)
    RichTextEditor mEtContent;
    @BindView(R.id.ll_all_can_look)
    AutoLinearLayout mLLlookAll;
    @BindView(R.id.iv_set_look)
    ImageView mIvLook;
    @BindView(R.id.rl_choose_member)
    AutoRelativeLayout mRlChooseMember;
    @BindView(R.id.hsv_user_icon)
    MyHorizontalScrollView mHSIcon;
    @BindView(R.id.ll_userGroup)
    AutoLinearLayout mLlUserIcon;
    @BindView(R.id.rl_look_fujian)
    AutoRelativeLayout mRlLookFuJian;
    @BindView(R.id.iv_face)
    ImageView mIvFace;
    @BindView(R.id.iv_import)
    ImageView mIvImport;
    @BindView(R.id.rl_voice)
    AutoRelativeLayout mRlVoice;
    @BindView(R.id.tv_voice_num)
    TextView mTvVoiceNum;
    @BindView(R.id.rl_img)
    AutoRelativeLayout mRlImg;
    @BindView(R.id.tv_img_num)
    TextView mTvImgNum;
    @BindView(R.id.rl_video)
    AutoRelativeLayout mRlVideo;
    @BindView(R.id.tv_video_num)
    TextView mTvVideoNum;
    @BindView(R.id.tv_total_accessory)
    TextView mTvTotal;
    /**
     * true means the post is public. When false, tv_post refuses to send until userIdList holds at
     * least one id.
     */
    private boolean allCanSee=true;
    /**
     * userIdList and userIdAvartList are filled together by refreshMember from the same results,
     * so index i of each describes one chosen member.
     */
    private ArrayList<String> userIdList=new ArrayList<>();
    private ArrayList<String> userIdAvartList=new ArrayList<>();
    /**
     * The attachment lists. onClick and refreshAccessory cap them at nine images, one voice clip
     * and one video, and holdFileList reads them in the order voice, images, video.
     */
    private ArrayList<LocalMedia> imgList=new ArrayList<>();
    private ArrayList<LocalMedia> videoList=new ArrayList<>();
    private ArrayList<LocalMedia> voiceList=new ArrayList<>();
    /**
     * Cleared and rebuilt on every holdFileList call, so it only reflects the lists at the moment
     * of sending.
     */
    private List<TopicFileBean> fileListAll=new ArrayList<>();
    private PopupWindow popupWindow;//表情选择界面
    private View viewPager;
    /**
     * Set by the keyboard button inside the emoji popup so the dismiss listener reopens the soft
     * keyboard. The listener resets it afterwards.
     */
    private boolean showKeyBoard = false;//是否显示软键盘
    private String mTargetId;
    private Gson gson;
    /**
     * Rewritten by holdContent as a small JSON object, so it must be computed before the request
     * that sends it.
     */
    String extend="";
    String topicId="";
    /**
     * Set once in initData when the intent carries UPDATE_MESSAGE_ID. It selects updateMessage
     * over postMessage, skips the confirmation dialog on back, and is forwarded to
     * AccessoryActivity.
     */
    boolean isUpdate=false;
    @BindView(R.id.ll_bottom)
    AutoRelativeLayout llBottom;
    UserDialog mUserDialog;
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_post_message);
        mIvBick.setOnClickListener(this);
        mTvPost.setOnClickListener(this);
        mLLlookAll.setOnClickListener(this);
        mIvFace.setOnClickListener(this);
        mRlChooseMember.setOnClickListener(this);
        mRlVoice.setOnClickListener(this);
        mRlImg.setOnClickListener(this);
        mRlVideo.setOnClickListener(this);
        mRlLookFuJian.setOnClickListener(this);
        mIvImport.setOnClickListener(this);
        mEtContent.setTextWatch(new RichTextEditor.TextChangeListener() {
            @Override
            public void onTextChange(Editable s) {
                // Grey when the editor is empty, blue otherwise. This is only a visual cue;
                // onClick still checks the content again before sending.
                if (mEtContent.isEmpty()) {
                    mTvPost.setTextColor(getResources().getColor(R.color.ccfcfcf));
                } else {
                    mTvPost.setTextColor(getResources().getColor(R.color.c1a8be2));
                }

            }

            @Override
            public void onFocusChange(boolean hasFocus) {
                // The emoji and import buttons exist only while the rich editor has focus, so they
                // cannot be tapped from the title field.
                if(hasFocus){
                    mIvFace.setVisibility(View.VISIBLE);
                    mIvImport.setVisibility(View.VISIBLE);
                }else{
                    mIvFace.setVisibility(View.GONE);
                    mIvImport.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        gson=new Gson();
        mTargetId=getIntent().getExtras().getString("touserid");
        topicId=getIntent().getExtras().getString("UPDATE_MESSAGE_ID");
        // A non-empty UPDATE_MESSAGE_ID enables edit mode and fetches the post. A null or empty id
        // leaves a blank form for a new post.
        if (!TextUtils.isEmpty(topicId)){
            mTvtitle.setText("编辑帖子");
            isUpdate=true;
            getData();
        }else {
            mTvtitle.setText("发帖");
        }
        setEmoji();
    }

    private void getData() {
        // Fills the form only when every level is present: the detail, get_chat_topic_response and
        // chat_topic. A gap at any level shows a server-error toast, and a failed request shows a
        // network toast.
        subscribe(StringRequest.getInstance().getCircleSpaceDetail(topicId), new HttpSubscriber<CircleSpaceDetail>(this,true) {
            @Override
            public void onNext(CircleSpaceDetail circleSpaceDetail) {
                if (circleSpaceDetail != null &&circleSpaceDetail.get_chat_topic_response!=null&& circleSpaceDetail.get_chat_topic_response.chat_topic != null) {
                    CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean bean = circleSpaceDetail.get_chat_topic_response.chat_topic;
                    initUpdateDate(bean);
                } else {
                    ToastUtils.toastShort("服务器异常");
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort("请检查当前网络");
            }
        });
    }

    /**
     * Copies a loaded post into the form. The title is set as-is, the content is split into editor
     * blocks by StringUtils.pullContent, then visibility, members and attachments are restored.
     * Empty title or content and null lists leave their fields untouched.
     */
    private void initUpdateDate(CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean bean) {
        if (!TextUtils.isEmpty(bean.title)){
            mEtitle.setText(bean.title);
        }
        if (!TextUtils.isEmpty(bean.content)){
            List<RichTextEditor.EditData> editDataList = StringUtils.pullContent(bean.content);
            mEtContent.createEditData(editDataList);
        }
        // Boolean.parseBoolean accepts only the text "true" in any case as public. Any other
        // non-null value, "1" included, makes the post member-only. A null is_all_see keeps the
        // default of public.
        if (bean.is_all_see!=null){
            allCanSee=Boolean.parseBoolean(bean.is_all_see);
            if (allCanSee){
                mIvLook.setImageResource(R.drawable.sz_icon_k_1);
                mRlChooseMember.setVisibility(View.GONE);
                mHSIcon.setVisibility(View.GONE);
            }else {
                mIvLook.setImageResource(R.drawable.sz_icon_g_1);
                mRlChooseMember.setVisibility(View.VISIBLE);
                if (bean.relevant_users!=null&&bean.relevant_users.relevant_user!=null){
                    List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.RelevantUsersBean.RelevantUserBean> userBeans = bean.relevant_users.relevant_user;
                    ArrayList<String> userList=new ArrayList<>();
                    ArrayList<String> userAvartList=new ArrayList<>();
                    for (CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.RelevantUsersBean.RelevantUserBean relevantUserBean : userBeans) {
                        // The current user, read from user_id in the app cache, is dropped. This
                        // keeps them out of the avatar row and out of the ids sent back on update.
                        if (!relevantUserBean.user_id.equals(SosoliudaApp.getACache().getAsString("user_id"))){
                            userAvartList.add(relevantUserBean.avatar);
                            userList.add(relevantUserBean.user_id);
                        }
                    }
                    refreshMember(userList,userAvartList);
                }
            }
        }
        if (bean.files!=null &&bean.files.file!=null){
            List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.FilesBean.FileBean> fileBeanList = bean.files.file;
            ArrayList<LocalMedia> voiceLists=new ArrayList<>();
            ArrayList<LocalMedia> imgLists=new ArrayList<>();
            ArrayList<LocalMedia> videoLists=new ArrayList<>();
            for (CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.FilesBean.FileBean fileBean : fileBeanList) {
                // file_type "2" becomes a voice entry, "0" an image and "3" a video, and any other
                // code is skipped. These match the numbers holdFileList writes when sending.
                String type = fileBean.file_type;
                String uid = fileBean.file_uid;
                String ext = fileBean.file_ext;
                if (type.equals("2")){
                    LocalMedia MediaVoice=new LocalMedia();
                    MediaVoice.imgUrl=uid;
                    // file_ext is JSON of the same FileExt shape that holdFileList serialises.
                    // Voice keeps audio_duration from it, and video keeps cover_url.
                    TopicFileBean.FileExt fileExtVoice = gson.fromJson(ext, TopicFileBean.FileExt.class);
                    MediaVoice.setDuration(fileExtVoice.audio_duration);
                    voiceLists.add(MediaVoice);
                }else if (type.equals("0")){
                    LocalMedia MediaImg=new LocalMedia();
                    MediaImg.imgUrl=uid;
                    imgLists.add(MediaImg);
                }else if (type.equals("3")){
                    LocalMedia MediaVideo=new LocalMedia();
                    // For videos the file uid is kept in videoId rather than imgUrl, which is the
                    // field holdFileList reads back for type 3.
                    MediaVideo.videoId=uid;
                    TopicFileBean.FileExt fileExtVideo = gson.fromJson(ext, TopicFileBean.FileExt.class);
                    MediaVideo.coverUrl=fileExtVideo.cover_url;
                    MediaVideo.imgUrl=fileExtVideo.cover_url;
                    MediaVideo.progress=100;
                    MediaVideo.setPictureType("video");
                    videoLists.add(MediaVideo);
                }
            }
            // refreshAccessory keeps only the first voice entry and the first video entry, so any
            // extra ones from the server are dropped here.
            refreshAccessory(imgLists,voiceLists,videoLists);
        }
    }

    /**
     * Builds the emoji popup once: the editor's emoji tab pager inside the post_message_bottom
     * layout, 270 dp tall and the full width.
     */
    private void setEmoji() {
        viewPager = mEtContent.setEmoji().obtainTabPager(this);
        viewPager.setBackgroundColor(ResourcesUtils.getColor(R.color.cffffff));
        AutoLinearLayout ll = (AutoLinearLayout) LayoutInflater.from(this).inflate(R.layout.post_message_bottom, null, false);
        ll.addView(viewPager);
        // The keyboard button sets showKeyBoard before dismissing, so the dismiss listener reopens
        // the keyboard. The face button dismisses without setting it.
        ll.findViewById(R.id.iv_keyboard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showKeyBoard = true;
                popupWindow.dismiss();
            }
        });
        ll.findViewById(R.id.iv_face).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Focusable, with a background drawable set, so the popup takes focus and can be closed by
        // a back press or an outside touch. Both routes reach the dismiss listener.
        popupWindow = new PopupWindow(ll, AutoLinearLayout.LayoutParams.MATCH_PARENT, UiUtil.dip2px(this, 270f),true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (showKeyBoard) {
                    // Opens the keyboard 50 ms after the popup closes, then clears the flag so a
                    // later plain dismiss does not reopen it.
                    mEtContent.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mEtContent.openKeyBoard();
                            showKeyBoard = false;
                        }
                    }, 50);
                }

            }
        });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_voice:
                if (voiceList.size()<1){
                    takeRecord();
                }else {
                    ToastUtils.toastShort("语音只能上传一条哦");
                }

                break;
            case R.id.iv_bigBack:
                // The back icon reuses onKeyDown so it gets the same confirmation flow as the
                // hardware back key. The null event is never read in the BACK case.
                onKeyDown(KeyEvent.KEYCODE_BACK, null);
                break;
            case R.id.ll_all_can_look:
                checkWhoCanSee();
                break;
            case R.id.rl_choose_member:
                Bundle bundle=new Bundle();
                bundle.putString("touserid",mTargetId);
                bundle.putString("fromClass","PostMessageActivity");
                // The current ids are passed along so the member screen can start with them
                // already selected.
                bundle.putStringArrayList("already_choose_member",userIdList);
                JumperUtils.JumpToForResult(PostMessageActivity.this,GroupCreateFromGroupActivity.class,1350,bundle);
                break;
            case R.id.tv_post:
                // Checks run in a fixed order and only the first failure is shown: content, then
                // the title after trimming (spaces alone count as empty), then at least one member
                // when the post is not public.
                if (mEtContent.isEmpty()){
                    ToastUtils.toastShort("请输入正文");
                }else if (TextUtils.isEmpty(mEtitle.getText().toString().trim())){
                    ToastUtils.toastShort("请输入标题");
                }else if (!allCanSee&&userIdList.size()==0){
                    ToastUtils.toastShort("至少需要选择一位可见好友");
                } else {
                    if (isUpdate){
                        updateMessage();
                    }else {
                        postMessage();
                    }
                }
                break;
            case R.id.iv_face:
                showFace();
                break;
            case R.id.iv_import:
                Bundle b=new Bundle();
                b.putString("touserid",mTargetId);
                if (isUpdate){
                    b.putString("UPDATE_MESSAGE_ID",topicId);
                }
                JumperUtils.JumpToForResult(PostMessageActivity.this,ImportMessageListActivity.class,729,b);
                break;
            case R.id.rl_img:
                // The cap counts images already attached. With 4 present, img() lets the picker
                // add 9 - 4 = 5 more.
                if (imgList.size()<9){
                    img();
                }else {
                    ToastUtils.toastShort("图片只能上传9张哦");
                }
                break;
            case R.id.rl_video:
                if (videoList.size()<1){
                    video();
                }else {
                    ToastUtils.toastShort("视频只能上传一条哦");
                }
                break;
            case R.id.rl_look_fujian:
                Bundle bundle1=new Bundle();
                bundle1.putBoolean("isUpdate",isUpdate);
                // Only non-empty lists go into the bundle, so AccessoryActivity sees no key at all
                // for an empty type.
                if (voiceList.size()!=0){
                    bundle1.putParcelableArrayList("accessory_type_voice",voiceList);
                }
                if (imgList.size()!=0){
                    bundle1.putParcelableArrayList("accessory_type_img",imgList);
                }
                if (videoList.size()!=0){
                    bundle1.putParcelableArrayList("accessory_type_video",videoList);
                }
                JumperUtils.JumpToForResult(PostMessageActivity.this,AccessoryActivity.class,9527,bundle1);
                break;
         }
    }


    private void postMessage() {
        String title = mEtitle.getText().toString();
        // holdContent must run before the request is built, because it also rewrites extend, which
        // the request sends.
        String content = holdContent();
        // Content is sent Base64-encoded; Base64.DEFAULT inserts line breaks into long output.
        // getBytes uses the platform default charset.
        String content1 = Base64.encodeToString(content.getBytes(), Base64.DEFAULT);
        String vac=new String(Base64.decode(content1,Base64.DEFAULT));//a标签转回来
        String user_ids = holdUser(userIdList);
        String all_file_order = holdFileList();
        String canSee;
        // Visibility is sent as the string "1" for public and "0" for member-only, and a public
        // post sends an empty id list.
        if (allCanSee){
            canSee="1";
            user_ids="";
        }else {
            canSee="0";
        }

        // Integer.parseInt throws NumberFormatException if touserid is missing or not numeric.
        subscribe(StringRequest.getInstance().postMessageFromSo(title, content1, user_ids, all_file_order, canSee, Integer.parseInt(mTargetId), extend), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                 // Success means number_result is above zero. The refreshData event carries an
                 // empty string so listeners reload, and then the screen closes.
                 if (userResponse.number_result_response!=null&& userResponse.number_result_response.number_result>0){
                     EventBus.getDefault().post("","refreshData");
                     finish();
                 }else {
                     ToastUtils.toastShort("服务器异常");
                 }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort("请检查当前网络");
            }
        });
    }
    /**
     * Unlike postMessage, this sends the content as plain text and passes allCanSee as a boolean.
     * holdUser still returns "" for a public post.
     */
    private void updateMessage() {
        String title = mEtitle.getText().toString();
        String content = holdContent();
        String user_ids = holdUser(userIdList);
        String all_file_order = holdFileList();
        subscribe(StringRequest.getInstance().updateMessage(title, content, user_ids, all_file_order, allCanSee,Integer.parseInt(topicId), extend), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                // chat_topic_result arrives as a string and is parsed to an int; only a value
                // above zero counts as success.
                if (userResponse.getUpdate_chat_topic_response()!=null&&Integer.parseInt(userResponse.getUpdate_chat_topic_response().getChat_topic_result())>0){
                     EventBus.getDefault().post("","refreshData");
                    finish();
                }else {
                    ToastUtils.toastShort("服务器异常");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort("请检查当前网络");
            }
        });
    }

    /**
     * Flattens the editor blocks into one string. Text blocks are kept as they are, topic blocks
     * become anchor tags pointing at the details page under SosoHttp.SHARE_URL, and blocks are
     * separated by newlines. The number of topic blocks goes into extend.
     */
    private String holdContent() {
         int num=0;
        List<RichTextEditor.EditData> data = mEtContent.buildEditData();
        StringBuilder sb=new StringBuilder();
        for (int i=0;i<data.size();i++){
            RichTextEditor.EditData editData = data.get(i);
            if (editData.bean!=null){
                num++;
                String id=editData.bean.id;
                String title=editData.bean.title;
                sb.append("<a href=\"").append(SosoHttp.SHARE_URL).append("toppic/details/index.html?id=").append(id).append("\" class=\"toppic_ref\">").append(title).append("</a>");
                // Example: the blocks [text "a", topic T, text ""] give "a\n<a …>T</a>" with no
                // trailing newline, while [text "a", topic T, text "b"] give "a\n<a …>T</a>\nb".
                if (i!=data.size()-1){
                    // no line break when only an empty text item follows
                    if (i!=data.size()-2||data.get(data.size()-1).bean!=null||!TextUtils.isEmpty(data.get(i+1).inputStr)){
                        sb.append("\n");
                    }
                }
                Log.d("luobo","content:"+sb.toString());
            }else {
                String text=editData.inputStr;
                sb.append(text);
                // Text blocks get a newline after them unless they are last, so an empty final
                // text block adds nothing.
                if (i!=data.size()-1){
                    sb.append("\n");
                }
            }
        }
        //extend
        try {
            // For two topic links, extend becomes {"total_item":2}. If the put fails, extend keeps
            // whatever value it had before.
            JSONObject object=new JSONObject();
            object.put("total_item",num);
            extend=object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Joins ids with commas; for example, ["7", "9"] gives "7,9". It returns "" when the post is
     * public or the list is null or empty.
     */
    private String holdUser(List<String> valueList) {
        String param="";
        if (!allCanSee){
            if (valueList!=null&&valueList.size()>0){
                for (int i=0;i<valueList.size();i++){
                    String userId = valueList.get(i);
                    if (i==valueList.size()-1)
                        param+=userId;
                     else
                        param+=userId+",";
                }
            }
        }
        return param;
    }

    /**
     * Serialises the attachments to a JSON array in the order voice, images, video, using type
     * numbers 2, 0 and 3 and the FileExt JSON that initUpdateDate parses. With no attachments the
     * result is "[]".
     */
    private String holdFileList() {
        fileListAll.clear();
        if (voiceList.size()!=0){
            // Only the first voice entry and the first video entry are sent, which matches the
            // limit of one each kept by onClick and refreshAccessory.
            LocalMedia MediaVoice = voiceList.get(0);
            TopicFileBean.FileExt fileExtVoice=new TopicFileBean.FileExt();
            fileExtVoice.audio_duration=MediaVoice.getDuration();
            String s = gson.toJson(fileExtVoice);
            TopicFileBean beanVoice =new TopicFileBean(2, MediaVoice.imgUrl,s);
            fileListAll.add(beanVoice);
        }
        if (imgList.size()!=0){
            for (LocalMedia media : imgList) {
                TopicFileBean beanImg=new TopicFileBean(0,media.imgUrl);
                fileListAll.add(beanImg);
            }
        }
        if (videoList.size()!=0){
            LocalMedia MediaVideo = videoList.get(0);
            TopicFileBean beanVideo=new TopicFileBean(3,MediaVideo.videoId,gson.toJson(new TopicFileBean.FileExt(MediaVideo.coverUrl)));
            fileListAll.add(beanVideo);
        }
        return gson.toJson(fileListAll);
    }

    /**
     * Requests camera, audio and storage permissions first and opens the picker only if they are
     * granted. The picker allows exactly one video, and its result comes back under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void video() {
        Acp.getInstance(this).request(
                new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {//允许获取权限，可以做自己的事情啦
                        PictureSelector.create(PostMessageActivity.this)
                                .openGallery(PictureMimeType.ofVideo())//只展示视频
                                .theme(R.style.picture_white_style)
                                .maxSelectNum(1)// 最大选择数量
                                .minSelectNum(1)// 最小选择数量
                                .imageSpanCount(4)// 每行显示个数
                                .selectionMode(PictureConfig.MULTIPLE)//多选
                                .previewImage(true)// 是否可预览图片
                                .previewVideo(true)// 可以预览视频
                                .isCamera(true)// 是否显示拍照按钮
                                .isZoomAnim(true)
                                .enableCrop(false)// 是否裁剪
                                .compress(true)// 是否压缩
                                .glideOverride(160, 160)// Glide加载尺寸
                                .hideBottomControls(false)// 是否显示underbar
                                .isGif(false)// 是否显示gif图片
                                .forExtResult(PictureConfig.CHOOSE_REQUEST);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.toastSingle("拒绝权限无法选择相册");
                    }
                });
    }

    /**
     * Same permission flow as video(). The image picker allows 9 minus the images already
     * attached, so the total never passes nine through this path.
     */
    private void img() {
        Acp.getInstance(this).request(
                new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {//允许获取权限，可以做自己的事情啦
                        PictureSelector.create(PostMessageActivity.this)
                                .openGallery(PictureMimeType.ofImage())//只展示图片
                                .theme(R.style.picture_white_style)
                                .maxSelectNum(9-imgList.size())// 最大图片选择数量
                                .minSelectNum(1)// 最小选择数量
                                .imageSpanCount(4)// 每行显示个数
                                .selectionMode(PictureConfig.MULTIPLE)//多选
                                .previewImage(true)// 是否可预览图片
                                .previewVideo(true)// 可以预览视频
                                .isCamera(true)// 是否显示拍照按钮
                                .isZoomAnim(true)
                                .enableCrop(false)// 是否裁剪
                                .compress(true)// 是否压缩
                                .glideOverride(160, 160)// Glide加载尺寸
                                .hideBottomControls(false)// 是否显示underbar
                                .isGif(false)// 是否显示gif图片
                                .forExtResult(PictureConfig.CHOOSE_REQUEST);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.toastSingle("拒绝权限无法选择相册");
                    }
                });
    }

    /**
     * Switching to member-only redraws any members chosen earlier and scrolls to the bottom after
     * 300 ms. Switching back only hides the rows and keeps userIdList, so toggling again restores
     * the same choice.
     */
    private void checkWhoCanSee() {
        if (allCanSee){
            mIvLook.setImageResource(R.drawable.sz_icon_g_1);
            mRlChooseMember.setVisibility(View.VISIBLE);
            mScroll.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mScroll.fullScroll(View.FOCUS_DOWN);
                }
            }, 300);
            addIconView(userIdAvartList);
            allCanSee=false;
        }else{
            mIvLook.setImageResource(R.drawable.sz_icon_k_1);
            mRlChooseMember.setVisibility(View.GONE);
            mHSIcon.setVisibility(View.GONE);
            allCanSee=true;
        }
    }
    @SuppressLint("WrongConstant")
    private void addIconView(List<String> userAvartList) {
        if (userAvartList!=null&&userAvartList.size()!=0){
            mTvNum.setText(""+userAvartList.size());
            mLlUserIcon.removeAllViews();
            for (int i=0;i<userAvartList.size();i++){
                View itemView = LayoutInflater.from(this).inflate(R.layout.item_add_member_layout, null);
                SimpleDraweeView iv = (SimpleDraweeView) itemView.findViewById(R.id.sdv_icon);
                FrescoUtils.loadImage(userAvartList.get(i),iv);
                mLlUserIcon.addView(itemView);
            }
            mHSIcon.setVisibility(View.VISIBLE);
            mScroll.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mScroll.fullScroll(View.FOCUS_DOWN);
                }
            }, 500);
        }else{
            mHSIcon.setVisibility(View.GONE);
            mTvNum.setText("0");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this,v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    @Override
    protected void onDestroy() {
        BlurBuilder.recycle();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        PictureBaseActivity.mediaSelectedCount=0;
        super.onDestroy();
    }


    /**
     * Built on the first back press of a new post and reused for later ones.
     */
    CommonDialog commonDialog;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (isUpdate){
                    finish();
                }else {
                    if (commonDialog == null) {
                        commonDialog = new CommonDialog.CommonDialogBuilder(this).title("放弃发帖").content("离开后，您已经编辑的内容将不保留，确定放弃发帖吗？").cancle("取消").confrim("放弃发帖").create();
                    }
                    commonDialog.show(new CommonDialog.OnDialogChoseListener() {
                        @Override
                        public void isConfirm(boolean isConfirm) {
                            if (isConfirm) finish();
                        }
                    });
                }
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        return false;
    }
    private void showFace() {
        // Hides the keyboard first, then toggles the popup, which is shown at the bottom of the
        // window that llBottom belongs to. The popup is never null here because initData builds
        // it.
        EditTextUtil.hideKeyboard(this,mEtContent.getWindowToken());
        if (popupWindow != null) {
            if (!popupWindow.isShowing()) {
                Log.v("popupWindow","111111111");
                popupWindow.showAtLocation(llBottom, Gravity.BOTTOM, 0, 0);
            } else {
                Log.v("popupWindow","22222222");
                popupWindow.dismiss();
            }
        }
    }
    /**
     * Reached only while voiceList is empty, because onClick blocks a second voice clip.
     */
    protected void takeRecord() {
        // The recorder answers on RecordActivity.RECORD with an "audio_bean" extra.
        JumperUtils.JumpToForResult(PostMessageActivity.this,RecordActivity.class, RecordActivity.RECORD);
    }

    /**
     * Each count badge shows only when its list is non-empty. The attachments row shows a total
     * such as "(3)" for 2 images and 1 voice clip, and is hidden when nothing is attached.
     */
    private void refreshBottom() {
        int imgNum=imgList.size();
        int voiceNum=voiceList.size();
        int videoNum=videoList.size();
        int totalNum = (imgNum+voiceNum+videoNum);
        if (imgNum>0){
            mTvImgNum.setText(""+imgNum);
            mTvImgNum.setVisibility(View.VISIBLE);
        }else {
            mTvImgNum.setVisibility(View.GONE);
        }
        if (voiceNum>0){
            mTvVoiceNum.setText(""+voiceNum);
            mTvVoiceNum.setVisibility(View.VISIBLE);
        }else {
            mTvVoiceNum.setVisibility(View.GONE);
        }
        if (videoNum>0){
            mTvVideoNum.setText(""+videoNum);
            mTvVideoNum.setVisibility(View.VISIBLE);
        }else {
            mTvVideoNum.setVisibility(View.GONE);
        }
        if (totalNum>0){
            mTvTotal.setText("("+totalNum+")");
            mRlLookFuJian.setVisibility(View.VISIBLE);
        }else {
            mRlLookFuJian.setVisibility(View.GONE);
        }

    }

    /**
     * Replaces rather than appends. All three lists are cleared first, then images are copied in
     * full while voice and video keep only their first entry; two returned videos leave one, and a
     * null list empties that type.
     */
    private void refreshAccessory(ArrayList<LocalMedia> imgListResult, ArrayList<LocalMedia> voiceListResult, ArrayList<LocalMedia> videoListResult) {
        imgList.clear();
        videoList.clear();
        voiceList.clear();
        if (imgListResult!=null&& imgListResult.size()!=0){
            imgList.addAll(imgListResult);
        }
        if (voiceListResult!=null&& voiceListResult.size()!=0){
            voiceList.add(voiceListResult.get(0));
        }
        if (videoListResult!=null&& videoListResult.size()!=0){
            videoList.add(videoListResult.get(0));
        }
        refreshBottom();
    }


    /**
     * Replaces both member lists with the returned ones and redraws the strip. addAll throws if
     * either list is null.
     */
    private void refreshMember(ArrayList<String> userList, ArrayList<String> userAvartList) {
        userIdList.clear();
        userIdList.addAll(userList);
        userIdAvartList.clear();
        userIdAvartList.addAll(userAvartList);
        addIconView(userIdAvartList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==729&&resultCode==729&&data!=null){
            CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean chatTopicBean = (CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean) data.getSerializableExtra("chatTopicBean");
            mEtContent.insertImage(chatTopicBean);
        }
        if (requestCode==1350&&resultCode==1401&&data!=null){
            ArrayList<String> userList = data.getStringArrayListExtra("already_choose_member");
            ArrayList<String> userAvartList = data.getStringArrayListExtra("CHOOSE_USER_AVART");
            refreshMember(userList,userAvartList);
        }
        // Any result for request 9527 that carries data replaces the attachment lists. A key
        // missing from that intent reads as null and empties that type.
        if (requestCode==9527&&requestCode==9527&&data!=null){
            ArrayList<LocalMedia> imgListResult = data.getParcelableArrayListExtra("accessory_type_img");
            ArrayList<LocalMedia> voiceListResult = data.getParcelableArrayListExtra("accessory_type_voice");
            ArrayList<LocalMedia> videoListResult = data.getParcelableArrayListExtra("accessory_type_video");
            refreshAccessory(imgListResult,voiceListResult,videoListResult);
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                holdImgOrVideo((ArrayList<LocalMedia>) selectList);
                break;
            case RecordActivity.RECORD:
                // A RECORD result without data returns early and skips the post-button recolour
                // below. One whose audio_bean has an empty imgUrl is ignored.
                if (data!=null){
                    LocalMedia localMedia = data.getParcelableExtra("audio_bean");
                    if (!TextUtils.isEmpty(localMedia.imgUrl)){
                        ArrayList<LocalMedia> List = new ArrayList<>();
                        List.add(localMedia);
                        holdImgOrVideo(List);
                    }
                    break;
                }
                return;
        }
        // In edit mode, reaching this line turns the post button to its active colour whether or
        // not anything changed.
        if (isUpdate)   mTvPost.setTextColor(getResources().getColor(R.color.c1a8be2));
    }

    /**
     * Sends the new picks together with the current lists to AccessoryActivity, keyed as onClick
     * does. Its 9527 result then replaces all three lists through refreshAccessory. Null or empty
     * picks do nothing.
     */
    private void holdImgOrVideo(ArrayList<LocalMedia> selectList) {
        if (selectList != null && selectList.size() != 0) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("LOCAL_MEDIA_LIST", selectList);
            bundle.putBoolean("isUpdate",isUpdate);
            if (voiceList.size() != 0) {
                bundle.putParcelableArrayList("accessory_type_voice", voiceList);
            }
            if (imgList.size() != 0) {
                bundle.putParcelableArrayList("accessory_type_img", imgList);
            }
            if (videoList.size() != 0) {
                bundle.putParcelableArrayList("accessory_type_video", videoList);
            }
            JumperUtils.JumpToForResult(PostMessageActivity.this, AccessoryActivity.class, 9527, bundle);
        }
    }
    /**
     * Handles the choose_import_message tag. It inserts the chosen topic as a link block, the same
     * way the 729 result does.
     */
    @Subscriber(tag = "choose_import_message")
    public void importMessage(CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean topicBean){
        mEtContent.insertImage(topicBean);
    }
}
