/*
 * Banner carousel that keeps a registered parent from taking over its touch gestures. On every
 * touch event except ACTION_UP, in dispatch, intercept and onTouchEvent alike, it asks the parent
 * set through setParentView to disallow interception. That keeps swipes with the banner inside a
 * scrolling container.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class CusConvenientBanner<T> extends ConvenientBanner {

    private ViewGroup mView;

    public void setParentView(ViewGroup view){
        mView = view;
    }

    public CusConvenientBanner(Context context) {
        super(context);
    }

    public CusConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With no parent registered the banner behaves like a plain ConvenientBanner. ACTION_UP
        // does not re-request, since the gesture is ending.
        if(mView != null && ev.getAction() != MotionEvent.ACTION_UP)
        mView.requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(mView != null && ev.getAction() != MotionEvent.ACTION_UP)
        mView.requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(mView != null && ev.getAction() != MotionEvent.ACTION_UP)
        mView.requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }
}
