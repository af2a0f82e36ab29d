/*
 * Reshapes arrays between flat and grid form, for string data and for calendar cells.
 */
package com.tordero.grj.sosoliuda.utils;

import com.tordero.grj.sosoliuda.ui.view.calendar.DPInfo;

public final class DataUtils {

    private DataUtils() { }

    /**
     * Row i copies src[i*column] through src[i*column+column-1]. For example, six items with row 2
     * and column 3 give {{a,b,c},{d,e,f}}, so src must hold at least row*column items.
     */
    public static String[][] arraysConvert(String[] src, int row, int column) {
        String[][] tmp = new String[row][column];
        for (int i = 0; i < row; i++) {
            tmp[i] = new String[column];
            System.arraycopy(src, i * column, tmp[i], 0, column);
        }
        return tmp;
    }

    public static DPInfo[] arraysConvert(DPInfo[][] dp) {
        // The output always has 42 slots and is filled row by row; slots past the grid's cells
        // stay null.
        DPInfo[] dpInfos = new DPInfo[42];
        int index = 0;
        for (int i = 0; i < dp.length; i++) {
            for (int j = 0; j < dp[i].length; j++) {
                dpInfos[index++] = dp[i][j];
            }
        }
        return dpInfos;
    }
}
