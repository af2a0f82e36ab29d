/*
 * Self-nesting result: LuckdrawMessage holds another instance of this class, alongside two
 * strings.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class LuckyResponse {
	public String LuckdrawType;
	public LuckyResponse LuckdrawMessage;
	public String GoodsId;
}
