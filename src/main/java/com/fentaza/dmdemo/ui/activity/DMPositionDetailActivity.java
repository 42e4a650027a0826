package com.fentaza.dmdemo.ui.activity;

/**
 * 持仓详情页面: a plain page.
 */
public class DMPositionDetailActivity extends DMPlainActivity {
}
