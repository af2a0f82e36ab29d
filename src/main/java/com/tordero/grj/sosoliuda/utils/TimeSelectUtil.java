/*
 * Builds an AlertDialog with two DatePickers stacked vertically, both starting at the same day.
 * Clicks and key presses are forwarded to onDialogClick, which is read at event time and so can be
 * set any time before the user acts. With no listener set, button clicks do nothing beyond closing
 * the dialog, and key presses get default handling.
 */
package com.tordero.grj.sosoliuda.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.util.Locale;

/**
 * description 选择起止日期的对话框：两个日期都从传入的时间（yyyyMMddHHmmss）开始，
 * 确定时以两个"yyyy-MM-dd"回调setOnqueding(开始, 结束)，取消时回调setOnquxiao
 */
public class TimeSelectUtil {

    private final AlertDialog dialog;
    private final DatePicker startPicker;
    private final DatePicker endPicker;
    private OnDialogClick onDialogClick;

    public TimeSelectUtil(Context context, String time) {
        // time needs at least eight leading digits; a shorter or non-numeric string throws when
        // the dialog is built.
        int year = Integer.parseInt(time.substring(0, 4));
        // DatePicker months are 0-based, so month digits 03 become 2 here; format adds the 1 back
        // and writes 03.
        int month = Integer.parseInt(time.substring(4, 6)) - 1;
        int day = Integer.parseInt(time.substring(6, 8));
        startPicker = new DatePicker(context);
        endPicker = new DatePicker(context);
        startPicker.updateDate(year, month, day);
        endPicker.updateDate(year, month, day);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(startPicker);
        layout.addView(endPicker);
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (onDialogClick != null) {
                            onDialogClick.setOnqueding(format(startPicker), format(endPicker));
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (onDialogClick != null) {
                            // The cancel callback always receives null.
                            onDialogClick.setOnquxiao(null);
                        }
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                        // Returns false when no listener is set, so the dialog's own key handling,
                        // such as Back closing it, still runs.
                        return onDialogClick != null && onDialogClick.onKeyDown(keyCode, event, null);
                    }
                })
                .create();
    }

    private static String format(DatePicker picker) {
        // Locale.US keeps the digits ASCII whatever the device language, giving zero-padded
        // yyyy-MM-dd.
        return String.format(Locale.US, "%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
    }

    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    public void show() {
        dialog.show();
    }
}
