/*
 * Finds and casts the views that MemberVerifyActivity's fields need, including its action bar and
 * the placeholder image shown when there are no requests. It clears them again on unbind. The
 * RefreshListActivity binder runs first, and createUnbinder makes the unbinder this class's
 * InnerUnbinder so that both levels of fields are released.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MemberVerifyActivity$$ViewBinder<T extends MemberVerifyActivity> extends RefreshListActivity$$ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast depends on super.bind returning the object that createUnbinder below creates.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        View view;
        // Each lookup fails with an exception naming the quoted field if the id is missing from
        // activity_member_verify or if the view has the wrong type.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
        target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
        view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
        target.mLoadingFv = finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
        view = finder.findRequiredView(source, R.id.activity_member_verify, "field 'mActivityMemberVerify'");
        target.mActivityMemberVerify = finder.castView(view, R.id.activity_member_verify, "field 'mActivityMemberVerify'");
        view = finder.findRequiredView(source, R.id.iv_shenhe_no, "field 'mIvShenheNo'");
        target.mIvShenheNo = finder.castView(view, R.id.iv_shenhe_no, "field 'mIvShenheNo'");
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MemberVerifyActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);

            // Every field bound above is nulled here, after the parent's fields, releasing the
            // views. Keep this list in step with bind.
            target.mRecyclerView = null;
            target.mRefreshView = null;
            target.mLoadingFv = null;
            target.mActivityMemberVerify = null;
            target.mIvShenheNo = null;
            target.actionBar = null;
        }
    }
}
