/*
 * Connects a DMMarketFragment to its layout. The unbinder's constructor assigns the tab indicator,
 * ViewPager and guest-zone views to the fragment and sends clicks on the search icon and the
 * go-login text to goSearch and goLogin. It keeps those two clicked views so that unbind can
 * remove their listeners. unbind then nulls the three fragment fields and its own target, so any
 * later unbind throws.
 */
package com.fentaza.dmdemo.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.view.TabPageIndicator;

public class DMMarketFragment$$ViewBinder<T extends DMMarketFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DMMarketFragment> implements Unbinder {
    protected T target;

    private View searchView;

    private View goLoginView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and typed, so a view missing from the layout or of another class
      // fails binding here instead of leaving a null field.
      target.tabpageIndicator = finder.findRequiredViewAsType(source, R.id.tabpage_indicator, "field 'tabpageIndicator'", TabPageIndicator.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
      target.llGuestZone = finder.findRequiredViewAsType(source, R.id.ll_guest_zone, "field 'llGuestZone'", LinearLayout.class);
      View view;
      view = finder.findRequiredView(source, R.id.iv_search, "method 'goSearch'");
      searchView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goSearch(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_go_login, "method 'goLogin'");
      goLoginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goLogin(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tabpageIndicator = null;
      target.viewPager = null;
      target.llGuestZone = null;

      // The listeners are removed before the references are dropped, so the views no longer reach
      // the fragment through the anonymous listeners.
      searchView.setOnClickListener(null);
      searchView = null;
      goLoginView.setOnClickListener(null);
      goLoginView = null;

      this.target = null;
    }
  }
}
