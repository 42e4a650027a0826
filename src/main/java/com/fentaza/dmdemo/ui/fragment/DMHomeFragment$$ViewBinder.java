/*
 * Connects a DMHomeFragment to its layout. bind builds an InnerUnbinder, whose constructor stores
 * the red-dot ImageView in the fragment and sends clicks on the customer-service and message icons
 * to onHomeCs and onHomeMsg. The unbinder keeps both clicked views so that unbind can detach their
 * listeners and clear the fragment's field. After unbind the target is null, so a second call
 * throws.
 */
package com.fentaza.dmdemo.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fentaza.dmdemo.R;

public class DMHomeFragment$$ViewBinder<T extends DMHomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DMHomeFragment> implements Unbinder {
    protected T target;

    private View homeCsView;

    private View homeMsgView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // The lookup is required and typed, so a missing view or one of another class fails here,
      // and the description string names the field in that error.
      target.ivRedDot = finder.findRequiredViewAsType(source, R.id.iv_red_dot, "field 'ivRedDot'", ImageView.class);
      View view;
      view = finder.findRequiredView(source, R.id.iv_home_cs, "method 'onHomeCs'");
      homeCsView = view;
      // The listener forwards the clicked view, so onHomeCs receives the icon itself.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onHomeCs(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_home_msg, "method 'onHomeMsg'");
      homeMsgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onHomeMsg(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivRedDot = null;

      homeCsView.setOnClickListener(null);
      homeCsView = null;
      homeMsgView.setOnClickListener(null);
      homeMsgView = null;

      this.target = null;
    }
  }
}
