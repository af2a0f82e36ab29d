/*
 * Plain data holder for a calendar reply: a top-level object with a registration date and four
 * wrapper objects. Each wrapper holds one list: daily step counts, diary entries, activities or
 * sign-in records. Every class here implements Serializable, so a whole instance can go through
 * Java object serialization provided the List implementations placed in it are serializable too.
 * No class has behavior, so every field starts null or zero until a caller fills it.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;

public class CalenderStepsResponse implements Serializable{

    public CalendarStepList calenderlist;
    public String registrationdate;
    public DiaryList diary_list;
    public ActivityList activity_list;
    public SignRecords sign_in_records;

    public static class CalendarStepList implements Serializable {

        public List<CalendarStep> calender;
    }

    public static class CalendarStep implements Serializable {

        public String calenderday;
        /**
         * stepcount is an int, so a missing value reads as 0, not null.
         */
        public int stepcount;
    }


    public static class DiaryList implements Serializable {

        public List<Diary> diary;
    }

    public static class Diary implements Serializable {

        public String diarydate;
        public int id;
        public String title;
        public String imgurl;
        public String content;
    }

    public static class ActivityList implements Serializable {

        public List<Active> activity;
    }


    public static class Active implements Serializable {
        /**
         * isway :是否登记过
         */

        public String icon;
        public String about;
        public String externallinks;
        public String calenderstartday;
        public String calenderendday;
        public int isway;
        public String goods_id;
        public String sign_in_time;
    }



    public static class SignRecords implements Serializable {

        public List<SignRecord> sign_in_record;
    }


    public static class SignRecord implements Serializable {

        public int id;
        public int user_id;
        public String username;
        public String sign_in_time;
        public String device_address;
        public int score;
    }
}
