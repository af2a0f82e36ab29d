/*
 * Binds eleven views of a DynamicXanaShareDetailActivity layout to the activity's fields and
 * clears them again. bind looks up each ID in source with the ButterKnife Finder, casts the view
 * to the field's type and assigns it, then returns an InnerUnbinder that holds the activity. One
 * call to unbind on that object nulls the same eleven fields. The binder keeps no state of its
 * own, so one instance can bind many activities.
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

public class DynamicXanaShareDetailActivity$$ViewBinder<T extends DynamicXanaShareDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. If a later lookup throws, bind exits without
    // returning it, and the fields already set stay assigned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the quoted field name when the ID is absent, and castView
    // throws when the view is not the field's type. So every field below is non-null once bind
    // returns.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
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
   * A subclass binder can override this to return an InnerUnbinder subclass whose unbind(T) also
   * clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DynamicXanaShareDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each unbinder clears its fields
      // once only.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind assigned. A field added to bind must also be added here, or
     * it keeps holding its view after unbind.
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
