/*
 * Connects six buttons in the study fragment to the handlers onContent1 through onContent6. Each
 * button is looked up by id in the unbinder's constructor and given a debouncing listener that
 * forwards the clicked view. Each button is also stored in its own field, so unbind can later
 * remove all six listeners and then drop the target. Unbinding twice fails, because the target is
 * cleared at the end of the first call.
 */
package com.fentaza.dmdemo.mj;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fentaza.dmdemo.R;

public class MJZixueFragment$$ViewBinder<T extends MJZixueFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MJZixueFragment>
      implements Unbinder {
    protected T target;

    /**
     * Each field holds one bound button only so that unbind can detach its listener; the names are
     * kept as they stand.
     */
    private View view2131296372;

    private View view2131296376;

    private View view2131296377;

    private View view2131296378;

    private View view2131296379;

    private View view2131296380;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The lookup fails at bind time if btn_1 is missing from the layout, and the quoted handler
      // name is used in the error message.
      view = finder.findRequiredView(source, R.id.btn_1, "method 'onContent1'");
      view2131296372 = view;
      // Debouncing keeps a quick double tap from opening the same content twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The final constructor parameter target is captured here, so clicks still reach the
          // fragment through it, not through this.target.
          target.onContent1(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_2, "method 'onContent2'");
      view2131296376 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onContent2(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_3, "method 'onContent3'");
      view2131296377 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onContent3(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_4, "method 'onContent4'");
      view2131296378 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onContent4(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_5, "method 'onContent5'");
      view2131296379 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onContent5(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_6, "method 'onContent6'");
      view2131296380 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onContent6(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // Guards against a second unbind call, since the target is only nulled after all six
      // listeners are cleared below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Listeners are cleared in the same order they were set; each reference is dropped right
      // after so the buttons no longer hold the fragment.
      view2131296372.setOnClickListener(null);
      view2131296372 = null;
      view2131296376.setOnClickListener(null);
      view2131296376 = null;
      view2131296377.setOnClickListener(null);
      view2131296377 = null;
      view2131296378.setOnClickListener(null);
      view2131296378 = null;
      view2131296379.setOnClickListener(null);
      view2131296379 = null;
      view2131296380.setOnClickListener(null);
      view2131296380 = null;

      this.target = null;
    }
  }
}
