package com.fentaza.dmdemo.ui.activity;

/**
 * 存款记录页面: a plain page.
 */
public class DMDepositRecordActivity extends DMPlainActivity {
}
