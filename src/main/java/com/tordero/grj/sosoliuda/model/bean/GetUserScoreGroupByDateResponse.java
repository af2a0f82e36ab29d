/*
 * Groups score entries under a date string. The same type serves as the list element through
 * get_user_score_groupby_date, so each element carries its own RecordDate and Credits.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class GetUserScoreGroupByDateResponse {

	public String RecordDate;
	public List<CreditsBean> Credits;
	public List<GetUserScoreGroupByDateResponse> get_user_score_groupby_date;

	public static class CreditsBean {

		public String CreateTime;
		public int UserId;
		public int Id;
		public Object DetailId;
		public String Nick;
		public int Score;
		public String Action;
		public int RelatedUserId;
		public String Remark;
		public String Detail;

	}
}
