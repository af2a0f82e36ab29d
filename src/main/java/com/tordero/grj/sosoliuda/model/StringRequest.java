/*
 * Wraps the three Retrofit services from SosoHttp, fetched once when the single instance is built,
 * in one method per backend call. getInstance re-reads "user_token" from the app cache into the
 * shared static token on each call, and the methods read that field while building a request, so a
 * token changed by login or logout reaches only requests made through a later getInstance call.
 * Each method passes its route constant first, fills fixed page sizes, literals and nulls for
 * fields it leaves empty, and composes TransformUtils.defaultSchedulers onto the result.
 * UpdateDynamicWall also reshapes its answer before that step.
 */
package com.tordero.grj.sosoliuda.model;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.bean.AdBean;
import com.tordero.grj.sosoliuda.model.bean.AddGiftAddressBean;
import com.tordero.grj.sosoliuda.model.bean.AddLikeBean;
import com.tordero.grj.sosoliuda.model.bean.AddReplyBean;
import com.tordero.grj.sosoliuda.model.bean.AddReplyLikeBean;
import com.tordero.grj.sosoliuda.model.bean.AddSubjectBean;
import com.tordero.grj.sosoliuda.model.bean.AddressResponse;
import com.tordero.grj.sosoliuda.model.bean.AgencyAddResponse;
import com.tordero.grj.sosoliuda.model.bean.AgencyDetailGetResponse;
import com.tordero.grj.sosoliuda.model.bean.AgencyPayIdGetResponse;
import com.tordero.grj.sosoliuda.model.bean.AgencyRefuseResponse;
import com.tordero.grj.sosoliuda.model.bean.AliPayResponse;
import com.tordero.grj.sosoliuda.model.bean.AppAboutInfo;
import com.tordero.grj.sosoliuda.model.bean.BaiDuMapBean;
import com.tordero.grj.sosoliuda.model.bean.BaseBean;
import com.tordero.grj.sosoliuda.model.bean.BoolResultResponseBean;
import com.tordero.grj.sosoliuda.model.bean.CarRestrictionDataResponse;
import com.tordero.grj.sosoliuda.model.bean.CarouselBean;
import com.tordero.grj.sosoliuda.model.bean.CashCouponsResponseBean;
import com.tordero.grj.sosoliuda.model.bean.ChatListOnServerResponse;
import com.tordero.grj.sosoliuda.model.bean.CirSpaceGenBean;
import com.tordero.grj.sosoliuda.model.bean.CircleSignResponse;
import com.tordero.grj.sosoliuda.model.bean.CircleSpaceBean;
import com.tordero.grj.sosoliuda.model.bean.CircleSpaceDetail;
import com.tordero.grj.sosoliuda.model.bean.CircleSpaceGenDetail;
import com.tordero.grj.sosoliuda.model.bean.ClassificationBean;
import com.tordero.grj.sosoliuda.model.bean.ConversationGroupInfoBean;
import com.tordero.grj.sosoliuda.model.bean.ConversationGroupMemberListBean;
import com.tordero.grj.sosoliuda.model.bean.CreateRefundBean;
import com.tordero.grj.sosoliuda.model.bean.CurrentStepListBean;
import com.tordero.grj.sosoliuda.model.bean.DaShangMaxResponse;
import com.tordero.grj.sosoliuda.model.bean.DashangResponse;
import com.tordero.grj.sosoliuda.model.bean.DashangResponseSure;
import com.tordero.grj.sosoliuda.model.bean.DelAdvert;
import com.tordero.grj.sosoliuda.model.bean.DelMapAdvert;
import com.tordero.grj.sosoliuda.model.bean.DelReplyBean;
import com.tordero.grj.sosoliuda.model.bean.DeleteSubjectBean;
import com.tordero.grj.sosoliuda.model.bean.DepositResponse;
import com.tordero.grj.sosoliuda.model.bean.DiaryDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.DynamicResponseBean;
import com.tordero.grj.sosoliuda.model.bean.EventResponse2;
import com.tordero.grj.sosoliuda.model.bean.FriendRankListResponse;
import com.tordero.grj.sosoliuda.model.bean.FriendScoreResponse;
import com.tordero.grj.sosoliuda.model.bean.FriendTotalRankResponse;
import com.tordero.grj.sosoliuda.model.bean.GetExpressFeePriceResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GetGroupResponse;
import com.tordero.grj.sosoliuda.model.bean.GetItemBookListResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GetItemEvaluateResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GetPaymentOrderDetailResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GetPropertyListResponse;
import com.tordero.grj.sosoliuda.model.bean.GetSubjectListBean;
import com.tordero.grj.sosoliuda.model.bean.GetTradeCountResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GiftBean;
import com.tordero.grj.sosoliuda.model.bean.GiftOrderBean;
import com.tordero.grj.sosoliuda.model.bean.GoodDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.GroupByCategoryResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GroupFindReponse;
import com.tordero.grj.sosoliuda.model.bean.GroupHomeInfoResponse;
import com.tordero.grj.sosoliuda.model.bean.GroupListResponse;
import com.tordero.grj.sosoliuda.model.bean.GroupRanklistResponse;
import com.tordero.grj.sosoliuda.model.bean.GroupSearchResponse;
import com.tordero.grj.sosoliuda.model.bean.GroupUserResponse;
import com.tordero.grj.sosoliuda.model.bean.GroupsVerifyResponse;
import com.tordero.grj.sosoliuda.model.bean.HotSearchKeyWordResponseBean;
import com.tordero.grj.sosoliuda.model.bean.LeaseInfoResponse;
import com.tordero.grj.sosoliuda.model.bean.MapadvertBean;
import com.tordero.grj.sosoliuda.model.bean.MapadvertRequest;
import com.tordero.grj.sosoliuda.model.bean.MoveTrackResponse;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse;
import com.tordero.grj.sosoliuda.model.bean.MyGroupInfoResponse;
import com.tordero.grj.sosoliuda.model.bean.MyGroupListResponseBean;
import com.tordero.grj.sosoliuda.model.bean.NewGiftRequestBean;
import com.tordero.grj.sosoliuda.model.bean.NumberResultResponseBean;
import com.tordero.grj.sosoliuda.model.bean.OrderResponse;
import com.tordero.grj.sosoliuda.model.bean.PackResponse;
import com.tordero.grj.sosoliuda.model.bean.PayaccountBean;
import com.tordero.grj.sosoliuda.model.bean.PhysicalStoreListResponse;
import com.tordero.grj.sosoliuda.model.bean.PulishinfoBean;
import com.tordero.grj.sosoliuda.model.bean.QjmTypeDetailBean;
import com.tordero.grj.sosoliuda.model.bean.RecoverMapadvert;
import com.tordero.grj.sosoliuda.model.bean.RedDetailListResponse;
import com.tordero.grj.sosoliuda.model.bean.RedDetailSelfResponse;
import com.tordero.grj.sosoliuda.model.bean.RedDetailSendResponse;
import com.tordero.grj.sosoliuda.model.bean.ReplyUserListBean;
import com.tordero.grj.sosoliuda.model.bean.RequestGroupUserResponse;
import com.tordero.grj.sosoliuda.model.bean.RongyunResponse;
import com.tordero.grj.sosoliuda.model.bean.ScoreListBean;
import com.tordero.grj.sosoliuda.model.bean.SearchSubjectBean;
import com.tordero.grj.sosoliuda.model.bean.ServiceTimeResponse;
import com.tordero.grj.sosoliuda.model.bean.SetReplyVisibilityBean;
import com.tordero.grj.sosoliuda.model.bean.ShareInfoResponse;
import com.tordero.grj.sosoliuda.model.bean.ShopResponse;
import com.tordero.grj.sosoliuda.model.bean.ShoppingCartResponse;
import com.tordero.grj.sosoliuda.model.bean.SoSrchChatListResponse;
import com.tordero.grj.sosoliuda.model.bean.SoSrchChatLogListResponse;
import com.tordero.grj.sosoliuda.model.bean.SoSrchFriendListResponse;
import com.tordero.grj.sosoliuda.model.bean.SoSrchGroupListResponse;
import com.tordero.grj.sosoliuda.model.bean.SoSrchListResponse;
import com.tordero.grj.sosoliuda.model.bean.StepResponse;
import com.tordero.grj.sosoliuda.model.bean.StringResultResponseBean;
import com.tordero.grj.sosoliuda.model.bean.SubjectGoodsBean;
import com.tordero.grj.sosoliuda.model.bean.SubjectListBean;
import com.tordero.grj.sosoliuda.model.bean.SubjectReplyListBean;
import com.tordero.grj.sosoliuda.model.bean.TopicAuthorizeBean;
import com.tordero.grj.sosoliuda.model.bean.TopicDetailBean;
import com.tordero.grj.sosoliuda.model.bean.TopicLikeListBean;
import com.tordero.grj.sosoliuda.model.bean.ToyBean;
import com.tordero.grj.sosoliuda.model.bean.ToyListBean;
import com.tordero.grj.sosoliuda.model.bean.TradeResponse;
import com.tordero.grj.sosoliuda.model.bean.TrajListResponse;
import com.tordero.grj.sosoliuda.model.bean.TrajPlanListResponse;
import com.tordero.grj.sosoliuda.model.bean.UpdateSubjectBean;
import com.tordero.grj.sosoliuda.model.bean.UserBindCodeBean;
import com.tordero.grj.sosoliuda.model.bean.UserIncomeBean;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.bean.WalkDayBean;
import com.tordero.grj.sosoliuda.model.bean.WalkTotalBean;
import com.tordero.grj.sosoliuda.model.bean.WalletInfoResponse;
import com.tordero.grj.sosoliuda.model.util.HttpHelp;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.model.util.TransformUtils;
import com.tordero.grj.sosoliuda.ui.conversation.RedHttpBean;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * The screens' access point for the backend: each method sends one router method (the constants
 * of HttpHelp) through the Retrofit services of SosoHttp, with the session token the app keeps
 * in its cache, and delivers the parsed bean on the main thread.
 */
public class StringRequest extends HttpHelp {
    /**
     * All three service fields are assigned only in the constructor, so they keep whatever
     * SosoHttp returned when the singleton was first built.
     */
    private ConsumSoService mConsumSoService;
    private SosoService mSosoService;
    private MallService mMallService;

    /**
     * Private, so the holder below makes the only instance.
     */
    private StringRequest() {
        mConsumSoService = SosoHttp.getInstance().getConsumSoService();
        mSosoService = SosoHttp.getInstance().getSosoService();
        mMallService = SosoHttp.getInstance().getMallService();
    }

    private static class SingletonHolder {
        /**
         * Built the first time SingletonHolder is touched; class initialisation runs once under
         * the JVM's lock, so callers racing on the first getInstance still share one instance.
         */
        static StringRequest stringRequest = new StringRequest();
    }

    public static StringRequest getInstance() {
        // Refreshed before every return because token is static state shared by all methods: a
        // StringRequest kept from before a login would still send the old token until getInstance
        // is called again.
        token = SosoliudaApp.getACache().getAsString("user_token");
        return SingletonHolder.stringRequest;
    }

    private static String getDeviceId() {
        // Read through the application instance, so it depends on SosoliudaApp.onCreate having
        // run; the password, phone, token and oauth login calls and registration send this as the
        // device id.
        return Settings.Secure.getString(SosoliudaApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public Observable<AppAboutInfo> GetAppAbout() {
        // Takes no route constant and no token argument, unlike most calls here; getappserverurl
        // is built the same way.
        return mSosoService.GetAppAbout()
                .compose(TransformUtils.<AppAboutInfo>defaultSchedulers());
    }

    public Observable<BaseBean<ScoreListBean.DayList.ScoreTypeList>> GetScoreDetailsList(String day, int pageNum, int scoreType, int category, int direction, String isstatistics) {
        // Sends the cached token first, then a fixed page size of 20, as GetScoreList does,
        // against 10 for most lists in this class.
        return mSosoService.GetScoreDetailsList(token, day, 20, pageNum, scoreType, category, direction, isstatistics)
                .compose(TransformUtils.<BaseBean<ScoreListBean.DayList.ScoreTypeList>>defaultSchedulers());
    }

    public Observable<BaseBean<ScoreListBean>> GetScoreList(int pageNum, int direction) {
        // Page size 20 with the caller's page number and direction; both arrive as ints and go out
        // unchanged.
        return mSosoService.GetScoreList(token, 20, pageNum, direction)
                .compose(TransformUtils.<BaseBean<ScoreListBean>>defaultSchedulers());
    }

    public Observable<RedDetailSendResponse> SendRedDetailList(String pagenum, String issuinguserid) {
        // The page number stays a string and the page size is the literal "10"; issuinguserid
        // picks whose sent packets are listed.
        return mConsumSoService.SendRedDetailList(YUN_GAME_REDPACKETS_LIST_GET, token, pagenum, "10", issuinguserid)
                .compose(TransformUtils.<RedDetailSendResponse>defaultSchedulers());
    }

    /**
     * The edit of SubjectPublishActivity2, whose caller reads a PackResponse: the number_result of
     * the edit's answer is handed on in one.
     */
    public Observable<PackResponse> UpdateDynamicWall(String topic_id, String title, String content, String location, String user_ids, String tag_json, String file_json, String is_all_see, String istopical) {
        // The edit's answer is copied into a fresh PackResponse before the schedulers are
        // composed. With no number_result_response the pack goes out with that field null, so
        // callers must check it; otherwise the number is turned to text with String.valueOf, e.g.
        // 3 becomes "3". The request itself is the same as updateSubjectNew.
        return mSosoService.updateSubjectNew(DYNAMICWALL_TOPICAL_UPDATE_NEW, token, topic_id, title, content, location, user_ids, tag_json, file_json, is_all_see, istopical)
                .map(new Func1<UpdateSubjectBean, PackResponse>() {
                    @Override
                    public PackResponse call(UpdateSubjectBean answer) {
                        PackResponse pack = new PackResponse();
                        if (answer.number_result_response != null) {
                            pack.number_result_response = new PackResponse.NumberResponse();
                            pack.number_result_response.number_result = String.valueOf(answer.number_result_response.number_result);
                        }
                        return pack;
                    }
                })
                .compose(TransformUtils.<PackResponse>defaultSchedulers());
    }

    public Observable<PackResponse> addBookItem(String itemid, String skuid, String quantity, String mobile, String bookername) {
        // No token argument; the booker's mobile and name travel with the item, SKU and quantity.
        return mConsumSoService.addBookItem(URL_ADD_ITEM_BOOK, itemid, skuid, quantity, mobile, bookername)
                .compose(TransformUtils.<PackResponse>defaultSchedulers());
    }

    public Observable<UserResponse> addDiary(String authid, String title, String imgurl, String content, String diarydate) {
        // The caller's authid identifies the writer instead of the token; the date is sent as the
        // caller formatted it.
        return mSosoService.addDiary(ADD_DIARY, authid, title, imgurl, content, diarydate)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<DynamicResponseBean> addDynamicComment(String commenttext, String userid, String touserid, String topicalid, String parentid, String commentid, String showpeople, String showpeoplecount, String showtype, String typeid, String topicaluserid, String topicaltitle) {
        // Twelve caller fields follow the token in the order given; parentid and commentid place
        // the comment in a thread.
        return mSosoService.addDynamicComment(DYNAMICWALL_COMMENT_ADD, token, commenttext, userid, touserid, topicalid, parentid, commentid, showpeople, showpeoplecount, showtype, typeid, topicaluserid, topicaltitle)
                .compose(TransformUtils.<DynamicResponseBean>defaultSchedulers());
    }

    public Observable<DynamicResponseBean> addDynamicWall(String imageurls, String detail, String locationname, String userid, String topicaltype, String redpacketsid, String typeid, String showpeople, String showpeoplecount, String showtype, String topicalid) {
        // The short form sends null as the last field, allfileorder; the overload below passes the
        // caller's value there instead.
        return mSosoService.addDynamicWall(DYNAMICWALL_TOPICAL_ADD, token, imageurls, detail, locationname, userid, topicaltype, redpacketsid, typeid, showpeople, showpeoplecount, showtype, topicalid, null)
                .compose(TransformUtils.<DynamicResponseBean>defaultSchedulers());
    }

    public Observable<DynamicResponseBean> addDynamicWall(String imageurls, String detail, String locationname, String userid, String topicaltype, String redpacketsid, String typeid, String showpeople, String showpeoplecount, String showtype, String topicalid, String allfileorder) {
        // Same route and service method as the short form, with allfileorder filled in.
        return mSosoService.addDynamicWall(DYNAMICWALL_TOPICAL_ADD, token, imageurls, detail, locationname, userid, topicaltype, redpacketsid, typeid, showpeople, showpeoplecount, showtype, topicalid, allfileorder)
                .compose(TransformUtils.<DynamicResponseBean>defaultSchedulers());
    }

    public Observable<DynamicResponseBean> addDynamicWallFromXanaShare(String title, String detail, String imageurls, String locationname, String latitude, String longitude, String url, String rmarks) {
        // Latitude, longitude and url go out as strings, exactly as the caller built them.
        return mSosoService.addDynamicWallFromXanaShare(DYNAMICWALL_TOPICAL_SHARE_ADD, token, title, detail, imageurls, locationname, latitude, longitude, url, rmarks)
                .compose(TransformUtils.<DynamicResponseBean>defaultSchedulers());
    }

    public Observable<GroupHomeInfoResponse> addFriendToGroup(String groupid, String targetuserid, String typeid) {
        // typeid is passed through unchanged with the group and the invited user.
        return mSosoService.addFriendToGroup(USER_INVITE_FRIEND_TO_GROUP, token, groupid, targetuserid, typeid)
                .compose(TransformUtils.<GroupHomeInfoResponse>defaultSchedulers());
    }

    public Observable<AddGiftAddressBean> addGiftAddress(String tradeid, String realname, String mobile, String address, String provinceid, String cityid, String areaid, String townid) {
        // Sends the address both as text and as province, city, area and town ids, keyed to the
        // trade it belongs to.
        return mSosoService.addGiftAddress(ADD_ADDRESS, token, tradeid, realname, mobile, address, provinceid, cityid, areaid, townid)
                .compose(TransformUtils.<AddGiftAddressBean>defaultSchedulers());
    }

    public Observable<PackResponse> addGoodsToShoppingCard(String itemid, String quantity, String skuid) {
        // A null goes in the slot between skuid and the token, which comes last here rather than
        // first.
        return mConsumSoService.addGoodsToShoppingCard(URL_ADD_SHOPPINGCART, itemid, quantity, skuid, null, token)
                .compose(TransformUtils.<PackResponse>defaultSchedulers());
    }

    public Observable<MapadvertBean> addMapadvert(MapadvertRequest bean) {
        // Most fields come through the bean's getters; isneedshowother, counttime and jsondata are
        // read as public fields. No token argument is sent.
        return mSosoService.addMapadvert(MAPADVERT_ADD, bean.getImg(), bean.getActivityTitle(), bean.getDetail(), bean.getLatitude(), bean.getLongitude(), bean.getOneClassification(), bean.getTwoClassification(), bean.getOriginalPrice(), bean.getSellPrice(), bean.getFreight(), bean.getPostType(), bean.getPublisherPhone(), bean.getLocationNam(), bean.isneedshowother, bean.counttime, bean.jsondata)
                .compose(TransformUtils.<MapadvertBean>defaultSchedulers());
    }

    public Observable<MoveTrackResponse> addMoveTrackPermission(String isshowmovementtrack, String showstarttime, String showendtime, String showpeopletypeid, String groupids) {
        // The track permission is set by show flag, a start and end time, a people type and group
        // ids, all as strings.
        return mSosoService.addMoveTrackPermission(PERMISSION_TRACK_ADD, token, isshowmovementtrack, showstarttime, showendtime, showpeopletypeid, groupids)
                .compose(TransformUtils.<MoveTrackResponse>defaultSchedulers());
    }

    public Observable<AddSubjectBean> addNewDynamicWall(String parent_id, String title, String content, String location, String user_ids, String tag_json, String file_json, String is_all_see, String istopical) {
        // Sends exactly what addSubejectNew sends: route SUBJECT_TOPICAL_ADD_NEW with the token
        // and the same nine fields.
        return mSosoService.addDynamicWallNew(SUBJECT_TOPICAL_ADD_NEW, token, parent_id, title, content, location, user_ids, tag_json, file_json, is_all_see, istopical)
                .compose(TransformUtils.<AddSubjectBean>defaultSchedulers());
    }

    public Observable<UserResponse> addRed(RedHttpBean bean) {
        // RedHttpBean's fields are laid out in the service's order, with null in the slot after
        // currency and before latitude; no token argument.
        return mSosoService.addRed(YUN_LOCATION_REDPACKETS_ADD, bean.batchno, bean.remark, bean.modeofdistribution, bean.redenvelopefunds,
                bean.totalquantity, bean.totalamount, bean.overmoney, bean.onlinemoney, bean.receivingpersonnel, bean.paymentattach,
                bean.currency, null, bean.latitude, bean.longitude)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<AddSubjectBean> addSubejectNew(String parent_id, String title, String content, String location, String user_ids, String tag_json, String file_json, String is_all_see, String istopical) {
        // Identical request to addNewDynamicWall.
        return mSosoService.addDynamicWallNew(SUBJECT_TOPICAL_ADD_NEW, token, parent_id, title, content, location, user_ids, tag_json, file_json, is_all_see, istopical)
                .compose(TransformUtils.<AddSubjectBean>defaultSchedulers());
    }

    public Observable<PackResponse> addSubject(String parentid, String topicalid, String title, String detail, String locationname, String authid, String tag, String imageurls, String showpeople, int istopical) {
        // topicalid goes to the service ahead of parentid, the reverse of this method's parameter
        // order; istopical stays an int.
        return mSosoService.addSubject(ADD_SUBJECT_TO_LIUDA, token, topicalid, parentid, title, detail, locationname, authid, tag, imageurls, showpeople, istopical)
                .compose(TransformUtils.<PackResponse>defaultSchedulers());
    }

    public Observable<WalletInfoResponse> addUserBankCrad(String realname, String bankname, String banknum, String phone, String payaccountid) {
        // The card is tied to payaccountid along with the holder's real name and phone.
        return mConsumSoService.addUserBankCrad(CHENGGOU_PAY_USERBANKCARD_ADD, token, realname, bankname, banknum, phone, payaccountid)
                .compose(TransformUtils.<WalletInfoResponse>defaultSchedulers());
    }

    public Observable<AgencyAddResponse> applyAgentPay(String authid, String orderid, String paymentagencyid) {
        // authid, order id and the agency id are sent without the token.
        return mSosoService.applyAgentPay(APPLAY_AGENT_PAY, authid, orderid, paymentagencyid)
                .compose(TransformUtils.<AgencyAddResponse>defaultSchedulers());
    }

    public Observable<WalletInfoResponse> applyWithDraw(String bankcardid, String money, String paypassword, String tradenum) {
        // The amount is a string, so its format is the caller's; the pay password and trade number
        // ride in the same request.
        return mConsumSoService.applyWithDraw(CHENGGOU_PAY_WITHDRAWALS_APPLY, token, bankcardid, money, paypassword, tradenum)
                .compose(TransformUtils.<WalletInfoResponse>defaultSchedulers());
    }

    public Observable<UserResponse> bindMobilePhone(String phone, String code) {
        // No token argument: the phone and its code are all that is sent.
        return mConsumSoService.bindMobilePhone(MOBILEPHONE_BIND, phone, code)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<RongyunResponse> chatlogList(String msguid) {
        // Count fixed at 10 messages around msguid.
        return mConsumSoService.chatlogList(CHATLOG_LIST, msguid, 10)
                .compose(TransformUtils.<RongyunResponse>defaultSchedulers());
    }

    public Observable<RongyunResponse> chatlogList2(long lastitemtime, String touserid, String channeltype, String mode) {
        // lastitemtime goes out as a long with a fixed size of 10; mode and channeltype pass
        // through.
        return mConsumSoService.chatlogList2(CHATLOG_LIST2, lastitemtime, 10, touserid, channeltype, mode)
                .compose(TransformUtils.<RongyunResponse>defaultSchedulers());
    }

    public Observable<WalletInfoResponse> checkBankCardSecurity(String acctname, String acctpan, String certid, String phonenum) {
        return mConsumSoService.checkBankCardSecurity(YUN_IM_THIRD_BANKCARD_SECURITY_GET, token, acctname, acctpan, certid, phonenum)
                .compose(TransformUtils.<WalletInfoResponse>defaultSchedulers());
    }

    public Observable<UserResponse> checkCode(String code, String userflag) {
        // userflag goes with the code, with no token argument.
        return mConsumSoService.checkCode(CHECK_CODE, code, userflag)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<UserResponse> checkPayPassword(String password) {
        return mConsumSoService.checkPayPassword(YUN_USER_PAYPASSWORD_VERIFY, token, password)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<UserResponse> checkUserSign() {
        // Takes no arguments beyond the route.
        return mConsumSoService.checkUserSign(CHECK_USER_SIGN)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<AgencyPayIdGetResponse> closeOtherPay(String id, String authid) {
        // Closes by id and authid; the answer type matches generateOtherPay's.
        return mSosoService.closeOtherPay(APPLAY_CLOSE_FRIEND_PAY, id, authid)
                .compose(TransformUtils.<AgencyPayIdGetResponse>defaultSchedulers());
    }

    public Observable<UserResponse> creatLeasePayment(String leaseid, String overmoney, String onlinemoney, String ext) {
        // Splits the lease payment into wallet (over) and online amounts, both strings from the
        // caller.
        return mConsumSoService.creatLeasePayment(LEASE_PAYMENT_CREATE, leaseid, overmoney, onlinemoney, ext)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<UserResponse> createGroup(String group_name, String user_ids, String avatar) {
        // The last field is the literal false.
        return mConsumSoService.createRongGroup(URL_ADD_RONGCLOUD_GROUP, group_name, user_ids, avatar, false)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<PackResponse> createRechargeOrder(String money, String ip, String paymentins) {
        // Only money, ip and paymentins are filled; the other six slots go out null.
        return mConsumSoService.createRechargeOrder(URL_CREATE_RECHARGE_ORDER, money, ip, null, null, paymentins, null, null, null, null)
                .compose(TransformUtils.<PackResponse>defaultSchedulers());
    }

    public Observable<DelAdvert> delAdvert(int advertid) {
        // The int id is sent as its decimal text, e.g. 42 becomes "42"; delMapadvert and
        // recoverMapadvert do the same.
        return mSosoService.delAdvert(ADVERT_DEL, String.valueOf(advertid))
                .compose(TransformUtils.<DelAdvert>defaultSchedulers());
    }

    public Observable<UserResponse> delCategory(String couponid, String coordinate) {
        return mSosoService.delCategory(DEL_CATEGORY, couponid, coordinate)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<DynamicResponseBean> delDynamicWallFromXanaShare(String id) {
        return mSosoService.delDynamicWallFromXanaShare(DYNAMICWALL_TOPICAL_SHARE_DELETE, token, id)
                .compose(TransformUtils.<DynamicResponseBean>defaultSchedulers());
    }

    public Observable<DelMapAdvert> delMapadvert(int advertid) {
        return mSosoService.delMapadvert(MAPADVERT_DEL, String.valueOf(advertid))
                .compose(TransformUtils.<DelMapAdvert>defaultSchedulers());
    }

    public Observable<BaiDuMapBean> delTraj(String id, String maptype) {
        // maptype is passed through; delTraj2 uses another route and sends null in that place.
        return mSosoService.delTraj(TRAJ_DEL, id, maptype)
                .compose(TransformUtils.<BaiDuMapBean>defaultSchedulers());
    }

    public Observable<BaiDuMapBean> delTraj2(String id) {
        // Route TRAJ_DEL2, with null for the second field.
        return mSosoService.delTraj2(TRAJ_DEL2, id, null)
                .compose(TransformUtils.<BaiDuMapBean>defaultSchedulers());
    }

    public Observable<UserResponse> deleteCircleGen(String reply_id) {
        return mConsumSoService.deleteCircleGen(CIRCLE_SPACE_DELETE_GEN, token, reply_id)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<FriendScoreResponse> deleteGroup(String id) {
        // No token argument; the group is named by id alone.
        return mSosoService.deleteGroup(GROUP_DELETE, id)
                .compose(TransformUtils.<FriendScoreResponse>defaultSchedulers());
    }

    public Observable<UserResponse> deleteMyFriend(String targetuserid) {
        return mSosoService.deleteMyFriend(DELETE_FRIEND, token, targetuserid)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<DeleteSubjectBean> deleteNewTopical(String topic_id) {
        // Sends the same request as deleteTopicalNew.
        return mSosoService.deleteTopicalNew(SUBJECT_TOPICAL_DELETE_NEW, token, topic_id)
                .compose(TransformUtils.<DeleteSubjectBean>defaultSchedulers());
    }

    public Observable<PackResponse> deleteSubject(String id, String authid) {
        return mSosoService.delSubject(DEL_SUBJECT_TO_LIUDA, token, id, authid)
                .compose(TransformUtils.<PackResponse>defaultSchedulers());
    }

    public Observable<DynamicResponseBean> deleteTopical(String topicalid) {
        // Route DYNAMICWALL_TOPICAL_DELETE, the older delete, unlike the
        // SUBJECT_TOPICAL_DELETE_NEW pair.
        return mSosoService.deleteTopical(DYNAMICWALL_TOPICAL_DELETE, token, topicalid)
                .compose(TransformUtils.<DynamicResponseBean>defaultSchedulers());
    }

    public Observable<DeleteSubjectBean> deleteTopicalNew(String topic_id) {
        return mSosoService.deleteTopicalNew(SUBJECT_TOPICAL_DELETE_NEW, token, topic_id)
                .compose(TransformUtils.<DeleteSubjectBean>defaultSchedulers());
    }

    public Observable<WalletInfoResponse> deleteUserBankCrad(String bankcardid) {
        return mConsumSoService.deleteUserBankCrad(CHENGGOU_PAY_USERBANKCARD_DELETE, token, bankcardid)
                .compose(TransformUtils.<WalletInfoResponse>defaultSchedulers());
    }

    public Observable<UserResponse> dismissGroupUser(String group_id) {
        // Uses the dismiss route with the group id only.
        return mConsumSoService.dismissRongGroup(URL_DISMISS_RONGCLOUD_GROUP, group_id)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<UserResponse> editDiary(String id, String authid, String title, String imgurl, String content) {
        // Edits by diary id and authid, with no token argument.
        return mSosoService.editDiary(EDIT_DIARY, id, authid, title, imgurl, content)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<UserResponse> feedback(String content, String ext) {
        return mConsumSoService.feedback(FEEDBACK, content, ext)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<StringResultResponseBean> generateMapPayInfo(String payment_id, String payment_method, String client_type, String online_money) {
        // Route URL_GENERATE_PAY with the token and the online amount; the wallet version below
        // uses URL_WALLET_PAY with over_money.
        return mConsumSoService.generateMapPayInfo(URL_GENERATE_PAY, token, payment_id, payment_method, client_type, online_money)
                .compose(TransformUtils.<StringResultResponseBean>defaultSchedulers());
    }

    public Observable<StringResultResponseBean> generateMapWalletPayInfo(String payment_id, String payment_method, String client_type, String over_money) {
        // Same shape as generateMapPayInfo, but the amount goes in the over_money field.
        return mConsumSoService.generateMapWalletPayInfo(URL_WALLET_PAY, token, payment_id, payment_method, client_type, over_money)
                .compose(TransformUtils.<StringResultResponseBean>defaultSchedulers());
    }

    public Observable<PackResponse> generateMultiOrderPay(String ids, String onlinemoney, String paymentins) {
        // Both combined payments use URL_GENERATE_CONBINE_PAY; this one fills the online amount
        // and generateMultiOrderWalletPay fills overmoney, each with null in the fourth field.
        return mConsumSoService.generateCombinePay(URL_GENERATE_CONBINE_PAY, ids, onlinemoney, null, paymentins)
                .compose(TransformUtils.<PackResponse>defaultSchedulers());
    }

    public Observable<PackResponse> generateMultiOrderWalletPay(String ids, String overmoney, String paymentins) {
        // Same route as generateMultiOrderPay through another service method.
        return mConsumSoService.generateWalletCombinePay(URL_GENERATE_CONBINE_PAY, ids, overmoney, null, paymentins)
                .compose(TransformUtils.<PackResponse>defaultSchedulers());
    }

    public Observable<AgencyPayIdGetResponse> generateOtherPay(String id, String payerpayaccountid, String overmoney, String onlinemoney) {
        // The payer's account, wallet amount and online amount go with the agency id.
        return mSosoService.generateOtherPay(APPLAY_FRIEND_PAY, id, payerpayaccountid, overmoney, onlinemoney)
                .compose(TransformUtils.<AgencyPayIdGetResponse>defaultSchedulers());
    }

    public Observable<StringResultResponseBean> generatePay(String id, String onlinemoney, String ip) {
        // Only id, onlinemoney and ip are filled: null before and after onlinemoney, then five
        // nulls after ip.
        return mConsumSoService.generatePay(URL_GENERATE_PAY, id, null, onlinemoney, null, ip, null, null, null, null, null)
                .compose(TransformUtils.<StringResultResponseBean>defaultSchedulers());
    }

    public Observable<StringResultResponseBean> generatePay2(String id, String overmoney, String ip, String cash, String prepaidcardnum, int clienttype) {
        // clienttype is turned to text, e.g. 2 becomes "2", and goes in the fifth field; cash
        // follows ip and prepaidcardnum comes last after five nulls.
        return mConsumSoService.generatePay2(URL_GENERATE_PAY, id, overmoney, null, String.valueOf(clienttype), ip, cash, null, null, null, null, null, prepaidcardnum)
                .compose(TransformUtils.<StringResultResponseBean>defaultSchedulers());
    }

    public Observable<BoolResultResponseBean> generatePayWithoutMoney(String tradeid) {
        // Only the trade id is sent.
        return mConsumSoService.generatePayWithoutMoney(URL_GENERATE_PAY_WITHOUT_MONEY, tradeid)
                .compose(TransformUtils.<BoolResultResponseBean>defaultSchedulers());
    }

    public Observable<StringResultResponseBean> generateWalletPay(String id, String overmoney, String ip) {
        // Route URL_WALLET_PAY, also used by generateMapWalletPayInfo and walletPay.
        return mConsumSoService.generateWalletPay(URL_WALLET_PAY, id, overmoney, ip)
                .compose(TransformUtils.<StringResultResponseBean>defaultSchedulers());
    }

    public Observable<StepResponse> getAbnormallist() {
        return mSosoService.getAbnormallist(GET_ABNORMAL)
                .compose(TransformUtils.<StepResponse>defaultSchedulers());
    }

    public Observable<UserResponse> getActivityadvert(String advertid) {
        return mSosoService.getActivityadvert(ACTIVITYADVERT_GET, advertid)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<AdBean> getAd() {
        // null goes first, then the count "10".
        return mSosoService.getAd(GET_GUIDE_AD, null, "10")
                .compose(TransformUtils.<AdBean>defaultSchedulers());
    }

    public Observable<ServiceTimeResponse> getAdvertShowTime(String date, String hour) {
        // date and hour are strings in the caller's format.
        return mSosoService.getAdvertShowTime(ADVERT_SHOW_TIME, token, date, hour)
                .compose(TransformUtils.<ServiceTimeResponse>defaultSchedulers());
    }

    public Observable<GetPropertyListResponse> getAgeSelectType(String itemcatid) {
        // Same route as getItemsCats, URL_GET_ITEMCATS, but parsed as a GetPropertyListResponse.
        return mSosoService.getAgeSelectType(URL_GET_ITEMCATS, token, itemcatid)
                .compose(TransformUtils.<GetPropertyListResponse>defaultSchedulers());
    }

    public Observable<AgencyDetailGetResponse> getAgentPayDetail(String id, String orderid) {
        return mSosoService.getAgentPayDetail(APPLAY_GET_DETAIL, id, orderid)
                .compose(TransformUtils.<AgencyDetailGetResponse>defaultSchedulers());
    }

    public Observable<AliPayResponse> getAlipayParams(String id) {
        // Only the order id is sent; the answer carries the pay parameters.
        return mConsumSoService.getAlipayParams(URL_GET_ALIPAY_PARAMS, id)
                .compose(TransformUtils.<AliPayResponse>defaultSchedulers());
    }

    public Observable<CreateRefundBean> getAllExpress() {
        // Route URL_GET_ADDRESSES, with no other argument.
        return mConsumSoService.getAllExpress(URL_GET_ADDRESSES)
                .compose(TransformUtils.<CreateRefundBean>defaultSchedulers());
    }

    public Observable<SubjectGoodsBean> getApplySubjectList(String pagenum, String subjectid) {
        // Page size fixed at "10".
        return mConsumSoService.getApplySubjectList(APPLY_SUBJECT_LIST_GET, pagenum, "10", subjectid)
                .compose(TransformUtils.<SubjectGoodsBean>defaultSchedulers());
    }

    public Observable<WalletInfoResponse> getBankCradInfo(String bankno) {
        return mConsumSoService.getBankCradInfo(YUN_IM_THIRD_BANKCARD_INFO_GET, token, bankno)
                .compose(TransformUtils.<WalletInfoResponse>defaultSchedulers());
    }

    public Observable<UserResponse> getBestInfo(String targetuserid) {
        return mSosoService.getBestInfo(GET_BEST_INFO, targetuserid)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<UserBindCodeBean> getBindStatus() {
        return mSosoService.getBindStatus(USER_ISBINDCODE, token)
                .compose(TransformUtils.<UserBindCodeBean>defaultSchedulers());
    }

    public Observable<CashCouponsResponseBean> getCashCoupons(boolean hasused, boolean hasexpired) {
        // This overload filters by used and expired flags; the price overload below sends "false"
        // for both.
        return mConsumSoService.getCashCoupons(URL_GET_CASHCOUPON, hasused, hasexpired)
                .compose(TransformUtils.<CashCouponsResponseBean>defaultSchedulers());
    }

    public Observable<CashCouponsResponseBean> getCashCoupons(String tradeprice, String itempricejson) {
        // Sends the trade price and item price JSON with both filters fixed to "false".
        return mConsumSoService.getCashCoupons(URL_GET_CASHCOUPON, tradeprice, "false", "false", itempricejson)
                .compose(TransformUtils.<CashCouponsResponseBean>defaultSchedulers());
    }

    public Observable<ClassificationBean> getCategories(String pagenum) {
        // Page size "10".
        return mSosoService.getCategories(CATEGORIES_GET, pagenum, "10")
                .compose(TransformUtils.<ClassificationBean>defaultSchedulers());
    }

    public Observable<CircleSpaceBean> getCircleSpace(String out_id, String page_num, String title) {
        // After the title come null and false; page size is fixed at "10".
        return mConsumSoService.getCircleSpace(CIRCLE_SPACE, token, out_id, page_num, "10", title, null, false)
                .compose(TransformUtils.<CircleSpaceBean>defaultSchedulers());
    }

    public Observable<CircleSpaceDetail> getCircleSpaceDetail(String topic_id) {
        // A trailing false is sent after the topic id; getCircleSpaceGenDetail does the same.
        return mConsumSoService.getCircleSpaceDetail(CIRCLE_SPACE_DETAIL, token, topic_id, false)
                .compose(TransformUtils.<CircleSpaceDetail>defaultSchedulers());
    }

    public Observable<CircleSpaceGenDetail> getCircleSpaceGenDetail(String reply_id) {
        return mConsumSoService.getCircleSpaceGenDetail(CIRCLE_SPACE_GEN_DETAIL, token, reply_id, false)
                .compose(TransformUtils.<CircleSpaceGenDetail>defaultSchedulers());
    }

    public Observable<CirSpaceGenBean> getCircleSpaceGenList(String topic_id, String parent_id, String page_num) {
        // Page size "10", then null and false after it.
        return mConsumSoService.getCircleSpaceGenList(CIRCLE_SPACE_GEN_LIST, token, topic_id, parent_id, page_num, "10", null, false)
                .compose(TransformUtils.<CirSpaceGenBean>defaultSchedulers());
    }

    public Observable<CreateRefundBean> getCoordinate(String orderrefundid) {
        // Only the refund id is sent.
        return mConsumSoService.getCoordinate(URL_GET_REFUND_COORDINATE, orderrefundid)
                .compose(TransformUtils.<CreateRefundBean>defaultSchedulers());
    }

    public Observable<BaseBean<CurrentStepListBean>> getCurrentStepList() {
        // Only the token is passed, with no route constant; getStepAndScore is built the same way.
        return mSosoService.getCurrentStepList(token)
                .compose(TransformUtils.<BaseBean<CurrentStepListBean>>defaultSchedulers());
    }

    public Observable<DaShangMaxResponse> getDaShangSetting(String setname) {
        return mSosoService.getDaShangSetting(DASHANG_SETTING, setname)
                .compose(TransformUtils.<DaShangMaxResponse>defaultSchedulers());
    }

    public Observable<AddressResponse> getDefaultAddress(String addresstype, String uniquesellerid) {
        // addresstype and seller id pass through with no token argument.
        return mConsumSoService.getDefaultAddress(URL_GET_DEFAULT_ADDRESS, addresstype, uniquesellerid)
                .compose(TransformUtils.<AddressResponse>defaultSchedulers());
    }

    public Observable<GetExpressFeePriceResponseBean> getDelivery(String boughtgoods, String address, String provinceid, String cityid, String areaid, String townid) {
        // The goods and address both as text and as region ids.
        return mConsumSoService.getDelivery(URL_GET_DELIVERY, boughtgoods, address, provinceid, cityid, areaid, townid)
                .compose(TransformUtils.<GetExpressFeePriceResponseBean>defaultSchedulers());
    }

    public Observable<DepositResponse> getDepositModle(String shopid) {
        return mConsumSoService.getDepositModle(GET_DEPOSIT_MODEL, shopid)
                .compose(TransformUtils.<DepositResponse>defaultSchedulers());
    }

    public Observable<DynamicResponseBean> getDetailDynamicWallFromXanaShare(String id) {
        // Sends the token and share id.
        return mSosoService.getDetailDynamicWallFromXanaShare(DYNAMICWALL_TOPICAL_DETAIL_SHARE_GET, token, id)
                .compose(TransformUtils.<DynamicResponseBean>defaultSchedulers());
    }

    public Observable<DiaryDetailResponse> getDiaryDetail(String id, String authid) {
        // No token argument; id and authid identify the diary.
        return mSosoService.getDiaryDetail(GET_DIARY_DETAIL, id, authid)
                .compose(TransformUtils.<DiaryDetailResponse>defaultSchedulers());
    }

    public Observable<WalletInfoResponse> getDifferentQianJiaoMang(String userid) {
        // The token and the user id whose figures are wanted.
        return mConsumSoService.getDifferentQianJiaoMang(CHENGGOU_USER_SCORE_STATISTICS, token, userid)
                .compose(TransformUtils.<WalletInfoResponse>defaultSchedulers());
    }

    public Observable<DynamicResponseBean> getDynamicComment(String topicalid, String pagenum, String pagesize, String orderby) {
        // Page size comes from the caller here, not a fixed value.
        return mSosoService.getDynamicComment(DYNAMICWALL_COMMENTS_GET, token, topicalid, pagenum, pagesize, orderby)
                .compose(TransformUtils.<DynamicResponseBean>defaultSchedulers());
    }

    public Observable<DynamicResponseBean> getDynamicWall(String pagenum, String showmine, String showtype) {
        // Page size "20" with an empty group id; getDynamicWallWithGroup fills the group id and
        // uses "10".
        return mSosoService.getDynamicWall(DYNAMICWALL_TOPICAL_GET, token, pagenum, "20", showmine, showtype, "")
                .compose(TransformUtils.<DynamicResponseBean>defaultSchedulers());
    }

    public Observable<DynamicResponseBean> getDynamicWallWithGroup(String groupid, String pagenum, String showmine, String showtype) {
        // Same route and service method as getDynamicWall, but with page size "10" and a group id.
        return mSosoService.getDynamicWall(DYNAMICWALL_TOPICAL_GET, token, pagenum, "10", showmine, showtype, groupid)
                .compose(TransformUtils.<DynamicResponseBean>defaultSchedulers());
    }

    public Observable<EventResponse2> getEventList() {
        // Fixed arguments 0, 10, 0, 0 after the route; no paging from the caller.
        return mSosoService.getEventList(GET_EVENT_LIST, 0, 10, 0, 0)
                .compose(TransformUtils.<EventResponse2>defaultSchedulers());
    }

    public Observable<StepResponse> getExit() {
        // Logout goes through the service's getAuth method with route USER_EXIT and is parsed as a
        // StepResponse.
        return mConsumSoService.getAuth(USER_EXIT)
                .compose(TransformUtils.<StepResponse>defaultSchedulers());
    }

    public Observable<GiftBean> getGIft(String orderid, String authid) {
        // Order id and authid, no token argument.
        return mSosoService.getGift(GET_GIFT, orderid, authid)
                .compose(TransformUtils.<GiftBean>defaultSchedulers());
    }

    public Observable<GiftBean> getGifeListMyReceive(String authid, String pagenum) {
        // Page size "10", with authid standing in for the token.
        return mSosoService.getGifeListMyReceive(GIFT_LIST_MYRECEIVE, authid, pagenum, "10")
                .compose(TransformUtils.<GiftBean>defaultSchedulers());
    }

    public Observable<GiftBean> getGifeListMySend(String authid, String pagenum) {
        return mSosoService.getGifeListMySend(GIFT_LIST_MYSEND, authid, pagenum, "10")
                .compose(TransformUtils.<GiftBean>defaultSchedulers());
    }

    public Observable<GoodDetailResponse> getGoodBoxDetail(String page_num, String item_id) {
        // null goes between the page size "10" and item_id.
        return mConsumSoService.getGoodBoxDetail(URL_ITEM_BOX_FIND, token, page_num, "10", null, item_id)
                .compose(TransformUtils.<GoodDetailResponse>defaultSchedulers());
    }

    public Observable<GoodDetailResponse> getGoodDetail(String itemtitle, String fields, String shopid, String needpromotion) {
        // The token comes first, then title, fields, shop id and needpromotion.
        return mConsumSoService.getGoodDetail(URL_GET_GOOD_DETAIL, token, itemtitle, fields, shopid, needpromotion)
                .compose(TransformUtils.<GoodDetailResponse>defaultSchedulers());
    }

    public Observable<GoodDetailResponse> getGroupByDetail(String page_num, String activity_id) {
        return mConsumSoService.getGroupByDetail(URL_GET_GROUPBY_ACTIVITY, token, page_num, "10", activity_id)
                .compose(TransformUtils.<GoodDetailResponse>defaultSchedulers());
    }

    public Observable<GroupFindReponse> getGroupFind(String pagenum) {
        // Page size is the int 10 here, not the string.
        return mSosoService.getGroupFind(GROUP_FIND, token, pagenum, 10)
                .compose(TransformUtils.<GroupFindReponse>defaultSchedulers());
    }

    public Observable<GetGroupResponse> getGroupGet(String groupid) {
        return mSosoService.getGroupGet(GROUP_GET, token, groupid)
                .compose(TransformUtils.<GetGroupResponse>defaultSchedulers());
    }

    public Observable<GroupHomeInfoResponse> getGroupHomeInfo(String groupid, String pagenum, int type) {
        // type is an int and goes last, after page size "10".
        return mSosoService.getGroupHomeInfo(GROUP_HOMEPAGE, token, groupid, pagenum, "10", type)
                .compose(TransformUtils.<GroupHomeInfoResponse>defaultSchedulers());
    }

    public Observable<UserResponse> getGroupInfo(String groupid) {
        // Route GROUPINFO_GET without a token; getGroupInfoPop uses GROUP_INFO_GET with the token.
        return mSosoService.getGroupInfo(GROUPINFO_GET, groupid)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<MyGroupInfoResponse> getGroupInfoPop(String groupid) {
        return mSosoService.getGroupInfoPop(GROUP_INFO_GET, token, groupid)
                .compose(TransformUtils.<MyGroupInfoResponse>defaultSchedulers());
    }

    public Observable<GroupListResponse> getGroupList(String name) {
        return mSosoService.getGroupList(GET_GROUP_LIST, token, name)
                .compose(TransformUtils.<GroupListResponse>defaultSchedulers());
    }

    public Observable<GroupRanklistResponse> getGroupRankList(String ranklisttype, String groupid, String pagenum) {
        // Page size "10"; list type and group id pick the ranking.
        return mSosoService.getGroupRankList(GROUP_RANK_LIST, token, ranklisttype, groupid, pagenum, "10")
                .compose(TransformUtils.<GroupRanklistResponse>defaultSchedulers());
    }

    public Observable<CircleSignResponse> getGroupSign(String groupid, String pagenum) {
        return mSosoService.getGroupSign(GROUPUSERS_ATTEND, token, groupid, pagenum, "10")
                .compose(TransformUtils.<CircleSignResponse>defaultSchedulers());
    }

    public Observable<GroupUserResponse> getGroupUsers(String groupid, String pagenum) {
        return mSosoService.getGroupUsers(GROUPUSERS_GET, token, groupid, pagenum, "10")
                .compose(TransformUtils.<GroupUserResponse>defaultSchedulers());
    }

    public Observable<StepResponse> getGroups(String groupid, int pagenum) {
        // Route STEP_LOCATION_Group, page number and size as ints.
        return mSosoService.getGroups(STEP_LOCATION_Group, groupid, pagenum, 10)
                .compose(TransformUtils.<StepResponse>defaultSchedulers());
    }

    public Observable<UserResponse> getHistoryInfo(String targetuserid, String pagenum) {
        // No token argument; page size "10".
        return mSosoService.getHistoryInfo(STEP_CONT_HISTORY, targetuserid, pagenum, "10")
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<UserResponse> getImToken() {
        // Route only.
        return mConsumSoService.getImToken(USER_IMTOKEN)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<ShopResponse> getInvoiceInfo(String shopid) {
        return mConsumSoService.getInvoiceInfo(URL_GET_INVOICE_INFO, shopid)
                .compose(TransformUtils.<ShopResponse>defaultSchedulers());
    }

    public Observable<GetItemBookListResponseBean> getItemBookList(String itemid) {
        return mConsumSoService.getItemBookList(URL_GET_ITEM_BOOK_LIST, itemid)
                .compose(TransformUtils.<GetItemBookListResponseBean>defaultSchedulers());
    }

    public Observable<ItemsCatsBean> getItemsCats(String parentid) {
        // Same route as getAgeSelectType but parsed as ItemsCatsBean.
        return mConsumSoService.getItemsCats(URL_GET_ITEMCATS, token, parentid)
                .compose(TransformUtils.<ItemsCatsBean>defaultSchedulers());
    }

    public Observable<DashangResponseSure> getLargeUserDo(String targetuserids, String score, String rewardtype, String ranklisttype, String ranklistid, String integraltype) {
        // Sends the chosen users, score and reward, ranking and integral fields with the token.
        return mSosoService.getLargeUserDo(GET_LARGESS_USERS_DO, token, targetuserids, score, rewardtype, ranklisttype, ranklistid, integraltype)
                .compose(TransformUtils.<DashangResponseSure>defaultSchedulers());
    }

    public Observable<DashangResponse> getLargeUsers(String targetuserids) {
        return mSosoService.getLargeUsers(GET_LARGESS_USERS, token, targetuserids)
                .compose(TransformUtils.<DashangResponse>defaultSchedulers());
    }

    public Observable<LeaseInfoResponse> getLeaseCost(String leaseid) {
        // Route LEASE_COST_GET by lease id.
        return mConsumSoService.getLeaseCost(LEASE_COST_GET, leaseid)
                .compose(TransformUtils.<LeaseInfoResponse>defaultSchedulers());
    }

    public Observable<LeaseInfoResponse> getLeaseInfo(String orderid) {
        return mConsumSoService.getLeaseInfo(GET_LEASE_INFO, orderid)
                .compose(TransformUtils.<LeaseInfoResponse>defaultSchedulers());
    }

    public Observable<DepositResponse> getLeaseMoneyList(String expenditure_pay_account_id) {
        // Route DEPOSIT_STATISTICS_GET by paying account id.
        return mConsumSoService.getLeaseMoneyList(DEPOSIT_STATISTICS_GET, expenditure_pay_account_id)
                .compose(TransformUtils.<DepositResponse>defaultSchedulers());
    }

    public Observable<DepositResponse> getLeaseRedeemList(int pagenum, String expenditure_pay_account_id) {
        // This overload names only the paying account; the one below adds the receiving account
        // and a status.
        return mConsumSoService.getLeaseRedeemList(USER_LEASE_MONEY_GET, pagenum, 10, expenditure_pay_account_id)
                .compose(TransformUtils.<DepositResponse>defaultSchedulers());
    }

    public Observable<DepositResponse> getLeaseRedeemList(int pagenum, String expenditure_pay_account_id, String income_pay_account_id, String status) {
        // Same route with both account ids and the status after the fixed size 10.
        return mConsumSoService.getLeaseRedeemList(USER_LEASE_MONEY_GET, pagenum, 10, expenditure_pay_account_id, income_pay_account_id, status)
                .compose(TransformUtils.<DepositResponse>defaultSchedulers());
    }

    public Observable<CreateRefundBean> getLeaseRefunds(int pagenum, String receivermobile, String tradeid, String orderrefundid) {
        // Page size 10 as int; mobile, trade id and refund id filter the list.
        return mConsumSoService.getLeaseRefunds(URL_GET_REFUND_SELLERREFUNDS, pagenum, 10, receivermobile, tradeid, orderrefundid)
                .compose(TransformUtils.<CreateRefundBean>defaultSchedulers());
    }

    public Observable<ToyListBean> getLeasegoods(int pagenum) {
        // The int page becomes text, e.g. 3 becomes "3", with size "10".
        return mSosoService.getLeasegoods(LEASEGOODS_GET, String.valueOf(pagenum), "10")
                .compose(TransformUtils.<ToyListBean>defaultSchedulers());
    }

    public Observable<UserResponse> getLocation(boolean automatic, String startpoint, String endpoint, String stepstarttime, String stependtime, String distance, String stepcount, String jsonsteprecordcoordinatelist) {
        // The route depends on automatic: true sends STEP_LOCATION_LUJIN, false sends
        // STEP_LOCATION_GPS, with the same seven fields.
        return mSosoService.getLocation(automatic ? STEP_LOCATION_LUJIN : STEP_LOCATION_GPS, startpoint, endpoint, stepstarttime, stependtime, distance, stepcount, jsonsteprecordcoordinatelist)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<UserResponse> getLocation(String jsonsteprecordcoordinatelist) {
        // The one-argument form uses STEP_LOCATION_GPS2 with the coordinate JSON only.
        return mSosoService.getLocation(STEP_LOCATION_GPS2, jsonsteprecordcoordinatelist)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<StepResponse> getLocationInfo(String id) {
        return mSosoService.getLocationInfo(STEP_LOCATION_INFO, id)
                .compose(TransformUtils.<StepResponse>defaultSchedulers());
    }

    public Observable<StepResponse> getLocationList(int pagenum) {
        // null goes before the page number; size fixed at 10.
        return mSosoService.getLocationList(STEP_LOCATION_List, null, pagenum, 10)
                .compose(TransformUtils.<StepResponse>defaultSchedulers());
    }

    public Observable<BaiDuMapBean> getMapMsg(String id, String maptype) {
        // The same service method serves getMapMsg2, which differs only in route
        // TRAJ_BAIDU_GAODE_MSG2; both send null in the second and fourth fields.
        return mSosoService.getMapMsg(TRAJ_BAIDU_GAODE_MSG, null, id, null, maptype)
                .compose(TransformUtils.<BaiDuMapBean>defaultSchedulers());
    }

    public Observable<BaiDuMapBean> getMapMsg2(String id, String maptype) {
        return mSosoService.getMapMsg(TRAJ_BAIDU_GAODE_MSG2, null, id, null, maptype)
                .compose(TransformUtils.<BaiDuMapBean>defaultSchedulers());
    }

    public Observable<UserResponse> getMapactivity(String activityid) {
        return mSosoService.getMapactivity(MAPACTIVITY_GET, activityid)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<GoodDetailResponse> getMjsActivityDetail(String item_id, String status) {
        // The token, item id and status.
        return mConsumSoService.getMjsActivityDetail(URL_MJS_ACTIVITY_FIND, token, item_id, status)
                .compose(TransformUtils.<GoodDetailResponse>defaultSchedulers());
    }

    public Observable<MoveTrackResponse> getMoveTrackPermission() {
        return mSosoService.getMoveTrackPermission(PERMISSION_TRACK_GET, token)
                .compose(TransformUtils.<MoveTrackResponse>defaultSchedulers());
    }

    public Observable<MyFriendListResponse> getMyFriends(String userid) {
        // This one-argument form uses the consum service, route FRIENDS_LIST2 and three nulls
        // before the user id; the two-argument form uses FRIENDS_LIST.
        return mConsumSoService.getMyFriends(FRIENDS_LIST2, null, null, null, userid)
                .compose(TransformUtils.<MyFriendListResponse>defaultSchedulers());
    }

    public Observable<MyFriendListResponse> getMyFriends(String pagenum, String groupid) {
        // Group id, then page and size "10", with no token argument.
        return mSosoService.getMyFriends(FRIENDS_LIST, groupid, pagenum, "10")
                .compose(TransformUtils.<MyFriendListResponse>defaultSchedulers());
    }

    public Observable<MyFriendListResponse> getMyFriendsMore(String userid, String pagenum, String friendrealname) {
        // Route FRIENDS_LIST2 with a page size of "200", three nulls first and the user id last.
        return mSosoService.searchMyFriends(FRIENDS_LIST2, null, null, null, friendrealname, pagenum, "200", userid)
                .compose(TransformUtils.<MyFriendListResponse>defaultSchedulers());
    }

    public Observable<OrderResponse> getMySellOutInfo(String tradestatus, String pagenum, String goodstype) {
        // Page size "10" between page number and goodstype.
        return mConsumSoService.getMySellOutInfo(TRADES_SOLD_GET, token, tradestatus, pagenum, "10", goodstype)
                .compose(TransformUtils.<OrderResponse>defaultSchedulers());
    }

    public Observable<CreateRefundBean> getMyrefunds(int pagenum) {
        // Page number and the fixed size 10 as ints.
        return mConsumSoService.getMyrefunds(URL_GET_REFUND_MYREFUNDS, pagenum, 10)
                .compose(TransformUtils.<CreateRefundBean>defaultSchedulers());
    }

    public Observable<GetSubjectListBean> getNewDynamicWall(String pagenum, String pagesize, String my_status) {
        // Route DYNAMICWALL_TOPICAL_GET_NEW with no token argument; the caller gives the page
        // size.
        return mConsumSoService.getDynamicWall(DYNAMICWALL_TOPICAL_GET_NEW, pagenum, pagesize, my_status)
                .compose(TransformUtils.<GetSubjectListBean>defaultSchedulers());
    }

    public Observable<DynamicResponseBean> getNoticeDetail() {
        return mSosoService.getNoticeDetail(DYNAMICWALL_NOTICENOARD_GET, token)
                .compose(TransformUtils.<DynamicResponseBean>defaultSchedulers());
    }

    public Observable<UserResponse> getNotifyNum() {
        return mSosoService.getNotifyNum(GETNOTIFY)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<StepResponse> getNowstepconfig() {
        // Route only.
        return mSosoService.getNowstepconfig(GET_NOWSTEPCONFIG)
                .compose(TransformUtils.<StepResponse>defaultSchedulers());
    }

    public Observable<OrderResponse> getOrderDetailsById(String id) {
        // Order id only.
        return mConsumSoService.getOrderDetailsById(GET_ORDER_DETAILS, id)
                .compose(TransformUtils.<OrderResponse>defaultSchedulers());
    }

    public Observable<GiftBean> getOrderMsg(String giftorderid) {
        // Gift order id only; getOrderStatus adds a user id.
        return mSosoService.getOrderMsg(GIFT_ORDER_MSG, giftorderid)
                .compose(TransformUtils.<GiftBean>defaultSchedulers());
    }

    public Observable<GiftBean> getOrderStatus(String giftorderid, String userid) {
        return mSosoService.getOrderStatus(GIFT_ORDER_STATUS, giftorderid, userid)
                .compose(TransformUtils.<GiftBean>defaultSchedulers());
    }

    public Observable<UserResponse> getOtherUserInfo(String targetuserid) {
        return mSosoService.getOtherUserInfo(GET_OTHER_USERINFO, targetuserid)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<WalletInfoResponse> getPayAccountId(String associatedaccountid, String contenttype) {
        // The associated account and its content type pick the pay account.
        return mConsumSoService.getPayAccountId(YUN_PAY_ACCOUNT_ID_GET, token, associatedaccountid, contenttype)
                .compose(TransformUtils.<WalletInfoResponse>defaultSchedulers());
    }

    public Observable<PayaccountBean> getPayaccount(String pay_account_id, String page_num) {
        // Page size "10" for the balance list.
        return mConsumSoService.getPayaccount(GET_BALANCE_LIST, pay_account_id, page_num, "10")
                .compose(TransformUtils.<PayaccountBean>defaultSchedulers());
    }

    public Observable<GetPaymentOrderDetailResponseBean> getPaymentsOrderDetail(String id) {
        return mConsumSoService.getPaymentsOrderDetail(URL_GET_PAYMENT_ORDER_DETAIL, id)
                .compose(TransformUtils.<GetPaymentOrderDetailResponseBean>defaultSchedulers());
    }

    public Observable<PhysicalStoreListResponse> getPhysicalStoreList(List<String> shopids) {
        // Shop ids are joined with commas, e.g. ["12","34"] gives "12,34"; an empty list gives "".
        // Page "1" and size "10" are fixed.
        return mConsumSoService.getPhysicalStoreList(GET_PHYSICAL_STORE_LIST, TextUtils.join(",", shopids), "1", "10")
                .compose(TransformUtils.<PhysicalStoreListResponse>defaultSchedulers());
    }

    public Observable<UserResponse> getPlayRecord(String targetuserid, String rewardtype, String ranklisttype, String ranklistid, int pagenum) {
        // Page number and fixed size 10 as ints.
        return mSosoService.getPlayRecord(ACCEPTREWARD_LIST, targetuserid, rewardtype, ranklisttype, ranklistid, pagenum, 10)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<DynamicResponseBean> getPraiseList(String placeid, String pagenum, String typeid) {
        // Page size "10"; typeid picks which praise list.
        return mSosoService.getPraiseList(DYNAMICWALL_PRAISEBYID_GET, token, placeid, pagenum, "10", typeid)
                .compose(TransformUtils.<DynamicResponseBean>defaultSchedulers());
    }

    public Observable<PulishinfoBean> getPulishinfo(String pagenum, String isonline) {
        // isonline follows the page size "10".
        return mSosoService.getPulishinfo(PULISHINFO_GET, pagenum, "10", isonline)
                .compose(TransformUtils.<PulishinfoBean>defaultSchedulers());
    }

    public Observable<UserResponse> getQJM() {
        // Route ADD_QJM only.
        return mSosoService.getQJM(ADD_QJM)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<UserIncomeBean> getQJMIngo() {
        // Route USER_STEPCOUNTER_INFO only; the next call uses STEP_COUNTER_INFO.
        return mSosoService.getQJMIngo(USER_STEPCOUNTER_INFO)
                .compose(TransformUtils.<UserIncomeBean>defaultSchedulers());
    }

    public Observable<UserIncomeBean> getQJMTodayDetailIngo() {
        return mSosoService.getQJMTodayDetailIngo(STEP_COUNTER_INFO)
                .compose(TransformUtils.<UserIncomeBean>defaultSchedulers());
    }

    public Observable<StepResponse> getQjmDaily(int type, String date) {
        // type picks the report: 1 sends GET_DAILYREPORT, 2 sends GET_WEEKREPORT, and any other
        // value, e.g. 3 or 0, sends GET_MONTHREPORT.
        return mConsumSoService.getQjmDaily(type == 1 ? GET_DAILYREPORT : type == 2 ? GET_WEEKREPORT : GET_MONTHREPORT, date)
                .compose(TransformUtils.<StepResponse>defaultSchedulers());
    }

    public Observable<FriendRankListResponse> getRankList(String pagenum, String ranklisttype, String ranklistid) {
        // Page size "10" between page and ranking fields.
        return mSosoService.getRankList(GET_RANK_LIST, token, pagenum, "10", ranklisttype, ranklistid)
                .compose(TransformUtils.<FriendRankListResponse>defaultSchedulers());
    }

    public Observable<FriendTotalRankResponse> getRankListAll(String pagenum, String ranklisttype) {
        return mSosoService.getRankListAll(GET_RANK_LIST_ALL, token, pagenum, "10", ranklisttype)
                .compose(TransformUtils.<FriendTotalRankResponse>defaultSchedulers());
    }

    public Observable<GoodDetailResponse> getRecGoodDetail(String itemid) {
        // The token and the item id.
        return mSosoService.getRecGoodDetail(COMMODITY_INFO_GET, token, itemid)
                .compose(TransformUtils.<GoodDetailResponse>defaultSchedulers());
    }

    public Observable<UserResponse> getRed(String id) {
        // Only the packet id.
        return mConsumSoService.getRed(YUN_GAME_REDPACKETS_GET, id)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<RedDetailListResponse> getRedDetailList(String pagenum, String receiveid) {
        // Page size "10", then the receive id.
        return mConsumSoService.getRedDetailList(YUN_GAME_REDPACKETS_LIST, token, pagenum, "10", receiveid)
                .compose(TransformUtils.<RedDetailListResponse>defaultSchedulers());
    }

    public Observable<RedDetailSelfResponse> getRedDetailSelf(String userid) {
        // The token and the user whose summary is asked.
        return mConsumSoService.getRedDetailSelf(YUN_GAME_REDPACKETS_USER_SUMMARY, token, userid)
                .compose(TransformUtils.<RedDetailSelfResponse>defaultSchedulers());
    }

    public Observable<CreateRefundBean> getReturngoods(String orderrefundid, String delivergoodsinfo) {
        // Refund id and the delivery info as the caller formatted it.
        return mConsumSoService.getReturngoods(URL_GET_REFUND_RETURNGOODS, orderrefundid, delivergoodsinfo)
                .compose(TransformUtils.<CreateRefundBean>defaultSchedulers());
    }

    public Observable<ConversationGroupInfoBean> getRongGroupInfo(String group_id) {
        return mConsumSoService.getRongGroupInfo(URL_GET_RONGCLOUD_GROUP, group_id)
                .compose(TransformUtils.<ConversationGroupInfoBean>defaultSchedulers());
    }

    public Observable<MyGroupListResponseBean> getRongGroupList(String page_num) {
        // Page size "10" after the page number.
        return mConsumSoService.getRongGroupList(URL_GET_RONGCLOUD_GROUP_LIST, page_num, "10")
                .compose(TransformUtils.<MyGroupListResponseBean>defaultSchedulers());
    }

    public Observable<ConversationGroupMemberListBean> getRongGroupUserListInfo(String group_id, String page_num, String real_name) {
        // An empty string goes before real_name, after the page size "10".
        return mConsumSoService.getRongGroupUserListInfoSearch(URL_GET_RONGCLOUD_GROUP_USER_LIST, group_id, page_num, "10", "", real_name)
                .compose(TransformUtils.<ConversationGroupMemberListBean>defaultSchedulers());
    }

    public Observable<QjmTypeDetailBean> getScoreListGet(String pagenum, String userid, String integraltype) {
        // Page size "10", then the user id and integral type.
        return mConsumSoService.getScoreListGet(SCORE_LIST_GET, pagenum, "10", userid, integraltype)
                .compose(TransformUtils.<QjmTypeDetailBean>defaultSchedulers());
    }

    public Observable<UserResponse> getSearchList(int pagenum, String touserid, String channeltype, String keywords) {
        // Page number and size 10 as ints; null goes before keywords.
        return mConsumSoService.getSearchList(USER_SEARCHLIST, pagenum, 10, touserid, channeltype, null, keywords)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<ChatListOnServerResponse> getServerChatList(int pagenum, int pagesize, String channeltype, String filteruserids) {
        // The caller sets the page size.
        return mSosoService.getServerChatList(SOOSOA_USER_CHATLIST_GET, pagenum, pagesize, channeltype, filteruserids)
                .compose(TransformUtils.<ChatListOnServerResponse>defaultSchedulers());
    }

    public Observable<ShareInfoResponse> getShareInfo(String type, String json) {
        // type is sent as the route itself, so the caller picks the router method.
        return mSosoService.getShareInfo(type, json)
                .compose(TransformUtils.<ShareInfoResponse>defaultSchedulers());
    }

    public Observable<ShopResponse> getShopInfo(String shopid, String fields) {
        return mConsumSoService.getShopInfo(URL_GET_SHOP_INFO, shopid, fields)
                .compose(TransformUtils.<ShopResponse>defaultSchedulers());
    }

    public Observable<ShoppingCartResponse> getShopNumber(String shopid) {
        // The token comes last here.
        return mConsumSoService.getShopNumber(GET_SHOPPING_CARD_ITMS, shopid, token)
                .compose(TransformUtils.<ShoppingCartResponse>defaultSchedulers());
    }

    public Observable<SoSrchChatListResponse> getSoSrchChatList(String auid, String searchkey, int num, int size) {
        // The caller sets page number and size, as in the other searches below.
        return mSosoService.getSoSrchChatList(SOSO_SRCH_CHAT_LIST, auid, searchkey, num, size)
                .compose(TransformUtils.<SoSrchChatListResponse>defaultSchedulers());
    }

    public Observable<SoSrchChatLogListResponse> getSoSrchChatLogList(String touserid, String channeltype, String searchkey, int num, int size) {
        return mSosoService.getSoSrchChatDetailList(SOSO_SRCH_CHAT_DETAIL_LIST, touserid, channeltype, searchkey, num, size)
                .compose(TransformUtils.<SoSrchChatLogListResponse>defaultSchedulers());
    }

    public Observable<SoSrchFriendListResponse> getSoSrchFriendList(String auid, String searchkey, int num, int size) {
        return mSosoService.getSoSrchFriendList(SOSO_SRCH_FRIEND_LIST, auid, searchkey, num, size)
                .compose(TransformUtils.<SoSrchFriendListResponse>defaultSchedulers());
    }

    public Observable<SoSrchGroupListResponse> getSoSrchGroupList(String auid, String searchkey, int num, int size) {
        return mSosoService.getSoSrchGroupList(SOSO_SRCH_GROUP_LIST, auid, searchkey, num, size)
                .compose(TransformUtils.<SoSrchGroupListResponse>defaultSchedulers());
    }

    public Observable<SoSrchListResponse> getSoSrchList(String auid, String searchkey) {
        return mSosoService.getSoSrchList(SOSO_SRCH_LIST, auid, searchkey)
                .compose(TransformUtils.<SoSrchListResponse>defaultSchedulers());
    }

    public Observable<BaseBean<CarouselBean>> getStepAndScore() {
        // Token only, like getCurrentStepList.
        return mSosoService.getStepAndScore(token)
                .compose(TransformUtils.<BaseBean<CarouselBean>>defaultSchedulers());
    }

    public Observable<WalkTotalBean> getStepTotalList(boolean isotheruser, String targetuserid, int pagenum) {
        // isotheruser and targetuserid pick whose steps; size is 10 as int.
        return mSosoService.getStepTotalList(GET_STEPDAYLIST, isotheruser, targetuserid, pagenum, 10)
                .compose(TransformUtils.<WalkTotalBean>defaultSchedulers());
    }

    public Observable<StepResponse> getSteptoDay() {
        // Route GET_STEP only.
        return mSosoService.getSteptoDay(GET_STEP)
                .compose(TransformUtils.<StepResponse>defaultSchedulers());
    }

    public Observable<StepResponse> getSubjectGoods(int pageindex) {
        // The only call through the mall service, with fixed 10, 0, 0 after the page index.
        return mMallService.getSubjectGoods(SUBJECT_GOODS, pageindex, 10, 0, 0)
                .compose(TransformUtils.<StepResponse>defaultSchedulers());
    }

    public Observable<SubjectListBean> getSubjectList(String pagenum) {
        // Page size "10", the token last.
        return mConsumSoService.getSubjectList(SUBJECT_LIST_GET, pagenum, "10", token)
                .compose(TransformUtils.<SubjectListBean>defaultSchedulers());
    }

    public Observable<UserResponse> getSystemNotify(int pagenum) {
        // Page number and size 10 as ints.
        return mSosoService.getSystemNotify(GETSYSTEMNOTIFY, pagenum, 10)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<UserResponse> getTokenLogin() {
        // Sends only the device id, with no token argument.
        return mConsumSoService.getTokenLogin(USER_TOKENLOGIN, getDeviceId())
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<TopicAuthorizeBean> getTopicAuthorized(String topic_id) {
        return mConsumSoService.getTopicAuthorized(DYNAMICWALL_TOPICAL_GET_AUTHORIZED, token, topic_id)
                .compose(TransformUtils.<TopicAuthorizeBean>defaultSchedulers());
    }

    public Observable<TopicDetailBean> getTopicDetails(String topicalid) {
        // null goes after the topic id.
        return mConsumSoService.getTopicalDetail(DYNAMICWALL_TOPICAL_DETAIL_NEW, token, topicalid, null)
                .compose(TransformUtils.<TopicDetailBean>defaultSchedulers());
    }

    public Observable<TopicLikeListBean> getTopicLikeList(String topic_id, String page_num, String page_size) {
        return mConsumSoService.getTopicalLikeList(DYNAMICWALL_TOPICAL_GET_LIKE_LIST, token, topic_id, page_num, page_size)
                .compose(TransformUtils.<TopicLikeListBean>defaultSchedulers());
    }

    public Observable<SubjectReplyListBean> getTopicReplyDetail(String page_num, String topic_id, String parent_id) {
        // Page size "10" ahead of topic and parent ids.
        return mConsumSoService.getTopicalReplyDetail(DYNAMICWALL_TOPICAL_GET_REPLY_LIST, token, page_num, "10", topic_id, parent_id)
                .compose(TransformUtils.<SubjectReplyListBean>defaultSchedulers());
    }

    public Observable<SubjectReplyListBean> getTopicReplyList(String page_num, String page_size, String user_id, String topic_id, String partent_id, String content, String sub_no) {
        return mConsumSoService.getTopicalReplyList(DYNAMICWALL_TOPICAL_GET_REPLY_LIST, token, page_num, page_size, user_id, topic_id, partent_id, content, sub_no)
                .compose(TransformUtils.<SubjectReplyListBean>defaultSchedulers());
    }

    public Observable<SubjectReplyListBean> getTopicReplyList2(String page_num, String page_size, String user_id, String topic_id, String parent_id, String min_create_time, String max_create_time, String sorts) {
        // Two empty strings go where getTopicReplyList sends content and sub_no, before the time
        // range and sorts.
        return mConsumSoService.getTopicalReplyList(DYNAMICWALL_TOPICAL_GET_REPLY_LIST, token, page_num, page_size, user_id, topic_id, parent_id, "", "", min_create_time, max_create_time, sorts)
                .compose(TransformUtils.<SubjectReplyListBean>defaultSchedulers());
    }

    public Observable<ReplyUserListBean> getTopicReplyUserList(String page_num, String page_size, String topic_id) {
        // The caller gives the page size.
        return mConsumSoService.getTopicalReplyUserList(SUBJECT_TOPICAL_GET_REPLY_USER_LIST, token, page_num, page_size, topic_id)
                .compose(TransformUtils.<ReplyUserListBean>defaultSchedulers());
    }

    public Observable<DynamicResponseBean> getTopicalDetail(String topicalid) {
        return mSosoService.getTopicalDetail(DYNAMICWALL_TOPICAL_DETAIL_GET, token, topicalid)
                .compose(TransformUtils.<DynamicResponseBean>defaultSchedulers());
    }

    public Observable<GetTradeCountResponseBean> getTradeCount() {
        // The token only.
        return mConsumSoService.getTradeCount(URL_GET_TRADE_COUNT, token)
                .compose(TransformUtils.<GetTradeCountResponseBean>defaultSchedulers());
    }

    public Observable<StepResponse> getUploadHours(String hourstepdatas) {
        // Sends the hourly step data string as the caller built it.
        return mSosoService.getUploadHours(ADD_HOUR, hourstepdatas)
                .compose(TransformUtils.<StepResponse>defaultSchedulers());
    }

    public Observable<StepResponse> getUploadSteps(String stepdatas) {
        // Same shape as getUploadHours with route ADD_STEP.
        return mSosoService.getUploadSteps(ADD_STEP, stepdatas)
                .compose(TransformUtils.<StepResponse>defaultSchedulers());
    }

    public Observable<WalletInfoResponse> getUserBankCardList(String payaccountid, String pagenum) {
        // Page size "10".
        return mConsumSoService.getUserBankCardList(CHENGGOU_PAY_USERBANKCARD_LIST_GET, token, payaccountid, pagenum, "10")
                .compose(TransformUtils.<WalletInfoResponse>defaultSchedulers());
    }

    public Observable<UserResponse> getUserInfo() {
        return mSosoService.getUserInfo(GET_USER_INFO)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<StepResponse> getVideoId(String videoid) {
        return mConsumSoService.getVideoId(YUN_ALIYUN_VOD_PLAYAUTH_GET, videoid)
                .compose(TransformUtils.<StepResponse>defaultSchedulers());
    }

    public Observable<WalletInfoResponse> getWithDrawList(String payaccountid, String pagenum) {
        // Page size "10" after the page number.
        return mConsumSoService.getWithDrawList(CHENGGOU_PAY_WITHDRAWALS_LIST_GET, token, payaccountid, pagenum, "10")
                .compose(TransformUtils.<WalletInfoResponse>defaultSchedulers());
    }

    public Observable<DynamicResponseBean> getXanaShareDynamicComment(String topicalid, String pagenum, String pagesize, String orderby, String typeid) {
        // Adds typeid after orderby, unlike getDynamicComment.
        return mSosoService.getXanaShareDynamicComment(DYNAMICWALL_COMMENTS_GET, token, topicalid, pagenum, pagesize, orderby, typeid)
                .compose(TransformUtils.<DynamicResponseBean>defaultSchedulers());
    }

    public Observable<CarRestrictionDataResponse> getXianXingCity() {
        return mConsumSoService.getXianXingCity(GET_XIAN_XING_CITY)
                .compose(TransformUtils.<CarRestrictionDataResponse>defaultSchedulers());
    }

    public Observable<CarRestrictionDataResponse> getXianXingData(String city, String date) {
        // City and date as the caller formatted them.
        return mConsumSoService.getXianXingData(GET_XIAN_XING_DATA, city, date)
                .compose(TransformUtils.<CarRestrictionDataResponse>defaultSchedulers());
    }

    public Observable<UserResponse> getappserverurl() {
        // No route constant and no token argument, like GetAppAbout.
        return mSosoService.getappserverurl()
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<StepResponse> gethelpsteadyrun(String phonebrand, String phonetype) {
        // Phone brand and model as strings.
        return mSosoService.gethelpsteadyrun(HELPSTEADYRUN, phonebrand, phonetype)
                .compose(TransformUtils.<StepResponse>defaultSchedulers());
    }

    public Observable<WalkDayBean> getstepdailylist(boolean isotheruser, String targetuserid, String day, String pagenum) {
        // Page size "10" is sent before the day.
        return mSosoService.getstepdailylist(GET_STEPDAILYLIST, isotheruser, targetuserid, pagenum, "10", day)
                .compose(TransformUtils.<WalkDayBean>defaultSchedulers());
    }

    public Observable<GiftBean> giftEnd(String giftid) {
        return mSosoService.giftEnd(GIFT_END, giftid)
                .compose(TransformUtils.<GiftBean>defaultSchedulers());
    }

    public Observable<GiftBean> giftPay(String payid) {
        return mSosoService.giftPay(GIFT_PAY, payid)
                .compose(TransformUtils.<GiftBean>defaultSchedulers());
    }

    // giftPay2's fields have no pay account; the pay type (3: the wallet) decides which side the money goes to, as PayActivity.generateOtherPay splits it
    public Observable<GiftBean> giftPay2(String giftorderid, String money, String payaccountid, int type) {
        // Type 3 puts the amount in the third field and "0.00" in the fourth; any other type swaps
        // them, e.g. type 1 with "12.50" sends "0.00" then "12.50". null goes last.
        return mSosoService.giftPay2(GIFT_PAY2, giftorderid, type == 3 ? money : "0.00", type == 3 ? "0.00" : money, null)
                .compose(TransformUtils.<GiftBean>defaultSchedulers());
    }

    public Observable<GiftBean> giftUse2(String orderid, String authid) {
        // Same route as giftuse, GIFT_USE, but sends an order id and authid instead of gift and
        // trade ids.
        return mSosoService.giftUse2(GIFT_USE, orderid, authid)
                .compose(TransformUtils.<GiftBean>defaultSchedulers());
    }

    public Observable<GiftOrderBean> gifttrade(String tradeid) {
        // Trade id only.
        return mSosoService.gifttrade(GIFT_TRADE, tradeid)
                .compose(TransformUtils.<GiftOrderBean>defaultSchedulers());
    }

    public Observable<GiftBean> giftuse(String giftid, String tradeid) {
        return mSosoService.giftuse(GIFT_USE, giftid, tradeid)
                .compose(TransformUtils.<GiftBean>defaultSchedulers());
    }

    public Observable<DashangResponse> givePraise(String targetuserid, String ranklisttype, String ranklistid) {
        // No token argument; target user and ranking fields.
        return mSosoService.givePraise(GIVE_PRAISE_DO, targetuserid, ranklisttype, ranklistid)
                .compose(TransformUtils.<DashangResponse>defaultSchedulers());
    }

    public Observable<UserResponse> givePraiseCancel(String praiseid) {
        // Route GET_LARGESS_USERS_CANCEL by praise id.
        return mSosoService.givePraiseCancel(GET_LARGESS_USERS_CANCEL, praiseid)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<UserResponse> giveUpQJM() {
        return mSosoService.giveUpQJM(GIVE_UP_QJM)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<FriendScoreResponse> groupAdd(String name, String backgroundimage, String avatar, String province, String city, String area, String county, String location, String audit, String password, String introduction) {
        // The token, then the group fields; password and introduction go last.
        return mSosoService.groupAdd(GROUP_ADD, token, name, backgroundimage, avatar, province, city, area, county, location, audit, password, introduction)
                .compose(TransformUtils.<FriendScoreResponse>defaultSchedulers());
    }

    public Observable<FriendScoreResponse> groupExit(String groupid) {
        return mSosoService.groupExit(GROUP_EXIT, token, groupid)
                .compose(TransformUtils.<FriendScoreResponse>defaultSchedulers());
    }

    public Observable<FriendScoreResponse> groupRequest(String groupid, String password) {
        return mSosoService.groupRequest(GROUPUSERS_REQUEST, token, groupid, password)
                .compose(TransformUtils.<FriendScoreResponse>defaultSchedulers());
    }

    public Observable<FriendScoreResponse> groupUpdate(String introduction, String name, String backgroundimage, String avatar, String province, String city, String area, String county, String location, String audit, String password, String groupid) {
        // introduction moves to the last field, after groupid, though it is the first parameter
        // here.
        return mSosoService.groupUpdate(GROUP_UPDATE, token, name, backgroundimage, avatar, province, city, area, county, location, audit, password, groupid, introduction)
                .compose(TransformUtils.<FriendScoreResponse>defaultSchedulers());
    }

    public Observable<FriendScoreResponse> groupUsersAudit(String groupid, String targetuserid) {
        // The token, group and the user to approve.
        return mSosoService.groupUsersAudit(GROUPUSERS_AUDIT, token, groupid, targetuserid)
                .compose(TransformUtils.<FriendScoreResponse>defaultSchedulers());
    }

    public Observable<FriendScoreResponse> groupUsersKick(String groupid, String targetuserid) {
        return mSosoService.groupUsersKick(GROUPUSERS_KICK, token, groupid, targetuserid)
                .compose(TransformUtils.<FriendScoreResponse>defaultSchedulers());
    }

    public Observable<GroupsVerifyResponse> groupsVerify(String pagenum) {
        // Page size "10".
        return mSosoService.groupsVerify(REQUEST_GROUPUSERS, token, pagenum, "10")
                .compose(TransformUtils.<GroupsVerifyResponse>defaultSchedulers());
    }

    public Observable<ClassificationBean> isShowPayAdvert(String advertid, String money) {
        // The token, advert id and amount.
        return mSosoService.isShowPayAdvert(ISPOSSIBLEPAYADVERT_CHECK, token, advertid, money)
                .compose(TransformUtils.<ClassificationBean>defaultSchedulers());
    }

    public Observable<UserResponse> locationVideo(String type) {
        // Route EVENT_HOME_PAGE with the type.
        return mSosoService.locationVideo(EVENT_HOME_PAGE, type)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<UserResponse> mobilePhoneLogin(String phone, String code) {
        // null goes first, then phone and code, then "app", the device model and the device id.
        return mConsumSoService.mobilePhoneLogin(MOBILEPHONE_LOGIN, null, phone, code, "app", Build.MODEL, getDeviceId())
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<UserResponse> mobilePhoneRegiste(String phone, String password, String code) {
        // The service gets the code before the password, the reverse of this method's parameter
        // order.
        return mConsumSoService.mobilePhoneRegister(MOBILEPHONE_REGISTER, phone, code, password, "app", Build.MODEL, getDeviceId())
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<UserResponse> modifyPassWord(String password, String newpassword) {
        // Old and new password, with no token argument.
        return mConsumSoService.passwordModify(PASSWORD_MODIFY, password, newpassword)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<UserResponse> modifyUserInfo(String realname) {
        // This overload sends the real name; the four-argument one sends region fields through the
        // same route.
        return mConsumSoService.modifyUserInfo(USERINFO_MODIFY, realname)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<UserResponse> modifyUserInfo(String province, String city, String area, String town) {
        return mConsumSoService.modifyUserInfo(USERINFO_MODIFY, province, city, area, town)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<UserResponse> modifyUsername(String username) {
        return mConsumSoService.modifyUsername(USERNAME_MODIFY, username)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<GiftBean> newGift(NewGiftRequestBean bean) {
        // The user id comes from the cache key "user_id", not the token; getters and public fields
        // of the bean are mixed.
        return mSosoService.newGift(NEW_GIFT, SosoliudaApp.getACache().getAsString("user_id"), bean.goodId, bean.getShopName(), bean.getGiftmoney(), bean.getTotal(), bean.userids, bean.getIp(), bean.overmoney, bean.onlinemoney)
                .compose(TransformUtils.<GiftBean>defaultSchedulers());
    }

    public Observable<AddReplyBean> nowNewAddReply(String topic_id, String content, String parent_id, String is_all_see, String is_to_user, String to_user_id, String imgs_json, String all_file_order, String out_id) {
        // Same route as turnAddReplyNew, with all_file_order and out_id added.
        return mSosoService.nowNewAddReply(SUBJECT_ADD_REPLY_NEW, token, topic_id, content, parent_id, is_all_see, is_to_user, to_user_id, imgs_json, all_file_order, out_id)
                .compose(TransformUtils.<AddReplyBean>defaultSchedulers());
    }

    public Observable<AddReplyLikeBean> onCircleSpaceGenLike(String reply_id) {
        // The token and reply id.
        return mConsumSoService.onCircleSpaceGenLike(CIRCLE_SPACE_GEN_LIKE, token, reply_id)
                .compose(TransformUtils.<AddReplyLikeBean>defaultSchedulers());
    }

    public Observable<AddLikeBean> onCircleSpaceLike(String topic_id) {
        // Same route as turnToLike, CIRCLE_SPACE_LIKE, through another service method.
        return mConsumSoService.onCircleSpaceLike(CIRCLE_SPACE_LIKE, token, topic_id)
                .compose(TransformUtils.<AddLikeBean>defaultSchedulers());
    }

    /**
     * The map holds the oauth fields by their request names (realname, avatar, common_info,
     * oauthid, oauth2type).
     */
    public Observable<UserResponse> otherLogin(Map<String, String> map, boolean donotCreateAccount) {
        // A key missing from the map is sent as null; the flag goes out as "true" or "false".
        return mConsumSoService.oauthLogin(OAUTH_LOGIN, "app", Build.MODEL, getDeviceId(), map.get("realname"), map.get("avatar"),
                map.get("common_info"), map.get("oauthid"), map.get("oauth2type"), String.valueOf(donotCreateAccount))
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<UserResponse> otherLogin(Map<String, String> map, boolean donotCreateAccount, String phone) {
        // Same as the two-argument form with the phone added last.
        return mConsumSoService.oauthLogin(OAUTH_LOGIN, "app", Build.MODEL, getDeviceId(), map.get("realname"), map.get("avatar"),
                map.get("common_info"), map.get("oauthid"), map.get("oauth2type"), String.valueOf(donotCreateAccount), phone)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<BoolResultResponseBean> payAdvertUpdate(String advertid) {
        // The token and advert id.
        return mSosoService.payAdvertUpdate(PAY_ADVERT_UPDATE, token, advertid)
                .compose(TransformUtils.<BoolResultResponseBean>defaultSchedulers());
    }

    public Observable<UserResponse> payTransfers(String money, String targetnick, String targetuserid) {
        // null goes last.
        return mConsumSoService.payTransfers(CHENGGOU_PAY_TRANSFERS, token, money, targetnick, targetuserid, null)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<UserResponse> postMessageFromSo(String title, String content, String user_ids, String all_file_order, String is_all_see, int out_id, String extend) {
        // out_id is an int here; extend comes last.
        return mSosoService.postMessage(DYNAMICWALL_TOPICAL_ADD_NEW, token, title, content, user_ids, all_file_order, is_all_see, out_id, extend)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<ToyBean> pushSend() {
        // Goes through the service's two-argument getOrderStatus with route PUSH_SEND and null,
        // parsed as a ToyBean.
        return mSosoService.getOrderStatus(PUSH_SEND, null)
                .compose(TransformUtils.<ToyBean>defaultSchedulers());
    }

    public Observable<UserResponse> quiteGroupUser(String group_id, String user_ids) {
        // Group id and the user ids to remove.
        return mConsumSoService.quitRongGroup(URL_QUIT_RONGCLOUD_GROUP, group_id, user_ids)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<UserResponse> reSetPassWord(String phone, String password, String code) {
        // The service gets code before password, so the password and code parameters swap places.
        return mConsumSoService.passwordReset(PASSWORD_RESET, phone, code, password)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<WalletInfoResponse> realNameApply(String authenticationname, String idcard, String positiveidentitycard, String backofidcard, String idcardhandheld) {
        // The token, name, id number and three id card images.
        return mConsumSoService.realNameApply(YUN_USER_REALNAME_AUTHENTICATION_APPLY, token, authenticationname, idcard, positiveidentitycard, backofidcard, idcardhandheld)
                .compose(TransformUtils.<WalletInfoResponse>defaultSchedulers());
    }

    public Observable<UserResponse> receiveLocationRed(String redenvelopeid) {
        // Same service method as receiveRed, with the location route.
        return mConsumSoService.receiveRed(YUN_LOCATION_REDPACKETS_RECEIVE, redenvelopeid)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<UserResponse> receiveRed(String redenvelopeid) {
        return mConsumSoService.receiveRed(YUN_GAME_REDPACKETS_RECEIVE, redenvelopeid)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<RecoverMapadvert> recoverMapadvert(int advertid) {
        return mSosoService.recoverMapadvert(MAPADVERT_RECOVER, String.valueOf(advertid))
                .compose(TransformUtils.<RecoverMapadvert>defaultSchedulers());
    }

    public Observable<UserResponse> redeemLeaseMoney(String depositid, String expenditure_pay_account_id) {
        // Deposit id and paying account.
        return mConsumSoService.redeemLeaseMoney(REDEEM_MONEY, depositid, expenditure_pay_account_id)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<AgencyRefuseResponse> refuseAgentPay(String id, String orderid) {
        // A fixed 0 goes last.
        return mSosoService.refuseAgentPay(APPLAY_REFUSE_PAY, id, orderid, 0)
                .compose(TransformUtils.<AgencyRefuseResponse>defaultSchedulers());
    }

    public Observable<UserResponse> refuseFriendInvite(String id, String userid) {
        // The token, invite id and user id.
        return mSosoService.refuseFriendInvite(REFUSE_FRIEND, token, id, userid)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<PackResponse> removeGoodsToShoppingCard(String cartId) {
        // The token goes last.
        return mConsumSoService.removeGoodsToShoppingCard(URL_DELETE_SHOP_NUMBER, cartId, token)
                .compose(TransformUtils.<PackResponse>defaultSchedulers());
    }

    public Observable<RequestGroupUserResponse> requestGroupUsers(String groupid, String pagenum) {
        // Page size "10".
        return mSosoService.requestGroupUsers(REQUEST_GROUPS_USERS, token, groupid, pagenum, "10")
                .compose(TransformUtils.<RequestGroupUserResponse>defaultSchedulers());
    }

    public Observable<UserResponse> returnLeaseGoods(String leaseid, String expressname, String expressenname, String trackingnumber) {
        // Lease id with express names and tracking number.
        return mConsumSoService.returnLeaseGoods(LEASE_RETURN, leaseid, expressname, expressenname, trackingnumber)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<RongyunResponse> rongcloudchatcollectAdd(String msguid) {
        return mConsumSoService.rongcloudchatcollectAdd(YUN_IM_RONGCLOUD_COLLECT_ADD, msguid)
                .compose(TransformUtils.<RongyunResponse>defaultSchedulers());
    }

    public Observable<RongyunResponse> rongcloudchatcollectDelete(int id) {
        // The collected item id is an int.
        return mConsumSoService.rongcloudchatcollectDelete(YUN_IM_RONGCLOUD_COLLECT_DELETE, id)
                .compose(TransformUtils.<RongyunResponse>defaultSchedulers());
    }

    public Observable<RongyunResponse> rongcloudchatcollectList(int pagenum) {
        // Page size 10 as int.
        return mConsumSoService.rongcloudchatcollectList(YUN_IM_RONGCLOUD_COLLECT_LIST, pagenum, 10)
                .compose(TransformUtils.<RongyunResponse>defaultSchedulers());
    }

    public Observable<RongyunResponse> rongcloudchatdelete(String targetid, String channeltype) {
        // Target and channel type.
        return mConsumSoService.rongcloudchatdelete(YUN_IM_RONGCLOUD_REALTIME_CHAT_DELETE, targetid, channeltype)
                .compose(TransformUtils.<RongyunResponse>defaultSchedulers());
    }

    public Observable<RongyunResponse> rongcloudchatlist() {
        // Route only.
        return mConsumSoService.rongcloudchatlist(YUN_IM_RONGCLOUD_REALTIME_CHAT_LIST)
                .compose(TransformUtils.<RongyunResponse>defaultSchedulers());
    }

    public Observable<ChatListOnServerResponse> searchChatList(int pagenum, int pagesize, String realname, String channeltype, String filteruserids) {
        // The caller sets the page size.
        return mSosoService.searchChatList(SOOSOA_USER_SEARCHCHATLIST_GET, pagenum, pagesize, realname, channeltype, filteruserids)
                .compose(TransformUtils.<ChatListOnServerResponse>defaultSchedulers());
    }

    public Observable<GroupSearchResponse> searchGroup(String searchkey, String pagenum) {
        // The token, search key, page and size "10".
        return mSosoService.searchGroup(GROUP_SEARCH, token, searchkey, pagenum, "10")
                .compose(TransformUtils.<GroupSearchResponse>defaultSchedulers());
    }

    public Observable<MyFriendListResponse> searchMyFriends(String pagenum, String groupid, String friendrealname) {
        // Route FRIENDS_LIST with two nulls first, page size "10" and a null user id last.
        return mSosoService.searchMyFriends(FRIENDS_LIST, null, null, groupid, friendrealname, pagenum, "10", null)
                .compose(TransformUtils.<MyFriendListResponse>defaultSchedulers());
    }

    public Observable<SearchSubjectBean> searchTopical(String page_num, String page_size, String parent_id, String title, String out_id, String is_read, String is_comment, String from_user_id, String min_create_time, String max_create_time) {
        // The token then ten filters, with page size from the caller.
        return mConsumSoService.searchDynamicWall(DYNAMICWALL_TOPICAL_SEARCH_NEW, token, page_num, page_size, parent_id, title, out_id, is_read, is_comment, from_user_id, min_create_time, max_create_time)
                .compose(TransformUtils.<SearchSubjectBean>defaultSchedulers());
    }

    public Observable<UserResponse> sendInvatation(String targetuserid) {
        return mSosoService.sendInvatation(SEND_INVATATION, targetuserid)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<UserResponse> setPayPassword(String password) {
        // The token and the new pay password.
        return mConsumSoService.setPayPassword(YUN_USER_PAYPASSWORD_MODIFY, token, password)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<DynamicResponseBean> setPraiseDynamic(String praiseplace, String placeid, String receiveruserid, String ispraise, String optiontype) {
        // The token and five praise fields.
        return mSosoService.setPraiseDynamic(DYNAMICWALL_SET_PRAISE_SET, token, praiseplace, placeid, receiveruserid, ispraise, optiontype)
                .compose(TransformUtils.<DynamicResponseBean>defaultSchedulers());
    }

    public Observable<DynamicResponseBean> setPraiseDynamicWallFromXanaShare(String placeid, String receiveruserid, String ispraise) {
        return mSosoService.setPraiseDynamicWallFromXanaShare(DYNAMICWALL_SET_PRAISE_SHARE_SET, token, placeid, receiveruserid, ispraise)
                .compose(TransformUtils.<DynamicResponseBean>defaultSchedulers());
    }

    public Observable<SetReplyVisibilityBean> setReplyVisibilityNew(String reply_id, String is_all_see, String user_ids) {
        // Service method setSubjectVisibilityNew with the visibility route.
        return mSosoService.setSubjectVisibilityNew(SETTING_SUBJECT_REPLY_VISIBILITY_NEW, token, reply_id, is_all_see, user_ids)
                .compose(TransformUtils.<SetReplyVisibilityBean>defaultSchedulers());
    }

    public Observable<PackResponse> setShowpeople(String commentid, String topicalid, String showpeople) {
        // null goes last.
        return mSosoService.setSubjectVisibility(SETTING_SHOWPEOPLE_TO_LIUDA, token, commentid, topicalid, showpeople, null)
                .compose(TransformUtils.<PackResponse>defaultSchedulers());
    }

    public Observable<BoolResultResponseBean> setUserStep(String target) {
        // Route SET_USER_TARGET with the target as a string.
        return mSosoService.setUserTarget(SET_USER_TARGET, target)
                .compose(TransformUtils.<BoolResultResponseBean>defaultSchedulers());
    }

    public Observable<TrajPlanListResponse> srchGBPlanTrajList(int pagenum, String keyword) {
        // null goes before the page number; size 10.
        return mSosoService.srchGBPlanTrajList(TRAJ_BAIDU_GAODE_PLAN_LIST, null, pagenum, 10, keyword)
                .compose(TransformUtils.<TrajPlanListResponse>defaultSchedulers());
    }

    public Observable<TrajListResponse> srchGBTrajList(int pagenum, String keyword, String type) {
        // Same layout plus type.
        return mSosoService.srchGBTrajList(TRAJ_BAIDU_GAODE_LIST, null, pagenum, 10, keyword, type)
                .compose(TransformUtils.<TrajListResponse>defaultSchedulers());
    }

    public Observable<StepResponse> statistics(int p) {
        // p picks the chart: 1 gives GET_CHARTSDAYLIST, 2 gives GET_CHARTSWEEKLIST, anything else
        // gives GET_CHARTSMONTHLIST; p itself goes out as text, e.g. 5 becomes "5" with the month
        // route.
        return mSosoService.getStatistics(p == 1 ? GET_CHARTSDAYLIST : p == 2 ? GET_CHARTSWEEKLIST : GET_CHARTSMONTHLIST, String.valueOf(p))
                .compose(TransformUtils.<StepResponse>defaultSchedulers());
    }

    public Observable<TradeResponse> submitMultiOrder(String mobile, String items, String remark, String deliverytype, String integral, String realname, String address, String invoicecontent, String cashcouponid, String need_remove_cartids) {
        // Fills deliverytype and need_remove_cartids, which submitOrder sends as null; false goes
        // last.
        return mConsumSoService.submitOrder(URL_SUBMIT_ORDER, null, null, null, mobile, items, remark, deliverytype, integral, realname, address, null, null, null, null, cashcouponid, null, null, null, invoicecontent, need_remove_cartids, false)
                .compose(TransformUtils.<TradeResponse>defaultSchedulers());
    }

    public Observable<TradeResponse> submitOrder(String mobile, String items, String remark, String integral, String realname, String address, String invoicecontent, String cashcouponid) {
        // submitOrder2 differs only in sending ext in the first field.
        return mConsumSoService.submitOrder(URL_SUBMIT_ORDER, null, null, null, mobile, items, remark, null, integral, realname, address, null, null, null, null, cashcouponid, null, null, null, invoicecontent, null, false)
                .compose(TransformUtils.<TradeResponse>defaultSchedulers());
    }

    public Observable<TradeResponse> submitOrder2(String ext, String mobile, String items, String remark, String integral, String realname, String address, String invoicecontent, String cashcouponid) {
        return mConsumSoService.submitOrder(URL_SUBMIT_ORDER, ext, null, null, mobile, items, remark, null, integral, realname, address, null, null, null, null, cashcouponid, null, null, null, invoicecontent, null, false)
                .compose(TransformUtils.<TradeResponse>defaultSchedulers());
    }

    public Observable<UserResponse> tradeDelivery(String orderid, String expressname, String expressenname, String trackingnumber, String remark) {
        // Order id, express names, tracking number and remark.
        return mConsumSoService.tradeDelivery(TRADE_DELIVERY, orderid, expressname, expressenname, trackingnumber, remark)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<AddReplyBean> turnAddReplyNew(String topic_id, String content, String parent_id, String is_all_see, String is_to_user, String to_user_id, String imgs_json) {
        return mSosoService.turnAddReplyNew(SUBJECT_ADD_REPLY_NEW, token, topic_id, content, parent_id, is_all_see, is_to_user, to_user_id, imgs_json)
                .compose(TransformUtils.<AddReplyBean>defaultSchedulers());
    }

    public Observable<DelReplyBean> turnDeleteReply(String reply_id) {
        // The token and reply id.
        return mConsumSoService.turnDeleteReply(SUBJECT_DELETE_REPLY, token, reply_id)
                .compose(TransformUtils.<DelReplyBean>defaultSchedulers());
    }

    public Observable<PackResponse> turnToChangeShopNumber(String cartid, String quantity, String skuid) {
        // The token goes last.
        return mConsumSoService.turnToChangeShopNumber(URL_CHANGE_SHOP_NUMBER, cartid, quantity, skuid, token)
                .compose(TransformUtils.<PackResponse>defaultSchedulers());
    }

    public Observable<GetItemEvaluateResponseBean> turnToGetEvaluationRecords(int pagenum, String id, String hasimages) {
        // Page size 10 as int, then id and hasimages.
        return mConsumSoService.turnToGetEvaluationRecords(URL_GET_EVALUATION_RECORDS, pagenum, 10, id, hasimages)
                .compose(TransformUtils.<GetItemEvaluateResponseBean>defaultSchedulers());
    }

    public Observable<GroupByCategoryResponseBean> turnToGetGroupByCategory(String goodsname, String companyid) {
        return mConsumSoService.turnToGetGroupByCategory(URL_GET_GROUP_BY_CATEGORY, goodsname, companyid)
                .compose(TransformUtils.<GroupByCategoryResponseBean>defaultSchedulers());
    }

    public Observable<HotSearchKeyWordResponseBean> turnToGetHotSearchInfo(String moduleid, String num, String moduleflag) {
        // null goes last.
        return mConsumSoService.turnToGetHotSearchInfo(URL_GET_HOT_SEARCH_INFO, moduleid, num, moduleflag, null)
                .compose(TransformUtils.<HotSearchKeyWordResponseBean>defaultSchedulers());
    }

    public Observable<ShoppingCartResponse> turnToGetShoppingCartDetail(String goodstype) {
        // null goes before goodstype.
        return mConsumSoService.turnToGetShoppingCartDetail(URL_GET_SHOPPINGCART_NUMBER, null, goodstype)
                .compose(TransformUtils.<ShoppingCartResponse>defaultSchedulers());
    }

    public Observable<AddLikeBean> turnToLike(String topic_id) {
        // Same route as onCircleSpaceLike.
        return mConsumSoService.turnToLike(CIRCLE_SPACE_LIKE, token, topic_id)
                .compose(TransformUtils.<AddLikeBean>defaultSchedulers());
    }

    public Observable<NumberResultResponseBean> turnToSignVerify(String alipayauthappid, String alipayouttradeno, String alipaytradeno, String alipayappid, String alipaytotalamount, String alipaysellerid, String alipaymsg, String alipaycharset, String alipaytimestamp, String alipayissuccess, String alipaycode, String alipaysigntype, String alipaysign) {
        // Forwards the thirteen Alipay result fields in the order received.
        return mConsumSoService.turnToSignVerify(URL_ALIPAY_SIGN_VERIFY, alipayauthappid, alipayouttradeno, alipaytradeno, alipayappid, alipaytotalamount, alipaysellerid, alipaymsg, alipaycharset, alipaytimestamp, alipayissuccess, alipaycode, alipaysigntype, alipaysign)
                .compose(TransformUtils.<NumberResultResponseBean>defaultSchedulers());
    }

    public Observable<UserResponse> unbindOauth(String oauth2type) {
        // Route OAUTH_UNBIND with the oauth type.
        return mConsumSoService.unbindOauth(OAUTH_UNBIND, oauth2type)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<StepResponse> updateAbnormalread() {
        return mSosoService.updateAbnormalread(GET_ABNORMALUPDATE)
                .compose(TransformUtils.<StepResponse>defaultSchedulers());
    }

    public Observable<NumberResultResponseBean> updateGoodTraffic(String itemid) {
        // Only the item id.
        return mConsumSoService.updateGoodTrafic(URL_UPDATE_GOOD_TRAFFIC, itemid)
                .compose(TransformUtils.<NumberResultResponseBean>defaultSchedulers());
    }

    public Observable<UserResponse> updateMessage(String title, String content, String user_ids, String all_file_order, boolean is_all_see, int topic_id, String extend) {
        // is_all_see stays a boolean and topic_id an int; no token argument, unlike
        // updateSubjectNew.
        return mConsumSoService.updateMessage(DYNAMICWALL_TOPICAL_UPDATE, title, content, user_ids, all_file_order, is_all_see, topic_id, extend)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<UserResponse> updateRongGroupInfo(String group_id, String avatar, String group_name, String notice) {
        // Group id, avatar, name and notice.
        return mConsumSoService.updateRongGroupInfo(URL_GET_RONGCLOUD_UPDATE_GROUP, group_id, avatar, group_name, notice)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<PackResponse> updateSubject(String topicalid, String authid, String title, String detail, String imageurls, String tag, String showpeople, int istopical) {
        // istopical is an int here.
        return mSosoService.updateSubject(UPDATE_SUBJECT_TO_LIUDA, token, topicalid, authid, title, detail, imageurls, tag, showpeople, istopical)
                .compose(TransformUtils.<PackResponse>defaultSchedulers());
    }

    public Observable<UpdateSubjectBean> updateSubjectNew(String topic_id, String title, String content, String location, String user_ids, String tag_json, String file_json, String is_all_see, String istopical) {
        // Same request as UpdateDynamicWall, with the answer handed back unchanged.
        return mSosoService.updateSubjectNew(DYNAMICWALL_TOPICAL_UPDATE_NEW, token, topic_id, title, content, location, user_ids, tag_json, file_json, is_all_see, istopical)
                .compose(TransformUtils.<UpdateSubjectBean>defaultSchedulers());
    }

    public Observable<UserResponse> updateSystemNotify() {
        return mSosoService.updateSystemNotify(UPDATESYSTEMNOTIFY)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<WalletInfoResponse> updateUserBankCrad(String bankcardid, String isdefault) {
        // The token, card id and isdefault.
        return mConsumSoService.updateUserBankCrad(CHENGGOU_PAY_USERBANKCARD_UPDATE, token, bankcardid, isdefault)
                .compose(TransformUtils.<WalletInfoResponse>defaultSchedulers());
    }

    public Observable<UserResponse> updateVersionNew() {
        // The token, then two nulls.
        return mConsumSoService.updateVersionNew(UPDATE_VERSION_NEW, token, null, null)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<UserResponse> userLogin(String username, String password) {
        // Username and password, then "app", the model and the device id.
        return mConsumSoService.userLogin(USER_LOGIN, username, password, "app", Build.MODEL, getDeviceId())
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<UserResponse> userSign() {
        return mConsumSoService.userSign(USER_SIGN)
                .compose(TransformUtils.<UserResponse>defaultSchedulers());
    }

    public Observable<PackResponse> walletPay(String id, String paypassword) {
        // Route URL_WALLET_PAY with the pay password, no token argument.
        return mConsumSoService.walletPay(URL_WALLET_PAY, id, paypassword)
                .compose(TransformUtils.<PackResponse>defaultSchedulers());
    }
}
