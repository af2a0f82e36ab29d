/*
 * Coupon row with a title and a count, inflated from item_coupons_qjm. A left icon, the title and
 * the count can each be given through the CouponsQjm XML attributes. Callers can later replace or
 * read the count.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class CouponsEventQjmItem extends AutoRelativeLayout {

    private TextView tvNum;
    private TextView tvTitle;

    public CouponsEventQjmItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_coupons_qjm, this, true);
        tvTitle = (TextView) findViewById(R.id.tv_item_coupons);
        tvNum = (TextView) findViewById(R.id.tv_item_coupons_num);
        // Runs after the findViewById calls because init writes attribute values into tvTitle and
        // tvNum.
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CouponsQjm);
        if (mTypedArray == null)
            return;
        // Indexes 0, 1 and 2 are positions within R.styleable.CouponsQjm. A value of -1 means no
        // icon attribute was given.
        int imgLeftSrc = mTypedArray.getResourceId(0, -1);
        if (imgLeftSrc != -1) {
            Drawable drawable = getResources().getDrawable(imgLeftSrc);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTitle.setCompoundDrawables(drawable, null, null, null);
        }
        String title = mTypedArray.getString(1);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        String num = mTypedArray.getString(2);
        if (!TextUtils.isEmpty(num)) {
            tvNum.setText(num);
        }
        // Returns the TypedArray for reuse. It comes last because the values are read from it
        // above.
        mTypedArray.recycle();
    }
    public void setTvNum(String s) {
        // A null or empty string is ignored and the old count stays. The SpannableStringBuilder
        // overload below sets its argument without that check.
        if(!TextUtils.isEmpty(s))
        tvNum.setText(s);
    }

    public void setTvNum(SpannableStringBuilder s) {
        tvNum.setText(s);
    }
    public String getNum(){
        // Trims surrounding whitespace so padded count text compares cleanly.
        return tvNum.getText().toString().trim();
    }
}
