/*
 * Wires the six TextView fields of CircleInfoActivity to their layout ids and returns an Unbinder
 * that later sets them all back to null. bind resolves each view from the source before casting it
 * into the field, and unbind may run only once per bind.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class CircleInfoActivity$$ViewBinder<T extends CircleInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails binding if the id is absent from the source, and the string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.tv_circleId, "field 'mTvCircleId'");
    target.mTvCircleId = finder.castView(view, R.id.tv_circleId, "field 'mTvCircleId'");
    view = finder.findRequiredView(source, R.id.tv_circleCopy, "field 'mTvCircleCopy'");
    target.mTvCircleCopy = finder.castView(view, R.id.tv_circleCopy, "field 'mTvCircleCopy'");
    view = finder.findRequiredView(source, R.id.tv_circleName, "field 'mTvCircleName'");
    target.mTvCircleName = finder.castView(view, R.id.tv_circleName, "field 'mTvCircleName'");
    view = finder.findRequiredView(source, R.id.tv_circleAddr, "field 'mTvCircleAddr'");
    target.mTvCircleAddr = finder.castView(view, R.id.tv_circleAddr, "field 'mTvCircleAddr'");
    view = finder.findRequiredView(source, R.id.tv_circleUsers, "field 'mTvCircleUsers'");
    target.mTvCircleUsers = finder.castView(view, R.id.tv_circleUsers, "field 'mTvCircleUsers'");
    view = finder.findRequiredView(source, R.id.tv_circleSteps, "field 'mTvCircleSteps'");
    target.mTvCircleSteps = finder.castView(view, R.id.tv_circleSteps, "field 'mTvCircleSteps'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CircleInfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call to unbind throws because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference stops the unbinder from keeping the activity alive after unbinding.
      target = null;
    }

    protected void unbind(T target) {
      target.mTvCircleId = null;
      target.mTvCircleCopy = null;
      target.mTvCircleName = null;
      target.mTvCircleAddr = null;
      target.mTvCircleUsers = null;
      target.mTvCircleSteps = null;
    }
  }
}
