/*
 * Binds the four views of one group row, found by ID inside the row's item view, into an
 * OpenTrackHolder, and clears them again on unbind. bind fills the name text, the divider line and
 * the open and close icons, and the returned InnerUnbinder nulls the same fields once; a second
 * unbind throws.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class OpenMapActivity$OpenTrackAdapter$OpenTrackHolder$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.step.OpenMapActivity.OpenTrackAdapter.OpenTrackHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup requires the view to exist in the row layout; the quoted text names the field in
    // the error raised when it is absent or of another type.
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'mTvGroupName'");
    target.mTvGroupName = finder.castView(view, R.id.tv_group_name, "field 'mTvGroupName'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'mTvLine'");
    target.mTvLine = finder.castView(view, R.id.tv_line, "field 'mTvLine'");
    view = finder.findRequiredView(source, R.id.iv_open, "field 'mIvOpen'");
    target.mIvOpen = finder.castView(view, R.id.iv_open, "field 'mIvOpen'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.step.OpenMapActivity.OpenTrackAdapter.OpenTrackHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, so unbind may run only once per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvGroupName = null;
      target.mTvLine = null;
      target.mIvOpen = null;
      target.mIvClose = null;
    }
  }
}
