/*
 * Supplies the fragment_optional layout to the base fragment, while its setup methods and its
 * order click handler, bound to R.id.itwm_order, do nothing.
 */
package com.fentaza.dmdemo.ui.fragment;

import butterknife.OnClick;

import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.base.DMBaseFragment;

public class DMOptionalFragment extends DMBaseFragment {

    @Override
    public int getResourceID() {
        return R.layout.fragment_optional;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.itwm_order)
    void goOrder() {

    }
}
