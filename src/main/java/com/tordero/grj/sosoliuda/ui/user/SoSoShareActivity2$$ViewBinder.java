/*
 * Binds SoSoShareActivity2's views into its fields by id and routes taps on the two tab labels to
 * target.onClick through a debouncing listener. It returns an InnerUnbinder that keeps the two
 * clickable views, so unbind can detach their listeners before nulling the fields. The unbinder
 * works only once: a second unbind throws.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class SoSoShareActivity2$$ViewBinder<T extends SoSoShareActivity2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at bind time if the layout lacks the id; the text argument names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    // Both tab labels share a single onClick on the target, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_friend, "field 'tvFriend' and method 'onClick'");
    target.tvFriend = finder.castView(view, R.id.tv_friend, "field 'tvFriend'");
    // The view is kept in the unbinder because the target field is nulled during unbind, and the
    // listener still has to be removed afterwards.
    unbinder.tvFriendView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.tv_circle, "field 'tvCircle' and method 'onClick'");
    target.tvCircle = finder.castView(view, R.id.tv_circle, "field 'tvCircle'");
    unbinder.tvCircleView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.iv_friend, "field 'ivFriend'");
    target.ivFriend = finder.castView(view, R.id.iv_friend, "field 'ivFriend'");
    view = finder.findRequiredView(source, R.id.iv_circle, "field 'ivCircle'");
    target.ivCircle = finder.castView(view, R.id.iv_circle, "field 'ivCircle'");
    view = finder.findRequiredView(source, R.id.fl_share_fragment, "field 'flShareFragment'");
    target.flShareFragment = finder.castView(view, R.id.fl_share_fragment, "field 'flShareFragment'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends SoSoShareActivity2> implements Unbinder {
    private T target;

    View tvFriendView;

    View tvCircleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      // Listeners are removed from the stored views, not from the target fields, so the order
      // against the field nulling does not matter.
      tvFriendView.setOnClickListener(null);
      target.tvFriend = null;
      tvCircleView.setOnClickListener(null);
      target.tvCircle = null;
      target.ivFriend = null;
      target.ivCircle = null;
      target.flShareFragment = null;
    }
  }
}
