/*
 * Fills AddFriendActivity's view fields from its layout and clears them again, as a layer over the
 * RefreshListActivity binder. bind lets the parent binder run first, then looks up twelve views by
 * id and casts each one to its field's type. createUnbinder supplies the InnerUnbinder that the
 * parent's result is cast to. InnerUnbinder.unbind reverses the work after the parent's unbind.
 * The bind and unbind lists must name the same fields, or a field left out of unbind would keep
 * its view referenced after unbinding.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.zhy.autolayout.AutoRelativeLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class AddFriendActivity$$ViewBinder<T extends AddFriendActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast succeeds only because createUnbinder is overridden to build this class's
    // InnerUnbinder, which the parent's bind is expected to return.
    AddFriendActivity$$ViewBinder.InnerUnbinder unbinder = (AddFriendActivity$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);

    View view;
    // Each pair looks up a required view, which fails with an error quoting the description string
    // if the id is absent, then casts it to the field's type, which fails the same way on a type
    // mismatch. A layout change that drops or retypes any of these ids therefore breaks binding
    // here.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.search_ll, "field 'searchll'");
    target.searchll = finder.castView(view, R.id.search_ll, "field 'searchll'");
    view = finder.findRequiredView(source, R.id.share_weixin, "field 'shareWeixin'");
    target.shareWeixin = finder.castView(view, R.id.share_weixin, "field 'shareWeixin'");
    view = finder.findRequiredView(source, R.id.share_friends, "field 'shareFriends'");
    target.shareFriends = finder.castView(view, R.id.share_friends, "field 'shareFriends'");
    view = finder.findRequiredView(source, R.id.share_qq, "field 'shareQQ'");
    target.shareQQ = finder.castView(view, R.id.share_qq, "field 'shareQQ'");
    view = finder.findRequiredView(source, R.id.share_qq_space, "field 'shareQQSpace'");
    target.shareQQSpace = finder.castView(view, R.id.share_qq_space, "field 'shareQQSpace'");
    view = finder.findRequiredView(source, R.id.share_sina, "field 'shareSina'");
    target.shareSina = finder.castView(view, R.id.share_sina, "field 'shareSina'");
    // The list field is bound from the generic id recyclerView, not from an id named after the
    // field.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'friendRv'");
    target.friendRv = finder.castView(view, R.id.recyclerView, "field 'friendRv'");
    view = finder.findRequiredView(source, R.id.no_add_btn, "field 'noAddBtn'");
    target.noAddBtn = finder.castView(view, R.id.no_add_btn, "field 'noAddBtn'");
    view = finder.findRequiredView(source, R.id.no_address_rl, "field 'noAddressRl'");
    target.noAddressRl = finder.castView(view, R.id.no_address_rl, "field 'noAddressRl'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    return unbinder;
  }

  @Override protected AddFriendActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new AddFriendActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddFriendActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The parent's fields are released first, then every field assigned in bind is nulled so the
     * activity stops referencing its views.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.actionBar = null;
      target.loadingFv = null;
      target.searchll = null;
      target.shareWeixin = null;
      target.shareFriends = null;
      target.shareQQ = null;
      target.shareQQSpace = null;
      target.shareSina = null;
      target.friendRv = null;
      target.noAddBtn = null;
      target.noAddressRl = null;
      target.refreshView = null;
    }
  }
}
