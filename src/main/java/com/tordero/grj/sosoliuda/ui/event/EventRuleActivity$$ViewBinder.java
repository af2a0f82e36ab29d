/*
 * Copies eight views from EventRuleActivity's layout into its fields by resource id and returns an
 * unbinder that later sets those fields to null. For each view, bind looks up the id in source
 * through finder, casts the view to the field's declared type and assigns it. The quoted text
 * names the field in the message when a lookup or cast fails. createUnbinder is the hook a
 * subclass binder can override so that bind returns the subclass's own unbinder type.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class EventRuleActivity$$ViewBinder<T extends EventRuleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first but returned only after every field is set; it holds the target,
    // not the source.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.event_title, "field 'mEventTitle'");
    target.mEventTitle = finder.castView(view, R.id.event_title, "field 'mEventTitle'");
    view = finder.findRequiredView(source, R.id.event_describe, "field 'mEventDescribe'");
    target.mEventDescribe = finder.castView(view, R.id.event_describe, "field 'mEventDescribe'");
    view = finder.findRequiredView(source, R.id.event_start_time, "field 'mEventStartTime'");
    target.mEventStartTime = finder.castView(view, R.id.event_start_time, "field 'mEventStartTime'");
    view = finder.findRequiredView(source, R.id.event_prize, "field 'mEventPrize'");
    target.mEventPrize = finder.castView(view, R.id.event_prize, "field 'mEventPrize'");
    view = finder.findRequiredView(source, R.id.event_gold_prize, "field 'mEventGoldPrize'");
    target.mEventGoldPrize = finder.castView(view, R.id.event_gold_prize, "field 'mEventGoldPrize'");
    view = finder.findRequiredView(source, R.id.event_rule, "field 'mEventRule'");
    target.mEventRule = finder.castView(view, R.id.event_rule, "field 'mEventRule'");
    view = finder.findRequiredView(source, R.id.activity_event_rule, "field 'mActivityEventRule'");
    target.mActivityEventRule = finder.castView(view, R.id.activity_event_rule, "field 'mActivityEventRule'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    return unbinder;
  }

  /**
   * Overridable factory: a subclass binder returns its own InnerUnbinder here so that unbinding
   * also clears the fields the subclass adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EventRuleActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once: after the first call the target is null, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigns, so the activity drops its view references; keep
     * this list in step with bind.
     */
    protected void unbind(T target) {
      target.mEventTitle = null;
      target.mEventDescribe = null;
      target.mEventStartTime = null;
      target.mEventPrize = null;
      target.mEventGoldPrize = null;
      target.mEventRule = null;
      target.mActivityEventRule = null;
      target.actionBar = null;
    }
  }
}
