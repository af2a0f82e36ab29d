/*
 * Declares the mall's HTTP calls as a Retrofit interface. Each method posts form-encoded fields
 * named by its @Field annotations and returns an RxJava Observable of the response bean. Retrofit
 * generates the implementation, and with its RxJava adapter a request is sent only when the
 * Observable is subscribed.
 */
package com.tordero.grj.sosoliuda.model;

import com.tordero.grj.sosoliuda.model.bean.GetExchangeLimitChooseResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GetExpressTemplateTextResponse;
import com.tordero.grj.sosoliuda.model.bean.ItemCategoryResponse;
import com.tordero.grj.sosoliuda.model.bean.MallResponseBean;
import com.tordero.grj.sosoliuda.model.bean.StepResponse;
import com.tordero.grj.sosoliuda.model.bean.TradeFailedBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The two getSubjects overloads post to the same path and differ only in the last field. Java
 * overload resolution picks by the declared type of the fourth argument: an int sends itemid, a
 * String sends audit_status.
 */
public interface MallService {
    /**
     * 获取商城订阅号对象列表
     */
    @FormUrlEncoded
    @POST("execute/getsubjects")
    Observable<MallResponseBean>getSubjectsOfMall(@Field("pageindex")int pageindex,@Field("pagesize")int pagesize);

    /**
     * 获取商城订阅号信息
     */
    @FormUrlEncoded
    @POST("execute/getsubjectInfo")
    Observable<MallResponseBean> getSubjects(@Field("pageindex")int pageindex, @Field("subjectid")int subjectid,
                                             @Field("orderby")String orderby, @Field("itemid")int itemid);
    /**
     * 获取商城订阅号信息
     */
    @FormUrlEncoded
    @POST("execute/getsubjectInfo")
    Observable<MallResponseBean> getSubjects(@Field("pageindex")int pageindex, @Field("subjectid")int subjectid,
                                             @Field("orderby")String orderby, @Field("audit_status")String audit_status);

    /**
     * A path that starts with a slash resolves against the host root of the base URL and drops any
     * path the base URL carries, unlike the relative paths used elsewhere. The three /router/rest
     * calls share this one path, so the method string the caller passes is what separates them.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<StepResponse> getSubjectGoods(@Field("method")String method,@Field("pageindex")int pageindex,
                                   @Field("pagesize")int pagesize, @Field("target")int target, @Field("status")int status);
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GetExpressTemplateTextResponse> getDeliveryTemplate(@Field("method")String method, @Field("id")String id,
                                                                   @Field("cityname")String cityname);

    /**
     * session is sent as an ordinary form field in the request body, next to the paging values.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GetExchangeLimitChooseResponseBean> getPromptList(@Field("method")String method, @Field("pageindex")int pageindex,
                                                                 @Field("pagesize")int pagesize, @Field("session")String session);

    @FormUrlEncoded
    @POST("buyer/getordererrlist")
    Observable<TradeFailedBean> turnToGetTradeErrorInfo(@Field("suberrmsg") String suberrmsg);

    /**
     * Relative path, so it is appended to the base URL's own path. subjectid is sent as the text
     * form of the int.
     */
    @FormUrlEncoded
    @POST("execute/getItems")
    Observable<ItemCategoryResponse> getItemCategory(@Field("subjectid") int subjectid);

}
