/*
 * Binds the six annotated fields of a SelectPeopleAdapter row holder. bind looks up each required
 * view by id in the source, casts it into the holder field and returns an unbinder. That unbinder
 * clears the same six fields and refuses a second unbind.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SelectPeopleAdapter$MyViewHolder$$ViewBinder<T extends SelectPeopleAdapter.MyViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is missing, and the quoted field name goes into that
        // failure message.
        view = finder.findRequiredView(source, R.id.friend_icon, "field 'friendIcon'");
        target.friendIcon = finder.castView(view, R.id.friend_icon, "field 'friendIcon'");
        view = finder.findRequiredView(source, R.id.friend_icon2, "field 'friendIcon2'");
        target.friendIcon2 = finder.castView(view, R.id.friend_icon2, "field 'friendIcon2'");
        view = finder.findRequiredView(source, R.id.friend_name, "field 'friendName'");
        target.friendName = finder.castView(view, R.id.friend_name, "field 'friendName'");
        view = finder.findRequiredView(source, R.id.cb_check, "field 'cbCheck'");
        target.cbCheck = finder.castView(view, R.id.cb_check, "field 'cbCheck'");
        view = finder.findRequiredView(source, R.id.ll_dashang_icon, "field 'llDashangIcon'");
        target.llDashangIcon = finder.castView(view, R.id.ll_dashang_icon, "field 'llDashangIcon'");
        view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");

        return unbinder;
    }

    /**
     * Subclasses can override this to return their own unbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends SelectPeopleAdapter.MyViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a repeat call throws instead of clearing
            // twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.friendIcon = null;
            target.friendIcon2 = null;
            target.friendName = null;
            target.cbCheck = null;
            target.llDashangIcon = null;
            target.llContent = null;
        }
    }
}
