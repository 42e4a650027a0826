/*
 * Handles taps on the home screen. Each of the six content rows opens the describe page through
 * LinkUtils.linkToMJDescribe, passing an index from 0 to 5 in row order. The two header views
 * switch the hosting activity to another tab.
 */
package com.fentaza.dmdemo.mj;

import android.view.View;

import butterknife.OnClick;

import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.base.DMBaseFragment;
import com.fentaza.dmdemo.utils.LinkUtils;

import java.util.ArrayList;

public class MJHomeFragment extends DMBaseFragment {

    ArrayList<String> imgList = new ArrayList<>();
    ArrayList<String> urlList = new ArrayList<>();

    @Override
    public int getResourceID() {
        return R.layout.fragment_mj_home;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }



    @OnClick(R.id.ll_content_1)
    void onContent1(View view) {
        LinkUtils.linkToMJDescribe(activity, 0);
    }

    @OnClick(R.id.ll_content_2)
    void onContent2(View view) {
        LinkUtils.linkToMJDescribe(activity, 1);
    }

    @OnClick(R.id.ll_content_3)
    void onContent3(View view) {
        LinkUtils.linkToMJDescribe(activity, 2);
    }

    @OnClick(R.id.ll_content_4)
    void onContent4(View view) {
        LinkUtils.linkToMJDescribe(activity, 3);
    }

    @OnClick(R.id.ll_content_5)
    void onContent5(View view) {
        LinkUtils.linkToMJDescribe(activity, 4);
    }

    @OnClick(R.id.ll_content_6)
    void onContent6(View view) {
        LinkUtils.linkToMJDescribe(activity, 5);
    }

    /**
     * The cast requires the host activity to be an MJMainActivity; any other host makes this tap
     * throw ClassCastException.
     */
    @OnClick(R.id.tv_home_left)
    void onLeft() {
        ((MJMainActivity) activity).setTab(MJMainActivity.TAB_ZIXUE);
    }

    @OnClick(R.id.tv_home_right)
    void onRight() {
        ((MJMainActivity) activity).setTab(MJMainActivity.TAB_KAOCHANG);
    }
}
