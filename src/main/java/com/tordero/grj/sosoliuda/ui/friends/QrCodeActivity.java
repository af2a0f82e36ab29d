/*
 * Shows a group's QR card: the avatar and name passed in the launching intent, plus a QR bitmap
 * that encodes a group home page link built from SosoHttp.SHARE_URL and the group id. The action
 * bar's left view closes the screen and its right view opens a three-choice dialog. changeData
 * receives an int on the event tag QRCODE_ITEM_CHANGE. For 0 it requests storage permission,
 * renders the card layout to a bitmap, compresses it on the io scheduler and shares it back on the
 * main thread. For 1 it saves the card as a JPEG on the calling thread and asks the media scanner
 * to index the file.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.ImageCropUtils;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.List;

import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QrCodeActivity extends SosoBaseActivity {


    /**
     * These views are filled by id by the matching ViewBinder and set to null again when it
     * unbinds.
     */
    @BindView(R.id.al_image)
    AutoLinearLayout mAlImage;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.user_icon)
    SimpleDraweeView mUserIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.user_qrcode)
    ImageView mUserQrcode;

    /**
     * The avatar, group id and name come from the intent extras and stay null when the intent has
     * no extras.
     */
    private String mAvatar;
    private String mGroupId;
    private String mGroupName;
    /**
     * Kept as a field so the share path can dismiss the same dialog that offered the choice.
     */
    private UserDialog userDialog;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_qr_code);
    }

    @Override
    protected void initData() {
        actionBar.addLeftTextView(R.string.group_qrcode,R.drawable.back);
        actionBar.addRightImageView(R.drawable.qz_icon_more_shu);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        userDialog = new UserDialog(this);
        actionBar.setRightViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three labels are share QR code, save to phone and cancel.
                userDialog.showChooseDialog(QrCodeActivity.this,"分享二维码","保存到手机","取消");
            }
        });
        // Without extras the avatar and name are not set, but the QR code is still built below,
        // and the link then ends in the text null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mGroupId = getIntent().getExtras().getString("groupId");
            mAvatar = getIntent().getExtras().getString("groupAvatar");
            mGroupName = getIntent().getExtras().getString("groupName");
            FrescoUtils.loadImage(mAvatar,mUserIcon);
            // Prefixing an empty string makes a missing name show as the text null instead of
            // passing null to setText.
            mTvName.setText(""+mGroupName);
        }

        // The QR code is square, with each side 60% of the display width truncated to an int; for
        // example, a width of 1080 gives 648 by 648.
        int displayWidth = (int) (UiUtil.getDisplayWidth(this) * 0.6);
        Bitmap qRbitmap = ImageCropUtils.createQRbitmap(SosoHttp.SHARE_URL + "group/GetGroupHomePage?groupid=" + mGroupId,displayWidth,displayWidth);
        mUserQrcode.setImageBitmap(qRbitmap);

    }

    /**
     * Picks the action from the posted int: 0 shares, 1 saves, and any other value does nothing.
     */
    @Subscriber(tag = "QRCODE_ITEM_CHANGE")
    private void changeData(int getType) {
        switch (getType) {
            // Nothing is shared until the permission callback runs; it comes back in onGranted or
            // onDenied.
            case 0:
                //分享
                Acp.getInstance(this)
                        .request(new AcpOptions.Builder()
                                        .setPermissions(
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .build(),
                                new AcpListener() {
                                    @Override
                                    public void onGranted() {
                                        // The card is turned into a bitmap on the main thread and
                                        // compressed on the io scheduler. The result comes back on
                                        // the main thread because the handlers dismiss a dialog and
                                        // show UI.
                                        final Bitmap viewBitmap = ImageCropUtils.viewToBitmap(mAlImage);
                                        // The observable emits at most one path and never calls
                                        // onCompleted. onNext does not use the path, because
                                        // ShareUtil receives only the activity.
                                        Observable.create(new Observable.OnSubscribe<String>() {
                                            @Override
                                            public void call(rx.Subscriber<? super String> subscriber) {
                                                try {
                                                    if(viewBitmap != null){
                                                        String tempImagePath = ImageCropUtils.compressImage(viewBitmap,"qr_content_bitmap",false,0);
                                                        subscriber.onNext(tempImagePath);
                                                    }else{
                                                        // A null bitmap shows the share-failed toast.
                                                        subscriber.onError(new Exception("no bitmap"));
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    // A failure while compressing reaches onError, which
                                                    // shows the same share-failed toast as a null
                                                    // bitmap.
                                                    subscriber.onError(e);
                                                }
                                            }
                                        })
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Observer<String>() {
                                                    @Override
                                                    public void onCompleted() {

                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        // The toast reads that sharing failed and to try
                                                        // again.
                                                        ToastUtils.toastShort("分享失败,请重试");
                                                    }

                                                    @Override
                                                    public void onNext(String tempImagePath) {
                                                        // The dialog is closed only on success, so after a
                                                        // failure the user can choose again.
                                                        if(userDialog != null){
                                                            userDialog.dismiss();
                                                        }
                                                        ShareUtil.shareFromQrCode(QrCodeActivity.this);
                                                        // Sets the enter and exit animations for the
                                                        // transition that follows the share call.
                                                        overridePendingTransition(R.anim.sku_in_anim,R.anim.sku_out_anim);
                                                    }
                                                });

                                    }

                                    @Override
                                    public void onDenied(List<String> permissions) {
                                        // The toast says file permission has been denied and must
                                        // be turned on again.
                                        ToastUtils.toastShort("您已禁止文件读取权限，需要重新开启");
                                    }
                                });
                break;
            // The save runs synchronously, with no permission request, and the file name is the
            // current time in milliseconds plus .jpg, such as 12345.jpg.
            case 1:
                //保存
                Bitmap viewBitmap = ImageCropUtils.viewToBitmap(mAlImage);
                String temp = ImageCropUtils.compressImage(viewBitmap, String.valueOf(System.currentTimeMillis()) + ".jpg", true, 500);
                //通知图库更新
                try {
                    // If compressImage returned null, the File constructor throws
                    // NullPointerException, which the catch swallows.
                    File file = new File(temp);
                    Uri uri = Uri.fromFile(file);
                    QrCodeActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The success toast appears even when the scanner broadcast was not sent.
                ToastUtils.toastShort("save success");
                break;
            default:
                break;
        }
    }
}
