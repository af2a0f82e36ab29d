/*
 * Wraps one reply object whose status fields are typed Object and whose names sit in prop_names.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

  public class GetPropertyListResponse{


	 public ItemcatListResponseBean itemcat_list_response;


	  /**
	   * Not static, so creating one needs an enclosing GetPropertyListResponse instance.
	   */
	  public class PropNamesBean {
		 public List<PropNameBean> prop_name;
	  }

	public static class ItemcatListResponseBean {

		 public Object notice_result;
		 public Object code;
		 public Object sub_msg;
		 public PropNamesBean prop_names;
		 public Object sub_code;
		 public String request_id;
		 public Object msg;


	}


}
