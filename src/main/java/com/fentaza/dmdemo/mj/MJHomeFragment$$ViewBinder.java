/*
 * Wires click handling for the home fragment: six content rows and two header views, each
 * forwarding its click to a handler method on the target. bind only creates an InnerUnbinder,
 * whose constructor finds every view and sets its listener. No view is stored on the target; the
 * views are kept only inside the unbinder. unbind must be called once. It detaches all eight
 * listeners and drops the target, and a second call throws.
 */
package com.fentaza.dmdemo.mj;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fentaza.dmdemo.R;

public class MJHomeFragment$$ViewBinder<T extends MJHomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps each of the eight clickable views in its own field, because unbind has to reach every
   * one of them to remove its listener.
   */
  protected static class InnerUnbinder<T extends MJHomeFragment> implements Unbinder {
    protected T target;

    private View content1View;

    private View content2View;

    private View content3View;

    private View content4View;

    private View content5View;

    private View content6View;

    private View leftView;

    private View rightView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // One local variable is reused for every lookup. Each view is copied into its field before
      // the next lookup overwrites the variable.
      View view;
      // findRequiredView fails if the id is missing from the layout. The quoted text names the
      // handler method in that error.
      view = finder.findRequiredView(source, R.id.ll_content_1, "method 'onContent1'");
      content1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onContent1(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_content_2, "method 'onContent2'");
      content2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onContent2(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_content_3, "method 'onContent3'");
      content3View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onContent3(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_content_4, "method 'onContent4'");
      content4View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onContent4(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_content_5, "method 'onContent5'");
      content5View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onContent5(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_content_6, "method 'onContent6'");
      content6View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onContent6(p0);
        }
      });
      // onLeft and onRight take no View parameter, so the clicked view p0 is not passed on.
      view = finder.findRequiredView(source, R.id.tv_home_left, "method 'onLeft'");
      leftView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onLeft();
        }
      });
      view = finder.findRequiredView(source, R.id.tv_home_right, "method 'onRight'");
      rightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRight();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here, because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing each listener drops the anonymous listener's reference to the fragment, so the
      // views stop calling into it.
      content1View.setOnClickListener(null);
      content1View = null;
      content2View.setOnClickListener(null);
      content2View = null;
      content3View.setOnClickListener(null);
      content3View = null;
      content4View.setOnClickListener(null);
      content4View = null;
      content5View.setOnClickListener(null);
      content5View = null;
      content6View.setOnClickListener(null);
      content6View = null;
      leftView.setOnClickListener(null);
      leftView = null;
      rightView.setOnClickListener(null);
      rightView = null;

      // Setting target to null here makes any later unbind call fail at the check above.
      this.target = null;
    }
  }
}
