/*
 * Connects DMDepositActivity's annotated fields and handlers to the views of its layout through
 * ButterKnife, and later undoes that connection. bind hands the finder, the activity and the view
 * source to InnerUnbinder. Its constructor looks up each required view by id and writes it into
 * the activity's field. It then attaches click listeners or a text watcher that forward straight
 * to the activity's methods. Views that carry listeners are also kept in InnerUnbinder's own
 * fields, so unbind can detach exactly those listeners, null the activity's fields and refuse a
 * second call.
 */
package com.fentaza.dmdemo.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fentaza.dmdemo.R;

public class DMDepositActivity$$ViewBinder<T extends DMDepositActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the activity until unbind. A null target means the bindings were already released, and
   * that is what the check at the top of unbind tests.
   */
  protected static class InnerUnbinder<T extends DMDepositActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.tvChoice1 because unbind nulls the activity's field before it
     * detaches this view's click listener.
     */
    private View tvChoice1View;

    private View tvChoice2View;

    private View tvChoice3View;

    private View tvChoice4View;

    private View tvChoice5View;

    private View tvChoice6View;

    private View etOtherAmountView;

    /**
     * The same watcher instance must later be passed to removeTextChangedListener, since TextView
     * removes watchers by identity; a fresh instance would leave this one attached.
     */
    private TextWatcher etOtherAmountTextWatcher;

    private View depositRecordView;

    private View applyDepositView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails with an error that includes this description when the id is not
      // found in the source, so binding stops here instead of leaving the field null.
      view = finder.findRequiredView(source, R.id.tv_depost_amount_1, "field 'tvChoice1' and method 'onAmountChoice1'");
      // castView checks that the found view fits the field's declared type, TextView here, and
      // reports the field name in the error if it does not.
      target.tvChoice1 = finder.castView(view, R.id.tv_depost_amount_1, "field 'tvChoice1'");
      tvChoice1View = view;
      // ButterKnife's debouncing listener filters out repeat taps that arrive in quick succession,
      // so each burst reaches the activity's handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAmountChoice1(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_depost_amount_2, "field 'tvChoice2' and method 'onAmountChoice2'");
      target.tvChoice2 = finder.castView(view, R.id.tv_depost_amount_2, "field 'tvChoice2'");
      tvChoice2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAmountChoice2(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_depost_amount_3, "field 'tvChoice3' and method 'onAmountChoice3'");
      target.tvChoice3 = finder.castView(view, R.id.tv_depost_amount_3, "field 'tvChoice3'");
      tvChoice3View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAmountChoice3(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_depost_amount_4, "field 'tvChoice4' and method 'onAmountChoice4'");
      target.tvChoice4 = finder.castView(view, R.id.tv_depost_amount_4, "field 'tvChoice4'");
      tvChoice4View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAmountChoice4(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_depost_amount_5, "field 'tvChoice5' and method 'onAmountChoice5'");
      target.tvChoice5 = finder.castView(view, R.id.tv_depost_amount_5, "field 'tvChoice5'");
      tvChoice5View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAmountChoice5(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_depost_amount_6, "field 'tvChoice6' and method 'onAmountChoice6'");
      target.tvChoice6 = finder.castView(view, R.id.tv_depost_amount_6, "field 'tvChoice6'");
      tvChoice6View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAmountChoice6(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.et_other_amount, "field 'etOtherAmount', method 'beforeTextChanged', and method 'afterTextChanged'");
      target.etOtherAmount = finder.castView(view, R.id.et_other_amount, "field 'etOtherAmount'");
      etOtherAmountView = view;
      // Only the before and after callbacks forward, matching the two text callbacks the activity
      // binds; onTextChanged does nothing.
      etOtherAmountTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        }

        @Override
        public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
          target.beforeTextChanged(p0, p1, p2, p3);
        }

        @Override
        public void afterTextChanged(Editable p0) {
          target.afterTextChanged(p0);
        }
      };
      ((TextView) view).addTextChangedListener(etOtherAmountTextWatcher);
      // These three views get no listener, so they are fetched by type directly and not remembered
      // here; unbind only nulls their activity fields.
      target.llOtherAmount = finder.findRequiredViewAsType(source, R.id.ll_other_amount, "field 'llOtherAmount'", LinearLayout.class);
      target.tvRealAmount = finder.findRequiredViewAsType(source, R.id.tv_real_amount, "field 'tvRealAmount'", TextView.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerview'", RecyclerView.class);
      // This view and the deposit button are bound for their click handlers only; the activity has
      // no field for them, so only this class keeps a reference.
      view = finder.findRequiredView(source, R.id.tv_deposit_record, "method 'onDepositRecord'");
      depositRecordView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDepositRecord(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_deposit, "method 'applyDeposit'");
      applyDepositView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.applyDeposit(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here instead of failing on the view fields that the first call
      // already nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvChoice1 = null;
      target.tvChoice2 = null;
      target.tvChoice3 = null;
      target.tvChoice4 = null;
      target.tvChoice5 = null;
      target.tvChoice6 = null;
      target.etOtherAmount = null;
      target.llOtherAmount = null;
      target.tvRealAmount = null;
      target.recyclerview = null;

      tvChoice1View.setOnClickListener(null);
      tvChoice1View = null;
      tvChoice2View.setOnClickListener(null);
      tvChoice2View = null;
      tvChoice3View.setOnClickListener(null);
      tvChoice3View = null;
      tvChoice4View.setOnClickListener(null);
      tvChoice4View = null;
      tvChoice5View.setOnClickListener(null);
      tvChoice5View = null;
      tvChoice6View.setOnClickListener(null);
      tvChoice6View = null;
      ((TextView) etOtherAmountView).removeTextChangedListener(etOtherAmountTextWatcher);
      etOtherAmountTextWatcher = null;
      etOtherAmountView = null;
      depositRecordView.setOnClickListener(null);
      depositRecordView = null;
      applyDepositView.setOnClickListener(null);
      applyDepositView = null;

      // Cleared last, so a repeat call is caught by the null check at the top.
      this.target = null;
    }
  }
}
