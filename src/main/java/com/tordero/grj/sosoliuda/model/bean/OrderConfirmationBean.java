/*
 * Bundles order lines as SKU ids, quantities and prices, plus a map of goods lists. The list
 * constructor fills only skuids, quantitys and prices, and the array constructor fills only sku,
 * qua and pri, so the other set stays null; both set maps.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;
import java.util.Map;

public class OrderConfirmationBean {
    public List<String> skuids;
    public List<String> quantitys;
    public List<String> prices;
    public Map<String, List<GoodInfo>> maps;

    public String [] sku;
    public String [] qua;
    public String [] pri;

    /**
     * The three lists and the map are kept by reference, not copied.
     */
    public OrderConfirmationBean(List<String> skuids, List<String> quantitys, List<String> prices, Map<String, List<GoodInfo>> maps){
        this.skuids = skuids;
        this.quantitys = quantitys;
        this.prices = prices;
        this.maps = maps;
    }
    public OrderConfirmationBean(String [] skus,String [] quas,String [] pris,Map<String, List<GoodInfo>> maps){
        this.sku = skus;
        this.qua = quas;
        this.pri = pris;
        this.maps = maps;
    }

}
