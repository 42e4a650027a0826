/*
 * Connects the tools fragment's four buttons to its four click handlers and injects no fields.
 * Each button is found by id in the unbinder's constructor and given a debouncing listener that
 * forwards the clicked view. Each button is also kept in a field, so unbind can detach its
 * listener before the unbinder forgets the target.
 */
package com.fentaza.dmdemo.mj;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fentaza.dmdemo.R;

public class MJToolsFragment$$ViewBinder<T extends MJToolsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MJToolsFragment>
      implements Unbinder {
    protected T target;

    /**
     * One field per button, so unbind can clear exactly the listeners it set; the field names are
     * used as they stand.
     */
    private View view2131296372;

    private View view2131296376;

    private View view2131296377;

    private View view2131296378;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails at bind time if the layout lacks the id, and the quoted method name
      // appears in that error.
      view = finder.findRequiredView(source, R.id.btn_1, "method 'onClcikBtn1'");
      view2131296372 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed on, although the shown handlers do not use it.
          target.onClcikBtn1(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_2, "method 'onClcikBtn2'");
      view2131296376 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClcikBtn2(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_3, "method 'onClcikBtn3'");
      view2131296377 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClcikBtn3(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_4, "method 'onClcikBtn4'");
      view2131296378 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClcikBtn4(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // this.target is nulled at the end of unbind, so a second unbind throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      view2131296372.setOnClickListener(null);
      view2131296372 = null;
      view2131296376.setOnClickListener(null);
      view2131296376 = null;
      view2131296377.setOnClickListener(null);
      view2131296377 = null;
      view2131296378.setOnClickListener(null);
      view2131296378 = null;

      // Clearing the target last means the check above only trips after every listener has been
      // removed.
      this.target = null;
    }
  }
}
