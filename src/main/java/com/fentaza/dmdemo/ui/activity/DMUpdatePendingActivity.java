package com.fentaza.dmdemo.ui.activity;

/**
 * 修改挂单页面: a plain page.
 */
public class DMUpdatePendingActivity extends DMPlainActivity {
}
