/*
 * Lets a ListView adapter reuse rows: get inflates a row only when no convertView is offered.
 * Otherwise get recovers the holder stored in the row's tag and updates its position. getView
 * looks each child up once and caches it by id, and the setters build on that cache and return
 * this for chaining.
 */
package com.tordero.grj.sosoliuda.utils;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * description ListView的通用ViewHolder：一行布局只加载一次，控件按id缓存
 */
public class ViewHolder {

    /**
     * Child views by id for this row only; they stay valid because the row view is reused, not
     * re-inflated.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private int position;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // Stores the holder in the row so get can find it when the ListView hands the row back.
        convertView.setTag(this);
    }

    /** The holder of convertView, or a new row when there is none to reuse. */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        // The offered convertView must have come from this class, otherwise the tag is not a
        // ViewHolder and the cast or the next line fails.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.position = position;
        return holder;
    }

    public View getConvertView() {
        return convertView;
    }

    public int getPosition() {
        return position;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked: asking for the wrong view type throws ClassCastException at the caller's
        // assignment.
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setTextVIewVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ViewHolder setImageByUrl(int viewId, String url) {
        // The view with viewId must be a SimpleDraweeView.
        FrescoUtils.loadImage(url, (SimpleDraweeView) getView(viewId));
        return this;
    }
}
