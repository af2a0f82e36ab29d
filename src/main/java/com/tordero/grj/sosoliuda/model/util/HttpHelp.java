/*
 * Holds the request-signing helpers of a JSON API client and a long table of remote operation
 * names. generateSignParams builds the common parameter map for one call (method, app_key,
 * session, timestamp, format and v). signRequest sorts a parameter map, joins its pairs after a
 * secret, URL-decodes the joined text and hashes it with md5 into a 32-character uppercase hex
 * signature. The constants are dot-separated operation names, key and secret strings and a page
 * size. The only mutable shared state is the static token field, which no method here reads:
 * generateSignParams takes its token as an argument instead.
 */
package com.tordero.grj.sosoliuda.model.util;

import android.text.TextUtils;

import com.tordero.grj.sosoliuda.utils.EmptyUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Every member except generateSignParams is static, so an instance is needed only for that method.
 * The protected constants and helpers reach subclasses in any package, while public ones reach
 * every caller.
 */
public class HttpHelp {

    /**
     * Public, static and mutable, starting as null, so a single value is shared by every user of
     * the class on every thread. Nothing in this class assigns or reads it. Inside
     * generateSignParams the token parameter shadows it.
     */
    public static String token = null;

    //生成时间戳
    protected static String getTimeStamp() {
        // Gives Unix time in whole seconds as a decimal string. Integer division truncates, so
        // 12345678 ms becomes "12345", and every call within the same second returns the same
        // stamp.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * Starts the operation-name constants, each a dot-separated string. Protected names compile
     * only in this package and in subclasses, and public ones compile anywhere, so changing a
     * modifier changes which callers still build. Changing a value changes which server operation
     * a caller reaches.
     */
    protected static final String ACCEPTREWARD_LIST = "soosoa.acceptreward.list";

    ///活动通佣请求
    public static final String ACTIVITYADVERT_GET = "soosoa.activityadvertbaidu.get";

    /**
     * Public, unlike most neighbouring names, so code outside this package and its subclasses may
     * depend on it directly.
     */
    public static final String ADD_ADDRESS = "soosoa.sendgift.giftreceive.add";

    /**
     * Write-side partner of GET_BROWSERECORDS. Both share the item browse record segment and
     * differ only in the final verb.
     */
    protected static final String ADD_BROWSERECORD = "yun.item.browse.record.add";

    /**
     * Diary operations come as add, DELETE_DIARY (del) and EDIT_DIARY (edit); GET_DIARY_DETAIL
     * reads under a different segment.
     */
    protected static final String ADD_DIARY = "soosoa.calender.diary.add";

    /**
     * Favorites are added here, removed through DELETE_FAVORITES and read through GET_FAVORITES,
     * all under one shared item favorites segment.
     */
    protected static final String ADD_FAVORITES = "yun.item.favorites.add";

    /**
     * Hourly counterpart of ADD_STEP; the two names differ only in the hour segment.
     */
    protected static final String ADD_HOUR = "soosoa.uploadhourstepdatas.upload";
    /**
     * Pairs with GIVE_UP_QJM, which drops an income entry under the same message prefix, and with
     * USER_STEPCOUNTER_INFO, which reads user income.
     */
    protected static final String ADD_QJM = "soosoa.systermmessage.userincome.add";

    protected static final String ADD_STEP = "soosoa.uploadstepdatas.upload";

    /**
     * Holds the same string as DYNAMICWALL_COMMENT_ADD, so both constants select one server
     * operation. Editing only one of them would send callers that expect a match to different
     * operations.
     */
    protected static final String ADD_SUBJECT_REPLY_TO_LIUDA = "soosoa.dynamicwall.comment.add";

    protected static final String ADD_SUBJECT_TO_LIUDA = "soosoa.dynamicwall.topicaltheme.add";

    //删除广告
    public static  final String ADVERT_DEL="soosoa.activitybaidu.advert.delete";

    //获取广告展示时间
    public static final String ADVERT_SHOW_TIME="soosoa.activitybaidu.advertshowtime.get";

    //申请代付款接口
    public static final String APPLAY_AGENT_PAY="soosoa.payment.agency.add";

    //结束代付
    public static final String APPLAY_CLOSE_FRIEND_PAY="soosoa.payment.agency.end";

    //获取代付款的payid接口
    public static final String APPLAY_FRIEND_PAY="soosoa.payment.agency.payid.get";

    //申请代付详情接口
    public static final String APPLAY_GET_DETAIL="soosoa.payment.agency.get";

    //拒绝代付
    public static final String APPLAY_REFUSE_PAY="soosoa.payment.agency.edit";

    //获取专题列表
    public static final String APPLY_SUBJECT_LIST_GET="yun.goods.apply.subject.list.get";

    /**
     * Package-private key. The key is meant for generateSignParams, which stores it under app_key
     * and so sends it with the request.
     */
    static final String SOSO_KEY = "YOUR_APP_KEY";

    /**
     * Package-private secret. signRequest places a secret at the start of the hashed text and
     * never adds it to the parameter map, so it is not sent as a parameter.
     */
    static final String SOSO_SERCET = "YOUR_APP_SECRET";

    /**
     * Protected counterpart of the package-private key above, so subclasses in other packages can
     * reach it as well.
     */
    protected static final String APP_KEY = "YOUR_APP_KEY";

    /**
     * Protected secret, reachable from subclasses for the sercet argument of signRequest.
     */
    protected static final String APP_SERCET = "YOUR_APP_SECRET";

    /**
     * Has a plan-record variant on the next constant. The same plain and plan pairing recurs in
     * the trajectory names TRAJ_DEL/TRAJ_DEL2 and TRAJ_BAIDU_GAODE_MSG/TRAJ_BAIDU_GAODE_MSG2.
     */
    protected static final String BAIDU_MAP_ADD = "soosoa.locationbaidu.addrecord";

    protected static final String BAIDU_MAP_ADD2 = "soosoa.locationbaidu.addplanrecord";

    //获取流水统计信息
    public static final String BILL_STATISTICS_GET = "yun.pay.payment.bill.statistics.get";

    /**
     * Creates a friend relationship under one prefix, while DELETE_FRIEND removes one under
     * another. The two names are not built from a shared segment.
     */
    protected static final String BUILD_FRIEND = "yun.user.friend.relationships.build";

    //获取商品分类列表
    public static final String CATEGORIES_GET = "soosoa.activity.categories.get";

    //获取专场优惠券分类详情
    public static final String CATEGORY_GET = "chenggou.cashcoupon.category.get";

    //获取聊天列表
    public static final String CHATLOG_LIST = "yun.im.rongcloud.search.info.list";

    /**
     * Differs from CHATLOG_LIST only by lacking the info segment, so the two name separate
     * operations.
     */
    public static final String CHATLOG_LIST2 = "yun.im.rongcloud.search.list";


    /**
     * Checks a code sent through SEND_OTHER_CODE; both names share the user verificationcode
     * segment.
     */
    protected static final String CHECK_CODE = "chenggou.user.verificationcode.inquiry";

    // 用户是否签到了
    protected static final String CHECK_USER_SIGN = "yun.user.signin.statistics.get";

    //余额提现接口
    public static  final String CHENGGOU_PAY_TRANSFERS="chenggou.pay.transfers";
    //新增提现账号
    public static final String CHENGGOU_PAY_USERBANKCARD_ADD="chenggou.pay.userbankcard.add";

    //删除提现账号
    public static final String CHENGGOU_PAY_USERBANKCARD_DELETE="chenggou.pay.userbankcard.delete";

    //获取提现账号列表
    public static  final String CHENGGOU_PAY_USERBANKCARD_LIST_GET="chenggou.pay.userbankcard.list.get";

    //修改提现账号
    public static  final String CHENGGOU_PAY_USERBANKCARD_UPDATE="chenggou.pay.userbankcard.update";

    //提现流水申请
    public static  final String CHENGGOU_PAY_WITHDRAWALS_APPLY="chenggou.pay.withdrawals.apply";

    //提现流水申请列表查询
    public static final String CHENGGOU_PAY_WITHDRAWALS_LIST_GET="chenggou.pay.withdrawals.list.get";

    //龙币流水统计
    public static final String CHENGGOU_USER_SCORE_STATISTICS="chenggou.user.score.statistics";
    //瓷器列表
    protected static final String CIRCLE_SPACE = "yun.im.chat.topic.get.list";

    //瓷器评论删除接口
    protected static final String CIRCLE_SPACE_DELETE_GEN = "yun.im.chat.topic.reply.delete";

    //瓷器详情接口
    protected static final String CIRCLE_SPACE_DETAIL = "yun.im.chat.topic.get";

    //瓷器评论接口
    protected static final String CIRCLE_SPACE_GEN_DETAIL = "yun.im.chat.topic.reply";

    //瓷器评论点赞
    protected static final String CIRCLE_SPACE_GEN_LIKE = "yun.im.chat.topic.reply.like.edit";

    //瓷器评论列表
    protected static final String CIRCLE_SPACE_GEN_LIST = "yun.im.chat.topic.reply.list";

    //瓷器点赞接口
    protected static final String CIRCLE_SPACE_LIKE = "yun.im.chat.topic.like.edit";

    //获取代购商品信息
    public static final String COMMODITY_INFO_GET="soosoa.repurchasebaidu.commodityinfo.get";

    // 连接大赏界面上的资源
    protected static final String DASHANG_SETTING = "soosoa.getsyssettings.get";

    /**
     * Address names share one user address segment: SAVE_ADDRESS, GET_ADDRESSLIST,
     * GET_ADDRESS_DETAIL, SET_DAFAULT_ADDRESS and URL_GET_DEFAULT_ADDRESS complete the set.
     * ADD_ADDRESS belongs to another family.
     */
    protected static final String DELETE_ADDRESS = "chenggou.user.address.delete";

    protected static final String DELETE_DIARY = "soosoa.calender.diary.del";

    protected static final String DELETE_FAVORITES = "yun.item.favorites.delete";

    /**
     * Removes a friend relationship. REFUSE_FRIEND declines an invitation instead, so the two are
     * not interchangeable.
     */
    protected static final String DELETE_FRIEND = "soosoa.user.removefriendrelationship";

    // 删除标签接口
    public static final String DEL_CATEGORY="soosoa.locationbaidu.mapcouponcoordinate.delete";

    protected static final String DEL_SUBJECT_TO_LIUDA = "soosoa.dynamicwall.topicaltheme.del";

    /**
     * Deposit figures here sit beside USER_LEASE_MONEY_GET and REDEEM_MONEY, which list deposits
     * and apply for a redemption.
     */
    protected static final String DEPOSIT_STATISTICS_GET = "yun.pay.deposit.statistics.get";

    protected static final String DYNAMICWALL_COMMENTS_GET = "soosoa.dynamicwall.comments.get";

    /**
     * Same value as ADD_SUBJECT_REPLY_TO_LIUDA, so either name reaches one operation.
     */
    protected static final String DYNAMICWALL_COMMENT_ADD = "soosoa.dynamicwall.comment.add";

    protected static final String DYNAMICWALL_NOTICENOARD_GET = "soosoa.dynamicwall.noticenoard.get";

    protected static final String DYNAMICWALL_PRAISEBYID_GET = "soosoa.dynamicwall.praisebyid.get";

    protected static final String DYNAMICWALL_SET_PRAISE_SET = "soosoa.dynamicwall.setpraise.set";

    protected static final String DYNAMICWALL_SET_PRAISE_SHARE_SET = "soosoa.dynamicwall.topicalsharerequest.setpraise";

    protected static final String DYNAMICWALL_TOPICAL_ADD = "soosoa.dynamicwall.topicalrequest.add";

    /**
     * Where a _NEW name exists, the older name stays defined beside it with a different string, so
     * each caller picks the operation explicitly by which constant it uses.
     */
    protected static final String DYNAMICWALL_TOPICAL_ADD_NEW = "yun.im.chat.topic.add";

    protected static final String DYNAMICWALL_TOPICAL_DELETE = "soosoa.dynamicwall.topical.delete";

    protected static final String DYNAMICWALL_TOPICAL_DELETE_NEW = "yun.im.chat.topic.delete";

    protected static final String DYNAMICWALL_TOPICAL_DETAIL_GET = "soosoa.dynamicwall.topicaldetail.get";

    /**
     * Same string as CIRCLE_SPACE_DETAIL; the two names resolve to one operation.
     */
    protected static final String DYNAMICWALL_TOPICAL_DETAIL_NEW = "yun.im.chat.topic.get";

    protected static final String DYNAMICWALL_TOPICAL_DETAIL_SHARE_GET = "soosoa.dynamicwall.topicalsharerequest.detail";

    protected static final String DYNAMICWALL_TOPICAL_GET = "soosoa.dynamicwall.topical.get";

    protected static final String DYNAMICWALL_TOPICAL_GET_AUTHORIZED = "yun.im.chat.topic.reply.authorized";

    protected static final String DYNAMICWALL_TOPICAL_GET_LIKE_LIST = "yun.im.chat.topic.like.list";

    protected static final String DYNAMICWALL_TOPICAL_GET_NEW = "yun.im.chat.topic.my.get.list";

    /**
     * Same string as CIRCLE_SPACE_GEN_LIST.
     */
    protected static final String DYNAMICWALL_TOPICAL_GET_REPLY_LIST = "yun.im.chat.topic.reply.list";

    /**
     * Same string as CIRCLE_SPACE, so topic search and the circle list call one operation.
     */
    protected static final String DYNAMICWALL_TOPICAL_SEARCH_NEW = "yun.im.chat.topic.get.list";

    protected static final String DYNAMICWALL_TOPICAL_SHARE_ADD = "soosoa.dynamicwall.topicalsharerequest.add";

    protected static final String DYNAMICWALL_TOPICAL_SHARE_DELETE = "soosoa.dynamicwall.topicalsharerequest.del";

    protected static final String DYNAMICWALL_TOPICAL_UPDATE = "yun.im.chat.topic.update";

    protected static final String DYNAMICWALL_TOPICAL_UPDATE_NEW = "soosoa.dynamicwall.topic.edit";
    protected static final String EDIT_DIARY = "soosoa.calender.diary.edit";

    protected static final String ENROLL_EVENT = "soosoa.applyactivity.apply";

    protected static final String EVENT_HOME_PAGE = "soosoa.getactivityhomelist.get";

    protected static final String FEEDBACK = "yun.site.ask.question";

    protected static final String FILE_UPLOAD = "chenggou.file.upload";

    protected static final String FRIENDS_LIST = "soosoa.friends.list";
    protected static final String FRIENDS_LIST2 = "yun.user.friend.list.get";

    protected static final String GETCALENDAR = "soosoa.calender.calendersteps.get";
    protected static final String GETNOTIFY = "soosoa.notifycountwithtype.get";

    protected static final String GETSYSTEMNOTIFY = "soosoa.systermmessage.systermmessage.get";

    protected static final String GET_ABNORMAL = "soosoa.getabnormallist.get";

    protected static final String GET_ABNORMALUPDATE = "soosoa.updateabnormalread.update";

    protected static final String GET_ADDRESSLIST = "chenggou.user.addresses.get";

    protected static final String GET_ADDRESS_DETAIL = "chenggou.user.address.get";

    protected static final String GET_A_COUPON = "chenggou.cashcoupon.user.receive";
    //查询用户余额账户列表
    public static final String GET_BALANCE_LIST = "yun.pay.payaccount.balance.list.get";

    protected static final String GET_BEST_INFO = "soosoa.personalbestrecord.get";

    protected static final String GET_BROWSERECORDS = "yun.item.browse.record.list";

    /**
     * Day, week and month chart lists differ only in that middle word, which matches
     * GET_CHARTSWEEKLIST and GET_CHARTSMONTHLIST.
     */
    protected static final String GET_CHARTSDAYLIST = "soosoa.getchartsdaylist.get";

    protected static final String GET_CHARTSMONTHLIST = "soosoa.getchartsmonthlist.get";
    protected static final String GET_CHARTSWEEKLIST = "soosoa.getchartsweeklist.get";

    protected static final String GET_CITYLIST = "chenggou.city.list.get";

    protected static final String GET_COUPONS_FOR_GOODS_LIST = "yun.item.cashcoupon.list.get";

    protected static final String GET_COUPONS_LIST = "chenggou.cashcoupon.find";

    /**
     * Same string as CATEGORY_GET, which is public, while this copy is protected.
     */
    protected static final String GET_COUPON_INFO = "chenggou.cashcoupon.category.get";

    /**
     * A single camel-case word with no dots, unlike its neighbours, as are GET_SCORELIST and
     * GET_STEPSCORE.
     */
    protected static final String GET_CURRENTLIST = "getCurrentStepList";

    /**
     * Daily report, with GET_WEEKREPORT and GET_MONTHREPORT as its period counterparts under one
     * integral segment.
     */
    protected static final String GET_DAILYREPORT = "yun.integral.dailyreport.get";

    protected static final String GET_DEPOSIT_MODEL = "yun.trade.lease.deposit.paymentmethod.get";

    protected static final String GET_DIARY_DETAIL = "soosoa.location.userdiarydetailed.get";

    protected static final String GET_EVENT_DETAILS = "soosoa.getactivitydetails.get";

    protected static final String GET_EVENT_LIST = "soosoa.getactivityawardlist.getlist";

    protected static final String GET_EVENT_RULES = "soosoa.getactivityrules.get";

    protected static final String GET_FAVORITES = "yun.item.favorites.get";

    protected static final String GET_FRIENDS_RANKING = "soosoa.user.getuserranking";

    protected static final String GET_FRIENDS_RANKING_LIST = "soosoa.user.getuserrankinglist";

    protected static final String GET_GIFT = "soosoa.gift.receive";

    protected static final String GET_GOODS_LIST = "chenggou.items.get";

    protected static final String GET_GROUP_LIST = "soosoa.group.list";

    protected static final String GET_GUIDE_AD = "soosoa.activity.guidepageadvert.get";

    ////获取商品分类详情
    public static final String GET_ITEMCAT_DETAILS = "chenggou.itemcat.detail.get";

    /**
     * Same string as the public URL_GET_ITEMCATS.
     */
    protected static final String GET_ITEM_CATS = "chenggou.itemcats.get";

    protected static final String GET_LARGESS_USERS = "soosoa.giverewardusers.get";

    protected static final String GET_LARGESS_USERS_CANCEL = "soosoa.givepraise.cancel";

    protected static final String GET_LARGESS_USERS_DO = "soosoa.givereward.do";

    protected static final String GET_LEASE_INFO = "yun.trade.lease.info.get";

    // 获取唯一卖家的用户ID
    protected static final String GET_LEASE_USER_ID = "yun.user.uniqueseller.id.get";

    /**
     * Monthly member of the integral report trio.
     */
    protected static final String GET_MONTHREPORT = "yun.integral.monthreport.get";

    protected static final String GET_NOWSTEPCONFIG = "soosoa.getnowstepconfig.get";

    protected static final String GET_ORDER_DETAILS = "chenggou.trade.get";

    protected static final String GET_OTHER_USERINFO = "soosoa.personalhomepage.get";

    protected static final String GET_PASH_TOKEN = "yun.device.initialization.info.create";

    //获取门店列表接口
    public static final String GET_PHYSICAL_STORE_LIST="chenggou.shops.get";

    protected static final String GET_PROMPT_GOODS_LIST = "buyer.exchange.limit.choose.list.get";

    protected static final String GET_RANK_LIST = "soosoa.ranklist.get";

    protected static final String GET_RANK_LIST_ALL = "soosoa.ranklist.list";
    /**
     * Another undotted name, like GET_CURRENTLIST.
     */
    protected static final String GET_SCORELIST = "GetScoreList";
    //购物车种类数量
    public static final String GET_SHOPPING_CARD_ITMS="chenggou.shoppingcart.items.count";

    protected static final String GET_STEP = "soosoa.getsteptoday.get";

    protected static final String GET_STEPDAILYLIST = "soosoa.gethourstepist.get";

    protected static final String GET_STEPDAYLIST = "soosoa.getstepdaylist.get";

    protected static final String GET_STEPLIST = "soosoa.getsteplist.get";
    /**
     * Third of the undotted names.
     */
    protected static final String GET_STEPSCORE = "getStepAndScore";
    protected static final String GET_USER_INFO = "soosoa.mycenter.get";

    /**
     * Weekly member of the integral report trio.
     */
    protected static final String GET_WEEKREPORT = "yun.integral.weekreport.get";

    protected static final String GET_XIAN_XING_CITY = "yun.third.car.restriction.city.list.get";

    protected static final String GET_XIAN_XING_DATA = "yun.third.car.restriction.data.get";

    /**
     * Gift names below share one gift prefix and cover ending, listing, order, status, payment,
     * sharing, trading and use. The two payment names, GIFT_PAY and GIFT_PAY2, are distinct
     * operations.
     */
    protected static final String GIFT_END = "soosoa.gift.end";

    protected static final String GIFT_LIST_MYRECEIVE = "soosoa.gift.myreceive.get";

    protected static final String GIFT_LIST_MYSEND = "soosoa.gift.mysend.get";

    protected static final String GIFT_ORDER_MSG = "soosoa.gift.orderdetailed.get";

    protected static final String GIFT_ORDER_STATUS = "soosoa.gift.status";

    protected static final String GIFT_PAY = "soosoa.gift.paymentsuccess";

    protected static final String GIFT_PAY2 = "soosoa.gift.getgiftorderpayid";

    protected static final String GIFT_SHARE = "soosoa.gift.sharedetailed.get";

    protected static final String GIFT_TRADE = "soosoa.gift.gifttrade.get";

    protected static final String GIFT_USE = "soosoa.gift.giftuse.add";

    protected static final String GIVE_PRAISE_DO = "soosoa.givepraise.do";

    protected static final String GIVE_UP_QJM = "soosoa.systermmessage.dropincome.drop";

    protected static final String GROUPINFO_GET = "soosoa.rongcloud.group.get";

    protected static final String GROUPUSERS_ATTEND = "soosoa.groupuserattendance.get";

    protected static final String GROUPUSERS_AUDIT = "soosoa.groupusers.audit";

    protected static final String GROUPUSERS_GET = "soosoa.groupusers.get";

    protected static final String GROUPUSERS_KICK = "soosoa.groupusers.kick";

    protected static final String GROUPUSERS_REQUEST = "soosoa.groupusers.request";

    /**
     * Group lifecycle names (add, delete, exit, find, get, homepage, update, search) share one
     * group prefix. Member handling lives under the groupusers names above.
     */
    protected static final String GROUP_ADD = "soosoa.group.add";

    protected static final String GROUP_DELETE = "soosoa.group.delete";

    protected static final String GROUP_EXIT = "soosoa.groupuser.exit";

    protected static final String GROUP_FIND = "soosoa.group.find";

    protected static final String GROUP_GET = "soosoa.group.get";

    protected static final String GROUP_HOMEPAGE = "soosoa.group.homepage";

    protected static final String GROUP_INFO_GET = "soosoa.groupinfo.get";

    protected static final String GROUP_RANK_LIST = "soosoa.groupranklist.get";

    protected static final String GROUP_SEARCH = "soosoa.group.search";

    protected static final String GROUP_UPDATE = "soosoa.group.update";

    // 连接求助界面的资源
    protected static final String HELPPHONETYPELIST = "soosoa.setting.helpphonetypelist.get";

    protected static final String HELPSTEADYRUN = "soosoa.setting.helpsteadyrunandphonetype.list";

    protected static final String INVATE_LIST_INFO = "yun.user.friend.invatehistory.list.get";
    //查询是否可以发布付费广告
    public static final String ISPOSSIBLEPAYADVERT_CHECK ="soosoa.activitybaidu.ispossiblepayadvert.check";

    //查询出租中心是否有参与的列表
    public static final String LEASEGOODS_GET = "soosoa.activity.leasegoods.get";

    /**
     * Lease cost is read here, and LEASE_PAYMENT_CREATE creates the payment under the same lease
     * segment.
     */
    protected static final String LEASE_COST_GET = "yun.trade.lease.cost.get";

    protected static final String LEASE_PAYMENT_CREATE = "yun.trade.lease.payment.create";

    // 用户归还租赁商品
    protected static final String LEASE_RETURN = "yun.trade.lease.returngoods.to.owner";

    //查询是否地图活动状态
    public static final String MAPACTIVITY_GET = "soosoa.mapactivity.get";

    //发布广告接口
    public static final String MAPADVERT_ADD="soosoa.activitybaidu.mapadvert.add";

    //删除广告
    public static final String MAPADVERT_DEL="soosoa.activitybaidu.mapadvert.delete";

    //更新广告
    public static final String MAPADVERT_EDIT="soosoa.activitybaidu.mapadvert.edit";

    //续费广告
    public static final String MAPADVERT_RECOVER="soosoa.activitybaidu.mapadvert.recover";

    /**
     * Phone bind, login and register share one user mobilephone segment. SEND_LOGIN_CODE supplies
     * the code that login flows use.
     */
    protected static final String MOBILEPHONE_BIND = "chenggou.user.mobilephone.bind";

    protected static final String MOBILEPHONE_LOGIN = "chenggou.user.mobilephone.login";

    protected static final String MOBILEPHONE_REGISTER = "chenggou.user.mobilephone.register";
    /**
     * NEW_GIFT and NEW_GIFT2 name different operations (add versus generategift), not aliases.
     */
    protected static final String NEW_GIFT = "soosoa.gift.add";
    protected static final String NEW_GIFT2 = "soosoa.gift.generategift";

    /**
     * 微信第一次登录，绑定账号接口
     *
     */
    protected static final String OAUTH_BIND = "chenggou.oauth2.user.bind";

    /**
     * OAuth login; OAUTH_BIND and OAUTH_UNBIND carry different prefixes from each other.
     */
    protected static final String OAUTH_LOGIN = "chenggou.oauth2.login";

    protected static final String OAUTH_UNBIND = "yun.oauth2.user.unbind";

    // 创建退款订单
    protected static final String ORDER_REFUND = "yun.trade.refund.all.create";

    // 每页显示的Item数量
    protected static final int PAGER_NUMBER = 12;

    /**
     * Modify and PASSWORD_RESET share the user password segment.
     */
    protected static final String PASSWORD_MODIFY = "chenggou.user.password.modify";

    protected static final String PASSWORD_RESET = "chenggou.user.password.reset";
    //支付生成广告接口
    public static final String PAY_ADVERT_UPDATE = "soosoa.activitybaidu.payadvert.update";

    /**
     * Creates a deposit payment; PAY_DEPOSIT_LIST reads the resulting list.
     */
    protected static final String PAY_DEPOSIT_CREATE = "soosoa.user.paydeposit.create";

    protected static final String PAY_DEPOSIT_LIST = "soosoa.user.paydepositlist.get";

    /**
     * Add and get names for the permission movement track pair up under one location segment.
     */
    protected static final String PERMISSION_TRACK_ADD = "soosoa.location.permissionmovementtrack.add";

    protected static final String PERMISSION_TRACK_GET = "soosoa.location.permissionmovementtrack.get";
    //查询我的广告接口
    public static final String PULISHINFO_GET="soosoa.user.pulishinfobaidu.get";

    protected static final String PUSH_SEND = "soosoa.pushsend.get";

    // 用户提现接口
    protected static final String REDEEM_MONEY = "yun.pay.deposit.redemption.apply";

    // 拒绝邀请好友接口
    protected static final String REFUSE_FRIEND = "soosoa.user.refuseinvitations";

    protected static final String REFUSE_GROUP_VERIFY = "soosoa.groupusers.refusegroupuser";
    //发起代购可代购分类接口
    public static final String REPURCHASE_ITEMCAT_GET="soosoa.repurchase.itemcat.get";

    protected static final String REQUEST_GROUPS_USERS = "soosoa.requestgroupsusers.get";

    protected static final String REQUEST_GROUPUSERS = "soosoa.requestgroupusers.get";

    protected static final String SAVE_ADDRESS = "chenggou.user.address.save";
    //查询用户龙币账户分类列表
    public static final String SCORE_LIST_GET = "chenggou.user.score.list.get";

    // 用户邀请好友接口
    protected static final String SEND_INVATATION = "soosoa.friendrequest.send";

    // 发送手机登录验证码
    protected static final String SEND_LOGIN_CODE = "chenggou.user.phone.sendlogincode";

    // 发送手机验证码
    protected static final String SEND_OTHER_CODE = "chenggou.user.verificationcode.send";
    protected static final String SETTING_SHOWPEOPLE_TO_LIUDA = "soosoa.dynamicwall.topicaltheme.editshowpeople";

    protected static final String SETTING_SUBJECT_REPLY_VISIBILITY = "yun.im.chat.topic.reply.visible.set";

    protected static final String SETTING_SUBJECT_REPLY_VISIBILITY_NEW = "soosoa.dynamicwall.topic.reply.visible.set";

    protected static final String SET_DAFAULT_ADDRESS = "chenggou.user.address.default.set";

    protected static final String SET_USER_TARGET = "soosoa.user.setusertarget";

    public static final String SOOSOA_ACTIVITY_ACTIVITYPAGEREQUEST_GET="soosoa.activitybaidu.activitypagerequest.get";

    public static final String SOOSOA_USER_CHATLIST_GET="soosoa.user.chatlist.get";

    public static final String SOOSOA_USER_SEARCHCHATLIST_GET="soosoa.user.searchchatlist.get";

    public static final String SOSO_SRCH_CHAT_DETAIL_LIST = "soosoa.search.chatdetailslist";

    public static final String SOSO_SRCH_CHAT_LIST = "soosoa.search.chatlist";

    public static final String SOSO_SRCH_FRIEND_LIST = "soosoa.search.userfriendslist";

    public static final String SOSO_SRCH_GROUP_LIST = "soosoa.search.grouplist";

    public static final String SOSO_SRCH_LIST = "soosoa.search.list";


    /**
     * Step-location names below split into add operations (manual, trajectory, automatic) and get
     * operations (records, lists, group list).
     */
    protected static final String STEP_CONT_HISTORY = "soosoa.stepcounthistory.get";

    //计步器积分明细接口
    protected static final String STEP_COUNTER_INFO = "soosoa.stepcounter.incomeinfo.get";

    protected static final String STEP_LOCATION_GPS = "soosoa.location.manuallyrecordingstep.add";

    protected static final String STEP_LOCATION_GPS2 = "soosoa.location.trajectoryrecording.add";

    protected static final String STEP_LOCATION_Group = "soosoa.locationbaidu.groupsteprecordlist.get";

    protected static final String STEP_LOCATION_INFO = "soosoa.location.trajectoryrecordswithcoordinatelist.get";

    protected static final String STEP_LOCATION_LUJIN = "soosoa.location.automaticrecordingstep.add";

    protected static final String STEP_LOCATION_List = "soosoa.location.trajectoryrecordlist.get";

    protected static final String STEP_LOCATION_RECORD = "soosoa.location.usersteprecordinfo.get";

    /**
     * For topic replies the _NEW name carries the other prefix, matching the pattern of
     * SUBJECT_TOPICAL_ADD_NEW.
     */
    protected static final String SUBJECT_ADD_REPLY= "yun.im.chat.topic.reply.add";

    protected static final String SUBJECT_ADD_REPLY_NEW = "soosoa.dynamicwall.topic.reply.add";

    //删除瓷器下面的评论
    protected static final String SUBJECT_DELETE_REPLY="yun.im.chat.topic.reply.delete";

    protected static final String SUBJECT_GOODS = "oodso.buyer.apply.subject.goods.get";

    /**
     * Same string as CIRCLE_SPACE_LIKE.
     */
    protected static final String SUBJECT_LIKE = "yun.im.chat.topic.like.edit";

    //查询用户可参加的专题或活动列表接口
    public static final String SUBJECT_LIST_GET="yun.goods.subject.list.get";

    protected static final String SUBJECT_TOPICAL_ADD_NEW = "soosoa.dynamicwall.topic.add";

    protected static final String SUBJECT_TOPICAL_DELETE_NEW = "soosoa.dynamicwall.topic.del";

    //获取评论用户列表信息
    protected static final String SUBJECT_TOPICAL_GET_REPLY_USER_LIST = "yun.im.chat.topic.reply.user.list";

    /**
     * USER_LEASE_SOLD_GET holds this same string.
     */
    protected static final String TRADES_SOLD_GET = "chenggou.trades.sold.get";

    protected static final String TRADE_DELIVERY = "chenggou.trade.delivery";

    //遛达轨迹
    //获取我的轨迹列表
    protected static final String TRAJ_BAIDU_GAODE_LIST = "soosoa.locationbaidu.getrecordlist";

    //获取轨迹点，只能获取已经结识的轨迹消息
    protected static final String TRAJ_BAIDU_GAODE_MSG = "soosoa.locationbaidu.getrecordswithcoordinates";

    //获取轨迹点
    protected static final String TRAJ_BAIDU_GAODE_MSG2 = "soosoa.locationbaidu.getplanrecordswithcoordinates";

    //获取计划遛达轨迹列表
    protected static final String TRAJ_BAIDU_GAODE_PLAN_LIST = "soosoa.locationbaidu.getplanrecordslist";

    //删除遛达轨迹
    protected static final String TRAJ_DEL = "soosoa.locationbaidu.deleterecord";

    //删除计划遛达轨迹
    protected static final String TRAJ_DEL2 = "soosoa.locationbaidu.deleteplanrecord";

    /**
     * Marks system messages read, pairing with GETSYSTEMNOTIFY, which fetches them.
     */
    protected static final String UPDATESYSTEMNOTIFY = "soosoa.systermmessage.messageread.update";

    protected static final String UPDATE_SUBJECT_TO_LIUDA = "soosoa.dynamicwall.topicaltheme.edit";

    /**
     * UPDATE_VERSION_NEW is a separate version lookup under another prefix; both remain defined.
     */
    protected static final String UPDATE_VERSION = "soosoa.getversion.get";

    protected static final String UPDATE_VERSION_NEW = "yun.site.version.latest.get";

    /**
     * Adds an item booking, read back through URL_GET_ITEM_BOOK_LIST.
     */
    protected static final String URL_ADD_ITEM_BOOK = "chenggou.item.book.add";

    /**
     * Chat group names for add, dismiss, get, search, user search, update and quit share one group
     * prefix across this block.
     */
    protected static final String URL_ADD_RONGCLOUD_GROUP = "yun.im.rongcloud.group.add";

    //加入购物车
    public static final String URL_ADD_SHOPPINGCART = "chenggou.shoppingcart.add";

    protected static final String URL_ALIPAY_SIGN_VERIFY = "yun.pay.alipay.app.signature.verify";

    //修改购物车某商品数量
    public static final String URL_CHANGE_SHOP_NUMBER="chenggou.shoppingcart.update";

    // 获得微信充值的订单号
    protected static final String URL_CREATE_RECHARGE_ORDER = "yun.pay.recharge.order.create";

    //删除购物车商品
    public static final String URL_DELETE_SHOP_NUMBER="chenggou.shoppingcart.remove";

    protected static final String URL_DISMISS_RONGCLOUD_GROUP = "yun.im.rongcloud.group.dismiss";

    //生成组合支付
    protected static final String URL_GENERATE_CONBINE_PAY = "chenggou.combinepay.generate";

    // 通过订单号获得支付参数
    protected static final String URL_GENERATE_PAY = "chenggou.trade.pay.generate";

    // 无额度付款
    protected static final String URL_GENERATE_PAY_WITHOUT_MONEY = "chenggou.trade.nopaid.complete";

    // 获取支持配送方式数据
    public static final String URL_GET_ADDRESSES = "chenggou.logistics.companies.get";

    // 支付宝支付参数获取
    protected static final String URL_GET_ALIPAY_PARAMS = "yun.pay.alipay.app.payparameter.get";

    protected static final String URL_GET_CASHCOUPON = "chenggou.cashcoupon.my.get";

    //获取订单退款信息
    public static final String URL_GET_CHENGGOU_TRADE_REFUND="chenggou.trade.refund.get";

    protected static final String URL_GET_CREDIT_BY_DAY = "yun.user.score.list.groupbyday.get";

    protected static final String URL_GET_DEFAULT_ADDRESS = "chenggou.user.address.default.get";

    //获取物流费数据
    protected static final String URL_GET_DELIVERY = "yun.trade.expressfee.price.get";

    protected static final String URL_GET_DELIVERY_TEMPLATE = "buyer.delivery.template.text.get";

    protected static final String URL_GET_EVALUATION_RECORDS = "yun.trade.evaluates.get";

    //查询福袋列表
    public static final String URL_GET_GOODBAGLIST="soosoa.locationbaidu.goodybaglist.get";

    // 根据ID获得商品详细信息
    protected static final String URL_GET_GOOD_DETAIL = "chenggou.item.get";

    // 获取拼团
    protected static final String URL_GET_GROUPBY_ACTIVITY = "chenggou.promotionmisc.groupbuy.activity.get";
    //根据类型查询商品列表接口
    public static final String URL_GET_GROUP_BY_CATEGORY="yun.item.count.groupbycat.get";
    //获取热门搜索关键词
    public static final String URL_GET_HOT_SEARCH_INFO = "chenggou.site.element.gettexts";

    protected static final String URL_GET_INTEGRAL_RATIO = "chenggou.integral.traderule.get";

    protected static final String URL_GET_INVOICE_INFO = "yun.user.lastinvoice.get";

    /**
     * Public duplicate of GET_ITEM_CATS.
     */
    public static final String URL_GET_ITEMCATS="chenggou.itemcats.get";

    protected static final String URL_GET_ITEM_BOOK_LIST = "chenggou.item.book.list.get";

    protected static final String URL_GET_MONEY = "yun.order.precreate.amount";

    protected static final String URL_GET_PAYMENT_ORDER_DETAIL = "yun.payment.order.detail.get";

    // 申请退款协调
    public static final String URL_GET_REFUND_COORDINATE="yun.site.refund.coordinate.apply";

    // 查询用户买到当前有效的退款申请列表
    public static final String URL_GET_REFUND_MYREFUNDS="chenggou.trade.myrefunds.get";

    //退款订单备注
    public static  final String URL_GET_REFUND_REMARK_ADD="yun.refund.remark.add";

    // 获取退货接口取件信息
    public static final String URL_GET_REFUND_RETURNGOODS="yun.trade.refund.returngoods";

    //查询用户售出订单退款申请列表接口
    public static final String URL_GET_REFUND_SELLERREFUNDS="chenggou.trade.sellerrefunds.get";

    protected static final String URL_GET_RONGCLOUD_GROUP = "yun.im.rongcloud.group.get";

    protected static final String URL_GET_RONGCLOUD_GROUP_LIST = "yun.im.rongcloud.group.search.list";

    protected static final String URL_GET_RONGCLOUD_GROUP_USER_LIST = "yun.im.rongcloud.group.users.search.list";

    protected static final String URL_GET_RONGCLOUD_UPDATE_GROUP = "yun.im.rongcloud.group.update";

    //获取购物车商品数量
    public static final String URL_GET_SHOPPINGCART_NUMBER="chenggou.shoppingcart.items.get";

    // 获得店铺信息
    protected static final String URL_GET_SHOP_INFO = "chenggou.shop.get";

    /**
     * Public, so callers outside the package can use it without subclassing.
     */
    public static final String URL_GET_TRADE_COUNT = "chenggou.buyer.trade.count";

    protected static final String URL_GET_WEIXIN_ORDER_ID = "chenggou.pay.weixin.unifiedorder";

    protected static final String URL_GET_WEIXIN_PARM = "yun.pay.weixin.apppayparm.generate";

    protected static final String URL_ITEM_BOX_FIND = "yun.item.box.find";

    protected static final String URL_MJS_ACTIVITY_FIND = "yun.promotionmisc.mjs.activity.find";

    //退出群聊
    protected static final String URL_QUIT_RONGCLOUD_GROUP = "yun.im.rongcloud.group.quit";

    //物流公司提交接口
    protected static final String URL_SUBMIT_ORDER = "chenggou.trade.multiexpress.add";

    //增加商品浏览次数
    protected static final String URL_UPDATE_GOOD_TRAFFIC = "yun.item.views.increase";

    // 用户钱包支付
    protected static final String URL_WALLET_PAY = "chenggou.pay.complete";

    protected static final String USERAVATAR_UPLOAD = "chenggou.user.avatar.upload";

    /**
     * Read and modify of user info share the user segment; USERNAME_MODIFY uses another prefix.
     */
    protected static final String USERINFO_GET = "chenggou.user.get";
    protected static final String USERINFO_MODIFY = "chenggou.user.modify";

    protected static final String USERNAME_MODIFY = "yun.user.username.modify";

    protected static final String USER_AUTH = "chenggou.user.auth";

    /**
     * Same string as ORDER_REFUND.
     */
    protected static final String USER_CREATE_REFUND_MULTI_ORDER = "yun.trade.refund.all.create";

    /**
     * Single-order refund creation, while USER_CREATE_REFUND_MULTI_ORDER covers all orders.
     */
    protected static final String USER_CREATE_REFUND_ORDER = "chenggou.trade.refund.create";

    protected static final String USER_EXIST = "chenggou.user.exist";

    protected static final String USER_EXIT = "yun.user.exit";

    /**
     * Obtains a chat user token, distinct from the token field and the session parameter of
     * generateSignParams.
     */
    protected static final String USER_IMTOKEN = "yun.im.rongcloud.user.token";

    protected static final String USER_INVITE_FRIEND_TO_GROUP = "soosoa.user.invitefriendtogroup.add";

    protected static final String USER_ISBINDCODE = "soosoa.user.isbindcode";

    protected static final String USER_LEASE_MONEY_GET = "yun.pay.deposit.list.find";

    // 获取租赁订单列表
    protected static final String USER_LEASE_ORDER_LIST = "yun.trade.lease.info.find";

    // 获取租赁相关的已售订单
    protected static final String USER_LEASE_SOLD_GET = "chenggou.trades.sold.get";

    /**
     * Account login, beside MOBILEPHONE_LOGIN and OAUTH_LOGIN as alternative entry points.
     */
    protected static final String USER_LOGIN = "chenggou.user.login";

    // 取消订单
    protected static final String USER_ORDER_CLOSE = "chenggou.trade.close";
    // 订单交货
    protected static final String USER_ORDER_CONFRIM = "chenggou.trade.confirm";

    // 删除订单
    protected static final String USER_ORDER_DELETE = "chenggou.trade.recyclebin.put";
    //评价接口
    protected static final String USER_ORDER_EVALUATE = "yun.buyer.traderate.add";
    //订单列表
    protected static final String USER_ORDER_LIST = "chenggou.trades.buy.get";

    /**
     * User search differs from USER_SEARCHLIST, which searches chat content under another prefix.
     */
    protected static final String USER_SEARCH = "soosoa.user.searchusers";

    protected static final String USER_SEARCHLIST = "yun.im.rongcloud.content.search.list";

    /**
     * Sign-in action; CHECK_USER_SIGN reads sign-in statistics.
     */
    protected static final String USER_SIGN = "yun.user.signin";

    //根据日期步数
    protected static final String USER_STEPCOUNTER_INFO = "soosoa.systermmessage.userincome.get";

    //yun.user.token.lasttime.get(获取Token最后使用时间接口):
    protected static final String USER_TOKENLOGIN = "yun.user.token.lasttime.get";

    /**
     * Refund follow-up names: agree, USER_UPDATE_REFUND_CHANGEPROCEDURE and
     * USER_UPDATE_REFUND_ORDER (resubmit).
     */
    protected static final String USER_UPDATE_REFUND_AGREE = "yun.trade.refund.returngoods.agree";

    protected static final String USER_UPDATE_REFUND_CHANGEPROCEDURE = "chenggou.trade.refund.changeprocedure";

    //重新申请接口
    protected static final String USER_UPDATE_REFUND_ORDER = "yun.trade.refund.resubmit";

    //获取阿里云短视频帐号信息接口
    public static final String YUN_ALIYUN_STS_INFO_GET="yun.aliyun.sts.info.get";

    //获取阿里云短视频播放凭证接口
    public static final String YUN_ALIYUN_VOD_PLAYAUTH_GET="yun.aliyun.vod.playauth.get";

    //获取在线客服联系方式
    public static final String YUN_CUSTOMER_ONLINE_INFO_GET = "yun.permission.customerservice.online.info.get";

    //发红包请求
    public static final String YUN_GAME_REDPACKETS_ADD = "soosoa.redpacket.redpacketrequest.add";

    //获取红包详情接口
    public static final String YUN_GAME_REDPACKETS_GET = "yun.game.redpacket.get";

    //查询红包的领取列表信息
    public static final String YUN_GAME_REDPACKETS_LIST = "yun.game.redpackets.distribution.detail.list";

    //查询红包列表
    public static final String YUN_GAME_REDPACKETS_LIST_GET = "yun.game.redpackets.list.get";

    /**
     * Receive counterpart of the red-packet get and list names above.
     */
    public static final String YUN_GAME_REDPACKETS_RECEIVE = "yun.game.redpackets.receive";

    /**
     * Per-user summary of red packets, separate from the distribution detail list.
     */
    public static final String YUN_GAME_REDPACKETS_USER_SUMMARY = "yun.game.redpackets.user.summary.get";

    //瓷器添加收藏
    public static final String YUN_IM_RONGCLOUD_COLLECT_ADD = "yun.im.rongcloud.collect.add";

    //瓷器取消收藏
    public static final String YUN_IM_RONGCLOUD_COLLECT_DELETE = "yun.im.rongcloud.collect.delete";

    //获取瓷器收藏列表
    public static final String YUN_IM_RONGCLOUD_COLLECT_LIST = "yun.im.rongcloud.collect.list.get";

    //删除瓷器消息
    public static final String YUN_IM_RONGCLOUD_DELREALTIME_DELETE = "yun.im.rongcloud.delrealtime.add";

    //删除聊天接口
    public static final String YUN_IM_RONGCLOUD_REALTIME_CHAT_DELETE = "yun.im.rongcloud.user.chat.delete";

    //获取聊天列表
    public static final String YUN_IM_RONGCLOUD_REALTIME_CHAT_LIST = "yun.im.rongcloud.user.chat.list";

    //获取实时消息
    public static final String YUN_IM_RONGCLOUD_REALTIME_MSG_LIST = "yun.im.rongcloud.realtime.msg.list";

    //扫秒验证银行卡接口
    public static final String YUN_IM_THIRD_BANKCARD_INFO_GET="yun.im.third.bankcard.information.get";

    //生成扫秒的流水号
    public static final String YUN_IM_THIRD_BANKCARD_SECURITY_GET="yun.im.third.bankcard.security.get";

    //发红包
    public static final String YUN_LOCATION_REDPACKETS_ADD = "soosoa.locationbaidu.locationredpacket.insert";

    //领红包
    public static final String YUN_LOCATION_REDPACKETS_RECEIVE = "soosoa.locationbaidu.receiveredpacket.get";

    //确认全额支付接口
    public static  final String YUN_PAYMENT_METHOD_CHANGE="yun.payment.method.change";

    //查询定金剩余尾款
    public static final String YUN_PAYMENT_ORDERS_LIST_GET = "yun.payment.orders.list.get";

    //云通币账户unique_id
    public static final String YUN_PAY_ACCOUNT_ID_GET="yun.pay.payaccount.id.get";

    //验证原密码修改新密码
    public static  final String YUN_USER_PAYPASSWORD_MODIFY="yun.user.paypassword.modify";

    //验证用户支付密码
    public static final String YUN_USER_PAYPASSWORD_VERIFY="yun.user.paypassword.verify";

    //请求实名认证
    public static    final  String YUN_USER_REALNAME_AUTHENTICATION_APPLY="yun.user.realnameauthentication.apply";

    // 获取当前key的MD5值
    public static String md5(String plainText) {
        // Starts as null only so the try block can assign it. The catch always throws, so null
        // never reaches BigInteger.
        byte[] secretBytes = null;
        try {
            // The bytes come from the platform default charset, so the hash of non-ASCII text
            // depends on that setting. A null plainText throws NullPointerException here.
            secretBytes = MessageDigest.getInstance("md5").digest(
                    plainText.getBytes());
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to support MD5, so this path turns the checked
            // exception into an unchecked one and callers need no throws clause.
            throw new RuntimeException("没有md5这个算法！");
        }
        // Signum 1 reads the 16 digest bytes as a non-negative number, so no minus sign appears.
        // toString(16) drops leading zeros, so a first byte below 0x10 yields fewer than 32
        // digits.
        String md5code = new BigInteger(1, secretBytes).toString(16);
        // 补齐到32位
        while (md5code.length() < 32) {
            // Prepends zeros until the 16 bytes map to exactly 32 hex digits; for example, a
            // 31-digit result gains one leading 0. The lowercase digits from toString(16) are
            // uppercased afterwards.
            md5code = "0" + md5code;
        }
        // 返回大写MD5
        return md5code.toUpperCase();
    }

    /**
     * 请求签名
     */
    protected static String signRequest(Map<String, String> params,
                                        String sercet) {
        // 第一步：参数名排序
        String[] keys = params.keySet().toArray(new String[0]);
        // Sorting makes the signature independent of HashMap iteration order. Keys compare by
        // UTF-16 code units, so uppercase names sort before lowercase ones: "V" comes before
        // "app_key".
        Arrays.sort(keys);

        // 第二步：把所有参数名和参数值串在一起
        StringBuilder query = new StringBuilder();
        // The secret comes first with no name before it. A null secret appends the text "null",
        // because that is how StringBuilder.append treats a null String.
        query.append(sercet);
        for (String key : keys) {
            // Values are looked up through the sorted keys, so they follow the same order.
            String value = params.get(key);
            // Pairs rejected by EmptyUtils.isNotEmpty are left out, so such a parameter can still
            // be sent without being signed. Example: secret S with method=a.b and v=1.0 joins to
            // "Smethoda.bv1.0" before decoding.
            if (EmptyUtils.isNotEmpty(key) && EmptyUtils.isNotEmpty(value)) {
                query.append(key).append(value);
            }
        }

        // 第三步：使用MD5加密
        String decodeStr = urlDecode(query.toString());
        // Decoding runs on the joined text after concatenation. Escapes such as %20 become
        // characters and + becomes a space, so the hash covers decoded values. If decoding fails,
        // the text is hashed as built.
        return md5(decodeStr);
    }


    /**
     * 生成需要签名的所有参数
     */
    protected Map<String, String> generateSignParams(String key, String method, String token) {
        // Builds a fresh map on each call, so a caller can add operation-specific parameters
        // before signing without affecting other requests.
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", method);
        params.put("app_key", key);
        // TextUtils.isEmpty is true for both null and a zero-length string, so a missing token
        // still yields a session entry, just a blank one. Every returned map therefore holds
        // exactly six keys.
        if (TextUtils.isEmpty(token))
            params.put("session", "");
        else
            params.put("session", token);
        // The stamp is taken when the map is built, so a map signed later still carries the
        // earlier second.
        params.put("timestamp", getTimeStamp());
        params.put("format", "json");
        // format and v are fixed values that enter the signature like any other pair, so changing
        // either changes every signature.
        params.put("v", "1.0");
        return params;
    }

    /**
     * Both exceptions are caught and the input is returned unchanged. UnsupportedEncodingException
     * covers an unknown charset, and IllegalArgumentException covers malformed escapes such as a
     * trailing % or a % followed by non-hex characters.
     */
    private static String urlDecode(String input, String charset) {
        try {
            input = URLDecoder.decode(input, charset);
        } catch (UnsupportedEncodingException e) {
        } catch (IllegalArgumentException e) {
        }
        // On success this is the decoded text; after a caught exception it is the original input,
        // since the assignment never ran.
        return input;
    }

    private static String urlDecode(String input) {
        // Fixes UTF-8 as the charset for the decode inside signRequest, so percent escapes are
        // read as UTF-8 byte sequences.
        return urlDecode(input, "UTF-8");
    }
}
