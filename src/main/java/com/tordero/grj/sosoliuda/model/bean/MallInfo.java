/*
 * Product record with private fields behind plain getters and setters: identifiers, image, names,
 * price, coin count, discount, deposit details, per-SKU prices and a list of parts. Prices are
 * doubles, and both the product and each part offer getPriceToString, which formats the double
 * with String.valueOf. Field declarations are scattered among the accessors, but each of the
 * fourteen fields has one getter and one setter.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class MallInfo {
	private int	goodsid;//---------商品ID
	private String imgurl;//---------图片URL
	private String	goodsname ;//---------商品名
	private String	subtitle;//---------商品副标题
	private double	price;//---------商品价格
	private int gold;//---------商品合适的金币数
	private double	discount;//---------折扣
	private String	type;//---------折扣类型
	private DepositBean item_deposit;
	/**
	 * Prices boxed as Double; the list or any element may be null, and unboxing a null element
	 * throws NullPointerException.
	 */
	private List<Double> sku_price;
	private List<ItemPartsEntity> item_parts;

	public double getMarket_price() {
		return market_price;
	}

	public void setMarket_price(double market_price) {
		this.market_price = market_price;
	}
	/**
	 * Declared after its accessors; a field is visible throughout its class, so the order has no
	 * effect.
	 */
	private double market_price;
	public DepositBean getItem_deposit() {
		return item_deposit;
	}

	public void setItem_deposit(DepositBean item_deposit) {
		this.item_deposit = item_deposit;
	}

	/**
	 * Non-static inner class, so an instance needs an enclosing MallInfo; deposit_amount is text
	 * and must be parsed before arithmetic.
	 */
	public class DepositBean{
		private String deposit_amount;
		private String type;

		public String getDeposit_amount() {
			return deposit_amount;
		}

		public void setDeposit_amount(String deposit_amount) {
			this.deposit_amount = deposit_amount;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}
	}
	public String getOwner_shop_id() {
		return owner_shop_id;
	}

	public void setOwner_shop_id(String owner_shop_id) {
		this.owner_shop_id = owner_shop_id;
	}

	private String owner_shop_id;
	public String getShop_id() {
		return shop_id;
	}

	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}

	private String shop_id;
	public void setGoodsid(int goodsid) {
		this.goodsid = goodsid;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public void setGoodsname(String goodsname) {
		this.goodsname = goodsname;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setSku_price(List<Double> sku_price) {
		this.sku_price = sku_price;
	}

	public void setItem_parts(List<ItemPartsEntity> item_parts) {
		this.item_parts = item_parts;
	}

	public int getGoodsid() {
		return goodsid;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getGoodsname() {
		return goodsname;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public double getPrice() {
		return price;
	}
	/**
	 * Formats with String.valueOf(double): 12.5 gives "12.5" and 10 gives "10.0", so whole prices
	 * keep a trailing .0; use a formatter if a fixed number of decimals is required.
	 */
	public String getPriceToString() {
		return String.valueOf(price);
	}

	public int getGold() {
		return gold;
	}

	public double getDiscount() {
		return discount;
	}

	public String getType() {
		return type;
	}

	public List<Double> getSku_price() {
		return sku_price;
	}

	public List<ItemPartsEntity> getItem_parts() {
		return item_parts;
	}

	/**
	 * Static nested class, so parts can be created without a MallInfo; each part has an int item
	 * id, a double price and an int type.
	 */
	public static class ItemPartsEntity{
		private int item_id;

		public void setItem_id(int item_id) {
			this.item_id = item_id;
		}

		public void setPrice(double price) {
			this.price = price;
		}

		public void setType(int type) {
			this.type = type;
		}

		public int getItem_id() {
			return item_id;
		}

		public double getPrice() {
			return price;
		}

		/**
		 * Same formatting as the product-level method, e.g. 0.5 gives "0.5".
		 */
		public String getPriceToString() {
			return String.valueOf(price);
		}

		public int getType() {
			return type;
		}

		private double price;
		private int type;

	}

}
