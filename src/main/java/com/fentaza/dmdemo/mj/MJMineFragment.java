/*
 * Inflates the mine layout through the base class and makes this fragment the click listener of
 * three text rows. Each tap is routed by view id: two rows open the protocol page with a type key
 * and a localized title, and the third starts MJContactUsActivity.
 */
package com.fentaza.dmdemo.mj;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.base.DMBaseFragment;
import com.fentaza.dmdemo.utils.LinkUtils;

/**
 * The "mine" tab: the privacy policy, the disclaimer and the leave-a-message screen.
 */
public class MJMineFragment extends DMBaseFragment implements View.OnClickListener {

    @Override
    public int getResourceID() {
        return R.layout.fragment_mj_mine;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The rows are looked up on the view just inflated, because the fragment's own getView()
        // is still null inside onCreateView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.findViewById(R.id.tv_mine_private).setOnClickListener(this);
        view.findViewById(R.id.tv_mine_disclaimer).setOnClickListener(this);
        view.findViewById(R.id.tv_mine_leave_msg).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here fall through and do nothing.
        switch (v.getId()) {
            case R.id.tv_mine_private:
                LinkUtils.linkToProtocolActivity(activity, "private", getString(R.string.privacy_policy));
                break;
            case R.id.tv_mine_disclaimer:
                // MJProtocolActivity shows the disclaimer for any type but "private".
                LinkUtils.linkToProtocolActivity(activity, "disclaimer", getString(R.string.disclaimer));
                break;
            case R.id.tv_mine_leave_msg:
                startActivity(new Intent(activity, MJContactUsActivity.class));
                break;
        }
    }
}
