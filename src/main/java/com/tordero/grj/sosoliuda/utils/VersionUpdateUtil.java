/*
 * Shows an update prompt and, once the user taps update, shows a progress dialog the user cannot
 * close and downloads an APK on a background thread into an apkDownload folder on external
 * storage. The worker thread never touches the progress views itself: it queues DOWNLOADING and
 * DOWNLOAD_FINISH messages to mUpdateProgressHandler, which updates the bar or dismisses the
 * dialog and calls installAPK. The file name is built from mVersion_code and the folder from
 * mSavePath, both in the download and again in installAPK, so showUptateVersionDialog must run
 * first and neither field may change before installing. The downloaded file is opened in the
 * installer only if its package name and signatures match the running app; otherwise it is
 * deleted.
 */
package com.tordero.grj.sosoliuda.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import org.simple.eventbus.EventBus;

/**
 * 版本更新
 */
public class VersionUpdateUtil {

    /**
     * Set in showDownloadDialog before the download thread starts, so progress messages always
     * find the views.
     */
    private ProgressBar mProgressBar;
    private AlertDialog mDownloadDialog;
    /* 下载中 */
    private static final int DOWNLOADING = 1;
    /* 下载结束 */
    private static final int DOWNLOAD_FINISH = 2;
    /* 版本号 */
    private String mVersion_code;
    /* 下载保存路径 */
    private String mSavePath;
    /* 记录进度条数量 */
    private int mProgress;
    /* 是否取消更新 */
    private boolean mIsCancel = false;
    /* 上下文 */
    private Context mContext;
    private TextView mProgressBarView;

    /* 更新进度条 */
    private Handler mUpdateProgressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler was created with no Looper argument, so it runs on the thread that built
            // this object; the views are only touched there.
            switch (msg.what) {
                case DOWNLOADING:
                    // 设置进度条位置
                    mProgressBar.setProgress(mProgress);
                    // mProgress is a whole percentage, e.g. 1024 of 2048 bytes gives (1024 / 2048)
                    // * 100 = 50, shown as 50%.
                    mProgressBarView.setText("正在更新中(当前进度: " + mProgress
                            + "% )");
                    break;
                // Sent only after the stream reports its end, so the file is fully written before
                // installing.
                case DOWNLOAD_FINISH:
                    // 隐藏当前下载对话框
                    mDownloadDialog.dismiss();
                    // 安装 APK 文件
                    installAPK();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The context inflates both layouts, builds both dialogs and starts the install activity.
     */
    public VersionUpdateUtil(Context context) {
        this.mContext = context;
    }

    /**
     * vno is stored now because it names the downloaded file; remark and url are only used if the
     * update button is tapped. Closing via the icon, the back key or a touch outside downloads
     * nothing.
     */
    public void showUptateVersionDialog(String title, String content, String remark, String url, String vno) {
        this.mVersion_code = vno;
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.update_version_dialog, null);
        ImageView closeIv = (ImageView) layout.findViewById(R.id.close);
        TextView titleTv = (TextView) layout.findViewById(R.id.title);
        TextView contentTv = (TextView) layout.findViewById(R.id.content);
        TextView updateTv = (TextView) layout.findViewById(R.id.update);

        titleTv.setText(title);
        contentTv.setText(content);
        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialog).create();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // The custom layout is set after show(), so the dialog's own layout, installed on first
        // show, does not replace it.
        dialog.show();
        dialogWindow.setContentView(layout);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        updateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showDownloadDialog(remark, url);
            }
        });
    }

    /**
     * 显示更新进度条
     */
    protected void showDownloadDialog(String remark, String version_path) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_progress_layout, null);
        builder.setView(v);
        // The progress dialog cannot be closed by the user; it goes away only on DOWNLOAD_FINISH,
        // when the download throws, or when external storage is not mounted.
        builder.setCancelable(false);
        // Assigned before downloadAPK starts, because the worker thread dismisses it on failure or
        // when storage is unavailable.
        mDownloadDialog = builder.create();
        mDownloadDialog.show();
        TextView remarkView = (TextView) v.findViewById(R.id.remark);
        mProgressBarView = (TextView) v.findViewById(R.id.progress);
        mProgressBar = (ProgressBar) v.findViewById(R.id.id_progress);
        remarkView.setText(remark);
        // Returns at once; the download runs on its own thread.
        downloadAPK(version_path);
    }

    /**
     * 下载更新 APK 文件
     */
    private void downloadAPK(final String version_path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // When external storage is not mounted, the progress dialog is dismissed and the
                // thread ends without sending any message.
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    // 判断 SD 卡是否已挂载
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        // 获得存储卡的路径
                        String sdpath = Environment.getExternalStorageDirectory() + "/";
                        // Stored in the field so installAPK can rebuild the same path later.
                        mSavePath = sdpath + "apkDownload";
                        File file = new File(mSavePath);
                        // 判断文件目录是否存在
                        if (!file.exists()) {
                            // mkdir creates only the last folder; the storage root is assumed to
                            // exist.
                            file.mkdir();
                        }
                        URL url = new URL(version_path);
                        // 创建连接
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.connect();
                        // 获取输入流
                        is = conn.getInputStream();
                        // 获取文件大小
                        int length = conn.getContentLength();
                        // e.g. vno "12" gives apkDownload/sosoliuda_12.apk; a file already there
                        // is overwritten.
                        File apkFile = new File(mSavePath, "sosoliuda" + "_"  + mVersion_code + ".apk");
                        fos = new FileOutputStream(apkFile);
                        int count = 0;
                        byte[] buf = new byte[1024];
                        // 写入到文件中
                        do {
                            // Checked before each read, so the loop can stop between reads.
                            if (mIsCancel){
                                break;
                            }

                            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                                ToastUtils.toastShort("会走到这里来吗");
                                continue;
                            }

                            // read returns -1 once the stream is exhausted, which is handled
                            // below.
                            int numread = is.read(buf);
                            count += numread;
                            // 计算进度条位置
                            mProgress = (int) (((float) count / length) * 100);
                            // 更新进度
                            mUpdateProgressHandler.sendEmptyMessage(DOWNLOADING);
                            // The end-of-stream pass still sends DOWNLOADING before
                            // DOWNLOAD_FINISH, so the bar is refreshed before the dialog is
                            // dismissed.
                            if (numread < 0) {
                                // 下载完成
                                mUpdateProgressHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                                break;
                            }
                            // 写入文件
                            fos.write(buf, 0, numread);
                        } while (true);
                        fos.close();
                        is.close();
                    } else {
                        // No message is sent here, so installAPK is never reached.
                        mDownloadDialog.dismiss();
                    }
                } catch (Exception e) {
                    // Any failure (bad URL, connection or write error) closes the dialog and posts
                    // the value 1 with the tag "Network" on the default EventBus for its
                    // subscribers.
                    mDownloadDialog.dismiss();
                    EventBus.getDefault().post(1, "Network");
                    e.printStackTrace();
                } finally {
                    // Runs on every path; closeQuietly skips streams that were never opened.
                    closeQuietly(fos);
                    closeQuietly(is);
                }
            }
        }).start();
    }

    /**
     * 安装 APK 文件
     */
    protected void installAPK() {
        // Must match the path the download wrote to; if the file is absent nothing happens.
        File apkFile = new File(mSavePath, "sosoliuda" + "_" + mVersion_code + ".apk");
        if (apkFile.exists()) {
            // A file from another package or with other signatures is removed and never offered to
            // the installer.
            if (!isSignedAsThisApp(apkFile)) {
                apkFile.delete();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets the activity start from a context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.parse("file://" + apkFile.toString());
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            mContext.startActivity(intent);
            // The app's own process ends right after the installer is launched.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * Null is ignored and an IOException on close is only printed.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 校验安装包与当前应用的包名和签名是否一致
     */
    private boolean isSignedAsThisApp(File apkFile) {
        // Returns true only when the archive parses, has at least one signature, declares this
        // app's package name, and its signature array equals the installed one.
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !mContext.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares element by element in order, so both sets must match in count
            // and order.
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
