/*
 * Hosts two calculator fragments in one container and switches between them with show and hide
 * rather than replace, so each page keeps its state while hidden. initViews wires the tabs, adds
 * both fragments synchronously, then calls showTab(true). Each tab click calls showTab with
 * whether the up tab was the one tapped.
 */
package com.fentaza.dmdemo.mj;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.base.DMBaseActivity;
import com.fentaza.dmdemo.ui.statusbar.StatusBarUtil;

/**
 * Fibonacci calculator: two tabs switching the up-trend and the down-trend pages.
 */
public class MJFibonacciActivity extends DMBaseActivity implements View.OnClickListener {
    private TextView tvTabUp;
    private TextView tvTabDown;
    private MJFibonacciUpFragment upFragment;
    private MJFibonacciDownFragment downFragment;

    @Override
    public int getResourceID() {
        return R.layout.activity_mj_fibonacci;
    }

    @Override
    public void initViews() {
        StatusBarUtil.updateStatusBar(this, getResources().getColor(R.color.status_bar), false);
        setTitle("斐波那契计算器");
        super.initViews();
        tvTabUp = findViewById(R.id.tv_tab_up);
        tvTabDown = findViewById(R.id.tv_tab_down);
        tvTabUp.setOnClickListener(this);
        tvTabDown.setOnClickListener(this);
        upFragment = new MJFibonacciUpFragment();
        downFragment = new MJFibonacciDownFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Pages restored with a recreated activity are dropped, so only these show.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            transaction.remove(restored);
        }
        // Both pages share fl_fibonacci; commitNow attaches them at once, so the hide in the
        // following showTab call acts on fragments that are already added.
        transaction.add(R.id.fl_fibonacci, upFragment)
                .add(R.id.fl_fibonacci, downFragment)
                .commitNow();
        showTab(true);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the up tab selects the down page; only the two tabs register this
        // listener.
        showTab(v.getId() == R.id.tv_tab_up);
    }

    /**
     * Shows one page, hides the other and marks its tab.
     */
    private void showTab(boolean up) {
        tvTabUp.setSelected(up);
        tvTabDown.setSelected(!up);
        Fragment shown = up ? upFragment : downFragment;
        Fragment hidden = up ? downFragment : upFragment;
        // Commits immediately, so the shown page and the selected tab change together.
        getSupportFragmentManager().beginTransaction().show(shown).hide(hidden).commitNow();
    }
}
