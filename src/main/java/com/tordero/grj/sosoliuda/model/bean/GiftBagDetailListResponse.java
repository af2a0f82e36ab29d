/*
 * Reply holder with a detail list, a total count and status fields typed Object.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class GiftBagDetailListResponse {


	public Object notice_result;
	public int totalitem;
	public Object code;
	public String request_id;
	public GifbagDetailListBean gifbag_detail_list;
	public Object sub_code;
	public Object msg;
	/**
	 * Differs from gifbag_detail_list only in the case of L; Java keeps them as two fields.
	 */
	public GiftBagDetailListResponse gifbag_detail_List;
	public Object sub_msg;


	public static class GifbagDetailListBean {
		public List<GifbagDetailBean> gifbag_detail;
	}
}
