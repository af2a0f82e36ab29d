/*
 * Shows a centered red-envelope dialog with the issuer's name and avatar, plus either an open
 * button or a status message. The constructor stores the envelope bean and the activity. init
 * sizes the window to the background drawable, places the open button, and picks a state from
 * expiry, the directed-recipient list and the remaining count. Clicks close the dialog, open the
 * detail screen, or call receiveRed. The claim response can switch the dialog into the same
 * expired or "too late" states through setView_gq and setView_lwl.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.BaseDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import org.simple.eventbus.EventBus;

public class DialogRed extends BaseDialog implements View.OnClickListener {
    @BindView(R.id.dialog_red_head)
    SimpleDraweeView dialogRedHead;
    @BindView(R.id.dialog_red_name)
    TextView dialogRedName;
    @BindView(R.id.dialog_red_info)
    TextView dialogRedInfo;
    @BindView(R.id.dialog_red_info2)
    TextView dialogRedInfo2;
    @BindView(R.id.dialog_red_chakan)
    TextView dialogRedChakan;
    @BindView(R.id.dialog_red_bt)
    ImageView dialogRedBt;
    @BindView(R.id.dialog_red_close)
    ImageView dialogRedClose;
    @BindView(R.id.dialog_red_ll)
    AutoLinearLayout dialog_red_ll;
    /**
     * Must be non-null and carry a non-null red_envelope, because init, onClick and receiveRed
     * dereference it without checks.
     */
    UserResponse.GetRedEnvelopeInfoResponseBean bean;
    /**
     * Kept as an Activity so it can be handed to JumperUtils for navigation and to the
     * HttpSubscriber.
     */
    Activity context;

    public DialogRed(Activity context, UserResponse.GetRedEnvelopeInfoResponseBean _bean) {
        super(context);
        this.bean = _bean;
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_red;
    }

    @Override
    protected void init() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.dialog_redbg);
        // The window takes the background image's intrinsic pixel size, so the fixed ratios below
        // line up with that image.
        lp.width = drawable.getIntrinsicWidth(); //设置宽度
        lp.height = drawable.getIntrinsicHeight(); //设置高度
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        // The top margin is 454/831 of the drawable height and the space left below is 178/831,
        // both truncated to int; for a height of 831 this gives top 454 and bon 178.
        int top = (int) ((454 * drawable.getIntrinsicHeight()) / 831F);
        int bon = (int) ((178 * drawable.getIntrinsicHeight()) / 831F);

        // Whatever height remains between the two bands becomes the side of the square button; 831
        // - 454 - 178 = 199.
        int w = drawable.getIntrinsicHeight() - top - bon;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, w);
        params.setMargins(0, top, 0, 0);

        params.gravity = Gravity.CENTER_HORIZONTAL;
        dialogRedBt.setLayoutParams(params);
        dialogRedBt.setOnClickListener(this);
        dialogRedClose.setOnClickListener(this);
        dialogRedChakan.setOnClickListener(this);
        dialog_red_ll.setOnClickListener(this);

        // Without issuer info, the name and avatar keep whatever the layout shows by default.
        if (bean.red_envelope.issuing_user_info != null) {
            dialogRedName.setText(bean.red_envelope.issuing_user_info.realname);
            FrescoUtils.loadImage(bean.red_envelope.issuing_user_info.avatar, dialogRedHead);
        }

        // Expiry is judged against the server's time from the response, not the device clock, and
        // it is checked before the directed and remaining-count cases.
        long time = DateUtil.getStringToDate(bean.server_now_time);
        long endtime = DateUtil.getStringToDate(bean.red_envelope.end_time);

        if (endtime < time) {
            //该红包已过期
            setView_gq();
        } else if (bean.red_envelope.is_directional_personnel) {
            //定向红包
            String[] split = bean.red_envelope.directional_personnel.split(",");
            // An empty list string still splits into one empty element, so the loop runs; only a
            // string made of commas alone yields length 0 and reaches the else branch.
            if (split != null && split.length > 0) {
                boolean b = false;
                for (int i = 0; i < split.length; i++) {
                    // Each list entry is compared by exact string equality with the cached
                    // "user_id", so an id padded with spaces would not match.
                    String amount = SosoliudaApp.getACache().getAsString("user_id");
                    if (amount.equals(split[i])) {
                        b = true;
                        break;
                    }
                }

                // A directed recipient gets the same view as an ordinary claimable envelope: the
                // open button and the detail link, with the status text hidden.
                if (b) {
                    //是定向人员
                    dialogRedBt.setVisibility(View.VISIBLE);
                    dialogRedInfo2.setVisibility(View.GONE);
                    dialogRedChakan.setVisibility(View.VISIBLE);
                } else {
                    //不是定向人员
                    setView_lwl(false);
                }
            } else {
                setView_lwl(false);
            }
        } else if (bean.red_envelope.remain_num <= 0) {
            //无可领红包
            setView_lwl(true);
        } else {
            // Reached only when the envelope is unexpired, not directed, and remain_num is above
            // zero.
            dialogRedBt.setVisibility(View.VISIBLE);
            dialogRedInfo2.setVisibility(View.GONE);
            dialogRedChakan.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Expired state: the button and detail link are hidden and only the expired text shows.
     */
    public void setView_gq() {
//        该红包已过期
        dialogRedInfo2.setText(R.string.red_gqhb);
        dialogRedBt.setVisibility(View.GONE);
        dialogRedInfo2.setVisibility(View.VISIBLE);
        dialogRedChakan.setVisibility(View.GONE);
    }

    /**
     * b keeps the detail link visible. It is true when the envelope is used up or points are
     * insufficient, and false for users who are not allowed to claim it.
     */
    public void setView_lwl(boolean b) {
//        手慢了，红包派完。
        dialogRedInfo2.setText(R.string.red_lwl);
        dialogRedBt.setVisibility(View.GONE);
        dialogRedInfo2.setVisibility(View.VISIBLE);
        dialogRedChakan.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_red_ll:
                // A tap on the background closes the dialog only when no open button is showing,
                // so a claimable envelope isn't lost to a stray tap.
                if (dialogRedBt.getVisibility() != View.VISIBLE)
                    dismiss();
                break;
            case R.id.dialog_red_close:
                //关闭
                dismiss();
                break;
            case R.id.dialog_red_chakan:
                //查看领取详情
                Bundle bundle = new Bundle();
                // The detail screen finds the envelope by the "redenvelopeid" extra.
                bundle.putString("redenvelopeid", bean.red_envelope.id);
                JumperUtils.JumpTo(context, RedDetailActivity.class, bundle);
                dismiss();
                break;
            case R.id.dialog_red_bt:
                //拆红包
                receiveRed();
                break;
        }
    }

    /**
     * Sends the claim request for this envelope id; the result arrives in onNext, and a failed
     * request arrives in onError.
     */
    private void receiveRed() {
        subscribe(StringRequest.getInstance().receiveRed(bean.red_envelope.id),
                new HttpSubscriber<UserResponse>(context, true) {
                    @Override
                    public void onNext(UserResponse o) {
                        if (o != null && o.number_result_response != null) {
                            // A positive number_result counts as success. The code then opens the
                            // detail screen and posts the event "DynamicDetailActivity" with tag
                            // "score", but this dialog stays open.
                            if (o.number_result_response.number_result > 0) {
                                //领取成功
                                Bundle bundle = new Bundle();
                                bundle.putString("redenvelopeid", bean.red_envelope.id);
                                JumperUtils.JumpTo(context, RedDetailActivity.class, bundle);
                                EventBus.getDefault().post("DynamicDetailActivity", "score");
                            } else {
                                ToastUtils.toastSingle("未知错误");
                            }
                        } else if (o != null && o.error_response != null && !TextUtils.isEmpty(o.error_response.sub_code)) {


                            // Known sub_code strings map onto the dialog states. Any other code
                            // shows sub_msg as a toast, or nothing when sub_msg is empty.
                            if ("isv.red envelope has expired".equals(o.error_response.sub_code)) {
                                //红包过期
                                setView_gq();
                            } else if ("isv.insufficient integration".equals(o.error_response.sub_code)
                                    || "isv.red envelopes have been completed".equals(o.error_response.sub_code)) {
                                //积分不足或红包已派完
                                setView_lwl(true);
                            } else if ("isv.current user is not authorized to obtain the red envelope".equals(o.error_response.sub_code)) {
                                //当前用户无权领取该红包
                                setView_lwl(false);
                            } else if (!TextUtils.isEmpty(o.error_response.sub_msg)) {
                                ToastUtils.toastSingle(o.error_response.sub_msg);
                            }

                        } else {
                            ToastUtils.toastSingle("未知错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the base subscriber's error handling first, then shows the
                        // network-error toast.
                        super.onError(e);
                        ToastUtils.toastSingle(R.string.network_load_error);
                    }
                });
    }

    @Override
    public void dismiss() {
        // Does nothing when the dialog is not showing, so the several click paths can call it
        // without checking first.
        if (isShowing()) super.dismiss();
    }
}
