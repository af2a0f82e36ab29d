/*
 * Builds an AlertDialog with a custom layout that has a title, a message and confirm/cancel
 * buttons, and reports the chosen button to a callback. CommonDialogBuilder collects the context,
 * the texts and the button type, and create() hands it to the private constructor, which inflates
 * view_dialog and looks up its child views. The first show() fills those views from the builder,
 * wires the click listeners and creates the dialog. Later calls only show that same dialog again.
 */
package com.tordero.grj.sosoliuda.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;

/**
 * @class CommonDialog.java
 * @role 对话框控制
 */
public class CommonDialog {
    /**
     * Type value that hides the cancel button and the divider; any other type, including the
     * builder's default 0, keeps both buttons.
     */
    public static final int ONE_BUTTON = 1;
    private TextView title;
    private TextView content;
    private TextView confirm;
    private TextView cancle;
    private final ImageView iv_cancle;
    private final View devider;
    private final RelativeLayout rlTitle;
    private final View titleLine;
    private AlertDialog dialog;
    private View view;
    private CommonDialogBuilder config;

    /**
     * Reachable only through CommonDialogBuilder.create(); the layout is inflated once here, so
     * each CommonDialog owns one view tree that is reused on every show.
     */
    private CommonDialog(CommonDialogBuilder config) {
        this.config = config;
        view = View.inflate(config.context, R.layout.view_dialog, null);
        title = (TextView) view.findViewById(R.id.dialog_title);
        content = (TextView) view.findViewById(R.id.dialog_content);
        confirm = (TextView) view.findViewById(R.id.dialog_confirm);
        cancle = (TextView) view.findViewById(R.id.dialog_cancle);
        iv_cancle = (ImageView) view.findViewById(R.id.iv_cancle);
        devider = view.findViewById(R.id.dialog_devider);
        rlTitle = (RelativeLayout) view.findViewById(R.id.rl_title);
        titleLine = view.findViewById(R.id.title_line);
    }

    /**
     * @param onDialogChoseListener
     * @usage 显示 有按钮的Dialog
     */
    public void show(OnDialogChoseListener onDialogChoseListener) {
        // The title bar and its line are made visible on every call, whatever state the view was
        // left in.
        titleLine.setVisibility(View.VISIBLE);
        rlTitle.setVisibility(View.VISIBLE);
        // dialog is null only before the first show, so setView runs once; a listener passed on a
        // later call is never attached.
        if (dialog == null) {
            setView(onDialogChoseListener);
            AlertDialog.Builder builder = new AlertDialog.Builder(config.context);
            dialog = builder.create();
            // Tapping outside dismisses the dialog without calling the listener.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            // The content view is set on the window after show(), replacing the AlertDialog's own
            // layout, and the window background is made transparent so only the inflated view is
            // drawn.
            dialog.getWindow().setContentView(view);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            dialog.show();
        }
    }

    /**
     * Copies each non-empty builder text into its view; a null or empty text leaves the layout's
     * default text. The click handlers read the dialog field, which show() assigns right after
     * this method returns and before any click can arrive.
     */
    private void setView(OnDialogChoseListener onDialogChoseListener) {
        if (config != null) {
            if (config.type == ONE_BUTTON) {//只有一个按钮
                devider.setVisibility(View.GONE);//分割线必须隐藏
                cancle.setVisibility(View.GONE);//并且隐藏取消按钮
            }

            if (!TextUtils.isEmpty(config.confrim)) {//设置确定按钮
                confirm.setText(config.confrim);
            }

            if (!TextUtils.isEmpty(config.cancle)) {//设置取消按钮
                cancle.setText(config.cancle);
            }

            if (!TextUtils.isEmpty(config.title)) {
                title.setText(config.title);
            }

            if (!TextUtils.isEmpty(config.content)) {
                content.setText(config.content);
            }

            // The close icon dismisses without notifying the listener, the same as tapping
            // outside.
            iv_cancle.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // Confirm reports true and then dismisses; cancel reports false. The listener is
            // called without a null check, so it must be non-null for these buttons.
            confirm.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    onDialogChoseListener.isConfirm(true);
                    dialog.dismiss();
                }
            });
            cancle.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    onDialogChoseListener.isConfirm(false);
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * @class OnDialogChoseListener
     * @role 选择的回调
     */
    public interface OnDialogChoseListener {
        /**
         * Receives true for confirm and false for cancel; it is not called for the close icon or
         * for outside taps.
         */
        void isConfirm(boolean confirm);
    }

    /**
     * Each fluent setter stores one value and returns this; unset texts stay null and type stays
     * 0.
     */
    public static class CommonDialogBuilder {
        private Context context;
        private String title;
        private String content;
        private String confrim;
        private String cancle;
        private int type;

        public CommonDialogBuilder(Context context) {
            this.context = context;
        }

        public CommonDialogBuilder title(String title) {
            this.title = title;
            return this;
        }

        public CommonDialogBuilder content(String content) {
            this.content = content;
            return this;
        }

        public CommonDialogBuilder confrim(String confrim) {
            this.confrim = confrim;
            return this;
        }

        public CommonDialogBuilder cancle(String cancle) {
            this.cancle = cancle;
            return this;
        }

        /**
         * @param type 按钮的类型
         */
        public CommonDialogBuilder type(int type) {
            this.type = type;
            return this;
        }

        /**
         * Each call builds a new, not yet shown dialog from the builder's current values.
         */
        public CommonDialog create() {
            return new CommonDialog(this);
        }

    }

}
