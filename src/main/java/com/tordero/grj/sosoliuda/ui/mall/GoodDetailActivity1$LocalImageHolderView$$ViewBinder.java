package com.tordero.grj.sosoliuda.ui.mall;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class GoodDetailActivity1$LocalImageHolderView$$ViewBinder<T extends GoodDetailActivity1.LocalImageHolderView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_good, "field 'ivGood'");
    // castView converts the found view to the field's declared type, so a view of a different
    // class under iv_good fails here rather than later when the holder uses it.
    target.ivGood = finder.castView(view, R.id.iv_good, "field 'ivGood'");
    view = finder.findRequiredView(source, R.id.good_icon, "field 'good_icon'");
    target.good_icon = finder.castView(view, R.id.good_icon, "field 'good_icon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GoodDetailActivity1.LocalImageHolderView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after the fields are cleared lets the holder be released, and it
      // makes any further unbind call throw.
      target = null;
    }

    protected void unbind(T target) {
      target.ivGood = null;
      target.good_icon = null;
    }
  }
}
