/*
 * Shows one day's walking result: ring progress, step count or a target message, a reward score
 * and a colour tier. It also shares a snapshot of that content to social platforms or an in-app
 * share screen. initUI sets the layout and share helpers, and initData reads a StepBean and an
 * hourly list from the intent extras and passes them to setView, which fills the bound views. A
 * share tap goes from onClick to setShareBitmap, which requests storage permission and renders
 * step_share_sv into a compressed image file once, and then to setShare, which caches that file's
 * path and dispatches by platform code. The progress dialog shown before a share is dismissed by
 * the share listener, by the snapshot error path and in onResume.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.bean.StepResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.user.SoSoShareActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.MyProgressDialog;
import com.tordero.grj.sosoliuda.ui.view.RiseNumberTextView;
import com.tordero.grj.sosoliuda.ui.view.StepRingNewView1;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.ImageCropUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class StepShareActivity extends SosoBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.step_share_sv)
    LinearLayout step_share_sv;
    @BindView(R.id.step_ringview)
    StepRingNewView1 stepRingview;                            //步数环
    @BindView(R.id.step_count)
    RiseNumberTextView mStepCountView;                        // 总步数
    @BindView(R.id.step_tip_title)
    TextView mStepTipTitleView;                               // 提示标题
    @BindView(R.id.step_tip_content)
    TextView mStepTipContentView;                             // 提示内容
    @BindView(R.id.score_tv)
    TextView scoreTv; //步数环 中间的大字
    @BindView(R.id.iv_qjmtag)
    ImageView iv_qjmtag; //步数环 右上角的图片
    @BindView(R.id.target)
    TextView targetTv; //目标步数
    @BindView(R.id.target_ll)
    AutoLinearLayout targetLl;
    @BindView(R.id.user_head_iv)
    SimpleDraweeView userHeadIv;
    @BindView(R.id.step_share_ll)
    LinearLayout stepShareLl;
    @BindView(R.id.share_time)
    TextView mShareTimeView;

    /**
     * Comes from the "stepBean" extra, and setView and the tip methods read its step count without
     * a null check.
     */
    public StepBean stepBean; //步数的实体
    /**
     * An empty value means no snapshot exists yet; setShare sets it only after the file is
     * confirmed to exist, so later shares reuse that same image.
     */
    private String img_path; //图片截屏的url

    private MyProgressDialog myProgressDialog;
    private UMShareAPI mUmShareApi;

    /**
     * Read from the cache key "userTarget" with a default of 5000; setTipColor divides by it, so
     * it must not be zero.
     */
    private int user_target; // 用户的目标步数
    /**
     * Hourly step entries from the "listhour" extra, read in order by setView.
     */
    private List<StepHour> listhour;

    /**
     * Every outcome, whether success, error or cancel, dismisses the progress dialog and shows a
     * toast.
     */
    private UMShareListener myUMShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {//分享成功的时候执行
            myProgressDialog.dismiss();
            ToastUtils.toastShort("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {//分享失败的时候执行
            myProgressDialog.dismiss();
            ToastUtils.toastShort("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {//分享取消的时候执行
            myProgressDialog.dismiss();
            ToastUtils.toastShort("分享取消");
        }
    };

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_stepshare);
        // The avatar path is read from the app cache under "user_avatar" and loaded into the
        // header image.
        String path = SosoliudaApp.getACache().getAsString("user_avatar");
        FrescoUtils.loadImage(path, userHeadIv);
        myProgressDialog = new MyProgressDialog(this);
        mUmShareApi = UMShareAPI.get(this);
        // Starts with no cached snapshot, so the first share renders a fresh image.
        img_path = "";
    }

    @Override
    protected void initData() {
        // Without extras setView is never called, and the screen keeps its layout defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            stepBean = (StepBean) bundle.getSerializable("stepBean");
            listhour = (List<StepHour>) bundle.getSerializable("listhour");
            setView();
        }

    }

    public void setView() {
        step_share_sv.setVisibility(View.VISIBLE);

        // Builds one value per hour, with list index equal to hour, by padding gaps with zeros.
        // For example, entries for hour 3 with 100 steps and hour 5 with 200 steps give [0, 0, 0,
        // 100, 0, 200].
        List<Double> list_s = new ArrayList<>();
        list_s.add(0.00);
        if (listhour != null && listhour.size() > 0) {
            int last = 0;
            // The current hour, 0 to 23, is taken from the system clock formatted as "HH".
            int hour = Integer.parseInt(DateUtil.getDateToString(System.currentTimeMillis(), "HH"));
            // When the newest entry's hour is later than the current hour, last becomes 1 and the
            // loop leaves that entry out.
            if (listhour.get(listhour.size() - 1).getHour() > hour) {
                last = 1;
            }
            for (int i = 0; i < listhour.size() - last; i++) {
                if (i == 0) {
                    for (int k = 1; k < listhour.get(i).getHour(); k++) {
                        list_s.add(0.00);
                    }
                } else {
                    int k = listhour.get(i).getHour() - listhour.get(i - 1).getHour();
                    for (int j = 1; j < k; j++) {
                        list_s.add(0.00);
                    }
                }
                list_s.add(listhour.get(i).getStepcount() * 1.00);
            }
        }

        // The step config is read from the cache under "get_now_stepconfig" and may be null; the
        // else branch below handles that case.
        StepResponse.GetNowStepconfigResponseBean.GetNowStepconfigBean step_bean = (StepResponse.GetNowStepconfigResponseBean.GetNowStepconfigBean)

                SosoliudaApp.getACache().getAsObject("get_now_stepconfig");

        String target = SosoliudaApp.getACache().getAsString("userTarget");
        // A cached value that is not numeric makes parseInt throw a NumberFormatException here.
        user_target = TextUtils.isEmpty(target) ? 5000 : Integer.parseInt(target);
        targetTv.setText(user_target  + "");

        //设置步数环进度
        stepRingview.setStepSum(user_target, stepBean.getStepcount());
        // Passing 1 also sets the tag image on the ring. Only the text colour survives from this
        // call, because the text is replaced just below.
        setTipColor(user_target, stepBean.getStepcount(), scoreTv, 1);
        if (step_bean != null) {
            int m = 0;

            // The score is capped at maxstepcount before integer division by unit. For example,
            // with a max of 10000, a unit of 200 and 12000 steps, the result is 10000/200 = 50,
            // shown as "+50厘".
            if (stepBean.getStepcount()-step_bean.step_config.maxstepcount>0) {
                m = step_bean.step_config.maxstepcount/step_bean.step_config.unit;
            } else {
                m = stepBean.getStepcount()/step_bean.step_config.unit;
            }
            scoreTv.setText("+"+m+"厘");

        } else {
            // Without a cached config, the score is 200 steps per point using integer division, so
            // 4500 steps gives "+22厘".
            scoreTv.setText("+"+stepBean.getStepcount()/200+"厘");
        }
        //设置提示块信息
        showStepInfoView();

        actionBar.setTitleViewVisibility(true);
        actionBar.setTitleText(DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd"));
        // Posts the step count to EventBus subscribers under the tag "STEP_COUNT".
        EventBus.getDefault().post(stepBean.getStepcount(), "STEP_COUNT");
    }

    /**
     * sm selects the destination used by setShare: 0 share_weixin, 1 share_friends, 2
     * share_qq_space, 3 share_sina, 4 the in-app SoSoShareActivity, 5 share_qq.
     */
    public void setShareBitmap(final int sm) {
        // The timestamp is written before the snapshot is taken; when a cached img_path is reused,
        // the older image is shared unchanged.
        mShareTimeView.setText(DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.SSS"));
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                // Reuses the image from an earlier share instead of rendering again.
                if (!TextUtils.isEmpty(img_path)) {
                    setShare(img_path, sm);
                } else {
                    Observable.create(new Observable.OnSubscribe<String>() {
                        @Override
                        public void call(Subscriber<? super String> subscriber) {
                            try {
                                // Rendering and compression run on the main thread, where the
                                // view hierarchy is drawn. The result path is delivered there too.
                                Bitmap bitmap = ImageCropUtils.viewToBitmap(step_share_sv, Bitmap.Config.ARGB_8888);
                                if (bitmap != null) {
                                    String img = ImageCropUtils.compressImage(bitmap, "step_share_sv_bitmap", true, 500);
                                    // The compressed image's path string is what onNext passes on
                                    // to setShare.
                                    subscriber.onNext(img);
                                    subscriber.onCompleted();
                                } else {
                                    subscriber.onError(new Exception("no bitmap"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                subscriber.onError(e);
                            }
                        }
                    }).subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new HttpSubscriber<String>(StepShareActivity.this) {
                                @Override
                                public void onError(Throwable e) {
                                    // On failure the dialog is dismissed and the title is reset to
                                    // today's date.
                                    ToastUtils.toastShort("分享失败,请重试 -1");
                                    myProgressDialog.dismiss();
                                    actionBar.setTitleText(DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd"));
                                }

                                @Override
                                public void onNext(String s) {
                                    // Skips sharing if the activity is closing by the time the
                                    // image is ready.
                                    if (StepShareActivity.this == null || StepShareActivity.this.isFinishing())
                                        return;
                                    setShare(s, sm);
                                    LogUtils.e("onNext", "onNext");
                                    actionBar.setTitleText(DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd"));
                                }
                            });
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
                // On denial only a toast is shown and no image is rendered.
                if (StepShareActivity.this == null || StepShareActivity.this.isFinishing())
                    return;
                ToastUtils.toastShort("您已禁止文件读取权限，需要重新开启");
            }
        });

    }

    @OnClick({R.id.share_weixin, R.id.share_friends, R.id.share_qq_space, R.id.share_sina, R.id.share_soso, R.id.share_qq, R.id.quxiao_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_weixin://分享到微信
                if (!mUmShareApi.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    ToastUtils.toastShort("请安装微信客户端");
                } else {
                    myProgressDialog.show();
                    setShareBitmap(0);
                }

                break;
            case R.id.share_friends: //分享到朋友圈
                if (!mUmShareApi.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    ToastUtils.toastShort("请安装微信客户端");
                } else {
                    myProgressDialog.show();
                    setShareBitmap(1);
                }
                break;
            case R.id.share_qq_space: //QQ空间
                if (!mUmShareApi.isInstall(this, SHARE_MEDIA.QQ)) {
                    ToastUtils.toastShort("请安装QQ客户端");
                } else {
                    myProgressDialog.show();
                    setShareBitmap(2);
                }
                break;
            case R.id.share_sina: //新浪微博
                if (!mUmShareApi.isInstall(this, SHARE_MEDIA.SINA)) {
                    ToastUtils.toastShort("请安装新浪微博客户端");
                } else {
                    myProgressDialog.show();
                    setShareBitmap(3);
                }
                break;
            case R.id.share_soso:
                // The in-app share needs no installed client, so there is no install check and no
                // progress dialog.
                setShareBitmap(4);
                break;
            case R.id.share_qq:
                if (!mUmShareApi.isInstall(this, SHARE_MEDIA.QQ)) {
                    ToastUtils.toastShort("请安装QQ客户端");
                } else {
                    myProgressDialog.show();
                    setShareBitmap(5);
                }
                break;
            case R.id.quxiao_tv:
                // Closes the screen without sharing.
                finish();
                break;
        }
    }

    public void setShare(String uri, int sm) {
        File img = new File(uri);
        // Does nothing when the file is missing, so img_path is cached only for an image that
        // exists.
        if (img.exists()) {
            img_path = uri;
            switch (sm) {
                case 0:
                    ShareUtil.share2WeixinWithFile(StepShareActivity.this, img, myUMShareListener);
                    break;
                case 1:
                    ShareUtil.share2WeChatWithFile(StepShareActivity.this, img, myUMShareListener);
                    break;
                case 2:
                    ShareUtil.share2QzoneWithFile(StepShareActivity.this, img, myUMShareListener);
                    break;
                case 3:
                    ShareUtil.share2weiboWithFile(StepShareActivity.this, img, myUMShareListener);
                    break;
                case 4:
                    // The path goes to SoSoShareActivity through the static
                    // SosoliudaApp.imageUris, which is replaced with a new one-element list each
                    // time.
                    SosoliudaApp.imageUris = new ArrayList<>();
                    SosoliudaApp.imageUris.add(uri);
                    JumperUtils.JumpTo(StepShareActivity.this, SoSoShareActivity.class);
                    break;
                case 5:
                    ShareUtil.share2QQ(StepShareActivity.this, img, myUMShareListener);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so it can deliver the platform's outcome to
        // myUMShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from a share app or another screen clears any dialog still showing.
        myProgressDialog.dismiss();
    }

    /**
     * 设置步数提示
     */
    private void showStepInfoView() {
        // Compares against user_target, which setView assigns before it calls this method.
        int step = stepBean.getStepcount();

        // Below target shows the animated count, above target shows the "beyond yourself" message,
        // and exactly at target shows the "reached" message.
        if (step < user_target) {
            showStepCountView(false);
        } else if (step > user_target) {
            showStepCountOverView();
        } else {
            showStepReachTargetView();
        }
    }

    /**
     * 显示超过自我步数
     */
    private void showStepCountOverView() {
        mStepTipContentView.setVisibility(View.VISIBLE);
        mStepCountView.setVisibility(View.GONE);
        mStepTipTitleView.setText("不错哟");
        mStepTipContentView.setText("已超越自我");
        // Passing 0 colours the message text only and leaves the ring's tag image alone.
        setTipColor(user_target, stepBean.getStepcount(), mStepTipContentView, 0);
    }

    /**
     * 显示总步数
     */
    private void showStepCountView(boolean showOverStep) {
        mStepTipContentView.setVisibility(View.GONE);
        mStepCountView.setVisibility(View.VISIBLE);
        mStepTipTitleView.setText("今日步数");
        // The count animates up to today's total.
        mStepCountView.withNumber(stepBean.getStepcount()).start();
        // showStepInfoView passes false, so the count there is always the base blue.
        if (!showOverStep) {
            mStepCountView.setTextColor(Color.parseColor("#0378d1"));
        } else {
            setTipColor(user_target, stepBean.getStepcount(), mStepCountView, 0);
        }
    }

    /**
     * 恭喜达标
     */
    private void showStepReachTargetView() {
        mStepTipContentView.setVisibility(View.VISIBLE);
        mStepCountView.setVisibility(View.GONE);
        mStepTipTitleView.setText("恭喜你");
        mStepTipContentView.setText("已经达标");
        int color = Color.parseColor("#0378d1");
        mStepTipContentView.setTextColor(color);
    }

    /**
     * p is the integer ratio of steps to target, and it picks one of seven colour tiers; when s is
     * 1, the ring's tag image is also set to the matching tier. For example, a target of 5000 with
     * 12000 steps gives p = 2, which selects #00c9c9 and qjmtag02. step must be nonzero or the
     * division throws.
     */
    private void setTipColor(int step, int num, TextView mStep, int s) {
        int p = num / step;
        // The first tier covers everything below double the target, including counts under the
        // target.
        if (p < 2) {
            mStep.setTextColor(Color.parseColor("#0378d1"));
            if (s == 1) {
                iv_qjmtag.setImageResource(R.drawable.qjmtag01);
            }
        } else if (p >= 2 && p < 3) {
            mStep.setTextColor(Color.parseColor("#00c9c9"));
            if (s == 1) {
                iv_qjmtag.setImageResource(R.drawable.qjmtag02);
            }
        } else if (p >= 3 && p < 4) {
            mStep.setTextColor(Color.parseColor("#02813a"));
            if (s == 1) {
                iv_qjmtag.setImageResource(R.drawable.qjmtag03);
            }
        } else if (p >= 4 && p < 5) {
            mStep.setTextColor(Color.parseColor("#ff9e00"));
            if (s == 1) {
                iv_qjmtag.setImageResource(R.drawable.qjmtag04);
            }
        } else if (p >= 5 && p < 6) {
            mStep.setTextColor(Color.parseColor("#e76a00"));
            if (s == 1) {
                iv_qjmtag.setImageResource(R.drawable.qjmtag05);
            }
        } else if (p >= 6 && p < 7) {
            mStep.setTextColor(Color.parseColor("#be1505"));
            if (s == 1) {
                iv_qjmtag.setImageResource(R.drawable.qjmtag06);
            }
        } else if (p >= 7) {
            mStep.setTextColor(Color.parseColor("#9a00bb"));
            if (s == 1) {
                iv_qjmtag.setImageResource(R.drawable.qjmtag07);
            }
        }
    }


}
