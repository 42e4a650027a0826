/*
 * Puts the describe screen's views into MJDescribeActivity's fields and routes clicks on the four
 * menu text views to its onMenu1 to onMenu4 methods, then undoes both on unbind. bind only creates
 * an InnerUnbinder, and that constructor does every lookup against source through the Finder. Each
 * required lookup throws when the view is missing. The unbinder keeps the target and the four
 * clicked views so that unbind can clear the fields and detach the listeners. A second unbind
 * throws, because the first one clears target.
 */
package com.fentaza.dmdemo.mj;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fentaza.dmdemo.R;

public class MJDescribeActivity$$ViewBinder<T extends MJDescribeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups and listener wiring happen in the InnerUnbinder constructor, so the returned
    // Unbinder is already fully bound.
    return new MJDescribeActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MJDescribeActivity> implements Unbinder {
    protected T target;

    /**
     * A private reference to the same view as target.tvMenu1. unbind nulls the target's fields
     * before it removes listeners, so it detaches the listener through this reference.
     */
    private View tvMenu1View;

    private View tvMenu2View;

    private View tvMenu3View;

    private View tvMenu4View;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tvDescribTitle = finder.findRequiredViewAsType(source, R.id.tv_describ_title, "field 'tvDescribTitle'", TextView.class);
      target.tvDescribSubtitle = finder.findRequiredViewAsType(source, R.id.tv_describ_subtitle, "field 'tvDescribSubtitle'", TextView.class);
      target.tvDescribContent = finder.findRequiredViewAsType(source, R.id.tv_describ_content, "field 'tvDescribContent'", TextView.class);
      target.rlMenu4 = finder.findRequiredViewAsType(source, R.id.rl_menu_4, "field 'rlMenu4'", RelativeLayout.class);
      // A single lookup serves both the field and the click handler, so the object cast into
      // tvMenu1 is the same view that gets the listener.
      view = finder.findRequiredView(source, R.id.tv_menu_1, "field 'tvMenu1' and method 'onMenu1'");
      target.tvMenu1 = finder.castView(view, R.id.tv_menu_1, "field 'tvMenu1'");
      tvMenu1View = view;
      // The listener calls onMenu1 on the bound target with the clicked view, so the activity must
      // still be bound when a click arrives.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMenu1(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_menu_2, "field 'tvMenu2' and method 'onMenu2'");
      target.tvMenu2 = finder.castView(view, R.id.tv_menu_2, "field 'tvMenu2'");
      tvMenu2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMenu2(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_menu_3, "field 'tvMenu3' and method 'onMenu3'");
      target.tvMenu3 = finder.castView(view, R.id.tv_menu_3, "field 'tvMenu3'");
      tvMenu3View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMenu3(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_menu_4, "field 'tvMenu4' and method 'onMenu4'");
      target.tvMenu4 = finder.castView(view, R.id.tv_menu_4, "field 'tvMenu4'");
      tvMenu4View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMenu4(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a repeat call throws instead of touching
      // views it has already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvDescribTitle = null;
      target.tvDescribSubtitle = null;
      target.tvDescribContent = null;
      target.rlMenu4 = null;
      target.tvMenu1 = null;
      target.tvMenu2 = null;
      target.tvMenu3 = null;
      target.tvMenu4 = null;

      // Clearing the listener also drops the anonymous listener's reference to target, so the view
      // no longer holds the activity.
      tvMenu1View.setOnClickListener(null);
      tvMenu1View = null;
      tvMenu2View.setOnClickListener(null);
      tvMenu2View = null;
      tvMenu3View.setOnClickListener(null);
      tvMenu3View = null;
      tvMenu4View.setOnClickListener(null);
      tvMenu4View = null;

      // Cleared last, so a later unbind call fails the null check above.
      this.target = null;
    }
  }
}
