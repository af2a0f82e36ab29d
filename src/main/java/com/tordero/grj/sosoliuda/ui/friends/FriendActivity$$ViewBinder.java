/*
 * Connects FriendActivity's annotated view fields to the views of its inflated layout, and later
 * releases them. bind looks up each required view by its resource id, casts it to the field's
 * declared type and stores it on the target. It then returns an InnerUnbinder that holds that
 * target. Calling unbind on that object sets the same ten fields back to null and drops the
 * reference, so each bind can be undone exactly once.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LetterListView;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Typed to FriendActivity or a subclass, so the package-visible fields can be assigned directly.
 */
public class FriendActivity$$ViewBinder<T extends FriendActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup; if a required view is missing, the lookup
        // throws and this unbinder is never returned.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted text names the target field and is used in the error message when the id is
        // absent or the view has the wrong type.
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
        target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
        view = finder.findRequiredView(source, R.id.ll_have_friend, "field 'mLlHaveFriend'");
        target.mLlHaveFriend = finder.castView(view, R.id.ll_have_friend, "field 'mLlHaveFriend'");
        view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
        target.mLoadingFv = finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
        view = finder.findRequiredView(source, R.id.activity_friend, "field 'mActivityFriend'");
        target.mActivityFriend = finder.castView(view, R.id.activity_friend, "field 'mActivityFriend'");
        view = finder.findRequiredView(source, R.id.tv_no_friend_gold, "field 'mTvNoFriendGold'");
        target.mTvNoFriendGold = finder.castView(view, R.id.tv_no_friend_gold, "field 'mTvNoFriendGold'");
        view = finder.findRequiredView(source, R.id.no_info_invite, "field 'mNoInfoInvite'");
        target.mNoInfoInvite = finder.castView(view, R.id.no_info_invite, "field 'mNoInfoInvite'");
        view = finder.findRequiredView(source, R.id.ll_no_info, "field 'mLlNoInfo'");
        target.mLlNoInfo = finder.castView(view, R.id.ll_no_info, "field 'mLlNoInfo'");
        view = finder.findRequiredView(source, R.id.friend_letter, "field 'friendLetter'");
        target.friendLetter = finder.castView(view, R.id.friend_letter, "field 'friendLetter'");
        return unbinder;
    }

    /**
     * A separate protected factory, so a subclass binder can return its own unbinder that clears
     * extra fields.
     */
    protected FriendActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new FriendActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FriendActivity> implements Unbinder {
        /**
         * Non-null only until the first unbind; its null value is what marks the unbinder as
         * spent.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call ends up here, because the first call already set target to
            // null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference releases the activity and makes any further unbind call fail.
            target = null;
        }

        /**
         * Clears every field assigned in bind, in the same order, so no view reference outlives
         * the binding.
         */
        protected void unbind(T target) {
            target.actionBar = null;
            target.mRecyclerView = null;
            target.mRefreshView = null;
            target.mLlHaveFriend = null;
            target.mLoadingFv = null;
            target.mActivityFriend = null;
            target.mTvNoFriendGold = null;
            target.mNoInfoInvite = null;
            target.mLlNoInfo = null;
            target.friendLetter = null;
        }
    }
}
