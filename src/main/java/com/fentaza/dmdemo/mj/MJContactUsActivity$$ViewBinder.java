/*
 * Butter Knife binder for MJContactUsActivity. bind looks up the two text fields and the commit
 * button in the source, stores the fields on the activity and wires the button to onCommit; unbind
 * undoes each of these steps.
 */
package com.fentaza.dmdemo.mj;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fentaza.dmdemo.R;

public class MJContactUsActivity$$ViewBinder<T extends MJContactUsActivity>
        implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MJContactUsActivity>
          implements Unbinder {
    protected T target;

    private View viewCommit;


    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is missing or the view has another type, so a
      // layout mismatch shows up at bind time.
      target.etMsg = finder.findRequiredViewAsType(source, R.id.et_msg,
              "field 'etMsg'", EditText.class);
      target.etContactInfo = finder.findRequiredViewAsType(source, R.id.et_contact_info,
              "field 'etContactInfo'", EditText.class);

      View view;

      view = finder.findRequiredView(source, R.id.btn_commit, "method 'onCommit'");
      this.viewCommit = view;
      // The debouncing listener drops a click that arrives right after another, so a double tap
      // runs onCommit once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onCommit(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind is refused with an exception instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.etMsg = null;
      target.etContactInfo = null;

      viewCommit.setOnClickListener(null);
      this.viewCommit = null;

      this.target = null;
    }
  }
}
