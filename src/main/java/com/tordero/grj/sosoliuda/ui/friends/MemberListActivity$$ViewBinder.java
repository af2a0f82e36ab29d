/*
 * Looks up each view that MemberListActivity's fields need in the inflated layout, casts it to the
 * field's type and assigns it. When the returned unbinder is unbound, it clears those fields
 * again. Binding is layered: the RefreshListActivity binder runs first and supplies the unbinder.
 * createUnbinder makes that unbinder this class's InnerUnbinder, so both bind and unbind hand off
 * to the parent before handling the member-list fields.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MemberListActivity$$ViewBinder<T extends MemberListActivity> extends RefreshListActivity$$ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast relies on the superclass's bind returning the object built by createUnbinder
        // below; if either side changes, this line fails with a ClassCastException.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        View view;
        // findRequiredView fails with an exception naming the quoted field when the id is absent
        // from the layout. castView reports the same field name when the view's class does not
        // match the field's type. Every id here must therefore exist in activity_member_list with
        // a matching view class.
        view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack'");
        target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
        view = finder.findRequiredView(source, R.id.user_icon, "field 'mUserIcon'");
        target.mUserIcon = finder.castView(view, R.id.user_icon, "field 'mUserIcon'");
        view = finder.findRequiredView(source, R.id.ll_image_bg, "field 'mLlImageBg'");
        target.mLlImageBg = finder.castView(view, R.id.ll_image_bg, "field 'mLlImageBg'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
        target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
        view = finder.findRequiredView(source, R.id.al_join_days, "field 'mAlJoinDays'");
        target.mAlJoinDays = finder.castView(view, R.id.al_join_days, "field 'mAlJoinDays'");
        view = finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'");
        target.mLlItem = finder.castView(view, R.id.ll_item, "field 'mLlItem'");
        view = finder.findRequiredView(source, R.id.tv_divider, "field 'mTvDivider'");
        target.mTvDivider = finder.castView(view, R.id.tv_divider, "field 'mTvDivider'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
        target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
        view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
        target.mLoadingFv = finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
        view = finder.findRequiredView(source, R.id.activity_member_list, "field 'mActivityMemberList'");
        target.mActivityMemberList = finder.castView(view, R.id.activity_member_list, "field 'mActivityMemberList'");
        view = finder.findRequiredView(source, R.id.tv_join_days, "field 'mTvJoinDays'");
        target.mTvJoinDays = finder.castView(view, R.id.tv_join_days, "field 'mTvJoinDays'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MemberListActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // The parent's fields are cleared first and then this class's, matching the order used
            // in bind.
            super.unbind(target);

            // Nulling drops the activity's references to its views so they are not held after
            // unbinding. Each field assigned in bind is cleared here, so a field added to one list
            // must be added to the other.
            target.mLlBack = null;
            target.mUserIcon = null;
            target.mLlImageBg = null;
            target.mUserName = null;
            target.mAlJoinDays = null;
            target.mLlItem = null;
            target.mTvDivider = null;
            target.mRecyclerView = null;
            target.mRefreshView = null;
            target.mLoadingFv = null;
            target.mActivityMemberList = null;
            target.mTvJoinDays = null;
        }
    }
}
