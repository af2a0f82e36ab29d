/*
 * Builds a title bar in code on top of RelativeLayout. The constructor adds a centred title that
 * starts hidden. The add* methods then create ImageViews, single-line TextViews or a round Fresco
 * avatar and pin them to the left, centre or right through addLocalView. Each left or right item
 * gets a fixed R.id, and the set*Listener methods look views up by those ids. The getters, setters
 * and visibility methods work on the fields that the add* calls fill in. So each one needs its
 * matching add* call to have run first; otherwise the field, or the findViewById result, is null
 * and the call throws NullPointerException.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.utils.AutoUtils;

public class ActionBar extends RelativeLayout {

    private Context context;
    private ImageView titleImageView;
    private ImageView leftImageView;
    private TextView leftView;
    private TextView rightView;
    private ImageView rightImageView;
    private TextView titleTextView;
    private TextView rightTextView;
    /**
     * Text sizes handed to TextView.setTextSize, which reads them as sp: 18 for the title and left
     * items, 15 for the right-hand text items.
     */
    private int SIZE_MAX = 18;
    private int SIZE_RIGHT = 15;
    /**
     * Horizontal spacing in pixels. It is worked out once in initAttribute by scaling
     * R.dimen.padding_left through AutoUtils. It serves as left and right padding for menu items
     * and as left and right margin for the avatar.
     */
    private int padding;
    private TextView leftTextView;
    private SimpleDraweeView rightUserView;

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Runs on every construction path, because the one-argument constructor delegates here
        // with null attrs.
        initAttribute();
    }

    public ActionBar(Context context) {
        this(context, null);
        this.context = context;
    }

    /**
     * Sets up the default bar. padding must be set here because every later addImageViewMenu and
     * addTextViewMenu call reads it.
     */
    private void initAttribute() {
        //默认样式
        padding = AutoUtils.getPercentWidthSize(getResources().getDimensionPixelOffset(
                R.dimen.padding_left));
        addTitleView(R.string.app_name);
        setBackgroundResource(R.color.cffffff);
        // The default title stays GONE until a caller passes true here, so setTitleText alone
        // shows nothing.
        setTitleViewVisibility(false);
        // 拦截点击，避免穿透到下层
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public void setBackground(int color) {
        // The argument is a color resource id and is resolved through Resources.getColor. It is
        // not an ARGB value.
        this.setBackgroundColor(getContext().getResources().getColor(color));
    }

    /**
     * @return ImageView
     */
    private ImageView addImageViewMenu(int id, int resid) {
        // Pads the icon horizontally on both sides by padding and leaves no vertical padding, so
        // the clickable area is wider than the image.
        return setImageViewMenu(id, resid, padding, 0, padding, 0);
    }

    private SimpleDraweeView addUserViewMenu(int id, String url) {
        // Zero padding here, because addLocalView's sized overload sets the avatar size and
        // spacing through its width, height and margins.
        return setUserViewMenu(id, url, 0, 0, 0, 0);
    }

    /**
     * 设置用户头像
     *
     * @param id
     * @param url
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @return
     */
    private SimpleDraweeView setUserViewMenu(int id, String url, int left, int top, int right,
                                             int bottom) {
        SimpleDraweeView draweeView = new SimpleDraweeView(getContext());
        draweeView.setId(id);
        draweeView.setPadding(left, top, right, bottom);
        // The placeholder stays visible until Fresco delivers the image, or for good when url is
        // empty.
        draweeView.getHierarchy().setPlaceholderImage(R.drawable.wd_n);
        RoundingParams roundingParams = new RoundingParams();
        // Rounds the whole image as a circle, so the square 62-unit box from addRightUserView
        // shows a round avatar.
        roundingParams.setRoundAsCircle(true);
        draweeView.getHierarchy().setRoundingParams(roundingParams);
        // A null or empty url skips loading entirely, so the view shows only the placeholder.
        if (!TextUtils.isEmpty(url)) {
            FrescoUtils.loadImage(url, draweeView);
        }
        return draweeView;
    }

    /**
     * @param id      		 属性id
     * @param resid   	         图片id
     * @param leftPadding        左边距
     * @param topPadding         顶边距
     * @param rightPadding       右边距
     * @param bottomPadding      底边距
     * @return				ImageView
     */
    private ImageView setImageViewMenu(int id, int resid, int leftPadding, int topPadding,int rightPadding, int bottomPadding){
        ImageView imageView = new ImageView(getContext());
        imageView.setId(id);
        imageView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        imageView.setImageResource(resid);
        return imageView;
    }

    /**
     * @return TextView
     */
    private TextView addTextViewMenu(int id, int resid, int size, int imgResId){

        // Menu text items get padding on the left and right. That same left padding also sizes the
        // icon gap in setTextViewMenu.
        return setTextViewMenu(id, resid, padding, 0, padding,0, size, imgResId);
    }
    private TextView addTitleView(int id, int resid, int size, int imgResId){

        // The title uses zero padding. With zero padding, any icon passed here would get a zero
        // compound-drawable gap.
        return setTextViewMenu(id, resid, 0, 0,0,0, size, imgResId);
    }

    /**
     * @param id      		     属性id
     * @param resid   	         文本id
     * @param leftPadding        左边距
     * @param topPadding         顶边距
     * @param rightPadding       右边距
     * @param bottomPadding      底边距
     * @param size               字体大小
     * @param imgResId           左侧图标id，-1为无图标
     * @return                   TextView
     */
    private TextView setTextViewMenu(int id, int resid, int leftPadding, int topPadding,int rightPadding, int bottomPadding, int size, int imgResId){
        TextView textView = new TextView(getContext());
        // -1 means no id is set. The title relies on this because it is never looked up by id.
        if(-1 != id){
            textView.setId(id);
        }
        if(-1 != imgResId){
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size first.
            Drawable drawable = getResources().getDrawable(imgResId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            // The icon-to-text gap is 1.2 times the left padding, truncated to int. For example,
            // padding 25 gives 30 and padding 13 gives 15.
            textView.setCompoundDrawablePadding((int) (leftPadding*1.2));
            textView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        }else{
            textView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        }
        // A resid of 0 or less leaves the text empty instead of looking up a resource.
        if(resid > 0){
            textView.setText(resid);
        }
        textView.setTextSize(size);
        textView.setTextColor(Color.BLACK);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        return textView;
    }
    /** 左边文本的点击事件 */
    public void setLeftTextListenner(OnClickListener l){
        // Works only after addLeftTextView(int) has created the view with this id.
        findViewById(R.id.actionbar_left_text_click).setOnClickListener(l);
    }

    /** 左边可转换View的点击事件 */
    public void setLeftViewListener(OnClickListener l){
        // Reaches whichever view findViewById returns for this id. Both addLeftTextView(int, int)
        // and addLeftImageView assign it.
        findViewById(R.id.actionbar_left_view_click).setOnClickListener(l);
    }

    /**右边文本的点击事件*/
    public void setRightTextListener(OnClickListener l){
        findViewById(R.id.actionbar_right_text_click).setOnClickListener(l);
    }
    /** 右边可转换View的点击事件 */
    public void setRightViewListener(OnClickListener l){
        // Reaches whichever view findViewById returns for this id. Both addRightTextView(int, int)
        // and addRightImageView assign it.
        findViewById(R.id.actionbar_right_view_click).setOnClickListener(l);
    }
    /*** 设置右边用户头像的点击事件
     * @param l
     */
    public void setRightUserListener(OnClickListener l){
        // Works only after addRightUserView has created the avatar with this id.
        findViewById(R.id.actionbar_right_user_click).setOnClickListener(l);
    }
    /*** 设置左边用户头像的点击事件
     * @param l监听器
     */
    public void setLeftUserListener(OnClickListener l){
        findViewById(R.id.actionbar_left_user_click).setOnClickListener(l);
    }
    /**
     * @param childV		添加到relativelayout的子View
     * @param ruler			属性参考
     */
    private void addLocalView(View childV, int ruler){
        // Wraps the content width and fills the bar's height, so the child's gravity or scale
        // centres it vertically.
        LayoutParams lParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lParams.addRule(ruler);
        addView(childV, lParams);
    }

    /**
     * Gives a fixed size, adds padding as left and right margin, and centres the child vertically
     * in addition to the given rule.
     */
    private void addLocalView(View childV, int ruler,int width,int height){
        LayoutParams lParams = new LayoutParams(width, height);
        lParams.setMargins(padding, 0, padding, 0);
        lParams.addRule(ruler);
        lParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(childV, lParams);
    }
    /**
     * 添加标题
     *
     * @param resId Action bar标题的字符串id.
     */
    public void addTitleView(int resId) {
        // Each call adds another centred TextView and repoints titleTextView at it. Any earlier
        // title view stays in the layout.
        titleTextView = addTitleView(-1, resId, SIZE_MAX, -1);
        addLocalView(titleTextView, RelativeLayout.CENTER_IN_PARENT);
    }

    public String getTitleText() {
        return titleTextView.getText().toString();
    }

    public void setTitleText(int resid) {
        titleTextView.setText(resid);
    }
    public void setTitleText(String text) {
        titleTextView.setText(text);
    }

    /**
     * 添加标题图片
     *
     * @param resId Action bar标题的图片id.
     */
    public void addTitleImageView(int resId) {
        // The title image has no id and sits centred, on top of the default title TextView if that
        // is visible.
        titleImageView = addImageViewMenu(-1, resId);
        addLocalView(titleImageView, RelativeLayout.CENTER_IN_PARENT);
    }

    /** 设置当前标题的显示隐藏 */
    public void setTitleViewVisibility(Boolean Isvisibility){
        titleTextView.setVisibility(Isvisibility ? View.VISIBLE : View.GONE);
    }

    /** 左边文本 */
    public void addLeftTextView(int resid) {
        // Uses SIZE_MAX, no icon, and the left-text id that setLeftTextListenner looks up.
        leftTextView = addTextViewMenu(R.id.actionbar_left_text_click,resid, SIZE_MAX, -1);
        addLocalView(leftTextView, RelativeLayout.ALIGN_PARENT_LEFT);
    }
    /** 左边文本 */
    public void setLeftTextVisibility(Boolean Isvisibility) {
        leftTextView.setVisibility(Isvisibility ? View.VISIBLE : View.GONE);
    }
    /**
     * 左边可转换view
     *
     * @param resId Action bar标题的字符串id.
     */
    public void addLeftTextView(int resId, int imgResId){
        // Text with an optional left icon (-1 for none). It shares the left-view id with
        // addLeftImageView.
        leftView = addTextViewMenu(R.id.actionbar_left_view_click,resId, SIZE_MAX, imgResId);
        addLocalView(leftView, RelativeLayout.ALIGN_PARENT_LEFT);
    }
    /**
     * 快捷有图标的按钮
     */
    public void addRightTextView(int resId, int imgResId){
        // Right-hand counterpart of the icon-and-text item, at the smaller SIZE_RIGHT size.
        rightView = addTextViewMenu(R.id.actionbar_right_view_click,resId, SIZE_RIGHT, imgResId);
        addLocalView(rightView, RelativeLayout.ALIGN_PARENT_RIGHT);
    }
    /** 左边文本的内容 */
    public String getLeftViewText() {
        return leftView.getText().toString();
    }
    /** 设置左边的文本 */
    public void setLeftViewText(int resId) {
        leftView.setText(resId);
    }
    /** 设置左边的文本 */
    public void setLeftViewText(String resId) {
        leftView.setText(resId);
    }
    /** 重设可转换view中的图标和文本 */
    public void setLeftViewChange(int rResId, int imgResId) {
        // Swaps in a new icon with fresh bounds and replaces the text. The gap set at creation is
        // kept.
        Drawable drawable = getResources().getDrawable(imgResId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        leftView.setCompoundDrawables(drawable, null, null, null);
        leftView.setText(rResId);
    }
    /**
     * 左边图标
     *
     * @param resId 左边ImageId.
     */
    public void addLeftImageView(int resId){
        leftImageView = addImageViewMenu(R.id.actionbar_left_view_click,resId);
        addLocalView(leftImageView, RelativeLayout.ALIGN_PARENT_LEFT);
    }
    /**
     * 隐藏左边图标
     */
    public void setLeftImageVisibility(Boolean Isvisibility){
        leftImageView.setVisibility(Isvisibility ? View.VISIBLE : View.GONE);
    }
    /**隐藏右边
     * 用户头像
     */
    public void setRightUserViewVisibility(Boolean Isvisibility){
        rightUserView.setVisibility(Isvisibility ? View.VISIBLE : View.GONE);
    }
    /** 设置左边图标的level */
    public void setLeftImageDrawable(int resId) {
        leftImageView.getDrawable();
        // Passes the argument as the image level, not as a resource. The current drawable keeps
        // its identity and only switches state for level-aware drawables.
        leftImageView.setImageLevel(resId);
    }
    /** 重设右边图标 */
    public void setRightImageDrawable(int resId) {
        rightImageView.setImageResource(resId);
    }
    /**
     * 右边图标
     *
     * @param resId Action bar图标的id.
     */
    public void addRightImageView(int resId){
        // Pinned to the right with the right-view id, which addRightTextView(int, int) also uses.
        rightImageView = addImageViewMenu(R.id.actionbar_right_view_click, resId);
        addLocalView(rightImageView, RelativeLayout.ALIGN_PARENT_RIGHT);
    }

    /**
     * 右边用户头像
     *
     * @param url  头像地址
     */
    public void addRightUserView(String url){
        rightUserView = addUserViewMenu(R.id.actionbar_right_user_click, url);
        // The avatar is a square 62 design units on each side, converted to pixels by AutoUtils'
        // width scaling.
        addLocalView(rightUserView, RelativeLayout.ALIGN_PARENT_RIGHT,AutoUtils.getPercentWidthSize(62),AutoUtils.getPercentWidthSize(62));
    }
    /**设置用户头像
     * @param url
     */
    public void setRightUserView(String url){
        // Hands the url to FrescoUtils without the empty check used when the avatar is first
        // created.
        FrescoUtils.loadImage(url, rightUserView);
    }
    public void setRightImageVisibility(Boolean Isvisibility){
        rightImageView.setVisibility(Isvisibility ? View.VISIBLE : View.GONE);
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    /** 添加右边的文本 */
    public void addRightTextView(int resid) {
        // Right text at SIZE_RIGHT with the right-text id that setRightTextListener looks up.
        rightTextView = addTextViewMenu(R.id.actionbar_right_text_click,resid, SIZE_RIGHT, -1);
        addLocalView(rightTextView, RelativeLayout.ALIGN_PARENT_RIGHT);
    }

    /** 隐藏右边的文本 */
    public void setRightTextVisibility(Boolean IsVisible) {
        rightTextView.setVisibility(IsVisible ? View.VISIBLE : View.GONE);
    }
    /** 右边文本的内容 */
    public String getRightText() {
        return rightTextView.getText().toString();
    }
    /** 设置右边文本 */
    public void setRightText(int resid) {
        rightTextView.setText(resid);
    }
    /** 设置右边文本 */
    public void setRightText(String text) {
        rightTextView.setText(text);
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }
    public ImageView getTitleImageView() {
        return titleImageView;
    }

    /** 得到右边的TextView */
    public TextView getRightTextView() {
        return rightTextView;
    }

    /** 得到右边的用户头像 */
    public SimpleDraweeView getRightUserView() {
        return rightUserView;
    }

    /** 获取左边图标对象*/
    public ImageView getLeftImageView()  {
        return leftImageView;
    }

    /** 得到左边的文本 */
    public TextView getLeftTextView() {
        return leftTextView;
    }

    /** 得到可转换View */
    public TextView getLeftView() {
        return leftView;
    }
    public TextView getRightView() {
        return rightView;
    }

}
