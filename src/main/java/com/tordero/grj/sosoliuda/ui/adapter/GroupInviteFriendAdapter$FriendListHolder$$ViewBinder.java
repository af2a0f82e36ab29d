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

/**
 * Fills the seven view fields of a GroupInviteFriendAdapter row holder from views found by id
 * under a source object. bind casts each view to its field's type and returns an InnerUnbinder
 * from createUnbinder, which later sets those fields back to null; that step can be run once.
 */
public class GroupInviteFriendAdapter$FriendListHolder$$ViewBinder<T extends GroupInviteFriendAdapter.FriendListHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Made before the lookups so it holds the holder; it reaches the caller only if all seven
    // lookups succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup: the text argument names the field in the error that ButterKnife raises
    // when the id is missing or its view has the wrong type.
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
    // The two padding fields are typed View, so the found view is stored without a cast.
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
   * Keeps a reference to the holder until unbind is called.
   */
  protected static class InnerUnbinder<T extends GroupInviteFriendAdapter.FriendListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Since target becomes null after the first call, calling unbind again fails here rather
      // than clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * A subclass hook that clears the same seven fields bind assigned.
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
