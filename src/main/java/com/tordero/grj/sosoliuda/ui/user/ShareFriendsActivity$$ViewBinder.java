/*
 * Binds the ShareFriendsActivity action bar on top of the views that the RefreshListActivity
 * binder handles, and clears it again on unbind. bind calls the superclass first, so the inherited
 * fields are set before actionBar, and it returns the superclass's unbinder.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class ShareFriendsActivity$$ViewBinder<T extends ShareFriendsActivity>
        extends RefreshListActivity$$ViewBinder<T> {

    public Unbinder bind(final Finder finder, final T target, Object source) {
        ShareFriendsActivity$$ViewBinder.InnerUnbinder unbinder = (ShareFriendsActivity$$ViewBinder.InnerUnbinder)super.bind(finder, target, source);
        // findRequiredView fails with the quoted field description if the layout has no
        // R.id.action_bar, and castView checks that the found view is an ActionBar.
        View view = finder.findRequiredView(source, R.id.action_bar, "field \'actionBar\'");
        target.actionBar = (ActionBar)finder.castView(view, R.id.action_bar, "field \'actionBar\'");
        return unbinder;
    }

    protected ShareFriendsActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ShareFriendsActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ShareFriendsActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        protected void unbind(T target) {
            super.unbind(target);
            // Runs after the superclass unbind, so the inherited fields are cleared before
            // actionBar.
            target.actionBar = null;
        }
    }
}
