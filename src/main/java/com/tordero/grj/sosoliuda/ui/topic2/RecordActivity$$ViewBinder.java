/*
 * Binds the views of a RecordActivity layout to the activity's fields and later clears them. bind
 * looks up eleven views by resource id in the given source, casts each one to its field's type and
 * assigns it. It then returns an InnerUnbinder that holds the target. Calling unbind on that
 * object nulls the same eleven fields and drops the target, so a second unbind call throws.
 */
package com.tordero.grj.sosoliuda.ui.topic2;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public class RecordActivity$$ViewBinder<T extends RecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it already holds the target. If a lookup
    // throws, bind returns nothing and no unbinder reaches the caller.
    RecordActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, putting the quoted field
    // description in its message. castView then checks the view's type against the field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.linearr_actionbar, "field 'linearrActionbar'");
    target.linearrActionbar = finder.castView(view, R.id.linearr_actionbar, "field 'linearrActionbar'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.cb_play, "field 'cbPlay'");
    target.cbPlay = finder.castView(view, R.id.cb_play, "field 'cbPlay'");
    view = finder.findRequiredView(source, R.id.cb_pause, "field 'cbPause'");
    target.cbPause = finder.castView(view, R.id.cb_pause, "field 'cbPause'");
    view = finder.findRequiredView(source, R.id.cb_finish, "field 'cbFinish'");
    target.cbFinish = finder.castView(view, R.id.cb_finish, "field 'cbFinish'");
    view = finder.findRequiredView(source, R.id.tv_is_saving, "field 'tvIsSaving'");
    target.tvIsSaving = finder.castView(view, R.id.tv_is_saving, "field 'tvIsSaving'");
    view = finder.findRequiredView(source, R.id.tv_zhegaiwu_1, "field 'tvZhegaiwu1'");
    target.tvZhegaiwu1 = finder.castView(view, R.id.tv_zhegaiwu_1, "field 'tvZhegaiwu1'");
    view = finder.findRequiredView(source, R.id.tv_zhegaiwu_2, "field 'tvZhegaiwu2'");
    target.tvZhegaiwu2 = finder.castView(view, R.id.tv_zhegaiwu_2, "field 'tvZhegaiwu2'");
    view = finder.findRequiredView(source, R.id.tv_zhegaiwu_3, "field 'tvZhegaiwu3'");
    target.tvZhegaiwu3 = finder.castView(view, R.id.tv_zhegaiwu_3, "field 'tvZhegaiwu3'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can return an unbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RecordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag. It is null only after a completed unbind, so a repeated
      // call fails here instead of nulling the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields that bind assigned, so the activity keeps no views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.ivBack = null;
      target.linearrActionbar = null;
      target.progressBar = null;
      target.cbPlay = null;
      target.cbPause = null;
      target.cbFinish = null;
      target.tvIsSaving = null;
      target.tvZhegaiwu1 = null;
      target.tvZhegaiwu2 = null;
      target.tvZhegaiwu3 = null;
      target.tvSave = null;
    }
  }
}
