/*
 * Shows the launch screen: it plays a 36-frame animation on bgIv while ad data is fetched or read
 * from cache, and leaves only after both finish. Two flags, isAnima and isHttp, are the gates, and
 * toNext picks the next screen on whichever call finds both set. Ad data is kept as JSON under
 * "ad_bean" in the "sosoliuda" preferences. That copy is replaced on each successful fetch and
 * read back when there is no network or the request fails. onPause and onResume toggle isSplash so
 * a backgrounded splash closes without opening anything, and Back is swallowed.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.AdBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.utils.DeviceInfoUtils;
import com.tordero.grj.sosoliuda.utils.FileUtils;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.NetworkUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.io.InputStream;
import java.util.List;

public class SplashActivity2 extends SosoBaseActivity {


    @BindView(R.id.bg_iv)
    ImageView bgIv;
    @BindView(R.id.splash2_tv)
    TextView splash2Tv;
    /**
     * Read once in initUI; when true, toNext sends the user to the guide page ahead of any ad.
     */
    private boolean isFisrtOpen;
    /**
     * Milliseconds per frame; also sets the delay before leaving the screen.
     */
    private int duration = 100;
    /**
     * Holds the drawable being built; the UI-thread step compares against it, so a drawable left
     * behind after onDestroy nulls this field is never shown.
     */
    private AnimationDrawable animationDrawable;
    /**
     * True between onPause and onResume; toNext then finishes without starting another screen.
     */
    private boolean isSplash;
    @BindView(R.id.SimpleDraweeView)
    SimpleDraweeView mSimpleDraweeView;
    private AdBean mBean;
    /**
     * Gate set once the animation timer fires or the animation thread fails to start.
     */
    private boolean isAnima = false;
    /**
     * Gate set by every ad-data path, whether fetched, cached, empty or failed.
     */
    private boolean isHttp = false;
    /**
     * Source of mBean passed to AdvertisingActivity: "http" after a fetch, "SharedPreferences"
     * after a cache read, or "" when there is no ad.
     */
    private String type = "";

    @Override
    protected void initUI() {

        setContentView(R.layout.activity_splash2);

        splash2Tv.setText("V " + DeviceInfoUtils.getAppVersionName());
        isFisrtOpen = SosoliudaApp.isFirstOpenApp(this);
        // Without network this can reach toNext at once with isHttp set; toNext then waits because
        // isAnima is still false.
        getAdData();

        FileUtils.gcAndFinalize();

        try {
            // All 36 bitmaps are decoded off the UI thread, and only attaching and starting the
            // animation is posted back. The catch below covers only a failure to create or start
            // the thread, not errors inside run.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final AnimationDrawable animationDrawable = new AnimationDrawable();
                    SplashActivity2.this.animationDrawable = animationDrawable;

                    animationDrawable.addFrame(set_input(R.drawable.splash01), duration);
                    animationDrawable.addFrame(set_input(R.drawable.splash02), duration);
                    animationDrawable.addFrame(set_input(R.drawable.splash03), duration);
                    animationDrawable.addFrame(set_input(R.drawable.splash04), duration);
                    animationDrawable.addFrame(set_input(R.drawable.splash05), duration);
                    animationDrawable.addFrame(set_input(R.drawable.splash06), duration);
                    animationDrawable.addFrame(set_input(R.drawable.splash07), duration);
                    animationDrawable.addFrame(set_input(R.drawable.splash08), duration);
                    animationDrawable.addFrame(set_input(R.drawable.splash09), duration);
                    animationDrawable.addFrame(set_input(R.drawable.splash10), duration);

                    animationDrawable.addFrame(set_input(R.drawable.splash11), duration);
                    animationDrawable.addFrame(set_input(R.drawable.splash12), duration);
                    animationDrawable.addFrame(set_input(R.drawable.splash13), duration);
                    animationDrawable.addFrame(set_input(R.drawable.splash14), duration);
                    animationDrawable.addFrame(set_input(R.drawable.splash15), duration);
                    animationDrawable.addFrame(set_input(R.drawable.splash16), duration);
                    animationDrawable.addFrame(set_input(R.drawable.splash17), duration);
                    animationDrawable.addFrame(set_input(R.drawable.splash18), duration);
                    animationDrawable.addFrame(set_input(R.drawable.splash19), duration);
                    animationDrawable.addFrame(set_input(R.drawable.splash20), duration);

                    animationDrawable.addFrame(set_input(R.drawable.splash21), duration);
                    animationDrawable.addFrame(set_input(R.drawable.splash22), duration);
                    animationDrawable.addFrame(set_input(R.drawable.splash23), duration);
                    animationDrawable.addFrame(set_input(R.drawable.splash24), duration);
                    animationDrawable.addFrame(set_input(R.drawable.splash25), duration);
                    animationDrawable.addFrame(set_input(R.drawable.splash26), duration);
                    animationDrawable.addFrame(set_input(R.drawable.splash27), duration);
                    animationDrawable.addFrame(set_input(R.drawable.splash28), duration);
                    animationDrawable.addFrame(set_input(R.drawable.splash29), duration);
                    animationDrawable.addFrame(set_input(R.drawable.splash30), duration);

                    animationDrawable.addFrame(set_input(R.drawable.splash31), duration);
                    animationDrawable.addFrame(set_input(R.drawable.splash32), duration);
                    animationDrawable.addFrame(set_input(R.drawable.splash33), duration);
                    animationDrawable.addFrame(set_input(R.drawable.splash34), duration);
                    animationDrawable.addFrame(set_input(R.drawable.splash35), duration);
                    animationDrawable.addFrame(set_input(R.drawable.splash36), duration);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Skips display if onDestroy has already cleared the field.
                            if (SplashActivity2.this.animationDrawable != animationDrawable) {
                                return;
                            }
                            bgIv.setImageDrawable(animationDrawable);
                            //只播放一次
                            animationDrawable.setOneShot(true);
                            //开始播放动画
                            animationDrawable.start();
                            // Created on the UI thread, so the delayed step runs on the main
                            // looper.
                            Handler handler = new Handler();
                            // Delay is (frames − 1) × duration: 35 × 100 = 3500 ms, when the last
                            // frame begins. The animation is then stopped and the animation gate
                            // opened.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (animationDrawable != null && animationDrawable.isRunning()) {
                                        animationDrawable.stop();
                                    }
                                    isAnima = true;
                                    toNext();
                                }
                            }, ((animationDrawable.getNumberOfFrames() - 1) * duration));

                        }
                    });
                }
            }).start();
        } catch (Exception e) {
            // If the thread can't start, the animation gate opens at once, so leaving waits only
            // on ad data.
            e.printStackTrace();
            isAnima = true;
            toNext();
        }

    }

    /**
     * Navigates only when both gates are open. The order of choice is first launch → guide, then
     * an ad bean from fetch or cache → ad screen, otherwise → login. finish runs even when
     * isSplash blocks navigation.
     */
    private void toNext() {
        if (isHttp && isAnima) {
            if (!isSplash) {
                //判断是否是第一次开启应用
                if (isFisrtOpen) {
                    //如果是第一次启动，则先进入功能引导页
                    JumperUtils.JumpTo(this, GuideActivity.class);
                } else if (mBean != null) {
                    AdvertisingActivity.actionStart(this, mBean, type);
                } else {
                    //如果不是第一次启动App，则正常显示启动屏
                    JumperUtils.JumpTo(this, LoginActivity.class);
                }
            }
            finish();
        }
    }

    /**
     * With network, fetches the ad list; a null response or an error falls back to getAd. Without
     * network it goes straight to the cached copy.
     */
    private void getAdData() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            subscribe(StringRequest.getInstance().getAd(), new HttpSubscriber<AdBean>() {
                @Override
                public void onNext(AdBean bean) {
                    // A missing bean or response is treated like a failed request and uses the
                    // cached copy.
                    if (bean == null || bean.getGet_guide_page_advert_response() == null) {
                        getAd();
                        return;
                    }

                    // An empty or missing list stores "" so later cache reads also show no ad.
                    if (bean.getGet_guide_page_advert_response().getActivity_advert_list() == null || bean.getGet_guide_page_advert_response().getActivity_advert_list().getActivity_advert() == null || bean.getGet_guide_page_advert_response().getActivity_advert_list().getActivity_advert().size() == 0) {
                        SharedPreferences pref = getSharedPreferences("sosoliuda", MODE_PRIVATE);
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString("ad_bean", "");
                        // commit writes synchronously before toNext may finish the activity.
                        editor.commit();
                        mBean = null;
                        isHttp = true;
                        toNext();
                        return;
                    }
                    mBean = bean;
                    List<AdBean.GetGuidePageAdvertResponseEntity.ActivityAdvertListEntity.ActivityAdvertEntity> list = bean.getGet_guide_page_advert_response().getActivity_advert_list().getActivity_advert();
                    // Pictures that FrescoUtils.isCache reports as uncached are loaded one after
                    // another into the single SimpleDraweeView.
                    for (int i = 0; i < list.size(); i++) {
                        if (!FrescoUtils.isCache(list.get(i).getPic())) {
                            FrescoUtils.loadImage(list.get(i).getPic(), mSimpleDraweeView);
                        }
                    }
                    //存入sosoliuda表中
                    SharedPreferences pref = getSharedPreferences("sosoliuda", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    Gson gson = new Gson();
                    // The whole response is stored; getAd parses it back into AdBean with Gson.
                    String beanStr = gson.toJson(bean);
                    editor.putString("ad_bean", beanStr);
                    editor.commit();
                    isHttp = true;
                    type = "http";
                    toNext();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Any request error ends in a cache read, so the HTTP gate always opens.
                    getAd();
                }
            });
        } else {
            getAd();
        }
    }

    /**
     * "" means nothing stored or an earlier empty list was cleared, so there is no ad. Both
     * branches open the HTTP gate, and only a stored bean sets type.
     */
    private void getAd() {
        //从sosoliuda表中读取
        SharedPreferences pref = getSharedPreferences("sosoliuda", MODE_PRIVATE);
        String beanStr = pref.getString("ad_bean", "");
        if ("".equals(beanStr)) {
            mBean = null;
            isHttp = true;
            toNext();
        } else {
            Gson gson = new Gson();
            mBean = gson.fromJson(beanStr, AdBean.class);
            isHttp = true;
            type = "SharedPreferences";
            toNext();
        }
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Back in the foreground, so toNext may open the next screen again.
        isSplash = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While paused, toNext only finishes.
        isSplash = true;
    }

    /**
     * Decodes a raw drawable as RGB_565, which uses 2 bytes per pixel instead of 4 for ARGB_8888
     * and halves memory across the 36 frames. On an exception it returns an empty BitmapDrawable,
     * so a frame is still added and the count and timing stay the same.
     */
    public Drawable set_input(int drawableId) {
        Bitmap bitmap = null;
        Drawable drawable = null;
        InputStream is = null;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        try {

            is = this.getResources().openRawResource(drawableId);
            bitmap = BitmapFactory.decodeStream(is, null, opt);
            is.close();
            drawable = new BitmapDrawable(this.getResources(), bitmap);
        } catch (Exception e1) {
            e1.printStackTrace();
            drawable = new BitmapDrawable();
        }
        return drawable;
    }


    @Override
    protected void onDestroy() {
        // Detaches the animation from the view. Nulling the field makes a pending UI-thread step
        // skip display.
        bgIv.setImageDrawable(null);
        if (animationDrawable != null) {
            animationDrawable = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first Back press (repeat count 0) is consumed so the splash can't be left. Repeats
        // and other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 不被容许
            return true;
        }

        return false;
    }
}
