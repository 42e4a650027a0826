package com.fentaza.dmdemo.ui.activity;

/**
 * 开仓结果页面: a plain page.
 */
public class DMResultOpenActivity extends DMPlainActivity {
}
