/*
 * Binds SubjectActivity1's tab header views to their layout ids, on top of the bindings that
 * RefreshListActivity$$ViewBinder already makes, and clears them again on unbind. bind first
 * delegates to the parent, then looks up twelve views by id and stores each in its field. It
 * returns the parent's unbinder downcast to this class's InnerUnbinder. That unbinder's unbind(T)
 * runs the parent's clearing first and then nulls the same twelve fields.
 */
package com.tordero.grj.sosoliuda.ui.friends.subject;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class SubjectActivity1$$ViewBinder<T extends SubjectActivity1> extends RefreshListActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast holds only when the parent's bind hands back an instance of this InnerUnbinder;
        // createUnbinder below is overridden to supply one.
        InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
        View view;
        // findRequiredView fails instead of returning null when source lacks the id, and the
        // quoted field name is what that failure reports. castView then converts the view to the
        // field's declared type.
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = finder.findRequiredView(source, R.id.iv_theme_publish, "field 'mIvThemePublish'");
        target.mIvThemePublish = finder.castView(view, R.id.iv_theme_publish, "field 'mIvThemePublish'");
        view = finder.findRequiredView(source, R.id.ll_theme_publish, "field 'mLlThemePublish'");
        target.mLlThemePublish = finder.castView(view, R.id.ll_theme_publish, "field 'mLlThemePublish'");
        view = finder.findRequiredView(source, R.id.iv_theme_interest, "field 'mIvThemeInterest'");
        target.mIvThemeInterest = finder.castView(view, R.id.iv_theme_interest, "field 'mIvThemeInterest'");
        view = finder.findRequiredView(source, R.id.ll_theme_interest, "field 'mLlThemeInterest'");
        target.mLlThemeInterest = finder.castView(view, R.id.ll_theme_interest, "field 'mLlThemeInterest'");
        view = finder.findRequiredView(source, R.id.iv_theme_huifu, "field 'mIvThemeHuifu'");
        target.mIvThemeHuifu = finder.castView(view, R.id.iv_theme_huifu, "field 'mIvThemeHuifu'");
        view = finder.findRequiredView(source, R.id.ll_theme_huifu, "field 'mLlThemeHuifu'");
        target.mLlThemeHuifu = finder.castView(view, R.id.ll_theme_huifu, "field 'mLlThemeHuifu'");
        view = finder.findRequiredView(source, R.id.al_item_list, "field 'mAlItemList'");
        target.mAlItemList = finder.castView(view, R.id.al_item_list, "field 'mAlItemList'");
        view = finder.findRequiredView(source, R.id.tv_publish, "field 'mTvPublish'");
        target.mTvPublish = finder.castView(view, R.id.tv_publish, "field 'mTvPublish'");
        view = finder.findRequiredView(source, R.id.tv_interest, "field 'mTvInterest'");
        target.mTvInterest = finder.castView(view, R.id.tv_interest, "field 'mTvInterest'");
        view = finder.findRequiredView(source, R.id.tv_huifu, "field 'mTvHuifu'");
        target.mTvHuifu = finder.castView(view, R.id.tv_huifu, "field 'mTvHuifu'");
        view = finder.findRequiredView(source, R.id.have_info_all, "field 'mHaveInfoAll'");
        target.mHaveInfoAll = finder.castView(view, R.id.have_info_all, "field 'mHaveInfoAll'");
        return unbinder;
    }

    /**
     * Overriding this factory is what lets the parent's bind produce the subclass unbinder that
     * the cast in bind expects.
     */
    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SubjectActivity1> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // Parent fields are cleared first, then this class's own. Each field set in bind has a
            // matching null here, so add or remove them in pairs.
            super.unbind(target);
            target.actionBar = null;
            target.mIvThemePublish = null;
            target.mLlThemePublish = null;
            target.mIvThemeInterest = null;
            target.mLlThemeInterest = null;
            target.mIvThemeHuifu = null;
            target.mLlThemeHuifu = null;
            target.mAlItemList = null;
            target.mTvPublish = null;
            target.mTvInterest = null;
            target.mTvHuifu = null;
            target.mHaveInfoAll = null;
        }
    }
}
