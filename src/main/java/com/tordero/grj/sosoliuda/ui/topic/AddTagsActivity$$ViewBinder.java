/*
 * Looks up the three views of the tag screen in a source by id, casts each to its field type and
 * stores it in the matching field of an AddTagsActivity, then returns an unbinder that later
 * clears those fields. The quoted field text labels the failure when a view is absent or of the
 * wrong type.
 */
package com.tordero.grj.sosoliuda.ui.topic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.FlowLayout;
import com.tordero.grj.sosoliuda.ui.view.SosoEditText;

public class AddTagsActivity$$ViewBinder<T extends AddTagsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.et_tag, "field 'etTag'");
    target.etTag = finder.castView(view, R.id.et_tag, "field 'etTag'");
    view = finder.findRequiredView(source, R.id.flow_layout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flow_layout, "field 'flowLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddTagsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding happens once: the target is dropped after the first call, so a second call
      // throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.etTag = null;
      target.flowLayout = null;
    }
  }
}
