/*
 * Runs a screen that sends an amount of one chosen currency to a list of users identified by an id
 * from the launching Intent. onCreate reads the extras, shows the loading view and calls getData,
 * which fetches the recipients and the balance of each currency. setRemindQian divides the
 * selected currency's balance by the recipient count to get mMoney, the most each user can
 * receive, or shows a shortage message and sets isLess. The six currency rows go through onClick
 * to choiceItem, which changes typeMoneyFlag and recomputes the balance. The confirm button checks
 * the typed amount against mMoney before sending the request, then posts an EventBus event on
 * success.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.DashangResponse;
import com.tordero.grj.sosoliuda.model.bean.DashangResponseSure;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Acts as the click listener for the confirm and cancel buttons and for all six currency rows;
 * onClick tells them apart by view id.
 */
public class RewardNewActivity2 extends Activity implements View.OnClickListener {


    //底部用户ICON开始
    @BindView(R.id.tv_user_num)
    TextView mTvUserNum;
    @BindView(R.id.ll_user_num)
    LinearLayout mLlUserNum;
    @BindView(R.id.rv_user_info)
    RecyclerView mRvUserInfo;
    /**
     * Reads mUserBeen directly, so the list shows rows only after getData replaces that list and
     * calls notifyDataSetChanged.
     */
    private UserIconAdapter mAdapter;
    //底部用户ICON结束
    //底部剩余钱币开始
    @BindView(R.id.dashang_edit)
    EditText mDashangEdit;
    @BindView(R.id.dashang_left_gold)
    TextView mDashangLeftGold;
    @BindView(R.id.ll_left_gold)
    AutoLinearLayout mLlLeftGold;
    @BindView(R.id.tv_gold_less)
    TextView mTvGoldLess;
    @BindView(R.id.ll_gold_less)
    AutoLinearLayout mLlGoldLess;

    //底部剩余钱币结束
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    private LinearLayoutManager mLayoutManager;
    /**
     * Optional Intent extra; when it is empty no EventBus event is posted after a successful
     * request.
     */
    private String index;

    @BindView(R.id.btn_cancel)
    TextView mBtnCancel;
    @BindView(R.id.btn_sure)
    TextView mBtnSure;

    /**
     * Number of recipients from the last response. It is the divisor in setRemindQian, which is
     * guarded by mSize > 0.
     */
    private int mSize;

    ArrayList<String> iconSite = new ArrayList<>(); //头像
    ArrayList<String> sexSite = new ArrayList<String>();   //性别

    /**
     * Id sent with both the user-list request and the final request, and appended to index in the
     * EventBus event.
     */
    private String mDashangid;
    /**
     * Per-currency balances from the last response. setRemindQian scans it by the currency name,
     * so it must be set before any currency row is chosen.
     */
    private List<DashangResponse.GetGiveRewardUsersResponseBean.CurrencyDetailsBean.CurrencyDetailBean> currency_detail;
    /**
     * True when the selected currency cannot give at least one unit to every recipient; in that
     * case confirm just closes the screen.
     */
    private boolean isLess = false;
    /**
     * Starts empty so getItemCount returns 0 before the first response arrives.
     */
    private List<DashangResponse.GetGiveRewardUsersResponseBean.UsersBean.UserBean> mUserBeen = new ArrayList<>();
    UserDialog mUserDialog;
    private String mLaiyuan;
    private String mListtype;
    private String mListid;

    /**
     * Balance divided by recipient count, rounded down by integer division; the typed amount may
     * not exceed it.
     */
    private int mMoney;


    /**
     * The selected currency name, matched exactly against each entry's currency in setRemindQian
     * and sent in lower case with the request. It starts as DailyAttendance, paired with the label
     * in typeMoneyStr.
     */
    private String typeMoneyFlag = "DailyAttendance";
    private String typeMoneyStr = "签到";


    //打赏六种类型
    @BindView(R.id.iv_sign)
    ImageView mIvSign;
    @BindView(R.id.al_sign)
    AutoLinearLayout mAlSign;
    @BindView(R.id.iv_step)
    ImageView mIvStep;
    @BindView(R.id.al_step)
    AutoLinearLayout mAlStep;
    @BindView(R.id.iv_invite)
    ImageView mIvInvite;
    @BindView(R.id.al_invite)
    AutoLinearLayout mAlInvite;
    @BindView(R.id.iv_reward)
    ImageView mIvReward;
    @BindView(R.id.al_reward)
    AutoLinearLayout mAlReward;
    @BindView(R.id.iv_common)
    ImageView mIvCommon;
    @BindView(R.id.al_common)
    AutoLinearLayout mAlCommon;
    @BindView(R.id.iv_backward)
    ImageView mIvBackward;
    @BindView(R.id.al_backward)
    AutoLinearLayout mAlBackward;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 修改默认模式 使EditText弹出时不会遮挡
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_reward);

        ButterKnife.bind(this);
        // getExtras() is called with no null check, so the launching Intent is expected to carry
        // extras.
        index = getIntent().getExtras().getString("index");

        //标识
        mDashangid = getIntent().getExtras().getString("DASHANGID");

        //类型
        mLaiyuan = getIntent().getExtras().getString("DASHANGLAIYUAN");
        mListtype = getIntent().getExtras().getString("LISTTYPE");
        mListid = getIntent().getExtras().getString("LISTID");
        //初始化
        mUserDialog = new UserDialog(this);
        //加载
        mLoadingFv.setProgressShown(true);
        // The request is started before the layout manager and adapter are attached; onNext later
        // calls notifyDataSetChanged on mAdapter.
        getData();

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvUserInfo.setLayoutManager(mLayoutManager);
        mAdapter = new UserIconAdapter();
        mRvUserInfo.setAdapter(mAdapter);

        mBtnSure.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        //六种类型点击
        mAlBackward.setOnClickListener(this);
        mAlCommon.setOnClickListener(this);
        mAlInvite.setOnClickListener(this);
        mAlReward.setOnClickListener(this);
        mAlSign.setOnClickListener(this);
        mAlStep.setOnClickListener(this);

        // Keeps the unit character 厘 as the last character of the amount field. Because setText
        // runs inside onTextChanged, each rewrite fires this watcher again; the early return for a
        // text already ending in 厘 stops that second pass.
        mDashangEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The text before the change is stored as the view's tag; nothing in this class
                // reads it back.
                mDashangEdit.setTag(s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
//                s为改变后的整个字符串

                if (!TextUtils.isEmpty(s)) {
                    //说明不是空
                    String t = s.toString();
                    // Example: typing 5 into an empty field gives "5", which becomes "5厘"; the
                    // next pass sees 厘 at the end and returns. Typing 2 before the unit gives
                    // "52厘", which also returns here unchanged.
                    if (t.length() > 1 && t.indexOf("厘") == t.length() - 1) {
                        return;
                    }

                    // before > 0 means characters were removed. If the unit itself was deleted
                    // from "52厘", leaving "52", the last digit is dropped and the unit restored,
                    // giving "5厘".
                    if (before > 0) {
                        //这里看的是增加和减少的摆动是正还是负，如果大于0，那么是删除变化  如果少于0 那么就是增加
                        if (t.length() > 1) {
                            //减一个字的时候，给最后一个字符加上厘
                            t = t.substring(0, t.length() - 1) + "厘";
                        } else {
                            // Deleting the only digit from "5厘" leaves "厘", which is one character
                            // long, so it skips the early return and the field is cleared.
                            t = "";
                        }
                    } else if (count > 0) {

                        // 先把所有的厘都清理掉，再在末尾增加一个厘
                        if (t.contains("厘")) {
                            // Removes every unit character, wherever the user put it, and adds one
                            // at the end.
                            t = t.replace("厘", "") + "厘";
                        } else {
                            t = t + "厘";
                        }
                    }
                    // Runs even when nothing above changed t; the repeated pass then either
                    // returns early or writes the same text again.
                    mDashangEdit.setText(t);
                    if (!TextUtils.isEmpty(t)) {
                        // Places the cursor just before the unit character so further digits are
                        // inserted ahead of it.
                        mDashangEdit.setSelection(t.length() - 1);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Fetches the recipients and balances for mDashangid. A response without currency details, or
     * a failed request, shows the error view, and each error view's click handler calls getData
     * again.
     */
    private void getData() {
        StringRequest.getInstance().getLargeUsers(mDashangid).subscribe(new HttpSubscriber<DashangResponse>() {
            @Override
            public void onNext(DashangResponse dashangResponse) {
                // Both the outer response and its inner body must be present; either missing takes
                // the error path below.
                if (dashangResponse != null && dashangResponse.get_give_reward_users_response != null) {
                    DashangResponse.GetGiveRewardUsersResponseBean response = dashangResponse.get_give_reward_users_response;
                    if (response.currency_details != null && response.currency_details.currency_detail != null) {
                        // Switches from the loading indicator to the content before the views are
                        // filled in.
                        mLoadingFv.setContainerShown(true, 0);

                        //钱币类型
                        currency_detail = response.currency_details.currency_detail;
                        //钱币余额
                        String balance = response.balance;
                        //打赏人数
                        mSize = response.users.user.size();
                        // The count label and its row are shown only when there are two or more
                        // recipients; with one the row stays INVISIBLE and keeps its space.
                        mTvUserNum.setText("" + mSize);
                        // mSize must be set before this call because setRemindQian divides by it.
                        // mUserBeen is replaced only afterwards, and the adapter is then told to
                        // redraw.
                        if (mSize >= 2) {
                            mLlUserNum.setVisibility(View.VISIBLE);
                        } else {
                            mLlUserNum.setVisibility(View.INVISIBLE);
                        }
                        //设置可以打赏的用户和余额
                        setRemindQian();
                        //用户列表集合
                        mUserBeen = response.users.user;
                        //头像
                        mAdapter.notifyDataSetChanged();

                    } else {
                        mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData();
                            }
                        });
                    }
                } else {
                    mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Unlike the two error views above, this retry shows the progress indicator again
                // before requesting.
                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingFv.setProgressShown(true);
                        getData();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The six currency rows only set typeMoneyFlag before calling choiceItem; the strings must
        // match the case labels there and the currency names in currency_detail.
        switch (v.getId()) {
            //六种类型点击start
            case R.id.al_reward:
                typeMoneyFlag = "UserReward";
                choiceItem();
                break;
            case R.id.al_sign:
                typeMoneyFlag = "DailyAttendance";
                choiceItem();
                break;
            case R.id.al_step:
                typeMoneyFlag = "StepIncome";
                choiceItem();
                break;
            case R.id.al_invite:
                typeMoneyFlag = "InviteIncome";
                choiceItem();
                break;
            case R.id.al_common:
                typeMoneyFlag = "Common";
                choiceItem();
                break;
            case R.id.al_backward:
                typeMoneyFlag = "ReturnBalance";
                choiceItem();
                break;

            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_sure:
                // Continues only when ToastUtils.isFastClick() returns false. The button is made
                // unclickable for the rest of the handling, and every branch below that ends the
                // check or the request makes it clickable again.
                if (!ToastUtils.isFastClick()) {
                    mBtnSure.setClickable(false);
                    // With too little balance confirm only closes the screen and sends nothing.
                    if (isLess) {
                        mBtnSure.setClickable(true);
                        finish();
                    } else {
                        //拿到用户输入钱币
                        String goldNum = mDashangEdit.getText().toString().trim();
                        String gold;
                        // Removes the unit character so only the digits are compared and sent; for
                        // example "12厘" becomes "12".
                        if (goldNum.contains("厘")) {
                            gold = goldNum.replace("厘", "");
                        } else {
                            gold = goldNum;
                        }
                        // The order matters: empty input and exactly "0" are rejected with a toast
                        // before the number is compared with mMoney. For example, with mMoney 3 an
                        // input of "4" opens the shortage dialog.
                        if (TextUtils.isEmpty(gold)) {
                            mBtnSure.setClickable(true);
                            ToastUtils.toastShort("请输入您要打赏的钱脚忙数量");
                        } else if ("0".equals(gold)) {
                            mBtnSure.setClickable(true);
                            ToastUtils.toastShort("打赏数量不能为0");
                        } else if (Integer.valueOf(gold) > mMoney) {
                            //分得余额显示不足
                            mBtnSure.setClickable(true);
                            // typeMoneyStr names the currency chosen in choiceItem, so the dialog
                            // names the selected currency.
                            mUserDialog.showSingleButtonDialog("您的账号" + typeMoneyStr + "余额不足，请选择其他打赏类型", "确定");
                        } else {
                            //打赏
                            StringRequest.getInstance().getLargeUserDo(mDashangid, gold, mLaiyuan, mListtype, mListid, typeMoneyFlag.toLowerCase())
                                    .subscribe(new HttpSubscriber<DashangResponseSure>(this, true) {
                                        @Override
                                        public void onNext(DashangResponseSure dashangResponseSure) {
                                            // Made clickable first, since either outcome of the
                                            // response ends this wait.
                                            mBtnSure.setClickable(true);
                                            if (dashangResponseSure != null && dashangResponseSure.bool_result_response != null) {
                                                String bool_result = dashangResponseSure.bool_result_response.bool_result;
                                                String msg = dashangResponseSure.bool_result_response.msg;
                                                // The server reports success as the string "true" in
                                                // bool_result; any other value is a failure and
                                                // shows msg, or a default text when msg is empty.
                                                if ("true".equals(bool_result)) {
                                                    ToastUtils.toastShort("打赏成功");

                                                    //发送eventBus

                                                    if (!TextUtils.isEmpty(index)) {
                                                        // Posts the string index_id under the tag
                                                        // FriendCircleFragment, so subscribers registered
                                                        // for that tag receive it.
                                                        EventBus.getDefault().post(index + "_" + mDashangid, "FriendCircleFragment");
                                                    }
                                                } else {
                                                    if (TextUtils.isEmpty(msg)) {
                                                        ToastUtils.toastShort("打赏失败");
                                                    } else {
                                                        ToastUtils.toastShort(msg);
                                                    }
                                                }
                                                // The screen closes after either a success or a
                                                // reported failure, but stays open when the response
                                                // body is missing.
                                                finish();
                                            } else {
                                                ToastUtils.toastShort("打赏失败");
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A failed request also closes the screen after the
                                            // toast.
                                            super.onError(e);
                                            mBtnSure.setClickable(true);
                                            ToastUtils.toastShort("打赏失败");
                                            finish();
                                        }
                                    });
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * 选择的类型更改
     */
    private void choiceItem() {
        // Every icon is first set to the unselected image, so after the switch only the chosen row
        // shows the selected image.
        mIvSign.setImageResource(R.drawable.hs_wxz);
        mIvStep.setImageResource(R.drawable.hs_wxz);
        mIvInvite.setImageResource(R.drawable.hs_wxz);
        mIvReward.setImageResource(R.drawable.hs_wxz);
        mIvCommon.setImageResource(R.drawable.hs_wxz);
        mIvBackward.setImageResource(R.drawable.hs_wxz);
        // Clearing the amount makes the user type it again for the new currency; the watcher
        // returns early for empty text.
        mDashangEdit.setText("");


        // Any value other than the six listed leaves all icons unselected and does not refresh the
        // balance.
        switch (typeMoneyFlag) {
            //签到
            case "DailyAttendance":
                typeMoneyStr = "签到";
                mIvSign.setImageResource(R.drawable.ls_xzt);
                setRemindQian();
                break;
            //计步
            case "StepIncome":
                typeMoneyStr = "计步";
                mIvStep.setImageResource(R.drawable.ls_xzt);
                setRemindQian();
                break;
            //邀请
            case "InviteIncome":
                typeMoneyStr = "邀请";
                mIvInvite.setImageResource(R.drawable.ls_xzt);
                setRemindQian();
                break;
            //打赏
            case "UserReward":
                typeMoneyStr = "打赏";
                mIvReward.setImageResource(R.drawable.ls_xzt);
                setRemindQian();
                break;
            //通兑
            case "Common":
                typeMoneyStr = "通兑";
                mIvCommon.setImageResource(R.drawable.ls_xzt);
                setRemindQian();
                break;
            //返回余额
            case "ReturnBalance":
                typeMoneyStr = "返余";
                mIvBackward.setImageResource(R.drawable.ls_xzt);
                setRemindQian();
                break;

            default:
                break;
        }
    }


    /**
     * Finds the balance of typeMoneyFlag and decides whether each recipient can get at least one
     * unit. The loop keeps the last matching entry, and a currency with no entry leaves balance
     * null.
     */
    private void setRemindQian() {
        //类型匹配余额
        String balance = null;
        for (int i = 0; i < currency_detail.size(); i++) {
            if (typeMoneyFlag.equals(currency_detail.get(i).currency)) {
                balance = currency_detail.get(i).balance;
            }
        }
        //分开之后的余额
        if (!TextUtils.isEmpty(balance) && mSize > 0 && Integer.valueOf(balance) >= mSize && Integer.valueOf(balance) != 0) {
            // Example: balance "10" and 3 recipients gives mMoney = 10 / 3 = 3, and the amount
            // field and remaining-balance row are shown.
            mDashangEdit.setVisibility(View.VISIBLE);
            //分得余额
            mMoney = Integer.valueOf(balance) / mSize;

            // Shows the remaining-balance row and hides the shortage row, the reverse of the else
            // branch.
            mLlLeftGold.setVisibility(View.VISIBLE);
            mLlGoldLess.setVisibility(View.GONE);
            isLess = false;
        } else {
            mDashangEdit.setVisibility(View.GONE);
            mLlLeftGold.setVisibility(View.GONE);
            mLlGoldLess.setVisibility(View.VISIBLE);
            // 没有该类型的余额时按0处理
            int balanceValue = TextUtils.isEmpty(balance) ? 0 : Integer.valueOf(balance);
            // Example: balance "2" and 3 recipients means at most 2 users can each get one unit,
            // so the message names 2 as the limit. An absent balance counts as 0.
            if (balanceValue < mSize && balanceValue != 0) {
                mTvGoldLess.setText("当前" + typeMoneyStr + "余额" + balance + "厘，最多只可打赏" + balance + "人，请重新选择！");
            }
            // A zero or absent balance replaces the text with the zero-balance message. When the
            // balance is at least mSize, the shortage row is shown but its text is not changed
            // here.
            if (balanceValue == 0) {
                mTvGoldLess.setText("当前" + typeMoneyStr + "余额为0，先去走路赚钱脚忙吧~");
            }

            // Makes the confirm button only close the screen while this currency is selected.
            isLess = true;
        }
        //余额更改
        if (!TextUtils.isEmpty(balance)) {
            // The label shows the whole balance of the currency, not the per-user share in mMoney,
            // formatted by StringUtils.getAllMoneyStr.
            mDashangLeftGold.setText(StringUtils.getAllMoneyStr(Integer.valueOf(balance),false));
        } else {
            mDashangLeftGold.setText(StringUtils.getAllMoneyStr(0,false));
        }
    }

    /**
     * One row per entry of mUserBeen; each row shows the avatar, a background chosen by sex, the
     * name, the tag and the step count.
     */
    class UserIconAdapter extends RecyclerView.Adapter<UserIconAdapter.UserIconHolder> {

        @Override
        public UserIconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with the parent but without attaching, leaving the RecyclerView to add the
            // row itself.
            View view = LayoutInflater.from(RewardNewActivity2.this).inflate(R.layout.item_reward2, parent, false);
            return new UserIconHolder(view);
        }

        @Override
        public void onBindViewHolder(UserIconHolder holder, int position) {

            DashangResponse.GetGiveRewardUsersResponseBean.UsersBean.UserBean bean = mUserBeen.get(position);
            // With no avatar URL a local placeholder image and the male background are used
            // whatever the sex.
            if (TextUtils.isEmpty(bean.avatar)) {
                holder.mLlHeadBg.setBackgroundResource(R.drawable.bg_head_male);
                FrescoUtils.loadLocalImage(R.drawable.wd_n, holder.mUserIcon);
            } else {
                // Only a sex value equal to 女 selects the female background; any other value,
                // including null, uses the male one.
                if ("女".equals(bean.sex)) {
                    holder.mLlHeadBg.setBackgroundResource(R.drawable.bg_head_female);
                    FrescoUtils.loadImage(bean.avatar, holder.mUserIcon);
                } else {
                    holder.mLlHeadBg.setBackgroundResource(R.drawable.bg_head_male);
                    FrescoUtils.loadImage(bean.avatar, holder.mUserIcon);
                }
            }
            // The shown name is built from both the mobile number and the real name by
            // StringUtils.getNickName.
            holder.mUserName.setText(StringUtils.getNickName(bean.mobile, bean.real_name));
            holder.mUserTag.setText(bean.nick);
            holder.mTvStep.setText(StringUtils.getStepWan(bean.stepcount));
        }

        @Override
        public int getItemCount() {
            return mUserBeen.size();
        }

        /**
         * Binding happens in the constructor, so the fields are set before onBindViewHolder first
         * runs for this holder.
         */
        class UserIconHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.ll_head_bg)
            LinearLayout mLlHeadBg;
            @BindView(R.id.user_icon)
            SimpleDraweeView mUserIcon;
            @BindView(R.id.user_name)
            TextView mUserName;
            @BindView(R.id.user_tag)
            TextView mUserTag;
            @BindView(R.id.tv_step)
            TextView mTvStep;

            public UserIconHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * 点击空白处关闭键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only on the start of a touch whether the focused view's keyboard should close;
        // EditTextUtil decides this from the view and the event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        // The event is always passed on, so touches still reach the views after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(ev);

    }
}
