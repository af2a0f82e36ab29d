/*
 * Binds the four views of a help list child row into a ViewHolderChild and returns an unbinder
 * that can clear them once. bind looks up each required view by id in source and casts it, failing
 * on a missing or mistyped view. unbind nulls the holder's fields and then drops its own reference
 * to the holder.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class HelpActivity$MyHelpListAdapter$ViewHolderChild$$ViewBinder<T extends HelpActivity.MyHelpListAdapter.ViewHolderChild> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, through a factory that a subclass can override.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.help_child_ll, "field 'help_child_ll'");
    target.help_child_ll = (AutoLinearLayout) finder.castView(view, R.id.help_child_ll, "field 'help_child_ll'");
    view = finder.findRequiredView(source, R.id.help_child_title, "field 'help_child_title'");
    target.help_child_title = (TextView) finder.castView(view, R.id.help_child_title, "field 'help_child_title'");
    view = finder.findRequiredView(source, R.id.help_child_bt, "field 'help_child_bt'");
    target.help_child_bt = (TextView) finder.castView(view, R.id.help_child_bt, "field 'help_child_bt'");
    view = finder.findRequiredView(source, R.id.help_child_img, "field 'help_child_img'");
    target.help_child_img = (SimpleDraweeView) finder.castView(view, R.id.help_child_img, "field 'help_child_img'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HelpActivity.MyHelpListAdapter.ViewHolderChild> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each binding must be unbound
      // exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Field clearing is kept apart from the final unbind() so a subclass can override it and call
     * super while the once-only guard stays in place.
     */
    protected void unbind(T target) {
      target.help_child_ll = null;
      target.help_child_title = null;
      target.help_child_bt = null;
      target.help_child_img = null;
    }
  }
}
