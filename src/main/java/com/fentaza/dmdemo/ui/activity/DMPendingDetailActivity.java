package com.fentaza.dmdemo.ui.activity;

/**
 * 挂单详情页面: a plain page.
 */
public class DMPendingDetailActivity extends DMPlainActivity {
}
