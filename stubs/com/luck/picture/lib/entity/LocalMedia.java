// Replaces PictureSelector (com.luck.picture.lib), which no registry serves: one picked media file. The
// public fields and SnapVideoUploadCallback are what the app keeps on each item while it uploads it
// (its URL once uploaded, the video's id and cover, the upload's progress and listener); the listener
// is neither parcelled nor serialised.
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;


public class LocalMedia implements Parcelable {
    public String imgUrl;
    public String videoId;
    public String coverUrl;
    public int progress;
    public transient SnapVideoUploadCallback callback;

    private String path;
    private String compressPath;
    private String cutPath;
    private String pictureType;
    private String vedioUrl;
    private long duration;
    private int mimeType;
    private int num;
    private boolean compressed;
    private boolean cut;
    private int position;

    /** Told how the upload of a media item goes. */
    public interface SnapVideoUploadCallback {
        void onUploadSucceed(String videoId, String imageUrl, LocalMedia video);

        void onUploadFailed(String code, String message, LocalMedia video);

        void onUploadProgress(long uploadedSize, long totalSize, LocalMedia video);
    }

    public LocalMedia() {
    }

    public LocalMedia(String path, long duration, int mimeType, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public String getVedioUrl() {
        return vedioUrl;
    }

    public void setVedioUrl(String vedioUrl) {
        this.vedioUrl = vedioUrl;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * This stub has no setNum, unlike PictureSelector's LocalMedia, so num stays 0 unless it is
     * read from a Parcel.
     */
    public int getNum() {
        return num;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    /**
     * There is no setCut here either, so cut is false unless it is read from a Parcel.
     */
    public boolean isCut() {
        return cut;
    }

    protected LocalMedia(Parcel in) {
        imgUrl = in.readString();
        videoId = in.readString();
        coverUrl = in.readString();
        progress = in.readInt();
        path = in.readString();
        compressPath = in.readString();
        cutPath = in.readString();
        pictureType = in.readString();
        vedioUrl = in.readString();
        duration = in.readLong();
        mimeType = in.readInt();
        num = in.readInt();
        compressed = in.readByte() != 0;
        cut = in.readByte() != 0;
        position = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeString(videoId);
        dest.writeString(coverUrl);
        dest.writeInt(progress);
        dest.writeString(path);
        dest.writeString(compressPath);
        dest.writeString(cutPath);
        dest.writeString(pictureType);
        dest.writeString(vedioUrl);
        dest.writeLong(duration);
        dest.writeInt(mimeType);
        dest.writeInt(num);
        dest.writeByte((byte) (compressed ? 1 : 0));
        dest.writeByte((byte) (cut ? 1 : 0));
        dest.writeInt(position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel source) {
            return new LocalMedia(source);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
