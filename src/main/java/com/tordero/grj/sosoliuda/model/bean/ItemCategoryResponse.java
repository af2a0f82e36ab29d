/*
 * Category node with an int id, a name and a list of child nodes of the same type; the constructor
 * leaves item_list null.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class ItemCategoryResponse {
	public int Id;

	public String Name;

	public List<ItemCategoryResponse> item_list;

	public ItemCategoryResponse(int id, String name) {
		this.Id = id;
		this.Name = name;
	}
}
