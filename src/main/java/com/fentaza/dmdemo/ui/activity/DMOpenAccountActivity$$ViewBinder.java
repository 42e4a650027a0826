/*
 * Binds DMOpenAccountActivity's two tab views with ButterKnife. Each required view is stored in
 * the activity's field and given a debouncing click listener that forwards to onOpenReal or
 * onOpenDemo. InnerUnbinder also remembers each view, so unbind can detach the listeners after
 * nulling the activity's fields. unbind clears the target last, and a second call throws.
 */
package com.fentaza.dmdemo.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fentaza.dmdemo.R;

public class DMOpenAccountActivity$$ViewBinder<T extends DMOpenAccountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DMOpenAccountActivity> implements Unbinder {
    protected T target;

    private View openRealView;

    private View openDemoView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A missing id, or a view that is not a TextView, fails binding with an error that includes
      // this description.
      view = finder.findRequiredView(source, R.id.tv_real_view, "field 'openRealTv' and method 'onOpenReal'");
      target.openRealTv = finder.castView(view, R.id.tv_real_view, "field 'openRealTv'");
      openRealView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onOpenReal(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_demo_view, "field 'openDemoTv' and method 'onOpenDemo'");
      target.openDemoTv = finder.castView(view, R.id.tv_demo_view, "field 'openDemoTv'");
      openDemoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onOpenDemo(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.openRealTv = null;
      target.openDemoTv = null;

      openRealView.setOnClickListener(null);
      openRealView = null;
      openDemoView.setOnClickListener(null);
      openDemoView = null;

      this.target = null;
    }
  }
}
