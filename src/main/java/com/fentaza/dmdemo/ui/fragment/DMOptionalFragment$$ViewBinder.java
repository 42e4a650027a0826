/*
 * Connects a DMOptionalFragment to its layout by sending clicks on the R.id.itwm_order view to
 * goOrder, which takes no view argument. The unbinder keeps that view so that unbind can detach
 * its listener. unbind then clears the target, so calling it twice throws.
 */
package com.fentaza.dmdemo.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fentaza.dmdemo.R;

public class DMOptionalFragment$$ViewBinder<T extends DMOptionalFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DMOptionalFragment> implements Unbinder {
    protected T target;

    private View orderView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The lookup is required, so a layout without this id fails at bind time and not on the
      // first click.
      view = finder.findRequiredView(source, R.id.itwm_order, "method 'goOrder'");
      orderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goOrder();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      orderView.setOnClickListener(null);
      orderView = null;

      this.target = null;
    }
  }
}
