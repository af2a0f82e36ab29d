/*
 * Connects an EventItem to its row layout: bind looks up each required view by resource id, casts
 * it into the matching field, and puts a debounced click listener on the participation badge, the
 * not-started button and the root row, all three calling target.onClick(). The three clickable
 * views are kept in an InnerUnbinder, and its unbind later detaches those listeners and nulls
 * every field. EventItem's handleData and onClick read these fields, so they depend on bind having
 * filled them.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class EventItem$$ViewBinder<T extends EventItem> implements ViewBinder<T> {
    /**
     * ButterKnife's findRequiredView reports an error naming the quoted field when an id is
     * missing, so the layout must contain all six ids; the single view variable is reused for each
     * lookup in turn.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.event_path, "field 'mEventPath'");
        target.mEventPath = finder.castView(view, R.id.event_path, "field 'mEventPath'");
        view = finder.findRequiredView(source, R.id.event_canyu, "field 'mEventCanyu' and method 'onClick'");
        target.mEventCanyu = finder.castView(view, R.id.event_canyu, "field 'mEventCanyu'");
        // Kept so the unbinder can remove this listener later; the target field is cleared
        // separately.
        unbinder.canyuView = view;
        // DebouncingOnClickListener ignores clicks that follow too closely on one another, so a
        // quick double tap starts the next screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.event_weikaishi, "field 'mEventWeikaishi' and method 'onClick'");
        target.mEventWeikaishi = finder.castView(view, R.id.event_weikaishi, "field 'mEventWeikaishi'");
        unbinder.weikaishiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.event_title, "field 'mEventTitle'");
        target.mEventTitle = finder.castView(view, R.id.event_title, "field 'mEventTitle'");
        view = finder.findRequiredView(source, R.id.event_content, "field 'mEventContent'");
        target.mEventContent = finder.castView(view, R.id.event_content, "field 'mEventContent'");
        view = finder.findRequiredView(source, R.id.root, "field 'mRoot' and method 'onClick'");
        target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
        unbinder.rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target only until unbind; afterwards target is null, so a second unbind call
     * throws IllegalStateException.
     */
    protected static class InnerUnbinder<T extends EventItem> implements Unbinder {
        private T target;

        View canyuView;

        View weikaishiView;

        View rootView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed through the saved views rather than the target fields, and each
         * field is nulled in the same pass.
         */
        protected void unbind(T target) {
            target.mEventPath = null;
            canyuView.setOnClickListener(null);
            target.mEventCanyu = null;
            weikaishiView.setOnClickListener(null);
            target.mEventWeikaishi = null;
            target.mEventTitle = null;
            target.mEventContent = null;
            rootView.setOnClickListener(null);
            target.mRoot = null;
        }
    }
}
