/*
 * Carries a money amount with item and sku ids, optionally tagged with a currency string.
 * SubmitMultiOrderItemInfo holds one of these as its coupon field.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class SoosoaInfo{

    public int money;
    public int item_id;
    public int sku_id;
    public String currency;

    public SoosoaInfo(String currency,int money,int item_id,int sku_id) {
        this.currency=currency;
        this.money=money;
        this.item_id=item_id;
        this.sku_id=sku_id;
    }

    /**
     * Leaves currency null, so readers must handle a missing currency.
     */
    public SoosoaInfo(int money,int item_id,int sku_id) {
        this.money=money;
        this.item_id=item_id;
        this.sku_id=sku_id;
    }


}
