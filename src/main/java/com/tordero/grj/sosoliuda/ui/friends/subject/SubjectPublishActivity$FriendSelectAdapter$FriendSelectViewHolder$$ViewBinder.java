/*
 * Fills the two avatar views of one friend-row holder from the row's item view and clears them
 * again on unbind. bind looks up the female and male avatar views by id and assigns them. The
 * returned InnerUnbinder keeps the holder until its single allowed unbind call.
 */
package com.tordero.grj.sosoliuda.ui.friends.subject;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SubjectPublishActivity$FriendSelectAdapter$FriendSelectViewHolder$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.friends.subject.SubjectPublishActivity.FriendSelectAdapter.FriendSelectViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Both views are required, so a row layout that lacks either id makes bind throw.
        view = finder.findRequiredView(source, R.id.sv_female, "field 'mSvFemale'");
        target.mSvFemale = finder.castView(view, R.id.sv_female, "field 'mSvFemale'");
        view = finder.findRequiredView(source, R.id.sv_male, "field 'mSvMale'");
        target.mSvMale = finder.castView(view, R.id.sv_male, "field 'mSvMale'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.friends.subject.SubjectPublishActivity.FriendSelectAdapter.FriendSelectViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            // The holder reference is dropped after the first call, so calling unbind twice
            // throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // Clears both avatar fields so the holder no longer references its row views.
            target.mSvFemale = null;
            target.mSvMale = null;
        }
    }
}
