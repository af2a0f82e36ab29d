/*
 * Shows image URLs in a three-column grid and, in edit mode, lets the user add one from camera or
 * gallery: pick, crop, upload, then append the returned string. Edit mode also shows a remove
 * button on each image and, while fewer than three images are shown, an extra add cell that opens
 * a camera-or-gallery dialog after runtime permission requests. The host Activity must pass its
 * onActivityResult calls here, because the camera, gallery and crop results arrive there. Between
 * those steps the crop target URI is kept in a static field of ImageCropUtils. getList joins the
 * URLs with commas.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.user.UserHeadDialog;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.ImageCropUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.soundcloud.android.crop.Crop;
import com.taobao.accs.ACCSManager;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageSeleteView extends LinearLayout {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ImageSeleteAdapter adapter;
    /**
     * Edit mode: turns on the remove buttons and the add cell; set only through setList.
     */
    boolean isRemove;
    /**
     * URL list shared by the adapter and the upload callback; setList replaces it, uploads append
     * to it and the remove buttons shrink it.
     */
    private List<String> list;

    public ImageSeleteView(Context context) {
        super(context);
        init();
    }

    public ImageSeleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageSeleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        list = new ArrayList<>();
        //加载布局
        View view = View.inflate(getContext(), R.layout.imageseleteview, this);
        // Binding fills mRecyclerView from the inflated layout, so it must come before the
        // recycler view is used below.
        ButterKnife.bind(this, view);
        // Three columns, matching the three-image limit in getItemCount.
        GridLayoutManager layoutManager = LayoutManagerUtils.getGridLayoutManager(getContext(), 3);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ImageSeleteAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Copies the given URLs into a new list, so later changes by the caller do not touch the grid;
     * null gives an empty grid.
     */
    public void setList(List<String> list, boolean isRemove) {
        this.isRemove = isRemove;
        this.list = new ArrayList<>();
        if (list != null) {
            this.list.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 图片回调方法
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Must be forwarded from the host Activity. Only RESULT_OK results and a cancelled camera
        // shot are handled: a camera shot or gallery pick starts a crop, and the crop result is uploaded.
        if (resultCode == Activity.RESULT_OK || (requestCode == ImageCropUtils.GET_IMAGE_BY_CAMERA && resultCode == Activity.RESULT_CANCELED)) {
            switch (requestCode) {
                case ImageCropUtils.GET_IMAGE_BY_CAMERA: // 相机拍照
                    if (resultCode == Activity.RESULT_CANCELED) {
                        //如果用户选择图片的时候取消，把已经占位的地址删除
                        ImageCropUtils.deleteImageUri(ACCSManager.mContext, ImageCropUtils.imageUriFromCamera);
                    } else {
                        // A new crop target URI is created here, and the REQUEST_CROP branch reads
                        // the same static field to find the cropped file.
                        ImageCropUtils.cropImageUri = ImageCropUtils.createImagePathUri(ACCSManager.mContext);
                        // The crop screen is started from the host Activity and its result returns
                        // as Crop.REQUEST_CROP, so the view's context must be an Activity.
                        Crop.of(ImageCropUtils.imageUriFromCamera, ImageCropUtils.cropImageUri).start((Activity) getContext());
                        Log.e("GET_IMAGE_BY_CAMERA", "路径:" + ImageCropUtils.imageUriFromCamera);
                    }
                    break;
                case ImageCropUtils.GET_IMAGE_FROM_PHONE: // 相册选图
                    if (resultCode != Activity.RESULT_CANCELED) {
                        ImageCropUtils.cropImageUri = ImageCropUtils.createImagePathUri(ACCSManager.mContext);
                        // The picked image's URI comes from the result intent.
                        Crop.of(data.getData(), ImageCropUtils.cropImageUri).start((Activity) getContext());
                    }
                    break;
                case Crop.REQUEST_CROP: // 裁剪完成
                    // A crop result with no intent data is ignored.
                    if (data != null) {
                        // The file to upload is the crop target recorded when the crop started.
                        File file = new File(ImageCropUtils.cropImageUri.getPath());
                        ObjectRequest.getInstance().getUpload(file, new HttpSubscriber<String>((Activity) getContext()) {
                            @Override
                            public void onNext(String data) {
                                // An empty response counts as a failure; any other string is
                                // appended and later loaded as an image URL.
                                if (TextUtils.isEmpty(data)) {
                                    ToastUtils.toastSingle("添加图片失败，请重试");
                                } else {
                                    //加入图片列表
                                    list.add(data);
                                    // Refreshing the grid also drops the add cell once three
                                    // images are shown, because of the rule in getItemCount.
                                    adapter.notifyDataSetChanged();
                                    LogUtils.e("REQUEST_CROP", data);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The base handler runs first, then the user sees the failure
                                // toast.
                                super.onError(e);
                                ToastUtils.toastSingle("添加图片失败，请重试");
                                LogUtils.e("REQUEST_CROP", "onError");
                            }
                        });
                        Log.e("REQUEST_CROP", "路径:" + ImageCropUtils.cropImageUri);
                    }
                    break;
            }
        }
    }

    /**
     * Joins URLs with commas and no trailing comma: [a, b, c] gives "a,b,c", and an empty list
     * gives "".
     */
    public String getList() {
        String s = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                s = list.get(i);
            } else {
                s += "," + list.get(i);
            }
        }
        return s;
    }

    public class ImageSeleteAdapter extends RecyclerView.Adapter<ImageSeleteAdapter.ImageSeleteHolder> {

        @Override
        public ImageSeleteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent; the holder sets its own layout params.
            View view = View.inflate(getContext(), R.layout.item_imageseleteview, null);
            return new ImageSeleteHolder(view);
        }

        @Override
        public void onBindViewHolder(ImageSeleteHolder holder, int position) {
            // Resetting the tag to -1 on every bind stops a recycled holder from keeping an old
            // position, which the remove click check rejects.
            holder.imgSeleteRemove.setTag(-1);//用来记录图片位置，以及防止图片删除异常
            // The position is kept as a tag because the listener reads it back from the clicked
            // view.
            holder.imgSeleteIv.setTag(position);
            holder.imgSeleteIv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = Integer.parseInt(v.getTag().toString());
                    // A position inside the list opens a viewer on the whole list at that image;
                    // the one position past the end is the add cell.
                    if (list.size() > position) {
                        UserHeadDialog dialog = new UserHeadDialog(getContext(), list, position);
                        dialog.show();
                    } else {
                        // The add cell does nothing unless edit mode is on.
                        if (isRemove) {
                            UserDialog photoDialog = new UserDialog(getContext());
                            photoDialog.openSetImgDialog(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    photoDialog.dismiss();
                                    // The camera path asks for storage-write and camera
                                    // permissions; onActivityResult handles the shot under
                                    // GET_IMAGE_BY_CAMERA.
                                    Acp.getInstance(getContext()).request(new AcpOptions.Builder().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).build(),
                                            new AcpListener() {
                                                @Override
                                                public void onGranted() {
                                                    ImageCropUtils.openCameraImage((Activity) getContext());
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions) {
                                                    ToastUtils.toastSingle("拒绝权限无法打开相机~");
                                                }
                                            });
                                }
                            }, new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    photoDialog.dismiss();
                                    // The gallery path asks only for read permission;
                                    // onActivityResult handles the pick under
                                    // GET_IMAGE_FROM_PHONE.
                                    Acp.getInstance(getContext()).request(new AcpOptions.Builder().setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE).build(),
                                            new AcpListener() {
                                                @Override
                                                public void onGranted() {
                                                    ImageCropUtils.openLocalImage((Activity) getContext());
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions) {
                                                    ToastUtils.toastSingle("拒绝权限无法打开相册~");
                                                }
                                            });
                                }
                            });
                        }
                    }
                }
            });
            // Add cell: remove button hidden and the add drawable shown in place of an image.
            if (list.size() <= position) {
                holder.imgSeleteRemove.setVisibility(GONE);
                FrescoUtils.loadLocalImage(R.drawable.img_selete_add, holder.imgSeleteIv);
            } else {
                if (isRemove) {
                    // The real position replaces the -1 tag only when the remove button is
                    // visible.
                    holder.imgSeleteRemove.setTag(position);
                    holder.imgSeleteRemove.setVisibility(VISIBLE);
                    holder.imgSeleteRemove.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = Integer.parseInt(v.getTag().toString());
                            // The bounds check rejects the -1 tag and any position past the
                            // current list.
                            if (list.size() > position && position > -1) {
                                list.remove(position);
                                // A full refresh rebinds every cell, so positions shift and the
                                // tags are set again; the add cell may also come back.
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                } else {
                    holder.imgSeleteRemove.setVisibility(GONE);
                }
                FrescoUtils.loadImage(list.get(position), holder.imgSeleteIv);
            }
        }

        @Override
        public int getItemCount() {
            // Edit mode adds one add cell while fewer than three images exist: 2 images give 3
            // cells, 3 give 3; view mode with 5 images gives 5 cells.
            return isRemove && list.size() < 3 ? list.size() + 1 : list.size();
        }

        class ImageSeleteHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.img_selete_iv)
            SimpleDraweeView imgSeleteIv;
            @BindView(R.id.img_selete_remove)
            ImageView imgSeleteRemove;

            public ImageSeleteHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Each cell is 176 scaled units square; a 140 image with 18 margins on every side
                // fills it exactly (140 + 2*18 = 176).
                ViewGroup.LayoutParams vparams = new ViewGroup.LayoutParams(AutoUtils.getPercentWidthSize(176), AutoUtils.getPercentWidthSize(176));
                itemView.setLayoutParams(vparams);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(AutoUtils.getPercentWidthSize(140), AutoUtils.getPercentWidthSize(140));
                params.setMargins(AutoUtils.getPercentWidthSize(18), AutoUtils.getPercentWidthSize(18), AutoUtils.getPercentWidthSize(18), AutoUtils.getPercentWidthSize(18));
                imgSeleteIv.setLayoutParams(params);
            }
        }
    }
}
