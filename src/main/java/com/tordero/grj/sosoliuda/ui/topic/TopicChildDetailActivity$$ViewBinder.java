/*
 * Wires TopicChildDetailActivity's layout views into its fields and, for six of them, routes
 * clicks to onViewClicked, returning an Unbinder that reverses both. bind looks up each ID in the
 * source, casts it to the field's type and stores it on the target. The clickable views are also
 * kept in the unbinder so their listeners can be detached later. bind must run first and unbind
 * once after it; a second unbind throws.
 */
package com.tordero.grj.sosoliuda.ui.topic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

/**
 * The type parameter lets one binder serve the activity and its subclasses, since every field
 * access goes through T.
 */
public class TopicChildDetailActivity$$ViewBinder<T extends TopicChildDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so each clickable view can be recorded on it as soon as its
    // listener is attached; a subclass binder can override createUnbinder to supply its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every lookup; each value is needed only until it is cast into a field and, for
    // clickable views, given a listener.
    View view;
    // findRequiredView throws when the ID is absent from the source, and the description string
    // names the field and method in that message, so a layout without iv_close fails the whole
    // bind here.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    unbinder.ivCloseView = view;
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself after
    // the previous one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onViewClicked can switch on its ID; all six listeners
        // share this one method.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView7, "field 'textView7'");
    target.textView7 = finder.castView(view, R.id.textView7, "field 'textView7'");
    // iv_search gets no listener here; the activity sets its click handler itself.
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    unbinder.ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.actionview, "field 'actionview'");
    target.actionview = finder.castView(view, R.id.actionview, "field 'actionview'");
    view = finder.findRequiredView(source, R.id.frame, "field 'frame'");
    target.frame = finder.castView(view, R.id.frame, "field 'frame'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.tv_unread_count, "field 'tvUnreadCount'");
    target.tvUnreadCount = finder.castView(view, R.id.tv_unread_count, "field 'tvUnreadCount'");
    view = finder.findRequiredView(source, R.id.rl_unread_count, "field 'rlUnreadCount'");
    target.rlUnreadCount = finder.castView(view, R.id.rl_unread_count, "field 'rlUnreadCount'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = finder.castView(view, R.id.line1, "field 'line1'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.ptr_classic_header_rotate_view, "field 'ptrClassicHeaderRotateView'");
    target.ptrClassicHeaderRotateView = finder.castView(view, R.id.ptr_classic_header_rotate_view, "field 'ptrClassicHeaderRotateView'");
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'tvReply' and method 'onViewClicked'");
    target.tvReply = finder.castView(view, R.id.tv_reply, "field 'tvReply'");
    unbinder.tvReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tv_reply, "field 'llTvReply' and method 'onViewClicked'");
    target.llTvReply = finder.castView(view, R.id.ll_tv_reply, "field 'llTvReply'");
    unbinder.llTvReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = finder.castView(view, R.id.tv_like, "field 'tvLike'");
    unbinder.tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tv_like, "field 'llTvLike' and method 'onViewClicked'");
    target.llTvLike = finder.castView(view, R.id.ll_tv_like, "field 'llTvLike'");
    unbinder.llTvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_comment, "field 'linearComment'");
    target.linearComment = finder.castView(view, R.id.linear_comment, "field 'linearComment'");
    view = finder.findRequiredView(source, R.id.loadingview, "field 'loadingview'");
    target.loadingview = finder.castView(view, R.id.loadingview, "field 'loadingview'");
    view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
    // The returned unbinder holds the target and the six clickable views until unbind is called.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Undoes one bind; it keeps the six clickable views so their listeners can be detached without
   * going through the target's fields.
   */
  protected static class InnerUnbinder<T extends TopicChildDetailActivity> implements Unbinder {
    private T target;

    View ivCloseView;

    View ivMoreView;

    View tvReplyView;

    View llTvReplyView;

    View tvLikeView;

    View llTvLikeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call fails here instead of touching
      // already-cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the activity and arms the guard above.
      target = null;
    }

    /**
     * Detaches the six click listeners, which still hold the target, and nulls every bound field.
     */
    protected void unbind(T target) {
      ivCloseView.setOnClickListener(null);
      target.ivClose = null;
      target.textView7 = null;
      target.ivSearch = null;
      ivMoreView.setOnClickListener(null);
      target.ivMore = null;
      target.actionview = null;
      target.frame = null;
      target.line = null;
      target.tvUnreadCount = null;
      target.rlUnreadCount = null;
      target.line1 = null;
      target.recyclerview = null;
      target.ptrClassicHeaderRotateView = null;
      tvReplyView.setOnClickListener(null);
      target.tvReply = null;
      llTvReplyView.setOnClickListener(null);
      target.llTvReply = null;
      tvLikeView.setOnClickListener(null);
      target.tvLike = null;
      llTvLikeView.setOnClickListener(null);
      target.llTvLike = null;
      target.linearComment = null;
      target.loadingview = null;
      target.rootLayout = null;
    }
  }
}
