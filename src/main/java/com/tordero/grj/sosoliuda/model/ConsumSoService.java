/*
 * Declares the Retrofit service that the app's network layer calls, with one interface method per
 * server operation. Each method becomes a form-encoded POST whose reply is parsed into a response
 * bean and delivered through an RxJava 1 Observable. Most methods post to /router/rest, so the
 * server is told which operation to run by the "method" form field. That field is the first
 * argument of every method except orderRefundById, which passes the whole form as a map. Nothing
 * is sent until the Observable is subscribed, and each argument is turned into text and sent as a
 * name=value pair. The operations cover login and accounts, topics and replies, the shop and cart,
 * orders, refunds, leases, wallet and payments, chat groups and chat records.
 */
package com.tordero.grj.sosoliuda.model;

import com.tordero.grj.sosoliuda.model.bean.AddLikeBean;
import com.tordero.grj.sosoliuda.model.bean.AddReplyBean;
import com.tordero.grj.sosoliuda.model.bean.AddReplyLikeBean;
import com.tordero.grj.sosoliuda.model.bean.AddSubjectBean;
import com.tordero.grj.sosoliuda.model.bean.AddressResponse;
import com.tordero.grj.sosoliuda.model.bean.AliPayResponse;
import com.tordero.grj.sosoliuda.model.bean.AliyunSTSInfoResponse;
import com.tordero.grj.sosoliuda.model.bean.BoolResultResponseBean;
import com.tordero.grj.sosoliuda.model.bean.CarRestrictionDataResponse;
import com.tordero.grj.sosoliuda.model.bean.CashCouponsResponseBean;
import com.tordero.grj.sosoliuda.model.bean.CategoryBean;
import com.tordero.grj.sosoliuda.model.bean.CirSpaceGenBean;
import com.tordero.grj.sosoliuda.model.bean.CircleSpaceBean;
import com.tordero.grj.sosoliuda.model.bean.CircleSpaceDetail;
import com.tordero.grj.sosoliuda.model.bean.CircleSpaceGenDetail;
import com.tordero.grj.sosoliuda.model.bean.ConversationGroupInfoBean;
import com.tordero.grj.sosoliuda.model.bean.ConversationGroupMemberListBean;
import com.tordero.grj.sosoliuda.model.bean.CreateRefundBean;
import com.tordero.grj.sosoliuda.model.bean.CreateTradeRefundResponse;
import com.tordero.grj.sosoliuda.model.bean.CustomerServiceOnlineResponseBean;
import com.tordero.grj.sosoliuda.model.bean.DelReplyBean;
import com.tordero.grj.sosoliuda.model.bean.DeleteSubjectBean;
import com.tordero.grj.sosoliuda.model.bean.DepositResponse;
import com.tordero.grj.sosoliuda.model.bean.FriendsShipResponse;
import com.tordero.grj.sosoliuda.model.bean.GetExpressFeePriceResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GetIntegralResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GetItemBookListResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GetItemCashCouponResponse;
import com.tordero.grj.sosoliuda.model.bean.GetItemCatsResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GetItemEvaluateResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GetItemsResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GetOrderAmountResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GetPaymentOrderDetailResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GetSubjectListBean;
import com.tordero.grj.sosoliuda.model.bean.GetTradeCountResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GoodDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.GoodFavoriteResponse;
import com.tordero.grj.sosoliuda.model.bean.GroupByCategoryResponseBean;
import com.tordero.grj.sosoliuda.model.bean.HotSearchKeyWordResponseBean;
import com.tordero.grj.sosoliuda.model.bean.ItemCatDetaileBean;
import com.tordero.grj.sosoliuda.model.bean.LeaseInfoResponse;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse;
import com.tordero.grj.sosoliuda.model.bean.MyGroupListResponseBean;
import com.tordero.grj.sosoliuda.model.bean.NumberResultResponseBean;
import com.tordero.grj.sosoliuda.model.bean.OrderResponse;
import com.tordero.grj.sosoliuda.model.bean.PackResponse;
import com.tordero.grj.sosoliuda.model.bean.PayaccountBean;
import com.tordero.grj.sosoliuda.model.bean.PhysicalStoreListResponse;
import com.tordero.grj.sosoliuda.model.bean.PriceBean;
import com.tordero.grj.sosoliuda.model.bean.QjmTypeDetailBean;
import com.tordero.grj.sosoliuda.model.bean.RedDetailListResponse;
import com.tordero.grj.sosoliuda.model.bean.RedDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.RedDetailSelfResponse;
import com.tordero.grj.sosoliuda.model.bean.RedDetailSendResponse;
import com.tordero.grj.sosoliuda.model.bean.ReplyUserListBean;
import com.tordero.grj.sosoliuda.model.bean.RongyunResponse;
import com.tordero.grj.sosoliuda.model.bean.SearchSubjectBean;
import com.tordero.grj.sosoliuda.model.bean.SetReplyVisibilityBean;
import com.tordero.grj.sosoliuda.model.bean.ShopResponse;
import com.tordero.grj.sosoliuda.model.bean.ShoppingCartResponse;
import com.tordero.grj.sosoliuda.model.bean.StepResponse;
import com.tordero.grj.sosoliuda.model.bean.StringResultResponseBean;
import com.tordero.grj.sosoliuda.model.bean.SubjectGoodsBean;
import com.tordero.grj.sosoliuda.model.bean.SubjectListBean;
import com.tordero.grj.sosoliuda.model.bean.SubjectReplyListBean;
import com.tordero.grj.sosoliuda.model.bean.TopicAuthorizeBean;
import com.tordero.grj.sosoliuda.model.bean.TopicDetailBean;
import com.tordero.grj.sosoliuda.model.bean.TopicLikeListBean;
import com.tordero.grj.sosoliuda.model.bean.TradeResponse;
import com.tordero.grj.sosoliuda.model.bean.UpdateSubjectBean;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.bean.WalletDetailBean;
import com.tordero.grj.sosoliuda.model.bean.WalletInfoResponse;
import com.tordero.grj.sosoliuda.model.bean.WeixinPayResponse;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.FieldMap;

import rx.Observable;

public interface ConsumSoService {

    //移除购物车商品
    @FormUrlEncoded
    @POST("{/}")
    Observable<PackResponse> removeGoodsToShoppingCard(@Field("method") String method, @Field("cartids") String cartId,@Field("session") String session);

    //重置密码
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> passwordReset(@Field("method") String method, @Field("phone") String phone,
                                                      @Field("code") String code,
                                                      @Field("password") String password);

    @FormUrlEncoded
    @POST("{/}")
    Observable<StepResponse> getVideoId(@Field("method") String method,
                                        @Field("videoid") String videoid);


    //获取每日乾加盟步数，每日乾加盟步数
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<StepResponse> getQjmDaily(@Field("method") String method,
                                         @Field("date") String date);

    /**
     * Sends a deviceid and an outerdata string alongside the method name and reads the reply as a
     * StepResponse. getTokenLogin also sends a deviceid, but it has no outerdata field and is read
     * into a UserResponse. A caller must use the method that matches the bean it expects. Any
     * outerdata text is placed in the form as given and is URL-encoded by Retrofit, so it needs no
     * escaping beforehand.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<StepResponse> getToken(@Field("method") String method,
                                         @Field("deviceid") String deviceid,
                                         @Field("outerdata") String outerdata);


    @FormUrlEncoded
    @POST("/router/rest")
    Observable<StepResponse> getAuth(@Field("method") String method);
    //发送验证码
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> sendOtherCode(@Field("method") String method,
                                            @Field("userflag") String userflag,
                                            @Field("sendtype") String sendtype,
                                            @Field("actionname") String actionname,
                                            @Field("target") String target);

    /**
     * Posts the method name with a deviceid and reads the reply as a UserResponse, the bean type
     * shared by the phone and password login calls. Unlike mobilePhoneLogin and userLogin, it
     * carries no phone, code, username, password, logintype or clientinfo. The only input the
     * server receives from this form is the device id, plus the method name.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> getTokenLogin(@Field("method") String method,
                                               @Field("deviceid") String deviceid);

    //手机号码注册
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> mobilePhoneRegister(@Field("method") String method,
                                                 @Field("phone") String phone,
                                                 @Field("code") String code,
                                                 @Field("password") String password,
                                                 @Field("logintype") String logintype,
                                                 @Field("clientinfo") String clientinfo,
                                                 @Field("deviceid") String deviceid);

    /**
     * Sends a code and a userflag and reads the reply as a UserResponse. sendOtherCode also sends
     * a field named userflag, along with sendtype, actionname and target, while this call sends
     * just the code and the flag. Both values are plain strings. A null code or userflag is left
     * out of the body, so the server then receives the request without that field.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> checkCode(@Field("method") String method,
                                               @Field("code") String code,
                                               @Field("userflag") String userflag);

    //登录
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> mobilePhoneLogin(@Field("method") String method,
                                                 @Field("ip") String ip,
                                                 @Field("phone") String phone,
                                                 @Field("code") String code,
                                                 @Field("logintype") String logintype,
                                                 @Field("clientinfo") String clientinfo,
                                                 @Field("deviceid") String deviceid);



    /**
     * 发布动态话题
     *
     */
  @FormUrlEncoded
  @POST("/router/rest")
    Observable<AddSubjectBean>addDynamicWall(@Field("method") String method,
                                                @Field("session") String session,
                                                @Field("parent_id") String parent_id,
                                                @Field("title") String title,
                                                @Field("content") String content,
                                                @Field("location")String location,
                                                @Field("user_ids") String user_ids,
                                                @Field("tag_json")String tag_json,
                                                @Field("allfileorder") String allfileorder,
                                                @Field("is_all_see") String is_all_see,
                                                @Field("istopical") String istopical);

    /**
     * 修改话题
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UpdateSubjectBean>updateSubject(@Field("method") String method,
                                               @Field("session") String session,
                                               @Field("topic_id") String topic_id,
                                               @Field("title") String title,
                                               @Field("content") String content,
                                               @Field("location")String location,
                                               @Field("user_ids") String user_ids,
                                               @Field("tag_json")String tag_json,
                                               @Field("allfileorder") String allfileorder,
                                               @Field("is_all_see") String is_all_see,
                                               @Field("istopical") String istopical);

    /**
     * 删除话题详情页面中的回复
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<DelReplyBean>turnDeleteReply(@Field("method") String method,
                                        @Field("session") String session,
                                        @Field("reply_id")String reply_id);







    /**
     *
     *查询积分明细列表
     *
     */

   @FormUrlEncoded
   @POST("/router/rest")
   public Observable<QjmTypeDetailBean>  getScoreListGet(@Field("method") String method,
                                                         @Field("pagenum") String pagenum,
                                                         @Field("pagesize") String pagesize,
                                                         @Field("userid") String userid,
                                                         @Field("integraltype") String integraltype);

    /**
     * Sends only an itemid. The reply is parsed as a NumberResultResponseBean, the same
     * numeric-result type that turnToSignVerify returns, rather than the item beans used by the
     * listing calls. Callers read one number from the reply instead of a goods list or detail. The
     * method is declared public, which is redundant on an interface member and changes nothing.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    public Observable<NumberResultResponseBean>updateGoodTrafic(@Field("method") String method,
                                                                @Field("itemid") String itemid);

    /**
     * Sends a single field named id and reads the reply as a UserResponse. receiveRed also returns
     * a UserResponse but sends its key under redenvelopeid instead. The two calls are therefore
     * not interchangeable, even when they are given the same value. Both forms contain only the
     * method name and that one key.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    public Observable<UserResponse>getRed(@Field("method") String method,
                                        @Field("id") String id);


    /**
     *  设置可见用户
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    public Observable<SetReplyVisibilityBean> setSubjectVisibility(@Field("method") String method,
                                                        @Field("session") String session,
                                                        @Field("reply_id") String reply_id,
                                                        @Field("is_all_see") String is_all_see,
                                                        @Field("user_ids") String user_ids);


    /**
     *  话题删除
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<DeleteSubjectBean>deleteTopical(@Field("method") String method,
                                                    @Field("session") String session,
                                                    @Field("topic_id") String topic_id);


    /**
     * 添加话题评论点赞
     *
     */

    @FormUrlEncoded
    @POST("/router/rest")
    Observable<AddReplyLikeBean>onCircleSpaceGenLike(@Field("method") String method,
                                                          @Field("session") String session,
                                                          @Field("reply_id") String reply_id);

    /**
     *添加话题点赞
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<AddLikeBean>onCircleSpaceLike(@Field("method") String method,
                                                  @Field("session") String session,
                                                  @Field("topic_id") String topic_id);

    /**
     * 话题授权
     *
     */



  @FormUrlEncoded
  @POST("/router/rest")
  Observable<TopicAuthorizeBean>getTopicAuthorized(@Field("method") String method,
                                                    @Field("session") String session,
                                                    @Field("topic_id") String topic_id);


    /**
     * 搜索关键字记录列表
     *
     */

    @FormUrlEncoded
    @POST("{}")
    Observable<HotSearchKeyWordResponseBean>turnToGetHotSearchInfo(@Field("method") String method,
                                                                @Field("moduleid") String moduleid,
                                                                @Field("num") String num,
                                                                @Field("moduleflag") String moduleflag,
                                                                @Field("useparentdata") String useparentdata);




    /**
     * 话题详情页回复列表接口接口
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<SubjectReplyListBean>getTopicalReplyDetail (@Field("method") String method,
                                                       @Field("session") String session,
                                                       @Field("page_num") String page_num,
                                                       @Field("page_size") String page_size,
                                                       @Field("topic_id") String topic_id,
                                                       @Field("parent_id") String parent_id);

    /**
     * 获取话题回复详情接口
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<SubjectReplyListBean>getTopicalReplyList (@Field("method") String method,
                                                         @Field("session") String session,
                                                         @Field("page_num") String page_num,
                                                         @Field("page_size") String page_size,
                                                         @Field("user_id") String user_id,
                                                         @Field("topic_id") String topic_id,
                                                         @Field("partent_id") String partent_id,
                                                         @Field("content") String content,
                                                         @Field("sub_no") String sub_no);

    /**
     * This overload of getTopicalReplyList sends its parent under the field parent_id, and it adds
     * min_create_time, max_create_time and sorts. The nine-argument overload sends its parent
     * under the field name partent_id and has no time range or sort. Java picks the overload by
     * argument count at compile time, so adding or removing an argument at a call site also
     * changes which parent field name goes out. Both overloads return a SubjectReplyListBean.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<SubjectReplyListBean>getTopicalReplyList (@Field("method") String method,
                                                         @Field("session") String session,
                                                         @Field("page_num") String page_num,
                                                         @Field("page_size") String page_size,
                                                         @Field("user_id") String user_id,
                                                         @Field("topic_id") String topic_id,
                                                         @Field("parent_id") String parent_id,
                                                         @Field("content") String content,
                                                         @Field("sub_no") String sub_no,
                                                         @Field("min_create_time") String min_create_time,
                                                         @Field("max_create_time") String max_create_time,
                                                         @Field("sorts") String sorts);


    /**
     * 回复可见列表
     *
     */

    @FormUrlEncoded
    @POST("/router/rest")
    Observable<ReplyUserListBean>getTopicalReplyUserList(@Field("method") String method,
                                                     @Field("session") String session,
                                                     @Field("page_num") String page_num,
                                                     @Field("page_size") String page_size,
                                                     @Field("topic_id") String topic_id);


    /**
     *
     * 查看话题点赞列表
     *
     */

    @FormUrlEncoded
    @POST("/router/rest")
    Observable<TopicLikeListBean>getTopicalLikeList(@Field("method") String method,
                                         @Field("session") String session,
                                         @Field("topic_id") String topic_id,
                                         @Field("page_num") String page_num,
                                         @Field("page_size") String page_size);




    /**
     *
     * 话题详情接口
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<TopicDetailBean>getTopicalDetail (@Field("method") String method,
                                                 @Field("session") String session,
                                                 @Field("topic_id") String topic_id,
                                                 @Field("image") String image);



    /**
     * 话题回复接口
     */

    @FormUrlEncoded
    @POST("/router/rest")
    Observable<AddReplyBean>nowNewAddReply(@Field("method") String method,
                                             @Field("session") String session,
                                             @Field("topic_id") String topic_id,
                                             @Field("content") String  content,
                                             @Field("parent_id") String parent_id,
                                             @Field("is_all_see") String is_all_see,
                                             @Field("is_to_user") String is_to_user,
                                             @Field("to_user_id") String to_user_id,
                                             @Field("imgs_json") String imgs_json,
                                             @Field("all_file_order") String all_file_order);


    /**
     * 话题回复接口
     */

    @FormUrlEncoded
    @POST("/router/rest")
    Observable<AddReplyBean>turnAddReply(@Field("method") String method,
                                             @Field("session") String session,
                                             @Field("topic_id") String topic_id,
                                             @Field("content") String  content,
                                             @Field("parent_id") String parent_id,
                                             @Field("is_all_see") String is_all_see,
                                             @Field("is_to_user") String is_to_user,
                                             @Field("to_user_id") String to_user_id,
                                             @Field("imgs_json") String imgs_json);


    /**
     * 点赞接口
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<AddLikeBean>turnToLike(@Field("method") String method,
                                             @Field("session") String session,
                                             @Field("topic_id") String topic_id);
    /**
     * 评论详情
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<CirSpaceGenBean>getCircleSpaceGenList(@Field("method") String method,
                                               @Field("session") String session,
                                               @Field("topic_id") String topic_id,
                                               @Field("parent_id") String parent_id,
                                               @Field("page_num") String page_num,
                                               @Field("page_size") String page_size,
                                               @Field("sub_no") String sub_no,
                                               @Field("is_show_like_about") boolean is_show_like_about);
    /**
     * 获取商城分类
     */

    @FormUrlEncoded
    @POST("/router/rest")
    Observable<ItemsCatsBean>getItemsCats(@Field("method") String method,
                                          @Field("session") String session,
                                          @Field("parentid") String parentid);


    /**
     *获取商店分类
     *
     */

    @FormUrlEncoded
    @POST("/router/rest")
    Observable<ItemCatDetaileBean>getItemcatDetial(@Field("method") String method,
                                                   @Field("session") String session,
                                                   @Field("item_cat_id") String item_cat_id,
                                                   @Field("shop_id") String shop_id);
    /**
     *获取动态详情
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<CircleSpaceDetail>getCircleSpaceDetail(@Field("method") String method,
                                                      @Field("session") String session,
                                                      @Field("topic_id") String topic_id,
                                                      @Field("is_show_like_about") boolean is_show_like_about);
    /**
     *获取二级评论信息
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<CircleSpaceGenDetail>getCircleSpaceGenDetail(@Field("method") String method,
                                                            @Field("session") String session,
                                                            @Field("reply_id") String reply_id,
                                                            @Field("is_show_like_about") boolean is_show_like_about);
    /**
     *发表动态消息
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse>postMessage(@Field("method") String method,
                                        @Field("title") String title,
                                        @Field("content") String content,
                                        @Field("user_ids") String user_ids,
                                        @Field("all_file_order") String all_file_order,
                                        @Field("is_all_see") boolean is_all_see,
                                        @Field("out_id") int out_id,
                                        @Field("extend") String extend);


    /**
     *动态回复评论接口
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse>postGenMessage(@Field("method") String method,
                                           @Field("content") String content,
                                           @Field("parent_id") String parent_id,
                                           @Field("all_file_order") String all_file_order);


    /**
     *搜索动态
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<SearchSubjectBean>searchDynamicWall(@Field("method") String method,
                                                   @Field("session") String session,
                                                   @Field("page_num") String page_num,
                                                   @Field("page_size") String page_size,
                                                   @Field("parent_id") String parent_id,
                                                   @Field("title") String title,
                                                   @Field("tag") String out_id,
                                                   @Field("is_read") String is_read,
                                                   @Field("is_comment") String is_comment,
                                                   @Field("from_user_id") String from_user_id,
                                                   @Field("min_create_time") String min_create_time,
                                                   @Field("max_create_time") String max_create_time);
       /**
     *  行政限行根据地址查看
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<CarRestrictionDataResponse>getXianXingData(@Field("method") String method,
                                                                @Field("city") String city,
                                                                @Field("date") String date);

    /**
     *  获取限行城市列表
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<CarRestrictionDataResponse>getXianXingCity(@Field("method") String method);
    /**
     *  我的好友列表(根据名称查找、根据首字母排序)
     *
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<MyFriendListResponse> getMyFriendsSearch(@Field("method") String method,
                                                  @Field("pagenum") String pagenum,
                                                  @Field("pagesize") String pagesize,
                                                  @Field("sort") String sort,
                                                  @Field("userid") String userid,
                                                  @Field("friend_real_name") String friend_real_name
    );

    /**
     *  我的好友列表(根据首字母排序)
     *
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<MyFriendListResponse> getMyFriends(@Field("method") String method,
                                                  @Field("pagenum") String pageNum,
                                                  @Field("pagesize") String pagesize,
                                                  @Field("sort") String sort,
                                                  @Field("userid") String userid);

    /**
     *  获取文件上传阿里云权限
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<AliyunSTSInfoResponse> getAliCloudAuthInfo(@Field("method") String method);



    /**
     *  获取商家信息
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<PhysicalStoreListResponse> getPhysicalStoreList(@Field("method") String method,
                                                               @Field("shopids") String shopids,
                                                               @Field("pagenum") String pagenum,
                                                               @Field("pagesize") String pagesize);


    /**
     *  无需付款金额时生成支付
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<BoolResultResponseBean> generatePayWithoutMoney(@Field("method") String method,
                                                               @Field("tradeid") String tradeid);


    /**
     *  提现记录列表
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<WalletInfoResponse> getWithDrawList(@Field("method") String method,
                                                              @Field("session") String session,
                                                              @Field("payaccountid") String payaccountid,
                                                              @Field("pagenum") String pagenum,
                                                              @Field("pagesize") String pagesize);

    /**
     *  获取群组列表
     *
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<MyGroupListResponseBean>getRongGroupList(@Field("method") String method,
                                                        @Field("page_num") String page_num,
                                                        @Field("page_size") String page_size);

    /**
     * Sends a group_id and reads the reply into a ConversationGroupInfoBean, a type used nowhere
     * else in this interface. The matching write call, updateRongGroupInfo, takes the same
     * group_id but only returns a generic UserResponse. A caller that needs the changed data after
     * an update must call this method again.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<ConversationGroupInfoBean> getRongGroupInfo(@Field("method") String method,
                                                       @Field("group_id") String group_id);


    /**
     * Sends the group_id with an avatar, group_name and notice, and reads the reply as a
     * UserResponse. Retrofit leaves out any of these three fields whose argument is null, so such
     * a request carries only the non-null ones. What the server does with an absent field is
     * decided on the server side. Empty strings, by contrast, are sent as fields with no value.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> updateRongGroupInfo(@Field("method") String method,
                                                   @Field("group_id") String group_id,
                                                   @Field("avatar") String avatar,
                                                   @Field("group_name") String group_name,
                                                   @Field("notice") String notice);

    /**
     *  群组成员退出
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> quitRongGroup(@Field("method") String method,
                                           @Field("group_id") String group_id,
                                           @Field("user_ids") String user_ids);

    /**
     *  根据群组id查找群组成员
     *
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<ConversationGroupMemberListBean> getRongGroupUserListInfo(@Field("method") String method,
                                                               @Field("group_id") String group_id,
                                                               @Field("page_num") String page_num,
                                                               @Field("page_size") String page_size,
                                                               @Field("sorts") String sorts);


    /**
     *  根据用户名字查找群组成员
     *
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<ConversationGroupMemberListBean> getRongGroupUserListInfoSearch(@Field("method") String method,
                                                                                 @Field("group_id") String group_id,
                                                                                 @Field("page_num") String page_num,
                                                                                 @Field("page_size") String page_size,
                                                                                 @Field("sorts") String sorts,
                                                                                 @Field("real_name") String real_name);

    /**
     *  创建群组
     *
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> createRongGroup(@Field("method") String method,
                                             @Field("group_name") String group_name,
                                             @Field("user_ids") String user_ids,
                                             @Field("avatar") String avatar,
                                             @Field("is_same_name") boolean is_same_name);


    /**
     *  解散群组
     *
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> dismissRongGroup(@Field("method") String method,
                                              @Field("group_id") String group_id);

    /**
     *  退款操作
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<CreateRefundBean> createRefundOrder(@Field("method") String method,
                                                   @Field("orderid") String orderid,
                                                   @Field("reason") String reason,
                                                   @Field("remark") String remark,
                                                   @Field("money") String money,
                                                   @Field("images") String images,
                                                   @Field("refundtype") String refundtype);

    /**
     *  生成钱包支付信息
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<StringResultResponseBean> generateMapWalletPayInfo(@Field("method") String method,
                                                                  @Field("session") String session,
                                                                  @Field("payment_id") String payment_id,
                                                                  @Field("payment_method") String payment_method,
                                                                  @Field("client_type") String client_type,
                                                                  @Field("over_money") String over_money);



    /**
     *  生成在线支付信息
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<StringResultResponseBean> generateMapPayInfo(@Field("method") String method,
                                                                  @Field("session") String session,
                                                                  @Field("payment_id") String payment_id,
                                                                  @Field("payment_method") String payment_method,
                                                                  @Field("client_type") String client_type,
                                                                  @Field("online_money") String online_money);

    /**
     *  支付宝支付结果验签
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<NumberResultResponseBean> turnToSignVerify(@Field("method") String method,
                                                          @Field("alipayauthappid") String alipayauthappid,
                                                          @Field("alipayouttradeno") String alipayouttradeno,
                                                          @Field("alipaytradeno") String alipaytradeno,
                                                          @Field("alipayappid") String alipayappid,
                                                          @Field("alipaytotalamount") String alipaytotalamount,
                                                          @Field("alipaysellerid") String alipaysellerid,
                                                          @Field("alipaymsg") String alipaymsg,
                                                          @Field("alipaycharset") String alipaycharset,
                                                          @Field("alipaytimestamp") String alipaytimestamp,
                                                          @Field("alipayissuccess") String alipayissuccess,
                                                          @Field("alipaycode") String alipaycode,
                                                          @Field("alipaysigntype") String alipaysigntype,
                                                          @Field("alipaysign") String alipaysign);


    /**
     *  领取优惠券
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<PackResponse> getACoupon(@Field("method") String method,
                                        @Field("cashcouponcatid") String cashcouponcatid,
                                        @Field("userid") String userid);

    /**
     *  钱包明细列表
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<WalletDetailBean> getWelletDetailList(@Field("method") String method,
                                                     @Field("userid") String userid,
                                                     @Field("pagesize") int pagesize,
                                                     @Field("pagenum") int pagenum,
                                                     @Field("start_time") String start_time,
                                                     @Field("end_time") String end_time);

    /**
     *  钱包明细金额统计
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<PriceBean> getWelletDetailListPrice(@Field("method") String method,
                                                     @Field("userid") String userid,
                                                     @Field("start_time") String start_time,
                                                     @Field("end_time") String end_time);
    /**
     *  优惠券
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<CashCouponsResponseBean> getCouponInfo(@Field("method") String method,
                                                      @Field("categoryid") String categoryid);

    /**
     *  退货
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<CreateRefundBean> getReturngoods(@Field("method") String method,
                                                @Field("orderrefundid") String orderrefundid,
                                                @Field("delivergoodsinfo") String delivergoodsinfo);


    /**
     *  获取商品优惠券
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GetItemCashCouponResponse> getCouponsOfGoodDatail(@Field("method") String method,
                                                                 @Field("itemid") String itemid,
                                                                 @Field("state") String state,
                                                                 @Field("coupontype") String coupontype);

    /**
     *  同意退款并指定退货地址
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<CreateRefundBean> getagree(@Field("method") String method,
                                          @Field("orderrefundid") String orderrefundid,
                                          @Field("addressid") String addressid);
    /**
     *  查询快递公司
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<CreateRefundBean> getAllExpress(@Field("method") String method);

    /**
     *  最新快递查询信息
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<CreateRefundBean> getCoordinate(@Field("method") String method,
                                               @Field("orderrefundid") String orderrefundid);

    /**
     *  校验银行卡信息
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<WalletInfoResponse> checkBankCardSecurity(@Field("method") String method,
                                                         @Field("session") String session,
                                                         @Field("acctname") String acctname,
                                                         @Field("acctpan") String acctpan,
                                                         @Field("certid") String certid,
                                                         @Field("phonenum") String phonenum);


    /**
     * Sends a session and a userid and reads the reply as a WalletInfoResponse. That bean type is
     * shared with the bank card, withdrawal, real-name and pay account calls, so one parsing path
     * on the caller side serves them all. Both arguments are strings here, even though userid
     * appears as an int parameter elsewhere in this interface, for example in buildFriendShip and
     * getUserInfo.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<WalletInfoResponse> getDifferentQianJiaoMang(@Field("method") String method,
                                                            @Field("session") String session,
                                                            @Field("userid") String userid);


    /**
     *  支付
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<PackResponse> walletPay(@Field("method") String method,
                                       @Field("id") String id,
                                       @Field("paypassword") String paypassword);

    /**
     *  获取银行卡列表
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<WalletInfoResponse> getUserBankCardList(@Field("method") String method,
                                                       @Field("session") String session,
                                                       @Field("payaccountid") String payaccountid,
                                                       @Field("pagenum") String pagenum,
                                                       @Field("pagesize") String pagesize);


    /**
     *  修改银行卡
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<WalletInfoResponse> updateUserBankCrad(@Field("method") String method,
                                                    @Field("session") String session,
                                                    @Field("bankcardid") String bankcardid,
                                                    @Field("isdefault") String isdefault);

    /**
     *  查询银行卡信息
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<WalletInfoResponse> getBankCradInfo(@Field("method") String method,
                                                @Field("session") String session,
                                                @Field("bankno") String bankno);

    /**
     *  获取微信回调id
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<WeixinPayResponse> getWXorderId(@Field("method") String method,
                                               @Field("id") String id,
                                               @Field("tradetype") String tradetype,
                                               @Field("paytype") String paytype);

    /**
     *  实名认证申请
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<WalletInfoResponse> realNameApply(@Field("method") String method,
                                                 @Field("session") String session,
                                                 @Field("authenticationname") String authenticationname,
                                                 @Field("idcard") String idcard,
                                                 @Field("positiveidentitycard") String positiveidentitycard,
                                                 @Field("backofidcard") String backofidcard,
                                                 @Field("idcardhandheld") String idcardhandheld);


    /**
     *  获取微信支付参数
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<WeixinPayResponse> getWXPayParm(@Field("method") String method,
                                               @Field("prepayid") String prepayid,
                                               @Field("paytype") String paytype);




    /**
     *  保存银行卡信息
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<WalletInfoResponse> addUserBankCrad(@Field("method") String method,
                                                @Field("session") String session,
                                                @Field("realname") String realname,
                                                @Field("bankname") String bankname,
                                                @Field("banknum") String banknum,
                                                @Field("phone") String phone,
                                                @Field("payaccountid") String payaccountid);

    /**
     *  获取支付账户
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<WalletInfoResponse> getPayAccountId(@Field("method") String method,
                                                   @Field("session") String session,
                                                   @Field("associatedaccountid") String associatedaccountid,
                                                   @Field("contenttype") String contenttype);
    /**
     *  提现
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<WalletInfoResponse> applyWithDraw(@Field("method") String method,
                                                 @Field("session") String session,
                                                 @Field("bankcardid") String bankcardid,
                                                 @Field("money") String money,
                                                 @Field("paypassword") String paypassword,
                                                 @Field("tradenum") String tradenum);

    /**
     *  验证交易密码
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> checkPayPassword(@Field("method") String method,
                                               @Field("session") String session,
                                               @Field("password") String password);


    /**
     *  设置交易密码
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> setPayPassword(@Field("method") String method,
                                            @Field("session") String session,
                                            @Field("password") String password);
    /**
     *  转账
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse>payTransfers(@Field("method") String method,
                                         @Field("session") String session,
                                         @Field("money") String money,
                                         @Field("targetnick") String targetnick,
                                         @Field("targetuserid") String targetuserid,
                                         @Field("tradenum") String tradenum);


    //检查是否已签到
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse>checkUserSign(@Field("method") String method);

    //更新版本新接口
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse>updateVersionNew(@Field("method") String method,
                                             @Field("session") String session,
                                             @Field("type") String type,
                                             @Field("sys_id") String sys_id);

    /**
     *  创建租赁支付
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse>creatLeasePayment(@Field("method") String method,
                                              @Field("leaseid") String leaseid,
                                              @Field("overmoney") String overmoney,
                                              @Field("onlinemoney") String onlinemoney,
                                              @Field("ext") String ext);

    /**
     *  计算运费
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GetExpressFeePriceResponseBean>getDelivery(@Field("method") String method,
                                                          @Field("boughtgoods") String boughtgoods,
                                                          @Field("address") String address,
                                                          @Field("provinceid") String provinceid,
                                                          @Field("cityid") String cityid,
                                                          @Field("areaid") String areaid,
                                                          @Field("townid") String townid);

/**
     *  搜索聊天记录
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse>getSearchList(@Field("method") String method,
                                                  @Field("pagenum") int pagenum,
                                                  @Field("pagesize") int pagesize,
                                                  @Field("touserid") String touserid,
                                                  @Field("channeltype") String channeltype,
                                                  @Field("sorts") String sorts,
                                                  @Field("keywords") String keywords);


    /**
     *  获取租赁费用
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<LeaseInfoResponse> getLeaseCost(@Field("method") String method,
                                                  @Field("leaseid") String leaseid);

    /**
     *  租赁退款列表
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<CreateRefundBean> getLeaseRefunds(@Field("method") String method,
                                                 @Field("pagenum") int pagenum,
                                                  @Field("pagesize") int pagesize,
                                                  @Field("receivermobile") String receivermobile,
                                                  @Field("tradeid") String tradeid,
                                                 @Field("orderrefundid") String orderrefundid);


    /**
     * Sends contenttype and associatedaccountid, the same two fields that getPayAccountId sends.
     * Unlike that call, it sends no session and reads the reply as a LeaseInfoResponse instead of
     * a WalletInfoResponse. The fields reach the form body in parameter order, with contenttype
     * first. A null value for either field drops it from the request.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<LeaseInfoResponse>getLeaseUserId(@Field("method") String method,
                                                 @Field("contenttype") String contenttype,
                                                  @Field("associatedaccountid") String associatedaccountid);

    /**
     *  提交订单
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<TradeResponse> submitOrder(@Field("method") String method,
                                              @Field("ext") String ext,
                                              @Field("sourceurl") String sourceurl,
                                              @Field("tradenum") String tradenum,
                                              @Field("mobile") String mobile,
                                              @Field("items") String items,
                                              @Field("remark") String remark,
                                              @Field("deliverytype") String deliverytype,
                                              @Field("integral") String integral,
                                              @Field("realname") String realname,
                                              @Field("address") String address,
                                              @Field("zipcode") String zipcode,
                                              @Field("expressremark") String expressremark,
                                              @Field("promotionsactivitiesidinshop") String promotionsactivitiesidinshop,
                                              @Field("giftsjson") String giftsjson,
                                              @Field("cashcouponid") String cashcouponid,
                                              @Field("createtime") String createtime,
                                              @Field("ext2") String ext2,
                                              @Field("invoicetitle") String invoicetitle,
                                              @Field("invoicecontent") String invoicecontent,
                                              @Field("need_remove_cartids") String need_remove_cartids,
                                              @Field("remove_shopping_cart") boolean remove_shopping_cart);

    /**
     *  获取押金赎回列表
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<DepositResponse>getLeaseRedeemList(@Field("method") String method,
                                                  @Field("pagenum") int pagenum,
                                                  @Field("pagesize") int pagesize,
                                                  @Field("expenditure_pay_account_id") String expenditure_pay_account_id);


    /**
     *  获取押金赎回列表
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<DepositResponse>getLeaseRedeemList(@Field("method") String method,
                                                  @Field("pagenum") int pagenum,
                                                  @Field("pagesize") int pagesize,
                                                  @Field("expenditure_pay_account_id") String expenditure_pay_account_id,
                                                  @Field("income_pay_account_id") String income_pay_account_id,
                                                  @Field("status") String status);

    /**
     *  获取押金列表
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<DepositResponse>getLeaseMoneyList(@Field("method") String method,
                                                 @Field("expenditure_pay_account_id") String expenditure_pay_account_id);

  /**
     *  租赁订单列表
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<LeaseInfoResponse>getUserLeaseOrderList(@Field("method") String method,
                                                       @Field("pagenum") int pagenum,
                                                       @Field("pagesize") int pagesize,
                                                       @Field("itemtitle") String itemtitle,
                                                       @Field("status") String status,
                                                       @Field("renteruserid") String renteruserid);

    /**
     *  租出订单列表
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<OrderResponse>getUserLeaseSoldList(@Field("method") String method,
                                                 @Field("pagenum") int pagenum,
                                                 @Field("pagesize") int pagesize,
                                                 @Field("itemtitle") String itemtitle,
                                                 @Field("tradestatus") String tradestatus,
                                                 @Field("goodstype") String goodstype);

    /**
     *  查询卡券信息
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<CashCouponsResponseBean>getCashCoupons(@Field("method") String method,
                                              @Field("hasused") boolean hasused,
                                              @Field("hasexpired") boolean hasexpired);

    /**
     *  查询卡券信息
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<CashCouponsResponseBean>getCashCoupons(@Field("method") String method,
                                                      @Field("tradeprice") String tradeprice,
                                                      @Field("hasused") String hasused,
                                                      @Field("hasexpired") String hasexpired,
                                                      @Field("itempricejson") String itempricejson);

    /**
     *  查询卡券信息
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<CashCouponsResponseBean>getCashCoupons(@Field("method") String method,
                                                      @Field("pagenum") int pagenum,
                                                      @Field("pagesize") int pagesize,
                                                      @Field("binduserid") String binduserid,
                                                      @Field("tradeid") String tradeid);

    /**
     *  获取租赁信息
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<LeaseInfoResponse>getLeaseInfo(@Field("method") String method,
                                              @Field("orderid") String orderid);

    /**
     *  我的退款列表
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<CreateRefundBean>getMyrefunds(@Field("method") String method,
                                              @Field("pagenum") int pagenum,
                                              @Field("pagesize") int pagesize,
                                             @Field("goodstype") String goodstype);

    /**
     *  我的退款列表
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<CreateRefundBean>getMyrefunds(@Field("method") String method,
                                              @Field("pagenum") int pagenum,
                                              @Field("pagesize") int pagesize);
    /**
     *  我卖出的订单
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<OrderResponse>getMySellOutInfo(@Field("method") String method,
                                              @Field("session") String session,
                                              @Field("tradestatus") String tradestatus,
                                              @Field("pagenum") String pagenum,
                                              @Field("pagesize") String pagesize,
                                              @Field("goodstype") String goodstype);

    /**
     *  提现押金的金钱
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse>redeemLeaseMoney(@Field("method") String method,
                                         @Field("depositid") String depositid,
                                             @Field("expenditure_pay_account_id") String expenditure_pay_account_id);

    /**
     *  收到的红包明细
     *
     */
    @FormUrlEncoded
    @POST("{/}")
    Observable<RedDetailListResponse>getRedDetailList(@Field("method") String method,
                                                      @Field("session") String session,
                                                      @Field("pagenum") String pagenum,
                                                      @Field("pagesize") String pagesize,
                                                      @Field("receiverid") String receiveid);
    /**
     *  归还租赁物品
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse>returnLeaseGoods(@Field("method") String method,
                                              @Field("leaseid") String leaseid,
                                              @Field("expressname") String expressname,
                                              @Field("expressenname") String expressenname,
                                              @Field("trackingnumber") String trackingnumber);

    /**
     *  获取发票信息
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<ShopResponse>getInvoiceInfo(@Field("method") String method,
                                           @Field("shopid") String shopid);

    /**
     *  红包详情
     *
     */
    @FormUrlEncoded
    @POST("{/}")
    Observable<RedDetailResponse>getRedDetail(@Field("method") String method,
                                             @Field("pagesize") int pagesize,
                                             @Field("pagenum") int pagenum,
                                             @Field("redenvelopeid") int redenvelopeid,
                                             @Field("session") String session);


    /**
     *  发出的红包明细
     *
     */
    @FormUrlEncoded
    @POST("{/}")
    Observable<RedDetailSendResponse>SendRedDetailList(@Field("method") String method,
                                                       @Field("session") String session,
                                                       @Field("pagenum") String pagenum,
                                                       @Field("pagesize") String pagesize,
                                                       @Field("issuinguserid") String issuinguserid);


    /**
     *  生成组合支付订单
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<PackResponse> generateCombinePay(@Field("method") String method,
                                        @Field("ids") String ids,
                                        @Field("onlinemoney") String onlinemoney,
                                        @Field("clienttype") String clienttype,
                                        @Field("paymentins") String paymentins);

    /**
     *  红包详情
     *
     */
    @FormUrlEncoded
    @POST("{/}")
    Observable<RedDetailSelfResponse> getRedDetailSelf(@Field("method") String method,
                                                       @Field("session") String session,
                                                       @Field("userid") String userid);


    /**
     *  创建充值订单
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<PackResponse> createRechargeOrder(@Field("method") String method,
                                       @Field("money") String money,
                                       @Field("ip") String ip,
                                       @Field("serialnumber") String serialnumber,
                                       @Field("subject") String subject,
                                       @Field("paymentins") String paymentins,
                                       @Field("bankcode") String bankcode,
                                       @Field("paychannel") String paychannel,
                                       @Field("clienttype") String clienttype,
                                       @Field("ext") String ext);


    /**
     *  生成钱包组合支付订单
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<PackResponse> generateWalletCombinePay(@Field("method") String method,
                                              @Field("ids") String ids,
                                              @Field("overmoney") String overmoney,
                                              @Field("clienttype") String clienttype,
                                              @Field("paymentins") String paymentins);


    /**
     *  生成支付
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<StringResultResponseBean> generatePay2(@Field("method") String method,
                                                      @Field("id") String id,
                                                      @Field("overmoney") String overmoney,
                                                      @Field("onlinemoney") String onlinemoney,
                                                      @Field("clienttype") String clienttype,
                                                      @Field("ip") String ip,
                                                      @Field("cash") String cash,
                                                      @Field("paymentins") String paymentins,
                                                      @Field("bankcode") String bankcode,
                                                      @Field("paychannel") String paychannel,
                                                      @Field("ext") String ext,
                                                      @Field("prepaid_card") String prepaid_card,
                                                      @Field("prepaidcardnum") String prepaidcardnum);

    /**
     *  生成钱包支付
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<StringResultResponseBean> generateWalletPay(@Field("method") String method,
                                              @Field("id") String id,
                                              @Field("overmoney") String overmoney,
                                              @Field("ip") String ip);


    /**
     *  生成支付
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<StringResultResponseBean> generatePay(@Field("method") String method,
                                                     @Field("id") String id,
                                                     @Field("overmoney") String overmoney,
                                                     @Field("onlinemoney") String onlinemoney,
                                                     @Field("clienttype") String clienttype,
                                                     @Field("ip") String ip,
                                                     @Field("cash") String cash,
                                                     @Field("paymentins") String paymentins,
                                                     @Field("bankcode") String bankcode,
                                                     @Field("paychannel") String paychannel,
                                                     @Field("ext") String ext);


    /**
     *  修改用户信息
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> updateUserInfo(@Field("method") String method,
                                            @Field("ismale") int ismale,
                                            @Field("age") int age,
                                            @Field("height") String height,
                                            @Field("weight") String weight,
                                            @Field("avatar") String avatar,
                                            @Field("session") String session);


    /**
     *  修改用户信息
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> updateUserInfo(@Field("method") String method,
                                            @Field("ismale") int ismale,
                                            @Field("age") int age,
                                            @Field("height") String height,
                                            @Field("weight") String weight,
                                            @Field("session") String session);

    /**
     *  修改退款申请
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<CreateRefundBean> updateRefundOrder(@Field("method") String method,
                                                   @Field("orderrefundid") String orderrefundid,
                                                   @Field("reason") String reason,
                                                   @Field("remark") String remark,
                                                   @Field("money") String money,
                                                   @Field("images") String images,
                                                   @Field("refundtype") String refundtype);


    /**
     *  修改退款流程状态
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<CreateRefundBean> updateRefundChangeprocedure(@Field("method") String method,
                                                   @Field("orderrefundid") String orderrefundid,
                                                   @Field("status") String status);
    /**
     *  退款留言
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<CreateRefundBean> refundRemark(@Field("method") String method,
                                               @Field("orderrefundid") String orderrefundid,
                                               @Field("images") String images,
                                               @Field("remark") String remark);
    /**
     *  退款订单信息
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<CreateRefundBean> refundOrderInfo(@Field("method") String method,
                                                            @Field("orderid") String orderid,
                                                            @Field("refundid") String refundid);

    /**
     *  订单退款
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<OrderResponse> orderRefundById(@FieldMap Map<String, Object> queryMap);


    /**
     *  获取支付订单详情
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GetPaymentOrderDetailResponseBean> getPaymentsOrderDetail(@Field("method") String method,
                                                        @Field("id") String id);
    /**
     *  获取积分比例
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GetIntegralResponseBean> getIntegralRatio(@Field("method") String method,
                                                         @Field("companyid") String companyid);

    /**
     *  订单评价
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<PackResponse> orderEvaluate(@Field("method") String method,
                                           @Field("orderid") String orderid,
                                           @Field("rateresult") String rateresult,
                                           @Field("content") String content,
                                           @Field("ratingjson") String ratingjson,
                                           @Field("imgs") String imgs,
                                           @Field("session") String session);

    /**
     *  获取押金模板
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<DepositResponse> getDepositModle(@Field("method") String method,
                                                @Field("shopid") String shopid);
    /**
     *  会话详情
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<RongyunResponse>chatlogList(@Field("method") String method,
                                           @Field("msguid") String msguid,
                                           @Field("pagesize") int pagesize);
    /**
     *  会话详情
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<RongyunResponse>chatlogList2(@Field("method") String method,
                                           @Field("lastitemtime") long lastitemtime,
                                           @Field("pagesize") int pagesize,
                                           @Field("touserid") String touserid,
                                           @Field("channeltype") String channeltype,
                                           @Field("mode") String mode);

    /**
     *  修改用户名字
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse>modifyUsername(@Field("method") String method,
                                            @Field("username") String username);


    /**
     *  绑定三方登录信息
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse>bindOauth(@Field("method") String method,
                                       @Field("oauthid") String oauthid,
                                       @Field("common_info") String common_info,
                                       @Field("userid") String userid,
                                       @Field("oauth2type") String oauth2type);


    /**
     *  修改用户地址信息
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse>modifyUserInfo(@Field("method") String method,
                                            @Field("province") String province,
                                            @Field("city") String city,
                                            @Field("area") String area,
                                            @Field("town") String town);
    /**
     *  好友邀请列表
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<FriendsShipResponse>getInvataList(@Field("method") String method,
                                               @Field("pagenum") int pagenum,
                                               @Field("pagesize") int pagesize);

    /**
     *  确认收货
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<PackResponse>orderConfrimById(@Field("method") String method,
                                           @Field("tradeid") String tradeid);

    /**
     *删除订单
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<OrderResponse>orderDeleteById(@Field("method") String method,
                                           @Field("tradeid") String tradeid);
    /**
     *关闭交易
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<OrderResponse>orderCloseById(@Field("method") String method,
                                            @Field("id") String id,
                                            @Field("closereason") String closereason);

    /**
     *获取订单相关信息
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<OrderResponse>getOrderDetailsById(@Field("method") String method,
                                                 @Field("id") String id);


    /**
     *获取订单相关信息查询列表
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<OrderResponse>getOrderList(@Field("method") String method,
                                          @Field("pagenum") int pagenum,
                                          @Field("pagesize") int pagesize,
                                          @Field("itemtitle") String itemtitle,
                                          @Field("tradestatus") String tradestatus,
                                          @Field("commentstatus") String commentstatus,
                                          @Field("type") String type);

    /**
     *获取订单相关信息查询列表
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<OrderResponse>getOrderList(@Field("method") String method,
                                          @Field("pagenum") int pagenum,
                                          @Field("pagesize") int pagesize,
                                          @Field("itemtitle") String itemtitle,
                                          @Field("tradestatus") String tradestatus,
                                          @Field("commentstatus") String commentstatus,
                                          @Field("type") String type,
                                          @Field("goodstype") String goodstype);

    /**
     *获取商品分类
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GetItemCatsResponseBean>getItemcats(@Field("method") String method,
                                                   @Field("parentid") int parentid);



    /**
     *获取购物车商品数量
     *
     */
    @FormUrlEncoded
    @POST("{/}")
    Observable<ShoppingCartResponse>getShopNumber(@Field("method") String method,
                                                  @Field("shopid") String shopid,
                                                  @Field("session") String session);
    /**
     *
     * 获取购物车详情
     */
    @FormUrlEncoded
    @POST("{/}")
    Observable<ShoppingCartResponse>turnToGetShoppingCartDetail(@Field("method") String method,
                                                  @Field("shopid") String shopid,
                                                  @Field("goodstype") String goodstype);




    /**
     *
     * 修改购物车商品数量
     */
    @FormUrlEncoded
    @POST("{/}")
    Observable<PackResponse>turnToChangeShopNumber(@Field("method") String method,
                                                 @Field("cartid") String cartid,
                                                 @Field("quantity") String quantity,
                                                 @Field("skuid") String skuid,
                                                 @Field("session") String session);

    /**
     *
     * 按分类分组获取商品
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<GroupByCategoryResponseBean>turnToGetGroupByCategory(@Field("method") String method,
                                                                    @Field("goodsname") String goodsname,
                                                                    @Field("companyid") String companyid);


    /**
     *获取默认地址
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<AddressResponse>getDefaultAddress(@Field("method") String method,
                                                 @Field("addresstype") String addresstype,
                                                 @Field("uniquesellerid") String uniquesellerid);

    /**
     *建立好友关系
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse>buildFriendShip(@Field("method") String method,
                                            @Field("targetuserids") String targetuserids,
                                            @Field("userid") int userid,
                                            @Field("targetusertype") int targetusertype,
                                            @Field("targetuseruame") String targetuseruame);

    /**
     *返回行政信息
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse>getCityList(@Field("method") String method,
                                              @Field("pagenum") int pagenum,
                                              @Field("pagesize") int pagesize,
                                              @Field("parentid") int parentid);

    /**
     *获取商品列表
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GetItemsResponseBean>getGoodsList(@Field("method") String method,
                                                 @Field("pagenum") int pagenum,
                                                 @Field("pagesize") int pagesize,
                                                 @Field("ids") String ids,
                                                 @Field("shopid") String shopid,
                                                 @Field("audit_status") String audit_status);

    /**
     *获取用户信息
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse>getUserInfo(@Field("method") String method,
                                        @Field("format") String format);
    /**
     *获取用户信息
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse>getUserInfo(@Field("method") String method,
                                        @Field("format") String format,
                                        @Field("userid") int userid);

    /**
     *获取店铺信息
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<ShopResponse> getShopInfo(@Field("method") String method,
                                         @Field("shopid") String shopid,
                                         @Field("fields") String fields);

    /**
     *获取商品预约列表
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GetItemBookListResponseBean> getItemBookList(@Field("method") String method,
                                                            @Field("itemid") String itemid);

    /**
     *预约商品
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<PackResponse> addBookItem(@Field("method") String method,
                                         @Field("itemid") String itemid,
                                          @Field("skuid") String skuid,
                                          @Field("quantity") String quantity,
                                          @Field("mobile") String mobile,
                                          @Field("bookername") String bookername);

    /**
     *获取地址详情
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> getAddressDetail(@Field("method") String method,
                                                 @Field("id") int id);

    /**
     *保存地址接口
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> saveAddress(@Field("method") String method,
                                           @Field("id") String id,
                                           @Field("province") String province,
                                           @Field("city") String city,
                                           @Field("area") String area,
                                           @Field("town") String town,
                                           @Field("provinceid") String provinceid,
                                           @Field("cityid") String cityid,
                                           @Field("areaid") String areaid,
                                           @Field("townid") String townid,
                                           @Field("detail") String detail,
                                           @Field("street") String street,
                                           @Field("name") String name,
                                           @Field("mobile") String mobile,
                                           @Field("isdefault") String isdefault);

    /**
     *获取地址列表
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> getAddressList(@Field("method") String method);

    /**
     *获取webSocket所需要的id和消息身份识别码
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> getImToken(@Field("method") String method);

    /**
     *获取订单数量
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GetTradeCountResponseBean> getTradeCount(@Field("method") String method,
                                                        @Field("session") String session);
    /**
     *修改用户昵称
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> modifyUserInfo(@Field("method") String method,
                                            @Field("realname") String realname,
                                            @Field("allowduplicaterealnames") boolean allowduplicaterealnames);

    /**
     *修改用户昵称
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> modifyUserInfo(@Field("method") String method,
                                            @Field("realname") String realname);

    /**
     *计算订单金额
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GetOrderAmountResponseBean>getMoney(@Field("method") String method,
                                                   @Field("items") String items,
                                                   @Field("deliverytype") String deliverytype,
                                                   @Field("integral") String integral,
                                                   @Field("address") String address,
                                                   @Field("promotionsactivitiesidinshop") String promotionsactivitiesidinshop,
                                                   @Field("giftsjson") String giftsjson,
                                                   @Field("cashcouponid") String cashcouponid,
                                                   @Field("provinceid") String provinceid,
                                                   @Field("cityid") String cityid,
                                                   @Field("areaid") String areaid,
                                                   @Field("townid") String townid,
                                                   @Field("session") String session);


    /**
     *获取卖家信息
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> getSellUserInfo(@Field("method") String method,
                                             @Field("uniquesellerid") String uniquesellerid);
    /**
     *获取专题列表
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<SubjectListBean> getSubjectList(@Field("method") String method,
                                               @Field("pagenum")  String pagenum,
                                               @Field("pagesize")  String pagesize,
                                               @Field("session")  String session);


    /**
     *请求动态话题
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GetSubjectListBean> getDynamicWall(@Field("method") String method,
                                               @Field("pagenum")  String pagenum,
                                               @Field("pagesize")  String pagesize,
                                                  @Field("my_status")  String my_status);

    /**
     *获取商品列表
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GetItemsResponseBean> getToy(@Field("method") String method,
                                             @Field("pagenum")  int pagenum,
                                             @Field("pagesize")  int pagesize,
                                             @Field("sorts")  String sorts,
                                             @Field("type")   String type,
                                             @Field("itemstate")  String itemstate,
                                             @Field("shopid")  String shopid,
                                             @Field("subjectid")   String subjectid,
                                             @Field("recommend")   String recommend,
                                             @Field("companyid")   String companyid,
                                             @Field("shopcatids")   String shopcatids,
                                             @Field("itemcatids")   String itemcatids,
                                             @Field("saletype")   String saletype,
                                             @Field("session")   String session,
                                             @Field("audit_status") String audit_status,
                                             @Field("propids")   String propids);


    /**
     *搜索商品
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GetItemsResponseBean> turnToGetSearchItemsResult(@Field("method") String method,
                                                                @Field("pagenum")  int pagenum,
                                                                @Field("pagesize")  int pagesize,
                                                                @Field("itemtitle")  String itemtitle,
                                                                @Field("sorts")   String sorts,
                                                                @Field("itemcatids")  String itemcatids,
                                                                @Field("companyid")   String companyid,
                                                                @Field("type")   String type,
                                                                @Field("itemstate")   String itemstate,
                                                                @Field("session")   String session,
                                                                @Field("audit_status")   String audit_status);

    /**
     *搜索商品
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GetItemsResponseBean> turnToGetSearchItemsResult2(@Field("method") String method,
                                                                @Field("pagenum")  int pagenum,
                                                                @Field("pagesize")  int pagesize,
                                                                @Field("itemtitle")  String itemtitle,
                                                                @Field("sorts")   String sorts,
                                                                @Field("itemcatids")  String itemcatids,
                                                                @Field("companyid")   String companyid,
                                                                @Field("type")   String type,
                                                                @Field("itemstate")   String itemstate,
                                                                @Field("session")   String session,
                                                                @Field("audit_status")   String audit_status,
                                                                 @Field("shopid")   String shopid,
                                                                 @Field("subjectid")   String subjectid,
                                                                 @Field("recommend")   String recommend,
                                                                 @Field("shopcatids")   String shopcatids,
                                                                 @Field("saletype")   String saletype,
                                                                 @Field("seller_auth_type")   String seller_auth_type,
                                                                 @Field("isassociatecustomer")  String isassociatecustomer);

    /**
     *获取促销商品列表
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GetItemsResponseBean> getPromptGoodsList(@Field("method") String method,
                                                         @Field("pagenum") int pagenum,
                                                         @Field("pagesize") int pagesize,
                                                         @Field("itemcatids") String itemcatids,
                                                         @Field("discountactivityid") String discountactivityid,
                                                         @Field("sorts") String sorts,
                                                         @Field("needpromotion") String needpromotion,
                                                         @Field("discountactivitystate") String discountactivitystate,
                                                         @Field("session") String session,
                                                         @Field("audit_status") String audit_status);

    /**
     *获取推荐商品列表
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GetItemsResponseBean> getRecommentGoodsList(@Field("method") String method,
                                                            @Field("pagenum") int pagenum,
                                                            @Field("pagesize") int pagesize,
                                                            @Field("sorts") String sorts,
                                                            @Field("shopid") String shopid,
                                                            @Field("subjectid") String subjectid,
                                                            @Field("recommend") String recommend,
                                                            @Field("type") String type,
                                                            @Field("companyid") String companyid,
                                                            @Field("shopcatids") String shopcatids,
                                                            @Field("itemcatids") String itemcatids,
                                                            @Field("saletype") String saletype,
                                                            @Field("itemstate") String itemstate);
    /**
     *获取商品活动详情
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GoodDetailResponse> getMjsActivityDetail(@Field("method") String method,
                                                       @Field("session")  String session,
                                                       @Field("item_id")  String item_id,
                                                       @Field("status")  String status);

    /**
     *获取团购详情
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GoodDetailResponse> getGroupByDetail(@Field("method") String method,
                                                        @Field("session")  String session,
                                                        @Field("page_num")  String page_num,
                                                        @Field("page_size")  String page_size,
                                                        @Field("activity_id")  String activity_id);

    /**
     *获取用户商品单个信息
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GoodDetailResponse> getGoodBoxDetail(@Field("method") String method,
                                                    @Field("session")  String session,
                                                    @Field("page_num")  String page_num,
                                                    @Field("page_size")  String page_size,
                                                    @Field("image_size")  String image_size,
                                                    @Field("item_id")  String item_id);




    /**
     *获取用户商品单个信息
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GoodDetailResponse> getGoodDetail(@Field("method") String method,
                                                 @Field("session")  String session,
                                                 @Field("id")  String itemtitle,
                                                 @Field("fields")  String fields,
                                                 @Field("shopid")  String shopid,
                                                 @Field("needpromotion")  String needpromotion);

    /**
     *获取用户商品单个信息
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GoodDetailResponse> getGoodDetail(@Field("method") String method,
                                                 @Field("id")  String itemtitle,
                                                 @Field("fields")  String fields);

    /**
     *获取商品评价列表
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GetItemEvaluateResponseBean> turnToGetEvaluationRecords(@Field("method") String method,
                                                                       @Field("pagenum") int pagenum,
                                                                       @Field("pagesize") int pagesize,
                                                                       @Field("itemid") String id,
                                                                       @Field("hasimages")  String hasimages);

    /**
     *获取动态列表
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<CircleSpaceBean> getCircleSpace(@Field("method") String method,
                                               @Field("session")  String session,
                                               @Field("out_id")  String out_id,
                                               @Field("page_num")  String page_num,
                                               @Field("page_size")  String page_size,
                                               @Field("title")  String title,
                                               @Field("participator_size")  String participator_size,
                                               @Field("is_show_like_about")  boolean is_show_like_about);

    /**
     * Sends a tradeid and a reason and reads the reply into a CreateTradeRefundResponse.
     * createRefundOrder works on a single orderid with money, images, remark and refundtype, and
     * returns a CreateRefundBean instead. This call carries only the trade id and the reason text,
     * so any amount or images must be settled without them.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<CreateTradeRefundResponse> createRefundMultiOrder(@Field("method") String method,
                                                               @Field("tradeid")  String tradeid,
                                                               @Field("reason")  String reason);

    /**
     * Sends the same fields as postMessage (title, content, user_ids, all_file_order, is_all_see
     * and extend), but replaces the int out_id with an int topic_id. The boolean is_all_see goes
     * out as the text "true" or "false", and topic_id as decimal digits. For example, 42 is sent
     * as topic_id=42. The reply is read as a UserResponse.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> updateMessage(@Field("method") String method,
                                    @Field("title")  String title,
                                    @Field("content")  String content,
                                    @Field("user_ids")  String user_ids,
                                    @Field("all_file_order") String all_file_order,
                                    @Field("is_all_see") boolean is_all_see,
                                    @Field("topic_id") int topic_id,
                                    @Field("extend") String extend);
    /**
     *校验用户是否存在
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> checkUserExist(@Field("method") String method,
                                            @Field("type")  int type,
                                            @Field("content")  String content);

/**
     *解除三方登录绑定
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> unbindOauth(@Field("method") String method,
                                                @Field("oauth2type")  String oauth2type);

    /**
     *添加浏览记录
     *
     */
    @FormUrlEncoded
    @POST("{/}")
    Observable<GoodFavoriteResponse> addBrowseRecord(@Field("method") String method,
                                                     @Field("itemid") String itemid,
                                                     @Field("session") String session);

    /**
     *加入购物车
     *
     */
    @FormUrlEncoded
    @POST("{/}")
    Observable<PackResponse> addGoodsToShoppingCard(@Field("method") String method,
                                                    @Field("itemid") String itemid,
                                                    @Field("quantity") String quantity,
                                                    @Field("skuid") String skuid,
                                                    @Field("delivery") String delivery,
                                                    @Field("session") String session);

    /**
     *绑定手机号
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> bindMobilePhone(@Field("method") String method,
                                             @Field("phone") String phone,
                                             @Field("code") String code);

    /**
     *删除地址
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> deleteAddress(@Field("method") String method,
                                           @Field("id") int id);

    /**
     *删除评论
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> deleteCircleGen(@Field("method") String method,
                                             @Field("session") String session,
                                             @Field("reply_id") String reply_id);

    /**
     *删除银行卡
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<WalletInfoResponse> deleteUserBankCrad(@Field("method") String method,
                                                      @Field("session") String session,
                                                      @Field("bankcardid") String bankcardid);

    /**
     *意见反馈
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> feedback(@Field("method") String method,
                                      @Field("content") String content,
                                      @Field("ext") String ext);

    /**
     *获取支付宝支付参数
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<AliPayResponse> getAlipayParams(@Field("method") String method,
                                               @Field("id") String id);

    /**
     *获取专题商品列表
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<SubjectGoodsBean> getApplySubjectList(@Field("method") String method,
                                                     @Field("pagenum") String pagenum,
                                                     @Field("pagesize") String pagesize,
                                                     @Field("subjectid") String subjectid);

    /**
     *获取浏览记录
     *
     */
    @FormUrlEncoded
    @POST("{/}")
    Observable<GoodFavoriteResponse> getBrowseRecords(@Field("method") String method,
                                                      @Field("pagesize") int pagesize,
                                                      @Field("pagenum") int pagenum,
                                                      @Field("session") String session);

    /**
     *获取分类
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<CategoryBean> getCategory(@Field("method") String method,
                                         @Field("categoryid") String categoryid);

    /**
     *获取在线客服信息
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<CustomerServiceOnlineResponseBean> getCustomerserviceOnlineInfo(@Field("method") String method,
                                                                               @Field("shop_id") String shop_id);

    /**
     *获取收藏列表
     *
     */
    @FormUrlEncoded
    @POST("{/}")
    Observable<GoodFavoriteResponse> getFavorites(@Field("method") String method,
                                                  @Field("pagesize") int pagesize,
                                                  @Field("pagenum") int pagenum,
                                                  @Field("session") String session);

    /**
     *获取支付账户明细
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<PayaccountBean> getPayaccount(@Field("method") String method,
                                             @Field("pay_account_id") String pay_account_id,
                                             @Field("page_num") String page_num,
                                             @Field("page_size") String page_size);

    /**
     *三方登录
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> oauthLogin(@Field("method") String method,
                                        @Field("logintype") String logintype,
                                        @Field("clientinfo") String clientinfo,
                                        @Field("deviceid") String deviceid,
                                        @Field("realname") String realname,
                                        @Field("avatar") String avatar,
                                        @Field("common_info") String common_info,
                                        @Field("oauthid") String oauthid,
                                        @Field("oauth2type") String oauth2type,
                                        @Field("donot_create_account") String donot_create_account);

    /**
     *三方登录
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> oauthLogin(@Field("method") String method,
                                        @Field("logintype") String logintype,
                                        @Field("clientinfo") String clientinfo,
                                        @Field("deviceid") String deviceid,
                                        @Field("realname") String realname,
                                        @Field("avatar") String avatar,
                                        @Field("common_info") String common_info,
                                        @Field("oauthid") String oauthid,
                                        @Field("oauth2type") String oauth2type,
                                        @Field("donot_create_account") String donot_create_account,
                                        @Field("phone") String phone);

    /**
     *修改密码
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> passwordModify(@Field("method") String method,
                                            @Field("password") String password,
                                            @Field("newpassword") String newpassword);

    /**
     *领取红包
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> receiveRed(@Field("method") String method,
                                        @Field("redenvelopeid") String redenvelopeid);

    /**
     * Sends one message id under the field name messageuid. The collect calls below name the same
     * kind of id msguid, and chatlogList also uses msguid. A caller must therefore use the field
     * this method declares rather than assume the name matches. The reply is read into
     * RongyunResponse, the bean shared by every rongcloud call and both chatlog calls.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<RongyunResponse> rongcloudchatDelrealtime(@Field("method") String method,
                                                         @Field("messageuid") String messageuid);

    /**
     * Sends a msguid and reads the reply as a RongyunResponse. rongcloudchatcollectDelete does not
     * take this msguid; it takes an int id. A caller that adds an entry here therefore needs the
     * id from the server's records, for example from rongcloudchatcollectList, before it can
     * delete that entry.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<RongyunResponse> rongcloudchatcollectAdd(@Field("method") String method,
                                                        @Field("msguid") String msguid);

    /**
     * Takes an int id rather than a string. Retrofit converts it with String.valueOf, so for
     * example 7 is sent as id=7. Because the parameter is a primitive int, it can never be null,
     * and the field is always present in the form. The reply is read as a RongyunResponse.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<RongyunResponse> rongcloudchatcollectDelete(@Field("method") String method,
                                                           @Field("id") int id);

    /**
     * Pages with int pagenum and int pagesize, both always present and sent as decimal text, for
     * example pagenum=1&pagesize=20. There is no filter field, so the only input that selects what
     * comes back is the page pair and the method name. The reply is read as a RongyunResponse.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<RongyunResponse> rongcloudchatcollectList(@Field("method") String method,
                                                         @Field("pagenum") int pagenum,
                                                         @Field("pagesize") int pagesize);

    /**
     * Sends a targetid and a channeltype and reads the reply as a RongyunResponse. The same
     * channeltype field name is used by rongcloudmsglist, chatlogList2 and getSearchList. A caller
     * can pass the same channeltype value across these calls, but this interface does not restrict
     * what that value may be.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<RongyunResponse> rongcloudchatdelete(@Field("method") String method,
                                                    @Field("targetid") String targetid,
                                                    @Field("channeltype") String channeltype);

    /**
     * Posts only the method name, which is enough to make the form-encoded declaration valid. The
     * server cannot narrow the list by anything else in this form, because there is no paging,
     * user or channel field. The reply is read as a RongyunResponse.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<RongyunResponse> rongcloudchatlist(@Field("method") String method);

    /**
     * Sends a long lastitemtime, an int pagesize, a touserid and a channeltype. There is no page
     * number, so successive pages differ only in the lastitemtime passed in. chatlogList2 sends
     * these same fields plus a mode string, and both return a RongyunResponse. The long is written
     * in decimal, so large values are sent in full with no scientific notation.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<RongyunResponse> rongcloudmsglist(@Field("method") String method,
                                                 @Field("lastitemtime") long lastitemtime,
                                                 @Field("pagesize") int pagesize,
                                                 @Field("touserid") String touserid,
                                                 @Field("channeltype") String channeltype);

    /**
     *设置默认地址
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> setDefaultAddress(@Field("method") String method,
                                               @Field("id") int id);

    /**
     *收藏商品
     *
     */
    @FormUrlEncoded
    @POST("{/}")
    Observable<GoodFavoriteResponse> setGoodLike(@Field("method") String method,
                                                 @Field("itemids") String itemids,
                                                 @Field("session") String session);

    /**
     *取消收藏
     *
     */
    @FormUrlEncoded
    @POST("{/}")
    Observable<GoodFavoriteResponse> setGoodUnlike(@Field("method") String method,
                                                   @Field("favoriteids") String favoriteids,
                                                   @Field("session") String session);

    /**
     *订单发货
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> tradeDelivery(@Field("method") String method,
                                           @Field("orderid") String orderid,
                                           @Field("expressname") String expressname,
                                           @Field("expressenname") String expressenname,
                                           @Field("trackingnumber") String trackingnumber,
                                           @Field("remark") String remark);

    /**
     * Sends page_num, page_size and topic_id with a session, which is the same set of fields
     * getTopicalLikeList sends. Its reply, however, is parsed as a TopicDetailBean, like
     * getTopicalDetail, rather than a TopicLikeListBean. A caller must read the result through the
     * detail bean type. All four values are strings, so the page numbers are passed as text, for
     * example "1".
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<TopicDetailBean> turnGetLikes(@Field("method") String method,
                                             @Field("session") String session,
                                             @Field("page_num") String page_num,
                                             @Field("page_size") String page_size,
                                             @Field("topic_id") String topic_id);

    /**
     *账号密码登录
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> userLogin(@Field("method") String method,
                                       @Field("username") String username,
                                       @Field("password") String password,
                                       @Field("logintype") String logintype,
                                       @Field("clientinfo") String clientinfo,
                                       @Field("deviceid") String deviceid);

    /**
     *签到
     *
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> userSign(@Field("method") String method);
}
