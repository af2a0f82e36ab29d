// Replaces PictureSelector (com.luck.picture.lib), which no registry serves: the picker screen. It lists
// this device's media of the asked kind from MediaStore (newest first), lets the user tick up to the
// maximum (one in SINGLE mode) and returns them as LocalMedia; or it takes a photo or video with the
// device's camera and returns that. With compress, each picked image also gets a JPEG copy (quality 60)
// in the picker's cache folder, named by getCompressPath.
package com.luck.picture.lib;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends PictureBaseActivity {
    private static final int REQUEST_CAMERA = 909;

    private final List<LocalMedia> medias = new ArrayList<>();
    private ListView listView;
    private int mimeType;
    private int max;
    private int min;
    private boolean compress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mimeType = intent.getIntExtra(PictureSelectionModel.EXTRA_MIME_TYPE, PictureMimeType.ofAll());
        boolean single = intent.getIntExtra(PictureSelectionModel.EXTRA_MODE, PictureConfig.MULTIPLE) == PictureConfig.SINGLE;
        max = single ? 1 : intent.getIntExtra(PictureSelectionModel.EXTRA_MAX, 9);
        min = intent.getIntExtra(PictureSelectionModel.EXTRA_MIN, 0);
        compress = intent.getBooleanExtra(PictureSelectionModel.EXTRA_COMPRESS, false);
        if (intent.getBooleanExtra(PictureSelectionModel.EXTRA_CAMERA_ONLY, false)) {
            openCamera();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithChecked();
            }
        });
        root.addView(done);
        if (intent.getBooleanExtra(PictureSelectionModel.EXTRA_SHOW_CAMERA, true)) {
            Button camera = new Button(this);
            camera.setText("拍摄");
            camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCamera();
                }
            });
            root.addView(camera);
        }
        listView = new ListView(this);
        listView.setChoiceMode(single ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        loadMedia();
        List<String> names = new ArrayList<>();
        for (LocalMedia media : medias) {
            names.add(new File(media.getPath()).getName());
        }
        // Each row shows only the file's name as text, unlike PictureSelector, which shows a grid
        // of thumbnails.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        markPreselected(intent);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listView.getCheckedItemCount() > max) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(PictureSelectorActivity.this, "你最多可以选择" + max + "个", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void markPreselected(Intent intent) {
        List<LocalMedia> selected = (List<LocalMedia>) intent.getSerializableExtra(PictureSelectionModel.EXTRA_SELECTED);
        if (selected == null) {
            return;
        }
        for (LocalMedia chosen : selected) {
            for (int i = 0; i < medias.size(); i++) {
                if (medias.get(i).getPath().equals(chosen.getPath())) {
                    listView.setItemChecked(i, true);
                }
            }
        }
    }

    private void loadMedia() {
        if (mimeType == PictureMimeType.ofAll() || mimeType == PictureMimeType.ofImage()) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PictureMimeType.ofImage(), false);
        }
        if (mimeType == PictureMimeType.ofAll() || mimeType == PictureMimeType.ofVideo()) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, PictureMimeType.ofVideo(), true);
        }
        if (mimeType == PictureMimeType.ofAudio()) {
            query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PictureMimeType.ofAudio(), true);
        }
    }

    private void query(Uri uri, int type, boolean timed) {
        String[] columns = timed
                ? new String[] {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.Video.VideoColumns.DURATION}
                : new String[] {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE};
        Cursor cursor = getContentResolver().query(uri, columns, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    LocalMedia media = new LocalMedia(path, timed ? cursor.getLong(2) : 0, type, cursor.getString(1));
                    media.setPosition(medias.size());
                    medias.add(media);
                }
            }
        } finally {
            cursor.close();
        }
    }

    private void finishWithChecked() {
        ArrayList<LocalMedia> result = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < medias.size(); i++) {
            if (checked != null && checked.get(i)) {
                result.add(medias.get(i));
            }
        }
        if (result.size() < min) {
            Toast.makeText(this, "至少选择" + min + "个", Toast.LENGTH_SHORT).show();
            return;
        }
        finishWith(result);
    }

    private void finishWith(ArrayList<LocalMedia> result) {
        if (compress) {
            for (LocalMedia media : result) {
                compress(media);
            }
        }
        setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        finish();
    }

    private void compress(LocalMedia media) {
        if (media.getMimeType() != PictureMimeType.ofImage()) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(media.getPath());
        if (bitmap == null) {
            return;
        }
        File out = new File(PictureFileUtils.getCacheDir(this), "compress_" + System.currentTimeMillis() + "_"
                + new File(media.getPath()).getName() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            // Compresses at a fixed JPEG quality of 60 and keeps the full image size, unlike
            // PictureSelector, which compresses through its own compression library.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            media.setCompressPath(out.getAbsolutePath());
            media.setCompressed(true);
        } catch (IOException ignored) {
            // The original file is still returned.
        }
    }

    private void openCamera() {
        boolean video = mimeType == PictureMimeType.ofVideo();
        // No EXTRA_OUTPUT is put on the capture intent, so for a photo the camera app may hand
        // back only a small thumbnail in the "data" extra, which saveCaptured then stores;
        // PictureSelector gives the camera a file to write the full-size photo to.
        Intent capture = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        if (capture.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            if (listView == null) {
                finish();
            }
            return;
        }
        startActivityForResult(capture, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        LocalMedia taken = resultCode == RESULT_OK && data != null ? saveCaptured(data) : null;
        if (taken != null) {
            ArrayList<LocalMedia> result = new ArrayList<>();
            result.add(taken);
            finishWith(result);
        } else if (listView == null) {
            finish();
        }
    }

    /** Keeps what the camera returned (a file behind a Uri, or a small bitmap) in the picker's cache folder. */
    private LocalMedia saveCaptured(Intent data) {
        boolean video = mimeType == PictureMimeType.ofVideo();
        File out = new File(PictureFileUtils.getCacheDir(this),
                "camera_" + System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
        try {
            if (data.getData() != null) {
                ContentResolver resolver = getContentResolver();
                try (InputStream in = resolver.openInputStream(data.getData()); OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        os.write(buffer, 0, read);
                    }
                }
            } else if (data.getParcelableExtra("data") instanceof Bitmap) {
                try (OutputStream os = new FileOutputStream(out)) {
                    ((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 100, os);
                }
            } else {
                return null;
            }
        } catch (IOException | NullPointerException e) {
            return null;
        }
        return new LocalMedia(out.getAbsolutePath(), 0, video ? PictureMimeType.ofVideo() : PictureMimeType.ofImage(),
                video ? "video/mp4" : "image/jpeg");
    }
}
