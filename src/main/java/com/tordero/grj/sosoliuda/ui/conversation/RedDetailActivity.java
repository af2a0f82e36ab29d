/*
 * Shows one red envelope: its sender, greeting, kind and total, followed by the list of people who
 * claimed it. initData reads the current user id from the cache and the envelope id from the
 * intent, then getRedPacket loads the envelope. On success it fills the header, sets isChecked
 * when a "lucky draw" envelope is fully claimed, and only then calls getRedDetailData. That second
 * request relies on redBean having been set by the first. It fills the summary line and the
 * current user's own share, computes MaxNum, and hands the list to NewAdapter. NewAdapter's rows
 * read MaxNum, isChecked and bestPosition to mark a single best-luck row. Every error screen's
 * retry button restarts the chain from getRedPacket.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.RedDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.friends.MoneyDetailActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.item.AdapterItem;

public class RedDetailActivity extends SosoBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.red_head)
    SimpleDraweeView redHead;
    @BindView(R.id.red_title)
    TextView redTitle;
    @BindView(R.id.red_type)
    ImageView redType;
    @BindView(R.id.red_edit_content)
    TextView redEditContent;
    @BindView(R.id.qjm_tv)
    TextView qjmTv;
    @BindView(R.id.qjm_ll)
    LinearLayout qjmLl;
    @BindView(R.id.other_ll)
    LinearLayout otherLl;
    @BindView(R.id.red_content)
    TextView redContent;
    @BindView(R.id.recycle_view)
    NoScrollRecyclerView mRecycleView;
    @BindView(R.id.red_record)
    TextView redRecord;
    @BindView(R.id.unreceive_red)
    TextView unreceiveRed;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.qjm_tv2)
    TextView qjmTv2;
    @BindView(R.id.qjm_iv)
    ImageView qjmIv;

    /**
     * The logged-in user's id from the app cache; it is used both to find this user's own claim
     * row and as the extra passed to the money record screen.
     */
    private String receiverid;
    /**
     * Envelope id taken from the intent; getRedDetailData parses it with Integer.parseInt, so it
     * must be a numeric string.
     */
    private String redenvelopeid;

    /**
     * Set only by a successful getRedPacket; getRedDetailData dereferences redBean.red_envelope,
     * which is why that call is made only after this is assigned.
     */
    private UserResponse.GetRedEnvelopeInfoResponseBean redBean;

    @Override
    protected void initUI() {
        setContentView(R.layout.red_detail_activity);
        actionBar.addLeftTextView(R.string.red_detail, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedDetailActivity.this.finish();
            }
        });
        // Nested scrolling is turned off so the list does not take scroll gestures itself and
        // moves with the rest of the page.
        mRecycleView.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(this));
        mRecycleView.setNestedScrollingEnabled(false);
    }

    @OnClick({R.id.red_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.red_record://跳转到钱记录
                Bundle bundle = new Bundle();
                // The current user's id goes to MoneyDetailActivity under the key
                // "To_MoneyDetail".
                bundle.putString("To_MoneyDetail", receiverid);
                JumperUtils.JumpTo(this, MoneyDetailActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void initData() {
        receiverid = SosoliudaApp.getACache().getAsString("user_id");
        // Without a "redenvelopeid" extra nothing is requested and the screen keeps its initial
        // loading state.
        if (getIntent() != null && getIntent().getStringExtra("redenvelopeid") != null) {
            redenvelopeid = getIntent().getStringExtra("redenvelopeid");
            getRedPacket();
        }
    }

    private void getRedPacket() {
        subscribe(StringRequest.getInstance().getRed(redenvelopeid),
                new HttpSubscriber<UserResponse>() {
                    @Override
                    public void onNext(UserResponse response) {
                        // A missing envelope at any of these three levels counts as a failure and
                        // shows the error view with a retry button.
                        if (response != null && response.get_red_envelope_info_response != null && response.get_red_envelope_info_response.red_envelope != null) {
                            redBean = response.get_red_envelope_info_response;

                            redEditContent.setText(redBean.red_envelope.remark);

                            // mode_of_distribution is a numeric string: "0" is the lucky-draw kind
                            // and "1" the normal kind, and any other number leaves the type icon
                            // unset. An empty value skips the whole block.
                            if (!TextUtils.isEmpty(redBean.red_envelope.mode_of_distribution)) {
                                int mRedType = Integer.parseInt(redBean.red_envelope.mode_of_distribution);
                                if (mRedType == 0) {
                                    redType.setImageResource(R.drawable.red_pin);
                                    // remain_num == 0 means every share has been claimed; only
                                    // then is a best-luck row worth marking, and isChecked records
                                    // that for the list step.
                                    if (redBean.red_envelope.remain_num == 0) {
                                        isChecked = true;
                                    }
                                } else if (mRedType == 1) {
                                    redType.setImageResource(R.drawable.red_pu);
                                    // A directed envelope first gets the normal icon, which is
                                    // then replaced by red_zhi, so the last setImageResource call
                                    // wins.
                                    if (redBean.red_envelope.is_directional_personnel) {
                                        redType.setImageResource(R.drawable.red_zhi);
                                    }
                                }
                            }

                            RedDetailResponse.IssuingUserInfoBean issuingUserInfoBean = redBean.red_envelope.issuing_user_info;
                            if (issuingUserInfoBean != null) {
                                FrescoUtils.loadImage(issuingUserInfoBean.avatar, redHead);
                                redTitle.setText(issuingUserInfoBean.realname + "的红包");
                            }

                            // Chained here rather than started in parallel, because the detail
                            // step reads redBean and isChecked set above.
                            getRedDetailData();
                        } else {
                            loadingFv.setErrorShown(true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingFv.setProgressShown(true);
                                    getRedPacket();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadingFv.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingFv.setProgressShown(true);
                                getRedPacket();
                            }
                        });
                    }
                });
    }

    /**
     * 获取领取列表
     * <p/>
     * //根据红包的领取方式判断  0 拼手气      1 普通
     * //如果是拼手气的红包且全部领完需要标注最手气最佳
     */
    private int MaxNum = 0;//最大的枚数，宇myadapter中判断对比，并且显示最佳手气
    /**
     * isChecked is true only for a fully claimed lucky-draw envelope. isShowBest and bestPosition
     * let NewAdapter mark just one row as best even when several amounts tie at MaxNum. For
     * example, with amounts 300 and 300 at positions 0 and 1, row 0 is marked and row 1 is hidden.
     */
    private boolean isChecked = false;//定义是否需要显示最佳的标识
    private boolean isShowBest = false;
    private int bestPosition = -1;

    private void getRedDetailData() {
        // The first argument is a fixed 1, and the envelope id is parsed from the intent string.
        subscribe(ObjectRequest.getInstance().getRedDetail(1, Integer.parseInt(redenvelopeid)),
                new HttpSubscriber<RedDetailResponse>() {
                    @Override
                    public void onNext(RedDetailResponse redDetailResponse) {
                        // The content container is revealed once any detail response arrives, even
                        // when its body turns out to be null.
                        loadingFv.delayShowContainer(true);
                        if (redDetailResponse != null && redDetailResponse.get_red_envelope_distribution_detail_response != null) {

                            RedDetailResponse.GetRedEnvelopeDistributionDetailResponseBean responseBean = redDetailResponse.get_red_envelope_distribution_detail_response;
                            //红包发出后领取列表头部显示 0 人名币   1代币
                            if (redBean.red_envelope.red_envelope_funds == 0) {
                                // In yuan mode the total is stored in fen, so "1234" becomes 12.34
                                // after dividing by 100 and formatting with "#0.00". The string
                                // then reads "已领取N个，共12.34元".
                                String s = "已领取" + responseBean.total_item + "个，" + "共" + DateUtil.getObjToString(Double.parseDouble(redBean.red_envelope.total_amount) / 100, "#0.00") + "元";
                                ResourcesUtils.setTvaddDrawable(redContent, s, -1, 3, 0);

                            } else {
                                // In token mode the stored total is shown unchanged with the 厘
                                // unit, and an extra icon is drawn beside the text.
                                String s = "已领取" + responseBean.total_item + "个，" + "共" + redBean.red_envelope.total_amount + "厘";
                                ResourcesUtils.setTvaddDrawable(redContent, s, R.drawable.icon_nineteen_gr, 3, 0);//厘

                            }


                            //红包数据展示
                            if (redDetailResponse.get_red_envelope_distribution_detail_response.red_envelope_distribution_details != null) {


                                List<RedDetailResponse.RedEnvelopeDistributionDetailBean> listBean = responseBean
                                        .red_envelope_distribution_details.red_envelope_distribution_detail;

                                // An empty or missing list leaves the RecyclerView without an
                                // adapter.
                                if (listBean != null && listBean.size() > 0) {
                                    for (int i = 0; i < listBean.size(); i++) {
                                        //如果已经领完了拼手气的红包才去判断手气最佳
                                        if (isChecked) {
                                            // MaxNum tracks the largest integer amount among
                                            // claims. For example, amounts "120", "300" and "80"
                                            // leave MaxNum at 300. Every amount must parse as an
                                            // int here.
                                            if (Integer.parseInt(listBean.get(i).amount_of_money) > MaxNum) {
                                                MaxNum = Integer.parseInt(listBean.get(i).amount_of_money);
                                            }
                                        }
                                        RedDetailResponse.ReceiverInfoBean receiverInfo = listBean.get(i).receiver_info;
                                        // If the current user appears more than once in the list,
                                        // the last matching row decides what the own-share area
                                        // shows.
                                        if (receiverInfo != null && receiverInfo.user_id.equals(receiverid)) {//如果当前用户领取了当前红包需要把数据显示到
                                            otherLl.setVisibility(View.VISIBLE);//显示钱模式的领取
                                            //判断当前领取个体的模式
                                            if (listBean.get(i).red_envelope_funds == 0) {//钱模式
                                                qjmTv2.setText("元");
                                                qjmTv.setText(DateUtil.getObjToString(Double.parseDouble(listBean.get(i).amount_of_money) / 100, "#0.00"));
                                                qjmIv.setVisibility(View.GONE);
                                            } else {
                                                qjmTv2.setText("厘");
                                                qjmTv.setText(listBean.get(i).amount_of_money);
                                                qjmIv.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                    // The adapter is built only after the loop, because its rows
                                    // compare against the final MaxNum.
                                    NewAdapter myAdapter = new NewAdapter(listBean);
                                    mRecycleView.setAdapter(myAdapter);
                                }
                            }
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failure here retries from getRedPacket, so the envelope header is
                        // loaded again before the detail list.
                        loadingFv.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingFv.setProgressShown(true);
                                getRedPacket();
                            }
                        });
                    }
                });
    }


    /**
     * Its rows read the outer activity's isChecked, MaxNum, isShowBest and bestPosition, which is
     * why it is an inner, non-static class.
     */
    public class NewAdapter extends CommonRcvAdapter<RedDetailResponse.RedEnvelopeDistributionDetailBean> {
        private NewAdapter(@Nullable List<RedDetailResponse.RedEnvelopeDistributionDetailBean> data) {
            super(data);
        }

        @NonNull
        @Override
        public AdapterItem createItem(Object type) {
            // Every row uses the same holder type, so the type argument is ignored.
            return new VH();
        }

        class VH extends SimpleItem<RedDetailResponse.RedEnvelopeDistributionDetailBean> {

            @BindView(R.id.item_red_head)
            SimpleDraweeView itemRedHead;
            @BindView(R.id.item_red_name)
            TextView itemRedName;
            @BindView(R.id.item_num)
            TextView itemNum;
            @BindView(R.id.item_best)
            TextView itemBest;
            @BindView(R.id.item_red_iv)
            ImageView itemRedIv;

            @Override
            public int getLayoutResId() {
                return R.layout.red_item;
            }

            @Override
            public void handleData(RedDetailResponse.RedEnvelopeDistributionDetailBean bean, int position) {
                RedDetailResponse.ReceiverInfoBean receiverInfo = bean.receiver_info;

                if (receiverInfo != null) {

                    FrescoUtils.loadImage(receiverInfo.avatar, itemRedHead);
                    // A missing real name is shown as an empty label, not as the text "null".
                    itemRedName.setText(TextUtils.isEmpty(receiverInfo.realname) ? "" : receiverInfo.realname);

                    if (bean.red_envelope_funds == 0) {//钱模式显示的内容不同
                        itemRedIv.setVisibility(View.GONE);
                        // Yuan amounts are in fen, so "550" shows as "5.50元", and an empty amount
                        // shows nothing.
                        itemNum.setText(TextUtils.isEmpty(bean.amount_of_money) ? "" :
                                DateUtil.getObjToString(Double.parseDouble(bean.amount_of_money) / 100, "#0.00") + "元");
                    } else {
                        itemRedIv.setVisibility(View.VISIBLE);
                        itemNum.setText(TextUtils.isEmpty(bean.amount_of_money) ? "" : bean.amount_of_money + "厘");
                    }

                    //对比
                    if (isChecked && (!isShowBest || bestPosition == position) && Integer.parseInt(bean.amount_of_money) == MaxNum) {
                        // The first row whose amount equals MaxNum claims bestPosition. When that
                        // row is bound again, bestPosition == position keeps its mark. Other rows
                        // with the same amount stay INVISIBLE, which keeps their layout space.
                        isShowBest = true;
                        bestPosition = position;
                        itemBest.setVisibility(View.VISIBLE);
                    } else {
                        itemBest.setVisibility(View.INVISIBLE);
                    }

                }

            }
        }
    }
}
