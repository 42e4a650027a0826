/*
 * Binds the profit calculator screen's sixteen view fields: nine radio buttons, four text inputs
 * and three result texts. Each is found by resource id in the unbinder's constructor, and the
 * commit button is wired to the activity's onCommit through a debouncing listener. The returned
 * unbinder keeps the target and the button, so unbind can later null every field and detach the
 * listener.
 */
package com.fentaza.dmdemo.mj;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fentaza.dmdemo.R;

public class MJProfitActivity$$ViewBinder<T extends MJProfitActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen inside the InnerUnbinder constructor, so binding is finished by the time
    // this returns; the caller must keep the returned Unbinder to release the views later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MJProfitActivity>
      implements Unbinder {
    protected T target;

    /**
     * Keeps the commit button after construction so unbind can remove its click listener; the
     * button is not exposed as a field on the activity.
     */
    private View view2131296387;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails immediately if the id is absent from the layout or the view
      // is not a RadioButton, and the quoted field name is used in that error message.
      target.rb1 = finder.findRequiredViewAsType(
          source, R.id.rb_1, "field 'rb1'", RadioButton.class);
      target.rb2 = finder.findRequiredViewAsType(
          source, R.id.rb_2, "field 'rb2'", RadioButton.class);
      target.rb3 = finder.findRequiredViewAsType(
          source, R.id.rb_3, "field 'rb3'", RadioButton.class);
      target.rb4 = finder.findRequiredViewAsType(
          source, R.id.rb_4, "field 'rb4'", RadioButton.class);
      target.rb5 = finder.findRequiredViewAsType(
          source, R.id.rb_5, "field 'rb5'", RadioButton.class);
      target.rb6 = finder.findRequiredViewAsType(
          source, R.id.rb_6, "field 'rb6'", RadioButton.class);
      target.rb7 = finder.findRequiredViewAsType(
          source, R.id.rb_7, "field 'rb7'", RadioButton.class);
      target.rb8 = finder.findRequiredViewAsType(
          source, R.id.rb_8, "field 'rb8'", RadioButton.class);
      target.rb9 = finder.findRequiredViewAsType(
          source, R.id.rb_9, "field 'rb9'", RadioButton.class);
      target.etInput1 = finder.findRequiredViewAsType(
          source, R.id.et_input_1, "field 'etInput1'", EditText.class);
      target.etInput2 = finder.findRequiredViewAsType(
          source, R.id.et_input_2, "field 'etInput2'", EditText.class);
      target.etInput3 = finder.findRequiredViewAsType(
          source, R.id.et_input_3, "field 'etInput3'", EditText.class);
      target.etInput4 = finder.findRequiredViewAsType(
          source, R.id.et_input_4, "field 'etInput4'", EditText.class);
      target.tvResult1 = finder.findRequiredViewAsType(
          source, R.id.tv_result_1, "field 'tvResult1'", TextView.class);
      target.tvResult2 = finder.findRequiredViewAsType(
          source, R.id.tv_result_2, "field 'tvResult2'", TextView.class);
      target.tvResult3 = finder.findRequiredViewAsType(
          source, R.id.tv_result_3, "field 'tvResult3'", TextView.class);
      // The button is looked up without a type cast because only its click listener is needed, not
      // a typed field on the activity.
      view = finder.findRequiredView(source, R.id.btn_commit, "method 'onCommit'");
      view2131296387 = view;
      // The debouncing listener filters rapid repeated taps, so onCommit is not run several times
      // for one burst of clicks.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // target is captured as final from the constructor, so the click still reaches the
          // activity even though the field this.target is cleared in unbind.
          target.onCommit();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // this.target is nulled as the last step of unbind, so a second call to unbind fails here
      // instead of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.rb1 = null;
      target.rb2 = null;
      target.rb3 = null;
      target.rb4 = null;
      target.rb5 = null;
      target.rb6 = null;
      target.rb7 = null;
      target.rb8 = null;
      target.rb9 = null;
      target.etInput1 = null;
      target.etInput2 = null;
      target.etInput3 = null;
      target.etInput4 = null;
      target.tvResult1 = null;
      target.tvResult2 = null;
      target.tvResult3 = null;

      // The listener is removed before the reference is dropped so the button stops holding the
      // anonymous listener, which in turn holds the activity.
      view2131296387.setOnClickListener(null);
      view2131296387 = null;

      this.target = null;
    }
  }
}
