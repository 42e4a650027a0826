/*
 * Connects the settings layout to its activity: bind hands off to an unbinder whose constructor
 * looks up each required view in the source. It fills five view fields on the target and attaches
 * debounced click listeners that forward to five handler methods on the target. The unbinder keeps
 * its own reference to each of the five clicked views so that unbind can detach their listeners.
 * unbind clears every binding it made and works once; a second call throws IllegalStateException
 * because target is already null.
 */
package com.fentaza.dmdemo.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fentaza.dmdemo.R;

public class DMSettingsActivity$$ViewBinder<T extends DMSettingsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups happen in the constructor, so a required view missing from the layout makes
        // binding fail here rather than at click time.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends DMSettingsActivity> implements Unbinder {
        protected T target;

        /**
         * These five fields hold the clicked views so unbind can remove their listeners; three of
         * them (close setting, clear cache, change colour) have no field on the target, so these
         * are the only references to them.
         */
        private View view2131296720;

        private View view2131297271;

        private View view2131296654;

        private View view2131296652;

        private View view2131296650;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // The description names both the field and the handler, so a failed lookup reports
            // which binding needed the view.
            view = finder.findRequiredView(source, R.id.ll_update_password, "field 'llUpdatePasswd' and method 'goUpdatePasswd'");
            target.llUpdatePasswd = finder.castView(view, R.id.ll_update_password, "field 'llUpdatePasswd'");
            view2131296720 = view;
            // DebouncingOnClickListener blocks further debounced clicks until the main thread runs
            // the re-enable posted by the first one, so a double tap does not run a handler such
            // as goUpdatePasswd twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.goUpdatePasswd(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_sign_out, "field 'tvSignOut' and method 'onSignOut'");
            target.tvSignOut = finder.castView(view, R.id.tv_sign_out, "field 'tvSignOut'");
            view2131297271 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onSignOut(p0);
                }
            });
            // These three text views take no clicks, so they are fetched already typed and need no
            // stored reference for unbind.
            target.tvColorStatus = finder.findRequiredViewAsType(source, R.id.tv_color_status, "field 'tvColorStatus'", TextView.class);
            target.tvVersion = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
            target.tvCacheSize = finder.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
            // From here on the views are bound only for their click handler; the activity keeps no
            // field for them.
            view = finder.findRequiredView(source, R.id.ll_close_setting, "method 'onCloseSetting'");
            view2131296654 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onCloseSetting(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_clear_cache, "method 'clearAppCache'");
            view2131296652 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // clearAppCache takes no View parameter, so the clicked view is dropped here.
                    target.clearAppCache();
                }
            });
            view = finder.findRequiredView(source, R.id.ll_change_color, "method 'goChangeColor'");
            view2131296650 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.goChangeColor(p0);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target is set to null at the end of unbind, so this check turns a repeated unbind
            // into an error instead of a NullPointerException further down.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.llUpdatePasswd = null;
            target.tvSignOut = null;
            target.tvColorStatus = null;
            target.tvVersion = null;
            target.tvCacheSize = null;

            // The listeners capture target, so removing them and dropping the view references
            // releases the activity.
            view2131296720.setOnClickListener(null);
            view2131296720 = null;
            view2131297271.setOnClickListener(null);
            view2131297271 = null;
            view2131296654.setOnClickListener(null);
            view2131296654 = null;
            view2131296652.setOnClickListener(null);
            view2131296652 = null;
            view2131296650.setOnClickListener(null);
            view2131296650 = null;

            this.target = null;
        }
    }
}
