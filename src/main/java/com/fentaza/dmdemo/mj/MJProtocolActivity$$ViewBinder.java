package com.fentaza.dmdemo.mj;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fentaza.dmdemo.R;

/**
 * Binds the text view of MJProtocolActivity.
 */
public class MJProtocolActivity$$ViewBinder<T extends MJProtocolActivity>
        implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MJProtocolActivity>
          implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Throws at bind time if the layout lacks the id or the view is not a TextView.
      target.tvProtocol = finder.findRequiredViewAsType(source, R.id.tv_protocol,
              "field 'tvProtocol'", TextView.class);
    }

    /**
     * Clears the field so the view stops reaching the activity. A second call throws.
     */
    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvProtocol = null;

      this.target = null;
    }
  }
}
