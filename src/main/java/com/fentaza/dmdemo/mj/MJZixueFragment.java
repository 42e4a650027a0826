/*
 * Shows six study-topic buttons whose handlers all call one LinkUtils method with a different
 * index. Button n passes n-1, so btn_1 through btn_6 map to indexes 0 through 5. The clicked view
 * is ignored, and the view and data hooks are empty because the click bindings come from the
 * generated binder.
 */
package com.fentaza.dmdemo.mj;

import android.view.View;

import butterknife.OnClick;

import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.base.DMBaseFragment;
import com.fentaza.dmdemo.utils.LinkUtils;

public class MJZixueFragment extends DMBaseFragment {

    @Override
    public int getResourceID() {
        return R.layout.fragment_mj_zixue;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.btn_1)
    void onContent1(View v) {
        // The index is the only thing that differs between the six handlers, so adding a topic
        // means adding a button and the next index.
        LinkUtils.linkToMJDescribe(activity,0);
    }

    @OnClick(R.id.btn_2)
    void onContent2(View v) {
        LinkUtils.linkToMJDescribe(activity,1);
    }

    @OnClick(R.id.btn_3)
    void onContent3(View v) {
        LinkUtils.linkToMJDescribe(activity,2);
    }

    @OnClick(R.id.btn_4)
    void onContent4(View v) {
        LinkUtils.linkToMJDescribe(activity,3);
    }

    @OnClick(R.id.btn_5)
    void onContent5(View v) {
        LinkUtils.linkToMJDescribe(activity,4);
    }

    @OnClick(R.id.btn_6)
    void onContent6(View v) {
        LinkUtils.linkToMJDescribe(activity,5);
    }


}
