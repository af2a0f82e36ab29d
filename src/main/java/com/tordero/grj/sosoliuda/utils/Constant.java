package com.tordero.grj.sosoliuda.utils;

/**
 * description 公共常量
 */
public class Constant {

    /** Extra key of the main category id. */
    public static final String MAIN_ITEM_ID = "main_item_id";

    /** Chat accounts of the system itself: their conversations take no input. */
    public static final String[] sysAccounts = {"system"};

    public static class StepQjmDaily {
        /**
         * The income/expenditure type flags shown in the six daily rows, in row order; each is the
         * code FontUtils names (0 计步, 2 邀请, 8 通兑, 1 签到, 3 朋友打赏, 9 返余).
         */
        public static final String[] stepQjmDaily = {"0", "2", "8", "1", "3", "9"};
    }
}
