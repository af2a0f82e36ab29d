/*
 * Wires the seven views of a comment row into a DynamicCommentHolder: both avatars, the commenter
 * name, the reply block and its name, the comment text and the reply control. Each id is looked up
 * as required and cast to the field's declared type, so a layout that lacks one of them fails at
 * bind time instead of leaving a null field. The returned InnerUnbinder later nulls the same seven
 * fields, and it can do so only once.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class DynamicAdapter$DynamicCommentHolder$$ViewBinder<T extends DynamicAdapter.DynamicCommentHolder>
        implements ViewBinder<T> {
    /**
     * Runs from the holder's constructor through ButterKnife.bind; source is the inflated item
     * view, and each id is searched for inside it.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.sv_comment_female, "field 'mSvCommentFemale'");
        target.mSvCommentFemale = finder.castView(view, R.id.sv_comment_female, "field 'mSvCommentFemale'");
        view = finder.findRequiredView(source, R.id.sv_comment_male, "field 'mSvCommentMale'");
        target.mSvCommentMale = finder.castView(view, R.id.sv_comment_male, "field 'mSvCommentMale'");
        view = finder.findRequiredView(source, R.id.tv_dynamic_name, "field 'mTvDynamicName'");
        target.mTvDynamicName = finder.castView(view, R.id.tv_dynamic_name, "field 'mTvDynamicName'");
        view = finder.findRequiredView(source, R.id.tv_huifu_name, "field 'mTvHuifuName'");
        target.mTvHuifuName = finder.castView(view, R.id.tv_huifu_name, "field 'mTvHuifuName'");
        view = finder.findRequiredView(source, R.id.al_is_huifu, "field 'mAlIsHuifu'");
        target.mAlIsHuifu = finder.castView(view, R.id.al_is_huifu, "field 'mAlIsHuifu'");
        view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'mTvCommentContent'");
        target.mTvCommentContent = finder.castView(view, R.id.tv_comment_content, "field 'mTvCommentContent'");
        view = finder.findRequiredView(source, R.id.tv_user_comment, "field 'tv_user_comment'");
        target.tv_user_comment = finder.castView(view, R.id.tv_user_comment, "field 'tv_user_comment'");
        return unbinder;
    }

    /**
     * Kept separate so a subclass can return an InnerUnbinder subclass whose unbind(T) clears more
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends DynamicAdapter.DynamicCommentHolder>
            implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so every unbind passes through the already-cleared check and the release of
         * target, while the per-field clearing is left to the overridable unbind(T).
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mSvCommentFemale = null;
            target.mSvCommentMale = null;
            target.mTvDynamicName = null;
            target.mTvHuifuName = null;
            target.mAlIsHuifu = null;
            target.mTvCommentContent = null;
            target.tv_user_comment = null;
        }
    }
}
