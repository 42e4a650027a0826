/*
 * Shows twelve buttons, each of which opens a practice screen through
 * LinkUtils.linkToPracticeActivity with a fixed URL and title string. Buttons 1 to 6 pass titles
 * marked 新手. Buttons 7 to 12 pass titles marked 高手. The binder calls these handlers by name with
 * the clicked view, so their names, package visibility and single View parameter have to stay in
 * step with it.
 */
package com.fentaza.dmdemo.mj;

import android.view.View;

import butterknife.OnClick;

import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.base.DMBaseFragment;
import com.fentaza.dmdemo.utils.LinkUtils;

public class MJKaochangFragment extends DMBaseFragment {

    /**
     * This layout must contain btn_1 through btn_12, or the binder's required-view lookups fail.
     */
    @Override
    public int getResourceID() {
        return R.layout.fragment_mj_kaochang;
    }

    /**
     * Left empty because the buttons need no setup beyond the click bindings.
     */
    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }


    /**
     * activity is a field of DMBaseFragment. Every handler ignores v and passes only its own fixed
     * URL and title.
     */
    @OnClick(R.id.btn_1)
    void onContent1(View v) {
        LinkUtils.linkToPracticeActivity(activity, "https://exam.example/lsjExam.html?main=1&co=1&webViewNoTop=yes&sid=48", "K线-盘面测试（新手）");
    }

    @OnClick(R.id.btn_2)
    void onContent2(View v) {
        LinkUtils.linkToPracticeActivity(activity, "https://exam.example/lsjExam.html?main=2&co=1&webViewNoTop=yes&sid=49", "均线-盘面测试（新手）");
    }

    @OnClick(R.id.btn_3)
    void onContent3(View v) {
        LinkUtils.linkToPracticeActivity(activity, "https://exam.example/lsjExam.html?main=3&co=1&webViewNoTop=yes&sid=50", "MACD-盘面测试（新手）");
    }

    @OnClick(R.id.btn_4)
    void onContent4(View v) {
        LinkUtils.linkToPracticeActivity(activity, "https://exam.example/lsjExam.html?main=5&co=1&webViewNoTop=yes&sid=124", "BOLL-盘面测试（新手）");
    }

    @OnClick(R.id.btn_5)
    void onContent5(View v) {
        LinkUtils.linkToPracticeActivity(activity, "https://exam.example/lsjExam.html?main=4&co=1&webViewNoTop=yes&sid=123", "KDJ-盘面测试（新手）");
    }

    @OnClick(R.id.btn_6)
    void onContent6(View v) {
        LinkUtils.linkToPracticeActivity(activity, "https://exam.example/lsjExam.html?main=6&co=1&webViewNoTop=yes&sid=125", "RSI-盘面测试（新手）");
    }



    /**
     * Starts the second group, which follows the same URL order as buttons 1 to 6 and changes only
     * the title label.
     */
    @OnClick(R.id.btn_7)
    void onContent7(View v) {
        LinkUtils.linkToPracticeActivity(activity, "https://exam.example/lsjExam.html?main=1&co=1&webViewNoTop=yes&sid=48", "K线-盘面测试（高手）");
    }

    @OnClick(R.id.btn_8)
    void onContent8(View v) {
        LinkUtils.linkToPracticeActivity(activity, "https://exam.example/lsjExam.html?main=2&co=1&webViewNoTop=yes&sid=49", "均线-盘面测试（高手）");
    }

    @OnClick(R.id.btn_9)
    void onContent9(View v) {
        LinkUtils.linkToPracticeActivity(activity, "https://exam.example/lsjExam.html?main=3&co=1&webViewNoTop=yes&sid=50", "MACD-盘面测试（高手）");
    }

    @OnClick(R.id.btn_10)
    void onContent10(View v) {
        LinkUtils.linkToPracticeActivity(activity, "https://exam.example/lsjExam.html?main=5&co=1&webViewNoTop=yes&sid=124", "BOLL-盘面测试（高手）");
    }

    @OnClick(R.id.btn_11)
    void onContent11(View v) {
        LinkUtils.linkToPracticeActivity(activity, "https://exam.example/lsjExam.html?main=4&co=1&webViewNoTop=yes&sid=123", "KDJ-盘面测试（高手）");
    }

    @OnClick(R.id.btn_12)
    void onContent12(View v) {
        // This is the last handler and must match R.id.btn_12 in both the annotation and the
        // binder.
        LinkUtils.linkToPracticeActivity(activity, "https://exam.example/lsjExam.html?main=6&co=1&webViewNoTop=yes&sid=125", "RSI-盘面测试（高手）");
    }

}
