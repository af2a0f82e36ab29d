/*
 * Lets the user give an amount to each user in a list: it loads the users and the balance, shows
 * the users in a RecyclerView, keeps the amount field formatted with a 厘 suffix and sends the
 * reward on confirm. onCreate reads the ids from the intent extras and starts getData. getData's
 * callback sets the per-user maximum mMoney and the isLess flag, and onClick reads both. Before a
 * load succeeds, mMoney is 0, so any non-zero amount is refused as too large. The adapter renders
 * whatever list mUserBeen currently points to.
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
import android.widget.Button;
import android.widget.EditText;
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
 * The activity implements OnClickListener itself so the cancel and confirm buttons share one
 * onClick that switches on view id.
 */
public class RewardNewActivity1 extends Activity implements View.OnClickListener {
    @BindView(R.id.tv_user_num)
    TextView mTvUserNum;
    @BindView(R.id.ll_user_num)
    LinearLayout mLlUserNum;
    @BindView(R.id.rv_user_info)
    RecyclerView mRvUserInfo;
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
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_sure)
    Button mBtnSure;
    /**
     * Optional key from the intent. When it is non-empty, a successful reward posts it joined with
     * mDashangid on the event bus.
     */
    private String index;
    /**
     * Id sent with both the user-list request and the reward request.
     */
    private String mDashangid;
    private String mLaiyuan;
    private String mListid;
    private String mListtype;
    /**
     * Largest amount allowed per user, set by getData's non-shortage branch to the balance divided
     * by the user count. It stays 0 until that branch runs.
     */
    private int mMoney;
    ArrayList<String> iconSite = new ArrayList<>();
    ArrayList<String> sexSite = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    private UserIconAdapter mAdapter;
    /**
     * True when getData hid the amount input. onClick reads it to decide whether confirm sends a
     * request at all.
     */
    private boolean isLess = false;
    /**
     * Starts empty so getItemCount returns 0 until the response list replaces this reference.
     */
    private List<DashangResponse.GetGiveRewardUsersResponseBean.UsersBean.UserBean> mUserBeen = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_new);
        ButterKnife.bind(this);
        // getExtras returns null when the intent carries no extras, so this screen has to be
        // started with an extras bundle.
        index = getIntent().getExtras().getString("index");
        mDashangid = getIntent().getExtras().getString("DASHANGID");
        mLaiyuan = getIntent().getExtras().getString("DASHANGLAIYUAN");
        mListtype = getIntent().getExtras().getString("LISTTYPE");//列表类型
        mListid = getIntent().getExtras().getString("LISTID");//列表id
        // The progress view stays up until getData's callback shows either the container or the
        // error view.
        mLoadingFv.setProgressShown(true);
        getData();
        mLayoutManager = new LinearLayoutManager(this);
        mRvUserInfo.setLayoutManager(mLayoutManager);
        mAdapter = new UserIconAdapter();
        mRvUserInfo.setAdapter(mAdapter);
        mBtnSure.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mDashangEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mDashangEdit.setTag(s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the text as digits followed by a single 厘 suffix. The early return catches
                // text whose only 厘 is already last, and this is also what ends the re-entry
                // caused by setText below. Example: typing 3 into an empty field gives "3" with
                // count 1, so it becomes "3厘"; the setText call re-enters with "3厘" and returns at
                // the check.
                if (!TextUtils.isEmpty(s)) {
                    String t = s.toString();
                    if (t.length() > 1 && t.indexOf("厘") == (t.length() - 1)) {
                        return;
                    }
                    // Any change that removes characters takes this branch, including a
                    // replacement. Deleting the suffix from "12厘" leaves "12", which becomes "1厘",
                    // so the last digit goes with the suffix. With one character left, the field
                    // is cleared.
                    if (before > 0) { //删除字符
                        if (t.length() > 1) {
                            t = t.substring(0, t.length() - 1) + "厘";
                        } else
                            t = "";
                    } else if (count > 0) { //输入字符
                        // A digit typed after the suffix, as in "3厘4", moves the suffix back to
                        // the end, giving "34厘".
                        if (t.contains("厘"))
                            t = t.replace("厘", "") + "厘";
                        else
                            t = t + "厘";
                    }
                    mDashangEdit.setText(t);

                    // Puts the cursor just before the suffix so the next digit lands ahead of it.
                    if (!TextUtils.isEmpty(t))
                        mDashangEdit.setSelection(t.length() - 1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    private void getData() {
        StringRequest.getInstance().getLargeUsers(mDashangid)
                .subscribe(
                        new HttpSubscriber<DashangResponse>() {
                            @Override
                            public void onNext(DashangResponse dashangResponse) {
                                if (null != dashangResponse) {
                                    mLoadingFv.setContainerShown(true, 0);
                                    String balance = dashangResponse.get_give_reward_users_response.balance;
                                    int size = dashangResponse.get_give_reward_users_response.users.user.size();
                                    // The amount input is hidden when the balance is empty, zero,
                                    // or less than the user count, or nobody is listed, because
                                    // each user needs at least 1. isLess makes the sure button just close the screen.
                                    if (TextUtils.isEmpty(balance) || size == 0 || Integer.valueOf(balance) < size || Integer.valueOf(balance) == 0) {
                                        mDashangEdit.setVisibility(View.GONE);
                                        mLlLeftGold.setVisibility(View.GONE);
                                        mLlGoldLess.setVisibility(View.VISIBLE);
                                        // A balance from 1 to size-1 gets the "at most balance
                                        // people" message, and a zero balance gets the message
                                        // below. An empty balance, or an empty list with a
                                        // non-zero balance, leaves whatever text the layout
                                        // already holds.
                                        if (!TextUtils.isEmpty(balance) && Integer.valueOf(balance) < size && Integer.valueOf(balance) != 0) {
                                            mTvGoldLess.setText("当前余额" + balance + "厘，最多只可打赏" + balance + "人，请重新选择！");
                                        }
                                        if (!TextUtils.isEmpty(balance) && Integer.valueOf(balance) == 0)
                                            mTvGoldLess.setText("当前余额为0，先去走路赚钱脚忙吧~");
                                        isLess = true;
                                    } else {
                                        mDashangEdit.setVisibility(View.VISIBLE);
                                        // Integer division: a balance of 10 and 4 users give 2 per
                                        // user, and the remainder is not offered.
                                        mMoney = Integer.valueOf(balance) / size;
                                        mLlLeftGold.setVisibility(View.VISIBLE);
                                        mLlGoldLess.setVisibility(View.GONE);
                                        isLess = false;
                                    }
                                    if (!TextUtils.isEmpty(balance))
                                        mDashangLeftGold.setText(StringUtils.getAllMoneyStr(Integer.valueOf(balance), false));
                                    else
                                        mDashangLeftGold.setText(StringUtils.getAllMoneyStr(0, false));
                                    mTvUserNum.setText(size + "");
                                    // The user-count row only shows for two or more users.
                                    // INVISIBLE keeps its space in the layout.
                                    if (size >= 2) {
                                        mLlUserNum.setVisibility(View.VISIBLE);
                                    } else {
                                        mLlUserNum.setVisibility(View.INVISIBLE);
                                    }

                                    // The adapter reads this field on every call, so replacing the
                                    // reference and then notifying is enough to redraw the rows.
                                    mUserBeen = dashangResponse.get_give_reward_users_response.users.user;
                                    mAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Clicking the error view shows the progress view again and
                                // repeats the whole request, once for each retry the user makes.
                                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mLoadingFv.setProgressShown(true);
                                        getData();
                                    }
                                });
                            }
                        }
                );

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel: //取消
                finish();
                break;
            case R.id.btn_sure:   //赏金打赏
                // isFastClick filters repeated taps. The button is then disabled, and every branch
                // that does not leave a request running turns it back on.
                if (!ToastUtils.isFastClick()) {
                    mBtnSure.setClickable(false);

                    if (isLess) {
                        mBtnSure.setClickable(true);  //余额不足则直接关闭
                        finish();
                    } else {
                        String goldNum = mDashangEdit.getText().toString().trim();
                        String gold;
                        // Strips every 厘 so that only the digits are checked and sent.
                        if (goldNum.contains("厘"))
                            gold = goldNum.replace("厘", "");
                        else
                            gold = goldNum;

                        if (TextUtils.isEmpty(gold)) {
                            mBtnSure.setClickable(true);
                            ToastUtils.toastShort("请输入您要打赏的钱脚忙数量");
                        } else if ("0".equals(gold)) {
                            mBtnSure.setClickable(true);
                            ToastUtils.toastShort("打赏数量不能为0");
                        } else if (Integer.valueOf(gold) > mMoney) {
                            mBtnSure.setClickable(true);
                            ToastUtils.toastShort("每位最多可打赏" + StringUtils.getAllMoneyStr(mMoney, false));
                            mDashangEdit.setText(mMoney + "厘");
                        } else {
                            // The amount goes out as the stripped digit string, together with the
                            // source, list type and list id from the intent. The last argument is
                            // always an empty string here.
                            StringRequest.getInstance().getLargeUserDo(mDashangid, gold, mLaiyuan, mListtype, mListid, "")
                                    .subscribe(
                                            new HttpSubscriber<DashangResponseSure>() {
                                                @Override
                                                public void onNext(DashangResponseSure dashangResponseSure) {
                                                    mBtnSure.setClickable(true);
                                                    // A null response restores the button but keeps the
                                                    // screen open, so the user can try again. Every
                                                    // other outcome closes the screen.
                                                    if (null == dashangResponseSure)
                                                        ToastUtils.toastShort("打赏失败");
                                                    else {
                                                        String bool_result = dashangResponseSure.bool_result_response.bool_result;
                                                        String msg = dashangResponseSure.bool_result_response.msg;
                                                        // Only the exact text "true" counts as success.
                                                        // Otherwise the server's msg is shown when present,
                                                        // and a generic failure toast when it is not.
                                                        if (bool_result.equals("true")) {
                                                            ToastUtils.toastShort("打赏成功");
                                                            if (!TextUtils.isEmpty(index)) {
                                                                // The payload joins index and mDashangid with an
                                                                // underscore and is posted under the
                                                                // "FriendCircleFragment" tag, so only subscribers
                                                                // registered for that tag receive it.
                                                                EventBus.getDefault().post(index + "_" + mDashangid, "FriendCircleFragment");
                                                            }
                                                        } else {
                                                            if (TextUtils.isEmpty(msg))
                                                                ToastUtils.toastShort("打赏失败");
                                                            else
                                                                ToastUtils.toastShort(msg);
                                                        }
                                                        finish();
                                                    }

                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    super.onError(e);
                                                    mBtnSure.setClickable(true);
                                                    ToastUtils.toastShort("打赏失败");
                                                    finish();
                                                }
                                            }
                                    );
                        }
                    }

                }
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is checked, and the event is always passed on to super so
        // views still receive it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    class UserIconAdapter extends RecyclerView.Adapter<UserIconAdapter.UserIconHolder> {
        @Override
        public UserIconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself. parent is still
            // passed so the row gets layout params suited to it.
            View view = LayoutInflater.from(RewardNewActivity1.this).inflate(R.layout.item_reward, parent, false);
            return new UserIconHolder(view);
        }

        @Override
        public void onBindViewHolder(UserIconHolder holder, int position) {
            DashangResponse.GetGiveRewardUsersResponseBean.UsersBean.UserBean bean = mUserBeen.get(position);
            // A missing avatar always gets the male background and the local default image,
            // whatever the sex field says. Otherwise the background follows sex: "女" selects the
            // female one and any other value the male one.
            if (TextUtils.isEmpty(bean.avatar)) {
                holder.mLlHeadBg.setBackgroundResource(R.drawable.bg_head_male);
                FrescoUtils.loadLocalImage(R.drawable.wd_n, holder.mUserIcon);

            } else if ("女".equals(bean.sex)) {
                holder.mLlHeadBg.setBackgroundResource(R.drawable.bg_head_female);
                FrescoUtils.loadImage(bean.avatar, holder.mUserIcon);
            } else {
                holder.mLlHeadBg.setBackgroundResource(R.drawable.bg_head_male);
                FrescoUtils.loadImage(bean.avatar, holder.mUserIcon);
            }

            holder.mUserName.setText(StringUtils.getNickName(bean.mobile, bean.real_name));

            holder.mUserTag.setText(bean.nick);

            holder.mTvStep.setText(StringUtils.getStepWan(bean.stepcount));
        }

        @Override
        public int getItemCount() {
            // Reads the current mUserBeen, so the count follows the reference that getData
            // assigns.
            return mUserBeen.size();
        }


        class UserIconHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.user_icon)
            SimpleDraweeView mUserIcon;
            @BindView(R.id.user_name)
            TextView mUserName;
            @BindView(R.id.user_tag)
            TextView mUserTag;
            @BindView(R.id.ll_head_bg)
            LinearLayout mLlHeadBg;
            @BindView(R.id.tv_step)
            TextView mTvStep;

            public UserIconHolder(View itemView) {
                super(itemView);
                // Fills the five @BindView fields below from this row's views, once per holder as
                // the RecyclerView creates it.
                ButterKnife.bind(this, itemView);
            }
        }
    }


}
