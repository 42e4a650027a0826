/*
 * Shows four buttons, each of which starts a different calculator activity with an explicit
 * Intent. The inherited activity field serves as the Intent's context. The view and data hooks are
 * left empty because the click bindings are set up by the generated binder rather than here.
 */
package com.fentaza.dmdemo.mj;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.base.DMBaseFragment;

public class MJToolsFragment extends DMBaseFragment {

    @Override
    public int getResourceID() {
        return R.layout.fragment_mj_tools;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.btn_1)
    void onClcikBtn1(View v){
        Intent intent = new Intent(activity,MJMarginActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_2)
    void onClcikBtn2(View v){
        // This is the entry point to the profit calculator screen that onCommit computes on.
        Intent intent = new Intent(activity,MJProfitActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_3)
    void onClcikBtn3(View v){
        Intent intent = new Intent(activity,MJCovertActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_4)
    void onClcikBtn4(View v){
        Intent intent = new Intent(activity,MJFibonacciActivity.class);
        startActivity(intent);
    }

}
