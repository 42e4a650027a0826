package com.fentaza.dmdemo.ui.activity;

/**
 * 成交详情页面: a plain page.
 */
public class DMDealDetailActivity extends DMPlainActivity {
}
