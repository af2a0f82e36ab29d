/*
 * Binds the redeem screen's action bar and status layout onto a RedeemActivity, and clears both
 * fields on unbind. The parent binder's bind runs first, so inherited views are bound before these
 * two. On unbind, the parent's clearing runs before these fields are nulled.
 */
package com.tordero.grj.sosoliuda.ui.shift;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class RedeemActivity$$ViewBinder<T extends RedeemActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id, so
    // binding stops here if action_bar or state_ll is missing.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.state_ll, "field 'stateLl'");
    target.stateLl = finder.castView(view, R.id.state_ll, "field 'stateLl'");
    return unbinder;
  }

  /**
   * Overriding this hook makes any unbinder built through it clear actionBar and stateLl as well
   * as the inherited fields.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RedeemActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.actionBar = null;
      target.stateLl = null;
    }
  }
}
