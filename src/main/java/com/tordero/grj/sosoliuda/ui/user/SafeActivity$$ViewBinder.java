/*
 * Binds each annotated view field of SafeActivity to the view with the matching id, and returns an
 * Unbinder that later clears those same fields. bind looks up every id through the Finder, casts
 * the view to the field's declared type and stores it on the target. The returned InnerUnbinder
 * keeps a reference to the target until unbind is called once, then sets each bound field back to
 * null.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

public class SafeActivity$$ViewBinder<T extends SafeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.phone_btn, "field 'phoneBtn'");
    target.phoneBtn = finder.castView(view, R.id.phone_btn, "field 'phoneBtn'");
    view = finder.findRequiredView(source, R.id.weixin_btn, "field 'weixinBtn'");
    target.weixinBtn = finder.castView(view, R.id.weixin_btn, "field 'weixinBtn'");
    view = finder.findRequiredView(source, R.id.weibo_btn, "field 'weiboBtn'");
    target.weiboBtn = finder.castView(view, R.id.weibo_btn, "field 'weiboBtn'");
    view = finder.findRequiredView(source, R.id.qq_btn, "field 'qqBtn'");
    target.qqBtn = finder.castView(view, R.id.qq_btn, "field 'qqBtn'");
    view = finder.findRequiredView(source, R.id.phont_content, "field 'phontContent'");
    target.phontContent = finder.castView(view, R.id.phont_content, "field 'phontContent'");
    view = finder.findRequiredView(source, R.id.weixin_content, "field 'weixinContent'");
    target.weixinContent = finder.castView(view, R.id.weixin_content, "field 'weixinContent'");
    view = finder.findRequiredView(source, R.id.weibo_content, "field 'weiboContent'");
    target.weiboContent = finder.castView(view, R.id.weibo_content, "field 'weiboContent'");
    view = finder.findRequiredView(source, R.id.qq_content, "field 'qqContent'");
    target.qqContent = finder.castView(view, R.id.qq_content, "field 'qqContent'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_fv, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.modify_pwd_rl, "field 'modifyPwdRl'");
    target.modifyPwdRl = finder.castView(view, R.id.modify_pwd_rl, "field 'modifyPwdRl'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return its own InnerUnbinder subclass that also clears
   * the fields it adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SafeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first call makes unbinding one-shot: a second call throws instead
      // of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigns; a newly bound view needs a line in both
     * places.
     */
    protected void unbind(T target) {
      target.phoneBtn = null;
      target.weixinBtn = null;
      target.weiboBtn = null;
      target.qqBtn = null;
      target.phontContent = null;
      target.weixinContent = null;
      target.weiboContent = null;
      target.qqContent = null;
      target.actionBar = null;
      target.loadingLayout = null;
      target.modifyPwdRl = null;
    }
  }
}
