/*
 * Butter Knife binder for MJCovertActivity. The inner unbinder fills the activity's four input
 * fields and four result views from the source. It then wires four convert views and a clear
 * button to onCovert1 through onCovert4 and onClear. The clicked views are not stored on the
 * activity, so the unbinder keeps its own references, which are the only way unbind can reach them
 * to detach their listeners. unbind may run only once per bind.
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

public class MJCovertActivity$$ViewBinder<T extends MJCovertActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends MJCovertActivity>
            implements Unbinder {
        /**
         * Non-null from construction until unbind sets it to null, which marks the bindings as
         * cleared.
         */
        protected T target;

        /**
         * There is one field per clickable view, so unbind removes exactly the listeners set here.
         */
        private View viewCovert1;
        private View viewCovert2;
        private View viewCovert3;
        private View viewCovert4;
        private View viewClear;


        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup throws if the id is missing from the layout or the view has another
            // type, and the quoted string names the field in that error.
            target.etInput1 = finder.findRequiredViewAsType(source, R.id.et_input_1,
                    "field 'etInput1'", EditText.class);
            target.etInput2 = finder.findRequiredViewAsType(source, R.id.et_input_2,
                    "field 'etInput2'", EditText.class);
            target.etInput3 = finder.findRequiredViewAsType(source, R.id.et_input_3,
                    "field 'etInput3'", EditText.class);
            target.etInput4 = finder.findRequiredViewAsType(source, R.id.et_input_4,
                    "field 'etInput4'", EditText.class);
            target.tvResult1 = finder.findRequiredViewAsType(source, R.id.tv_result_1,
                    "field 'tvResult1'", TextView.class);
            target.tvResult2 = finder.findRequiredViewAsType(source, R.id.tv_result_2,
                    "field 'tvResult2'", TextView.class);
            target.tvResult3 = finder.findRequiredViewAsType(source, R.id.tv_result_3,
                    "field 'tvResult3'", TextView.class);
            target.tvResult4 = finder.findRequiredViewAsType(source, R.id.tv_result_4,
                    "field 'tvResult4'", TextView.class);

            // One local variable is reused for each clickable view in turn, and each reference is
            // copied into its own field before being overwritten.
            View view;

            view = finder.findRequiredView(source, R.id.tv_covert_1, "method 'onCovert1'");
            this.viewCovert1 = view;
            // Debouncing drops a repeat click that arrives right after the previous one, so a fast
            // double tap converts only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onCovert1(p0);
                }
            });

            // Same pattern for the second row: tapping its convert view calls onCovert2 with the
            // tapped view.
            view = finder.findRequiredView(source, R.id.tv_covert_2, "method 'onCovert2'");
            this.viewCovert2 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onCovert2(p0);
                }
            });

            view = finder.findRequiredView(source, R.id.tv_covert_3, "method 'onCovert3'");
            this.viewCovert3 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onCovert3(p0);
                }
            });

            view = finder.findRequiredView(source, R.id.tv_covert_4, "method 'onCovert4'");
            this.viewCovert4 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onCovert4(p0);
                }
            });

            // The clear button resets all rows at once through onClear.
            view = finder.findRequiredView(source, R.id.btn_clear, "method 'onClear'");
            this.viewClear = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onClear(p0);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind, or any call after the target was released, fails loudly.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Releases the activity's views, so its fields no longer keep the view tree reachable.
            target.etInput1 = null;
            target.etInput2 = null;
            target.etInput3 = null;
            target.etInput4 = null;
            target.tvResult1 = null;
            target.tvResult2 = null;
            target.tvResult3 = null;
            target.tvResult4 = null;

            // Removing the listeners drops the anonymous listeners' references back to the target.
            viewCovert1.setOnClickListener(null);
            this.viewCovert1 = null;
            viewCovert2.setOnClickListener(null);
            this.viewCovert2 = null;
            viewCovert3.setOnClickListener(null);
            this.viewCovert3 = null;
            viewCovert4.setOnClickListener(null);
            this.viewCovert4 = null;
            viewClear.setOnClickListener(null);
            this.viewClear = null;

            this.target = null;
        }
    }
}
