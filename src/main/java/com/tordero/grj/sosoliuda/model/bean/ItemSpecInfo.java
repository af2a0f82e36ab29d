/*
 * Self-referencing spec node: values and item_spec nest further instances, while value lists
 * SpecInfo entries.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class ItemSpecInfo {
	public String name;
	public String id;
	public ItemSpecInfo values;
	public List<ItemSpecInfo> item_spec;
	public List<SpecInfo> value;
}
