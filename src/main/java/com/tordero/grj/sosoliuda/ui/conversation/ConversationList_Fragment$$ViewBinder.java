/*
 * Connects the four views of a ConversationList_Fragment layout to its fields and clears them
 * again. bind looks up each view by id in the source, casts it to the field's type and returns an
 * unbinder that holds the target. Calling unbind on that unbinder nulls the same four fields.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class ConversationList_Fragment$$ViewBinder<T extends ConversationList_Fragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names the target field, so the finder's messages about this id point at that
    // field.
    view = finder.findRequiredView(source, R.id.rong_fragment, "field 'mRongFragment'");
    target.mRongFragment = (FrameLayout) finder.castView(view, R.id.rong_fragment, "field 'mRongFragment'");
    view = finder.findRequiredView(source, R.id.con_search, "field 'conSearch'");
    target.conSearch = (ImageView) finder.castView(view, R.id.con_search, "field 'conSearch'");
    view = finder.findRequiredView(source, R.id.con_add, "field 'conAdd'");
    target.conAdd = (ImageView) finder.castView(view, R.id.con_add, "field 'conAdd'");
    view = finder.findRequiredView(source, R.id.total_num_tv, "field 'total_num_tv'");
    target.total_num_tv = (TextView) finder.castView(view, R.id.total_num_tv, "field 'total_num_tv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ConversationList_Fragment> implements Unbinder {
    private T target;

    /**
     * Keeps the target only until the first unbind, which sets it to null.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call fails here because the first call cleared target after nulling the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected, so a subclass can override it to clear more fields on the same target.
     */
    protected void unbind(T target) {
      target.mRongFragment = null;
      target.conSearch = null;
      target.conAdd = null;
      target.total_num_tv = null;
    }
  }
}
