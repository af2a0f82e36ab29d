/*
 * Nests a score total, a list of days, per-day score types and the individual score entries under
 * each type.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class ScoreListBean {

    public String score;
    public List<DayList> daylist;

    /**
     * DayList, ScoreTypeList and ScoreList are inner, not static, classes. Each instance therefore
     * needs an enclosing instance and cannot be built with a plain new from outside it.
     */
    public class DayList {

        public String day;
        public int dayscore;
        public List<ScoreTypeList> scoretypelist;

        public class ScoreTypeList {

            public int scoretype;
            public int index;
            public int sumscoretype;
            public List<ScoreList> scorelist;

            public class ScoreList {

                public String details;
                public int scoretype;
                public String date;
                public String recorddatetime;
                public int score;
            }

        }
    }
}
