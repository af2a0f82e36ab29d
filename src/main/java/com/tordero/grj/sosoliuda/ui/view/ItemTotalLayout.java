/*
 * Shows one entry of a step ranking list: a rank badge or number, an avatar, a nickname, a step
 * count, up to three reward-giver avatars, reward and like counts, and a selection marker used
 * when the list is in checked mode. The parent calls setView with the row's bean, position and
 * ranking id, which stores them and then refreshes each sub-view in turn. Click handlers attached
 * once in init compare the clicked view's tag with the stored position before acting. They then
 * toggle selection and report it through OnsetItemTotal, open a chat or a profile, or open the
 * reward record screen.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.bean.SingleBean;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.ui.user.PlayRecordActivity;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class ItemTotalLayout extends LinearLayout{
    @BindView(R.id.number_top)
    TextView numberTop;
    @BindView(R.id.iv_day_rank)
    ImageView ivDayRank;
    @BindView(R.id.user_icon)
    SimpleDraweeView user_icon;
    @BindView(R.id.user_icon1)
    SimpleDraweeView user_icon1;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.step_number)
    TextView step_number;
    @BindView(R.id.ll_steps)
    LinearLayout ll_steps;
    @BindView(R.id.iv_no_dashang)
    ImageView iv_no_dashang;
    @BindView(R.id.iv_is_dashang)
    ImageView iv_is_dashang;
    @BindView(R.id.ll_dashang_icon)
    LinearLayout ll_dashang_icon;
    @BindView(R.id.tv_self)
    TextView tvSelf;
    @BindView(R.id.al_dashang_detail)
    LinearLayout alDashangDetail;
    @BindView(R.id.iv_dianzan)
    ImageView iv_dianzan;
    @BindView(R.id.tv_dianzan)
    TextView tv_dianzan;
    @BindView(R.id.ll_dianzan)
    LinearLayout ll_dianzan;
    @BindView(R.id.circle_one)
    SimpleDraweeView circleOne;
    @BindView(R.id.ll_circle_one)
    LinearLayout llCircleOne;
    @BindView(R.id.circle_two)
    SimpleDraweeView circleTwo;
    @BindView(R.id.ll_circle_two)
    LinearLayout llCircleTwo;
    @BindView(R.id.circle_three)
    SimpleDraweeView circleThree;
    @BindView(R.id.ll_circle_three)
    LinearLayout llCircleThree;
    @BindView(R.id.tv_num_dashang)
    TextView tv_num_dashang;
    @BindView(R.id.al_dashang)
    AutoLinearLayout alDashang;
    /**
     * True when the list is in selection mode; isDashangBt and setADashangClick use it to decide
     * whether a tap selects the row or opens a chat or profile.
     */
    boolean isChecked;
    SingleBean singleBean;
    /**
     * Row index from the last setView; the click handlers act only when a view's tag matches it.
     */
    int position;
    /**
     * Passed on as ranklist_id when the reward record screen is opened.
     */
    private String ranklistid;
    /**
     * Receives selection changes from setADashangClick; set it before rows are tapped in selection
     * mode.
     */
    private OnsetItemTotal setItemTotal;
    public void setSetItemTotal(OnsetItemTotal setItemTotal){
        this.setItemTotal=setItemTotal;
    }
    public ItemTotalLayout(Context context) {
        super(context);
        init();
    }

    public ItemTotalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemTotalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout is inflated into this view first because ButterKnife.bind looks up the child ids
     * in it. The listeners are attached once here and read the bean and position that setView
     * stores later.
     */
    public void init() {
        View.inflate(getContext(), R.layout.item_total_layout1, this);
        ButterKnife.bind(this);
        alDashangDetail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setView sets the tag to the Integer position, so position 5 gives the string
                // "5", which must equal position+"" for the click to go through.
                if(TextUtils.isEmpty(v.getTag().toString())){
                    return;
                }
                String pos=v.getTag().toString();
                if(!pos.equals(position+"")){
                    return;
                }
                setADashangClick(  );
            }
        });
        ll_dianzan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        alDashang.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ToastUtils.isFastClick reports as too quick are ignored before any
                // other work.
                if(ToastUtils.isFastClick()){
                    return;
                }
                if(TextUtils.isEmpty(v.getTag().toString())){
                    return;
                }
                String pos=v.getTag().toString();
                if(!pos.equals(position+"")){
                    return;
                }
                // Opens the reward record screen for this row's user and ranking id, with
                // reward_type "1" and ranklist_type "0" as fixed extras.
                Bundle bundle=new Bundle();
                bundle.putString("TargetUserId",singleBean.getFriendId());
                bundle.putString("ranklist_id",ranklistid);
                bundle.putString("reward_type","1");
                bundle.putString("ranklist_type","0");
                JumperUtils.JumpTo(getContext(), PlayRecordActivity.class,bundle);

            }
        });
    }

    /**
     * Call this before the views are tapped, since the click handlers read the fields stored here.
     * setMy runs before isDashangBt, so in selection mode the clickability set by isDashangBt is
     * the one that stays.
     */
    public void setView(boolean isChecked, SingleBean singleBean, int position,String ranklistid) {
        this.isChecked = isChecked;
        this.singleBean = singleBean;
        this.position = position;
        this.ranklistid=ranklistid;
        // Integer.parseInt throws NumberFormatException if the bean's rank string is not a plain
        // integer.
        setrankView(Integer.parseInt(singleBean.getsNum()));
        setDashangView();
        setMy();
        isDashangBt();
        // These tags let the click handlers check that the view still belongs to the position
        // stored on this row.
        alDashangDetail.setTag(position);
        ll_dianzan.setTag(position);
        alDashang.setTag(position);
        setZan();
        setUser();
    }
    /**
     * Ranks 1 to 3 hide the number and show a badge image, while any other value, for example 12,
     * hides the badge and shows the text "12".
     */
    public void setrankView(int i){
        if(i==1){
            numberTop.setVisibility(View.GONE);
            ivDayRank.setVisibility(View.VISIBLE);
            ivDayRank.setImageResource(R.drawable.hy_badge_a);
        }else if(i==2){
            numberTop.setVisibility(View.GONE);
            ivDayRank.setVisibility(View.VISIBLE);
            ivDayRank.setImageResource(R.drawable.hy_badge_b);
        }else if(i==3){
            numberTop.setVisibility(View.GONE);
            ivDayRank.setVisibility(View.VISIBLE);
            ivDayRank.setImageResource(R.drawable.hy_badge_c);
        }else{
            numberTop.setVisibility(View.VISIBLE);
            ivDayRank.setVisibility(View.GONE);
            numberTop.setText(i+"");
        }
    }

    /**
     * With no head path, a local default image goes into user_icon1. Otherwise the remote image
     * goes into user_icon when the bean's sex is "女" and into user_icon1 for any other value, so
     * only one of the two icons is visible.
     */
    public void setUser(){
        String http=singleBean.getsHeadPath();
        if(TextUtils.isEmpty(http)){
            user_icon.setVisibility(View.GONE);
            user_icon1.setVisibility(View.VISIBLE);
            FrescoUtils.loadLocalImage(R.drawable.wd_n,user_icon1);
        }else{
            if("女".equals(singleBean.getSex())) {
                user_icon.setVisibility(View.VISIBLE);
                user_icon1.setVisibility(View.GONE);
                FrescoUtils.loadImage(http, user_icon);
            }else{
                user_icon.setVisibility(View.GONE);
                user_icon1.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(http, user_icon1);
            }
        }
        // StringUtils builds the shown name from the mobile number and nickname, and builds the
        // step text from the raw step value.
        String name= StringUtils.getNickName(singleBean.getMobile(),singleBean.getsName());
        user_name.setText(name);
        String steps=StringUtils.getSteps(singleBean.getsSteps());
        step_number.setText(steps);
    }
    /**
     * Shows up to three reward givers from the bean's list. With two givers, circles one and two
     * load their avatars and get a sex-based frame, while circle three is hidden. A null or empty
     * list hides the whole reward area.
     */
    public void setDashangView(){
        if (singleBean.mGiveRewardUserBeen !=null&& singleBean.mGiveRewardUserBeen.size() > 0) {
            alDashang.setVisibility(View.VISIBLE);
            if (singleBean.mGiveRewardUserBeen.size() >= 1) {
                FrescoUtils.loadImage(singleBean.mGiveRewardUserBeen.get(0).avatar, circleOne);
                llCircleOne.setVisibility(View.VISIBLE);
                setSex(llCircleOne,singleBean.mGiveRewardUserBeen.get(0).sex);
            } else {
                llCircleOne.setVisibility(View.GONE);
            }
            if (singleBean.mGiveRewardUserBeen.size() >= 2) {
                FrescoUtils.loadImage(singleBean.mGiveRewardUserBeen.get(1).avatar, circleTwo);
                llCircleTwo.setVisibility(View.VISIBLE);
                setSex(llCircleTwo,singleBean.mGiveRewardUserBeen.get(1).sex);
            } else {
                llCircleTwo.setVisibility(View.GONE);
            }
            if (singleBean.mGiveRewardUserBeen.size() >= 3) {
                FrescoUtils.loadImage(singleBean.mGiveRewardUserBeen.get(2).avatar, circleThree);
                llCircleThree.setVisibility(View.VISIBLE);
                setSex(llCircleThree,singleBean.mGiveRewardUserBeen.get(2).sex);
            } else {
                llCircleThree.setVisibility(View.GONE);
            }
        } else {
            alDashang.setVisibility(View.GONE);
        }
    }
    /**
     * The background is the female frame only for "女"; null or any other value gets the male
     * frame.
     */
    public void setSex(View view,String s){
        if("女".equals(s)){
            view.setBackgroundResource(R.drawable.bg_head_female);
        }else{
            view.setBackgroundResource(R.drawable.bg_head_male);
        }
    }
    /**
     * Turns off the reward-detail tap on the logged-in user's own row; that user's id is read from
     * the app cache under "user_id".
     */
    public void setMy(){
        String uid = SosoliudaApp.getACache().getAsString("user_id");
        if(singleBean.getFriendId().equals(uid)){
            alDashangDetail.setClickable(false);
        }else {
            alDashangDetail.setClickable(true);

        }
    }
    /**
     * In selection mode, the user's own row shows the self label and other rows show the selection
     * icon, with the checked or unchecked marker following singleBean.isSelect. Outside selection
     * mode, the like area is shown and the unchecked marker stays visible.
     */
    public void isDashangBt(){
        if(isChecked){
            String uid = SosoliudaApp.getACache().getAsString("user_id");
            if(singleBean.getFriendId().equals(uid)){
                tvSelf.setVisibility(View.VISIBLE);
                ll_dashang_icon.setVisibility(View.GONE);
                ll_dianzan.setVisibility(View.GONE);
                alDashangDetail.setClickable(false);
            }else{
                tvSelf.setVisibility(View.GONE);
                ll_dashang_icon.setVisibility(View.VISIBLE);
                ll_dianzan.setVisibility(View.GONE);
                alDashangDetail.setClickable(true);
            }
            if(singleBean.isSelect){
                iv_is_dashang.setVisibility(View.VISIBLE);
                iv_no_dashang.setVisibility(View.GONE);
            }else{
                iv_is_dashang.setVisibility(View.GONE);
                iv_no_dashang.setVisibility(View.VISIBLE);
            }
        }else {
            ll_dashang_icon.setVisibility(View.GONE);
            ll_dianzan.setVisibility(View.VISIBLE);
            iv_is_dashang.setVisibility(View.GONE);
            tvSelf.setVisibility(View.GONE);
            iv_no_dashang.setVisibility(View.VISIBLE);
        }
    }
    /**
     * In selection mode a tap flips singleBean.isSelect, swaps the two markers and reports to the
     * listener. Deselecting sends code 2 with the position as text, and selecting sends code 3
     * with the position followed by "s", so position 4 gives "4" or "4s". Outside selection mode
     * it opens a private chat for a friend other than the logged-in user, and the other user's
     * profile otherwise.
     */
    public void setADashangClick(){
       if(ToastUtils.isFastClick()){
           return;
       }
        // Any exception thrown in the handling below is printed and not rethrown.
        try {
            if (isChecked) {
                if (singleBean.isSelect) {
                    setItemTotal.setSb(2,position+"");
                    singleBean.isSelect = false;
                    iv_is_dashang.setVisibility(GONE);
                    iv_no_dashang.setVisibility(VISIBLE);
                } else {
                    setItemTotal.setSb(3,position+"s");
                    singleBean.isSelect = true;
                    iv_is_dashang.setVisibility(VISIBLE);
                    iv_no_dashang.setVisibility(GONE);
                }
            } else {
                if (singleBean.isfriend && !singleBean.getFriendId().equals(SosoliudaApp.getACache().getAsString("user_id"))) {
                    RongIMManager.getInstance().startPrivateChat(getContext(), singleBean.getFriendId(), singleBean.getsName(), singleBean.getsHeadPath());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("user_id", singleBean.getFriendId());
                    JumperUtils.JumpTo(getContext(), OtherUserInfoActivity.class,bundle);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Picks the like icon from cangivepraise and shows the reward and like counts as plain
     * numbers.
     */
    public void setZan(){
        if(singleBean.cangivepraise){
            iv_dianzan.setImageResource(R.drawable.icon_zh);
        }else{
            iv_dianzan.setImageResource(R.drawable.icon_zq);
        }
        tv_num_dashang.setText(singleBean.giverewarduserscount+"");
        tv_dianzan.setText(singleBean.givepraiseuserscount+"");
    }
   /**
    * Callback for selection changes: the first argument is 2 for a deselect and 3 for a select,
    * and the second is the position string built in setADashangClick.
    */
   public interface OnsetItemTotal{
       public void setSb(int i,String p);
   }

}
