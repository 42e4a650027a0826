/*
 * Binds the fragment's layout views and click handlers. Construction finds every required view in
 * the source through the Finder and stores most of them in the fragment's fields. It also attaches
 * a debounced click listener to eight of those views, and each listener forwards to a fragment
 * method. Those eight clicked views are also kept here, so that unbind() can detach their
 * listeners later. unbind() clears the fragment fields, removes the listeners, and then drops the
 * target, so it can succeed only once per binding.
 */
package com.fentaza.dmdemo.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.view.AccountsSwitchView;

/**
 * bind() does no lookups itself; all of the work happens in the InnerUnbinder constructor, and the
 * returned Unbinder is what the caller must keep to release the bindings.
 */
public class DMMineFragment$$ViewBinder<T extends DMMineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the clicked views for the lifetime of one binding; target is the only
   * flag telling whether unbind() has already run.
   */
  protected static class InnerUnbinder<T extends DMMineFragment> implements Unbinder {
    protected T target;

    /**
     * These eight fields exist only so unbind() can reach each view that got a listener, including
     * three views (login, register, withdraw) that have no matching field on the fragment.
     */
    private View tvAccountNameView;

    private View rlAssetsView;

    private View rlStatusView;

    private View btnSwitchRealView;

    private View tvDepositView;

    private View tvGoLoginView;

    private View tvGoRegisterView;

    private View tvDrawView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string names both the field and the method, so a missing id fails with a
      // message saying which binding could not be satisfied.
      view = finder.findRequiredView(source, R.id.tv_account_name, "field 'tvAccountName' and method 'goAccountInfo'");
      target.tvAccountName = finder.castView(view, R.id.tv_account_name, "field 'tvAccountName'");
      tvAccountNameView = view;
      // The anonymous listener captures target, which is why unbind() must remove it: otherwise
      // the view would keep the fragment reachable after unbinding.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.goAccountInfo(view);
        }
      });
      // findRequiredViewAsType fails if the id is missing or the view is not the requested class,
      // so a layout change that swaps a widget type breaks binding here.
      target.tvMarginAvailable = finder.findRequiredViewAsType(source, R.id.tv_margin_available, "field 'tvMarginAvailable'", TextView.class);
      target.tvBalance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
      target.llRealZone = finder.findRequiredViewAsType(source, R.id.ll_real_zone, "field 'llRealZone'", LinearLayout.class);
      target.llDemoZone = finder.findRequiredViewAsType(source, R.id.ll_demo_zone, "field 'llDemoZone'", LinearLayout.class);
      target.llAccountZone = finder.findRequiredViewAsType(source, R.id.ll_account_zone, "field 'llAccountZone'", LinearLayout.class);
      target.llGuestZone = finder.findRequiredViewAsType(source, R.id.ll_guest_zone, "field 'llGuestZone'", LinearLayout.class);
      target.accountsSwitchView = finder.findRequiredViewAsType(source, R.id.as_view, "field 'accountsSwitchView'", AccountsSwitchView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.rl_assets, "field 'rlAssets' and method 'goAssets'");
      target.rlAssets = finder.castView(view, R.id.rl_assets, "field 'rlAssets'");
      rlAssetsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.goAssets(view);
        }
      });
      target.tvText1 = finder.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
      target.tvText2 = finder.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", TextView.class);
      // rl_status reuses goAccountInfo, the same handler as tv_account_name, so both the name and
      // the status row open the personal-info page.
      view = finder.findRequiredView(source, R.id.rl_status, "field 'rlStatus' and method 'goAccountInfo'");
      target.rlStatus = finder.castView(view, R.id.rl_status, "field 'rlStatus'");
      rlStatusView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.goAccountInfo(view);
        }
      });
      target.ivStatus = finder.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
      target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
      target.llHotZone = finder.findRequiredViewAsType(source, R.id.ll_hot_zone, "field 'llHotZone'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.btn_switch_real, "field 'btnSwitchReal' and method 'swtichRealAcc'");
      target.btnSwitchReal = finder.castView(view, R.id.btn_switch_real, "field 'btnSwitchReal'");
      btnSwitchRealView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.swtichRealAcc(view);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_deposit, "field 'tvDeposit' and method 'goDeposit'");
      target.tvDeposit = finder.castView(view, R.id.tv_deposit, "field 'tvDeposit'");
      tvDepositView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.goDeposit(view);
        }
      });
      // Only a click handler is bound for this id; no fragment field receives the view.
      view = finder.findRequiredView(source, R.id.tv_go_login, "method 'goLogin'");
      tvGoLoginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.goLogin(view);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_go_register, "method 'goRegister'");
      tvGoRegisterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.goRegister(view);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_draw, "method 'goDraw'");
      tvDrawView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.goDraw(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind() call hits this because target was nulled at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Only the fields written by the constructor are nulled; the three listener-only views never
      // had fields on the fragment.
      target.tvAccountName = null;
      target.tvMarginAvailable = null;
      target.tvBalance = null;
      target.llRealZone = null;
      target.llDemoZone = null;
      target.llAccountZone = null;
      target.llGuestZone = null;
      target.accountsSwitchView = null;
      target.recyclerView = null;
      target.rlAssets = null;
      target.tvText1 = null;
      target.tvText2 = null;
      target.rlStatus = null;
      target.ivStatus = null;
      target.tvStatus = null;
      target.llHotZone = null;
      target.btnSwitchReal = null;
      target.tvDeposit = null;

      // Each listener is removed before its reference is dropped, so the view stops calling into
      // the fragment even if the view itself outlives this binding.
      tvAccountNameView.setOnClickListener(null);
      tvAccountNameView = null;
      rlAssetsView.setOnClickListener(null);
      rlAssetsView = null;
      rlStatusView.setOnClickListener(null);
      rlStatusView = null;
      btnSwitchRealView.setOnClickListener(null);
      btnSwitchRealView = null;
      tvDepositView.setOnClickListener(null);
      tvDepositView = null;
      tvGoLoginView.setOnClickListener(null);
      tvGoLoginView = null;
      tvGoRegisterView.setOnClickListener(null);
      tvGoRegisterView = null;
      tvDrawView.setOnClickListener(null);
      tvDrawView = null;

      // Clearing target last marks the binding as released for the guard above.
      this.target = null;
    }
  }
}
