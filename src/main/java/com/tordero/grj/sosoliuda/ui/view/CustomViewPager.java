/*
 * ViewPager whose height is picked per page from a map keyed by page name. addHeight stores a
 * height. resetHeight selects the current key and writes its height into the layout params.
 * onMeasure then forces that height as an EXACTLY spec. A key needs addHeight before resetHeight
 * or measurement uses it.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class CustomViewPager extends ViewPager {
    private String currentPage;

    /**
     * Initial capacity 2; the map still grows as more keys are added.
     */
    private Map<String, Integer> map = new HashMap<>(2);
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Before resetHeight has named a page, the pager measures as zero pixels tall.
        int height=0; 
        if(map!=null&& !TextUtils.isEmpty(currentPage)){
            height=map.get(""+currentPage);
        }
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resetHeight(String current) {
        this.currentPage = current;

        ViewGroup.MarginLayoutParams params= (ViewGroup.MarginLayoutParams) getLayoutParams();

        // Without existing params, new ones are made at full width with the stored height.
        // Otherwise only the height is replaced. setLayoutParams then requests a new layout, so
        // onMeasure reads the new key.
        if(params==null) params=new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                map.get(current));
        else
        params.height=map.get(current);
        setLayoutParams(params);
    }
    public void  addHeight(String current,int height){
        map.put(current,height);
    }
}
