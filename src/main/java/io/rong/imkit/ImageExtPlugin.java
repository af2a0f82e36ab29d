package io.rong.imkit;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.model.Conversation;

public class ImageExtPlugin implements IPluginModule {

    Conversation.ConversationType conversationType;
    String targetId;

    /**
     * Passed as the request code to forExtResult, so the picker result comes back with requestCode
     * 3000.
     */
    public static final int IMAGE_VIDEO_MSG_RESULT_CODE = 3000;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ext_plugin_image_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_plugin_image);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        String[] mStoragePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        // The picker opens only when this call returns true; otherwise nothing more happens on
        // this tap.
        boolean isGranted = PermissionCheckUtil.requestPermissions(currentFragment, mStoragePermissions);
        if (isGranted) {
            // Stored before the picker opens, so they name the conversation the selected media
            // belongs to.
            conversationType = extension.getConversationType();
            targetId = extension.getTargetId();
            selectMediaForResult(currentFragment.getActivity(), extension);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data may be null when the picker is closed without a selection.
        Log.d("rong_img", "requestCode=" + requestCode + "data=" + (data == null ? null : data.getData()));
    }

    /**
     * Launched from the extension's fragment, not the activity argument. It selects 1 to 9 images
     * or videos with the camera available, previews on, compression on, and no cropping or GIFs.
     */
    protected void selectMediaForResult(Activity activity, RongExtension extension) {
        PictureSelector.create(extension.getFragment())
                .openGallery(        PictureMimeType.ofAll())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_white_style)// 主题样式设置
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否隐藏uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .forExtResult(IMAGE_VIDEO_MSG_RESULT_CODE);

    }
}
