/*
 * Binds MJMarginActivity's views for Butter Knife. The InnerUnbinder constructor stores the name
 * label, the volume input and the three result labels into the activity. It also attaches
 * debounced click listeners that call onCommit for the commit button and onSelect for the select
 * row. unbind nulls those fields, detaches both listeners and then clears target, so a second call
 * throws.
 */
package com.fentaza.dmdemo.mj;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fentaza.dmdemo.R;

public class MJMarginActivity$$ViewBinder<T extends MJMarginActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MJMarginActivity> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are kept only so that unbind can remove their listeners; they are
     * not activity fields.
     */
    private View commitView;

    private View selectView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;
      // Each required lookup fails with its quoted description if the id is missing or the view
      // has a different type.
      target.tvName = finder.findRequiredViewAsType(source,
          R.id.tv_name, "field 'tvName'", TextView.class);
      target.etVolume = finder.findRequiredViewAsType(source,
          R.id.et_volume, "field 'etVolume'", EditText.class);
      target.tvResult1 = finder.findRequiredViewAsType(source,
          R.id.tv_result_1, "field 'tvResult1'", TextView.class);
      target.tvResult2 = finder.findRequiredViewAsType(source,
          R.id.tv_result_2, "field 'tvResult2'", TextView.class);
      target.tvResult3 = finder.findRequiredViewAsType(source,
          R.id.tv_result_3, "field 'tvResult3'", TextView.class);
      View view;
      view = finder.findRequiredView(source, R.id.btn_commit, "method 'onCommit'");
      commitView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCommit();
        }
      });
      view = finder.findRequiredView(source, R.id.rl_select, "method 'onSelect'");
      selectView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSelect();
        }
      });
    }

    @Override
    public void unbind() {
      // Guards against a second unbind, which would otherwise dereference the already-nulled
      // commitView.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tvName = null;
      target.etVolume = null;
      target.tvResult1 = null;
      target.tvResult2 = null;
      target.tvResult3 = null;

      commitView.setOnClickListener(null);
      commitView = null;
      selectView.setOnClickListener(null);
      selectView = null;
      this.target = null;
    }
  }
}
