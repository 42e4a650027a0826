/*
 * Connects a DMChooseFragment to its layout. The constructor looks up five views by id from
 * source, stores them in the fragment's fields, and gives three of them click listeners that call
 * the fragment's handlers; unbind undoes both. bind must run after the layout exists. unbind may
 * run only once per binding, because it nulls target and a second call throws.
 */
package com.fentaza.dmdemo.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.view.AdView;

public class DMChooseFragment$$ViewBinder<T extends DMChooseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DMChooseFragment> implements Unbinder {
    protected T target;

    /**
     * The three clickable views are also kept here, so unbind can still remove their listeners
     * after the fragment's fields are set to null.
     */
    private View llNoSelfSymbolView;

    private View tvSortView;

    private View tvRiseFallInfoView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // A required lookup throws when the id is absent from source, and the quoted description
      // appears in its message, so the layout must contain every id bound here.
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
      target.adView = finder.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", AdView.class);
      View view;
      // The same view serves as both field and click target, so it is found once and then cast to
      // the field's declared type.
      view = finder.findRequiredView(source, R.id.ll_no_selfsymbol, "field 'llNoSelfSymbol' and method 'addSelfSymbol'");
      target.llNoSelfSymbol = finder.castView(view, R.id.ll_no_selfsymbol, "field 'llNoSelfSymbol'");
      llNoSelfSymbolView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.addSelfSymbol(view);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onSortChange'");
      target.tvSort = finder.castView(view, R.id.tv_sort, "field 'tvSort'");
      tvSortView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onSortChange(view);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_rise_fall_info, "field 'tvRiseFallInfo' and method 'onRiseFallShowChange'");
      target.tvRiseFallInfo = finder.castView(view, R.id.tv_rise_fall_info, "field 'tvRiseFallInfo'");
      tvRiseFallInfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onRiseFallShowChange(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerView = null;
      target.adView = null;
      target.llNoSelfSymbol = null;
      target.tvSort = null;
      target.tvRiseFallInfo = null;

      // Removing the listeners stops these views, which may outlive this binding, from keeping the
      // anonymous listeners and, through them, the fragment.
      llNoSelfSymbolView.setOnClickListener(null);
      llNoSelfSymbolView = null;
      tvSortView.setOnClickListener(null);
      tvSortView = null;
      tvRiseFallInfoView.setOnClickListener(null);
      tvRiseFallInfoView = null;

      this.target = null;
    }
  }
}
