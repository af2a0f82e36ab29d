/*
 * Wires the transfer screen's layout to its activity. bind looks up nine required views and casts
 * each into its matching field. It also hooks the friend-picker row and the next button to the
 * activity's onClick through debouncing listeners. The unbinder keeps those two views so it can
 * detach their listeners when clearing, and it rejects a second unbind.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.facebook.drawee.view.SimpleDraweeView;

public class ZhuanZhangActivity$$ViewBinder<T extends ZhuanZhangActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the clickable views can be stored on it as they
    // are found.
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    // The description names both the field and the click method, so a failed lookup reports both.
    view = finder.findRequiredView(source, R.id.choose_friend_ll, "field 'chooseFriendLl' and method 'onClick'");
    target.chooseFriendLl = finder.castView(view, R.id.choose_friend_ll, "field 'chooseFriendLl'");
    unbinder.chooseFriendLlView = view;
    // Debouncing ignores further clicks until the previous click's reset has been posted to the
    // main thread, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.user_id, "field 'userId'");
    target.userId = finder.castView(view, R.id.user_id, "field 'userId'");
    view = finder.findRequiredView(source, R.id.pay_price, "field 'payPrice'");
    target.payPrice = finder.castView(view, R.id.pay_price, "field 'payPrice'");
    view = finder.findRequiredView(source, R.id.user_use_num, "field 'userUseNum'");
    target.userUseNum = finder.castView(view, R.id.user_use_num, "field 'userUseNum'");
    view = finder.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = finder.castView(view, R.id.next_btn, "field 'nextBtn'");
    unbinder.nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.info_ll, "field 'infoLl'");
    target.infoLl = finder.castView(view, R.id.info_ll, "field 'infoLl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind; nulling it afterwards is what makes a second unbind throw.
   */
  protected static class InnerUnbinder<T extends ZhuanZhangActivity> implements Unbinder {
    private T target;

    /**
     * Kept only so its click listener can be removed during unbind.
     */
    View chooseFriendLlView;

    View nextBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.chooseFriendLl = null;
      // The listener is removed through the saved view, because the field bound to that view has
      // just been nulled.
      chooseFriendLlView.setOnClickListener(null);
      target.userIcon = null;
      target.mUserName = null;
      target.userId = null;
      target.payPrice = null;
      target.userUseNum = null;
      target.nextBtn = null;
      nextBtnView.setOnClickListener(null);
      target.infoLl = null;
    }
  }
}
