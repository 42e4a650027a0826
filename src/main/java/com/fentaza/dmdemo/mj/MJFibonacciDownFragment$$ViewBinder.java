/*
 * Puts the fragment's three input fields and fourteen result text views into
 * MJFibonacciDownFragment's fields, and routes clicks on the commit button to its onCommit method.
 * bind only creates an InnerUnbinder, whose constructor runs every lookup against source through
 * the Finder. A required view that is missing makes the lookup throw. unbind nulls all seventeen
 * fields, removes the button's listener and clears target. A second unbind throws.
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

public class MJFibonacciDownFragment$$ViewBinder<T extends MJFibonacciDownFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MJFibonacciDownFragment> implements Unbinder {
    protected T target;

    private View btnCommitView;

    /**
     * The order of lookups matters only for which missing view is reported first. Every one is
     * required.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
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
      // The fragment has no field for the commit button, so this lookup exists only to attach the
      // listener. The view is kept only in btnCommitView.
      view = finder.findRequiredView(source, R.id.btn_commit, "method 'onCommit'");
      btnCommitView = view;
      // The listener calls onCommit with the button, so onCommit's view argument is the button
      // itself.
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
      // A null target means bindings were already released, so a repeat call fails here instead of
      // dereferencing cleared views.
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

      // The saved reference is the only way to reach the button, since the fragment holds no field
      // for it. Clearing the listener also drops the anonymous listener's hold on the fragment.
      btnCommitView.setOnClickListener(null);
      btnCommitView = null;

      // Cleared last, so any later unbind trips the null check above.
      this.target = null;
    }
  }
}
