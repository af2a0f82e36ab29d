/*
 * Shows a centered daily sign-in dialog with the consecutive-day count, the reward for the next
 * sign-in and a sign button. init() sizes the window and wires the clicks, then setView(false)
 * draws the not-yet-signed state. A button press calls setSign(), which sends the request through
 * BaseDialog.subscribe. On a positive current_sign_in it posts an EventBus event, updates
 * continue_day and next_sign_in and redraws with setView(true), which greys out and disables the
 * button. Key events are consumed, so the close image is the only way the dialog dismisses itself.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.base.BaseDialog;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import org.simple.eventbus.EventBus;

public class SignDialog extends BaseDialog implements DialogInterface.OnKeyListener{

    @BindView(R.id.dialog_sign_tv1)
    TextView dialogSignTv1;
    @BindView(R.id.dialog_sign_tv2)
    TextView dialogSignTv2;
    @BindView(R.id.dialog_sign_bt)
    TextView dialogSignBt;
    @BindView(R.id.dialog_sign_iv)
    ImageView dialogSignIv;
    public int next_sign_in ,continue_day ;
    public MainActivity mainActivity ;

    /**
     * The context is cast to MainActivity, so any other context throws ClassCastException; the
     * activity is later passed to HttpSubscriber.
     */
    public SignDialog(Context context,int contin,int next) {
        super(context);
        mainActivity = (MainActivity) context;
        continue_day = contin ;
        next_sign_in = next ;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sign;
    }

    @Override
    protected void init() {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        // The window width is taken from the background drawable's intrinsic width, so the dialog
        // matches its artwork size, while the height follows the content.
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.dialog_sign_bg);
        lp.width = drawable.getIntrinsicWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity= Gravity.CENTER; //设置对话框位置

        dialogWindow.setAttributes(lp);

        dialogSignBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick filters rapid repeated taps, so a double tap sends only one sign-in
                // request.
                if (!ToastUtils.isFastClick()) {
                    setSign();
                }
            }
        });

        dialogSignIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Registering onKey, which always returns true, consumes every key including back.
        setOnKeyListener(this);
        setView(false);
    }

    /**
     * Rebuilds all text and the button state from continue_day, next_sign_in and isSign, so it
     * must be called again after these fields change. For example, continue_day 3 places
     * "<h2>3</h2>" into the first template and Html.fromHtml renders it as a heading. When
     * continue_day is 0 or less, a separate string without a count is shown.
     */
    public void setView(boolean isSign){
        if(continue_day>0){
            dialogSignTv1.setText(Html.fromHtml(ResourcesUtils.getString(R.string.dialog_sign_tv1,"<h2>"+continue_day+"</h2>")));
        }else {
            dialogSignTv1.setText(ResourcesUtils.getString(R.string.dialog_sign_tv4));
        }
        dialogSignTv2.setText(Html.fromHtml(ResourcesUtils.getString(R.string.dialog_sign_tv2,isSign?"明日":"今日","<h2>"+next_sign_in+"</h2>")));
        dialogSignBt.setBackgroundResource(isSign?R.drawable.dialog_sign_btn2:R.drawable.dialog_sign_btn);
        dialogSignBt.setText(isSign?R.string.dialog_sign_tv5:R.string.dialog_sign_tv3);
        dialogSignBt.setTextColor(ResourcesUtils.getColor(isSign?R.color.ca3a3a3:R.color.cfd621e));
        // After a sign-in the button is disabled, which blocks further requests until a new dialog
        // is shown.
        dialogSignBt.setEnabled(isSign?false:true);

    }

    public void setSign(){
        subscribe(StringRequest.getInstance().userSign(), new HttpSubscriber<UserResponse>(mainActivity, true) {
            @Override
            public void onNext(UserResponse r) {
                // Success requires a non-null response, a non-null inner response and
                // current_sign_in above zero; any other result, null included, shows the retry
                // toast.
                if (r != null && r.user_sign_in_response !=null && r.user_sign_in_response.current_sign_in>0) {
                    EventBus.getDefault().post("签到成功","updata_carousel");
                    // The streak is counted up locally by one instead of being read from the
                    // response, while next_sign_in comes from the server.
                    continue_day++ ;
                    next_sign_in = r.user_sign_in_response.next_sign_in ;
                    setView(true);
                } else {
                    ToastUtils.toastShort("签到失败，请重试~");
                }
            }
            @Override
            public void onError(Throwable e) {
                // super.onError runs the subscriber's shared error handling first; the network
                // toast is then shown in addition to it.
                super.onError(e);
                ToastUtils.toastShort("请检查当前网络");
            }
        });
    }


    @Override
    public boolean onKey(DialogInterface dialog, int keyCode,
                         KeyEvent event) {
        return true;
    }
}
