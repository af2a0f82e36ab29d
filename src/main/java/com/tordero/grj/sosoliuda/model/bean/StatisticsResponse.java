/*
 * Holds sign-in statistics: continuous days, user id, today's sign-in flag, totals and the next
 * sign-in value.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class StatisticsResponse {
    public StatisticsDetail sign_in_statistics;

    /**
     * This is a non-static inner class, so each instance needs an enclosing StatisticsResponse.
     */
    public class StatisticsDetail {
        public int continue_day;
        public String user_id;
        public boolean sign_in_today;
        public int total_count;
        public int total;
        public int next_sign_in;
    }
}
