/*
 * Binds the twelve views of one group-verify list row to the fields of GroupVerifyHolder, in the
 * same way the activity binder does for the whole screen. bind resolves each id inside source,
 * which is the row's item view, casts the view to the declared field type and stores it on the
 * holder; every lookup is required. The returned InnerUnbinder keeps the holder until its one
 * allowed unbind(), which nulls all twelve fields and then forgets the holder.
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
import com.zhy.autolayout.AutoLinearLayout;

public class GroupVerifyActivity$GroupVerifyAdapter$GroupVerifyHolder$$ViewBinder<T extends GroupVerifyActivity.GroupVerifyAdapter.GroupVerifyHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // source is the object that views are searched in; for this holder it is the itemView handed
    // to ButterKnife.bind in the GroupVerifyHolder constructor.
    view = finder.findRequiredView(source, R.id.user_icon, "field 'mUserIcon'");
    // castView takes its type from the field being assigned, so the layout's view at user_icon
    // must be a SimpleDraweeView or the cast fails.
    target.mUserIcon = finder.castView(view, R.id.user_icon, "field 'mUserIcon'");
    view = finder.findRequiredView(source, R.id.ll_user_icon, "field 'mLlUserIcon'");
    target.mLlUserIcon = finder.castView(view, R.id.ll_user_icon, "field 'mLlUserIcon'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'mTvGroupName'");
    target.mTvGroupName = finder.castView(view, R.id.tv_group_name, "field 'mTvGroupName'");
    view = finder.findRequiredView(source, R.id.tv_group_id, "field 'mTvGroupId'");
    target.mTvGroupId = finder.castView(view, R.id.tv_group_id, "field 'mTvGroupId'");
    view = finder.findRequiredView(source, R.id.tv_step, "field 'mTvStep'");
    target.mTvStep = finder.castView(view, R.id.tv_step, "field 'mTvStep'");
    view = finder.findRequiredView(source, R.id.tv_join_time, "field 'mTvJoinTime'");
    target.mTvJoinTime = finder.castView(view, R.id.tv_join_time, "field 'mTvJoinTime'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'");
    target.mLlItem = finder.castView(view, R.id.ll_item, "field 'mLlItem'");
    view = finder.findRequiredView(source, R.id.tv_accept, "field 'mTvAccept'");
    target.mTvAccept = finder.castView(view, R.id.tv_accept, "field 'mTvAccept'");
    view = finder.findRequiredView(source, R.id.tv_after_accept, "field 'mTvAfterAccept'");
    target.mTvAfterAccept = finder.castView(view, R.id.tv_after_accept, "field 'mTvAfterAccept'");
    view = finder.findRequiredView(source, R.id.al_item, "field 'mAlItem'");
    target.mAlItem = finder.castView(view, R.id.al_item, "field 'mAlItem'");
    view = finder.findRequiredView(source, R.id.al_accept_state, "field 'mAlAcceptState'");
    target.mAlAcceptState = finder.castView(view, R.id.al_accept_state, "field 'mAlAcceptState'");
    return unbinder;
  }

  /**
   * Overridable hook so that a subclass binder can return its own InnerUnbinder subtype that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GroupVerifyActivity.GroupVerifyAdapter.GroupVerifyHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Rejects a repeated unbind(), because the first call leaves target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the holder be collected and arms the already-cleared check
      // above.
      target = null;
    }

    /**
     * Takes the target as a parameter so that a subclass can override it, call super and then
     * clear its own fields.
     */
    protected void unbind(T target) {
      target.mUserIcon = null;
      target.mLlUserIcon = null;
      target.mUserName = null;
      target.mTvGroupName = null;
      target.mTvGroupId = null;
      target.mTvStep = null;
      target.mTvJoinTime = null;
      target.mLlItem = null;
      target.mTvAccept = null;
      target.mTvAfterAccept = null;
      target.mAlItem = null;
      target.mAlAcceptState = null;
    }
  }
}
