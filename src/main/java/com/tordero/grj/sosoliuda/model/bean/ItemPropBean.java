/*
 * Serializable three-level property tree: a list of properties, each with a values node wrapping a
 * list of values. Each nested class also implements Serializable, which the whole object graph
 * needs in order to serialize.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;

public class ItemPropBean implements Serializable {
	/**
	 * 属性
	 */
	public List<ItemProp> item_prop;

	public static class ItemValue implements Serializable {
		/**
		 * 属性值
		 */
		public String id;// 属性值ID:GET_ITEMCAT_DETAIL得到的属性Id
		public String parent_id;// 所属属性ID
		public String value;// 值
	}

	public static class ItemValues implements Serializable {
		/**
		 * 属性值
		 */
		public List<ItemValue> value;
	}

	public static class ItemProp implements Serializable {
		/**
		 * 属性
		 */
		public String id;// GET_ITEMCAT_DETAIL得到的属性Id
		public String name;// 属性名
		public ItemValues values;// 属性值
	}
}
