/*
 * Binds the back buttons, search field and clear button of the import-message search screen into
 * its fields, after the base list binder has bound its own, and nulls them on unbind. Each lookup
 * uses findRequiredView, so a layout missing any of these ids fails binding with the field name in
 * the message.
 */
package com.tordero.grj.sosoliuda.ui.friends.card;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;

public class ImportMessageListSearchActivity$$ViewBinder<T extends ImportMessageListSearchActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The base binder runs first and creates the unbinder through the createUnbinder override
    // below, which is why the cast to InnerUnbinder holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // Required field 'mIvBack'
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // Required field 'mIvBigBack'
    view = finder.findRequiredView(source, R.id.iv_bigBack, "field 'mIvBigBack'");
    target.mIvBigBack = finder.castView(view, R.id.iv_bigBack, "field 'mIvBigBack'");
    // Required field 'mEditText'
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.et_search, "field 'mEditText'");
    // Required field 'mIvClean'
    view = finder.findRequiredView(source, R.id.iv_clean, "field 'mIvClean'");
    target.mIvClean = finder.castView(view, R.id.iv_clean, "field 'mIvClean'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ImportMessageListSearchActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The base fields are released first, then the four fields set here.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mIvBack = null;
      target.mIvBigBack = null;
      target.mEditText = null;
      target.mIvClean = null;
    }
  }
}
