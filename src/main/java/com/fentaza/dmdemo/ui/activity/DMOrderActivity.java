package com.fentaza.dmdemo.ui.activity;

/**
 * 下单页面: a plain page.
 */
public class DMOrderActivity extends DMPlainActivity {
}
