/*
 * Fills the five views of EventTopActivity.ViewHolder from the inflated header layout.
 * ButterKnife.bind in the holder's constructor runs it, and the returned unbinder sets the same
 * fields back to null once. Two ids map to differently named fields: user_head fills mUserAvatar
 * and user_head1 fills mUserAvatar1.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class EventTopActivity$ViewHolder$$ViewBinder<T extends EventTopActivity.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder keeps the holder and is returned after all five fields are assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // source is the inflated header view; each lookup must find its id there and cast the view to
    // the field's type.
    view = finder.findRequiredView(source, R.id.user_top, "field 'mUserTop'");
    target.mUserTop = finder.castView(view, R.id.user_top, "field 'mUserTop'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.step_number, "field 'mStepNumber'");
    target.mStepNumber = finder.castView(view, R.id.step_number, "field 'mStepNumber'");
    view = finder.findRequiredView(source, R.id.user_head, "field 'mUserAvatar'");
    target.mUserAvatar = finder.castView(view, R.id.user_head, "field 'mUserAvatar'");
    view = finder.findRequiredView(source, R.id.user_head1, "field 'mUserAvatar1'");
    target.mUserAvatar1 = finder.castView(view, R.id.user_head1, "field 'mUserAvatar1'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EventTopActivity.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing works once; target becomes null after the first call, so a repeat throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind field for field; a field added to bind must also be cleared here.
     */
    protected void unbind(T target) {
      target.mUserTop = null;
      target.mUserName = null;
      target.mStepNumber = null;
      target.mUserAvatar = null;
      target.mUserAvatar1 = null;
    }
  }
}
