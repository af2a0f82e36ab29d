/*
 * One Serializable class reused at several levels: spec_ids and spec_names hold nested instances,
 * item_sku and sku_name hold lists of them, and price, market_price and stock stay as text.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;

public class ItemSKU implements Serializable {

	/**
	 * Typed Object, so serializing an ItemSKU throws NotSerializableException if the value stored
	 * here is not itself serializable.
	 */
	public Object additional_info;
	public ItemSKU spec_ids;
	public ItemSKU spec_names;

	public String sku_code;
	public String id;
	public String key;
	public List<ItemSKU> item_sku;
	public List<ItemSKU> sku_name;
	public String spec_ids_str;
	public String value;

	public List<String> spec_id;
	public String market_price;
	public String images;

	public String stock;

	public String price;// 售价

}
