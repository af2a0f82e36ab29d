/*
 * Binds the views of DynamicDetailActivity1's layout into its fields with ButterKnife and returns
 * an Unbinder that clears them later. bind looks up eleven ids in the source, casts each found
 * view to its field's type and stores it on the target. The InnerUnbinder built first holds the
 * target until unbind nulls the same eleven fields. The unbinder can be used once: it drops the
 * target after the first unbind, so a second call throws.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.zhy.autolayout.AutoLinearLayout;

public class DynamicDetailActivity1$$ViewBinder<T extends DynamicDetailActivity1> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so if a later lookup throws, bind exits without
    // returning it and the fields already set stay on the target.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView treats a missing id as an error instead of returning null; the quoted field
    // name only serves the failure message.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    // castView takes its type from the field being assigned, so a view of another type under this
    // id fails here instead of at first use.
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
    target.mLoadingFv = finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'mEtComment'");
    target.mEtComment = finder.castView(view, R.id.et_comment, "field 'mEtComment'");
    view = finder.findRequiredView(source, R.id.iv_send_comment, "field 'mIvSendComment'");
    target.mIvSendComment = finder.castView(view, R.id.iv_send_comment, "field 'mIvSendComment'");
    view = finder.findRequiredView(source, R.id.al_all, "field 'mAlAll'");
    target.mAlAll = finder.castView(view, R.id.al_all, "field 'mAlAll'");
    view = finder.findRequiredView(source, R.id.al_no_dynamic, "field 'al_no_dynamic'");
    target.al_no_dynamic = finder.castView(view, R.id.al_no_dynamic, "field 'al_no_dynamic'");
    view = finder.findRequiredView(source, R.id.iv_expression, "field 'mIvExpression'");
    target.mIvExpression = finder.castView(view, R.id.iv_expression, "field 'mIvExpression'");
    view = finder.findRequiredView(source, R.id.tv_test, "field 'tv_test'");
    target.tv_test = finder.castView(view, R.id.tv_test, "field 'tv_test'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_dismiss, "field 'tv_dynamic_dismiss'");
    target.tv_dynamic_dismiss = finder.castView(view, R.id.tv_dynamic_dismiss, "field 'tv_dynamic_dismiss'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an InnerUnbinder subclass that also clears its own
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DynamicDetailActivity1> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference keeps the unbinder from holding the activity reachable and marks it
      // as used, so a repeat call hits the null check above.
      target = null;
    }

    /**
     * Must null exactly the fields that bind sets; a field added to bind but not here keeps its
     * view after unbinding.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.mRecyclerView = null;
      target.mRefreshView = null;
      target.mLoadingFv = null;
      target.mEtComment = null;
      target.mIvSendComment = null;
      target.mAlAll = null;
      target.al_no_dynamic = null;
      target.mIvExpression = null;
      target.tv_test = null;
      target.tv_dynamic_dismiss = null;
    }
  }
}
