/*
 * Connects each of the seven view fields of RoleGroupActivity to its layout view by id, and later
 * clears them. bind looks up each id in the source, casts the view to the field's type and stores
 * it on the target. It then returns an InnerUnbinder that holds the target; calling unbind on that
 * object nulls the same seven fields and drops its reference to the target.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.zhy.autolayout.AutoLinearLayout;

public class RoleGroupActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.friends.RoleGroupActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the quoted field if the id is not found, and
    // castView does the same if the view has the wrong type, so a layout mismatch shows up at bind
    // time rather than on later use.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.tv_member_list, "field 'mTvMemberList'");
    target.mTvMemberList = finder.castView(view, R.id.tv_member_list, "field 'mTvMemberList'");
    view = finder.findRequiredView(source, R.id.al_member_list, "field 'mAlMemberList'");
    target.mAlMemberList = finder.castView(view, R.id.al_member_list, "field 'mAlMemberList'");
    view = finder.findRequiredView(source, R.id.al_group_share, "field 'mAlGroupShare'");
    target.mAlGroupShare = finder.castView(view, R.id.al_group_share, "field 'mAlGroupShare'");
    view = finder.findRequiredView(source, R.id.al_group_qrcode, "field 'mAlGroupQRCode'");
    target.mAlGroupQRCode = finder.castView(view, R.id.al_group_qrcode, "field 'mAlGroupQRCode'");
    view = finder.findRequiredView(source, R.id.iv_msg_open, "field 'mIvMsgOpen'");
    target.mIvMsgOpen = finder.castView(view, R.id.iv_msg_open, "field 'mIvMsgOpen'");
    view = finder.findRequiredView(source, R.id.btn_dissolve, "field 'mBtnDissolve'");
    target.mBtnDissolve = finder.castView(view, R.id.btn_dissolve, "field 'mBtnDissolve'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears fields of their own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.friends.RoleGroupActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call to unbind throws, because the first call set target to null.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    /**
     * This must null exactly the fields that bind assigned, so the two lists stay in step.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.mTvMemberList = null;
      target.mAlMemberList = null;
      target.mAlGroupShare = null;
      target.mAlGroupQRCode = null;
      target.mIvMsgOpen = null;
      target.mBtnDissolve = null;
    }
  }
}
