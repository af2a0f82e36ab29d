/*
 * Connects the name, address and container views of a SeekItem row to its fields and clears them
 * again. bind resolves each required id in source and casts it to the field type, returning an
 * InnerUnbinder. That unbinder nulls the three fields once and throws if asked again.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class SeekItem$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.adapter.viewholder.SeekItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_seek_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_seek_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_seek_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_seek_address, "field 'tvAddress'");
    // The layout id ll_seek fills the field llSeel; error text from findRequiredView quotes the
    // field name, not the id.
    view = finder.findRequiredView(source, R.id.ll_seek, "field 'llSeel'");
    target.llSeel = finder.castView(view, R.id.ll_seek, "field 'llSeel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.adapter.viewholder.SeekItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing is single-use: target becomes null after the fields are reset, so a repeated call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvName = null;
      target.tvAddress = null;
      target.llSeel = null;
    }
  }
}
