/*
 * Binds the six views that BankCardActivity declares with @BindView. Each one is looked up by id
 * in the given source through the Finder and cast into the matching field. bind returns an
 * unbinder that later nulls those same fields. The fields are usable only after bind has run.
 * unbind may be called once, since a second call throws.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

public class BankCardActivity$$ViewBinder<T extends BankCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);

    View view;
    // The quoted description names the field in the error that ButterKnife raises when no view
    // with this id exists in the source.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");

    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");

    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");

    view = finder.findRequiredView(source, R.id.no_data_ll, "field 'mNoDataLl'");
    target.mNoDataLl = finder.castView(view, R.id.no_data_ll, "field 'mNoDataLl'");

    view = finder.findRequiredView(source, R.id.no_data_btn, "field 'mNoDataBtn'");
    target.mNoDataBtn = finder.castView(view, R.id.no_data_btn, "field 'mNoDataBtn'");

    view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
    target.mLoadingFv = finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");

    return inner;
  }

  /**
   * Subclasses can override this factory to return their own InnerUnbinder subclass, which resets
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BankCardActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so repeating it fails loudly instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the activity and marks this unbinder as spent for the
      // guard above.
      target = null;
    }

    /**
     * Resets every field that bind assigned, in the same set, so no view outlives the binding.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.mRecyclerView = null;
      target.mRefreshView = null;
      target.mNoDataLl = null;
      target.mNoDataBtn = null;
      target.mLoadingFv = null;
    }
  }
}
