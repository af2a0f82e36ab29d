/*
 * Binds the search screen's views into the fields of a SoSoSearchActivity and clears them again.
 * bind looks up fourteen views by resource id in the given source, casts each to its field's type
 * and stores it on the target. It then returns an InnerUnbinder holding that target. Calling
 * unbind on that object sets the same fields back to null and drops the target, so each unbinder
 * can be used once only.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

public class SoSoSearchActivity$$ViewBinder<T extends SoSoSearchActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // source, so every one of these views must exist in the layout; castView likewise reports that
    // field when the view has another type.
    view = finder.findRequiredView(source, R.id.search_back, "field 'searchBack'");
    target.searchBack = finder.castView(view, R.id.search_back, "field 'searchBack'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.search_delete, "field 'searchDelete'");
    target.searchDelete = finder.castView(view, R.id.search_delete, "field 'searchDelete'");
    view = finder.findRequiredView(source, R.id.search_bt, "field 'searchBt'");
    target.searchBt = finder.castView(view, R.id.search_bt, "field 'searchBt'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_fv, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.sosrch_friends_list_layout, "field 'mSosrchFriendsListLayout'");
    target.mSosrchFriendsListLayout = finder.castView(view, R.id.sosrch_friends_list_layout, "field 'mSosrchFriendsListLayout'");
    view = finder.findRequiredView(source, R.id.sosrch_group_list_layout, "field 'mSosrchGroupListLayout'");
    target.mSosrchGroupListLayout = finder.castView(view, R.id.sosrch_group_list_layout, "field 'mSosrchGroupListLayout'");
    view = finder.findRequiredView(source, R.id.sosrch_chat_list_layout, "field 'mSosrchChatListLayout'");
    target.mSosrchChatListLayout = finder.castView(view, R.id.sosrch_chat_list_layout, "field 'mSosrchChatListLayout'");
    view = finder.findRequiredView(source, R.id.sosrch_friends_listview, "field 'mSosrchFriendsListView'");
    target.mSosrchFriendsListView = finder.castView(view, R.id.sosrch_friends_listview, "field 'mSosrchFriendsListView'");
    view = finder.findRequiredView(source, R.id.sosrch_group_listview, "field 'mSosrchGroupListView'");
    target.mSosrchGroupListView = finder.castView(view, R.id.sosrch_group_listview, "field 'mSosrchGroupListView'");
    view = finder.findRequiredView(source, R.id.sosrch_chat_listView, "field 'mSosrchChatListView'");
    target.mSosrchChatListView = finder.castView(view, R.id.sosrch_chat_listView, "field 'mSosrchChatListView'");
    view = finder.findRequiredView(source, R.id.sosrch_friends_show_more, "field 'mSosrchFriendsShowMore'");
    target.mSosrchFriendsShowMore = finder.castView(view, R.id.sosrch_friends_show_more, "field 'mSosrchFriendsShowMore'");
    view = finder.findRequiredView(source, R.id.sosrch_group_show_more, "field 'mSosrchGroupShowMore'");
    target.mSosrchGroupShowMore = finder.castView(view, R.id.sosrch_group_show_more, "field 'mSosrchGroupShowMore'");
    view = finder.findRequiredView(source, R.id.sosrch_chat_show_more, "field 'mSosrchChatShowMore'");
    target.mSosrchChatShowMore = finder.castView(view, R.id.sosrch_chat_show_more, "field 'mSosrchChatShowMore'");
    // The unbinder is created before any lookup, but it is returned only when all fourteen views
    // were found and cast.
    return unbinder;
  }

  /**
   * Kept as a separate protected method so a subclass can supply its own InnerUnbinder, for
   * example one that clears extra fields in an overridden unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SoSoSearchActivity> implements Unbinder {
    /**
     * Non-null until the first unbind; null afterwards marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws instead of touching the target again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing lets the activity be collected even while the
      // unbinder itself is still held.
      target = null;
    }

    /**
     * Clears exactly the fields bind sets; when a view is added to or removed from bind, this list
     * must change with it.
     */
    protected void unbind(T target) {
      target.searchBack = null;
      target.searchEt = null;
      target.searchDelete = null;
      target.searchBt = null;
      target.loadingLayout = null;
      target.mSosrchFriendsListLayout = null;
      target.mSosrchGroupListLayout = null;
      target.mSosrchChatListLayout = null;
      target.mSosrchFriendsListView = null;
      target.mSosrchGroupListView = null;
      target.mSosrchChatListView = null;
      target.mSosrchFriendsShowMore = null;
      target.mSosrchGroupShowMore = null;
      target.mSosrchChatShowMore = null;
    }
  }
}
