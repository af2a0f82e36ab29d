package com.tordero.grj.sosoliuda;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.tordero.grj.sosoliuda.model.bean.GiftListBean;
import com.tordero.grj.sosoliuda.model.bean.GiftOrderMsgBean;
import com.tordero.grj.sosoliuda.model.bean.GoodInfo;
import com.tordero.grj.sosoliuda.ui.conversation.MyConnectionStatusListener;
import com.tordero.grj.sosoliuda.ui.map.LocationService;
import com.tordero.grj.sosoliuda.utils.ACache;
import com.tordero.grj.sosoliuda.utils.SignoutUtils;
import io.rong.imkit.AgentPayItemProvider;
import io.rong.imkit.AgentPayMessage;
import io.rong.imkit.DynamicMessage;
import io.rong.imkit.Emoji2Message;
import io.rong.imkit.GiftItemProvider;
import io.rong.imkit.GiftMessage;
import io.rong.imkit.GoodsMessage;
import io.rong.imkit.GroupBuyMessage;
import io.rong.imkit.NLCardItemProvider;
import io.rong.imkit.NLCardMessage;
import io.rong.imkit.PostMessage;
import io.rong.imkit.RedPacket2ItemProvider;
import io.rong.imkit.RedPacket2Message;
import io.rong.imkit.RedPacketItemProvider;
import io.rong.imkit.RedPacketMessage;
import io.rong.imkit.RongIM;
import io.rong.imkit.SnapVideoMessage;
import io.rong.imkit.StrollCircleMessage;
import io.rong.imkit.SubjectCmtNotifyMessage1;
import io.rong.imkit.SubjectItemProvider;
import io.rong.imkit.SubjectMessage;
import io.rong.imkit.TrajectoryMapMessage;
import io.rong.imkit.WebUrlMessage;
import io.rong.imkit.XanaShareMessage;
import io.rong.imlib.RongIMClient;
import java.util.ArrayList;
import java.util.List;

/**
 * description 应用入口：全局缓存、登录状态和登录/设置流程的页面栈
 */
public class SosoliudaApp extends Application {

    private static SosoliudaApp instance;
    public static Context context;
    private static ACache aCache;
    private static HttpProxyCacheServer proxy;

    /** Paths of the images shared into the app, waiting to be sent. */
    public static List<String> imageUris;
    /** The good whose detail page was opened last. */
    public static GoodInfo goodInfo;
    public static boolean is_first_login;

    /** Screens of the login flow, closed together once the user is in. */
    private static List<Activity> loginActivities = new ArrayList<>();
    /** Screens of the first-setting flow (age, height, weight). */
    private static List<Activity> setActivities = new ArrayList<>();

    /** Baidu location for the map screens: one for the track and place pickers, one for the route maps. */
    public LocationService locationService;
    public LocationService locationService1;
    public GiftListBean mGiftListBean;
    public GiftOrderMsgBean mGiftOrderMsgBean;
    /** 1 when login was opened from a page that wants the user back there, else 0. */
    private int loginSource;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        aCache = ACache.get(this);
        Fresco.initialize(this);
        registerActivityLifecycleCallbacks(SignoutUtils.getInstance());
        locationService = new LocationService(this);
        locationService1 = new LocationService(this);
        PushServiceFactory.init(this);
        // The app's own chat messages and their cards.
        RongIM.registerMessageType(NLCardMessage.class);
        RongIM.registerMessageType(GoodsMessage.class);
        RongIM.registerMessageType(TrajectoryMapMessage.class);
        RongIM.registerMessageType(RedPacketMessage.class);
        RongIM.registerMessageType(RedPacket2Message.class);
        RongIM.registerMessageType(StrollCircleMessage.class);
        RongIM.registerMessageType(DynamicMessage.class);
        RongIM.registerMessageType(WebUrlMessage.class);
        RongIM.registerMessageType(SubjectMessage.class);
        RongIM.registerMessageType(PostMessage.class);
        RongIM.registerMessageType(AgentPayMessage.class);
        RongIM.registerMessageType(GiftMessage.class);
        RongIM.registerMessageType(XanaShareMessage.class);
        RongIM.registerMessageType(GroupBuyMessage.class);
        RongIM.registerMessageType(SnapVideoMessage.class);
        RongIM.registerMessageType(Emoji2Message.class);
        RongIM.registerMessageType(SubjectCmtNotifyMessage1.class);
        RongIM.registerMessageTemplate(new GiftItemProvider());
        RongIM.registerMessageTemplate(new AgentPayItemProvider());
        RongIM.registerMessageTemplate(new RedPacketItemProvider());
        RongIM.registerMessageTemplate(new RedPacket2ItemProvider());
        RongIM.registerMessageTemplate(new NLCardItemProvider());
        RongIM.registerMessageTemplate(new SubjectItemProvider());
        RongIMClient.setConnectionStatusListener(new MyConnectionStatusListener());
    }

    /** Closes every open page. */
    public void exit() {
        SignoutUtils.getInstance().exit();
    }

    public static SosoliudaApp getInstance() {
        return instance;
    }

    public static ACache getACache() {
        return aCache;
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return proxy;
    }

    public int getLoginSource() {
        return loginSource;
    }

    public void setLoginSource(int loginSource) {
        this.loginSource = loginSource;
    }

    /**
     * A user is logged in while a token is cached. When not, toLogin opens the login screen.
     */
    public static boolean isLogin(Context context, boolean toLogin) {
        if (!TextUtils.isEmpty(aCache.getAsString("user_token"))) {
            return true;
        }
        if (toLogin) {
            // Named, not imported, so this class does not wait on the login screen to build.
            Intent intent = new Intent().setClassName(context, "com.tordero.grj.sosoliuda.ui.user.LoginActivity");
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return false;
    }

    /**
     * True only on the first call after install: the answer is remembered in the cache.
     */
    public static boolean isFirstOpenApp(Context context) {
        if (TextUtils.isEmpty(aCache.getAsString("first_open_app"))) {
            aCache.put("first_open_app", "false");
            return true;
        }
        return false;
    }

    public static void addLoginActivity(Activity activity) {
        loginActivities.add(activity);
    }

    public static void closeLoginActivity() {
        for (Activity activity : loginActivities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        loginActivities.clear();
    }

    public static void addSetActivity(Activity activity) {
        setActivities.add(activity);
    }

    public static void closeSetActivity() {
        for (Activity activity : setActivities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        setActivities.clear();
    }
}
