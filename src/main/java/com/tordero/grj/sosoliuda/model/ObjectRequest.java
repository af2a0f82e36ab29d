/*
 * Gives the rest of the app one shared entry point to the backend. Each request method picks one
 * of three service objects, passes a fixed method-name string plus the caller's arguments, and
 * returns an RxJava Observable, mostly composed with TransformUtils.defaultSchedulers(). The
 * session token is a static field inherited from HttpHelp. getInstance reloads it from the app
 * cache on every call, but several methods here set it to "" or null, so its value at call time
 * depends on which methods ran since the last getInstance. The upload methods build a signed
 * parameter map on the caller's thread. They then either start a plain Thread, call UploadUtil
 * directly, or subscribe an Observable on the io scheduler that delivers its result on the Android
 * main thread.
 */
package com.tordero.grj.sosoliuda.model;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.bean.AliyunSTSInfoResponse;
import com.tordero.grj.sosoliuda.model.bean.BaiDuMapBean;
import com.tordero.grj.sosoliuda.model.bean.CashCouponsResponseBean;
import com.tordero.grj.sosoliuda.model.bean.CategoryBean;
import com.tordero.grj.sosoliuda.model.bean.CreateRefundBean;
import com.tordero.grj.sosoliuda.model.bean.CreateTradeRefundResponse;
import com.tordero.grj.sosoliuda.model.bean.CustomerServiceOnlineResponseBean;
import com.tordero.grj.sosoliuda.model.bean.EventResponse2;
import com.tordero.grj.sosoliuda.model.bean.FriendDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.FriendListResponse;
import com.tordero.grj.sosoliuda.model.bean.FriendScoreResponse;
import com.tordero.grj.sosoliuda.model.bean.FriendSelfResponse;
import com.tordero.grj.sosoliuda.model.bean.FriendsAllListResponse;
import com.tordero.grj.sosoliuda.model.bean.FriendsResponse;
import com.tordero.grj.sosoliuda.model.bean.FriendsShipResponse;
import com.tordero.grj.sosoliuda.model.bean.GetCompanyIdForSearchResponse;
import com.tordero.grj.sosoliuda.model.bean.GetExchangeLimitChooseResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GetExpressTemplateTextResponse;
import com.tordero.grj.sosoliuda.model.bean.GetItemCashCouponResponse;
import com.tordero.grj.sosoliuda.model.bean.GetItemCatsResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GetItemsResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GetOrderAmountResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GiftBagDetailListResponse;
import com.tordero.grj.sosoliuda.model.bean.GoodFavoriteResponse;
import com.tordero.grj.sosoliuda.model.bean.ItemCategoryResponse;
import com.tordero.grj.sosoliuda.model.bean.LeaseInfoResponse;
import com.tordero.grj.sosoliuda.model.bean.MallResponseBean;
import com.tordero.grj.sosoliuda.model.bean.OrderResponse;
import com.tordero.grj.sosoliuda.model.bean.PackResponse;
import com.tordero.grj.sosoliuda.model.bean.PriceBean;
import com.tordero.grj.sosoliuda.model.bean.RedDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.StepResponse;
import com.tordero.grj.sosoliuda.model.bean.TradeFailedBean;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.bean.WalletDetailBean;
import com.tordero.grj.sosoliuda.model.bean.WeixinPayResponse;
import com.tordero.grj.sosoliuda.model.util.HttpHelp;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.model.util.TransformUtils;
import com.tordero.grj.sosoliuda.model.util.UploadUtil;
import com.tordero.grj.sosoliuda.utils.EmptyUtils;
import com.tordero.grj.sosoliuda.utils.FileUtils;
import com.tordero.grj.sosoliuda.utils.ImageCropUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Extends HttpHelp to reach the shared token field and the getTimeStamp and signRequest helpers,
 * which every upload method below uses to build its request parameters.
 */
public class ObjectRequest extends HttpHelp {
    /**
     * The three service fields are assigned only in the private constructor, so each call reuses
     * the objects SosoHttp handed out when the singleton was first created.
     */
    private ConsumSoService mConsumSoService = null;
    private SosoService mSosoService = null;
    private MallService mMallService = null;

    /**
     * Private so that only the holder below creates an instance. This runs once, on the first
     * getInstance call, and pulls all three services from SosoHttp at that moment.
     */
    private ObjectRequest() {
        mConsumSoService = SosoHttp.getInstance().getConsumSoService();
        mSosoService = SosoHttp.getInstance().getSosoService();
        mMallService = SosoHttp.getInstance().getMallService();
    }

    /**
     * Holder-class idiom: the JVM initializes SingletonHolder only when getInstance first touches
     * it, and class initialization is serialized, so concurrent first callers all receive the same
     * object without explicit locking.
     */
    private static class SingletonHolder {
        static ObjectRequest ObjectRequest = new ObjectRequest();
    }

    /**
     * Each call copies "user_token" from the app cache into the shared static token before
     * returning the instance. Calling getInstance again is therefore what restores the token after
     * a method here has cleared it.
     */
    public static ObjectRequest getInstance() {
        token = SosoliudaApp.getACache().getAsString("user_token");
        return SingletonHolder.ObjectRequest;
    }

    /**
     * 发短信
     *
     * @param phoneNumer
     * @param actionName login register 登录或者注册
     * @return
     */
    public Observable<UserResponse> sendOtherCode(String phoneNumer, String actionName) {
        // The phone number is sent twice, once as the target and again as the final argument, with
        // a fixed "SMS" value between them. This overload leaves the shared token untouched.
        return mConsumSoService.sendOtherCode("chenggou.user.verificationcode.send", phoneNumer, "SMS", actionName, phoneNumer)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    /**
     * Sends the same request as the two-argument form. When isCleanToken is true, the shared token
     * is set to null first, and it stays null for every later call on this instance until
     * getInstance reloads it from the cache.
     */
    public Observable<UserResponse> sendOtherCode(String phoneNumer, String actionName, boolean isCleanToken) {
        if (isCleanToken) {
            token = null;
        }
        return mConsumSoService.sendOtherCode("chenggou.user.verificationcode.send", phoneNumer, "SMS", actionName, phoneNumer)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }


    /**
     * 获取用户信息
     *
     * @return
     */
    public Observable<UserResponse> getUserInfo(int userId) {
        // "json2" is passed as a fixed second argument. The int overload and the no-argument
        // overload below differ only in whether a user id is sent.
        return mConsumSoService.getUserInfo("chenggou.user.get", "json2", userId).compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    /**
     * Uses the same method name as getUserInfo but identifies the user by a seller id string
     * rather than a numeric id, and sends no "json2" value.
     */
    public Observable<UserResponse> getSellUserInfo(String uniquesellerid) {
        return mConsumSoService.getSellUserInfo("chenggou.user.get", uniquesellerid).compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<UserResponse> getUserInfo() {
        return mConsumSoService.getUserInfo("chenggou.user.get", "json2").compose(TransformUtils.<UserResponse>defaultSchedulers());
    }


    /**
     * 更新用户信息，头像为空时不更新头像
     *
     * @return
     */
    public Observable<UserResponse> modifyUserInfo(int ismale, int age, String height, String weight, String avatar) {
        // TextUtils.isEmpty is true for both null and "", so either case picks the service
        // overload that has no avatar argument. A non-empty avatar takes the longer overload. Both
        // branches pass the shared token explicitly, so a token cleared earlier is sent as is.
        return TextUtils.isEmpty(avatar) ? mConsumSoService.updateUserInfo("chenggou.user.modify", ismale, age, height, weight, token)
                .compose(TransformUtils.<UserResponse>defaultSchedulers()) :
                mConsumSoService.updateUserInfo("chenggou.user.modify", ismale, age, height, weight, avatar, token)
                        .compose(TransformUtils.<UserResponse>defaultSchedulers());

    }

    /**
     * 判断用户是否已经存在
     *
     * @return
     */
    public Observable<UserResponse> checkUserExist(int type, String content) {
        // type and content go to the service unchanged. Which value of type matches which kind of
        // content is decided on the server side.
        return mConsumSoService.checkUserExist("chenggou.user.exist", type, content).compose(TransformUtils.<UserResponse>defaultSchedulers());

    }

    /**
     * 获取城市列表
     *
     * @param pagenum
     * @param pagesize
     * @param parentid
     * @return
     */
    public Observable<UserResponse> getCityList(int pagenum, int pagesize, int parentid) {
        // Paging values and the parent id pass straight through. No defaults or range checks are
        // applied here.
        return mConsumSoService.getCityList("chenggou.city.list.get", pagenum, pagesize, parentid)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    /**
     * 保存收货地址信息
     *
     * @param map id或者0
     * @return
     */
    public Observable<UserResponse> saveAddress(Map<String, String> map) {
        // map must be non-null. A missing or empty "id" is sent as "", while every other key is
        // read with map.get and sent as null when absent, with no validation. For example, {"id":
        // "12", "name": "A"} sends id "12", name "A", and null for the remaining twelve fields.
        return mConsumSoService.saveAddress("chenggou.user.address.save", TextUtils.isEmpty(map.get("id")) ? "" : map.get("id"), map.get("province"),
                map.get("city"),
                map.get("area"), map.get("town"), map.get("provinceid"), map.get("cityid"), map.get("areaid"),
                map.get("townid"), map.get("detail"), map.get("street"), map.get("name"), map.get("mobile"), map.get("isdefault"))
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    /**
     * 获取地址列表
     *
     * @return
     */
    public Observable<UserResponse> getAddressList() {
        // Takes no arguments besides the method name. Unlike modifyUserInfo, it passes no token
        // explicitly.
        return mConsumSoService.getAddressList("chenggou.user.addresses.get")
                .compose(TransformUtils.<UserResponse>defaultSchedulers());

    }

    /**
     * 删除选择的地址
     *
     * @param id
     * @return
     */
    public Observable<UserResponse> deleteAddress(int id) {
        // Takes the numeric address id. setDefaultAddress and getAddressDetail below take the same
        // id and differ only in the method name they send.
        return mConsumSoService.deleteAddress("chenggou.user.address.delete", id)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());

    }

    /**
     * 设置为默认的地址
     *
     * @param id
     * @return
     */
    public Observable<UserResponse> setDefaultAddress(int id) {
        return mConsumSoService.setDefaultAddress("chenggou.user.address.default.set", id)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());

    }

    /**
     * 获取地址详情
     *
     * @param id
     * @return
     */
    public Observable<UserResponse> getAddressDetail(int id) {
        return mConsumSoService.getAddressDetail("chenggou.user.address.get", id)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());

    }

    /**
     * 绑定账号
     *
     * @param map
     * @return
     */
    public Observable<UserResponse> bindOauth(Map<String, String> map) {
        // Reads four keys from map, and any key that is absent is sent as null. map itself must
        // not be null.
        return mConsumSoService.bindOauth("chenggou.oauth2.user.bind", map.get("oauthid"), map.get("common_info"), map.get("userid"), map.get("oauth2type"))
                .compose(TransformUtils.<UserResponse>defaultSchedulers());

    }

    public Observable<EventResponse2> getEventList(int Pagenum, int Datatype, int Status) {
        // Page size is fixed at 10, so callers page only through Pagenum. Datatype and Status are
        // forwarded unchanged.
        return mSosoService.getEventList("soosoa.getactivityawardlist.getlist", Pagenum, 10, Datatype, Status)
                .compose(TransformUtils.<EventResponse2>defaultSchedulers());

    }

    public Observable<EventResponse2> getEventRulesById(int id) {
        // Calls the service's getEventDetailsById with a rules method name, so rules and details
        // share one service signature and the EventResponse2 type.
        return mSosoService.getEventDetailsById("soosoa.getactivityrules.get", id)
                .compose(TransformUtils.<EventResponse2>defaultSchedulers());

    }

    public Observable<EventResponse2> getEventDetailsById(int id) {
        return mSosoService.getEventDetailsById("soosoa.getactivitydetails.get", id)
                .compose(TransformUtils.<EventResponse2>defaultSchedulers());

    }

    public Observable<EventResponse2> getEventTopById(int id) {
        // Unlike its neighbours, sends no method-name string, only the id.
        return mSosoService.getEventTopById(id)
                .compose(TransformUtils.<EventResponse2>defaultSchedulers());

    }

    /**
     * Fire-and-forget avatar upload. Nothing happens if the file does not exist, and the value
     * returned by UploadUtil.uploadFile is discarded, so the caller gets no success or failure
     * signal. The try/catch covers only building the map and starting the thread; an exception
     * thrown inside run() is not caught here.
     */
    public void uploadAvatar(final File file) {

        try {
            if (file.exists()) {
                final Map<String, String> params = new HashMap<>();
                params.put("method", "chenggou.user.modify");
                params.put("app_key", "YOUR_APP_KEY");
                params.put("session", token);
                // The timestamp is taken now, on the caller's thread, not when the background
                // thread later sends the file.
                params.put("timestamp", getTimeStamp());
                params.put("format", "json");
                params.put("v", "1.0");
                // sign is put last, after every other entry, so signRequest receives the finished
                // set. Any parameter added after this line would not have been in the map when the
                // signature was computed. Every upload method below keeps the same order.
                params.put("sign", signRequest(params, "YOUR_APP_SECRET"));

                // Starts a bare Thread rather than using an Rx scheduler. The thread is neither
                // kept nor cancelled, so it runs to the end even if the caller goes away.
                new Thread(new Runnable() {
                    /*实现接口方法*/
                    @Override
                    public void run() {
                        UploadUtil.uploadFile(file, SosoHttp.CONSUMSO_URL, params, "file_byte");
                    }
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same flow as uploadAvatar but sends the generic file-upload method and forwards
     * group to UploadUtil.uploadFile. As before, no result reaches the caller.
     */
    public void getUploadAvatar(final File file, final String group) {

        try {
            if (file.exists()) {
                final Map<String, String> params = new HashMap<>();
                params.put("method", "chenggou.file.upload");
                params.put("app_key", "YOUR_APP_KEY");
                params.put("session", token);
                params.put("timestamp", getTimeStamp());
                params.put("format", "json");
                params.put("v", "1.0");
                params.put("sign", signRequest(params, "YOUR_APP_SECRET"));

                new Thread(new Runnable() {
                    /*实现接口方法*/
                    @Override
                    public void run() {
                        UploadUtil.uploadFile(file, SosoHttp.CONSUMSO_URL, params, "file_byte", group);
                    }
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same shape as getUploadAvatar but passes an empty string as the last argument of
     * uploadFile.
     */
    public void getUploadGroupAvatar(final File file, final String group_id) {

        try {
            if (file.exists()) {
                final Map<String, String> params = new HashMap<>();
                params.put("method", "chenggou.file.upload");
                params.put("app_key", "YOUR_APP_KEY");
                params.put("session", token);
                params.put("timestamp", getTimeStamp());
                params.put("format", "json");
                params.put("v", "1.0");
                params.put("sign", signRequest(params, "YOUR_APP_SECRET"));

                new Thread(new Runnable() {
                    /*实现接口方法*/
                    @Override
                    public void run() {
                        UploadUtil.uploadFile(file, SosoHttp.CONSUMSO_URL, params, "file_byte", "");
                    }
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The only thread-based upload here that can report back. callBack is handed to
     * UploadUtil.uploadSynthesizerAvatar, which runs on the new thread, so any resultData call it
     * makes happens on that thread unless UploadUtil switches threads. If the file is missing, no
     * thread starts and the callback is never used.
     */
    public void getUploadGroupSynthesizerAvatar(final File file, final AvatarCallBack callBack) {

        try {
            if (file.exists()) {
                final Map<String, String> params = new HashMap<>();
                params.put("method", "chenggou.file.upload");
                params.put("app_key", "YOUR_APP_KEY");
                params.put("session", token);
                params.put("timestamp", getTimeStamp());
                params.put("format", "json");
                params.put("v", "1.0");
                params.put("sign", signRequest(params, "YOUR_APP_SECRET"));

                new Thread(new Runnable() {
                    /*实现接口方法*/
                    @Override
                    public void run() {
                        UploadUtil.uploadSynthesizerAvatar(file, SosoHttp.CONSUMSO_URL, params, "file_byte", callBack);
                    }
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts no thread. UploadUtil.uploadFile1 is called directly on the caller's thread with the
     * activity, so whether this call blocks that thread depends on uploadFile1.
     */
    public void getUploadAvatar1(final Activity activity, final File file, final String group) {

        try {
            if (file.exists()) {
                final Map<String, String> params = new HashMap<>();
                params.put("method", "chenggou.file.upload");
                params.put("app_key", "YOUR_APP_KEY");
                params.put("session", token);
                params.put("timestamp", getTimeStamp());
                params.put("format", "json");
                params.put("v", "1.0");
                params.put("sign", signRequest(params, "YOUR_APP_SECRET"));

                // Because this call is synchronous, an exception thrown inside uploadFile1 is
                // caught and printed by the catch below, unlike in the thread-based variants.
                UploadUtil.uploadFile1(activity, file, SosoHttp.CONSUMSO_URL, params, "file_byte", group);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the upload immediately, because subscribe is called here and the method returns void.
     * The caller sees the outcome only through subscriber. The params map is built and signed on
     * the calling thread, before any io work begins, and the anonymous OnSubscribe captures it.
     */
    public void getUpload(final File file, HttpSubscriber<String> subscriber) {
        // Runs on the caller's thread before the parameter map is built and before the io work is
        // scheduled.
        FileUtils.gcAndFinalize();
        final Map<String, String> params = new HashMap<>();
        params.put("method", "chenggou.file.upload");
        params.put("app_key", "YOUR_APP_KEY");
        params.put("session", token);
        params.put("timestamp", getTimeStamp());
        params.put("format", "json");
        params.put("v", "1.0");
        params.put("sign", signRequest(params, "YOUR_APP_SECRET"));

        // Inside call, the parameter named subscriber is the one RxJava supplies, and it shadows
        // the method's HttpSubscriber. Events emitted on it reach the HttpSubscriber on the main
        // thread because of observeOn.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    if (!file.exists()) {
                        // Every failure reaches the subscriber as onError with a non-null
                        // exception. Caught exceptions are also printed below.
                        subscriber.onError(new Exception("upload failed"));
                    } else {
                        // 先压缩图片再上传压缩后的文件
                        String  f = ImageCropUtils.compressImage(file.getAbsolutePath(), "evaluate", 200);
                            // compressImage returns a path string, and a null or empty path is
                            // treated as failure before any network call is made.
                            if (EmptyUtils.isNotEmpty(f)) {
                                // This local file shadows the outer final file. From here on, the
                                // existence check and the upload use the compressed copy, not the
                                // original.
                                File file = new File(f);
                                if (!file.exists()) {
                                    subscriber.onError(new Exception("upload failed"));
                                } else {
                                    // The upload runs synchronously on the io thread. Its return
                                    // value is the only success signal: an empty string becomes
                                    // onError, and a non-empty one is emitted.
                                    String result = UploadUtil.uploadFile(file, SosoHttp.CONSUMSO_URL, params);
                                    if (EmptyUtils.isNotEmpty(result)) {
                                        // onNext is followed directly by onCompleted, so a
                                        // successful run emits exactly one value, the server's
                                        // response string.
                                        subscriber.onNext(result);
                                        subscriber.onCompleted();
                                    } else {
                                        subscriber.onError(new Exception("upload failed"));
                                    }

                                }

                            } else {
                                subscriber.onError(new Exception("upload failed"));
                            }
                    }

                } catch (Exception e) {
                    // Exceptions from compression or upload are printed and passed to
                    // onError, so the Observable always terminates.
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).

                observeOn(AndroidSchedulers.mainThread()).

                subscribe(subscriber);
    }

    /**
     * Bitmap variant of the upload above. A null bitmap fails at once; otherwise the bitmap is
     * compressed to a file and that file is uploaded. Unlike the File variant, this one does not
     * call FileUtils.gcAndFinalize first.
     */
    public void getUpload(final Bitmap bitmap, HttpSubscriber<String> subscriber) {
        final Map<String, String> params = new HashMap<>();
        params.put("method", "chenggou.file.upload");
        params.put("app_key", "YOUR_APP_KEY");
        params.put("session", token);
        params.put("timestamp", getTimeStamp());
        params.put("format", "json");
        params.put("v", "1.0");
        params.put("sign", signRequest(params, "YOUR_APP_SECRET"));
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // The null check runs on the io thread after subscription, so a null bitmap
                    // still reaches the caller through onError rather than as an exception thrown
                    // here.
                    if (bitmap == null) {
                        subscriber.onError(new Exception("upload failed"));
                    } else {
                        // 先压缩图片再上传压缩后的文件
                        String  f = ImageCropUtils.compressImage(bitmap, "evaluate", true, 200.0F);
                        // compressImage for a bitmap also returns a path. An empty result stops
                        // the flow with onError before any upload.
                        if (EmptyUtils.isNotEmpty(f)) {
                            File file = new File(f);

                            if (!file.exists()) {
                                subscriber.onError(new Exception("upload failed"));
                            } else {
                                // The compressed file is uploaded with the same signed params. The
                                // result-string rule is the same as in the File variant: empty
                                // means failure.
                                String result = UploadUtil.uploadFile(file, SosoHttp.CONSUMSO_URL, params);
                                if (EmptyUtils.isNotEmpty(result)) {
                                    subscriber.onNext(result);
                                    subscriber.onCompleted();
                                } else {
                                    subscriber.onError(new Exception("upload failed"));
                                }

                            }

                        } else {
                            subscriber.onError(new Exception("upload failed"));
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Uploads the file as is, without compression, and passes activity and position through to
     * UploadUtil.uploadTopicImg. It applies the same existence check, empty-result check and
     * single onNext/onCompleted pair as getUpload.
     */
    public void uploadTopicImg(final Activity activity, final int position, final File file, HttpSubscriber<String> subscriber) {
        FileUtils.gcAndFinalize();
        final Map<String, String> params = new HashMap<>();
        params.put("method", "chenggou.file.upload");
        params.put("app_key", "YOUR_APP_KEY");
        params.put("session", token);
        params.put("timestamp", getTimeStamp());
        params.put("format", "json");
        params.put("v", "1.0");
        params.put("sign", signRequest(params, "YOUR_APP_SECRET"));
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    if (!file.exists()) {
                        subscriber.onError(new Exception("upload failed"));
                    } else {
                        // position is not read here, only forwarded. Whatever UploadUtil does with
                        // the activity happens on the io thread.
                        String result = UploadUtil.uploadTopicImg(activity, position, file, SosoHttp.CONSUMSO_URL, params);
                        if (EmptyUtils.isNotEmpty(result)) {
                            subscriber.onNext(result);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new Exception("upload failed"));
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * progressUpdateListner is handed to UploadUtil.uploadMedia, which runs on an io scheduler
     * thread. Any progress call it makes from there arrives off the main thread, while the final
     * result still reaches subscriber on the main thread through observeOn.
     */
    public void uploadMedia(final Activity activity, final File file, HttpSubscriber<String> subscriber, final UploadUtil.ProgressUpdateListner progressUpdateListner) {
        FileUtils.gcAndFinalize();
        final Map<String, String> params = new HashMap<>();
        params.put("method", "chenggou.file.upload");
        params.put("app_key", "YOUR_APP_KEY");
        params.put("session", token);
        params.put("timestamp", getTimeStamp());
        params.put("format", "json");
        params.put("v", "1.0");
        params.put("sign", signRequest(params, "YOUR_APP_SECRET"));
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    if (!file.exists()) {
                        subscriber.onError(new Exception("upload failed"));
                    } else {
                        // No compression step is used for media. An empty string from uploadMedia
                        // is reported as failure, just like a missing file.
                        String result = UploadUtil.uploadMedia(activity, file, SosoHttp.CONSUMSO_URL, params, progressUpdateListner);
                        if (EmptyUtils.isNotEmpty(result)) {
                            subscriber.onNext(result);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new Exception("upload failed"));
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public Observable<EventResponse2> getAllTopList(int id, int pagerNumber, int topStatus) {
        // Unlike the event-detail calls, sends no method-name string. Page number and top status
        // go straight through.
        return mSosoService.getAllTopList(id, pagerNumber, topStatus)
                .compose(TransformUtils.<EventResponse2>defaultSchedulers());

    }

    public Observable<EventResponse2> getHistoryTopList(int id, int pagerNumber) {
        return mSosoService.getHistoryTopList(id, pagerNumber)
                .compose(TransformUtils.<EventResponse2>defaultSchedulers());

    }

    public Observable<EventResponse2> eventEnrollById(int eventId, int enrollType, String userPhone) {
        // enrollType and userPhone are sent unchanged, together with the event id.
        return mSosoService.eventEnrollById("soosoa.applyactivity.apply", eventId, enrollType, userPhone)
                .compose(TransformUtils.<EventResponse2>defaultSchedulers());

    }

    public Observable<FriendSelfResponse> getFriendSelf(String userID, String datestyle) {
        // Passes the shared token explicitly. If another method here has set it to "" or null
        // since the last getInstance, that value is what gets sent.
        return mSosoService.getFriendSelf(userID, datestyle, token)
                .compose(TransformUtils.<FriendSelfResponse>defaultSchedulers());

    }

    public Observable<FriendListResponse> getFriendList(String userID, String pagenum) {
        // Also sends the shared field token, between the user id and the page number.
        return mSosoService.getFriendList(userID, token, pagenum)
                .compose(TransformUtils.<FriendListResponse>defaultSchedulers());

    }

    public Observable<FriendDetailResponse> getFriendDetail(String userid, String topdate, String myuserid) {
        // Sends no token; both user ids are supplied by the caller.
        return mSosoService.getFriendDetail(userid, topdate, myuserid)
                .compose(TransformUtils.<FriendDetailResponse>defaultSchedulers());

    }

    public Observable<FriendsResponse> getFriends(String userID, String pagenum) {
        return mSosoService.getFriends(userID, pagenum)
                .compose(TransformUtils.<FriendsResponse>defaultSchedulers());

    }

    public Observable<FriendsAllListResponse> getFriendsAllList(String userID, String topdate, String pagenum) {
        // Reads the token from the cache at call time instead of using the shared field, so it is
        // unaffected by methods that set the field to "" or null.
        return mSosoService.getFriendsAllList(userID, SosoliudaApp.getACache().getAsString("user_token"), topdate, pagenum)
                .compose(TransformUtils.<FriendsAllListResponse>defaultSchedulers());

    }

    public Observable<FriendScoreResponse> giveFriendsScore(String friendsid, String topdate, String score) {
        // Like getFriendsAllList, takes the token straight from the cache, so the score is sent
        // with the current cached session.
        return mSosoService.giveFriendsScore(friendsid, SosoliudaApp.getACache().getAsString("user_token"), topdate, score)
                .compose(TransformUtils.<FriendScoreResponse>defaultSchedulers());

    }

    public Observable<EventResponse2> getEventUserTop(int eventId, String userId, int topstatus) {
        // This overload includes the user id. The two-argument overload below sends only the
        // event, the shared token and topstatus.
        return mSosoService.getEventUserTop(eventId, userId, token, topstatus)
                .compose(TransformUtils.<EventResponse2>defaultSchedulers());
    }

    public Observable<EventResponse2> getEventUserFriendTop(int eventId, String userId, int pageNumber, int topstatus) {
        // Adds paging to the user-specific query and still sends the shared token field.
        return mSosoService.getEventUserFriendTop(eventId, userId, token, pageNumber, topstatus)
                .compose(TransformUtils.<EventResponse2>defaultSchedulers());
    }

    public Observable<EventResponse2> getEventUserTop(int eventId, int topstatus) {
        return mSosoService.getEventUserTop(eventId, token, topstatus)
                .compose(TransformUtils.<EventResponse2>defaultSchedulers());
    }


    public Observable<EventResponse2> getEventTopList(int eventId, int pageNumber) {
        // Sends no token, only the event id and page number.
        return mSosoService.getEventTopList(eventId, pageNumber)
                .compose(TransformUtils.<EventResponse2>defaultSchedulers());
    }

    public Observable<EventResponse2> getAllEventTopList(int eventId, int tag, String userID, int topStatus, int pageNumber) {

        // userID is parsed with Integer.parseInt before any request is built. A null or
        // non-numeric value therefore throws NumberFormatException straight to the caller instead
        // of arriving as onError; for example, "42" is sent as 42.
        return mSosoService.getAllEventTopList(eventId, tag, Integer.parseInt(userID), token, topStatus, pageNumber)
                .compose(TransformUtils.<EventResponse2>defaultSchedulers());
    }

    /**
     * 获取主题列表
     *
     * @param pageindex
     * @param pagesize
     * @return
     */
    public Observable<MallResponseBean> getSubjectsOfMall(int pageindex, int pagesize) {
        // Both page index and page size come from the caller here, unlike most list calls in this
        // class, which fix the size at 10.
        return mMallService.getSubjectsOfMall(pageindex, pagesize)
                .compose(TransformUtils.<MallResponseBean>defaultSchedulers());
    }

    /**
     * 获取主题商品
     *
     * @param pageindex
     * @param subjectid
     * @param orderby
     * @param itemid
     * @return
     */
    public Observable<MallResponseBean> getSubjects(int pageindex, int subjectid, String orderby, int itemid) {
        return mMallService.getSubjects(pageindex, subjectid, orderby, itemid)
                .compose(TransformUtils.<MallResponseBean>defaultSchedulers());
    }

    /**
     * 获取主题商品
     *
     * @param pageindex
     * @param subjectid
     * @param orderby
     * @return
     */
    public Observable<MallResponseBean> getSubjects(int pageindex, int subjectid, String orderby) {
        // Sends "0" as a string item id, which matches a different service overload from the
        // int-taking form above.
        return mMallService.getSubjects(pageindex, subjectid, orderby, "0")
                .compose(TransformUtils.<MallResponseBean>defaultSchedulers());
    }

    /**
     * 获取主题类别
     *
     * @param subjectid
     * @return
     */
    public Observable<ItemCategoryResponse> getItemCategory(int subjectid) {
        return mMallService.getItemCategory(subjectid)
                .compose(TransformUtils.<ItemCategoryResponse>defaultSchedulers());
    }

    /**
     * 获取邀请链接
     *
     * @return
     */
    public Observable<FriendsResponse> getInviteUrl() {
        // The user id is read from the app cache at call time rather than taken as a parameter.
        String userId = SosoliudaApp.getACache().getAsString("user_id");
        return mSosoService.getInviteUrl(userId)
                .compose(TransformUtils.<FriendsResponse>defaultSchedulers());
    }

    /**
     * 获取分享图片
     *
     * @return
     */
    public Observable<StepResponse> getShareImg() {

        // Sends the shared token field as the only argument.
        return mSosoService.getShareImg(token)
                .compose(TransformUtils.<StepResponse>defaultSchedulers());
    }

    /**
     * 订单列表
     *
     * @param page
     * @param serachStr
     * @param orderStatus
     * @return
     */
    public Observable<OrderResponse> getUserOrderList(int page, String serachStr, String orderStatus, String commentStatus, String buyStatus, String goodstype) {
        // Page size is fixed at 10. goodstype is the only extra filter compared with the overload
        // below.
        return mConsumSoService.getOrderList("chenggou.trades.buy.get", page, 10, serachStr, orderStatus, commentStatus, buyStatus, goodstype)
                .compose(TransformUtils.<OrderResponse>defaultSchedulers());
    }

    public Observable<OrderResponse> getUserOrderList(int page, String serachStr, String orderStatus, String commentStatus, String buyStatus) {
        return mConsumSoService.getOrderList("chenggou.trades.buy.get", page, 10, serachStr, orderStatus, commentStatus, buyStatus)
                .compose(TransformUtils.<OrderResponse>defaultSchedulers());
    }

    public Observable<LeaseInfoResponse> getUserLeaseOrderList(int page, String serachStr, String orderStatus, String renteruserid) {
        // Uses a lease lookup method name and passes renteruserid with the search and status
        // filters. Page size is again 10.
        return mConsumSoService.getUserLeaseOrderList("yun.trade.lease.info.find", page, 10, serachStr, orderStatus, renteruserid)
                .compose(TransformUtils.<LeaseInfoResponse>defaultSchedulers());
    }

    public Observable<OrderResponse> getUserLeaseSoldList(int page, String serachStr, String orderStatus, String goodstype) {
        // Requests the sold list rather than the bought list, also with a page size of 10.
        return mConsumSoService.getUserLeaseSoldList("chenggou.trades.sold.get", page, 10, serachStr, orderStatus, goodstype)
                .compose(TransformUtils.<OrderResponse>defaultSchedulers());
    }

    public Observable<OrderResponse> orderCloseById(String orderID, String closeStr) {
        // closeStr is sent with the order id unchanged. No local check is made on either value.
        return mConsumSoService.orderCloseById("chenggou.trade.close", orderID, closeStr)
                .compose(TransformUtils.<OrderResponse>defaultSchedulers());
    }

    public Observable<OrderResponse> orderDeleteById(String tradeid) {
        // Sends the trade id to a recycle-bin method name. No local check is made on the id.
        return mConsumSoService.orderDeleteById("chenggou.trade.recyclebin.put", tradeid)
                .compose(TransformUtils.<OrderResponse>defaultSchedulers());
    }

    /**
     * 单品退款
     *
     * @param orderid
     * @param reason
     * @param remark
     * @param money
     * @param images
     * @param refundtype
     * @return
     */
    public Observable<CreateRefundBean> createRefundOrder(String orderid, String reason, String remark, String money, String images, String refundtype) {
        // All six values are strings sent unchanged. Money and images are not parsed or checked
        // here.
        return mConsumSoService.createRefundOrder("chenggou.trade.refund.create", orderid, reason, remark, money, images, refundtype)
                .compose(TransformUtils.<CreateRefundBean>defaultSchedulers());
    }

    public Observable<CreateRefundBean> updateRefundOrder(String orderrefundid, String reason, String remark, String money, String images, String refundtype) {
        // A resubmission identifies the refund by orderrefundid, whereas createRefundOrder takes
        // the order id.
        return mConsumSoService.updateRefundOrder("yun.trade.refund.resubmit", orderrefundid, reason, remark, money, images, refundtype)
                .compose(TransformUtils.<CreateRefundBean>defaultSchedulers());
    }

    /**
     * 1为撤消申请。2为买家升级退款申请。3退款关闭
     *
     * @param orderrefundid
     * @param status
     * @return
     */
    public Observable<CreateRefundBean> updateRefundChangeprocedure(String orderrefundid, String status) {
        // status is sent as given and not checked against the values listed above.
        return mConsumSoService.updateRefundChangeprocedure("chenggou.trade.refund.changeprocedure", orderrefundid, status)
                .compose(TransformUtils.<CreateRefundBean>defaultSchedulers());
    }

    /**
     * 获取退款订单详情
     *
     * @param orderid
     * @param refundid
     * @return
     */
    public Observable<CreateRefundBean> refundOrderInfo(String orderid, String refundid) {
        // Either or both ids may be supplied; both are forwarded as they are.
        return mConsumSoService.refundOrderInfo("chenggou.trade.refund.get", orderid, refundid)
                .compose(TransformUtils.<CreateRefundBean>defaultSchedulers());
    }

    /**
     * 整单退款
     *
     * @param tradeid
     * @param reason
     * @return
     */
    public Observable<CreateTradeRefundResponse> createRefundMultiOrder(String tradeid, String reason) {
        // Whole-order refund keyed by tradeid. Unlike the single-item form, only a reason is sent.
        return mConsumSoService.createRefundMultiOrder("yun.trade.refund.all.create", tradeid, reason)
                .compose(TransformUtils.<CreateTradeRefundResponse>defaultSchedulers());
    }

    /**
     * 添加退款备注
     *
     * @param refundid 退款唯一ID
     * @param imgs 处理备注中的图片。多个用逗号分隔
     * @param remark
     * @return
     */
    public Observable<CreateRefundBean> refundRemark(String refundid, String imgs, String remark) {
        // imgs is passed through as one string, not split or checked.
        return mConsumSoService.refundRemark("yun.refund.remark.add", refundid, imgs, remark)
                .compose(TransformUtils.<CreateRefundBean>defaultSchedulers());
    }

    /**
     * 订单评价
     *
     * @param orderid
     * @param rateresult
     * @param content
     * @param ratingjson
     * @param imgs
     * @return
     */
    public Observable<PackResponse> orderEvaluate(String orderid, String rateresult, String content, String ratingjson, String imgs) {
        // The shared token field is appended after the rating fields.
        return mConsumSoService.orderEvaluate("yun.buyer.traderate.add", orderid, rateresult, content, ratingjson, imgs, token)
                .compose(TransformUtils.<PackResponse>defaultSchedulers());
    }

    public Observable<PackResponse> orderConfrimById(String tradeid) {
        // Sends only the trade id with the confirm method name.
        return mConsumSoService.orderConfrimById("chenggou.trade.confirm", tradeid)
                .compose(TransformUtils.<PackResponse>defaultSchedulers());
    }

    public Observable<OrderResponse> orderRefundById(int tradeid, String remark, String reason) {
        return mConsumSoService.orderRefundById(null)
                .compose(TransformUtils.<OrderResponse>defaultSchedulers());
    }

    /**
     * 邀请好友列表
     *
     * @param pagenum
     * @return
     */
    public Observable<FriendsShipResponse> getInvataList(int pagenum) {
        // Page size is fixed at 10 for the invite history.
        return mConsumSoService.getInvataList("yun.user.friend.invatehistory.list.get", pagenum, 10)
                .compose(TransformUtils.<FriendsShipResponse>defaultSchedulers());
    }

    public Observable<UserResponse> bulidFriendShip(String targetuserids, int userid, int targetusertype, String targetuseruame) {
        // The public name bulidFriendShip forwards to the service's buildFriendShip with all four
        // values unchanged.
        return mConsumSoService.buildFriendShip("yun.user.friend.relationships.build", targetuserids, userid, targetusertype, targetuseruame)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<FriendsShipResponse> searchUsers(int pagenum, int pagesize, String content) {
        // Page size is supplied by the caller.
        return mSosoService.searchUsers("soosoa.user.searchusers", pagenum, pagesize, content)
                .compose(TransformUtils.<FriendsShipResponse>defaultSchedulers());
    }

    public Observable<WeixinPayResponse> getWXorderId(String tradeids) {
        // Sends the trade ids and the fixed value "APP" twice.
        return mConsumSoService.getWXorderId("chenggou.pay.weixin.unifiedorder", tradeids, "APP", "APP")
                .compose(TransformUtils.<WeixinPayResponse>defaultSchedulers());
    }

    public Observable<WeixinPayResponse> getWXPayParm(String prepayid) {
        // Sends the prepay id with a fixed "APP" value.
        return mConsumSoService.getWXPayParm("yun.pay.weixin.apppayparm.generate", prepayid, "APP")
                .compose(TransformUtils.<WeixinPayResponse>defaultSchedulers());
    }

    public Observable<CashCouponsResponseBean> getCouponsList(boolean hasused, boolean hasexpired) {
        // This overload filters by the two flags; the overload below uses a different method name
        // with paging, user and trade ids.
        return mConsumSoService.getCashCoupons("chenggou.cashcoupon.my.get", hasused, hasexpired)
                .compose(TransformUtils.<CashCouponsResponseBean>defaultSchedulers());

    }

    public Observable<CashCouponsResponseBean> getCouponsList(int pagenum, String userid, String tradeid) {
        // Page size is fixed at 10 for the coupon search.
        return mConsumSoService.getCashCoupons("chenggou.cashcoupon.find", pagenum, 10, userid, tradeid)
                .compose(TransformUtils.<CashCouponsResponseBean>defaultSchedulers());

    }

    public Observable<PackResponse> getACoupon(String cashcouponcatid, String userId) {
        // The user id is passed explicitly, not read from the cache.
        return mConsumSoService.getACoupon("chenggou.cashcoupon.user.receive", cashcouponcatid, userId)
                .compose(TransformUtils.<PackResponse>defaultSchedulers());

    }

    public Observable<CashCouponsResponseBean> getCouponInfos(String cashcouponcatids) {
        // cashcouponcatids is one string forwarded unchanged.
        return mConsumSoService.getCouponInfo("chenggou.cashcoupon.category.get", cashcouponcatids)
                .compose(TransformUtils.<CashCouponsResponseBean>defaultSchedulers());

    }

    /**
     * 获取店铺商品列表
     *
     * @param pagenum
     * @param ids
     * @param shopid
     * @return
     */
    public Observable<GetItemsResponseBean> getGoodsList(int pagenum, String ids, String shopid) {

        // Page size is 10, and a fixed trailing "0" is appended after the shop id.
        return mConsumSoService.getGoodsList("chenggou.items.get", pagenum, 10, ids, shopid, "0")
                .compose(TransformUtils.<GetItemsResponseBean>defaultSchedulers());
    }

    /*按排序规则获取商品列表，不带登录信息*/
    public Observable<GetItemsResponseBean> getPromptGoodsList(int pagenum, String sorts, String itemcatids) {
        // Sets the shared token to "" and then sends that empty value, so this item query carries
        // no session. The field stays "" for every later call that reads it until getInstance
        // reloads it from the cache. "-1", "true" and "0,1" are fixed filter arguments.
        token = "";
        return mConsumSoService.getPromptGoodsList("chenggou.items.get", pagenum, 10, itemcatids, "-1", sorts, "true", "0,1", token, "0")
                .compose(TransformUtils.<GetItemsResponseBean>defaultSchedulers());
    }

    /*推荐商品列表，不带登录信息，分页时pagesize固定为10*/
    public Observable<GetItemsResponseBean> getRecommendGoodsList(int pagenum, String sorts, String shopid, String subjectid, String recommend, String type, String companyid, String shopcatids, String itemcatids, String saletype, String itemstate) {
        // Clears the shared token the same way, even though token is not among the arguments sent
        // here.
        token = "";
        return mConsumSoService.getRecommentGoodsList("chenggou.items.get", pagenum, 10, sorts, shopid, subjectid, recommend, type, companyid, shopcatids, itemcatids, saletype, itemstate)
                .compose(TransformUtils.<GetItemsResponseBean>defaultSchedulers());
    }

    public Observable<GetItemCatsResponseBean> getItemsCat() {
        // Sends a fixed 0 as the only argument after the method name.
        return mConsumSoService.getItemcats("chenggou.itemcats.get", 0)
                .compose(TransformUtils.<GetItemCatsResponseBean>defaultSchedulers());

    }

    public Observable<GetExchangeLimitChooseResponseBean> getPromptList(int pageindex) {
        // Page size is 10, and the shared token field is sent last.
        return mMallService.getPromptList("buyer.exchange.limit.choose.list.get", pageindex, 10, token)
                .compose(TransformUtils.<GetExchangeLimitChooseResponseBean>defaultSchedulers());
    }

    public Observable<GetItemCashCouponResponse> getCouponsOfGoodDatail(String itemid, String termstate) {
        // A fixed Chinese label string is sent as the last argument alongside the item id and
        // termstate.
        return mConsumSoService.getCouponsOfGoodDatail("yun.item.cashcoupon.list.get", itemid, termstate, "店铺通用优惠券")
                .compose(TransformUtils.<GetItemCashCouponResponse>defaultSchedulers());
    }

    public Observable<UserResponse> getCalendarStep(int year, int month) {
        // year and month are sent as ints without range checks.
        return mSosoService.getCalendarStep("soosoa.calender.calendersteps.get", year, month)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<GetExpressTemplateTextResponse> getDeliveryTemplate(String template_id, String city_name) {
        return mMallService.getDeliveryTemplate("buyer.delivery.template.text.get", template_id, city_name)
                .compose(TransformUtils.<GetExpressTemplateTextResponse>defaultSchedulers());
    }

    public Observable<GetOrderAmountResponseBean> getMoney(String items, String deliverytype, String integral, String address, String promotionsactivitiesidinshop, String giftsjson, String cashcouponid, String provinceid, String cityid, String areaid, String townid) {
        // Forwards all eleven caller strings in order, followed by the shared token field.
        return mConsumSoService.getMoney("yun.order.precreate.amount", items, deliverytype, integral, address, promotionsactivitiesidinshop, giftsjson, cashcouponid, provinceid, cityid, areaid, townid, token)
                .compose(TransformUtils.<GetOrderAmountResponseBean>defaultSchedulers());
    }


    public Observable<TradeFailedBean> turnToGetTradeErrorInfo(String suberrmsg) {
        // The error message is the only argument sent.
        return mMallService.turnToGetTradeErrorInfo(suberrmsg)
                .compose(TransformUtils.<TradeFailedBean>defaultSchedulers());
    }

    public Observable<GoodFavoriteResponse> setGoodLike(String itemid) {
        // Like setGoodUnlike below, sends the item id plus the shared token field.
        return mConsumSoService.setGoodLike("yun.item.favorites.add", itemid, token)
                .compose(TransformUtils.<GoodFavoriteResponse>defaultSchedulers());
    }

    public Observable<GoodFavoriteResponse> setGoodUnlike(String itemid) {
        return mConsumSoService.setGoodUnlike("yun.item.favorites.delete", itemid, token)
                .compose(TransformUtils.<GoodFavoriteResponse>defaultSchedulers());
    }

    public Observable<GoodFavoriteResponse> getFavorites(int pagenum) {
        // The argument order is page size 10 first, then the page number, which differs from the
        // list calls above.
        return mConsumSoService.getFavorites("yun.item.favorites.get", 10, pagenum, token)
                .compose(TransformUtils.<GoodFavoriteResponse>defaultSchedulers());
    }

    public Observable<GoodFavoriteResponse> addBrowseRecord(String itemid) {
        // Records a view by item id with the shared token field.
        return mConsumSoService.addBrowseRecord("yun.item.browse.record.add", itemid, token)
                .compose(TransformUtils.<GoodFavoriteResponse>defaultSchedulers());
    }

    public Observable<GoodFavoriteResponse> getBrowseRecords(int pageNo) {
        // Page size is 10, again placed before the page number.
        return mConsumSoService.getBrowseRecords("yun.item.browse.record.list", 10, pageNo, token)
                .compose(TransformUtils.<GoodFavoriteResponse>defaultSchedulers());
    }

    public Observable<RedDetailResponse> getRedDetail(int pageNo, int red_enve_id) {
        // Page size here is 20, not 10.
        return mConsumSoService.getRedDetail("yun.game.redpackets.distribution.detail.list", 20, pageNo, red_enve_id, token)
                .compose(TransformUtils.<RedDetailResponse>defaultSchedulers());
    }


    public Observable<GetItemsResponseBean> turnToGetSearchItemsResult(int pagenum, String itemTitle, String sortRule, String itemCatIds, String companyIds, String typeString, String itemstate) {
        // Unlike most methods here, the returned Observable gets no TransformUtils scheduler
        // compose. It sends the shared token and a fixed trailing "0".
        return mConsumSoService.turnToGetSearchItemsResult("chenggou.items.get", pagenum, 10, itemTitle, sortRule, itemCatIds, companyIds, typeString, itemstate, token, "0");
    }

    public Observable<GetItemsResponseBean> turnToGetSearchItemsResult2(int pagenum, String itemTitle, String sortRule, String itemCatIds, String companyIds, String typeString, String itemstate, String shopid, String
            subjectid, String recommend, String shopcatids, String saletype, String seller_auth_type, String is_associate_customer) {
        // Also has no scheduler compose. The fourteen caller values are sent around the shared
        // token and a fixed "0".
        return mConsumSoService.turnToGetSearchItemsResult2("chenggou.items.get", pagenum, 10, itemTitle, sortRule, itemCatIds, companyIds, typeString, itemstate, token, "0", shopid, subjectid, recommend, shopcatids, saletype, seller_auth_type, is_associate_customer);
    }

    /**
     * 不带登录信息查询商品列表
     *
     * @param pagenum
     * @param sorts
     * @param type
     * @param itemstate
     * @return
     */
    public Observable<GetItemsResponseBean> getToy(int pagenum, String sorts, String type, String itemstate, String shopid, String subjectid, String recommend, String companyid, String shopcatids, String itemcatids,
                                                   String saletype, String propids) {
        // Clears the shared token to "", sends it empty, and returns without a scheduler compose.
        // Later calls that read the field also see "" until getInstance runs.
        token = "";
        return mConsumSoService.getToy("chenggou.items.get", pagenum, 10, sorts, type, itemstate, shopid, subjectid, recommend, companyid, shopcatids, itemcatids, saletype, token, "0", propids);
    }


    public Observable<GetCompanyIdForSearchResponse> turnToGetCompanyIdForSearch() {
        // Sends no arguments at all.
        return mSosoService.turnToGetCompanyIdForSearch()
                .compose(TransformUtils.<GetCompanyIdForSearchResponse>defaultSchedulers());

    }

    public Observable<GiftBagDetailListResponse> turnToGetGoodyBaglist(int page) {
        // Page size is fixed at 10.
        return mSosoService.turnToGetGoodyBaglist("soosoa.locationbaidu.goodybaglist.get", page, 10)
                .compose(TransformUtils.<GiftBagDetailListResponse>defaultSchedulers());

    }

    /**
     * 获取钱包明细
     *
     * @param userid
     * @param end_time
     * @return
     */
    public Observable<WalletDetailBean> getWelletDetailList(String userid, int pagesize, int pageNum, String end_time) {
        // The argument before end_time is always sent as "".
        return mConsumSoService.getWelletDetailList("yun.payment.orders.list.get", userid, pagesize, pageNum, "", end_time)
                .compose(TransformUtils.<WalletDetailBean>defaultSchedulers());
    }


    public Observable<CategoryBean> getCategory(String catids) {
        // Uses the same method name as getCouponInfos but expects a CategoryBean response.
        return mConsumSoService.getCategory("chenggou.cashcoupon.category.get", catids)
                .compose(TransformUtils.<CategoryBean>defaultSchedulers());
    }

    /**
     * 获取钱包收入金额
     *
     * @param userid
     * @param start_time
     * @param end_time
     * @return
     */
    public Observable<PriceBean> getWelletDetailListPrice(String userid, String start_time, String end_time) {
        // The user id and both time bounds are sent as the caller passes them.
        return mConsumSoService.getWelletDetailListPrice("yun.pay.payment.bill.statistics.get", userid, start_time, end_time)
                .compose(TransformUtils.<PriceBean>defaultSchedulers());
    }

    /**
     * 上传轨迹记录，只有type为"1"时才上传步数
     *
     * @param list
     * @param stepstarttime
     * @param stependtime
     * @param startpoint
     * @param endpoint
     * @param distance
     * @param type
     * @param islnternational
     * @param stepcount
     * @return
     */
    public Observable<BaiDuMapBean> addBaiduMapTrack(String list, String stepstarttime, String stependtime, String startpoint, String endpoint, String distance, String type, String islnternational, String stepcount) {
        // stepcount1 stays "" unless type equals "1". For example, type "2" with stepcount "3000"
        // sends "", while type "1" sends "3000". type must be non-null because equals is called on
        // it.
        String stepcount1 = "";
        if (type.equals("1")) {
            stepcount1 = stepcount;
        }
        // The user id comes from the app cache, not from a parameter.
        return mSosoService.addBaiduMapTrack("soosoa.locationbaidu.addrecord", SosoliudaApp.getACache().getAsString("user_id"), list, stepstarttime, stependtime, startpoint, endpoint, distance, type, islnternational, stepcount1)
                .compose(TransformUtils.<BaiDuMapBean>defaultSchedulers());
    }

    /* 上传计划路线记录，isexchang为true时记为已兑换("1")，否则为"0" */
    public Observable<BaiDuMapBean> addBaiduMapTrack2(String id, String list, String startpoint, String endpoint, String type, String maptype, String islnternational, String distance, boolean isexchang, String passespoint) {
        // Maps the flag to the string the request carries: true becomes "1", false stays "0".
        String isexchanged = "0";
        if (isexchang) {
            isexchanged = "1";
        }
        // Two empty strings are sent right after list, and the user id again comes from the cache.
        return mSosoService.addBaiduMapTrack2("soosoa.locationbaidu.addplanrecord", SosoliudaApp.getACache().getAsString("user_id"), id, list, "", "", startpoint, endpoint, distance, type, islnternational, maptype, isexchanged, passespoint)
                .compose(TransformUtils.<BaiDuMapBean>defaultSchedulers());
    }

    public Observable<AliyunSTSInfoResponse> getAliCloudAuthInfo() {
        // Composes TransformUtils.all_io() instead of the defaultSchedulers() used elsewhere, so
        // subscribers should not assume the same delivery thread as the other calls.
        return mConsumSoService.getAliCloudAuthInfo("yun.aliyun.sts.info.get")
                .compose(TransformUtils.<AliyunSTSInfoResponse>all_io());

    }

    public Observable<CustomerServiceOnlineResponseBean> getCustomerserviceOnlineInfo(String shopId) {
        // The shop id is forwarded as is.
        return mConsumSoService.getCustomerserviceOnlineInfo("yun.permission.customerservice.online.info.get", shopId)
                .compose(TransformUtils.<CustomerServiceOnlineResponseBean>defaultSchedulers());

    }

    /**
     * Callback used by getUploadGroupSynthesizerAvatar. resultData receives a string from
     * UploadUtil on whichever thread UploadUtil calls it.
     */
    public interface AvatarCallBack {
        void resultData(String str);
    }


}
