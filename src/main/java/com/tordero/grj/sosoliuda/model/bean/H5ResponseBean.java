/*
 * Serializable holder of thirteen string parameters, with a check for whether any of eight filter
 * fields is set and a toString that lists every field.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;

public class H5ResponseBean implements Serializable {
	public String userId;
	public String goodsId;
	public String id;
	public String title;
	public String shopid;
	public String subjectid;
	public String recommend;
	public String type;
	public String companyid;
	public String shopcatids;
	public String itemcatids;
	public String saletype;
	public String itemstate;

	/**
	 * Returns true as soon as any of shopid, subjectid, recommend, type, companyid, shopcatids,
	 * itemcatids or saletype is non-null and non-empty; userId, goodsId, id, title and itemstate
	 * are not checked. Example: only type set to "2" gives true; all eight null or "" gives false.
	 */
	public boolean isEmpty() {
		return (shopid != null && shopid.length() > 0) || (subjectid != null && subjectid.length() > 0)
				|| (recommend != null && recommend.length() > 0) || (type != null && type.length() > 0)
				||(companyid != null&& companyid.length()>0)||(shopcatids != null&& shopcatids.length()>0)|| (itemcatids != null && itemcatids.length() > 0)
				|| (saletype != null && saletype.length() > 0);
	}

	@Override
	public String toString() {
		// Null fields print as the text null inside the quotes, e.g. shopid='null'.
		return "H5ResponseBean{" +
				"userId='" + userId + '\'' +
				", goodsId='" + goodsId + '\'' +
				", id='" + id + '\'' +
				", title='" + title + '\'' +
				", shopid='" + shopid + '\'' +
				", subjectid='" + subjectid + '\'' +
				", recommend='" + recommend + '\'' +
				", type='" + type + '\'' +
				", companyid='" + companyid + '\'' +
				", shopcatids='" + shopcatids + '\'' +
				", itemcatids='" + itemcatids + '\'' +
				", saletype='" + saletype + '\'' +
				", itemstate='" + itemstate + '\'' +
				'}';
	}
}
