/*
 * Binds each view field of GiftDetailsActivity by looking up its id in the source and casting the
 * result to the field's declared type. It returns an unbinder that later sets the same fields back
 * to null. The bind and unbind lists must name the same fields, and an unbinder clears them only
 * once: a second call throws.
 */
package com.tordero.grj.sosoliuda.ui.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Parameterised on the activity type so that any subclass of GiftDetailsActivity is bound with the
 * same assignments. Each field it writes must stay non-private in the activity, because it is
 * assigned directly from this class.
 */
public class GiftDetailsActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.gift.GiftDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and captures this exact target, so the returned
    // object can only clear this activity's fields.
    InnerUnbinder unbinder = createUnbinder(target);
    // One local is reused for every lookup. Each pair of lines finds the view under its id, then
    // casts it into the field's type.
    View view;
    // The quoted text only feeds the error message. A missing id fails the bind right here, naming
    // the field, instead of leaving a null that crashes later.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.ll_error, "field 'll_error'");
    target.ll_error = finder.castView(view, R.id.ll_error, "field 'll_error'");
    view = finder.findRequiredView(source, R.id.ll_libaoshu, "field 'll_libaoshu'");
    target.ll_libaoshu = finder.castView(view, R.id.ll_libaoshu, "field 'll_libaoshu'");
    view = finder.findRequiredView(source, R.id.ll_libaozhuangtai, "field 'll_libaozhuangtai'");
    target.ll_libaozhuangtai = finder.castView(view, R.id.ll_libaozhuangtai, "field 'll_libaozhuangtai'");
    view = finder.findRequiredView(source, R.id.ll_libaozhizuoren, "field 'll_libaozhizuoren'");
    target.ll_libaozhizuoren = finder.castView(view, R.id.ll_libaozhizuoren, "field 'll_libaozhizuoren'");
    view = finder.findRequiredView(source, R.id.ll_shixiaoshijian, "field 'll_shixiaoshijian'");
    target.ll_shixiaoshijian = finder.castView(view, R.id.ll_shixiaoshijian, "field 'll_shixiaoshijian'");
    view = finder.findRequiredView(source, R.id.ll_dingdanid, "field 'll_dingdanid'");
    target.ll_dingdanid = finder.castView(view, R.id.ll_dingdanid, "field 'll_dingdanid'");
    view = finder.findRequiredView(source, R.id.ll_xiaohaojine, "field 'll_xiaohaojine'");
    target.ll_xiaohaojine = finder.castView(view, R.id.ll_xiaohaojine, "field 'll_xiaohaojine'");
    view = finder.findRequiredView(source, R.id.ll_lingquzhuangtai, "field 'll_lingquzhuangtai'");
    target.ll_lingquzhuangtai = finder.castView(view, R.id.ll_lingquzhuangtai, "field 'll_lingquzhuangtai'");
    // The id and the field name differ here: the view with id tv_comment lands in tvLingqu.
    // Renaming either side means changing this pair and the matching unbind line together.
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvLingqu'");
    target.tvLingqu = finder.castView(view, R.id.tv_comment, "field 'tvLingqu'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.tv_msg1, "field 'tvMsg1'");
    target.tvMsg1 = finder.castView(view, R.id.tv_msg1, "field 'tvMsg1'");
    view = finder.findRequiredView(source, R.id.tv_msg2, "field 'tvMsg2'");
    target.tvMsg2 = finder.castView(view, R.id.tv_msg2, "field 'tvMsg2'");
    view = finder.findRequiredView(source, R.id.loadingFrameView, "field 'loadingFrameView'");
    target.loadingFrameView = finder.castView(view, R.id.loadingFrameView, "field 'loadingFrameView'");
    view = finder.findRequiredView(source, R.id.sdv_gift, "field 'sdv_gift'");
    target.sdv_gift = finder.castView(view, R.id.sdv_gift, "field 'sdv_gift'");
    view = finder.findRequiredView(source, R.id.tv_good_name, "field 'tvGoodName'");
    target.tvGoodName = finder.castView(view, R.id.tv_good_name, "field 'tvGoodName'");
    view = finder.findRequiredView(source, R.id.tv_good_price, "field 'tvGoodPrice'");
    target.tvGoodPrice = finder.castView(view, R.id.tv_good_price, "field 'tvGoodPrice'");
    view = finder.findRequiredView(source, R.id.sdv_gift_user, "field 'sdv_gift_user'");
    target.sdv_gift_user = finder.castView(view, R.id.sdv_gift_user, "field 'sdv_gift_user'");
    view = finder.findRequiredView(source, R.id.tv_gift_name, "field 'tvGiftName'");
    target.tvGiftName = finder.castView(view, R.id.tv_gift_name, "field 'tvGiftName'");
    view = finder.findRequiredView(source, R.id.tv_gift_price, "field 'tvGiftPrice'");
    target.tvGiftPrice = finder.castView(view, R.id.tv_gift_price, "field 'tvGiftPrice'");
    view = finder.findRequiredView(source, R.id.img_fenxiang, "field 'img_fenxiang'");
    target.img_fenxiang = finder.castView(view, R.id.img_fenxiang, "field 'img_fenxiang'");
    view = finder.findRequiredView(source, R.id.tv_libaozhizuoren, "field 'tv_libaozhizuoren'");
    target.tv_libaozhizuoren = finder.castView(view, R.id.tv_libaozhizuoren, "field 'tv_libaozhizuoren'");
    view = finder.findRequiredView(source, R.id.tv_libaoshu, "field 'tv_libaoshu'");
    target.tv_libaoshu = finder.castView(view, R.id.tv_libaoshu, "field 'tv_libaoshu'");
    view = finder.findRequiredView(source, R.id.tv_libaozhuangtai, "field 'tv_libaozhuangtai'");
    target.tv_libaozhuangtai = finder.castView(view, R.id.tv_libaozhuangtai, "field 'tv_libaozhuangtai'");
    view = finder.findRequiredView(source, R.id.tv_shixiaoshijian, "field 'tv_shixiaoshijian'");
    target.tv_shixiaoshijian = finder.castView(view, R.id.tv_shixiaoshijian, "field 'tv_shixiaoshijian'");
    view = finder.findRequiredView(source, R.id.tv_xiaohaojine, "field 'tv_xiaohaojine'");
    target.tv_xiaohaojine = finder.castView(view, R.id.tv_xiaohaojine, "field 'tv_xiaohaojine'");
    view = finder.findRequiredView(source, R.id.tv_dingdanid, "field 'tv_dingdanid'");
    target.tv_dingdanid = finder.castView(view, R.id.tv_dingdanid, "field 'tv_dingdanid'");
    // The id listview is stored in a LinearLayout field. castView checks the real view type, so
    // the layout element must be compatible with that type or binding fails.
    view = finder.findRequiredView(source, R.id.listview, "field 'mlistview'");
    target.mlistview = finder.castView(view, R.id.listview, "field 'mlistview'");
    view = finder.findRequiredView(source, R.id.ll_null_list, "field 'll_null_list'");
    target.ll_null_list = finder.castView(view, R.id.ll_null_list, "field 'll_null_list'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return its own unbinder that also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the only reference to the target until unbind runs. After that it holds nothing, so it
   * does not keep the activity reachable.
   */
  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.gift.GiftDetailsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the single-use check and the clearing of target cannot be bypassed. Subclasses
     * extend the protected overload instead.
     */
    @Override
    public final void unbind() {
      // A repeat call fails here, because target was set to null at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing the fields is what lets the check above reject
      // repeat calls.
      target = null;
    }

    /**
     * Must list every field that bind assigns. A field left out here keeps its view reference
     * after unbind.
     */
    protected void unbind(T target) {
      target.mActionBar = null;
      target.ll_error = null;
      target.ll_libaoshu = null;
      target.ll_libaozhuangtai = null;
      target.ll_libaozhizuoren = null;
      target.ll_shixiaoshijian = null;
      target.ll_dingdanid = null;
      target.ll_xiaohaojine = null;
      target.ll_lingquzhuangtai = null;
      target.tvLingqu = null;
      target.tvMsg = null;
      target.tvMsg1 = null;
      target.tvMsg2 = null;
      target.loadingFrameView = null;
      target.sdv_gift = null;
      target.tvGoodName = null;
      target.tvGoodPrice = null;
      target.sdv_gift_user = null;
      target.tvGiftName = null;
      target.tvGiftPrice = null;
      target.img_fenxiang = null;
      target.tv_libaozhizuoren = null;
      target.tv_libaoshu = null;
      target.tv_libaozhuangtai = null;
      target.tv_shixiaoshijian = null;
      target.tv_xiaohaojine = null;
      target.tv_dingdanid = null;
      target.mlistview = null;
      target.ll_null_list = null;
    }
  }
}
