/*
 * Connects a SetUserIdActivity to its layout. bind finds the user id field, the confirm button and
 * the nickname field by resource id, casts each one to its field's type and stores it on the
 * target. It returns an InnerUnbinder that later sets those three fields back to null.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class SetUserIdActivity$$ViewBinder<T extends SetUserIdActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A missing view or a view of the wrong type fails with the quoted field name in the
        // message.
        view = finder.findRequiredView(source, R.id.et_userid, "field 'mEtUserId'");
        target.mEtUserId = finder.castView(view, R.id.et_userid, "field 'mEtUserId'");
        view = finder.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure'");
        target.mBtnSure = finder.castView(view, R.id.btn_sure, "field 'mBtnSure'");
        view = finder.findRequiredView(source, R.id.et_username, "field 'mEtUsername'");
        target.mEtUsername = finder.castView(view, R.id.et_username, "field 'mEtUsername'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends SetUserIdActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Nulling target afterwards makes a repeated unbind call throw rather than clear the
            // fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must clear every field that bind assigns, so a new binding needs a line in both places.
         */
        protected void unbind(T target) {
          target.mEtUserId = null;
          target.mBtnSure = null;
          target.mEtUsername = null;
        }
    }
}
