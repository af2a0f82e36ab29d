/*
 * Binds the eight views of a friend list row to MessageSetAdapter.FriendListHolder and clears them
 * again. bind looks each view up by id in source, casts six of them to their field types and
 * stores the two padding views as plain View. It then returns an InnerUnbinder holding the holder,
 * and that object's unbind nulls all eight fields once.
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

public class MessageSetAdapter$FriendListHolder$$ViewBinder<T extends MessageSetAdapter.FriendListHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, and the quoted text labels the error raised when that id is missing
    // from source.
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.tv_first_word, "field 'tvFirstWord'");
    target.tvFirstWord = finder.castView(view, R.id.tv_first_word, "field 'tvFirstWord'");
    // The view with id tv_name goes to the userName field, so the field name and id name differ
    // here.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.tv_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.iv_checkBox, "field 'ivCheck'");
    target.ivCheck = finder.castView(view, R.id.iv_checkBox, "field 'ivCheck'");
    view = finder.findRequiredView(source, R.id.ll_userInfo, "field 'llUserInfo'");
    target.llUserInfo = finder.castView(view, R.id.ll_userInfo, "field 'llUserInfo'");
    view = finder.findRequiredView(source, R.id.img_padding, "field 'imgPadding'");
    // No cast is needed because the field itself is declared as View.
    target.imgPadding = view;
    view = finder.findRequiredView(source, R.id.line_padding, "field 'linePadding'");
    target.linePadding = view;
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MessageSetAdapter.FriendListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice fails here, since the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.userIcon = null;
      target.tvFirstWord = null;
      target.userName = null;
      target.ivCheck = null;
      target.llUserInfo = null;
      target.imgPadding = null;
      target.linePadding = null;
      target.llItem = null;
    }
  }
}
