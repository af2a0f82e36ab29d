/*
 * Connects the views of an AddCommentActivity to its fields, and later clears them. bind finds
 * each required view in source by id, casts it to the field's type and stores it on the target,
 * then returns an unbinder that holds the target. The unbinder's unbind nulls the same five
 * fields.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.zhy.autolayout.AutoLinearLayout;

public class AddCommentActivity$$ViewBinder<T extends AddCommentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created through a protected method, so a subclass can override
    // createUnbinder to supply its own InnerUnbinder subtype.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted field description is used in the error Butter Knife raises when a required view
    // is missing from the layout.
    view = finder.findRequiredView(source, R.id.iv_expression, "field 'mIvExpression'");
    target.mIvExpression = finder.castView(view, R.id.iv_expression, "field 'mIvExpression'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'mEtComment'");
    target.mEtComment = finder.castView(view, R.id.et_comment, "field 'mEtComment'");
    view = finder.findRequiredView(source, R.id.iv_send_comment, "field 'mIvSendComment'");
    target.mIvSendComment = finder.castView(view, R.id.iv_send_comment, "field 'mIvSendComment'");
    view = finder.findRequiredView(source, R.id.tv_test, "field 'tv_test'");
    target.tv_test = finder.castView(view, R.id.tv_test, "field 'tv_test'");
    view = finder.findRequiredView(source, R.id.al_all, "field 'al_all'");
    target.al_all = finder.castView(view, R.id.al_all, "field 'al_all'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AddCommentActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call the target is null, so each unbinder can be unbound only once; a
      // second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind set, so the activity holds no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mIvExpression = null;
      target.mEtComment = null;
      target.mIvSendComment = null;
      target.tv_test = null;
      target.al_all = null;
    }
  }
}
