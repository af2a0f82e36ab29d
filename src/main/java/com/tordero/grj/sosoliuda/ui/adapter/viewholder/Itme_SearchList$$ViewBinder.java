/*
 * Connects the five view fields of an Itme_SearchList row, from the avatar image to the clickable
 * container, to their views by resource id, and clears them again on unbind. bind writes straight
 * into the target's package-visible fields and returns an InnerUnbinder, which may be called at
 * most once.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

import io.rong.imkit.widget.AsyncImageView;

public class Itme_SearchList$$ViewBinder<T extends Itme_SearchList> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // These lookups are required: a missing id, or a view of another type, fails with an exception
    // naming the quoted field, so the layout must contain all five ids.
    view = finder.findRequiredView(source, R.id.rc_left, "field 'rcLeft'");
    target.rcLeft = finder.castView(view, R.id.rc_left, "field 'rcLeft'");
    view = finder.findRequiredView(source, R.id.rc_conversation_title, "field 'rcConversationTitle'");
    target.rcConversationTitle = finder.castView(view, R.id.rc_conversation_title, "field 'rcConversationTitle'");
    view = finder.findRequiredView(source, R.id.rc_conversation_time, "field 'rcConversationTime'");
    target.rcConversationTime = finder.castView(view, R.id.rc_conversation_time, "field 'rcConversationTime'");
    view = finder.findRequiredView(source, R.id.rc_conversation_content1, "field 'rcConversationContent1'");
    target.rcConversationContent1 = finder.castView(view, R.id.rc_conversation_content1, "field 'rcConversationContent1'");
    view = finder.findRequiredView(source, R.id.rc_searchlist_rl, "field 'rcSearchlistRl'");
    target.rcSearchlistRl = finder.castView(view, R.id.rc_searchlist_rl, "field 'rcSearchlistRl'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Itme_SearchList> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind target is null, so a second call throws rather than clearing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rcLeft = null;
      target.rcConversationTitle = null;
      target.rcConversationTime = null;
      target.rcConversationContent1 = null;
      target.rcSearchlistRl = null;
    }
  }
}
