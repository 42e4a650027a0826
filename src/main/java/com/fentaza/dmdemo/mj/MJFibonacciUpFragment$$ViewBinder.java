/*
 * Finds the fragment's three input fields, fourteen result views and commit button with Butter
 * Knife's Finder, and clears them again on unbind. bind only creates an InnerUnbinder. Its
 * constructor does every lookup and writes the views straight into the target's package-visible
 * fields. The returned Unbinder may be called once. After that call the target's view fields are
 * null and the button no longer calls onCommit.
 */
package com.fentaza.dmdemo.mj;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fentaza.dmdemo.R;

public class MJFibonacciUpFragment$$ViewBinder<T extends MJFibonacciUpFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and the button view so that unbind can undo exactly what the constructor set
   * up. A null target also marks that unbind has already run.
   */
  protected static class InnerUnbinder<T extends MJFibonacciUpFragment> implements Unbinder {
    protected T target;

    private View commitView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each findRequiredViewAsType call fails if the id is missing or the view is not of the
      // given class. The quoted text names the field in that error.
      target.etInput1 = finder.findRequiredViewAsType(source, R.id.et_input_1, "field 'etInput1'", EditText.class);
      target.etInput2 = finder.findRequiredViewAsType(source, R.id.et_input_2, "field 'etInput2'", EditText.class);
      target.etInput3 = finder.findRequiredViewAsType(source, R.id.et_input_3, "field 'etInput3'", EditText.class);
      target.tvResult1 = finder.findRequiredViewAsType(source, R.id.tv_result_1, "field 'tvResult1'", TextView.class);
      target.tvResult2 = finder.findRequiredViewAsType(source, R.id.tv_result_2, "field 'tvResult2'", TextView.class);
      target.tvResult3 = finder.findRequiredViewAsType(source, R.id.tv_result_3, "field 'tvResult3'", TextView.class);
      target.tvResult4 = finder.findRequiredViewAsType(source, R.id.tv_result_4, "field 'tvResult4'", TextView.class);
      target.tvResult5 = finder.findRequiredViewAsType(source, R.id.tv_result_5, "field 'tvResult5'", TextView.class);
      target.tvResult6 = finder.findRequiredViewAsType(source, R.id.tv_result_6, "field 'tvResult6'", TextView.class);
      target.tvResult7 = finder.findRequiredViewAsType(source, R.id.tv_result_7, "field 'tvResult7'", TextView.class);
      target.tvResult8 = finder.findRequiredViewAsType(source, R.id.tv_result_8, "field 'tvResult8'", TextView.class);
      target.tvResult9 = finder.findRequiredViewAsType(source, R.id.tv_result_9, "field 'tvResult9'", TextView.class);
      target.tvResult10 = finder.findRequiredViewAsType(source, R.id.tv_result_10, "field 'tvResult10'", TextView.class);
      target.tvResult11 = finder.findRequiredViewAsType(source, R.id.tv_result_11, "field 'tvResult11'", TextView.class);
      target.tvResult12 = finder.findRequiredViewAsType(source, R.id.tv_result_12, "field 'tvResult12'", TextView.class);
      target.tvResult13 = finder.findRequiredViewAsType(source, R.id.tv_result_13, "field 'tvResult13'", TextView.class);
      target.tvResult14 = finder.findRequiredViewAsType(source, R.id.tv_result_14, "field 'tvResult14'", TextView.class);
      View view;
      // The button is kept in commitView because the target has no field for it, and unbind still
      // has to reach it to remove the listener.
      view = finder.findRequiredView(source, R.id.btn_commit, "method 'onCommit'");
      commitView = view;
      // Butter Knife's debouncing listener filters rapid repeat clicks, so a quick double tap does
      // not run onCommit twice in a row.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCommit(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.etInput1 = null;
      target.etInput2 = null;
      target.etInput3 = null;
      target.tvResult1 = null;
      target.tvResult2 = null;
      target.tvResult3 = null;
      target.tvResult4 = null;
      target.tvResult5 = null;
      target.tvResult6 = null;
      target.tvResult7 = null;
      target.tvResult8 = null;
      target.tvResult9 = null;
      target.tvResult10 = null;
      target.tvResult11 = null;
      target.tvResult12 = null;
      target.tvResult13 = null;
      target.tvResult14 = null;

      // Removing the listener drops the anonymous listener's reference to the fragment, so the
      // button can no longer call into it.
      commitView.setOnClickListener(null);
      commitView = null;

      this.target = null;
    }
  }
}
