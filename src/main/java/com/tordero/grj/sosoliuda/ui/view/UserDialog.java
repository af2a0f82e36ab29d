/*
 * Builds the app's pop-up prompts on one Dialog subclass. Each instance method swaps in a layout
 * resource with setContentView, looks up that layout's views by id, fills in text, wires click
 * listeners and ends with show, so one UserDialog object can be reused for several prompts in
 * turn. The constructor fixes where the window sits: either raised by a screen-scaled offset or
 * centred. Both constructors make the dialog cancelable by back press or an outside touch, and
 * some methods then move or resize the window again. A click leaves a prompt in one of three ways:
 * a built-in listener that only dismisses or navigates, a caller-supplied View.OnClickListener
 * that must dismiss the dialog itself, or an integer code posted on the simple EventBus under a
 * string tag. The static helpers, and showChooseDialog, build a separate Dialog or AlertDialog
 * from an Activity instead of using this instance, and one of them waits for a network reply
 * before showing anything.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.FriendDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.FriendScoreResponse;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse;
import com.tordero.grj.sosoliuda.model.bean.RefundReasonItemBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.RefundReasonAdapter;
import com.tordero.grj.sosoliuda.ui.user.LoginActivity;
import com.tordero.grj.sosoliuda.ui.user.RegisterActivity;
import com.tordero.grj.sosoliuda.utils.DataCleanManager;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

public class UserDialog extends Dialog {
    private int type;
    /**
     * Several handlers cast this context to Activity to finish it or to start another screen.
     * Those paths throw ClassCastException if the dialog was created from a context that is not an
     * Activity.
     */
    private Context mContext;

    /**
     * Public so that code outside this class can reach the list adapter. Only
     * showOrderDialogOfCancelOrder assigns it; showOrderSeleteDialog builds its adapter in a local
     * variable and leaves this field as it was.
     */
    public RefundReasonAdapter refundReasonsAdapter;

    public UserDialog(Context context) {
        // Applies the app's dialog style, then raises the window through moveUp. Every prompt
        // later shown through this instance keeps that offset unless the method changes the window
        // again.
        super(context, R.style.dialog);
        this.mContext = context;
        moveUp();
    }

    /**
     * 居中显示的dialog
     *
     * @param context
     */
    public UserDialog(Context context, int type) {
        // Centred variant: moveUp1 sets only gravity, so the window keeps its default zero y
        // offset instead of the upward shift used by the one-argument constructor.
        super(context, R.style.dialog);
        this.mContext=context;
        moveUp1();
    }
    private void moveUp1() {
        // Uses the same cancel rules as moveUp, so a back press and a touch outside both dismiss
        // prompts built with this constructor.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    /**
     * 将dialog上移
     */
    private void moveUp() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With the default centred gravity, a negative y shifts the window upward.
        // getPercentHeightSize scales the 250 design units to the current screen height, so the
        // lift grows with the screen instead of being a fixed pixel count.
        lp.y = -AutoUtils.getPercentHeightSize(250);
        dialogWindow.setAttributes(lp);
        // Outside-touch and back-press cancelling matter for layouts such as pay_dialog, which
        // have no control of their own to close them.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

    }

    /**
     * 简洁提示dialog
     *
     * @param content 要显示的内容
     */
    public void showTextDialog(String content) {
        // Replaces whatever layout this instance showed before. The lookups below must therefore
        // name ids that exist in text_dialog; a missing id gives null and a NullPointerException
        // on the next call.
        setContentView(R.layout.text_dialog);
        ImageView imageView = (ImageView) findViewById(R.id.close);
        TextView tv_title = (TextView) findViewById(R.id.content);
        tv_title.setText(content);
        // The close icon is the only control, and it only dismisses; the dialog reports nothing
        // back to the caller.
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        show();
    }
    /**
     * 提示dialog
     *
     * @param content 要显示的内容
     */
    public void showOkDialog(String content) {
        // Same shape as showTextDialog, but a text confirm button replaces the close icon; either
        // way the only action is dismiss.
        setContentView(R.layout.text_ok_dialog);
        TextView tv_title = (TextView) findViewById(R.id.content);
        TextView tv_sure = (TextView) findViewById(R.id.tv_sure);
        tv_title.setText(content);
        tv_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        show();
    }
    /**
     * 修改密码dialog
     *
     * @param content 要显示的内容
     */
    public void showModifyPwdDialog(String content, String btnStr) {
        // Both the close icon and the button dismiss and then finish the host Activity, so the
        // user cannot stay on the current screen after this prompt. mContext must be an Activity.
        setContentView(R.layout.single_btn_dialog);
        ImageView closeIv = (ImageView) findViewById(R.id.close);
        TextView loginTv = (TextView) findViewById(R.id.login);
        TextView contentTv = (TextView) findViewById(R.id.content);
        // The content and caption come from the caller; the shared single_btn_dialog layout
        // supplies the rest.
        contentTv.setText(content);
        loginTv.setText(btnStr);
        closeIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                ((Activity)mContext).finish();
            }
        });
        loginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ((Activity)mContext).finish();
            }
        });
        show();
    }

    /**
     * 只有登录键的dialog
     */
    public void showLoginDialog() {
        // Keeps the layout's default content and button text. Only the button finishes the
        // Activity; the close icon just dismisses.
        setContentView(R.layout.single_btn_dialog);
        ImageView closeIv = (ImageView) findViewById(R.id.close);
        TextView loginTv = (TextView) findViewById(R.id.login);
        closeIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        loginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ((Activity) mContext).finish();
            }
        });
        show();
    }
    /**
     * 重置密码dialog
     *
     * @param content 要显示的内容
     */
    public void reSetPwdDialog(String content, String btnStr) {
        // Both controls only dismiss. The navigation lives in the dismiss listener, so every way
        // of closing leads to the login screen: close icon, button, back press or an outside
        // touch.
        setContentView(R.layout.single_btn_dialog);
        ImageView closeIv = (ImageView) findViewById(R.id.close);
        TextView loginTv = (TextView) findViewById(R.id.login);
        TextView contentTv = (TextView) findViewById(R.id.content);
        contentTv.setText(content);
        loginTv.setText(btnStr);
        closeIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        loginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The listener stays registered on this instance. If the same UserDialog is later reused
        // for another prompt, dismissing that prompt also closes the login screens and opens
        // LoginActivity.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                SosoliudaApp.closeLoginActivity();// 关闭现有的并跳转到登录界面
                JumperUtils
                        .JumpTo((Activity) mContext, LoginActivity.class);
            }
        });

        show();
    }
    /**
     * 注册dialog
     */
    public void showRigsterDialog() {
        // The close icon and OK share one listener that only dismisses. Only the register button
        // navigates: it dismisses first, then starts RegisterActivity from the host Activity.
        setContentView(R.layout.register_dialog);
        ImageView closeIv = (ImageView) findViewById(R.id.close);
        TextView okTv = (TextView) findViewById(R.id.ok);
        TextView registerTv = (TextView) findViewById(R.id.register);
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        closeIv.setOnClickListener(onClickListener);
        okTv.setOnClickListener(onClickListener);
        registerTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                JumperUtils
                        .JumpTo((Activity) mContext, RegisterActivity.class);
            }
        });
        show();
    }

    /**
     * 分享的dialog
     *
     * @param content
     * @param listener
     */
    public void showShareDialog(String content, View.OnClickListener listener) {
        // Both buttons receive the same caller listener. It must tell them apart by the clicked
        // view's id (R.id.ok or R.id.register) and dismiss the dialog itself, because nothing here
        // dismisses.
        setContentView(R.layout.share2_dialog);
        TextView textView = (TextView) findViewById(R.id.content);
        textView.setText(content);
        TextView okTv = (TextView) findViewById(R.id.ok);
        TextView registerTv = (TextView) findViewById(R.id.register);
        okTv.setOnClickListener(listener);
        registerTv.setOnClickListener(listener);
        show();
    }

    /**
     * 提示dialog
     *
     * @param content
     * @param listener
     */
    public void showChoiceDialog(String content, View.OnClickListener listener) {
        // The close icon and the cancel button dismiss here. Only the login button reaches the
        // caller's listener, which must dismiss the dialog if it should close.
        setContentView(R.layout.choice_btn_dialog);
        ImageView closeIv = (ImageView) findViewById(R.id.close);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        TextView textView = (TextView) findViewById(R.id.content);
        textView.setText(content);
        TextView cancel = (TextView) findViewById(R.id.cancel);
        TextView login = (TextView) findViewById(R.id.login);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        login.setOnClickListener(listener);
        show();
    }

    /**
     * 提示dialog
     *
     * @param content
     * @param listener
     */
    public void showDoubleDialog(String content, String leftButton,String rightButton,View.OnClickListener listener) {
        // Same layout and wiring as showChoiceDialog, with both button captions supplied by the
        // caller.
        setContentView(R.layout.choice_btn_dialog);
        ImageView closeIv = (ImageView) findViewById(R.id.close);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        TextView textView = (TextView) findViewById(R.id.content);
        textView.setText(content);
        TextView cancel = (TextView) findViewById(R.id.cancel);
        cancel.setText(leftButton);
        TextView login = (TextView) findViewById(R.id.login);
        login.setText(rightButton);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        login.setOnClickListener(listener);
        show();
    }

    /**
     * 提示dialog
     *
     * @param content
     * @param listener1
     * @param listener2
     */
    public void showDoubleDialog(String content, String leftButton, String rightButton, View.OnClickListener listener1, View.OnClickListener listener2) {
        // Unlike the four-argument overload, the left button goes to listener1 instead of
        // dismissing, so both listeners are responsible for closing. Only the close icon dismisses
        // on its own.
        setContentView(R.layout.choice_btn_dialog);
        ImageView closeIv = (ImageView) findViewById(R.id.close);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        TextView textView = (TextView) findViewById(R.id.content);
        textView.setText(content);
        TextView cancel = (TextView) findViewById(R.id.cancel);
        cancel.setText(leftButton);
        TextView login = (TextView) findViewById(R.id.login);
        login.setText(rightButton);
        // listener1 handles the left (cancel) button and listener2 the right (login) button,
        // matching the order of the caption arguments.
        cancel.setOnClickListener(listener1);
        login.setOnClickListener(listener2);
        show();
    }

    /**
     * 分享的dialog
     *
     * @param title
     * @param content
     * @param bt1
     * @param bt2
     * @param listener
     */
    public void showShareDialog(String title, String content, String bt1, String bt2, View.OnClickListener listener) {
        // Adds a title and button captions to the share2_dialog layout used by the two-argument
        // overload. One listener again serves both buttons, with no automatic dismiss.
        setContentView(R.layout.share2_dialog);
        TextView textView = (TextView) findViewById(R.id.content);
        TextView tvtitle = (TextView) findViewById(R.id.dialog_title);
        textView.setText(content);
        tvtitle.setText(title);
        TextView okTv = (TextView) findViewById(R.id.ok);
        TextView registerTv = (TextView) findViewById(R.id.register);
        okTv.setText(bt1);
        registerTv.setText(bt2);
        okTv.setOnClickListener(listener);
        registerTv.setOnClickListener(listener);
        show();
    }

    /**
     * 删除地址dialog
     *
     * @param listener
     */
    public void showDeleteAddressDialog(View.OnClickListener listener) {
        // The confirm button (queding) gets only the caller's listener. The dialog therefore stays
        // open after confirming unless that listener dismisses it.
        setContentView(R.layout.delete_address_dialog);
        ImageView closeIv = (ImageView) findViewById(R.id.close);
        TextView okTv = (TextView) findViewById(R.id.queding);
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        closeIv.setOnClickListener(onClickListener);
        okTv.setOnClickListener(listener);
        show();
    }

    /**
     * 清除缓存
     *
     * @param content
     * @param btnStr
     */
    public void cleanDataDialog(String content, String btnStr) {
        // Reuses single_btn_dialog with caller text. On confirm the dialog closes first, then the
        // clean-up runs.
        setContentView(R.layout.single_btn_dialog);
        ImageView closeIv = (ImageView) findViewById(R.id.close);
        TextView loginTv = (TextView) findViewById(R.id.login);
        TextView contentTv = (TextView) findViewById(R.id.content);
        contentTv.setText(content);
        loginTv.setText(btnStr);
        closeIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        loginTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                // Clears cached data through DataCleanManager with the stored context. The success
                // toast follows unconditionally and does not depend on any result from cleanAll.
                DataCleanManager.cleanAll(mContext);
                ToastUtils.toastShort("清除成功");
            }
        });
        show();

    }

    /**
     * 提示输入验证码
     */
    public void showEditCodeDialog() {
        // The confirm button reuses this same instance: after dismiss, showSingleButtonDialog
        // swaps in single_btn_dialog and shows it again with a fixed message.
        setContentView(R.layout.edit_code_dialog);
        ImageView closeIv = (ImageView) findViewById(R.id.close);
        TextView loginTv = (TextView) findViewById(R.id.sure);
        EditText text = (EditText) findViewById(R.id.content);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        loginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                showSingleButtonDialog("您输入的验证码有误，请重新输入", "确定");
            }
        });
        show();
    }

    /**
     * 提示输入密码
     *
     * @param content
     * @param btnStr
     * @param onClickListener (提交时的监听)
     */
    public void showPasswordDialog(String content, String btnStr, View.OnClickListener onClickListener) {
        // The content text and button caption come from the caller. Only the close icon dismisses
        // here.
        setContentView(R.layout.edit_pwd_dialog);
        ImageView closeIv = (ImageView) findViewById(R.id.close);
        TextView loginTv = (TextView) findViewById(R.id.sure);
        EditText text = (EditText) findViewById(R.id.edit_pwd);
        TextView tvContent = (TextView) findViewById(R.id.content);
        tvContent.setText(content);
        loginTv.setText(btnStr);



        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The submit button goes straight to the caller's listener, which receives the clicked
        // view and must close the dialog itself.
        loginTv.setOnClickListener(onClickListener);
        show();
    }

    /**
     * 群解散的dialog
     *
     * @param strContent
     * @param onClickListener
     */
    public void showGroupDissolveDialog(String strContent, View.OnClickListener onClickListener) {
        // The close icon and the cancel button both dismiss. The dissolve button only calls the
        // caller's listener, so the dialog stays up until that listener closes it.
        setContentView(R.layout.dissolve_dialog);
        ImageView closeIv = (ImageView) findViewById(R.id.close);
        Button cancel = (Button) findViewById(R.id.cancel);
        Button dissolve = (Button) findViewById(R.id.dissolve);
        TextView content = (TextView) findViewById(R.id.content);
        content.setText(strContent);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dissolve.setOnClickListener(onClickListener);
        show();
    }

    /**
     * 只有一个按钮(确定)的dialog
     *
     * @param content
     */
    public void showSingleButtonDialog(String content, String btnStr) {
        // Generic message box: the close icon and the button both just dismiss. showEditCodeDialog
        // calls this on the same instance after dismissing.
        setContentView(R.layout.single_btn_dialog);
        ImageView closeIv = (ImageView) findViewById(R.id.close);
        TextView loginTv = (TextView) findViewById(R.id.login);
        TextView contentTv = (TextView) findViewById(R.id.content);
        contentTv.setText(content);
        loginTv.setText(btnStr);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        loginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        show();
    }

    /**
     * 只有一个按钮(确定)的dialog
     *
     * @param content
     */
    public void showSingleButtonDialog(String content, String btnStr, View.OnClickListener onClickListener) {
        // In this overload the button goes to the caller's listener; only the close icon dismisses
        // on its own.
        setContentView(R.layout.single_btn_dialog);
        ImageView closeIv = (ImageView) findViewById(R.id.close);
        TextView loginTv = (TextView) findViewById(R.id.login);
        TextView contentTv = (TextView) findViewById(R.id.content);
        contentTv.setText(content);
        loginTv.setText(btnStr);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        loginTv.setOnClickListener(onClickListener);
        show();
    }

    /**
     * 发布动态Dialog
     *
     * @param onClickListener
     */
    public void showDynamicPublishDialog(View.OnClickListener onClickListener) {
        // Both publish options share one caller listener. It can branch on the clicked view's id,
        // tv_dynamic_hong_bao or tv_dynamic_normal.
        setContentView(R.layout.dynamic_publish_dialog);
        ImageView closeIv = (ImageView) findViewById(R.id.close);
        TextView tv_dynamic_hong_bao = (TextView) findViewById(R.id.tv_dynamic_hong_bao);
        TextView tv_dynamic_normal = (TextView) findViewById(R.id.tv_dynamic_normal);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_dynamic_hong_bao.setOnClickListener(onClickListener);
        tv_dynamic_normal.setOnClickListener(onClickListener);
        show();
    }

    /**
     * 清理发布记录Dialog
     *
     * @param onClickListener
     */
    public void showClearHistoryRecordDialog(View.OnClickListener onClickListener) {
        // This layout has no close icon. Cancel dismisses, and OK is handed to the caller without
        // dismissing.
        setContentView(R.layout.layout_clear_history_record_dialog);
        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_ok.setOnClickListener(onClickListener);
        show();
    }

    /**
     * 打开照相、照片dialog
     *
     * @param onClickListener1
     * @param onClickListener2
     */
    public void openSetImgDialog(View.OnClickListener onClickListener1, final View.OnClickListener onClickListener2) {
        // Take-photo and choose-photo go to separate caller listeners. Neither path dismisses
        // here; only the close icon does.
        setContentView(R.layout.open_photo_dialog);
        ImageView closeIv = (ImageView) findViewById(R.id.close);
        TextView takePhotoTv = (TextView) findViewById(R.id.take_photo);
        TextView choosePhotoTv = (TextView) findViewById(R.id.choose_photo);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        takePhotoTv.setOnClickListener(onClickListener1);
        choosePhotoTv.setOnClickListener(onClickListener2);
        show();
    }

    /**
     * 绑定手机号码的dialog
     *
     * @param onClickListener1
     * @param onClickListener2
     */
    public void bindMobileExistDialog(View.OnClickListener onClickListener1, View.OnClickListener onClickListener2) {
        // The left and right buttons go to separate caller listeners, which are responsible for
        // closing the dialog; the close icon dismisses.
        setContentView(R.layout.mobile_exist_dialog);
        ImageView closeIv = (ImageView) findViewById(R.id.close);
        TextView leftBtn = (TextView) findViewById(R.id.left_btn);
        TextView rightBtn = (TextView) findViewById(R.id.right_btn);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        leftBtn.setOnClickListener(onClickListener1);
        rightBtn.setOnClickListener(onClickListener2);
        show();
    }

    /**
     * 支付金额成功的dialog
     */
    public void showPayDialog() {
        // No views are wired, so the dialog closes only by back press or an outside touch, both
        // enabled by the constructors.
        setContentView(R.layout.pay_dialog);
        show();
    }
    /**
     * 支付失败的dialog
     */
    public void showPayOfFailureDialog() {
        // Same as showPayDialog(), but with the failure layout; it also closes only by back press
        // or an outside touch.
        setContentView(R.layout.pay_failure_dialog);
        show();
    }

    /**
     * 支付金额成功的dialog
     *
     * @param content
     */
    public void showPayDialog(String content) {
        // Same pay_dialog layout as the no-argument overload, with the tv_pay_sucess text replaced
        // by the caller's content.
        setContentView(R.layout.pay_dialog);
        TextView contentTv = (TextView)     findViewById(R.id.tv_pay_sucess);
        contentTv.setText(content);
        show();
    }


    /**
     * 订单dialog
     *
     * @param content
     */
    public void showOrderDialog(String content,String text, View.OnClickListener listener) {
        // Reuses the delete-address layout, with caller text on the confirm button and in the
        // content. The close icon dismisses; the confirm button only calls the listener.
        setContentView(R.layout.delete_address_dialog);
        ImageView closeIv = (ImageView) findViewById(R.id.close);
        TextView okTv = (TextView) findViewById(R.id.queding);
        TextView tvContent = (TextView) findViewById(R.id.content);
        okTv.setText(text);
        tvContent.setText(content);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        closeIv.setOnClickListener(onClickListener);

        okTv.setOnClickListener(listener);
        show();
    }

    /**
     * 钱包支付dialog
     * @param content
     * @param text
     */
    public void showWalletPayDialog(String content,String text) {
        // Uses the same delete-address layout, but with no caller callback at all.
        setContentView(R.layout.delete_address_dialog);
        ImageView closeIv = (ImageView) findViewById(R.id.close);
        TextView okTv = (TextView) findViewById(R.id.queding);
        TextView tvContent = (TextView) findViewById(R.id.content);
        // INVISIBLE rather than GONE keeps the icon's space in the layout. The confirm button then
        // becomes the only visible control, and it only dismisses; back press still cancels.
        closeIv.setVisibility(View.INVISIBLE);
        okTv.setText(text);
        tvContent.setText(content);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        okTv.setOnClickListener(onClickListener);
        show();
    }


    /**
     * 支付成功dialog
     *
     * @param content
     */
    public void showPaySuccessDialog(String content,String text, View.OnClickListener listener) {
        // The close icon and the confirm button both call the caller's listener. Closing the
        // dialog by either control therefore depends on that listener.
        setContentView(R.layout.delete_address_dialog);
        ImageView closeIv = (ImageView) findViewById(R.id.close);
        TextView okTv = (TextView) findViewById(R.id.queding);
        TextView tvContent = (TextView) findViewById(R.id.content);
        okTv.setText(text);
        tvContent.setText(content);
        closeIv.setOnClickListener(listener);
        okTv.setOnClickListener(listener);
        show();
    }

    /**
     * 订单选中的dialog
     *
     * @param activity
     */
    public void showOrderSeleteDialog(Activity activity, List<RefundReasonItemBean> list, View.OnClickListener listener) {
        // Centres the window and then moves it down by the scaled 80 units (positive y with
        // centred gravity). This overrides any offset set by the constructor.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = AutoUtils.getPercentHeightSize(80);
        dialogWindow.setAttributes(lp);
        setContentView(R.layout.cancel_order_dialog);
        // Hides the yes/no bar, so the dialog shows only the reason list. Choices are reported
        // through the listener handed to the adapter.
        findViewById(R.id.ll_bottom).setVisibility(View.GONE);
        RecyclerView recycler_view_reasons = (RecyclerView) findViewById(R.id.recycler_view_reasons);
        // Tells RecyclerView that adapter changes do not change the list's own size, so item
        // updates do not force a relayout of its parent.
        recycler_view_reasons.setHasFixedSize(true);
        recycler_view_reasons.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(mContext));
        RefundReasonAdapter refundReasonsAdapter = new RefundReasonAdapter(list, activity, listener);
        recycler_view_reasons.setAdapter(refundReasonsAdapter);
        show();
    }

    /**
     * 取消订单dialog
     *
     * @param activity
     */
    public void showOrderDialogOfCancelOrder(Activity activity, List<RefundReasonItemBean> list, View.OnClickListener listener, View.OnClickListener itemListener) {
        // Same positioning and reason list as showOrderSeleteDialog, but the yes/no bar is shown.
        // itemListener goes to the adapter for list rows, listener handles yes, and no just
        // dismisses.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = AutoUtils.getPercentHeightSize(80);
        dialogWindow.setAttributes(lp);
        setContentView(R.layout.cancel_order_dialog);

        RecyclerView recycler_view_reasons = (RecyclerView) findViewById(R.id.recycler_view_reasons);
        // ll_bottom is set VISIBLE explicitly because the same layout is hidden by
        // showOrderSeleteDialog; the method does not rely on the layout's default visibility.
        findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
        TextView tv_yes = (TextView) findViewById(R.id.tv_yes);
        TextView tv_no = (TextView) findViewById(R.id.tv_no);

        //设置列表
        recycler_view_reasons.setHasFixedSize(true);
        recycler_view_reasons.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(mContext));
        // Stored in the public field, so code outside this method, such as the yes listener, can
        // reach the adapter built for this list.
        refundReasonsAdapter = new RefundReasonAdapter(list, activity, itemListener);
        recycler_view_reasons.setAdapter(refundReasonsAdapter);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        tv_no.setOnClickListener(onClickListener);
        tv_yes.setOnClickListener(listener);

        show();
    }

    /**
     * 预售订单询问是否取消弹框
     *
     * @param activity
     */
    public void showAskforCanclePreSellDialog(Activity activity,
                                              View.OnClickListener listener) {
        // Anchors the window to the bottom edge instead of the constructor's position.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        setContentView(R.layout.cancel_presell_order_dialog);

        findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
        TextView tv_yes = (TextView) findViewById(R.id.tv_yes);
        TextView tv_no = (TextView) findViewById(R.id.tv_no);
        ImageView img_cancle = (ImageView) findViewById(R.id.img_close);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        tv_no.setOnClickListener(onClickListener);
        img_cancle.setOnClickListener(onClickListener);
        // Only yes reaches the caller; no and the close image both just dismiss.
        tv_yes.setOnClickListener(listener);

        show();

        // Width, height and decor padding are changed after show(), once the window is on screen.
        // setAttributes applies full width and content height, and zero decor padding removes the
        // style's inset so the sheet spans the screen from edge to edge.
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.getDecorView().setPadding(0,0,0,0);
        dialogWindow.setAttributes(layoutParams);

    }
    /**
     * 订单dialog
     *
     * @param content
     */
    public void showSoosoaPrice(String content,String text, View.OnClickListener listener) {
        setContentView(R.layout.delete_address_dialog);
        // Touch-outside cancel is turned off on this instance and stays off for any later prompt
        // shown through it; back press still cancels. Both controls go to the caller's listener.
        setCanceledOnTouchOutside(false);
        ImageView closeIv = (ImageView) findViewById(R.id.close);
        TextView okTv = (TextView) findViewById(R.id.queding);
        TextView tvContent = (TextView) findViewById(R.id.content);
        okTv.setText(text);
        tvContent.setText(content);
        closeIv.setOnClickListener(listener);
        okTv.setOnClickListener(listener);
        show();
    }

    /**
     * Static: builds its own AlertDialog from the given Activity, requests the friend's details,
     * and shows the dialog only once that data arrives. If the request fails, a toast is shown and
     * no dialog appears. position 0, 1 or 2 picks a rank badge; other values keep the layout's
     * default image.
     */
    public static void showDaShangDialog(final Activity activity, final String userId, final String topDate, int position) {
        LayoutInflater inflater=LayoutInflater.from(activity);
        final LinearLayout layout= (LinearLayout) inflater.inflate(R.layout.friends_send_popupwindow,null);
        final LoadingFrameView loading= (LoadingFrameView) layout.findViewById(R.id.loading_fv);
        loading.setContainerShown(true, 0);
        final SimpleDraweeView user_icon = (SimpleDraweeView) layout.findViewById(R.id.dashang_icon);
        final SimpleDraweeView user_icon1 = (SimpleDraweeView) layout.findViewById(R.id.dashang_icon1);
        final TextView user_name= (TextView) layout.findViewById(R.id.user_name);
        final TextView dashang_step= (TextView) layout.findViewById(R.id.dashang_step);
        final TextView dashang_kilo= (TextView) layout.findViewById(R.id.dashang_kilometer);
        final TextView dashang_cal= (TextView) layout.findViewById(R.id.dashang_cal);
        final TextView dashang_max= (TextView) layout.findViewById(R.id.dashang_max);
        final TextView dashang_left_gold= (TextView) layout.findViewById(R.id.dashang_left_gold);
        final ImageView rank_iv= (ImageView) layout.findViewById(R.id.rank_iv);
        ImageView closeIv = (ImageView) layout.findViewById(R.id.close);
        final EditText editText= (EditText) layout.findViewById(R.id.dashang_edit);
        Button sureButton=(Button)layout.findViewById(R.id.dashang_btn);
        LinearLayout ll_close= (LinearLayout) layout.findViewById(R.id.ll_close);
        // Read from the app cache once, before the request. The maximum shown later is this cached
        // string divided by 10000.
        final String dashangMax = SosoliudaApp.getACache().getAsString("dashang_max");
        switch (position){
            case 0:
                rank_iv.setImageResource(R.drawable.hy_badge_a);
                break;
            case 1:
                rank_iv.setImageResource(R.drawable.hy_badge_b);
                break;
            case 2:
                rank_iv.setImageResource(R.drawable.hy_badge_c);
                break;
            default:
                break;
        }
        // Created now but not shown yet; the network callbacks and all button handlers close over
        // this one instance.
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.dialog).create();

        // The third argument is the current user's id from the same cache; userId and topDate are
        // passed through unchanged.
        ObjectRequest.getInstance().getFriendDetail(userId,topDate,SosoliudaApp.getACache().getAsString("user_id"))
                .subscribe(new HttpSubscriber<FriendDetailResponse>() {
                    @Override
                    public void onNext(FriendDetailResponse friendDetailResponse) {
                        // With no avatar, the default drawable goes into user_icon. With an
                        // avatar, sex "女" loads it into user_icon and any other value into
                        // user_icon1. sex must be non-null in that branch, or equals throws.
                        if (TextUtils.isEmpty(friendDetailResponse.get_friends_details.avatar)) {
                            user_icon.setVisibility(View.VISIBLE);
                            user_icon1.setVisibility(View.GONE);
                            user_icon.setImageResource(R.drawable.wd_n);
                        } else {
                            if(friendDetailResponse.get_friends_details.sex.equals("女")){
                                user_icon.setVisibility(View.VISIBLE);
                                user_icon1.setVisibility(View.GONE);
                                FrescoUtils.loadImage(friendDetailResponse.get_friends_details.avatar, user_icon);
                            }
                            else {
                                user_icon.setVisibility(View.GONE);
                                user_icon1.setVisibility(View.VISIBLE);
                                FrescoUtils.loadImage(friendDetailResponse.get_friends_details.avatar, user_icon1);
                            }
                        }
                        user_name.setText(friendDetailResponse.get_friends_details.nick);
                        dashang_step.setText(friendDetailResponse.get_friends_details.step_count);
                        dashang_kilo.setText(String.valueOf(friendDetailResponse.get_friends_details.distance));
                        dashang_cal.setText(friendDetailResponse.get_friends_details.calorie);
                        if(!TextUtils.isEmpty(dashangMax)){
                            // Integer division: a cached "25000" shows as 2 and "9999" as 0. A
                            // non-numeric cached value throws NumberFormatException inside onNext.
                            dashang_max.setText(""+Integer.valueOf(dashangMax)/10000);
                        }
                        // Stores the returned amount under gold_self in the app cache, then
                        // displays it truncated to an int. For example, "12.9" becomes 12 before
                        // getAllMoneyStr formats it.
                        SosoliudaApp.getACache().put("gold_self",friendDetailResponse.get_friends_details.amount);
                        dashang_left_gold.setText( StringUtils.getAllMoneyStr((int)Double.parseDouble(friendDetailResponse.get_friends_details.amount),false));
                        Window dialogWindow = dialog.getWindow();
                        dialogWindow.setGravity(Gravity.CENTER);
                        // show() comes before setContentView because AlertDialog installs its own
                        // layout when first shown. Setting the window content afterwards replaces
                        // that layout with the inflated reward layout.
                        dialog.show();
                        dialogWindow.setContentView(layout);
                        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its own layout has no text
                        // field. Clearing the flag lets the soft keyboard open for the amount
                        // EditText in the custom layout.
                        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.toastShort("获取数据失败，请稍后重试");
                        // Dismissing a dialog that was never shown does nothing visible; the user
                        // sees only the toast.
                        dialog.dismiss();
                    }
                });
            // The close icon and the ll_close area both just dismiss. They are wired before the
            // request returns but can be tapped only once the dialog is showing.
            closeIv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        ll_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is sent as typed. An empty value shows a toast and sends
                // nothing; other content is not validated here.
                String goldNum=editText.getText().toString().trim();
                if(TextUtils.isEmpty(goldNum)){
                    ToastUtils.toastShort("请输入您要打赏的钱脚忙数量");
                }
                else {
                    ObjectRequest.getInstance().giveFriendsScore(userId,topDate,goldNum)
                            .subscribe(new HttpSubscriber<FriendScoreResponse>() {
                                @Override
                                public void onNext(FriendScoreResponse friendScoreResponse) {
                                    // The server message is toasted whatever the code. Only code
                                    // "0" closes the dialog, so a refused reward leaves it open
                                    // for another try; code must be non-null.
                                    ToastUtils.toastShort(friendScoreResponse.msg);
                                    //打赏成功
                                    if(friendScoreResponse.code.equals("0")){
                                        dialog.dismiss();
                                    }
                                }
                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    // A failed request toasts and closes the dialog, so the user
                                    // must reopen it to try again.
                                    ToastUtils.toastShort("打赏失败，请稍后重试");
                                    dialog.dismiss();
                                }
                            });
                }
            }
        });
    }
    /**
     * 居中、无关闭按钮的单按钮dialog
     *
     */
    public void showStepDialog(String content, String btnStr,View.OnClickListener listener ) {
        // Reuses single_btn_dialog with caller text and leaves the caller's button as the only
        // usable control.
        setContentView(R.layout.single_btn_dialog);
        ImageView closeIv = (ImageView) findViewById(R.id.close);
        TextView loginTv = (TextView) findViewById(R.id.login);
        TextView contentTv = (TextView) findViewById(R.id.content);
        contentTv.setText(content);
        loginTv.setText(btnStr);
        // INVISIBLE keeps the icon's space, so the content stays in place while the close control
        // disappears.
        closeIv.setVisibility(View.INVISIBLE);
        loginTv.setOnClickListener(listener);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;
        // Gravity is reset to centre before showing, in case an earlier prompt on this instance
        // moved the window to a corner or edge.
        dialogWindow.setGravity(Gravity.CENTER);
        show();

    }
    /**
     * 三个按钮共用一个监听的弹框
     */
    public void setStepDialog(String content, String btnStr,String btnStr2,View.OnClickListener listener) {
        // All three controls, including the close icon, share the caller's listener. It must
        // branch on the view id (close, ok, register) and dismiss the dialog itself.
        setContentView(R.layout.register_dialog);
        ImageView closeIv = (ImageView) findViewById(R.id.close);
        TextView okTv = (TextView) findViewById(R.id.ok);
        TextView contentTv = (TextView) findViewById(R.id.content);
        TextView registerTv = (TextView) findViewById(R.id.register);
        contentTv.setText(content);
        okTv.setText(btnStr);
        registerTv.setText(btnStr2);
        closeIv.setOnClickListener(listener);
        okTv.setOnClickListener(listener);
        registerTv.setOnClickListener(listener);
        show();
    }

    /**
     * 领取全健忙达标对话框
     */
    public void showQJMSuccessDialog(String qjmType, int qjmNum) {
        setContentView(R.layout.get_qjm_dialog);
        ImageView closeIv = (ImageView) findViewById(R.id.close);
        TextView okTv = (TextView) findViewById(R.id.queding);
        TextView mQjmType = (TextView) findViewById(R.id.qjm_style);
        TextView mQjmNum = (TextView) findViewById(R.id.qjm_num);
        mQjmType.setText(qjmType);
        // String.valueOf is needed because setText(int) would treat the number as a string
        // resource id.
        mQjmNum.setText(String.valueOf(qjmNum));
        // The close icon and the confirm button share this dismiss-only listener, so the prompt
        // reports nothing back to the caller.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        closeIv.setOnClickListener(onClickListener);
        okTv.setOnClickListener(onClickListener);
        show();
    }


    /**
     * 好友列表分享名片
     *
     * @param name     被分享用户代号
     * @param shareName 要发送的名片名称
     * @param listener
     */
    public void showUserCardDialog(String name, String shareName, View.OnClickListener listener) {
        setContentView(R.layout.share2_dialog);
        TextView textView = (TextView) findViewById(R.id.content);
        TextView title = (TextView) findViewById(R.id.dialog_title);
        title.setText("将名片发送给:" + name);
        // Names longer than 6 characters are cut to the first 6 plus "...": "abcdefgh" shows as
        // [abcdef...], while "abcdef" appears whole. shareName must be non-null.
        if (shareName.length() > 6) {
            textView.setText("确认发送[" + shareName.substring(0, 6) + "...]的名片吗？");
        } else {
            textView.setText("确认发送[" + shareName + "]的名片吗？");
        }
        TextView okTv = (TextView) findViewById(R.id.ok);
        TextView registerTv = (TextView) findViewById(R.id.register);
        // Both buttons share the caller's listener, which decides by view id whether to send and
        // must dismiss the dialog itself.
        okTv.setOnClickListener(listener);
        registerTv.setOnClickListener(listener);
        show();
    }
    /**
     * 右上角弹出的菜单Dialog
     */

    public void showGoodDialog(int menuType) {
        // Pins the window to the top-right corner and lowers it by the scaled 80 units, so it
        // opens as a drop-down menu.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.RIGHT | Gravity.TOP);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = AutoUtils.getPercentHeightSize(80);
        dialogWindow.setAttributes(lp);
        // menuType 0 selects popup_menu_new, which has the extra good_libao entry. Any other value
        // uses popup_menu, and that id is then never looked up.
        if(menuType == 0){
            setContentView(R.layout.popup_menu_new);
        }else {
            setContentView(R.layout.popup_menu);
        }
        AutoLinearLayout homell = (AutoLinearLayout) findViewById(R.id.good_home);
        AutoLinearLayout sharell = (AutoLinearLayout) findViewById(R.id.good_share);
        AutoLinearLayout likell  = (AutoLinearLayout) findViewById(R.id.good_like);
        AutoLinearLayout jilull  = (AutoLinearLayout) findViewById(R.id.good_jilu);
        if(menuType == 0){
            AutoLinearLayout libao = (AutoLinearLayout) findViewById(R.id.good_libao);
            libao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each entry posts an Integer code under the tag good_dialog_click: 1
                    // good_home, 2 good_share, 3 good_like, 4 good_jilu and 5 good_libao.
                    // Subscribers registered for that tag decide what happens.
                    EventBus.getDefault().post(5,"good_dialog_click");
                    dismiss();
                }
            });
        }
        // Resets ToastUtils' click timing when the menu is built. The share entry then posts only
        // if isFastClick reports false.
        ToastUtils.resetTime();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss comes first, so the menu closes even when a fast repeated share click
                // posts nothing.
                dismiss();
                switch (v.getId()) {
                    case R.id.good_home:
                        EventBus.getDefault().post(1,"good_dialog_click");
                        break;
                    case R.id.good_share:
                        if (!ToastUtils.isFastClick()) {
                            EventBus.getDefault().post(2,"good_dialog_click");
                        }
                        break;
                    case R.id.good_like:
                        EventBus.getDefault().post(3,"good_dialog_click");
                        break;
                    case R.id.good_jilu:
                        EventBus.getDefault().post(4,"good_dialog_click");
                        break;
                    default:
                        break;
                }
            }
        };
        homell.setOnClickListener(onClickListener);
        sharell.setOnClickListener(onClickListener);
        likell.setOnClickListener(onClickListener);
        jilull.setOnClickListener(onClickListener);
        show();
    }

    /**
     * 话题更多操作Dialog
     *
     * @param type
     */
    public void showTopicDialog(final int type, final int status) {
        // Positioned like showGoodDialog, but the layout params are applied only after the switch,
        // so the dimAmount changes made for types 5 and 6 take effect too.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.RIGHT | Gravity.TOP);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = AutoUtils.getPercentHeightSize(80);
        setContentView(R.layout.popup_menu_topic);
        AutoLinearLayout topic_share = (AutoLinearLayout) findViewById(R.id.topic_share);
        AutoLinearLayout topic_edit = (AutoLinearLayout) findViewById(R.id.topic_edit);
        AutoLinearLayout topic_delete = (AutoLinearLayout) findViewById(R.id.topic_delete);
        AutoLinearLayout topic_add_child = (AutoLinearLayout) findViewById(R.id.topic_add_child);
        AutoLinearLayout topic_delete_comment = (AutoLinearLayout) findViewById(R.id.topic_delete_comment);
        AutoLinearLayout topic_comment = (AutoLinearLayout) findViewById(R.id.topic_comment);

        TextView tv_share = (TextView) findViewById(R.id.tv_share);
        TextView tv_edit = (TextView) findViewById(R.id.tv_edit);
        TextView tv_delete = (TextView) findViewById(R.id.tv_delete);
        TextView tv_add_child = (TextView) findViewById(R.id.tv_add_child);

        ImageView ivShare = (ImageView) findViewById(R.id.iv_share);
        ImageView iv_edit = (ImageView) findViewById(R.id.iv_edit);
        ImageView iv_delete = (ImageView) findViewById(R.id.iv_delete);
        ImageView ivChild = (ImageView) findViewById(R.id.iv_child);
        AutoLinearLayout linear_root = (AutoLinearLayout) findViewById(R.id.linear_root);
        // type picks the background and visible entries. 1 sets only the background; 2 shows share
        // and add-child; 3 shows share, edit and delete; 4 shows all four; 5 shows edit and delete
        // with white text and no dimming; 6 shows only delete-comment and comment. Any other value
        // sets no background and keeps the layout defaults.
        switch (type) {
            case 1:
                linear_root.setBackgroundResource(R.drawable.qz_popup_01);
                break;
            case 2:
                linear_root.setBackgroundResource(R.drawable.qz_popup2);
                topic_edit.setVisibility(View.GONE);
                topic_delete.setVisibility(View.GONE);
                topic_share.setVisibility(View.VISIBLE);
                topic_add_child.setVisibility(View.VISIBLE);
                break;
            case 3:
                linear_root.setBackgroundResource(R.drawable.qz_popup_03);
                topic_add_child.setVisibility(View.GONE);
                topic_edit.setVisibility(View.VISIBLE);
                topic_delete.setVisibility(View.VISIBLE);
                topic_share.setVisibility(View.VISIBLE);
                break;
            case 4:
                topic_add_child.setVisibility(View.VISIBLE);
                topic_edit.setVisibility(View.VISIBLE);
                topic_delete.setVisibility(View.VISIBLE);
                topic_share.setVisibility(View.VISIBLE);
                linear_root.setBackgroundResource(R.drawable.good_popup);
                break;
            case 5:
                linear_root.setBackgroundResource(R.drawable.icon_246_71);
                topic_edit.setVisibility(View.VISIBLE);
                topic_delete.setVisibility(View.VISIBLE);
                topic_share.setVisibility(View.GONE);
                topic_add_child.setVisibility(View.GONE);
                iv_delete.setVisibility(View.GONE);
                iv_edit.setVisibility(View.GONE);
                tv_share.setTextColor(Color.WHITE);
                tv_edit.setTextColor(Color.WHITE);
                tv_delete.setTextColor(Color.WHITE);
                tv_add_child.setTextColor(Color.WHITE);
                // dimAmount 0 leaves the screen behind undimmed. It is a field on lp and reaches
                // the window only through setAttributes further down.
                lp.dimAmount=0f;
                break;
            case 6:
                linear_root.setBackgroundResource(R.drawable.icon_246_71);
                topic_edit.setVisibility(View.GONE);
                topic_delete.setVisibility(View.GONE);
                topic_share.setVisibility(View.GONE);
                topic_add_child.setVisibility(View.GONE);
                topic_delete_comment.setVisibility(View.VISIBLE);
                topic_comment.setVisibility(View.VISIBLE);
                tv_share.setTextColor(Color.WHITE);
                tv_edit.setTextColor(Color.WHITE);
                tv_delete.setTextColor(Color.WHITE);
                tv_add_child.setTextColor(Color.WHITE);
                lp.dimAmount=0f;
                break;
        }
        ToastUtils.resetTime();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                switch (v.getId()) {
                    case R.id.topic_share:
                        // status 1 routes share and add-child to the topic_more tag; any other
                        // status uses topic_more_type, which every other entry uses. Codes: 1
                        // share, 2 edit, 3 delete, 4 add child, 5 delete comment, 6 comment.
                        if (status == 1) {
                            EventBus.getDefault().post(1,"topic_more");
                        }else {
                            EventBus.getDefault().post(1,"topic_more_type");
                        }
                        break;
                    case R.id.topic_edit:
                        // Edit is the one entry guarded by isFastClick, after the resetTime call
                        // above.
                        if (!ToastUtils.isFastClick()) {
                            EventBus.getDefault().post(2,"topic_more_type");
                        }
                        break;
                    case R.id.topic_delete:

                        // For type 6 a delete click posts nothing; in that state topic_delete is
                        // also hidden.
                        if(type != 6){
                            EventBus.getDefault().post(3,"topic_more_type");
                        }
                        break;
                    case R.id.topic_add_child:
                        if (status == 1) {
                            EventBus.getDefault().post(4,"topic_more");
                        }else {
                            EventBus.getDefault().post(4,"topic_more_type");
                        }
                        break;
                    case R.id.topic_delete_comment:
                        EventBus.getDefault().post(5,"topic_more_type");
                        break;
                    case R.id.topic_comment:
                        EventBus.getDefault().post(6,"topic_more_type");
                        break;
                    default:
                        break;
                }
            }
        };
        topic_share.setOnClickListener(onClickListener);
        topic_edit.setOnClickListener(onClickListener);
        topic_delete.setOnClickListener(onClickListener);
        topic_add_child.setOnClickListener(onClickListener);
        topic_delete_comment.setOnClickListener(onClickListener);
        topic_comment.setOnClickListener(onClickListener);
        // Applied after the switch so that the y offset and any dimAmount set above reach the
        // window before show.
        dialogWindow.setAttributes(lp);
        show();

    }
    /**
     * Reduced topic menu: type 1 shows edit and delete, type 2 shows delete-comment and comment,
     * and other values keep the layout defaults. It posts the same codes as showTopicDialog, but
     * always under topic_more_type, with no status-based tag.
     */
    public void showTopicDialog2(int type ){
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.RIGHT | Gravity.TOP);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = AutoUtils.getPercentHeightSize(80);
        // Set before the setAttributes call below, so this menu never dims the screen behind it.
        lp.dimAmount=0f;

        setContentView(R.layout.popup_menu_topic2);
        AutoLinearLayout topic_edit = (AutoLinearLayout) findViewById(R.id.topic_edit);
        AutoLinearLayout topic_delete = (AutoLinearLayout) findViewById(R.id.topic_delete);
        AutoLinearLayout topic_delete_comment = (AutoLinearLayout) findViewById(R.id.topic_delete_comment);
        AutoLinearLayout topic_comment = (AutoLinearLayout) findViewById(R.id.topic_comment);
        TextView tvEdit = (TextView) findViewById(R.id.tv_edit);
        TextView tvDelete = (TextView) findViewById(R.id.tv_delete);
        AutoLinearLayout linear_root = (AutoLinearLayout) findViewById(R.id.linear_root);
        linear_root.setBackgroundResource(R.drawable.icon_246_71);
        switch (type) {
            case 1://贴主
                topic_edit.setVisibility(View.VISIBLE);
                topic_delete.setVisibility(View.VISIBLE);
                topic_delete_comment.setVisibility(View.GONE);
                topic_comment.setVisibility(View.GONE);
                break;
            case 2://评论人
                topic_edit.setVisibility(View.GONE);
                topic_delete.setVisibility(View.GONE);
                topic_delete_comment.setVisibility(View.VISIBLE);
                topic_comment.setVisibility(View.VISIBLE);
                break;
        }
        ToastUtils.resetTime();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                switch (v.getId()) {
                    case R.id.topic_edit:
                        // As in showTopicDialog, only edit is guarded against fast repeated
                        // clicks; the menu is dismissed either way.
                        if (!ToastUtils.isFastClick()) {
                            EventBus.getDefault().post(2,"topic_more_type");
                        }
                        break;
                    case R.id.topic_delete:
                        EventBus.getDefault().post(3,"topic_more_type");
                        break;
                    case R.id.topic_delete_comment:
                        EventBus.getDefault().post(5,"topic_more_type");
                        break;
                    case R.id.topic_comment:
                        EventBus.getDefault().post(6,"topic_more_type");
                        break;

                }

            }
        };
        topic_edit.setOnClickListener(onClickListener);
        topic_delete.setOnClickListener(onClickListener);
        topic_delete_comment.setOnClickListener(onClickListener);
        topic_comment.setOnClickListener(onClickListener);
        dialogWindow.setAttributes(lp);
        show();
    }
    /**
     * Same layout and visibility rules as the one-argument overload, but all four entries go to
     * the caller's listener instead of EventBus, and nothing here dismisses.
     */
    public void showTopicDialog2(int type ,View.OnClickListener onClickListener){
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.RIGHT | Gravity.TOP);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = AutoUtils.getPercentHeightSize(80);
        lp.dimAmount=0f;

        setContentView(R.layout.popup_menu_topic2);
        AutoLinearLayout topic_edit = (AutoLinearLayout) findViewById(R.id.topic_edit);
        AutoLinearLayout topic_delete = (AutoLinearLayout) findViewById(R.id.topic_delete);
        AutoLinearLayout topic_delete_comment = (AutoLinearLayout) findViewById(R.id.topic_delete_comment);
        AutoLinearLayout topic_comment = (AutoLinearLayout) findViewById(R.id.topic_comment);
        TextView tvEdit = (TextView) findViewById(R.id.tv_edit);
        TextView tvDelete = (TextView) findViewById(R.id.tv_delete);
        AutoLinearLayout linear_root = (AutoLinearLayout) findViewById(R.id.linear_root);
        linear_root.setBackgroundResource(R.drawable.icon_246_71);
        switch (type) {
            case 1://贴主
                topic_edit.setVisibility(View.VISIBLE);
                topic_delete.setVisibility(View.VISIBLE);
                topic_delete_comment.setVisibility(View.GONE);
                topic_comment.setVisibility(View.GONE);
                break;
            case 2://评论人
                topic_edit.setVisibility(View.GONE);
                topic_delete.setVisibility(View.GONE);
                topic_delete_comment.setVisibility(View.VISIBLE);
                topic_comment.setVisibility(View.VISIBLE);
                break;
        }
        ToastUtils.resetTime();
        topic_edit.setOnClickListener(onClickListener);
        topic_delete.setOnClickListener(onClickListener);
        topic_delete_comment.setOnClickListener(onClickListener);
        topic_comment.setOnClickListener(onClickListener);
        dialogWindow.setAttributes(lp);
        show();
    }

    /**
     * 提示dialog
     *
     * @param content
     * @param btnStr
     */
    public void hintDialog(String content, String btnStr) {
        // Both controls only dismiss, exactly as in showSingleButtonDialog(content, btnStr).
        setContentView(R.layout.single_btn_dialog);
        ImageView closeIv = (ImageView) findViewById(R.id.close);
        TextView loginTv = (TextView) findViewById(R.id.login);
        TextView contentTv = (TextView) findViewById(R.id.content);
        contentTv.setText(content);
        loginTv.setText(btnStr);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        loginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        show();
    }
    /**
     * The button goes to the caller's listener; only the close icon dismisses.
     */
    public void hintDialog2(String content, String btnStr, View.OnClickListener listener) {
        setContentView(R.layout.single_btn_dialog);
        ImageView closeIv = (ImageView) findViewById(R.id.close);
        TextView loginTv = (TextView) findViewById(R.id.login);
        TextView contentTv = (TextView) findViewById(R.id.content);
        contentTv.setText(content);
        loginTv.setText(btnStr);
        closeIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        loginTv.setOnClickListener(listener);
        show();
    }
    /*
	底部弹出的三按钮选择对话框
	 */
    public static void showDialog(final Activity context) {

        // 拿到inflater
        View view = LayoutInflater.from(context).inflate(
                R.layout.photo_choose_dialog, null);

        // Static helper for a bottom sheet built on a new Dialog with transparentFrameWindowStyle,
        // independent of any UserDialog instance.
        Button getMoney = (Button) view.findViewById(R.id.btn_get);
        Button sendMOney = (Button) view.findViewById(R.id.btn_send);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);

        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        // MATCH_PARENT width in the content params makes the inflated view fill the dialog
        // horizontally.
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // y is set to the full display height, which pushes the window to the bottom of the
        // screen, where it sits wrapped to its content.
        wl.y = context.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three buttons post 0, 1 and 2 under CHECK_MONEY_LIST, cancel included. Each
                // one dismisses after posting.
                EventBus.getDefault().post(0,"CHECK_MONEY_LIST");
                dialog.dismiss();
            }
        });
        sendMOney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(1,"CHECK_MONEY_LIST");
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(2,"CHECK_MONEY_LIST");
                dialog.dismiss();
            }
        });

        // The edited attributes are handed to the dialog before show, so it opens at the bottom at
        // full width, and an outside touch cancels it.
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
    /**
     * Same bottom-sheet mechanics as showDialog, with two choices posting 0 (al_chat) and 1
     * (al_delete) under CHOOSE_USER_OPERATE.
     */
    public static void showUserDialog(final Activity context) {

        // 拿到inflater
        View view = LayoutInflater.from(context).inflate(
                R.layout.user_choose_dialog, null);
        AutoLinearLayout al_chat = (AutoLinearLayout) view.findViewById(R.id.al_chat);
        AutoLinearLayout al_delete = (AutoLinearLayout) view.findViewById(R.id.al_delete);

        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = context.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        al_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(0,"CHOOSE_USER_OPERATE");
                dialog.dismiss();
            }
        });
        al_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(1,"CHOOSE_USER_OPERATE");
                dialog.dismiss();
            }
        });

        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
    /**
     * An instance method, but it builds and shows a separate Dialog like the static helpers. The
     * three captions come from the caller.
     */
    public void showChooseDialog(final Activity context, String getStr,String sendStr,String cancel) {

        // 拿到inflater
        View view = LayoutInflater.from(context).inflate(
                R.layout.photo_choose_dialog, null);

        Button getMoney = (Button) view.findViewById(R.id.btn_get);
        // Concatenating with "" means a null argument is shown as the word null.
        getMoney.setText(""+getStr);
        Button sendMOney = (Button) view.findViewById(R.id.btn_send);
        sendMOney.setText(""+sendStr);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnCancel.setText(""+cancel);

        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = context.getWindowManager().getDefaultDisplay().getHeight();

        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts 0, 1 and 2 under QRCODE_ITEM_CHANGE, one per button, and every button
                // dismisses afterwards.
                EventBus.getDefault().post(0,"QRCODE_ITEM_CHANGE");
                dialog.dismiss();
            }
        });
        sendMOney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(1,"QRCODE_ITEM_CHANGE");
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(2,"QRCODE_ITEM_CHANGE");
                dialog.dismiss();
            }
        });


        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Reads three bundle entries: friend_bean (a Parcelable friend record, which must be present
     * or the field reads throw), goodsName and order_price. Both buttons share the caller's
     * listener.
     */
    public void showAgentPayMsgDialog(Bundle bundle, View.OnClickListener listener) {
        setContentView(R.layout.dialog_agent_pay_msg_tip);

        MyFriendListResponse.GetFriendsListResponseBean.FriendsesBean.FriendsBean friendsBean =
                bundle.getParcelable("friend_bean");
        TextView userName = (TextView) findViewById(R.id.user_name);
        TextView userId = (TextView) findViewById(R.id.user_id);

        SimpleDraweeView userIcon = (SimpleDraweeView) findViewById(R.id.user_icon);
        SimpleDraweeView userIcon1 = (SimpleDraweeView) findViewById(R.id.user_icon1);

        String realname = friendsBean.realname;
        // An empty or null real name falls back to "溜友". An empty or null nick clears the id line.
        if (TextUtils.isEmpty(realname)) {
            userName.setText("溜友");
        } else {
            userName.setText(realname);
        }
        String userid = friendsBean.nick;
        if (TextUtils.isEmpty(userid)) {
            userId.setText("");
        } else {
            userId.setText(userid);
        }
        // With no avatar, the local default image goes into user_icon1. Otherwise "女" or "F"
        // selects user_icon, and anything else, null included, selects user_icon1.
        if (TextUtils.isEmpty(friendsBean.avatar)) {
            userIcon.setVisibility(View.GONE);
            userIcon1.setVisibility(View.VISIBLE);
            FrescoUtils.loadLocalImage(R.drawable.wd_n, userIcon1);
        } else {
            if ("女".equals(friendsBean.sex)||"F".equals(friendsBean.sex)) {
                userIcon.setVisibility(View.VISIBLE);
                userIcon1.setVisibility(View.GONE);
                FrescoUtils.loadImage(friendsBean.avatar, userIcon);
            } else {
                userIcon.setVisibility(View.GONE);
                userIcon1.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(friendsBean.avatar, userIcon1);
            }
        }

        // 商品名称
        List<String> goodsName = bundle.getStringArrayList("goodsName");
        // 价格
        String price = bundle.getString("order_price");

        TextView tvGoodsName = (TextView) findViewById(R.id.tv_goods_name);
        TextView tvOrderPrice = (TextView) findViewById(R.id.tv_order_price);

        // Product label: a missing or empty list leaves the literal text "null". One name shows as
        // is; two or more show the first name followed by "等", so [A, B, C] gives "A等".
        String pName = "null";
        if (goodsName != null && goodsName.size() > 0) {
            pName = goodsName.get(0);
                if (goodsName.size()>1){
                    pName = pName+"等";
                }
        }
        tvGoodsName.setText(pName);
        // A missing price shows nothing. Otherwise the price is parsed as a float and formatted
        // with the 0.00 pattern after a ¥ sign; a non-numeric string throws NumberFormatException.
        tvOrderPrice.setText(
                TextUtils.isEmpty(price)?
                        "":"¥"+ DateUtil.getObjToString(Float.parseFloat(price),"0.00"));

        TextView okTv = (TextView) findViewById(R.id.ok);
        TextView cancelTv = (TextView) findViewById(R.id.cancel);
        okTv.setOnClickListener(listener);
        cancelTv.setOnClickListener(listener);
        show();
    }

    public void showCampaingnSingleButtonDialog(String content, String btnStr, View.OnClickListener onClickListener) {
        setContentView(R.layout.single_btn_campaingn_dialog);
        TextView loginTv = (TextView) findViewById(R.id.login);

        // Splits content at the fixed offsets 12, 25 and 39 into four lines, so a 45-character
        // text gives pieces of 12, 13, 14 and 6 characters. Content shorter than 39 characters
        // makes substring throw StringIndexOutOfBoundsException.
        String content1 =  content.substring(0,12);
        String content2 =  content.substring(12,25);
        String content3 =  content.substring(25,39);
        String content4 =  content.substring(39);
        TextView contentTv1 = (TextView) findViewById(R.id.content1);
        contentTv1.setText(content1);
        TextView contentTv2 = (TextView) findViewById(R.id.content2);
        contentTv2.setText(content2);
        TextView contentTv3 = (TextView) findViewById(R.id.content3);
        contentTv3.setText(content3);
        TextView contentTv4 = (TextView) findViewById(R.id.content4);
        contentTv4.setText(content4);
        loginTv.setText(btnStr);
        // This layout has no close icon, so the caller's listener is the only control and must
        // dismiss; back press still cancels.
        loginTv.setOnClickListener(onClickListener);
        show();
    }
}
