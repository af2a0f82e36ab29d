/*
 * Fills the eleven view fields of a DynamicGuideViewHolder from one item view and returns an
 * Unbinder that nulls them again. bind looks up each id as required, casts the view to the field's
 * type and writes it straight into the holder. The item layout must therefore contain every one of
 * these ids, each with a matching view class. The InnerUnbinder keeps the holder until unbind runs
 * once, and a second call throws.
 */
package com.tordero.grj.sosoliuda.ui.friends.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class MemberDynamicFragment$DynamicHomeAdapter$DynamicGuideViewHolder$$ViewBinder<T extends MemberDynamicFragment.DynamicHomeAdapter.DynamicGuideViewHolder>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // The unbinder is made before any lookup, so a subclass that overrides createUnbinder changes
    // what is returned without changing the binding order.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // If sv_bg_image is absent, findRequiredView throws with the quoted field name; castView fails
    // the same way if the view is not a SimpleDraweeView. A failure part way leaves the earlier
    // fields set and the later ones untouched.
    View view = finder.findRequiredView(source, R.id.sv_bg_image, "field 'mSvBgImage'");
    target.mSvBgImage = ((SimpleDraweeView)finder.castView(view, R.id.sv_bg_image, "field 'mSvBgImage'"));
    view = finder.findRequiredView(source, R.id.rv_hori_pic, "field 'mRvHoriPic'");
    target.mRvHoriPic = ((NoScrollRecyclerView)finder.castView(view, R.id.rv_hori_pic, "field 'mRvHoriPic'"));
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = ((TextView)finder.castView(view, R.id.tv_title, "field 'mTvTitle'"));
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = ((TextView)finder.castView(view, R.id.tv_content, "field 'mTvContent'"));
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
    target.mTvTag = ((TextView)finder.castView(view, R.id.tv_tag, "field 'mTvTag'"));
    view = finder.findRequiredView(source, R.id.iv_tag, "field 'mIvTag'");
    target.mIvTag = ((ImageView)finder.castView(view, R.id.iv_tag, "field 'mIvTag'"));
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = ((TextView)finder.castView(view, R.id.tv_num, "field 'mTvNum'"));
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = ((TextView)finder.castView(view, R.id.tv_date, "field 'mTvDate'"));
    view = finder.findRequiredView(source, R.id.al_image, "field 'mAlImage'");
    target.mAlImage = ((AutoLinearLayout)finder.castView(view, R.id.al_image, "field 'mAlImage'"));
    view = finder.findRequiredView(source, R.id.al_all, "field 'mAlAll'");
    target.mAlAll = ((AutoLinearLayout)finder.castView(view, R.id.al_all, "field 'mAlAll'"));
    view = finder.findRequiredView(source, R.id.tv_top_line, "field 'mTvTopLine'");
    target.mTvTopLine = ((TextView)finder.castView(view, R.id.tv_top_line, "field 'mTvTopLine'"));
    return unbinder;
  }
  
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }
  
  protected static class InnerUnbinder<T extends MemberDynamicFragment.DynamicHomeAdapter.DynamicGuideViewHolder>
    implements Unbinder
  {
    /**
     * This is the unbinder's only reference to the holder; the constructor sets it and the first
     * unbind clears it.
     */
    private T target;
    
    protected InnerUnbinder(T target)
    {
      this.target = target;
    }
    
    @Override
    public final void unbind()
    {
      // A null target means unbind has already run, so a repeated call is rejected instead of
      // silently clearing nothing.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(this.target);
      this.target = null;
    }
    
    /**
     * This must list every field that bind sets; a field left out keeps its view after unbinding.
     */
    protected void unbind(T target)
    {
      target.mSvBgImage = null;
      target.mRvHoriPic = null;
      target.mTvTitle = null;
      target.mTvContent = null;
      target.mTvTag = null;
      target.mIvTag = null;
      target.mTvNum = null;
      target.mTvDate = null;
      target.mAlImage = null;
      target.mAlAll = null;
      target.mTvTopLine = null;
    }
  }
}
