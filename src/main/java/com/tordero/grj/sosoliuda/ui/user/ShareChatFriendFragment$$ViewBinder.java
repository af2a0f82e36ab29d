/*
 * Binds the three title-bar views of ShareChatFriendFragment on top of the views its parent binder
 * handles, and releases them again. bind lets the parent binder run first and reuses the unbinder
 * it returns, then looks up each view by id and casts it into the fragment field. unbind calls the
 * parent unbind before it nulls these three fields.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;

//
// Generated code. Do not modify!
//
public class ShareChatFriendFragment$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.user.ShareChatFriendFragment> extends com.tordero.grj.sosoliuda.ui.base.ContainRecvBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id, so
    // each of these ids must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mBackBtnView'");
    target.mBackBtnView = finder.castView(view, R.id.btn_back, "field 'mBackBtnView'");
    view = finder.findRequiredView(source, R.id.con_search, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.con_search, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'mBtnOkView'");
    target.mBtnOkView = finder.castView(view, R.id.btn_ok, "field 'mBtnOkView'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.user.ShareChatFriendFragment> extends com.tordero.grj.sosoliuda.ui.base.ContainRecvBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mBackBtnView = null;
      target.mSearchView = null;
      target.mBtnOkView = null;
    }
  }
}
