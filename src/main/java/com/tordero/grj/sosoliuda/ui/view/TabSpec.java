/*
 * A bottom-tab item built as a RelativeLayout with three children created in code. These are a
 * full-size image, centred text with an icon above it, and a small count badge at the top right.
 * The constructor adds the children first and then applies the TabSpec XML attributes, so every
 * child exists when the attributes are read. A background image attribute hides the text and shows
 * the image instead. A flag drawn in onDraw adds a red dot beside the text, and showBadger and
 * dismissBadger control the badge.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.zhy.autolayout.utils.AutoUtils;

public class TabSpec extends RelativeLayout {
    private TextView tabText = null;
    private TextView badgerView;
    private Paint paint = null;
    /**
     * Default passed to getResourceId, so a result equal to it means the attribute gave no
     * resource.
     */
    private static final int UN_RES = -1;
    private int position;
    private boolean showReference;
    private float radius;
    private float topPadding;

    public TabSpec(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A ViewGroup skips onDraw by default; clearing this flag lets the red dot be drawn.
        setWillNotDraw(false);
        ImageView tabSpecBg = addTagImage(context);
        addTabView(context);
        addFlagView(context);

        // Attributes are read by index into this styleable, so indices 0 to 6 follow the order in
        // which its attributes are declared.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabSpec);

        int specRes = typedArray.getResourceId(0, UN_RES);
        if (UN_RES != specRes) {
            // The resource becomes the text's top drawable, putting the icon above the label.
            tabText.setCompoundDrawablesWithIntrinsicBounds(0, specRes, 0, 0);
        }

        int textRes = typedArray.getResourceId(1, UN_RES);
        if (UN_RES != textRes) {
            tabText.setText(textRes);
        }

        int bgRes = typedArray.getResourceId(2, UN_RES);
        if (UN_RES != bgRes) {
            // An image resource replaces icon and text: the text is hidden and the full-size image
            // is shown.
            tabText.setVisibility(GONE);
            tabSpecBg.setVisibility(VISIBLE);
            tabSpecBg.setImageResource(bgRes);
        }

        int selectRes = typedArray.getResourceId(3, UN_RES);
        if (UN_RES != selectRes) {
            setBackgroundResource(selectRes);
        }
        // The dot's radius is 3 dp and its centre is 5 dp below the top; onDraw uses both.
        radius = UiUtil.dip2px(context, 3);
        topPadding = UiUtil.dip2px(context, 5);
        // The badge starts hidden unless the attribute asks for it, and then shows 0.
        showBadger(typedArray.getBoolean(6, false), 0);
        boolean bool = typedArray.getBoolean(4, false);
        setSelected(bool);
        // Tab position, or -1 when absent, returned by getItemPosition.
        position = typedArray.getInt(5, -1);
        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);

        typedArray.recycle();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }

    private void addTabView(Context context) {
        tabText = new TextView(context);
        tabText.setGravity(Gravity.CENTER_HORIZONTAL);
        tabText.setCompoundDrawablePadding(UiUtil.dip2px(getContext(), 2));
        // A colour state list, so the text colour follows the selected state set through
        // setSelected.
        tabText.setTextColor(getResources().getColorStateList(R.color.bottom_text_selector));
        tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(tabText, params);
    }

    private ImageView addTagImage(Context context) {
        ImageView tabSpecBg = new ImageView(context);
        int padding = UiUtil.dip2px(context, 5);
        tabSpecBg.setPadding(padding, padding, padding, padding);
        tabSpecBg.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(tabSpecBg, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return tabSpecBg;
    }

    public TabSpec(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabSpec(Context context) {
        this(context, null, 0);
    }

    public int getItemPosition() {
        return position;
    }

    /**
     * 显示小红点
     *
     * @param showReference
     */
    public void setShowReference(boolean showReference) {
        this.showReference = showReference;
        invalidate();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
    }

    private void addFlagView(Context context) {
        badgerView = new TextView(context);
        int padding = AutoUtils.getPercentWidthSize(28);
        LayoutParams layoutParams = new LayoutParams(padding, padding);
        layoutParams.addRule(ALIGN_PARENT_RIGHT);
        // The badge is a square 28 units wide, with a right margin of 0.6 of that, truncated; 28
        // gives 16.
        layoutParams.rightMargin = (int) (0.6 * padding);
        layoutParams.topMargin = AutoUtils.getPercentWidthSize(5);

        badgerView.setTextSize(8);
        badgerView.setTextColor(getResources().getColor(R.color.cffffff));
        badgerView.setBackgroundResource(R.drawable.item_count);

        badgerView.setGravity(Gravity.CENTER);
        addView(badgerView, layoutParams);
    }

    public void showBadger(boolean isShow, int num) {
        if (isShow) {
            badgerView.setVisibility(VISIBLE);
            // Counts above 9 show "..." with bottom padding that lifts the dots within the centred
            // badge.
            if (num > 9) {
                badgerView.setText("...");
                badgerView.setPadding(0, 0, 0, AutoUtils.getPercentWidthSize(11));
            } else {
                badgerView.setText(num + "");
                badgerView.setPadding(0, 0, 0, 0);
            }
        } else {
            // GONE removes the badge from layout, whereas dismissBadger uses INVISIBLE, which
            // keeps its space.
            badgerView.setVisibility(GONE);
        }
    }

    public void dismissBadger() {
        badgerView.setVisibility(INVISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showReference) {
            // The dot is centred on the text's right edge, topPadding below the tab's top.
            canvas.drawCircle(tabText.getRight(), topPadding, radius, paint);
        }
    }
}
