/*
 * Subject node with counts, titles and goods; subjectlist nests further nodes, and subjectgoods
 * and subject_goods are two separate lists.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class MallResponseBean {

	public int id;

	public int goodscount;

	public String title;

	public String imgurl;

	public String othertitle;

	public List<MallInfo> subjectgoods;

	public List<MallInfo> subject_goods;

	public List<MallResponseBean> subjectlist;

	public int total;
}
