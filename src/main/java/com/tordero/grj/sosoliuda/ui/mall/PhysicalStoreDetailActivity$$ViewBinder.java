/*
 * Binds the store detail screen's views into the activity's fields by finding each ID in the
 * source and casting it. It also sends clicks on the address row and the phone text to the
 * activity's onclick. Every lookup is required, so the layout must already contain all seven IDs
 * when bind runs, or the finder fails. The returned unbinder keeps the two clickable views so that
 * unbind can detach their listeners and then null every field.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class PhysicalStoreDetailActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.mall.PhysicalStoreDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so that each clickable view can be recorded on it as
    // soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.std_detail_address_layout, "field 'mStdDetailAddressLayout' and method 'onclick'");
    target.mStdDetailAddressLayout = finder.castView(view, R.id.std_detail_address_layout, "field 'mStdDetailAddressLayout'");
    // The view is kept on the unbinder, apart from the field, so unbind can still remove the
    // listener from this exact view.
    unbinder.addressLayoutView = view;
    // DebouncingOnClickListener hands the click on through doClick. Both clickable views share one
    // onclick, which tells them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.std_detail_address, "field 'mStdDetailAddress'");
    target.mStdDetailAddress = finder.castView(view, R.id.std_detail_address, "field 'mStdDetailAddress'");
    view = finder.findRequiredView(source, R.id.std_detail_shop_name, "field 'mStdDetailShopName'");
    target.mStdDetailShopName = finder.castView(view, R.id.std_detail_shop_name, "field 'mStdDetailShopName'");
    view = finder.findRequiredView(source, R.id.std_deail_tel, "field 'mStdDetailTel' and method 'onclick'");
    target.mStdDetailTel = finder.castView(view, R.id.std_deail_tel, "field 'mStdDetailTel'");
    unbinder.telView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.std_detail_hour, "field 'mStdDetailHour'");
    target.mStdDetailHour = finder.castView(view, R.id.std_detail_hour, "field 'mStdDetailHour'");
    view = finder.findRequiredView(source, R.id.std_detail_arrow_go, "field 'mStdDetailArrowGo'");
    target.mStdDetailArrowGo = finder.castView(view, R.id.std_detail_arrow_go, "field 'mStdDetailArrowGo'");
    return unbinder;
  }

  /**
   * Subclasses override this hook so that the object returned by bind is their own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.mall.PhysicalStoreDetailActivity> implements Unbinder {
    private T target;

    View addressLayoutView;

    View telView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means unbind already ran, so a second call fails
      // instead of touching views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views saved on the unbinder, since the target's fields are
     * being nulled alongside.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      addressLayoutView.setOnClickListener(null);
      target.mStdDetailAddressLayout = null;
      target.mStdDetailAddress = null;
      target.mStdDetailShopName = null;
      telView.setOnClickListener(null);
      target.mStdDetailTel = null;
      target.mStdDetailHour = null;
      target.mStdDetailArrowGo = null;
    }
  }
}
