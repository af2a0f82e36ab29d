package com.tordero.grj.sosoliuda.model.bean;

/**
 * 直接封装接口的请求参数
 */
public class GoodFragListBean {

    /**
     *  "type":"1",                         图文模式（默认M_ALL可根据需求填写，
     *  参考：  M_ALL  全部，M_TEXT  纯文本，M_IMAGE  纯图片，M_VIDEO  纯视频，M_HAVE_IMAGE  有图片，M_HAVE_VIDEO  有视频）  */
    public String type;

   /* "txt":"",                           关键词查询 */
    public String txt;

   /* "recommend":"1",                    推荐商品 */
    public String recommend;

    /*"saletype":"",                       销售方式(默认ANY可根据需求填写，
    参考：  ANY全部，NORMAL_SELL普通销售， INSTANT_PURCHASE即时购， CASHONDELIVERY货到付款，YUYUESALE预约销售，SECKILL秒杀，CUSTOM分期付款， CREDIT积分销售)*/
    public String saletype;

    /* "companyid":"pp4355347901143114",     根据公司查询 */
    public String companyid;

  /*  "shopid":"pp4355347901143114",        根据店铺查询 */
    public String shopid;

   /* "shopcatids":"59,60",                 根据店铺分类查询 */
    public String shopcatids;

  /*  "itemcatids":"11",                    根据商品分类查询 */
    public String itemcatids;

   /* "itemstate":"ON_SELL",               根据商品状态查询（参考：ON_SELL销售中，INSTOCK冻结，DUSTBIN回收站，ONSHELF下架，TIMING定时上架，TIMINGHAVE定时已上架，TIMINGFALL定时已下架，COMMERCIAL上架已售完 ）*/
    public String itemstate;

   /* "subjectid":"subject103",            根据专题ID查询 */
    public String subjectid;
}
