/*
 * Holds return-shipment details, namely a tracking number and a courier code and name, and is
 * Serializable so it can travel as one object.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;

public class BackGoodsBean implements Serializable {

    /**
     * tracking_number : wwww
     * express_en_name : TSSTONG
     * express_name : 申通快递
     */

    public String tracking_number;
    public String express_en_name;
    public String express_name;

}
