/*
 * Binds each view that the UserInfoActivity layout must supply to the activity field of the same
 * role, and returns an unbinder that clears those fields again. bind creates the InnerUnbinder
 * first, then for each id looks the view up with findRequiredView, casts it to the field's
 * declared type and assigns it. The unbinder holds the target until its one allowed unbind call
 * and then nulls every field set here, in the same order. A second call finds the target already
 * gone and throws.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Typed on T extends UserInfoActivity, so the same binding works for any subclass of the activity
 * as well as the activity itself.
 */
public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup; if a lookup throws, the exception leaves bind and
    // the unbinder is never returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the inflated layout, and the quoted field
    // description is what the failure message names.
    view = finder.findRequiredView(source, R.id.image_head, "field 'mImageHead'");
    // castView turns the found View into the field's type and uses the same description in its
    // message if the view has a different type.
    target.mImageHead = finder.<SimpleDraweeView>castView(view, R.id.image_head, "field 'mImageHead'");
    view = finder.findRequiredView(source, R.id.tv_user_info_setting, "field 'mTvUserInfoSetting'");
    target.mTvUserInfoSetting = finder.<TextView>castView(view, R.id.tv_user_info_setting, "field 'mTvUserInfoSetting'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.<TextView>castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_nick, "field 'userNick'");
    target.userNick = finder.<TextView>castView(view, R.id.user_nick, "field 'userNick'");
    view = finder.findRequiredView(source, R.id.user_address, "field 'userAddress'");
    target.userAddress = finder.<TextView>castView(view, R.id.user_address, "field 'userAddress'");
    view = finder.findRequiredView(source, R.id.user_sex, "field 'userSex'");
    target.userSex = finder.<TextView>castView(view, R.id.user_sex, "field 'userSex'");
    view = finder.findRequiredView(source, R.id.user_age, "field 'userAge'");
    target.userAge = finder.<TextView>castView(view, R.id.user_age, "field 'userAge'");
    view = finder.findRequiredView(source, R.id.user_height, "field 'userHeight'");
    target.userHeight = finder.<TextView>castView(view, R.id.user_height, "field 'userHeight'");
    view = finder.findRequiredView(source, R.id.user_weight, "field 'userWeight'");
    target.userWeight = finder.<TextView>castView(view, R.id.user_weight, "field 'userWeight'");
    view = finder.findRequiredView(source, R.id.user_target, "field 'userTarget'");
    target.userTarget = finder.<TextView>castView(view, R.id.user_target, "field 'userTarget'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingLayout'");
    target.loadingLayout = finder.<LoadingFrameView>castView(view, R.id.loading_fv, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.set_nick_ll, "field 'setNickName'");
    target.setNickName = finder.<LinearLayout>castView(view, R.id.set_nick_ll, "field 'setNickName'");
    view = finder.findRequiredView(source, R.id.set_address_ll, "field 'setAddress'");
    target.setAddress = finder.<LinearLayout>castView(view, R.id.set_address_ll, "field 'setAddress'");
    view = finder.findRequiredView(source, R.id.set_target_ll, "field 'setTarget'");
    target.setTarget = finder.<LinearLayout>castView(view, R.id.set_target_ll, "field 'setTarget'");
    view = finder.findRequiredView(source, R.id.modify_head_rl, "field 'modifyHeadRl'");
    target.modifyHeadRl = finder.<RelativeLayout>castView(view, R.id.modify_head_rl, "field 'modifyHeadRl'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.<ActionBar>castView(view, R.id.action_bar, "field 'actionBar'");
    return unbinder;
  }

  /**
   * Protected hook, so a binder for a subclass can return its own InnerUnbinder subclass that
   * clears extra fields too.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound activity only until unbind runs, so the activity's views are not reachable
   * through this object afterwards.
   */
  protected static class InnerUnbinder<T extends UserInfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran once, so a repeated call throws instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after clearing is what makes the guard above catch the next call.
      target = null;
    }

    /**
     * Separate from the final unbind() so subclasses can override it, clear their own fields and
     * call this to clear the ones bound here.
     */
    protected void unbind(T target) {
      target.mImageHead = null;
      target.mTvUserInfoSetting = null;
      target.userName = null;
      target.userNick = null;
      target.userAddress = null;
      target.userSex = null;
      target.userAge = null;
      target.userHeight = null;
      target.userWeight = null;
      target.userTarget = null;
      target.loadingLayout = null;
      target.setNickName = null;
      target.setAddress = null;
      target.setTarget = null;
      target.modifyHeadRl = null;
      target.actionBar = null;
    }
  }
}
