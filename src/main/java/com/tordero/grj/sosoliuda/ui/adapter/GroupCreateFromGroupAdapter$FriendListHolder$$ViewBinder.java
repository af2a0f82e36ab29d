/*
 * Fills the seven view fields of a GroupCreateFromGroupAdapter row holder from the views under a
 * source object, and returns an unbinder that later nulls those same fields. bind looks up each id
 * in turn and casts the view to the field's type. It then hands the holder to an InnerUnbinder
 * made through createUnbinder, which a subclass can override. Each unbinder can be used only once.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class GroupCreateFromGroupAdapter$FriendListHolder$$ViewBinder<T extends GroupCreateFromGroupAdapter.FriendListHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so it holds the target, but it is returned only after every
    // lookup below has succeeded.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, and the text argument names the target field in the error that
    // ButterKnife raises for a missing or wrongly typed view.
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = (SimpleDraweeView) finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.tv_first_word, "field 'tvFirstWord'");
    target.tvFirstWord = (TextView) finder.castView(view, R.id.tv_first_word, "field 'tvFirstWord'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'userName'");
    target.userName = (TextView) finder.castView(view, R.id.tv_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.iv_checkBox, "field 'ivCheck'");
    target.ivCheck = (ImageView) finder.castView(view, R.id.iv_checkBox, "field 'ivCheck'");
    view = finder.findRequiredView(source, R.id.ll_userInfo, "field 'llUserInfo'");
    target.llUserInfo = (AutoLinearLayout) finder.castView(view, R.id.ll_userInfo, "field 'llUserInfo'");
    // imgPadding and linePadding are declared as plain View, so they are assigned without a cast.
    view = finder.findRequiredView(source, R.id.img_padding, "field 'imgPadding'");
    target.imgPadding = view;
    view = finder.findRequiredView(source, R.id.line_padding, "field 'linePadding'");
    target.linePadding = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the holder until unbind releases it.
   */
  protected static class InnerUnbinder<T extends GroupCreateFromGroupAdapter.FriendListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws here instead of clearing
      // the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind set, so the holder drops its view references.
     */
    protected void unbind(T target) {
      target.userIcon = null;
      target.tvFirstWord = null;
      target.userName = null;
      target.ivCheck = null;
      target.llUserInfo = null;
      target.imgPadding = null;
      target.linePadding = null;
    }
  }
}
