/*
 * Butter Knife binder for the friend-avatar row holder: bind finds the two SimpleDraweeView ids in
 * the item view, casts them and stores them on the holder. It returns an InnerUnbinder whose
 * unbind nulls both fields once and throws if it is called again.
 */
package com.tordero.grj.sosoliuda.ui.topic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SubjectPublishActivity1$FriendSelectAdapter$FriendSelectViewHolder$$ViewBinder<T extends SubjectPublishActivity1.FriendSelectAdapter.FriendSelectViewHolder>
        implements ViewBinder<T> {
    /**
     * If either id is missing from the inflated item layout, findRequiredView throws. The layout
     * must contain both views even though onBindViewHolder hides one of them.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> iuBinding = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.sv_female, "field 'mSvFemale'");
        target.mSvFemale = (SimpleDraweeView) finder.castView(view, R.id.sv_female, "field 'mSvFemale'");
        view = finder.findRequiredView(source, R.id.sv_male, "field 'mSvMale'");
        target.mSvMale = (SimpleDraweeView) finder.castView(view, R.id.sv_male, "field 'mSvMale'");
        return iuBinding;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SubjectPublishActivity1.FriendSelectAdapter.FriendSelectViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mSvFemale = null;
            target.mSvMale = null;
        }
    }
}
