package com.tordero.grj.sosoliuda.ui.conversation;

import java.io.Serializable;

/**
 * Serializable, so it can travel in a Bundle or Intent. All fields are public, with no checks.
 */
public class RedHttpBean implements Serializable {
    public  String currency;//货币名称
    public  int totalamount;//数额
    public  int totalquantity;//个数
    public  int type;//红包类型（单聊发出单聊领/群聊发出群聊领/群聊发出单聊领）
    public  String targetId;//单聊(接收人)：）发出单聊领，群聊：群聊 ID  群聊发出单聊领：接收人的 id
    public  String remark;//标题（祝福语）
    public  boolean is_dynamic;//是否运营红包
    public int modeofdistribution;//领取方式
    public String batchno;//批次号
    /**
     * Uses the same 0/1 coding as red_envelope_funds, which RedDetailActivity checks when it
     * formats amounts.
     */
    public int redenvelopefunds;//红包资金类型  0：人民币；   1：代币
    public double latitude;//纬度
    public double longitude;//经度
    public String receivingpersonnel;//发放对象类型  null：所有人    userid：指定人   0011：指定等级单位    0022：指定组   0033：指定公会
    public String paymentattach;//充值附表id
    public  int overmoney;//接受token超过上限的，返对应超过的枚数；
    public  int onlinemoney;//小于限制枚数，可领取的现金总枚数；
    public  String red_id;


}
