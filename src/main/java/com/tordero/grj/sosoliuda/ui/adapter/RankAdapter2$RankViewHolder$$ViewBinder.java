/*
 * Binds a ranking view holder's fields to views in a row layout, and later clears them. bind looks
 * up each required view by resource id through the Finder, casts it to the field's type and stores
 * it on the holder. Five ItemTotalLayout views are gathered into one list field. bind returns an
 * Unbinder that keeps the holder until unbind sets every field bound here back to null.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ItemTotalLayout;

public class RankAdapter2$RankViewHolder$$ViewBinder<T extends RankAdapter2.RankViewHolder>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the error that ButterKnife raises when this id is absent
    // from the layout, so a missing view fails at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.tv_tank_date, "field 'date'");
    // castView casts to the field's declared type through generic inference; a view of the wrong
    // type fails here with the same field description.
    target.date = finder.castView(view, R.id.tv_tank_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.tv_rank_week, "field 'week'");
    target.week = finder.castView(view, R.id.tv_rank_week, "field 'week'");
    view = finder.findRequiredView(source, R.id.tv_self_rank, "field 'rankNum'");
    target.rankNum = finder.castView(view, R.id.tv_self_rank, "field 'rankNum'");
    view = finder.findRequiredView(source, R.id.tv_rank_steps, "field 'steps'");
    target.steps = finder.castView(view, R.id.tv_rank_steps, "field 'steps'");
    view = finder.findRequiredView(source, R.id.tv_rank_all, "field 'seeAll'");
    target.seeAll = finder.castView(view, R.id.tv_rank_all, "field 'seeAll'");
    view = finder.findRequiredView(source, R.id.tv_reward, "field 'tv_reward'");
    target.tv_reward = finder.castView(view, R.id.tv_reward, "field 'tv_reward'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure'");
    target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
    view = finder.findRequiredView(source, R.id.ll_reward, "field 'll_reward'");
    target.ll_reward = finder.castView(view, R.id.ll_reward, "field 'll_reward'");
    view = finder.findRequiredView(source, R.id.ll_to_reward, "field 'll_to_reward'");
    target.ll_to_reward = finder.castView(view, R.id.ll_to_reward, "field 'll_to_reward'");
    view = finder.findRequiredView(source, R.id.ll_is_reward, "field 'll_is_reward'");
    target.ll_is_reward = finder.castView(view, R.id.ll_is_reward, "field 'll_is_reward'");
    // List order follows the ids ll1 to ll5, so index 0 is ll1 and index 4 is ll5; each view is
    // required, so one missing id fails the whole list.
    target.rank_noscroll_lls = Utils.listOf(
        (ItemTotalLayout) finder.findRequiredView(source, R.id.rank_noscroll_ll1, "field 'rank_noscroll_lls'"), (ItemTotalLayout) finder.findRequiredView(source, R.id.rank_noscroll_ll2, "field 'rank_noscroll_lls'"), (ItemTotalLayout) finder.findRequiredView(source, R.id.rank_noscroll_ll3, "field 'rank_noscroll_lls'"), (ItemTotalLayout) finder.findRequiredView(source, R.id.rank_noscroll_ll4, "field 'rank_noscroll_lls'"), (ItemTotalLayout) finder.findRequiredView(source, R.id.rank_noscroll_ll5, "field 'rank_noscroll_lls'"));
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RankAdapter2.RankViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws, because the first call sets target to null after clearing the fields.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the twelve fields assigned in bind, letting the views be released while the
     * holder object lives on.
     */
    protected void unbind(T target) {
      target.date = null;
      target.week = null;
      target.rankNum = null;
      target.steps = null;
      target.seeAll = null;
      target.tv_reward = null;
      target.tv_cancel = null;
      target.tv_sure = null;
      target.ll_reward = null;
      target.ll_to_reward = null;
      target.ll_is_reward = null;
      target.rank_noscroll_lls = null;
    }
  }
}
