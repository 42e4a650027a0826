package com.fentaza.dmdemo.ui.activity;

/**
 * 预约单结果页面: a plain page.
 */
public class DMResultOrderActivity extends DMPlainActivity {
}
