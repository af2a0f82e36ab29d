/*
 * Builds and submits a red-packet request from a form whose layout depends on a packet type. The
 * type comes from the launching intent or is chosen on three header tabs. On start the screen
 * fetches the user's balance per currency, fills a popup with one clickable label per known
 * currency, and then calls setView. Picking a label or the cash row switches qjm_type and the
 * spendable balance. Every edit of the amount or count field reruns setQjm, which clamps the
 * input, shows the total and enables the send button. Sending either posts the request directly
 * for currency funds or hands it to PayActivity for cash, and a -1 on the "red" event tag closes
 * the screen.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.bean.WalletInfoResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.mall.PayActivity;
import com.tordero.grj.sosoliuda.ui.user.GroupUserActivity;
import com.tordero.grj.sosoliuda.ui.user.ShareFriendsActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.EmptyUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import io.rong.imkit.RedPacketInfo;
import io.rong.imlib.model.Conversation;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 发送红包
 */
public class SendRedActivity extends SosoBaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys read in initData. INPUT_USERID is read only when the type is 0; the
     * literal keys longitude and latitude are read only when the type is 4.
     */
    public static final String INPUT_TYPE = "INPUT_TYPE";
    public static final String INPUT_ID = "INPUT_ID";
    public static final String INPUT_USERID = "INPUT_USERID";
    public static final String IS_DYNAMIC = "is_dynamic";
    public static final String PAYMENTATTACH = "paymentattach";
    /**
     * Header tabs: three row, label and indicator sets for types 1 to 3, inside redHeadLl.
     */
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.red_head_tv1)
    TextView redHeadTv1;
    @BindView(R.id.red_head_iv1)
    ImageView redHeadIv1;
    @BindView(R.id.red_head_ll1)
    LinearLayout redHeadLl1;
    @BindView(R.id.red_head_tv2)
    TextView redHeadTv2;
    @BindView(R.id.red_head_iv2)
    ImageView redHeadIv2;
    @BindView(R.id.red_head_ll2)
    LinearLayout redHeadLl2;
    @BindView(R.id.red_head_tv3)
    TextView redHeadTv3;
    @BindView(R.id.red_head_iv3)
    ImageView redHeadIv3;
    @BindView(R.id.red_head_ll3)
    LinearLayout redHeadLl3;
    @BindView(R.id.red_head_ll)
    LinearLayout redHeadLl;
    /**
     * Count input and its containers. They are hidden for types 0 and 4, and the count row alone
     * is hidden for type 3.
     */
    @BindView(R.id.red_hbgs_et)
    EditText redHbgsEt;
    @BindView(R.id.red_hbgs_ll)
    LinearLayout redHbgsLl;
    @BindView(R.id.red_hbgs_fl)
    FrameLayout redHbgsFl;
    /**
     * Receiver row, shown only for type 3; tapping it opens a picker whose result fills redLqrTv.
     */
    @BindView(R.id.red_lqr_ll)
    LinearLayout redLqrLl;
    /**
     * Fund rows: redXzlxLl opens the currency popup, and redXzlxLl2 selects cash.
     */
    @BindView(R.id.red_xzlx_iv)
    ImageView redXzlxIv;
    @BindView(R.id.red_xzlx_ll)
    LinearLayout redXzlxLl;
    @BindView(R.id.red_xzlx_iv2)
    ImageView redXzlxIv2;
    @BindView(R.id.red_xzlx_ll2)
    LinearLayout redXzlxLl2;
    @BindView(R.id.red_qjmye_tv)
    TextView redQjmyeTv;
    @BindView(R.id.red_qjm_tv)
    TextView redQjmTv;
    @BindView(R.id.red_lqr_tv)
    TextView redLqrTv;
    @BindView(R.id.red_qjm_iv)
    ImageView redQjmIv;
    /**
     * Amount input; setQjm validates it on every change.
     */
    @BindView(R.id.red_qjm_et)
    EditText redQjmEt;
    @BindView(R.id.red_qjm_tv2)
    TextView redQjmTv2;
    @BindView(R.id.red_qjm_iv2)
    ImageView redQjmIv2;
    @BindView(R.id.red_xhb_tv)
    TextView redXhbTv;
    @BindView(R.id.red_gxfc_et)
    EditText redGxfcEt;
    /**
     * redZjeTv holds the computed total that the send step parses back as the amount.
     */
    @BindView(R.id.red_zje_tv)
    TextView redZjeTv;
    @BindView(R.id.red_zje_tv2)
    TextView redZjeTv2;
    @BindView(R.id.red_zje_ll)
    LinearLayout redZjeLl;
    @BindView(R.id.red_sqjhb_tv)
    TextView redSqjhbTv;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    /**
     * 0 spends cash, entered with two decimals. 1 spends the balance of the currency picked in the
     * popup, held in score, entered as whole numbers. It starts at 0.
     */
    private int qjm_type;//钱脚忙类型
    private PopupWindow popupWindow;
    private String userId;
    /**
     * Set from INPUT_TYPE and changed to 1, 2 or 3 by the header tabs. Types 0 and 4 hide the tabs
     * and the count field, and only types 0 and 3 need a receiver before sending.
     */
    private int type;//红包类型
    private String id;//目标id
    /**
     * max_money caps the total of a type 1 packet. max_moneyp caps a single amount: for types 0, 3
     * and 4, for each share of type 2, and per packet at send time. max_geshu caps the count.
     */
    private int max_money = 20000, max_moneyp = 200, max_geshu = 100;
    private double longitude, latitude;//经度 纬度
    /**
     * Chooses the receiver picker (ShareFriendsActivity when true, GroupUserActivity otherwise).
     * On a successful direct request it also decides whether the result is published on
     * red_dynamic instead of being sent as a chat message.
     */
    public boolean is_dynamic;
    private String paymentattach;
    /**
     * Spendable amount when qjm_type is 1. It is seeded from the cached score and replaced by the
     * balance of the currency picked in the popup; setQjm clamps inputs against it.
     */
    private int score;//钱脚忙余额
    /**
     * Cached cash balance, used only for the balance text in setView.
     */
    private double money;//人民币余额
    /**
     * Empty until a popup label is picked. Sending with qjm_type 1 is refused while it is empty,
     * and setView maps it to a label prefix.
     */
    private String currency = "";//钱脚忙类型

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_sendred);
        // The balance request starts as soon as the layout is set; the loading view stays in its
        // progress state until it answers.
        setUrl();
    }

    /**
     * Requests the current user's balances per currency, keyed by the cached user_id. A failure,
     * or a response missing any needed part, shows the error state, and tapping it reruns this
     * method. A good response reveals the content, builds the currency popup and calls setView.
     */
    public void setUrl() {
        loadingFv.setProgressShown(true);
        subscribe(StringRequest.getInstance().getDifferentQianJiaoMang(SosoliudaApp.getACache().getAsString("user_id")), new HttpSubscriber<WalletInfoResponse>() {
            @Override
            public void onNext(WalletInfoResponse walletInfoResponse) {
                // Any missing level of the response, or an empty currency list, is handled like a
                // network failure, so the retry state appears.
                if (walletInfoResponse == null || walletInfoResponse.get_user_total_score_response == null || walletInfoResponse.get_user_total_score_response.total_points == null
                        || walletInfoResponse.get_user_total_score_response.currency_details == null ||
                        walletInfoResponse.get_user_total_score_response.currency_details.currency_detail.size() <= 0) {
                    loadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            setUrl();
                        }
                    });
                    return;
                }
                loadingFv.delayShowContainer(true);
                List<WalletInfoResponse.GetUserTotalScoreResponseBean.CurrencyDetailsBean.CurrencyDetailBean> currency_detail = walletInfoResponse.get_user_total_score_response.currency_details.currency_detail;
                View view = View.inflate(SendRedActivity.this, R.layout.popup_sendred, null);
                // Focusable popup sized to its content. The background drawable is set so that
                // touches outside the popup dismiss it.
                popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setBackgroundDrawable(new ColorDrawable());
                // Each recognised currency name fills its own label with a name prefix and the
                // formatted balance. The label is tagged with its detail bean, which onClick reads
                // back, and its click goes to this activity. Names outside the six cases are
                // skipped.
                for (int i = 0; i < currency_detail.size(); i++) {
                    switch (currency_detail.get(i).currency) {
                        case "ReturnBalance"://返余
                            TextView textView = (TextView) view.findViewById(R.id.sendred_popup_fy);
                            textView.setOnClickListener(SendRedActivity.this);
                            textView.setTag(currency_detail.get(i));
                            textView.setText("返余" + StringUtils.getAllMoneyStr(currency_detail.get(i).balance, false));
                            break;
                        case "UserReward"://打赏
                            textView = (TextView) view.findViewById(R.id.sendred_popup_ds);
                            textView.setOnClickListener(SendRedActivity.this);
                            textView.setTag(currency_detail.get(i));
                            textView.setText("打赏" + StringUtils.getAllMoneyStr(currency_detail.get(i).balance, false));
                            break;
                        case "StepIncome"://计步
                            textView = (TextView) view.findViewById(R.id.sendred_popup_jb);
                            textView.setOnClickListener(SendRedActivity.this);
                            textView.setTag(currency_detail.get(i));
                            textView.setText("计步" + StringUtils.getAllMoneyStr(currency_detail.get(i).balance, false));
                            break;
                        case "DailyAttendance"://签到
                            textView = (TextView) view.findViewById(R.id.sendred_popup_qd);
                            textView.setOnClickListener(SendRedActivity.this);
                            textView.setTag(currency_detail.get(i));
                            textView.setText("签到" + StringUtils.getAllMoneyStr(currency_detail.get(i).balance, false));
                            break;
                        case "InviteIncome"://邀请
                            textView = (TextView) view.findViewById(R.id.sendred_popup_yq);
                            textView.setOnClickListener(SendRedActivity.this);
                            textView.setTag(currency_detail.get(i));
                            textView.setText("邀请" + StringUtils.getAllMoneyStr(currency_detail.get(i).balance, false));
                            break;
                        case "Common"://通兑
                            textView = (TextView) view.findViewById(R.id.sendred_popup_td);
                            textView.setOnClickListener(SendRedActivity.this);
                            textView.setTag(currency_detail.get(i));
                            textView.setText("通兑" + StringUtils.getAllMoneyStr(currency_detail.get(i).balance, false));
                            break;
                    }
                }
                // Runs only after the popup exists, so the form matches the current type and fund
                // choice; it also clears both inputs.
                setView();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingFv.setErrorShown(true, new View.OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        setUrl();
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        // Failures while parsing the cached score or money are only logged. Any value parsed
        // before the failure is kept, and the rest stay at their defaults (0).
        try {
            String temp = SosoliudaApp.getACache().getAsString("score");
            String temp_m = SosoliudaApp.getACache().getAsString("money");
            if (!TextUtils.isEmpty(temp)) score = Integer.parseInt(temp);
            if (!TextUtils.isEmpty(temp_m)) money = Double.parseDouble(temp_m);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // type falls back to 0 when the extra is missing. The receiver id comes from the intent
        // only for type 0, and type 4 carries coordinates that are later copied into the request.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            type = bundle.getInt(INPUT_TYPE);
            id = bundle.getString(INPUT_ID);
            is_dynamic = bundle.getBoolean(IS_DYNAMIC);
            paymentattach = bundle.getString(PAYMENTATTACH);
            if (type == 0) {
                userId = bundle.getString(INPUT_USERID);
            } else if (type == 4) {
                longitude = bundle.getDouble("longitude");
                latitude = bundle.getDouble("latitude");
            }
        }
        // The action bar views, tabs, fund rows, receiver row and send button all report to
        // onClick.
        actionBar.addLeftTextView(R.string.red_title, R.drawable.back);
        actionBar.addRightImageView(R.drawable.red_wenhao);
        actionBar.setLeftViewListener(this);
        actionBar.setRightViewListener(this);
        redHeadLl1.setOnClickListener(this);
        redHeadLl2.setOnClickListener(this);
        redHeadLl3.setOnClickListener(this);
        redXzlxLl.setOnClickListener(this);
        redXzlxLl2.setOnClickListener(this);
        redSqjhbTv.setOnClickListener(this);
        redLqrLl.setOnClickListener(this);
        // Both watchers rerun setQjm on every change, including changes made by setQjm and setView
        // themselves. So a clamp that rewrites a field triggers one more validation pass on the
        // new text.
        redQjmEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
                setQjm();
            }

            @Override
            public void afterTextChanged(final Editable editable) {
            }
        });
        redHbgsEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
                setQjm();
            }

            @Override
            public void afterTextChanged(final Editable editable) {
            }
        });
    }

    /**
     * 设置界面
     */
    private void setView() {
        // Returns early when the bound views were already cleared by the unbinder, because this
        // method can run from the network callback.
        if (null == redHeadLl) return;
        // Types 0 and 4 hide the tabs. For types 1 to 3, the selected tab gets the highlight
        // colour and a visible indicator, and the others get the plain colour.
        redHeadLl.setVisibility((type == 0 || type == 4) ? View.GONE : View.VISIBLE);

        redHeadTv1.setTextColor(ResourcesUtils.getColor(type == 1 ? R.color.c33a6ff : R.color.c333333));
        redHeadIv1.setVisibility(type == 1 ? View.VISIBLE : View.INVISIBLE);
        redHeadTv2.setTextColor(ResourcesUtils.getColor(type == 2 ? R.color.c33a6ff : R.color.c333333));
        redHeadIv2.setVisibility(type == 2 ? View.VISIBLE : View.INVISIBLE);
        redHeadTv3.setTextColor(ResourcesUtils.getColor(type == 3 ? R.color.c33a6ff : R.color.c333333));
        redHeadIv3.setVisibility(type == 3 ? View.VISIBLE : View.INVISIBLE);

        // The count frame shows only for the tab types. Type 3 then swaps the count row for the
        // receiver row, since it always sends one packet.
        redHbgsFl.setVisibility((type == 0 || type == 4) ? View.GONE : View.VISIBLE);
        redHbgsLl.setVisibility(type == 3 ? View.GONE : View.VISIBLE);
        redLqrLl.setVisibility(type == 3 ? View.VISIBLE : View.GONE);


        // The two fund rows mark which of qjm_type 1 (popup currency) and 0 (cash) is selected.
        // Currency input accepts digits only; cash input also accepts a decimal point.
        redXzlxIv.setImageResource(qjm_type == 1 ? R.drawable.icon_invoice_selected : R.drawable.icon_invoice);
        redXzlxIv2.setImageResource(qjm_type == 0 ? R.drawable.icon_invoice_selected : R.drawable.icon_invoice);
        redQjmTv.setText(qjm_type == 1 ? R.string.red_qjm : R.string.red_rmb);
        redQjmIv.setVisibility((type == 0 || type == 4) ? View.GONE : View.VISIBLE);
        redQjmIv.setImageResource(type == 1 ? R.drawable.red_pin : type == 2 ? R.drawable.red_pu : R.drawable.red_zhi);
        // Clearing both fields fires the watchers, so setQjm runs here on empty input. It runs
        // once more below, after the balance text is set.
        redQjmEt.setText("");
        redHbgsEt.setText("");
        redQjmEt.setHint(type == 1 ? R.string.red_qsrzje : type == 2 ? R.string.red_qsrdgje : R.string.red_qsrje);
        redQjmEt.setInputType(qjm_type == 1 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        String sb;
        // For cash, the text shows the cached money. For a currency, it shows the picked
        // currency's label plus score, with an empty prefix while no currency is picked.
        if (qjm_type == 0) {
            sb = ResourcesUtils.getString(R.string.red_xjye, (money + "元"));
        } else {
            String s = "";
            switch (currency) {
                case "ReturnBalance"://返余
                    s = "返余";
                    break;
                case "UserReward"://打赏
                    s = "打赏";
                    break;
                case "StepIncome"://计步
                    s = "计步";
                    break;
                case "DailyAttendance"://签到
                    s = "签到";
                    break;
                case "InviteIncome"://邀请
                    s = "邀请";
                    break;
                case "Common"://通兑
                    s = "通兑";
                    break;
            }
            sb = s + ResourcesUtils.getString(R.string.red_qjmye, StringUtils.getAllMoneyStr(score, false));
        }
        redQjmyeTv.setText(sb);
        setQjm();
        // The hint text under the amount is hidden for types 0 and 4, and its wording follows the
        // tab type.
        redXhbTv.setVisibility((type == 0 || type == 4) ? View.INVISIBLE : View.VISIBLE);
        redXhbTv.setText(type == 1 ? R.string.red_jesj : type == 2 ? R.string.red_jext : R.string.red_jezd);
        // The unit label, the extra image and the total row follow qjm_type; the total row is
        // shown only for currency funds.
        redQjmTv2.setText(qjm_type == 0 ? "元" : "厘");
        redQjmIv2.setVisibility(qjm_type == 0 ? View.GONE : View.VISIBLE);
        redZjeTv2.setVisibility(qjm_type == 1 ? View.GONE : View.VISIBLE);
        redZjeLl.setVisibility(qjm_type == 0 ? View.GONE : View.VISIBLE);

    }

    /**
     * 设置钱脚忙相关内容
     */
    private void setQjm() {
        // Currency branch: amount and count are whole numbers, checked against score and the caps.
        // Each clamp rewrites a field and returns, and the watcher then reruns this method on the
        // corrected text.
        if (qjm_type == 1) {
            // Empty fields count as 0. A parse failure, for example on an overlong number, is only
            // logged, so the remaining values stay 0.
            int qjmText = 0, geshu = 0;
            try {
                if (!TextUtils.isEmpty(redQjmEt.getText().toString().trim())) {
                    qjmText = Integer.parseInt(redQjmEt.getText().toString().trim());
                    // setText puts the cursor at the start, so it is moved to the end here after
                    // the text is parsed.
                    redQjmEt.setSelection(redQjmEt.getText().length());//将光标移至文字末尾
                    if (qjmText < 0) {
                        redQjmEt.setText("");
                        return;
                    }
                }
                if (!TextUtils.isEmpty(redHbgsEt.getText().toString().trim())) {
                    geshu = Integer.parseInt(redHbgsEt.getText().toString().trim());
                    redHbgsEt.setSelection(redHbgsEt.getText().length());//将光标移至文字末尾
                    if (geshu < 0) {
                        redHbgsEt.setText("");
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Single-packet types cap the amount at max_moneyp and at score. Example: with score
            // 150 and input 300, 300 is over 200 and 200 > 150, so the field becomes 150; the
            // rerun accepts 150 and shows a total of 150.
            if (type == 0 || type == 3 || type == 4) {
                if (qjmText > max_moneyp) {
                    ToastUtils.toastSingle("红包金额不能超过" + max_moneyp);
                    if (max_moneyp > score) {
                        redQjmEt.setText(score + "");
                    } else {
                        redQjmEt.setText(max_moneyp + "");
                    }
                    return;
                } else if (qjmText > score) {
                    ToastUtils.toastSingle("您的钱脚忙余额不足");
                    redQjmEt.setText(score + "");
                    return;
                }
                redZjeTv.setText(qjmText + "");
            } else if (type == 1) {
                if (geshu > max_geshu) {
                    ToastUtils.toastSingle("红包个数不能超过" + max_geshu);
                    if (max_geshu > score) {
                        redHbgsEt.setText(score + "");
                    } else {
                        redHbgsEt.setText(max_geshu + "");
                    }
                    return;
                } else if (geshu > score) {
                    ToastUtils.toastSingle("您的钱脚忙余额不足");
                    redHbgsEt.setText(score + "");
                    return;
                }
                if (qjmText > max_money) {
                    ToastUtils.toastSingle("红包金额不能超过" + max_money);
                    if (max_money > score) {
                        redQjmEt.setText(score + "");
                    } else {
                        redQjmEt.setText(max_money + "");
                    }
                    return;
                } else if (qjmText > score) {
                    ToastUtils.toastSingle("您的钱脚忙余额不足");
                    redQjmEt.setText(score + "");
                    return;
                }
                if (geshu > 0) redZjeTv.setText(qjmText + "");
                else redZjeTv.setText("0");
            } else if (type == 2) {
                if (geshu > max_geshu) {
                    ToastUtils.toastSingle("红包个数不能超过" + max_geshu);
                    if (max_geshu > score) {
                        redHbgsEt.setText(score + "");
                    } else {
                        redHbgsEt.setText(max_geshu + "");
                    }
                    return;
                } else if (geshu > score) {
                    ToastUtils.toastSingle("您的钱脚忙余额不足");
                    redHbgsEt.setText(score + "");
                    return;
                }
                if (qjmText * geshu > score || qjmText * geshu < 0) {
                    ToastUtils.toastSingle("您的钱脚忙余额不足");
                    if (score / geshu > max_moneyp) {
                        redQjmEt.setText(max_moneyp + "");
                    } else {
                        redQjmEt.setText((score / geshu) + "");
                    }
                    return;
                }
                if (qjmText > max_moneyp) {
                    ToastUtils.toastSingle("单个红包金额不能超过" + max_moneyp);
                    if (score > max_moneyp) {
                        redQjmEt.setText(max_moneyp + "");
                    } else {
                        redQjmEt.setText(score + "");
                    }
                    return;
                } else if (qjmText > score) {
                    ToastUtils.toastSingle("您的钱脚忙余额不足");
                    redQjmEt.setText(score + "");
                    return;
                }
                redZjeTv.setText((qjmText * geshu) + "");
            }
            // A blank or 0 total disables the send button and dims its text; any other total
            // enables it.
            if (TextUtils.isEmpty(redZjeTv.getText().toString().trim()) || "0".equals(redZjeTv.getText().toString().trim())) {
                redSqjhbTv.setTextColor(ResourcesUtils.getColor(R.color.cfff5f7));
                redSqjhbTv.setEnabled(false);
            } else {
                redSqjhbTv.setTextColor(ResourcesUtils.getColor(R.color.cffffff));
                redSqjhbTv.setEnabled(true);
            }
        } else {
            // Cash branch: amounts keep at most two decimals and are compared only with the caps,
            // never with a balance.
            double qjmText = 0;
            int geshu = 0;
            try {
                if (!TextUtils.isEmpty(redQjmEt.getText().toString().trim())) {
                    String temp = redQjmEt.getText().toString().trim();
                    // A trailing point is dropped for parsing, so 12. reads as 12. A third decimal
                    // is cut: 12.345 becomes 12.34, and the watcher's rerun parses that text.
                    if (redQjmEt.getText().toString().trim().endsWith(".")) {
                        temp = redQjmEt.getText().toString().trim().replace(".", "");
                    } else {
                        String[] s = temp.split("\\.");
                        if (s.length > 1 && s[1].length() > 2) {
                            redQjmEt.setText(s[0] + "." + s[1].substring(0, 2));
                            return;
                        }
                    }
                    qjmText = Double.parseDouble(temp);
                    redQjmEt.setSelection(redQjmEt.getText().length());//将光标移至文字末尾
                    if (qjmText < 0) {
                        redQjmEt.setText("");
                        return;
                    }
                }
                if (!TextUtils.isEmpty(redHbgsEt.getText().toString().trim())) {
                    geshu = Integer.parseInt(redHbgsEt.getText().toString().trim());
                    redHbgsEt.setSelection(redHbgsEt.getText().length());//将光标移至文字末尾
                    if (geshu < 0) {
                        redHbgsEt.setText("");
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An over-limit value is replaced with the cap itself. The total is formatted with the
            // #0.00 pattern, and the button check below compares the result with 0.00.
            if (type == 0 || type == 3 || type == 4) {
                if (qjmText > max_moneyp) {
                    ToastUtils.toastSingle("红包金额不能超过" + max_moneyp);
                    redQjmEt.setText(max_moneyp + "");
                    return;
                }
                redZjeTv.setText(DateUtil.getObjToString(qjmText, "#0.00"));
            } else if (type == 1) {
                if (geshu > max_geshu) {
                    ToastUtils.toastSingle("红包个数不能超过" + max_geshu);
                    redHbgsEt.setText(max_geshu + "");
                    return;
                }
                if (qjmText > max_money) {
                    ToastUtils.toastSingle("红包金额不能超过" + max_money);
                    redQjmEt.setText(max_money + "");
                    return;
                }
                if (geshu > 0) redZjeTv.setText(DateUtil.getObjToString(qjmText, "#0.00"));
                else redZjeTv.setText("0.00");
            } else if (type == 2) {
                if (geshu > max_geshu) {
                    ToastUtils.toastSingle("红包个数不能超过" + max_geshu);
                    redHbgsEt.setText(max_geshu + "");
                    return;
                }
                if (qjmText > max_moneyp) {
                    ToastUtils.toastSingle("单个红包金额不能超过" + max_moneyp);
                    redQjmEt.setText(max_moneyp + "");
                    return;
                }
                redZjeTv.setText(DateUtil.getObjToString(qjmText * geshu, "#0.00"));
            }
            if (TextUtils.isEmpty(redZjeTv.getText().toString().trim()) || "0.00".equals(redZjeTv.getText().toString().trim())) {
                redSqjhbTv.setTextColor(ResourcesUtils.getColor(R.color.cfff5f7));
                redSqjhbTv.setEnabled(false);
            } else {
                redSqjhbTv.setTextColor(ResourcesUtils.getColor(R.color.cffffff));
                redSqjhbTv.setEnabled(true);
            }
        }

    }

    /**
     * Single click handler for the action bar, header tabs, fund rows, popup labels, receiver row
     * and send button.
     */
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.actionbar_left_view_click:
                finish();
                break;
            case R.id.actionbar_right_view_click:
                Bundle bundle = new Bundle();
                bundle.putInt("title", R.string.red_title);
                // Opens the rules page, built from SosoHttp.SHARE_URL, in WebViewActivity.
                bundle.putString("url", SosoHttp.SHARE_URL + "RedPacketRule/GetRedPacketRule?type=0");
                JumperUtils.JumpTo(this, WebViewActivity.class, bundle);
                break;
            // Switching tabs changes type and rebuilds the form, which also clears both inputs.
            case R.id.red_head_ll1://拼手气
                type = 1;
                setView();
                break;
            case R.id.red_head_ll2:
                type = 2;
                setView();
                break;
            case R.id.red_head_ll3:
                type = 3;
                setView();
                break;
            // The request codes 2 and 1 tell onActivityResult which extras to read.
            case R.id.red_lqr_ll://领取人
                if (is_dynamic) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("AtyClazz", 6);
                    JumperUtils.JumpToForResult(this, ShareFriendsActivity.class, 2, bundle1);
                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("groupId", id);
                    JumperUtils.JumpToForResult(this, GroupUserActivity.class, 1, bundle1);
                }
                break;
            case R.id.red_xzlx_ll://选择类型
                // The popup exists only after setUrl has succeeded; until then this tap does
                // nothing.
                if (null != popupWindow && !popupWindow.isShowing())
                    popupWindow.showAsDropDown(v, 0, 0);
                break;
            case R.id.red_xzlx_ll2://选择人民币
                qjm_type = 0;
                setView();
                break;
            // Each label carries its detail bean as a tag set in setUrl. A currency with a balance
            // below 1 is refused, and the previous fund choice stays.
            case R.id.sendred_popup_fy://返余
            case R.id.sendred_popup_jb://计步
            case R.id.sendred_popup_qd://签到
            case R.id.sendred_popup_ds://打赏
            case R.id.sendred_popup_yq://邀请
            case R.id.sendred_popup_td://通兑
                if (null != popupWindow && popupWindow.isShowing()) popupWindow.dismiss();
                WalletInfoResponse.GetUserTotalScoreResponseBean.CurrencyDetailsBean.CurrencyDetailBean detailBean = (WalletInfoResponse.GetUserTotalScoreResponseBean.CurrencyDetailsBean.CurrencyDetailBean) v.getTag();
                if (EmptyUtils.isEmpty(detailBean) || detailBean.balance < 1) {
                    ToastUtils.toastSingle("该类型钱脚忙余额不足");
                    break;
                }
                score = detailBean.balance;
                currency = detailBean.currency;
                qjm_type = 1;
                setView();
                break;
            case R.id.red_sqjhb_tv://申请红包
                // The request id is the cached user_id followed by the current time in
                // milliseconds.
                String red_id = SosoliudaApp.getACache().getAsString("user_id") + System.currentTimeMillis();
                String gxfc;
                int hbgs = 0;
                double zje = 0;
                // Falls back to a default remark string when the field is blank.
                if (TextUtils.isEmpty(redGxfcEt.getText().toString().trim()))
                    gxfc = ResourcesUtils.getString(R.string.red_gxfc);
                else gxfc = redGxfcEt.getText().toString().trim();
                if (qjm_type == 1 && TextUtils.isEmpty(currency)) {
                    ToastUtils.toastSingle("钱脚忙类型不能为空");
                    break;
                }
                try {
                    // Reads the shown total, not the raw amount, so the value is already clamped
                    // and, for type 2, multiplied by the count. Parse failures are only logged and
                    // leave 0.
                    if (!TextUtils.isEmpty(redZjeTv.getText().toString().trim())) {
                        zje = Double.parseDouble(redZjeTv.getText().toString().trim());
                        if (zje < 0) zje = 0;
                    }
                    if (!TextUtils.isEmpty(redHbgsEt.getText().toString().trim())) {
                        hbgs = Integer.parseInt(redHbgsEt.getText().toString().trim());
                        if (hbgs < 0) hbgs = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Types 0 and 3 send one packet to a chosen receiver. Without userId, from the
                // intent or the receiver picker, nothing is sent.
                if (type == 0 || type == 3) {
                    hbgs = 1;
                    if (TextUtils.isEmpty(userId)) {
                        ToastUtils.toastSingle("红包领取人不能为空");
                        break;
                    }
                } else {
                    if (type == 4) {
                        hbgs = 1;
                    }
                    // The total may not exceed max_moneyp per packet. For example, 5 packets allow
                    // 1000, so a total of 1500 is refused and the amount field is set to 1000.
                    if (max_moneyp * hbgs < zje) {
                        ToastUtils.toastSingle("红包金额过大");
                        redQjmEt.setText(max_moneyp * hbgs + "");
                        break;
                    }
                    // Every packet must get at least one unit: a whole unit for currency funds, a
                    // hundredth for cash. For example, 10 cash packets need at least 0.10.
                    if (qjm_type == 1) {
                        if (hbgs > zje) {
                            ToastUtils.toastSingle("红包金额不能小于人数");
                            break;
                        }
                    } else {
                        if (hbgs > (zje * 100)) {
                            ToastUtils.toastSingle("红包金额不能小于人数");
                            break;
                        }
                    }
                }

                // A zero count or total stops silently; this also covers type 1 or 2 with no count
                // entered.
                if (hbgs <= 0 || zje <= 0) break;
                RedHttpBean redHttpBean = new RedHttpBean();
                redHttpBean.batchno = red_id;
                redHttpBean.targetId = id;
                redHttpBean.paymentattach = paymentattach;
                redHttpBean.type = type;//红包类型
                redHttpBean.remark = gxfc;//备注信息
                // Type 1 is the only random split. totalamount is in whole units for currency and
                // in hundredths for cash, so 12.34 becomes 1234.
                redHttpBean.modeofdistribution = type == 1 ? 0 : 1;//分配方式， 随机， 固定
                redHttpBean.redenvelopefunds = qjm_type;//红包资金类型， 现金， 钱脚忙
                redHttpBean.totalquantity = hbgs;//总份数
                redHttpBean.totalamount = qjm_type == 1 ? (int) zje : (int) Math.round(zje * 100);//总金额
                redHttpBean.overmoney = 0;//超额金额
                redHttpBean.currency = currency;//电子货币类型
                redHttpBean.onlinemoney = 0;//	线上支付金额
                redHttpBean.receivingpersonnel = userId;//领取人
                redHttpBean.is_dynamic = is_dynamic;//是否是动态领取
                if (type == 4) {
                    redHttpBean.latitude = latitude;
                    redHttpBean.longitude = longitude;
                }
                // Currency funds are submitted here. Cash goes to PayActivity, with the request as
                // a Serializable extra and intent_type 1.
                if (qjm_type == 1) {
                    final String s = gxfc;
                    subscribe(StringRequest.getInstance().addRed(redHttpBean), new HttpSubscriber<UserResponse>(this, true) {
                        @Override
                        public void onNext(final UserResponse result) {
                            // A missing result or a non-positive number_result is treated as
                            // failure; otherwise that number becomes the packet id.
                            if (null == result || null == result.add_red_packets || result.add_red_packets.number_result <= 0) {
                                ToastUtils.toastSingle(R.string.network_load_error);
                                return;
                            }
                            // Dynamic requests only publish the id on red_dynamic. Other requests,
                            // except type 4, send a packet message to id (a private conversation
                            // for type 0, a group otherwise) and post on the score tag.
                            if (is_dynamic) {
                                EventBus.getDefault().post("" + result.add_red_packets.number_result, "red_dynamic");
                            } else {
                                if (type != 4) {
                                    RedPacketInfo redPacketInfo = new RedPacketInfo();
                                    redPacketInfo.redPacketId = "" + result.add_red_packets.number_result;
                                    redPacketInfo.remarkStr = s;
                                    RongIMManager.getInstance().redMessage(id, redPacketInfo, qjm_type, type == 0 ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP,null);
                                    EventBus.getDefault().post("", "score");
                                }
                            }
                            // The -1 on the red tag is the value setDismiss closes this screen on.
                            EventBus.getDefault().post(-1, "red");
                        }

                        @Override
                        public void onError(final Throwable e) {
                            super.onError(e);
                            ToastUtils.toastSingle(R.string.network_load_error);
                        }
                    });
                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("bean", redHttpBean);
                    bundle1.putInt("intent_type", 1);//1 红包
                    JumperUtils.JumpTo(this, PayActivity.class, bundle1);
                }
                break;
        }
    }

    /**
     * Closes the screen when -1 arrives on the red tag; any other value is ignored.
     */
    @Subscriber(tag = "red")
    public void setDismiss(int s) {
        if (s == -1) finish();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results set the receiver. Request 1 reads a group member from the
        // groupInfo extra; request 2 reads targetId and userName. The chosen userId is what the
        // send step requires for types 0 and 3.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 1) {
                UserResponse.GetImGroupResponseBean.ImGroupBean.GroupUsersBean.GroupUsersListBean groupUsersListBean = (UserResponse.GetImGroupResponseBean.ImGroupBean.GroupUsersBean.GroupUsersListBean) data.getExtras().getSerializable("groupInfo");
                userId = groupUsersListBean.user_id;
                redLqrTv.setText(StringUtils.getNickName(groupUsersListBean.user_phone, groupUsersListBean.user_realname));
            } else if (requestCode == 2) {
                userId = data.getStringExtra("targetId");
                redLqrTv.setText(StringUtils.getNickName("", data.getStringExtra("userName")));
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // On each touch-down, hides the keyboard when EditTextUtil judges the touch to be outside
        // the focused field. The event is always passed on.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the popup first, because a popup still showing when the activity is destroyed
        // leaks its window.
        if (null != popupWindow && popupWindow.isShowing()) popupWindow.dismiss();
        super.onDestroy();
    }
}
