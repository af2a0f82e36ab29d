package com.tordero.grj.sosoliuda.model.bean;

/**根据关键词查商品
 */
public class GetCompanyIdForSearchResponse extends PackResponse {
  /**
   * Splitting on ',' turns "12,34" into the two ids 12 and 34.
   */
  public String CompanyIds; //商品id 多个商品id以英文逗号相隔	M
}
