package com.fentaza.dmdemo.ui.activity;

/**
 * 平仓结果页面: a plain page.
 */
public class DMResultCloseActivity extends DMPlainActivity {
}
