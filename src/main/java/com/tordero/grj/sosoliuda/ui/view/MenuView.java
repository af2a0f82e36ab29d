/*
 * A RelativeLayout that shows a toggle button and a set of menu items, which fan out along a
 * circle when opened and collapse back onto the button when closed. Callers add items with
 * addMenu, optionally set the radius, button image and layout rules, and then call build once.
 * build attaches every item hidden and anchored at the same spot, with the button on top. open and
 * close animate each item's translation and scale for 500 ms while rotating the button 45 degrees,
 * and flag records the last requested state. Item and button clicks go to the one registered
 * listener with an int identifying the source.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;

import java.util.ArrayList;
import java.util.List;

public class MenuView extends RelativeLayout{
    Context context;
    /**
     * Distance in pixels from the anchor point to each item's open position, since it is applied
     * directly as a translation.
     */
    private float radius = 200f;
    private int buttonRes = R.drawable.mennu_open;
    /**
     * RelativeLayout rule verbs that build applies to every item and to the button, so all of them
     * share one anchor point.
     */
    private int[] gravity = {CENTER_IN_PARENT};
    private ImageView imageView_open;
    private List<MenuViewBean> imageList = new ArrayList<>();
    /**
     * Set true by open() and false by close(). onClick reads it to choose the next action, and
     * close's end listener reads it too.
     */
    public boolean flag;
    OnMenuClickListner onMenuClickListner;
    /**
     * Pairs an item view with its angle in degrees: 0 points right and 90 points up, because open
     * negates the sine for screen y.
     */
    public static class MenuViewBean{
        public View imageView;
        public double degree;
        public int imageRes;
        public MenuViewBean(View imageView, double degree, int imageRes){
            this.imageView = imageView;
            this.degree = degree;
            this.imageRes = imageRes;
        }
    }
    public MenuView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public MenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MenuView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setRadius(float radius){
        this.radius = radius;
    }

    public void setButtonRes(int buttonRes){
        this.buttonRes = buttonRes;
    }

    /**
     * The varargs array replaces the whole rule set. Calling with no rules leaves it empty, so
     * views keep RelativeLayout's default top-left placement.
     */
    public void setButtonRes(int buttonRes,int... gravity){
        this.buttonRes = buttonRes;
        this.gravity = gravity;
    }
    /**
     * The click on this item reports its image resource id.
     */
    public void addMenu(int imageRes, double degree){
        ImageView iv = new ImageView(context);
        iv.setImageResource(imageRes);
        iv.setOnClickListener((view) -> {
            onMenuClickListner.onMenuClick(imageRes);
        });
        MenuViewBean menuViewBean = new MenuViewBean(iv,degree,imageRes);
        imageList.add(menuViewBean);
    }
    /**
     * The drawable becomes the text background. The click reports the caller's position value, not
     * the resource id.
     */
    public void addMenu(int imageRes, double degree, String text,int position){
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(getResources().getColor(R.color.cffffff));
        tv.setTextSize(14);
        tv.setGravity(Gravity.CENTER);
        tv.setBackground(getResources().getDrawable(imageRes));
        tv.setOnClickListener((view) -> {
            onMenuClickListner.onMenuClick(position);
        });
        MenuViewBean menuViewBean = new MenuViewBean(tv,degree,imageRes);
        imageList.add(menuViewBean);
    }
    /**
     * build reads gravity and buttonRes at call time, so setters and addMenu calls must come
     * first. Items added afterwards are never attached to the layout.
     */
    public void build(){
        for(MenuViewBean menuViewBean:imageList){
            RelativeLayout.LayoutParams itemParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            for(int i=0;i<gravity.length;i++){
                itemParams.addRule(gravity[i]);
            }
            // Items start hidden and stacked under the button. open() makes them visible.
            menuViewBean.imageView.setVisibility(GONE);
            menuViewBean.imageView.setLayoutParams(itemParams);
            this.addView(menuViewBean.imageView);
        }
        // The button is added last, so it is drawn above the items that sit at the same anchor.
        imageView_open = new ImageView(context);
        imageView_open.setImageResource(buttonRes);
        RelativeLayout.LayoutParams openParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        for(int i=0;i<gravity.length;i++){
            openParams.addRule(gravity[i]);
        }
        imageView_open.setLayoutParams(openParams);
        imageView_open.setOnClickListener((view) -> {
            // Reports buttonRes only. The button does not open or close the menu itself.
            onMenuClickListner.onMenuClick(buttonRes);
        });
        this.addView(imageView_open);
    }

    public void setOnMenuClickListner(OnMenuClickListner onMenuClickListner) {
        this.onMenuClickListner = onMenuClickListner;
    }

    public interface OnMenuClickListner{
        void onMenuClick(int res);
    }

    public void open(){
        flag = true;
        for(int i=0;i<imageList.size();i++){
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageList.get(i).imageView, "scaleX",0,1);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageList.get(i).imageView, "scaleY",0,1);
            // Starting from the current translation lets an open issued mid-close continue from
            // wherever the item is.
            float curTranslationX = imageList.get(i).imageView.getTranslationX();
            float curTranslationY = imageList.get(i).imageView.getTranslationY();
            // Items move out to a point on the circle of the given radius at their degree
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(imageList.get(i).imageView, "translationX", curTranslationX, (float) (radius * Math.cos(Math.toRadians(imageList.get(i).degree))));
            // For radius 200 and degree 90, x = 200·cos 90° ≈ 0 and y = -200, so the item lands
            // 200 px straight above the anchor. Degree 180 gives x = -200 and y ≈ 0, which is
            // directly to the left.
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(imageList.get(i).imageView, "translationY", curTranslationY, (float) (-radius * Math.sin(Math.toRadians(imageList.get(i).degree))));
            AnimatorSet animSet = new AnimatorSet();
            animSet.play(animatorX).with(animatorY).with(scaleX).with(scaleY);
            animSet.setDuration(500);
            animSet.start();
        }
        // The button turns 45 degrees while the items fly out, and close() turns it back.
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(imageView_open,"rotation",0,45);
        rotateAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Items become visible as the rotation starts, alongside their own 500 ms
                // animations that began just above.
                for(MenuViewBean menuViewBean:imageList){
                    menuViewBean.imageView.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        rotateAnimator.setDuration(500);
        rotateAnimator.start();
    }

    public void close(){
        flag = false;
        for(int i=0;i<imageList.size();i++){
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageList.get(i).imageView, "scaleX",1,0);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageList.get(i).imageView, "scaleY",1,0);
            // Closing always starts from the computed open position, not the item's current
            // translation, and ends back at the anchor with scale 0.
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(imageList.get(i).imageView, "translationX", (float) (radius * Math.cos(Math.toRadians(imageList.get(i).degree))),0);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(imageList.get(i).imageView, "translationY", (float) (-radius * Math.sin(Math.toRadians(imageList.get(i).degree))),0);
            AnimatorSet animSet = new AnimatorSet();
            animSet.play(animatorX).with(animatorY).with(scaleX).with(scaleY);
            animSet.setDuration(500);
            animSet.start();
        }
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(imageView_open,"rotation",45,0);
        rotateAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // If open() was called before this rotation finished, flag is true again, so the
                // items stay visible instead of being hidden.
                if(flag){
                    return;
                }
                for(MenuViewBean menuViewBean:imageList){
                    menuViewBean.imageView.setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        rotateAnimator.setDuration(500);
        rotateAnimator.start();
    }

    /**
     * Toggles the menu using flag: open items are collapsed, and closed items are fanned out.
     */
    public void onClick(){
        if(flag){
            close();
        }else {
            open();
        }
    }
}
