/*
 * Binds the five views of one recipient row in the activity's user list into a UserIconHolder, and
 * can later clear them. bind looks up each required id through the Finder, casts it to the holder
 * field's type and returns an InnerUnbinder. That unbinder's unbind nulls the same five fields and
 * then forgets the holder, so a second unbind throws.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The type bound lets the binder write the holder's package-private fields; the holder calls
 * ButterKnife.bind(this, itemView), so source here is the row's item view.
 */
public class RewardNewActivity2$UserIconAdapter$UserIconHolder$$ViewBinder<T extends RewardNewActivity2.UserIconAdapter.UserIconHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A row layout lacking any of these ids fails in the lookup instead of leaving the field null.
    // The icon must be a SimpleDraweeView for the cast to succeed.
    view = finder.findRequiredView(source, R.id.user_icon, "field 'mUserIcon'");
    target.mUserIcon = finder.castView(view, R.id.user_icon, "field 'mUserIcon'");
    view = finder.findRequiredView(source, R.id.ll_head_bg, "field 'mLlHeadBg'");
    target.mLlHeadBg = finder.castView(view, R.id.ll_head_bg, "field 'mLlHeadBg'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.user_tag, "field 'mUserTag'");
    target.mUserTag = finder.castView(view, R.id.user_tag, "field 'mUserTag'");
    view = finder.findRequiredView(source, R.id.tv_step, "field 'mTvStep'");
    target.mTvStep = finder.castView(view, R.id.tv_step, "field 'mTvStep'");
    return unbinder;
  }

  /**
   * A subclass can override this to supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RewardNewActivity2.UserIconAdapter.UserIconHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Throws on a repeated call because target is null after the first one; otherwise the fields
     * are cleared and the holder reference dropped.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field that bind set, in the same set of five.
     */
    protected void unbind(T target) {
      target.mUserIcon = null;
      target.mLlHeadBg = null;
      target.mUserName = null;
      target.mUserTag = null;
      target.mTvStep = null;
    }
  }
}
