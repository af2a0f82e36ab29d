/*
 * Shows a circle's dynamics screen: two fragment pages under fixed tabs, back buttons that close
 * the screen, and a drop-down menu for publishing. initData reads the target id, circle id, group
 * name, avatar, starting page and the user's role from the intent extras, and the getters return
 * empty strings as null. initUI wires the buttons and builds the menu once. The menu's post entry
 * checks the stored role, so it relies on initData having run before it is tapped. Opening the
 * menu dims the window, and closing it restores full opacity.
 */
package com.tordero.grj.sosoliuda.ui.friends.card;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.adapter.MyPagerAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.friends.DynamicPublishActivity2;
import com.tordero.grj.sosoliuda.ui.topic2.SubjectPublishActivity2;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我们圈的动态
 */

public class CircleDynamicActivity extends SosoBaseActivity{

    @BindView(R.id.iv_back)
    ImageView mivBack;
    @BindView(R.id.iv_bigBack)
    ImageView mivBigBack;
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.iv_more)
    ImageView mivMore;
    private String mTargetId;
    //跳转的ViewPager页数
    private int pagerNum;
    /**
     * Starts at -1, but initData overwrites it, and Bundle.getInt yields 0 when "myRole" is
     * missing.
     */
    private int myRole = -1;
    private String mSgId;
    private String mGroupName;
    private String mGroupAvart;

    @Override
    protected void initUI() {

        setContentView(R.layout.activity_circle_dynamic);

        mivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mivBigBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //更多的点击事件
        initPopWindow();
        mivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopWindows != null) {
                    // Sets the window to 80% opacity while the menu is open; the dismiss listener
                    // resets it to 1.
                    backgroundAlpha(0.8f);
                    // Offsets are in pixels: the menu opens 360 px left of and 48 px below the
                    // more icon's bottom-left corner.
                    mPopWindows.showAsDropDown(mivMore, -360, 48);
                }
            }
        });


    }

    public String getTargetID(){
        // Empty and null extras both come back as null, so callers only need a null check.
        return !TextUtils.isEmpty(mTargetId)?mTargetId:null;
    }

    public String getSgID(){
        return !TextUtils.isEmpty(mSgId)?mSgId:null;
    }

    public String getGroupName(){
        return !TextUtils.isEmpty(mGroupName)?mGroupName:null;
    }

    public String getGroupAvart(){
        return !TextUtils.isEmpty(mGroupAvart)?mGroupAvart:null;
    }

    @Override
    protected void initData() {


        mTargetId = getIntent().getExtras().getString("touserid");
        mSgId = getIntent().getExtras().getString("sgId");
        mGroupName = getIntent().getExtras().getString("groupName");
        mGroupAvart = getIntent().getExtras().getString("groupAvart");
        pagerNum = getIntent().getExtras().getInt("PagerNum");
        myRole = getIntent().getExtras().getInt("myRole");

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new MemberDynamicFragment());
        fragmentList.add(new CircleSpaceFragment());
        // With only two pages, a limit of 2 keeps both fragments alive whichever one is shown.
        vpContent.setOffscreenPageLimit(2);  //预加载两个缓冲区
        vpContent.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList));

        // setupWithViewPager builds the tabs from the adapter's page titles, so it must come after
        // setAdapter.
        tlTab.setupWithViewPager(vpContent);
        tlTab.setTabMode(TabLayout.MODE_FIXED);

        //进入指定页
        if(pagerNum == 0|| pagerNum == 1){
            // Only 0 and 1 name a page of the two-page adapter; any other value leaves the pager
            // on page 0.
            vpContent.setCurrentItem(pagerNum);
        }
    }

    //获取角色
    public int getRole(){
        return myRole;
    }

    private void initPopWindow() {
        //获得布局文件
        View view = LayoutInflater.from(this).inflate(R.layout.popup_circle_dynamic, null, false);
        view.findViewById(R.id.tv_say).setOnClickListener(new View.OnClickListener() {
            //发普通动态
            @Override
            public void onClick(View v) {
                // mPopWindows is assigned at the end of initPopWindow, and these listeners only
                // run on a later tap, by which time the field is set.
                mPopWindows.dismiss();
                Bundle mBundle = new Bundle();
                mBundle.putString("dynamic_style", "normal");
                JumperUtils.JumpTo(CircleDynamicActivity.this, DynamicPublishActivity2.class, mBundle);
            }
        });
        view.findViewById(R.id.tv_subject).setOnClickListener(new View.OnClickListener() {
            //发话题
            @Override
            public void onClick(View v) {
                mPopWindows.dismiss();
                Bundle mBundle = new Bundle();
                mBundle.putString("type", "1");
                JumperUtils.JumpTo(CircleDynamicActivity.this, SubjectPublishActivity2.class, mBundle);

            }
        });
        view.findViewById(R.id.tv_dynamic).setOnClickListener(new View.OnClickListener() {
            //发帖子（对应圈）
            @Override
            public void onClick(View v) {

                // Only role 2 may post. For any other role the toast shows and the menu stays
                // open.
                if(myRole != 2){
                    ToastUtils.toastShort("您不是圈成员，不能发送帖子");
                }else {
                    mPopWindows.dismiss();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("touserid", mTargetId);
                    JumperUtils.JumpTo(CircleDynamicActivity.this, PostMessageActivity.class, mBundle);
                }
            }
        });
        //PopWindow设置一些参数
        mPopWindows = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置背景为透明色
        mPopWindows.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置触摸相关参数
        mPopWindows.setOutsideTouchable(true);
        mPopWindows.setTouchable(true);
        //关闭时恢复背景透明度
        mPopWindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on each close, whether from a menu item or an outside tap, so the dim set
                // by the more button is undone.
                backgroundAlpha(1f);
            }
        });

    }

    /**
     * Created once in initPopWindow and reused each time the menu opens.
     */
    private PopupWindow mPopWindows;
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // lp.alpha sets the opacity of the whole activity window: 0.8 while the menu shows, 1
        // after it closes.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

}
