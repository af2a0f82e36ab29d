/*
 * One detail row; totalamount is a string and currencytype an int.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class GifbagDetailBean {
	public String receiveday;
	public int userid;
	public String totalamount;
	public int currencytype;
}
