/*
 * Connects a DMClosedFragment to its layout. It finds the deal list, the empty-records label and
 * three period labels by id and stores them in the fragment. Clicks on all three labels go to the
 * single handler onDateChoice, which tells them apart by view id. unbind clears the fields and
 * listeners and throws if it is called a second time.
 */
package com.fentaza.dmdemo.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fentaza.dmdemo.R;

public class DMClosedFragment$$ViewBinder<T extends DMClosedFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DMClosedFragment> implements Unbinder {
    protected T target;

    /**
     * These are held apart from the fragment's fields so their listeners can still be removed in
     * unbind.
     */
    private View tvTodayView;

    private View tvRecentWeekView;

    private View tvRecentMonthView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_deal, "field 'recyclerView'", RecyclerView.class);
      target.tvNoRecords = finder.findRequiredViewAsType(source, R.id.tv_no_records, "field 'tvNoRecords'", TextView.class);
      View view;
      // If any of these ids is missing from source the lookup throws, with the quoted description
      // in its message, so all five ids must be in the layout.
      view = finder.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onDateChoice'");
      target.tvToday = finder.castView(view, R.id.tv_today, "field 'tvToday'");
      tvTodayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onDateChoice(view);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_recent_week, "field 'tvRecentWeek' and method 'onDateChoice'");
      target.tvRecentWeek = finder.castView(view, R.id.tv_recent_week, "field 'tvRecentWeek'");
      tvRecentWeekView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onDateChoice(view);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_recent_month, "field 'tvRecentMonth' and method 'onDateChoice'");
      target.tvRecentMonth = finder.castView(view, R.id.tv_recent_month, "field 'tvRecentMonth'");
      tvRecentMonthView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onDateChoice(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target doubles as the bound flag: it is null only after a previous unbind, so a repeated
      // call fails here before it touches any view.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerView = null;
      target.tvNoRecords = null;
      target.tvToday = null;
      target.tvRecentWeek = null;
      target.tvRecentMonth = null;

      // Listeners are detached from the saved views after the fields are cleared, so the views no
      // longer reference the fragment through their click handlers.
      tvTodayView.setOnClickListener(null);
      tvTodayView = null;
      tvRecentWeekView.setOnClickListener(null);
      tvRecentWeekView = null;
      tvRecentMonthView.setOnClickListener(null);
      tvRecentMonthView = null;

      this.target = null;
    }
  }
}
