/*
 * Pairs an int item id with a double total price, both set through the constructor.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class ItemInfo {
	public int item_id;
	public double item_total_price;

	public ItemInfo(int id, double total_price) {
		item_id = id;
		item_total_price = total_price;
	}
}
