/*
 * Binds HelpActivity's views by id with ButterKnife: bind first lets the RefreshListActivity
 * binder fill the inherited fields, then looks up and casts the action bar, the panel layout, the
 * toggle image and the expandable list. findRequiredView and castView throw if a view is missing
 * or has the wrong type. The returned unbinder clears the parent's fields first and then nulls
 * these four.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class HelpActivity$$ViewBinder<T extends HelpActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds only while the parent's bind obtains its unbinder from createUnbinder, which
    // this class overrides to return its own InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.help_ll, "field 'help_ll'");
    target.help_ll = (LinearLayout) finder.castView(view, R.id.help_ll, "field 'help_ll'");
    view = finder.findRequiredView(source, R.id.help_iv, "field 'helpIv'");
    target.helpIv = (ImageView) finder.castView(view, R.id.help_iv, "field 'helpIv'");
    view = finder.findRequiredView(source, R.id.help_lv, "field 'help_lv'");
    target.help_lv = (ExpandableListView) finder.castView(view, R.id.help_lv, "field 'help_lv'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HelpActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.actionBar = null;
      target.help_ll = null;
      target.helpIv = null;
      target.help_lv = null;
    }
  }
}
