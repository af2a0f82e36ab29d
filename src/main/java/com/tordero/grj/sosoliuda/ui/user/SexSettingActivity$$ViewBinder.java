/*
 * Binds the sex-selection screen's views into the activity's fields and clears them again later.
 * bind looks up each required view by id in source, casts it and assigns it to target, then
 * returns an unbinder that keeps the target. Its unbind nulls the same eight fields once and
 * throws IllegalStateException if called again.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class SexSettingActivity$$ViewBinder<T extends SexSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups so it refers to the same target whose fields are
    // set below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_male_setting_first, "field 'mIvMaleSettingFirst'");
    target.mIvMaleSettingFirst = finder.castView(view, R.id.iv_male_setting_first, "field 'mIvMaleSettingFirst'");
    view = finder.findRequiredView(source, R.id.iv_female_setting_first, "field 'mIvFemaleSettingFirst'");
    target.mIvFemaleSettingFirst = finder.castView(view, R.id.iv_female_setting_first, "field 'mIvFemaleSettingFirst'");
    view = finder.findRequiredView(source, R.id.btn_first_skip, "field 'mBtnFirstSkip'");
    target.mBtnFirstSkip = finder.castView(view, R.id.btn_first_skip, "field 'mBtnFirstSkip'");
    view = finder.findRequiredView(source, R.id.activity_set_sex, "field 'activitySetSex'");
    target.activitySetSex = finder.castView(view, R.id.activity_set_sex, "field 'activitySetSex'");
    view = finder.findRequiredView(source, R.id.back_ll, "field 'backll'");
    target.backll = finder.castView(view, R.id.back_ll, "field 'backll'");
    // The view with id back is stored in backIv, so the id and the field name differ here.
    view = finder.findRequiredView(source, R.id.back, "field 'backIv'");
    target.backIv = finder.castView(view, R.id.back, "field 'backIv'");
    view = finder.findRequiredView(source, R.id.male_selected, "field 'maleSelected'");
    target.maleSelected = finder.castView(view, R.id.male_selected, "field 'maleSelected'");
    view = finder.findRequiredView(source, R.id.female_selected, "field 'femaleSelected'");
    target.femaleSelected = finder.castView(view, R.id.female_selected, "field 'femaleSelected'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SexSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null check makes unbinding one-shot, because target is cleared right after the fields
      // are nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind set, so the activity no longer holds its views.
     */
    protected void unbind(T target) {
      target.mIvMaleSettingFirst = null;
      target.mIvFemaleSettingFirst = null;
      target.mBtnFirstSkip = null;
      target.activitySetSex = null;
      target.backll = null;
      target.backIv = null;
      target.maleSelected = null;
      target.femaleSelected = null;
    }
  }
}
