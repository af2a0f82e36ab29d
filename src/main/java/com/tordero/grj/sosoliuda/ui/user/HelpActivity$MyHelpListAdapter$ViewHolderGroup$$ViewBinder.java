/*
 * Binds the title text and arrow image of a help list group row into a ViewHolderGroup by id,
 * failing if either view is missing or of another type, and returns an unbinder that nulls both
 * fields.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class HelpActivity$MyHelpListAdapter$ViewHolderGroup$$ViewBinder<T extends HelpActivity.MyHelpListAdapter.ViewHolderGroup> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.help_group_title, "field 'help_group_title'");
    target.help_group_title = (TextView) finder.castView(view, R.id.help_group_title, "field 'help_group_title'");
    view = finder.findRequiredView(source, R.id.help_group_iv, "field 'help_group_iv'");
    target.help_group_iv = (ImageView) finder.castView(view, R.id.help_group_iv, "field 'help_group_iv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HelpActivity.MyHelpListAdapter.ViewHolderGroup> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind: once target has been cleared, any further call throws
      // instead of touching the holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Kept separate from the final unbind() so subclasses can add fields to clear without
     * bypassing the guard.
     */
    protected void unbind(T target) {
      target.help_group_title = null;
      target.help_group_iv = null;
    }
  }
}
