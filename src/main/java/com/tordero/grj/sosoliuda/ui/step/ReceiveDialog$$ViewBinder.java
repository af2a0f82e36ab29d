/*
 * Connects the six view fields of a ReceiveDialog to views found by resource id in a source, and
 * returns an Unbinder that clears them again. Each lookup is required, so a layout missing any of
 * these ids makes bind fail. The Finder casts each view to the type of its field. InnerUnbinder
 * keeps the target so that unbind can null the same six fields later, and it does this only once.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

public class ReceiveDialog$$ViewBinder<T extends ReceiveDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first but returned only after every lookup succeeds, so a failed
    // lookup hands no unbinder to the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds a required view by id and then casts it to the declared type of the field.
    // The quoted field name only labels the failure message.
    view = finder.findRequiredView(source, R.id.close_iv, "field 'closeIv'");
    target.closeIv = finder.castView(view, R.id.close_iv, "field 'closeIv'");
    view = finder.findRequiredView(source, R.id.jibu_qjm_num, "field 'jibuQjmNum'");
    target.jibuQjmNum = finder.castView(view, R.id.jibu_qjm_num, "field 'jibuQjmNum'");
    view = finder.findRequiredView(source, R.id.jibu_qjm_type, "field 'jibuQjmType'");
    target.jibuQjmType = finder.castView(view, R.id.jibu_qjm_type, "field 'jibuQjmType'");
    view = finder.findRequiredView(source, R.id.jibu_qjm_state, "field 'jibuQjmState'");
    target.jibuQjmState = finder.castView(view, R.id.jibu_qjm_state, "field 'jibuQjmState'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to supply an InnerUnbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ReceiveDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call sets target to null, so a second call throws instead of clearing the fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set, so the dialog holds no view references after unbind.
     */
    protected void unbind(final T target) {
      target.closeIv = null;
      target.jibuQjmNum = null;
      target.jibuQjmType = null;
      target.jibuQjmState = null;
      target.mRecycleView = null;
      target.loadingFv = null;
    }
  }
}
