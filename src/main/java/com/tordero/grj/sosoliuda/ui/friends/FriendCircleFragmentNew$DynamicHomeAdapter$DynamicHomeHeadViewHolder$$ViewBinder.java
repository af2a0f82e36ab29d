/*
 * Connects the views of a DynamicHomeHeadViewHolder header layout to the holder's ten fields, and
 * offers a way to drop them again. bind takes the views from source one id at a time in a fixed
 * order. Each view is found, cast to its field's type and assigned to the holder. The method then
 * returns an InnerUnbinder tied to that holder. Calling unbind once sets each bound field back to
 * null and forgets the holder; calling it again throws.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class FriendCircleFragmentNew$DynamicHomeAdapter$DynamicHomeHeadViewHolder$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.friends.FriendCircleFragmentNew.DynamicHomeAdapter.DynamicHomeHeadViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is called first, so an overriding subclass decides which unbinder is returned
    // to the caller of bind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Lookups run top to bottom, and a failure at any id leaves the earlier fields assigned and
    // the later ones untouched.
    view = finder.findRequiredView(source, R.id.sv_head_image, "field 'mSvHeadImage'");
    target.mSvHeadImage = finder.castView(view, R.id.sv_head_image, "field 'mSvHeadImage'");
    view = finder.findRequiredView(source, R.id.al_group, "field 'mAlGroup'");
    target.mAlGroup = finder.castView(view, R.id.al_group, "field 'mAlGroup'");
    view = finder.findRequiredView(source, R.id.al_hot_topic, "field 'mAlHotTopic'");
    target.mAlHotTopic = finder.castView(view, R.id.al_hot_topic, "field 'mAlHotTopic'");
    view = finder.findRequiredView(source, R.id.al_rank, "field 'mAlRank'");
    target.mAlRank = finder.castView(view, R.id.al_rank, "field 'mAlRank'");
    view = finder.findRequiredView(source, R.id.al_offline, "field 'mAlOffline'");
    target.mAlOffline = finder.castView(view, R.id.al_offline, "field 'mAlOffline'");
    view = finder.findRequiredView(source, R.id.al_head_item, "field 'mAlHeadItem'");
    target.mAlHeadItem = finder.castView(view, R.id.al_head_item, "field 'mAlHeadItem'");
    view = finder.findRequiredView(source, R.id.btn_to_publish, "field 'mBtnToPublish'");
    target.mBtnToPublish = finder.castView(view, R.id.btn_to_publish, "field 'mBtnToPublish'");
    view = finder.findRequiredView(source, R.id.al_no_dynamic, "field 'mAlNoDynamic'");
    target.mAlNoDynamic = finder.castView(view, R.id.al_no_dynamic, "field 'mAlNoDynamic'");
    // The banner and counter fields are handled the same way as the layout fields above it. Their
    // field names match the ids exactly, so the error text names them as they stand.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.circle_num_tv, "field 'circle_num_tv'");
    target.circle_num_tv = finder.castView(view, R.id.circle_num_tv, "field 'circle_num_tv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.friends.FriendCircleFragmentNew.DynamicHomeAdapter.DynamicHomeHeadViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null check turns a second unbind into an IllegalStateException instead of a silent
      // no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls all ten fields assigned in bind, so the holder no longer keeps those views reachable
     * after unbinding.
     */
    protected void unbind(T target) {
      target.mSvHeadImage = null;
      target.mAlGroup = null;
      target.mAlHotTopic = null;
      target.mAlRank = null;
      target.mAlOffline = null;
      target.mAlHeadItem = null;
      target.mBtnToPublish = null;
      target.mAlNoDynamic = null;
      target.convenientBanner = null;
      target.circle_num_tv = null;
    }
  }
}
