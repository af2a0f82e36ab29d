// Replaces PictureSelector (com.luck.picture.lib), which no registry serves: the options of one pick,
// passed to the picker screen (PictureSelectorActivity) when it is started for a result. Options that
// only change how the original library looked (theme, span count, zoom, glide size, gif, eggs, bottom
// controls) are accepted and have no effect here.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    static final String EXTRA_MIME_TYPE = "picture.mimeType";
    static final String EXTRA_CAMERA_ONLY = "picture.cameraOnly";
    static final String EXTRA_MAX = "picture.max";
    static final String EXTRA_MIN = "picture.min";
    static final String EXTRA_MODE = "picture.mode";
    static final String EXTRA_COMPRESS = "picture.compress";
    static final String EXTRA_SHOW_CAMERA = "picture.showCamera";
    static final String EXTRA_SELECTED = "picture.selected";

    private final PictureSelector selector;
    private final Intent intent;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean cameraOnly) {
        this.selector = selector;
        intent = new Intent(selector.getActivity(), PictureSelectorActivity.class);
        intent.putExtra(EXTRA_MIME_TYPE, mimeType);
        intent.putExtra(EXTRA_CAMERA_ONLY, cameraOnly);
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        intent.putExtra(EXTRA_MAX, maxSelectNum);
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        intent.putExtra(EXTRA_MIN, minSelectNum);
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        intent.putExtra(EXTRA_MODE, selectionMode);
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        intent.putExtra(EXTRA_SHOW_CAMERA, isCamera);
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    /** Cropping is not offered: a picked file is returned uncropped. */
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        intent.putExtra(EXTRA_COMPRESS, compress);
        return this;
    }

    public PictureSelectionModel compressGrade(int grade) {
        return this;
    }

    public PictureSelectionModel compressMode(int mode) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        intent.putExtra(EXTRA_SELECTED, (Serializable) new ArrayList<>(selected));
        return this;
    }

    public void forResult(int requestCode) {
        selector.startForResult(intent, requestCode);
    }

    public void forExtResult(int requestCode) {
        forResult(requestCode);
    }
}
