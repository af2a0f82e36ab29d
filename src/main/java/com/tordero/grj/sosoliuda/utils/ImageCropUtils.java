package com.tordero.grj.sosoliuda.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * description 拍照(5001)、相册(5002)、多图选择(188)、单独拍照(909)，以及图片压缩、二维码、控件截图
 */
public class ImageCropUtils {

    public static final int GET_IMAGE_BY_CAMERA = 5001;
    public static final int GET_IMAGE_FROM_PHONE = 5002;
    private static final int PICTURE_CAMERA = 909;

    /** Where the camera writes the photo taken by openCameraImage. */
    public static Uri imageUriFromCamera;
    /** Where the cropped image goes. */
    public static Uri cropImageUri;

    /** A new, empty image file in the images folder, as a uri. */
    public static Uri createImagePathUri(Context context) {
        return Uri.fromFile(new File(StorageUtil.getImagesDir(), "img_" + System.currentTimeMillis() + ".jpg"));
    }

    public static void deleteImageUri(Context context, Uri uri) {
        if (uri != null && uri.getPath() != null) {
            new File(uri.getPath()).delete();
        }
    }

    /** Takes a photo with the system camera into imageUriFromCamera; the result comes as 5001. */
    public static void openCameraImage(Activity activity) {
        imageUriFromCamera = createImagePathUri(activity);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera);
        activity.startActivityForResult(intent, GET_IMAGE_BY_CAMERA);
    }

    /** Picks one image from the gallery; the result comes as 5002. */
    public static void openLocalImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, GET_IMAGE_FROM_PHONE);
    }

    /** Takes a photo in the picker; the result comes as 909. */
    public static void openCamera(Activity activity) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .forResult(PICTURE_CAMERA);
    }

    /** Picks up to max images; the result comes as PictureConfig.CHOOSE_REQUEST (188). */
    public static void openImg(Activity activity, int max) {
        openGallery(activity, PictureMimeType.ofImage(), max);
    }

    /** Picks up to max images and videos; the result comes as PictureConfig.CHOOSE_REQUEST. */
    public static void openImgAndVidoeLibDialog(Activity activity, int max) {
        openGallery(activity, PictureMimeType.ofAll(), max);
    }

    private static void openGallery(Activity activity, int mimeType, int max) {
        PictureSelector.create(activity)
                .openGallery(mimeType)
                .maxSelectNum(max)
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(false)
                .compress(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /** Asks: take a photo (909) or pick up to max images (188). */
    public static void openSetImgDialog(final Activity activity, final int max) {
        final UserDialog dialog = new UserDialog(activity);
        dialog.openSetImgDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openCamera(activity);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openImg(activity, max);
            }
        });
    }

    /** The file path behind a file or content uri, null when there is none. */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        }
        return null;
    }

    public static File uri2File(Uri uri, Activity activity) {
        String path = getImageAbsolutePath(activity, uri);
        return path == null ? null : new File(path);
    }

    /** Draws a laid-out view into a bitmap of its size. */
    public static Bitmap viewToBitmap(View view) {
        return viewToBitmap(view, Bitmap.Config.ARGB_8888);
    }

    public static Bitmap viewToBitmap(View view, Bitmap.Config config) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), config);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Saves the image at path as JPEG under name in the images folder, lowering the quality until
     * it is at most maxKb kilobytes (maxKb of 0 or less: no limit). Returns the new path.
     */
    public static String compressImage(String path, String name, int maxKb) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        return compressImage(bitmap, name, maxKb > 0, maxKb);
    }

    /**
     * Saves bitmap as JPEG under name in the images folder; with compress, the quality is lowered
     * until it is at most maxKb kilobytes. Returns the new path.
     */
    public static String compressImage(Bitmap bitmap, String name, boolean compress, float maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (compress && out.size() / 1024f > maxKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File file = new File(StorageUtil.getImagesDir(), name);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getPath();
    }

    /** A black-on-white QR code of content, width by height pixels. */
    public static Bitmap createQRbitmap(String content, int width, int height) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
