/*
 * Connects a SetTargetActivity to its layout. bind looks up eight views by resource id, casts each
 * one to its field's type and stores it on the target. It then returns an InnerUnbinder that holds
 * the same target. Calling unbind on that object later sets all eight fields back to null, and it
 * can be called only once.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class SetTargetActivity$$ViewBinder<T extends SetTargetActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder comes from the overridable createUnbinder, so a subclass can supply its own
        // InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each pair of lines finds a view that must exist under source and casts it to the field's
        // type. If the id is missing or the view has the wrong type, the quoted text names the
        // field in the failure message.
        view = finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
        target.backTv = finder.castView(view, R.id.back_tv, "field 'backTv'");
        view = finder.findRequiredView(source, R.id.date_tv, "field 'dateTv'");
        target.dateTv = finder.castView(view, R.id.date_tv, "field 'dateTv'");
        view = finder.findRequiredView(source, R.id.step_number, "field 'stepNumber'");
        target.stepNumber = finder.castView(view, R.id.step_number, "field 'stepNumber'");
        view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
        target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
        view = finder.findRequiredView(source, R.id.dis_tv, "field 'disTv'");
        target.disTv = finder.castView(view, R.id.dis_tv, "field 'disTv'");
        view = finder.findRequiredView(source, R.id.cal_tv, "field 'calTv'");
        target.calTv = finder.castView(view, R.id.cal_tv, "field 'calTv'");
        view = finder.findRequiredView(source, R.id.save_btn, "field 'saveBtn'");
        target.saveBtn = finder.castView(view, R.id.save_btn, "field 'saveBtn'");
        view = finder.findRequiredView(source, R.id.recycle_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycle_view, "field 'recyclerView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends SetTargetActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks the bindings as already cleared, so a second call fails instead
            // of doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the same eight fields that bind set. Any field added to bind needs a matching
         * line here.
         */
        protected void unbind(T target) {
          target.backTv = null;
          target.dateTv = null;
          target.stepNumber = null;
          target.timeTv = null;
          target.disTv = null;
          target.calTv = null;
          target.saveBtn = null;
          target.recyclerView = null;
        }
    }
}
