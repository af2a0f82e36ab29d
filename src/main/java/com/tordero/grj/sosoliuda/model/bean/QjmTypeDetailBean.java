/*
 * Models a paged list of score credit records as nested holders: the outer bean owns a response
 * bean, which owns a credits wrapper, whose list holds one entry per credit movement. The three
 * nested classes are inner, not static, so each instance needs an enclosing one: a CreditBean is
 * made from a CreditsBean, which is made from a response bean, which is made from a
 * QjmTypeDetailBean. Every reference starts null, and all record values are strings.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class QjmTypeDetailBean {

    private getUserScoreListResponseBean get_user_score_list_response;

    public getUserScoreListResponseBean getGet_user_score_list_response() {
        return get_user_score_list_response;
    }

    public void setGet_user_score_list_response(getUserScoreListResponseBean get_user_score_list_response) {
        this.get_user_score_list_response = get_user_score_list_response;
    }

    /**
     * Declared without static, so creating one needs an outer instance, as in outer.new
     * getUserScoreListResponseBean(); the implicit outer reference stays alive as long as this
     * object does.
     */
    public class getUserScoreListResponseBean {

        private String request_id;
        /**
         * Kept as text and set apart from the list, so it need not match the list's size and must
         * be parsed before arithmetic.
         */
        private String total_item;
        private CreditsBean credits;

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public String getTotal_item() {
            return total_item;
        }

        public void setTotal_item(String total_item) {
            this.total_item = total_item;
        }

        public CreditsBean getCredits() {
            return credits;
        }

        public void setCredits(CreditsBean credits) {
            this.credits = credits;
        }

        /**
         * Wraps the list one level deeper; records are reached through getCredits().getCredit(),
         * and either call may return null.
         */
        public class CreditsBean {
            private List<CreditBean> credit;

            public List<CreditBean> getCredit() {
                return credit;
            }

            /**
             * Stores the caller's list reference without copying, so later changes to that list
             * show through getCredit.
             */
            public void setCredit(List<CreditBean> credit) {
                this.credit = credit;
            }

            /**
             * One score movement; fields are private strings with plain accessors and no checks,
             * so values come back exactly as stored.
             */
            public class CreditBean {

                private String create_time;
                private String credit_type;
                private String detail;
                private String expenditure_transfer;
                private String id;
                private String income_transfer;
                private String nick;
                private String related_user_id;
                private String remark;
                /**
                 * Text, not a number; parse it before summing several credits.
                 */
                private String score;
                private String user_id;

                /**
                 * Builds a readable dump of all eleven fields in declaration order, each in single
                 * quotes; null fields print as null, so a record with only id "7" set gives
                 * CreditBean{create_time='null', ..., id='7', ...}.
                 */
                @Override
                public String toString() {
                    return "CreditBean{" +
                            "create_time='" + create_time + '\'' +
                            ", credit_type='" + credit_type + '\'' +
                            ", detail='" + detail + '\'' +
                            ", expenditure_transfer='" + expenditure_transfer + '\'' +
                            ", id='" + id + '\'' +
                            ", income_transfer='" + income_transfer + '\'' +
                            ", nick='" + nick + '\'' +
                            ", related_user_id='" + related_user_id + '\'' +
                            ", remark='" + remark + '\'' +
                            ", score='" + score + '\'' +
                            ", user_id='" + user_id + '\'' +
                            '}';
                }

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public String getCredit_type() {
                    return credit_type;
                }

                public void setCredit_type(String credit_type) {
                    this.credit_type = credit_type;
                }

                public String getDetail() {
                    return detail;
                }

                public void setDetail(String detail) {
                    this.detail = detail;
                }

                public String getExpenditure_transfer() {
                    return expenditure_transfer;
                }

                public void setExpenditure_transfer(String expenditure_transfer) {
                    this.expenditure_transfer = expenditure_transfer;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getIncome_transfer() {
                    return income_transfer;
                }

                public void setIncome_transfer(String income_transfer) {
                    this.income_transfer = income_transfer;
                }

                public String getNick() {
                    return nick;
                }

                public void setNick(String nick) {
                    this.nick = nick;
                }

                public String getRelated_user_id() {
                    return related_user_id;
                }

                public void setRelated_user_id(String related_user_id) {
                    this.related_user_id = related_user_id;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getScore() {
                    return score;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public String getUser_id() {
                    return user_id;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }
            }
        }
    }
}
