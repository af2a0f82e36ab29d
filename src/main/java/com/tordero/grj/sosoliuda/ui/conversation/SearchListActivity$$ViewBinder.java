/*
 * Adds SearchListActivity's search-bar views on top of the bindings made by the
 * RefreshListActivity binder. bind lets the parent bind its fields first, then fills in the four
 * search fields. The nested unbinder chains to the parent's unbind before clearing those fields,
 * so one unbind call releases both levels.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;

public class SearchListActivity$$ViewBinder<T extends SearchListActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // This cast holds because the parent's bind obtains its unbinder through createUnbinder, which
    // this class overrides to return the subclass type.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    // All four views are required. None gets a listener here, because the activity attaches its
    // own in initData.
    view = finder.findRequiredView(source, R.id.search_back, "field 'searchBack'");
    target.searchBack = finder.castView(view, R.id.search_back, "field 'searchBack'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.search_delete, "field 'searchDelete'");
    target.searchDelete = finder.castView(view, R.id.search_delete, "field 'searchDelete'");
    view = finder.findRequiredView(source, R.id.search_bt, "field 'searchBt'");
    target.searchBt = finder.castView(view, R.id.search_bt, "field 'searchBt'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SearchListActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The parent's bindings are cleared first, then the fields this level added.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.searchBack = null;
      target.searchEt = null;
      target.searchDelete = null;
      target.searchBt = null;
    }
  }
}
