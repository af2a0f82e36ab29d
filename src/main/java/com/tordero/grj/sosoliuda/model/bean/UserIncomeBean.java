/*
 * Holds two independent branches: get_income_info wraps one GetIncome summary, and get_user_income
 * reaches a list of QJMIncome entries through UserIncomeList. Every level is a static class with
 * public fields, so each can be null and must be checked while walking down.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class UserIncomeBean {

    public IncomeInfo get_income_info;
    public UserIncomeInfo get_user_income;

    public static class IncomeInfo {

        public GetIncome get_income;
    }

    public static class GetIncome {

        public int income_num;
        public String phone;
        public int step_count;
        public boolean has_income;
        public int is_collect;
    }

    public static class UserIncomeInfo {

        public UserIncomeList user_income_list;
    }

    public static class UserIncomeList {

        public List<QJMIncome> user_income;
    }

    public static class QJMIncome {
        public int get_status;
        public int income_num;
        public String income_type;
        public String income_type_name;
        public int income_type_no;
    }
}
