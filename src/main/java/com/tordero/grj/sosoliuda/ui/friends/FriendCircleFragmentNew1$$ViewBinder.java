/*
 * Binds each view field of the friend-circle fragment to the view with the matching layout id, and
 * returns an unbinder that clears those same fields. bind looks up each id through the Finder as a
 * required view, casts it to the field's declared type and writes it straight into the target. The
 * returned InnerUnbinder keeps the target until unbind is called once. After that call it drops
 * the target and rejects any further call.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * T is bounded to FriendCircleFragmentNew1 so the binder can assign the fragment's fields
 * directly, which requires those fields not to be private.
 */
public class FriendCircleFragmentNew1$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.friends.FriendCircleFragmentNew1> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created through the overridable createUnbinder before any lookup, so a
        // subclass can supply its own unbinder type.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with an exception if the id is absent from the source; the quoted
        // field name is only used to make that error message readable.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        // castView checks the found view against the field's type and reports the id and field
        // name if they do not match, instead of a bare ClassCastException.
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
        target.mRefreshView = (SwipeRefreshLayout) finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
        // The second refresh layout and recycler view form the dynamic-wall list, bound separately
        // from the rank list above.
        view = finder.findRequiredView(source, R.id.refresh_view_dynamic, "field 'refresh_view_dynamic'");
        target.refresh_view_dynamic = (SwipeRefreshLayout) finder.castView(view, R.id.refresh_view_dynamic, "field 'refresh_view_dynamic'");
        view = finder.findRequiredView(source, R.id.recyclerView_dynamic, "field 'mRecyclerViewDynamic'");
        target.mRecyclerViewDynamic = (RecyclerView) finder.castView(view, R.id.recyclerView_dynamic, "field 'mRecyclerViewDynamic'");
        view = finder.findRequiredView(source, R.id.progress_flag, "field 'mProgressFlag'");
        target.mProgressFlag = (ProgressBar) finder.castView(view, R.id.progress_flag, "field 'mProgressFlag'");
        view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
        target.mLoadingFv = (LoadingFrameView) finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
        view = finder.findRequiredView(source, R.id.tv_invite_gold, "field 'mTvInviteGold'");
        target.mTvInviteGold = (TextView) finder.castView(view, R.id.tv_invite_gold, "field 'mTvInviteGold'");
        view = finder.findRequiredView(source, R.id.rl_friend_invite, "field 'mRlFriendInvite'");
        target.mRlFriendInvite = (AutoLinearLayout) finder.castView(view, R.id.rl_friend_invite, "field 'mRlFriendInvite'");
        view = finder.findRequiredView(source, R.id.iv_qr_scanner, "field 'iv_qr_scanner'");
        target.iv_qr_scanner = (ImageView) finder.castView(view, R.id.iv_qr_scanner, "field 'iv_qr_scanner'");
        view = finder.findRequiredView(source, R.id.iv_invite, "field 'iv_invite'");
        target.iv_invite = (ImageView) finder.castView(view, R.id.iv_invite, "field 'iv_invite'");
        view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more'");
        target.iv_more = (ImageView) finder.castView(view, R.id.iv_more, "field 'iv_more'");
        view = finder.findRequiredView(source, R.id.al_to_dynamic_list, "field 'al_to_dynamic_list'");
        target.al_to_dynamic_list = (AutoLinearLayout) finder.castView(view, R.id.al_to_dynamic_list, "field 'al_to_dynamic_list'");
        view = finder.findRequiredView(source, R.id.qjm_iv, "field 'mQjmIv'");
        target.mQjmIv = (ImageView) finder.castView(view, R.id.qjm_iv, "field 'mQjmIv'");
        view = finder.findRequiredView(source, R.id.tv_notice, "field 'mTvNotice'");
        target.mTvNotice = (TextView) finder.castView(view, R.id.tv_notice, "field 'mTvNotice'");
        view = finder.findRequiredView(source, R.id.fl_notice, "field 'mFlNotice'");
        target.mFlNotice = (FrameLayout) finder.castView(view, R.id.fl_notice, "field 'mFlNotice'");
        view = finder.findRequiredView(source, R.id.et_comment, "field 'mEtComment'");
        target.mEtComment = (EditText) finder.castView(view, R.id.et_comment, "field 'mEtComment'");
        view = finder.findRequiredView(source, R.id.iv_add_comment, "field 'iv_add_comment'");
        target.iv_add_comment = (ImageView) finder.castView(view, R.id.iv_add_comment, "field 'iv_add_comment'");
        view = finder.findRequiredView(source, R.id.total_num_tv, "field 'mTvTotalNum'");
        target.mTvTotalNum = (TextView) finder.castView(view, R.id.total_num_tv, "field 'mTvTotalNum'");
        view = finder.findRequiredView(source, R.id.tv_notice_title, "field 'tv_notice_title'");
        target.tv_notice_title = (TextView) finder.castView(view, R.id.tv_notice_title, "field 'tv_notice_title'");
        // al_test and al_test2 are the two frames whose layout params the fragment rewrites while
        // its lists scroll, so both must exist in the layout.
        view = finder.findRequiredView(source, R.id.al_test, "field 'al_test'");
        target.al_test = (FrameLayout) finder.castView(view, R.id.al_test, "field 'al_test'");
        view = finder.findRequiredView(source, R.id.al_test2, "field 'al_test2'");
        target.al_test2 = (FrameLayout) finder.castView(view, R.id.al_test2, "field 'al_test2'");
        view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'");
        target.iv_share = (ImageView) finder.castView(view, R.id.iv_share, "field 'iv_share'");
        view = finder.findRequiredView(source, R.id.al_no_dynamic, "field 'al_no_dynamic'");
        target.al_no_dynamic = (AutoLinearLayout) finder.castView(view, R.id.al_no_dynamic, "field 'al_no_dynamic'");
        // The returned unbinder is the only handle that can later null these fields.
        return unbinder;
    }

    /**
     * Hook that lets a subclass return a different InnerUnbinder while reusing the lookups in
     * bind.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound fragment until unbind, then clears each view field that bind assigned.
     */
    protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.friends.FriendCircleFragmentNew1> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // target is nulled after the first unbind, so a second call lands here and throws
            // instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Clearing the reference stops this unbinder from keeping the fragment reachable after
            // unbinding.
            target = null;
        }

        /**
         * Nulls exactly the fields assigned in bind; a field added to bind must also be added
         * here, or it keeps its view after unbinding.
         */
        protected void unbind(T target) {
            target.mRecyclerView = null;
            target.mRefreshView = null;
            target.refresh_view_dynamic = null;
            target.mRecyclerViewDynamic = null;
            target.mProgressFlag = null;
            target.mLoadingFv = null;
            target.mTvInviteGold = null;
            target.mRlFriendInvite = null;
            target.iv_qr_scanner = null;
            target.iv_invite = null;
            target.iv_more = null;
            target.al_to_dynamic_list = null;
            target.mQjmIv = null;
            target.mTvNotice = null;
            target.mFlNotice = null;
            target.mEtComment = null;
            target.iv_add_comment = null;
            target.mTvTotalNum = null;
            target.tv_notice_title = null;
            target.al_test = null;
            target.al_test2 = null;
            target.iv_share = null;
            target.al_no_dynamic = null;
        }
    }
}
