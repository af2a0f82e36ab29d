/*
 * Wires a ShareFriendsItem to its layout and later undoes that wiring. bind creates the unbinder
 * first. It then finds six views by id in the source, casts each to the field's type and assigns
 * it to the target. unbind on the returned object nulls the same six fields, so handleData must
 * only run between bind and unbind.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class ShareFriendsItem$$ViewBinder<T extends ShareFriendsItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups, but returned only when all six views are found and cast.
    Unbinder unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail, and a view of another type makes castView fail;
    // the quoted field name appears in either message.
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = (SimpleDraweeView) finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.user_icon1, "field 'userIcon1'");
    target.userIcon1 = (SimpleDraweeView) finder.castView(view, R.id.user_icon1, "field 'userIcon1'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = (TextView) finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_tv, "field 'user_tv'");
    target.user_tv = (TextView) finder.castView(view, R.id.user_tv, "field 'user_tv'");
    view = finder.findRequiredView(source, R.id.user_iv, "field 'user_iv'");
    target.user_iv = (ImageView) finder.castView(view, R.id.user_iv, "field 'user_iv'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = (AutoLinearLayout) finder.castView(view, R.id.ll_item, "field 'llItem'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return an InnerUnbinder that overrides unbind(T) to clear
   * more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShareFriendsItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call, since target is set to null once the first unbind finishes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.userIcon = null;
      target.userIcon1 = null;
      target.userName = null;
      target.user_tv = null;
      target.user_iv = null;
      target.llItem = null;
    }
  }
}
