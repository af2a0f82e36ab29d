/*
 * Binds the child views of an ItemTotalLayout to its annotated fields and clears them again. bind
 * looks up each view id in the source, casts the view to the field's type, stores it on the target
 * and then returns an unbinder holding that target. Calling unbind on that unbinder nulls every
 * one of those fields and drops the target, so it works only once.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class ItemTotalLayout$$ViewBinder<T extends ItemTotalLayout> implements ViewBinder<T> {
  /**
   * Each field goes through the same two steps: findRequiredView fails with an exception naming
   * the field if the id is absent, and castView fails if the found view has the wrong type. The
   * unbinder is created first and returned only after all twenty-three fields are set.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The third argument is only the description used in the error message if the lookup or cast
    // fails.
    view = finder.findRequiredView(source, R.id.number_top, "field 'numberTop'");
    target.numberTop = finder.castView(view, R.id.number_top, "field 'numberTop'");
    view = finder.findRequiredView(source, R.id.iv_day_rank, "field 'ivDayRank'");
    target.ivDayRank = finder.castView(view, R.id.iv_day_rank, "field 'ivDayRank'");
    view = finder.findRequiredView(source, R.id.user_icon, "field 'user_icon'");
    target.user_icon = finder.castView(view, R.id.user_icon, "field 'user_icon'");
    view = finder.findRequiredView(source, R.id.user_icon1, "field 'user_icon1'");
    target.user_icon1 = finder.castView(view, R.id.user_icon1, "field 'user_icon1'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'user_name'");
    target.user_name = finder.castView(view, R.id.user_name, "field 'user_name'");
    view = finder.findRequiredView(source, R.id.step_number, "field 'step_number'");
    target.step_number = finder.castView(view, R.id.step_number, "field 'step_number'");
    view = finder.findRequiredView(source, R.id.ll_steps, "field 'll_steps'");
    target.ll_steps = finder.castView(view, R.id.ll_steps, "field 'll_steps'");
    view = finder.findRequiredView(source, R.id.iv_no_dashang, "field 'iv_no_dashang'");
    target.iv_no_dashang = finder.castView(view, R.id.iv_no_dashang, "field 'iv_no_dashang'");
    view = finder.findRequiredView(source, R.id.iv_is_dashang, "field 'iv_is_dashang'");
    target.iv_is_dashang = finder.castView(view, R.id.iv_is_dashang, "field 'iv_is_dashang'");
    view = finder.findRequiredView(source, R.id.ll_dashang_icon, "field 'll_dashang_icon'");
    target.ll_dashang_icon = finder.castView(view, R.id.ll_dashang_icon, "field 'll_dashang_icon'");
    view = finder.findRequiredView(source, R.id.tv_self, "field 'tvSelf'");
    target.tvSelf = finder.castView(view, R.id.tv_self, "field 'tvSelf'");
    view = finder.findRequiredView(source, R.id.al_dashang_detail, "field 'alDashangDetail'");
    target.alDashangDetail = finder.castView(view, R.id.al_dashang_detail, "field 'alDashangDetail'");
    view = finder.findRequiredView(source, R.id.iv_dianzan, "field 'iv_dianzan'");
    target.iv_dianzan = finder.castView(view, R.id.iv_dianzan, "field 'iv_dianzan'");
    view = finder.findRequiredView(source, R.id.tv_dianzan, "field 'tv_dianzan'");
    target.tv_dianzan = finder.castView(view, R.id.tv_dianzan, "field 'tv_dianzan'");
    view = finder.findRequiredView(source, R.id.ll_dianzan, "field 'll_dianzan'");
    target.ll_dianzan = finder.castView(view, R.id.ll_dianzan, "field 'll_dianzan'");
    view = finder.findRequiredView(source, R.id.circle_one, "field 'circleOne'");
    target.circleOne = finder.castView(view, R.id.circle_one, "field 'circleOne'");
    view = finder.findRequiredView(source, R.id.ll_circle_one, "field 'llCircleOne'");
    target.llCircleOne = finder.castView(view, R.id.ll_circle_one, "field 'llCircleOne'");
    view = finder.findRequiredView(source, R.id.circle_two, "field 'circleTwo'");
    target.circleTwo = finder.castView(view, R.id.circle_two, "field 'circleTwo'");
    view = finder.findRequiredView(source, R.id.ll_circle_two, "field 'llCircleTwo'");
    target.llCircleTwo = finder.castView(view, R.id.ll_circle_two, "field 'llCircleTwo'");
    view = finder.findRequiredView(source, R.id.circle_three, "field 'circleThree'");
    target.circleThree = finder.castView(view, R.id.circle_three, "field 'circleThree'");
    view = finder.findRequiredView(source, R.id.ll_circle_three, "field 'llCircleThree'");
    target.llCircleThree = finder.castView(view, R.id.ll_circle_three, "field 'llCircleThree'");
    view = finder.findRequiredView(source, R.id.tv_num_dashang, "field 'tv_num_dashang'");
    target.tv_num_dashang = finder.castView(view, R.id.tv_num_dashang, "field 'tv_num_dashang'");
    view = finder.findRequiredView(source, R.id.al_dashang, "field 'alDashang'");
    target.alDashang = finder.castView(view, R.id.al_dashang, "field 'alDashang'");
    return unbinder;
  }

  /**
   * Because this is protected, a subclass binder can override it to return an InnerUnbinder
   * subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind is called; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends ItemTotalLayout> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final, so the null check and the clearing of target always wrap the per-field
     * reset, and a second call throws IllegalStateException instead of touching the view again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the reset so that any later unbind call fails the check above.
      target = null;
    }

    /**
     * Nulls the same fields that bind assigned, in the same order, so the target no longer
     * references its child views; a subclass can override it to clear more.
     */
    protected void unbind(T target) {
      target.numberTop = null;
      target.ivDayRank = null;
      target.user_icon = null;
      target.user_icon1 = null;
      target.user_name = null;
      target.step_number = null;
      target.ll_steps = null;
      target.iv_no_dashang = null;
      target.iv_is_dashang = null;
      target.ll_dashang_icon = null;
      target.tvSelf = null;
      target.alDashangDetail = null;
      target.iv_dianzan = null;
      target.tv_dianzan = null;
      target.ll_dianzan = null;
      target.circleOne = null;
      target.llCircleOne = null;
      target.circleTwo = null;
      target.llCircleTwo = null;
      target.circleThree = null;
      target.llCircleThree = null;
      target.tv_num_dashang = null;
      target.alDashang = null;
    }
  }
}
