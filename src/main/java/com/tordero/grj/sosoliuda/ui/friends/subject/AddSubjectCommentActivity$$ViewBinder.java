/*
 * Binds the five views of AddSubjectCommentActivity's layout into the activity's fields and
 * returns an Unbinder that later clears them. bind looks up each required view by id through the
 * Finder, casts it to the field's declared type and assigns it. The returned unbinder holds the
 * activity until unbind, which nulls the same five fields and then drops the activity, so a second
 * unbind throws.
 */
package com.tordero.grj.sosoliuda.ui.friends.subject;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.zhy.autolayout.AutoLinearLayout;

public class AddSubjectCommentActivity$$ViewBinder<T extends AddSubjectCommentActivity> implements ViewBinder<T> {
    /**
     * Each lookup is paired with a cast to the field's type, and the quoted field description is
     * what the Finder uses when it reports a missing or mistyped view.
     */
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_expression, "field 'mIvExpression'");
        target.mIvExpression = finder.castView(view, R.id.iv_expression, "field 'mIvExpression'");
        view = finder.findRequiredView(source, R.id.et_comment, "field 'mEtComment'");
        target.mEtComment = finder.castView(view, R.id.et_comment, "field 'mEtComment'");
        view = finder.findRequiredView(source, R.id.iv_send_comment, "field 'mIvSendComment'");
        target.mIvSendComment = finder.castView(view, R.id.iv_send_comment, "field 'mIvSendComment'");
        view = finder.findRequiredView(source, R.id.tv_test, "field 'tv_test'");
        target.tv_test = finder.castView(view, R.id.tv_test, "field 'tv_test'");
        view = finder.findRequiredView(source, R.id.al_all, "field 'al_all'");
        target.al_all = finder.castView(view, R.id.al_all, "field 'al_all'");
        return unbinder;
    }

    /**
     * Protected so a subclass can supply an unbinder that also clears fields of its own.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AddSubjectCommentActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final so the null check and the final reset of target always run; the null target is
         * what marks the bindings as cleared.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls exactly the fields bind assigned, so the activity keeps no view references after
         * unbinding.
         */
        protected void unbind(T target) {
            target.mIvExpression = null;
            target.mEtComment = null;
            target.mIvSendComment = null;
            target.tv_test = null;
            target.al_all = null;
        }
    }
}
