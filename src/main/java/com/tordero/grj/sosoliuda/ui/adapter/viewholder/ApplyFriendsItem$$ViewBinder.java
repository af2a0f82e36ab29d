/*
 * Connects the eight views of a friend-request row to the matching fields of an ApplyFriendsItem
 * by resource id, and clears them on unbind. bind finds each required view through the Finder,
 * casts it to the field type and assigns it, then returns an unbinder tied to that target.
 * Unbinding nulls exactly those fields and may run only once.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class ApplyFriendsItem$$ViewBinder<T extends ApplyFriendsItem> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names the field, so a missing id or a mismatched view type fails
        // with a message naming that field.
        view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
        target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
        view = finder.findRequiredView(source, R.id.user_icon1, "field 'userIcon1'");
        target.userIcon1 = finder.castView(view, R.id.user_icon1, "field 'userIcon1'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
        view = finder.findRequiredView(source, R.id.pass_tv, "field 'passTv'");
        target.passTv = finder.castView(view, R.id.pass_tv, "field 'passTv'");
        view = finder.findRequiredView(source, R.id.tv_refuse, "field 'tv_refuse'");
        target.tv_refuse = finder.castView(view, R.id.tv_refuse, "field 'tv_refuse'");
        view = finder.findRequiredView(source, R.id.passed_tv, "field 'passedTv'");
        target.passedTv = finder.castView(view, R.id.passed_tv, "field 'passedTv'");
        view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
        target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
        view = finder.findRequiredView(source, R.id.al_accept_state, "field 'al_accept_state'");
        target.al_accept_state = finder.castView(view, R.id.al_accept_state, "field 'al_accept_state'");

        return unbinder;
    }

    /**
     * Overridable hook choosing the unbinder that bind returns.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Keeps the target only until unbind runs.
     */
    protected static class InnerUnbinder<T extends ApplyFriendsItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A cleared target means the bindings were already released, so a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Releases the item so this unbinder no longer references it.
            target = null;
        }

        /**
         * Mirrors bind field for field. A field added to bind but not here would keep its view
         * after unbinding.
         */
        protected void unbind(T target) {
            target.userIcon = null;
            target.userIcon1 = null;
            target.userName = null;
            target.passTv = null;
            target.tv_refuse = null;
            target.passedTv = null;
            target.llItem = null;
            target.al_accept_state = null;
        }
    }
}
