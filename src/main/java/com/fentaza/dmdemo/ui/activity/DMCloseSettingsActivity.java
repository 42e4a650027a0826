package com.fentaza.dmdemo.ui.activity;

/**
 * 平仓设置页面: a plain page.
 */
public class DMCloseSettingsActivity extends DMPlainActivity {
}
