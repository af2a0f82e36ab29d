/*
 * Binds the activity's title, confirm button, balance text, soosoa layout and rate text after the
 * parent binder has done its own binding, and returns the parent's unbinder. createUnbinder
 * supplies this class's InnerUnbinder, whose unbind first lets the parent clear its fields and
 * then nulls the five views bound here.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;

public class UseSooSoaDedctionActivity$$ViewBinder<T extends UseSooSoaDedctionActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast expects super.bind to return the unbinder built by createUnbinder below; any other
    // type would throw ClassCastException here.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted field name goes
    // into that failure message; castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view = finder.findRequiredView(source, R.id.tv_soosoa_balance, "field 'tvSoosoaBalance'");
    target.tvSoosoaBalance = finder.castView(view, R.id.tv_soosoa_balance, "field 'tvSoosoaBalance'");
    view = finder.findRequiredView(source, R.id.rl_soosoa, "field 'rlSoosoa'");
    target.rlSoosoa = finder.castView(view, R.id.rl_soosoa, "field 'rlSoosoa'");
    view = finder.findRequiredView(source, R.id.tv_soosoa_rate, "field 'tvSoosoaRate'");
    target.tvSoosoaRate = finder.castView(view, R.id.tv_soosoa_rate, "field 'tvSoosoaRate'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UseSooSoaDedctionActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);

      // Nulling these drops the activity's references to the views once unbinding is done.
      target.tvTitle = null;
      target.tvOk = null;
      target.tvSoosoaBalance = null;
      target.rlSoosoa = null;
      target.tvSoosoaRate = null;
    }
  }
}
