/*
 * Screen for writing a new diary entry, or for viewing and then editing an existing one, chosen by
 * the "is_edit" intent extra. initUI builds two action bars and initData shows one of them: view
 * mode loads the entry through getDiaryDetail with the fields disabled, and the edit icon switches
 * to editable mode. Images are chosen from the camera or the gallery after a runtime permission
 * request. onActivityResult uploads the file, and the server reply comes back through EventBus to
 * uploadData, which appends to or replaces an entry in mUrlList; MyAdapter shows that list. Save
 * joins the URLs into one string and calls addDiary or editDiary, which post "update_diary" and
 * finish on success.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.DiaryDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.MyProgressDialog;
import com.tordero.grj.sosoliuda.ui.view.SpaceItemDecoration;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.ImageCropUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.TextContentFilter;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.zhy.autolayout.utils.AutoUtils;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AddNoteActivity extends SosoBaseActivity{

    @BindView(R.id.add_action_bar)
    ActionBar addActionBar;
    @BindView(R.id.edit_action_bar)
    ActionBar editActionBar;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.choose_img)
    ImageView chooseImg;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.diary_date)
    TextView diaryDate;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    UserDialog photoDialog;
    /**
     * Comma-joined image URLs sent to the server, each followed by a comma. For example, two URLs
     * u1 and u2 give "u1,u2,".
     */
    private String mImgUrl = "";
    private String mTitle;
    private String mContent;
    /**
     * True while the entry is read-only; the adapter reads it to hide the delete icon and the
     * long-press replace.
     */
    private boolean isFlag;
    /**
     * Set only in add mode from the "date" extra; editDiary does not send it.
     */
    private String mDate = "";
    private String mUserId = "";
    /**
     * Decides on save whether the entry is updated with editDiary or created with addDiary.
     */
    private boolean isEdit;
    private String mDiaryId;
    private MyProgressDialog myProgressDialog;

    /**
     * Backing list of MyAdapter; it is filled from the diary detail or by uploads and trimmed by
     * the delete icon.
     */
    private List<String> mUrlList = new ArrayList<>();
    private MyAdapter mAdapter;
    /**
     * -1 means the next uploaded image is appended; any other value is the list index it replaces.
     */
    private int modifyPos = -1;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_add_note);
        //添加日记界面
        addActionBar.addLeftImageView(R.drawable.close);
        addActionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddNoteActivity.this.finish();
            }
        });
        addActionBar.addTitleView(R.string.notebook);
        addActionBar.addRightTextView(R.string.save);
        addActionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rapid repeat tap, as reported by isFastClick, is ignored so one save does not
                // send two requests.
                if(!ToastUtils.isFastClick()){
                    //保存界面
                    mTitle = etTitle.getText().toString();
                    mContent = etContent.getText().toString();
                    if(TextUtils.isEmpty(mTitle)){
                        ToastUtils.toastSingle("标题不能为空");
                    }else if(TextUtils.isEmpty(mContent)){
                        ToastUtils.toastSingle("内容不能为空");
                    }else {
                        // Reset before joining so a second save after a failed one does not repeat
                        // the URLs; an empty list leaves it as "".
                        mImgUrl = "";
                        for (int i = 0;i<mUrlList.size();i++){
                            mImgUrl += mUrlList.get(i) + ",";
                        }
                        Log.e("dev_user","url:"+mImgUrl);
                        if(isEdit){ //是否修改
                            editDiary();
                        }else {
                            addDiary();
                        }
                    }
                }
            }
        });

        //查看日记界面
        editActionBar.addLeftTextView(R.string.dynamic_detail,R.drawable.back);
        editActionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回
                AddNoteActivity.this.finish();
            }
        });
        editActionBar.addTitleView(R.string.notebook);
        editActionBar.addRightImageView(R.drawable.icon_note_edit);
        editActionBar.setRightViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to edit mode clears isFlag, so items rebound afterwards show the
                // delete icon and accept a long press.
                isFlag = false;
                editActionBar.setVisibility(View.GONE);
                addActionBar.setVisibility(View.VISIBLE);
                etTitle.setEnabled(true);
                etContent.setEnabled(true);
                chooseImg.setVisibility(View.VISIBLE);
                diaryDate.setVisibility(View.GONE);
                etTitle.setMinHeight(AutoUtils.getPercentHeightSize(160));
                // The adapter is refreshed so the items already on screen are rebound with the new
                // isFlag value.
                if(mAdapter != null){
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        // The title and content editors get a TextContentFilter built with 60 and 600
        // respectively.
        InputFilter[] titleFilter = {new TextContentFilter(60)};
        etTitle.setFilters(titleFilter);
        InputFilter[] contentFilter = {new TextContentFilter(600)};
        etContent.setFilters(contentFilter);

        recycleView.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(this));
        recycleView.addItemDecoration(new SpaceItemDecoration(AutoUtils.getPercentHeightSize(20)));
        recycleView.setNestedScrollingEnabled(false);
        mAdapter = new MyAdapter();
        recycleView.setAdapter(mAdapter);
        myProgressDialog = new MyProgressDialog(this);
    }

    @Override
    protected void initData() {
        // The user id is read from the app cache under "user_id" and is sent with every diary
        // request.
        mUserId = SosoliudaApp.getACache().getAsString("user_id");
        if(getIntent() != null){
            // A missing extra defaults to false, which opens the screen in add mode.
            isEdit = getIntent().getBooleanExtra("is_edit",false);
            if(isEdit){ //点进查看日记列表界面
                isFlag = true;
                // The progress view stays up until getDiaryDetail either fills the fields or shows
                // the error view.
                loadingFv.setProgressShown(true);
                etContent.setEnabled(false);
                etTitle.setEnabled(false);
                chooseImg.setVisibility(View.GONE);
                etTitle.setMinHeight(AutoUtils.getPercentHeightSize(100));
                addActionBar.setVisibility(View.GONE);
                editActionBar.setVisibility(View.VISIBLE);
                mDiaryId = getIntent().getStringExtra("diary_id");
                getDiaryDetail();
            }else {
                isFlag = false;
                loadingFv.delayShowContainer(false);
                chooseImg.setVisibility(View.VISIBLE);
                etContent.setEnabled(true);
                etTitle.setEnabled(true);
                etTitle.setMinHeight(AutoUtils.getPercentHeightSize(160));
                addActionBar.setVisibility(View.VISIBLE);
                editActionBar.setVisibility(View.GONE);
                // May be null if the caller omitted the extra; it is passed to addDiary as is.
                mDate = getIntent().getStringExtra("date"); //添加日记 得到当天的日期
            }
        }
    }

    @OnClick({R.id.choose_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_img:
                // Tapping the add button always appends, so any earlier long-press position is
                // cleared.
                modifyPos = -1;
                openSetImgDialog();  //选择图片上传
                break;
        }
    }

    private void openSetImgDialog(){
        // A new dialog is built on each call; both choices dismiss it before asking for the
        // permission they need.
        photoDialog = new UserDialog(this);
        photoDialog.openSetImgDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
                //拍照
                requestCameraRuntimePermissions();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
                //相册
                requestReadStorageRuntimePermission();
            }
        });
    }

    private void addDiary(){
        //添加日记
        subscribe(StringRequest.getInstance().addDiary(mUserId,mTitle,mImgUrl,mContent,mDate), new HttpSubscriber<UserResponse>(AddNoteActivity.this) {

            @Override
            public void onNext(UserResponse userResponse) {
                if(userResponse != null && userResponse.number_result_response != null && userResponse.number_result_response.number_result > 0){
                    ToastUtils.toastSingle("添加成功");
                    EventBus.getDefault().post(1, "update_diary");
                    AddNoteActivity.this.finish();
                }else {
                    ToastUtils.toastSingle("添加失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastSingle(R.string.network_load_error);
            }
        });
    }

    private void getDiaryDetail(){
        //查看日记详情
        subscribe(StringRequest.getInstance().getDiaryDetail(mDiaryId,mUserId), new HttpSubscriber<DiaryDetailResponse>() {

            @Override
            public void onNext(DiaryDetailResponse diaryDetailResponse) {
                if(diaryDetailResponse != null && diaryDetailResponse.get_trajectoryrecord_detailed != null && diaryDetailResponse.get_trajectoryrecord_detailed.trajectory_record_model != null){
                    loadingFv.delayShowContainer(true);
                    DiaryDetailResponse.DiaryBean diaryBean = diaryDetailResponse.get_trajectoryrecord_detailed.trajectory_record_model;
                    etTitle.setText(TextUtils.isEmpty(diaryBean.title) ? "" : diaryBean.title);
                    etContent.setText(TextUtils.isEmpty(diaryBean.content) ? "" : diaryBean.content);
                    diaryDate.setVisibility(View.VISIBLE);
                    diaryDate.setText(TextUtils.isEmpty(diaryBean.createdate) ? "" : diaryBean.createdate);
                    // If the entry has no images, mUrlList is left unchanged rather than cleared.
                    if(diaryDetailResponse.get_trajectoryrecord_detailed.diaryimgs_list != null && diaryDetailResponse.get_trajectoryrecord_detailed.diaryimgs_list.diaryimgs != null && diaryDetailResponse.get_trajectoryrecord_detailed.diaryimgs_list.diaryimgs.size()> 0){
                        mUrlList.clear();
                        for(int i = 0;i<diaryDetailResponse.get_trajectoryrecord_detailed.diaryimgs_list.diaryimgs.size();i++){
                            // Adding at index i into the just-cleared list appends in order, so
                            // mUrlList matches the server's image order.
                            mUrlList.add(i,diaryDetailResponse.get_trajectoryrecord_detailed.diaryimgs_list.diaryimgs.get(i).imgurl);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }else {
                    loadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadingFv.setProgressShown(true);
                            getDiaryDetail();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadingFv.setProgressShown(true);
                        getDiaryDetail();
                    }
                });
            }
        });
    }

    private void editDiary(){
        //保存修改日记
        subscribe(StringRequest.getInstance().editDiary(mDiaryId,mUserId,mTitle,mImgUrl,mContent), new HttpSubscriber<UserResponse>(AddNoteActivity.this) {

            @Override
            public void onNext(UserResponse userResponse) {
                if(userResponse != null && userResponse.number_result_response != null && userResponse.number_result_response.number_result > 0){
                    ToastUtils.toastSingle("修改成功");
                    EventBus.getDefault().post(1, "update_diary");
                    AddNoteActivity.this.finish();
                }else {
                    ToastUtils.toastSingle("修改失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastSingle(R.string.network_load_error);
            }
        });
    }

    /**
     * Receives the upload reply posted under "avatar_group". The progress dialog is dismissed
     * first, so it closes on every outcome. The URL is read from
     * file_result_response.file_urls.file_url[0]. An empty array or a missing key throws
     * JSONException, which is caught below.
     */
    @Subscriber(tag = "avatar_group")
    public void uploadData(String result){
        myProgressDialog.dismiss();
        // A null result is reported as a timeout rather than a parse failure.
        if(result != null){
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONObject fileJsonObject = jsonObject.getJSONObject("file_result_response");
                JSONObject fileUrlJsonObject = fileJsonObject.getJSONObject("file_urls");
                String imgUrl = fileUrlJsonObject.getJSONArray("file_url").getString(0);
                if(!TextUtils.isEmpty(imgUrl)){
                    //添加成功
                    if(modifyPos == -1){
                        mUrlList.add(imgUrl);
                    }else {
                        mUrlList.remove(modifyPos);
                        mUrlList.add(modifyPos,imgUrl);
                    }
                    mAdapter.notifyDataSetChanged();
                }else {
                    ToastUtils.toastSingle("图片上传失败，稍后重试");
                }
            } catch (JSONException e) {
                // Malformed JSON is logged and the user is told the upload failed.
                e.printStackTrace();
                ToastUtils.toastSingle("图片上传失败，稍后重试");
            }
        }else {
            ToastUtils.toastSingle("图片上传超时，稍后重试");
        }
    }

    /**
     * Only read access to storage is needed to pick an existing image from the gallery.
     */
    public void requestReadStorageRuntimePermission(){
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        ImageCropUtils.openLocalImage(AddNoteActivity.this);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.toastSingle("拒绝权限无法打开~");
                    }
                });
    }

    /**
     * The camera path needs both camera access and write access to storage before ImageCropUtils
     * opens the camera.
     */
    public void requestCameraRuntimePermissions(){
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        ImageCropUtils.openCameraImage(AddNoteActivity.this);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.toastSingle("拒绝权限无法打开~");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera, the gallery and the crop each upload the file with
        // "create" and show the progress dialog until uploadData answers.
        switch (requestCode) {
            // On cancel the file prepared for the camera shot is deleted, so no empty image is
            // left behind.
            case ImageCropUtils.GET_IMAGE_BY_CAMERA://调用照相机返回图片文件
                if (resultCode == RESULT_CANCELED) { //取消
                    ImageCropUtils.deleteImageUri(this, ImageCropUtils.imageUriFromCamera);
                } else { //确定
                    // A fresh crop path is stored, but the camera file itself is what gets
                    // uploaded here.
                    ImageCropUtils.cropImageUri = ImageCropUtils.createImagePathUri(this);
                    File mFile = new File(ImageCropUtils.imageUriFromCamera.getPath());
                    myProgressDialog.show();
                    ObjectRequest.getInstance().getUploadAvatar(mFile,"create");
                    Log.e("GET_IMAGE_BY_CAMERA", "路径:" + ImageCropUtils.cropImageUri);
                }
                break;
            case ImageCropUtils.GET_IMAGE_FROM_PHONE: //从图库返回图片地址
                if (resultCode != RESULT_CANCELED) { //确定
                    ImageCropUtils.cropImageUri = ImageCropUtils.createImagePathUri(this);
                    // The gallery result's Uri is turned into a File before upload; this runs only
                    // when the result is not RESULT_CANCELED.
                    File mFile = ImageCropUtils.uri2File(data.getData(),this);
                    myProgressDialog.show();
                    ObjectRequest.getInstance().getUploadAvatar(mFile,"create");
                    Log.e("GET_IMAGE_FROM_PHONE", "路径:" + ImageCropUtils.cropImageUri);
                }
                break;
            case Crop.REQUEST_CROP: //调用系统裁剪
                // The crop result is uploaded only when the crop activity returned data; otherwise
                // nothing is sent and no dialog is shown.
                if (data != null) {
                    File mFile  = new File(ImageCropUtils.cropImageUri.getPath());
                    myProgressDialog.show();
                    ObjectRequest.getInstance().getUploadAvatar(mFile,"create");
                    Log.e("REQUEST_CROP", "路径:" + ImageCropUtils.cropImageUri);
                }
                break;
        }
    }

    /**
     * Shows one image per URL in mUrlList. Tapping an image opens UserHeadDialog over the whole
     * list at that position. In edit mode a long press replaces the image and the delete icon
     * removes it.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyViewHolder>{
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(AddNoteActivity.this).inflate(R.layout.note_iv_item,parent,false);
            // AutoUtils.auto scales the inflated item to the screen, like the sizes set through
            // getPercentHeightSize elsewhere.
            AutoUtils.auto(view);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            FrescoUtils.loadImage(mUrlList.get(position),holder.diaryIv); //显示图片
            holder.diaryIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserHeadDialog dialog = new UserHeadDialog(AddNoteActivity.this, mUrlList,position,true);
                    dialog.show();
                }
            });
            // In read-only mode only the delete icon is hidden here; the tap-to-view listener set
            // above still applies.
            if(isFlag){
                holder.deleteIv.setVisibility(View.GONE);
            }else {
                holder.deleteIv.setVisibility(View.VISIBLE);
                holder.diaryIv.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Recording the position makes the next upload replace this image.
                        // Returning true consumes the long press so the tap handler does not fire.
                        modifyPos = position;
                        openSetImgDialog();
                        return true;
                    }
                });
                holder.deleteIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole list is refreshed after removal so the remaining items are
                        // rebound with their new positions.
                        mUrlList.remove(position);
                        MyAdapter.this.notifyDataSetChanged();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The item count follows mUrlList directly, so every change to that list must be
            // followed by a notify call.
            return mUrlList.size();
        }
    }

    /**
     * Holds the image and delete icon of one list item, bound by ButterKnife when the holder is
     * constructed.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.diary_iv)
        SimpleDraweeView diaryIv;
        @BindView(R.id.delete_iv)
        ImageView deleteIv;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
