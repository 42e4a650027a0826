/*
 * Connects twelve buttons in a fragment's layout to the fragment's onContent1 to onContent12
 * handlers using Butter Knife. bind hands the work to InnerUnbinder, whose constructor looks up
 * each button by id, keeps a reference to it and attaches a debouncing click listener that
 * forwards the clicked view to the matching handler. The returned Unbinder owns those references
 * and listeners. unbind detaches every listener, drops every reference and clears the target. A
 * second unbind throws because target is already null.
 */
package com.fentaza.dmdemo.mj;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fentaza.dmdemo.R;

public class MJKaochangFragment$$ViewBinder<T extends MJKaochangFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The caller must keep the returned unbinder to release the listeners later, since nothing
    // else holds the view references.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Removes the click listeners set up in the constructor when {@link #unbind()} is called.
   */
  protected static class InnerUnbinder<T extends MJKaochangFragment> implements Unbinder {
    /**
     * Each btnNView holds the view found for R.id.btn_N so that unbind can remove its listener.
     * All twelve are set by the constructor and stay non-null until unbind.
     */
    private View btn1View;

    private View btn2View;

    private View btn3View;

    private View btn4View;

    private View btn5View;

    private View btn6View;

    private View btn7View;

    private View btn8View;

    private View btn9View;

    private View btn10View;

    private View btn11View;

    private View btn12View;

    /**
     * Set once in the constructor and nulled only at the end of unbind, so a null target means the
     * bindings are already cleared.
     */
    protected T target;

    /**
     * findRequiredView throws if an id is missing from source, so construction only completes when
     * all twelve buttons exist. The quoted method name goes into that error message.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.btn_1, "method 'onContent1'");
      btn1View = view;
      // DebouncingOnClickListener ignores further clicks on any debounced view until its posted
      // re-enable runs, so a rapid double tap reaches the handler only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Calls through the captured constructor argument rather than the field. Clearing the
          // field alone would not stop clicks, which is why unbind also removes the listener.
          target.onContent1(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_2, "method 'onContent2'");
      btn2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onContent2(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_3, "method 'onContent3'");
      btn3View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onContent3(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_4, "method 'onContent4'");
      btn4View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onContent4(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_5, "method 'onContent5'");
      btn5View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onContent5(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_6, "method 'onContent6'");
      btn6View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onContent6(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_7, "method 'onContent7'");
      btn7View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onContent7(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_8, "method 'onContent8'");
      btn8View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onContent8(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_9, "method 'onContent9'");
      btn9View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onContent9(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_10, "method 'onContent10'");
      btn10View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onContent10(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_11, "method 'onContent11'");
      btn11View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onContent11(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_12, "method 'onContent12'");
      btn12View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onContent12(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // Fails fast on a repeated unbind, because each btnNView would already be null and the calls
      // below would otherwise dereference null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Detaching the listener before dropping the reference stops the view from keeping a
      // listener that still points at the fragment.
      btn1View.setOnClickListener(null);
      btn1View = null;

      btn2View.setOnClickListener(null);
      btn2View = null;

      btn3View.setOnClickListener(null);
      btn3View = null;

      btn4View.setOnClickListener(null);
      btn4View = null;

      btn5View.setOnClickListener(null);
      btn5View = null;

      btn6View.setOnClickListener(null);
      btn6View = null;

      btn7View.setOnClickListener(null);
      btn7View = null;

      btn8View.setOnClickListener(null);
      btn8View = null;

      btn9View.setOnClickListener(null);
      btn9View = null;

      btn10View.setOnClickListener(null);
      btn10View = null;

      btn11View.setOnClickListener(null);
      btn11View = null;

      btn12View.setOnClickListener(null);
      btn12View = null;

      // Cleared last so the guard at the top trips on any later call.
      target = null;
    }
  }
}
