/*
 * Connects the nine views of a CircleStateItem row to its fields and disconnects them again,
 * following the Butter Knife binder contract. bind resolves each id against source, casts the view
 * to the field's declared type and writes it onto the target. The returned Unbinder keeps the
 * target until unbind is called, which clears those nine fields and then forgets the target.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CircleStateItem$$ViewBinder<T extends CircleStateItem> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first and returned last, so any lookup failure in between leaves
        // the caller with no Unbinder. createUnbinder is the override point for an unbinder that
        // clears additional fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView has no optional path here. A missing id or a view of the wrong type
        // stops binding with the quoted field name, so item_circle_state must define all nine ids
        // with matching view types.
        View view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
        target.ivSelect = (ImageView) finder.castView(view, R.id.iv_select, "field 'ivSelect'");
        view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
        target.tvDistance = (TextView) finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
        view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
        target.userIcon = (SimpleDraweeView) finder.castView(view, R.id.user_icon, "field 'userIcon'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = (TextView) finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime'");
        target.tvStarttime = (TextView) finder.castView(view, R.id.tv_starttime, "field 'tvStarttime'");
        view = finder.findRequiredView(source, R.id.tv_startaddr, "field 'tvStartaddr'");
        target.tvStartaddr = (TextView) finder.castView(view, R.id.tv_startaddr, "field 'tvStartaddr'");
        view = finder.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime'");
        target.tvEndtime = (TextView) finder.castView(view, R.id.tv_endtime, "field 'tvEndtime'");
        view = finder.findRequiredView(source, R.id.tv_endaddr, "field 'tvEndaddr'");
        target.tvEndaddr = (TextView) finder.castView(view, R.id.tv_endaddr, "field 'tvEndaddr'");
        view = finder.findRequiredView(source, R.id.item_state_ll, "field 'itemStateLl'");
        target.itemStateLl = (LinearLayout) finder.castView(view, R.id.item_state_ll, "field 'itemStateLl'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CircleStateItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means this Unbinder was already used, so a repeated unbind fails
            // loudly instead of silently doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Fields are cleared before the target is dropped, because the protected hook needs
            // the target to reach them.
            unbind(this.target);
            this.target = null;
        }

        /**
         * Sets to null the same nine fields that bind assigned, so the row stops referencing its
         * views. Keep this list in step with bind whenever a binding is added or removed.
         */
        protected void unbind(T target) {
            target.ivSelect = null;
            target.tvDistance = null;
            target.userIcon = null;
            target.tvUserName = null;
            target.tvStarttime = null;
            target.tvStartaddr = null;
            target.tvEndtime = null;
            target.tvEndaddr = null;
            target.itemStateLl = null;
        }
    }
}
