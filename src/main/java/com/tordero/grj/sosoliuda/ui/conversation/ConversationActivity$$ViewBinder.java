/*
 * Connects ConversationActivity's layout to its fields through ButterKnife. bind looks up each
 * view by id with findRequiredView, casts it into the matching field, and wires the goods-bar
 * button and close icon to the activity's onClick. The returned InnerUnbinder remembers those two
 * clickable views, so unbind can detach their listeners and then null every bound field. The
 * unbinder works once and drops its target after the first unbind.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ConversationActivity$$ViewBinder<T extends ConversationActivity> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids fails here instead of
   * leaving a null field. The quoted field descriptions only feed those error messages.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.con_left, "field 'con_left'");
    target.con_left = finder.castView(view, R.id.con_left, "field 'con_left'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivback'");
    target.ivback = finder.castView(view, R.id.iv_back, "field 'ivback'");
    view = finder.findRequiredView(source, R.id.iv_bigBack, "field 'ivBigBack'");
    target.ivBigBack = finder.castView(view, R.id.iv_bigBack, "field 'ivBigBack'");
    view = finder.findRequiredView(source, R.id.con_search, "field 'con_search'");
    target.con_search = finder.castView(view, R.id.con_search, "field 'con_search'");
    view = finder.findRequiredView(source, R.id.con_add, "field 'con_add'");
    target.con_add = finder.castView(view, R.id.con_add, "field 'con_add'");
    view = finder.findRequiredView(source, R.id.con_group_detail, "field 'con_group_detail'");
    target.con_group_detail = finder.castView(view, R.id.con_group_detail, "field 'con_group_detail'");
    view = finder.findRequiredView(source, R.id.con_good_sdv, "field 'conGoodSdv'");
    target.conGoodSdv = finder.castView(view, R.id.con_good_sdv, "field 'conGoodSdv'");
    view = finder.findRequiredView(source, R.id.con_good_name, "field 'conGoodName'");
    target.conGoodName = finder.castView(view, R.id.con_good_name, "field 'conGoodName'");
    view = finder.findRequiredView(source, R.id.con_good_price, "field 'conGoodPrice'");
    target.conGoodPrice = finder.castView(view, R.id.con_good_price, "field 'conGoodPrice'");
    view = finder.findRequiredView(source, R.id.con_good_bt, "field 'conGoodBt' and method 'onClick'");
    target.conGoodBt = finder.castView(view, R.id.con_good_bt, "field 'conGoodBt'");
    // Stored so unbind can remove the listener from this exact view, even though the activity's
    // field is nulled in the same pass.
    unbinder.goodBtView = view;
    // ButterKnife's debouncing listener drops a click that arrives before its pending re-enable
    // has run, then forwards to the activity's onClick. The activity adds its own fast-click check
    // on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.con_good_close, "field 'conGoodClose' and method 'onClick'");
    target.conGoodClose = finder.castView(view, R.id.con_good_close, "field 'conGoodClose'");
    unbinder.goodCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.con_good_ll, "field 'conGoodLl'");
    target.conGoodLl = finder.castView(view, R.id.con_good_ll, "field 'conGoodLl'");
    return unbinder;
  }

  /**
   * Protected hook: a subclassed binder can return its own unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ConversationActivity> implements Unbinder {
    private T target;

    View goodBtView;

    View goodCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the one-shot guard cannot be bypassed: a second call finds target null and throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared through the saved views rather than through the fields, which are
     * nulled one by one here.
     */
    protected void unbind(T target) {
      target.con_left = null;
      target.ivback = null;
      target.ivBigBack = null;
      target.con_search = null;
      target.con_add = null;
      target.con_group_detail = null;
      target.conGoodSdv = null;
      target.conGoodName = null;
      target.conGoodPrice = null;
      goodBtView.setOnClickListener(null);
      target.conGoodBt = null;
      goodCloseView.setOnClickListener(null);
      target.conGoodClose = null;
      target.conGoodLl = null;
    }
  }
}
