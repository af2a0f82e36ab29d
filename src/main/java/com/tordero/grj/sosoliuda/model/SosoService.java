/*
 * Declares the app's backend HTTP requests as annotated Retrofit methods, and Retrofit generates
 * the implementation from these annotations at runtime. Nearly every method posts a URL-encoded
 * form built from its @Field values. The configured converter decodes the reply into a bean, which
 * is handed back as an RxJava 1 Observable, so with the RxJava call adapter nothing is sent until
 * something subscribes, and a second subscription sends a second request. Many methods share one
 * endpoint such as /router/rest, /router/rest/ or /, and there the caller's method string alone
 * tells the requests apart. The interface keeps no state and needs no call order.
 */
package com.tordero.grj.sosoliuda.model;

import com.tordero.grj.sosoliuda.model.bean.AdBean;
import com.tordero.grj.sosoliuda.model.bean.AddGiftAddressBean;
import com.tordero.grj.sosoliuda.model.bean.AddReplyBean;
import com.tordero.grj.sosoliuda.model.bean.AddSubjectBean;
import com.tordero.grj.sosoliuda.model.bean.AgencyAddResponse;
import com.tordero.grj.sosoliuda.model.bean.AgencyDetailGetResponse;
import com.tordero.grj.sosoliuda.model.bean.AgencyPayIdGetResponse;
import com.tordero.grj.sosoliuda.model.bean.AgencyRefuseResponse;
import com.tordero.grj.sosoliuda.model.bean.AppAboutInfo;
import com.tordero.grj.sosoliuda.model.bean.BaiDuMapBean;
import com.tordero.grj.sosoliuda.model.bean.BaseBean;
import com.tordero.grj.sosoliuda.model.bean.BoolResultResponseBean;
import com.tordero.grj.sosoliuda.model.bean.CarouselBean;
import com.tordero.grj.sosoliuda.model.bean.ChatListOnServerResponse;
import com.tordero.grj.sosoliuda.model.bean.CircleSignResponse;
import com.tordero.grj.sosoliuda.model.bean.ClassificationBean;
import com.tordero.grj.sosoliuda.model.bean.CurrentStepListBean;
import com.tordero.grj.sosoliuda.model.bean.DaShangMaxResponse;
import com.tordero.grj.sosoliuda.model.bean.DashangResponse;
import com.tordero.grj.sosoliuda.model.bean.DashangResponseSure;
import com.tordero.grj.sosoliuda.model.bean.DelAdvert;
import com.tordero.grj.sosoliuda.model.bean.DelMapAdvert;
import com.tordero.grj.sosoliuda.model.bean.DeleteSubjectBean;
import com.tordero.grj.sosoliuda.model.bean.DepositResponse;
import com.tordero.grj.sosoliuda.model.bean.DiaryDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.DynamicResponseBean;
import com.tordero.grj.sosoliuda.model.bean.EventResponse;
import com.tordero.grj.sosoliuda.model.bean.EventResponse2;
import com.tordero.grj.sosoliuda.model.bean.FriendDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.FriendListResponse;
import com.tordero.grj.sosoliuda.model.bean.FriendListResponse1;
import com.tordero.grj.sosoliuda.model.bean.FriendRankListResponse;
import com.tordero.grj.sosoliuda.model.bean.FriendScoreResponse;
import com.tordero.grj.sosoliuda.model.bean.FriendSelfResponse;
import com.tordero.grj.sosoliuda.model.bean.FriendTotalRankResponse;
import com.tordero.grj.sosoliuda.model.bean.FriendsAllListResponse;
import com.tordero.grj.sosoliuda.model.bean.FriendsAllListResponse1;
import com.tordero.grj.sosoliuda.model.bean.FriendsResponse;
import com.tordero.grj.sosoliuda.model.bean.FriendsShipResponse;
import com.tordero.grj.sosoliuda.model.bean.GetCompanyIdForSearchResponse;
import com.tordero.grj.sosoliuda.model.bean.GetGroupResponse;
import com.tordero.grj.sosoliuda.model.bean.GetPropertyListResponse;
import com.tordero.grj.sosoliuda.model.bean.GetUserScoreGroupByDateResponse;
import com.tordero.grj.sosoliuda.model.bean.GiftBagDetailListResponse;
import com.tordero.grj.sosoliuda.model.bean.GiftBean;
import com.tordero.grj.sosoliuda.model.bean.GiftOrderBean;
import com.tordero.grj.sosoliuda.model.bean.GoodDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.GroupFindReponse;
import com.tordero.grj.sosoliuda.model.bean.GroupHomeInfoResponse;
import com.tordero.grj.sosoliuda.model.bean.GroupListResponse;
import com.tordero.grj.sosoliuda.model.bean.GroupRanklistResponse;
import com.tordero.grj.sosoliuda.model.bean.GroupSearchResponse;
import com.tordero.grj.sosoliuda.model.bean.GroupUserResponse;
import com.tordero.grj.sosoliuda.model.bean.GroupsVerifyResponse;
import com.tordero.grj.sosoliuda.model.bean.MapadvertBean;
import com.tordero.grj.sosoliuda.model.bean.MoveTrackResponse;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse;
import com.tordero.grj.sosoliuda.model.bean.MyGroupInfoResponse;
import com.tordero.grj.sosoliuda.model.bean.PackResponse;
import com.tordero.grj.sosoliuda.model.bean.PulishinfoBean;
import com.tordero.grj.sosoliuda.model.bean.RecoverMapadvert;
import com.tordero.grj.sosoliuda.model.bean.RequestGroupUserResponse;
import com.tordero.grj.sosoliuda.model.bean.ScoreListBean;
import com.tordero.grj.sosoliuda.model.bean.ServiceTimeResponse;
import com.tordero.grj.sosoliuda.model.bean.SetReplyVisibilityBean;
import com.tordero.grj.sosoliuda.model.bean.ShareInfoResponse;
import com.tordero.grj.sosoliuda.model.bean.SoSrchChatListResponse;
import com.tordero.grj.sosoliuda.model.bean.SoSrchChatLogListResponse;
import com.tordero.grj.sosoliuda.model.bean.SoSrchFriendListResponse;
import com.tordero.grj.sosoliuda.model.bean.SoSrchGroupListResponse;
import com.tordero.grj.sosoliuda.model.bean.SoSrchListResponse;
import com.tordero.grj.sosoliuda.model.bean.StepResponse;
import com.tordero.grj.sosoliuda.model.bean.ToyBean;
import com.tordero.grj.sosoliuda.model.bean.ToyListBean;
import com.tordero.grj.sosoliuda.model.bean.TrajListResponse;
import com.tordero.grj.sosoliuda.model.bean.TrajPlanListResponse;
import com.tordero.grj.sosoliuda.model.bean.UpdateSubjectBean;
import com.tordero.grj.sosoliuda.model.bean.UserBindCodeBean;
import com.tordero.grj.sosoliuda.model.bean.UserIncomeBean;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.bean.WalkDayBean;
import com.tordero.grj.sosoliuda.model.bean.WalkTotalBean;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface SosoService {

    /**
     * Pages score records with int paging values, which Retrofit writes through toString, so
     * pageSize 20 and pageNum 1 go out as pageSize=20&pageNum=1. direction is sent as given with
     * no range check. The reply is decoded as BaseBean parameterized by ScoreListBean.
     */
    @FormUrlEncoded
    @POST("/api/GetScoreList")
    Observable<BaseBean<ScoreListBean>> GetScoreList(@Field("token") String token,@Field("pageSize")int pageSize
            ,@Field("pageNum")int pageNum,@Field("direction")int direction);

    @FormUrlEncoded
    @POST("/api/GetScoreDetailsList")
    Observable<BaseBean<ScoreListBean.DayList.ScoreTypeList>> GetScoreDetailsList(@Field("token") String token,
                                                                                  @Field("day")String day, @Field("pageSize")int pageSize
            , @Field("pageNum")int pageNum, @Field("scoreType")int scoreType
            , @Field("category")int category,@Field("direction")int direction
            , @Field("isstatistics")String isstatistics);

    /**
     * Unlike the BaseBean-wrapped calls under /api just above, this posts to
     * /stepapi/getscoredetail and carries a method field. It decodes into a plain response type
     * with no wrapper. starttime and endtime travel as strings in whatever format the caller
     * builds.
     */
    @FormUrlEncoded
    @POST("/stepapi/getscoredetail")
    Observable<GetUserScoreGroupByDateResponse> getUserScoreGroupByDate(@Field("method") String method,
                                                                        @Field("starttime") String starttime,
                                                                        @Field("endtime") String endtime);

    @FormUrlEncoded
    @POST("/api/getCurrentStepList")
    Observable<BaseBean<CurrentStepListBean>> getCurrentStepList(@Field("token")String token);





    /**
     * Same single-token shape as getCurrentStepList, but the reply decodes into BaseBean of
     * CarouselBean. The two share no cache or state here, so a screen needing both issues two
     * separate requests.
     */
    @FormUrlEncoded
    @POST("/api/getStepAndScore")
    Observable<BaseBean<CarouselBean>> getStepAndScore(@Field("token")String token);



    /**
     * A plain GET with no parameters and no form body. The trailing slash is part of the path, so
     * /api/getabout and /api/getabout/ are different URLs on the wire.
     */
    @GET("/api/getabout/")
    Observable<AppAboutInfo> GetAppAbout();

    /**
     * Another parameterless GET whose reply is read into UserResponse. Many calls here share
     * UserResponse, so any change to that class affects every call that returns it.
     */
    @GET("/api/getappserverurl/")
    Observable<UserResponse> getappserverurl();

    /**
     * Posts only a method string to /router/rest/. That form has a trailing slash, while many
     * other calls use /router/rest without one, and the two produce different request URLs.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<UserResponse> updateVersion(@Field("method") String method);

    /**
     * The short getLocation overload, which sends only the method and the coordinate list string
     * to the root path. The longer overload adds points, times, distance and step count. Java
     * picks between them by argument count at compile time.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<UserResponse> getLocation(@Field("method") String method, @Field("jsonsteprecordcoordinatelist") String jsonsteprecordcoordinatelist);

    /**
     * Pages notifications with int pagenum and pagesize. At the root path only the method string
     * selects the operation, so a wrong string reaches a different server action with no
     * client-side error.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<UserResponse> getSystemNotify(@Field("method") String method,  @Field("pagenum") int pagenum,  @Field("pagesize") int pagesize);

    /**
     * Needs only the method string. Like the other root-path calls, it relies entirely on that
     * string to say what is asked.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<UserResponse> getNotifyNum(@Field("method") String method);

    /**
     * Same request shape as getNotifyNum: a single method field posted to the root path. Only the
     * caller's method string makes the two requests differ on the wire.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<UserResponse> updateSystemNotify(@Field("method") String method);

    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<EventResponse> getFriendList(@FieldMap Map<String, String> params);


    /**
     * Every value here is a String, so the caller formats the paging numbers. pagenum "1" here and
     * an int 1 in other calls end up identical on the wire. createtime and isactualtime are passed
     * through unchanged.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<FriendsAllListResponse1> getFriendsRanking(@Field("method") String method, @Field("createtime") String createtime,
                                                                @Field("pagenum") String pagenum, @Field("pagesize") String pagesize,
                                                                @Field("isactualtime") String isactualtime);

    /**
     * A shorter ranking request with only method and String paging. It decodes into
     * FriendListResponse1, not the FriendsAllListResponse1 that getFriendsRanking returns.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<FriendListResponse1> getFriendsRankingList(@Field("method") String method, @Field("pagenum") String pagenum,
                                                                @Field("pagesize") String pagesize);

    /**
     * Carries optional filters such as channeltype, filteruserids, groupid and friendrealname.
     * Passing null drops a key from the body, while an empty string is still sent as key= with no
     * value.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<MyFriendListResponse> searchMyFriends(@Field("method") String method, @Field("channeltype") String channeltype,
                                                               @Field("filteruserids") String filteruserids, @Field("groupid") String groupid,
                                                               @Field("friendrealname") String friendrealname, @Field("pagenum") String pagenum,
                                                               @Field("pagesize") String pagesize, @Field("userid") String userid);

    /**
     * paymentstatus is the only int and is written as decimal text. id and orderid are independent
     * Strings, and nothing on the client checks that they belong together.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<AgencyRefuseResponse> refuseAgentPay(@Field("method") String method, @Field("id") String id,
                                                                 @Field("orderid") String orderid,
                                                                 @Field("paymentstatus") int paymentstatus);


    /**
     * Paging uses the keys num and size rather than pagenum and pagesize. The annotation values,
     * not the Java parameter names, decide what the server receives.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<SoSrchFriendListResponse> getSoSrchFriendList(@Field("method") String method, @Field("auid") String auid,
                                                                       @Field("searchkey") String searchkey,
                                                                       @Field("num") int num,
                                                                       @Field("size") int size);




    /**
     * money is a String, so its decimal formatting is left to the caller. The reply is decoded as
     * ClassificationBean, the same type getCategories returns.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<ClassificationBean> isShowPayAdvert(@Field("method") String method, @Field("session") String session,
                                                         @Field("advertid") String advertid, @Field("money") String money);


    /**
     * Builds a seventeen-field form. Prices, freight and coordinates are Strings whose formatting
     * the caller controls. jsondata is a pre-serialized JSON string that the form encoding
     * percent-escapes like any other value.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<MapadvertBean> addMapadvert(@Field("method") String method, @Field("img") String img,
                                                 @Field("activitytitle") String activitytitle, @Field("detail") String detail,
                                                 @Field("latitude") String latitude, @Field("longitude") String longitude,
                                                 @Field("oneclassification") String oneclassification,
                                                 @Field("twoclassification") String twoclassification,
                                                 @Field("originalprice") String originalprice,
                                                 @Field("sellprice") String sellprice, @Field("freight") String freight,
                                                 @Field("posttype") String posttype,
                                                 @Field("publisherphone") String publisherphone,
                                                 @Field("locationname") String locationname,
                                                 @Field("isneedshowother") String isneedshowother,
                                                 @Field("counttime") String counttime,
                                                 @Field("jsondata") String jsondata);

    /**
     * Sends a display window as showstarttime and showendtime, plus showpeopletypeid and groupids.
     * groupids is one String, so a list of ids must be joined by the caller before the call.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<MoveTrackResponse> addMoveTrackPermission(@Field("method") String method, @Field("session") String session,
                                              @Field("isshowmovementtrack") String isshowmovementtrack,
                                              @Field("showstarttime") String showstarttime, @Field("showendtime") String showendtime,
                                              @Field("showpeopletypeid") String showpeopletypeid, @Field("groupids") String groupids);


    /**
     * Sends authid, orderid and paymentagencyid. The reply type AgencyAddResponse differs from the
     * AgencyPayIdGetResponse used by closeOtherPay and generateOtherPay.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<AgencyAddResponse> applyAgentPay(@Field("method") String method, @Field("authid") String authid,
                                                          @Field("orderid") String orderid,
                                                          @Field("paymentagencyid") String paymentagencyid);

    /**
     * Shares its reply type with generateOtherPay. Both post to /router/rest without a trailing
     * slash and send id as their first field after method.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<AgencyPayIdGetResponse> closeOtherPay(@Field("method") String method, @Field("id") String id,
                                                           @Field("authid") String authid);

    /**
     * overmoney and onlinemoney are separate String amounts. The client neither adds them nor
     * checks them against any total, so the split is decided entirely by the caller.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<AgencyPayIdGetResponse> generateOtherPay(@Field("method") String method, @Field("id") String id,
                                                              @Field("payerpayaccountid") String payerpayaccountid,
                                                              @Field("overmoney") String overmoney,
                                                              @Field("onlinemoney") String onlinemoney);

    /**
     * Looks up by id and orderid together. Passing null for either drops that key from the body
     * instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<AgencyDetailGetResponse> getAgentPayDetail(@Field("method") String method, @Field("id") String id,
                                                                @Field("orderid") String orderid);

    /**
     * pagenum is a String while pagesize is an int in the same call, but both end up as decimal
     * text. For example, "2" and 10 give pagenum=2&pagesize=10.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<GroupFindReponse> getGroupFind(@Field("method") String method, @Field("session") String session,
                                                      @Field("pagenum") String pagenum, @Field("pagesize") int pagesize);
    /**
     * Sends session and one groupid and decodes into GetGroupResponse. Other group lookups decode
     * into MyGroupInfoResponse or GroupHomeInfoResponse.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<GetGroupResponse> getGroupGet(@Field("method") String method, @Field("session") String session,
                                                    @Field("groupid") String groupid);
    /**
     * type is sent as a String, and the reply is read into the shared UserResponse.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> locationVideo(@Field("method") String method, @Field("type") String type);

    /**
     * A single method field to /router/rest/. The step calls from here through getShareImg decode
     * into StepResponse, so configuration, upload and help replies all share that one class.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<StepResponse> getNowstepconfig(@Field("method") String method);
    /**
     * Posts a stepdatas string to the root path rather than /router/rest/. A serialized step batch
     * travels in the form body, where reserved characters such as braces and quotes are
     * percent-encoded.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<StepResponse> getUploadSteps(@Field("method") String method, @Field("stepdatas") String stepdatas);
    /**
     * Same shape as getUploadSteps except the key is hourstepdatas. Calling one in place of the
     * other sends the data under the wrong key with no client error.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<StepResponse> getUploadHours(@Field("method") String method, @Field("hourstepdatas") String hourstepdatas);
    /**
     * Has the same single-field shape and path as getNowstepconfig. Only the method string the
     * caller passes separates the two.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<StepResponse> getSteptoDay(@Field("method") String method);
    /**
     * Posts just the method to the root path. Its reply is read as StepResponse, whereas both
     * getLocation overloads use UserResponse.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<StepResponse> getLocationrecord(@Field("method") String method);
    /**
     * Same shape and path as getAbnormallist, so the caller's method string alone separates the
     * two requests.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<StepResponse> updateAbnormalread(@Field("method") String method);
    /**
     * A single method field to /router/rest/, decoded as StepResponse.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<StepResponse> getAbnormallist(@Field("method") String method);
    /**
     * Sends phonebrand and phonetype exactly as given. A null value for either is omitted from the
     * body.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<StepResponse> gethelpsteadyrun(@Field("method") String method, @Field("phonebrand") String phonebrand,
                                                    @Field("phonetype") String phonetype);
    /**
     * The Java parameter is named param, but the form key is p, because the annotation value, not
     * the parameter name, decides the key.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<StepResponse> getStatistics(@Field("method") String method, @Field("p") String param);

    /**
     * Posts only a session to /stepapi/getversionimge, with no method field, unlike the router
     * calls.
     */
    @FormUrlEncoded
    @POST("/stepapi/getversionimge")
    Observable<StepResponse> getShareImg(@Field("session") String session);

    /**
     * 积分分享
     * type 分享类型
     * json 分享内容json
     * */
    @FormUrlEncoded
    @POST("/api/GetShareInfo")
    Observable<ShareInfoResponse> getShareInfo(@Field("type") String type, @Field("json") String json);


    /**
     * shopids is a single String, so several shop ids must be joined by the caller in the form the
     * server expects.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<DepositResponse> getPayDepositList(@Field("method") String method, @Field("shopids") String shopids);

    /**
     * Pairs shopids with prepaymentids, paytype and a prepaymentmoney String. The client does not
     * check that the ids and the amount agree. The reply is read as UserResponse.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> creatPayDepositTrade(@Field("method") String method, @Field("shopids") String shopids,
                                                        @Field("prepaymentids") String prepaymentids,
                                                        @Field("paytype") String paytype,
                                                        @Field("prepaymentmoney") String prepaymentmoney);

    /**
     * isonline is a String flag, and the paging values are Strings too, so text such as "1" and
     * "20" is sent verbatim.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<PulishinfoBean> getPulishinfo(@Field("method") String method, @Field("pagenum") String pagenum,
                                                   @Field("pagesize") String pagesize, @Field("isonline") String isonline);

    /**
     * Mirrors addMapadvert field for field, with advertid added right after method. Because body
     * order follows parameter order, the form begins method, advertid, img.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<MapadvertBean> editMapadvert(@Field("method") String method, @Field("advertid") String advertid,
                                                  @Field("img") String img, @Field("activitytitle") String activitytitle,
                                                  @Field("detail") String detail, @Field("latitude") String latitude,
                                                  @Field("longitude") String longitude,
                                                  @Field("oneclassification") String oneclassification,
                                                  @Field("twoclassification") String twoclassification,
                                                  @Field("originalprice") String originalprice,
                                                  @Field("sellprice") String sellprice, @Field("freight") String freight,
                                                  @Field("posttype") String posttype,
                                                  @Field("publisherphone") String publisherphone,
                                                  @Field("locationname") String locationname,
                                                  @Field("isneedshowother") String isneedshowother,
                                                  @Field("counttime") String counttime,
                                                  @Field("jsondata") String jsondata);

    /**
     * Reads ads with String paging and sends no session or token field. The reply decodes into
     * AdBean.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<AdBean> getAd(@Field("method") String method, @Field("pagenum") String pagenum,
                                   @Field("pagesize") String pagesize);

    /**
     * Sends session and parentid with the method. A null parentid is dropped from the body, which
     * differs from sending an empty one.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<ItemsCatsBean> getItemsCats(@Field("method") String method, @Field("session") String session,
                                                 @Field("parentid") String parentid);

    /**
     * Sends itemcatid with the session, and the reply is decoded into GetPropertyListResponse.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GetPropertyListResponse> getAgeSelectType(@Field("method") String method, @Field("session") String session,
                                                               @Field("itemcatid") String itemcatid);

    /**
     * date and hour are Strings, so the caller picks their formatting. An hour passed as "9" or as
     * "09" reaches the server as exactly that text.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<ServiceTimeResponse> getAdvertShowTime(@Field("method") String method, @Field("session") String session,
                                                            @Field("date") String date, @Field("hour") String hour);

    /**
     * Pages comments on one topicalid, with orderby and typeid as free Strings. The result shares
     * DynamicResponseBean with many other dynamic and comment calls.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<DynamicResponseBean> getXanaShareDynamicComment(@Field("method") String method, @Field("session") String session,
                                                           @Field("topicalid") String topicalid, @Field("pagenum") String pagenum,
                                                           @Field("pagesize") String pagesize,
                                                           @Field("orderby") String orderby,
                                                           @Field("typeid") String typeid);
    
    /**
     * Sends commentid, topicalid, showpeople and typeid. showpeople is one String, so a list of
     * people must be encoded by the caller.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<PackResponse> setSubjectVisibility(@Field("method") String method, @Field("session") String session,
                                                         @Field("commentid") String commentid, @Field("topicalid") String topicalid,
                                                         @Field("showpeople") String showpeople, @Field("typeid") String typeid);

    /**
     * Returns BoolResultResponseBean, the same type as setUserTarget. Only session and advertid
     * accompany the method.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<BoolResultResponseBean> payAdvertUpdate(@Field("method") String method, @Field("session") String session,
                                                             @Field("advertid") String advertid);

    /**
     * Uses the same reply type as isShowPayAdvert but sends a paged request with String pagenum
     * and pagesize.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<ClassificationBean> getCategories(@Field("method") String method, @Field("pagenum") String pagenum,
                                                       @Field("pagesize") String pagesize);

    /**
     * The key showpeopleCount is camel-cased here, while addDynamicComment and addDynamicWall send
     * showpeoplecount in lower case. Keys go out exactly as written, so the server receives two
     * different names.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<PackResponse> turnAddReply(@Field("method") String method, @Field("session") String session,
                                                        @Field("themecommentid") String themecommentid, @Field("parentid") String parentid,
                                                        @Field("commenttext") String commenttext, @Field("authid") String authid,
                                                        @Field("touserid") String touserid, @Field("commentpictures") String commentpictures,
                                                        @Field("topicalid") String topicalid, @Field("showpeople") String showpeople,
                                                        @Field("showpeopleCount") String showpeopleCount, @Field("showtype") String showtype,
                                                        @Field("typeid") String typeid);

    /**
     * Uses the snake_case keys reply_id, is_all_see and user_ids, unlike turnAddReply. The reply
     * is SetReplyVisibilityBean.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<SetReplyVisibilityBean> setSubjectVisibilityNew(@Field("method") String method, @Field("session") String session,
                                                        @Field("reply_id") String reply_id, @Field("is_all_see") String is_all_see,
                                                        @Field("user_ids") String user_ids);

    /**
     * Sends both id and userid. Either may be null, in which case Retrofit leaves that key out
     * instead of failing.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> refuseFriendInvite(@Field("method") String method, @Field("session") String session,
                                                         @Field("id") String id, @Field("userid") String userid);

    /**
     * Pages the users of one groupid with String paging. It posts to /router/rest/ with the
     * trailing slash that most of the group calls use.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<GroupUserResponse> getGroupUsers(@Field("method") String method, @Field("session") String session,
                                               @Field("groupid") String groupid, @Field("pagenum") String pagenum,
                                               @Field("pagesize") String pagesize);

    /**
     * The paging keys here are page_num and page_size with underscores, not pagenum and pagesize.
     * out_id is passed through as given.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<DynamicResponseBean> getCircleSpace(@Field("method") String method, @Field("session") String session,
                                                       @Field("out_id") String out_id, @Field("page_num") String page_num,
                                                       @Field("page_size") String page_size);

    /**
     * Posts int paging and a searchkey to the root path. The reply is FriendsShipResponse.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<FriendsShipResponse> searchUsers(@Field("method") String method, @Field("pagenum") int pagenum,
                                                      @Field("pagesize") int pagesize, @Field("searchkey") String searchkey);

    /**
     * Adds touserid and channeltype to the search key. Paging uses num and size ints, like the
     * other SoSrch paged calls.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<SoSrchChatLogListResponse> getSoSrchChatDetailList(@Field("method") String method, @Field("touserid") String touserid,
                                                                        @Field("channeltype") String channeltype,
                                                                        @Field("searchkey") String searchkey, @Field("num") int num,
                                                                        @Field("size") int size);

    /**
     * Uses the same num and size paging as getSoSrchFriendList and getSoSrchGroupList and differs
     * from them only in its reply type.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<SoSrchChatListResponse> getSoSrchChatList(@Field("method") String method, @Field("auid") String auid,
                                                               @Field("searchkey") String searchkey, @Field("num") int num,
                                                               @Field("size") int size);
    /**
     * Takes only method and session and sends no id, so nothing in the request narrows what comes
     * back beyond the session.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<DynamicResponseBean> getNoticeDetail(@Field("method") String method, @Field("session") String session);

    /**
     * Sends a name filter. A null name omits the key, leaving only method and session in the body.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<GroupListResponse> getGroupList(@Field("method") String method, @Field("session") String session,
                                                     @Field("name") String name);
    /**
     * Sends five filters with the session: pagenum, pagesize, showmine, showtype and groupid. All
     * are Strings, and any that are null are omitted from the body.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<DynamicResponseBean> getDynamicWall(@Field("method") String method, @Field("session") String session,
                                                   @Field("pagenum") String pagenum, @Field("pagesize") String pagesize,
                                                   @Field("showmine") String showmine, @Field("showtype") String showtype,@Field("groupid") String groupid);
    /**
     * out_id is the only int here and cannot be null, so it is always written, as 0 when the
     * caller passes 0. The other fields, extend included, are Strings that drop out of the body
     * when null.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> postMessage(@Field("method") String method, @Field("session") String session,
                                               @Field("title") String title, @Field("content") String content,
                                               @Field("user_ids") String user_ids,
                                               @Field("all_file_order") String all_file_order,
                                               @Field("is_all_see") String is_all_see, @Field("out_id") int out_id,
                                               @Field("extend") String extend);
    /**
     * Reads one named setting through setname and decodes it as DaShangMaxResponse.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<DaShangMaxResponse> getDaShangSetting(@Field("method") String method, @Field("setname") String setname);
    /**
     * One of two addDynamicWall overloads. This one takes eleven Strings with snake_case keys and
     * returns AddSubjectBean. The other takes fourteen Strings and returns DynamicResponseBean, so
     * only the argument count separates them.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<AddSubjectBean> addDynamicWall(@Field("method") String method, @Field("session") String session,
                                                                @Field("parent_id") String parent_id, @Field("title") String title,
                                                                @Field("content") String content,
                                                                @Field("location") String location,
                                                                @Field("user_ids") String user_ids,
                                                                @Field("tag_json") String tag_json,
                                                                @Field("allfileorder") String allfileorder,
                                                                @Field("is_all_see") String is_all_see,
                                                                @Field("istopical") String istopical);
    /**
     * The fourteen-String addDynamicWall. A call with the wrong number of arguments fails to
     * compile rather than reaching the other overload, but swapped arguments of the right count
     * compile and send values under the wrong keys.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<DynamicResponseBean> addDynamicWall(@Field("method") String method, @Field("session") String session,
                                                   @Field("imageurls") String imageurls, @Field("detail") String detail,
                                                   @Field("locationname") String locationname,
                                                   @Field("userid") String userid,
                                                   @Field("topicaltype") String topicaltype,
                                                   @Field("redpacketsid") String redpacketsid,
                                                   @Field("typeid") String typeid,
                                                   @Field("showpeople") String showpeople,
                                                   @Field("showpeoplecount") String showpeoplecount,
                                                   @Field("showtype") String showtype,
                                                   @Field("topicalid") String topicalid,
                                                   @Field("allfileorder") String allfileorder);
    /**
     * The path has no leading slash, so Api/GetNowTopList is appended to the base URL's path
     * rather than replacing it. The int goes out under the capitalised key Activityid.
     */
    @FormUrlEncoded
    @POST("Api/GetNowTopList")
    Observable<EventResponse2> getEventTopById(@Field("Activityid") int Activityid);
    /**
     * Sends only the method and reads the reply as EventResponse, the type the map-based
     * getFriendList also returns.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<EventResponse> getEventData(@Field("method") String method);
    /**
     * activityid is a String here, while eventEnrollById passes it as an int. The server sees
     * decimal text either way.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> getMapactivity(@Field("method") String method, @Field("activityid") String activityid);
    /**
     * Has four int filters: pagenum, pagesize, datatype and status. Ints are always written, so a
     * status of 0 is sent as status=0 rather than omitted.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<EventResponse2> getEventList(@Field("method") String method, @Field("pagenum") int pagenum,
                                                  @Field("pagesize") int pagesize, @Field("datatype") int datatype,
                                                  @Field("status") int status);

    /**
     * The Java parameter id is sent under the key activityid. isapply is an int that is always
     * present, while phone is a String that is left out when null.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<EventResponse2> eventEnrollById(@Field("method") String method, @Field("activityid") int id,
                                                     @Field("isapply") int isapply, @Field("phone") String phone);
    /**
     * The int parameter id goes out under the key id, whereas eventEnrollById maps its id to
     * activityid.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<EventResponse2> getEventDetailsById(@Field("method") String method, @Field("id") int id);

    /**
     * A single method field to /router/rest, decoded into UserIncomeBean, the type
     * getQJMTodayDetailIngo also returns.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserIncomeBean> getQJMIngo(@Field("method") String method);

    /**
     * Has the same one-field shape as getQJM, so the two differ only in the method string the
     * caller supplies.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> giveUpQJM(@Field("method") String method);
    /**
     * A one-field request whose reply is the shared UserResponse.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> getQJM(@Field("method") String method);
    /**
     * Posts to /api/getfriendsdetails/ with no method field. userid, topdate and myuserid are all
     * Strings, so swapping the two user ids still compiles and sends them under the wrong keys.
     */
    @FormUrlEncoded
    @POST("/api/getfriendsdetails/")
    Observable<FriendDetailResponse> getFriendDetail(@Field("userid") String userid, @Field("topdate") String topdate,
                                                           @Field("myuserid") String myuserid);
    /**
     * datestyle is a free String. session travels here as a form field, not a header.
     */
    @FormUrlEncoded
    @POST("/api/getfriendsmytop/")
    Observable<FriendSelfResponse> getFriendSelf(@Field("userid") String userid, @Field("datestyle") String datestyle, @Field("session") String session);
    /**
     * The key is camel-case userId, unlike the lower-case userid sent by the other /api friend
     * calls.
     */
    @FormUrlEncoded
    @POST("/api/GetInviteUrl")
    Observable<FriendsResponse> getInviteUrl(@Field("userId") String userId);
    /**
     * score is a String, so the client sends whatever text the caller formats, and nothing here
     * checks that it is numeric.
     */
    @FormUrlEncoded
    @POST("/api/givefriendsscore/")
    Observable<FriendScoreResponse> giveFriendsScore(@Field("friendsid") String friendsid, @Field("session") String session,
                                                           @Field("topdate") String topdate, @Field("score") String score);
    /**
     * Pages with a String pagenum and sends no page size.
     */
    @FormUrlEncoded
    @POST("/api/getfriends/")
    Observable<FriendsResponse> getFriends(@Field("userid") String userid, @Field("pagenum") String pagenum);

    /**
     * The fixed-field getFriendList, posting to /api/getfriendslist/ and returning
     * FriendListResponse. It shares only its name with the map-based overload at /router/rest/.
     */
    @FormUrlEncoded
    @POST("/api/getfriendslist/")
    Observable<FriendListResponse> getFriendList(@Field("userid") String userid, @Field("session") String session,
            @Field("pagenum") String pagenum);


    @POST("/")
    @FormUrlEncoded
    Observable<UserResponse> getOtherUserInfo(@Field("method") String method,
                                                @Field("targetuserid") String targetuserid);
    /**
     * A single method field to the root path, with UserResponse as the reply.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<UserResponse> getUserInfo(@Field("method") String method);
    /**
     * Sends targetuserid plus String paging. A null targetuserid drops the key, leaving a request
     * that names no user.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<UserResponse> getHistoryInfo(@Field("method") String method,
                                              @Field("targetuserid") String targetuserid,
                                              @Field("pagenum") String pagenum,
                                              @Field("pagesize") String pagesize);
    /**
     * Mixes four String filters with int paging. The ints cannot be null and are always written,
     * for example pagenum=1&pagesize=20.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<UserResponse> getPlayRecord(@Field("method") String method,
                                             @Field("targetuserid") String targetuserid,
                                             @Field("rewardtype") String rewardtype,
                                             @Field("ranklisttype") String ranklisttype,
                                             @Field("ranklistid") String ranklistid,
                                             @Field("pagenum") int pagenum,
                                             @Field("pagesize") int pagesize);
    /**
     * Has the same two-field shape and path as getOtherUserInfo, so only the method string differs
     * on the wire.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<UserResponse> getBestInfo(@Field("method") String method,
                                           @Field("targetuserid") String targetuserid);
    /**
     * year and month are ints, so month is written without padding: 3 goes out as month=3, not 03.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<UserResponse> getCalendarStep(@Field("method") String method,
                                               @Field("year") int year,
                                               @Field("month") int month);
    /**
     * The longer getLocation overload. It shares the jsonsteprecordcoordinatelist key with the
     * short one and adds points, times, distance and stepcount, all Strings formatted by the
     * caller.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<UserResponse> getLocation(@Field("method") String method,
                                           @Field("startpoint") String startpoint, @Field("endpoint") String endpoint,
                                           @Field("stepstarttime") String stepstarttime, @Field("stependtime") String stependtime,
                                           @Field("distance") String distance, @Field("stepcount") String stepcount,
                                           @Field("jsonsteprecordcoordinatelist") String jsonsteprecordcoordinatelist
    );
    /**
     * Looks up one record by id at the root path and decodes it into StepResponse.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<StepResponse> getLocationInfo(@Field("method") String method, @Field("id") String id);
    /**
     * Sends authid with int paging. A pagesize of 0 is still sent as pagesize=0, because Retrofit
     * drops only nulls, not zero values.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<StepResponse> getLocationList(@Field("method") String method, @Field("authid") String authid,
                                               @Field("pagenum") int pagenum, @Field("pagesize") int pagesize);



    /**
     * Fetches one item by itemid with the session. The reply is GoodDetailResponse.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GoodDetailResponse> getRecGoodDetail(@Field("method") String method,
                                                          @Field("session") String session,
                                                          @Field("itemid") String itemid);
    /**
     * filteruserids is a single String, so any ids to exclude must be joined by the caller. The
     * paging ints are always present in the body.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<ChatListOnServerResponse> getServerChatList(@Field("method") String method,
                                                                              @Field("pagenum") int pagenum,
                                                                              @Field("pagesize") int pagesize,
                                                                              @Field("channeltype") String channeltype,
                                                                              @Field("filteruserids") String filteruserids);
    /**
     * Has the same fields as getServerChatList plus realname, placed between pagesize and
     * channeltype. Both return ChatListOnServerResponse.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<ChatListOnServerResponse> searchChatList(@Field("method") String method,
                                                              @Field("pagenum") int pagenum,
                                                              @Field("pagesize") int pagesize,
                                                              @Field("realname") String realname,
                                                              @Field("channeltype") String channeltype,
                                                              @Field("filteruserids") String filteruserids);
    /**
     * Has the same four-field shape as getGifeListMySend, so the method string is the only
     * difference between the two requests.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GiftBean> getGifeListMyReceive(@Field("method") String method,
                                                        @Field("authid") String authid,
                                                        @Field("pagenum") String pagenum,
                                                        @Field("pagesize") String pagesize);

    /**
     * Paged with String pagenum and pagesize, with authid sent as given. The reply decodes into
     * GiftBean.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GiftBean> getGifeListMySend(@Field("method") String method,
                                                     @Field("authid") String authid,
                                                     @Field("pagenum") String pagenum,
                                                     @Field("pagesize") String pagesize);
    /**
     * Looks up by giftorderid and decodes into GiftBean, like most gift calls here, so GiftBean is
     * the decoding target for many different replies.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GiftBean> getOrderMsg(@Field("method") String method,
                                               @Field("giftorderid") String giftorderid);
    /**
     * Sends only tradeid with the method and, unlike its gift neighbours, decodes into
     * GiftOrderBean.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GiftOrderBean> gifttrade(@Field("method") String method,
                                               @Field("tradeid") String tradeid);
    /**
     * Sends orderid and authid. giftUse2 has the identical field list and return type, so the
     * caller's method string is what separates them.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GiftBean> getGift(@Field("method") String method,
                                           @Field("orderid") String orderid,
                                           @Field("authid") String authid);
    /**
     * Sends a single payid with the method. giftPay2 instead sends giftorderid, an overmoney and
     * onlinemoney split, and an ip.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GiftBean> giftPay(@Field("method") String method,
                                           @Field("payid") String payid);
    /**
     * The first getOrderStatus overload takes a single projectid and returns ToyBean; the other
     * takes giftorderid and userid and returns GiftBean. A call with two Strings resolves here,
     * and one with three Strings resolves to the other.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<ToyBean> getOrderStatus(@Field("method") String method,
                                             @Field("projectid") String projectid);

    /**
     * String paging for lease goods, decoded as ToyListBean.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<ToyListBean> getLeasegoods(@Field("method") String method,
                                                @Field("pagenum") String pagenum,
                                                @Field("pagesize") String pagesize);

    /**
     * The three-String getOrderStatus overload. Because every parameter is a String, values passed
     * in the wrong order compile and are sent under the wrong keys.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GiftBean> getOrderStatus(@Field("method") String method,
                                          @Field("giftorderid") String giftorderid,
                                          @Field("userid") String userid);

    /**
     * Sends session, targetuserids, score and the rank identifiers as Strings. targetuserids is
     * one String, so several ids must be joined by the caller. The reply is DashangResponseSure.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<DashangResponseSure> getLargeUserDo(@Field("method") String method, @Field("session") String session,
                                                    @Field("targetuserids") String targetuserids, @Field("score") String score,
                                                    @Field("rewardtype") String rewardtype,
                                                    @Field("ranklisttype") String ranklisttype,
                                                    @Field("ranklistid") String ranklistid,
                                                    @Field("integraltype") String integraltype);

    /**
     * Posts four /api fields, including topdate and a String pagenum, with no method field, unlike
     * getFriendsRanking at /router/rest/.
     */
    @FormUrlEncoded
    @POST("/api/getfriendsalllist/")
    Observable<FriendsAllListResponse> getFriendsAllList(@Field("userid") String userid, @Field("session") String session, @Field("topdate") String topdate, @Field("pagenum") String pagenum);
    /**
     * Sends ten fields. giftmoney, total, overmoney and onlinemoney are Strings that the client
     * neither parses nor cross-checks, and ip is sent as provided.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GiftBean> newGift(@Field("method") String method,
                                           @Field("authid") String authid,
                                           @Field("commodityid") String commodityid,
                                           @Field("giftname") String giftname,
                                           @Field("giftmoney") String giftmoney,
                                           @Field("total") String total,
                                           @Field("userids") String userids,
                                           @Field("ip") String ip,
                                           @Field("overmoney") String overmoney,
                                           @Field("onlinemoney") String onlinemoney);
    /**
     * newGift2 drops ip, overmoney and onlinemoney. Because the argument counts differ, the two
     * methods cannot be confused at compile time, but both return GiftBean.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GiftBean> newGift2(@Field("method") String method,
                                           @Field("authid") String authid,
                                           @Field("commodityid") String commodityid,
                                           @Field("giftname") String giftname,
                                           @Field("giftmoney") String giftmoney,
                                           @Field("total") String total,
                                           @Field("userids") String userids);
    /**
     * Splits payment into overmoney and onlinemoney Strings and sends the ip. A caller may pass
     * "0" for one and the whole amount for the other; the client does not check what the two add
     * up to.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GiftBean> giftPay2(@Field("method") String method,
                                            @Field("giftorderid") String giftorderid,
                                            @Field("overmoney") String overmoney,
                                            @Field("onlinemoney") String onlinemoney,
                                            @Field("ip") String ip);
    /**
     * Has the same fields and return type as getGift, so only the method string separates them.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GiftBean> giftUse2(@Field("method") String method,
                                            @Field("orderid") String orderid,
                                            @Field("authid") String authid);
    /**
     * Sends giftid and tradeid, whereas giftUse2 sends orderid and authid.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GiftBean> giftuse(@Field("method") String method,
                                            @Field("giftid") String giftid,
                                           @Field("tradeid") String tradeid);
    /**
     * Sends giftid alone with the method. The reply is GiftBean.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GiftBean> giftEnd(@Field("method") String method,
                                            @Field("giftid") String giftid);
    /**
     * Same request shape as giftEnd, method and giftid, decoded as GiftBean.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GiftBean> prepaidcardnum(@Field("method") String method,
                                                  @Field("giftid") String giftid);

    /**
     * Posts int paging to the root path and decodes into GiftBagDetailListResponse.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<GiftBagDetailListResponse> turnToGetGoodyBaglist(@Field("method") String method,
                                                                    @Field("pagenum") int pagenum,
                                                                    @Field("pagesize") int pagesize);
    /**
     * Sends thirteen form fields after method. showpeoplecount is lower-case here, and
     * topicaluserid and topicaltitle are passed unchanged from the caller.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<DynamicResponseBean> addDynamicComment(@Field("method") String method, @Field("session") String session,
                                                            @Field("commenttext") String commenttext,
                                                            @Field("userid") String userid,
                                                            @Field("touserid") String touserid,
                                                            @Field("topicalid") String topicalid,
                                                            @Field("parentid") String parentid,
                                                            @Field("commentid") String commentid,
                                                            @Field("showpeople") String showpeople,
                                                            @Field("showpeoplecount") String showpeoplecount,
                                                            @Field("showtype") String showtype,
                                                            @Field("typeid") String typeid,
                                                            @Field("topicaluserid") String topicaluserid,
                                                            @Field("topicaltitle") String topicaltitle);

    /**
     * Sends searchkey with String paging to /router/rest/, whereas getSoSrchGroupList searches
     * with num and size ints at /router/rest.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<GroupSearchResponse> searchGroup(@Field("method") String method, @Field("session") String session,
                                                      @Field("searchkey") String searchkey, @Field("pagenum") String pagenum,
                                                      @Field("pagesize") String pagesize);
    /**
     * The relative path Api/GetAllTopList is appended to the base URL's path. Pagenum has a
     * capital P while topstatus is lower-case, and the server receives them exactly as spelled.
     */
    @FormUrlEncoded
    @POST("Api/GetAllTopList")
    Observable<EventResponse2> getAllTopList(@Field("Activityid") int Activityid, @Field("Pagenum") int Pagenum, @Field("topstatus") int topstatus);

    /**
     * Another relative path; only Activityid and Pagenum are sent.
     */
    @FormUrlEncoded
    @POST("Api/GetHistoryTopList")
    Observable<EventResponse2> getHistoryTopList(@Field("Activityid") int Activityid, @Field("Pagenum") int Pagenum);
    /**
     * The relative path api/getactivitytops uses a lower-case prefix. Path case is kept as
     * written, so it differs from the Api prefix used by its neighbours.
     */
    @FormUrlEncoded
    @POST("api/getactivitytops")
    Observable<EventResponse2> getEventTopList(@Field("Activityid") int Activityid, @Field("Pagenum") int Pagenum);//分页获取活动TOP列表
    /**
     * Sends six fields, with userid as an int here while getEventUserFriendTop sends userid as a
     * String. pagenum is lower-case in this call.
     */
    @FormUrlEncoded
    @POST("api/getactivityalltops")
    Observable<EventResponse2> getAllEventTopList(@Field("Activityid") int Activityid, @Field("tag") int tag, @Field("userid") int userid, @Field("session") String session, @Field("topstatus") int topstatus, @Field("pagenum") int pagenum);//分页获取活动全部TOP列表
    /**
     * A single method field to /router/rest, decoded as EventResponse2 like getEventList.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<EventResponse2> getEventHomeList(@Field("method") String method);

    /**
     * Mixes int Activityid and Pagenum with String userid and session on the relative path
     * Api/GetGoodUserTop.
     */
    @FormUrlEncoded
    @POST("Api/GetGoodUserTop")
    Observable<EventResponse2> getEventUserFriendTop(@Field("Activityid") int Activityid, @Field("userid") String userid, @Field("session") String session, @Field("Pagenum") int Pagenum, @Field("topstatus") int topstatus);//分页获取我的好友总榜活动列表

    /**
     * The first getEventUserTop overload, posting Activityid, session and topstatus to the
     * relative path Api/GetUserTop. Its parameter types are int, String and int.
     */
    @FormUrlEncoded
    @POST("Api/GetUserTop")
    Observable<EventResponse2> getEventUserTop(@Field("Activityid") int Activityid, @Field("session") String session, @Field("topstatus") int topstatus);

    /**
     * The second getEventUserTop overload uses the absolute path /Api/GetGoodUserMyTop, sends
     * activityid in lower case, and adds userid. Its int, String, String, int parameter list keeps
     * it apart from the three-parameter version.
     */
    @FormUrlEncoded
    @POST("/Api/GetGoodUserMyTop")
    Observable<EventResponse2> getEventUserTop(@Field("activityid") int activityid, @Field("userid") String userid, @Field("session") String session, @Field("topstatus") int topstatus);

    /**
     * Sends ranklisttype and ranklistid with String paging. getRankListAll drops ranklistid and
     * returns FriendTotalRankResponse instead.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<FriendRankListResponse> getRankList(@Field("method") String method,
                                                         @Field("session") String session,
                                                         @Field("pagenum") String pagenum,
                                                         @Field("pagesize") String pagesize,
                                                         @Field("ranklisttype") String ranklisttype,
                                                         @Field("ranklistid") String ranklistid);
    /**
     * Sends the same fields as getRankList minus ranklistid.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<FriendTotalRankResponse> getRankListAll(@Field("method") String method,
                                                             @Field("session") String session,
                                                             @Field("pagenum") String pagenum,
                                                             @Field("pagesize") String pagesize,
                                                             @Field("ranklisttype") String ranklisttype);

    /**
     * Sends session and a single targetuserids String and decodes into DashangResponse, which
     * givePraise also returns.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<DashangResponse> getLargeUsers(@Field("method") String method,
                                                    @Field("session") String session,
                                                    @Field("targetuserids") String targetuserids);
    /**
     * Sends no session field; targetuserid, ranklisttype and ranklistid travel with the method.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<DashangResponse> givePraise(@Field("method") String method, @Field("targetuserid") String targetuserid, @Field("ranklisttype") String ranklisttype,
                                                 @Field("ranklistid") String ranklistid);
    /**
     * Takes a praiseid rather than the target and rank fields that givePraise sends, so the caller
     * needs that id in hand.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<UserResponse> givePraiseCancel(@Field("method") String method, @Field("praiseid") String praiseid);
    /**
     * Sends ranklisttype and groupid with String paging, decoded as GroupRanklistResponse.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<GroupRanklistResponse> getGroupRankList(@Field("method") String method, @Field("session") String session,
                                                             @Field("ranklisttype") String ranklisttype, @Field("groupid") String groupid,
                                                             @Field("pagenum") String pagenum, @Field("pagesize") String pagesize);

    /**
     * A paged request on one groupid, decoded as CircleSignResponse.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<CircleSignResponse> getGroupSign(@Field("method") String method, @Field("session") String session, @Field("groupid") String groupid,
                                                      @Field("pagenum") String pagenum, @Field("pagesize") String pagesize);
    /**
     * A root-path group request with int paging, decoded as StepResponse rather than a group type.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<StepResponse> getGroups(@Field("method") String method, @Field("groupid") String groupid,
                                             @Field("pagenum") int pagenum, @Field("pagesize") int pagesize);
    /**
     * Sends session and groupid to /router/rest/, with MyGroupInfoResponse as the reply.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<MyGroupInfoResponse> getGroupInfoPop(@Field("method") String method,
                                                          @Field("session") String session, @Field("groupid") String groupid);
    /**
     * The root-path counterpart takes only groupid, decodes as UserResponse and sends no session
     * field.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<UserResponse> getGroupInfo(@Field("method") String method,
                                                @Field("groupid") String groupid);

    /**
     * type is the only int and is always sent; the rest, including paging, are Strings.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<GroupHomeInfoResponse> getGroupHomeInfo(@Field("method") String method,
                                                             @Field("session") String session,
                                                             @Field("groupid") String groupid,
                                                             @Field("pagenum") String pagenum,
                                                             @Field("pagesize") String pagesize,
                                                             @Field("type") int type);

    /**
     * Returns GroupHomeInfoResponse, the same type as getGroupHomeInfo, but sends targetuserid and
     * typeid instead of paging.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<GroupHomeInfoResponse> addFriendToGroup(@Field("method") String method, @Field("session") String session,
                                                             @Field("groupid") String groupid,
                                                             @Field("targetuserid") String targetuserid,
                                                             @Field("typeid") String typeid);
    /**
     * isotheruser is a boolean that Retrofit writes with toString, so the server sees
     * isotheruser=true or isotheruser=false.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<WalkTotalBean> getStepTotalList(@Field("method") String method,
                                                     @Field("isotheruser") boolean isotheruser,
                                                     @Field("targetuserid") String targetuserid,
                                                     @Field("pagenum") int pagenum,
                                                     @Field("pagesize") int pagesize);

    /**
     * Uses the same boolean isotheruser as getStepTotalList but String paging plus a day String,
     * so the two calls page with different Java types.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<WalkDayBean> getstepdailylist(@Field("method") String method,
                                                   @Field("isotheruser") boolean isotheruser,
                                                   @Field("targetuserid") String targetuserid,
                                                   @Field("pagenum") String pagenum,
                                                   @Field("pagesize") String pagesize,
                                                   @Field("day") String day
                                                   );
    /**
     * A one-field request decoded into UserIncomeBean, shared with getQJMIngo.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserIncomeBean> getQJMTodayDetailIngo(@Field("method") String method);

    /**
     * Sends auid and searchkey with no paging. The paged SoSrch searches use num and size instead.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<SoSrchListResponse> getSoSrchList(@Field("method") String method, @Field("auid") String auid,
                                                       @Field("searchkey") String searchkey);

    /**
     * A group search with num and size ints. It has the same shape as getSoSrchFriendList apart
     * from the reply type.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<SoSrchGroupListResponse> getSoSrchGroupList(@Field("method") String method, @Field("auid") String auid,
                                                                 @Field("searchkey") String searchkey, @Field("num") int num,
                                                                 @Field("size") int size);
    /**
     * Posts int paging and a keyword to the root path and returns TrajPlanListResponse.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<TrajPlanListResponse> srchGBPlanTrajList(@Field("method") String method, @Field("authid") String authid,
                                                              @Field("pagenum") int pagenum, @Field("pagesize") int pagesize,
                                                              @Field("keyword") String keyword);

    /**
     * Same fields as srchGBPlanTrajList plus a type String, returning TrajListResponse.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<TrajListResponse> srchGBTrajList(@Field("method") String method, @Field("authid") String authid,
                                                      @Field("pagenum") int pagenum, @Field("pagesize") int pagesize,
                                                      @Field("keyword") String keyword, @Field("type") String type);

    /**
     * Sends id and authid together with session. The reply is PackResponse, like addSubject and
     * both updateSubject overloads.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<PackResponse> delSubject(@Field("method") String method, @Field("session") String session,
                                              @Field("id") String id, @Field("authid") String authid);
    /**
     * istopical is an int here, while the snake_case calls send it as a String. The wire text is
     * the same either way: 1 and "1" both give istopical=1.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<PackResponse> addSubject(@Field("method") String method, @Field("session") String session,
                                              @Field("topicalid") String topicalid, @Field("parentid") String parentid,
                                              @Field("title") String title, @Field("detail") String detail,
                                              @Field("locationname") String locationname, @Field("authid") String authid,
                                              @Field("tag") String tag, @Field("imageurls") String imageurls,
                                              @Field("showpeople") String showpeople, @Field("istopical") int istopical);
    /**
     * The first updateSubject overload ends in an int istopical. The other overload takes eleven
     * Strings, so passing an int last selects this one.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<PackResponse> updateSubject(@Field("method") String method, @Field("session") String session,
                                                 @Field("topicalid") String topicalid, @Field("authid") String authid,
                                                 @Field("title") String title, @Field("detail") String detail,
                                                 @Field("imageurls") String imageurls,
                                                 @Field("tag") String tag, @Field("showpeople") String showpeople,
                                                 @Field("istopical") int istopical);

    /**
     * Sends advertid with no session. The reply is DelMapAdvert, distinct from the DelAdvert that
     * delAdvert returns.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<DelMapAdvert> delMapadvert(@Field("method") String method, @Field("advertid") String advertid);
    /**
     * Takes only session, and shares MoveTrackResponse and /router/rest/ with
     * addMoveTrackPermission.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<MoveTrackResponse> getMoveTrackPermission(@Field("method") String method, @Field("session") String session);
    /**
     * Address parts go as separate Strings: provinceid, cityid, areaid and townid. A null townid
     * is omitted from the body, unlike an empty string.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<AddGiftAddressBean> addGiftAddress(@Field("method") String method, @Field("session") String session,
                                                        @Field("tradeid") String tradeid, @Field("realname") String realname,
                                                        @Field("mobile") String mobile, @Field("address") String address,
                                                        @Field("provinceid") String provinceid, @Field("cityid") String cityid,
                                                        @Field("areaid") String areaid, @Field("townid") String townid);

    /**
     * Sends eleven Strings. distance, stepcount and the start and end times are formatted by the
     * caller, and the coordinate list is a serialized String. The key islnternational is sent
     * exactly as spelled.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<BaiDuMapBean> addBaiduMapTrack(@Field("method") String method, @Field("authid") String authid,
                                                      @Field("jsonsteprecordcoordinatelist") String jsonsteprecordcoordinatelist,
                                                      @Field("stepstarttime") String stepstarttime,
                                                      @Field("stependtime") String stependtime,
                                                      @Field("startpoint") String startpoint,
                                                      @Field("endpoint") String endpoint,
                                                      @Field("distance") String distance,
                                                      @Field("type") String type,
                                                      @Field("islnternational") String islnternational,
                                                      @Field("stepcount") String stepcount);

    /**
     * Adds id, maptype, isexchanged and passespoint to addBaiduMapTrack's fields but drops
     * stepcount. id comes right after authid in the body.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<BaiDuMapBean> addBaiduMapTrack2(@Field("method") String method, @Field("authid") String authid,
                                                      @Field("id") String id,
                                                      @Field("jsonsteprecordcoordinatelist") String jsonsteprecordcoordinatelist,
                                                      @Field("stepstarttime") String stepstarttime,
                                                      @Field("stependtime") String stependtime,
                                                      @Field("startpoint") String startpoint,
                                                      @Field("endpoint") String endpoint,
                                                      @Field("distance") String distance,
                                                      @Field("type") String type,
                                                      @Field("islnternational") String islnternational,
                                                      @Field("maptype") String maptype,
                                                     @Field("isexchanged")String isexchanged,
                                                     @Field("passespoint")String passespoint);
    /**
     * target is a String, so the caller formats the number. For example, "5000" is sent as
     * target=5000, with no range check here.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<BoolResultResponseBean> setUserTarget(@Field("method") String method, @Field("target") String target);
    /**
     * Sends id, groupid and maptype with authid. A null groupid is omitted from the body.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<BaiDuMapBean> getMapMsg(@Field("method") String method, @Field("authid") String authid,
                                                 @Field("id") String id,@Field("groupid") String groupid,
                                       @Field("maptype") String maptype);

    /**
     * Sends id and maptype, whereas delTraj2 pairs id with authid. Both return BaiDuMapBean.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<BaiDuMapBean> delTraj(@Field("method") String method, @Field("id") String id,
                                             @Field("maptype") String maptype);

    /**
     * Sends id and authid, decoded as DiaryDetailResponse.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<DiaryDetailResponse> getDiaryDetail(@Field("method") String method, @Field("id") String id,
                                                         @Field("authid") String authid);

    @POST("/api/GetCompanyIdForSearch")
    Observable<GetCompanyIdForSearchResponse> turnToGetCompanyIdForSearch();

    /**
     * Sends id with authid instead of maptype and returns BaiDuMapBean like delTraj.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<BaiDuMapBean> delTraj2(@Field("method") String method, @Field("id") String id,
                                             @Field("authid") String authid);

    /**
     * diarydate is a String in whatever format the caller builds. editDiary sends no diarydate
     * key.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> addDiary(@Field("method") String method, @Field("authid") String authid, @Field("title") String title, @Field("imgurl") String imgurl, @Field("content") String content,
                                      @Field("diarydate")  String diarydate);


    /**
     * Adds id to addDiary's fields but has no diarydate key.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> editDiary(@Field("method") String method, @Field("id") String id,
                                             @Field("authid") String authid,
                                             @Field("title") String title, @Field("imgurl") String imgurl,
                                             @Field("content") String content);

    /**
     * Sends only id with the method, decoded as UserResponse.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> deleteDiary(@Field("method") String method, @Field("id") String id);

    /**
     * groupid and userid are both Strings, so swapping them compiles and the argument order
     * matters.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<UserResponse> refuseGroupVerify(@Field("method") String method, @Field("session") String session,
                                                               @Field("groupid") String groupid,
                                                               @Field("userid") String userid);

    /**
     * Sends no session field; groupid filters with String paging, and the reply is
     * MyFriendListResponse, as in searchMyFriends.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<MyFriendListResponse> getMyFriends(@Field("method") String method, @Field("groupid") String groupid,
                                                        @Field("pagenum") String pagenum, @Field("pagesize") String pagesize);

    /**
     * Pages users of one groupid, decoded as RequestGroupUserResponse rather than
     * GroupUserResponse.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<RequestGroupUserResponse> requestGroupUsers(@Field("method") String method, @Field("session") String session, @Field("groupid") String groupid,
                                                             @Field("pagenum") String pagenum, @Field("pagesize") String pagesize);
    /**
     * groupUsersAudit and groupUsersKick send the same four fields and return FriendScoreResponse,
     * so the method string is the only difference.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<FriendScoreResponse> groupUsersAudit(@Field("method") String method, @Field("session") String session, @Field("groupid") String groupid, @Field("targetuserid") String targetuserid);
    /**
     * Sends a key named id rather than the groupid used by the other group calls, and sends no
     * session.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<FriendScoreResponse> deleteGroup(@Field("method") String method, @Field("id") String id);

    /**
     * Sends session and targetuserid, with UserResponse as the reply.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> deleteMyFriend(@Field("method") String method, @Field("session") String session, @Field("targetuserid") String targetuserid);
    /**
     * String paging with session, decoded as GroupsVerifyResponse.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<GroupsVerifyResponse> groupsVerify(@Field("method") String method, @Field("session") String session, @Field("pagenum") String pagenum, @Field("pagesize") String pagesize);
    /**
     * Same field list as groupUsersAudit.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<FriendScoreResponse> groupUsersKick(@Field("method") String method, @Field("session") String session, @Field("groupid") String groupid, @Field("targetuserid") String targetuserid);
    /**
     * Sends thirteen String fields. audit and password are passed as given, so a null password is
     * omitted rather than sent empty. The reply reuses FriendScoreResponse.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<FriendScoreResponse> groupAdd(@Field("method") String method, @Field("session") String session, @Field("name") String name,
                                                   @Field("backgroundimage") String backgroundimage, @Field("avatar") String avatar,
                                                   @Field("province") String province, @Field("city") String city,
                                                   @Field("area") String area, @Field("county") String county,
                                                   @Field("location") String location, @Field("audit") String audit,
                                                   @Field("password") String password, @Field("introduction") String introduction);
    /**
     * This carries the same fields as groupAdd plus groupid, which goes before introduction. The path
     * and keys otherwise match groupAdd.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<FriendScoreResponse> groupUpdate(@Field("method") String method, @Field("session") String session, @Field("name") String name,
                                                      @Field("backgroundimage") String backgroundimage, @Field("avatar") String avatar,
                                                      @Field("province") String province, @Field("city") String city,
                                                      @Field("area") String area, @Field("county") String county,
                                                      @Field("location") String location, @Field("audit") String audit,
                                                      @Field("password") String password, @Field("groupid") String groupid,
                                                      @Field("introduction") String introduction);
    /**
     * Sends groupid with session, decoded as FriendScoreResponse.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<FriendScoreResponse> groupExit(@Field("method") String method, @Field("session") String session, @Field("groupid") String groupid);


    /**
     * password goes in the form body next to groupid. A null password leaves that key out.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<FriendScoreResponse> groupRequest(@Field("method") String method, @Field("session") String session, @Field("groupid") String groupid, @Field("password") String password);


    /**
     * totalamount, overmoney and onlinemoney are ints and are written as whole numbers. latitude
     * and longitude are doubles written with Double.toString, so a value of 0.0001 is written as
     * 1.0E-4.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> addRed(@Field("method") String method, @Field("batchno") String batchno,
                                          @Field("remark") String remark,
                                          @Field("modeofdistribution") int modeofdistribution,
                                          @Field("redenvelopefunds") int redenvelopefunds,
                                          @Field("totalquantity") int totalquantity,
                                          @Field("totalamount") int totalamount,
                                          @Field("overmoney") int overmoney,
                                          @Field("onlinemoney") int onlinemoney,
                                          @Field("receivingpersonnel") String receivingpersonnel,
                                          @Field("paymentattach") String paymentattach,
                                          @Field("currency") String currency,
                                          @Field("placeofuse") String placeofuse,
                                          @Field("latitude") double latitude,
                                          @Field("longitude") double longitude);

    /**
     * Sends one redenvelopeid with the method.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> receiveRed(@Field("method") String method, @Field("redenvelopeid") String redenvelopeid);
    /**
     * Sends only advertid, with RecoverMapadvert as the reply.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<RecoverMapadvert> recoverMapadvert(@Field("method") String method, @Field("advertid") String advertid);

    /**
     * Sends a single targetuserid, with UserResponse as the reply.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> sendInvatation(@Field("method") String method, @Field("targetuserid") String targetuserid);

    /**
     * topic_id is in snake_case beside allfileorder, which has no underscores. Keys are sent
     * exactly as written.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> postGenMessage(@Field("method") String method, @Field("content") String content, @Field("topic_id") String topic_id,
                                                  @Field("allfileorder") String allfileorder);

    /**
     * The second updateSubject overload takes eleven snake_case Strings with topic_id first and
     * istopical as a String. A call resolves here when istopical is passed as a String.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<PackResponse> updateSubject(@Field("method") String method, @Field("session") String session, @Field("topic_id") String topic_id, @Field("title") String title,
                                                 @Field("content") String content,
                                                 @Field("location") String location,
                                                 @Field("user_ids") String user_ids,
                                                 @Field("tag_json") String tag_json,
                                                 @Field("allfileorder") String allfileorder,
                                                 @Field("is_all_see") String is_all_see,
                                                 @Field("istopical") String istopical);
    /**
     * Like the snake_case addDynamicWall, but with file_json instead of allfileorder. It also
     * returns AddSubjectBean.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<AddSubjectBean> addDynamicWallNew(@Field("method") String method, @Field("session") String session,
                                                                @Field("parent_id") String parent_id, @Field("title") String title,
                                                                @Field("content") String content,
                                                                @Field("location") String location,
                                                                @Field("user_ids") String user_ids,
                                                                @Field("tag_json") String tag_json,
                                                                @Field("file_json") String file_json,
                                                                @Field("is_all_see") String is_all_see,
                                                                @Field("istopical") String istopical);

    /**
     * Matches the String updateSubject overload except that file_json replaces allfileorder. It
     * returns UpdateSubjectBean.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UpdateSubjectBean> updateSubjectNew(@Field("method") String method, @Field("session") String session,
                                                              @Field("topic_id") String topic_id,
                                                                @Field("title") String title,
                                                                @Field("content") String content,
                                                                @Field("location") String location,
                                                                @Field("user_ids") String user_ids,
                                                                @Field("tag_json") String tag_json,
                                                                @Field("file_json") String file_json,
                                                                @Field("is_all_see") String is_all_see,
                                                                @Field("istopical") String istopical);

    /**
     * Extends turnAddReplyNew's fields with allfileorder and outid. Both return AddReplyBean.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<AddReplyBean> nowNewAddReply(@Field("method") String method, @Field("session") String session,
                                                                   @Field("topic_id") String topic_id,
                                                                   @Field("content") String content,
                                                                   @Field("parent_id") String parent_id,
                                                                   @Field("is_all_see") String is_all_see,
                                                                   @Field("is_to_user") String is_to_user,
                                                                   @Field("to_user_id") String to_user_id,
                                                                   @Field("imgs_json") String imgs_json,
                                                                   @Field("allfileorder") String allfileorder,
                                                                   @Field("outid") String outid);

    /**
     * Sends nine fields. A null to_user_id is dropped on its own, while is_to_user may still be
     * present.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<AddReplyBean> turnAddReplyNew(@Field("method") String method, @Field("session") String session,
                                                                   @Field("topic_id") String topic_id,
                                                                   @Field("content") String content,
                                                                   @Field("parent_id") String parent_id,
                                                                   @Field("is_all_see") String is_all_see,
                                                                   @Field("is_to_user") String is_to_user,
                                                                   @Field("to_user_id") String to_user_id,
                                                                   @Field("imgs_json") String imgs_json);

    /**
     * Sends topic_id with session and returns DeleteSubjectBean, whereas deleteTopical uses
     * topicalid and returns DynamicResponseBean.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<DeleteSubjectBean> deleteTopicalNew(@Field("method") String method, @Field("session") String session,
                                                                          @Field("topic_id") String topic_id);

    /**
     * Sends only reply_id with session, and returns AddReplyBean, the same type as the add calls.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<AddReplyBean> turnDeleteReply(@Field("method") String method, @Field("session") String session,
                                                                   @Field("reply_id") String reply_id);

    /**
     * Sends only advertid, decoded as DelAdvert.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<DelAdvert> delAdvert(@Field("method") String method, @Field("advertid") String advertid);

    /**
     * Sends advertid with the method, decoded into UserResponse.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> getActivityadvert(@Field("method") String method, @Field("advertid") String advertid);

    /**
     * Sends id with session, decoded as DynamicResponseBean.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<DynamicResponseBean> delDynamicWallFromXanaShare(@Field("method") String method, @Field("session") String session,
                                                         @Field("id") String id);

    /**
     * latitude and longitude are Strings here, unlike addRed's doubles, so no Double.toString
     * formatting applies. The key rmarks is sent as spelled.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<DynamicResponseBean> addDynamicWallFromXanaShare(@Field("method") String method, @Field("session") String session,
                                          @Field("title") String title, @Field("detail") String detail,
                                          @Field("imageurls") String imageurls, @Field("locationname") String locationname,
                                          @Field("latitude") String latitude, @Field("longitude") String longitude,
                                          @Field("url") String url, @Field("rmarks") String rmarks);

    /**
     * Sends placeid, receiveruserid and ispraise, where ispraise is a String flag.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<DynamicResponseBean> setPraiseDynamicWallFromXanaShare(@Field("method") String method, @Field("session") String session,
                                               @Field("placeid") String placeid, @Field("receiveruserid") String receiveruserid,
                                               @Field("ispraise") String ispraise);

    /**
     * The first getPraiseList overload takes five Strings. The other adds typeid as a sixth, so
     * the argument count picks between them.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<DynamicResponseBean> getPraiseList(@Field("method") String method, @Field("session") String session,
                                   @Field("placeid") String placeid, @Field("pagenum") String pagenum,
                                   @Field("pagesize") String pagesize);

    /**
     * Sends couponid and coordinate as Strings.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> delCategory(@Field("method") String method, @Field("couponid") String couponid,
                                                          @Field("coordinate") String coordinate);
    /**
     * Fetches by id with session.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<DynamicResponseBean> getDetailDynamicWallFromXanaShare(@Field("method") String method, @Field("session") String session,
                                                          @Field("id") String id);
    /**
     * The six-String getPraiseList, with typeid last in the body.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<DynamicResponseBean> getPraiseList(@Field("method") String method, @Field("session") String session,
                                   @Field("placeid") String placeid, @Field("pagenum") String pagenum,
                                   @Field("pagesize") String pagesize, @Field("typeid") String typeid);

    /**
     * Adds praiseplace and optiontype to the fields of setPraiseDynamicWallFromXanaShare. All
     * seven parameters are Strings.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<DynamicResponseBean> setPraiseDynamic(@Field("method") String method, @Field("session") String session,
                                                   @Field("praiseplace") String praiseplace,
                                                   @Field("placeid") String placeid,
                                                   @Field("receiveruserid") String receiveruserid,
                                                   @Field("ispraise") String ispraise,
                                                   @Field("optiontype") String optiontype);

    /**
     * Sends topicalid with session, the same shape as deleteTopical.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<DynamicResponseBean> getTopicalDetail(@Field("method") String method, @Field("session") String session,
                                 @Field("topicalid") String topicalid);
    /**
     * Same fields as getTopicalDetail, so only the method string differs.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<DynamicResponseBean> deleteTopical(@Field("method") String method, @Field("session") String session,
                                 @Field("topicalid") String topicalid);

    /**
     * Sends session only, decoded as UserBindCodeBean.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserBindCodeBean> getBindStatus(@Field("method") String method, @Field("session") String session);

    /**
     * Like getXanaShareDynamicComment without typeid; orderby is a free String.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<DynamicResponseBean> getDynamicComment(@Field("method") String method, @Field("session") String session,
                                                   @Field("topicalid") String topicalid,
                                                   @Field("pagenum") String pagenum,
                                                   @Field("pagesize") String pagesize,
                                                   @Field("orderby") String orderby);



}
